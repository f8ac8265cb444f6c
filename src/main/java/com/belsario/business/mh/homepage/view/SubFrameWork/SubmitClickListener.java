package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belsario.StringRes;

/**	
 * Saves the subscribed apps and closes the page; an empty selection is
 * refused with a message.
 * 
 */
class SubmitClickListener implements View.OnClickListener {
	final NewSubscribePage page;

	SubmitClickListener(NewSubscribePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// At least one subscribed app is required before saving and closing.
		if(page.mineItems.size() == 0){
			Toast.makeText(page, StringRes.msg_ownedappcannotbenull, Toast.LENGTH_SHORT).show();
		}else{
			Log.i("newSubscribePage", "提交结果 ："+page.resultText);
			// The log line runs before resultText is rebuilt, so it prints the value from before
			// this submit.
			page.resultText = page.mineAdapter.joinIds();
			page.saveSubscribe(page.resultText);
			page.finish();
		}
	}
}
