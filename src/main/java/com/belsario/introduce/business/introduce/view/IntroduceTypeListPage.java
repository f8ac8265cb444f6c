/*
 * Lists the introduction categories and opens one in IntroducePage. load sends an IntroduceRequest
 * with a null id, and onLoaded reads each "type" element into two parallel lists, ids and titles.
 * The titles feed an ArrayAdapter. A row click looks up the same position in both lists and passes
 * the two values as the "id" and "title" extras. An empty result or an error leaves the loading
 * view showing a message, and a tap on it retries when nothing is loading.
 */
package com.belsario.introduce.business.introduce.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.R;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.introduce.business.introduce.conn.IntroduceRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * 学校概况：分类列表，点击一类打开它的内容（IntroducePage，extras id、title）
 */
public class IntroduceTypeListPage extends AppBaseActivity implements IntroduceRequest.Callback,
		AdapterView.OnItemClickListener, View.OnClickListener {
	private PageInnerLoadingView loadingView = null;
	private ListView listView = null;
	/**
	 * ids and titles stay index-aligned: entry i of each comes from the same type element, which
	 * onItemClick relies on.
	 */
	private final List ids = new ArrayList();
	private final List titles = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_introducelist);
		addView(this);
		((CommonTopBackBar) findViewById(R.id.ctb_introduce_list_top_bar)).setBackClickListener(this);
		((TextView) findViewById(R.id.tv_common_back_title)).setText(R.string.str_tv_introduce_title);
		loadingView = (PageInnerLoadingView) findViewById(R.id.ll_page_inner_loading);
		loadingView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_introduce_list);
		listView.setOnItemClickListener(this);
		load();
	}

	private void load() {
		listView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showStatus("", false, true);
		new IntroduceRequest(this, null, this);
	}

	@Override
	public void onLoaded(Element root) {
		// Both lists are cleared before refilling so that a retry does not append to the previous
		// result; the adapter below is rebuilt over the same titles list.
		ids.clear();
		titles.clear();
		for (Iterator it = root.elementIterator("type"); it.hasNext();) {
			Element type = (Element) it.next();
			ids.add(type.elementTextTrim("id"));
			titles.add(type.elementTextTrim("title"));
		}
		// When there are no type elements, for example an empty root, the list stays hidden and
		// the no-data text shows in the loading view instead.
		if (titles.isEmpty()) {
			loadingView.showStatus(getString(R.string.str_tv_no_data_text), false, false);
			return;
		}
		// Each row is inflated from adapter_introduce_list, with its text placed in
		// tv_introduce_title.
		listView.setAdapter(new ArrayAdapter(this, R.layout.adapter_introduce_list, R.id.tv_introduce_title, titles));
		loadingView.hide();
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(String error) {
		loadingView.showStatus(getString(R.string.str_tv_get_data_err_text), false, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the titles list given to the adapter, so the third row opens ids.get(2)
		// together with titles.get(2).
		Intent intent = new Intent(this, IntroducePage.class);
		intent.putExtra("id", (String) ids.get(position));
		intent.putExtra("title", (String) titles.get(position));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_page_inner_loading) {
			if (!loadingView.isLoading()) {
				load();
			}
		} else {
			backView();
		}
	}
}
