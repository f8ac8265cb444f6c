package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.util.Log;
import android.view.View;

class SaveClickListener implements View.OnClickListener
{

    final HomePageSubscribaPage page;

    SaveClickListener(final HomePageSubscribaPage page)
    {
        this.page = page;
    }

    /**
     * Only stores the joined names in page.result and logs them. No save request is sent from
     * here.
     */
    @Override
    public void onClick(final View objSubmitButton)
    {
        page.result = page.adapter.joinNames();
        Log.i("HomePageSubscribePage", "提交结果 ：" + page.result);
    }
}
