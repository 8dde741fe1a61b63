/*
 * Wraps a Date in a new GregorianCalendar set to the default time zone and locale.
 */
package br.com.bb.android.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FechaUtils {
	
	public static Calendar aCalendar(Date data) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(data);
		return calendar;
	}
}
