/*
 * Short toasts shown through the application context, so callers need no Activity.
 */
package com.evmetro.znj.util;

import android.widget.Toast;

import com.evmetro.znj.ZNJApplication;

public class ToastUtil {

    public static void showShortToast(int resId) {
        // Resolves the string first, then shares the text overload.
        showShortToast(ZNJApplication.getContext().getString(resId));
    }

    public static void showShortToast(CharSequence text) {
        Toast.makeText(ZNJApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
