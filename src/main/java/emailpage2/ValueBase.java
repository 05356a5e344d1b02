package emailpage2;

import java.io.Serializable;

/**
 * The base of the values a setting item holds.
 */
public abstract class ValueBase
    implements Cloneable, Serializable
{

    public static final long serialVersionUID = 7129552436918410361L;

    /**
     * Returns the store's entry for one value: a copy of it, so later edits leave the store as it is.
     */
    public static final Object toEntry(ValueBase valuebase)
    {
        return copy(valuebase);
    }

    static final ValueBase copy(ValueBase valuebase)
    {
        try
        {
            return (ValueBase)valuebase.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            throw new InternalError();
        }
    }
}
