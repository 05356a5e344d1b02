/*
 * Provides the email page module: it builds its setting list from the EMAILPAGE.FIELD key, shows
 * an editor dialog over copies of its settings, and turns the first colour scheme it finds into a
 * string array. Page resources load lazily on first use and back the icon, inspector name, XML tag
 * and warning texts. The editor writes settings back only when the dialog is confirmed, then saves
 * the store and marks the module modified. Serialization stores only a version tag and the enabled
 * flag.
 */
package com.almenix.nfxcomp.emailpage2.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;

import emailpage2.ColorScheme;
import emailpage2.EmailPageEditor;
import emailpage2.ListFactory;
import emailpage2.ModuleBase;
import emailpage2.PageResources;
import emailpage2.PageSettings;
import emailpage2.ProfileUtils;
import emailpage2.SettingItem;
import emailpage2.SettingsStore;
import emailpage2.ValueBase;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;

public class EmailPageModule
    extends ModuleBase
{

    public static final long serialVersionUID = -5068024737492837360L;
    private boolean enabled;

    public EmailPageModule()
    {
        super("com.almenix.nfxcomp.emailpage");
        enabled = true;
        setName("NOF Email Page");
        // getEmailPage runs here as well, so the resources exist before the settings list is built
        // from them.
        pageSettings = ListFactory.create("EMAILPAGE.FIELD", getEmailPage());
    }

    public final PageResources getEmailPage()
    {
        // Created on first call and reused after that, since the constructor and every label
        // getter go through here.
        if(resources == null)
            resources = new PageResources("com.almenix.nfxcomp.emailpage2.EmailPage");
        return resources;
    }

    public final String getPageIcon()
    {
        return ProfileUtils.prefixedLabel("EMAILPAGEMODULE.PAGE.ICON", getNFXCodeBase(), getEmailPage());
    }

    public final String getInspectorName()
    {
        return getEmailPage().getString("LABEL.EMAILPAGEMODULE.INSPECTOR.NAME");
    }

    public final String getXmlTagName()
    {
        return getEmailPage().getString("EMAILPAGE.XMLTAGNAME");
    }

    public final String onInstall(DAssetManager dassetmanager, String codeBase)
    {
        super.onInstall(dassetmanager, codeBase);
        return "NOF Email Page";
    }

    public final boolean showEditor()
    {
        super.showEditor();
        // The editor works on clones, so a cancelled dialog leaves the module's own settings and
        // store untouched.
        PageSettings pagesettings = (PageSettings)pageSettings.clone();
        SettingsStore settingsstore = (SettingsStore)getSettingsStore().clone();
        EmailPageEditor emailpageeditor = new EmailPageEditor(new JFrame(), getInspectorName(), pagesettings, settingsstore, getNFXCodeBase());
        // Points the field table at the same key the constructor used for the settings list, then
        // reloads it so it shows those fields.
        emailpageeditor.contentPanel.fieldTable.fieldKey = "EMAILPAGE.FIELD";
        emailpageeditor.contentPanel.fieldTable.reload();
        emailpageeditor.enabled = enabled;
        // A result of -1 means the dialog was dismissed; any other result adopts the edited
        // copies.
        if(emailpageeditor.showDialog() != -1)
        {
            pageSettings = pagesettings;
            enabled = emailpageeditor.enabled;
            ArrayList arraylist = new ArrayList();
            // Only visible items with a value become store entries; for example, items A (shown,
            // set), B (hidden) and C (shown, null value) give a list holding A's entry alone.
            for(Iterator iterator = pageSettings.items.iterator(); iterator.hasNext();)
            {
                SettingItem settingitem = (SettingItem)iterator.next();
                if(!settingitem.hidden && settingitem.value != null)
                    arraylist.add(ValueBase.toEntry(settingitem.value));
            }

            // The store saved here is the edited clone, not the one returned by getSettingsStore.
            settingsstore.setEntries(arraylist);
            settingsstore.save();
            markModified();
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean checkUnique()
    {
        // Shows a warning and refuses when countModules reports any module of this class already
        // present.
        if(countModules(EmailPageModule.class.getName())>0)
        {
            DMessageBox dmessagebox = new DMessageBox();
            dmessagebox.Warning(getEmailPage().getString("label.emailpage.samewithemailpage.error"));
            return false;
        } else
        {
            return true;
        }
    }

    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        // Format version 3: a short tag followed by the enabled flag.
        objectoutputstream.writeShort(3);
        objectoutputstream.writeBoolean(enabled);
    }

    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        short version = objectinputstream.readShort();
        enabled = objectinputstream.readBoolean();
        // Streams tagged below 3 clear cachedState after the flag is read.
        if(version < 3)
            cachedState = null;
    }

    public final String[] getColorSettings()
    {
        // Only the first item whose value is a ColorScheme is used; null comes back when none is
        // found.
        for(Iterator iterator = pageSettings.items.iterator(); iterator.hasNext();)
        {
            SettingItem settingitem = (SettingItem)iterator.next();
            if(settingitem.value instanceof ColorScheme)
            {
                ColorScheme colorscheme = (ColorScheme)settingitem.value;
                // two-digit hex per colour component
                String firstColorHex = "";
                Color colors[] = colorscheme.colors;
                // Components under 16 get a leading zero so each part is two digits: Color(10,
                // 200, 5) gives 0a, c8 and 05, joined as 0ac805.
                if(colors[0].getRed() < 16)
                    firstColorHex += "0";
                firstColorHex += Integer.toHexString(colors[0].getRed());
                if(colors[0].getGreen() < 16)
                    firstColorHex += "0";
                firstColorHex += Integer.toHexString(colors[0].getGreen());
                if(colors[0].getBlue() < 16)
                    firstColorHex += "0";
                firstColorHex += Integer.toHexString(colors[0].getBlue());
                String secondColorHex = "";
                if(colors[1].getRed() < 16)
                    secondColorHex += "0";
                secondColorHex += Integer.toHexString(colors[1].getRed());
                if(colors[1].getGreen() < 16)
                    secondColorHex += "0";
                secondColorHex += Integer.toHexString(colors[1].getGreen());
                if(colors[1].getBlue() < 16)
                    secondColorHex += "0";
                secondColorHex += Integer.toHexString(colors[1].getBlue());
                // Order: module id, style, layout, first and second colour hex, font, font size,
                // font style, border, spacing.
                String settings[] = new String[10];
                settings[0] = moduleId;
                settings[1] = String.valueOf(colorscheme.style);
                settings[2] = String.valueOf(colorscheme.layout);
                settings[3] = firstColorHex;
                settings[4] = secondColorHex;
                settings[5] = String.valueOf(colorscheme.font);
                settings[6] = String.valueOf(colorscheme.fontSize);
                settings[7] = String.valueOf(colorscheme.fontStyle);
                settings[8] = String.valueOf(colorscheme.border);
                settings[9] = String.valueOf(colorscheme.spacing);
                return settings;
            }
        }
        return null;
    }

}
