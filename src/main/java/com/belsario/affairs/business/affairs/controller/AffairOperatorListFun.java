/*
 * Shows the operator names passed in by the suggestion page and returns the chosen positions to
 * it. readIntentOperators splits the "yhms" extra, loadOperatorList builds a list from it for the
 * subclass, and finishWithSelection sends the selection back.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.affairs.business.affairs.view.AffairsSuggestionPage;
import com.belsario.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class AffairOperatorListFun extends AppBaseActivity {
    private String[] operatorNames = null;

    public AffairOperatorListFun() {
        registerActivity(this);
    }


    public abstract void showProgress();


    public void back() {
        backView();
    }

    public void finishWithSelection(String paramString) {
        Intent localIntent = new Intent(this, AffairsSuggestionPage.class);
        // AffairSuggestionFun.handleActivityResult reads this same key. The result code set here
        // is 0.
        localIntent.putExtra("selectPosStr", paramString);
        Logger.log("changeBack", "posStr = " + paramString);
        setResult(0, localIntent);
        finish();
    }

    public abstract void prepareList();


    public abstract void showOperatorList(List paramList);


    public void readIntentOperators() {
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            String str = localBundle.getString("yhms");
            // Splits on commas, so "A,B,C" gives three names. A bundle without "yhms" gives null
            // here, and split then throws.
            this.operatorNames = str.split(",");
        }
    }

    protected void loadOperatorList() {
        Logger.log("AffairOperatorListFun", "getAffairOperatorList");
        showProgress();
        // If readIntentOperators never ran, operatorNames is still null and the loop throws. The
        // exception is caught here and only printed, so no list is shown.
        try {
            buildOperatorList();
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    protected void refreshOperatorList() {
        loadOperatorList();
    }


    public void buildOperatorList() {
        prepareList();


        ArrayList localArrayList = new ArrayList();
        for (int i = 0; i < this.operatorNames.length; i++) {
            localArrayList.add(this.operatorNames[i]);
        }
        showOperatorList(localArrayList);
    }


}
