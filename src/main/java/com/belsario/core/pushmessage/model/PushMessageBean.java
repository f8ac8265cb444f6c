package com.belsario.core.pushmessage.model;

import java.io.Serializable;

/**
 * Serializable so it can be put into an Intent extra. Every field starts as "", so getters return
 * null only if a setter was given null.
 */
public class PushMessageBean implements Serializable {
	//标题
	private String title = "";
	//消息内容
	private String content = "";
	//消息类型
	private String messageType = "";
	//消息id
	private String messageId = "";
	//自定义字段
	private String url = "";
	//时间
	private String sendTime = "";
	private String extra = "";

	public PushMessageBean(){
	}

	public String getMessageType() {
		return messageType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
