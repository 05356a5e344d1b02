/*
 * Keeps a reference count and a title, and saves itself into ModelStore under a group and name,
 * telling listeners when the stored model was replaced by a different one. The change support and
 * the group and name are transient, so after deserialization they are empty until set again, and
 * save returns false until group and name are set.
 */
package emailpage2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class CountedModel
    implements Serializable
{

    public static final long serialVersionUID = 3495198888718015715L;
    public String title;
    public int refCount;
    private transient PropertyChangeSupport changeSupport;
    public transient String group;
    public transient String name;

    public CountedModel()
    {
        changeSupport = null;
        refCount = 0;
    }

    public final int retain()
    {
        refCount++;
        return refCount;
    }

    public final int release()
    {
        refCount--;
        return refCount;
    }

    public final boolean save()
    {
        if(group == null || name == null)
        {
            return false;
        } else
        {
            CountedModel countedmodel = ModelStore.load(group, name);
            if(!ModelStore.store(group, name, this))
                return false;
            // equals is not overridden, so listeners are told unless load returned this very
            // instance; with old and new values both null, PropertyChangeSupport does not suppress
            // the event.
            if(!equals(countedmodel))
                getChangeSupport().firePropertyChange(null, null, null);
            return true;
        }
    }

    public final PropertyChangeSupport getChangeSupport()
    {
        if(changeSupport == null)
            changeSupport = new PropertyChangeSupport(this);
        return changeSupport;
    }

    public final void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
        getChangeSupport().addPropertyChangeListener(propertychangelistener);
    }
}
