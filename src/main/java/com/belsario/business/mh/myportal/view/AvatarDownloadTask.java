/*
 * Downloads an avatar in the background and then shows it on the page. doInBackground casts its
 * arguments to a String array and passes them to loadBitmap, which turns the first one into an
 * image address through UrlUtil and decodes the response. onPostExecute then gives the Bitmap to
 * showBitmap, which saves it under the page's visitorId and sets it on the avatar view.
 */
package com.belsario.business.mh.myportal.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.belsario.core.util.UrlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class AvatarDownloadTask extends AsyncTask {
	private	Bitmap bitmap;
	final MyPortalPage_new page;

	AvatarDownloadTask(MyPortalPage_new page) {
		this.page = page;
	}

	protected Bitmap loadBitmap(String... params) {

		try {
			String url=UrlUtil.getImageUrl(params[0]);
			URL imageurl = new URL(url);
			System.out.println("imageurl-----------------" + imageurl);

			HttpURLConnection connection = (HttpURLConnection) imageurl
					.openConnection();

			// The connection waits up to 5 seconds to connect and 15 seconds for each read. A
			// timeout is an IOException, so it is caught below.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(15000);
			connection.setDoInput(true);
			connection.connect();
			InputStream stream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(stream);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// After a caught exception, or a stream that cannot be decoded, the bitmap field is still
		// null for a fresh task.
		return bitmap;
	}

	protected void showBitmap(Bitmap result) {
		// A null result skips both saving and display, so the avatar view keeps whatever image it
		// already had.
		if (result != null) {
			try {
				System.out.println("下载完成");
				page. avatarView.saveAvatar(result, page.visitorId);
				page. avatarView.setImageBitmap(result);



			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadBitmap((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showBitmap((Bitmap) result);
	}
}
