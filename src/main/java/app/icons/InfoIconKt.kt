/*
 * Lazily builds the outlined info icon, a 24 by 24 dp vector with a matching 24 by 24 viewport. It
 * is cached in a file-private field, so after the first read the same ImageVector instance is
 * returned without rebuilding the path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import common.Singletons

/**
 * Outlined info icon, built on first use and cached
 */
public val Singletons.Sentinel.Info: ImageVector
    get() {

        // Returns the cached instance when one exists.
        if (_info != null) {
            return _info!!
        }
        // The single path is drawn in viewport units with a solid black fill and a null stroke
        // brush; the fill and stroke alpha, stroke width and miter limit are all 1f.
        _info = ImageVector.Builder("Outlined.Info", Dp(24f), Dp(24f), 24f, 24f).addPath(
            PathBuilder()
                .moveTo(11.0f, 7.0f).horizontalLineToRelative(2.0f).verticalLineToRelative(2.0f).horizontalLineToRelative(-2.0f).close().moveTo(11.0f, 11.0f).horizontalLineToRelative(2.0f).verticalLineToRelative(6.0f)
                .horizontalLineToRelative(-2.0f).close().moveTo(12.0f, 2.0f).curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f).reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                .reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f).reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f).close().moveTo(12.0f, 20.0f)
                .curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f).reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f).reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                .reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f).close()
                .nodes,
            DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f).build()
        return _info!!
    }

/**
 * Null until the Info getter first runs and assigns the built vector.
 */
private var _info: ImageVector? = null
