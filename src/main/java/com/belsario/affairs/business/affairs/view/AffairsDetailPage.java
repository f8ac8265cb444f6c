package com.belsario.affairs.business.affairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.ColorRes;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.affairs.business.affairs.controller.AffairDetailFun;
import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairDetailItem;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.AttachmentDialog;
import com.belsario.core.view.CancelClickListener;
import com.belsario.core.view.OkClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办事务详情页面
 * <p>extras: AffairsTitle, AffairsID, AffairsTableName。显示表单项和附件，
 * 提交（审批）、退回、查看流程。</p>
 */
public class AffairsDetailPage extends AffairDetailFun implements View.OnClickListener,
		OkClickListener, CancelClickListener {

	private LinearLayout detailList = null;
	private ScrollView scrollView = null;
	private TextView titleText = null;
	private Button backButton = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private TextView loadingText = null;
	private AnimationDrawable loadingAnimation = null;
	private AttachmentDialog attachmentDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.page_affairs_detail);

		findViewById(ViewIds.bt_affairs_detail_back).setOnClickListener(this);
		findViewById(ViewIds.bt_affairs_flow).setOnClickListener(this);
		findViewById(ViewIds.bt_affairs_submit).setOnClickListener(this);
		backButton = (Button) findViewById(ViewIds.bt_affairs_back);
		backButton.setOnClickListener(this);
		detailList = (LinearLayout) findViewById(ViewIds.ll_affairs_detail_list);
		scrollView = (ScrollView) findViewById(ViewIds.sv_affairs_detail);
		titleText = (TextView) findViewById(ViewIds.tv_affair_detail_title);
		loadingLayout = (LinearLayout) findViewById(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		loadAffairDetail();
	}

	/**
	 * 显示加载布局
	 */
	@Override
	public void showProgress() {
		if (loadingLayout != null) {
			scrollView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getString(StringRes.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	/**
	 * 退回按钮在详情加载完成后才可用
	 */
	@Override
	public void setLoading(boolean enabled) {
		backButton.setEnabled(enabled);
	}

	@Override
	public void prepareDetailView() {
		scrollView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void resetView() {
		scrollView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void resetViewOnError() {
		if (loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getString(StringRes.str_tv_get_data_err_text));
		}
	}

	/**
	 * 表单项逐行显示（值为HTML），最后一项为附件
	 */
	@Override
	public void showDetail(AffairDetail detail) {
		List items = detail.getItems();
		if (items == null || items.size() == 0) {
			resetViewOnError();
			return;
		}
		titleText.setText(getAffairTitle());
		int size = items.size();
		for (int i = 0; i < size - 1; i++) {
			AffairDetailItem item = (AffairDetailItem) items.get(i);
			String value = item.getValue();
			View row = LayoutInflater.from(this).inflate(value != null && value.length() >= 20
					? LayoutIds.item_affairs_detail_info_vertical : LayoutIds.item_affairs_detail_info_horizontal, null);
			((TextView) row.findViewById(ViewIds.tv_affairs_column_name)).setText(item.getName()
					+ getString(StringRes.str_tv_student_colon));
			WebView valueView = (WebView) row.findViewById(ViewIds.wv_affairs_column_value);
			valueView.getSettings().setDefaultTextEncodingName("utf-8");
			valueView.setBackgroundColor(getResources().getColor(ColorRes.color_common_bg));
			valueView.loadDataWithBaseURL("", value, "text/html", "UTF-8", "");
			if (i == size - 2) {
				row.findViewById(ViewIds.iv_affairs_detail_info_line).setVisibility(View.INVISIBLE);
			}
			detailList.addView(row);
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
		attachmentIds = item.getName().split(",");
		attachmentSizes = item.getSize().split(",");
		List<String> names = new ArrayList<String>();
		for (String name : item.getValue().trim().split("\\|")) {
			if (!"".equals(name.trim())) {
				names.add(name);
			}
		}
		attachmentNames = names.toArray(new String[names.size()]);
		String bodyDoc = getString(StringRes.str_tv_affairs_att_bodydoc);
		for (int i = 0; i < attachmentIds.length; i++) {
			View view = LayoutInflater.from(this).inflate(LayoutIds.item_email_att, null);
			String text = attachmentNames[i];
			if (i < attachmentSizes.length && !"".equals(attachmentSizes[i].trim())) {
				text += "(" + attachmentSizes[i] + ")";
			}
			((TextView) view.findViewById(ViewIds.tv_detail_fujian)).setText(text);
			((ImageView) view.findViewById(ViewIds.iv_postfixIcon)).setBackgroundResource(ServerConfig.getFileIconRes(this, text));
			view.setTag(Integer.valueOf(i));
			view.setOnClickListener(this);
			boolean isBody = bodyDoc.equals(attachmentNames[i]);
			LinearLayout list = (LinearLayout) findViewById(isBody ? ViewIds.ll_affairs_att_zw_list : ViewIds.ll_affairs_att_list);
			list.addView(view);
			list.setVisibility(View.VISIBLE);
			findViewById(isBody ? ViewIds.tv_affair_att_zw_tip : ViewIds.tv_affair_att_tip).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 1M及以上的附件先确认再下载
	 */
	@Override
	public void promptLargeDownload(int position) {
		if (attachmentDialog == null) {
			attachmentDialog = new AttachmentDialog(this);
			attachmentDialog.setMessage(StringRes.msg_affairs_attachment_downlaod_alert_text);
			attachmentDialog.setOkClickListener(this);
			attachmentDialog.setCancelClickListener(this);
		}
		attachmentDialog.setData(Integer.valueOf(position));
		attachmentDialog.show();
	}

	@Override
	public void onMyAlertDialogOkClick(View view) {
		int position = ((Integer) attachmentDialog.getData()).intValue();
		startDownloadPage(position, isMainText(position) ? 1 : 0);
	}

	@Override
	public void onMyAlertDialogCancelClick(View view) {
		attachmentDialog.cancel();
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof Integer) {
			openAttachment(((Integer) v.getTag()).intValue());
		} else if (v.getId() == ViewIds.bt_affairs_detail_back) {
			back();
		} else if (v.getId() == ViewIds.ll_page_inner_loading) {
			if (!loadingImage.isShown()) {
				refreshDetail();
			}
		} else if (v.getId() == ViewIds.bt_affairs_submit) {
			setSubType(1);
		} else if (v.getId() == ViewIds.bt_affairs_flow) {
			openFlowPage();
		} else if (v.getId() == ViewIds.bt_affairs_back) {
			// 退回前检查
			loadAttachmentList();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
