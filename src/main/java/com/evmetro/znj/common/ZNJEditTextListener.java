/*
 * Attaches one shared TextWatcher to every given field. After any edit it rechecks all the fields
 * and calls the watcher's two methods in order: onTextChanged with the completeness flag first,
 * then onEditTextInput. Both receive the same fixed-size list view of the constructor's array.
 */
package com.evmetro.znj.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

/**
 * Tells the watcher after each change of any of the fields, and whether every field has text.
 */
public class ZNJEditTextListener {

    public interface ZNJWatcher {
        void onTextChanged(List<EditText> editTextList, boolean isAllInputComplete);

        void onEditTextInput(List<EditText> editTextList);
    }

    public ZNJEditTextListener(final ZNJWatcher watcher, EditText... editTexts) {
        final List<EditText> editTextList = Arrays.asList(editTexts);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isAllInputComplete = true;
                for (EditText editText : editTextList) {
                    // &= keeps checking every field; one empty field makes the flag false, so
                    // lengths 11 and 0 give false.
                    isAllInputComplete &= editText.length() > 0;
                }
                watcher.onTextChanged(editTextList, isAllInputComplete);
                // Called after onTextChanged on every edit, with the same list.
                watcher.onEditTextInput(editTextList);
            }
        };
        // With no fields given, no watcher is attached and the callbacks never fire.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(textWatcher);
        }
    }
}
