package com.belsario.email.business.email.protocol;

/**
 * Told whether a draft was saved.
 */
public interface SaveDraftCallback {
  /**
   * Called once the draft is stored.
   */
  void onSaveDraftSuccess();
  void onError(String message);
}
