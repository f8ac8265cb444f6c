package com.belsario.core.pushmessage.registration;

import android.util.Pair;

/**
 * Runs on the main looper and delivers one registration result to the callback.
 */
class CallbackRunnable implements Runnable {

    private String response = null;
    private RegistrationCallback callback = null;

    final RegistrationRequest request;
    public CallbackRunnable(final RegistrationRequest request,
        RegistrationCallback callback, String response) {
        super();

        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With no callback, the response is not parsed at all.
        if (callback != null) {
            Pair result = RegistrationRequest.parseResult(response);
            // An empty or unparseable response is reported as code "-1" with message "timeout".
            if (result == null) {
                result = Pair.create("-1", "timeout");
            }
            callback.onResult((String)result.first, (String)result.second);
        }
    }
}
