// Stand-in for the host program's message box (com.almenix.nfc.api): not the host's code.
package com.almenix.nfc.api;

/**
 * Shows a message to the user; the stand-in prints it to the error stream.
 */
public class DMessageBox {

  public void Warning(String message) {
    System.err.println("Warning: " + message);
  }
}
