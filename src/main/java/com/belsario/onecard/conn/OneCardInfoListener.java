package com.belsario.onecard.conn;

import java.util.List;

/**
 * Receives the consumption records of a one-card query, or an error message.
 */
public interface OneCardInfoListener {
    /**
     * Items are ConsumeRecord. OneCardFun treats a null list and an empty list alike as no data.
     */
    void onInfoLoaded(List records);

    void onError(String error);
}
