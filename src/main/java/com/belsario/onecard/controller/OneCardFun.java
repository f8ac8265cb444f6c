/*
 * Base activity for one-card screens. It sends balance and record queries, keeps enough of the
 * last query to resend it, and turns replies into calls on the abstract display methods that a
 * subclass supplies. loadBalance and queryRecords record what was asked, reload repeats it, and
 * the OneCardCallback and OneCardInfoListener methods receive the replies. Dates pass between the
 * screen and these methods as text whose first ten characters are the day.
 */
package com.belsario.onecard.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.onecard.adapter.OneCardAdapter;
import com.belsario.onecard.conn.OneCardCallback;
import com.belsario.onecard.conn.OneCardInfoListener;
import com.belsario.onecard.conn.impl.OneCardBalanceConn;
import com.belsario.onecard.conn.impl.OneCardInfoConn;
import com.belsario.onecard.model.OneCardInfo;
import com.belsario.onecard.view.OneCardInformationActivity;
import com.belsario.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 一卡通控制器：余额、按日期段查询消费记录、卡片信息。
 * 日期文字的格式为 "yyyy-MM-dd E"，只有前10个字符（年月日）参与计算。
 */
public abstract class OneCardFun extends AppBaseActivity implements OneCardCallback, OneCardInfoListener {
	private OneCardAdapter adapter = null;
	private OneCardInfo cardInfo = null;
	/** 最近一次请求的日期段，为null时最近一次请求的是余额 */
	private String queryBegin = null;
	private String queryEnd = null;

	public OneCardFun() {
		addView(this);
	}

	public abstract void hideLoading();

	public abstract void showList(OneCardAdapter adapter);

	public abstract void showBalance(String balance);

	public abstract void showLoading(String text, boolean showProgress);

	public abstract void showError();

	public abstract void showNoData();

	/**
	 * 日期文字加上若干天（可为负），返回同样格式的日期文字
	 */
	public String addDays(String dateText, int days) {
		// Calendar rolls over month and year limits, so adding -1 to the first day of a month
		// gives the last day of the month before.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parseDay(dateText));
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return DateUtil.format(calendar.getTime(), "yyyy-MM-dd E");
	}

	/**
	 * date 不早于 other 时为true（只比较年月日）
	 */
	public boolean isNotBefore(String date, String other) {
		// Equal days count as not before, so the result is true.
		return !parseDay(date).before(parseDay(other));
	}

	private static java.util.Date parseDay(String dateText) {
		try {
			// Text shorter than ten characters fails in substring. Text that cannot be parsed
			// becomes an IllegalArgumentException.
			return new SimpleDateFormat("yyyy-MM-dd").parse(dateText.substring(0, 10));
		} catch (ParseException e) {
			throw new IllegalArgumentException(dateText, e);
		}
	}

	public void loadBalance() {
		// Clearing queryBegin marks the balance as the last request, for reload.
		queryBegin = null;
		OneCardBalanceConn.getInstance(this, this);
	}

	/**
	 * 查询日期段内的消费记录，发送 yyyy-MM-dd 形式的开始、结束日期
	 */
	public void queryRecords(String begin, String end) {
		// Only the day part is kept, so the weekday suffix is not sent.
		queryBegin = begin.substring(0, 10);
		queryEnd = end.substring(0, 10);
		OneCardInfoConn.getInstance(this, this, queryBegin, queryEnd);
	}

	/**
	 * 重新发送最近一次失败的请求
	 */
	public void reload() {
		showLoading("", true);
		if (queryBegin == null) {
			loadBalance();
		} else {
			OneCardInfoConn.getInstance(this, this, queryBegin, queryEnd);
		}
	}

	public void showCardInformation() {
		Intent intent = new Intent(this, OneCardInformationActivity.class);
		intent.putExtra("cardinfo", cardInfo);
		startActivity(intent);
	}

	@Override
	public void onBalanceLoaded(OneCardInfo info) {
		// Kept for showCardInformation, which passes null until a balance has arrived.
		cardInfo = info;
		hideLoading();
		showBalance("余额：" + info.getBalance() + " 元");
	}

	@Override
	public void onInfoLoaded(List records) {
		if (records == null || records.isEmpty()) {
			// An empty reply shows a new empty adapter, so old records disappear, and then the
			// no-data state.
			showList(new OneCardAdapter(this));
			showNoData();
			return;
		}
		hideLoading();
		// The adapter is created once and reused for later lists.
		if (adapter == null) {
			adapter = new OneCardAdapter(this);
		}
		adapter.setRecords(records);
		showList(adapter);
	}

	@Override
	public void onError(String error) {
		showError();
	}
}
