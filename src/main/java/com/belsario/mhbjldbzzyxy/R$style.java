package com.belsario.mhbjldbzzyxy;

/**
 * Style resource IDs for the same package 0x7f, using type byte 0x06. Unlike the layout list, the
 * fields are not in numeric order, but together they cover entries 0x00 to 0x2f: 48 distinct
 * indices with no gap and no repeat. A new style must take an unused index.
 */
public final class R$style {

    public static final int AppBaseTheme = 0x7f060000;
    public static final int AppTheme = 0x7f060001;
    /**
     * 0x1a, 0x1c and 0x1b show that field order says nothing about the index. Each value is
     * matched to its name alone, so reordering the lines is harmless while renumbering is not.
     */
    public static final int AlertDialogStyle = 0x7f06001a;
    public static final int ActionSheetDialogAnimation = 0x7f06001c;
    public static final int ActionSheetDialogStyle = 0x7f06001b;
    public static final int Dialog_Fullscreen = 0x7f06000b;
    public static final int MyDateTimeDialog = 0x7f060015;
    public static final int MyDialog = 0x7f060013;
    public static final int PopupAnimation = 0x7f060018;
    public static final int ProgressHUD = 0x7f060020;
    public static final int custom_dialog = 0x7f060021;
    public static final int dialogWindowAnim = 0x7f060025;
    public static final int mViewTheme = 0x7f060022;
    public static final int style_bottomText = 0x7f060006;
    public static final int style_contactItemRightIco = 0x7f06002c;
    public static final int style_coursetask_spinner = 0x7f06002b;
    public static final int style_dialog_text_msg_view_base = 0x7f060016;
    public static final int style_email_edit_text = 0x7f060012;
    public static final int style_homepageCount = 0x7f060009;
    public static final int style_homepageUnit = 0x7f06000a;
    public static final int style_indexWord = 0x7f060007;
    public static final int style_listItem = 0x7f060008;
    public static final int style_listTimeAndContent = 0x7f06000d;
    public static final int style_listTitle = 0x7f06000c;
    public static final int style_loginEidt = 0x7f060004;
    public static final int style_loginText = 0x7f060005;
    public static final int style_mailType = 0x7f06001e;
    public static final int style_mhType = 0x7f06001f;
    public static final int style_moreIco = 0x7f06001d;
    public static final int style_moreItem = 0x7f060023;
    public static final int style_moreItemRightIco = 0x7f060024;
    public static final int style_moreItem_down = 0x7f06002e;
    public static final int style_moreItem_up = 0x7f06002d;
    public static final int style_moreTextView = 0x7f060019;
    public static final int style_my_base_dialog = 0x7f060014;
    public static final int style_my_portal_item_text = 0x7f060026;
    public static final int style_my_portal_item_text1 = 0x7f060027;
    public static final int style_my_portal_item_tips_text = 0x7f060028;
    public static final int style_my_portal_item_tips_text1 = 0x7f060029;
    public static final int style_my_portal_item_tips_text2 = 0x7f06002a;
    public static final int style_newsContent = 0x7f060011;
    public static final int style_newsTimeAndFrom = 0x7f060010;
    public static final int style_newsTitle = 0x7f06000f;
    public static final int style_seting_checkbox = 0x7f06002f;
    public static final int style_title = 0x7f06000e;
    public static final int style_update_dialog_text_msg_view = 0x7f060017;
    /**
     * Indices 0x02 and 0x03 sit between the themes (0x00, 0x01) and the login styles (0x04, 0x05).
     * Like the layout IDs, these are inlined constants, so callers must be recompiled after any
     * change.
     */
    public static final int topbar_bg = 0x7f060002;
    public static final int topbar_text = 0x7f060003;
}
