/*
 * Lists notices for categories gathered from five systems. onCreate calls requestTypes, which
 * sends five category requests at once. Each answer, success or failure, reaches onTypes with its
 * query number 1 to 5, and only the last one to arrive builds one radio button per category and
 * selects the first. selectType resets the paging state, may show cached list text for query 2,
 * and calls requestList. NoticeListConn answers through onListLoaded or onListFailed, which fill
 * the shared notices list that NoticeAdapter draws. Tapping a row opens NoticeDetailPage with the
 * notice id, category id and query number.
 */
package com.belsario.notice.business.notice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.R;
import com.belsario.ViewIds;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.notice.business.notice.callback.NoticeJwTypeCallback;
import com.belsario.notice.business.notice.callback.NoticeListCallback;
import com.belsario.notice.business.notice.callback.NoticeLxTypeCallback;
import com.belsario.notice.business.notice.callback.NoticeTableTypeCallback;
import com.belsario.notice.business.notice.callback.NoticeXgTypeCallback;
import com.belsario.notice.business.notice.callback.NoticeYxTypeCallback;
import com.belsario.notice.business.notice.connection.NoticeJwTypeConn;
import com.belsario.notice.business.notice.connection.NoticeListConn;
import com.belsario.notice.business.notice.connection.NoticeLxTypeConn;
import com.belsario.notice.business.notice.connection.NoticeTableTypeConn;
import com.belsario.notice.business.notice.connection.NoticeXgTypeConn;
import com.belsario.notice.business.notice.connection.NoticeYxTypeConn;
import com.belsario.notice.business.notice.model.NoticeInfo;
import com.belsario.notice.business.notice.model.NoticeList;
import com.belsario.notice.business.notice.model.NoticeType;
import com.belsario.notice.business.notice.parser.NoticeListParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告分类列表：先取五个系统的通知分类（OA、教务、学工最新、迎新、离校），
 * 选中一个分类后取它的通知列表。OA分类可以翻页，教务列表的第一页有缓存。
 */
