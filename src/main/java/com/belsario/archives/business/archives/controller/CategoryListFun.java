/*
 * Base activity for the category screen. It starts two kinds of request against the same mobile
 * web service path and passes itself as the listener for both. loadCategories asks for a person's
 * category list. requestCategories asks for one category's documents for a person and also sends
 * the current user's account. Each listener callback forwards its result to an abstract show
 * method: category results go to showCategories, document results go to showDataItems, and the two
 * error callbacks split into showError and showEmptyMessage.
 */
package com.belsario.archives.business.archives.controller;

import android.util.DisplayMetrics;

import com.belsario.AppBaseActivity;
import com.belsario.archives.business.archives.model.CategoryInfo;
import com.belsario.archives.business.archives.model.InfoItem;
import com.belsario.archives.business.archives.service.InformationListener;
import com.belsario.archives.business.archives.service.PersonDocumentListener;
import com.belsario.archives.business.archives.service.request.InformationRequest;
import com.belsario.archives.business.archives.service.request.PersonDocumentRequest;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;

import java.util.ArrayList;

public abstract class CategoryListFun extends AppBaseActivity implements InformationListener,PersonDocumentListener{
	public CategoryListFun(){
		super.addView(this);
	}
	@Override
	public void onLoaded(ArrayList result) {
		showCategories(result);
	}

	@Override
	public void onLoaded2(ArrayList result) {
		showDataItems(result);
	}

	@Override
	public void onError(String errorMsg) {
		showError(errorMsg);
	}
	@Override
	public void onError2(String errorMsg) {
		// A failed document request is shown as an empty message rather than logged as an error.
		showEmptyMessage(errorMsg);
	}
	/**
	 * Width of the default display in pixels, read afresh on every call.
	 */
	public int getScreenWidth2() {
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}
	/**
	 * 
	 * @param categoryid 点击分类的id
	 * @param personel 人员id
	 */
	public void requestCategories(String categoryid, String personel) {
		// The person id is passed before the category id, the reverse of this method's parameter
		// order.
		new PersonDocumentRequest(this, UserInfoData.getInstance().getAccount(), personel,
				categoryid, this, ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfig(getApplicationContext()));
	}


	protected void loadCategories(String personal) {
		new InformationRequest(this, personal, this,
				ServerConfig.getServerUrl(this)
						+ "/zftal-mobile/webservice/newmobile/MobileLoginXMLService",
				AppConfig.getConfig(getApplicationContext()));
	}
	public abstract void showCategories(ArrayList<CategoryInfo> categories);
	public abstract void showDataItems(ArrayList<ArrayList<InfoItem>> items);

	public abstract void showError(String errorMsg);
	public abstract void showEmptyMessage(String errorMsg);
}
