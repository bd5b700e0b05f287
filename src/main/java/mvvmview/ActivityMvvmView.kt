/*
 * BaseView subclass that also carries the ReplacingBaseView marker and adds no members, so all
 * behaviour comes from those two types.
 */
package mvvmview

import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.BaseViewModel
import com.eldevex.mvvm_ui.ReplacingBaseView
import com.eldevex.mvvm_ui.UseCasePresenter
import androidx.viewbinding.ViewBinding

abstract class ActivityMvvmView<VM : BaseViewModel,P:UseCasePresenter<VM>, VB : ViewBinding>(baseActivity: BaseActivity, tag: String?) : BaseView<VM,P, VB>(baseActivity,tag),ReplacingBaseView{
}
