// Stand-in for com.rilixtech:materialfancybutton: a plain button (android:text, enabled, visibility, clicks).
package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class MaterialFancyButton extends AppCompatButton {
    public MaterialFancyButton(Context context) {
        super(context);
    }

    /**
     * Library styling attributes are ignored; only AppCompatButton's own attributes apply.
     */
    public MaterialFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialFancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
