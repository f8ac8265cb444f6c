/*
 * Holds the badge, name and count views of one rank row. A click anywhere on the row goes to the
 * callback captured when the holder was built.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.vote.business.R;

public class RankViewHolder extends ViewHolder implements View.OnClickListener {
	ImageView rankImage;
	TextView nameText, countText;
	private RankItemClickCallback clickListener;
	final RankListAdapter adapter;

	public RankViewHolder(RankListAdapter adapter, View view,
			RankItemClickCallback listener) {
		super(view);
		this.adapter = adapter;
		rankImage = (ImageView) view.findViewById(R.id.rank_num);
		nameText = (TextView) view.findViewById(R.id.rank_votename);
		countText = (TextView) view.findViewById(R.id.rank_votecount);
		clickListener = listener;
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The callback is null if none was set before this holder was created. getPosition gives
		// the row's position at click time, not at bind time.
		if (clickListener != null)
			clickListener.onItemClick(view, getPosition());
	}

}
