/*
 * Receives a notice request's outcome: a message text, or a parsed list of items.
 */
package com.belsario.af.notice;

import com.belsario.core.net.SoapRequest;

import java.util.List;

/**
 * 通知回调接口，用于处理通知相关的回调事件
 *
 */
public interface NoticeCallback {
	void onText(SoapRequest request, String text);
    void onList(SoapRequest request, List data);
}
