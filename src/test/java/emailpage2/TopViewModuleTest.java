/*
 * Tests a top-view module through its uniqueness check, its modal settings editor and the page
 * settings it writes. Each editor test calls openEditor first, which starts the editor on a thread
 * of its own and waits for its dialog. The test then changes fields inside Screen.onEdt blocks, so
 * that Swing is touched only on the event thread. Finally it takes the editor's result from the
 * shown task, allowing up to ten seconds. The page size is always read back through writeSettings,
 * so the tests check the value the page receives and not the bean behind it.
 */
package emailpage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;
import com.almenix.nfxcomp.emailpage2.module.TopViewModule;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TopViewModuleTest extends HostTest {

  private TopViewModule module;

  /**
   * The editor's result: the tests expect true after a valid OK and false after Cancel.
   */
  private FutureTask<Boolean> shown;

  private ComponentSettingsDialog dialog;

  /**
   * The first ComponentSettingsPanel in component-tree order; its private fields are reached by
   * reflection through Screen.get.
   */
  private ComponentSettingsPanel general;

  /**
   * Fills module, shown, dialog and general, so it must run before anything reads them. It returns
   * once the dialog is showing, or fails after Screen.waitFor's 200 polls of 50 ms, about ten
   * seconds.
   */
  private void openEditor() throws Exception {
    module = new TopViewModule();
    shown = Screen.open(module::showEditor);
    dialog = Screen.waitFor(ComponentSettingsDialog.class);
    general = Screen.find(dialog, ComponentSettingsPanel.class).get(0);
  }

  /**
   * Takes the first text field inside the first ProfilePanel as the size field, so a text field
   * placed ahead of it would make every size check read the wrong field.
   */
  private JTextField sizeField() {
    return Screen.find(Screen.find(dialog, ProfilePanel.class).get(0), JTextField.class).get(0);
  }

  private String pageSize(TopViewModule module) {
    SessionMap settings = new SessionMap();
    module.writeSettings(settings);
    return (String) settings.get("topviewSize");
  }

  @Test
  public void installAllowsOneTopView() throws Exception {
    // With no module installed, a fresh module passes the check. After onInstall, a second module
    // is refused, and refusal collects the warning from System.err.
    TopViewModule first = new TopViewModule();
    assertTrue(first.checkUnique());
    first.onInstall(new DAssetManager(), "base/");
    // The icon is the code base given to onInstall followed by images/topview.gif, so "base/"
    // gives "base/images/topview.gif".
    assertEquals("base/images/topview.gif", first.getPageIcon());
    assertTrue(refusal(new TopViewModule()::checkUnique).contains("There is already a top view in this site"));
  }

  @Test
  public void okAppliesTheSizeOnlyWhenItIsANumberAndSavesEveryGeneralSetting() throws Exception {
    openEditor();
    assertEquals("localhost", ((JTextField) Screen.get(general, "serverIpField")).getText());
    Screen.onEdt(() -> {
      sizeField().setText("big");
      Screen.button(dialog, JButton.class, "OK").doClick();
    });
    // OK with the non-number "big" leaves the dialog open, so the editor has not returned yet.
    assertTrue(dialog.isVisible());

    final JTextField username = (JTextField) Screen.get(general, "usernameField");
    final JTextField password = (JTextField) Screen.get(general, "passwordField");
    // The username field stays disabled until the authentication checkbox is ticked.
    assertFalse(username.isEnabled());
    Screen.onEdt(() -> {
      sizeField().setText("12");
      Screen.button(general, JCheckBox.class, "SMTP requires authentication").doClick();
      username.setText("mailer");
      password.setText("s3cret");
      // Selecting index 1 of the first combo box is expected to store the language "de".
      Screen.find(general, JComboBox.class).get(0).setSelectedIndex(1);
      Screen.button(dialog, JButton.class, "OK").doClick();
    });
    assertTrue(shown.get(10, TimeUnit.SECONDS));
    assertTrue(username.isEnabled());

    assertEquals("12", pageSize(module));
    SettingsStore stored = module.getSettingsStore();
    assertTrue(stored.smtpAuth);
    assertEquals("mailer", stored.username);
    // The password must be entered in a JPasswordField that has an echo character set, while the
    // stored value stays the plain text.
    assertTrue(password instanceof JPasswordField && ((JPasswordField) password).echoCharIsSet());
    assertEquals("s3cret", stored.password);
    assertEquals("de", stored.language);
  }

  @Test
  public void cancelChangesNothing() throws Exception {
    openEditor();
    Screen.onEdt(() -> {
      sizeField().setText("12");
      Screen.button(dialog, JButton.class, "Cancel").doClick();
    });
    // Cancel makes the editor return false, the size stays at its default of "5", and modified
    // stays unset.
    assertFalse(shown.get(10, TimeUnit.SECONDS));
    assertEquals("5", pageSize(module));
    assertFalse(module.modified);
  }

  @Test
  public void saveProfileWritesTheShownSettingsUnderTheCleanedNameAndOffersItNextTime() throws Exception {
    openEditor();
    final JTextField database = (JTextField) Screen.get(general, "databaseField");
    Screen.onEdt(() -> database.setText("mails"));
    // Screen.click queues the click and then waits on the event thread, so the modal save dialog
    // that the click opens does not block this thread.
    Screen.click(Screen.button(general, JButton.class, "Save profile..."));
    final SaveProfileDialog save = Screen.waitFor(SaveProfileDialog.class);
    Screen.onEdt(() -> Screen.find(save, JComboBox.class).get(0).getEditor().setItem("my:work"));
    Screen.click(Screen.button(save, JButton.class, "OK"));
    // The name "my:work" is stored with the colon removed, as "mywork". The file goes into the
    // profiles subfolder with the __proto__profile_ prefix.
    File profile = new File(profiles.getRoot(), "profiles/__proto__profile_mywork.xml");
    assertTrue(new String(Files.readAllBytes(profile.toPath()), StandardCharsets.UTF_8).contains("<entry key=\"database\">mails</entry>"));

    Screen.click(Screen.button(general, JButton.class, "Save profile..."));
    final SaveProfileDialog again = Screen.waitFor(SaveProfileDialog.class);
    // On the next save, the name saved before is offered as the first item.
    assertEquals("mywork", Screen.find(again, JComboBox.class).get(0).getItemAt(0));
    Screen.onEdt(() -> {
      // The save dialog is closed first so that the editor's Cancel can close the editor, which
      // then returns false.
      Screen.button(again, JButton.class, "Cancel").doClick();
      Screen.button(dialog, JButton.class, "Cancel").doClick();
    });
    assertFalse(shown.get(10, TimeUnit.SECONDS));
  }

  @Test
  public void theDatabaseWizardOpensCentredAndPutsItsChoiceIntoTheField() throws Exception {
    openEditor();
    Screen.click(Screen.button(general, JButton.class, "Database wizard..."));
    final DbWizardDialog wizard = Screen.waitFor(DbWizardDialog.class);
    Screen.onEdt(() -> Screen.find(wizard, JComboBox.class).get(0).getEditor().setItem("mails"));
    // OK is clicked where the centred wizard shows it on screen: without a window manager, X11 can
    // leave a stale 0,0 in the wizard's own location while the window stands centred
    JButton ok = Screen.button(wizard, JButton.class, "OK");
    // The centre of OK in the wizard's own coordinates, which is then added to the wizard's
    // centred origin.
    Point inWizard = SwingUtilities.convertPoint(ok, ok.getWidth() / 2, ok.getHeight() / 2, wizard);
    Robot robot = new Robot();
    // The wizard's origin is taken as centred over the settings dialog. For example, a dialog at x
    // 100 and 600 wide with a wizard 400 wide puts the wizard at 100 + 100 = 200.
    robot.mouseMove(dialog.getX() + (dialog.getWidth() - wizard.getWidth()) / 2 + inWizard.x,
        dialog.getY() + (dialog.getHeight() - wizard.getHeight()) / 2 + inWizard.y);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    // Waits until the click's events are handled before the field is read.
    robot.waitForIdle();
    assertEquals("mails", ((JTextField) Screen.get(general, "databaseField")).getText());
    Screen.onEdt(() -> Screen.button(dialog, JButton.class, "Cancel").doClick());
    assertFalse(shown.get(10, TimeUnit.SECONDS));
  }

  @Test
  public void pageSettingsAndAModuleReadBackKeepTheSize() throws Exception {
    TopViewModule module = new TopViewModule();
    ((TopViewBean) Screen.get(module, "bean")).size = 7;
    module.page = "index.html";
    module.pageContext = "contact.html";
    SessionMap settings = new SessionMap();
    module.writeSettings(settings);
    assertEquals("com.almenix.nfxcomp.emailpage", settings.get("moduleId"));
    assertEquals("7", settings.get("topviewSize"));
    // With page and pageContext naming different files, currentPage is expected to be false.
    assertEquals(Boolean.FALSE, settings.get("currentPage"));

    // A serialization round trip must keep the bean's size of 7.
    assertEquals("7", pageSize((TopViewModule) Streams.read(Streams.write(module))));
  }
}
