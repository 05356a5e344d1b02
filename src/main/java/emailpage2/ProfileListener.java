package emailpage2;

import java.util.EventListener;

/**
 * This interface defines a listener for profile events.
 */
public interface ProfileListener extends EventListener {

  /**
   * This method is called when a profile is opened.
   * 
   * @param profile the profile we loaded
   */
  public void onOpen(Profile profile);

  /**
   * This method is called when a profile is closed.
   * 
   * @param profile the profile we close
   */
  public void onClose(Profile profile);

  /**
   * This method is called when closing the profile is requested.
   * 
   * @param profile the profile we close
   */
  public boolean canClose(Profile profile);
}
