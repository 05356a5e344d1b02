package emailpage2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * This class holds the settings of a profile and writes them to an XML file.
 */
public final class ProfileFile {

  private final String group;

  private final String name;

  private final String path;

  private final Properties values = new Properties();

  /**
   * Constructs a new profile file for the given group and name at the given path.
   */
  public ProfileFile(String group, String name, String path) {
    this.group = group;
    this.name = name;
    this.path = path;
  }

  /**
   * Sets one setting; null is written as an empty text.
   */
  public final void put(String key, Object value) {
    values.setProperty(key, value == null ? "" : String.valueOf(value));
  }

  /**
   * Writes the XML file, making its folder when missing; false when it cannot.
   */
  public final boolean save() {
    File file = new File(path);
    if (file.getParentFile() != null) {
      file.getParentFile().mkdirs();
    }
    try (OutputStream out = new FileOutputStream(file)) {
      values.storeToXML(out, group + "/" + name);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
