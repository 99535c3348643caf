package com.lanviza.myCollege;

/**
 * 全局的color
 *
 */
public final class R$color {
	/**
	 * All colors share type 0x07, and the low 16 bits are the entry index, so main is entry 0 and
	 * content is entry 10.
	 */
	public static final int main=0x7f070000; //中等深蓝主题色
	public static final int yahei=0x7f070001; //亚黑
	public static final int yahui=0x7f070002; //亚灰
	public static final int gray_dark=0x7f070003; //灰暗
	public static final int gray_light=0x7f070004; //浅灰
	public static final int white=0x7f070005; //白
	public static final int trans=0x7f070006; //透明
	public static final int prasse=0x7f070007; //赞
	public static final int at_nickname=0x7f070008; //@人名的颜色
	public static final int forward_lay_bg=0x7f070009; //转发的背景
	public static final int content=0x7f07000a; //转发的内容
}
