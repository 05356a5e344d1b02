package emailpage2;

import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;

/**
 * Builds the bean of a top view.
 */
public final class BeanFactory
{

    /**
     * Returns a bean with the default size of the resources.
     */
    public static final TopViewBean create(PageResources pageresources)
    {
        TopViewBean topviewbean = new TopViewBean();
        topviewbean.size = Integer.parseInt(pageresources.get("TOPVIEW.SIZE"));
        return topviewbean;
    }
}
