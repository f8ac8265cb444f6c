package com.belsario.email.business.email.protocol;

/**
 * Told whether a mail was sent; onError carries the server's message.
 */
public interface SendMailCallback {
  /**
   * Called once the server accepts the mail.
   */
  void onSendMailSuccess();
  void onError(String message);
}
