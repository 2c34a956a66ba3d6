// Stand-in for the ShowHidePasswordEditText library (not served here): an edit text with an eye icon at its end that shows or hides the password when tapped.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The same system eye icon stays in both states in this stub, while the library swaps between
 * separate show and hide icons.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {
    private boolean passwordVisible;

    public ShowHidePasswordEditText(Context context) {
        this(context, null);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_view, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            boolean onIcon = rtl ? event.getX() <= getTotalPaddingLeft() : event.getX() >= getWidth() - getTotalPaddingRight();
            if (onIcon) {
                passwordVisible = !passwordVisible;
                setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
                setSelection(length());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
