/*
 * Pairs a page's id list with its items. getCount counts items, not ids, and both lists are stored
 * as given, not copied.
 */
package sync;

import java.util.List;

/**
 * One downloaded page: its items and their ids.
 */
public class SyncPage {
    public final List<Long> ids;
    private final List<?> items;

    private SyncPage(List<Long> ids, List<?> items) {
        this.ids = ids;
        this.items = items;
    }

    public static SyncPage from(List<Long> ids, List<?> items) {
        return new SyncPage(ids, items);
    }

    public int getCount() {
        return items.size();
    }
}
