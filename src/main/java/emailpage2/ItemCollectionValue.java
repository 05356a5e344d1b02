/*
 * Wraps a collection of items as a cloneable value; its stream format is a short version tag,
 * currently 1, then the collection as one object, and a tag below 1 leaves items unset.
 */
package emailpage2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public final class ItemCollectionValue
    extends AbstractValue
    implements Cloneable, Serializable
{

    public static final long serialVersionUID = -8358479770511285607L;
    public Collection items;

    public ItemCollectionValue()
    {
    }

    public final Object clone()
    {
        return super.clone();
    }

    private final void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        objectoutputstream.writeShort(1);
        // Serializing the collection also writes its elements, so each element must be
        // serializable.
        objectoutputstream.writeObject(items);
    }

    private final void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        short version = objectinputstream.readShort();
        if(version < 1)
            return;
        items = (Collection)objectinputstream.readObject();
    }
}
