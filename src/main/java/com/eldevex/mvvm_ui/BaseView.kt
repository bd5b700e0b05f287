/*
 * Base for FrameLayout screens built from a ViewBinding, a presenter and a view model. A view
 * inflates its binding by reflection during construction. attachPresenter then reuses the
 * presenter stored under viewTag in the activity's navigator, or creates one and stores it.
 * Showing, hiding and dismissing cascade to the nested BaseViews found by walking the view
 * hierarchy, the "independent views", which are cached on first use. attachPresenter must run
 * before onShow, hideView or dismissView, since they all read presenter. findCallback searches the
 * back stack, then all activity views, then the activity for an object of a requested type.
 */
package com.eldevex.mvvm_ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.full.allSuperclasses
import kotlin.reflect.full.staticFunctions
import kotlin.reflect.jvm.jvmName
import kotlin.system.measureTimeMillis

abstract class BaseView<ViewModel : BaseViewModel, P : Presenter<ViewModel>, VB:ViewBinding> : FrameLayout {

    /**
     * Makes showView run its hooks only once; hideView and dismissView reset it.
     */
    private var shown: Boolean = false
    /**
     * Filled on the first getIndependentViews call and never cleared by this class, so BaseViews
     * added to the hierarchy later are not in it.
     */
    private var independentViews: List<BaseView<*, *, *>>? = null
    /**
     * Assigned only when getBindingClass returns non-null; reading it otherwise throws.
     */
    lateinit var binding: VB
    var activity: BaseActivity
    /**
     * Key for the stored presenter. It defaults to the class's JVM name, so two untagged instances
     * of one class share a presenter.
     */
    var viewTag: String

    @JvmOverloads
    constructor(
        baseActivity: BaseActivity,
        tag: String?,
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attr, defStyleAttr, defStyleRes) {
        activity = baseActivity

        viewTag = tag ?: this::class.jvmName
        // A clickable FrameLayout consumes touches, so taps do not reach views stacked beneath it.
        isClickable = true

        // Runs inside the superclass constructor, before subclass properties are initialized, so
        // getBindingClass overrides must not read subclass fields.
        inflateBinding()
    }

    constructor(baseActivity: BaseActivity) : this(baseActivity, null)

    /**
     * Uses the activity itself as the view context, so the view and its binding get its theme.
     */
    constructor(baseActivity: BaseActivity, tag: String?) : super(baseActivity) {
        activity = baseActivity

        viewTag = tag ?: this::class.jvmName
        isClickable = true

        inflateBinding()
    }

    /**
     * Walks the hierarchy on every call, bypassing the cache. BaseViews at any depth are included,
     * so a grandchild appears both here and in its parent's list.
     */
    private fun getForceIndependentViews(): List<BaseView<*, *, *>> {
        val list = mutableListOf<BaseView<*, *, *>>()
        loopThroughIndependentViewsWithAction(this, {
            list.add(it)
        })
        return list

    }

    private fun showView(restoreView: Boolean, backFromView: BaseView<*, *, *>?) {
        if (!this.shown) {

            // Captures isActive before it is cleared below, so a later show with the same
            // presenter reports false unless something sets it again.
            val isNewViewModel = presenter.isActive.also {
                onViewShow(restoreView, it, backFromView)
                onShowViewState(ShowViewState.createShowViewState(restoreView, backFromView, it))
            }

            presenter.apply {
                // Unchecked cast to this class's own type arguments; generics are erased at
                // runtime, so nothing is checked here.
                attachView(this@BaseView as BaseView<ViewModel, Presenter<ViewModel>, VB>)
                isActive = false

            }

            // Children get the same arguments. When a grandchild also appears directly in this
            // list, it was already shown through its parent, and its shown flag skips it.
            this.getIndependentViews().forEach {
                it.showView(restoreView, backFromView)
            }

            this.shown = true
        }
    }

