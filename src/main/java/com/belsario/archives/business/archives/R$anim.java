package com.belsario.archives.business.archives;

/**
 * Animation resource IDs, type byte 0x04. Each value must match the ID the resource table gives
 * the animation of the same name, or loading it resolves to the wrong entry or fails.
 */
public final class R$anim {
	public static final int actionsheet_dialog_in = 0x7f040001;
	public static final int actionsheet_dialog_out = 0x7f040002;
	public static final int lan_loading = 0x7f040009;

	public static final int push_left_in = 0x7f04000b;
	public static final int push_left_out = 0x7f04000c;
	public static final int push_right_in = 0x7f04000d;
	public static final int push_right_out = 0x7f04000e;
	public R$anim() {
	}
}
