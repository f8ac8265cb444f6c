package com.belsario.core.view;

/**
 * UpdateDialog 两个按钮的回调：更新（onUpdateConfirm）、取消更新（onUpdateCancel）
 */
public interface UpdateDialogListener extends DialogCloseListener {
}
