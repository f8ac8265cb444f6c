/*
 * Drives a paged schedule list split into categories: the user's own schedule plus the schedules
 * of people who share with them. Category rows come back through onCategoriesLoaded, which fills
 * scheduleItems in display order. selectCategory either rebuilds the adapter from scheduleCache or
 * requests page 1. onScheduleListLoaded merges each returned page into scheduleCache, keyed by
 * type, and appends its rows to the adapter. Deletions remove ids from both the adapter and the
 * cached list. The loadingList flag is cleared when a list or delete request is sent and set again
 * by its callbacks, which gates new requests; subclasses supply all UI through the abstract hooks.
 */
package com.belsario.schedule.business.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.crash.report.ErrorReporter;
import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.data.ScheduleCategory;
import com.belsario.schedule.business.schedule.data.ScheduleItem;
import com.belsario.schedule.business.schedule.data.ScheduleList;
import com.belsario.schedule.business.schedule.protocol.DeleteScheduleCallback;
import com.belsario.schedule.business.schedule.protocol.ScheduleCategoryCallback;
import com.belsario.schedule.business.schedule.protocol.ScheduleDataCallback;
import com.belsario.schedule.business.schedule.protocol.impl.DeleteScheduleConnection;
import com.belsario.schedule.business.schedule.protocol.impl.ScheduleListConnection;
import com.belsario.schedule.business.schedule.protocol.impl.SharePersonConnection;
import com.belsario.schedule.business.schedule.view.ScheduleAddPage;
import com.belsario.schedule.business.schedule.view.ScheduleDetailPage;
import com.belsario.schedule.business.schedule.view.adapter.ScheduleListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself into every connection as the callback, so all delete, list and
 * category results return to the overridden methods below.
 */
public abstract class ScheduleListFun extends AppBaseActivity implements DeleteScheduleCallback,ScheduleDataCallback,ScheduleCategoryCallback{
	/**
	 * Page size sent with every list request: next-page loads, category switches and reloads.
	 */
	private static final int DEFAULT_PAGESIZE = 15;

	/**
	 * Set by onScheduleError and cleared after a successful load; while set, a page-0 response
	 * merges into the cached list instead of replacing it.
	 */
	private boolean loadFailed;

	/**
	 * Only read and written through getPage/setPage; the page numbers sent to the server come from
	 * the cached ScheduleList's own page counter instead.
	 */
	private int page = 0;

	private ScheduleListAdapter adapter = null;

	/**
	 * Category entries in the same order as the names passed to showCategories, so a position from
	 * the category UI indexes straight into this list; index 0 is the user's own schedule.
	 */
	private List scheduleItems = null;

	/**
	 * Category key (the account returned by ScheduleCategory.getAccount) mapped to the
	 * ScheduleList accumulated over every page loaded so far.
	 */
	private Map scheduleCache = null;

	/**
	 * Key of the category currently shown; openDetail, loadNextPage and the delete and check
	 * helpers use it to look up scheduleCache.
	 */
	private String emailType = "";

	private String listUrl;
	
	private boolean firstPage = true;
	
	private int selectedIndex = 0;
	
	private int longPressPos = 0; // 长按
	
	private String[] deleteIds = null; // 要删除的日程Id
	

	/**
	 * Chooses which rows deleteSelected removes: 1 takes every row, 0 takes the long-pressed row,
	 * and any other value takes the checked rows.
	 */
	private int checkMode = 0;

	/**
	 * 列表请求是否已完成，可以发起新的请求
	 */
	private boolean loadingList = false;
	
	/**
	 * Set by reloadSchedules so that the next loaded list first drops the cached entry for the
	 * current type and starts again from the first-page branch.
	 */
	private boolean refreshing = false;
	
