package com.belsario.email.business.email.protocol;

import com.belsario.email.business.email.entity.MailContact;

import java.util.List;

/**
 * Receives the top-level departments of the recipient picker.
 */
public interface DepCallback {
  /**
   * Called with the parsed department list.
   */
  void onDepLoaded(List<MailContact> deps);
  void onError(String message);
}
