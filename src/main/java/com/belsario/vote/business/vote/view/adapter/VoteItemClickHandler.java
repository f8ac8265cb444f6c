/*
 * A listener for one vote button that remembers the position it was bound with and forwards each
 * click, with that position, to the holder's callback.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.view.View;

class VoteItemClickHandler implements View.OnClickListener {
	final VoteListAdapter adapter;
	private final VoteViewHolder holder;
	private final int position;

	VoteItemClickHandler(final VoteListAdapter voteListAdapter,
			final VoteViewHolder holder, final int position) {
		adapter = voteListAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The holder's callback must be non-null here. A new handler is attached on every bind, so
		// position always matches the row the recycled view shows.
		holder.itemClickCallback.onItemClick(v, position);
	}
}
