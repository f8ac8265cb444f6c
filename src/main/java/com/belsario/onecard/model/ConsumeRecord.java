/*
 * Holds one consumption row as four strings, each starting empty.
 */
package com.belsario.onecard.model;

/**
 * 一条消费记录：时间、地点、金额、余额
 */
public class ConsumeRecord {
	public String date = "";
	public String area = "";
	public String bill = "";
	public String balance = "";
}
