package com.valvaria.carbaby.util;

import java.util.regex.Pattern;

/**
 * The input rules of the forms: phone numbers, plate numbers and passwords.
 */
public class ValidateUtil
{
	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/** A plate: the province's character, the city's letter, then 5 or 6 letters and digits. */
	private static final Pattern PLATE = Pattern.compile("^[\\u4e00-\\u9fa5][A-Za-z][A-Za-z0-9]{5,6}$");
	/** A password: 6 to 16 letters and digits, with at least one of each. */
	private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

	public static boolean isEmpty(String s)
	{
		return s == null || s.trim().length() == 0;
	}

	public static boolean isMobile(String s)
	{
		return s != null && MOBILE.matcher(s.trim()).matches();
	}

	public static boolean isPhone(String s)
	{
		return isMobile(s);
	}

	public static boolean isPhoneNumber(String s)
	{
		return isMobile(s);
	}

	public static boolean isCarNumber(String s)
	{
		return s != null && PLATE.matcher(s.trim()).matches();
	}

	public static boolean isValidPlateNumber(String s)
	{
		return isCarNumber(s);
	}

	public static boolean isValidPassword(String s)
	{
		return s != null && PASSWORD.matcher(s).matches();
	}
}
