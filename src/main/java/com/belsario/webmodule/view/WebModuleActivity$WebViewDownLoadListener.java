package com.belsario.webmodule.view;

import android.webkit.DownloadListener;

class WebModuleActivity$WebViewDownLoadListener
  implements DownloadListener
{
  final WebModuleActivity activity;

  WebModuleActivity$WebViewDownLoadListener(WebModuleActivity paramWebModuleActivity)
  {
    this.activity = paramWebModuleActivity;
  }

  /**
   * A value with no "=" yields one element, so the name stays empty; anything after a second "="
   * is dropped.
   */
  public void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // Take the file name from the content disposition's "name=value" part
    String[] arrayOfString = paramString3.split("=");
    String str = "";
    if (arrayOfString.length > 1)
      str = arrayOfString[1].replace("\"", "");
    this.activity.startAttachFileDownloadPage(paramString1, str);
  }
}
