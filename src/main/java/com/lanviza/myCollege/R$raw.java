/*
 * Holds one fixed int ID for a raw entry, 0x7f050000.
 */
package com.lanviza.myCollege;

public final class R$raw {
	/**
	 * raw
	 */
	public static final int college = 0x7f050000;
}
