package com.belsario.business.newjw.set.view;

import com.belsario.business.mh.more.view.n_setting.New_Setting_Activity;

/**
 * 教务系统应用中心的设置页，与门户的设置页相同
 */
public class NewJwMorePage extends New_Setting_Activity {
}
