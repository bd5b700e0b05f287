/*
 * Hosts custom BaseView screens inside one activity, caching each created view by tag in views and
 * recording the navigation order as ViewDescriptor entries in backStack. displayView pushes a
 * descriptor, and addViewToActivity then gets or creates the view, dismisses the previous one,
 * injects data and calls onShow. showView then places the view in the primary, secondary or
 * tertiary container according to the marker interface it implements. goBack, popView and
 * onBackPressed pop entries and re-show the new top with backFromView set. The stack is saved as
 * Gson JSON and replayed on restore, and findCallback searches the stacked views for any object of
 * a requested type.
 */
package com.eldevex.mvvm_ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import base.ActivityBase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eldevex.mvvm_ui.impl.DialogViewImpl
import compat.ColorCompat
import kotlin.math.max
import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName
import mvvmview.ActivityMvvmView
import com.google.gson.reflect.TypeToken
import res.Colors

/**
 * Bundle key shared by onSaveInstanceState, which writes the stack JSON, and
 * onRestoreInstanceState, which throws a RuntimeException if the key holds no string.
 */
private const val SAVED_INSTANCE_STATE_KEY = "backstack"

abstract class BaseActivity : ActivityBase() {
    /**
     * Default-configured Gson, created on first use and shared by saving and restoring the back
     * stack.
     */
    private val gson by lazy { GsonBuilder().create() }

    /**
     * View most recently placed by showStacked, showReplaced or showFullScreen. Activity results,
     * permission results, back presses and onStart/onStop are forwarded to it, and displayView
     * compares its exact class to skip repeated requests.
     */
    protected var currentView: BaseView<*, *, *>? = null
        private set

    /**
     * Cache of created views filled by getView and emptied by clearViews, closeViewsOf, onDestroy
     * and a failed onShow. It is published so the inline reified findCallback functions can read
     * it from callers' code.
     */
    @PublishedApi
    // key: view tag
    internal var views: MutableMap<String, BaseView<out BaseViewModel, *, *>> = hashMapOf()

    /**
     * Ordered descriptors whose top is the current navigation entry. displayView pushes, goBack
     * pops, popView removes from the middle and onRestoreInstanceState replaces the whole list.
     */
    @PublishedApi
    internal var backStack = ViewDataStack()

    /**
     * Assigned in onCreate to the platform content frame, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: ViewGroup

    /**
     * Set when restoring hits DaggerComponentNotReadyException. onStop and onDestroy then skip
     * hiding views because the activity is relaunching itself.
     */
    private var restoreFailed: Boolean = false

    /**
     * Created once by createShadowView and then moved around inside the primary container so it
     * always sits directly below the top stacked view.
     */
    private var shadowView: View? = null

    abstract fun getNavigator(): PresenterRegistry

    /**
     * Stacked views are layered here, while replacing views go to the secondary container and
     * full-screen views to the tertiary one.
     */
    protected abstract fun getPrimaryContainer(): ViewGroup

    protected abstract fun getSecondaryContainer(): ViewGroup

    protected abstract fun getTertiaryContainer(): ViewGroup

