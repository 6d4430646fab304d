/*
 * Forwards to View.setBackground; a null view throws NullPointerException.
 */
package com.evmetro.lib.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
