package com.belsario.messagepush.business.messagepush;

/**
 * Animation resource IDs. Each value packs the package byte 0x7f, a type byte and an entry index,
 * so 2130968577 is 0x7f040001: type 0x04, entry 1.
 */
public final class R$anim {
	public static final int actionsheet_dialog_in = 2130968577;
	public static final int actionsheet_dialog_out = 2130968578;
	public static final int lan_loading = 2130968585;
	public static final int push_left_in = 2130968587;
	public static final int push_left_out = 2130968588;
	public static final int push_right_in = 2130968589;
	/**
	 * These constants are static final, so javac copies them into every class that reads them.
	 * Code built against an older set of IDs keeps the old numbers until it is recompiled.
	 */
	public static final int push_right_out = 2130968590;
}
