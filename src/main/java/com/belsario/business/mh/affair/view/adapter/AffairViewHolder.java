package com.belsario.business.mh.affair.view.adapter;

import android.widget.TextView;

/**
 *@ClassName: AffairViewHolder
 *@Description: 办事列表item适配器中内部类，封装一项中的所有View对象
 *
 */
public class AffairViewHolder{
	/**办事事项*/
	TextView titleView=null;
	/**办事类型*/
	TextView typeView=null;
	/**发布者*/
	TextView writerView=null;
	/**发布时间*/
	TextView draftTimeView=null;

}
