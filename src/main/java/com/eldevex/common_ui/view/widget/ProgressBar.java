/*
 * Builds a loading overlay as a LinearLayout holding an indeterminate spinner and an optional
 * message line, both configured once from styled attributes when the view is inflated. The message
 * goes through updateMessage, which hides the text line whenever the message is empty, and callers
 * then toggle the whole overlay with show and hide or either setVisibility form.
 */
package com.eldevex.common_ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.eldevex.common.utils.StringHelper;

import compat.ColorCompat;
import resources.ColorIds;
import app.fonts.DimenIds;
import app.fonts.StyleableIds;

public class ProgressBar extends LinearLayout {

    private android.widget.ProgressBar progressBar;
    private TextView messageView;
    private String message;


    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    /**
     * Keeps the field in step with what was passed; an empty message only hides the text line and
     * leaves the previous text in it, so getMessage can still return that older text.
     */
    private void updateMessage(String message) {
        this.message = message;
        if (StringHelper.isEmpty(message)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        }
    }




    private void initView(AttributeSet attrs, int defStyleAttr) {
        setFocusable(false);
        setFocusableInTouchMode(false);
        TypedArray arr = getContext().obtainStyledAttributes(attrs, StyleableIds.ProgressBar, defStyleAttr, 0);
        int loadingColor = arr.getColor(StyleableIds.ProgressBar_loadingColor, Color.WHITE);
        int messageColor = arr.getColor(StyleableIds.ProgressBar_messageColor, Color.WHITE);
        message = arr.getString(StyleableIds.ProgressBar_message);
        boolean shadowBackground = arr.getBoolean(StyleableIds.ProgressBar_shadowBackground, true);
        boolean matchParentHeight = arr.getBoolean(StyleableIds.ProgressBar_matchParentHeight, false);
        float messageSize = arr.getDimension(StyleableIds.ProgressBar_messageSize, getResources().getDimension(DimenIds.text_size_14sp));
        // -1 marks an absent size; it decides the layout branch below.
        float progressSize = arr.getDimension(StyleableIds.ProgressBar_progressSize, -1);
        boolean horizontalOrientation = arr.getBoolean(StyleableIds.ProgressBar_horizontalOrientation, false);
        arr.recycle();
        progressBar = new android.widget.ProgressBar(getContext());
        LinearLayout.LayoutParams progressParams = null;

        // An explicit size wins, then matchParentHeight, then the default progress_bar_size
        // square; minimum height is zeroed in the middle case so the spinner can shrink to the
        // parent's height.
        if (progressSize != -1) {
            progressParams = new LayoutParams((int) progressSize, (int) progressSize);
        } else if (matchParentHeight) {
            progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            progressBar.setMinimumHeight(0);
        } else {
            progressParams = new LayoutParams(getResources().getDimensionPixelSize(DimenIds.progress_bar_size), getResources().getDimensionPixelSize(DimenIds.progress_bar_size));

        }
        progressBar.setLayoutParams(progressParams);
        setProgressColor(loadingColor);
        progressBar.setIndeterminate(true);

        // Built from the same attributes, so its own font lookup sees this view's fontName and
        // fontType; the size, color and background set next replace what those attributes gave it.
        messageView = new TextView(getContext(), attrs, defStyleAttr);
        LinearLayout.LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(messageParams);
        messageView.setGravity(Gravity.CENTER);
        // Pixel unit because getDimension has already converted the value to pixels.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize);
        messageView.setTextColor(messageColor);
        messageView.setBackground(null);

        if (shadowBackground) {
            setBackgroundColor(ColorCompat.getColor(getContext(), ColorIds.progress_bar_shadow));
        }

        setGravity(Gravity.CENTER);
        if (horizontalOrientation) {
            setOrientation(HORIZONTAL);
            // In a row the left padding spaces the message away from the spinner.
            int messageSpacing = getResources().getDimensionPixelSize(DimenIds.space_10dp);
            messageView.setPadding(messageSpacing, 0, 0, 0);
        } else {
            setOrientation(VERTICAL);
        }
        addView(progressBar);
        addView(messageView);


        // Clickable, so taps on the overlay are consumed rather than passed to views behind it.
        setClickable(true);

        updateMessage(message);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show(String message) {
        updateMessage(message);
        setVisibility(VISIBLE);
    }

    public String getMessage() {
        return messageView.getText().toString();
    }

    public void setMessage(String message) {
        updateMessage(message);
    }

    public void setMessageColor(int messageColor) {
        messageView.setTextColor(messageColor);
    }

    public void setProgressColor(int loadingColor) {
        progressBar.getIndeterminateDrawable().setColorFilter(loadingColor, android.graphics.PorterDuff.Mode.SRC_IN);
    }


    /**
     * false maps to GONE, not INVISIBLE, so the hidden overlay takes no space in its parent.
     */
    public void setVisibility(boolean isVisible) {
        if (isVisible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
