/*
 * Callback for a person's archive categories: a non-empty list on success, otherwise a message.
 */
package com.belsario.archives.business.archives.service;

import java.util.ArrayList;

/**
 * 档案分类（CategoryInfo）的回调
 */
public interface InformationListener {
	public void onLoaded(ArrayList result);
	public void onError(String errorMsg);
}
