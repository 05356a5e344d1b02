package emailpage2;

import com.almenix.nfc.api.DFusion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps models by group and name in files under the profiles path, written by Java serialization.
 */
public final class ModelStore
{

    /**
     * Returns the model stored under group and name, or null when there is none.
     */
    public static final CountedModel load(String group, String name)
    {
        File file = modelFile(group, name);
        if(!file.isFile())
            return null;
        try(ObjectInputStream objectinputstream = new ObjectInputStream(new FileInputStream(file)))
        {
            return (CountedModel)objectinputstream.readObject();
        }
        catch(IOException | ClassNotFoundException exception)
        {
            return null;
        }
    }

    /**
     * Stores the model under group and name; false when it cannot.
     */
    public static final boolean store(String group, String name, CountedModel countedmodel)
    {
        File file = modelFile(group, name);
        file.getParentFile().mkdirs();
        try(ObjectOutputStream objectoutputstream = new ObjectOutputStream(new FileOutputStream(file)))
        {
            objectoutputstream.writeObject(countedmodel);
            return true;
        }
        catch(IOException ioexception)
        {
            return false;
        }
    }

    private static final File modelFile(String group, String name)
    {
        return new File(new File((new DFusion()).GetProperty("nfx.profilespath"), "models" + File.separator + group), name + ".model");
    }
}
