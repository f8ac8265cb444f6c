/*
 * Base of the reply parsers: validate returns validateBase's verdict unless a subclass adds its
 * own checks.
 */
package com.belsario.af;

/**
 * 解析服务器返回结果的基类
 */
public class BaseRequest {

	public BaseRequest() {
	}

	/**
	 * 校验返回结果，子类可加上自己的校验
	 */
	protected ApiResult validate(String xmlData) {
		return validateBase(xmlData);
	}

	/**
	 * 基本校验：空结果为连接超时，否则成功
	 */
	protected ApiResult validateBase(String xmlData) {
		// Null or "" gives failure code "-1" with the timeout message, and any other text gives
		// success "0", even if it cannot be parsed.
		if (xmlData == null || "".equals(xmlData)) {
			return new ApiResult(false, "连接超时！", "-1", null);
		}
		return new ApiResult(true, "ok", "0", null);
	}
}
