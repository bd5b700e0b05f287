package com.eldevex.mvvm_ui

/**
 * Subscribes to a presenter's use-case stream, which must never end.
 */
class UseCaseStreamSubscriber<T> : StrictSubscriber()
