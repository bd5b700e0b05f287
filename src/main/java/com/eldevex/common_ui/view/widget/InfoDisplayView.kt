/*
 * Shows a stack of short-lived text or bitmap messages in binding.container, each removed after
 * its duration. A message is keyed by its content's hashCode. showInfo records an expiry time in
 * expiryTimes, builds a view tagged with that key, posts a delayed sweep and inserts the view at
 * insertIndex under LOCK. If the key is already recorded, showInfo only moves its expiry later and
 * posts another sweep, so a repeat adds no second view. Each sweep removes the children whose
 * entries have expired, drops those entries, and hides the whole view when one child is left.
 */
package com.eldevex.common_ui.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.fonts.AttrIds
import app.fonts.DimenIds
import app.fonts.DrawableIds
import app.fonts.FontResources
import app.fonts.StyleableIds
import compat.ColorCompat
import databinding.InfoDisplayBinding
import transition.ViewTransitionHelper

class InfoDisplayView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = AttrIds.infoDisplayViewStyle
): FrameLayout(context, attrs, defStyle) {

    /**
     * Held while binding.container is changed, both by the delayed sweep and by each showInfo
     * insertion.
     */
    private val LOCK = Any()

    /**
     * Null means the attribute was not set, and backgroundFor then falls back to the TYPE's own
     * drawable.
     */
    private var errorBackgroundRes: Int? = null
    private var infoBackgroundRes: Int? = null
    private var printerBackgroundRes: Int? = null
    private var alertBackgroundRes: Int? = null

    /**
     * 0 inserts new messages ahead of every child. 1 inserts them right after the first child,
     * which addView only allows once the container already holds a child.
     */
    private var insertIndex: Int = 0

    /**
     * Read from infoTextColor, DKGRAY when unset, and applied to text messages only, not bitmaps.
     */
    private var textColor = Color.DKGRAY

    var binding: InfoDisplayBinding

    /**
     * Maps a message hashCode to the wall-clock time in milliseconds after which a sweep may
     * remove it. Two messages with equal hash codes share one entry and one view.
     */
    private val expiryTimes = LinkedHashMap<Int, Long>()
    private var defaultDelay: Long = 30000

    init {
        binding = InfoDisplayBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        context.obtainStyledAttributes(attrs, StyleableIds.InfoDisplayView, defStyle, 0).apply {
            // -1 is the sentinel for an unset attribute and is turned into null just below.
            val errorBackgroundResId =
                getResourceId(StyleableIds.InfoDisplayView_errorBackground, -1)

            this@InfoDisplayView.errorBackgroundRes =
                if (errorBackgroundResId != -1)
                    errorBackgroundResId
                else
                    null

            val infoBackgroundResId =
                getResourceId(StyleableIds.InfoDisplayView_infoBackground, -1)

            this@InfoDisplayView.infoBackgroundRes =
                if (infoBackgroundResId != -1)
                    infoBackgroundResId
                else
                    null

            val printerBackgroundResId =
                getResourceId(StyleableIds.InfoDisplayView_printerBackground, -1)

            this@InfoDisplayView.printerBackgroundRes =
                if (printerBackgroundResId != -1)
                    printerBackgroundResId
                else
                    null

            val alertBackgroundResId =
                getResourceId(StyleableIds.InfoDisplayView_alertBackground, -1)

            this@InfoDisplayView.alertBackgroundRes =
                if (alertBackgroundResId != -1)
                    alertBackgroundResId
                else
                    null

            // Set text color
            textColor = getColor(StyleableIds.InfoDisplayView_infoTextColor, Color.DKGRAY)

            // Set message order (top or bottom of stack)
            val addFromTop = getBoolean(
                StyleableIds.InfoDisplayView_addFromTop,
                false
            )

            // addFromTop false gives 1, placing each new message after the container's first
            // child. True gives 0, placing it before every child.
            insertIndex = if (!addFromTop) 1 else 0

            // Every read happens before this call, since the TypedArray must not be used after
            // recycle.
            recycle()
        }

        if (isInEditMode) {
            // Layout preview. The third call repeats the first text, so it only extends that entry
            // and the preview shows two messages.
            showInfo("Test message", DURATION.LONG)
            showInfo("Test Long message", DURATION.LONG)
            showInfo("Test message", DURATION.LONG)
        }
    }

    private fun updateVisibility() {
        // One child counts as nothing shown. For example, two children (one message) keep the view
        // VISIBLE, and removing that message turns it GONE.
        if (binding.container.childCount == 1) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    private fun backgroundFor(type: TYPE): Int {
        // The when yields the styled override, which may be null, and the elvis falls back to the
        // enum default. For example, ERROR with no errorBackground attribute uses
        // info_display_error_background.
        return when (type) {
            TYPE.ERROR -> errorBackgroundRes
            TYPE.INFO -> infoBackgroundRes
            TYPE.PRINTER -> printerBackgroundRes
            TYPE.ALERT -> alertBackgroundRes
        } ?: type.backgroundResId
    }

    enum class DURATION(var duration: Long) {
        /**
         * The number of milliseconds a message stays up, also passed as the delay to
         * scheduleRemoval.
         */
        LONG(7000L), SHORT(5000L)
    }

    enum class TYPE(var backgroundResId: Int) {
        ERROR(DrawableIds.info_display_error_background),
        /**
         * INFO and PRINTER share the same default drawable.
         */
        INFO(DrawableIds.info_display_printer_background),
        PRINTER(DrawableIds.info_display_printer_background),
        ALERT(DrawableIds.info_display_toast_background)
    }

    private fun scheduleRemoval(delayed: Long) {
        // Posted to the view's message queue, so the body runs on the UI thread after the delay.
        // It sweeps every expired entry, not only the message that scheduled it.
        postDelayed({
            synchronized(LOCK) {
                // Begin Transition animation
                ViewTransitionHelper.beginTransition(binding.container)

                val now = System.currentTimeMillis()
                val viewsToRemove = mutableListOf<Int>()
                // Entries are checked in insertion order. For each expired one, the first child
                // whose tag equals the key is taken.
                for (expiry in expiryTimes) {
                    if (expiry.value < now) {
                        val removeViews = mutableListOf<View>()
                        for (index in 0 until binding.container.childCount) {
                            val view = try {
                                binding.container.getChildAt(index)
                            } catch (e: Exception) {
                                null
                            }
                            // Children without a tag cast to null and never match.
                            if (view != null && view.tag as Int? == expiry.key) {
                                removeViews.add(view)
                                // The key is queued for removal only when its view was found.
                                viewsToRemove.add(expiry.key)
                                break
                            }
                        }
                        for (view in removeViews) {
                            binding.container.removeView(view)
                        }
                    }
                }

                // now cleanup expired times
                for (key in viewsToRemove) {
                    // Entries are removed here, after the loop, because removing them from
                    // expiryTimes inside the loop above would throw
                    // ConcurrentModificationException.
                    expiryTimes.remove(key)
                }

                updateVisibility()
            }
        }, delayed)
    }

    private fun setTextColor(colorResId: Int) {
        this.textColor = ColorCompat.getColor(context, colorResId)
    }

    /**
     * Uses the same keying and sweep as the String overload, but shows the bitmap in an ImageView
     * with no text styling.
     */
    fun showInfo(message: Bitmap, duration: DURATION, type: TYPE = TYPE.ALERT) {
        val hash = message.hashCode()
        val existingTime = expiryTimes.get(hash)
        // The 100 ms margin puts the expiry just before the sweep. LONG at t=0 gives 6900, so the
        // sweep at about 7000 sees 6900 < 7000 and removes the view. An earlier sweep finds the
        // later expiry and keeps the view.
        if (existingTime != null) {
            // Already shown, extend its expiry
            expiryTimes[hash] = System.currentTimeMillis() + duration.duration - 100
            scheduleRemoval(duration.duration)
            return
        } else {
            // Record expiry time in map
            expiryTimes[hash] = System.currentTimeMillis() + duration.duration - 100
        }


        val imageView = ImageView(context)
        imageView.setImageBitmap(message)
        imageView.setBackgroundResource(backgroundFor(type))
        // The same pixel size is used as padding on all sides and as the top margin.
        val padding = resources.getDimensionPixelSize(DimenIds.space_20dp)

        imageView.setPadding(padding, padding, padding, padding)

        imageView.tag = hash

        // Post removal async
        scheduleRemoval(duration.duration)

        // The LayoutParams cast below relies on container being a LinearLayout, whose addView
        // gives children LinearLayout.LayoutParams.
        synchronized(LOCK) {

            // Begin Transition animation
            ViewTransitionHelper.beginTransition(binding.container)

            // Insert at the configured index
            binding.container.addView(imageView, insertIndex)

            // Get layout params
            val params = imageView.layoutParams as LinearLayout.LayoutParams

            // Set margin for spacing
            params.topMargin = padding

            updateVisibility()
        }
    }

    /**
     * Equal strings have equal hash codes, so showing the same text again only extends the
     * existing message.
     */
    fun showInfo(message: String, duration: DURATION, type: TYPE = TYPE.ALERT) {
        val hash = message.hashCode()
        val existingTime = expiryTimes.get(hash)
        if (existingTime != null) {
            // Found in text record, update delay
            expiryTimes[hash] = System.currentTimeMillis() + duration.duration - 100
            scheduleRemoval(duration.duration)
            return
        } else {
            // Record text in map
            expiryTimes[hash] = System.currentTimeMillis() + duration.duration - 100
        }


        val textView = TextView(context)
        textView.text = message
        textView.gravity = Gravity.CENTER

        textView.setBackgroundResource(backgroundFor(type))

        // Change font size
        if (type == TYPE.PRINTER) {
            // PRINTER text uses the printer font at 11sp and other types use 20sp. getDimension
            // returns pixels, hence COMPLEX_UNIT_PX.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(DimenIds.text_size_11sp)
            )
            textView.typeface = ResourcesCompat.getFont(context, FontResources.printer_font)
        } else {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(DimenIds.text_size_20sp)
            )
        }

        // Set text view color
        textView.setTextColor(textColor)

        val padding = resources.getDimensionPixelSize(DimenIds.space_20dp)

        textView.setPadding(padding, padding, padding, padding)

        textView.tag = hash

        // Post removal async
        scheduleRemoval(duration.duration)

        synchronized(LOCK) {

            // Begin Transition animation
            ViewTransitionHelper.beginTransition(binding.container)

            // Insert at the configured index
            binding.container.addView(textView, insertIndex)

            // Get textParam
            val textParams = textView.layoutParams as LinearLayout.LayoutParams

            // Set margin for spacing
            textParams.topMargin = padding

            updateVisibility()
        }
    }
}