    private fun loopThroughIndependentViewsWithAction(parent: ViewGroup, action: (BaseView<*, *, *>) -> Unit, first: Boolean = true) {
        // Logged on every call, recursive ones included.
        Log.e("WARRING", this::class.simpleName + " using recursive function to get independent views may dramatically slow application!!!")
        val time = measureTimeMillis {
            // getChildAt returns null for the last index, which is skipped by the null check
            for (i in 0..parent.childCount) {
                val child = parent.getChildAt(i)

                if (child != null) {

                        // allSuperclasses excludes the class itself, but BaseView is abstract, so
                        // this matches every BaseView instance.
                        if(
                            child::class.allSuperclasses.contains(BaseView::class)
                        ) {
                            action(child as BaseView<*, *, *>)
                        }

                        // Recursion continues into matched BaseViews as well, which is why nested
                        // views are collected at every depth.
                        if (child is ViewGroup) {
                            loopThroughIndependentViewsWithAction(child, action, false)
                        }
                    }
                }
        }
        // Only the outermost call logs, and its time covers all nested calls.
        if (first) {
            Log.d("displayView", "loop took:$time" + "ms")
        }
    }

    fun hideView() {
        // Dismisses the presenter before cascading to children, and marks this view not shown
        // last.
        presenter.dismiss(true)
        getIndependentViews().forEach {
            it.hideView()
        }
        this.shown = false
    }

    open fun dismissView(dismissingView: Boolean) {
        // Unlike hideView, the caller decides the dismiss flag, and shown is reset before the
        // children are handled.
        presenter.dismiss(dismissingView)
        this.shown = false
        this.getIndependentViews().forEach {
            it.dismissView(dismissingView)
        }
    }

    /**
     * Does nothing while the view is already shown.
     */
    fun onShow(restoreView: Boolean, backFromView: BaseView<*, *, *>? = null) {
        showView(restoreView, backFromView)
    }

    open fun onShowViewState(showViewState: ShowViewState) {}

    open fun onViewShow(viewRestored: Boolean, newViewModel: Boolean, backFromView: BaseView<*, *, *>? = null) {}

    /**
     * Applies only to the nested BaseViews, found fresh, not to this view itself. Each gets its
     * presenter first, then onViewDestroyed, then onCreateView.
     */
    fun initViews() {
        getForceIndependentViews().forEach {
            it.attachPresenter()
            it.onViewDestroyed()
            it.onCreateView()
        }
    }

    /**
     * Reuses the presenter stored for this view's tag, otherwise creates a new one and stores it.
     */
    fun attachPresenter() {
        val navigator = activity.getNavigator()
            navigator.getPresenter(viewTag)?.run {
                // Unchecked cast: a presenter stored under the same tag by a different view class
                // would fail only when used.
                presenter = this as P
            } ?: run {
            // createPresenter has to assign presenter, because the next line reads it to store it
            // under viewTag.
            createPresenter()
            navigator.putPresenter(viewTag, presenter)
        }
    }

    open fun onViewDestroyed() {
    }

    /**
     * Set-up once the view is inflated and its presenter attached, like onViewDestroyed.
     */
    open fun onCreateView() {
    }

    /**
     * Inflates the binding through the static inflate(inflater, parent, attachToParent) method of its class.
     */
    open fun inflateBinding() {
        val clazz = getBindingClass()

        if (clazz != null) {
            // first throws NoSuchElementException when no three-parameter inflate exists. Passing
            // this and true attaches the inflated layout as a child of this view.
            binding = clazz.staticFunctions.first {
                it.name == "inflate" && it.parameters.size == 3
            }.call(LayoutInflater.from(context), this, true) as VB

        }
    }

    open fun navigateBack() {
        activity.run {
            // The activity removes this view through popView.
            popView(this@BaseView)
        }
    }

    fun closeAllViews() {
        activity.onComponentNotReady()
    }

    open fun handleViewModelError(vm: ViewModel) {
        activity.run {
            onError(vm.error)
            // Cleared after reporting so the same error is not reported again on a later update.
            vm.error = null
        }
    }

