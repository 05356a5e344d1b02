package emailpage2;

/**
 * This class holds the general settings of the component: mail server, database, debugging and language.
 */
public class ProfileSettings extends CountedModel {

  public static final long serialVersionUID = -3275407915563380164L;

  public String serverIp;

  public String port;

  public boolean smtpAuth;

  public String username;

  public String password;

  public boolean smtpSsl;

  public String database;

  public boolean keepTrack = true;

  public boolean debugMode;

  public String language;

  /**
   * Returns the status of the mail script: published in debug mode or not.
   */
  public final String getScriptStatus() {
    return Messages.messages.get(debugMode ? "label.scriptstatus.debug" : "label.scriptstatus.release");
  }

  /**
   * Writes every setting to the profile file.
   */
  public final void writeTo(ProfileFile file) {
    file.put("serverIp", serverIp);
    file.put("port", port);
    file.put("smtpAuth", Boolean.valueOf(smtpAuth));
    file.put("username", username);
    file.put("password", password);
    file.put("smtpSsl", Boolean.valueOf(smtpSsl));
    file.put("database", database);
    file.put("keepTrack", Boolean.valueOf(keepTrack));
    file.put("debugMode", Boolean.valueOf(debugMode));
    file.put("language", language);
  }
}
