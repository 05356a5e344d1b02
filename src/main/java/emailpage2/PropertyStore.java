package emailpage2;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class gives access to the texts and settings of a resource bundle.
 */
public class PropertyStore {

  /**
   * A member variable holding the backing bundle.
   */
  private final ResourceBundle bundle;

  /**
   * Constructs a new store on the bundle of the given name.
   */
  public PropertyStore(String bundleName) {
    bundle = ResourceBundle.getBundle(bundleName);
  }

  /**
   * Returns the value of the key; a missing key throws a MissingResourceException.
   */
  public final String get(String key) {
    return bundle.getString(key);
  }

  /**
   * Returns the value of the key, or the given default if the key is absent.
   */
  public final String get(String key, String defaultValue) {
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      return defaultValue;
    }
  }

  /**
   * Returns all keys of the store.
   */
  public final Enumeration keys() {
    return bundle.getKeys();
  }
}
