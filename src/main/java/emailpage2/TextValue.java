/*
 * Holds one text string as a cloneable value, stored as a short version tag, currently 1, followed
 * by the string as an object. Reading returns before the string when the tag is below 1, leaving
 * text null.
 */
package emailpage2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class TextValue extends ValueBase
        implements Cloneable, Serializable {

    public static final long serialVersionUID = -5588339516132295360L;
    public String text;

    public final Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException clonenotsupportedexception) {
            throw new InternalError();
        }
    }

    private final void writeObject(ObjectOutputStream objectoutputstream)
            throws IOException {
        objectoutputstream.writeShort(1);
        objectoutputstream.writeObject(text);
    }

    private final void readObject(ObjectInputStream objectinputstream)
            throws IOException, ClassNotFoundException {
        short version = objectinputstream.readShort();
        if(version < 1)
            return;
        // A null text written by writeObject comes back as null.
        text = (String)objectinputstream.readObject();
    }
}
