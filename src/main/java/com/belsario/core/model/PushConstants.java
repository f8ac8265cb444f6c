package com.belsario.core.model;

/**
 * 推送相关常量
 */
public class PushConstants {

	/** 推送消息数目变化的广播 */
	public static final String pushCountAction = "com.belsario.action.PUSH_COUNT";
}
