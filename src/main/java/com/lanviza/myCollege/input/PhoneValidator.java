/*
 * Checks for an 11-digit number that starts with 1 and has 3 to 9 as its second digit.
 */
package com.lanviza.myCollege.input;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public final class PhoneValidator {

	/** 11位，以1开头，第二位3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhoneNumber(String number) {
		// A null input returns false instead of throwing.
		return number != null && MOBILE.matcher(number).matches();
	}
}
