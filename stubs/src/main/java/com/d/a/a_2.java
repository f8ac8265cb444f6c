package com.d.a;

/**
 * Stand-in for the obfuscated animation library's animator type (see c): the object handed to
 * a listener's start and end callbacks.
 */
public class a_2 {
}
