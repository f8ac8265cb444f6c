/*
 * Integer style identifiers, one public static final constant per name, for code that refers to
 * styles by number. The 48 values are distinct and fill one consecutive range, though the
 * declaration order does not follow that range.
 */
package com.belsario;

public final class StyleIds
{
  /**
   * As compile-time constants these values are copied into callers, so changing one requires
   * recompiling every class that reads it.
   */
  public static final int AlertDialogStyle = 2131099674;
/**
 * AppBaseTheme holds the lowest value in the range.
 */
public static final int AppBaseTheme = 2131099648;
public static final int AppTheme = 2131099649;
public static final int Dialog_Fullscreen = 2131099659;
public static final int MyDateTimeDialog = 2131099669;
  public static final int MyDialog = 2131099667;
public static final int PopupAnimation = 2131099672;
public static final int ProgressHUD = 2131099680;
public static final int custom_dialog = 2131099681;
public static final int dialogWindowAnim = 2131099685;
public static final int mViewTheme = 2131099682;
  /**
   * These two are declared out of numeric order; nothing here depends on the order of
   * declarations.
   */
  public static final int ActionSheetDialogAnimation = 2131099676;
  public static final int ActionSheetDialogStyle = 2131099675;
public static final int style_bottomText = 2131099654;
public static final int style_contactItemRightIco = 2131099692;
  public static final int style_coursetask_spinner = 2131099691;
public static final int style_dialog_text_msg_view_base = 2131099670;
public static final int style_email_edit_text = 2131099666;
public static final int style_homepageCount = 2131099657;
public static final int style_homepageUnit = 2131099658;
public static final int style_indexWord = 2131099655;
public static final int style_listItem = 2131099656;
public static final int style_listTimeAndContent = 2131099661;
public static final int style_listTitle = 2131099660;
public static final int style_loginEidt = 2131099652;
public static final int style_loginText = 2131099653;
  public static final int style_mailType = 2131099678;
  public static final int style_mhType = 2131099679;
public static final int style_moreIco = 2131099677;
public static final int style_moreItem = 2131099683;
public static final int style_moreItemRightIco = 2131099684;
  /**
   * style_moreItem_down holds a larger value than style_moreItem_up although it is declared first.
   */
  public static final int style_moreItem_down = 2131099694;
  public static final int style_moreItem_up = 2131099693;
public static final int style_moreTextView = 2131099673;
public static final int style_my_base_dialog = 2131099668;
public static final int style_my_portal_item_text = 2131099686;
public static final int style_my_portal_item_text1 = 2131099687;
public static final int style_my_portal_item_tips_text = 2131099688;
public static final int style_my_portal_item_tips_text1 = 2131099689;
public static final int style_my_portal_item_tips_text2 = 2131099690;
public static final int style_newsContent = 2131099665;
public static final int style_newsTimeAndFrom = 2131099664;
public static final int style_newsTitle = 2131099663;
/**
 * style_seting_checkbox holds the highest value in the range.
 */
public static final int style_seting_checkbox = 2131099695;
public static final int style_title = 2131099662;
public static final int style_update_dialog_text_msg_view = 2131099671;
/**
 * topbar_bg and topbar_text sit just above AppTheme in value despite being declared last.
 */
public static final int topbar_bg = 2131099650;
public static final int topbar_text = 2131099651;
}
