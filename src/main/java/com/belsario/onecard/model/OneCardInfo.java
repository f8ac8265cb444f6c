/*
 * Card-holder data set and read through plain accessors; each field starts as an empty string. It
 * is Serializable because OneCardFun passes it to the information screen as an Intent extra.
 */
package com.belsario.onecard.model;

import java.io.Serializable;

/**
 * 一卡通信息：持卡人、人员编号、部门、卡号、余额、发卡时间
 */
public class OneCardInfo implements Serializable {
	/**
	 * A fixed value, so reading the extra back does not depend on a version computed from the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private String cardholder = "";
	private String personNumber = "";
	private String department = "";
	private String cardNumber = "";
	private String balance = "";
	private String issueTime = "";

	public String getCardholder() {
		return cardholder;
	}

	public void setCardholder(String cardholder) {
		this.cardholder = cardholder;
	}

	public String getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(String personNumber) {
		this.personNumber = personNumber;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}
}
