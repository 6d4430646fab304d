/*
 * A TextView with no added behaviour; the constructor passes context and attributes straight
 * through.
 */
package com.evmetro.lib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AwesomeTextView extends TextView {

    public AwesomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
