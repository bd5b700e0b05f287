/*
 * A spinner that passes selection events to the caller's listener only when they follow a touch,
 * and drops events delivered during its own setSelection calls. The inner SpinnerListener is both
 * the touch listener and the real selection listener. A touch sets userTouched, and the next
 * selection callback forwards to the wrapped user listener and clears the flag. Regaining window
 * focus also clears the flag. The wrapper built in setOnItemSelectedListener adds a second check,
 * on suppressCallbacks.
 */
package com.eldevex.common_ui.view.widget.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner : AppCompatSpinner {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    /**
     * Null until setOnItemSelectedListener is called, and until then selections are not forwarded.
     */
    private var userItemSelectedListener: OnItemSelectedListener? = null
    /**
     * True only while one of the setSelection overrides is running.
     */
    private var suppressCallbacks = false
    /**
     * Set by every touch and cleared by the first selection callback after it.
     */
    private var userTouched = false

    private fun initListeners() {
        // A touch that selects nothing would leave the flag set, so a later programmatic change
        // would be forwarded as a user change; clearing it on focus regain prevents that.
        viewTreeObserver
            .addOnWindowFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    userTouched = false
                }
            }
        // Turns off the view's own saving and restoring of its state.
        setSaveEnabled(false)
        val spinnerListener = SpinnerListener()
        setOnTouchListener(spinnerListener)
        // Uses super on purpose, because this class's override would only store the listener as
        // the wrapped user listener instead of installing it.
        super.setOnItemSelectedListener(spinnerListener)
    }

    /**
     * Never calls super, so the platform keeps SpinnerListener. A null listener still gets a
     * wrapper, which then does nothing.
     */
    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        userItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (!suppressCallbacks) {
                    if (listener != null) {
                        listener.onItemSelected(adapterView, view, i, l)
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                if (!suppressCallbacks) {
                    if (listener != null) {
                        listener.onNothingSelected(adapterView)
                    }
                }
            }
        }
    }

    override fun setSelection(position: Int) {
        suppressCallbacks = true
        // Always passes animate as false.
        super.setSelection(position, false)
        suppressCallbacks = false
    }

    override fun setSelection(position: Int, animate: Boolean) {
        suppressCallbacks = true
        super.setSelection(position, animate)
        suppressCallbacks = false
    }

    inner class SpinnerListener : OnItemSelectedListener,
        OnTouchListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            pos: Int,
            id: Long
        ) {
            if (userTouched) {
                if (userItemSelectedListener != null) {
                    userItemSelectedListener!!.onItemSelected(parent, view, pos, id)
                }
                userTouched = false
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
            if (userTouched) {
                if (userItemSelectedListener != null) {
                    userItemSelectedListener!!.onNothingSelected(adapterView)
                }
                userTouched = false
            }
        }

        override fun onTouch(
            v: View,
            event: MotionEvent
        ): Boolean {
            userTouched = true
            // Returning false leaves the event unconsumed, so the spinner still handles the touch
            // and opens its popup.
            return false
        }
    }
}
