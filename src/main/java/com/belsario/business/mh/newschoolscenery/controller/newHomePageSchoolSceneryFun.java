/*
 * Base activity for a scenery column that loads pages of images and reports the loading, empty,
 * failed and loaded states through abstract hooks. loadScenery requests the first page of a
 * column, and loadMore requests the next page number; both requests answer through onLoaded or
 * onError on this object. A successful page is stored in the shared SceneryPageMap under the
 * column id, which loadMore later reads to decide whether another page exists. The page's news
 * entries are turned into SceneryImageItems for showSceneries. canLoadMore keeps loadMore from
 * starting a second request until the first one has answered.
 */
package com.belsario.business.mh.newschoolscenery.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.newschoolscenery.callback.SceneryListCallback;
import com.belsario.business.mh.newschoolscenery.callback.request.SceneryListRequest;
import com.belsario.business.mh.newschoolscenery.model.SceneryImageItem;
import com.belsario.business.mh.newschoolscenery.model.SceneryNews;
import com.belsario.business.mh.newschoolscenery.model.SceneryPage;
import com.belsario.core.util.DataLoader;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 * 类名称：newHomePageSchoolSceneryFun  校园风光二级页面加载
 */
public abstract class newHomePageSchoolSceneryFun extends AppBaseActivity implements SceneryListCallback 
{
	// 从服务器上加载的学校图片的相册
    private Map pageMap;
    // 当前展示图片管理Page
    private SceneryPage currentPage;
    public DataLoader dataLoader;
    // 服务器上获取图片的集合长度
    private int pageCount;
    // 当前二级栏目ID
    private String schoolId;
    // 页码
    private int page;
    
    // 返回加载状态
    private boolean loadFailed;
    // 已经加载过的图片数量
    private int loadedCount;
    /**
     * Cleared when loadMore sends a request. It is set again by onError, by a non-empty onLoaded,
     * or when there is nothing more to load.
     */
    private boolean canLoadMore;
    
    /**
     * 二级页面初始化
     */
    public newHomePageSchoolSceneryFun()
    {	
    	// Until the first page arrives this is a private map; onLoaded then replaces it with the
    	// shared SceneryPageMap map.
    	pageMap = new HashMap<String, SceneryPage>();
    	currentPage = null;
        dataLoader = null;
        pageCount = 0;
        schoolId = "";
        // page is private and never reassigned here, so loadScenery always asks for page 1; later
        // pages go through loadMore.
        page = 1;
       
        // 图片加载失败判断
        loadFailed = false;
        // 已经加载几张图片
        loadedCount = 0;
        canLoadMore = true;
        this.addView(this);
    }
    
    /**
     * 二级页面加载失败
     */
    public abstract void onLoadFailed();
    /**
     * 当PageMap集合中没有数据时，展示空显示
     */
    public abstract void onEmptyData();
    /**
     * 数据加载完成
     */
    public abstract void onDataLoaded();
    /**
     * 加载完图片集合
     */
    public abstract void showSceneries(ArrayList scene);
    /**
     * 显示加载圈
     */
    public abstract void showLoading();
    /**
     * 隐藏加载圈
     */
    public abstract void hideLoading();
    public abstract void onNoMoreData();
    
    /**
     * 显示图片数据到页面上
     * @param page
     */
	@Override
	public void onLoaded(SceneryPage page)
	{
		try
		{
			if(page == null)
			{
				loadFailed = true;
				onLoadFailed();
			}
			else if(page.getStart() == 1 && (page.getCount() == 0 || page.getTotal() == 0))
			{
				loadFailed = true;
				pageMap.remove(getSchoolId());
				onEmptyData();
			}
			else
			{
				Logger.log("", "11111111111  data.size = " + page.getList().size());
				canLoadMore = true;
				// A reply whose catalog differs from the current column, such as an answer
				// arriving after the column changed, is neither shown nor stored. Catalog is null
				// when the reply has no news elements.
				if(getSchoolId().equals(page.getCatalog()))
				{
					hideLoading();
					ArrayList list = new ArrayList<SceneryImageItem>();
					currentPage = page;
					pageMap = SceneryPageMap.getPages();
					// 将加载过的图片加载如相册中  每个相册标识为当前二级页面的ID 
					pageMap.put(getSchoolId(), currentPage);
					// 将图片地址链接、标题、链接跳转地址 装入 图片集合中
					for(int i = 0; i < page.getList().size(); i++)
					{
						// 图片路径
						String strurl = UrlUtil.resolve(((SceneryNews)page.getList().get(i)).getPicPath());
						// 标题
						String title = ((SceneryNews)page.getList().get(i)).getTitle();
						String blogoUrl = UrlUtil.resolve(((SceneryNews)page.getList().get(i)).getBlogPath());
						// The literal text "null" and an empty title both become an empty caption.
						if("null".equals(title) || "".equals(title) || title == null)
							title = "";
						list.add(new SceneryImageItem(strurl, title, blogoUrl));
					}
					showSceneries(list);
					onDataLoaded();
				}
				// This is also reached when the reply belonged to another column and nothing was
				// shown.
				loadFailed = false;
			}
		}
		catch(Exception ex)
		{
			// Exceptions from the subclass hooks are printed and swallowed here, so they never
			// reach SceneryListRequest.
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onError(String error)
	{
		loadFailed = true;
		// Re-enabled so that a later scroll can try again.
		canLoadMore = true;
	    contextUtil.showMessage(this, error);
	    onLoadFailed();
	}

	/**
	 * 根据ID获取各相册中的图片集合
	 * @param tag  相册ID
	 */
	public void loadScenery(String tag)
	{
		setSchoolId(tag);
		showLoading();
		Logger.log("getSceneryUrl", "page = "+getPage());
		// Each request asks for 8 items from the mobile web service under the configured server
		// URL.
		new SceneryListRequest(this, getSchoolId(), getPage(), 8, this, ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", true);
	}
	
	public void loadMore()
	{
		if(canLoadMore)
        {
            canLoadMore = false;
            SceneryPage page = (SceneryPage)pageMap.get(getSchoolId());
            // 如果当前相册存在，并且总数没加载完
            if(page != null && page.getStart() < page.getTotal())
            {
            	Logger.log("getNext", "start = "+(page.getStart()+1));
            	Logger.log("getNext", "count = "+8);
                new SceneryListRequest(this, getSchoolId(), page.getStart() + 1, 8, this, ServerConfig.getServerUrl(this) + "/zftal-mobile/webservice/newmobile/MobileLoginXMLService", false);
                return;
            } 
            else
            {
                onNoMoreData();
                canLoadMore = true;
            }
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After a successful load, pageMap is the shared map, so destroying the activity empties
		// the stored pages of every column.
		pageMap.clear();
	}

	public int getPage() {
		return page;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String columnId) {
		this.schoolId = columnId;
	}
	
	public String getSceneryDir(){
		return ServerConfig.getStorageDir(this);
	}
}
