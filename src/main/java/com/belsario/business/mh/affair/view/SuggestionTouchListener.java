/*
 * Touch listener that consumes touches landing outside the watched window (ACTION_OUTSIDE) and
 * lets every other touch event pass through unhandled.
 */
package com.belsario.business.mh.affair.view;

import android.view.MotionEvent;
import android.view.View;

class SuggestionTouchListener implements View.OnTouchListener{
	final mhAffairsSuggestionPage page;
	
	SuggestionTouchListener(mhAffairsSuggestionPage page){
		this.page = page;
	}
	
	@Override
	public boolean onTouch(View v,MotionEvent event){
		  if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
			  
			  return true;
		  }else{
			  return false;
		  }
	}
}
