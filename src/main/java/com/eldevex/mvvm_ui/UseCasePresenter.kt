/*
 * Runs use cases for one view model and pushes that view model to an attached view when state
 * changes. Each execute call is keyed by its tag or the use case's class name and sent into a
 * stream made on first use. The stream runs its use cases one at a time and reports start,
 * results, errors and completion through a UseCaseSubscriber, which edits the view model and calls
 * notifyStateChanged. dismiss resets the view model, disposes streams and empties the stream map,
 * so later calls build new streams.
 */
package com.eldevex.mvvm_ui

import android.annotation.SuppressLint
import android.util.Log
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KMutableProperty0
import usecase.UseCase

abstract class UseCasePresenter<ViewModel : ViewModelState>(protected val viewModel: ViewModel) {
    var isActive = true

    /**
     * A PublishSubject keeps nothing, so only views attached at this moment get the update.
     */
    fun notifyStateChanged() = viewModelSubject.onNext(viewModel)
    /**
     * Holds the view observation and mortal use-case streams; cleared on every dismiss.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds streams from executeUseCase and executeUseCaseWithMapping; cleared only when the view
     * is dismissed, not hidden.
     */
    private val tagDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * One stream per tag or class name, so repeat calls with the same key share one queue.
     */
    private val useCaseStreams = mutableMapOf<String, PublishSubject<UseCaseWithSubscriber<*, *, *>>>()
    private val viewModelSubject = PublishSubject.create<ViewModel>()

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    protected fun Disposable.addDisposable() = addDisposables(this)

    /**
     * True means the view goes away: resetOnDismiss runs and tagged streams are disposed too.
     * False means hidden: resetOnHide runs and tagged subscriptions stay.
     */
    fun dismiss(dismissingView: Boolean) {
        if (dismissingView) {
            viewModel.resetOnDismiss()
        } else {
            viewModel.resetOnHide()
        }
        if (dismissingView) {
            tagDisposables.clear()
        }
        disposables.clear()
        // After this, the next execute for any key creates a new stream, even if its old
        // subscription in tagDisposables is still live.
        useCaseStreams.clear()
        onDismiss()
    }

    open fun onDismiss() {

    }

