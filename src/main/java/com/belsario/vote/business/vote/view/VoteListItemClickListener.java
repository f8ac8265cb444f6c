/*
 * Handles a tap on a vote item's button. Before the deadline it computes the item's toggled
 * status, stores the id and new status on the page, and asks the page to send the like; after the
 * deadline it only shows a toast.
 */
package com.belsario.vote.business.vote.view;

import android.view.View;
import android.widget.Toast;

import com.belsario.vote.business.vote.entity.VoteItem;
import com.belsario.vote.business.vote.view.adapter.VoteItemClickCallback;

class VoteListItemClickListener implements VoteItemClickCallback {
	final VoteListPage page;

	VoteListItemClickListener(final VoteListPage voteListPage) {
		page = voteListPage;
	}

	@Override
	public void onItemClick(final View view, final int index) {
		if (page.isBeforeDeadline()) {
			page.selectedVoteId = ((VoteItem) page.voteList.get(index)).getId();
			// "0" becomes "1", and any other value, including "1", becomes "0". The item itself is
			// not changed here; refreshItem later writes this stored status into it.
			page.selectedVoteStatus = "0"
					.equals(((VoteItem) page.voteList.get(index)).getStatus())
					? "1"
					: "0";
			page.likeVote(page.selectedVoteId,
					page.selectedVoteStatus, index);
		} else {
			Toast.makeText(page, "已经过了投票时间了", Toast.LENGTH_SHORT).show();
		}
	}
}
