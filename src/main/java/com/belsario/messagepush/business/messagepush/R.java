package com.belsario.messagepush.business.messagepush;

public final class R {
}
