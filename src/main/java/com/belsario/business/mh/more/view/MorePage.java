package com.belsario.business.mh.more.view;

import android.app.Activity;

/**
 * "更多"页：登录页以它为结果 Intent 的目标，表示登录从"我的门户"发起
 */
public class MorePage extends Activity {
}
