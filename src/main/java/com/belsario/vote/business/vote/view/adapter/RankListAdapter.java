/*
 * Binds VoteItem objects from a list shared with its caller to rank rows in a RecyclerView. The
 * framework's create and bind hooks delegate to createRankViewHolder and bindRankViewHolder. Each
 * holder keeps whatever click callback is set when it is created, so setItemClickListener must be
 * called before the first rows are built. The first three positions get their own badge drawable
 * and count colour, and every later row gets a transparent badge.
 */
package com.belsario.vote.business.vote.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belsario.vote.business.R;
import com.belsario.vote.business.vote.entity.VoteItem;

import java.util.ArrayList;

public class RankListAdapter extends Adapter<RankViewHolder> {
	private ArrayList items;
	private Context ctx;

	private RankItemClickCallback itemClickListener;

	public RankListAdapter(final Context context, final ArrayList data) {
		items = data;
		ctx = context;
	}

	/**
	 * Passing parent with false takes layout params from the parent without attaching the view,
	 * because RecyclerView attaches it itself.
	 */
	public RankViewHolder createRankViewHolder(final ViewGroup parent, final int viewType) {
		return new RankViewHolder(this,
				LayoutInflater.from(ctx).inflate(R.layout.item_rank, parent, false),
				itemClickListener);
	}

	public void setItemClickListener(final RankItemClickCallback callback) {
		itemClickListener = callback;
	}

	public void bindRankViewHolder(final RankViewHolder holder, final int position) {
		VoteItem items_ = (VoteItem) items.get(position);
		holder.nameText.setText(items_.getTitle());
		// The count is shown with a suffix, for example 12 becomes "12票".
		holder.countText.setText(items_.getVoteCount() + "票");
		// A row's position is treated as its rank, so the list's order decides which rows get the
		// top three badges.
		if (position == 0) {
			holder.rankImage.setBackgroundDrawable(ctx.getResources()
					.getDrawable(R.drawable.f1));
			holder.countText.setTextColor(ctx.getResources()
					.getColor(R.color.n1));
		} else if (position == 1) {
			holder.rankImage.setBackgroundDrawable(ctx.getResources()
					.getDrawable(R.drawable.f2));
			holder.countText.setTextColor(ctx.getResources()
					.getColor(R.color.n2));
		} else if (position == 2) {
			holder.rankImage.setBackgroundDrawable(ctx.getResources()
					.getDrawable(R.drawable.f3));
			holder.countText.setTextColor(ctx.getResources()
					.getColor(R.color.n3));
		} else {
			// Both the badge and the colour are reset here, because a recycled holder may still
			// show a top-three badge.
			holder.rankImage.setBackgroundColor(ctx.getResources()
					.getColor(R.color.transparent));
			holder.countText.setTextColor(ctx.getResources()
					.getColor(R.color.nn));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RankViewHolder holder, int pos) {
		bindRankViewHolder(holder, pos);
	}

	@Override
	public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createRankViewHolder(parent, viewType);
	}
}
