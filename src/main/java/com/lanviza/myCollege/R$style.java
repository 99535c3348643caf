/*
 * Maps names to int IDs of style resources, usable wherever Android takes a style resource ID,
 * such as Activity.setTheme or a Dialog constructor. The class has no methods or changing state.
 * Its fields are compile-time constants, so the numbers are copied into every class that reads
 * them, and a changed value needs those classes rebuilt.
 */
package com.lanviza.myCollege;

public final class R$style {
    public static final int bottom_view_anim_style = 2131361816;
    public static final int forced_offline_dialog_style = 2131361823;
    public static final int margin_all = 2131361811;
    public static final int padding_vertical = 2131361807;
    public static final int margin_vertical = 2131361810;
    public static final int popup_mask_anim_style = 2131361817;
    public static final int info_item_layout_style = 2131361814;
    public static final int theme_contentOverlay = 2131361819;
    public static final int theme_startPage = 2131361818;
    public static final int padding_all = 2131361808;
    public static final int catalog_style_blue = 2131361798;
    public static final int catalog_style_gray = 2131361797;
    public static final int info_item_edit_style = 2131361815;
    public static final int info_item_left_style = 2131361812;
    public static final int info_item_right_style = 2131361813;
    /**
     * italk_content_27 is 2131361854, which is not next to text_white_27 (2131361852). It stands
     * apart from the text_ groups despite the shared size suffix.
     */
    public static final int italk_content_27 = 2131361854;
    public static final int margin_horizontal = 2131361809;
    public static final int margin_horizontal_30px = 2131361803;
    public static final int margin_vertical_30px = 2131361804;
    public static final int padding_all_30px = 2131361805;
    public static final int padding_horizontal = 2131361806;
    public static final int padding_horizontal_30px = 2131361801;
    public static final int padding_horizontal_60px = 2131361799;
    public static final int padding_vertical_30px = 2131361802;
    public static final int padding_vertical_60px = 2131361800;
    public static final int tabhost_btn_style = 2131361820;
    public static final int tabpage_btn_style = 2131361821;
    /**
     * Within each text_ group the ID rises as the size suffix falls. For example,
     * text_gray_dark_40 is 2131361839 and text_gray_dark_24 is 2131361843. Neither the suffix nor
     * the ID can be computed from the other, so pick styles by name.
     */
    public static final int text_gray_dark_24 = 2131361843;
    public static final int text_gray_dark_27 = 2131361842;
    public static final int text_gray_dark_32 = 2131361841;
    public static final int text_gray_dark_35 = 2131361840;
    public static final int text_gray_dark_40 = 2131361839;
    public static final int text_gray_light_24 = 2131361848;
    public static final int text_gray_light_27 = 2131361847;
    public static final int text_gray_light_32 = 2131361846;
    public static final int text_gray_light_35 = 2131361845;
    public static final int text_gray_light_40 = 2131361844;
    public static final int text_main_24 = 2131361828;
    public static final int text_main_27 = 2131361827;
    public static final int text_main_32 = 2131361826;
    public static final int text_main_35 = 2131361825;
    public static final int text_main_40 = 2131361824;
    public static final int text_white_24 = 2131361853;
    public static final int text_white_27 = 2131361852;
    public static final int text_white_32 = 2131361851;
    public static final int text_white_35 = 2131361850;
    public static final int text_white_40 = 2131361849;
    public static final int text_yahei_24 = 2131361833;
    public static final int text_yahei_27 = 2131361832;
    public static final int text_yahei_32 = 2131361831;
    public static final int text_yahei_35 = 2131361830;
    public static final int text_yahei_40 = 2131361829;
    public static final int text_yahui_24 = 2131361838;
    public static final int text_yahui_27 = 2131361837;
    public static final int text_yahui_32 = 2131361836;
    public static final int text_yahui_35 = 2131361835;
    public static final int text_yahui_40 = 2131361834;
    public static final int tv_bot_num = 2131361794;
    public static final int tv_release_rbtn = 2131361796;
    public static final int tv_release_title = 2131361795;
    /**
     * tv_table_item_key (2131361792) and tv_table_item_value (2131361793) are adjacent IDs, though
     * they are declared near the end of the class.
     */
    public static final int tv_table_item_key = 2131361792;
    public static final int tv_table_item_value = 2131361793;
    public static final int vertical_progressBar_style = 2131361822;
}
