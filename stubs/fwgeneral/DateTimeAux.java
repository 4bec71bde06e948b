package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: time and date formatting.

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeAux {

	public static long getTime() {
		return System.currentTimeMillis();
	}

	// MM/dd/yyyy in the local time zone
	public static String formatDateAmerican(long lTime) {
		return new SimpleDateFormat("MM/dd/yyyy").format(new Date(lTime));
	}
}
