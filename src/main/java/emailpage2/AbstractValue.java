/*
 * Gives value classes a public clone built on Object.clone, turning its checked
 * CloneNotSupportedException into an InternalError because ValueBase is Cloneable.
 */
package emailpage2;

/**
 * A value whose clone throws no checked exception.
 */
public abstract class AbstractValue
    extends ValueBase
{

    public static final long serialVersionUID = -2870373530425138542L;

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            throw new InternalError();
        }
    }
}
