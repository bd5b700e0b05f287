/*
 * A mutable holder: setters store values, and getQueryMap builds a fresh map on each call, so
 * later setter calls show up only in later maps.
 */
package web;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import converters.ApiDateFormatter;

/**
 * Paging and filters of a list request to the organisation's server, sent as its query.
 */
public class ListQuery {
    /**
     * With the defaults, a new ListQuery yields {page=0, limit=100}.
     */
    private long page = 0;
    private int limit = 100;
    private String locale;
    private Date startDate;
    private String dateFrom;

    public void setPage(long page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Lists only what changed since this date; setDateFrom gives the same filter as text.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * The query parameters: page (from 0), limit, and locale and date_from when they are set.
     */
    public Map<String, String> getQueryMap() {
        Map<String, String> query = new HashMap<>();
        query.put("page", String.valueOf(page));
        query.put("limit", String.valueOf(limit));
        if (locale != null) {
            query.put("locale", locale);
        }
        // A dateFrom string wins over startDate. With both set, only the string is sent and
        // startDate is ignored.
        if (dateFrom != null) {
            query.put("date_from", dateFrom);
        } else if (startDate != null) {
            // The Date is formatted with ApiDateFormatter each time the map is built, so changing
            // startDate changes the next map.
            query.put("date_from", new ApiDateFormatter().format(startDate));
        }
        return query;
    }
}
