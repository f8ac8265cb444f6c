/*
 * Activity screen that lets the user pick operators from a list loaded by its controller
 * superclass and hand the chosen row positions back. onCreate inflates the layout, and initViews
 * wires the buttons, the list and the loading overlay, then reads the intent extras and starts
 * loading. The superclass calls showLoading, onOperatorsLoaded and onListReady as loading
 * progresses. Tapping a row toggles its state between 0 and 1, and the add button joins the
 * selected indexes into a comma string for returnSelection.
 */
package com.belsario.business.mh.affair.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.business.mh.affair.controller.mhAffairOperatorListFun;
import com.belsario.business.mh.affair.view.adapter.ReceiverAdapter;
import com.belsario.core.util.Logger;
import com.belsario.ViewIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;

import java.util.List;

public class mhAffairOperatorListPage extends mhAffairOperatorListFun implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	// 取消按钮
	private Button cancelButton = null;
	// 添加按钮
	private Button addButton = null;

	// 操作人员列表适配器
	private ReceiverAdapter adapter = null;
	// 操作人员列表
	private ListView listView = null;

	// 数据加载布局
	private LinearLayout loadingLayout = null;
	// 数据加载图片
	private ImageView loadingImage = null;
	// 数据加载动画对象
	private AnimationDrawable loadingAnimation = null;
	// 数据加载文本
	private TextView loadingText = null;

	private void initViews() {

		// 取消按钮
		cancelButton = (Button) findViewById(ViewIds.b_cancel);
		cancelButton.setOnClickListener(this);
		// 添加按钮
		addButton = (Button) findViewById(ViewIds.b_add);
		addButton.setOnClickListener(this);

		// 操作人员列表
		listView = (ListView) findViewById(ViewIds.lv_affair_operatorlist);
		listView.setOnItemClickListener(this);
		
		// 数据加载布局
		loadingLayout = (LinearLayout) findViewById(ViewIds.ll_page_inner_loading);
		// onClick recognises taps on the overlay by comparing against this id.
		loadingLayout.setId(ViewIds.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);

		// 数据加载图片
		loadingImage = (ImageView) loadingLayout
				.findViewById(ViewIds.iv_page_inner_loading);
		// A measure spec of 0 means UNSPECIFIED, so the image reports its natural height before
		// layout; the loading text is then given that same height.
		loadingImage.measure(0, 0);
		int imageHeight = loadingImage.getMeasuredHeight();

		// 数据加载文本
		loadingText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingText.setHeight(imageHeight);

		// 数据加载动画对象
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		Logger.log("AffairOperatorListPage", "init");

		readIntentExtras();

		loadOperators();
	}

	@Override
	public void showLoading() {
		// After onDestroy has nulled the views, this check makes a late loading call do nothing.
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(
					StringRes.str_tv_loading_text));
		}
	}

	@Override
	public void onOperatorsLoaded(List list) {

		Logger.log("AffairOperatorListPage", "affairOperatorListCallback size ="
				+ list.size());
		
		// A new adapter is built on every callback, so rows are replaced rather than appended.
		// Each list item must be a String, and every row starts in state 0, which onClick treats
		// as not selected.
		adapter = new ReceiverAdapter(this);
		for (int i = 0; i < list.size(); i++) {
			adapter.addReceiver((String)list.get(i), 0); 
		}
		// A zero cache colour hint and a zero divider height give a transparent scrolling
		// background and rows with no gaps between them.
		listView.setCacheColorHint(0);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
	};

	@Override
	public void onListReady() {
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	public void onClick(View v) {
		if (v.getId() == ViewIds.b_cancel) { // 取消按钮
			back();
		} else if (v.getId() == ViewIds.b_add) { // 添加按钮
			// This builds the selected indexes into a string. For example, with 3 rows and rows 0
			// and 2 selected, row 0 gives "0,", and row 2 then gives "0,2". No comma follows the
			// last row's index.
			String selectItems = "";
			for (int i = 0; i < adapter.getCount(); i++) {
				if (adapter.getState(i) != 0) {
					selectItems += i;
					if (i < adapter.getCount() - 1) {
						selectItems += ",";
					}
				} 
			}
			// An empty string means no row has a nonzero state, so a message is shown instead of
			// returning.
			if(!"".equals(selectItems)) {
				returnSelection(selectItems);
			}else {
				showMessage(this, "您未选中操作人！");
			}
		
		} else if (v.getId() == ViewIds.ll_page_inner_loading) {
			// While the loading image is visible the load is still running, so taps are ignored;
			// once the image is hidden, a tap retries.
			if (loadingImage.isShown()) {
				// 不处理
			} else {
				reload();
			}
		}
	}

	/**
	 * 创建界面回调函数
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 除去标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置界面布局
		setContentView(LayoutIds.page_affairs_operatorlist);

		// 初始化视图
		initViews();
	}

	/**
	 * 销毁界面回调函数
	 */
	protected void onDestroy() {
		super.onDestroy();

		// 清空数据加载布局
		loadingLayout = null;
		// 清空数据加载图片
		loadingImage = null;
		// 清空数据加载文本
		loadingText = null;
		// 清空数据加载动画对象
		loadingAnimation = null;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		 // Only states 0 and 1 are toggled; any other state is left as it is, but the list is
		 // still redrawn.
		 int state = adapter.getState(index);
		 if(state == 0) {
			 adapter.setState(index, 1);
		 }else if(state == 1) {
			 adapter.setState(index, 0);
		 }
		 adapter.notifyDataSetChanged();
	}

	/**
	 * 键盘点击事件（KeyEvent.KEYCODE_BACK）
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// back() runs, and the key is still passed to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 窗体焦点改变回调函数
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// An AnimationDrawable started before its window is attached does not animate, so the
		// animation is (re)started here once focus arrives while the overlay is showing.
		if (hasFocus && loadingLayout.isShown()) { // 数据加载布局可见并且窗口有焦点时停止并重新开始动画
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}
}
