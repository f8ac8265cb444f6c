/*
 * Shows one contact's details as a screen of optional rows, each hidden until the matching
 * inherited getter returns a non-empty value. onCreate binds the views, hides every row and then
 * calls loadFromIntent. The overridden showLoading, showData, showContent and showError methods
 * switch the screen between a loading panel and the content panel. That one loading panel also
 * carries the error text and the no-details message, and tapping it calls init again whenever its
 * icon is hidden. Touching a phone row or its call icon opens the system dialer with the matching
 * number, and the save button calls saveToContacts.
 */
package com.belsario.contact.business.contact.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.controller.ContactDetailFun;

/**
 * The getters used below (getName, getPhone, getCategories and the rest) come from
 * ContactDetailFun, as do init, loadFromIntent and saveToContacts; this class only binds views and
 * answers those callbacks.
 */
public class ContactDetailPage extends ContactDetailFun implements OnClickListener,
		OnTouchListener {

	// 日志
	private final String pageTag = "ContactDetailPage"; 	
	
	// 标题
	private TextView nameTitle;
	// 全部隐藏，根据内容进行显示
	private RelativeLayout mobileNumLayout;
	private RelativeLayout mobileNum2Layout;
	private RelativeLayout phoneNumLayout;
	private RelativeLayout shortNumLayout;
	private RelativeLayout departmentLayout;
	private RelativeLayout workAddressLayout;
	private RelativeLayout houseTelLayout;
	private RelativeLayout otherTelLayout;
	private RelativeLayout unitTelLayout;
	private RelativeLayout mailboxLayout;
	
	// 标题部分
	private Button backButton;
	/**
	 * Declared as a TextView and used as a button; a disabled view gets no clicks, so
	 * setEnabled(false) also keeps saveToContacts from running.
	 */
	private TextView saveButton;
	
	// 点击拨打电话
	private ImageView mobileCallIcon;
	private ImageView mobileNum2CallIcon;
	private ImageView phoneNumCallIcon;
	private ImageView shortNumCallIcon;
	private ImageView otherTelCallIcon;
	private ImageView houseTelCallIcon;
	private ImageView unitTelCallIcon;
	
	// 成员内容部分
	private TextView mobileNum;
	private TextView shortNum;
	private TextView mobileNum2;
	private TextView departmentText;
	private TextView houseTelText;
	private TextView otherTelText;
	private TextView mailboxText;
	private TextView unitTelText;
	private TextView workAddressText;
	private TextView phoneNum;
	
	// 正在加载布局
	private LinearLayout loadingLayout = null;
	// 正在加载图标
	private ImageView loadingIcon = null;
	// 正在加载动画
	private AnimationDrawable loadingAnimation = null;
	// 正在加载文字
	private TextView loadingText = null;
	/**
	 * Switched as a pair with loadingLayout: when one is VISIBLE the other is GONE in every state
	 * method below.
	 */
	private LinearLayout contentLayout = null;
	
	private RelativeLayout topLayout = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用父类的应用
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws; it drops the
		// default title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.page_contact_detail);
		// initViews depends on the layout already being inflated so that findViewById can find the
		// views.
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		
		// A listener makes the bar clickable, but onClick has no branch for it, so taps there do
		// nothing.
		topLayout = (RelativeLayout) findViewById(R.id.rl_contact_detail_top);
		topLayout.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_contact_detail);
		mobileNumLayout = (RelativeLayout) findViewById(R.id.rl_contact_mobilenum);
		// Rows listen for touch rather than click so that onTouch can dial on the finger's
		// release.
		mobileNumLayout.setOnTouchListener(this);
		mobileNum2Layout = (RelativeLayout) findViewById(R.id.rl_contact_mobilenum2);
		mobileNum2Layout.setOnTouchListener(this);
		phoneNumLayout = (RelativeLayout) findViewById(R.id.rl_contact_phonenum);
		phoneNumLayout.setOnTouchListener(this);
		shortNumLayout = (RelativeLayout) findViewById(R.id.rl_contact_shortnum);
		shortNumLayout.setOnTouchListener(this);
		departmentLayout = (RelativeLayout) findViewById(R.id.rl_contact_department);
		// From here on, rows get no touch listener: for the other, house and unit numbers only the
		// call icon dials, and the department, address and mailbox rows never dial.
		workAddressLayout = (RelativeLayout) findViewById(R.id.rl_contact_workaddress);
		otherTelLayout = (RelativeLayout) findViewById(R.id.rl_contact_othertel);
		houseTelLayout = (RelativeLayout) findViewById(R.id.rl_contact_housetel);
		mailboxLayout = (RelativeLayout) findViewById(R.id.rl_contact_mailbox);
		unitTelLayout = (RelativeLayout) findViewById(R.id.rl_contact_unittel_fj);
		
		// 电话icon
		mobileCallIcon = (ImageView) findViewById(R.id.iv_call_mobilenum);
		mobileCallIcon.setOnTouchListener(this);
		mobileNum2CallIcon = (ImageView) findViewById(R.id.iv_call_mobilenum2);
		mobileNum2CallIcon.setOnTouchListener(this);
		phoneNumCallIcon = (ImageView) findViewById(R.id.iv_call_phonenum);
		phoneNumCallIcon.setOnTouchListener(this);
		shortNumCallIcon = (ImageView) findViewById(R.id.iv_call_shortnum);
		shortNumCallIcon.setOnTouchListener(this);
		otherTelCallIcon = (ImageView) findViewById(R.id.iv_call_othertel);
		otherTelCallIcon.setOnTouchListener(this);
		houseTelCallIcon = (ImageView) findViewById(R.id.iv_call_housetel);
		houseTelCallIcon.setOnTouchListener(this);
		unitTelCallIcon = (ImageView) findViewById(R.id.iv_call_unittel_fj);
		unitTelCallIcon.setOnTouchListener(this);
		
		nameTitle = (TextView) findViewById(R.id.tv_contact_name_title);
		nameTitle.setText(getName());
		
		mobileNum = (TextView) findViewById(R.id.tv_contactdetail_mobilenum);
		mobileNum2 = (TextView) findViewById(R.id.tv_contactdetail_mobilenum2);
		phoneNum = (TextView) findViewById(R.id.tv_contactdetail_phonenum);
		shortNum = (TextView) findViewById(R.id.tv_contactdetail_shortnum);
		departmentText = (TextView) findViewById(R.id.tv_contactdetail_department);
		workAddressText = (TextView) findViewById(R.id.tv_contactdetail_workaddress);
		houseTelText = (TextView) findViewById(R.id.tv_contactdetail_housetel);
		otherTelText = (TextView) findViewById(R.id.tv_contactdetail_othertel);
		mailboxText = (TextView) findViewById(R.id.tv_contactdetail_mailbox);
		unitTelText = (TextView) findViewById(R.id.tv_contactdetail_unittel_fj);
		
		backButton = (Button) findViewById(R.id.btn_contact_detail_back);
		backButton.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.btn_contact_detail_save);
		saveButton.setOnClickListener(this);
		loadingLayout  = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		// 点击加载完毕后重新获取数据
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) measures with unspecified size, which gives the icon's natural size before
		// any layout pass has run.
		loadingIcon.measure(0, 0);
		// Despite its name, this holds the icon's measured height, which is then used as the
		// text's height so the two line up.
		int width = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(width);
		// 启动对应的动画
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
	
		// 标题设置
		Intent tempIntent = getIntent();
		Bundle bundle = tempIntent.getExtras();
		// Shows the "name" extra passed by the caller at once; showData later replaces it with
		// getName().
		nameTitle.setText(bundle.getString("name"));
		// Rows start hidden so that no empty labels appear before data arrives.
		hideAllRows();
	
		// Runs last, so any callback it triggers finds every view already bound.
		loadFromIntent();
	}
	
	/**
	 * 隐藏所有的行，在{@link #showData()}方法中进行根据不同情况进行显示
	 */
	private void hideAllRows() {
		mobileNumLayout.setVisibility(View.GONE);
		mobileNum2Layout.setVisibility(View.GONE);
		phoneNumLayout.setVisibility(View.GONE);
		shortNumLayout.setVisibility(View.GONE);
		departmentLayout.setVisibility(View.GONE);
		workAddressLayout.setVisibility(View.GONE);
		houseTelLayout.setVisibility(View.GONE);
		otherTelLayout.setVisibility(View.GONE);
		unitTelLayout.setVisibility(View.GONE);
		mailboxLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示数据
	 */
	@Override
	public void showData() {
		// Starting from all rows hidden means a second showData call cannot leave rows from
		// earlier data visible.
		hideAllRows();
		// 启用保存按钮
		saveButton.setEnabled(true);
		nameTitle.setText(getName());
		/**
		 * 主要根据联系人信息中的字段把对应的内容显示出来
		 */
		
		/**
		 * 移动电话目前设计了两个
		 */
		String[] mbNum = getCategories();
		// Only the first two entries of getCategories() are shown as mobile numbers, and an entry
		// that is blank after trim is skipped. For example, {"A", "  "} shows row one with "A" and
		// leaves row two hidden, while a one-entry array never reaches row two.
		if (mbNum != null && mbNum.length > 0 && !mbNum[0].trim().equals("")) {
				mobileNumLayout.setVisibility(View.VISIBLE);
				mobileNum.setText(mbNum[0]);
				// The tag records which entry of getCategories() this row shows.
				mobileNumLayout.setTag(0);
		}
		if (mbNum != null && mbNum.length > 1 && !mbNum[1].trim().equals("")) {
				mobileNum2Layout.setVisibility(View.VISIBLE);
				mobileNum2.setText(getCategories()[1]);
				mobileNum2Layout.setTag(1);
		}
		
		// Unlike the mobile rows, these checks do not trim, so a value made only of spaces still
		// shows a row. The short-number row shows getEmail(), and onTouch dials that same value.
		if (!getEmail().equals("")) {
			shortNumLayout.setVisibility(View.VISIBLE);
			shortNum.setText(getEmail());
		}
		
		if (!getPhone().equals("")) {
			phoneNumLayout.setVisibility(View.VISIBLE);
			phoneNum.setText(getPhone());
		}
		if (!getDepartment().equals("")) {
			departmentLayout.setVisibility(View.VISIBLE);
			departmentText.setText(getDepartment());
		}
		if (!getAddress().equals("")) {
			workAddressLayout.setVisibility(View.VISIBLE);
			workAddressText.setText(getAddress());
		}
		
		// The house row shows getMobile() and the other-phone row shows getOffice(); onTouch dials
		// these same getters for those rows.
		if (!getMobile().equals("")) {
			houseTelLayout.setVisibility(View.VISIBLE);
			houseTelText.setText(getMobile());
		}
		if (!getOffice().equals("")) {
			otherTelLayout.setVisibility(View.VISIBLE);
			otherTelText.setText(getOffice());
		}
		
		// The mailbox row shows getPosition(), and the unit row below shows getRemark().
		if (!getPosition().equals("")) {
			mailboxLayout.setVisibility(View.VISIBLE);
			mailboxText.setText(getPosition());
		}
		
		if (!getRemark().equals("")) {
			unitTelLayout.setVisibility(View.VISIBLE);
			unitTelText.setText(getRemark());
		}
		
		// When every row listed here is GONE, the content panel is swapped for the loading panel,
		// which shows a fixed message with no icon.
		if ((mobileNumLayout.getVisibility() == View.GONE)
				&& (shortNumLayout.getVisibility() == View.GONE)
				&& (phoneNumLayout.getVisibility() == View.GONE)
				&& (departmentLayout.getVisibility() == View.GONE)
				&& (workAddressLayout.getVisibility() == View.GONE)
				&& (houseTelLayout.getVisibility() == View.GONE)
				&& (otherTelLayout.getVisibility() == View.GONE)
				&& (mailboxLayout.getVisibility() == View.GONE)
				&& (unitTelLayout.getVisibility() == View.GONE)) {
			saveButton.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			loadingText.setText("该联系人无任何详情");
			// Hiding the icon also makes a tap on the panel call init again through onClick.
			loadingIcon.setVisibility(View.GONE);
			// Hiding the drawable also stops its frame updates.
			loadingAnimation.setVisible(false, false);
			loadingLayout.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * 显示通讯错误信息
	 */
	@Override
	public void showError() {
		// Null check so a call made before initViews does nothing to the button.
		if (saveButton != null) {
			saveButton.setEnabled(false);
		}
		// 内容未显示时显示错误信息
		if (!contentLayout.isShown()) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.setOnClickListener(this);
			contentLayout.setVisibility(View.GONE);
			loadingIcon.setVisibility(View.GONE);
			// The hidden icon marks the panel as not loading, so a tap here retries.
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	

	/**
	 * 返回
	 */
	public void back() {
		finish();
	}

	/**
	 * 显示联系人页面加载状态
	 */
	@Override
	public void showLoading() {
		// Does nothing until initViews has bound the panel.
		if (loadingLayout != null) {
			saveButton.setEnabled(false);
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			// Started this early, the animation may not run; onWindowFocusChanged starts it again
			// once the window has focus.
			loadingAnimation.start();
		}
	}

	/**
	 * 显示整个内容(空或者非空)
	 */
	@Override
	public void showContent() {
		// Guard so a call made before the views are bound changes nothing.
		if (contentLayout != null && loadingLayout != null) {
			saveButton.setEnabled(false);
			contentLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void onClick(View v) {
		// View.equals is identity, so each branch matches one bound view.
		if(v.equals(backButton)){
			back();
		}else if(v.equals(saveButton)){
			saveToContacts();
		}else if(v.equals(loadingLayout)){
			// 重新加载联系人数据
			if(!loadingIcon.isShown()){
				// Taps are ignored while the icon is visible (loading) and retry only from the
				// error or empty state.
				init();
			}
		}
	}

	/**
	 * 联系人拨号
	 * @param telephone 拨号号码
	 */
	private void dial(String telephone) {
	    // The "tel:" scheme with ACTION_DIAL opens the dialer with the number filled in but places
	    // no call, so no call permission is needed.
	    Uri uri = Uri.parse("tel:" + telephone);  
	    Intent it = new Intent(Intent.ACTION_DIAL, uri);  
	    startActivity(it); 
	}
	
	/**
	 * Dials only when the finger is lifted. The down event is kept so the release arrives here;
	 * a scroll cancels the gesture, so no dial follows it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return event.getAction() == MotionEvent.ACTION_DOWN;
		}
		if(v.equals(mobileNumLayout)||v.equals(mobileCallIcon)){
			// The mobile rows read the same getCategories() entries that showData displayed, index
			// 0 and index 1.
			dial(getCategories()[0]);
		}else if (v.equals(phoneNumLayout)||v.equals(phoneNumCallIcon)) {
			dial(getPhone());
		}else if(v.equals(shortNumLayout)||v.equals(shortNumCallIcon)){
			dial(getEmail());
		}else if(v.equals(mobileNum2Layout)||v.equals(mobileNum2CallIcon)){
			dial(getCategories()[1]);
		}else if(v.equals(otherTelLayout)||v.equals(otherTelCallIcon)){
			dial(getOffice());
		}else if(v.equals(houseTelLayout)|| v.equals(houseTelCallIcon)){
			dial(getMobile());
		}else if(v.equals(unitTelLayout)||v.equals(unitTelCallIcon)){
			dial(getRemark());
		}
		// The release is left unconsumed, so the return value only matters for ACTION_DOWN.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reference to the top bar once the activity is gone.
		topLayout = null;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// onPause and onResume call the same two com.e.a.b methods with their arguments swapped:
		// here b takes the page tag and a takes the activity.
		com.e.a.b.b(pageTag);
		com.e.a.b.a(this);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		com.e.a.b.a(pageTag);
		com.e.a.b.b(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 当加载界面存在时
		if(hasFocus && loadingLayout.isShown()){
			// Calling stop and then start makes a running animation begin again from its first
			// frame.
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}
	}
}
