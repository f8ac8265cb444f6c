package com.belsario.archives.business.archives.view.adapter;

import android.widget.TextView;

/**
 * Caches the text view of one search-history row for reuse through the row's tag.
 */
class SearchViewHolder {
    final SearchAdapter adapter;
    TextView textView;
    SearchViewHolder(SearchAdapter adapter) {
        this.adapter = adapter;
    }
}
