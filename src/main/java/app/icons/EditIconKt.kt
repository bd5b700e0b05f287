/*
 * Lazily builds the outlined edit icon, a 24 by 24 dp vector with a 24 by 24 viewport. It is kept
 * in a file-private field, so every later read of the property returns the same ImageVector
 * instance.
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
 * Outlined edit icon, built on first use and cached
 */
public val Singletons.Sentinel.Edit: ImageVector
    get() {
        // Once the field is non-null, the builder below is skipped.
        if (_edit != null) {
            return _edit!!
        }
        // Path coordinates are viewport units, and since viewport and default size are both 24,
        // one unit equals one dp at the default size; the path is filled with solid black and its
        // stroke brush is null.
        _edit = ImageVector.Builder("Outlined.Edit", Dp(24f), Dp(24f), 24f, 24f).addPath(
            PathBuilder()
            .moveTo(14.06f, 9.02f).lineToRelative(0.92f, 0.92f).lineTo(5.92f, 19.0f).lineTo(5.0f, 19.0f).verticalLineToRelative(-0.92f)
                .lineToRelative(9.06f, -9.06f).moveTo(17.66f, 3.0f).curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
                .lineToRelative(-1.83f, 1.83f).lineToRelative(3.75f, 3.75f).lineToRelative(1.83f, -1.83f).curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                .lineToRelative(-2.34f, -2.34f).curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f).close().moveTo(14.06f, 6.19f)
                .lineTo(3.0f, 17.25f).lineTo(3.0f, 21.0f).horizontalLineToRelative(3.75f).lineTo(17.81f, 9.94f).lineToRelative(-3.75f, -3.75f).close()
                .nodes,
            DefaultFillType, "", SolidColor(Color.Black), 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f).build()
        return _edit!!
    }

/**
 * Stays null until the first read of Edit stores the built icon.
 */
private var _edit: ImageVector? = null
