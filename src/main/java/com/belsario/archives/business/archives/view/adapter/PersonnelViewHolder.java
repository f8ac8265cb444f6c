/*
 * Caches the photo, name, id and call-button views of one personnel row, stored in the row's tag
 * so that recycled rows skip the lookups.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.core.view.CircleNetworkImage;

class PersonnelViewHolder {
    final PersonnelAdapter adapter;
    CircleNetworkImage photoView;
    TextView nameView;
    TextView numberView;
    ImageView callButton;
    PersonnelViewHolder(PersonnelAdapter adapter) {
        this.adapter = adapter;
    }
}
