/*
 * Receives a notice list request's outcome: a message text, or a list of parsed items.
 */
package com.belsario.af.notice;

import com.belsario.core.net.SoapRequest;

import java.util.List;

/**
 * 通知监听器，用于处理通知相关事件
 *
 */
public interface NoticeListener {
	void onText(SoapRequest request, String text);
    void onList(SoapRequest request, List data);
}
