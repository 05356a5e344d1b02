package emailpage2;

/**
 * The base of modules placed on a page; the host sets the page and the page being written.
 */
public abstract class PageModuleBase
    extends ModuleBase
{

    public static final long serialVersionUID = 1093321947510873287L;
    public transient Object page;
    public transient Object pageContext;

    public PageModuleBase(String moduleId)
    {
        super(moduleId);
    }

    /**
     * Writes the module's settings for the page being written.
     */
    public void writeSettings(SessionMap sessionmap)
    {
        sessionmap.put("moduleId", moduleId);
    }
}
