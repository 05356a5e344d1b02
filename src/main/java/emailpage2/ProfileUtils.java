package emailpage2;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DFusion;
import com.almenix.nfc.api.DNode;
import com.almenix.nfc.api.DPage;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashMap;

/**
 * This class groups together some static utility functions related to profiles.
 */
public final class ProfileUtils {

  /**
   * Returns a valid asset path as used by the profile.
   */
  public static final String assetPath(int assetNbr, int assetType, DAssetManager assetMgr) {

    // get the asset location
    String path = assetMgr.GetAssetLocation(assetNbr, assetType);

    path = path.replace(' ', '_');
    path = path.replace('\\', '/');

    if (path.indexOf(":/") > 0) {
      path = path.replace(':', '|');
    }

    // if we point to the root directory, we point to it by a ./
    if (path.indexOf(".//") == 0) {
      // Strips the leading ".//" so it keeps one separator, e.g. ".//img/a.gif" becomes
      // "./img/a.gif".
      path = "./" + path.substring(3);
    }

    else {
      path = path.replace(':', '/');
    }

    return path;
  }

  /**
   * Returns a valid asset relative path as used by the profile.
   */
  public static final String assetRelativePath(DAssetManager assetMgr, int assetNbr) {

    // temporary variables
    DNode root = new DNode();
    // Each call registers a new empty DNode with the asset manager; the returned location is
    // relative to that node.
    int rootNode = assetMgr.AddAsset(root);

    // now, map the relative path (relative to the newly added asset)
    return assetMgr.GetAssetRelativeLocation(rootNode, assetNbr);
  }

  /**
   * Returns a string containing a valid profile path as used for storing the profile
   */
  public static final String profilePath(String fileKey, PropertyStore messages) {
    final DFusion fusion = new DFusion();
    // With a null fileKey the result is the profile directory itself. Otherwise fileKey is a
    // message key whose value, or empty if the key is absent, is appended to that directory.
    if (fileKey == null)
      return fusion.GetProperty("nfx.profilespath") + File.separator + messages.get("PROFILEDIR");
    else
      return fusion.GetProperty("nfx.profilespath") + File.separator + messages.get("PROFILEDIR") + File.separator + messages.get(fileKey,
          "");
  }

  /**
   * Sets the page extension.
   */
  public static final void setPageExtension(String extension) {
    final DPage page = new DPage();
    page.setExtension(extension);
  }

  /**
   * Lookup label and prefix with a specific string.
   */
  public final static String prefixedLabel(String label, String prefix, PropertyStore messages) {
    return prefix + messages.get(label);
  }

  /**
   * Returns a map containing all files pointing to available profiles.
   */
  public final static HashMap listProfiles(String profileFile) {
    File test = null;
    HashMap profileMap = null;
    // A file path is replaced by its parent directory, and null is returned when no directory
    // results.
    if (!(test = new File(profileFile)).isDirectory())
      test = test.getParentFile();

    // if there is no directory, we return null
    if (test != null && test.isDirectory()) {

      // now, collect all profile files
      profileMap = new HashMap();
      File[] entries = test.listFiles(new FilenameFilter() {

        public boolean accept(File dir, String name) {
          return name.startsWith("__proto__profile_");
        }

      });
      String entryName = null;
      for (int i = 0; i < entries.length; i++) {
        entryName = entries[i].getName();
        // Drops the 17-character "__proto__profile_" prefix and a 4-character extension, e.g.
        // "__proto__profile_work.xml" gives the key "work".
        profileMap.put(entryName.substring(17, entryName.length() - 4), entries[i].getAbsolutePath());
      }

    }
    return profileMap;
  }

  /**
   * Saves the data to a profile file.
   */
  public final static void saveProfile(String profileName, PropertyStore messages, ProfileSettings settings) {

    // now, write the current profile to disk
    ProfileFile file = new ProfileFile("generalSettings", profileName, ProfileUtils.profilePath(null, messages) + File.separator
        + "__proto__profile_" + profileName + ".xml");
    // The file name uses the same "__proto__profile_" prefix and ".xml" suffix that listProfiles
    // strips.
    settings.writeTo(file);
    file.save();
  }

  /**
   * Sanitizes a filename by removing all invalid entries, at least, for windows.
   */
  public final static String sanitizeFileName(String fileName) {
    String newFile = fileName;
    String[] invalidChars = { "\\", "/", ":", "*", "?", "\"", "<", ">", "|" };
    for (int i = 0; i < invalidChars.length; i++) {
      // A backslash is put before each character so the regex matches it literally, e.g. "?"
      // becomes "\?".
      newFile = newFile.replaceAll("\\" + invalidChars[i], "");
    }
    return newFile;
  }

  /**
   * This method compares two values null-safe.
   */
  public static final boolean equalsNullSafe(Object a, Object b) {

    // we have a <> null
    if (a != null) {
      // When a is non-null, the result depends only on a.equals.
      return a.equals(b);
    } else {
      if (b == null) {
        // Two nulls count as equal.
        return true;
      } else {
        return false;
      }
    }
  }

}