	/**
	 * Zero means list mode, as tested by isListMode.
	 */
	private int listMode = 0;
	/**
	 * Parses a yyyy-MM-dd string and maps Calendar.DAY_OF_WEEK (1 for Sunday up to 7) minus one
	 * onto the label table, so Monday gives 2-1=1 and the second label; a parse failure is
	 * reported and yields an empty string.
	 */
	private String formatWeekday(String dateStr){
		try {
			String weekDays[] = { "周末", "周一", "周二", "周三", "周四", "周五", "周六" };
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
			return (w < 0 ? weekDays[0] : weekDays[w]);
		} catch (Exception e) {
			ErrorReporter.report(this, e);
			e.printStackTrace();
			return "";
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Service URL used by loadNextPage and selectCategory; reloadSchedules rebuilds the same
		// URL itself.
		listUrl = ServerConfig.getServerUrl(this)
		+ "/zftal-mobile/webservice/oa/EmailInformationXMLService";
		// Stores the application context in the shared UserInfoData only when none has been set
		// yet.
		if(UserInfoData.getInstance().getAppContext() == null)
		UserInfoData.getInstance().setAppContext(getApplicationContext());
	
	}
	
	/**
	 * 释放内存
	 */
	@Override
	protected void onDestroy() {
		 // References are dropped here; onScheduleListLoaded and onDeleteSuccess check
		 // scheduleCache or adapter for null and return early if a response arrives after this.
		 super.onDestroy();
		 adapter = null;
		 scheduleItems = null;
		 scheduleCache = null;
		 emailType = null;
		 deleteIds = null;
		 listUrl = null;
	}
	/**
	 * 获取共享人列表发送请求
	 */
	public void requestScheduleList() {
		firstPage = true;
		// The activity is passed as both the context and the callback; this sets no loading flag
		// of its own.
		showLoadingDialog();
		new SharePersonConnection(this,this,ServerConfig.getServerUrl(this)
				+ "/zftal-mobile/webservice/oa/EmailInformationXMLService");
	}
	public ScheduleListFun(){
		// The cache and category list are created here, before onCreate, so callbacks never see
		// them null until onDestroy.
		addView(this);
		
		scheduleCache = new HashMap();
		
		scheduleItems = new ArrayList();
	}
	/**
	 * 显示添加日程界面
	 */
	public void openAddPage(){
		// Started for a result with request code 0.
		Intent addIntent = new Intent(this,ScheduleAddPage.class);
		startActivityForResult(addIntent, 0);
	}
	/**
	 * 刷新界面
	 */
	public void refreshAdapter(){
		// After the redraw, the adapter's loading and has-more flags are passed on so the subclass
		// can show a loading row or an end-of-list row.
		if(adapter != null){
			
			adapter.notifyDataSetChanged();
			//根据adapter的情况设置在加载与没有下页数据状态下的显示方法
			setLoadingState(adapter.isLoading(),adapter.hasMore());
		}
	}
	/**
	 * 获取要删除的日程列表
	 */
	public void deleteSelected(){
		// Runs only while no list or delete request is outstanding. With checkMode 2 and rows 1
		// and 3 checked, rowsList is [1,3] and the ids come from adapter.getIdAt(1) and
		// getIdAt(3).
		if(adapter != null){
		Logger.log("deleteSchedule", "isLoadList = "+loadingList);
			if(loadingList){
			
				List rowsList = new ArrayList();
				if(getCheckMode() ==1){
					for (int i = 0; i < adapter.getCount(); i++) {
						rowsList.add(Integer.valueOf(i));
					}
				}else if(getCheckMode() ==0 ){
					Logger.log("myError", "长按选中项 pos = "+ getLongPressPos());
						rowsList.add(Integer.valueOf(getLongPressPos()));
						
				}else{
					//获取当前，listView中选中的所有日程
					for (int i = 0; i < adapter.getCount(); i++) {
						if(adapter.isChecked(i)){
							rowsList.add(Integer.valueOf(i));
							Log.e("myError", "i");
						}
					}
				}
				
				// Kept in a field because onDeleteSuccess walks the same ids after the server
				// confirms.
				deleteIds = new String[rowsList.size()];
				for(int i=0;i<rowsList.size();i++){
					Logger.log("myError", "deleteEMail id ="+ adapter.getIdAt(((Integer) rowsList.get(i)).intValue()));
					deleteIds[i]=	adapter.getIdAt(((Integer) rowsList.get(i)).intValue());
				}
				// With nothing selected no request is sent and loadingList stays true.
				if(deleteIds.length == 0){
					Toast.makeText(this, "未选中任何日程", 0).show();
				}else{
				// Stays false until onDeleteSuccess or onDeleteError sets it back.
				loadingList =false;
				showLoadingDialog();
				//发送删除请求
				new DeleteScheduleConnection(this,deleteIds,this, ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/oa/EmailInformationXMLService");
				}
			}
		}
	}
	
	
	@Override
	public void onDeleteSuccess() {
		// Returns before dismissing the dialog when the activity has already been destroyed.
		if(scheduleCache == null || adapter == null){
			return;
		}
		dismissLoading();
		loadingList =true;
		// Per-account cache folder that holds both the per-item files and the list file deleted
		// below.
		String path = ServerConfig.getCacheRoot(this)+UserInfoData.getInstance().getAccount()+"/"+"shcedule/";
		
		for(int i = 0;i<deleteIds.length;i++){
			
			Logger.log("myError", "delScheduleSucces  pos = "+ deleteIds[i]);
			//逻辑删除adapter ，ScheduleList中的条目
			String id = deleteIds[i];
			// Each id is removed from both the adapter and the cached ScheduleList, so later page
			// merges and openDetail see the same rows.
			adapter.removeItem(id);
			((ScheduleList) scheduleCache.get(getEmailType())).removeItem(id);
			
			if(id != null && !"".equals(id)){
				//删除文件缓存
				ServerConfig.deleteFile(path,id);
			}
		}
		
		// Only when both the adapter and the cached total reach zero is the stored list file for
		// this type, named type plus a suffix, removed.
		if(adapter.getCount() == 0 && ((ScheduleList) scheduleCache.get(getEmailType())).getTotal() == 0){
			//暂无数据
			onNoData();
			//如果没有数据，则把当前的列表缓存删除
			String scheduleType = getEmailType();
			ServerConfig.deleteFile(path, scheduleType+"shceduleList");
			
		}
		
		updateEmptyView();
		
	}
	/**
	 * 显示无数据
	 */
	public abstract void onNoData();
	/**
	 * 更新视图的显示状态
	 */
	public abstract void updateEmptyView();

	//设置是否当前正在加载列表状态
	public abstract void setLoadingState(boolean loadingFlag, boolean nextPageFlag);
	
	
	/**
	 * 设置选择类别索引
	 * @param index
	 */
	public void setSelectedIndex(int index){
		selectedIndex = index;
	}
	
	/**
	 * 获取当前选择类别
	 * @return
	 */
	public int getSelectedIndex(){
		return selectedIndex;
	}
	public void setEmailType(String type){
		emailType = type;
	}
	public String getEmailType(){
		return emailType;
	}
	/**
	 * service 请求失败时回调
	 * @param message
	 */
	@Override
	public void onScheduleError(String message){
		// Marks the list as idle so a new request can start, and records the failure so the next
		// page-0 response merges instead of replacing.
		loadingList = true;
		loadFailed = true;
		//设置当前状态为加载完成状态
		setLoading(true);
		contextUtil.showToast(this,message);
		
		onEmptyResult();
	}
	
	/**
	 * 没有数据
	 */
	public abstract void onEmptyResult();
	public boolean isListMode(){
		return getListMode() == 0;   
	}
	
	/**
	 * 网络连接失败时回调
	 * @param message
	 */
	@Override
	public void onNetworkError(String message){
		// Unlike onScheduleError, this leaves loadingList and loadFailed unchanged and hands the
		// error to onLoadError.
		firstPage = false;
		contextUtil.showToast(this,message);
		onLoadError();//加载失败
	}
	public void setPage(int page){
		this.page = page;
	}
	public abstract void onLoadError();
	
	/**
	 * service请求成功时回调
	 * @param scheduleList
	 */

	@Override
	public void onScheduleListLoaded(ScheduleList scheduleList) {
			// Cases: a null list calls onEmptyResult; a total or page count of zero calls
			// onNoData; any other list is merged into the cache and shown.
			if(scheduleCache == null){
				return;
			}
			hideLoading();
			dismissLoading();
			loadingList =true;
			
			if(scheduleList ==null){
				onEmptyResult();
			}else if(scheduleList.getTotal() ==0 || scheduleList.getPageCount() == 0){
				//暂无数据
				onNoData();
			}else{
				//类别列表还未加载时，请求共享人列表
				if(scheduleItems.size() <=1){
					if(!scheduleList.isFromCache()){
						
						requestScheduleList();
					}
				}
				setLoading(true);
				
				hideLoading();
				// A reload drops the cached entry so the fresh page takes the first-page branch
				// and gets a new adapter.
				if(refreshing){
					refreshing = false;
					if(scheduleCache.containsKey(getEmailType())){
						scheduleCache.remove(getEmailType());
					}
				}
				
				if(scheduleList!= null){
					ScheduleList oldList = null;
					// A non-empty cached list for this type either gets replaced or absorbs the
					// new page.
					if(scheduleCache.containsKey(scheduleList.getType()) && scheduleCache.get(scheduleList.getType()) != null
							&& ((ScheduleList) scheduleCache.get(scheduleList.getType())).getTotal() != 0){
						
						oldList = (ScheduleList) scheduleCache.remove(scheduleList.getType());
						// A cached list read from storage gives way to a fresh page 0, clearing
						// the adapter's rows, unless the previous load failed.
						if(oldList.isFromCache() && scheduleList.getPage() == 0 && !loadFailed){
							//清空数据重新更新
							adapter.clear();
							oldList = scheduleList;
						}else{
							//合并数据
							oldList = oldList.merge(scheduleList);
						}
						// The page counter moves up by one per response; loadNextPage asks for
						// this value plus one.
						oldList.setPage(oldList.getPage()+1);
						
						setEmailType(scheduleList.getType());
						//更新缓存
						scheduleCache.put(scheduleList.getType(),oldList);
					}else{
						//第一页
						scheduleList.setPage(1);
						setEmailType(scheduleList.getType());
						scheduleCache.put(getEmailType(),scheduleList);
						//设置适配器
						adapter = new ScheduleListAdapter(this, UserInfoData
								.initInstance(this).getAccount());
						oldList = scheduleList;
					}
					
					// Each time string is split on a space into date and time; for "14:30" the
					// hour 14 is at least 12, so the afternoon label is prefixed, and the date
					// part gets its weekday in brackets.
					for(int i=0;i<scheduleList.getItems().size();i++){
						String date = "",funTime = "";
						if(!(((ScheduleItem) scheduleList.getItems().get(i)).getTime() == null
								|| ((ScheduleItem) scheduleList.getItems().get(i)).getTime().equals(""))){
							String time[]= ((ScheduleItem) scheduleList.getItems().get(i)).getTime().split(" ");
							String dateStr = time[0];
							String timeStr = time[1];
							if((dateStr != null && dateStr != "")){
								date = time[0] + "("+ formatWeekday(dateStr)+")";
							}
							
							String hour = timeStr.split(":")[0];
							funTime = "上午 ";
							if((hour != null && hour != "") && Integer.parseInt(hour)>=12){
								funTime = "下午 ";
							}
							funTime += timeStr;
						}
						
						
						// Stops the loop if the adapter is gone.
						if(adapter ==null){
							return ;
						}
						adapter.addItem(((ScheduleItem) scheduleList.getItems().get(i)).getId(),((ScheduleItem) scheduleList.getItems().get(i)).getTitle(), date, funTime,false );
					}
					
					loadFailed = false;
					
					// A counter of 1 means this adapter has not been bound yet, so it is handed to
					// the subclass; later pages only notify the existing adapter.
					if(oldList.getPage() == 1){
						//获取listView适配器
						bindAdapter(adapter);
					}else{
						//通知数据加载完成
						onLoadMoreFinished();
						//刷新适配内容
						adapter.notifyDataSetChanged();
					}
				}
					
				}				
			
	
	}
	public abstract void bindAdapter(ScheduleListAdapter adapter);
	
	public abstract void onLoadMoreFinished();
	
	
	/**
	 * 如果有更多页，则回调加载下页内容
	 */
	public void loadNextPage(){
		// Does nothing while a request is outstanding; with no further page it only reports that
		// loading has finished.
		if(loadingList){
			ScheduleList scheduleList = (ScheduleList) scheduleCache.get(getEmailType());
			if(scheduleList != null && scheduleList.hasMore()){
				loadingList = false;
				showLoadingDialog();
				new ScheduleListConnection(this,getEmailType(),
						scheduleList.getPage() + 1, ScheduleListFun.DEFAULT_PAGESIZE,
						this, listUrl, false);
			}else{
				onLoadMoreFinished();
			}
		}
	}
	/**
	 * 设置加载状态
	 * @param loadingFlag 加载完成状态
	 */
	public abstract void setLoading(boolean loadingFlag);
	/**
	 * 【回调】选择指定类别
	 * @param position
	 */
	public void selectCategory(int position){
		showLoadingDialog();
		// The flag is set true just before the check, so the check below always passes.
		loadingList = true;
		
		if(loadingList){
			
			String key = ((ScheduleCategory) scheduleItems.get(position)).getAccount();
			setEmailType(key);
			//设置邮件类别
			if((scheduleCache.containsKey(key)) 
				&& (scheduleCache.get(key) != null) && (((ScheduleList) scheduleCache.get(key)).getTotal() != 0)){
				//清除
			 adapter = null;
			 adapter = new ScheduleListAdapter(this, key);
			 ScheduleList list = (ScheduleList) ((ScheduleList) scheduleCache.get(key));
			 for(int i = 0;i<list.getItems().size();i++){
				 String date = "", funTime ="";
				 if(!(((ScheduleItem) list.getItems().get(i)).getTime() == null
							|| ((ScheduleItem) list.getItems().get(i)).getTime().equals(""))){
					 
					 String[] time = ((ScheduleItem) list.getItems().get(i)).getTime().split(" ");
					 String dateStr = time[0];
					 String timeStr = time[1];
					 if((dateStr != null && dateStr != "")){
							date = time[0] + "("+ formatWeekday(dateStr)+")";
						}
					 String hour = timeStr.split(":")[0];
					 funTime = "上午 ";
						if((hour != null && hour != "") && Integer.parseInt(hour)>=12){
							funTime = "下午 ";
						}
					 funTime += timeStr;
				 }
				 if(adapter ==null){
						return ;
					}
				 adapter.addItem(((ScheduleItem) list.getItems().get(i)).getId(),((ScheduleItem) list.getItems().get(i)).getTitle(), date, funTime,false );
			 }
				 hideLoading();
				 dismissLoading();
				 this.bindAdapter(adapter);
			}else{
				
					//发送请求，获取日程列表
				loadingList =false;
				adapter = null;
				new ScheduleListConnection(this, ((ScheduleCategory) scheduleItems.get(position)).getAccount(),1, ScheduleListFun.DEFAULT_PAGESIZE, this,listUrl, true);
				}
		}
	}
	

	public abstract void showLoadingDialog();
	public abstract void showCategories(List list);
	/**
	 * 【回调】完展示获取类别列表
	 */
	@Override
	public void onCategoriesLoaded(List list) {
		// A null list is handled as an empty one, so only the own-schedule category is shown.
		try {
			dismissLoading();
			if(list == null){
				list = new ArrayList();
				list.clear();
			}
			if(scheduleItems == null){
				scheduleItems = new ArrayList();
			}
			scheduleItems.clear();
			//我的日程缓存时的key
			String userNameSetting = "getScheduleList,007";
			String userNameAccount = "";
			String userNames[] = userNameSetting.split(",");
			if(userNames != null && userNames.length >1){
				String mailSettingKey = userNames[0];
				String muserAccount = userNames[1];
				//获取当前用户的我的日程的key
				userNameAccount = UserInfoData.getInstance().getSettingValue(muserAccount);
				Logger.log("", "日程管理userName = "+userNameAccount);
			}
			
			ScheduleCategory translateCategory = new ScheduleCategory(userNameAccount,"我的日程");
			scheduleItems.add(translateCategory);
			firstPage = false;
			List categoryList = new ArrayList();
			categoryList.add("我的日程");
			for(int i=0;i < list.size();i++){
				Logger.log("getSharePersonListResponse", "personName = "+((ScheduleCategory) list.get(i)).getName());
				Logger.log("getSharePersonListResponse", "personAccount = "+((ScheduleCategory) list.get(i)).getName());
				Logger.log("getSharePersonListResponse", "userAccount = "+UserInfoData.getInstance().getAccount());
				// The entry whose account matches the logged-in user gets the shared title string
				// instead of its name; each branch adds to scheduleItems and categoryList
				// together, keeping positions aligned.
				if(UserInfoData.getInstance().getAccount().equals(((ScheduleCategory) list.get(i)).getAccount()))
				 {
					ScheduleCategory shareCategory = new ScheduleCategory(((ScheduleCategory) list.get(i)).getAccount(),getResources().getString(R.string.str_tv_schedule_list_share_title));
					scheduleItems.add(shareCategory);
					categoryList.add(getResources().getString(R.string.str_tv_schedule_list_share_title));
				}else{
					ScheduleCategory shareCategory = new ScheduleCategory(((ScheduleCategory) list.get(i)).getAccount(),((ScheduleCategory) list.get(i)).getName());
					scheduleItems.add(shareCategory);
					categoryList.add(((ScheduleCategory) list.get(i)).getName());
				}
			}
			showCategories(categoryList);
			
		} catch (Exception e) {
			// On an exception the error is reported and the categories built so far stay in
			// scheduleItems, but showCategories is not called.
			ErrorReporter.report(this, e);
			e.printStackTrace();
		}

	}
	
	public abstract void dismissLoading();
	/**
	 * 获取上一层页面
	 */
	public void back() {
		backView();
	}
	
	/**
	 *  点击可以刷新
	 */
	public void reloadSchedules() {
		// Only when idle: drops the adapter, marks the refresh and requests page 1 of the current
		// type again.
		if(loadingList){
			refreshing  = true;
			loadingList = false;
			adapter = null;
			showLoadingDialog();
			new ScheduleListConnection(this, getEmailType(),
				1, ScheduleListFun.DEFAULT_PAGESIZE,
					this, ServerConfig.getServerUrl(this)+"/zftal-mobile/webservice/oa/EmailInformationXMLService", false);
		}
	}
	/**
	 * 用来打开日程详细列表中的某个日程
	 * @param pos
	 */
	public void openDetail(int pos){
		// Sends every cached id in list order, the tapped position as index and the whole list;
		// pos is taken as an index into this cached list.
		if(scheduleCache.get(getEmailType()) != null){
			ScheduleList list =(ScheduleList) scheduleCache.get(getEmailType());
			//判断日程列表中是否有数据
			int len = list.getItems().size();
			Logger.log("myError", "emailtype = "+getEmailType()+"size = "+len);
			String idList[] = new String[len];
			for(int i =0;i<len;i++){
				idList[i] = ((ScheduleItem) list.getItems().get(i)).getId();
				Logger.log("myError", "idList["+i+"] = "+idList[i]);
				
			}
			Intent inte = new Intent(this, ScheduleDetailPage.class);
			inte.putExtra("s_id", idList);
			//用来做前后页的索引
			inte.putExtra("s_index", pos);
			inte.putExtra("ScheduleArray", list);
			startActivity(inte);
		}
	}
	
	public int getItemCount(){
		return (scheduleItems != null ? scheduleItems.size() : 0);
	}
	public String getCategoryId(int position){
		return ((ScheduleCategory) scheduleItems.get(position)).getAccount();
	}
	
	/**
	 * 逆序设置item是否选中状态
	 */
	public void toggleItem(int i){
		// After flipping the row's check state, the subclass is told whether at least one row is
		// still checked.
		if(adapter != null){
			boolean checked = adapter.isChecked(i);
			adapter.setChecked(i,!checked);
			refreshAdapter();
			if(getCheckedCount() >0){
				onSomeChecked();
			}else{
				onNoneChecked();
			}
		}
		
	}
	/**
	 * 获取采用checkBox列表被选中的项数
	 * @return
	 */
	protected int getCheckedCount(){
		return adapter != null ? adapter.getCheckedCount():0;
	}

	/**
	 * 当前没有子项被选中回调
	 */
	public abstract void onNoneChecked();

	public abstract void onSomeChecked();
	/**
	 * 全部选中
	 * @param flag
	 */
	public void setItemsChecked(boolean flag){
		// Walks as many rows as the cached list holds, so adapter rows are taken to follow the
		// cache order.
		if(adapter !=null)
		{
			//设置全部选中与不选中
			for(int i = 0;i<((ScheduleList) scheduleCache.get(getEmailType())).getItems().size();i++){
				adapter.setChecked(i,flag);
			}
			refreshAdapter();
		}
	}
	public void setSelectAll(boolean flag){
		if(adapter != null){
			adapter.setAllChecked(flag);
			refreshAdapter();
		}
	}
	public void setListMode(int mode) {
		listMode = mode;
	}
	public void setCheckMode(int mode) {
		checkMode = mode;
		
	}

	public int getListMode() {
		return listMode;
	}
	public int getCheckMode() {
		return checkMode;
	}
	public int getLongPressPos() {
		return longPressPos;
	}
	
	public abstract void hideLoading();

	public int getPage() {
		return page;
	}
	/**
	 * 删除请求失败时回调
	 */
	@Override
	public void onDeleteError(String message) {
		// Sets the list back to idle so the user can try the deletion again; deleteIds keeps the
		// ids of the failed request.
		loadingList =true;
		//回调错误
		contextUtil.showToast(this, message);
		
		//设置当前状态为加载完成状态
		setLoading(true);
		
		onEmptyResult();
	}

}
