package io.intercom.android.sdk.post

import androidx.compose.material.c1_2
import c0.b0_2
import c0.j_2
import io.intercom.android.sdk.models.Part
import j0.c_2
import p.u0_2
import s0.g2_2

/**
 * Top, body and bottom slots all get the same part value; only the bottom slot also gets
 * scrollState.
 */
internal class PostActivityV2Content(
    private val activity: PostActivityV2,
    private val scrollState: u0_2,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Recompose unless nothing changed and the composer may skip this group
        if ((changed and 0x0000_000B) != 2 || !composer.s()) {
            b0_2.e("", PostActivityV2Effect(activity, null), composer, 70)
            // Falls back to an empty Part when the activity has none, so no slot ever receives
            // null.
            val part = activity.part ?: Part()
            // Trailing ints are the Compose changed flags and the default-argument mask
            c1_2.a(
                null,
                null,
                c_2.b(composer, -668879075, true, PostActivityV2Top(part, activity)) as Function2<j_2, Int, Unit>,
                c_2.b(composer, 1041771772, true, PostActivityV2Body(activity, part)) as Function2<j_2, Int, Unit>,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                g2_2.b.a(),
                0L,
                c_2.b(composer, 1108863492, true, PostActivityV2Bottom(scrollState, part)) as Function3<Any?, j_2, Int, Unit>,
                composer,
                3456,
                12779520,
                98291,
            )
        } else {
            composer.A()
        }
    }
}
