package ar.com.bp.utils.fecha;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Both conversions turn null into null, so callers must handle a null result.
 */
public class FechaUtils {

	/**
	 * Devuelve un Date a partir de un LocalDate, pero evitando los problemas de NPE
	 */
	public static Date toDate(LocalDate date) {
		return date != null ? date.toDate() : null;
	}

	/**
	 * Devuelve un LocalDate a partir de un Date, pero evitando los problemas de NPE
	 */
	public static LocalDate toLocalDate(Date date) {
		return date != null ? LocalDate.fromDateFields(date) : null;
	}
}
