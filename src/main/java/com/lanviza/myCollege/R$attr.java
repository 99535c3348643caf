/*
 * Holds one fixed int attribute ID, 2130771968, which equals 0x7f010000.
 */
package com.lanviza.myCollege;

public final class R$attr {
	public static final int board_width = 2130771968 ;
}
