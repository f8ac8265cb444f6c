package com.belsario.webmodule.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every navigation callback resyncs the detail view with the WebView before the default behaviour
 * runs, keeping it in step with history, resources and page state.
 */
class WebModuleActivity$WebViewClientEx extends WebViewClient
{
  final WebModuleActivity activity;

  WebModuleActivity$WebViewClientEx(WebModuleActivity paramWebModuleActivity)
  {
    this.activity = paramWebModuleActivity;
  }

  public void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    if (this.activity.detailView != null)
      this.activity.detailView.syncWebView(paramWebView);
    super.doUpdateVisitedHistory(paramWebView, paramString, paramBoolean);
  }

  public void onLoadResource(WebView paramWebView, String paramString)
  {
    if (this.activity.detailView != null)
      this.activity.detailView.syncWebView(paramWebView);
    super.onLoadResource(paramWebView, paramString);
  }

  public void onPageFinished(WebView paramWebView, String paramString)
  {
    if (this.activity.detailView != null)
      this.activity.detailView.syncWebView(paramWebView);
    super.onPageFinished(paramWebView, paramString);
  }

  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    if (this.activity.detailView != null)
      this.activity.detailView.syncWebView(paramWebView);
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }

  /**
   * Unlike the other callbacks, this one does not check detailView for null.
   */
  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // Show the bundled error page instead of the failed one
    this.activity.detailView.loadUrl("file:///android_asset/erro.html");
  }

  /**
   * Returning false lets the WebView load every URL itself instead of handing links to another
   * app.
   */
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    return false;
  }
}
