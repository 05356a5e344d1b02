// Stand-in for the host program's current page (com.almenix.nfc.api): not the host's code.
package com.almenix.nfc.api;

/**
 * The page the host is writing; every instance speaks for that one page.
 */
public class DPage {

  /** The extension of the page being written. */
  public static String extension;

  public void setExtension(String extension) {
    DPage.extension = extension;
  }
}
