package emailpage2;

import com.almenix.nfc.api.DAssetManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The base of the component's modules: their id, name, page settings and install state.
 */
public abstract class ModuleBase
    implements Serializable
{

    public static final long serialVersionUID = -4410276235178000817L;
    /**
     * The modules installed by the host in this run.
     */
    static final ArrayList installedModules = new ArrayList();
    public String moduleId;
    public String name;
    public PageSettings pageSettings;
    public Object cachedState;
    public boolean modified;
    protected transient PageResources resources;
    private String codeBase;

    public ModuleBase(String moduleId)
    {
        this.moduleId = moduleId;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns the code base the host gave to onInstall.
     */
    public final String getNFXCodeBase()
    {
        return codeBase;
    }

    public String onInstall(DAssetManager dassetmanager, String codeBase)
    {
        this.codeBase = codeBase;
        if(!installedModules.contains(this))
            installedModules.add(this);
        return name;
    }

    /**
     * The base has no editor of its own.
     */
    public boolean showEditor()
    {
        return false;
    }

    /**
     * Returns the component's stored settings, or new ones, ready to save under the module id.
     */
    public final SettingsStore getSettingsStore()
    {
        CountedModel countedmodel = ModelStore.load("generalSettings", moduleId);
        SettingsStore settingsstore = countedmodel instanceof SettingsStore ? (SettingsStore)countedmodel : new SettingsStore();
        settingsstore.group = "generalSettings";
        settingsstore.name = moduleId;
        return settingsstore;
    }

    public final void markModified()
    {
        modified = true;
    }

    /**
     * Returns how many installed modules have the class of the given name.
     */
    public static final int countModules(String className)
    {
        int count = 0;
        for(Iterator iterator = installedModules.iterator(); iterator.hasNext();)
            if(iterator.next().getClass().getName().equals(className))
                count++;

        return count;
    }
}
