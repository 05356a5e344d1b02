package emailpage2;

import java.io.Serializable;

/**
 * One item of the page settings: a value, and whether it is hidden on the page.
 */
public final class SettingItem
    implements Serializable
{

    public static final long serialVersionUID = -1517946080467613390L;
    public boolean hidden;
    public ValueBase value;

    public SettingItem(ValueBase valuebase)
    {
        value = valuebase;
    }
}
