/*
 * Holds an app group: its type id, name and a raw list of AppInfo. The getItem* lookups run a
 * linear search on each app's service code, the value AppModuleParser fills from fwbm. When no app
 * matches, every getItem* returns "" rather than null.
 */
package com.belsario.business.mh.appcenter.model;

import java.util.ArrayList;

/**
 * 应用分组：分组类型与组内应用；getItem* 按应用的服务编码（即列表项的 id）取值
 */
public class AppTypeGroup {
	private int typeId;
	private String name;
	/**
	 * Starts empty, so lookups on a new group return "". A null set through setItems would make
	 * find throw.
	 */
	private ArrayList items = new ArrayList();

	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList getItems() {
		return items;
	}
	/**
	 * The same list as getItems, typed for callers; no copy is made.
	 */
	public ArrayList<AppInfo> getAppList() {
		return items;
	}
	public void setItems(ArrayList items) {
		this.items = items;
	}

	/** 服务编码为 code 的应用，没有时为 null */
	private AppInfo find(int code) {
		// Returns the first match, so with duplicate codes later apps are never found.
		for (int i = 0; i < items.size(); i++) {
			if (((AppInfo) items.get(i)).getDeptCode() == code) {
				return (AppInfo) items.get(i);
			}
		}
		return null;
	}

	public String getItemType(int code) {
		AppInfo info = find(code);
		// For example, with apps of code 3 and 8, getItemType(8) gives the second app's type and
		// getItemType(5) gives "".
		return info == null ? "" : info.getType();
	}
	public String getItemName(int code) {
		AppInfo info = find(code);
		return info == null ? "" : info.getName();
	}
	public String getItemUrl(int code) {
		AppInfo info = find(code);
		return info == null ? "" : info.getUrl();
	}
	public String getItemDownloadUrl(int code) {
		AppInfo info = find(code);
		return info == null ? "" : info.getDownloadUrl();
	}
	public String getItemPackage(int code) {
		AppInfo info = find(code);
		return info == null ? "" : info.getPackage();
	}
	public String getItemFileName(int code) {
		AppInfo info = find(code);
		return info == null ? "" : info.getFileName();
	}
}
