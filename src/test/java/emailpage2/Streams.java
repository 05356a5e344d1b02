package emailpage2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Writes and reads objects by Java serialization. */
final class Streams {

  static byte[] write(Object object) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(object);
    out.close();
    return bytes.toByteArray();
  }

  static Object read(byte[] stream) throws IOException, ClassNotFoundException {
    return new ObjectInputStream(new ByteArrayInputStream(stream)).readObject();
  }

  /**
   * Returns the stream with the version short of a class's own data changed: the first block of
   * blockLength bytes that starts with version.
   */
  static byte[] withVersion(byte[] stream, int blockLength, int version, int older) {
    byte[] changed = stream.clone();
    for (int i = 0; i + 3 < changed.length; i++) {
      if (changed[i] == 0x77 && changed[i + 1] == blockLength && changed[i + 2] == 0 && changed[i + 3] == version) {
        changed[i + 3] = (byte) older;
        return changed;
      }
    }
    throw new AssertionError("no version block");
  }
}
