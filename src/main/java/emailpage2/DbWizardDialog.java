package emailpage2;

import java.util.LinkedHashSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * This dialog lets the user choose the database, offering the one shown and the one stored, and puts the
 * choice into the database field.
 */
public final class DbWizardDialog extends BaseDialog {

  public static final long serialVersionUID = 3930278853380137442L;

  private final JComboBox databaseChoice;

  private final JTextField databaseField;

  /**
   * Constructs a new wizard for the given database field.
   */
  public DbWizardDialog(JDialog owner, ProfileSettings settings, JTextField databaseField) {
    super(owner, Messages.messages.get("generalsettings.button.dbwizard"));
    this.databaseField = databaseField;
    LinkedHashSet names = new LinkedHashSet();
    names.add(databaseField.getText());
    if (settings.database != null && settings.database.length() > 0) {
      names.add(settings.database);
    }
    databaseChoice = layoutChoice(Messages.messages.get("label.dbwizard.database"), names.toArray());
  }

  /**
   * Puts the chosen database into the field.
   */
  public final boolean validateSettings() {
    databaseField.setText(String.valueOf(databaseChoice.getEditor().getItem()).trim());
    return true;
  }
}
