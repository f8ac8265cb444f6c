package com.belsario.email.business.email.entity;

/**
 * A department or a person in the recipient picker: code (department code or account) and name.
 */
public class MailContact {
  private String code;
  private String name;
  /**
   * True for a department, whose code is the department code. False for a person, whose code is
   * the account.
   */
  private boolean department;

  public MailContact(String code, String name, boolean department) {
    this.code = code;
    this.name = name;
    this.department = department;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public boolean isDepartment() {
    return department;
  }
}
