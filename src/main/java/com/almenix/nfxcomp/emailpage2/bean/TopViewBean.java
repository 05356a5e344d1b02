/*
 * Holds one int size that can be copied with clone and saved through its own stream format: a
 * short version tag, currently 1, then the int. On reading, a tag below 1 returns before the int
 * is read, so size keeps its default of zero.
 */
package com.almenix.nfxcomp.emailpage2.bean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TopViewBean
    implements Cloneable, Serializable
{

    public static final long serialVersionUID = 3541233762165102354L;
    public int size;

    public TopViewBean()
    {
    }

    public final Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException cloneNotSupportedException)
        {
            throw new InternalError();
        }
    }

    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        objectoutputstream.writeShort(1);
        objectoutputstream.writeInt(size);
    }

    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        short version = objectinputstream.readShort();
        if(version < 1)
            return;
        size = objectinputstream.readInt();
    }
}
