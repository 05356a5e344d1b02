/*
 * Checks the helpers around the module, each test standing alone: the HTML of an input field,
 * label style lookup, CountedModel counting and saving, asset and profile paths, file-name rules,
 * and the cloning and serialized form of the value types. It uses HostTest's profiles folder and
 * the styles and messages bundles, and uses Screen and Streams to reach fields by name and to
 * rewrite a stream's version. The save tests write real files, so what ModelStore and ProfileUtils
 * return comes from disk.
 */
package emailpage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DPage;
import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class HelpersTest extends HostTest {

  @Test
  public void htmlInputFieldRendersEveryPropertyOfTheField() {
    ProfileField field = new ProfileField();
    field.id = "email";
    field.type = "checkbox";
    field.value = "yes";
    field.cssClass = "wide";
    field.size = 20;
    field.maxLength = 40;
    field.checked = true;
    // Every property must appear as an attribute, the id twice as id and name, and checked as a
    // bare attribute.
    String html = new HtmlInputField(field).toString();
    for (String attribute : new String[] { "id='email'", "name='email'", "type='checkbox'", "value='yes'", "class='wide'", "size='20'",
        "maxlength='40'", " checked" }) {
      assertTrue(html, html.contains(attribute));
    }
  }

  @Test
  public void labelStylesTakeTheNamedCssThenTheDefaultOptionThenNothing() {
    PropertyStore styles = new PropertyStore("emailpage2.styles");
    // A named style takes its CSS and text from the styles bundle, the default comes from the
    // messages bundle with an empty text, and an unknown name gives empty CSS rather than null.
    CssStyle named = LabelStyleLoader.load("NAMED", styles);
    assertEquals("color: red;", named.css);
    assertEquals("Your name", named.text);
    CssStyle fallback = LabelStyleLoader.loadDefault(Messages.messages);
    assertEquals("font-family: Arial; font-size: 10pt;", fallback.css);
    assertEquals("", fallback.text);
    assertEquals("", LabelStyleLoader.load("OTHER", styles).css);
  }

  @Test
  public void aCountedModelCountsAndSavesOnlyUnderGroupAndName() {
    CountedModel model = new CountedModel();
    // The count goes 1, then 2, and release brings it back to 1.
    model.retain();
    assertEquals(2, model.retain());
    assertEquals(1, model.release());
    // Saving fails while group and name are unset, since ModelStore builds the file path from
    // both.
    assertFalse(model.save());

    final int[] told = new int[1];
    // The listener is added before the fields are set and the model is saved, so every event they
    // fire is counted; exactly one must arrive.
    model.addPropertyChangeListener(event -> told[0]++);
    model.group = "test";
    model.name = "counted";
    model.title = "kept";
    assertTrue(model.save());
    assertEquals(1, told[0]);
    // The title comes back from models/test/counted.model under the profiles path, while a name
    // never saved gives null.
    assertEquals("kept", ModelStore.load("test", "counted").title);
    assertNull(ModelStore.load("test", "none"));
  }

  @Test
  public void assetPathsFollowTheProfileRules() {
    // Each string is one asset read by index: spaces become underscores and backslashes become
    // slashes, a drive colon becomes a bar, the doubled slash after the dot collapses, and a colon
    // prefix becomes a folder.
    DAssetManager assets = new DAssetManager("my site\\img\\a b.gif", "C:\\site\\a.gif", ".//img/a.gif", "img:a.gif", "img/a.gif");
    assertEquals("my_site/img/a_b.gif", ProfileUtils.assetPath(0, 0, assets));
    assertEquals("C|/site/a.gif", ProfileUtils.assetPath(1, 0, assets));
    assertEquals("./img/a.gif", ProfileUtils.assetPath(2, 0, assets));
    assertEquals("img/a.gif", ProfileUtils.assetPath(3, 0, assets));
    assertEquals("img/a.gif", ProfileUtils.assetRelativePath(assets, 4));
  }

  @Test
  public void profilePathsAndListsFollowTheProfileFolder() throws Exception {
    String folder = profiles.getRoot().getPath() + File.separator + "profiles";
    // A null key gives the profiles folder itself, a key found in the messages gives the file it
    // names in that folder, and a missing key gives the folder with a trailing separator.
    assertEquals(folder, ProfileUtils.profilePath(null, Messages.messages));
    assertEquals(folder + File.separator + "emailpage.properties", ProfileUtils.profilePath("COMPONENT.PROPERTYFILE", Messages.messages));
    assertEquals(folder + File.separator, ProfileUtils.profilePath("NO.SUCH.KEY", Messages.messages));

    // Nothing has been saved yet, so listing gives null, as it also does for a bare file name.
    assertNull(ProfileUtils.listProfiles(folder + File.separator + "emailpage.properties"));
    assertNull(ProfileUtils.listProfiles("emailpage.properties"));
    ProfileSettings settings = new ProfileSettings();
    settings.port = "2525";
    // saveProfile writes __proto__profile_work.xml. The notes.txt beside it must not be listed,
    // and the listing maps the name work to the file's absolute path.
    ProfileUtils.saveProfile("work", Messages.messages, settings);
    new File(folder, "notes.txt").createNewFile();
    HashMap listed = ProfileUtils.listProfiles(folder + File.separator + "emailpage.properties");
    assertEquals(Arrays.asList("work"), new ArrayList(listed.keySet()));
    assertEquals(new File(folder, "__proto__profile_work.xml").getAbsolutePath(), listed.get("work"));
    // Listing from the folder gives the same map as listing from a file inside it.
    assertEquals(listed, ProfileUtils.listProfiles(folder));
  }

  @Test
  public void smallRulesOfTheProfileUtilities() {
    // Each of the nine characters a file name cannot hold is dropped: backslash, slash, colon,
    // asterisk, question mark, quote, less-than, greater-than and bar.
    assertEquals("abcdefghij", ProfileUtils.sanitizeFileName("a\\b/c:d*e?f\"g<h>i|j"));
    assertTrue(ProfileUtils.equalsNullSafe(null, null));
    assertFalse(ProfileUtils.equalsNullSafe(null, "a"));
    assertTrue(ProfileUtils.equalsNullSafe("a", "a"));
    // DPage.extension is static, so this value stays set for every later test in the same run.
    ProfileUtils.setPageExtension(".php");
    assertEquals(".php", DPage.extension);
  }

  @Test
  public void valuesCloneAndReadBackWhatTheyWroteAndOlderStreamsAsTheCommentsSay() throws Exception {
    TopViewBean bean = new TopViewBean();
    bean.size = 7;
    // A clone and a round trip both keep size 7, while the stream with its version rewritten reads
    // back 0, the default of an int.
    assertEquals(7, ((TopViewBean) bean.clone()).size);
    assertEquals(7, ((TopViewBean) Streams.read(Streams.write(bean))).size);
    assertEquals(0, ((TopViewBean) Streams.read(Streams.withVersion(Streams.write(bean), 6, 1, 0))).size);

    TextValue text = new TextValue();
    text.text = "Name";
    assertEquals("Name", ((TextValue) text.clone()).text);
    assertEquals("Name", ((TextValue) Streams.read(Streams.write(text))).text);
    // As with the bean, the rewritten stream gives the field its default, here a null text.
    assertNull(((TextValue) Streams.read(Streams.withVersion(Streams.write(text), 2, 1, 0))).text);

    ItemCollectionValue collection = new ItemCollectionValue();
    collection.items = new ArrayList(Arrays.asList("a", "b"));
    // The clone is shallow and shares the items list itself, while a round trip gives only an
    // equal list.
    assertSame(collection.items, ((ItemCollectionValue) collection.clone()).items);
    assertEquals(collection.items, ((ItemCollectionValue) Streams.read(Streams.write(collection))).items);
    assertNull(((ItemCollectionValue) Streams.read(Streams.withVersion(Streams.write(collection), 2, 1, 0))).items);

    ProfileData data = new ProfileData();
    Screen.set(data, "label", "work");
    Screen.set(data, "items", new ArrayList(Arrays.asList("a")));
    // ProfileData's clone is a new object that still shares the same items list, as
    // ItemCollectionValue's does.
    ProfileData copy = (ProfileData) data.clone();
    assertNotSame(data, copy);
    assertSame(Screen.get(data, "items"), Screen.get(copy, "items"));
    ProfileData back = (ProfileData) Streams.read(Streams.write(data));
    assertEquals("work", Screen.get(back, "label"));
    assertEquals(Screen.get(data, "items"), Screen.get(back, "items"));
    // The older stream leaves label null, just as the older streams above leave their fields at
    // the default.
    assertNull(Screen.get(Streams.read(Streams.withVersion(Streams.write(data), 2, 1, 0)), "label"));
  }
}
