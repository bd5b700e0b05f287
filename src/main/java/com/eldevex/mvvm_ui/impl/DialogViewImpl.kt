package com.eldevex.mvvm_ui.impl

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.BaseViewModel
import com.eldevex.mvvm_ui.StackedBaseView
import com.eldevex.mvvm_ui.UseCasePresenter
import screen.DisplayUtils
import screen.OrientationUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Base for dialog screens whose root size is set from the screen metrics according to
 * dialogViewSizeType.
 */
abstract class DialogViewImpl<VM : BaseViewModel, P : UseCasePresenter<VM>, VB : ViewBinding>(baseActivity: BaseActivity, tag: String?) :
    BaseView<VM, P, VB>(baseActivity, tag), StackedBaseView {

    open fun onCloseClicked() {}
    abstract fun onContentReady()
    /**
     * UNKNOWN is the default and leaves the root's layout params untouched.
     */
    open val dialogViewSizeType: DialogViewSizeType
        get() = DialogViewSizeType.UNKNOWN

    override fun onCreateView() {
        setOnClickListener { onCloseClicked() }
        // Sizing runs before onContentReady, so subclasses already see the final layout params of
        // the root.
        applyDialogSize(binding.root)
        onContentReady()
    }

    /**
     * The root must already have layout params. They are edited and then reassigned, because
     * reassigning is what requests a new layout.
     */
    private fun applyDialogSize(dialogView: View) {
        when (dialogViewSizeType) {
            DialogViewSizeType.MODAL -> {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                val params = dialogView.layoutParams
                val minDialogWidth = DisplayUtils.convertDpToPixel(400f, context).toInt()
                // Portrait takes 2/3 of the screen width and landscape takes 1/2. For example,
                // 1080 px in portrait gives 720 px, but 400 dp at density 2.625 is 1050 px, so
                // 1050 px is used.
                val dialogWidth: Int = run {
                    val orientation = OrientationUtils.getCurrentOrientation(context)
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        metrics.widthPixels * 2 / 3
                    } else {
                        metrics.widthPixels / 2
                    }
                }
                params.width = max(dialogWidth, minDialogWidth)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialogView.layoutParams = params
            }
            DialogViewSizeType.SQUARE -> {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                val params = dialogView.layoutParams
                // The side of the square is the shorter screen dimension. The other axis fills the
                // parent.
                val squareSize = min(metrics.heightPixels, metrics.widthPixels)
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.height = squareSize
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.width = squareSize
                }
                dialogView.layoutParams = params
            }
            else -> {}
        }
    }

    enum class DialogViewSizeType {
        MODAL,
        SQUARE,
        UNKNOWN
    }
}
