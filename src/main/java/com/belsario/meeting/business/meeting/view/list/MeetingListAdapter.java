/*
 * Feeds a list view with meeting rows kept as four parallel lists of id, title, date detail and
 * send date. Callers empty it with clear and append rows with addItem. getView then binds position
 * i from each list into a row view, reusing inflated views through a MeetingItemHolder stored in
 * the view's tag.
 */
package com.belsario.meeting.business.meeting.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.meeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class MeetingListAdapter extends BaseAdapter
{
    private Context context    = null;

    private int     viewType   = 0;

    private List    ids        = null;

    private List    titles     = null;

    private List    dateDetails = null;

    private List    sendDates   = null;

    /**
     * Holds the row most recently bound; getView overwrites it on every call, so it is only valid
     * inside that call.
     */
    private MeetingItemHolder   holder = null;

    public MeetingListAdapter(Context context, int type)
    {
        this.context = context;
        this.viewType = type;

        ids = new ArrayList();
        titles = new ArrayList();
        dateDetails = new ArrayList();
        sendDates = new ArrayList();
    }

    public void clear()
    {
        if (ids == null || titles == null || dateDetails == null || sendDates == null)
        {
            return;
        }

        ids.clear();
        titles.clear();
        dateDetails.clear();
        sendDates.clear();
    }

    /**
     * Appends to all four lists together so the same index names one row; getCount counts ids, so
     * the lists must keep equal length.
     */
    public void addItem(String id, String title, String dateDetail, String sendDate)
    {
        ids.add(id);
        titles.add(title);
        dateDetails.add(dateDetail);
        sendDates.add(sendDate);
    }

    @Override
    public int getCount()
    {
        return ids.size();
    }

    @Override
    public Object getItem(int index)
    {
        return index;
    }

    @Override
    public long getItemId(int index)
    {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup)
    {
        // A null convertView means no recycled row is available, so a new one is inflated, its
        // text views are looked up once and they are kept in the tag. The selector background is
        // set only here, so recycled views keep the one they were given.
        if (convertView == null)
        {
            holder = new MeetingItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_meetinglist, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_meeting_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_meeting_date_detail);
            holder.sendDateView = (TextView) convertView.findViewById(R.id.tv_meeting_sendDate);

            convertView.setTag(holder);
            convertView.setBackgroundResource(R.drawable.meeting_list_item_selector);
        }
        else
        {
            holder = (MeetingItemHolder) convertView.getTag();
        }

        // Title, date detail and send date for a row all come from the same index of their lists.
        String title = (String) titles.get(index);
        //设置标题
        holder.titleView.setText(title);
        //设置内容
        holder.dateView.setText((CharSequence) dateDetails.get(index));
        holder.sendDateView.setText((CharSequence) sendDates.get(index));

        return convertView;
    }
}
