/*
 * Shows vote items as a ranked list in a window pinned to the bottom of the screen. onCreate
 * connects a RecyclerView to an adapter that holds this page's own rankList object. Each onResume
 * hides that list behind a loading indicator and calls loadRanks, and showRanks refills the list
 * and reveals it. showMessage, the back handler and a tap on any row all close the page.
 */
package com.belsario.vote.business.vote.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belsario.vote.business.R;
import com.belsario.vote.business.vote.controller.RankListFun;
import com.belsario.vote.business.vote.view.adapter.RankListAdapter;

import java.util.ArrayList;

public class RankListPage extends RankListFun{
	private ArrayList rankList = new ArrayList();
	private RecyclerView recyclerView;
	private RankListAdapter adapter;
	
	@Override
	public void showMessage(String arg0) {
		Toast.makeText(this, arg0, Toast.LENGTH_SHORT).show();
		finish();
	}
	@Override
	public void showRanks(ArrayList voteitems) {
		// The new items are copied into the list object the adapter already holds, so the adapter
		// never needs replacing. notifyDataSetChanged is still needed for it to redraw; this
		// method must not run after onDestroy, which nulls adapter and rankList.
		rankList.clear();
		rankList.addAll(voteitems);
		adapter.notifyDataSetChanged();	
		findViewById(R.id.rank_loading).setVisibility(View.GONE);
		recyclerView.setVisibility (View.VISIBLE);
	}
	
	public void back(View v){
		finish ();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The window spans the full width and is two thirds as tall. For example, a 1080-pixel
		// screen gives 1080 by 712, since 1080 * 0.66 = 712.8 and the int cast truncates.
		int width = getScreenWidth();
		View dialogView=getWindow().getDecorView();//得到它
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) dialogView.getLayoutParams();
		lp.gravity = Gravity.BOTTOM;
		lp.width = width;
		lp.height = (int)(width * 0.66);
		getWindowManager().updateViewLayout(dialogView,lp);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set before setContentView so it applies to the inflated layout.
		setTheme(R.style.mViewTheme);
		setContentView(R.layout.layout_ranklist);
		recyclerView = (RecyclerView)findViewById(R.id.rank_recyclerview);
		LinearLayoutManager 
		llm = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(llm);
		adapter = new RankListAdapter(this, rankList);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener (new RankListItemListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		recyclerView = null;
		adapter = null;
		rankList = null;		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//先清除画面，当获取到新数据时再显示
		findViewById(R.id.rank_loading).setVisibility(View.VISIBLE ); //显示载入进度
		// This relies on onCreate having assigned recyclerView. Every return to the page reloads,
		// so the old rows stay hidden until showRanks runs again.
		recyclerView.setVisibility (View.GONE);
		loadRanks ();
	}
}
