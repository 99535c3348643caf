/*
 * Text view that centres its left compound drawable and its text together: it measures their
 * combined width and shifts the canvas before the normal drawing.
 */
package com.lanviza.myCollege.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {  
	  	
    public DrawableCenterTextView(Context context) {  
        super(context);  
    }  
  
    public DrawableCenterTextView(Context context, AttributeSet attrs) {  
        super(context, attrs);    
    }  
  
    public DrawableCenterTextView(Context context, AttributeSet attrs,  
            int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    @Override  
    protected void onDraw(Canvas canvas) {  
        Drawable[] drawables = getCompoundDrawables();  
        if (drawables != null) {  
            Drawable drawableLeft = drawables[0];  
            if (drawableLeft != null) {  
                float textWidth = getPaint().measureText(getText().toString()) ;  
                int drawablePadding = getCompoundDrawablePadding();  
                int drawableWidth = 0;  
                drawableWidth = drawableLeft.getIntrinsicWidth();  
                float bodyWidth = textWidth + drawableWidth + drawablePadding;  
                // Shift by half the leftover width; e.g. a 300 px view with 100 px text, a 40 px
                // icon and 10 px padding gives a 150 px body and a 75 px shift. A view without a
                // left drawable draws unshifted.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);  
            }  
        }  
        super.onDraw(canvas); 
    }  
    

}
