/*
 * Text view that takes its typeface from TypefaceManager, using layout attributes when present,
 * and adds helpers for bold, font type and strike-through. Every constructor ends in applyFont, so
 * each instance starts with a managed typeface.
 */
package com.eldevex.common_ui.view.widget;

import static com.eldevex.common_ui.view.other.TypefaceManager.FontType.BOLD;
import static com.eldevex.common_ui.view.other.TypefaceManager.FontType.REGULAR;
import static com.eldevex.common_ui.view.other.TypefaceManager.fontName;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.eldevex.common_ui.view.other.TypefaceManager;
import com.eldevex.common_ui.view.other.TypefaceManager.FontName;
import com.eldevex.common_ui.view.other.TypefaceManager.FontType;

import app.fonts.StyleableIds;

public class TextView extends AppCompatTextView {

    public TextView(Context context) {
        super(context);
        applyFont(context, null);
    }

    /**
     * Attributes are read as enum ordinals: an absent fontName (-1) becomes null and falls back to
     * the global family, and an absent fontType means REGULAR.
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
            arr.recycle();
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, fontType, fontName));
        }
    }

    /**
     * Inside a RelativeLayout the text reports its parent's pressed state instead of its own, so a
     * press on the whole row counts as pressed here.
     */
    @Override
    public boolean isPressed() {
        if (getParent() instanceof RelativeLayout) {
            return (((RelativeLayout) getParent()).isPressed());
        } else {
            return super.isPressed();
        }
    }

    /**
     * Both branches use the global family, so a fontName set in the layout is replaced.
     */
    public void setBold(boolean state) {
        if (state) {
            setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), BOLD));
        } else {
            setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), REGULAR));
        }
    }

    /**
     * Like setBold, this uses the global family.
     */
    public void setFontType(FontType fontType) {
        setTypeface(TypefaceManager.getInstance().getTypeface(getContext(), fontType));
    }

    /**
     * Sets or clears only the strike-through bit, leaving other paint flags as they were.
     */
    public void setStrikeThrough(boolean isStrikeThrough) {
        if (isStrikeThrough) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }


}
