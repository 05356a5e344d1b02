package emailpage2;

/**
 * This class is used to hold information about the interface language like the name as well as the description.
 */
public final class LanguageItem {

  public String name;

  public String description;

  /**
   * Constructs a new language item with given description.
   */
  public LanguageItem(ComponentSettingsPanel panel, String name, String description) {
    // The panel argument is not stored; only the name and description are kept.
    this.name = name;
    this.description = description;
  }
}
