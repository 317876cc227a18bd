/*
 * Feeds a fixed list of domain suffixes to the dropdown and bases both filtering and replacement
 * on the first "@". Filtering sees only the part from "@" on, and a chosen suffix replaces that
 * part while the name before it is kept.
 */
package com.garberia.temperature.user.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/**
 * E-mail field that suggests mail domains: once a name is typed, the list offers the domains that
 * match what follows the "@", and a pick completes the address.
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String[] DOMAINS = { "@gmail.com", "@yahoo.com", "@hotmail.com",
            "@outlook.com", "@icloud.com", "@163.com", "@126.com", "@qq.com", "@sina.com" };

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line,
                DOMAINS));
        // A threshold of 1 lets suggestions appear after the first typed character.
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String typed = text.toString();
        int at = typed.indexOf('@');
        if (at > 0) {
            // For "ann@q" the filter text is "@q", so only suffixes starting that way remain.
            super.performFiltering(typed.substring(at), keyCode);
        } else if (at < 0) {
            // With no "@" typed yet, the filter text "@" matches every suffix, since all of them
            // begin with it.
            super.performFiltering("@", keyCode);
        } else {
            // Text that starts with "@" has no name to complete, so the dropdown is closed.
            dismissDropDown();
        }
    }

    @Override
    protected void replaceText(CharSequence domain) {
        String typed = getText().toString();
        int at = typed.indexOf('@');
        // For "ann@q" and a chosen suffix, the result is "ann" plus that suffix; without an "@",
        // the whole text is kept as the name.
        super.replaceText((at < 0 ? typed : typed.substring(0, at)) + domain);
    }
}
