package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: named colours.

import java.awt.Color;

public class ColorAux {

	public static final Color black = Color.BLACK;
	public static final Color white = Color.WHITE;
	public static final Color paleBlue = new Color(204, 229, 255);
	public static final Color paleRed = new Color(255, 204, 204);
	public static final Color darkGreen = new Color(0, 128, 0);
	public static final Color red = Color.RED;
	public static final Color blue = Color.BLUE;
	public static final Color darkRed = new Color(139, 0, 0);
}
