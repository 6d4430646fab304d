package com.evmetro.znj.main.model;

/**
 * The places that ask the ad service for an ad: its module and code.
 */
public enum AdEnum {
    INVITED("MINE", "INVITED");

    private final String module;
    private final String code;

    AdEnum(String module, String code) {
        this.module = module;
        this.code = code;
    }

    public String getModule() {
        return module;
    }

    public String getCode() {
        return code;
    }
}
