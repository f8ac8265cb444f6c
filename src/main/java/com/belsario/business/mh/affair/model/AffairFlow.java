/*
 * Holds one next-step choice from doSubmitBefore. Each of the six set fields has one setter and
 * several getters that return the same value. getHandleId and getNodeId read nextId, four getters
 * read nextName, three read sfdx, three read hjlx, three read yhm, and two read xm. The operator
 * ids and names stay as comma-separated strings, and no code here splits them.
 */
package com.belsario.business.mh.affair.model;

/**
 * <p>Title: 流向（下一环节）</p>
 * <p>Description: doSubmitBefore中的一个lx：nextid环节id，nextname环节名（"结束"为办结），
 * sfdx为"1"时在弹出框中选操作人，hjlx为"20"时无操作人，yhm/xm为逗号分隔的操作人账号和姓名。</p>
 */
public class AffairFlow {
	private String nextId;
	private String nextName;
	private String sfdx;
	private String hjlx;
	private String yhm;
	private String xm;
	/** 环节代码；lx中没有此项，保持为空 */
	private String code = "";

	public void setNextId(String nextId) {
		this.nextId = nextId;
	}

	public String getHandleId() {
		return nextId;
	}

	public String getNodeId() {
		return nextId;
	}

	public void setNextName(String nextName) {
		this.nextName = nextName;
	}

	public String getName() {
		return nextName;
	}

	public String getStepName() {
		return nextName;
	}

	public String getNodeName() {
		return nextName;
	}

	public String getFlowName() {
		return nextName;
	}

	public void setSfdx(String sfdx) {
		this.sfdx = sfdx;
	}

	/**
	 * Compare with "1" to decide whether operators are picked in a dialog; the value is returned
	 * as given.
	 */
	public String getHandleType() {
		return sfdx;
	}

	public String getSelectType() {
		return sfdx;
	}

	public String getOperatorType() {
		return sfdx;
	}

	public void setHjlx(String hjlx) {
		this.hjlx = hjlx;
	}

	/**
	 * Compare with "20" for a step with no operator.
	 */
	public String getCategory() {
		return hjlx;
	}

	public String getFlowType() {
		return hjlx;
	}

	public String getNodeType() {
		return hjlx;
	}

	public void setYhm(String yhm) {
		this.yhm = yhm;
	}

	/**
	 * Comma-separated accounts; positions line up with the names in xm.
	 */
	public String getUserIds() {
		return yhm;
	}

	public String getOperatorIds() {
		return yhm;
	}

	public String getOperator() {
		return yhm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getUserNames() {
		return xm;
	}

	public String getOperatorNames() {
		return xm;
	}

	public String getCode() {
		return code;
	}
}
