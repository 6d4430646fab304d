/*
 * Static helpers that read strings and drawables through the application context, plus one that
 * hides the soft keyboard.
 */
package com.evmetro.znj.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import com.evmetro.znj.ZNJApplication;

public class Util {

    public static String getString(int resId, Object... formatArgs) {
        return ZNJApplication.getContext().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return ZNJApplication.getContext().getResources().getDrawable(resId);
    }

    public static void hideSoftInputFromWindow(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity; its decor view's window token picks the window whose
        // keyboard is hidden.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }
}
