/*
 * Builds an affair's detail screen from an AffairDetail. Every item but the last becomes a row
 * with a name and an HTML value. The last item, when it is an attachment, becomes clickable
 * attachment rows, split between a body-document list and an ordinary list. Clicks on rows, the
 * flow button and the submit or back buttons become calls on DetailActions, and other clicks fall
 * through to the shared page base. Large downloads go through one reused confirmation dialog,
 * which holds the attachment position until OK is pressed.
 */
package com.belsario.affairs.business.affairs.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.ColorRes;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairDetailItem;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.AttachmentDialog;
import com.belsario.core.view.CancelClickListener;
import com.belsario.core.view.OkClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办、已办事务详情页面的视图：表单项和附件，大附件的下载确认，查看流程、提交、退回按钮
 */
public class AffairDetailView extends AffairPageView implements OkClickListener, CancelClickListener {

	/** 详情页面基类的动作 */
	public interface DetailActions extends Actions {
		String getAffairTitle();

		void openAttachment(int position);

		void openFlow();

		/** 确认后下载大附件 */
		void download(int position);

		/** 提交或退回按钮 */
		void onButton(int id);

		void setAttachments(String[] ids, String[] sizes, String[] names);
	}

	private final DetailActions actions;
	private final TextView titleText;
	private final Button actionButton;
	/**
	 * Created on the first confirmDownload and reused after that; its data holds the position
	 * waiting for confirmation.
	 */
	private AttachmentDialog attachmentDialog = null;

	/**
	 * @param canSendBack 待办事务可退回；已办事务隐藏退回按钮
	 */
	public AffairDetailView(Activity activity, DetailActions actions, boolean canSendBack) {
		// The base sets the content layout, so the buttons below can only be looked up after this
		// call.
		super(activity, actions, LayoutIds.page_affairs_detail, ViewIds.bt_affairs_detail_back,
				ViewIds.sv_affairs_detail, ViewIds.ll_affairs_detail_list);
		this.actions = actions;
		activity.findViewById(ViewIds.bt_affairs_flow).setOnClickListener(this);
		Button submitButton = (Button) activity.findViewById(ViewIds.bt_affairs_submit);
		submitButton.setOnClickListener(this);
		Button backButton = (Button) activity.findViewById(ViewIds.bt_affairs_back);
		if (canSendBack) {
			backButton.setOnClickListener(this);
		} else {
			backButton.setVisibility(View.GONE);
		}
		// 详情加载完成后才可用：待办为退回按钮，已办为提交按钮
		actionButton = canSendBack ? backButton : submitButton;
		titleText = (TextView) activity.findViewById(ViewIds.tv_affair_detail_title);
	}

	public void setButtonEnabled(boolean enabled) {
		actionButton.setEnabled(enabled);
	}

	/**
	 * 表单项逐行显示（值为HTML），最后一项为附件
	 */
	public void showDetail(AffairDetail detail) {
		// Every item but the last is a form row and the last is kept for attachments, so a
		// one-item detail shows no form rows.
		List items = detail.getItems();
		if (items == null || items.size() == 0) {
			showError();
			return;
		}
		titleText.setText(actions.getAffairTitle());
		int size = items.size();
		for (int i = 0; i < size - 1; i++) {
			AffairDetailItem item = (AffairDetailItem) items.get(i);
			String value = item.getValue();
			// Values of 20 or more characters get the vertical row layout, and shorter or null
			// values the horizontal one; a 25-character value is placed under its name.
			View row = LayoutInflater.from(activity).inflate(value != null && value.length() >= 20
					? LayoutIds.item_affairs_detail_info_vertical : LayoutIds.item_affairs_detail_info_horizontal, null);
			((TextView) row.findViewById(ViewIds.tv_affairs_column_name)).setText(item.getName()
					+ activity.getString(StringRes.str_tv_student_colon));
			WebView valueView = (WebView) row.findViewById(ViewIds.wv_affairs_column_value);
			valueView.getSettings().setDefaultTextEncodingName("utf-8");
			valueView.setBackgroundColor(activity.getResources().getColor(ColorRes.color_common_bg));
			// The value is rendered as HTML in UTF-8 with an empty base URL.
			valueView.loadDataWithBaseURL("", value, "text/html", "UTF-8", "");
			// Hides the divider under the final form row (index size - 2), because the next item
			// is the attachment entry.
			if (i == size - 2) {
				row.findViewById(ViewIds.iv_affairs_detail_info_line).setVisibility(View.INVISIBLE);
			}
			contentList.addView(row);
		}
		AffairDetailItem last = (AffairDetailItem) items.get(size - 1);
		if (last.isAttachment()) {
			showAttachments(last);
		}
	}

