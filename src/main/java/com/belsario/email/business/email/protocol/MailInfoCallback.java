/*
 * Receives either one mail's loaded details or an error message.
 */
package com.belsario.email.business.email.protocol;

import com.belsario.email.business.email.entity.MailDetail;

public interface MailInfoCallback {
  void onMailInfoLoaded(MailDetail mail);
  void onError(String message);
}
