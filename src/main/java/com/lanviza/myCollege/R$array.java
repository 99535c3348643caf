/*
 * Holds fixed int IDs for array entries as compile-time constants; a changed value reaches a
 * reading class only after that class is recompiled.
 */
package com.lanviza.myCollege;

public final class R$array {
	public static final int hour = 2131099648;
	public static final int municipalities = 2131099650;
	public static final int face_emoji = 2131099651; 
	//体验设置
	public static final int pref_gallery_size_choices = 2131099652; 
	/**
	 * Each values ID sits one above its paired choices ID, e.g. 2131099652 and 2131099653 for the
	 * gallery size pair.
	 */
	public static final int pref_gallery_size_values = 2131099653; 
	public static final int pref_gallery_sort_choices = 2131099654; 
	public static final int pref_gallery_sort_values = 2131099655; 
	public static final int pref_gallery_slideshow_interval_choices = 2131099656; 
	public static final int pref_gallery_slideshow_interval_values = 2131099657; 
	public static final int pref_gallery_slideshow_transition_choices = 2131099658; 
	public static final int pref_gallery_slideshow_transition_values = 2131099659; 
	/**
	 * Listed last but second-lowest in value: hour is 2131099648, this is 2131099649, and
	 * municipalities is 2131099650.
	 */
	public static final int edu_backgroud = 2131099649;

}
