/*
 * Row showing a name, a value text and one of four status indicators: arrow, delete icon, error
 * icon or loading spinner. set shows the indicator for a status code and hides the other three,
 * stopping the spinner whenever it leaves state 3. update writes both texts and then applies the
 * status. status starts at -1, so the update call at the end of initViews always applies the arrow
 * state the first time.
 */
package com.belsario.af;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;
import com.belsario.core.view.PageInnerLoadingView;

/**
 * 选择框<br>
 * 包含选项名、结果值和状态图标<br>
 * 状态可在如下样式中切换：箭头，删除图标，错误图标，加载动画
 */
public class SelectionBoxView extends LinearLayout{
	/*************************************************
	 * private fields
	 *************************************************/
	@SuppressWarnings("unused")
	private Context context = null;
	
	private TextView nameView = null;  //选项
	private TextView valueView = null; //结果
	private View statusArea = null; //状态容器
	private ImageView errorIcon = null; //错误
	private ImageView arrowIcon = null; //箭头
	private ImageView deleteIcon = null; //删除
	private PageInnerLoadingView loadingIcon = null; //圈圈
	
	/**
	 * set rejects invalid codes and repeats, so -1 only holds before initViews applies status 0.
	 */
	private int status = -1; //-1：未设置；0：箭头；1：删除；2：错误；3：加载中
	
	/*************************************************
	 * public constructure
	 *************************************************/
	public SelectionBoxView(Context context) {
		super(context);
		this.context = context;
		
		initViews();
	}
	
	public SelectionBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		initViews();
	}
	
	public SelectionBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		initViews();
	}
	
	/*************************************************
	 * private methods
	 *************************************************/
	//初始化视图
	private void initViews(){
		View v = LayoutInflater.from(context).inflate(R.layout.af_selections_box_view, this);
		
		statusArea = v.findViewById(R.id.af_ll_status_icon);
		errorIcon = (ImageView)v.findViewById(R.id.af_iv_status_icon_error);
		arrowIcon = (ImageView)v.findViewById(R.id.af_iv_status_icon_arrow);
		deleteIcon = (ImageView)v.findViewById(R.id.af_iv_status_icon_delete);
		loadingIcon = (PageInnerLoadingView)v.findViewById(R.id.af_iv_status_icon_loading);
		
		nameView = (TextView)v.findViewById(R.id.af_tv_name);
		valueView = (TextView)v.findViewById(R.id.af_tv_value);		
		
		//初始化视图内容并重置状态
		update("", "", 0);
	}
	
	/*
	 * 判断某个状态是否合法
	 * @param status：需检测的状态
	 */
	private boolean isValidStatus(int status){
		// Only 0 to 3 are accepted; -1 and any other value are refused by set.
		return status == 0 ||
				status == 1 ||
				status == 2 ||
				status == 3;
	}
	
	/*************************************************
	 * public methods
	 *************************************************/
	/*
	 * 更新视图所有内容，同时重置其状态
	 */
	public void update(String name, String value, int status){
		// Texts are written before the status, so an update with the status already shown still
		// changes the texts while set logs an error and leaves the icons as they are.
		setName(name);
		setValue(value);
		set(status);
	}
	
	/*
	 * 获得选项名TextView
	 */
	public TextView getNameTextView(){
		return nameView;
	}
	
	/*
	 * 获得状态整型值
	 */
	public int getStatus(){
		return status;
	}
	
	/*
	 * 状态区
	 */
	public View getStatusAreaView(){
		return statusArea;
	}
	
	/*
	 * 获得结果文本
	 */
	public String getValue(){
		// Returns the text currently shown, an empty string right after construction.
		return valueView.getText().toString();
	}
	
	/*
	 * 获得结果TextView
	 */
	public TextView getValueTextView(){
		return valueView;
	}
	
	/*
	 * 设置状态：0显示箭头，1显示删除图标，2显示错误图标，3显示加载动画
	 * 状态无效或与当前状态相同时仅记录错误日志
	 * @param status 状态
	 */
	public void set(int status){
		// Example: set(5) is logged and ignored; calling set(2) twice changes the icons once and
		// logs the second call.
		if(!isValidStatus(status) || status == this.status){
			Log.e("SelectionBoxView.java", "invalid selection status.");
			return;
		}
		
		this.status = status;
		if(this.status == 0){
			//显示箭头
			errorIcon.setVisibility(View.GONE);
			arrowIcon.setVisibility(View.VISIBLE);
			deleteIcon.setVisibility(View.GONE);
			// The spinner is stopped before it is hidden so it does not keep running out of view.
			loadingIcon.stopLoading();
			loadingIcon.setVisibility(View.GONE);
		}else if(this.status == 1){
			//显示删除图标
			errorIcon.setVisibility(View.GONE);
			arrowIcon.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.VISIBLE);
			loadingIcon.stopLoading();
			loadingIcon.setVisibility(View.GONE);
		}else if(this.status == 2){
			//显示错误图标
			errorIcon.setVisibility(View.VISIBLE);
			arrowIcon.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.GONE);
			loadingIcon.stopLoading();
			loadingIcon.setVisibility(View.GONE);
		}else if(this.status == 3){
			//选项加载中
			errorIcon.setVisibility(View.GONE);
			arrowIcon.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.GONE);
			loadingIcon.setVisibility(View.VISIBLE);
			// Shows the spinner in silent mode with no text.
			loadingIcon.showStatus("", false, true);
		}
	}
	
	/*
	 * 设置选项名
	 */
	protected void setName(String name){
		// Protected, so subclasses can change how the name is written; update also goes through
		// it.
		nameView.setText(name);
	}
	
	/*
	 * 设置选项对应的结果值
	 */
	protected void setValue(String value){
		// Also reached through update; getValue reads back what is set here.
		valueView.setText(value);
	}
}
