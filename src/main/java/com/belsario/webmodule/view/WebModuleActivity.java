/*
 * Shows a web page in a WebView inside an activity, loading either a URL passed in the intent or
 * one fetched first from a SOAP web service. In init, the intent extras pick the path: a non-null
 * title or a homepagetype of DETAIL_SHOW builds a getNewsList request whose reply reaches
 * response, which parses the XML for a news url and loads it, while TELETEXT_SHOW loads the
 * intent's url directly. Pages call back into the activity through the MobileJavaApi bridge to
 * navigate, show dialogs, dial, play video or upload a picture. A picture pick stores a
 * ValueCallback in mOpenFileChooserValueCallback, onActivityResult hands the chosen or captured
 * Uri to it, and an upload then resolves that Uri to a file path and posts it in FileUploadTask.
 * The fields curtime and TYPE and the stored "path" preference carry camera-capture state between
 * the dialog, the result handler and path resolution.
 */
package com.belsario.webmodule.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.analytics.agent.ErrorReporter;
import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.WebViewEx;
import com.belsario.webmodule.R;
import com.belsario.webmodule.controller.WebModuleOaFun;
import com.belsario.webmodule.service.ResponseListener;
import com.belsario.webmodule.service.SoapRequestFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class WebModuleActivity extends WebModuleOaFun implements
		OnClickListener,ResponseListener {
	/**
	 * Created with the activity, so its Runnables run on the UI thread; bridge methods are called
	 * on a WebView background thread and post here before touching views.
	 */
	public Handler handler = new Handler();
	ProgressBar pb;
	WebViewEx detailView = null;
	private SoapRequest theRpcInstance = null;
	private RelativeLayout webviewRelativeLayout;
	/**
	 * Pending chooser callback: set by showPicSelectDialog, cleared after one Uri is delivered.
	 * Null means no pick is waiting.
	 */
	ValueCallback mOpenFileChooserValueCallback = null;
	private String title = null;
	private String StrName = null;
	private String url = null;
	/**
	 * 1 after a gallery pick and 2 after a camera capture; on devices below KitKat it selects how
	 * getAbsolutePathFromUri finds the file path.
	 */
	int TYPE = 1;
	
	/** Endpoint的地址，WebService的网络请求路径 */
	private String endpoint = "";
	/** namespace,WebService的命名空间 */
	private String namespace = "";
	/** 方法名称，要请求的WebService的方法 */
	private String funcname = "";
	/** 请求参数 */
	private List requestparams = new ArrayList();
	private Button web_b_back;
	private LinearLayout ll_top;
	/**
	 * Timestamp of the last camera capture, kept so onActivityResult can rebuild the same
	 * DCIM/P<time>.jpg path the camera wrote to.
	 */
	String curtime = "";
	/**
	 * URL that is finally loaded; filled from the intent extra or from the service reply, and
	 * empty until then.
	 */
	private String ip = "";
	private String type = "";
	private String homepagetype = null;
	private final String mPageName = "WebViewPage"; 
	@SuppressLint("NewApi")
	final void showPicSelectDialog(ValueCallback v) {
		mOpenFileChooserValueCallback = v;
		new AlertDialog.Builder(this)
				.setTitle("选择上传的图片...")
				.setNegativeButton("相册", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						if(Build.VERSION.SDK_INT >= 11){
							i.addCategory(Intent.CATEGORY_OPENABLE);
							i.setType("*/*");
						}else{
							i.setType("image/*");
						}
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							i.setType("image/*");
						} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							i.setType("*/*");
							String[] mimeTypes = { "image/jpeg", "image/png" };
							i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
						}
						startActivityForResult(i, 1);
					}
				})
				.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// The name follows yyyyMMdd_HHmmss and is stored in curtime, because
							// the camera result carries no path and onActivityResult must rebuild
							// it.
							SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
							String filename = timeStampFormat.format(new Date());
							curtime = filename;
							intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
									"/DCIM/P" + filename + ".jpg")));
							intent.putExtra
								(MediaStore.EXTRA_VIDEO_QUALITY, 0);
							startActivityForResult(intent, 2);
							} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).show();
	}
	/**
	 * Exposed to page scripts as the global object MobileJavaApi; every method posts its work to
	 * handler so view and activity calls happen on the UI thread.
	 */
	final class MobileJavaApi {
		@JavascriptInterface
		public void GoBack() {
			Log.e("== xh ==", "=== Call Java GoBack ===");
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知3", "调用了该方法哦");
					// Goes back in web history when possible and leaves the activity only from the
					// first page.
					if (detailView != null && detailView.canGoBack()) {
						detailView.goBack();
					} else {
						QuitActivity();
					}
				}
			});
		}
		@JavascriptInterface
		public void Quit() {
			Log.e("== xh ==", "=== Call Java Quit ===");
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知1", "调用了该方法哦");
					QuitActivity();
				}
			});
		}
		@JavascriptInterface
		public void ShowAlert(final String msg) {
			Log.e("== xh ==", "=== Call Java ShowAlert ===");
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知2", "调用了该方法哦");
					Dialog(msg);
				}
			});
		}
		@JavascriptInterface
		public void ShowAlertQuit(final String msg) {
			Log.e("== xh ==", "=== Call Java ShowAlertQuit ===");
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知4", "调用了该方法哦");
					DialogQuit(msg);
				}
			});
		}
		@JavascriptInterface
		public void PlayVideo(final String streamurl, final String rtspurl) {
			Log.e("== xh ==", "=== Call Java PlayVideo() url = " + streamurl
					+ " ===");
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知5", "调用了该方法哦");
					openUrlWithUsersSelection(streamurl);
				}
			});
		}
		@JavascriptInterface
		public void CallPhone(final String phonenumber) {
			handler.post(new Runnable() {
				public void run() {
					Log.i("通知6", "调用了该方法哦");
					CallTelphone(phonenumber);
				}
			});
		}

		@JavascriptInterface
		public void webviewFileUpload(final String uri,final String lqh) {
			Log.e("== xh ==", "=== Call Java webviewFileUpload() uri = " + uri
					 + " ===");
			handler.post(new Runnable() {
				public void run() {
					Log.e("通知7", "调用了webviewFileUpload方法哦");
					ValueCallback<Uri> valueCallback =new ValueCallback<Uri>() {
					@Override
					public void onReceiveValue(Uri value) {
						String realPath = getAbsolutePathFromUri(value);
						// Argument order must match FileUploadTask.doInBackground: endpoint, local
						// file path, lqh.
						new FileUploadTask().execute(uri
								, realPath,lqh);
						}
					 };
					showPicSelectDialog(valueCallback);
					}
			});
		}
	}
	/**
	 * Turns a content or file Uri into a file-system path, or returns null when no branch matches.
	 * Example: an external-storage document with id "primary:DCIM/a.jpg" splits into "primary" and
	 * "DCIM/a.jpg" and yields <external storage>/DCIM/a.jpg; a media document "image:42" queries
	 * the image table with _id=42.
	 */
	final String getAbsolutePathFromUri(Uri uri) {
		  String result = null;
		  // Parses the SDK level string; the inner SDK_INT check repeats the same level test.
		  if (Integer.valueOf(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
		    if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(this, uri)) {
		      if (isExternalStorageDocument(uri)) {
		        String docId = DocumentsContract.getDocumentId(uri);
		        String[] split = docId.split(":");
		        String type = split[0];
		        // Only the primary volume is mapped; any other volume leaves result null.
		        if ("primary".equalsIgnoreCase(type)) {
		        result = Environment.getExternalStorageDirectory() + "/" + split[1];
		        }
		      } else if (isDownloadsDocument(uri)) {
		        String id = DocumentsContract.getDocumentId(uri);
		        // The document id must be numeric; Long.valueOf throws NumberFormatException
		        // otherwise.
		        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
		        result = getDataColumn(this, contentUri, null, null);
		      } else if (isMediaDocument(uri)) {
		        String docId = DocumentsContract.getDocumentId(uri);
		        String[] split = docId.split(":");
		        String type = split[0];
		        Uri contentUri = null;
		        if ("image".equals(type)) {
		        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		        }else if ("video".equals(type)) {
		        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		        }else if ("audio".equals(type)){
		        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		        }
		        String selection = "_id=?";
		        String[] selectionArgs = new String[]{split[1]};
		        result = getDataColumn(this, contentUri, selection, selectionArgs);
		        }
		    }else if ("content".equalsIgnoreCase(uri.getScheme())) {
		      // For the photos provider authority the last path segment is returned as the path,
		      // with no query.
		      if (isGooglePhotosUri(uri)) {
		        result = uri.getLastPathSegment();
		        }else{
		        result = getDataColumn(this, uri, null, null);
		        }
		    }else if ("file".equalsIgnoreCase(uri.getScheme())) {
		    result = uri.getPath();
		      }
		  }else {
			// Below KitKat, TYPE decides the source: a gallery pick is resolved through its DATA
			// column, a camera capture through the path saved in preferences, which gives "" if
			// none was saved.
			if(TYPE == 1){
			String[] proj = new String[] { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uri, proj, null, null, null);
			/* 获得图片路径所在列的索引值 */
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			/* 将光标移至开头 ，这个很重要，不小心很容易引起越界 */
			cursor.moveToFirst();
			/* 最后根据索引值获取图片路径 */
			result = cursor.getString(column_index);
			}else if(TYPE == 2){
				SharedPreferences sp = WebModuleActivity.this.getSharedPreferences("WebModuleActivity",
						MODE_WORLD_READABLE);
				result = sp.getString("path", "");
			}
		   }
		  return result;
		}
	 /**
	  * Reads the _data column of the first matching row. Returns null when the query gives no
	  * cursor or no rows; the finally block closes the cursor on every return.
	  */
	 public static String getDataColumn(Context context, Uri uri, String selection,
		        String[] selectionArgs) {
		 
		    Cursor cursor = null;
		    final String column = MediaStore.Images.Media.DATA;
		    final String[] projection = {
		        column
		    };
		 
		    try {
		        cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
		                null);
		        if (cursor == null) {
		          return null;
		        }
		        if (cursor.moveToFirst()) {
		          final int column_index = cursor.getColumnIndexOrThrow(column);
		          return cursor.getString(column_index);
		        }
		        return null;
		    } finally {
		        if (cursor != null)
		          cursor.close();
		    }
	  }
	/**********请求网络***********/
	private void getUrlIpFromServer() {
		try {
			theRpcInstance = SoapRequestFactory.request(this, this, endpoint,
					namespace, funcname, requestparams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the last 11 digits of the current millisecond count into 5 and 6 digits. Example:
	 * "1234567890123" has length 13, giving substring(2,7) "34567" and substring(7,13) "890123",
	 * so "34567-890123". A count with fewer than 11 digits would make substring throw.
	 */
	final String getpicname() {
		String s = java.lang.Long.toString(System.currentTimeMillis());
		int length = s.length();
		String s_s = s.substring(length - 11, length - 6).trim();
		String s_e = s.substring(length - 6, length).trim();
		return s_s + "-" + s_e;
	}



	/*
	 * 初始化控件，以及 传过来的homepagetype带有一个参数。
	 * 可以根据这个判断数据的来源:(首页点击：DETAIL_SHOW，图文消息：TELETEXT_SHOW)
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void init(String id) {
		// Wiring happens before any load so the first page already has the clients, the download
		// listener and the JavaScript bridge.
		pb = (ProgressBar) this.findViewById(R.id.pb1);
		pb.setMax(100);
		web_b_back = (Button) findViewById(R.id.web_b_back);
		web_b_back.setOnClickListener(this);
		ll_top = ((LinearLayout) findViewById(R.id.ll_top));
		webviewRelativeLayout = (RelativeLayout) findViewById(R.id.webviewRelativeLayout);
		detailView = (WebViewEx) this.findViewById(R.id.webViewContent);
		detailView.setDownloadListener(new WebViewDownLoadListener());
		detailView.setClients(new WebChromeClientEx(),new WebViewClientEx());
		detailView.setBackgroundColor(getResources().getColor(
				R.color.color_common_bg));
		WebSettings webSettings = detailView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.supportMultipleWindows();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(PluginState.ON);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		detailView.addJavascriptInterface(new MobileJavaApi(), "MobileJavaApi");
		
		// A non-null title overrides the homepagetype extra and forces DETAIL_SHOW. Both service
		// paths hide the top bar; TELETEXT_SHOW keeps it and loads the url extra straight away.
		// Any other value with no title loads nothing.
		if (null != title) {
			homepagetype = "DETAIL_SHOW";
			initUrlFields(id);
			getUrlIpFromServer();
			ll_top.setVisibility(View.GONE);
		} else if ("DETAIL_SHOW".equals(homepagetype)) {
			initUrlFields(id);
			getUrlIpFromServer();
			ll_top.setVisibility(View.GONE);
		} else if ("TELETEXT_SHOW".equals(homepagetype)) {
			ip = this.getIntent().getExtras()
					.getString("url");
			Log.e(homepagetype, ip);
			openUrlWithWebview(detailView, ip);
		}
	}

	/**
	 * Builds a getNewsList request for one item (start 1, size 1) with the given id. Parameters
	 * are appended, so each call adds three more; init calls this once per onCreate.
	 */
	private void initUrlFields(String id) {
		funcname = "getNewsList";
		endpoint = ServerConfig.getBaseUrl(this)
				+"/zftal-mobile/webservice/newmobile/MobileLoginXMLService";
		namespace = "http://service.login.newmobile.com/";
		requestparams.add(new NameValuePair("id", id));
		requestparams.add(new NameValuePair("start", "1"));
		requestparams.add(new NameValuePair("size", "1"));
	}

	/**
	 * Every navigation callback passes the view to detailView.syncWebView; page start shows the
	 * progress bar and page finish hides it.
	 */
	private class WebViewClientEx extends WebViewClient {
		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			if (detailView != null)
				detailView.syncWebView(view);
			super.doUpdateVisitedHistory(view, url, isReload);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			if (detailView != null)
				detailView.syncWebView(view);
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Show the bundled error page instead of the failed one
			detailView.loadUrl("file:///android_asset/erro.html");
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// Any certificate error cancels that load, so the page is not shown.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView itself load every link in place.
			return false;
		}

		// 当网页开始载入的时候
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (detailView != null)
				detailView.syncWebView(view);
			super.onPageStarted(view, url, favicon);
			pb.setVisibility(View.VISIBLE);
		}
		@Override
		public void onPageFinished(WebView view, String urltp) {
			if (detailView != null)
				detailView.syncWebView(view);
			super.onPageFinished(view, urltp);
			pb.setVisibility(View.GONE);
		}
	}

	// 当在网站中找到一些资源的时候
	private class WebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// Take the file name from the content disposition's "name=value" part. A value with
			// no "=" yields one element, so the name stays empty; anything after a second "=" is
			// dropped.
			String[] parts = contentDisposition.split("=");
			String name = "";
			if (parts.length > 1)
				name = parts[1].replace("\"", "");
			// Example: a disposition of attachment; filename="a.pdf" splits at "=" into two parts,
			// the quotes are stripped and a.pdf is passed on with the url.
			startAttachFileDownloadPage(url, name);
		}
	}
	// 当有进度变化的时候发生改变
	private class WebChromeClientEx extends WebChromeClient {
		/**
		 * Request code checked first in onActivityResult; the picture dialog itself uses request
		 * codes 1 and 2.
		 */
		public static final int FILECHOOSER_RESULTCODE = 117;

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
				JsPromptResult result) {
			// Let the detail view handle the prompt first; fall back to the default handling
			// otherwise
			return (detailView != null) && (view instanceof WebViewEx)
					&& detailView.handleJsPrompt(view, url, message, defaultValue, result) ? true
					: super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if ((detailView != null) && (view instanceof WebViewEx))
				detailView.syncWebView(view);
			pb.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
			// The bar is hidden only at exactly 100, so a page that never reaches 100 leaves it
			// showing.
			pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
		}
		@Override
		public void onReceivedTitle(WebView view, String newTitle) {
			if ((view instanceof WebViewEx) && (detailView != null))
				detailView.syncWebView(view);
			super.onReceivedTitle(view, newTitle);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
		}
	@SuppressWarnings("unused")
	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mOpenFileChooserValueCallback = valueCallback;
                WebModuleActivity.this.showPicSelectDialog(mOpenFileChooserValueCallback);
            }
	   public void openFileChooser(ValueCallback<Uri> valueCallback) {
		   openFileChooser(valueCallback, null);
	   }
	   @SuppressWarnings("unused")
	   public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
		   openFileChooser(valueCallback, acceptType, null);
	   }
	   public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
		   // Returning false tells the WebView this client does not handle the chooser, so
		   // filePathCallback is neither kept nor called here.
		   return false;
	   }
	}

	public void Dialog(String message) {
		// The Runnable handed to showDialog does what GotoBack does: back in web history, or leave
		// the activity from the first page.
		showDialog(message, new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
					if (detailView != null && detailView.canGoBack()) {
						detailView.goBack();
					} else {
						QuitActivity();
					}
				}
			}
		});
	}

	public void DialogQuit(String message) {
		// Same dialog, but its action always leaves the activity instead of going back a page.
		showDialog(message, new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
					QuitActivity();
				}
			}
		});
	}

	public void GotoBack() {
		if (detailView != null && detailView.canGoBack()) {
			detailView.goBack();
		} else {
			QuitActivity();
		}
	}

	public void QuitActivity() {
			// Leaving is delegated to backView in the base class.
			backView();
	}

	/**
	 * These authority checks let getAbsolutePathFromUri pick how a document id is resolved.
	 */
	static public boolean isDownloadsDocument(Uri uri) {
		  return "com.android.providers.downloads.documents".equals(uri.getAuthority());
		}

	static public boolean isExternalStorageDocument(Uri uri) {
		  return "com.android.externalstorage.documents".equals(uri.getAuthority());
		}

	static public boolean isGooglePhotosUri(Uri uri) {
		  return "com.google.android.apps.photos.content".equals(uri.getAuthority());
		}
	

	static public boolean isMediaDocument(Uri uri) {
		  return "com.android.providers.media.documents".equals(uri.getAuthority());
		}
				
	/**
	 * Delivers one Uri and clears the field so a later result cannot reach the same callback;
	 * callers must check the field is non-null first.
	 */
	private void postPic(Uri result) {
		mOpenFileChooserValueCallback.onReceiveValue(result);
		mOpenFileChooserValueCallback = null;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 117) {
			if (mOpenFileChooserValueCallback != null) {
				// A cancelled pick or one with no data returns early and keeps the callback
				// pending.
				if (null == data || resultCode != RESULT_OK) {
					return;
				}
				Uri result = data.getData();
				mOpenFileChooserValueCallback.onReceiveValue(result);
				mOpenFileChooserValueCallback = null;
			}
		}
		 if (mOpenFileChooserValueCallback != null ) {
             if (data != null) { 
                 switch (requestCode) { 
                 case 1://相册选择 
                	 postPic(data.getData()); 
                	TYPE = 1;
                     break; 
                 default: 
                     break; 
                 } 
             } 
             else {if(requestCode == 2){
            // 拍照结果：照片路径保存起来，供取路径时使用
            TYPE = 2;	 
            File file = new File(
                     Environment.getExternalStorageDirectory()+"/DCIM/P" + curtime + ".jpg"); 
            // Saved so the TYPE 2 branch of getAbsolutePathFromUri can read the photo path back on
            // older devices.
            SharedPreferences sp = WebModuleActivity.this.getSharedPreferences("WebModuleActivity",MODE_WORLD_READABLE);
   		    Editor edit =  sp.edit();
   		    edit.putString("path", file.getPath());
   		    edit.commit(); 
             postPic(Uri.fromFile(file)); 
             }
          } 
		 }
	}
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.web_b_back) {
			QuitActivity();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webmodule_oa);
		type = this.getIntent().getExtras()
				.getString("columnid");
		homepagetype = this.getIntent().getExtras()
				.getString("homepagetype");
		title = this.getIntent().getExtras()
				.getString("title");
		// columnid becomes the id parameter of the service request.
		init(type);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the SOAP request stops a late reply; response also returns early once
		// detailView is null.
		detailView.destroy();
		webviewRelativeLayout.removeView(detailView);
		pb = null;
		detailView.removeAllViews();
		detailView.destroy();
		detailView = null;
		if (theRpcInstance != null) {
			theRpcInstance.cancel();
			theRpcInstance = null;
		}
		mOpenFileChooserValueCallback = null;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		ErrorReporter.onPageEnd(mPageName);
		ErrorReporter.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		ErrorReporter.onPageStart(mPageName);
		ErrorReporter.onResume(this);
	}
	
	@Override
	public void response(String xml) {
		if (detailView == null) {
			return;
		}
		if (xml != null) {
			try {
				if (xml.contains("暂无资讯")) {
					errResponse(0, "");
				} else {
					try {
						Log.e("WebModuleActivity", "xml =" + xml);
						SAXReader read = new SAXReader();
						// 不解析外部实体
						read.setEntityResolver(new EntityResolver() {
							@Override
							public InputSource resolveEntity(String publicId, String systemId) {
								return new InputSource(new StringReader(""));
							}
						});
						Document document = read.read(new ByteArrayInputStream(
								xml.getBytes("UTF-8")));
						Element newsList = document.getRootElement();
						Iterator iterator = newsList.elementIterator("news");
						while (iterator.hasNext()) {
							Element newsMap = (Element) iterator.next();
							ip = newsMap.elementText("url");
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			} catch (DocumentException e) {
				errResponse(0, "");
				ErrorHandler.handle(e, WebModuleActivity.this);
			} catch (Exception e) {
				errResponse(0, "");
				ErrorHandler.handle(e, WebModuleActivity.this);
			}
		}
		Log.e("WebModuleActivity", ip);
		// 执行外部链接查询后执行的方法
		openUrlWithWebview(detailView, ip);
	}
	@Override
	public void errResponse(int errorId, String errMsg) {
		
	}
	
	/**
	 * Parameters are endpoint, local file path and lqh. Sends one multipart POST with a "lqh" text
	 * part and a "file" part, and returns the response body, or "" after an HTTP or I/O error.
	 */
	class FileUploadTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... param) {
			String path = param[0];
			String paths = param[1];
			String lqh = param[2];
			PostMethod postMethod = new PostMethod(path);
			StringPart stringPart = new StringPart("lqh", lqh);
			try {
				File file = new File(paths);
				FilePart filePart = new FilePart("file", file);
				Part[] parts = { stringPart, filePart };
				MultipartRequestEntity multipartRequestEntity = new MultipartRequestEntity(
						parts, postMethod.getParams());
				postMethod.setRequestEntity(multipartRequestEntity);
				HttpClient httpClient = new HttpClient();
				httpClient.executeMethod(postMethod);
				String call = postMethod.getResponseBodyAsString();
				return call;
			} catch (HttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onCancelled() {
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				String user_count = result.substring(1, result.length() - 1);
				String arg = "javascript:uploadFinish('" + user_count + "')";
				detailView.loadUrl(arg);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
}
