/*
 * Click handler for the app center's subscribe button; it opens NewSubscribePage from the page.
 */
package com.belsario.business.mh.appcenter.view;

import android.content.Intent;
import android.view.View;

import com.belsario.business.mh.homepage.view.SubFrameWork.NewSubscribePage;

class SubscribeClickListener implements android.view.View.OnClickListener{
    final AppCenterPage page;

    SubscribeClickListener(AppCenterPage appcenterpage){
        page = appcenterpage;
    }

    @Override
    public void onClick(View v){
        page.startActivity(new Intent(page, NewSubscribePage.class));
    }
}
