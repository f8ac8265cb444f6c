/*
 * Handles a dialog button by closing the dialog and then starting the system image picker through
 * AppCenterFun with request code 1, so the picked image comes back to it under that code.
 */
package com.belsario.business.mh.appcenter.controller;

import android.content.DialogInterface;
import android.content.Intent;

class GalleryDialogListener implements DialogInterface.OnClickListener{
    final AppCenterFun fun;

    GalleryDialogListener(AppCenterFun fun) {
        this.fun = fun;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        fun.startActivityForResult(intent, 1);
    }
}
