/*
 * Re-exposes five R.styleable groups, for the text view, lines layout, progress bar, switch and
 * info display widgets. Each int[] is the attribute set that a widget passes to
 * obtainStyledAttributes. Each int beside it is an index into the TypedArray that call returns, so
 * an index must be used with the array of its own group.
 */
package app.fonts;

import com.eldevex.phonecentral.R;

/**
 * The app's styleables as the widgets read them (aliases of R.styleable).
 */
public final class StyleableIds {
    /**
     * For example, TextView_fontName is read from the TypedArray obtained with TextView, never
     * from one obtained with another group's array, because an index is a position within one
     * array only.
     */
    public static final int[] TextView = R.styleable.TextView;
    public static final int TextView_fontName = R.styleable.TextView_fontName;
    public static final int TextView_fontType = R.styleable.TextView_fontType;

    public static final int[] LinesLayout = R.styleable.LinesLayout;
    public static final int LinesLayout_spanSize = R.styleable.LinesLayout_spanSize;
    public static final int LinesLayout_sameHeightInAllItem = R.styleable.LinesLayout_sameHeightInAllItem;
    public static final int LinesLayout_maxLines = R.styleable.LinesLayout_maxLines;
    public static final int LinesLayout_moreButtonLayout = R.styleable.LinesLayout_moreButtonLayout;
    public static final int LinesLayout_itemsGravity = R.styleable.LinesLayout_itemsGravity;

    /**
     * Eight progress bar attributes. An index whose attribute the layout does not set gives back
     * the default value passed to the TypedArray getter.
     */
    public static final int[] ProgressBar = R.styleable.ProgressBar;
    public static final int ProgressBar_loadingColor = R.styleable.ProgressBar_loadingColor;
    public static final int ProgressBar_messageColor = R.styleable.ProgressBar_messageColor;
    public static final int ProgressBar_message = R.styleable.ProgressBar_message;
    public static final int ProgressBar_shadowBackground = R.styleable.ProgressBar_shadowBackground;
    public static final int ProgressBar_matchParentHeight = R.styleable.ProgressBar_matchParentHeight;
    public static final int ProgressBar_messageSize = R.styleable.ProgressBar_messageSize;
    public static final int ProgressBar_progressSize = R.styleable.ProgressBar_progressSize;
    public static final int ProgressBar_horizontalOrientation = R.styleable.ProgressBar_horizontalOrientation;

    public static final int[] Switch = R.styleable.Switch;
    public static final int Switch_colorDark = R.styleable.Switch_colorDark;
    public static final int Switch_colorLight = R.styleable.Switch_colorLight;

    /**
     * The int[] fields hold the same array objects as R.styleable, because only the reference is
     * assigned.
     */
    public static final int[] InfoDisplayView = R.styleable.InfoDisplayView;
    public static final int InfoDisplayView_errorBackground = R.styleable.InfoDisplayView_errorBackground;
    public static final int InfoDisplayView_infoBackground = R.styleable.InfoDisplayView_infoBackground;
    public static final int InfoDisplayView_printerBackground = R.styleable.InfoDisplayView_printerBackground;
    public static final int InfoDisplayView_alertBackground = R.styleable.InfoDisplayView_alertBackground;
    public static final int InfoDisplayView_infoTextColor = R.styleable.InfoDisplayView_infoTextColor;
    public static final int InfoDisplayView_addFromTop = R.styleable.InfoDisplayView_addFromTop;
}
