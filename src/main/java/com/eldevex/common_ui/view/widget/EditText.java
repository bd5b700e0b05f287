/*
 * Edit text field that picks its typeface through TypefaceManager from the fontName and fontType
 * layout attributes when it is constructed.
 */
package com.eldevex.common_ui.view.widget;

import static com.eldevex.common_ui.view.other.TypefaceManager.FontType.REGULAR;
import static com.eldevex.common_ui.view.other.TypefaceManager.fontName;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.eldevex.common_ui.view.other.TypefaceManager;
import com.eldevex.common_ui.view.other.TypefaceManager.FontName;
import com.eldevex.common_ui.view.other.TypefaceManager.FontType;

import app.fonts.StyleableIds;

public class EditText extends AppCompatEditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    /**
     * Integer attributes are read as enum ordinals: an absent fontName (-1) becomes null so the
     * global family is used, and an absent fontType means REGULAR; for example fontType 6 alone
     * gives MEDIUM in the global family. Without attributes the view gets REGULAR in the global
     * family.
     */
    private void applyFont(Context context, AttributeSet attrs) {
        if (attrs == null) {
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, REGULAR, fontName));
        } else {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.TextView);
            var name = arr.getInt(StyleableIds.TextView_fontName, -1);
            var type = arr.getInt(StyleableIds.TextView_fontType, REGULAR.ordinal());
            FontName fontName = name != -1 ? FontName.values()[name] : null;
            FontType fontType = FontType.values()[type];
            // Recycled before the lookup because only the two integers are needed from it.
            arr.recycle();
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, fontType, fontName));
        }
    }

    public interface OnKeyboardHideListener {
    }

    public void setOnKeyboardHideListener(OnKeyboardHideListener listener) {

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }


}
