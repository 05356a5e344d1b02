package emailpage2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The settings of a page: a list of setting items.
 */
public final class PageSettings
    implements Cloneable, Serializable
{

    public static final long serialVersionUID = 8835200947164125083L;
    public ArrayList items = new ArrayList();

    /**
     * Copies the items and their values, so the copy can be edited alone.
     */
    public final Object clone()
    {
        PageSettings pagesettings = new PageSettings();
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            SettingItem settingitem = (SettingItem)iterator.next();
            SettingItem copy = new SettingItem(settingitem.value == null ? null : ValueBase.copy(settingitem.value));
            copy.hidden = settingitem.hidden;
            pagesettings.items.add(copy);
        }

        return pagesettings;
    }
}
