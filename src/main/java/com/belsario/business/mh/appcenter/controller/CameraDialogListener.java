/*
 * Dialog button handler that closes the photo dialog and starts the system camera. The camera
 * saves a full-size picture to a file whose name comes from a timestamp.
 */
package com.belsario.business.mh.appcenter.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class CameraDialogListener implements DialogInterface.OnClickListener{
    final AppCenterFun fun;

    CameraDialogListener(AppCenterFun fun) {
        this.fun = fun;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The name is stored on the activity instead of a local variable, so the same path can be
        // rebuilt later from fun.photoName.
        fun.photoName = fun.buildTimestamp();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Path is <external storage>/DCIM/P<timestamp>.jpg. With EXTRA_OUTPUT set, the camera
        // writes the picture there and does not return it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                        + "/DCIM/" + "P" + fun.photoName + ".jpg")));
        // Request code 2 marks the capture result on the activity.
        fun.startActivityForResult(intent, 2);
    }
}
