/*
 * A single shared instance over the private preferences file "znj". Each call fetches that file
 * through ZNJApplication's context, so the application must have been created first.
 */
package com.evmetro.znj.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmetro.znj.ZNJApplication;

/**
 * The app's saved settings; the phone of the last sign-in pre-fills the login form.
 */
public class SharedPreferenceManager {

    private static final String KEY_PHONE = "phone";
    private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();

    public static SharedPreferenceManager instance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ZNJApplication.getContext().getSharedPreferences("znj", Context.MODE_PRIVATE);
    }

    public String getPhone() {
        // Returns null when no sign-in has saved a phone yet.
        return preferences().getString(KEY_PHONE, null);
    }

    public void setPhone(String phone) {
        // apply writes to disk in the background without blocking the caller.
        preferences().edit().putString(KEY_PHONE, phone).apply();
    }
}
