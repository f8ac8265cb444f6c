/*
 * Caches the three text views of one inflated meeting row, with its owning adapter, so recycled
 * rows skip lookups.
 */
package com.belsario.meeting.business.meeting.view.list;

import android.widget.TextView;

/**
 * 适配器实体类
 */
public final class MeetingItemHolder
{
    final MeetingListAdapter adapter;

    TextView    titleView;

    TextView    dateView;

    TextView    sendDateView;


    public MeetingItemHolder(MeetingListAdapter adapterItem)
    {
        this.adapter = adapterItem;
    }
}
