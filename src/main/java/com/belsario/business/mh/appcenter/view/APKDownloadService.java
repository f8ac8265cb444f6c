/*
 * Queues an APK download with the system DownloadManager using values passed in the start intent,
 * and registers a DownloadCompleteReceiver, built with this service, for the download-complete
 * broadcast. onStartCommand fills the fields that startDownload reads, so the extras must be read
 * before the request is built; onDestroy unregisters the receiver.
 */
package com.belsario.business.mh.appcenter.view;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.File;

public class APKDownloadService extends Service{
    private BroadcastReceiver receiver;
    /**
     * Id returned by enqueue; stays 0 until startDownload succeeds.
     */
    private long downloadId;
    private String downloadUrl = null;
    String fileName = null;
    private String apkName = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        downloadUrl = intent.getStringExtra("_uri");
        fileName = intent.getStringExtra("_fileName");
        if (fileName != null) {
            // Keeps only the last path segment, so "a/b/app.apk" becomes "app.apk" and the file
            // lands directly in Download.
            fileName = new File(fileName).getName();
        }
        apkName = intent.getStringExtra("_apkName");
        receiver = new DownloadCompleteReceiver(this);
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        try {
          startDownload();
        } catch (Exception e) {
        }
        // If the process is killed, the system does not restart the service, so no null intent
        // reaches getStringExtra.
        return START_NOT_STICKY;
    }

    private void startDownload(){
        DownloadManager dm = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE));
        Uri resource = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setDestinationInExternalPublicDir("Download", fileName);
        request.setDescription(this.apkName+"下载");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // 设置为可被媒体扫描器找到
        request.allowScanningByMediaScanner();
        // 设置为可见和可管理
        request.setVisibleInDownloadsUi(true);
        downloadId = dm.enqueue(request);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
