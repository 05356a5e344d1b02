// Stand-in for the host program's asset node (com.almenix.nfc.api): not the host's code.
package com.almenix.nfc.api;

/**
 * An asset node; DAssetManager.AddAsset places it at the site root.
 */
public class DNode {
}
