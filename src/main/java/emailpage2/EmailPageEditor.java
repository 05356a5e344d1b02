package emailpage2;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * This dialog edits an email page: its fields and whether it is enabled, and the general settings.
 */
public final class EmailPageEditor extends BaseDialog {

  public static final long serialVersionUID = -3348806391846390312L;

  /**
   * Whether the page is enabled: shown when the dialog opens, set on OK.
   */
  public boolean enabled;

  /**
   * The tab holding the page's fields; the dialog's own content panel is super.contentPanel.
   */
  public FieldPanel contentPanel;

  private JCheckBox enabledCheck;

  private ComponentSettingsPanel settingsPanel;

  private PageSettings pageSettings;

  private SettingsStore settings;

  /**
   * Constructs a new editor on the given page settings and store.
   */
  public EmailPageEditor(JFrame owner, String name, PageSettings pageSettings, SettingsStore settings, String codeBase) {
    super(owner, name);
    this.pageSettings = pageSettings;
    this.settings = settings;
    layoutDialog();
  }

  /**
   * Layouts the dialog: the fields tab, then the general tab.
   */
  public final void layoutDialog() {
    super.layoutDialog();
    contentPanel = new FieldPanel(pageSettings);
    enabledCheck = new JCheckBox(Messages.messages.get("label.emailpageeditor.enabled"));
    contentPanel.add(enabledCheck, BorderLayout.NORTH);
    settingsPanel = new ComponentSettingsPanel(this);
    settingsPanel.populate(settings);
    tabbedPane.addTab(Messages.messages.get("label.menu.fields"), contentPanel);
    tabbedPane.addTab(Messages.messages.get("label.menu.general"), settingsPanel);
    setContentPane(super.contentPanel);
    pack();
  }

  public final int showDialog() {
    enabledCheck.setSelected(enabled);
    return super.showDialog();
  }

  public final boolean validateSettings() {
    // a cell still being edited keeps its text
    if (contentPanel.fieldTable.isEditing()) {
      contentPanel.fieldTable.getCellEditor().stopCellEditing();
    }
    enabled = enabledCheck.isSelected();
    return settingsPanel.applySettings();
  }

  /**
   * The panel holding the table of fields.
   */
  public static final class FieldPanel extends JPanel {

    public static final long serialVersionUID = 5407183269926532874L;

    public final FieldTable fieldTable;

    FieldPanel(PageSettings pageSettings) {
      super(new BorderLayout());
      fieldTable = new FieldTable(pageSettings);
      add(new JScrollPane(fieldTable), BorderLayout.CENTER);
    }
  }

  /**
   * A table of the text items of the page settings, their text and hidden flag edited in place.
   */
  public static final class FieldTable extends JTable {

    public static final long serialVersionUID = -1764523019807164733L;

    /**
     * The key of the title of the text column.
     */
    public String fieldKey;

    private final PageSettings pageSettings;

    FieldTable(PageSettings pageSettings) {
      this.pageSettings = pageSettings;
    }

    /**
     * Shows the text items of the page settings.
     */
    public final void reload() {
      final ArrayList rows = new ArrayList();
      for (Iterator iterator = pageSettings.items.iterator(); iterator.hasNext();) {
        SettingItem item = (SettingItem) iterator.next();
        if (item.value instanceof TextValue) {
          rows.add(item);
        }
      }
      setModel(new AbstractTableModel() {

        public int getRowCount() {
          return rows.size();
        }

        public int getColumnCount() {
          return 2;
        }

        public String getColumnName(int column) {
          return Messages.messages.get(column == 0 ? fieldKey : "label.emailpageeditor.hidden");
        }

        public Class getColumnClass(int column) {
          return column == 0 ? String.class : Boolean.class;
        }

        public boolean isCellEditable(int row, int column) {
          return true;
        }

        public Object getValueAt(int row, int column) {
          SettingItem item = (SettingItem) rows.get(row);
          return column == 0 ? (Object) ((TextValue) item.value).text : Boolean.valueOf(item.hidden);
        }

        public void setValueAt(Object value, int row, int column) {
          SettingItem item = (SettingItem) rows.get(row);
          if (column == 0) {
            ((TextValue) item.value).text = (String) value;
          } else {
            item.hidden = ((Boolean) value).booleanValue();
          }
        }
      });
    }
  }
}
