/*
 * Decodes the album from the intent extra with Gson and shows it in a three-column grid created in
 * code. getContentView builds the RecyclerView and keeps it in a field, which init later fills
 * with a PhotoAdapter.
 */
package com.mo.chat.module.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.mo.chat.R;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;

import core.base.lib.util.JsonUtil;
import core.chat.app.ui.friend.profile.PhotoAdapter;
import core.model.lib.data.entity.PhotoItem;

/**
 * The user's own album, given as JSON in "album_photo".
 */
public class ManagePhotoActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        recyclerView = new RecyclerView(this);
        return recyclerView;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.manage_photo);
    }

    @Override
    public void init() {
        // The TypeToken makes Gson build PhotoItem objects; a missing extra yields null, which
        // setNewData then receives.
        List<PhotoItem> photos = JsonUtil.GSON.fromJson(getIntent().getStringExtra("album_photo"),
                new TypeToken<List<PhotoItem>>() {}.getType());
        // Three per row: 7 photos fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        adapter.setNewData(photos);
        recyclerView.setAdapter(adapter);
    }
}
