package emailpage2;

/**
 * This class is responsible for loading Label styles.
 */
public final class LabelStyleLoader {

  /**
   * Loads the default tag style.
   */
  public static final CssStyle loadDefault(PropertyStore messages) {
    return load("DEFAULT", messages);
  }

  /**
   * Loads the tag style from the message context.
   * 
   * @return the style by the given name
   */
  public static final CssStyle load(String name, PropertyStore messages) {
    CssStyle style = new CssStyle();
    String defaultCss = messages.get("default.css.option", "");
    // Lookup order is the named CSS, then the default.css.option value, then empty. For "DEFAULT"
    // the key read is "DEFAULT.LABEL.CSS".
    style.css = messages.get(name + ".LABEL.CSS", defaultCss);
    style.text = messages.get(name + ".LABEL.TEXT", "");
    return style;
  }
}
