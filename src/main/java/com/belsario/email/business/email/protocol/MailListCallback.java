package com.belsario.email.business.email.protocol;

import com.belsario.email.business.email.entity.MailListResult;

/**
 * Receives one page of a mail folder, or the error of a failed request.
 */
public interface MailListCallback {
  /**
   * Called with one parsed folder page.
   */
  void onMailListLoaded(MailListResult result);
  void onError(String message);
}
