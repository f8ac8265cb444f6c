package com.belsario.email.business.email.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a mail folder: folder type (1 inbox, 2 drafts, 3 sent), the requested start page,
 * the folder's total and the rows.
 */
public class MailListResult {
  /**
   * 0 when the reply had no type or a non-numeric one.
   */
  private int type = 0;
  /**
   * Not set by MailListParser, so it stays 1 unless the caller sets it.
   */
  private int start = 1;
  /**
   * The folder's total count, which can exceed the number of rows in mails.
   */
  private int total = 0;
  private boolean cacheData = false;
  private List<MailDetail> mails = new ArrayList<MailDetail>();

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getStart() {
    return start;
  }

  public void setStart(int start) {
    this.start = start;
  }

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /** True when the page was read from the local cache rather than the server. */
  public boolean isCacheData() {
    return cacheData;
  }

  public void setCacheData(boolean cacheData) {
    this.cacheData = cacheData;
  }

  public List<MailDetail> getMails() {
    return mails;
  }
}
