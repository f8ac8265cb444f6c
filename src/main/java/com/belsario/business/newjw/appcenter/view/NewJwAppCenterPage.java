/*
 * Home page that greets the user and shows a grid of features chosen by user type. onCreate sets
 * the layout, then initViews writes the greeting, wires the grid and settings button, initializes
 * the session and calls refresh, which builds the adapter. After that a push receiver is
 * registered that redraws the grid when messages arrive. Tapping an item clears that item's push
 * count and starts the feature's activity, chosen by both the position and the user type. Pressing
 * back twice exits the app, and returning to the page rebuilds the grid.
 */
package com.belsario.business.newjw.appcenter.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.LayoutIds;
import com.belsario.StringRes;
import com.belsario.ViewIds;
import com.belsario.af.af_syllabus.SyllabusManager;
import com.belsario.business.newjw.appcenter.controller.NewJwAppCenterFun;
import com.belsario.business.newjw.appcenter.view.grid.AppCenterAdapter;
import com.belsario.business.newjw.set.view.NewJwMorePage;
import com.belsario.classroom.view.ClassroomActivity;
import com.belsario.data.session.SessionManager;
import com.belsario.core.model.MenuCodes;
import com.belsario.core.model.PushConstants;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.pushmessage.PushBroadcastReceiver;
import com.belsario.core.pushmessage.PushListener;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;
import com.belsario.examarrange.business.examarrange.view.ExamarrangeTypeListPage;
import com.belsario.examquery.business.examquery.view.ExamQueryPage;
import com.belsario.introduce.business.introduce.view.IntroduceTypeListPage;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;
import com.belsario.studentinfo.business.studentinfoquery.view.StudentInfoQueryPage;
import com.belsario.util.DateUtil;
import com.belsario.webmodule.view.WebModuleOaActivity;

import java.util.Calendar;
import java.util.Date;

