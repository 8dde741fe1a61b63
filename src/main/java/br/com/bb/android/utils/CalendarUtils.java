package br.com.bb.android.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date helpers of the server-driven forms: times of day written in a condition ("HH:mm"), the
 * bank's working hours and the end of a day.
 */
public class CalendarUtils {

	private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

	private CalendarUtils() {
	}

	/**
	 * The index-th time of day ("HH:mm") written in the expression, as a date of today; null when
	 * the expression holds no such time.
	 */
	public static Date parseExpessionDate(String expression, int index) {
		if (expression == null) {
			return null;
		}
		List<int[]> times = new ArrayList<>();
		Matcher matcher = TIME.matcher(expression);
		while (matcher.find()) {
			times.add(new int[] { Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) });
		}
		if (index < 0 || index >= times.size()) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, times.get(index)[0]);
		calendar.set(Calendar.MINUTE, times.get(index)[1]);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * True on a weekday between the start and end times (inclusive); a missing limit is not
	 * checked.
	 */
	public static boolean bankWorkingHours(Date start, Date end) {
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_WEEK);
		if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
			return false;
		}
		Date current = now.getTime();
		return (start == null || !current.before(start)) && (end == null || !current.after(end));
	}

	/**
	 * The same day at 23:59:59.999.
	 */
	public static Date endOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return calendar.getTime();
	}
}
