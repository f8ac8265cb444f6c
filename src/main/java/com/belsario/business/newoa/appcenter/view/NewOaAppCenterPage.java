package com.belsario.business.newoa.appcenter.view;

import com.belsario.business.mh.appcenter.view.AppCenterPage;

/**
 * 校园OA应用中心：OA学校登录后进入的应用中心，与门户应用中心相同的服务器应用列表
 */
public class NewOaAppCenterPage extends AppCenterPage {
}
