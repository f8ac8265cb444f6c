/*
 * Gives card screens the OneCardInfo that OneCardFun.showCardInformation put in the "cardinfo"
 * extra; returns null when none was passed.
 */
package com.belsario.onecard.controller;

import com.belsario.AppBaseActivity;
import com.belsario.onecard.model.OneCardInfo;

/**
 * 一卡通信息控制器：卡片信息由一卡通页面随Intent传入（extra "cardinfo"），不再请求服务器
 */
public abstract class OneCardInformationFun extends AppBaseActivity {

	public OneCardInformationFun() {
		addView(this);
	}

	public OneCardInfo getCardInfo() {
		return (OneCardInfo) getIntent().getSerializableExtra("cardinfo");
	}
}
