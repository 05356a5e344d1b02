package emailpage2;

/**
 * This class holds the texts of the settings dialogs.
 */
public final class Messages {

  /**
   * The messages, read from the component's resource bundle.
   */
  public static PropertyStore messages = new PropertyStore("com.almenix.nfxcomp.emailpage2.EmailPage");
}
