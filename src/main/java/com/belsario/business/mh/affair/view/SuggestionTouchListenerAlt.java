/*
 * Touch listener that reports only ACTION_OUTSIDE events as handled, so touches outside the window
 * are swallowed and every other touch goes on to normal dispatch.
 */
package com.belsario.business.mh.affair.view;

import android.view.MotionEvent;
import android.view.View;

class SuggestionTouchListenerAlt implements View.OnTouchListener{
	final mhAffairsSuggestionPage page;
	
	SuggestionTouchListenerAlt(mhAffairsSuggestionPage page){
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
