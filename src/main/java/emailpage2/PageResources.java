package emailpage2;

/**
 * The resources of a page module.
 */
public final class PageResources extends PropertyStore {

  /**
   * Constructs new page resources on the bundle of the given name.
   */
  public PageResources(String bundleName) {
    super(bundleName);
  }

  /**
   * Returns the text of the key.
   */
  public final String getString(String key) {
    return get(key);
  }
}
