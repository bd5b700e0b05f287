/*
 * Button that sets its typeface from TypefaceManager at construction, keeps its padding when its
 * background changes, and lets callers switch the font weight later.
 */
package com.eldevex.common_ui.view.widget;

import static com.eldevex.common_ui.view.other.TypefaceManager.FontType.REGULAR;
import static com.eldevex.common_ui.view.other.TypefaceManager.fontName;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.eldevex.common_ui.view.other.TypefaceManager;
import com.eldevex.common_ui.view.other.TypefaceManager.FontName;
import com.eldevex.common_ui.view.other.TypefaceManager.FontType;

import app.fonts.StyleableIds;

public class Button extends AppCompatButton {
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs, 0);
    }

    /**
     * With no attributes it uses REGULAR in the global family; otherwise the fontName and fontType
     * integers from the layout are taken as enum ordinals, so fontName 4 with fontType 1 gives
     * MONTSERRAT in BOLD, and an absent fontName (read as -1) becomes null, leaving the family to
     * the global default.
     */
    void applyFont(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, REGULAR, fontName));
        } else {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.TextView);
            var name = arr.getInt(StyleableIds.TextView_fontName, -1);
            var type = arr.getInt(StyleableIds.TextView_fontType, REGULAR.ordinal());
            FontName fontName = name != -1 ? FontName.values()[name] : null;
            FontType fontType = FontType.values()[type];
            arr.recycle();
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, fontType, fontName));
        }
    }




    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Padding is saved before and restored after, because setting a background can replace the
     * view's padding with the padding of the new drawable; setBackgroundResource below does the
     * same.
     */
    @Override
    public void setBackground(Drawable background) {
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        super.setBackground(background);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void setBackgroundResource(int resid) {
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        super.setBackgroundResource(resid);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Uses the global family, so a fontName given in the layout is dropped once this is called.
     */
    public void setFontType(FontType fontType) {
        setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), fontType));
    }

}
