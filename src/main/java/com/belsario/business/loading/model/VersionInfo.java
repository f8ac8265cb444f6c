/*
 * Holds a version-check result: prompt text, download url, server address and an int update type
 * parsed from text.
 */
package com.belsario.business.loading.model;

/**
 * 版本比对结果：更新类型 1 强制更新，2 可选更新，其他 无更新
 */
public class VersionInfo {

	/**
	 * String fields start as "", so their getters return non-null values until a setter is passed
	 * null.
	 */
	private String prompt = "";
	private int updateType;
	private String url = "";
	private String serverAddress = "";

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		try {
			// Parses trimmed text, for example " 2 " gives 2; null, empty or non-numeric text such
			// as "x" throws into the catch and sets 0.
			this.updateType = Integer.parseInt(updateType.trim());
		} catch (Exception e) {
			this.updateType = 0;
		}
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}
}
