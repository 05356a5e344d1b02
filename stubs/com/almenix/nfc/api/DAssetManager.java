// Stand-in for the host program's asset manager (com.almenix.nfc.api): not the host's code.
package com.almenix.nfc.api;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the site's assets by number; an asset's location is a path relative to the site root.
 */
public class DAssetManager {

  private final List<String> locations;

  /**
   * The host hands in the locations of the site's assets, numbered from 0.
   */
  public DAssetManager(String... locations) {
    this.locations = new ArrayList<String>(Arrays.asList(locations));
  }

  /**
   * Returns the location of asset nbr; the stand-in keeps one location for every type.
   */
  public String GetAssetLocation(int nbr, int type) {
    return locations.get(nbr);
  }

  /**
   * Adds a node at the site root and returns its number.
   */
  public int AddAsset(DNode node) {
    locations.add("");
    return locations.size() - 1;
  }

  /**
   * Returns the path of asset to, relative to the folder of asset from.
   */
  public String GetAssetRelativeLocation(int from, int to) {
    Path folder = Paths.get(locations.get(from)).getParent();
    Path target = Paths.get(locations.get(to));
    return (folder == null ? target : folder.relativize(target)).toString().replace('\\', '/');
  }
}