public class NoticeListPage extends AppBaseActivity implements NoticeTableTypeCallback,
		NoticeJwTypeCallback, NoticeXgTypeCallback, NoticeYxTypeCallback, NoticeLxTypeCallback,
		NoticeListCallback, View.OnClickListener, AdapterView.OnItemClickListener {

	static final String TYPE_PATH = "/zftal-mobile/webservice/newBackMh/BackMhNoticeListTypeXMLService";
	/** 各查询类型（NoticeListConn的queryType，1到5）的服务地址 */
	static final String[] LIST_PATHS = { "", "/zftal-mobile/webservice/oa/EmailInformationXMLService",
			"/zftal-mobile/webservice/jw/EducationalPortXMLService",
			"/zftal-mobile/webservice/zhInterface/MobileInterfaceXMLService",
			"/zftal-mobile/webservice/zhInterface/MobileInterfaceXMLService",
			"/zftal-mobile/webservice/zhInterface/MobileInterfaceXMLService" };
	/**
	 * Rows asked per page. The footer decision compares notices.size() with totalCount, not with
	 * this value.
	 */
	static final int PAGE_SIZE = 10;

	/** 按查询类型存放的分类，下标即queryType */
	private List[] typesByQuery = new List[6];
	/**
	 * Counts category answers still outstanding. A failed request also counts down, storing null
	 * for its query.
	 */
	private int pendingTypeRequests = 0;
	/**
	 * types and typeQueries are parallel lists: entry i of typeQueries is the query number (1 to
	 * 5) that category i came from, and the radio button for that category carries i as its tag.
	 */
	private List<NoticeType> types = new ArrayList<NoticeType>();
	private List<Integer> typeQueries = new ArrayList<Integer>();

	/**
	 * onListLoaded drops any list whose listType differs from this category's id.
	 */
	private NoticeType currentType = null;
	private int currentQuery = 0;
	/**
	 * Starts at 1 and rises with each footer click; onListFailed steps it back when a later page
	 * fails.
	 */
	private int currentPage = 1;
	private int totalCount = 0;
	private List<NoticeInfo> notices = new ArrayList<NoticeInfo>();

	private RadioGroup typeGroup;
	private PageInnerLoadingView loadingView;
	private ListView listView;
	/**
	 * Footer row that loads the next page when tapped. It is inflated once and reused across
	 * categories.
	 */
	private View moreView;
	private NoticeAdapter adapter;
	private String appToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.page_notice_list);
		String title = getIntent().getStringExtra("title");
		// Only a non-empty title extra replaces the layout's own title.
		if (title != null && !"".equals(title)) {
			((TextView) findViewById(R.id.tv_notice_list_title)).setText(title);
		}
		findViewById(ViewIds.bt_notice_back).setOnClickListener(this);
		typeGroup = (RadioGroup) findViewById(ViewIds.rg_notice_type);
		loadingView = (PageInnerLoadingView) findViewById(R.id.notice_list_loading);
		loadingView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_notice_list);
		moreView = LayoutInflater.from(this).inflate(LayoutIds.notice_item_more, null);
		moreView.setOnClickListener(this);
		adapter = new NoticeAdapter();
		listView.setOnItemClickListener(this);
		appToken = AppConfig.getToken(this);
		requestTypes();
	}

	/**
	 * 同时请求五个系统的通知分类，全部回来后显示分类栏
	 */
	private void requestTypes() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		String url = ServerConfig.getServerUrl(this) + TYPE_PATH;
		// A fresh array keeps results from an earlier round out of this one; slot 0 stays unused.
		typesByQuery = new List[6];
		// Must equal the number of requests below, since onTypes builds the bar only when this
		// reaches zero.
		pendingTypeRequests = 5;
		new NoticeTableTypeConn(this, this, url, appToken);
		new NoticeJwTypeConn(this, this, url, appToken);
		new NoticeXgTypeConn(this, this, url, appToken);
		new NoticeYxTypeConn(this, this, url, appToken);
		new NoticeLxTypeConn(this, this, url, appToken);
	}

	private void onTypes(int query, List<NoticeType> loaded) {
		// Each answer fills its own slot; a failure stores null, which the loop below skips.
		typesByQuery[query] = loaded;
		pendingTypeRequests--;
		if (pendingTypeRequests > 0) {
			return;
		}
		types.clear();
		typeQueries.clear();
		typeGroup.removeAllViews();
		// Buttons follow query order 1 to 5, then reply order within each query. For example, two
		// categories from query 1 and three from query 2 get tags 0–1 and then 2–4.
		for (int q = 1; q <= 5; q++) {
			if (typesByQuery[q] == null) {
				continue;
			}
			for (Object o : typesByQuery[q]) {
				NoticeType type = (NoticeType) o;
				RadioButton button = new RadioButton(this);
				button.setText(type.getName());
				button.setId(View.generateViewId());
				button.setTag(Integer.valueOf(types.size()));
				button.setOnClickListener(this);
				types.add(type);
				typeQueries.add(Integer.valueOf(q));
				typeGroup.addView(button);
			}
		}
		// All answers failed or were empty. The loading view shows a failure text, and tapping it
		// runs requestTypes again through onClick.
		if (types.isEmpty()) {
			loadingView.showStatus(getString(R.string.str_tv_notice_type_failed), false, false);
			return;
		}
		((RadioButton) typeGroup.getChildAt(0)).setChecked(true);
		selectType(0);
	}

	/**
	 * 选中分类，取它的第一页
	 */
	void selectType(int index) {
		currentType = types.get(index);
		currentQuery = typeQueries.get(index).intValue();
		notices.clear();
		currentPage = 1;
		totalCount = 0;
		// 教务通知先显示缓存的第一页
		if (currentQuery == 2) {
			// The cache path is the cache root, then the current account, then notice/. A missing
			// or empty file falls through to the server request.
			String cacheDir = ServerConfig.getCacheRoot(this) + UserInfoData.getInstance().getAccount()
					+ "/notice/";
			String cache = ServerConfig.readFile(cacheDir, "educNoticeList");
			if (cache != null && !"".equals(cache)) {
				try {
					NoticeList cached = NoticeListParser.parseJwList(cache);
					// Stamping the current category id lets the cached list pass onListLoaded's
					// stale check. The cached list is fed in synchronously, before the request
					// starts.
					cached.setListType(currentType.getId());
					onListLoaded(cached);
				} catch (Exception e) {
					// 缓存损坏时等服务器的结果
				}
			}
		}
		// Only when the cache gave nothing does the spinner replace the list; otherwise the cached
		// rows stay visible while requestList refreshes them.
		if (notices.isEmpty()) {
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus("", false, true);
		}
		requestList();
	}

	private void requestList() {
		// The flag currentPage == 1 is true only for the first page. The URL is the server root
		// plus LIST_PATHS for the current query.
		new NoticeListConn(this, currentPage, PAGE_SIZE, this, currentType.getId(),
				ServerConfig.getServerUrl(this) + LIST_PATHS[currentQuery], currentPage == 1, currentQuery,
				appToken);
	}

	@Override
	public void onListLoaded(NoticeList data) {
		// 已切换到别的分类时丢弃
		if (currentType == null || !currentType.getId().equals(data.getListType())) {
			return;
		}
		// A page index of 1 or less replaces the list, so a server first page overwrites any
		// cached rows; later pages append.
		if (data.getPageIndex() <= 1) {
			notices.clear();
		}
		notices.addAll(data.getItems());
		totalCount = data.getTotalCount();
		loadingView.stopLoading();
		if (notices.isEmpty()) {
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus(getString(R.string.str_tv_no_notice_data_text), false, false);
			return;
		}
		// The footer is removed before it may be added again, so the list holds at most one.
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(moreView);
		}
		// 只有OA通知分页，还有未取的条目时显示“点击加载更多”
		if (currentQuery == 1 && notices.size() < totalCount) {
			// For example, with totalCount 25: after pages 1 and 2 there are 20 rows and the
			// footer stays; page 3 brings the total to 25, so it is not added back.
			listView.addFooterView(moreView);
		}
		// The adapter is set again after the footer change, so the list picks up both the footer
		// and the new rows.
		listView.setAdapter(adapter);
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onListFailed(String errorMsg) {
		// With nothing listed yet, the error goes into the loading view; tapping it reselects the
		// current category.
		if (notices.isEmpty()) {
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showStatus(errorMsg, false, false);
		} else {
			// A failed later page undoes the footer click's increment, so the next click asks for
			// the same page again. For example, page 3 failing returns currentPage to 2. Math.max
			// keeps the value at least 1.
			currentPage = Math.max(1, currentPage - 1);
			showToast(this, errorMsg);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.bt_notice_back) {
			backView();
		} else if (v == moreView) {
			currentPage++;
			requestList();
		} else if (v == loadingView) {
			// Taps while a request is running are ignored.
			if (loadingView.isLoading()) {
				return;
			}
			// With no categories, the whole category round is retried; otherwise the current
			// category is reloaded from page 1.
			if (types.isEmpty()) {
				requestTypes();
			} else {
				selectType(types.indexOf(currentType));
			}
		} else if (v.getTag() instanceof Integer) {
			selectType(((Integer) v.getTag()).intValue());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer sits at position notices.size(), so taps on it are ignored here; its own
		// click listener loads the next page.
		if (position >= notices.size()) {
			return;
		}
		NoticeInfo notice = notices.get(position);
		Intent intent = new Intent(this, NoticeDetailPage.class);
		intent.putExtra("id", notice.getId());
		intent.putExtra("type", currentType.getId());
		// The query number 1 to 5 goes to NoticeDetailPage as the noticeType string.
		intent.putExtra("noticeType", String.valueOf(currentQuery));
		startActivity(intent);
	}

	@Override
	public void onTableTypeLoaded(List<NoticeType> types) {
		// Each pair of callbacks below passes its fixed query number (1 here, then 2 to 5) to
		// onTypes, and passes null on failure so the count still drops.
		onTypes(1, types);
	}

	@Override
	public void onTableTypeFailed(String errorMsg) {
		onTypes(1, null);
	}

	@Override
	public void onJwTypeLoaded(List<NoticeType> types) {
		onTypes(2, types);
	}

	@Override
	public void onJwTypeFailed(String errorMsg) {
		onTypes(2, null);
	}

	@Override
	public void onXgTypeLoaded(List<NoticeType> types) {
		onTypes(3, types);
	}

	@Override
	public void onXgTypeFailed(String errorMsg) {
		onTypes(3, null);
	}

	@Override
	public void onYxTypeLoaded(List<NoticeType> types) {
		onTypes(4, types);
	}

	@Override
	public void onYxTypeFailed(String errorMsg) {
		onTypes(4, null);
	}

	@Override
	public void onLxTypeLoaded(List<NoticeType> types) {
		onTypes(5, types);
	}

	@Override
	public void onLxTypeFailed(String errorMsg) {
		onTypes(5, null);
	}

	/**
	 * 通知列表：标题、来源、日期和新通知标记
	 */
	class NoticeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Reads the page's notices list directly, so rows show whatever onListLoaded last
			// stored. The footer is not counted here.
			return notices.size();
		}

		@Override
		public Object getItem(int position) {
			return notices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are refilled in full, including the new-notice marker's visibility, so
			// nothing carries over from the previous notice.
			if (convertView == null) {
				convertView = LayoutInflater.from(NoticeListPage.this).inflate(LayoutIds.notice_adapter_list,
						parent, false);
			}
			NoticeInfo notice = notices.get(position);
			((TextView) convertView.findViewById(ViewIds.tv_notice_item_title)).setText(notice.getTitle());
			((TextView) convertView.findViewById(ViewIds.tv_notice_item_source)).setText(notice.getSource());
			((TextView) convertView.findViewById(ViewIds.tv_notice_item_sendDate)).setText(notice.getSendDate());
			convertView.findViewById(ViewIds.iv_notice_item_isNew)
					.setVisibility(notice.isNew() ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
