package emailpage2;

/**
 * This class holds a label style: its CSS and its text.
 */
public final class CssStyle {

  public String css;

  public String text;
}