    open fun handleThrowable(t: Throwable) {
        // Forwards to the activity's own error handling.
        activity.onError(t)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Looks for a [T]: first in the back stack views (newest first) and their nested independent views,
     * then among all views of the activity, finally the activity itself.
     */
    inline fun <reified T> findCallback(): T {
        val baseActivity = activity
        val start = System.currentTimeMillis()

        val list = mutableListOf<BaseView<*, *, *>>().apply {
            // Reversed so the newest back-stack entry is checked first. Entries with no view
            // registered under their tag are skipped.
            baseActivity.backStack.snapshot().reversed().forEach {
                baseActivity.views[it.tag]?.let {
                    add(it)
                }
            }
        }

        // For each back-stack view, checks the view, then its independent views and theirs, down
        // to four levels, and returns the first match.
        val callback = list.firstNotNullOfOrNull {
            if (it is T) {
                return@firstNotNullOfOrNull it
            }
            it.getIndependentViews().firstNotNullOfOrNull { child ->
                if (child is T) {
                    return@firstNotNullOfOrNull child
                }
                child.getIndependentViews().firstNotNullOfOrNull { childChild ->
                    if (childChild is T) {
                        return@firstNotNullOfOrNull childChild
                    }
                    childChild.getIndependentViews().firstNotNullOfOrNull { other ->
                        if (other is T) {
                            return@firstNotNullOfOrNull other
                        }
                        other.getIndependentViews().firstNotNullOfOrNull { last -> if (last is T) last else null }
                    }
                }
            }
        } ?: baseActivity.views.values.let { views ->
            views.firstOrNull { it is T } as T?
                ?: views.flatMap { it.getIndependentViews() }.firstOrNull { it is T } as T?
        } ?: baseActivity as? T

        val time = System.currentTimeMillis() - start
        // Printed on every call.
        println("Find callback took $time ms")
        // When nothing matches, callback is null; for a non-null T this cast throws, and for a
        // nullable T it returns null.
        return callback as T
    }

    fun showMessage(message: String) {
        activity.showMessage(message)
    }

    /**
     * Returns the cached list after the first call, even if the hierarchy has changed since.
     */
    open fun getIndependentViews(): List<BaseView<*, *, *>> {
        if (independentViews == null) {
            independentViews = getForceIndependentViews()
        }

        return independentViews!!
    }

    open fun <ViewModel : BaseViewModel> displayView(baseViewClass: KClass<out BaseView<out ViewModel, *, *>>, tag: String? = null, backable: Boolean = true, injectDataAction: ((ViewModel) -> Unit)? = null) {
        // The activity performs the display; this method only forwards the arguments.
        activity.displayView(baseViewClass, tag, backable, injectDataAction = injectDataAction)
    }

    fun formatString(id: Int, vararg objects: Any?): String {
        // The objects fill the format arguments of the string resource.
        return context.getString(id, *objects)
    }

    fun injectDataToViewModel(injectData: ((ViewModel) -> Unit)? = null) {
        // Forwards to the presenter, which needs attachPresenter to have run first.
        presenter.injectDataToViewModel(injectData)
    }

    abstract fun createPresenter()
    abstract var presenter: P

    abstract fun updateView(vm: ViewModel)

    /**
     * Gets the ViewBinding class of this view
     */
    abstract fun getBindingClass(): KClass<VB>?

    class ShowViewState(private val type: ShowViewType, private val dismissingUpperView: BaseView<*, *, *>?, private val firstShow: Boolean) {

        companion object {
            /**
             * A non-null dismissingView wins over stateRestored; for example (true, someView,
             * false) gives AFTER_DISMISS_UPPER_VIEW, not AFTER_CHANGE_ORIENTATION. Both false and
             * null give ON_SHOWING_VIEW.
             */
            fun createShowViewState(stateRestored: Boolean, dismissingView: BaseView<*, *, *>?, firstShow: Boolean): ShowViewState {

                return when {
                    dismissingView != null -> {
                        ShowViewState(ShowViewType.AFTER_DISMISS_UPPER_VIEW, dismissingView, firstShow)
                    }
                    stateRestored -> {
                        ShowViewState(ShowViewType.AFTER_CHANGE_ORIENTATION, null, firstShow)
                    }
                    else -> ShowViewState(ShowViewType.ON_SHOWING_VIEW, null, firstShow)
                }
            }
        }

        // The only public accessor; type, the dismissing view and firstShow are private.
        fun isAfterChangeOrientation() = type == ShowViewType.AFTER_CHANGE_ORIENTATION
    }

    /**
     * One value per branch of createShowViewState.
     */
    enum class ShowViewType {
        ON_SHOWING_VIEW,
        AFTER_CHANGE_ORIENTATION,
        AFTER_DISMISS_UPPER_VIEW
    }
}
