/*
 * Receiver that AppCenterPage registers in onStart. Every matching broadcast becomes a code-1
 * message on the page's handler.
 */
package com.belsario.business.mh.appcenter.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class UpdateReceiver extends BroadcastReceiver{
    final AppCenterPage page;

    UpdateReceiver(AppCenterPage appcenterpage){
        page = appcenterpage;
    }

    @Override
    public void onReceive(Context context, Intent intent){
        System.out.println("Appcenter收到广播更新未读数");
        // The refresh is queued through the handler instead of calling refreshUI here, so it runs
        // as a separate step in the page's message queue.
        Message msg = new Message();
        msg.what = 1;
        page.handler.sendMessage(msg);
    }
}
