/*
 * Supplies the attribute-ID array to pass to obtainStyledAttributes, plus index 0 for reading
 * board_width back from the resulting TypedArray.
 */
package com.lanviza.myCollege;

public final class R$styleable {
    public static final int AudioPlayView_board_width = 0x00000000;
    public static final int[] AudioPlayView = {2130771968};
}
