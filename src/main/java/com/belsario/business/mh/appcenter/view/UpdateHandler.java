/*
 * Main-thread handler for AppCenterPage that redraws the page when it gets a message with code 1,
 * the code that UpdateReceiver sends. Other codes only reach the superclass.
 */
package com.belsario.business.mh.appcenter.view;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
    final AppCenterPage page;

    UpdateHandler(AppCenterPage appcenterpage)
    {
        page = appcenterpage;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if(msg.what == 1)
        {
            System.out.println("\u5904\u7406\u6D88\u606F");
            // refreshUI redraws only while the page has no type-3 adapter, so some of these
            // messages change nothing on screen.
            page.refreshUI();
        }
    }
}
