package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: current time and day of week.

import java.util.Calendar;

public class DateAndTimeAux {

	public static long getCurrentTimeLong() {
		return System.currentTimeMillis();
	}

	// 1 Sunday .. 7 Saturday
	public static int getDayOfWeekFromLong(long lTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lTime);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
}
