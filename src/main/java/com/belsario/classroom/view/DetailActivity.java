/*
 * Shows idle rooms for the query that ClassroomActivity built. initViews reads the intent extras,
 * and loadDetail shows the loading panel and starts IdleRoomTask with those extras and the app
 * token. The callbacks either refill the list adapter or put a message in the loading panel. After
 * a failed or empty result the panel stays visible, and tapping it while it is idle runs the query
 * again.
 */
package com.belsario.classroom.view;

import com.stats.agent.ErrorReporter;
import com.belsario.classroom.R;
import com.belsario.classroom.a.ClassroomDetailAdapter;
import com.belsario.classroom.b.IdleRoom;
import com.belsario.classroom.controller.DetailFun;
import com.belsario.classroom.d.IdleRoomTask;
import com.belsario.core.util.AppConfig;
import com.belsario.core.view.PageInnerLoadingView;

import java.util.List;

public class DetailActivity extends DetailFun implements android.view.View.OnClickListener{
     private final  String logTag = "ClassroomDetailActivity";
    private android.widget.Button backButton = null;
    private PageInnerLoadingView loadingView = null;
    private android.widget.ListView listView = null;
    private ClassroomDetailAdapter  adapter = null;
    /**
     * Each field keeps an intent extra until loadDetail passes it to IdleRoomTask.
     */
    private  String date = "";
    private String positionId = "";
    private String position = "";
    private String typeId = "";
    private String typeName= "";
    private String weekday = "";
    private String year = "";
    private String month = "";
    private String day = "";

      //显示加载页面
      private void showLoading(String info, boolean showRefresh) {
                if(loadingView != null) {
                    listView.setVisibility(android.view.View.GONE);
                    loadingView.setVisibility(android.view.View.VISIBLE);
                    loadingView.showMessage(info, false, showRefresh);
                }
        }
      //隐藏加载页面
      private void hideLoading() {
            if(loadingView != null) {
                    //显示list页面
                    listView.setVisibility(android.view.View.VISIBLE);
                    loadingView.stopLoading();
                    loadingView.setVisibility(android.view.View.GONE);
            }
        }

    /**
     * Campus and type extras become "" when missing, because openDetail adds them only when an
     * index is selected. openDetail always puts the date, weekday, year, month and day.
     */
    public void initViews() {

           backButton = (android.widget.Button)findViewById(R.id.b_back);
           backButton.setOnClickListener(this);
           listView = (android.widget.ListView)findViewById(R.id.lv_classroom_detail_list);
           adapter = new ClassroomDetailAdapter(this);
           listView.setAdapter(adapter);
            loadingView = (PageInnerLoadingView)findViewById(R.id.detail_loading);
            loadingView.setOnClickListener(this);
           android.content.Intent itn = this.getIntent();

           date = itn.getStringExtra("sd");
           positionId = itn.getStringExtra("posID");
           if(positionId == null) {positionId = "";}
           position = itn.getStringExtra("pos");
           if(position == null) {position = "";}
           typeId  = itn.getStringExtra("typeID");
           if(typeId == null) {typeId = "";}
           typeName  = itn.getStringExtra("typeName");
           if(typeName == null) {typeName = "";}
           weekday  = itn.getStringExtra("xqj");
           year = itn.getStringExtra("year");
            month = itn.getStringExtra("month");
            day = itn.getStringExtra("day");


    }

    /**
     * Shows the message s in the loading panel with showRefresh false.
     */
    @Override
    public void onDetailFailed(int i, String s) {

              //加载明细失败
              showLoading(s,false);
    }

    /**
     * Clears the adapter before adding rooms, so a reload replaces the rows instead of appending.
     * A null or empty result goes to onDetailFailed with code -1 and the no-data text.
     */
    @Override
    public void onDetailLoaded(List list) {

            if(list != null && list.size() > 0) {
                  hideLoading();
                 adapter.clear();
                for(int i = 0 ; i < list.size(); i++) {
                    adapter.addRoom((IdleRoom)list.get(i));
                }
                adapter.notifyDataSetChanged();
             }else {
                String info = getString(R.string.str_tv_common_no_data_text); //没找到数据
                onDetailFailed(-1, info);
              }
     }

    /**
     * Passes the extras to IdleRoomTask in the order it takes them, followed by the app token.
     */
    public void loadDetail() {
        // 显示加载界面

        this.showLoading("", true);

        IdleRoomTask.start(this, this, date, positionId, position, typeId, typeName, weekday, year, month, day, AppConfig.getAppToken(this.getApplicationContext()));

    }
    /**
     * A tap on the loading panel runs the query again only when it is not already loading.
     */
    @Override
    public void onClick(android.view.View view) {
       if(view.getId() == R.id.b_back) {
            this.backView();
        }else if(view.getId() == R.id.detail_loading) {
            if(!this.loadingView.isLoading()) {
                this.loadDetail();
             }
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.classroom_detail_page);
        initViews();
        loadDetail();


    }

    /**
     * Stops the loading state and drops references, so showLoading and hideLoading then do
     * nothing.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
          backButton = null;
          loadingView.stopLoading();
          loadingView = null;
    }

    /**
     * The back key calls backView and is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        switch (keyCode) {
        case android.view.KeyEvent.KEYCODE_MENU:
           break;
        case android.view.KeyEvent.KEYCODE_BACK:
         this.backView();
          break;
        }

    return super.onKeyDown(keyCode, event);
    }
    /**
     * Reports page end and start to ErrorReporter under logTag.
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
