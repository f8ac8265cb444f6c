/*
 * Handles the save button of HomePageSubscribaPage. It joins the adapter's item names into the
 * page's result, stores them and a flag in shared preferences, shows a toast and leaves through
 * backView.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener
{

    final HomePageSubscribaPage page;

    SaveClickListener(final HomePageSubscribaPage page)
    {
        this.page = page;
    }

    /**
     * Keeps the joined tab ids as the home tabs' order and asks the home page to reload once.
     */
    @Override
    public void onClick(final View objSubmitButton)
    {
        page.result = page.adapter.joinNames();
        Log.i("HomePageSubscribePage", "提交结果 ：" + page.result);
        // Same preferences file that NewSubscribePage writes, but here the flag key is
        // homePageLogicActivity.
        SharedPreferences.Editor editor = page.getSharedPreferences("homePageLogicActivity", Context.MODE_PRIVATE).edit();
        editor.putString("tabOrder", page.result);
        editor.putString("homePageLogicActivity", "1");
        // commit is synchronous, so both values are saved before backView runs.
        editor.commit();
        Toast.makeText(page, "保存成功", Toast.LENGTH_SHORT).show();
        page.backView();
    }
}
