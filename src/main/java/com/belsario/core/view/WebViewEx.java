/*
 * Below API 17, JS objects are kept in a name-to-object map. updateState writes each one into the
 * page as a script object whose functions send a JSON call through prompt. handleJsPrompt turns
 * such a prompt back into a reflective call on the stored object and answers the prompt with the
 * return value. On API 17 and up the map stays empty, so updateState injects nothing there.
 */
package com.belsario.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全的 JS 接口 WebView。
 * Android 4.2（API 17）以下系统的 addJavascriptInterface 有安全漏洞，此时不交给系统，
 * 而是向页面注入同名的 JS 对象，其方法通过 prompt 把调用传回，由 handleJsPrompt 执行；
 * API 17 及以上直接使用系统的接口。
 */
public class WebViewEx extends WebView {
	private static final String PROMPT_PREFIX = "WebViewEx:";
	/**
	 * Filled only below API 17; each key is the window property name the injected script defines.
	 */
	private final Map<String, Object> jsInterfaces = new HashMap<String, Object>();

	public WebViewEx(Context context) {
		super(context);
	}

	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 设置两个客户端 */
	public void setClients(WebChromeClient chromeClient, WebViewClient viewClient) {
		setWebChromeClient(chromeClient);
		setWebViewClient(viewClient);
	}

	@Override
	public void addJavascriptInterface(Object object, String name) {
		if (Build.VERSION.SDK_INT >= 17) {
			super.addJavascriptInterface(object, name);
		} else {
			jsInterfaces.put(name, object);
		}
	}

	/**
	 * 页面变化（进度、标题、资源、历史）时调用，向页面注入 prompt 桥接对象
	 */
	public void updateState(WebView view) {
		// Empty on API 17 and up, so no script is loaded there.
		if (jsInterfaces.isEmpty()) {
			return;
		}
		StringBuilder js = new StringBuilder("javascript:(function(){");
		for (Map.Entry<String, Object> e : jsInterfaces.entrySet()) {
			String name = e.getKey();
			// The if(!window.name) guard keeps an object already defined on the page, so repeated
			// calls on each page change do not redefine it.
			js.append("if(!window.").append(name).append("){window.").append(name).append("={");
			// Every public method except those declared by Object gets a stub, inherited ones
			// included; e.g. app.foo(1,'x') prompts the prefix followed by
			// {obj:'app',func:'foo',args:[1,'x']} as JSON.
			for (Method m : e.getValue().getClass().getMethods()) {
				if (m.getDeclaringClass() == Object.class) {
					continue;
				}
				js.append(m.getName()).append(":function(){return prompt('").append(PROMPT_PREFIX)
						.append("'+JSON.stringify({obj:'").append(name).append("',func:'").append(m.getName())
						.append("',args:Array.prototype.slice.call(arguments)}));},");
			}
			js.append("};}");
		}
		js.append("})()");
		view.loadUrl(js.toString());
	}

	/** 同 updateState */
	public void syncWebView(WebView view) {
		updateState(view);
	}

	/**
	 * 处理桥接对象发出的 prompt
	 * @return true 表示该 prompt 是一次接口调用且已处理
	 */
	public boolean handleJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		// Any other prompt returns false, so the caller can treat it as an ordinary prompt.
		if (message == null || !message.startsWith(PROMPT_PREFIX)) {
			return false;
		}
		try {
			JSONObject call = new JSONObject(message.substring(PROMPT_PREFIX.length()));
			Object target = jsInterfaces.get(call.getString("obj"));
			JSONArray args = call.getJSONArray("args");
			Object[] values = new Object[args.length()];
			for (int i = 0; i < values.length; i++) {
				// Each argument arrives as a String, so a JS number 1 becomes "1", and JSON null
				// becomes null; only methods whose parameters accept these values can be invoked
				// without an exception.
				values[i] = args.isNull(i) ? null : args.getString(i);
			}
			Object ret = null;
			// The first public method with the requested name and argument count is invoked; if
			// none matches, ret stays null and the page receives an empty string.
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().equals(call.getString("func")) && m.getParameterTypes().length == values.length) {
					m.setAccessible(true);
					ret = m.invoke(target, values);
					break;
				}
			}
			result.confirm(ret == null ? "" : ret.toString());
		} catch (Exception e) {
			// An unknown object name (null target), malformed JSON or an exception from the call
			// cancels the prompt, but true is still returned because the prompt was a bridge call.
			result.cancel();
		}
		return true;
	}
}
