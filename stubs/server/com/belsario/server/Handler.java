package com.belsario.server;

/**
 * One part of the app's server side: registers its SOAP methods (and GET paths) on the server.
 * Each part has its own Handler file and one line in {@link Handlers#ALL}.
 */
public interface Handler {
	void register(CampusServer server);
}
