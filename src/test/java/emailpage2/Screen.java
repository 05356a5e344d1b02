package emailpage2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Drives the dialogs on screen (run the tests under Xvfb where there is no display). */
final class Screen {

  /** Runs a call that opens a modal dialog, as the host does, without waiting for it. */
  static FutureTask<Boolean> open(Callable<Boolean> call) {
    FutureTask<Boolean> task = new FutureTask<Boolean>(call);
    new Thread(task).start();
    return task;
  }

  static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      for (Window window : Window.getWindows()) {
        if (type.isInstance(window) && window.isShowing()) {
          return type.cast(window);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " shown");
  }

  static <T extends Component> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container) child, type));
      }
    }
    return found;
  }

  static <T extends AbstractButton> T button(Container container, Class<T> type, String text) {
    for (T button : find(container, type)) {
      if (text.equals(button.getText())) {
        return button;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** Clicks later on the event thread, so a modal dialog the click opens does not block the test. */
  static void click(final AbstractButton button) throws Exception {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        button.doClick();
      }
    });
    onEdt(new Runnable() {
      public void run() {
      }
    });
  }

  static void onEdt(Runnable run) throws Exception {
    SwingUtilities.invokeAndWait(run);
  }

  /** Reads a private member that no accessor shows. */
  static Object get(Object owner, String name) throws Exception {
    return field(owner, name).get(owner);
  }

  static void set(Object owner, String name, Object value) throws Exception {
    field(owner, name).set(owner, value);
  }

  private static Field field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
