/*
 * Named integer constants, one per font, with 47 distinct values that rise by one in alphabetical
 * order of name. Because they are static final ints with literal initializers, Java inlines them
 * into each class that uses them. A changed value only reaches those classes once they are
 * recompiled.
 */
package app.fonts;

/**
 * Holds only constants and is declared final, so it cannot be subclassed.
 */
public final class FontResources {
    /**
     * This is the lowest value, and every following name adds one.
     */
    public static final int arimo_bold = 2131230720;
    public static final int arimo_bold_italic = 2131230721;
    public static final int arimo_italic = 2131230722;
    public static final int arimo_regular = 2131230723;
    /**
     * Between arimo_regular (2131230723) and dm_sans_bold (2131230725), this takes the single
     * value in between.
     */
    public static final int digital = 2131230724;
    public static final int dm_sans_bold = 2131230725;
    public static final int dm_sans_bold_italic = 2131230726;
    public static final int dm_sans_italic = 2131230727;
    public static final int dm_sans_medium = 2131230728;
    public static final int dm_sans_medium_italic = 2131230729;
    public static final int dm_sans_regular = 2131230730;
    public static final int montserrat_black = 2131230731;
    public static final int montserrat_bold = 2131230732;
    public static final int montserrat_extra_bold = 2131230733;
    public static final int montserrat_italic = 2131230734;
    public static final int montserrat_light = 2131230735;
    public static final int montserrat_medium = 2131230736;
    public static final int montserrat_regular = 2131230737;
    public static final int montserrat_semi_bold = 2131230738;
    /**
     * It falls between montserrat_semi_bold and roboto_black, so it takes 2131230739.
     */
    public static final int printer_font = 2131230739;
    public static final int roboto_black = 2131230740;
    public static final int roboto_black_italic = 2131230741;
    public static final int roboto_bold = 2131230742;
    public static final int roboto_bold_italic = 2131230743;
    public static final int roboto_condensed_bold = 2131230744;
    public static final int roboto_condensed_bold_italic = 2131230745;
    public static final int roboto_condensed_italic = 2131230746;
    public static final int roboto_condensed_light = 2131230747;
    public static final int roboto_condensed_light_italic = 2131230748;
    public static final int roboto_condensed_regular = 2131230749;
    public static final int roboto_italic = 2131230750;
    public static final int roboto_light = 2131230751;
    public static final int roboto_light_italic = 2131230752;
    public static final int roboto_medium = 2131230753;
    public static final int roboto_medium_italic = 2131230754;
    public static final int roboto_regular = 2131230755;
    public static final int roboto_thin = 2131230756;
    public static final int roboto_thin_italic = 2131230757;
    public static final int rubik_bold = 2131230758;
    public static final int rubik_light = 2131230759;
    public static final int rubik_medium = 2131230760;
    public static final int rubik_regular = 2131230761;
    public static final int zillaslab_bold = 2131230762;
    public static final int zillaslab_light = 2131230763;
    public static final int zillaslab_medium = 2131230764;
    public static final int zillaslab_regular = 2131230765;
    /**
     * This is the last and highest value: 2131230720 + 46 = 2131230766, which confirms that the
     * sequence from the first constant has no gaps.
     */
    public static final int zillaslab_semi_bold = 2131230766;
}
