/*
 * Callback for the browsable-department request. Every method has a default body; onLoaded
 * forwards to onListLoaded, so an implementer may override either one.
 */
package com.belsario.archives.business.archives.service;

import java.util.ArrayList;

/**
 * 可浏览部门的回调：ArchivesDp 列表，空表示没有权限
 */
public interface ArchivesDpListener {
	public default void onLoaded(ArrayList detpData) {
		onListLoaded(detpData);
	}

	/** 应用中心的名称 */
	public default void onListLoaded(ArrayList list) {
	}

	public default void onError3(String msg) {
	}

	public default void onRequestFinished(String id) {
	}
}
