package emailpage2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The base of the modal dialogs: tabs above an OK and a Cancel button.
 */
public abstract class BaseDialog extends JDialog {

  public static final long serialVersionUID = -6503946128755317810L;

  /**
   * What showDialog returns when the dialog was closed with OK; -1 means cancelled.
   */
  public static final int OK_OPTION = 0;

  protected JTabbedPane tabbedPane;

  protected JPanel contentPanel;

  private int result = -1;

  /**
   * Constructs a new modal dialog.
   */
  public BaseDialog(Window owner, String title) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /**
   * Makes the tabbed pane and the content panel holding it above the buttons.
   */
  public void layoutDialog() {
    tabbedPane = new JTabbedPane();
    JButton okButton = new JButton(Messages.messages.get("label.button.ok"));
    okButton.addActionListener(new ActionListener() {

      public final void actionPerformed(ActionEvent e) {
        // the dialog stays open as long as its settings are not valid
        if (validateSettings()) {
          result = OK_OPTION;
          dispose();
        }
      }
    });
    JButton cancelButton = new JButton(Messages.messages.get("label.button.cancel"));
    cancelButton.addActionListener(new ActionListener() {

      public final void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    contentPanel = new JPanel(new BorderLayout());
    contentPanel.add(tabbedPane, BorderLayout.CENTER);
    contentPanel.add(buttonPanel, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(okButton);
  }

  /**
   * Lays the dialog out with one tab offering the items in an editable list.
   */
  protected final JComboBox layoutChoice(String label, Object[] items) {
    layoutDialog();
    JComboBox choice = new JComboBox(items);
    choice.setEditable(true);
    JPanel choiceTab = new JPanel(new FlowLayout(FlowLayout.LEFT));
    choiceTab.add(new JLabel(label));
    choiceTab.add(choice);
    tabbedPane.addTab(getTitle(), choiceTab);
    setContentPane(contentPanel);
    pack();
    return choice;
  }

  /**
   * Shows the dialog and waits until it is closed.
   * 
   * @return OK_OPTION when closed with OK, -1 when cancelled
   */
  public int showDialog() {
    result = -1;
    setVisible(true);
    return result;
  }

  /**
   * Checks and applies the shown settings; the dialog closes only when this is true.
   */
  public abstract boolean validateSettings();
}
