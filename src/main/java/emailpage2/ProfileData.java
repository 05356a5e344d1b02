package emailpage2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class holds data used for a profile. This is a java-bean like structure.
 */
public final class ProfileData implements Cloneable, Serializable {

  /**
   * A locally defined constant holding the serial-ID.
   */
  public static final long serialVersionUID = -27916702195067090L;

  /**
   * A member variable holding the label of data.
   */
  private String label;

  /**
   * A member variable holding the set of profile data items.
   */
  private ArrayList items;

  /**
   * Clones the object.
   */
  public final Object clone() throws CloneNotSupportedException {
    try {
      // This is a shallow copy, so the clone shares the same items list with the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(); // should never happen
    }
  }

  /**
   * Custom serialisation.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {

    // store version explicitly
    out.writeShort(1);

    // now, write the basic information
    out.writeObject(label);
    // readObject reads a short version first, then label and items, in exactly this order;
    // changing one side means changing the other.
    out.writeObject(items);
  }

  /**
   * Reconstructs the given object from a custom serialized format.
   * 
   * @param in the backing stream to be read
   * @throws IOException in case of any error during reading the stream
   * @throws ClassNotFoundException if any referenced class is not found (in classpath)
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

    // read the version
    short version = in.readShort();

    // read values depending on version
    if (version >= 1) {
      // A stream whose version is below 1 leaves label and items null.
      label = (String) in.readObject();
      items = (ArrayList) in.readObject();
    }
  }

}
