/*
 * Lets the user write an opinion on an affair and submit it, choosing a next flow and its
 * operators where the affair calls for them. Three PopupWindows each hold one ListView: lxPopup
 * the preset opinions, flowPopup the flows, operatorPopup the operators. onItemClick tells them
 * apart by adapter type. Items, the selected flow position, the operator index and id, subtype,
 * mode and affair type come from the inherited mhAffairSuggestionFun, and overrides such as
 * showSelectList and onSelectOperator render what it supplies. onCreate runs initViews, which
 * calls requestDetail and then updateStateViews, where only subtype 1 triggers requestAffairs.
 */
package com.belsario.business.mh.affair.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.ColorRes;
import com.belsario.DrawableIds;
import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.affair.controller.mhAffairSuggestionFun;
import com.belsario.business.mh.affair.model.AffairFlow;
import com.belsario.business.mh.affair.view.adapter.AffairSuggestionAdapter;
import com.belsario.business.mh.affair.view.adapter.ApproveSuggestionAdapter;
import com.belsario.business.mh.affair.view.adapter.ReplySuggestionAdapter;
import com.belsario.core.util.Logger;

public class mhAffairsSuggestionPage extends mhAffairSuggestionFun implements View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener {

    private ImageView backButton = null; // 返回按钮
    private RelativeLayout suggestionChooseLayout = null; // 意见选择布局
    /**
     * Row that opens flowPopup in onClick. It is disabled whenever a single flow is fixed for the
     * user.
     */
    private RelativeLayout lxLayout = null;
    private RelativeLayout operatorLayout = null; // 操作人布局
    private EditText suggestionEdit = null; // 意见输入框
    private Button submitButton = null; // 提交按钮
    private TextView suggestionChooseText = null; // 意见选择文字
    private TextView lxChooseText = null;
    /**
     * Holds suggestionList with the preset opinions. It is opened from the opinion row
     * rl_suggestionChoose, not from lxLayout.
     */
    private PopupWindow lxPopup = null;
    private TextView operatorChooseText = null; // 操作人选择文字
    /**
     * Holds flowList, which only showSelectList fills, and only in mode 1.
     */
    private PopupWindow flowPopup = null; // 流向对话框
    /**
     * Holds operatorList and is opened from the operator row when the selected flow's selectType
     * is "1".
     */
    private PopupWindow operatorPopup = null; // 操作人对话框
    private ListView suggestionList = null;
    private ListView flowList = null;
    private ListView operatorList = null;
    private TextView titleText = null; // 界面标题
    private TextView suggestionText = null; // 意见标签
    private TextView lxText = null;
    private TextView operatorLabel = null; // 操作人标签
    private RelativeLayout suggestionRow = null;
    private ImageView lxIcon = null;
    private ImageView operatorIcon = null;

