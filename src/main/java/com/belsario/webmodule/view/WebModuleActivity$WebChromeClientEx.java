package com.belsario.webmodule.view;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belsario.core.view.WebViewEx;

/**
 * Forwards WebView events to the owning activity so its detail view and progress bar track the
 * page; every detail-view call is skipped while detailView is null.
 */
class WebModuleActivity$WebChromeClientEx extends WebChromeClient
{
  public static final int FILECHOOSER_RESULTCODE = 117;

  final WebModuleActivity activity;

  WebModuleActivity$WebChromeClientEx(WebModuleActivity paramWebModuleActivity)
  {
    this.activity = paramWebModuleActivity;
  }

  public void onHideCustomView()
  {
    super.onHideCustomView();
  }

  public final boolean onJsPrompt(WebView paramWebView, String paramString1, String paramString2, String paramString3, JsPromptResult paramJsPromptResult)
  {
    // Let the detail view handle the prompt first; fall back to the default handling otherwise
    return (this.activity.detailView != null) && ((paramWebView instanceof WebViewEx)) && this.activity.detailView.handleJsPrompt(paramWebView, paramString1, paramString2, paramString3, paramJsPromptResult) ? true : super.onJsPrompt(paramWebView, paramString1, paramString2, paramString3, paramJsPromptResult);
  }

  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if ((this.activity.detailView != null) && ((paramWebView instanceof WebViewEx)))
      this.activity.detailView.syncWebView(paramWebView);
    // The progress bar gets every value from 0 to 100 but is hidden only at exactly 100, so a page
    // that never reaches 100 leaves it showing.
    this.activity.pb.setProgress(paramInt);
    // Visibility value 8 is View.GONE, so the bar also stops taking layout space.
    if (paramInt == 100)
      this.activity.pb.setVisibility(8);
    // The detail view is synced before the base class runs, so it sees the state reported with
    // this progress value.
    super.onProgressChanged(paramWebView, paramInt);
  }

  public final void onReceivedTitle(WebView paramWebView, String paramString)
  {
    if (((paramWebView instanceof WebViewEx)) && (this.activity.detailView != null))
      this.activity.detailView.syncWebView(paramWebView);
    super.onReceivedTitle(paramWebView, paramString);
  }

  public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback)
  {
    super.onShowCustomView(paramView, paramCustomViewCallback);
  }
}
