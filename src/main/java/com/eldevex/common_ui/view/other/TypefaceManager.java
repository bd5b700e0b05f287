/*
 * Resolves Android Typeface objects from a table of font resources, chosen by a font family and a
 * weight or style, and caches each loaded font by its resource id. Widgets call getInstance and
 * then getTypefaceByName, or getTypeface, which falls back to the process-wide fontName when no
 * family is given. The table is indexed by the order of the FontName and FontType constants, and
 * widgets map integer XML attributes straight onto these ordinals, so reordering or inserting
 * constants changes which font every such value selects.
 */
package com.eldevex.common_ui.view.other;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

import app.fonts.FontResources;

public class TypefaceManager {
    private TypefaceManager() {
    }

    /**
     * Keyed by font resource id rather than by family and type, so pairs that map to the same
     * resource share one entry; for example ARIMO with BOLD and ARIMO with SEMI_BOLD both hit
     * arimo_bold.
     */
    public static Map<Integer, Typeface> typefaceCache = new HashMap<>();
    /**
     * Default family for any lookup made without an explicit FontName; changing it affects later
     * lookups only, not typefaces already set on views.
     */
    public static FontName fontName = FontName.ARIMO;

    private static TypefaceManager instance = null;
    // Font resource per FontName (row) and FontType (column)
    private static final int[][] fonts = new int[][]{
            {FontResources.roboto_regular, FontResources.roboto_bold, FontResources.roboto_italic, FontResources.roboto_light, FontResources.roboto_bold, FontResources.roboto_bold, FontResources.roboto_medium, FontResources.roboto_black, FontResources.roboto_regular, FontResources.roboto_medium, FontResources.roboto_medium, FontResources.roboto_bold},
            {FontResources.arimo_regular, FontResources.arimo_bold, FontResources.arimo_italic, FontResources.arimo_regular, FontResources.arimo_bold, FontResources.arimo_bold, FontResources.arimo_bold, FontResources.arimo_bold, FontResources.arimo_regular, FontResources.arimo_regular, FontResources.arimo_bold, FontResources.arimo_bold},
            {FontResources.rubik_regular, FontResources.rubik_bold, FontResources.rubik_regular, FontResources.rubik_light, FontResources.rubik_bold, FontResources.rubik_bold, FontResources.rubik_medium, FontResources.rubik_bold, FontResources.rubik_light, FontResources.rubik_regular, FontResources.rubik_bold, FontResources.rubik_bold},
            {FontResources.zillaslab_regular, FontResources.zillaslab_bold, FontResources.zillaslab_light, FontResources.zillaslab_light, FontResources.zillaslab_semi_bold, FontResources.zillaslab_bold, FontResources.zillaslab_medium, FontResources.zillaslab_bold, FontResources.zillaslab_light, FontResources.zillaslab_regular, FontResources.zillaslab_bold, FontResources.zillaslab_bold},
            {FontResources.montserrat_regular, FontResources.montserrat_bold, FontResources.montserrat_italic, FontResources.montserrat_light, FontResources.montserrat_semi_bold, FontResources.montserrat_extra_bold, FontResources.montserrat_medium, FontResources.montserrat_black, FontResources.montserrat_regular, FontResources.montserrat_medium, FontResources.montserrat_semi_bold, FontResources.montserrat_bold},
            {FontResources.dm_sans_regular, FontResources.dm_sans_bold, FontResources.dm_sans_italic, FontResources.dm_sans_regular, FontResources.dm_sans_bold, FontResources.dm_sans_bold, FontResources.dm_sans_medium, FontResources.dm_sans_bold, FontResources.dm_sans_regular, FontResources.dm_sans_regular, FontResources.dm_sans_bold, FontResources.dm_sans_bold}
    };

    /**
     * Lazily creates the shared instance; synchronized so two racing first calls cannot each
     * create one.
     */
    public static synchronized TypefaceManager getInstance() {
        if (null == instance) {
            instance = new TypefaceManager();
        }
        return instance;
    }

    public enum FontType {
        REGULAR,
        BOLD,
        ITALIC,
        LIGHT,
        SEMI_BOLD,
        EXTRA_BOLD,
        MEDIUM,
        BLACK,
        WEIGHT_400,
        WEIGHT_500,
        WEIGHT_600,
        WEIGHT_700
    }

    public Typeface getTypeface(Context context, FontType fontType) {
        return getTypefaceByName(context, fontType, null);
    }

    public Typeface getTypefaceByName(Context context, FontType fontType, FontName fontName) {
        var name = fontName == null ? TypefaceManager.fontName : fontName;
        // Row is the family ordinal and column the type ordinal, so each row needs twelve entries
        // in FontType order; for example MONTSERRAT (4) with SEMI_BOLD (4) gives
        // montserrat_semi_bold.
        var fontId = fonts[name.ordinal()][fontType.ordinal()];
        Typeface tf = typefaceCache.get(fontId);
        // Only a miss loads the font through ResourcesCompat from the given context; later calls
        // with the same resource id return the cached object.
        if (tf == null) {
            tf = ResourcesCompat.getFont(context, fontId);
            typefaceCache.put(fontId, tf);
        }
        return tf;
    }

    public enum FontName {
        ROBOTO,
        ARIMO,
        RUBIK,
        ZILLA_SLAB,
        MONTSERRAT,
        DM_SANS
    }


}
