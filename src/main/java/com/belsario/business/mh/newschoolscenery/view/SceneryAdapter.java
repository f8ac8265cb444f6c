/*
 * Binds rows of the shared SceneryListCache list into a RecyclerView, using one SceneryViewHolder
 * per inflated infos_list layout. The item count and each bound row are read straight from that
 * static list, so changes to its contents must go together with adapter notifications. For each
 * row, the list page supplies the local file path. The bitmap comes from the BitmapCache singleton
 * or is decoded at half the screen width. A tapped image opens the full-image screen through
 * ImageClickListener.
 */
package com.belsario.business.mh.newschoolscenery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsario.LayoutIds;
import com.belsario.business.mh.newschoolscenery.model.SceneryImageItem;
import com.belsario.business.mh.newschoolscenery.model.SceneryListCache;
import com.belsario.business.mh.newschoolscenery.view.cache.BitmapCache;

import java.io.File;

class SceneryAdapter extends RecyclerView.Adapter<SceneryViewHolder> {

	private BitmapCache imageCache;
	private Context context;
	/**
	 * Activity that supplies the local image path and halfWidth, and that starts the image screen
	 * from ImageClickListener.
	 */
	final newHomePageSchoolSceneryListpage listpage;
	public SceneryAdapter(final newHomePageSchoolSceneryListpage newHomePageSchoolSceneryListpage, final Context context) {
		super();
		listpage = newHomePageSchoolSceneryListpage;
		this.context = context;
		this.imageCache = BitmapCache.getInstance();
	}

	@Override
	public SceneryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View rootView = LayoutInflater.from(context).inflate(
				LayoutIds.infos_list, parent, false);
		return new SceneryViewHolder(this, rootView);
	}

	@Override
	public void onBindViewHolder(SceneryViewHolder holder, final int position) {
		SceneryImageItem item = (SceneryImageItem) SceneryListCache.getItems().get(position);

		// 这里要先判断文件存在在去加载到内存中不存在就继续...
		File file = new File(listpage.getLocalImagePath(item.getPicPath()));
		// Only rows whose image file is already on disk get an image, title and click handler;
		// otherwise the holder's image, title and click handler are cleared.
		if (file.exists()) {
			
			// A bitmap that the memory cache evicted or never received is decoded from the file.
			Bitmap bitmap =imageCache.getBitmap(item.getPicPath());
			if (bitmap == null) {
				bitmap = BitmapCache.decodeSampledBitmap(file.getPath(), listpage.halfWidth);
				if (bitmap != null) imageCache.putBitmap(item.getPicPath(), bitmap);
			}

			holder.image.setImageBitmap(bitmap);
			
			// A title that is null, the text "null" or empty is shown as an empty string.
			String title = ((null == item.getTitle())
					|| "null".equals(item.getTitle())
					|| "".equals(item.getTitle())) ? ("") : (item
					.getTitle());

			holder.title.setText(title);
			
			// A new listener is made on each bind so that the captured position matches the row
			// now shown in this holder.
			holder.image.setOnClickListener(new ImageClickListener(this,position));
		} else {
			holder.image.setImageBitmap(null);
			holder.title.setText("");
			holder.image.setOnClickListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return SceneryListCache.getItems().size();
	}


}
