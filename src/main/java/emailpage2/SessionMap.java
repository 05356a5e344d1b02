package emailpage2;

import java.util.HashMap;

/**
 * A map of the settings a module writes for the page being written.
 */
public final class SessionMap extends HashMap {

  public static final long serialVersionUID = 4018713364261035071L;
}
