/*
 * Callback for the institute list request: the list, or an error message.
 */
package com.belsario.teachersyllabus.business.datesyllabus.protocol;

import java.util.List;

/**
 * 学院列表请求的回调
 */
public interface InstituteCallback {
	void showInstitutes(List institutes);

	void showError(String errMsg);
}
