package emailpage2;

/**
 * Builds the settings of a page from its resources.
 */
public final class ListFactory
{

    /**
     * Returns one text item for each text under key.0, key.1, ... up to the first missing index,
     * followed by the page's colour scheme.
     */
    public static final PageSettings create(String key, PageResources pageresources)
    {
        PageSettings pagesettings = new PageSettings();
        String text;
        for(int i = 0; (text = pageresources.get(key + "." + i, null)) != null; i++)
        {
            TextValue textvalue = new TextValue();
            textvalue.text = text;
            pagesettings.items.add(new SettingItem(textvalue));
        }

        pagesettings.items.add(new SettingItem(new ColorScheme()));
        return pagesettings;
    }
}
