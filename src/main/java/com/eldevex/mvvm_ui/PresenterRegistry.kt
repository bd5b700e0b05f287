/*
 * Keeps presenters in a map keyed by tag; putting under a used tag replaces the old presenter and
 * returns it.
 */
package com.eldevex.mvvm_ui

import java.util.HashMap

class PresenterRegistry {
    private val presenters: HashMap<String, UseCasePresenter<*>> = HashMap()

    fun removePresenter(tag: String) = presenters.remove(tag)

    fun clearPresenters() = presenters.clear()

    fun getPresenter(tag: String): UseCasePresenter<*>? = presenters[tag]

    fun putPresenter(tag: String, presenter: UseCasePresenter<*>): UseCasePresenter<*>? =
        presenters.put(tag, presenter)
}
