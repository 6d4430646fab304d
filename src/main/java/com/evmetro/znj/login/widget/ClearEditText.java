/*
 * Shows or hides the clear icon from onTextChanged and intercepts taps in onTouchEvent. A finger
 * lift inside the right padding area, which holds the icon, empties the field. Every other touch
 * goes to the normal EditText handling.
 */
package com.evmetro.znj.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evmetro.znj.R;
import com.evmetro.znj.util.Util;

/**
 * An EditText with a clear icon at its end while it has text; a tap on the icon empties it.
 */
public class ClearEditText extends EditText {

    private final Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = Util.getDrawable(R.drawable.ic_clear);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Recomputed on every change, so the icon appears with the first character and goes when
        // the text is empty. It also replaces any other compound drawables.
        setCompoundDrawablesWithIntrinsicBounds(null, null, text.length() > 0 ? mClearDrawable : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. The x test treats the whole right padding, icon included,
        // as the tap target.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true skips the normal EditText handling of this touch.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
