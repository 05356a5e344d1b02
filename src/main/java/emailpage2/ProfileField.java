package emailpage2;

/**
 * This class holds the properties of one input field of a profile.
 */
public final class ProfileField {

  public String id;

  public String type;

  public String value;

  public String cssClass;

  public int size;

  public int maxLength;

  public boolean checked;
}
