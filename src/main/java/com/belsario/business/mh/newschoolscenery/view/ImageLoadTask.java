/*
 * Background loader that returns a bitmap for an image URL, trying the shared memory cache first,
 * then a local file, then a download. doInBackground hands the URL to loadInBackground. When no
 * file exists, loadBitmap downloads into the page's local path, then decodes a bitmap sampled to
 * page.halfWidth and caches it. onPostExecute then tells the page's adapter that its data changed.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.belsario.business.mh.newschoolscenery.view.cache.BitmapCache;
import com.belsario.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** 
 * 类名称：ImageLoadTask  
 */
public class ImageLoadTask extends AsyncTask
{
	final newHomePageSchoolSceneryListpage page;
	private BitmapCache cache;
	private String url;
	
	public ImageLoadTask(newHomePageSchoolSceneryListpage p_page, String url) 
	{
		page = p_page;
		this.url = url;
		cache = BitmapCache.getInstance(); 
	}
	
	private Bitmap loadBitmap(String p_url) 
	{
		Bitmap bitmap = null;
		File file = new File(page.getLocalImagePath(p_url));
		if(file.exists()==false){
			downloadImage(p_url);
		}
		// A file already on disk is reused without any network access.
		bitmap = BitmapCache.decodeSampledBitmap(file.getPath(), page.halfWidth);
		cache.putBitmap(p_url, bitmap);
		return bitmap;
	}
	
	private void downloadImage(String p_url){
		HttpURLConnection connection = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		File file = null;
		byte[] b = new byte[1024];
		try
		{
			URL picUrl = new URL(p_url);

			connection = (HttpURLConnection) picUrl.openConnection();
			// The connect timeout is 5 s and the read timeout is 15 s.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(15000);
			connection.setDoInput(true);
			// setDoOutput stays false so HttpURLConnection sends a GET; no body is
			// written.
			connection.setDoOutput(false);
			
			in = new BufferedInputStream(connection.getInputStream());
			file = new File(page.getLocalImagePath(p_url));
			
			out = new BufferedOutputStream(new FileOutputStream(file)); 
			
			int l;
			// Copies the body in 1 KB chunks and flushes after each one.
			while ((l = in.read(b)) != -1)
			{
				out.write(b, 0, l);
				out.flush();
	        } 
		}
		catch (Exception e)
		{
			Logger.log("newschoolscenerylistpage","**************图片下载发生异常***********");
			// A failed or partial download is deleted, so the next attempt fetches it again
			// instead of decoding a truncated file. The return still runs the finally block.
			if (file != null) {
				file.delete();
			}
			return;
		}finally{
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		
		// On success the file is decoded and cached here, and loadBitmap decodes it again
		// afterwards.
		if(file!=null){
			Bitmap bitmap = BitmapCache.decodeSampledBitmap(file.getPath(), page.halfWidth);
			cache.putBitmap(p_url, bitmap);
		}
	}
	
	protected Bitmap loadInBackground(String... obj)
	{
		Bitmap bitmap = null;
		try
		{
			url = obj[0];
			bitmap = cache.getBitmap(url);
			if (bitmap == null)
			{
				bitmap = loadBitmap(url);
			}
		}
		catch(Exception ex)
		{
			// Any failure yields null, and onPostExecute still refreshes the adapter.
			bitmap = null;
		}
		return bitmap;
	}

	protected void onBitmapLoaded(Bitmap bitmap)
	{
		super.onPostExecute(bitmap);
		// The bitmap itself is not passed on; the whole adapter is redrawn.
		page.adapter.notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object... params) 
    {
        // execute(url) hands over an Object[], so the url is taken as the first element.
        return loadInBackground((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        onBitmapLoaded((Bitmap)bitmap);
    }
}
