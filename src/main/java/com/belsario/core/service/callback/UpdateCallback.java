package com.belsario.core.service.callback;

/**
 * 版本检查的回调（标记接口）
 */
public interface UpdateCallback {
}
