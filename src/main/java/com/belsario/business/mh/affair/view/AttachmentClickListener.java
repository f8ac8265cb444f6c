package com.belsario.business.mh.affair.view;

import android.view.View;

/**
 * Opens the attachment whose index is the tapped view's Integer tag.
 */
class AttachmentClickListener implements View.OnClickListener{
	final mhAffairsDetailPage page;
	
	AttachmentClickListener(mhAffairsDetailPage page){
		this.page = page;
	}
	
	@Override
	public void onClick(View v){
		// The tag must be a non-null Integer; any other tag throws here.
		page.openAttachment(((Integer) v.getTag()).intValue());
	}
}
