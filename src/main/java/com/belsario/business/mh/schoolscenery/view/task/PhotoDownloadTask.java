/*
 * Downloads photos on a background thread and delivers resized bitmaps to the scenery detail
 * screen by their numeric names. doInBackground hands the task itself to the PhotoDownloader as
 * its PhotoDownloadListener. Each non-null photo reported through onPhotoDownloaded has its
 * position recorded and is passed to publishProgress. onProgressUpdate then runs on the UI thread,
 * scales the photo and calls onImageLoaded, but only when mode is 1. Cancelling the task drops its
 * references to the loader, the position list and the screen.
 */
package com.belsario.business.mh.schoolscenery.view.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.belsario.business.mh.schoolscenery.controller.HomePageSceneryDetailFun;
import com.belsario.core.model.AppState;
import com.belsario.core.util.Logger;
import com.belsario.core.util.Photo;
import com.belsario.core.util.PhotoDownloadListener;
import com.belsario.core.util.PhotoDownloader;

import java.util.Vector;

public class PhotoDownloadTask extends AsyncTask<Void, Photo, Void> implements PhotoDownloadListener {

    /** 下载管理器 */
    private PhotoDownloader loader;

    /** 下标位置集合 */
    private Vector positions;

    /** UIContext */
    private HomePageSceneryDetailFun detailFun;

    private int mode = -1;

    public PhotoDownloadTask(PhotoDownloader loader, HomePageSceneryDetailFun detailFun,int mode){
        this.detailFun = detailFun;
        this.loader = loader;
        this.positions = new Vector();
        this.mode = mode;
    }

    /**
     * Aims for 80% of AppState's getPageIndex() value. For example, with that value at 720 and a
     * photo 360 pixels wide, imgPercent is 2.0 and percent is 1.6, so scaleBitmap produces a
     * 576-pixel-wide bitmap. A photo with no bitmap yields null, and that null is passed on to
     * onImageLoaded.
     */
    private Bitmap scalePhoto(Photo photo){
        Bitmap bitmap = null;
        if (photo.getBitmap() != null){
            double imgPercent = (double) AppState
                    .getInstance().getPageIndex() / photo.getBitmap().getWidth();
            double percent = imgPercent * 0.8;
            bitmap = scaleBitmap(photo.getBitmap(), percent);
        }
        return bitmap;
    }

    public Bitmap scaleBitmap(Bitmap bitmap, double percent){
        Bitmap result = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxWidth = AppState.getInstance().getPageIndex();
        // Only bitmaps narrower than the getPageIndex() value are rescaled, with the same factor
        // on both axes so the aspect ratio is kept. Bitmaps that are as wide or wider are returned
        // as the same object, unscaled.
        if (width < maxWidth){
            float scakeWidth = (float) (1.0f * percent);
            float scakeHeight = (float) (1.0f * percent);
            Logger.log("myError", "scakeWidth = " + scakeWidth
                    + " scakeHeight = " + scakeHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scakeWidth, scakeHeight);
            result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Void doInBackground(Void... unused){
        Logger.log("doInBackground", "doInBackground");
        this.loader.download(this);
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPhotoDownloaded(int pos, Photo photo){

        Logger.log("onPhotoDownloadListener", "onPhotoDownloadListener");
        // Null photos and photos arriving after cancellation are dropped before positions is
        // touched; onCancelled sets positions to null.
        if (photo != null) {
            if (!isCancelled()){
                Logger.log("onPhotoDownloadListener", "pos = " + pos);
                positions.add(Integer.valueOf(pos));
                publishProgress(photo);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProgressUpdate(Photo... photos){
        for (Photo photo : photos){
            // A photo name must parse as an int, or a NumberFormatException is thrown on the UI
            // thread. The name is parsed for this log line even when mode is not 1.
            Logger.log("onProgressUpdate", "name = " + Integer.parseInt(photo.getName()));
            if (mode == 1){
                Bitmap bitmap = scalePhoto(photo);
                this.detailFun.onImageLoaded(bitmap, Integer.parseInt(photo.getName()));
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCancelled(){
        // Clearing these fields lets the task stop holding the loader and the detail screen once
        // it has been cancelled.
        super.onCancelled();
        this.loader = null;
        this.positions = null;
        this.detailFun = null;
    }
}
