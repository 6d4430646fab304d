/*
 * Holds constants for one city build; the Host prefixes differ between debug and release, and
 * DEVICE_TYPE and Register.APP_TYPE hold the same number as a string and as an int.
 */
package com.evmetro.znj.util;

/**
 * 城市专有信息
 */

public interface Config {
    String PACKAGENAME_SUFFIX = "zheb";

    //友盟推送别名
    String UMENG_ALIAS = "zaihaerbinPush";

    //设备类型
    String DEVICE_TYPE = "210";

    String CITY = "zheb";

    interface Host {
        String DEBUG_PREFIXES = "orientalhaerbint";

        String RELEASE_PREFIXES = "orientalhaerbin";
    }

    interface PayConfig {
        String WX_APP_ID = "YOUR_WX_APP_ID";
    }

    interface Register {
        int APP_TYPE = 210;
    }
}
