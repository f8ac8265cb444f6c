/*
 * Collects one parse's results: the items found, a running count, and a page size set directly or
 * parsed from text.
 */
package com.belsario.af.tabparse;

import com.belsario.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析状态类，用于存储解析过程中的状态信息
 *
 */
class ParseState {
    private int count;
    private int pageSize;
    private List items;

    public List getItems() {
        return items;
    }

    /** Adds to the count parsed so far. */
    public void addCount(int count) {
        this.count += count;
    }

    public void setPageSizeText(String pageSizeText) {
        this.pageSize = StringUtil.toInt(pageSizeText);
    }
    public void setItems(List items) {
        // A null list is ignored and any earlier items are kept; otherwise a copy is stored.
        if (items != null) {
            this.items = new ArrayList(items);
        }
    }
    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }
}