    /*
     * 初始化视图控件
     */
    private void initViews() {

        // An empty title triggers loadExtras before titleText is filled further down.
        if ("".equals(this.getAffairTitle())) {
            this.loadExtras();
        }

        suggestionText = (TextView) this.findViewById(ViewIds.tv_suggestion);
        lxText = (TextView) this.findViewById(ViewIds.tv_lx);
        operatorLabel = (TextView) this.findViewById(ViewIds.tv_operator);
        suggestionRow = (RelativeLayout) this.findViewById(ViewIds.rl_suggestion);

        backButton = (ImageView) this.findViewById(ViewIds.bt_affairs_suggestion_back);
        backButton.setOnClickListener(this);

        lxIcon = (ImageView) this.findViewById(ViewIds.iv_lx);
        operatorIcon = (ImageView) this.findViewById(ViewIds.iv_suggestionOperator);

        suggestionChooseLayout = (RelativeLayout) this.findViewById(ViewIds.rl_suggestionChoose);
        suggestionChooseLayout.setOnClickListener(this);

        lxLayout = (RelativeLayout) this.findViewById(ViewIds.rl_lx);
        lxLayout.setOnClickListener(this);

        operatorLayout = (RelativeLayout) this.findViewById(ViewIds.rl_suggestionOperator);
        operatorLayout.setOnClickListener(this);

        suggestionEdit = (EditText) this.findViewById(ViewIds.et_suggestion);

        submitButton = (Button) this.findViewById(ViewIds.bt_affairs_submit);
        // The button is enabled later by showLoading(true), or at once by updateStateViews for any
        // subtype other than 1.
        submitButton.setOnClickListener(this);
        // 按钮初始化时是不可用的
        submitButton.setEnabled(false);

        suggestionChooseText = (TextView) this.findViewById(ViewIds.tv_suggestionChoose);

        lxChooseText = (TextView) this.findViewById(ViewIds.tv_lxChoose);

        operatorChooseText = (TextView) this.findViewById(ViewIds.tv_suggestionOperator);

        titleText = (TextView) this.findViewById(ViewIds.tv_affair_suggest_title);
        titleText.setText(this.getAffairTitle());

        View suggestionView = LayoutInflater.from(this).inflate(LayoutIds.pop_affairs_suggestion, null);
        // Each popup wraps its content and gets a transparent ColorDrawable background. On older
        // Android versions a PopupWindow without a background is not dismissed by outside touches
        // or the back key.
        lxPopup = new PopupWindow(suggestionView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        lxPopup.setBackgroundDrawable(new ColorDrawable(0));
        // All three popup layouts reuse the id lv_func, so each lookup is made on its own inflated
        // root.
        suggestionList = (ListView) suggestionView.findViewById(ViewIds.lv_func);

        View operatorView = LayoutInflater.from(this).inflate(LayoutIds.pwczr_pop_affairs_suggestion, null);
        flowPopup = new PopupWindow(operatorView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        flowPopup.setBackgroundDrawable(new ColorDrawable(0));
        flowList = (ListView) operatorView.findViewById(ViewIds.lv_func);

        View operatorPopupView = LayoutInflater.from(this).inflate(LayoutIds.pwlx_pop_affairs_suggestion, null);
        operatorPopup = new PopupWindow(operatorPopupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        operatorPopup.setBackgroundDrawable(new ColorDrawable(0));
        operatorList = (ListView) operatorPopupView.findViewById(ViewIds.lv_func);

        // onClick compares these placeholder texts verbatim to detect an unchosen flow or
        // operator, so any change must be made in both places.
        lxChooseText.setText("请选择流向");
        operatorChooseText.setText("请选择操作人");
        suggestionChooseText.setText("请选择意见");
        this.requestDetail();

        // Runs last because it touches every view looked up above.
        updateStateViews();

    }

    /**
     * 打开操作人选择框
     */
    private void toggleOperatorPopup() {
        // Works as a toggle: a second tap on the operator row closes the open popup.
        if (operatorPopup.isShowing()) {
            dismissOperatorPopup();
        } else {
            operatorPopup.setFocusable(true);
            operatorPopup.setTouchInterceptor(new SuggestionTouchListenerAlt(this));
            // backButton only supplies the window token. Gravity.CENTER with zero offsets centres
            // the popup in the window.
            operatorPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 打开意见选择框
     */
    private void toggleLxPopup() {
        if (lxPopup.isShowing()) {
            dismissLxPopup();
        } else {
            lxPopup.setFocusable(true);
            lxPopup.setTouchInterceptor(new SuggestionTouchListener(this));
            lxPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 隐藏意见选择框
     */
    private void dismissLxPopup() {
        if (lxPopup.isShowing()) {
            lxPopup.dismiss();
        }
    }

    /**
     * 隐藏操作人选择框
     */
    private void dismissOperatorPopup() {
        if (operatorPopup.isShowing()) {
            operatorPopup.dismiss();
        }
    }

    @Override
    public void refreshData() {
        // Covers the case where the first flow has no operators. Every row is shown, the first
        // flow is fixed and its row disabled, the index is set to 0 and the operator row is
        // disabled with a no-operator text, yet the flow's operator ids are still stored. items
        // must hold at least one element, or get(0) throws.
        Logger.log("myError", "直接提交");
        suggestionText.setVisibility(View.VISIBLE);
        suggestionChooseLayout.setVisibility(View.VISIBLE);
        operatorLabel.setVisibility(View.VISIBLE);
        operatorLayout.setVisibility(View.VISIBLE);
        lxText.setVisibility(View.VISIBLE);
        lxLayout.setVisibility(View.VISIBLE);
        suggestionRow.setVisibility(View.VISIBLE);
        AffairFlow affairsNextLx = (AffairFlow) items.get(0); // 取得第一个流向属性
        lxChooseText.setText(affairsNextLx.getName());
        lxChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
        lxLayout.setEnabled(false);
        lxIcon.setBackgroundResource(DrawableIds.task_seach_011);
        setIndex(0);
        operatorLayout.setEnabled(false);
        operatorIcon.setBackgroundResource(DrawableIds.task_seach_011);
        operatorChooseText.setText("该流向无操作人");
        operatorChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
        // 取出选择的那个操作人
        setOperatorId(affairsNextLx.getOperatorIds());
    }

    @Override
    public void showOptions(ReplySuggestionAdapter adapter) {
        // Uses the same transparent cache hint and zero divider as the other popup lists. This
        // page is the item listener and matches this list by its ReplySuggestionAdapter.
        suggestionList.setCacheColorHint(0);
        suggestionList.setDividerHeight(0);
        suggestionList.setAdapter(adapter);
        suggestionList.setOnItemClickListener(this);
    }

    @Override
    public void showLoading(boolean isFinished) {
        // The submit button stays disabled until a load reports isFinished as true.
        submitButton.setEnabled(isFinished);
    }

    @Override
    public void showOperators() {
        // Matches refreshData except that the operator row shows the first flow's operator names.
        // items must not be empty here either.
        Logger.log("myError", "单人单流向");
        suggestionText.setVisibility(View.VISIBLE);
        suggestionChooseLayout.setVisibility(View.VISIBLE);
        operatorLabel.setVisibility(View.VISIBLE);
        operatorLayout.setVisibility(View.VISIBLE);
        lxText.setVisibility(View.VISIBLE);
        lxLayout.setVisibility(View.VISIBLE);
        suggestionRow.setVisibility(View.VISIBLE);
        AffairFlow affairsNextLx = (AffairFlow) items.get(0); // 取得第一个流向属性
        lxChooseText.setText(affairsNextLx.getName());
        lxChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
        lxLayout.setEnabled(false);
        lxIcon.setBackgroundResource(DrawableIds.task_seach_011);
        setIndex(0);
        operatorLayout.setEnabled(false);
        operatorIcon.setBackgroundResource(DrawableIds.task_seach_011);
        operatorChooseText.setText(affairsNextLx.getOperatorNames());
        operatorChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
        // 取出选择的那个操作人
        setOperatorId(affairsNextLx.getOperatorIds());
    }

    @Override
    public void submitAffair(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSelectList() {
        suggestionText.setVisibility(View.VISIBLE);
        suggestionChooseLayout.setVisibility(View.VISIBLE);
        operatorLabel.setVisibility(View.VISIBLE);
        operatorLayout.setVisibility(View.VISIBLE);
        lxText.setVisibility(View.VISIBLE);
        lxLayout.setVisibility(View.VISIBLE);
        suggestionRow.setVisibility(View.VISIBLE);
        // Mode 1 offers several flows. The flow label turns black, and flowList is filled from
        // getOptions in order; onItemClick later uses the tapped position as an index into items.
        if (getMode() == 1) {// 有多流向
            Logger.log("affairSubmitMoreChoiceCallback", " 多流向");
            lxChooseText.setTextColor(getResources().getColor(ColorRes.color_black));
            // 初始化flowList
            AffairSuggestionAdapter adapter = new AffairSuggestionAdapter(this);
            for (int i = 0; i < getOptions().size(); i++) {
                Logger.log("getAffairsNextLxName", i + ":" + getOptions().get(i));
                adapter.addItem(getOptions().get(i));
            }
            flowList.setCacheColorHint(0);
            flowList.setDividerHeight(0);
            flowList.setAdapter(adapter);
            flowList.setOnItemClickListener(this);
        } else { // 单流向
            // Otherwise the first flow is fixed and its row disabled. The operator list is built
            // only when the affair type is "1".
            AffairFlow affairsNextLx = (AffairFlow) items.get(0); // 取得第一个流向属性
            lxChooseText.setText(affairsNextLx.getName());
            lxLayout.setEnabled(false);
            lxChooseText.setTextColor(getResources().getColor(ColorRes.color_affairs_commit_unable_text));
            lxIcon.setBackgroundResource(DrawableIds.task_seach_011);

            operatorLabel.setVisibility(View.VISIBLE);
            operatorLayout.setVisibility(View.VISIBLE);
            if (getAffairType().equals("1")) {
                // 初始化operatorList
                ApproveSuggestionAdapter oadapter = new ApproveSuggestionAdapter(this);
                Logger.log("affairSubmitMoreChoiceCallback", "size = " + getOperatorNames().size());
                for (int i = 0; i < getOperatorNames().size(); i++) {
                    oadapter.addItem(getOperatorNames().get(i));
                }
                operatorList.setCacheColorHint(0);
                operatorList.setDividerHeight(0);
                operatorList.setAdapter(oadapter);
                operatorList.setOnItemClickListener(this);
            }

        }
    }

    @Override
    public void onSelectOperator(String ids) {
        // ids is a comma list of indexes into getOperatorNames and getOperatorIds, and each part
        // must parse as an int within range. For "0,2" with names [A, B, C] and ids [a, b, c], the
        // label becomes "A,C" and the stored operator id "a,c".
        String operatorName = getOperatorNames().get(Integer.parseInt(ids.split(",")[0]));
        String operatorID = getOperatorIds().get(Integer.parseInt(ids.split(",")[0]));
        if (ids.split(",").length > 1) {
            for (int i = 1; i < ids.split(",").length; i++) {
                operatorName += ",";
                operatorName += getOperatorNames().get(Integer.parseInt(ids.split(",")[i]));
                operatorID += ",";
                operatorID += getOperatorIds().get(Integer.parseInt(ids.split(",")[i]));
            }
        }
        this.setOperatorId(operatorID);
        // Joined names longer than 5 characters get a four-space indent.
        if (operatorName.length() > 5) {
            operatorChooseText.setText("    " + operatorName);
        } else {
            operatorChooseText.setText(operatorName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are not passed to handleResult.
        if (data != null) {
            Logger.log("", "onActivityResult data =" + data);
            handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // 返回按钮绑定事件
        if (view.getId() == ViewIds.bt_affairs_suggestion_back) {
            back();
        } else if (view.getId() == ViewIds.rl_suggestionChoose) {
            toggleLxPopup();
        } // 点击提交按钮
        if (view.getId() == ViewIds.bt_affairs_submit) {
            // Subtype 1 checks in order. In mode 1 a flow must be chosen. If the selected flow
            // lists more than one operator id, e.g. "u1,u2", an operator must be chosen. Finally,
            // the opinion must be non-empty before send.
            if (getSubType() == 1) { // 有下一处理环节
                Logger.log("onClick", "affairsLxList.size =" + items.size() + "getSelectPosLx = " + getSelectedPosition());
                if ((getMode() == 1) && (lxChooseText.getText().equals("请选择流向"))) {
                    showMessage(this, "请选择流向");
                } else if ((((AffairFlow) items.get(getSelectedPosition())).getOperatorIds().split(",").length > 1)
                        && (operatorChooseText.getText().equals("请选择操作人"))) {
                    showMessage(this, "请选择操作人");
                } else if (!suggestionEdit.getText().toString().equals("") && (suggestionEdit.getText().toString() != null)) {
                    send(suggestionEdit.getText().toString());
                } else {
                    showMessage(this, "请填写意见");
                }
            } else {
                // Other subtypes need only an opinion, which goes to requestOperatorList instead
                // of send.
                if (!suggestionEdit.getText().toString().equals("") && (suggestionEdit.getText().toString() != null)) {
                    requestOperatorList(suggestionEdit.getText().toString());
                } else {
                    showMessage(this, "请填写意见");
                }
            }
        }
        // 操作人选择按钮绑定事件
        else if (view.getId() == ViewIds.rl_suggestionOperator) {
            // selectType "1" opens the in-page operatorPopup. Any other value calls fillOperators
            // and then openOperatorList with the selected flow position.
            if (((AffairFlow) items.get(getSelectedPosition())).getSelectType().equals("1")) {
                toggleOperatorPopup();
            } else {
                fillOperators();
                openOperatorList(getSelectedPosition());
            }
        } else if (view.getId() == ViewIds.rl_lx) {
            // Toggles flowPopup the same way the helper methods toggle the other popups, using the
            // same touch interceptor type as lxPopup.
            if (flowPopup.isShowing()) {
                if (flowPopup.isShowing()) {
                    flowPopup.dismiss();
                }
            } else {
                flowPopup.setFocusable(true);
                flowPopup.setTouchInterceptor(new SuggestionTouchListener(this));
                flowPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.page_affairs_suggestion);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backButton = null;
    }

    /**
     * 列表选项点击监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // popupWindow 1
        if (parent.getAdapter() instanceof ReplySuggestionAdapter) {
            // A picked preset opinion fills both the label, indented by four spaces when longer
            // than 20 characters, and the edit box, where the user can still change it.
            if (getOptionName(position).length() > 20) {
                suggestionChooseText.setText("    " + getOptionName(position));
            } else {
                suggestionChooseText.setText(getOptionName(position));
            }
            suggestionEdit.setText(getOptionName(position));
            dismissLxPopup();
        }
        // popupWindow 2
        else if (parent.getAdapter() instanceof ApproveSuggestionAdapter) {
            // 取得选中的那个操作人的id号
            operatorChooseText.setText(getOperatorNames().get(position));
            setIndex(position);
            setOperatorId(((AffairFlow) items.get(getSelectedPosition())).getOperatorIds().split(",")[getIndex()]);
            dismissOperatorPopup();
        }
        // popupWindow 3
        else if (parent.getAdapter() instanceof AffairSuggestionAdapter) {
            // A flow pick stores its position and resets the operator choice. Flow type "20" has
            // no operator. A flow with one operator id is chosen automatically; an empty id string
            // also splits into one element, [""]. Otherwise, for selectType "1", operatorList is
            // rebuilt from the flow's comma-split names, and other types are left to the operator
            // row's click branch.
            setSelectedPosition(position);
            if (flowPopup.isShowing()) {
                flowPopup.dismiss();
            }
            AffairFlow affairsNextLx = (AffairFlow) items.get(position);
            lxChooseText.setText(affairsNextLx.getName());
            operatorLayout.setEnabled(true);
            operatorChooseText.setText("请选择操作人");
            setOperatorId("");
            if (affairsNextLx.getFlowType().equals("20")) {
                operatorLayout.setEnabled(false);
                operatorChooseText.setText("该流向无操作人");
            } else if (affairsNextLx.getOperatorIds().split(",").length == 1) {
                setIndex(0);
                operatorLayout.setEnabled(false);
                operatorChooseText.setText(affairsNextLx.getOperatorNames());
                setOperatorId(affairsNextLx.getOperatorIds());
            } else {
                if ("1".equals(((AffairFlow) items.get(position)).getSelectType())) {
                    fillOperators();
                    ApproveSuggestionAdapter oadapter = new ApproveSuggestionAdapter(this);
                    String[] operatorNames = ((AffairFlow) items.get(position)).getOperatorNames().split(",");

                    for (int i = 0; i < operatorNames.length; i++) {
                        oadapter.addItem(operatorNames[i]);

                    }
                    operatorList.setCacheColorHint(0);
                    operatorList.setDividerHeight(0);
                    operatorList.setAdapter(oadapter);
                    operatorList.setOnItemClickListener(this);

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() runs, and the key event still passes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据类型来更新视图控件
     */
    public void updateStateViews() {

        // Subtype 1 shows every row, sets the button text to str_tv_affairs_refer and requests the
        // flows. Any other subtype hides the flow, operator and preset-opinion rows, keeps the
        // opinion input row, enables the button at once and sets its text to str_tv_affairs_back.
        if (1 == getSubType()) {
            // 可以加载所有的视图控件并发送服务器请求
            lxText.setVisibility(View.VISIBLE);
            lxLayout.setVisibility(View.VISIBLE);
            operatorLabel.setVisibility(View.VISIBLE);
            operatorLayout.setVisibility(View.VISIBLE);
            suggestionText.setVisibility(View.VISIBLE);
            suggestionChooseLayout.setVisibility(View.VISIBLE);
            suggestionRow.setVisibility(View.VISIBLE);

            submitButton.setText(getResources().getString(StringRes.str_tv_affairs_refer));
            requestAffairs();
        }// 否则只是显示几个控件
        else {

            lxText.setVisibility(View.GONE);
            lxLayout.setVisibility(View.GONE);
            operatorLabel.setVisibility(View.GONE);
            operatorLayout.setVisibility(View.GONE);
            suggestionText.setVisibility(View.GONE);
            suggestionChooseLayout.setVisibility(View.GONE);
            suggestionRow.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);

            submitButton.setText(getResources().getString(StringRes.str_tv_affairs_back));
        }
    }

}
