/*
 * Checks that PhoneValidator accepts eleven-digit numbers beginning 13 or 19, and rejects a 12
 * prefix, a leading 2, ten digits, a letter and null.
 */
package com.lanviza.myCollege.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneValidatorTest {

	@Test
	public void acceptsElevenDigitMobileNumbersOnly() {
		assertTrue(PhoneValidator.isPhoneNumber("13812345678"));
		assertTrue(PhoneValidator.isPhoneNumber("19912345678"));
		assertFalse(PhoneValidator.isPhoneNumber("12812345678"));
		assertFalse(PhoneValidator.isPhoneNumber("23812345678"));
		assertFalse(PhoneValidator.isPhoneNumber("1381234567"));
		assertFalse(PhoneValidator.isPhoneNumber("1381234567a"));
		assertFalse(PhoneValidator.isPhoneNumber(null));
	}
}
