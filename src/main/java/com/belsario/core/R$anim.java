package com.belsario.core;

/**
 * Resource IDs for view animations. Each value follows the Android layout 0xPPTTEEEE: PP is 0x7f
 * for the application package, TT is the resource type (0x04 here), and EEEE is the entry index.
 * Code such as overridePendingTransition receives these numbers, so they must stay in sync with
 * the build that packaged the resources.
 */
public final class R$anim {
    public static final int actionsheet_dialog_in = 0x7f040001;
    public static final int actionsheet_dialog_out = 0x7f040002;
    /**
     * Gaps in entry numbers, such as 0x0002 followed by 0x0009, mean other entries of this type
     * exist in the full resource table but are not referenced from this package. Do not renumber
     * entries to close the gaps.
     */
    public static final int lan_loading = 0x7f040009;
    public static final int push_left_in = 0x7f04000b;
    public static final int push_left_out = 0x7f04000c;
    public static final int push_right_in = 0x7f04000d;
    public static final int push_right_out = 0x7f04000e;
}
