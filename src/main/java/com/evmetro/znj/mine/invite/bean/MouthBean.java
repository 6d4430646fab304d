package com.evmetro.znj.mine.invite.bean;

/**
 * One month of the invite list: its tab title and the parameter that asks for its figures.
 */
public class MouthBean {

    private String mouthName;
    private String mouthParam;

    public String getMouthName() {
        return mouthName;
    }

    public String getMouthParam() {
        return mouthParam;
    }
}
