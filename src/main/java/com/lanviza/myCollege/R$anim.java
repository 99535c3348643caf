/*
 * Holds fixed int IDs for animation entries as compile-time constants, which Java copies into
 * every class that reads them.
 */
package com.lanviza.myCollege;

public final class R$anim {
	/**
	 * Values climb by one from 2130968576 (0x7f040000), so anim_alpha_out is base + 1 and
	 * progress_anim is base + 10.
	 */
	public static final int anim_alpha_in = 2130968576;
	public static final int anim_alpha_out = 2130968577;
	public static final int anim_down_in = 2130968578;
	public static final int anim_down_out = 2130968579;
	public static final int feature_alpha_out = 2130968580;
	public static final int feature_anim2scale_in = 2130968581;
	public static final int feature_anim2scale_out = 2130968582;
	public static final int feature_rotate_cricle = 2130968583;
	public static final int feature_scale_in = 2130968584;
	public static final int feature_scale_out = 2130968585 ;
	public static final int progress_anim = 2130968586 ;
}
