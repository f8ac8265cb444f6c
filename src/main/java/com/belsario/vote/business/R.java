package com.belsario.vote.business;

public final class R {
}
