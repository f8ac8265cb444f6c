/*
 * Plain holder for one step of an affair's flow history: step name, handler, time, state and
 * opinion, each a string stored and returned unchanged, with no parsing or checks.
 */
package com.belsario.business.mh.affair.model;

/**
 * <p>Title: 流程步骤</p>
 * <p>Description: getFlowInfo中的一个step：环节、处理人、时间、状态、意见。</p>
 */
public class AffairFlowEntry {
	private String name;
	private String person;
	private String time;
	private String state;
	private String opinion;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
}
