/*
 * Checks the email page module through its install names, its editor, its colour settings and its
 * serialized form. The two editor tests share editAndClose, which opens showEditor through Screen,
 * edits the field table and the port on the event thread, and clicks OK or Cancel. OK must change
 * both the module's page settings and the stored SettingsStore, and Cancel must leave both as they
 * were. The last test reads a stream back, and then reads it again with its version patched.
 */
package emailpage2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfxcomp.emailpage2.module.EmailPageModule;

import java.awt.Color;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

public class EmailPageModuleTest extends HostTest {

  @Test
  public void installAllowsOneEmailPageAndTakesItsNamesFromTheResources() throws Exception {
    EmailPageModule module = new EmailPageModule();
    // The first module passes checkUnique, and once it is installed, the refusal text for a second
    // module must name the existing email page.
    assertTrue(module.checkUnique());
    assertEquals("NOF Email Page", module.onInstall(new DAssetManager(), "http://site/base/"));
    assertEquals("Email Page", module.getInspectorName());
    assertEquals("emailpage", module.getXmlTagName());
    assertEquals("http://site/base/images/emailpage.gif", module.getPageIcon());

    assertTrue(refusal(new EmailPageModule()::checkUnique).contains("There is already an email page in this site"));
  }

  /** Opens the editor, edits a field's text, hides another, clears enabled and types a port. */
  private FutureTask<Boolean> editAndClose(EmailPageModule module, final String button) throws Exception {
    // A modal dialog's setVisible blocks, so the task's result is read only after the button click
    // below has closed the dialog.
    FutureTask<Boolean> shown = Screen.open(module::showEditor);
    final EmailPageEditor editor = Screen.waitFor(EmailPageEditor.class);
    Screen.onEdt(() -> {
      // The FieldTable model lists only TextValue items, so row 0 column 0 is the first text and
      // row 1 column 1 is the hidden flag of the second.
      editor.contentPanel.fieldTable.setValueAt("Your name", 0, 0);
      editor.contentPanel.fieldTable.setValueAt(Boolean.TRUE, 1, 1);
      // The module starts enabled, as the Cancel test shows, so this click clears the box that
      // validateSettings copies into the editor's enabled field.
      Screen.button(editor, JCheckBox.class, "Email page enabled").doClick();
      // Any exception from reaching the port field by name fails the test as an AssertionError.
      try {
        ((JTextField) Screen.get(Screen.find(editor, ComponentSettingsPanel.class).get(0), "portField")).setText("2525");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      // OK runs validateSettings, which ends any cell edit, copies enabled and applies the
      // settings panel, and the dialog closes only when that returns true; Cancel disposes with
      // result -1.
      Screen.button(editor, JButton.class, button).doClick();
    });
    return shown;
  }

  @Test
  public void okMakesTheEditedCopiesTheModulesOwnAndSavesTheStore() throws Exception {
    EmailPageModule module = new EmailPageModule();
    assertTrue(editAndClose(module, "OK").get(10, TimeUnit.SECONDS));

    assertTrue(module.modified);
    assertEquals(Boolean.FALSE, Screen.get(module, "enabled"));
    assertEquals("Your name", ((TextValue) ((SettingItem) module.pageSettings.items.get(0)).value).text);
    assertTrue(((SettingItem) module.pageSettings.items.get(1)).hidden);
    // A fresh module loads the store from its model file under the module id, so this checks what
    // was saved rather than anything held in memory.
    SettingsStore stored = new EmailPageModule().getSettingsStore();
    assertEquals("2525", stored.port);
    // four texts and the colour scheme, less the hidden one
    assertEquals(4, stored.entries.size());
    assertEquals("Your name", ((TextValue) stored.entries.get(0)).text);
  }

  @Test
  public void cancelLeavesTheModuleAndTheStoreAsTheyWere() throws Exception {
    EmailPageModule module = new EmailPageModule();
    // The port is read before editing, so the later comparison shows that Cancel saved nothing
    // even though 2525 was typed.
    String port = module.getSettingsStore().port;
    assertFalse(editAndClose(module, "Cancel").get(10, TimeUnit.SECONDS));

    // Cancel closes without validateSettings, so enabled, the first text and the hidden flag keep
    // their starting values.
    assertFalse(module.modified);
    assertEquals(Boolean.TRUE, Screen.get(module, "enabled"));
    assertEquals("Name", ((TextValue) ((SettingItem) module.pageSettings.items.get(0)).value).text);
    assertFalse(((SettingItem) module.pageSettings.items.get(1)).hidden);
    assertEquals(port, module.getSettingsStore().port);
  }

  @Test
  public void colourSettingsGiveTheSchemeWithTwoHexDigitsAColourComponent() {
    EmailPageModule module = new EmailPageModule();
    SettingItem last = (SettingItem) module.pageSettings.items.get(module.pageSettings.items.size() - 1);
    ((ColorScheme) last.value).colors = new Color[] { new Color(255, 10, 0), new Color(1, 2, 3) };
    // Each colour becomes six lowercase hex digits: 255,10,0 gives ff0a00 and 1,2,3 gives 010203;
    // the entries after the colours match the scheme's defaults of Arial, size 12, border 1 and
    // spacing 2.
    assertArrayEquals(new String[] { "com.almenix.nfxcomp.emailpage", "0", "0", "ff0a00", "010203", "Arial", "12", "0", "1", "2" },
        module.getColorSettings());
  }

  @Test
  public void aModuleReadBackKeepsEnabledAndPageSettingsAndAnOlderStreamDropsTheCachedState() throws Exception {
    EmailPageModule module = new EmailPageModule();
    ((TextValue) ((SettingItem) module.pageSettings.items.get(0)).value).text = "Your name";
    // cachedState is set so the round trip shows that the current format keeps it.
    module.cachedState = "cached";
    Screen.set(module, "enabled", Boolean.FALSE);

    byte[] stream = Streams.write(module);
    EmailPageModule back = (EmailPageModule) Streams.read(stream);
    assertEquals(Boolean.FALSE, Screen.get(back, "enabled"));
    assertEquals("Your name", ((TextValue) ((SettingItem) back.pageSettings.items.get(0)).value).text);
    assertEquals("cached", back.cachedState);

    // version 2 in place of 3: the short before the enabled flag
    EmailPageModule older = (EmailPageModule) Streams.read(Streams.withVersion(stream, 3, 3, 2));
    assertNull(older.cachedState);
    assertEquals(Boolean.FALSE, Screen.get(older, "enabled"));
  }
}
