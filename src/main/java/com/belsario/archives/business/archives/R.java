package com.belsario.archives.business.archives;

public final class R {

	public R() {
	}

}
