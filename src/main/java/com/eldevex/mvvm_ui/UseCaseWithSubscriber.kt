/*
 * Holds one use case and one subscriber. from is the only way to build an instance, and it casts
 * both to Any type arguments.
 */
package com.eldevex.mvvm_ui

import usecase.UseCase

/**
 * A use case with the subscriber of one run of it, as the presenter's use-case stream carries
 * them; the stream runs any use case, so both are held without their type arguments.
 */
@Suppress("UNCHECKED_CAST")
class UseCaseWithSubscriber<Param, UseCaseResult, Result> private constructor(
    val handle: UseCase<Any, Any>,
    val listener: UseCaseSubscriber<Any>
) {
    companion object {
        /**
         * The casts are unchecked, so a mismatched use case and subscriber are not caught here;
         * generic casts are not checked at run time.
         */
        fun from(useCase: UseCase<*, *>, subscriber: UseCaseSubscriber<*>) =
            UseCaseWithSubscriber<Any, Any, Any>(useCase as UseCase<Any, Any>, subscriber as UseCaseSubscriber<Any>)
    }
}
