package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: numbers as text.

import java.util.Locale;

public class FormattedOutput {

	public static String encode(double dValue, int iDecimals) {
		return String.format(Locale.US, "%." + iDecimals + "f", dValue);
	}
}
