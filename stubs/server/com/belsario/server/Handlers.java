package com.belsario.server;

import java.util.Arrays;
import java.util.List;

/** Every part's handler; a new part adds its line here. */
final class Handlers {
	static final List<Handler> ALL = Arrays.asList(
			new LoadingHandler(),
			new LoginHandler(),
			new HomeAppCenterHandler(),
			new AffairsHandler(),
			new ScoresExamsHandler(),
			new StudentInfoHandler(),
			new CourseTaskHandler(),
			new ScheduleContactHandler(),
			new VoteArchivesHandler(),
			new NoticeMailPushHandler(),
			new SyllabusHandler(),
			new CardSceneryHandler()
	);

	private Handlers() {
	}
}
