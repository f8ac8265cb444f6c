/*
 * Activity that shows one approval item's details, its attachments and its action buttons, with
 * the data supplied by its controller superclass. onCreate inflates the layout, and
 * requestEmailInfo binds the views and calls loadDetail. The superclass then drives showLoading,
 * onDetailLoaded or onDetailError, and onDetailReady. onDetailLoaded renders every item except the
 * last as a labelled row, and treats the last item as the attachment list when it is flagged as
 * one; the inherited id, size and name arrays are filled here. Attachment download confirmation,
 * submit, flow and back actions all call back into superclass methods.
 */
package com.belsario.business.mh.affair.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.business.mh.affair.model.AffairDetail;
import com.belsario.business.mh.affair.model.AffairDetailItem;
import com.belsario.business.mh.affair.controller.mhAffairDetailFun;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.AttachmentDialog;
import com.belsario.core.view.CancelClickListener;
import com.belsario.core.view.OkClickListener;
import com.belsario.ColorRes;
import com.belsario.ViewIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 校务审批 - 详情 - 页面
 *
 */
public class    mhAffairsDetailPage  extends  mhAffairDetailFun
  implements   View.OnClickListener, OkClickListener, CancelClickListener
{

	/**
	 * Passed as the argument to the lifecycle calls in onPause and onResume.
	 */
	private final String tag = "mhAffairsDetailPage";
	
	// 关闭页面按钮
	private  ImageView  detailBackButton     = null;
	// 详情内容列表
	private  LinearLayout  detailList        = null;
	
	// 返回按钮文本
	private  TextView  backText              = null;

	// 数据加载布局
	private  LinearLayout   loadingLayout    = null;
	// 数据加载图片
	private  ImageView      loadingImage     = null;		
	// 数据加载动画对象
	private  AnimationDrawable  loadingAnimation = null;	
	// 数据加载文本
	private  TextView       loadingText      = null;		
	
	// 滚动视图
	private  ScrollView  scrollView          = null;
	// 标题文本框对象
	private  TextView  titleText             = null;
	
	// 审批按钮
	private  Button  flowButton                   = null;
	//下载附件对话框
	private  AttachmentDialog  attachmentDialog   = null;
    // 返回按钮
    private  Button  backButton                   = null; 
    // 提交按钮
    private  Button  submitButton                 = null;

	/**
	 * 创建信息内容视图(无底线)
	 * @param infoEntry   校务审批详情信息
	 */
	private View  createInfoView(AffairDetailItem infoEntry)
	{
		View info = null;
		String value = infoEntry.getValue();
		int valueLen = 0;
		if(value != null){
			valueLen = value.length();
		}
		// Layout is chosen by value length, and a null value counts as 0. For example, a
		// 12-character value gets the horizontal row, while a 25-character value gets the vertical
		// one. The view comes back unfilled.
		if(valueLen < 20)
		{
			// 水平显示
			info = LayoutInflater.from(mhAffairsDetailPage.this).inflate(LayoutIds.item_affairs_detail_info_horizontal, null);
		}
		else
		{
			// 垂直显示
			info = LayoutInflater.from(mhAffairsDetailPage.this).inflate(LayoutIds.item_affairs_detail_info_vertical, null);
		}
		
		return  info;
	}
	
	/**
	 * 创建信息内容视图(有底线)
	 * @param infoEntry   校务审批详情信息
	 * @param isLastLine  是否为最后一行
	 */
	private View  createInfoViewWithLine(AffairDetailItem infoEntry, boolean isLastLine)
	{
		// 获取详情信息视图
		View info = createInfoView(infoEntry);
		
		// 将数据填充入视图
		fillInfoView(infoEntry, info);
		
		// INVISIBLE hides the divider but keeps its space, so the last row keeps the same height
		// as the others.
		if(isLastLine)
		{
			// 设置隐藏
			info.findViewById(ViewIds.iv_affairs_detail_info_line).setVisibility(View.INVISIBLE);
		}
		
		return  info;
	}
	
	/**
	 * 将信息对象中的数据填充入视图中
	 * @param infoEntry   校务审批详情信息对象
	 * @param infoView    信息视图
	 */
	private void  fillInfoView(AffairDetailItem infoEntry, View infoView)
	{
		// 显示字段名称
		TextView name = (TextView)infoView.findViewById(ViewIds.tv_affairs_column_name);
		// The label is the item name followed by the colon string resource.
		name.setText(infoEntry.getName() + getResources().getString(StringRes.str_tv_student_colon));
		
	    // 显示字段值
	    WebView value = (WebView)infoView.findViewById(ViewIds.wv_affairs_column_value);
		// The value is shown in a WebView, so it is rendered as HTML; markup in it is interpreted,
		// not displayed as text.
		value.getSettings().setDefaultTextEncodingName("utf-8");
		value.setBackgroundColor(getResources().getColor(ColorRes.color_common_bg));
		android.webkit.WebSettings settings = value.getSettings();   
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);   
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); 
		// 加载并显示数据
	    value.loadDataWithBaseURL("", infoEntry.getValue(), "text/html", "UTF-8",""); 		
	}
	
	/**
	 * 加载附件数据
	 * @param infoEntry   校务审批详情信息
	 */
	private void  loadAttachments(AffairDetailItem infoEntry)
	{
		// The item's name holds comma-separated download ids, its size holds comma-separated
		// sizes, and its value holds pipe-separated file names. The block runs only when both the
		// name and the value are non-empty.
		if(infoEntry.getName() != null && !"".equals(infoEntry.getName())
			 && infoEntry.getValue() != null && !"".equals(infoEntry.getValue()))
		{
			// 附件下载码
			attachmentIds = infoEntry.getName().split(",");
			// 附件大小
			attachmentSizes = infoEntry.getSize().split(",");
			// 附件名称
			String[] tmpName = infoEntry.getValue().trim().split("\\|");
			List<String> attNames = new ArrayList<String>();
			for (int i = 0; i < tmpName.length; i++) {
				if(!"".equals(tmpName[i].trim())) {
					attNames.add(tmpName[i]);
				}
			}
			
			attachmentNames = new String[attNames.size()];
			for (int i = 0; i < attNames.size(); i++) {
				attachmentNames[i] = attNames.get(i);
			}
			LinearLayout ll_affairs_att_list  = (LinearLayout)findViewById(ViewIds.ll_affairs_att_list);
			LinearLayout ll_affairs_att_zw_list  = (LinearLayout)findViewById(ViewIds.ll_affairs_att_zw_list);
			// An attachment whose name equals this string goes into the second list and tip; every
			// other attachment goes into the first.
			String strBodyDoc = getString(StringRes.str_tv_affairs_att_bodydoc);
			TextView tv_affair_att_tip = (TextView)findViewById(ViewIds.tv_affair_att_tip);
			TextView tv_affair_att_zw_tip = (TextView)findViewById(ViewIds.tv_affair_att_zw_tip);
			
			if(attachmentIds != null && attachmentNames != null)
			{
				int count = Math.min(attachmentIds.length, attachmentNames.length);
				// One view is made per id that has a name; createAttachmentView reads attachmentNames[i],
				// so only ids with a matching name are shown.
				for (int i = 0; i < count; i++)
				{
					View attView = createAttachmentView(i);
					// Sections and their tips are only ever made visible here, never hidden again,
					// so a section becomes visible only once it gets at least one view.
					if(i < attachmentNames.length && strBodyDoc.equals(attachmentNames[i])) {
						ll_affairs_att_zw_list.addView(attView);
						ll_affairs_att_zw_list.setVisibility(View.VISIBLE);
						tv_affair_att_zw_tip.setVisibility(View.VISIBLE);
					}else {
						ll_affairs_att_list.addView(attView);
						ll_affairs_att_list.setVisibility(View.VISIBLE);
						tv_affair_att_tip.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	/**
	 * 设置滚动视图是否可见
	 * @param  isVisible   是否可见
	 */
	private void  setScrollVisible(boolean isVisible)
	{
		if(isVisible)
		{
			scrollView.setVisibility(View.VISIBLE);
		}
		else
		{
			scrollView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 创建附件布局
	 * @param		index 附件的索引
	 */
	private  View  createAttachmentView(int index)
	{
		View view = LayoutInflater.from(this).inflate(LayoutIds.item_email_att, null);
		TextView name = (TextView)view.findViewById(ViewIds.tv_detail_fujian);
		ImageView postfixIcon = (ImageView)view.findViewById(ViewIds.iv_postfixIcon);
		// The view's tag carries its index into the attachment arrays.
		view.setTag(Integer.valueOf(index));
		
		String nameText = attachmentNames[index];
		// A size is appended only when its index is in range and the size is not blank. For
		// example, "a.pdf" with size "12KB" becomes "a.pdf(12KB)". The icon is then chosen from
		// this combined text.
		if(attachmentSizes!=null && attachmentSizes.length>0 && index<attachmentSizes.length)
		{
			String sizeText = attachmentSizes[index];
			if(sizeText!=null && !"".equals(sizeText.trim()))
			{
				nameText += "(" + sizeText + ")";
			}
		}
		
		name.setText(nameText);
		postfixIcon.setBackgroundResource(ServerConfig.getFileIconRes(this, nameText));
		
		// 设置附件点击事件监听器
		view.setOnClickListener(new AttachmentClickListener(this));
		
		// 添加附件父布局参数
		LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in raw pixels, 5 on each side.
		aLayoutParams.setMargins(5, 5, 5, 5);
		view.setLayoutParams(aLayoutParams);
		
		return view;
	}
	
	/**
	 * 请求校务审批详情
	 */
	private void  requestEmailInfo()
	{	
		 // Views are bound first, and loadDetail comes last, so any callback it triggers finds
		 // every view field already assigned.
		 flowButton = (Button)findViewById(ViewIds.bt_affairs_flow);
		 flowButton.setOnClickListener(this);
		 
		// 获取关闭页面按钮
		detailBackButton = (ImageView)findViewById(ViewIds.bt_affairs_detail_back);
		detailBackButton.setOnClickListener(this);
		
		// 获取详情内容列表
		detailList = (LinearLayout)findViewById(ViewIds.ll_affairs_detail_list);
		
		// 获取滚动视图
		scrollView = (ScrollView)findViewById(ViewIds.sv_affairs_detail);
		
		// 获取返回按钮
		backText = (TextView)findViewById(ViewIds.bt_affairs_back);
		backText.setOnClickListener(this);
		backText.setEnabled(false);
		
		// 获取标题文本框对象
		titleText = (TextView)findViewById(ViewIds.tv_affair_detail_title);
		
		// 返回按钮
		backButton = (Button)findViewById(ViewIds.bt_affairs_back);
		backButton.setOnClickListener(this);
		backButton.setEnabled(true);
		
		// 提交按钮
		submitButton = (Button)findViewById(ViewIds.bt_affairs_submit);
		submitButton.setOnClickListener(this);
		submitButton.setEnabled(true);
		
		// 数据加载布局
		loadingLayout = (LinearLayout)findViewById(ViewIds.ll_page_inner_loading);
		loadingLayout.setId(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		
		// 数据加载图片
		loadingImage = (ImageView)loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingImage.measure(0, 0);
		int imageHeight = loadingImage.getMeasuredHeight();
		
		// 数据加载文本
		loadingText = (TextView)findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(imageHeight);
		
		// 数据加载动画对象
		loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
		
		// 加载数据
		loadDetail();
	}

	/**
	 * 显示加载动画
	 */
	@Override
	public void   showLoading()
	{
		if(loadingLayout != null)
		{
			// The content is hidden before the overlay is shown, so only one of them is visible at
			// a time.
			setScrollVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(StringRes.str_tv_loading_text));
		}
	}
	
	/**
	 * 附件下载确认回调函数
	 * @param  		position  在附件数组中的索引
	 */
	@Override
	public void  onLargeAttachment(int position)
	{
		// The dialog is created once and reused. Each call stores the attachment position as the
		// dialog's data, and onMyAlertDialogOkClick reads it back.
		if(attachmentDialog == null)
		{
			attachmentDialog = new AttachmentDialog(this);
	    	attachmentDialog.setMessage(StringRes.msg_affairs_attachment_downlaod_alert_text);
	    	attachmentDialog.setOkClickListener((OkClickListener)this);
	    	attachmentDialog.setCancelClickListener((CancelClickListener)this);
		}
		attachmentDialog.setData(Integer.valueOf(position));
		attachmentDialog.show();
	}

	/**
	 * 校务审批详情回调函数
	 * @param detail  校务审批详情
	 */
	@Override
	public void onDetailLoaded(AffairDetail detail)
	{
		try	
		{
			// A null detail, a null item list or an empty item list all go to onDetailError.
			if(detail != null && detail.getItems() != null && detail.getItems().size()!=0)
			{
				titleText.setText(getAffairTitle());
				
				// 获取详情信息列表
				List<AffairDetailItem> infoList = detail.getItems();
				// 获取详情列表长度
				int size = infoList.size();

				// Every item except the last becomes a row, and index size-2 is the last row,
				// which loses its divider. For example, with 4 items, rows are built for items 0,
				// 1 and 2, with row 2 undivided, and item 3 is checked as the attachment entry. A
				// single item yields no rows.
				View  infoView = null;
				
				// 将详情信息列表中的数据填充入视图中
				for(int index =0; index < size - 1; index++)
				{
					// 获取指定详情信息对象
					AffairDetailItem infoEntry = infoList.get(index);
					
					// 最后一行隐藏分隔线
					if(index == size - 2)
					{
						infoView = createInfoViewWithLine(infoEntry, true);
					}
					else
					{
						infoView = createInfoViewWithLine(infoEntry, false);
					}
					// 将信息数据添加到详情列表中
					detailList.addView(infoView);
				}
				
				// 获取附件对象
				AffairDetailItem  infoEntry = infoList.get(size-1);
				if(infoEntry != null && infoEntry.isAttachment())
				{
					// 加载附件数据
					loadAttachments(infoEntry);
				}
			}
			else
			{
				onDetailError();
			}
		}
		catch(Exception e)
		{
			// Any exception is only printed; rows already added stay, and the loading overlay is
			// left as it was.
			e.printStackTrace();
		}
	}

	/**
	 * 设置返回按钮是否可操作
	 * @param				enabled	是否可操作
	 */
	@Override
	public void  showProgress(boolean enabled)
	{
		// This enables or disables the bt_affairs_back widget, which is the same view as
		// backButton.
		backText.setEnabled(enabled);
	}

	/**
	 * 回退操作
	 * @return   是否不再向上级回退
	 */
	@Override
	public boolean onBackKey(int keyCode, KeyEvent event)
	{
		// For BACK, any open attachment dialog is cancelled and true is returned; every other key
		// returns false.
		boolean onSelf = false;
		
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// attachmentDialog is created only in onLargeAttachment.
			if(attachmentDialog != null)
			{
				attachmentDialog.cancel();
			}
			onSelf = true;
		}
		
		return  onSelf;
	}	
	
	/**
	 * 加载校务审批详情后的回调函数
	 */
	@Override
	public void  onDetailReady()
	{
		setScrollVisible(true);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}
	
	
	/**
	 * 隐藏加载布局并显示内容
	 */
	@Override
	public void  onFlowReady()
	{
		setScrollVisible(true);
		loadingImage.setVisibility(View.GONE);
		// Unlike onDetailReady, this also hides the loading image.
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}
	
		
	/**
	 * 校务审批详情错误回调函数
	 */
	@Override
	public void  onDetailError()
	{
		// Hiding the image is what allows a later tap on the overlay to call reload in onClick.
		if (loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 点击事件
	 * @param  	v   主要包括：
	 * 					关闭页面事件
	 * 					重新加载事件
	 * 					提交事件
	 * 					流程步骤事件
	 * 					回退事件
	 */
	@Override
	public void  onClick(View v)
	{		
		if(v.getId() == ViewIds.bt_affairs_detail_back)
		{
			// 返回上级页面
			back();
		}
		else if (v.getId() == ViewIds.ll_page_inner_loading) 
		{
			// 重新加载数据
			if(loadingImage.isShown())
			{
				// 不处理
			}
			else
			{
				reload();
			}
		}else if(v.getId() == ViewIds.bt_affairs_submit){
			setSubType(1);
		}else if(v.getId() == ViewIds.bt_affairs_flow){
			openFlowPage();
		}else if(v.getId() == ViewIds.bt_affairs_back){
			// bt_affairs_back runs loadFlow rather than leaving the page; bt_affairs_detail_back
			// is the one that closes it.
			loadFlow();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutIds.page_affairs_detail);
		
		// 请求校务审批详情
		requestEmailInfo();
	}
	
	@Override
	protected void  onDestroy()
	{
		// The view fields are nulled, and showLoading checks loadingLayout for null, so a late
		// showLoading call does nothing.
		super.onDestroy();
		
		// 清空关闭页面按钮
		detailBackButton = null;
		// 清空详情内容列表
		detailList = null;
		// 清空滚动视图
		scrollView = null;

		// 清空数据加载布局
		loadingLayout = null;
		// 清空数据加载图片
		loadingImage = null;
		// 清空数据加载文本
		loadingText = null;
		// 清空数据加载动画对象
		loadingAnimation = null;
	}

	

	/**
	 * 键盘点击事件（KeyEvent.KEYCODE_BACK）
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// back() runs, and the key is still passed on to the superclass.
			back();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 附件对话框取消按钮点击回调方法
	 * @param 	view	取消按钮点击事件
	 */
	@Override
	public void  onMyAlertDialogCancelClick(View view)
	{
		// This callback comes from the dialog, so attachmentDialog has already been created by
		// onLargeAttachment.
		attachmentDialog.cancel();
	}
	
	/**
	 * 附件对话框确定按钮点击回调方法
	 * @param 	view	确定按钮点击事件
	 */
	@Override
	public void  onMyAlertDialogOkClick(View view)
	{
		int position = ((Integer)attachmentDialog.getData()).intValue();
		// The position comes from the dialog data set in onLargeAttachment; the second argument is
		// 1 for a Word document and 0 otherwise.
		downloadAttachment(position, isWordDoc(position) ? 1 : 0);
	}
	
	@Override
    protected void onPause()
    {
    	super.onPause();
    	com.e.a.b.b(tag);
		com.e.a.b.a(this);
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	com.e.a.b.a(tag);
		com.e.a.b.b(this);
    }
	
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		// 数据加载布局可见并且窗口有焦点时停止并重新开始动画
		if (hasFocus && loadingLayout.isShown())
		{
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}

}
