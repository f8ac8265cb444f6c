/*
 * Collects an opinion for submitting or sending back an affair. For a submit (sub type 1) the user
 * picks a flow, then operators, optionally a common opinion, and the choices are validated before
 * submitSuggestion. For a send-back only a non-empty opinion is needed, and it goes to
 * requestSuggestionOptions. Choices come from three popups whose list clicks all land in
 * onItemClick, or for some nodes from an operator page whose positions return through
 * applySelectedOperators. The inherited controller loads flow nodes and operators and calls back
 * to fix the flow or operator when only one choice exists.
 */
package com.belsario.affairs.business.affairs.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.ColorRes;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.affairs.business.affairs.controller.AffairSuggestionFun;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.business.mh.affair.view.adapter.AffairSuggestionAdapter;
import com.belsario.business.mh.affair.view.adapter.ApproveSuggestionAdapter;
import com.belsario.business.mh.affair.view.adapter.ReplySuggestionAdapter;

/**
 * 审批意见页面
 * <p>extras: AffairsTitle, AffairsID, zid, tableName, ftzd, ftfs, subType（"1"提交，"2"退回）。
 * 提交时选择常用意见、流向、操作人并填写意见；退回时只填写意见。</p>
 */
public class AffairsSuggestionPage extends AffairSuggestionFun implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * The placeholder texts double as markers: submit compares the displayed text with them to
	 * detect that nothing was chosen, so changing either string changes validation.
	 */
	private static final String NO_FLOW = "请选择流向";
	private static final String NO_OPERATOR = "请选择操作人";

	private EditText suggestionEdit = null;
	private Button submitButton = null;
	private TextView suggestionChooseText = null;
	private TextView lxChooseText = null;
	private TextView operatorChooseText = null;
	private View lxLayout = null;
	private View operatorLayout = null;
	private PopupWindow suggestionPopup = null;
	private PopupWindow flowPopup = null;
	private PopupWindow operatorPopup = null;
	private ListView suggestionList = null;
	private ListView flowList = null;
	private ListView operatorList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.page_affairs_suggestion);
		initBundle();

		findViewById(ViewIds.bt_affairs_suggestion_back).setOnClickListener(this);
		findViewById(ViewIds.rl_suggestionChoose).setOnClickListener(this);
		lxLayout = findViewById(ViewIds.rl_lx);
		lxLayout.setOnClickListener(this);
		operatorLayout = findViewById(ViewIds.rl_suggestionOperator);
		operatorLayout.setOnClickListener(this);
		suggestionEdit = (EditText) findViewById(ViewIds.et_suggestion);
		submitButton = (Button) findViewById(ViewIds.bt_affairs_submit);
		submitButton.setOnClickListener(this);
		// Stays disabled until the controller calls setLoading, except in send-back mode below.
		submitButton.setEnabled(false);
		suggestionChooseText = (TextView) findViewById(ViewIds.tv_suggestionChoose);
		lxChooseText = (TextView) findViewById(ViewIds.tv_lxChoose);
		operatorChooseText = (TextView) findViewById(ViewIds.tv_suggestionOperator);
		((TextView) findViewById(ViewIds.tv_affair_suggest_title)).setText(getAffairTitle());

		suggestionPopup = createPopup(LayoutIds.pop_affairs_suggestion);
		suggestionList = (ListView) suggestionPopup.getContentView().findViewById(ViewIds.lv_func);
		flowPopup = createPopup(LayoutIds.pwczr_pop_affairs_suggestion);
		flowList = (ListView) flowPopup.getContentView().findViewById(ViewIds.lv_func);
		operatorPopup = createPopup(LayoutIds.pwlx_pop_affairs_suggestion);
		operatorList = (ListView) operatorPopup.getContentView().findViewById(ViewIds.lv_func);

		suggestionChooseText.setText("请选择意见");
		lxChooseText.setText(NO_FLOW);
		operatorChooseText.setText(NO_OPERATOR);
		loadOperatorList();

		if (getSubType() == 1) {
			submitButton.setText(getString(StringRes.str_tv_affairs_refer));
			// Flow nodes are only needed for a submit.
			loadFlowNodes();
		} else {
			// 退回：只填写意见
			findViewById(ViewIds.tv_lx).setVisibility(View.GONE);
			lxLayout.setVisibility(View.GONE);
			findViewById(ViewIds.tv_operator).setVisibility(View.GONE);
			operatorLayout.setVisibility(View.GONE);
			findViewById(ViewIds.tv_suggestion).setVisibility(View.GONE);
			findViewById(ViewIds.rl_suggestionChoose).setVisibility(View.GONE);
			submitButton.setText(getString(StringRes.str_tv_affairs_back));
			// Send-back has nothing to load, so the button is enabled at once.
			submitButton.setEnabled(true);
		}
	}

	private PopupWindow createPopup(int layoutId) {
		View view = LayoutInflater.from(this).inflate(layoutId, null);
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Gives the popup a fully transparent background (ARGB 0) and focus, so it takes input.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setFocusable(true);
		((ListView) view.findViewById(ViewIds.lv_func)).setOnItemClickListener(this);
		return popup;
	}

	private void togglePopup(PopupWindow popup) {
		if (popup.isShowing()) {
			popup.dismiss();
		} else {
			// submitButton serves only as the anchor for the window; the popup is centred on
			// screen.
			popup.showAtLocation(submitButton, Gravity.CENTER, 0, 0);
		}
	}

	private AffairFlow selectedNode() {
		// Needs flow nodes loaded and a valid selected index; submit validation and the operator
		// click both rely on it.
		return (AffairFlow) flowNodes.get(getSelectedNodeIndex());
	}

	/**
	 * 流向固定时显示为不可选
	 */
	private void fixFlow(String name) {
		lxChooseText.setText(name);
		// Greyed text and a disabled layout mark a flow that cannot be changed.
		lxChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
		lxLayout.setEnabled(false);
	}

	private void fixOperator(String names) {
		operatorChooseText.setText(names);
		operatorChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
		operatorLayout.setEnabled(false);
	}

	/**
	 * 常用意见列表
	 */
	@Override
	public void showOperatorList(ReplySuggestionAdapter adapter) {
		suggestionList.setAdapter(adapter);
	}

	@Override
	public void setLoading(boolean finished) {
		submitButton.setEnabled(finished);
	}

	@Override
	public void showSuggestionResult(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 单一流向，无操作人（环节类型20）
	 */
	@Override
	public void showProgress() {
		fixFlow(getFlowName());
		fixOperator("该流向无操作人");
	}

	/**
	 * 单一流向，单一操作人
	 */
	@Override
	public void prepareSuggestionView() {
		fixFlow(getFlowName());
		fixOperator(selectedNode().getOperatorNames());
	}

	/**
	 * 多个流向时填充流向列表；单一流向时操作人由用户选择
	 */
	@Override
	public void showOperatorSelection() {
		// Mode 1 means several flows to choose from; any other mode fixes the single flow.
		if (getSelectMode() == 1) {
			AffairSuggestionAdapter adapter = new AffairSuggestionAdapter(this);
			for (int i = 0; i < flowNodes.size(); i++) {
				adapter.addItem(((AffairFlow) flowNodes.get(i)).getFlowName());
			}
			flowList.setAdapter(adapter);
		} else {
			fixFlow(getFlowName());
		}
	}

	/**
	 * 操作人页面返回的序号，如"0,2,"
	 */
	@Override
	public void applySelectedOperators(String positions) {
		String names = "";
		String ids = "";
		// With "0,2,", names [A,B,C] and ids [1,2,3], the result is "A,C" and "1,3"; split drops
		// the trailing empty part, and a separator is added only after the first entry.
		for (String pos : positions.split(",")) {
			int i = Integer.parseInt(pos);
			names += ("".equals(names) ? "" : ",") + getOperatorNames().get(i);
			ids += ("".equals(ids) ? "" : ",") + getOperatorIds().get(i);
		}
		setSelectedOperators(ids);
		operatorChooseText.setText(names);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without an intent are ignored.
		if (data != null) {
			handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == suggestionList) {
			// The chosen common opinion also replaces the text being edited.
			suggestionChooseText.setText(getOption(position));
			suggestionEdit.setText(getOption(position));
			suggestionPopup.dismiss();
		} else if (parent == flowList) {
			flowPopup.dismiss();
			setSelectedNodeIndex(position);
			AffairFlow node = selectedNode();
			lxChooseText.setText(node.getFlowName());
			// 重新选择流向时清除已选的操作人
			setSelectedOperators("");
			operatorLayout.setEnabled(true);
			operatorChooseText.setText(NO_OPERATOR);
			// Node type "20" has no operator, and a single operator id such as "7" is selected
			// automatically; several ids leave the choice open and prepare the operator lists.
			if ("20".equals(node.getNodeType())) {
				operatorLayout.setEnabled(false);
				operatorChooseText.setText("该流向无操作人");
			} else if (node.getOperatorIds().split(",").length == 1) {
				operatorLayout.setEnabled(false);
				operatorChooseText.setText(node.getOperatorNames());
				setSelectedOperators(node.getOperatorIds());
			} else {
				fillOperatorLists();
			}
		} else if (parent == operatorList) {
			operatorPopup.dismiss();
			// The popup allows a single choice, which replaces any earlier selection.
			operatorChooseText.setText((String) getOperatorNames().get(position));
			setSelectedOperators((String) getOperatorIds().get(position));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bt_affairs_suggestion_back) {
			back();
		} else if (v.getId() == ViewIds.rl_suggestionChoose) {
			togglePopup(suggestionPopup);
		} else if (v.getId() == ViewIds.rl_lx) {
			togglePopup(flowPopup);
		} else if (v.getId() == ViewIds.rl_suggestionOperator) {
			// Operator type "1" picks one operator from the popup; other types open the operator
			// page for the selected node index.
			if ("1".equals(selectedNode().getOperatorType())) {
				fillOperatorLists();
				ApproveSuggestionAdapter adapter = new ApproveSuggestionAdapter(this);
				for (int i = 0; i < getOperatorNames().size(); i++) {
					adapter.addItem((String) getOperatorNames().get(i));
				}
				operatorList.setAdapter(adapter);
				togglePopup(operatorPopup);
			} else {
				fillOperatorLists();
				openOperatorPage(getSelectedNodeIndex());
			}
		} else if (v.getId() == ViewIds.bt_affairs_submit) {
			String opinion = suggestionEdit.getText().toString();
			// Send-back skips the flow and operator checks.
			if (getSubType() != 1) {
				if ("".equals(opinion)) {
					showToast(this, "请填写意见");
				} else {
					requestSuggestionOptions(opinion);
				}
			} else if (getSelectMode() == 1 && NO_FLOW.equals(lxChooseText.getText().toString())) {
				showToast(this, NO_FLOW);
			} else if (selectedNode().getOperatorIds().split(",").length > 1
					&& NO_OPERATOR.equals(operatorChooseText.getText().toString())) {
				showToast(this, NO_OPERATOR);
			} else if ("".equals(opinion)) {
				showToast(this, "请填写意见");
			} else {
				submitSuggestion(opinion);
			}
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
