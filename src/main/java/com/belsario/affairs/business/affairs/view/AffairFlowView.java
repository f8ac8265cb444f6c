/*
 * Fills the flow page with one row per AffairFlowEntry, in list order, showing its name, person,
 * time, state and opinion; switching between loading and content and the back handling come from
 * AffairPageView.
 */
package com.belsario.affairs.business.affairs.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.affair.model.AffairFlowEntry;

import java.util.List;

/**
 * 待办、已办事务流程页面的视图：每个环节的名称、处理人、时间、状态、意见
 */
public class AffairFlowView extends AffairPageView {

	public AffairFlowView(Activity activity, Actions actions) {
		super(activity, actions, LayoutIds.page_affairs_flow, ViewIds.bt_affairs_flow_back,
				ViewIds.sv_affairs_flow, ViewIds.ll_affairs_flow);
	}

	public void showFlow(List flowList) {
		for (int i = 0; i < flowList.size(); i++) {
			AffairFlowEntry entry = (AffairFlowEntry) flowList.get(i);
			// Opinions of 15 characters or fewer use the horizontal row and longer ones the
			// vertical row; the opinion must be non-null here.
			View row = LayoutInflater.from(activity).inflate(entry.getOpinion().length() <= 15
					? LayoutIds.item_affairs_flow_horizontal : LayoutIds.item_affairs_flow_vertical, null);
			((TextView) row.findViewById(ViewIds.tv_name)).setText(entry.getName());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person)).setText(entry.getPerson());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_time)).setText(entry.getTime());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_state)).setText(entry.getState());
			((TextView) row.findViewById(ViewIds.tv_affairs_column_value_person_opinion)).setText(entry.getOpinion());
			contentList.addView(row);
		}
	}
}
