/*
 * Runs the shared flow for approving, rejecting or marking an affair as read, leaving every screen
 * to a subclass through the abstract show and refresh methods. loadExtras reads the affair's id,
 * table and feedback fields from the intent. showSteps takes the AffairFlow steps and sets mode to
 * 1 when there is not exactly one step, 2 when the single step has one operator, and 0 otherwise,
 * filling options and the operator lists. send submits the opinion for the flow at
 * selectedPosition, and the sending flag blocks another submission until a result callback clears
 * it.
 */
package com.belsario.business.mh.affair.controller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belsario.Callback;
import com.belsario.StringRes;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.business.mh.affair.model.Opinion;
import com.belsario.business.mh.affair.callback.AffairInfoCallback;
import com.belsario.business.mh.affair.callback.DoBackFlowCallback;
import com.belsario.business.mh.affair.callback.FlowActionCallback;
import com.belsario.business.mh.affair.callback.SubmitCallback;
import com.belsario.business.mh.affair.conn.DoBackFlowConn;
import com.belsario.business.mh.affair.conn.OperatorListConn;
import com.belsario.business.mh.affair.conn.SubmitConn;
import com.belsario.business.mh.affair.conn.SubmitFlowConn;
import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.view.adapter.ReplySuggestionAdapter;
import com.belsario.business.mh.affair.view.mhAffairOperatorListPage;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.model.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述： “同意”、“不同意”、“已阅”等操作的逻辑几乎一样，都需要先选择延节点或处理人，只不过动作方式不同。
 * 类型为“20”的流程不选择延节点和处理人，而是直接弹出一个输入框，输入审批意见后提交。
 */
