/*
 * Formats today's date from the default Calendar and parses date strings into Date or Calendar
 * objects.
 */
package com.valvaria.carbaby.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/*
	 * @returns 当前年份月份的字符串，"yyyy-MM"
	 */
	public static String currentMonth() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		// Calendar.MONTH starts at 0, hence the +1 above; single-digit months get a leading zero,
		// so month 3 becomes 03.
		return year + "-" + (month < 10 ? ("0" + month) : month);
	}
	
	public static String currentDate() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		// Pads the day the same way, giving the yyyy-MM-dd form.
		return year + "-" + (month < 10 ? ("0" + month) : month) + "-"
				+ (day < 10 ? ("0" + day) : day);
	}
	
	public static Calendar parseCalendar(String dateString) throws ParseException {
		Calendar cal = Calendar.getInstance();
		// Same as parseCalendarWithPattern with the fixed pattern yyyy-MM-dd.
		Date date = parseDate(dateString, "yyyy-MM-dd");
		cal.setTime(date);
		return cal;
	}
	
	public static Date parseDate(String strDate, String format) throws ParseException {
		// Uses the default locale and SimpleDateFormat's lenient default, so out-of-range fields
		// roll over; unparseable text throws ParseException.
		SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
		return df.parse(strDate);
	}
	
	public static Calendar parseCalendarWithPattern(String dateString,String pattern) throws ParseException {
		Calendar cal = Calendar.getInstance();
		Date date = DateUtil.parseDate(dateString, pattern);
		cal.setTime(date);
		return cal;
	}
}
