/*
 * Sends the three vote service calls and turns each reply into one VoteListener callback. Each
 * static factory builds a request holding the listener and method name, starts it with execute2
 * and returns it. handleResult later chooses the callback by that method name. index stays -1
 * except for likeVote, so listeners can tell a failed like from other failures.
 */
package com.belsario.vote.business.vote.service.request;

import com.belsario.core.model.NameValuePair;
import com.belsario.core.net.SoapRequest;
import com.belsario.core.util.ErrorHandler;
import com.belsario.vote.business.vote.entity.VoteTheme;
import com.belsario.vote.business.vote.parser.VoteParser;
import com.belsario.vote.business.vote.service.VoteListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 投票服务的三个调用：getVoteList（主题和节目）、likeVote（投票 "1" 或取消 "0"）、getVoteRank（排行）
 */
public class VoteRequest extends SoapRequest {
	private static final String NAMESPACE = "http://service.login.newmobile.com/";
	private VoteListener listener;
	private String method;
	/**
	 * Position of the liked entry, echoed back in onLiked and onVoteError.
	 */
	private int index = -1;

	private VoteRequest(VoteListener listener, String method) {
		this.listener = listener;
		this.method = method;
	}

	/**
	 * Parameters every call carries: the account as yhm and the token as apptoken.
	 */
	private static List baseParams(String account, String token) {
		List params = new ArrayList();
		params.add(new NameValuePair("yhm", account));
		params.add(new NameValuePair("apptoken", token));
		return params;
	}

	public static VoteRequest loadVotes(String account, VoteListener listener, String url, String token) {
		VoteRequest request = new VoteRequest(listener, "getVoteList");
		request.execute2(NAMESPACE, request.method, url, baseParams(account, token));
		return request;
	}

	public static VoteRequest likeVote(String account, String id, String status, int index, VoteListener listener,
			String url, String token) {
		VoteRequest request = new VoteRequest(listener, "likeVote");
		request.index = index;
		List params = baseParams(account, token);
		// likeVote adds the entry id and status after the shared parameters.
		params.add(new NameValuePair("id", id));
		params.add(new NameValuePair("status", status));
		request.execute2(NAMESPACE, request.method, url, params);
		return request;
	}

	public static VoteRequest loadRanks(String account, VoteListener listener, String url, String token) {
		VoteRequest request = new VoteRequest(listener, "getVoteRank");
		request.execute2(NAMESPACE, request.method, url, baseParams(account, token));
		return request;
	}

	@Override
	public void handleResult(String response, boolean failed) {
		// A transport failure or null reply goes straight to onVoteError with ErrorHandler's
		// message.
		if (failed || response == null) {
			listener.onVoteError(ErrorHandler.getErrorMessage(response, failed), index);
			return;
		}
		try {
			Element root = VoteParser.parse(response);
			String error = VoteParser.errorOf(root);
			// A server error code takes priority over the method dispatch.
			if (error != null) {
				listener.onVoteError(error, index);
			} else if ("likeVote".equals(method)) {
				listener.onLiked(index);
			} else if ("getVoteRank".equals(method)) {
				listener.onRanksLoaded(VoteParser.items(root));
			} else {
				// Only getVoteList reaches here. A missing theme element gives an empty themes
				// list and an empty deadline, which VoteListFun reports as no vote; a theme
				// without a deadline element passes null.
				ArrayList themes = new ArrayList();
				Element theme = root.element("theme");
				String deadline = "";
				if (theme != null) {
					themes.add(new VoteTheme(theme.elementText("url"), theme.elementText("style")));
					deadline = theme.elementText("deadline");
				}
				listener.onVotesLoaded(themes, VoteParser.items(root), deadline);
			}
		} catch (Exception e) {
			// Exceptions from parsing or from the callbacks go to ErrorHandler and are also
			// reported to the listener as the exception text.
			ErrorHandler.handleException(e, this);
			listener.onVoteError(e.toString(), index);
		}
	}
}
