/*
 * Fragment that shows one group of info items as rows in a MyLinearLayoutForListView, with the
 * rows built by InfoItemAdapter when the view is created.
 */
package com.belsario.archives.business.archives.view;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsario.archives.business.archives.R;
import com.belsario.archives.business.archives.model.InfoItem;
import com.belsario.core.view.LLforLV.MyLinearLayoutForListView;

import java.util.ArrayList;

/**
 * The constructor with arguments keeps the lint check turned off; the no-argument constructor lets
 * the system rebuild this fragment on restore.
 */
@SuppressLint("ValidFragment")
public class CategoryInfoFragment extends Fragment {
	private MyLinearLayoutForListView listView;
	ArrayList<InfoItem> items;
	InfoItemAdapter adapter;
	Context context;

	public CategoryInfoFragment() {
		this.items = new ArrayList<InfoItem>();
	}

	public CategoryInfoFragment(Context context, ArrayList<InfoItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No context comes through the no-argument constructor, so the host activity is taken
		// here, before onCreateView hands it to the adapter.
		if (context == null) {
			context = getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_datainfo, container, false);
		listView = (MyLinearLayoutForListView) view.findViewById(R.id.lv);
		// The adapter gets the items list held at this moment; assigning a new list to items
		// afterwards does not reach it.
		adapter = new InfoItemAdapter(this,context, items);
		listView.setAdapter(adapter);
		return view;
	}
}
