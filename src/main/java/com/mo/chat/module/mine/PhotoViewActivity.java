/*
 * Decodes a photo list from the intent extra with Gson and builds one ImageView per photo, all of
 * them up front. The views are handed to a ViewPager created in getContentView, which then opens
 * at the requested page.
 */
package com.mo.chat.module.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.ViewPagerAdapter;

import java.util.List;

import core.base.lib.util.JsonUtil;
import core.base.lib.util.image.ImageLoader;
import core.model.lib.data.entity.PhotoItem;

/**
 * Pages through the photos given as JSON in "dataList", starting at "position".
 */
public class PhotoViewActivity extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Created with the activity, so its views list is ready before init adds to it.
     */
    public final ViewPagerAdapter adapter = new ViewPagerAdapter();

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        viewPager = new ViewPager(this);
        return viewPager;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
        List<PhotoItem> photos = JsonUtil.GSON.fromJson(getIntent().getStringExtra("dataList"),
                new TypeToken<List<PhotoItem>>() {}.getType());
        // Every page is built here at once, so memory grows with the number of photos.
        for (PhotoItem photo : photos) {
            ImageView image = new ImageView(this);
            // ImageLoader receives the photo's src and the ImageView that should show it.
            ImageLoader.load(photo.src, image);
            adapter.views.add(image);
        }
        // Set only after all pages are added, so the pager sees the full count.
        viewPager.setAdapter(adapter);
        // Defaults to the first page. ViewPager clamps the index, so 9 with 5 photos opens the
        // fifth.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
