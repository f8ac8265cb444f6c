/*
 * Callback for one category's archive content: groups of InfoItem, or a message.
 */
package com.belsario.archives.business.archives.service;

import java.util.ArrayList;

/**
 * 一个分类的档案内容的回调：若干组 InfoItem
 */
public interface PersonDocumentListener {
	public void onLoaded2(ArrayList result);
	public void onError2(String errorMsg);
}
