package mvvmview

import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.BaseViewModel
import com.eldevex.mvvm_ui.ReplacingBaseView
import com.eldevex.mvvm_ui.UseCasePresenter

/**
 * Same as MvvmView, but implements ReplacingBaseView instead of FullScreenBaseView.
 */
abstract class ActivityMvvmView<VM : BaseViewModel,P:UseCasePresenter<VM>, VB : c3.a_2>(baseActivity: BaseActivity, tag: String?) : BaseView<VM,P, VB>(baseActivity,tag),ReplacingBaseView{
}
