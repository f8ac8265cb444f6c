package com.belsario.email.business.email.protocol;

/**
 * Told whether the change to several mails went through.
 */
public interface UpdateMailCallback {
  /**
   * Called once the change is accepted.
   */
  void onUpdateMailSuccess();
  void onError(String message);
}
