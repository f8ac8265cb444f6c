/*
 * Message list screen that fills in the views and state display that MessageListFun leaves
 * abstract. onCreate inflates the layout, finds views, wires listeners, loads stored messages
 * through initData and then sends a push message request. A hidden filter panel holds a keyword
 * box and a tappable date; clearing either field, or picking a date through DateSelectListener,
 * reruns search with both current values. Tapping a row opens that message's detail page.
 */
package com.belsario.message.business.message.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stats.agent.ErrorReporter;
import com.belsario.core.util.Logger;
import com.belsario.core.util.ServerConfig;
import com.belsario.core.view.DatePickerDialogView;
import com.belsario.core.view.DatePickerListener;
import com.belsario.message.business.message.callback.MessageCallback;
import com.belsario.message.business.message.request.PushMessageRequest;
import com.belsario.message.business.message.controller.MessageListFun;
import com.belsario.messagepush.business.messagepush.R;
import com.belsario.util.DateUtil;

import java.util.Calendar;

/**
 * 消息列表活动页面
 */
public class MessageListPage extends MessageListFun implements View.OnClickListener, 
		AdapterView.OnItemClickListener, MessageCallback
{
    private final String   tag = "MessageListPage";

    private Button backButton = null;

    private ListView listView = null;

    private View hiddenView = null;

    private AnimationDrawable spinnerAnimation = null;

    private LinearLayout loadingLayout = null;

    private ImageView loadingImage = null;

    private AnimationDrawable loadingAnimation = null;

    private TextView loadingText = null;

    private ImageView placeholderImage = null;

    private TextView statusText = null;

    private Button searchButton = null;

    private LinearLayout filterLayout = null;

    /**
     * Package-private so DateSelectListener can read the keyword when it reruns the search.
     */
    EditText keywordInput = null;

    /**
     * Shows the picked date as yyyy-MM-dd, or stays empty when no date filter applies; its text is
     * passed straight to search.
     */
    TextView dateText = null;

    private RelativeLayout dataLayout = null;

    ImageButton dateDeleteButton = null;

    ImageButton keywordDeleteButton = null;

    private DatePickerDialogView datePicker = null;

    /**
     * Date the picker opens on; it starts at the date initDate computes and DateSelectListener
     * overwrites it with each pick.
     */
    int pickYear = 0;

    private int currentYear = 0;

    int pickMonth = 0;

    private int currentMonth = 0;

    int pickDay = 0;

    private int currentDay = 0;

    /**
     * True means the filter panel is hidden and the next toggle shows it.
     */
    private boolean filterVisible = true;
    
    /**
     * Created with the page so the picker dialog can write the picked date back into it.
     */
    DatePickerListener dateListener = new DateSelectListener(this);

    /**
     * Asks for page 1 with 10 items from the server's push message service; PushMessageRequest
     * sends the call in its constructor, so no reference is kept.
     */
    public void requestPushMessages() {
    	new PushMessageRequest(this, 1, 10, this, ServerConfig.getServerAddress(this) +
	                "/zftal-mobile/webservice/ts/MobilePushXMLService", false);  
    }
    
    /**
     * Creates the dialog on first use with dateListener and the given date; later calls only move
     * it to the new date.
     */
    private void updateDatePicker(int year, int month, int day)
    {
        if (datePicker == null)
        {
            datePicker = new DatePickerDialogView(MessageListPage.this, dateListener, year, month, day);
            datePicker.setIcon(R.drawable.time_icon);
            datePicker.setMode(0);
            datePicker.setInitialDate(year, month, day);
        }

        datePicker.setDate(year, month, day);
    }

    private void showDatePickerDialog(int year, int month, int day)
    {
        updateDatePicker(year, month, day);
        datePicker.show();
    }

    private void bindListeners()
    {
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void toggleFilter()
    {
        if (filterVisible)
        {
            filterVisible = false;
            filterLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            filterVisible = true;
            filterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records today's date, then sets the picker's starting date to the result of
     * DateUtil.offsetDate with 7 applied to today.
     */
    private void initDate()
    {
        Calendar calendar = Calendar.getInstance();

        currentYear =calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(DateUtil.offsetDate(calendar.getTime(), 7));

        pickYear = calendar.get(Calendar.YEAR);
        pickMonth = calendar.get(Calendar.MONTH);
        pickDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void showContent()
    {
        // Guards against calls made before initViews has found the list and loading views.
        if (listView != null && loadingLayout != null)
        {
            listView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    @Override
    public void showLoading()
    {
        // Shows the spinner and loading text and starts the animation; the loading layout's own
        // visibility is left as it is.
        if (loadingLayout != null)
        {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
            loadingAnimation.start();
        }
    }

    @Override
    public void refreshList()
    {
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoadFailed()
    {
        if (listView != null && loadingLayout != null)
        {
            listView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }

    @Override
    public void showEmpty()
    {
        // Hides the list and shows the loading layout with the no-data text but no spinner, which
        // lets a tap on it reload (see onClick).
        listView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        loadingText.setText(getResources().getString(R.string.str_tv_no_messagelist_data_text));
    }

    public void initViews()
    {
        backButton = (Button) findViewById(R.id.bt_messagelist_back);

        listView = (ListView) findViewById(R.id.lv_messagelist);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        searchButton = (Button) findViewById(R.id.bt_messagelist_search);

        filterLayout = (LinearLayout) findViewById(R.id.ll_messagelist_hide_layout);

        dateDeleteButton = (ImageButton) findViewById(R.id.imbtn_messagelist_datatime_delete);
        dateDeleteButton.setOnClickListener(this);

        keywordDeleteButton = (ImageButton) findViewById(R.id.imbtn_messagelist_keyword_delete);
        keywordDeleteButton.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.tv_messagelist_datetime);
        dateText.setClickable(true);
        dateText.setOnClickListener(this);

        keywordInput = (EditText) findViewById(R.id.et_messagelist_keyword);
        keywordInput.addTextChangedListener(new KeywordWatcher(this));

        loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
        loadingImage = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
        // Measuring with a zero spec, which is the unspecified mode, gives the image a height
        // before layout, so the text beside it can be set to the same height.
        loadingImage.measure(0, 0);

        int imageHeight = loadingImage.getMeasuredHeight();

        loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(imageHeight);
        // The spinner is the image's background drawable, which the state methods start and stop.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

        dataLayout = (RelativeLayout) findViewById(R.id.rl_messagelist_hidelayout_data);
        dataLayout.setOnClickListener(this);
        
        initDate();
    }

    @Override
    public void onClick(View view)
    {
    	if (view.getId() == R.id.bt_messagelist_back)
        {
            finish();
        }
        else if (view.getId() == R.id.ll_page_inner_loading)
        {
            // Reloads only when the spinner is hidden, which is the case after showEmpty, so taps
            // during loading are ignored.
            if (!loadingImage.isShown())
            {
                Logger.log("", "ll_page_inner_loading");
                loadMessages();
            }
        }
        else if (view.getId() == R.id.bt_messagelist_search)
        {
            toggleFilter();
        }
        else if (view.getId() == R.id.imbtn_messagelist_datatime_delete)
        {
            // Clearing the date drops the date filter, and search runs again with the remaining
            // keyword, or unfiltered if that is empty too.
            dateText.setText("");

            search(keywordInput.getText().toString(), dateText.getText().toString());
        }
        else if (view.getId() == R.id.imbtn_messagelist_keyword_delete)
        {
            // Works like the date clear: the keyword filter drops and search runs with the date
            // text alone.
            keywordInput.setText("");

            search(keywordInput.getText().toString(), dateText.getText().toString());
        }
        else if (view.getId() == R.id.tv_messagelist_datetime)
        {
            Logger.log("", "tv_messagelist_datetime 2222222222222");
            // Opens the picker on the last picked date, or on the starting date from initDate
            // before any pick.
            showDatePickerDialog(pickYear, pickMonth, pickDay);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Views must be found before listeners are bound and before initData, whose loadMessages
        // calls the state methods and refreshList on them.
        setContentView(R.layout.page_message_list);
        initViews();
        bindListeners();
        initData();
        // PushMessageRequest.handleResult only logs the response, so the list keeps showing the
        // messages read from the session.
        requestPushMessages();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id)
    {
        // index is a position in the current adapter, which openDetail resolves through
        // filteredMessages.
        Logger.log("", "pos = " + index);
        openDetail(index);
    }

    @Override
    public void onPause()
    {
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
