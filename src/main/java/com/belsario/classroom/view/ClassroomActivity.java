/*
 * Builds the classroom query form: it shows a loading panel and fetches period, campus and
 * room-type lists through three background tasks. Only after all three callbacks have reported
 * does it show either a no-data message or the form, with its popups filled. Each shown callback
 * sets its own loaded flag and then calls checkDataReady, so results may arrive in any order. The
 * chosen date, the period text and the selected campus and type indexes sit in fields that the
 * listener classes write and that openDetail reads to build the extras for DetailActivity.
 */
package com.belsario.classroom.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.stats.agent.ErrorReporter;
import com.belsario.classroom.R;
import com.belsario.classroom.b.Campus;
import com.belsario.classroom.b.ClassPeriod;
import com.belsario.classroom.b.RoomType;
import com.belsario.classroom.controller.ClassroomFun;
import com.belsario.classroom.d.CampusTask;
import com.belsario.classroom.d.PeriodTimeTask;
import com.belsario.classroom.d.RoomTypeTask;
import com.belsario.core.util.AppConfig;
import com.belsario.core.view.DatePickerDialogView;
import com.belsario.core.view.DatePickerListener;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.PopupSelectListener;
import com.belsario.core.view.SelectPopup;
import com.belsario.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassroomActivity extends ClassroomFun implements  android.view.View.OnClickListener{
     private final  String logTag = "ClassroomActivity";
     private Button backButton = null;//返回按钮
     private Button queryButton = null; //查询按钮
     private PageInnerLoadingView loadingView = null;//加载页面
     private View queryDateView = null;//查询日期框
     private View queryTimeView = null;//查询时间框
     private View positionView = null;
     private View  typeView = null;
     private View  queryInputView = null;//时间，区域，种类框
     TextView dateText = null;
     TextView timeText = null;
     TextView positionText = null;
     TextView typeText = null;

     private DatePickerDialogView datePickerDialog = null;//日期控件
     /**
      * Holds the chosen date. It is package-visible so that ClassroomDateListener can write it.
      * The month is zero-based, as Calendar returns it.
      */
     int year = 0; //日期年份
     int month = 0; //日期月份
     int day = 0; //日期号数

     SelectPopup timePopup = null;//时间下拉框
     SelectPopup positionPopup = null;//区域下拉框
     SelectPopup typePopup = null; //种类下拉框

     /**
      * Each options list holds display names in the same order as its object list, so a popup
      * index also picks the matching Campus or RoomType.
      */
     List timeOptions = null; //时间选项集合
     List positionOptions  = null; //区域选项集合
     private List positionList = null; //区域对象集合
     /**
      * -1 means nothing is selected yet, and openDetail then leaves out the campus extras;
      * initPopups sets it to 0.
      */
     int selectedPositionIndex = -1; //区域popup选中项下标
     List typeOptions = null; //种类选项集合
     private List typeList = null; //种类对象集合
     int selectedTypeIndex = -1; //种类popup选中项下标

     /**
      * Each flag is set by the success or failure callback of one task, and checkDataReady waits
      * until all three are true.
      */
     private boolean timeLoaded = false; //标记时间数据加载完毕
     private boolean positionLoaded = false; //标记区域数据加载完毕
     private boolean typeLoaded = false; //标记种类数据加载完毕

    /**
     * Turns the date into milliseconds at 23:59:59 of that day, then formats it with the pattern
     * "yyyy-MM-dd E", which adds the day of the week after the date.
     */
    final String formatDate(int year, int month, int day) {
        long date = DateUtil.toMillis(year, month, day, 23, 59, 59);
        return DateUtil.format(date, "yyyy-MM-dd E");
    }
    /**
     * Hides the query inputs and the query button while the panel shows info. The null check skips
     * all of this once onDestroy has cleared loadingView.
     */
    private void showLoading(String info, boolean showRefresh) {
        if(loadingView != null) {
            queryInputView.setVisibility(android.view.View.GONE);
            queryButton.setVisibility(android.view.View.GONE);
            loadingView.setVisibility(android.view.View.VISIBLE);
            loadingView.showMessage(info, false, showRefresh);
        }
    }

     /**
      * Builds the dialog only on the first call, so the earliest pickable date stays fixed at the
      * date passed that first time. Later calls only move the selection.
      */
     private void prepareDatePicker(int year, int month, int day) {
        if(datePickerDialog == null) {
           datePickerDialog = new DatePickerDialogView(this, this.datePickerListener, year, month, day);
           datePickerDialog.setIcon(R.drawable.time_icon);
           datePickerDialog.setStyle(0);
           long min = datePickerDialog.toMillis(year, month, day);
           long max = 4133951999067L; //2100-12-31 23:59:59 (UTC+8)
           datePickerDialog.setDateRange(min, max);
         }
        datePickerDialog.updateDate(year, month, day);
    }

     /**
      * Calendar months are zero-based, so March is stored as 2.
      */
     private void initToday() {
               java.util.Calendar now = java.util.Calendar.getInstance();
               year = now.get(java.util.Calendar.YEAR);
               month = now.get(java.util.Calendar.MONTH);
               day = now.get(java.util.Calendar.DAY_OF_MONTH);
        }

    private void showDatePicker(int year, int month, int day) {
        this.prepareDatePicker(year, month, day);
        datePickerDialog.show();
    }

    /**
     * Creates each popup over its loaded list and at once selects item 0 through its listener, so
     * the labels show the first option and both indexes become 0. Item 0 exists because
     * checkDataReady calls this only when no list is empty.
     */
    private void initPopups() {
              android.widget.TextView anchor = new android.widget.TextView(this);
              timePopup = new SelectPopup(anchor, this, timePopupListener);
              timePopup.setItems(timeOptions);
              String timeTitle = getString(R.string.str_tv_classroom_time_selection);
              timePopup.setTitleText(timeTitle);
              timePopupListener.onItemSelected(0);
            android.widget.TextView anchor1 = new android.widget.TextView(this);
            positionPopup = new SelectPopup(anchor1, this, positionPopupListener);
            positionPopup.setItems(positionOptions);
            String positionTitle = getString(R.string.str_tv_classroom_positon_selection);
            positionPopup.setTitleText(positionTitle);
            positionPopupListener.onItemSelected(0);
            android.widget.TextView anchor2 = new android.widget.TextView(this);
            typePopup = new SelectPopup(anchor2, this, typePopupListener);
            typePopup.setItems(typeOptions);
            String typeTitle = getString(R.string.str_tv_classroom_type_selection);
            typePopup.setTitleText(typeTitle);
            typePopupListener.onItemSelected(0);
    }
    /**
     * Converts DAY_OF_WEEK into a Monday-first number. For example, a Wednesday gives 4 and
     * becomes 3, while Sunday gives 1 and becomes 7.
     */
    private void openDetail() {
              android.content.Intent intent = new android.content.Intent();
              CharSequence dateString = timeText.getText();
              Calendar calendar = Calendar.getInstance();
              calendar.set(year, month, day);
              int xqj = calendar.get(Calendar.DAY_OF_WEEK);
              xqj = (xqj == Calendar.SUNDAY) ? 7 : (xqj - 1);
             // The extra "sd" carries the text of timeText, which shows the chosen period.
             intent.putExtra("sd", dateString);
              if(selectedPositionIndex >= 0 ) {
                  intent.putExtra("posID", ((Campus)positionList.get(selectedPositionIndex)).code);
                  intent.putExtra("pos", ((Campus)positionList.get(selectedPositionIndex)).name);
              }
              if(selectedTypeIndex >= 0 ) {
                  intent.putExtra("typeID", ((RoomType)typeList.get(selectedTypeIndex)).code);
                  intent.putExtra("typeName", ((RoomType)typeList.get(selectedTypeIndex)).name);
              }
              intent.putExtra("year", DateUtil.formatNumber(year));
              // Adds 1 to the zero-based month, so January (0) is sent as formatNumber(1).
              intent.putExtra("month", DateUtil.formatNumber((month + 1)));
              intent.putExtra("day", DateUtil.formatNumber(day));
              intent.putExtra("xqj", DateUtil.formatNumber(xqj));
              intent.setClass(this, DetailActivity.class);
              this.startActivity(intent);

    }
    /**
     * Shows the inputs again and stops the panel's loading state before hiding the panel.
     */
    private void hideLoading() {
        if(loadingView != null) {
            queryInputView.setVisibility(android.view.View.VISIBLE);
            queryButton.setVisibility(android.view.View.VISIBLE);
            loadingView.stopLoading();
            loadingView.setVisibility(android.view.View.GONE);
        }
    }
    /**
     * Does nothing until all three flags are set. A list is still empty after a failure callback
     * or an empty result, and then the no-data message is shown with showRefresh false. Otherwise
     * the form is revealed and the popups are rebuilt from the new lists.
     */
    private void checkDataReady() {
               if( timeLoaded && positionLoaded && typeLoaded ) {
                    if(timeOptions.isEmpty() || positionOptions.isEmpty() || typeOptions.isEmpty()){
                      String info = getString(R.string.str_tv_common_no_data_text); //没找到数据
                       showLoading(info, false);
                    }else {
                         //隐藏加载图标并显示查询条件框
                         this.hideLoading();
                         //初始化下拉列表
                         initPopups();
                   }
                }
    }
    /**
     * Registers this activity as the click handler for the back, query, loading, date, period,
     * campus and type views, and shows today's date. It also creates the empty option lists that
     * loadData clears, so it must run before loadData, as onCreate does.
     */
    public void initViews() {
          backButton = (Button)findViewById(R.id.b_back);
          backButton.setOnClickListener(this);
        queryButton = (Button)findViewById(R.id.btn_classroom_query);
        queryButton.setOnClickListener(this);
        loadingView = (PageInnerLoadingView)findViewById(R.id.classroom_info_loading);
        loadingView.setOnClickListener(this);
        queryDateView = findViewById(R.id.classroom_query_date);
        queryDateView.setOnClickListener(this);
        queryTimeView = findViewById(R.id.classroom_query_time);
        queryTimeView.setOnClickListener(this);
        positionView = findViewById(R.id.classroom_position);
        positionView.setOnClickListener(this);
        typeView  = findViewById(R.id.classroom_type);
        typeView.setOnClickListener(this);
        queryInputView = findViewById(R.id.classroom_info_query_input);
        dateText = (TextView)findViewById(R.id.classroom_query_tv_date);
        timeText = (TextView)findViewById(R.id.classroom_query_tv_time);
        positionText = (TextView)findViewById(R.id.classroom_query_tv_position);
        typeText = (TextView)findViewById(R.id.classroom_query_tv_type);
        //initToday
        initToday();
        dateText.setText(formatDate(year, month, day));
        //init data, create new option lists
        timeOptions = new ArrayList();
        positionOptions = new ArrayList();
        typeOptions = new ArrayList();
    }



    /**
     * Adds no options, so checkDataReady finds positionOptions empty and shows the no-data
     * message.
     */
    @Override
    public void onPositionFailed(int i, String s) {
        //区域下拉框加载失败
        positionLoaded = true;
        checkDataReady();

    }



    /**
     * Keeps only the period names. A null or empty list leaves timeOptions empty, which
     * checkDataReady treats as no data.
     */
    @Override
    public void onTimeListLoaded(List list) {

        //时间下拉框加载完毕
        timeLoaded = true;
        if (list != null && list.size() > 0) {
            for(int i = 0 ; i < list.size() ; i++ ){
                timeOptions.add(((ClassPeriod)list.get(i)).periodName);
            }
        }
        checkDataReady();
    }

    /**
     * Clears the lists and flags before starting the tasks. This way a retry does not add to the
     * last results, and old flags cannot make checkDataReady act early. All three tasks get this
     * activity as callback and the same app token.
     */
    public void loadData() {
        // 显示加载界面

        this.showLoading("", true);

        timeOptions.clear();
        positionOptions.clear();
        typeOptions.clear();
        timeLoaded = false;
        positionLoaded = false;
        typeLoaded = false;
        PeriodTimeTask.start(this, this, AppConfig.getAppToken(this.getApplicationContext()));

        CampusTask.start(this, this, AppConfig.getAppToken(this.getApplicationContext()));

        RoomTypeTask.start(this, this, AppConfig.getAppToken(this.getApplicationContext()));

    }

    /**
     * Like onPositionFailed, this marks the task done without adding options, which leads to the
     * no-data message.
     */
    @Override
    public void onTypeFailed(int i, String s) {
        typeLoaded = true;
        checkDataReady();
    }

    /**
     * Keeps the Campus list for openDetail only when it is non-empty. Names are added in list
     * order, so popup index i maps to positionList entry i.
     */
    @Override
    public void onPositionListLoaded(List positionList) {

        //区域下拉框加载完毕
        positionLoaded = true;
        if (positionList != null && positionList.size() > 0) {
            this.positionList = positionList;
            for(int i = 0 ; i < positionList.size() ; i++ ){
                positionOptions.add(((Campus)positionList.get(i)).name);
            }
        }
        checkDataReady();

    }


    /**
     * Works like onPositionListLoaded: the RoomType list is kept for openDetail, and names are
     * added in the same order.
     */
    @Override
    public void onTypeListLoaded(List typeList) {
        //种类下拉框加载完毕

        typeLoaded = true;
        if (typeList != null && typeList.size() > 0) {
            this.typeList = typeList;
            for(int i = 0 ; i < typeList.size() ; i++ ){
                typeOptions.add(((RoomType)typeList.get(i)).name);
            }
        }
        checkDataReady();

    }

    /**
     * Dispatches on the view id. A tap on the loading panel reloads only when the panel is not
     * already loading, which stops a second round of the three tasks from starting at once.
     */
    @Override
    public void onClick(View view) {

            if(view.getId() == R.id.b_back) {
                    this.backView();
            }else if (view.getId() == R.id.btn_classroom_query) {
                  openDetail();
            }else if(view.getId() == R.id.classroom_query_date) {
                this.showDatePicker(year, month, day);
            }else if(view.getId() == R.id.classroom_query_time) {
                android.widget.TextView anchor = new android.widget.TextView(this);
                timePopup.showAt(anchor);
            }else if(view.getId() == R.id.classroom_position) {//区域选择
                android.widget.TextView anchor3 = new android.widget.TextView(this);
                positionPopup.showAt(anchor3);
            }else if(view.getId() == R.id.classroom_type) {//教室类型选择
                android.widget.TextView anchor4 = new android.widget.TextView(this);
                typePopup.showAt(anchor4);
            }else if(view.getId() == this.loadingView.getId()){ //点击Loading区域后重新加载数据

                            if(!this.loadingView.isLoading()) {
                                 this.loadData();
                           }
             }
        }

    /**
     * Each listener holds this activity and writes its package-visible fields directly.
     */
    DatePickerListener datePickerListener = new ClassroomDateListener(this);

   private PopupSelectListener timePopupListener  = new TimePopupListener(this);
   private PopupSelectListener positionPopupListener=new PositionPopupListener(this);
    private PopupSelectListener typePopupListener = new TypePopupListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.classroom_query_page);
            initViews();
            loadData();
    }

    /**
     * Stops the loading state and drops references. showLoading and hideLoading then skip their
     * work because loadingView is null.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        backButton = null;
        queryButton = null;

        loadingView.stopLoading();
        loadingView = null;

    }

    /**
     * The back key calls backView and is still passed to super, as is the menu key, which is
     * otherwise ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            break;
            case KeyEvent.KEYCODE_BACK:
                this.backView();
            break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Reports the end of this page to ErrorReporter under logTag; onResume reports its start.
     */
    @Override
    public void onPause() {
        super.onPause();
        ErrorReporter.onPageEnd(logTag);
        ErrorReporter.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorReporter.onPageStart(logTag);
        ErrorReporter.onResume(this);
    }


}
