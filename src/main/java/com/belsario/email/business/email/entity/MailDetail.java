/*
 * Holds one mail as plain strings plus a read flag. The parsers fill it from the server's XML, and
 * the list, reading and writing pages show it. The same type serves as a list row and as a full
 * mail, and fields a reply does not carry keep their defaults.
 */
package com.belsario.email.business.email.entity;

/**
 * One mail: a list row (id, title, sender, date, read) or the full mail with recipients and
 * content. Recipient names and codes are comma-separated and paired by position.
 */
public class MailDetail {
  /**
   * Every text field starts as an empty string, so pages can compare with "" and call split
   * without a null check, as long as no setter is given null.
   */
  private String id = "";
  private String title = "";
  private String sender = "";
  private String senderCode = "";
  private String receivers = "";
  private String receiverCodes = "";
  private String copyTo = "";
  private String copyToCodes = "";
  private String date = "";
  private String content = "";
  /**
   * Defaults to read. Only MailListParser sets it from the reply, so a single mail parsed by
   * MailInfoParser always counts as read.
   */
  private boolean read = true;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSender() {
    return sender;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public String getSenderCode() {
    return senderCode;
  }

  public void setSenderCode(String senderCode) {
    this.senderCode = senderCode;
  }

  public String getReceivers() {
    return receivers;
  }

  public void setReceivers(String receivers) {
    this.receivers = receivers;
  }

  public String getReceiverCodes() {
    return receiverCodes;
  }

  public void setReceiverCodes(String receiverCodes) {
    this.receiverCodes = receiverCodes;
  }

  public String getCopyTo() {
    return copyTo;
  }

  public void setCopyTo(String copyTo) {
    this.copyTo = copyTo;
  }

  public String getCopyToCodes() {
    return copyToCodes;
  }

  public void setCopyToCodes(String copyToCodes) {
    this.copyToCodes = copyToCodes;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public boolean isRead() {
    return read;
  }

  public void setRead(boolean read) {
    this.read = read;
  }
}
