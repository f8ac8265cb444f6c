/*
 * Opens CategoryListPage for the tapped person, closing the sliding menu first and passing the
 * person's id under the "personId" extra.
 */
package com.belsario.archives.business.archives.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsario.archives.business.archives.model.Person;

class PersonnelItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PersonnelListPage page;

    PersonnelItemClickListener(PersonnelListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        page.slidingMenu.hideMenu();
        Intent intent = new Intent(page, CategoryListPage.class);
        // The position indexes page.persons directly, so that list must match the rows shown.
        intent.putExtra("personId", ((Person) page.persons.get(position)).getId());
        page.startActivity(intent);

    }

}
