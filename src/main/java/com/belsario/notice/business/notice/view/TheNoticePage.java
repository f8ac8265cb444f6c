/*
 * Shows notices in three levels: top categories, tabs under the chosen category, and a paged list
 * for each tab. loadTopTypes sends MobileNoticeTypeRequest, and its reply reaches onList, which
 * stores topTypes and calls selectTopType(0). selectTopType clears the NaviBarViewPager and asks
 * it to retry, which leads to onRetry sending NoticeTableTypeRequest, kept in tabRequest. That
 * reply builds one TabPage per tab and hands the tab names and a TabPagerAdapter to the pager.
 * Each TabPage then requests its own pages through NoticeListRequest and draws the returned row
 * maps.
 */
package com.belsario.notice.business.notice.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutIds;
import com.belsario.ViewIds;
import com.belsario.af.NaviBarViewPager;
import com.belsario.af.NaviBarViewPagerCallback;
import com.belsario.af.PageLoadCallback;
import com.belsario.af.PageLoadListView;
import com.belsario.af.notice.MobileNoticeTypeRequest;
import com.belsario.af.notice.NoticeCallback;
import com.belsario.af.notice.NoticeListRequest;
import com.belsario.af.notice.NoticeListener;
import com.belsario.af.notice.NoticeTableTypeRequest;
import com.belsario.af.tab.TabItem;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.AppConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.PopupSelectListener;
import com.belsario.core.view.SelectPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页的通知公告栏目（栏目类型5）：顶部分类（MobileNoticeTypeRequest），
 * 分类下的标签（NoticeTableTypeRequest，NaviBarViewPager），每个标签一页分页列表（NoticeListRequest，PageLoadListView）。
 * 作为首页栏目嵌入时不显示返回按钮。
 */
