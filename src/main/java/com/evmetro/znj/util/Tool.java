package com.evmetro.znj.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class Tool {

    /** 138****8000: the middle four digits masked. */
    public static String getPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A mainland mobile number: 1, then 3 to 9, then nine digits. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The integer part of a numeric string ("12.50" gives "12"); "" when empty or not a number. */
    public static String keepString2Int(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).toBigInteger().toString();
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
