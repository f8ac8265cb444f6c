package com.belsario.message.business.message.callback;

/**
 * 请求回调接口
 */
public interface MessageCallback
{
}
