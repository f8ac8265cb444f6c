package com.d.a;

/**
 * Stand-in for the obfuscated animation library (a NineOldAndroids build) that the app ships
 * inside its own jar; no registry serves it under these names. c is its animator listener
 * adapter: b is called when an animation starts, a when it ends.
 */
public abstract class c {
	public void b(a_2 animation) {
	}

	public void a(a_2 animation) {
	}
}
