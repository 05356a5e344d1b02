package emailpage2;

import java.util.HashMap;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;

/**
 * This dialog asks for the name of a profile to save, offering the profiles already saved.
 */
public final class SaveProfileDialog extends BaseDialog {

  public static final long serialVersionUID = -1207466834517429315L;

  private final JComboBox nameChoice;

  /**
   * Constructs a new dialog offering the profiles found beside the given property file.
   */
  public SaveProfileDialog(JDialog owner, String propertyFile) {
    super(owner, Messages.messages.get("label.saveprofile.title"));
    HashMap profiles = ProfileUtils.listProfiles(propertyFile);
    nameChoice = layoutChoice(Messages.messages.get("label.saveprofile.name"), profiles == null ? new Object[0] : new TreeSet(profiles.keySet()).toArray());
  }

  /**
   * Returns the chosen or typed name, cleaned of characters a file name cannot hold.
   */
  public final String getProfileName() {
    return ProfileUtils.sanitizeFileName(String.valueOf(nameChoice.getEditor().getItem()).trim());
  }

  /**
   * A name is needed.
   */
  public final boolean validateSettings() {
    return getProfileName().length() > 0;
  }
}
