/*
 * Shows one push message handed over in the launching intent's message extra, with its type text
 * in the content view and its id in the time view. onCreate finds the views, wires the back button
 * and then binds the message, so the views exist before any text is set. The see button appears
 * only for messages whose send time is 2.
 */
package com.belsario.message.business.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.stats.agent.ErrorReporter;
import com.belsario.AppBaseActivity;
import com.belsario.core.pushmessage.PushMessageUtil;
import com.belsario.core.pushmessage.model.PushMessageBean;
import com.belsario.messagepush.business.messagepush.R;

/**
 * 消息详细页面
 */
public class MessageInfoPage extends AppBaseActivity implements View.OnClickListener
{
    /**
     * Page name passed to ErrorReporter on resume and pause.
     */
    private final String  tag = "MessageInfoPage";

    private Button backButton = null;

    private TextView contentView = null;

    private TextView timeView = null;

    /**
     * Set from the intent before bindMessage runs; stays null when the extra is missing.
     */
    private PushMessageBean message = null;
    
    private Button seeButton = null;
    
	private String text = "";

    private void initMessage(Bundle savedInstanceState)
    {
        Intent intent = getIntent();

        // Without an intent nothing is bound and the views keep their initial state.
        if (intent == null)
        {
            return;
        }

        PushMessageBean msg = (PushMessageBean) intent.getSerializableExtra("message");

        if (msg != null)
        {
            message = msg;
            bindMessage(msg);
        }
    }

    private void bindMessage(PushMessageBean message)
    {
        contentView.setText(message.getMessageType());
        timeView.setText(message.getMessageId());
        if (this.message != null) {
        	PushMessageUtil util = PushMessageUtil.getInstance(this);
            // Only a send time of exactly 2 shows the see button; any other value, including null,
            // hides it.
            if("2".equals(this.message.getSendTime())) {
                seeButton.setVisibility(View.VISIBLE);
            } else {
                seeButton.setVisibility(View.GONE);
            }
        } else {
        	seeButton.setVisibility(View.GONE);
        }
    }

    private void bindClick()
    {
        backButton.setOnClickListener(this);
    }

    public void initViews()
    {
        backButton = (Button) findViewById(R.id.bt_messageinfo_back);
        contentView = (TextView) findViewById(R.id.tv_messageInfo_content);
        timeView = (TextView) findViewById(R.id.tv_messageinfo_time_value);
        seeButton = (Button) findViewById(R.id.btn_message_list_see);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.bt_messageinfo_back)
        {
            finish();
        } else if (view.getId() == R.id.btn_message_list_see) {
        	PushMessageUtil util = PushMessageUtil.getInstance(this);
        	util.jumpToView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_message_info);

        initViews();
        bindClick();
        initMessage(savedInstanceState);
    }

    @Override
    public void onPause()
    {
        // Page timing for ErrorReporter ends on pause and starts again on resume, pairing with
        // onResume below.
        super.onPause();
        ErrorReporter.onPageEnd(tag);
        ErrorReporter.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ErrorReporter.onPageStart(tag);
        ErrorReporter.onResume(this);
    }
}
