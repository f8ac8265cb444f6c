/*
 * Receives either a loaded draft's details or an error message.
 */
package com.belsario.email.business.email.protocol;

import com.belsario.email.business.email.entity.MailDetail;

public interface DraftCallback {
  void onDraftLoaded(MailDetail mail);
  void onError(String message);
}
