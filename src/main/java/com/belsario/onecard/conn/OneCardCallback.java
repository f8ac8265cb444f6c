/*
 * Receives either the parsed card record or an error message from a balance request.
 */
package com.belsario.onecard.conn;

import com.belsario.onecard.model.OneCardInfo;

public interface OneCardCallback {
    void onBalanceLoaded(OneCardInfo info);

    void onError(String error);
}
