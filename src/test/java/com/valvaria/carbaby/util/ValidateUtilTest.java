/*
 * Pins down the plate-number and password rules in ValidateUtil with accepted and rejected
 * examples.
 */
package com.valvaria.carbaby.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {

	/**
	 * A plate is a Chinese province character, a letter, then five or six more characters. A
	 * missing province, a digit in second place or only four trailing characters all fail.
	 */
	@Test
	public void plateNeedsProvinceLetterAndFiveOrSixMore() {
		assertTrue(ValidateUtil.isCarNumber("京A12345"));
		assertTrue(ValidateUtil.isValidPlateNumber("粤BD12345"));
		assertFalse(ValidateUtil.isCarNumber("A12345"));
		assertFalse(ValidateUtil.isCarNumber("京12345A"));
		assertFalse(ValidateUtil.isCarNumber("京A1234"));
	}

	/**
	 * A password needs a length of 6 to 16 and both a letter and a digit. An underscore fails.
	 */
	@Test
	public void passwordIsSixToSixteenLettersAndDigits() {
		assertTrue(ValidateUtil.isValidPassword("abc123"));
		assertTrue(ValidateUtil.isValidPassword("abcdefgh12345678"));
		assertFalse(ValidateUtil.isValidPassword("abc12"));
		assertFalse(ValidateUtil.isValidPassword("abcdefgh123456789"));
		assertFalse(ValidateUtil.isValidPassword("abcdefg"));
		assertFalse(ValidateUtil.isValidPassword("1234567"));
		assertFalse(ValidateUtil.isValidPassword("abc_123"));
	}
}
