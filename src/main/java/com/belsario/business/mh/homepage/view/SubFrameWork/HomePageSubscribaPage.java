/*
 * Screen for reordering the home tabs: it hides the full app list, shows a draggable grid of the
 * subscribed items and lets the user save the new order. initViews sets up the top bar and hint,
 * then calls loadSubscribes. showSubscribes builds the adapter from the inherited subscribes.
 * SaveClickListener reads adapter and result straight from this page.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.controller.HomePageSubscribeFun;

import java.util.ArrayList;


public class HomePageSubscribaPage extends HomePageSubscribeFun
{
    private DragGridView gridView;
    private TextView editHintView;
    private Button backButton;
    private Button saveButton;
    private TextView titleView;
    /**
     * Used as is when subscribes is null, so the grid still gets an adapter, only an empty one.
     */
    private ArrayList items = new ArrayList();
    SubscribedItemAdapter adapter;
    /**
     * Set by SaveClickListener to the joined names.
     */
    String result = "";

    private void initViews()
    {
        ((LinearLayout)findViewById(ViewIds.appList_all_contain)).setVisibility(8);
        gridView = (DragGridView)findViewById(ViewIds.mDragGridView_mine);

        saveButton = (Button)findViewById(ViewIds.btn_commmon_top_bar_login);
        saveButton.setText("保存");
        saveButton.setOnClickListener(new SaveClickListener(this));

        backButton = (Button)findViewById(ViewIds.btn_commmon_top_bar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackButtonListener(this));

        titleView = (TextView)findViewById(ViewIds.tv_commmon_top_bar_title);
        titleView.setText("订阅中心");

        editHintView = (TextView)findViewById(ViewIds.new_sub_edit);
        // Clearing the background and text leaves only the hint visible.
        editHintView.setBackgroundDrawable(null);
        editHintView.setText(null);
        editHintView.setTextSize(12);
        editHintView.setHint("拖动排序");

        loadSubscribes();

    }

    @Override
    protected void showSubscribes()
    {
        saveButton.setVisibility(View.VISIBLE);
        if(subscribes != null)
        {
            // The cast requires subscribes to be an ArrayList at runtime.
            items = (ArrayList)subscribes;
        }
        adapter = new SubscribedItemAdapter(this, this, items);
        gridView.setAdapter(adapter);
        gridView.setCanDrag(true);
        Log.i("SubscribePage", "初始序列：" + adapter.joinNames());
    }

    @Override
    protected void showError()
    {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.new_page_subscribe);
        initViews();
    }
}