public class NewJwAppCenterPage extends NewJwAppCenterFun implements
		View.OnClickListener, AdapterView.OnItemClickListener, PushListener
{
	private GridView gridView = null;

	private int backPressCount = 0;

	private ImageView settingButton = null;

	private Date lastBackTime = null;

	private AppCenterAdapter adapter;

	public PushBroadcastReceiver pushReceiver = null;

	private void initViews()
	{
		showGreeting();
		gridView = (GridView) findViewById(ViewIds.gv_appcenter);

		gridView.setOnItemClickListener(this);
		settingButton = (ImageView) findViewById(ViewIds.bt_jw_setting);
		settingButton.setOnClickListener(this);

		SessionManager.getInstance(this).init();
		// gridView must be assigned before refresh, because populate sets the adapter on it.
		refresh();
	}

	private void showGreeting()
	{
		TextView userNameView = (TextView) findViewById(ViewIds.tv_lgoin_user_name);
		Calendar calendar = Calendar.getInstance();
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

		String currentDate = "";
		// Hours 0–11 give the morning greeting, 12–17 the afternoon greeting and 18–23 the evening
		// greeting. For example, 17:30 has hour 17 and shows the afternoon greeting.
		if (currentHour <= 11)
		{
			currentDate = getString(StringRes.str_prompt_goodmorning);
		}
		else if (currentHour <= 17)
		{
			currentDate = getString(StringRes.str_prompt_goodafternoon);
		}
		else
		{
			currentDate = getString(StringRes.str_prompt_goodevening);
		}

		userNameView.setText(currentDate);

		String userType = UserInfoData.initInstance(this).getRole();
		// With no role, only the time-of-day greeting is shown.
		if (DateUtil.isEmpty(userType))
		{
			return;
		}

		// Role "JS" gets the teacher suffix and "XS" the student suffix. Any other non-empty role
		// falls through to the leader suffix.
		if (userType.equals("JS"))
		{
			userNameView.setText(new StringBuilder(String
					.valueOf(currentDate)).append(
							UserInfoData.initInstance(this).getDisplayName())
					.append(getString(StringRes.str_prompt_teacher)).toString());
		}
		else if (userType.equals("XS"))
		{
			userNameView.setText(new StringBuilder(String
					.valueOf(currentDate)).append(
							UserInfoData.initInstance(this).getDisplayName())
					.append(getString(StringRes.str_prompt_student)).toString());
		}
		else
		{
			userNameView.setText(new StringBuilder(String
					.valueOf(currentDate)).append(
							UserInfoData.initInstance(this).getDisplayName())
					.append(getString(StringRes.str_prompt_leader)).toString());
		}
	}

	@Override
	protected void populate()
	{
		// A new adapter is created on each refresh, so items are never added twice. The title is
		// passed as both the first and the third argument.
		adapter = new AppCenterAdapter(this);

		for (int i = 0; i < getItemCount(); i++)
		{
			adapter.addItem(getTitle(i), getIcon(i), getTitle(i));
		}

		gridView.setAdapter(adapter);
	}

	public void registerPushReceiver()
	{
		pushReceiver = new PushBroadcastReceiver(this);

		IntentFilter filter = new IntentFilter();
		// Priority 1000 places this receiver early among receivers of an ordered broadcast for the
		// push-count action.
		filter.setPriority(1000);
		filter.addAction(PushConstants.pushCountAction); // 注册推送广播监听
		this.registerReceiver(pushReceiver, filter);
	}

	@Override
	public void onMessageArrived()
	{
		// This relies on adapter already existing. onCreate builds it through initViews before
		// registering the receiver.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.bt_jw_setting)
		{
			changeView(NewJwMorePage.class, null, false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The first back press records the time and shows the "press again" toast. A second
			// press exits only if isKillProcess accepts the recorded time. Otherwise the counter
			// resets, so the next press starts over with the toast. Non-back keys return false
			// without reaching the superclass.
			if (backPressCount == 0)
			{
				backPressCount = 1;
				lastBackTime = new Date();
				Toast.makeText(
						this,
						new StringBuilder(String.valueOf(getResources()
								.getString(StringRes.msg_againBackWord)))
								.append(
										(getResources().getString(
												StringRes.app_name)))
								.toString(), Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (backPressCount == 1)
				{
					if (isKillProcess(lastBackTime))
					{
						killProcess();
						result = true;
					}
					else
					{
						lastBackTime = null;
						backPressCount = 0;
					}
				}
				else
				{
					lastBackTime = null;
					backPressCount = 0;
				}
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.new_jw_page_appcenter);
		initViews();
		// Registered after initViews so onMessageArrived always finds an adapter. It is paired
		// with the unregisterReceiver call in onDestroy.
		registerPushReceiver();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		this.unregisterReceiver(pushReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The instance is obtained before the static clear, which removes the push count stored
		// under the tapped item's title.
		PushMessageUtil.getInstance(this);
		PushMessageUtil.clearPushMessageCount(getTitle(position));
		int type = contextUtil.getUserType();
		// Positions follow each role's title order from NewJwAppCenterFun. The else branches cover
		// type 3 and any other type. Students have positions 0–7, teachers 0–6 and leaders 0–8.
		switch (position)
		{
			case 0:
			{

				if (type == 1)
				{
					startActivity(new Intent(this, NoticeListPage.class));
				}
				else if (type == 2)
				{
					startActivity(new Intent(this, NoticeListPage.class));
				}
				else
				{
					startActivity(new Intent(this, NoticeListPage.class));
				}

			}
			break;
			case 1:
			{

				if (type == 1)
				{
					startActivity(new Intent(this,
							ScoreinquiryListPage.class));
				}
				else if (type == 2)
				{
					startActivity(new Intent(this,
							ExamarrangeTypeListPage.class));
				}
				else
				{
					startActivity(new Intent(this,
							ExamQueryPage.class));
				}
			}
			break;
			case 2:
			{

				if (type == 1)
				{
					startActivity(new Intent(this,
							ExamarrangeTypeListPage.class));
				}
				else if (type == 2)
				{
					startActivity(new Intent(this, SyllabusManager.class));
				}
				else
				{
					startActivity(new Intent(this, SyllabusManager.class));
				}

			}
			break;
			case 3:
			{

				if (type == 1)
				{
					startActivity(new Intent(this, SyllabusManager.class));
				}
				else if (type == 2)
				{
					// setModule is static and is called before startActivity, so
					// WebModuleOaActivity opens with the module for this menu entry.
					WebModuleOaActivity
							.setModule(MenuCodes.menuCode14);

					startActivity(new Intent(this, WebModuleOaActivity.class));
				}
				else
				{
					startActivity(new Intent(this, ClassroomActivity.class));
				}
			}
			break;
			case 4:
			{

				if (type == 1)
				{
					startActivity(new Intent(this, CoursetaskSearchPage.class));
				}
				else if (type == 2)
				{
					startActivity(new Intent(this, StudentInfoPage.class));
				}
				else
				{
					startActivity(new Intent(this, CoursetaskSearchPage.class));
				}
			}
			break;
			case 5:
			{

				if (type == 1)
				{
					startActivity(new Intent(this, StudentInfoPage.class));
				}
				else if (type == 2)
				{
					WebModuleOaActivity
							.setModule(MenuCodes.menuCode32);

					startActivity(new Intent(this, WebModuleOaActivity.class));
				}
				else
				{
					startActivity(new Intent(this, IntroduceTypeListPage.class));
				}
			}
			break;
			case 6:
			{

				if (type == 1)
				{
					startActivity(new Intent(this, ClassroomActivity.class));
				}
				else if (type == 2)
				{
					startActivity(new Intent(this, IntroduceTypeListPage.class));
				}
				else
				{
					WebModuleOaActivity
							.setModule(MenuCodes.menuCode33);

					startActivity(new Intent(this,
							WebModuleOaActivity.class));
				}
			}
			break;
			case 7:
			{

				// Teachers have only seven items, so their branch for position 7 is never reached.
				if (type == 1)
				{
					startActivity(new Intent(this, IntroduceTypeListPage.class));
				}
				else if (type == 2)
				{

				}
				else
				{
					WebModuleOaActivity
							.setModule(MenuCodes.menuCode32);
					startActivity(new Intent(this,
							WebModuleOaActivity.class));
				}
			}
			break;
			case 8:
			{
				if (type == 1)
				{

				}
				else if (type == 2)
				{

				}
				else
				{
					// Only leaders have a ninth item, so only their branch opens
					// StudentInfoQueryPage.
					startActivity(new Intent(this, StudentInfoQueryPage.class));
				}
			}
			break;
			default:
			{

			}
			break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Rebuilds the grid each time the page comes back from another activity, for example after
		// opening a feature.
		refresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}
}
