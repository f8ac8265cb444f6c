/*
 * Caches the text view and divider of one AffairSuggestionAdapter row, stored as the row view's
 * tag for reuse.
 */
package com.belsario.business.mh.affair.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SuggestionViewHolder {

	/** 办事意见列表 */
	public TextView textView;
	/** 意见列表下面的线显示的 */
	public ImageView lineView;

	final AffairSuggestionAdapter adapter;

	public SuggestionViewHolder(AffairSuggestionAdapter paramAdapterAdapter) {
		adapter = paramAdapterAdapter;
	}
}
