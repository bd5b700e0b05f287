package theme

import c0.b1_2
import c0.r_2
import s0.g2_2
import s0.i2_2

/**
 * defaultColors is declared further down, so it is read inside the lambda rather than passed
 * directly.
 */
private val localColors: b1_2<AccentColors> = r_2.c(null, { defaultColors }, 1, null)

private val primaryColor = i2_2.c(4282550004L)

// the second color is the primary color at 40% alpha
val defaultColors = AccentColors(
    primaryColor,
    g2_2.m(primaryColor, 0.4F, 0.0F, 0.0F, 0.0F, 14, null))

val LocalColors: b1_2<AccentColors> get() = localColors
