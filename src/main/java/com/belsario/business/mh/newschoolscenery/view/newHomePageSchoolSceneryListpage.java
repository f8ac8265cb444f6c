/*
 * Shows the scenery pictures of one column in a two-column staggered grid with pull-to-refresh and
 * load-more. onCreate reads the "columnid" extra and calls loadScenery. Results are handled in the
 * overridden hooks showSceneries, onDataLoaded, onNoMoreData, onEmptyData and onLoadFailed. Loaded
 * items go into the static SceneryListCache, which SceneryAdapter reads. Each item's picture is
 * fetched by an ImageLoadTask to the local path built by getLocalImagePath. The shared list is
 * cleared in onDestroy.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.analytics.agent.ErrorReporter;
import com.belsario.ColorRes;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.newschoolscenery.controller.newHomePageSchoolSceneryFun;
import com.belsario.business.mh.newschoolscenery.model.SceneryImageItem;
import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;
import com.belsario.core.util.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * 新的校园风景显示
 * 
 */

public class newHomePageSchoolSceneryListpage extends newHomePageSchoolSceneryFun {

	private final String tag = "newHomePageSchoolSceneryListpage";

	private RecyclerView recyclerView;

	SceneryAdapter adapter;

	SwipeRefreshLayout refreshLayout;

	boolean loading = false;

	StaggeredGridLayoutManager layoutManager;
	
	/**
	 * Checked by onDataLoaded; another RefreshThread starts only while this is true.
	 */
	boolean hasMore = false;

	/**
	 * Half the screen width in pixels (a 1080 px screen gives 540), used by SceneryAdapter as the
	 * decode width.
	 */
	int halfWidth;

	String columnId;

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		adapter = null;
		columnId = null;
		layoutManager = null;
		// The item list is static, so it is emptied here; otherwise a later instance of this page
		// would start with the old items.
		SceneryListCache.getItems().clear();
	}

	@Override
	protected void onPause() {
		super.onPause();

		ErrorReporter.onPageEnd(tag);
		ErrorReporter.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		ErrorReporter.onPageStart(tag);
		ErrorReporter.onResume(this);
		// A two-column layout manager is installed on resume only when none is set, so scroll
		// position is carried across pauses.
		if (recyclerView.getLayoutManager() == null) {
			recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
					StaggeredGridLayoutManager.VERTICAL));
		}
		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.new_homepage_school_scenerylist);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		halfWidth = dm.widthPixels /2;
		
		refreshLayout = ((SwipeRefreshLayout) findViewById(ViewIds.mslayout));

		recyclerView = (RecyclerView) findViewById(ViewIds.recyclerview);
		// 设置为true能够提高性能
		recyclerView.setHasFixedSize(false);
		
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL));

		adapter = new SceneryAdapter(this,getApplicationContext());
		

		recyclerView.setAdapter(adapter);
		GridSpacingDecoration decoration = new GridSpacingDecoration(this,
				3);

		recyclerView.addItemDecoration(decoration);
		
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		
		Intent intent = getIntent();

		Bundle extras = intent.getExtras();
		
		columnId = extras.getString("columnid");
		
		// If loading throws, the method returns early, so the refresh and scroll listeners below
		// are not attached.
		try{
			this.loadScenery(columnId);
			
		}catch(Exception ex){
			Logger.log(tag, "****获取图片地址错误****");
			return;
		}
		
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));

		recyclerView.setOnScrollListener(new LoadMoreScrollListener(this));

		refreshLayout.setColorSchemeResources(ColorRes.swipe_color_purple,ColorRes.swipe_color_blue, ColorRes.swipe_color_orange,ColorRes.swipe_color_red);
		
	}

	@Override
	public void onNoMoreData() {
		Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoadFailed() {

	}

	@Override
	public void showSceneries(ArrayList list) {
		
		SceneryListCache.getItems().addAll(list);
		
		// The loop covers every item in the shared list, including ones added by earlier calls,
		// and starts one ImageLoadTask per picture path.
		for(int i = 0; i < SceneryListCache.getItems().size(); i++){
			
			SceneryImageItem item = (SceneryImageItem) SceneryListCache.getItems().get(i);
			
			String url = item.getPicPath();
			
			new ImageLoadTask(this,url).execute(url);
		}
	}

	@Override
	public void onDataLoaded() {
		
		if(hasMore == true){
			//必须是存在更多数据的情况...
	        new RefreshThread(this).start();
		}
	}
	
	public String getLocalImagePath(String url){
        // Takes the text after the last slash, so ".../img/a.jpg" gives "a.jpg"; a path with no
        // slash is used whole because lastIndexOf returns -1.
        String filename = url.substring(url.lastIndexOf("/") + 1);
        String sceneryDir = getSceneryDir()+"PhotoWallFalls/";
        
        // The directory is created on demand, so every call may touch the file system.
        File f = new File(sceneryDir);
        if(!f.exists()){
            f.mkdirs();
        }
        String path = sceneryDir + filename;
        //校园风景存放路径 
        return path;
    }

	@Override
	public void onEmptyData() {
		Toast.makeText(this, "没有获取到内容",Toast.LENGTH_SHORT).show();
	}
}
