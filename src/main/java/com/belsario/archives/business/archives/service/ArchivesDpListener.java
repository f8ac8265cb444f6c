package com.belsario.archives.business.archives.service;

import java.util.ArrayList;

/**
 * 可浏览部门的回调：ArchivesDp 列表，空表示没有权限
 */
public interface ArchivesDpListener {
	public void onLoaded(ArrayList detpData);
}
