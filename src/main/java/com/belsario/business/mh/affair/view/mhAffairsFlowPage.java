/*
 * Activity that lists the steps of an approval flow, one row per step, with the steps supplied by
 * its controller superclass. onCreate inflates the layout, and initViews binds the close button,
 * the scroll view, the step container and the loading overlay before calling loadFlow. The
 * superclass reports progress through showLoading, onFlowLoaded and onFlowReady. A null or empty
 * list puts an error into the overlay, after which a tap on the overlay calls reload.
 */
package com.belsario.business.mh.affair.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.business.mh.affair.model.AffairFlowEntry;
import com.belsario.business.mh.affair.controller.mhAffairFlowFun;
import com.belsario.core.util.Logger;
import com.belsario.ViewIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;

import java.util.List;

public class  mhAffairsFlowPage  extends  mhAffairFlowFun  implements View.OnClickListener
{
	// 关闭页面按钮
	private  ImageView  backButton                   = null;
	// 流程步骤内容列表
	private  LinearLayout  flowLayout                = null;

	// 数据加载布局
	private  LinearLayout   loadingLayout            = null;	
	// 数据加载图片
	private  ImageView      loadingImage             = null;
	// 数据加载动画对象
	private  AnimationDrawable  loadingAnimation     = null;	
	// 数据加载文本
	private  TextView       loadingText              = null;	
	
	// 滚动视图
	private  ScrollView     flowScrollView           = null;
	
	/**
	 * 创建流程节点详情视图
	 * @param flowEntry                      审批流程节点详情
	 */
	private  View  createFlowItemView(AffairFlowEntry flowEntry)
	{
		//返回值
		View flowView = null;
		// An opinion of up to 15 characters uses the horizontal layout, and a longer one uses the
		// vertical layout. For example, 15 characters stays horizontal and 16 goes vertical. Both
		// layouts must contain all five text ids used below.
		int len = flowEntry.getOpinion().length();
		if(15 >= len)
		{
			// 水平显示
			flowView = LayoutInflater.from(this).inflate(LayoutIds.item_affairs_flow_horizontal, null);
		}
		else
		{
			// 垂直显示
			flowView = LayoutInflater.from(this).inflate(LayoutIds.item_affairs_flow_vertical, null);
		}
		//处理理各字段
		TextView nameView = (TextView)flowView.findViewById(ViewIds.tv_name);
		nameView.setText(flowEntry.getName());
		TextView personView = (TextView)flowView.findViewById(ViewIds.tv_affairs_column_value_person);
		personView.setText(flowEntry.getPerson());
		TextView timeView = (TextView)flowView.findViewById(ViewIds.tv_affairs_column_value_person_time);
		timeView.setText(flowEntry.getTime());
		TextView stateView = (TextView)flowView.findViewById(ViewIds.tv_affairs_column_value_person_state);
		stateView.setText(flowEntry.getState());
		TextView opinionView = (TextView)flowView.findViewById(ViewIds.tv_affairs_column_value_person_opinion);
		opinionView.setText(flowEntry.getOpinion());
		
		return  flowView;
	}
	
