/*
 * Installs a right-end icon sized to the text height, taking the layout's drawable or the
 * platform's view icon, and starts with the password transformation. A touch on the icon and the
 * static togglePassword both flip the same transformation method, so the shown state is read from
 * that method alone.
 */
package com.garberia.temperature.user.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Password field with a show/hide icon at its right end: a tap on the icon shows the password as
 * plain text or hides it again. It starts hidden.
 */
public class ViewPwdEditText extends EditText {

    public ViewPwdEditText(Context context) {
        this(context, null);
    }

    public ViewPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ViewPwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Drawable[] drawables = getCompoundDrawables();
        Drawable icon = drawables[2];
        if (icon == null) {
            icon = getResources().getDrawable(android.R.drawable.ic_menu_view);
        }
        int size = (int) getTextSize();
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(drawables[0], drawables[1], icon, drawables[3]);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Shows a hidden password or hides a shown one, keeping the cursor at the end. Returns true
     * when the password is now shown.
     */
    public static boolean togglePassword(EditText edit) {
        // The field counts as hidden exactly when its current method is a
        // PasswordTransformationMethod; any other method, including none, counts as shown and is
        // switched to hidden.
        boolean show = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
        edit.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // The cursor is placed after the last character, for example at 8 for an eight-character
        // password.
        edit.setSelection(edit.length());
        return show;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            togglePassword(this);
        }
        return super.onTouchEvent(event);
    }
}
