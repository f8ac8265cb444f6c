package com.belsario.server;

/** Notices, mail and push messages: registers {@link NoticeHandler}, {@link MailHandler}, {@link PushHandler}. */
public class NoticeMailPushHandler implements Handler {
	@Override
	public void register(CampusServer server) {
		new NoticeHandler().register(server);
		new MailHandler().register(server);
		new PushHandler().register(server);
	}
}
