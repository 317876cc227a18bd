/*
 * Shows a clear icon by putting a drawable in the right compound slot and hides it by removing it,
 * driven by both focus and text changes. A release in the right padding zone while the icon is
 * shown empties the text.
 */
package com.garberia.temperature.user.myview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and holds
 * text; a tap on it empties the field. Callers set their own focus listeners, so the icon follows
 * focus through onFocusChanged.
 */
public class ClearEditText extends EditText {
    /**
     * Kept apart from the compound drawables because the right slot is set to null whenever the
     * icon is hidden.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A right drawable set in the layout serves as the icon; otherwise the platform's.
        Drawable icon = getCompoundDrawables()[2];
        if (icon == null) {
            icon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is sized to a square of the text size; for example, a 42 px text size gives a
        // 42 by 42 px icon.
        int size = (int) getTextSize();
        icon.setBounds(0, 0, size, size);
        this.clearIcon = icon;
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // onTextChanged can run from the EditText constructor before clearIcon is assigned, so a
        // null icon means there is nothing to do yet.
        if (this.clearIcon == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? this.clearIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch counts only while the icon is shown and the release falls in the right
        // padding. For example, width 400 with total right padding 60 means x of 340 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon again because the length
            // is now zero.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
