package com.belsario;

/**
 * Holds animation resource identifiers as public static final int fields, with the numbers of the
 * hand-written core R (pinned in public.xml).
 */
public final class AnimResources {

	/** Anim Id of push_left_in */
	public static final int push_left_in = com.belsario.core.R.anim.push_left_in;
	/** Anim Id of push_left_out */
	public static final int push_left_out = com.belsario.core.R.anim.push_left_out;
	/** Anim Id of push_right_in */
	public static final int push_right_in = com.belsario.core.R.anim.push_right_in;
	/** Anim Id of push_right_out */
	public static final int push_right_out = com.belsario.core.R.anim.push_right_out;
}
