/*
 * Changes the caller's query in place, which ends with the limit and the last page number set.
 */
package paging

import web.ListQuery

/**
 * Asks for pages of pageSize items, from page 0, until a page comes back shorter.
 */
class PagedFetcher<T>(private val pageSize: Int, private val fetchPage: (ListQuery) -> List<T>) {

    fun fetchAll(request: ListQuery): List<T> {
        val items = ArrayList<T>()
        request.setLimit(pageSize)
        var page = 0L
        while (true) {
            request.setPage(page++)
            val pageItems = fetchPage(request)
            items.addAll(pageItems)
            // With pageSize 50 and pages of 50, 50 and 12 items, three requests return 112 items.
            // A total that is an exact multiple of pageSize costs one extra, empty request.
            if (pageItems.size < pageSize) return items
        }
    }
}
