package emailpage2;

import java.awt.Component;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * This class keeps the components of the open settings dialogs, as long as they are in use.
 */
public final class ComponentRegistry {

  private static final Set components = Collections.newSetFromMap(new WeakHashMap());

  /**
   * Registers a component.
   */
  public static final void register(Component component) {
    components.add(component);
  }
}