	/**
	 * 设置滚动视图是否可见
	 * @param 	isVisible		是否可见
	 */
	private void  setContentVisible(boolean isVisible)
	{
		if(isVisible)
		{
			flowScrollView.setVisibility(View.VISIBLE);
		}
		else
		{
			flowScrollView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化视图基本设置
	 */
	private void  initViews()
	{
		// 关闭页面按钮
		backButton = (ImageView)findViewById(ViewIds.bt_affairs_flow_back);
		backButton.setOnClickListener(this);
		
		// 滚动视图
		flowScrollView = (ScrollView)findViewById(ViewIds.sv_affairs_flow);
		// 流程步骤内容列表
		flowLayout = (LinearLayout)findViewById(ViewIds.ll_affairs_flow);

		// 数据加载布局
		loadingLayout = (LinearLayout)findViewById(ViewIds.ll_page_inner_loading);
		// onClick recognises overlay taps by this id.
		loadingLayout.setId(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
				
		// 数据加载图片
		loadingImage = (ImageView)loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		// A measure spec of 0 is UNSPECIFIED, giving the image's natural height; the loading text
		// is then sized to match it.
		loadingImage.measure(0, 0);
		int imageHeight = loadingImage.getMeasuredHeight();
		// 数据加载文本
		loadingText = (TextView)findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(imageHeight);
		// 数据加载动画对象
		loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
		
		// 加载流程
		loadFlow();
	}

	/**
	 * 显示加载动画
	 */
	@Override
	public void   showLoading()
	{
		// After onDestroy has nulled the views, a late call is skipped by this check.
		if(loadingLayout != null)
		{
			// The content is hidden while the overlay is shown, so only one of them is visible.
			setContentVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(StringRes.str_tv_loading_text));
		}
	}
	
	/**
	 * 校务审批流程加载后的回调函数
	 * @param                      flowList          校务审批流程列表
	 */
	@Override
	public void  onFlowLoaded(List flowList)
	{
		// 流程步骤详情列表长度为0则无详情数据
		if(flowList == null || flowList.size() == 0)
		{
			showLoadError();
		}
		else
		{
			// Each list item is cast to AffairFlowEntry. flowLayout is not cleared here, so new
			// rows are appended after any rows already present.
			for(int index = 0; index < flowList.size(); index++)
			{
				// 获取每一条详情数据
				AffairFlowEntry flowEntry = (AffairFlowEntry)flowList.get(index);
				Logger.log("", "name[" +index +"] =" +flowEntry.getName());
				// 创建审批流程详情视图
				View flowItem = createFlowItemView(flowEntry);
				// 将详情视图添加入列表
				flowLayout.addView(flowItem);
			}
		}
	}
	
	/**
	 * 加载流程后的回调函数
	 */
	@Override
	public  void  onFlowReady()
	{
		// This shows the content and hides the overlay again, undoing showLoading.
		setContentVisible(true);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}
	
	@Override
	public void onFlowError() {
		
	}
	
	/**
	 * 显示加载错误信息
	 */
	public void  showLoadError() 
	{
		// The error is written only while the overlay is visible. Hiding the image is what lets an
		// overlay tap trigger reload in onClick.
		if (loadingLayout.isShown())
		{
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(StringRes.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 点击事件
	 * @param  	v   主要包括：
	 * 					关闭页面事件
	 * 					加载错误信息后的点击事件
	 */
	@Override
	public void  onClick(View v)
	{
		if(v.getId() == ViewIds.bt_affairs_flow_back)
		{
			// 关闭当前页面
			back();
		}
		else if (v.getId() == ViewIds.ll_page_inner_loading) 
		{
			// Taps are ignored while the image is visible, because loading is still in progress.
			if(loadingImage.isShown())
			{
				// 不处理
			}
			else
			{
				// 重新加载数据
				reload();
			}
		}
	}

	/**
	 * 创建页面回调函数
	 */
	@Override
	protected void  onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//除去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置页面布局
		setContentView(LayoutIds.page_affairs_flow);

		// 初始化视图
		initViews();
	}
	
	/**
	 * 销毁界面回调函数
	 */
	@Override
	protected void  onDestroy()
	{
		// The view fields are nulled, and showLoading's null check then makes any late call a
		// no-op.
		super.onDestroy();

		// 清空数据加载布局
		loadingLayout = null;
		// 清空数据加载图片
		loadingImage  = null;
		// 清空数据加载文本
		loadingText = null;
		// 清空数据加载布局动画对象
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
	 * 窗体焦点改变回调函数
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		// 数据加载布局可见并且窗口有焦点时
		if (hasFocus && loadingLayout.isShown())
		{
			// 重新开始动画
			if (loadingAnimation.isRunning()) 
			{
				loadingAnimation.stop();
				loadingAnimation.start();
			} 
			
			else
			{
				loadingAnimation.start();
			}
		}
	}

}