public class TheNoticePage extends AppBaseActivity implements NoticeCallback, NaviBarViewPagerCallback,
		View.OnClickListener, PopupSelectListener {

	/**
	 * Rows asked per list request; a reply shorter than this marks the tab's last page.
	 */
	static final int PAGE_SIZE = 10;

	private PageInnerLoadingView loadingView;
	private NaviBarViewPager naviPager;
	private TextView topTypeName;
	private View topTypeArrow;
	private String appToken;

	private List topTypes = null;
	private TabItem topType = null;
	/**
	 * The latest tab request. Replies are matched to it by identity, so answers to an older
	 * request are ignored.
	 */
	private SoapRequest tabRequest = null;
	/**
	 * One TabPage per tab of the current top category, in tab order. The pager adapter and
	 * onPageSelected both index into this list.
	 */
	private List<TabPage> pages = new ArrayList<TabPage>();
	private SelectPopup popup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addView(this);
		setContentView(LayoutIds.af_notice_fragment);
		View back = findViewById(ViewIds.af_notice_btn_back);
		back.setOnClickListener(this);
		// A parent activity means this page is embedded, so the back button is hidden.
		if (getParent() != null) {
			back.setVisibility(View.GONE);
		}
		findViewById(ViewIds.af_notice_toptype).setOnClickListener(this);
		topTypeName = (TextView) findViewById(ViewIds.af_notice_toptype_name);
		topTypeArrow = findViewById(ViewIds.af_notice_toptype_arrow);
		// The arrow stays hidden until more than one top category is known.
		topTypeArrow.setVisibility(View.GONE);
		loadingView = (PageInnerLoadingView) findViewById(ViewIds.af_notice_loadingview);
		loadingView.setOnClickListener(this);
		naviPager = (NaviBarViewPager) findViewById(ViewIds.af_notice_nbvp);
		naviPager.setCallback(this);
		appToken = AppConfig.getToken(this);
		loadTopTypes();
	}

	private void loadTopTypes() {
		naviPager.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new MobileNoticeTypeRequest(this, this, appToken);
	}

	/**
	 * 选中顶部分类，加载它的标签
	 */
	private void selectTopType(int index) {
		// Requires topTypes to be loaded. The index is 0 after loading, or the popup choice.
		topType = TabItem.getItem(topTypes, index);
		topTypeName.setText(topType.name);
		loadingView.stopLoading();
		loadingView.setVisibility(View.GONE);
		naviPager.setVisibility(View.VISIBLE);
		naviPager.clearContent();
		// 导航条显示加载中，并经onRetry请求标签
		naviPager.retryLoad();
	}

	@Override
	public void onRetry(NaviBarViewPager pager) {
		// Keeping the request lets onText and onList tell its replies apart from top-category
		// replies and from earlier tab requests.
		tabRequest = new NoticeTableTypeRequest(this, this, topType.type, appToken);
	}

	@Override
	public void onPageSelected(NaviBarViewPager pager, int idx) {
		// Selecting a tab starts its list loading; indexes outside pages are ignored.
		if (idx >= 0 && idx < pages.size()) {
			pages.get(idx).listView.startLoading();
		}
	}

	@Override
	public void onText(SoapRequest request, String text) {
		if (request instanceof MobileNoticeTypeRequest) {
			// An empty message is replaced by a fixed retry text. Tapping the loading view then
			// calls loadTopTypes.
			loadingView.showStatus("".equals(text) ? "加载失败，点击重试" : text, false, false);
		} else if (request == tabRequest) {
			// On a tab failure, the pager gets no names and no adapter.
			naviPager.loadNaviItems(null, null, 0);
		}
	}

	@Override
	public void onList(SoapRequest request, List data) {
		if (request instanceof MobileNoticeTypeRequest) {
			// A null or empty category list is treated like a failure.
			if (data == null || data.isEmpty()) {
				loadingView.showStatus("加载失败，点击重试", false, false);
				return;
			}
			topTypes = data;
			topTypeArrow.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
			selectTopType(0);
		} else if (request == tabRequest) {
			// Old pages are dropped before the new adapter is built, because TabPagerAdapter reads
			// pages by position.
			pages.clear();
			// A null list yields no pages.
			for (int i = 0; data != null && i < data.size(); i++) {
				pages.add(new TabPage((TabItem) data.get(i), topType));
			}
			naviPager.loadNaviItems(TabItem.getNames(data), new TabPagerAdapter(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.af_notice_btn_back) {
			backView();
		} else if (v == loadingView) {
			if (!loadingView.isLoading()) {
				loadTopTypes();
			}
		} else if (v.getId() == ViewIds.af_notice_toptype && topTypes != null && topTypes.size() > 1) {
			popup = new SelectPopup(v, this, this);
			popup.setItems(TabItem.getNames(topTypes));
			popup.showAt(v);
		}
	}

	@Override
	public void onItemSelected(int index) {
		popup.dismiss();
		selectTopType(index);
	}

	@Override
	public void onDismiss() {
	}

	/**
	 * 每个标签的页面：一个分页列表
	 */
	class TabPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the TabPage's own list view, which pages keeps alive, so a page that was
			// destroyed comes back with its rows still there.
			View view = pages.get(position).listView;
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 一个标签的通知列表：按页请求，每行一条通知（标题、来源、日期、新通知标记）
	 */
	class TabPage extends BaseAdapter implements PageLoadCallback, NoticeListener {
		final TabItem tab;
		final TabItem parentTab;
		final PageLoadListView listView;
		final List<Map> rows = new ArrayList<Map>();
		/**
		 * The last page index asked for. onList uses it to tell page 0, which replaces the rows,
		 * from later pages.
		 */
		private int requestedPage = 0;

		TabPage(TabItem tab, TabItem parentTab) {
			this.tab = tab;
			this.parentTab = parentTab;
			listView = (PageLoadListView) LayoutInflater.from(TheNoticePage.this)
					.inflate(LayoutIds.af_notice_fragment_viewpager_child, null);
			// The list view calls back into this TabPage for page loads and row taps, and takes
			// its rows from it.
			listView.setCallback(this);
			listView.setListViewAdapter(this);
		}

		@Override
		public void loadPage(PageLoadListView list, BaseAdapter adapter, int pageIndex) {
			// Recorded before the request is sent, so onList knows whether to clear the rows.
			requestedPage = pageIndex;
			new NoticeListRequest(TheNoticePage.this, this, tab, parentTab, pageIndex, PAGE_SIZE, appToken);
		}

		@Override
		public void onItemClick(PageLoadListView list, BaseAdapter adapter, int index) {
			Map row = rows.get(index);
			Intent intent = new Intent(TheNoticePage.this, NoticeDetailPage.class);
			intent.putExtra("id", (String) row.get("id"));
			intent.putExtra("type", tab.type);
			// The row's kind value, not a fixed number, is sent as noticeType to NoticeDetailPage.
			intent.putExtra("noticeType", (String) row.get("kind"));
			startActivity(intent);
		}

		@Override
		public void onText(SoapRequest request, String text) {
			// Any error text is reported to the list view as an unsuccessful load; rows already in
			// the list are kept.
			listView.finishLoading(false, false);
		}

		@Override
		public void onList(SoapRequest request, List data) {
			// Page 0 replaces the rows; later pages append to them.
			if (requestedPage == 0) {
				rows.clear();
			}
			if (data != null) {
				rows.addAll(data);
			}
			// Fewer rows than PAGE_SIZE marks the end. For example, 7 rows stops paging, while
			// exactly 10 leaves room for one more request that may return nothing.
			listView.finishLoading(true, data == null || data.size() < PAGE_SIZE);
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(TheNoticePage.this).inflate(LayoutIds.af_notice_listview_item,
						parent, false);
			}
			Map row = rows.get(position);
			((TextView) convertView.findViewById(ViewIds.af_notice_list_item_title)).setText(text(row, "title"));
			((TextView) convertView.findViewById(ViewIds.af_notice_item_source_detail)).setText(text(row, "source"));
			((TextView) convertView.findViewById(ViewIds.af_notice_list_item_sendDate)).setText(text(row, "sendDate"));
			convertView.findViewById(ViewIds.af_notice_list_item_isNew)
					.setVisibility("1".equals(row.get("isNew")) ? View.VISIBLE : View.GONE);
			return convertView;
		}

		private String text(Map row, String key) {
			// Missing keys show as empty text rather than null.
			Object value = row.get(key);
			return value == null ? "" : value.toString();
		}
	}
}
