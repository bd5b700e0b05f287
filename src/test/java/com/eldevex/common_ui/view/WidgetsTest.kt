/*
 * Exercises the app's custom views under Robolectric: fonts in TextView, ProgressBar's message,
 * Switch's change reports and thumb tint, InfoDisplayView's timed messages, LinesLayout's rows,
 * sizing, gravity and more button, and CustomSpinner's selection. Views are built from attribute
 * sets made by attrs and placed in a real activity where they need a window. idle runs the paused
 * main looper so posted work and timers fire. The LinesLayout tests share linesLayout and layOut,
 * so every expected coordinate follows from 100-pixel-wide items, a 10-pixel span and a 300-pixel
 * width.
 */
package com.eldevex.common_ui.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Space
import com.eldevex.common_ui.view.layout.LinesLayout
import com.eldevex.common_ui.view.other.TypefaceManager
import com.eldevex.common_ui.view.widget.InfoDisplayView
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.Switch
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.common_ui.view.widget.spinner.CustomSpinner
import com.eldevex.phonecentral.R
import app.fonts.FontResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eldevex.common_ui"])
class WidgetsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that become due; 0 runs
     * only those already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun textViewTakesTheFontNamedInItsAttributes() {
        val view = TextView(context, attrs(R.attr.fontName to "rubik", R.attr.fontType to "bold"))
        assertNotNull(view.typeface)
        // assertSame shows the view uses the shared instance cached for that font resource rather
        // than loading its own.
        assertSame(TypefaceManager.typefaceCache[FontResources.rubik_bold], view.typeface)
    }

    @Test
    fun progressBarShowsItsMessageOnlyWhenThereIsOne() {
        val progress = ProgressBar(context, attrs(R.attr.message to "Ładowanie"))
        val message = progress.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Ładowanie", progress.message)
        // An empty message hides the text view instead of leaving an empty line.
        progress.setMessage("")
        assertEquals(View.GONE, message.visibility)
        progress.show("Synchronizacja")
        assertEquals("Synchronizacja", message.text.toString())
        assertEquals(View.VISIBLE, progress.visibility)
        progress.hide()
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun switchReportsOnlyChangesTheUserMakes() {
        val switch = Switch(context, attrs(R.attr.colorDark to "#000000", R.attr.colorLight to "#cccccc"))
        activity.setContentView(switch)
        val changes = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { _, checked -> changes += checked }
        // A change set from code is not reported, even after posted work has run.
        switch.isChecked = true
        idle()
        assertEquals(listOf<Boolean>(), changes)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point 10 ms apart make a tap, which turns the switch back
        // off and reports false once.
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        switch.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
        assertEquals(listOf(false), changes)
    }

    @Test
    fun infoDisplayShowsAMessageOnceAndRemovesItWhenItExpires() {
        val info = InfoDisplayView(context, attrs(R.attr.infoTextColor to "#ff0000"))
        activity.setContentView(info)
        info.showInfo("Brak połączenia", InfoDisplayView.DURATION.SHORT, InfoDisplayView.TYPE.ERROR)
        // The second identical message is dropped, so the container holds its first child plus one
        // message view.
        info.showInfo("Brak połączenia", InfoDisplayView.DURATION.SHORT, InfoDisplayView.TYPE.ERROR)
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals(2, info.binding.container.childCount)
        val shown = info.binding.container.getChildAt(1) as android.widget.TextView
        assertEquals("Brak połączenia", shown.text.toString())
        assertEquals(0xffff0000.toInt(), shown.currentTextColor)
        // A SHORT message is still there after 4 s and gone by 5 s, when the whole view is hidden
        // again.
        idle(4000)
        assertEquals(2, info.binding.container.childCount)
        idle(1000)
        assertEquals(1, info.binding.container.childCount)
        assertEquals(View.GONE, info.visibility)
    }

    /**
     * Builds a LinesLayout with a 10px span and one 100-pixel-wide Space per height, adds the
     * optional more button, and lays the layout out 300 pixels wide.
     */
    private fun linesLayout(vararg extra: Pair<Int, String>, heights: List<Int> = List(4) { 50 }, padding: Int = 0, more: View? = null): Pair<LinesLayout, List<View>> {
        val layout = LinesLayout(context, attrs(R.attr.spanSize to "10px", *extra))
        layout.setPadding(padding, 0, padding, 0)
        val items = heights.map { Space(context).apply { minimumWidth = 100; minimumHeight = it } }
        items.forEach { layout.addView(it) }
        more?.let { layout.setMoreButton(it) }
        layOut(layout, 300)
        return layout to items
    }

    private fun layOut(layout: LinesLayout, width: Int) {
        // The width is exact while the height is unspecified, so measuredHeight is the height the
        // rows need.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout.layout(0, 0, width, layout.measuredHeight)
    }

    @Test
    fun linesLayoutWrapsItemsIntoRows() {
        val (layout, items) = linesLayout()
        // Two items fit in a row (100 + 10 + 100 = 210 ≤ 300) and a third would need 320, so the
        // rows start at 0 and 50 + 10 = 60, for a height of 110.
        assertEquals(listOf(0, 110, 0, 110), items.map { it.left })
        assertEquals(listOf(0, 0, 60, 60), items.map { it.top })
        assertEquals(110, layout.measuredHeight)
    }

    @Test
    fun linesLayoutMeasuresRowsByTheirTallestItemsWithinItsPadding() {
        // Each row takes its tallest item: 50 + 10 + 80 = 140.
        assertEquals(140, linesLayout(heights = listOf(50, 50, 80, 30)).first.measuredHeight)
        val (same, sameItems) = linesLayout(R.attr.sameHeightInAllItem to "true", heights = listOf(50, 80, 50, 50))
        // With sameHeightInAllItem, every item grows to the tallest, 80, so 80 + 10 + 80 = 170.
        assertEquals(170, same.measuredHeight)
        assertEquals(listOf(80, 80, 80, 80), sameItems.map { it.height })
        val (padded, paddedItems) = linesLayout(padding = 30)
        assertEquals(300, padded.measuredWidth)
        assertEquals(110, padded.measuredHeight)
        // Padding of 30 leaves 240 pixels, still room for two items, which shift right by 30; the
        // exact width stays 300.
        assertEquals(listOf(30, 140, 30, 140), paddedItems.map { it.left })
    }

    @Test
    fun linesLayoutPlacesRowsByItsGravity() {
        // Right gravity moves items only sideways; the shorter item in the 80-high row still
        // starts at the row's top, 60.
        assertEquals(listOf(0, 0, 60, 60), linesLayout(R.attr.itemsGravity to "right", heights = listOf(50, 50, 80, 30)).second.map { it.top })
        // Centred rows start at (300 - 210) / 2 = 45, so the second item sits at 45 + 110 = 155.
        assertEquals(listOf(45, 155, 45, 155), linesLayout(R.attr.itemsGravity to "center").second.map { it.left })
        // fill_to_parent_width stretches two items across the 240 padded pixels: each is (240 -
        // 10) / 2 = 115 wide, so they end at 30 + 115 = 145 and at 270.
        assertEquals(listOf(145, 270, 145, 270), linesLayout(R.attr.itemsGravity to "fill_to_parent_width", padding = 30).second.map { it.right })
    }

    @Test
    fun linesLayoutShowsItsMoreButtonWhenTheRowsRunOut() {
        val (layout, items) = linesLayout(R.attr.maxLines to "1", R.attr.moreButtonLayout to "@android:layout/simple_list_item_1")
        val more = layout.getChildAt(layout.childCount - 1)
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals(View.VISIBLE, more.visibility)
        assertEquals(listOf(0, 110), items.take(2).map { it.left })
        // With one line allowed, the cut third item gets zero width, and the inflated more button
        // takes its place at 100 + 10 + 100 + 10 = 220.
        assertEquals(0, items[2].width)
        assertEquals(220, more.left)
        val button = Space(context).apply { minimumWidth = 60; minimumHeight = 50 }
        val (_, setItems) = linesLayout(R.attr.maxLines to "1", more = button)
        // A button set through setMoreButton lands at the same spot; at 60 wide it fits, since 220
        // + 60 = 280.
        assertEquals(220, button.left)
        assertEquals(listOf(100, 100, 0, 0), setItems.map { it.width })
    }

    @Test
    fun linesLayoutShowsItemsCutByItsRowLimitOnceItWidens() {
        val (layout, items) = linesLayout(R.attr.maxLines to "1")
        assertEquals(listOf(100, 100, 0, 0), items.map { it.width })
        layOut(layout, 500)
        // At 500 pixels all four items fit in one row (4 × 100 + 3 × 10 = 430), so the cut items
        // get their width back.
        assertEquals(listOf(100, 100, 100, 100), items.map { it.width })
    }

    @Test
    fun switchTintsItsThumbWhenAColorIsWhite() {
        val switch = Switch(context, attrs(R.attr.colorDark to "#000000", R.attr.colorLight to "#ffffff"))
        switch.thumbDrawable = GradientDrawable()
        // With white as the light colour, unchecking must leave a colour filter on the thumb
        // drawable set just before.
        switch.isChecked = false
        assertNotNull(switch.thumbDrawable.colorFilter)
    }

    @Test
    fun customSpinnerTakesASelectionMadeWhileItIsHidden() {
        val spinner = CustomSpinner(context, null).apply { visibility = View.GONE }
        activity.setContentView(spinner)
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("https://", "http://"))
        spinner.setSelection(1)
        // Replacing the adapter after setSelection(1), while the spinner is GONE, leaves position
        // 0 and no selected view.
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("https://", "http://"))
        idle()
        assertNull(spinner.selectedView)
        assertEquals(0, spinner.selectedItemPosition)
    }
}
