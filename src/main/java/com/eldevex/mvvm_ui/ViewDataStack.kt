/*
 * Keeps an ordered stack of view descriptors behind one monitor, so each read or change runs under
 * the same lock, and push also works as back-navigation by trimming the entries above an existing
 * match.
 */
package com.eldevex.mvvm_ui

import java.util.Stack

/**
 * Synchronized wrapper around a stack of view descriptors.
 * */
@PublishedApi
internal class ViewDataStack {
    private val stack = Stack<ViewDescriptor>()

    @Synchronized
    fun replaceStack(list: List<ViewDescriptor>) {
        stack.clear()
        stack.addAll(list)
    }

    @Synchronized
    fun findViewData(baseView: BaseView<*, *, *>): Pair<ViewDescriptor, Int>? {
        // Scans from the bottom, so the returned index counts from the bottom and the lowest match
        // wins.
        stack.forEachIndexed { i: Int, viewData: ViewDescriptor ->
            if (viewData.tag == baseView.viewTag && viewData.viewClass == baseView::class) {
                return viewData to i
            }
        }
        return null
    }

    @Synchronized
    fun peek(): ViewDescriptor {
        // Throws EmptyStackException when the stack is empty; pop does the same.
        return stack.peek()
    }

    @Synchronized
    fun pop(): ViewDescriptor {
        return stack.pop()
    }

    /**
     * If the entry is already on the stack, pops everything above it;
     * otherwise pushes it on top.
     * */
    @Synchronized
    fun push(viewData: ViewDescriptor) {
        // Example: with [A, B, C], push(A) pops C and B, leaving [A]; pushing D instead gives [A,
        // B, C, D].
        if (stack.isNotEmpty() && stack.contains(viewData)) {
            while (stack.peek() != viewData) {
                stack.pop()
            }
        }
        if (stack.isEmpty() || stack.peek() != viewData) {
            stack.push(viewData)
        }
    }

    @Synchronized
    fun removeViewData(viewData: ViewDescriptor) {
        stack.remove(viewData)
    }

    @Synchronized
    fun size(): Int {
        return stack.size
    }

    @Synchronized
    fun snapshot(): ArrayList<ViewDescriptor> {
        val list = ArrayList<ViewDescriptor>(stack.size)
        list.addAll(stack)
        return list
    }
}