public abstract class mhAffairSuggestionFun extends AppBaseActivity
		implements SubmitCallback, DoBackFlowCallback, AffairInfoCallback,
		FlowActionCallback, Callback {

	private int index = 0;
	private String affairType;
	/**
	 * Index into items of the chosen flow; send and fillOperators read items at this index, so it
	 * must stay below items.size().
	 */
	private int selectedPosition = 0;
	/**
	 * Choices passed to showSelectList: the node name of every flow when there is not exactly one,
	 * or the comma-split node name of a single flow that has several operators.
	 */
	private List options = new ArrayList();
	/**
	 * Filled from the same flow's comma-separated names and ids, so position i here matches
	 * position i in operatorIds when both strings list people in the same order.
	 */
	private List operatorNames = new ArrayList();
	private List operatorIds = new ArrayList();
	/**
	 * Set by showAffairInfo; getOptionName reads it, so it needs an Opinion to have arrived first.
	 */
	private Opinion optionList = null;
	private int subType = 1;
	private String title = "";
	private String affairId = "";
	private String zid = null;
	private String tableName = null;
	private String feedbackTime = null;
	private String feedbackMode = null;
	private String inputText = "";

	private String[] actionNames = {"同意", "不同意","已阅", "请审批"};

	private List selectedItems = null;

	/**
	 * AffairFlow steps from the last showSteps call; null until then, and openOperatorList, send
	 * and fillOperators all index into it.
	 */
	public List items = null;

	/**
	 * operatorId picks the branch in send: blank means no operator is set, a comma means several
	 * ids, anything else is one operator id.
	 */
	private String handleId = "";
	private String operatorId = "";

	public mhAffairSuggestionFun() {
		selectedItems = new ArrayList();
		registerCallback(this);
	}

	/**
	 * Passes the comma-joined user names of the flow at position strMC under the yhms extra;
	 * request code 0 is the only one handleResult forwards.
	 */
	protected void openOperatorList(int strMC) {
		Intent intent = new Intent(this, mhAffairOperatorListPage.class);
		intent.putExtra("yhms", ((AffairFlow) items.get(strMC)).getUserNames());
		startActivityForResult(intent, 0);
	}

	/**
	 * Forwards the picked position string to onSelectOperator only for request code 0 and only
	 * when selectPosStr is present; data must not be null.
	 */
	public void handleResult(int requestCode, int resultCode, Intent data) {
		String selectPosStr = data.getStringExtra("selectPosStr");
		Logger.debug("handlerResult", "selectPosStr = " + selectPosStr);
		if (selectPosStr != null) {
			if (requestCode == 0) {
				onSelectOperator(selectPosStr);
			}
		}
	}


	/**
	 * Ignores a null Opinion; otherwise keeps it for getOptionName and copies each option string,
	 * in order, into a new adapter for showOptions.
	 */
	@Override
	public void showAffairInfo(Opinion option) {
		if (option == null) {
			return;
		}
		optionList = option;
		ReplySuggestionAdapter adapter = new ReplySuggestionAdapter(this);
		for (int i = 0; i < option.getOptionList().size(); i++) {
			adapter.addItem((String) option.getOptionList().get(i));
		}
		showOptions(adapter);
	}

	public abstract void showOptions(ReplySuggestionAdapter adapter);



	@Override
	public void showMessage(String msg) {
		showLoading(true);
		finish();
		showToast(this, msg);
	}

	/**
	 * Example: two flows give mode 1 and both node names in options; one flow of category 20 gives
	 * mode 0 and refreshData; one flow with user ids "a,b" gives mode 0, operatorIds [a, b] and
	 * showSelectList; one flow with a single id gives mode 2 with operatorId and handleId copied
	 * from it.
	 */
	@Override
	public void showSteps(List options) {
		String[] opts;
		items = options;
		if (items.size() != 1) {  // 多个延节点
			mode = 1;  // 表示操作事务的三种方式，1时表示选择延节点，2时表示选择操作人，0时表示直接弹出输入窗口，填写审批意见
			for (int i = 0; i < items.size(); i++) {
				this.options.add(((AffairFlow) items.get(i)).getNodeName());
			}
			showSelectList();  // 抽象方法
		} else {  // 单个延节点
			setSelectedPosition(0);
			mode = 0;  // 操作事务的三种方式
			AffairFlow affairFlow = (AffairFlow) options.get(0);
			affairType = affairFlow.getHandleType();
			/**
			 * 类型为“20”的事务，直接弹出输入框填写审批意见
			 */
			if ("20".equals(affairFlow.getCategory())) {
				setIndex(0);
				refreshData();  // 弹出输入框
			}

			else if (affairFlow.getUserIds().contains(",")) {  // 有多个执行人时，ID以逗号相隔
				String ids[] = affairFlow.getUserIds().split(",");   // 执行人ID
				for (int i = 0; i < ids.length; i++) {
					this.operatorIds.add(ids[i]);  // 添加到操作人ID数组中
				}
				String names[] = affairFlow.getUserNames().split(",");    // 执行人姓名
				for (int i = 0; i < names.length; i++) {
					this.operatorNames.add(names[i]);  // 添加到操作人姓名数组中
				}
				// 将得到的String内容以逗号分割
				opts = affairFlow.getNodeName().split(",");
				for (int i = 0; i < opts.length; i++) {
					this.options.add(opts[i]);
				}
				showSelectList();			// 抽象方法 展示选择列表
			} else {  // 单人
				// One flow with one operator: mode 2, and operatorId is copied so send branches on
				// this id.
				Logger.debug("myError", " size = " + options.size());
				if (!((AffairFlow) items.get(0)).getCategory().equals("20") ) {

					mode = 2; // mode：操作事务的三种方式，1表示选择延节点，2表示选择操作人，0表示直接弹出输入窗口，填写审批意见
					setIndex(0);
					operatorId = ((AffairFlow) items.get(0)).getUserIds();
					handleId = ((AffairFlow) items.get(0)).getHandleId();
					showOperators(); // 显示操作人
				} else {
					setIndex(0);  // 置index为0
					refreshData();  // 抽象方法，用于输入审批意见
				}
			}
		}
		showLoading(true);  // 抽象方法
	}

	// 抽象方法，展示操作人
	public abstract void showOperators();

	// 选择操作意见
	public abstract void showSelectList();

	// 选择执行人
	public abstract void onSelectOperator(String strMC);




	@Override
	public void showError3(String msg) {
		submitAffair(msg);
	}

	public abstract void submitAffair(String opinion);


	public abstract void refreshData();

	public void back() {
		backView();
	}



	public void setIndex(int index) {
		this.index = index;
	}


	/**
	 * Without extras every field keeps its default; with extras, subType must be a decimal integer
	 * string, because Integer.parseInt throws NumberFormatException on null or other text.
	 */
	public void loadExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("AffairsTitle");
			affairId = bundle.getString("AffairsID");
			zid = bundle.getString("zid");
			tableName = bundle.getString("tableName");
			feedbackTime = bundle.getString("ftzd");
			feedbackMode = bundle.getString("ftfs");
			subType = Integer.parseInt(bundle.getString("subType"));
		}

	}



	public void setSelectedPosition(int position) {
		this.selectedPosition = position;

	}

	/**
	 * Submits once per press: a call is dropped while sending is true, and sending is reset only
	 * by the rejected multi-operator case or by showDone, showError and onSuccess.
	 */
	public void send(String opinion) {
		if (!sending) {
			sending = true;

			handleId = ((AffairFlow) items.get(selectedPosition)).getHandleId();

			// With no operator, category 20 flows show the sending toast and progress before
			// submitting, while other categories submit with no feedback; both pass operatorId as
			// it is.
			if (operatorId.trim().equals("")) { //没有设定处理人
				if (((AffairFlow) items.get(selectedPosition)).getCategory().equals("20")) {
					showToast(
							this,
							getResources()
									.getString(
											StringRes.msg_affairs_suggestion_issending));
					showProgress();
					new SubmitFlowConn(this, affairId, handleId, operatorId,
							opinion, tableName, feedbackTime, feedbackMode, zid,
							this,
							ServerConfig.getServerAddress(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
							AppConfig.getRequestKey(getApplicationContext()));
					showLoading(false);
				} else {
					new SubmitFlowConn(this, affairId, handleId, operatorId,
							opinion, tableName, feedbackTime, feedbackMode, zid,
							this,
							ServerConfig.getServerAddress(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
							AppConfig.getRequestKey(getApplicationContext()));
				}
			} else if (operatorId.contains(",")){
				// Several comma-separated operator ids are not submitted here; the guard is
				// cleared below so send can run again.
				Toast.makeText(this, "该环节有多个操作人，请去电脑上处理该事务！",
						Toast.LENGTH_SHORT).show();
				sending = false;
			}else{
				showToast(
						this,
						getResources()
								.getString(
										StringRes.msg_affairs_suggestion_issending));
				showProgress();
				new SubmitFlowConn(this, affairId, handleId, operatorId,
						opinion, tableName, feedbackTime, feedbackMode, zid,
						this,
						ServerConfig.getServerAddress(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
						AppConfig.getRequestKey(getApplicationContext()));
				
			}
		}
	}

	private boolean sending = false;

	/**
	 * requestAffairs, requestOperatorList and requestDetail each open a connection to the same
	 * service path on the configured server with the app's request key and this instance as
	 * callback; the first two send affairId, so loadExtras must run first.
	 */
	protected void requestAffairs() {
		new SubmitConn(this, affairId, this, ServerConfig.getServerAddress(this)
				+ "/zftal-mobile/webservice/oa/EmailInformationXMLService", AppConfig.getRequestKey(getApplicationContext()));

	}

	protected void requestOperatorList(String opinion) {
		new DoBackFlowConn(this, affairId, opinion, this, ServerConfig.getServerAddress(this)
				+ "/zftal-mobile/webservice/oa/EmailInformationXMLService", AppConfig.getRequestKey(getApplicationContext()));
	}

	protected void requestDetail() {

		new OperatorListConn(this, this, ServerConfig.getServerAddress(this) + "/zftal-mobile/webservice/oa/EmailInformationXMLService",
				AppConfig.getRequestKey(getApplicationContext()));

	}



	/**
	 * Clears sending so the user can retry, then shows the message and done view; if
	 * needReturnHome is true it opens LogicActivity with the same extras as showDone and
	 * onSuccess.
	 */
	@Override
	public void showError(String errorMsg) {

		sending = false;
		showToast(this, errorMsg);
		showDoneView();
		if (needReturnHome()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("appType", "mh");
			map.put("fromPage", "LoadingActivity");
			startPage(LogicActivity.class, map, true);
		}
	}

	public String getAffairTitle() {
		return title;
	}

	/**
	 * Marks AppState as having a new message before the success toast, then takes the same
	 * return-home path as showError.
	 */
	@Override
	public void showDone() {
		AppState.getInstance().hasNewMessage = true;
		sending = false;
		showToast(
				this,
				getResources().getString(
						StringRes.msg_affairs_suggestion_send_succes));
		showDoneView();
		if (needReturnHome()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("appType", "mh");
			map.put("fromPage", "LoadingActivity");
			startPage(LogicActivity.class, map, true);
		}
	}

	@Override
	public void showError4(String msg) {
		finish();
		showToast(this, msg);
	}

	// 填充操作人
	public void fillOperators() {
		// Rebuilds both lists from the flow now at selectedPosition, e.g. ids "a,b,c" give three
		// operatorIds; a value without commas gives one entry.
		Logger.debug("setOperatorList", "selectPosLx = " + selectedPosition);
		// 重新选择流向时只保留该流向的操作人
		operatorIds.clear();
		operatorNames.clear();
		String[] ids = ((AffairFlow) items.get(selectedPosition)).getUserIds().split(",");
		for (int i = 0; i < ids.length; i++) {
			operatorIds.add(ids[i]);
		}
		String[] names = ((AffairFlow) items.get(selectedPosition)).getUserNames().split(",");
		for (int j = 0; j < names.length; j++) {
			operatorNames.add(names[j]);
		}
	}

	public void setOperatorId(String id) {
		operatorId = id;
	}

	public abstract void showLoading(boolean flag);

	@Override
	public void onSuccess() {
		sending = false;
		showToast(
				this,
				getResources().getString(
						StringRes.msg_affairs_suggestion_back_succes));
		showDoneView();
		if (needReturnHome()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("appType", "mh");
			map.put("fromPage", "LoadingActivity");
			startPage(LogicActivity.class, map, true);
		}
	}

	public int getIndex() {
		return index;
	}

	public int getMode() {
		return mode;
	}

	private int mode;

	public List<String> getOperatorIds() {
		return operatorIds;
	}

	public List<String> getOperatorNames() {
		return operatorNames;
	}

	public List<String> getOptions() {
		return options;
	}


	public String getAffairType() {
		return affairType;
	}

	public String getOptionName(int position) {

		return (String) optionList.getOptionList().get(position);
	}

	public int getSubType() {
		return subType;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

}
