// Stand-in for the host program: does the host's part to start the component's two modules.
package com.almenix.nfc.api;

import com.almenix.nfxcomp.emailpage2.module.EmailPageModule;
import com.almenix.nfxcomp.emailpage2.module.TopViewModule;

import emailpage2.SessionMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Installs an email page and a top view, opens their editors, writes their page settings and keeps them
 * in a document file by Java serialization. Run with -Dnfx.profilespath=FOLDER.
 */
public class ExampleHost {

  public static void main(String[] args) throws Exception {
    DAssetManager assets = new DAssetManager("index.html");
    String codeBase = new File(".").getCanonicalFile().toURI().toString();
    EmailPageModule emailPage = new EmailPageModule();
    System.out.println("email page: checkUnique " + emailPage.checkUnique() + ", onInstall " + emailPage.onInstall(assets, codeBase));
    System.out.println("email page: " + emailPage.getInspectorName() + ", <" + emailPage.getXmlTagName() + ">, icon " + emailPage.getPageIcon());
    System.out.println("email page: editor applied " + emailPage.showEditor());
    TopViewModule topView = new TopViewModule();
    System.out.println("top view: checkUnique " + topView.checkUnique() + ", onInstall " + topView.onInstall(assets, codeBase));
    System.out.println("top view: " + topView.getInspectorName() + ", <" + topView.getXmlTagName() + ">, icon " + topView.getPageIcon());
    System.out.println("top view: editor applied " + topView.showEditor());
    System.out.println("colour settings: " + Arrays.toString(emailPage.getColorSettings()));
    SessionMap settings = new SessionMap();
    topView.page = "index.html";
    topView.pageContext = "index.html";
    topView.writeSettings(settings);
    System.out.println("page settings: " + settings);

    File document = new File(System.getProperty("nfx.profilespath"), "document.ser");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(document))) {
      out.writeObject(emailPage);
      out.writeObject(topView);
    }
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(document))) {
      EmailPageModule emailPageBack = (EmailPageModule) in.readObject();
      TopViewModule topViewBack = (TopViewModule) in.readObject();
      System.out.println("read back: email page colours " + Arrays.toString(emailPageBack.getColorSettings()));
      SessionMap settingsBack = new SessionMap();
      topViewBack.writeSettings(settingsBack);
      System.out.println("read back: top view settings " + settingsBack);
    }
    System.exit(0);
  }
}
