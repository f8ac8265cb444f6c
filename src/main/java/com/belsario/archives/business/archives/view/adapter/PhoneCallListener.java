/*
 * Places a phone call to one row's person when the call button is tapped. It builds a "tel:" URI
 * from the stored phone and starts a call intent from the adapter's context.
 */
package com.belsario.archives.business.archives.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.belsario.archives.business.archives.model.Person;
import com.belsario.core.util.Logger;

class PhoneCallListener implements OnClickListener {
    final PersonnelAdapter adapter;
    // the person of the row this listener belongs to
    final Person person;
    PhoneCallListener(PersonnelAdapter adapter, Person person) {
        this.adapter = adapter;
        this.person = person;
    }

    public void onClick(View view) {
        try {
            String phoneUri = (new StringBuilder()).append("tel:").append(person.getPhone()).toString();
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse(phoneUri));
            intent.addFlags(268435456);
            adapter.context.startActivity(intent);
        }
        catch(Exception ex) {
            Logger.log("PersonelAdapter", "\u7535\u8BDD\u9519\u8BEF");
        }
    }
}
