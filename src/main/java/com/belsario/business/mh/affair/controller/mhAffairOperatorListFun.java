/*
 * Shows a list of operator ids taken from a comma-separated intent extra and returns a selection
 * to the calling page. readIntentExtras must run before loadOperators, and no network request is
 * made.
 */
package com.belsario.business.mh.affair.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.affair.view.mhAffairsSuggestionPage;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 操作
 *
 */
public abstract class mhAffairOperatorListFun extends AppBaseActivity {
	private String[] operatorIds = null;

	public mhAffairOperatorListFun() {
		setActivity(this);
	}

	public void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Splitting "a,b" gives two ids, a and b.
			operatorIds = bundle.getString("yhms").split(",");
		}
	}

	// 重载的业务
	protected void reload() {
		loadOperators();
	}

	protected void loadOperators() {
		Logger.log("AffairOperatorListFun", "getAffairOperatorList");

		showLoading();
		try {
			// If the ids were never read, the failure here is caught and only printed.
			fillOperators();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void fillOperators() {
		onListReady();

		List datas = new ArrayList();
		for (int i = 0; i < operatorIds.length; i++) {

			datas.add(operatorIds[i]);
		}
		onOperatorsLoaded(datas);

	}

	public abstract void showLoading();

	public abstract void onListReady();

	public abstract void onOperatorsLoaded(List operatorList);

	public void back() {
		backView();
	}

	public void returnSelection(String posStr) {
		Intent intent = new Intent(this, mhAffairsSuggestionPage.class);
		intent.putExtra("selectPosStr", posStr);
		Logger.log("changeBack", "posStr = " + posStr);
		// Result code 0 carries selectPosStr back to the caller as the activity finishes.
		setResult(0, intent);
		finish();
	}
}
