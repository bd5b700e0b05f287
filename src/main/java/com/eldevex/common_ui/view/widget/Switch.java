/*
 * Switch that reads extra styled attributes under a default style attribute, applying thumb and
 * track drawables, text appearance, a typeface, and an optional pair of thumb tint colors for the
 * checked and unchecked states. Tinting is refreshed whenever setChecked runs and, through a
 * wrapped listener, on user-driven toggles; the caller's listener is wrapped so it fires only
 * while the switch is pressed. The view turns off its own state saving, so its checked state is
 * not restored from saved view state.
 */
package com.eldevex.common_ui.view.widget;

import static com.eldevex.common_ui.view.other.TypefaceManager.FontType.REGULAR;
import static com.eldevex.common_ui.view.other.TypefaceManager.fontName;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.eldevex.common_ui.view.other.TypefaceManager;
import com.eldevex.common_ui.view.other.TypefaceManager.FontName;
import com.eldevex.common_ui.view.other.TypefaceManager.FontType;

import androidx.appcompat.R;

import app.fonts.AttrIds;
import app.fonts.DimenIds;
import app.fonts.StyleableIds;

public class Switch extends SwitchCompat {

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
    /**
     * Both colors must be present for any tint to apply; either one null leaves the thumb drawable
     * untouched.
     */
    private Integer colorDark;
    private Integer colorLight;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        int defStyleAttrLocal = AttrIds.eldevexSwitchStyle;
        applyAttributes(attrs, defStyleAttrLocal);
        applyFont(context, attrs, defStyleAttrLocal);


    }


    /**
     * Multiplies the thumb by colorDark when checked and by colorLight otherwise; for example with
     * a white thumb the result is exactly the chosen color.
     */
    private void updateThumbColor() {
        if (colorDark == null || colorLight == null) return;
        int colorId = isChecked() ? colorDark : colorLight;
        getThumbDrawable().setColorFilter(colorId, PorterDuff.Mode.MULTIPLY);
    }


    private void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray switchAttrs = getContext().obtainStyledAttributes(attrs, StyleableIds.Switch, defStyleAttr, 0);
        // An absent color stays null. A null color turns thumb tinting off entirely.
        colorDark = switchAttrs.hasValue(StyleableIds.Switch_colorDark) ? switchAttrs.getColor(StyleableIds.Switch_colorDark, 0) : null;
        colorLight = switchAttrs.hasValue(StyleableIds.Switch_colorLight) ? switchAttrs.getColor(StyleableIds.Switch_colorLight, 0) : null;
        switchAttrs.recycle();


        // Reading thumb and track again under the custom default style lets a style set in
        // eldevexSwitchStyle supply them; absent drawables keep what the base class already set.
        TypedArray switchCompatAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchCompat, defStyleAttr, 0);
        Drawable thumbDrawable = switchCompatAttrs.getDrawable(R.styleable.SwitchCompat_android_thumb);
        if (thumbDrawable != null) {
            setThumbDrawable(thumbDrawable);
        }

        Drawable trackDrawable = switchCompatAttrs.getDrawable(R.styleable.SwitchCompat_track);
        if (trackDrawable != null) {
            setTrackDrawable(trackDrawable);
        }
        switchCompatAttrs.recycle();

        TypedArray textAppearanceAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.TextAppearance, defStyleAttr, 0);
        setTextColor(textAppearanceAttrs.getColor(R.styleable.TextAppearance_android_textColor, Color.DKGRAY));
        setHintTextColor(textAppearanceAttrs.getColor(R.styleable.TextAppearance_android_textColorHint, Color.LTGRAY));
        // Pixel unit because getDimension returns pixels; the default is the text_size_16sp
        // dimension.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textAppearanceAttrs.getDimension(R.styleable.TextAppearance_android_textSize, getResources().getDimension(DimenIds.text_size_16sp)));
        textAppearanceAttrs.recycle();

        updateThumbColor();
        setSaveEnabled(false);
    }

    private void applyFont(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, REGULAR, fontName));
        } else {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.TextView, defStyleAttr, 0);
            var name = arr.getInt(StyleableIds.TextView_fontName, -1);
            var type = arr.getInt(StyleableIds.TextView_fontType, REGULAR.ordinal());
            FontName fontName = name != -1 ? FontName.values()[name] : null;
            FontType fontType = FontType.values()[type];
            arr.recycle();
            setTypeface(TypefaceManager.getInstance().getTypefaceByName(context, fontType, fontName));
        }
    }


    /**
     * The isPressed check lets only touch toggles through, so programmatic setChecked calls
     * neither reach the listener here nor repeat the tint update that setChecked already does.
     */
    private void onThumbCheckedChanged(OnCheckedChangeListener l, CompoundButton buttonView, boolean isChecked) {
        if (!isPressed()) return;
        updateThumbColor();
        if (null != l) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }


    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked == isChecked()) {
            if (getThumbDrawable() == null) {
                // Without a thumb drawable the update is posted to run later on the view's thread,
                // by which time a drawable may be set.
                post(this::updateThumbColor);
            } else {
                updateThumbColor();
            }
        }
    }

    /**
     * A wrapper is always installed, even for a null listener, so pressed toggles still update the
     * tint.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.checkedChangeListener = l;
        super.setOnCheckedChangeListener((buttonView, isChecked) -> onThumbCheckedChanged(l, buttonView, isChecked));

    }
}
