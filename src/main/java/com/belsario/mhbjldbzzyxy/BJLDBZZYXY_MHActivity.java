/*
 * Starts the push service, then opens the introduction page and closes itself. If push setup
 * throws, the error is logged, push is stopped, and startup goes on.
 */
package com.belsario.mhbjldbzzyxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.belsario.business.Introduction.IntroductionPage;
import com.belsario.core.util.Logger;

public class BJLDBZZYXY_MHActivity extends Activity {
    /** Called when the activity is first created. */
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化【推送信息】
        try {
        	JPushInterface.init(BJLDBZZYXY_MHActivity.this);
		} catch (Exception e) {
			Logger.log("Belsario_mhActivity", "jpush_error");
			JPushInterface.stopPush(BJLDBZZYXY_MHActivity.this);
		}
    	Intent intent = new Intent(BJLDBZZYXY_MHActivity.this,IntroductionPage.class);
    	startActivity(intent);
    	
    	// Finishing takes this activity off the back stack, so Back does not return here.
    	finish();

    }
    
}
