/*
 * Holds fixed int IDs for dimension entries as compile-time constants. Java inlines such constants
 * into any class that reads them, so after a value changes those readers must be recompiled or
 * they keep the old number. Being constants, they can also serve as switch case labels. Every ID
 * has the high part 0x7f08, and the low 16 bits run from 0x0000 to 0x0075 with no gap. Declaration
 * order does not follow numeric order, so check the whole class before picking a new value.
 */
package com.lanviza.myCollege;

/**
 * 全局的dimen
 *
 */
public final class R$dimen {
	/**
	 * checkbox_text_size and full_name_margin_right take indices 0 and 1. Indices 2 to 7 belong to
	 * the short-named dimen entries declared near the end of the class.
	 */
	public static final int checkbox_text_size=0x7f080000;	
	public static final int full_name_margin_right=0x7f080001;
	
	/**
	 * From here through dimen_290dip the index rises by one per line, from 0x08 to 0x6e, which
	 * gives 103 entries. In decimal, 0x7f080008 is 2130706432 + 8×65536 + 8 = 2131230728.
	 */
	public static final int dimen_1dip=0x7f080008;
	public static final int dimen_1_33dip=0x7f080009;
	public static final int dimen_1_67dip=0x7f08000a;
	public static final int dimen_2dip=0x7f08000b;
	public static final int dimen_2_5dip=0x7f08000c;
	public static final int dimen_3dip=0x7f08000d;
	public static final int dimen_3_33dip=0x7f08000e;
	public static final int dimen_4dip=0x7f08000f;
	public static final int dimen_4_5dip=0x7f080010;
	public static final int dimen_4_67dip=0x7f080011;
	public static final int dimen_5dip=0x7f080012;
	public static final int dimen_6dip=0x7f080013;
	public static final int dimen_6_67dip=0x7f080014;
	public static final int dimen_7dip=0x7f080015;
	public static final int dimen_7_5dip=0x7f080016;
	public static final int dimen_8dip=0x7f080017;
	public static final int dimen_9dip=0x7f080018;
	public static final int dimen_10dip=0x7f080019;
	public static final int dimen_11_33dip=0x7f08001a;
	public static final int dimen_12dip=0x7f08001b;
	public static final int dimen_12_5dip=0x7f08001c;
	public static final int dimen_13_33dip=0x7f08001d;
	public static final int dimen_14_33dip=0x7f08001e;
	public static final int dimen_15dip=0x7f08001f;
	public static final int dimen_16dip=0x7f080020;
	public static final int dimen_17dip=0x7f080021;
	public static final int dimen_17_33dip=0x7f080022;
	public static final int dimen_18dip=0x7f080023;
	public static final int dimen_20dip=0x7f080024;
	public static final int dimen_22_5dip=0x7f080025;
	public static final int dimen_25dip=0x7f080026;
	public static final int dimen_26_67dip=0x7f080027;
	public static final int dimen_29_33dip=0x7f080028;
	public static final int dimen_30dip=0x7f080029;
	public static final int dimen_32dip=0x7f08002a;
	public static final int dimen_33_33dip=0x7f08002b;
	public static final int dimen_34_67dip=0x7f08002c;
	public static final int dimen_35dip=0x7f08002d;
	public static final int dimen_36dip=0x7f08002e;
	public static final int dimen_36_67dip=0x7f08002f;
	public static final int dimen_37_33dip=0x7f080030;
	public static final int dimen_39dip=0x7f080031;
	public static final int dimen_40dip=0x7f080032;
	public static final int dimen_41_33dip=0x7f080033;
	public static final int dimen_42dip=0x7f080034;
	public static final int dimen_43dip=0x7f080035;
	public static final int dimen_44dip=0x7f080036;
	/**
	 * Indices stay consecutive here: dimen_44dip is 0x36 and dimen_45dip is 0x37, even where the
	 * names skip values.
	 */
	public static final int dimen_45dip=0x7f080037;
	public static final int dimen_45_33dip=0x7f080038;
	public static final int dimen_46_67dip=0x7f080039;
	public static final int dimen_48_67dip=0x7f08003a;
	public static final int dimen_49dip=0x7f08003b;
	public static final int dimen_49_33dip=0x7f08003c;
	public static final int dimen_50dip=0x7f08003d;
	public static final int dimen_51_33dip=0x7f08003e;
	public static final int dimen_52dip=0x7f08003f;
	public static final int dimen_54_67dip=0x7f080040;
	public static final int dimen_55dip=0x7f080041;
	public static final int dimen_60dip=0x7f080042;
	public static final int dimen_61_33dip=0x7f080043;
	public static final int dimen_62_67dip=0x7f080044;
	public static final int dimen_64dip=0x7f080045;
	public static final int dimen_65dip=0x7f080046;
	public static final int dimen_66_67dip=0x7f080047;
	public static final int dimen_70dip=0x7f080048;
	public static final int dimen_72dip=0x7f080049;
	public static final int dimen_73_33dip=0x7f08004a;
	public static final int dimen_75dip=0x7f08004b;
	public static final int dimen_76_67dip=0x7f08004c;
	public static final int dimen_80dip=0x7f08004d;
	public static final int dimen_82dip=0x7f08004e;
	public static final int dimen_86_67dip=0x7f08004f;
	public static final int dimen_90dip=0x7f080050;
	public static final int dimen_93_33dip=0x7f080051;
	public static final int dimen_95dip=0x7f080052;
	/**
	 * dimen_100dip takes index 0x53, which is 83, counting up from 0x08 at dimen_1dip.
	 */
	public static final int dimen_100dip=0x7f080053;
	public static final int dimen_104dip=0x7f080054;
	public static final int dimen_106_67dip=0x7f080055;
	public static final int dimen_110dip=0x7f080056;
	public static final int dimen_120dip=0x7f080057;
	public static final int dimen_123_33dip=0x7f080058;
	public static final int dimen_126_67dip=0x7f080059;
	public static final int dimen_128dip=0x7f08005a;
	public static final int dimen_130dip=0x7f08005b;
	public static final int dimen_133_33dip=0x7f08005c;
	public static final int dimen_135dip=0x7f08005d;
	public static final int dimen_140dip=0x7f08005e;
	public static final int dimen_149_67dip=0x7f08005f;
	public static final int dimen_150dip=0x7f080060;
	public static final int dimen_153_33dip=0x7f080061;
	public static final int dimen_156dip=0x7f080062;
	public static final int dimen_165dip=0x7f080063;
	public static final int dimen_166_67dip=0x7f080064;
	public static final int dimen_173_33dip=0x7f080065;
	public static final int dimen_175dip=0x7f080066;
	public static final int dimen_177_5dip=0x7f080067;
	public static final int dimen_180dip=0x7f080068;
	public static final int dimen_197dip=0x7f080069;
	public static final int dimen_200dip=0x7f08006a;
	public static final int dimen_210dip=0x7f08006b;
	public static final int dimen_212_5dip=0x7f08006c;
	public static final int dimen_260dip=0x7f08006d;
	/**
	 * dimen_290dip closes the ascending block at 0x6e. The font entries continue at 0x6f.
	 */
	public static final int dimen_290dip=0x7f08006e;
	/**
	 * These six entries fill indices 2 to 7 but are declared out of order: dimen_0dip (6) comes
	 * before dimen_05dip (5).
	 */
	public static final int dimen_040dip=0x7f080002;
	public static final int dimen_035dip=0x7f080003;
	public static final int dimen_010dip=0x7f080004;
	public static final int dimen_0dip=0x7f080006;
	public static final int dimen_05dip=0x7f080005;
	public static final int dimen_0_67dip=0x7f080007;
	/**
	 * The font IDs run from 0x6f to 0x75. That makes 0x7f080076 the first value above everything
	 * used in this class.
	 */
	public static final int font_96px=0x7f08006f;
	public static final int font_46px=0x7f080070;
	public static final int font_40px=0x7f080071;
	public static final int font_35px=0x7f080072;
	public static final int font_32px=0x7f080073;
	/**
	 * In Java the uppercase 0X prefix means the same as 0x, so 0X7f080074 equals 0x7f080074.
	 */
	public static final int font_27px=0X7f080074;
	public static final int font_24px=0X7f080075;
	
	
}
