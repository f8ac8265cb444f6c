package com.belsario.email.business.email.protocol;

import com.belsario.email.business.email.entity.MailContact;

import java.util.List;

/**
 * Receives the departments and people found by a name search.
 */
public interface DepUserCallback {
  /**
   * Departments come before people in the list.
   */
  void onDepUserLoaded(List<MailContact> result);
  void onError(String message);
}
