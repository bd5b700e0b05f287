package com.eldevex.mvvm_ui

/**
 * The view models' base: a view model is its view's state.
 */
typealias BaseViewModel = ViewModelState

/**
 * The presenters' base.
 */
typealias Presenter<ViewModel> = UseCasePresenter<ViewModel>
