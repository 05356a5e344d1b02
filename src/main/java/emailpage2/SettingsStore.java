package emailpage2;

import java.util.ArrayList;

/**
 * The component's stored settings: the general settings and the entries of the email page's fields.
 */
public final class SettingsStore extends ProfileSettings implements Cloneable {

  public static final long serialVersionUID = 6625080419942710457L;

  public ArrayList entries = new ArrayList();

  /**
   * Replaces the entries.
   */
  public final void setEntries(ArrayList entries) {
    this.entries = entries;
  }

  /**
   * Returns a copy; it keeps group and name, so it saves in place of this store.
   */
  public final Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }
}
