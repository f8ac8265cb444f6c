package com.belsario.server;

import com.sun.net.httpserver.HttpExchange;

/** Answers GET requests under a path prefix; rest is the path after the prefix. */
public interface GetHandler {
	void handle(HttpExchange exchange, String rest) throws Exception;
}
