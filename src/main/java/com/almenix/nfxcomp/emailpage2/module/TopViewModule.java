/*
 * Provides the top view module, which keeps its settings in a TopViewBean created from the page
 * resources. Its editor dialog edits a clone of the bean and of the settings store and adopts them
 * only when confirmed. The bean's size goes into the session map next to the inherited settings,
 * and serialization writes a version tag followed by the bean.
 */
package com.almenix.nfxcomp.emailpage2.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfxcomp.emailpage2.bean.TopViewBean;

import emailpage2.BeanFactory;
import emailpage2.ComponentSettingsDialog;
import emailpage2.PageModuleBase;
import emailpage2.PageResources;
import emailpage2.ProfileUtils;
import emailpage2.SessionMap;
import emailpage2.SettingsStore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

public class TopViewModule extends PageModuleBase {

    public static final long serialVersionUID = 2781711909275667954L;
    private TopViewBean bean;

    public final PageResources getEmailPage() {
        // Resources are created on first call; the constructor calls this before building the
        // bean.
        if(resources == null)
            resources = new PageResources("com.almenix.nfxcomp.emailpage2.EmailPage");
        return resources;
    }

    public final String getPageIcon() {
        return ProfileUtils.prefixedLabel("TOPVIEWMODULE.PAGE.ICON", getNFXCodeBase(), getEmailPage());
    }

    public final String getInspectorName() {
        return getEmailPage().getString("LABEL.TOPVIEWMODULE.INSPECTOR.NAME");
    }

    public final String getXmlTagName() {
        return getEmailPage().getString("TOPVIEW.XMLTAGNAME");
    }

    public final String onInstall(DAssetManager dassetmanager, String codeBase) {
        super.onInstall(dassetmanager, codeBase);
        return "NOF Email Page";
    }

    public TopViewModule() {
        super("com.almenix.nfxcomp.emailpage");
        setName("NOF Email Page");
        bean = BeanFactory.create(getEmailPage());
    }

    public final boolean showEditor() {
        // Cloning first means a cancelled dialog leaves the current bean and store as they were.
        TopViewBean cloned = (TopViewBean)bean.clone();
        SettingsStore store = (SettingsStore)getSettingsStore().clone();
        ComponentSettingsDialog dialog = new ComponentSettingsDialog(new JFrame(), getInspectorName(), cloned, store, getNFXCodeBase());
        // -1 means dismissed; otherwise the edited clone replaces the bean and the cloned store is
        // saved.
        if(dialog.showDialog() != -1) {
            bean = cloned;
            store.save();
            markModified();
            return true;
        } else {
            return false;
        }
    }

    public final boolean checkUnique() {
        if(countModules(TopViewModule.class.getName())>0) {
            DMessageBox dmessagebox = new DMessageBox();
            dmessagebox.Warning(getEmailPage().getString("label.topviewmodule.onlyone.error"));
            return false;
        } else {
            return true;
        }
    }

    public final void writeSettings(SessionMap sessionmap) {
        super.writeSettings(sessionmap);
        // The size is stored as text, so 120 becomes "120".
        sessionmap.put("topviewSize", String.valueOf(bean.size));
        sessionmap.put("currentPage", ProfileUtils.equalsNullSafe(page, pageContext));
    }

    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        // The bean is written as a nested object, so its own writeObject adds its version tag and
        // size.
        objectoutputstream.writeShort(3);
        objectoutputstream.writeObject(bean);
    }

    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        short version = objectinputstream.readShort();
        bean = (TopViewBean)objectinputstream.readObject();
        // Streams tagged below 3 clear cachedState after the bean is read.
        if(version < 3)
            cachedState = null;
    }
}