    /**
     * Passes no tag, so all calls with one use-case class share a stream, and it goes into
     * disposables, so any dismiss stops it, hide included.
     */
    fun <Param, ResultType> executeMortalUseCase(
        useCase: UseCase<Param, ResultType>,
        param: Param? = null,
        onResultAction: ((ResultType) -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onErrorAction: (Throwable) -> Unit = { viewModel.error = it },
        onCompleteAction: (() -> Unit)? = null,
        progressProperty: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP
    ) = executeUseCaseInternal(
        useCase,
        param,
        { it },
        onResultAction,
        onStartAction,
        onErrorAction,
        onCompleteAction,
        progressProperty,
        disposables,
        useCaseType,
        null
    )

    /**
     * Streams survive a hide; distinct useCaseTag values, for example "a" and "b", give one
     * use-case class two separate queues.
     */
    fun <Param, ResultType> executeUseCase(
        useCase: UseCase<Param, ResultType>,
        param: Param? = null,
        onResultAction: ((ResultType) -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onErrorAction: ((Throwable) -> Unit)? = null,
        onCompleteAction: (() -> Unit)? = null,
        progressProperty: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP,
        useCaseTag: String? = null
    ) = executeUseCaseInternal(
        useCase,
        param,
        { it },
        onResultAction,
        onStartAction,
        onErrorAction,
        onCompleteAction,
        progressProperty,
        tagDisposables,
        useCaseType,
        useCaseTag
    )

    fun <Param, UseCaseResultType, ResultType> executeUseCaseWithMapping(
        useCase: UseCase<Param, UseCaseResultType>,
        param: Param? = null,
        onMap: (UseCaseResultType) -> ResultType,
        onResultAction: ((ResultType) -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onErrorAction: ((Throwable) -> Unit)? = null,
        onCompleteAction: (() -> Unit)? = null,
        progressProperty: KMutableProperty0<Boolean>? = null,
        useCaseType: UseCaseType = UseCaseType.DROP,
        useCaseTag: String? = null
    ) = executeUseCaseInternal(
        useCase,
        param,
        onMap,
        onResultAction,
        onStartAction,
        onErrorAction,
        onCompleteAction,
        progressProperty,
        tagDisposables,
        useCaseType,
        useCaseTag
    )

    /**
     * The unchecked casts drop the generic types so one subscriber class fits every use case and
     * mapping.
     */
    private fun <Param, UseCaseResultType, ResultType> executeUseCaseInternal(
        useCase: UseCase<Param, UseCaseResultType>,
        param: Param? = null,
        onMap: (UseCaseResultType) -> ResultType,
        onResultAction: ((ResultType) -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onErrorAction: ((Throwable) -> Unit)? = null,
        onCompleteAction: (() -> Unit)? = null,
        progressProperty: KMutableProperty0<Boolean>? = null,
        disposableContainer: DisposableContainer,
        useCaseType: UseCaseType,
        useCaseTag: String?
    ) {
        val name = useCaseTag ?: useCase::class.java.name
        // useCaseType and disposableContainer only count when the stream is created; a later call
        // with the same key reuses that stream and its strategy.
        val stream = useCaseStreams.getOrPut(name) { createStream(disposableContainer, useCaseType) }
        Log.d("UseCase", "${javaClass.canonicalName} executing usecase: ${useCase::class.java.canonicalName}")
        // A null param becomes a plain Any(), so the use case receives that object instead of
        // null.
        stream.onNext(
            UseCaseWithSubscriber.from(
                useCase = useCase,
                subscriber = UseCaseSubscriber(
                    param = param ?: Any(),
                    onResultAction = onResultAction as ((Any?) -> Unit)?,
                    onStartAction = onStartAction,
                    onErrorAction = onErrorAction,
                    onCompleteAction = onCompleteAction,
                    onMap = onMap as (Any) -> Any,
                    progressProperty = progressProperty,
                    viewModel = viewModel,
                    updateView = { notifyStateChanged() })
            )
        )
    }

    /**
     * The subscribe result is not kept because the subscriber goes into container, and clearing
     * the container disposes the stream.
     */
    @SuppressLint("CheckResult")
    private fun createStream(
        container: DisposableContainer,
        useCaseType: UseCaseType
    ): PublishSubject<UseCaseWithSubscriber<*, *, *>> {
        val subject = PublishSubject.create<UseCaseWithSubscriber<*, *, *>>()
        val subscriber = UseCaseStreamSubscriber<UseCaseWithSubscriber<*, *, *>>()
        // flatMap below takes one item at a time, so this picks what happens to calls arriving
        // while one runs: BUFFER queues up to 127, DROP discards them, LATEST keeps only the
        // newest.
        val transformer = when (useCaseType) {
            UseCaseType.BUFFER -> buffer<UseCaseWithSubscriber<*, *, *>>()
            UseCaseType.DROP -> drop<UseCaseWithSubscriber<*, *, *>>()
            UseCaseType.LATEST -> latest<UseCaseWithSubscriber<*, *, *>>()
        }
        // Use cases of one stream run one after another (max concurrency 1).
        subject
            .toFlowable(BackpressureStrategy.MISSING)
            .compose(transformer)
            .flatMap({ useCaseWithSubscriber ->
                val useCase = useCaseWithSubscriber.handle
                val subscriber = useCaseWithSubscriber.listener
                // Errors are handed to the subscriber and replaced by a value, so the stream stays alive.
                useCase.execute(subscriber.param)
                    .doOnSubscribe { subscriber.start() }
                    .map {
                        // Each value goes to the subscriber for mapping and delivery; the 0 is not
                        // read anywhere.
                        subscriber.next(it)
                        0
                    }
                    .onErrorReturn {
                        // Turning the error into a value keeps the stream alive; subscriber.error
                        // also runs complete, clearing progress.
                        subscriber.error(it)
                        0
                    }
                    .doOnComplete { subscriber.complete() }
            }, 1)
            .subscribe(subscriber)
        container.add(subscriber)
        return subject
    }

    private fun <U> buffer(): FlowableTransformer<U, U> =
        FlowableTransformer<U, U> { it.onBackpressureBuffer(127L, {}, BackpressureOverflowStrategy.DROP_LATEST) }

    private fun <U> drop(): FlowableTransformer<U, U> =
        FlowableTransformer<U, U> { it.onBackpressureDrop { } }

    private fun <U> latest(): FlowableTransformer<U, U> =
        FlowableTransformer<U, U> { it.onBackpressureLatest() }

    /**
     * Moves each view update to the Android main thread, whatever thread called
     * notifyStateChanged.
     */
    private fun observeViewStateChanges(view: BaseView<ViewModel, UseCasePresenter<ViewModel>, *>): Disposable =
        viewModelSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("UpdateView", it.javaClass.simpleName)
                view.updateView(it)
            }

    fun attachView(baseView: BaseView<ViewModel, UseCasePresenter<ViewModel>, *>) {
        disposables.add(observeViewStateChanges(baseView))
        // Renders once right away because viewModelSubject does not replay state set before
        // attaching.
        baseView.updateView(viewModel)
        onViewAttached()
    }

    open fun onViewAttached() {

    }

    /**
     * Changes made here reach the view only on the next notifyStateChanged or attachView.
     */
    fun injectDataToViewModel(injectData: ((ViewModel) -> Unit)? = null) {
        injectData?.invoke(viewModel)
    }
}
