/*
 * Plain holder for the outcome of an API call: a message, a string code, a success flag and an
 * untyped list of entries. The no-argument constructor keeps the defaults "ok", "0", true and a
 * null list. The four-argument constructor overwrites every field with what it is given, null
 * included.
 */
package com.belsario.af;

import java.util.List;

/**
 * api返回结果
 */
public class ApiResult {
	
	private String message="ok";
	private String code="0";
	private boolean success=true;

	private List data=null;
	
	public ApiResult(){
		
	}
	
	public ApiResult(boolean success, String message, String code,List data){
		this.message=message;
		this.code=code;
		this.success=success;
		this.data=data;
	}
	/**
	 * 获取返回消息
	 */
	public String getMessage() {
		return message;
	}

	
	/**
	 * 设置返回消息
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 设置条目数据
	 */
	public void setData(List data) {
		this.data = data;
	}

	

	/**
	 * 设置是否成功
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	/**
	 * 获取返回的错误代码
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置返回的错误代码
	 */
	public void setCode(String code) {
		this.code = code;
	}


	
	/**
	 * 是否返回成功
	 * @return true 成功  false 失败
	 */
	public boolean isSuccess(){
		return this.success;
	}
	
	/**
	 * 返回条目数据
	 */
	public List getData(){
		return this.data;
	}

}