	/**
	 * 附件项：name为逗号分隔的id，size为逗号分隔的大小，value为'|'分隔的名称；正文放在正文列表
	 */
	private void showAttachments(AffairDetailItem item) {
		if (item.getName() == null || "".equals(item.getName()) || item.getValue() == null
				|| "".equals(item.getValue())) {
			return;
		}
		// Ids and sizes are comma lists and names are a '|' list; blank names are dropped, so
		// "a.doc| |b.pdf" yields two names.
		String[] attachmentIds = item.getName().split(",");
		String[] attachmentSizes = item.getSize().split(",");
		List<String> names = new ArrayList<String>();
		for (String name : item.getValue().trim().split("\\|")) {
			if (!"".equals(name.trim())) {
				names.add(name);
			}
		}
		String[] attachmentNames = names.toArray(new String[names.size()]);
		// The page keeps these arrays, indexed by the same positions the rows carry as tags.
		actions.setAttachments(attachmentIds, attachmentSizes, attachmentNames);
		String bodyDoc = activity.getString(StringRes.str_tv_affairs_att_bodydoc);
		for (int i = 0; i < attachmentIds.length; i++) {
			View view = LayoutInflater.from(activity).inflate(LayoutIds.item_email_att, null);
			String text = attachmentNames[i];
			// The size is appended only when present: name "a.doc" with size "2M" shows as
			// "a.doc(2M)", and the icon is then chosen from that combined text.
			if (i < attachmentSizes.length && !"".equals(attachmentSizes[i].trim())) {
				text += "(" + attachmentSizes[i] + ")";
			}
			((TextView) view.findViewById(ViewIds.tv_detail_fujian)).setText(text);
			((ImageView) view.findViewById(ViewIds.iv_postfixIcon)).setBackgroundResource(ServerConfig.getFileIconRes(activity, text));
			// The Integer tag carries the position and is how onClick recognises an attachment
			// row.
			view.setTag(Integer.valueOf(i));
			view.setOnClickListener(this);
			// A name equal to the body-document string goes to the body list with its tip, and
			// other names go to the ordinary list; each list becomes visible only once it gets a
			// row.
			boolean isBody = bodyDoc.equals(attachmentNames[i]);
			LinearLayout list = (LinearLayout) activity.findViewById(isBody ? ViewIds.ll_affairs_att_zw_list : ViewIds.ll_affairs_att_list);
			list.addView(view);
			list.setVisibility(View.VISIBLE);
			activity.findViewById(isBody ? ViewIds.tv_affair_att_zw_tip : ViewIds.tv_affair_att_tip).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 1M及以上的附件先确认再下载
	 */
	public void confirmDownload(int position) {
		if (attachmentDialog == null) {
			attachmentDialog = new AttachmentDialog(activity);
			attachmentDialog.setMessage(StringRes.msg_affairs_attachment_downlaod_alert_text);
			attachmentDialog.setOkClickListener(this);
			attachmentDialog.setCancelClickListener(this);
		}
		// The position is stored on the dialog so the OK handler can pass it to download.
		attachmentDialog.setData(Integer.valueOf(position));
		attachmentDialog.show();
	}

	@Override
	public void onMyAlertDialogOkClick(View view) {
		actions.download(((Integer) attachmentDialog.getData()).intValue());
	}

	@Override
	public void onMyAlertDialogCancelClick(View view) {
		// Cancel only closes the dialog; no download starts.
		attachmentDialog.cancel();
	}

	@Override
	public void onClick(View v) {
		// The tag check comes first so attachment rows reach openAttachment; the remaining clicks
		// go to the base, which handles the back button and retry.
		if (v.getTag() instanceof Integer) {
			actions.openAttachment(((Integer) v.getTag()).intValue());
		} else if (v.getId() == ViewIds.bt_affairs_flow) {
			actions.openFlow();
		} else if (v.getId() == ViewIds.bt_affairs_submit || v.getId() == ViewIds.bt_affairs_back) {
			actions.onButton(v.getId());
		} else {
			super.onClick(v);
		}
	}
}
