// Stand-in for the host program's settings access (com.almenix.nfc.api): not the host's code.
package com.almenix.nfc.api;

/**
 * Reads the host's settings; the stand-in reads them from Java system properties
 * (for example -Dnfx.profilespath=...).
 */
public class DFusion {

  public String GetProperty(String name) {
    return System.getProperty(name);
  }
}
