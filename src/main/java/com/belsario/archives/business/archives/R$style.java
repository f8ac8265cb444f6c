package com.belsario.archives.business.archives;

/**
 * Style resource IDs, type byte 0x06, all compile-time constants. Themes and dialogs refer to them
 * by number once compiled.
 */
public final class R$style {
	public R$style()
	{
	}

	/**
	 * AppBaseTheme and AppTheme take entries 0x00 and 0x01.
	 */
	public static final int AppBaseTheme = 0x7f060000;

	public static final int style_homepageUnit = 0x7f06000a;

	public static final int ActionSheetDialogAnimation = 0x7f06001c;
	public static final int ActionSheetDialogStyle = 0x7f06001b;
	public static final int AlertDialogStyle = 0x7f06001a;
	public static final int AppTheme = 0x7f060001;
	public static final int Dialog_Fullscreen = 0x7f06000b;
	public static final int MyDateTimeDialog = 0x7f060015;
	public static final int MyDialog = 0x7f060013;
	public static final int PopupAnimation = 0x7f060018;
	public static final int ProgressHUD = 0x7f060020;
	public static final int style_bottomText = 0x7f060006;
	public static final int style_dialog_text_msg_view_base = 0x7f060016;
	public static final int style_email_edit_text = 0x7f060012;
	public static final int style_homepageCount = 0x7f060009;
	public static final int style_indexWord = 0x7f060007;
	public static final int style_listItem = 0x7f060008;
	public static final int style_listTimeAndContent = 0x7f06000d;
	public static final int style_listTitle = 0x7f06000c;
	public static final int style_loginEidt = 0x7f060004;
	public static final int style_loginText = 0x7f060005;
	public static final int style_mailType = 0x7f06001e;
	public static final int style_mhType = 0x7f06001f;
	public static final int style_moreIco = 0x7f06001d;
	public static final int style_moreTextView = 0x7f060019;
	public static final int style_my_base_dialog = 0x7f060014;
	public static final int style_newsContent = 0x7f060011;
	public static final int style_newsTimeAndFrom = 0x7f060010;
	public static final int style_newsTitle = 0x7f06000f;
	public static final int style_title = 0x7f06000e;
	public static final int style_update_dialog_text_msg_view = 0x7f060017;
	public static final int topbar_bg = 0x7f060002;
	public static final int topbar_text = 0x7f060003;
}
