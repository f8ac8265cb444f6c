/*
 * Broadcast receiver, owned by APKDownloadService, that asks the system package installer to open
 * the downloaded APK and then stops the service. It ignores the broadcast's contents and builds
 * the path from the service's fileName.
 */
package com.belsario.business.mh.appcenter.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver{
    final APKDownloadService service;

    DownloadCompleteReceiver(APKDownloadService service){
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent_ = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // which has no task of its own.
        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_.setDataAndType(
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory()
                        + "/Download/"+service.fileName)),
                "application/vnd.android.package-archive");
        service.startActivity(intent_);
        // Stops the service after one install prompt, so each download gets one prompt.
        service.stopSelf();
    }
}
