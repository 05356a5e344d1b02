package emailpage2;

import java.awt.Color;

/**
 * The colours and the look of a page: background and text colour, style, layout, font and spacing.
 */
public final class ColorScheme
    extends AbstractValue
{

    public static final long serialVersionUID = 2360517209851124473L;
    public Color colors[] = { Color.WHITE, Color.BLACK };
    public int style;
    public int layout;
    public String font = "Arial";
    public int fontSize = 12;
    public int fontStyle;
    public int border = 1;
    public int spacing = 2;
}
