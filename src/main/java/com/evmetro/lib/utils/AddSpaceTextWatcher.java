/*
 * Reformats the whole field after each edit. It strips the spaces, puts them back at the group
 * boundaries of the chosen SpaceType, truncates to mMaxLength, writes the result back and restores
 * the cursor. Nothing happens until setSpaceType is called, and the constructor registers the
 * watcher itself.
 */
package com.evmetro.lib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the digits of an EditText in groups split by spaces (3-4-4 for a mobile phone number), at
 * most maxLength characters, with the cursor after the text typed.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        mobilePhoneNumberType(3, 4, 4);

        /**
         * Group lengths in order; a space goes before each group after the first.
         */
        private final int[] groups;

        SpaceType(int... groups) {
            this.groups = groups;
        }
    }

    private final EditText mEditText;
    private final int mMaxLength;
    private SpaceType mSpaceType;
    /**
     * True while this watcher rewrites the text, so the nested afterTextChanged call that
     * s.replace triggers returns at once.
     */
    private boolean mFormatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        mMaxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        mSpaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting || mSpaceType == null) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        // Counts the non-space characters left of the cursor, so the cursor can be put back after
        // the same character once spaces move.
        int digitsBeforeCursor = s.subSequence(0, Math.max(mEditText.getSelectionEnd(), 0)).toString().replace(" ", "").length();
        StringBuilder formatted = new StringBuilder();
        int cursor = 0;
        int group = 0;
        int groupEnd = mSpaceType.groups[0];
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go only between groups. For 3-4-4 a space goes in when i is 3 and when i is
            // 7, so 13800138000 becomes 138 0013 8000 (13 characters). Characters past the last
            // group get no space.
            if (i == groupEnd && group + 1 < mSpaceType.groups.length) {
                formatted.append(' ');
                groupEnd += mSpaceType.groups[++group];
            }
            formatted.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                cursor = formatted.length();
            }
        }
        if (formatted.length() > mMaxLength) {
            formatted.setLength(mMaxLength);
        }
        // Returning on equal text stops an endless rewrite and keeps the cursor where it is.
        if (formatted.toString().equals(s.toString())) {
            return;
        }
        mFormatting = true;
        s.replace(0, s.length(), formatted);
        mFormatting = false;
        // Clamped because truncation can cut the text below the computed cursor.
        mEditText.setSelection(Math.min(cursor, s.length()));
    }
}