    /**
     * Returns the first object of type T, checking in this order: backStack entries from top to
     * bottom, each mapped to its cached view (descriptors without a cached view are skipped) and
     * searched depth-first through four levels of independent views; then any cached view; then
     * first-level independent views of all cached views; finally the activity itself. For example,
     * a matching grandchild of the top view wins over a matching view lower in the stack.
     */
    inline fun <reified T> findCallback(): T? {
        val t0 = System.currentTimeMillis()

        // The labeled return@run exits only this block, so the elapsed time below is still
        // measured and printed after an early match.
        val result: T? = run {
            val backStackViews: MutableList<BaseView<*, *, *>> = mutableListOf()
            // Reversed so the topmost stack entry is searched first.
            for (baseView in backStack.snapshot().reversed()) {
                views[baseView.tag]?.let { backStackViews.add(it) }
            }
            for (view in backStackViews) {
                if (view is T) {
                    return@run view as T
                } else {
                    view.getIndependentViews().forEach {
                        val independentView = it
                        if (independentView is T) {
                            return@run independentView as T
                        } else {
                            independentView.getIndependentViews().forEach {
                                if (it is T) return@run it as T
                                else {
                                    it.getIndependentViews().forEach {
                                        if (it is T) return@run it as T
                                        else {
                                            it.getIndependentViews().forEach {
                                                if (it is T) return@run it as T
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // content is out of stack
            views.values.firstOrNull { it is T }?.let { return@run it as T }

            views.values.flatMap { it.getIndependentViews() }
                .firstOrNull { it is T }?.let { return@run it as T }
            // The activity itself is the last candidate, so a subclass implementing T answers when
            // no view does.
            if (this is T) this as T else null
        }

        // Elapsed wall-clock time is printed to standard output on every call.
        val time = System.currentTimeMillis() - t0
        println("Find callback took $time ms")
        return result
    }

    /**
     * Checks only the given view itself; its independent views are not searched.
     */
    inline fun <reified T> findCallbackInView(baseView: BaseView<*, *, *>): T? {
        return (if (baseView is T) baseView else null)
    }

    /**
     * Same search order and four-level depth as findCallback, but it returns directly from each
     * match and does no timing.
     */
    inline fun <reified T> findCallbackInternal(): T? {
        val backStackViews: MutableList<BaseView<*, *, *>> = mutableListOf()
        for (baseView in backStack.snapshot().reversed()) {
            views[baseView.tag]?.let { backStackViews.add(it) }
        }
        for (view in backStackViews) {
            if (view is T) return view as T
            for (firstLevelView in view.getIndependentViews()) {
                if (firstLevelView is T) return firstLevelView as T
                for (secondLevelView in firstLevelView.getIndependentViews()) {
                    if (secondLevelView is T) return secondLevelView as T
                    for (thirdLevelView in secondLevelView.getIndependentViews()) {
                        if (thirdLevelView is T) return thirdLevelView as T
                        for (fourthLevelView in thirdLevelView.getIndependentViews()) {
                            if (fourthLevelView is T) return fourthLevelView as T
                        }
                    }
                }
            }
        }

        // content is out of stack
        views.values.firstOrNull { it is T }?.let { return it as T }

        views.values.flatMap { it.getIndependentViews() }
            .firstOrNull { it is T }?.let { return it as T }
        return if (this is T) this as T else null
    }

    /**
     * The anonymous TypeToken subclass keeps T's generic arguments at runtime, which is why T must
     * be reified.
     */
    inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * Called by showStacked right after a view that was not yet a child is appended to the primary
     * container.
     */
    open fun onViewAttached(view: BaseView<*, *, *>) {}

    /**
     * Called by showReplaced before the view is added on top of the secondary container, but not
     * when it is already the top child there.
     */
    open fun onViewReplaced(view: BaseView<*, *, *>) {}

    /**
     * Called after the primary and secondary containers are emptied and before the view is added
     * to the tertiary container.
     */
    open fun onViewFullScreen(view: BaseView<*, *, *>) {}

    /**
     * Called after dismissView on each view that leaves the screen through navigation, stack
     * unwinding or popView.
     */
    open fun onViewHidden(view: BaseView<*, *, *>) {}

    /**
     * Called at the end of every addViewToActivity that got its view, even when the view was only
     * created and not shown, and again from onStart.
     */
    open fun onViewDisplayed(
        view: BaseView<*, *, *>,
        viewRestored: Boolean,
        backFromView: BaseView<*, *, *>?
    ) {
    }

    abstract fun showMessage(message: String?)

    abstract fun onError(error: Throwable?)

    /**
     * Called each time the shared shadow view is re-inserted, so it may run many times for the
     * same View instance.
     */
    open fun onShowShadowLayout(shadowView: View) {}

    /**
     * Called when getView throws DaggerComponentNotReadyException; addViewToActivity then returns
     * without dismissing or showing anything.
     */
    abstract fun onComponentNotReady()


    /**
     * Dispatch follows the order of the branches, so a view implementing several marker interfaces
     * is treated as full-screen first, then stacked, then replacing.
     */
    @Synchronized
    private fun showView(baseView: BaseView<*, *, *>) {
        when (baseView) {
            is FullScreenBaseView -> {
                showFullScreen(baseView)
            }
            is StackedBaseView -> {
                showStacked(baseView)
            }
            is ReplacingBaseView -> {
                showReplaced(baseView)
            }
            else -> {
                throw RuntimeException("BaseView extends view which is not supported")
            }
        }
    }

    /**
     * Children are layered with the newest on top. Example: children [A, B, shadow, C] and showing
     * A removes C with dismissView(false), then the shadow, then B. A is left on top, and
     * showShadow turns the children into [shadow, A].
     */
    private fun showStacked(view: BaseView<*, *, *>) {
        with(getPrimaryContainer()) {
            // The flag is set whenever the view is any child, including the top one, in which case
            // the loop below stops on its first check.
            var presentAndNotLast = false
            for (i in 0 until this.childCount) {
                if (this.getChildAt(i) == view) presentAndNotLast = true
            }
            when {
                presentAndNotLast -> {
                    while (this.childCount > 0) {
                        if (this.getChildAt(childCount - 1) ==
                            view
                        ) {
                            getPrimaryContainer().visibility = View.VISIBLE
                            currentView = view

                            showShadow()
                            // Returning here skips the final showShadow, which has already run
                            // just above.
                            return
                        }
                        val childView = this.getChildAt(childCount - 1)
                        // Only BaseView children are dismissed and reported hidden; the shadow
                        // view is just removed.
                        if (childView is BaseView<*, *, *>) {
                            childView.dismissView(false)
                            onViewHidden(childView)
                        }
                        this.removeViewAt(this.childCount - 1)
                    }
                }
                else -> {
                    this.addView(view)
                    this.visibility = View.VISIBLE
                    onViewAttached(view)
                    currentView = view
                }
            }
        }

        showShadow()
    }

    /**
     * Does nothing when the primary container is empty.
     */
    private fun showShadow() {
        getPrimaryContainer().apply {
            if (childCount > 0) {
                shadowView?.apply {
                    if (parent != null) {
                        // The shadow is detached before re-adding because Android refuses to add a
                        // view that already has a parent.
                        getPrimaryContainer().removeView(this)
                    }
                }
                shadowView = shadowView ?: createShadowView()
                // childCount is at least 1 here, so the index is never negative, and it puts the
                // shadow just below the topmost child.
                addView(shadowView!!, max(0, childCount - 1))
                onShowShadowLayout(shadowView!!)
            }
        }
    }

    /**
     * Open so subclasses can supply a different shadow. It returns a full-size view filled with
     * the Colors.shadow color.
     */
    open fun createShadowView(): View {
        return View(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(ColorCompat.getColor(this@BaseActivity, Colors.shadow))
        }
    }

    /**
     * Clears the stacked layer and then shows the view on top of the secondary container,
     * re-adding it when it exists there but is not on top.
     */
    private fun showReplaced(view: BaseView<*, *, *>) {
        getPrimaryContainer().apply {
            visibility = View.GONE
            removeAllViewsInLayout()
        }
        getSecondaryContainer().apply {
            if (childCount > 0) {
                if (getChildAt(childCount - 1) == view) {
                    visibility = View.VISIBLE
                } else {
                    // removeView is a no-op when the view is not a child, so both branches end
                    // with the view as the last child.
                    removeView(view)
                    visibility = View.VISIBLE
                    onViewReplaced(view)
                    addView(view)
                }
            } else {
                removeView(view)
                visibility = View.VISIBLE
                onViewReplaced(view)
                addView(view)
            }
        }
        currentView = view
    }

    /**
     * Both lower containers are hidden and emptied, and the tertiary container is emptied before
     * adding, so only one full-screen view is attached at a time.
     */
    private fun showFullScreen(view: BaseView<*, *, *>) {
        getPrimaryContainer().apply {
            visibility = View.GONE
            removeAllViewsInLayout()
        }
        getSecondaryContainer().apply {
            visibility = View.GONE
            removeAllViewsInLayout()
        }

        onViewFullScreen(view)

        getTertiaryContainer().apply {
            removeAllViewsInLayout()
            addView(view)
        }
        currentView = view
    }

    /**
     * When invokeShowingMethod is false, as for non-top entries during restore, the view is only
     * created and cached, and onViewDisplayed still fires.
     */
    private fun <ViewModel : BaseViewModel> addViewToActivity(
        baseViewClass: KClass<out BaseView<out ViewModel, *, *>>,
        tag: String,
        injectDataAction: ((ViewModel) -> Unit)?,
        invokeShowingMethod: Boolean,
        dismissingView: Boolean,
        viewRestored: Boolean = false,
        backFromView: BaseView<*, *, *>? = null,
        goFromView: BaseView<*, *, *>? = null
    ) {
        val view: BaseView<ViewModel, *, *> = try {
            getView(baseViewClass, tag)
        } catch (_: DaggerComponentNotReadyException) {
            onComponentNotReady()
            return
        }

        if (invokeShowingMethod) {
            // The view to dismiss is backFromView if given, else goFromView, else currentView.
            // goBack passes the popped view here, so that view is dismissed with dismissingView
            // true.
            val currentBeforeDismiss: BaseView<*, *, *>? =
                if (backFromView == null) goFromView ?: currentView else backFromView

            currentBeforeDismiss?.apply {
                dismissView(dismissingView)
                onViewHidden(this)
            }

            try {
                view.injectDataToViewModel(injectDataAction)
                view.onShow(viewRestored, backFromView)
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
                getNavigator().removePresenter(tag)
                views.remove(tag)
                return
            }
            showView(view)
        }

        onViewDisplayed(view, viewRestored, backFromView)
    }

    /**
     * Uses the first constructor with exactly two parameters and calls it with this activity and
     * the tag. Parameter types are not checked first, so a mismatched constructor fails inside
     * call.
     */
    private fun <T : Any> createView(clazz: KClass<T>, tag: String): T {
        clazz.constructors.forEach {
            if (it.parameters.size == 2) {
                return it.call(this, tag)
            }
        }
        throw RuntimeException("Can't find constructor with 2 arguments for BaseView:${clazz.simpleName}")
    }

    /**
     * Creates the view on first request for a tag. A new view runs attachPresenter,
     * onViewDestroyed, onCreateView and initViews in that order and is cached only afterwards. The
     * returned cast to the requested ViewModel type is unchecked.
     */
    fun <ViewModel : BaseViewModel> getView(
        baseViewClass: KClass<out BaseView<out ViewModel, *, *>>,
        tag: String
    ): BaseView<ViewModel, *, *> {
        var view = views[tag]
        if (view == null) {
            view = createView(baseViewClass, tag)
            view.attachPresenter()
            view.onViewDestroyed()
            view.onCreateView()
            view.initViews()
            views[tag] = view
        }
        return view as BaseView<ViewModel, *, *>
    }

    /**
     * Only looks up the cache and returns null for a tag that has not been created.
     */
    fun <ViewModel : BaseViewModel> findView(
        baseViewClass: KClass<out BaseView<out ViewModel, *, *>>,
        tag: String
    ): BaseView<ViewModel, *, *>? {
        return views[tag] as BaseView<ViewModel, *, *>?
    }

    /**
     * Shows the requested view and adds it to the backstack.
     * @param goFromView the view to dismiss instead of the current one.
     */
    open fun <ViewModel : BaseViewModel> displayView(
        baseViewClass: KClass<out BaseView<out ViewModel, *, *>>,
        tag: String? = null,
        backable: Boolean = true,
        injectDataAction: ((ViewModel) -> Unit)? = null,
        goFromView: BaseView<*, *, *>? = null
    ) {
        // Any request for a view of exactly the current view's class is ignored, whatever tag is
        // passed.
        if (this.currentView?.javaClass == baseViewClass.java) {
            return
        }
        // Without a tag, the JVM class name is used, so untagged displays of one class share a
        // single cached instance.
        val actualTag = tag ?: baseViewClass.jvmName
        val viewData = ViewDescriptor(actualTag, baseViewClass, backable)
        backStack.push(viewData)
        addViewToActivity(
            baseViewClass,
            actualTag,
            injectDataAction,
            true,
            false,
            goFromView = goFromView
        )
    }

    /**
     * Removes the current view from the backstack and shows the previous one.
     */
    protected fun goBack() {
        // Needs at least two entries and a backable top. The popped view stays in the views cache
        // and is only dismissed. If it was never cached, backFromView is null and currentView is
        // dismissed instead.
        if (backStack.size() > 1 && backStack.peek().isBackable) {
            val lastView: ViewDescriptor = backStack.pop()
            val prevView = backStack.peek()
            addViewToActivity(
                prevView.viewClass,
                prevView.tag,
                null,
                backFromView = findView<BaseViewModel>(lastView.viewClass, lastView.tag),
                invokeShowingMethod = true,
                dismissingView = true
            )
        }
    }

    /**
     * Finds view which user requested to close and tries to finish back into the previous it.
     */
    fun popView(baseView: BaseView<*, *, *>) {
        // The backable check applies to the top entry, even when the view being closed lies lower
        // in the stack.
        if (backStack.size() > 1 && backStack.peek().isBackable) {
            backStack.findViewData(baseView)?.let { (tmpViewDescriptor, data) ->
                if (backStack.peek() == tmpViewDescriptor) {
                    goBack()
                } else {
                    // A view below the top is dismissed and its descriptor removed without
                    // changing what is displayed.
                    val view = findView(tmpViewDescriptor.viewClass, tmpViewDescriptor.tag)
                    view?.apply {
                        dismissView(true)
                        onViewHidden(this)
                        backStack.removeViewData(tmpViewDescriptor)
                    }
                }
            }
        }
    }

    /**
     * Shuts down all views and removes them together with their presenters.
     */
    fun clearViews() {
        // The back stack is left as it is, so later navigation to its entries recreates the views
        // through getView.
        views.values.forEach {
            it.hideView()
        }
        getNavigator().clearPresenters()
        views.clear()
    }

    /**
     * Closes all views of class [baseViewClass] and removes their [views] records and presenters.
     */
    fun closeViewsOf(baseViewClass: KClass<out BaseView<*, *, *>>) {
        // Iterates over a copy so removing entries from views inside the loop does not disturb the
        // iteration. The class must match exactly, so subclasses are not closed.
        for (tag_view in HashMap(views).entries) {
            if (tag_view.value::class == baseViewClass) {
                tag_view.value.hideView()
                getNavigator().removePresenter(tag_view.key)
                views.remove(tag_view.key)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A view returning true from onBackPressed consumes the press. super.onBackPressed is
        // never called, so the activity is not finished from here.
        val backSupported = currentView?.onBackPressed() ?: false
        if (backStack.size() > 1 && backStack.peek().isBackable) {
            if (!backSupported) {
                goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById<ViewGroup>(android.R.id.content)
    }

    override fun onDestroy() {
        if (!restoreFailed) {
            views.values.forEach {
                it.hideView()
            }
            views.clear()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The TypeToken keeps the ArrayList element type so Gson builds ViewDescriptor objects
        // rather than maps.
        val viewDescriptorListType = object : TypeToken<ArrayList<ViewDescriptor>>() {}.type

        val descriptors: MutableList<ViewDescriptor> = gson.fromJson(
            savedInstanceState.getString(SAVED_INSTANCE_STATE_KEY)
                ?: throw RuntimeException("savedInstanceState.getString(\"backstack\") return null value..."),
            viewDescriptorListType
        )

        // An empty saved stack leaves the current stack and views untouched.
        if (descriptors.isEmpty()) {
            return
        }
        backStack.replaceStack(descriptors)
        // When the top entry is a dialog, the nearest entry from the top whose class is an
        // ActivityMvvmView is also shown, so the dialog appears over its parent.
        val isDialogChild = DialogViewImpl::class.java.isAssignableFrom(descriptors.last().viewClass.java)
        val parentView = if (isDialogChild) descriptors.reversed().firstOrNull {
            ActivityMvvmView::class.java.isAssignableFrom(it.viewClass.java)
        } else null

        try {
            // Every entry is recreated in stack order with viewRestored true, but only the top
            // entry and that parent run the showing path. Example: for [Home, Details, Dialog],
            // Home is only created, then Details and Dialog are shown in turn.
            descriptors.forEach { viewData ->
                val isParentOrChild = viewData == descriptors.last() || parentView == viewData
                addViewToActivity(viewData.viewClass, viewData.tag, null, isParentOrChild, false, true)
            }
        } catch (e: DaggerComponentNotReadyException) {
            // The activity restarts itself with its original intent, and the flag stops onStop and
            // onDestroy from hiding views.
            restoreFailed = true
            finish()
            startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only descriptors are saved; the views themselves are rebuilt through getView on restore.
        outState.putString(SAVED_INSTANCE_STATE_KEY, gson.toJson(backStack.snapshot()))
    }

    override fun onStart() {
        super.onStart()
        // Re-shows the view that onStop hid, passing false for viewRestored and no view to come
        // back from.
        currentView?.apply {
            onShow(false)
            onViewDisplayed(this, false, null)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!restoreFailed) {
            currentView?.apply {
                hideView()
            }
        }
    }
}
