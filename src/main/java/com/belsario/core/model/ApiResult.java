/*
 * Mutable result with a code and a message, both starting as empty strings. Success means the code
 * is exactly "0", so a null, empty or " 0" code counts as failure.
 */
package com.belsario.core.model;

/**
 * 接口返回结果：代码和消息，代码"0"表示成功
 */
public class ApiResult {

	private String code = "";
	private String message = "";

	public ApiResult() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 是否成功
	 * @return true 代码为"0"
	 */
	public boolean isSuccess() {
		return "0".equals(code);
	}
}
