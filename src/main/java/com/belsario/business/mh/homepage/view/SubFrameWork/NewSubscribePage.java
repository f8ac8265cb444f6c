/*
 * Subscription center with two grids: the user's own items in a draggable grid and, below it, all
 * available apps. initViews starts the load, and showSubscribeList and showAppList fill the grids
 * from the inherited subscribeList and appList. The back key leaves only when at least one owned
 * item exists, and first submits the joined ids through saveSubscribe. onSuccess then stores a
 * flag in shared preferences and finishes.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.controller.SubscribeFun;
import com.belsario.business.mh.homepage.view.adapter.AppItemAdapter;
import com.belsario.core.view.NoScrollGridView;

import java.util.ArrayList;


public class NewSubscribePage extends SubscribeFun
{
    DragGridView mineGridView;
    private NoScrollGridView allGridView;
    TextView editView;
    LinearLayout containerLayout;
    private Button loginButton;
    private Button backButton;
    private TextView titleView;
    SubscribeGridAdapter mineAdapter;
    AppItemAdapter allAdapter;
    /**
     * Its size decides on the back key whether the page may be left.
     */
    ArrayList mineItems = new ArrayList();
    ArrayList allItems = new ArrayList();
    /**
     * Joined ids of the owned items, set when the list is shown and set again from the adapter
     * just before saving.
     */
    String resultText = "";
    boolean submitted = false;

    private void initViews()
    {
        containerLayout = (LinearLayout)findViewById(ViewIds.appList_all_contain);
        mineGridView = (DragGridView)findViewById(ViewIds.mDragGridView_mine);
        allGridView = (NoScrollGridView)findViewById(ViewIds.mGridView_all);

     
        loginButton = (Button)findViewById(ViewIds.btn_commmon_top_bar_login);
        loginButton.setVisibility(View.GONE);
        backButton = (Button)findViewById(ViewIds.btn_commmon_top_bar_back);
         backButton.setVisibility(View.VISIBLE);
         backButton.setOnClickListener(new SubmitClickListener(this));
      
        titleView = (TextView)findViewById(ViewIds.tv_commmon_top_bar_title);
        titleView.setText("订阅中心");
        editView = (TextView)findViewById(ViewIds.new_sub_edit);
        editView.setOnClickListener(new EditToggleListener(this));
        loadSubscribeData();

    }

    @Override
    protected void showSubscribeList()
    {
        Log.e("Subscribe", "mAppItemList: " + subscribeList.get(0).getItems().size());
        if(subscribeList != null)
        {
            for(int i = 0; i < subscribeList.size(); i++)
            {
                mineItems = subscribeList.get(i).getItems();
            }
            mineAdapter = new SubscribeGridAdapter(this, this, mineItems);
            mineGridView.setAdapter(mineAdapter);
            Log.i("SubscribePage", "初始序列：" + mineAdapter.joinIds());
            // Stores the starting order, so resultText has a value even if the user never drags.
            resultText = mineAdapter.joinIds();
        }
    }

    @Override
    protected void showSubscribeError()
    {
        Log.e("Subscribe", "mAppItemList: error");
    }

    /**
     * Stores "1" under appcenterpage in the homePageLogicActivity preferences, the file
     * SaveClickListener also writes, then closes this page.
     */
    @Override
    public void onSuccess(final String msg)
    {
        Log.i("newSubscribePage", msg);
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        final SharedPreferences sharedPreferences = getSharedPreferences("homePageLogicActivity", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appcenterpage", "1");
        // commit writes synchronously, so the value is saved before finish runs.
        editor.commit();
        finish();
    }

    @Override
    protected void showAppList()
    {
        Log.e("Subscribe", "mAllAppItemList: " + appList.get(0).getItems().size());
        if(appList != null)
        {
            for(int i = 0; i < appList.size(); i++)
            {
                allItems = appList.get(i).getItems();
            }
            allAdapter = new AppItemAdapter(this, allItems);
            allGridView.setAdapter(allAdapter);
            // Taps on an app go to AddItemClickListener, which is given this page.
            allGridView.setOnItemClickListener(new AddItemClickListener(this));
        }
    }

    @Override
    public void onError(final String msg)
    {
        Log.e("newSubscribePage", msg);
    }

    @Override
    protected void showAppError()
    {
        Log.e("Subscribe", "mAllAppItemList: error");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.new_page_subscribe);
        initViews();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // With no owned items the key is consumed by returning true, so the page stays open
            // and only the toast appears.
            if(mineItems.size() == 0)
            {
                Toast.makeText(this, StringRes.msg_ownedappcannotbenull, Toast.LENGTH_SHORT).show();
                return true;
            }
            Log.i("newSubscribePage", "提交结果 ：" + resultText);
            // Rejoined from the adapter so drags made since showSubscribeList are part of the
            // submitted order.
            resultText = mineAdapter.joinIds();
            saveSubscribe(resultText);
            backView();
        }
        return super.onKeyDown(keyCode, event);
    }
}
