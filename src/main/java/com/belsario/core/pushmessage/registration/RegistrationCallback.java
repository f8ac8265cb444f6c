package com.belsario.core.pushmessage.registration;

public interface RegistrationCallback {

    /**
     * Runs on the main thread. The code is "-1" when the server response could not be parsed.
     */
    public void onResult(String code, String message);

}
