/*
 * Decodes the gift list from the intent extra with Gson and shows it in a four-column grid built
 * in code. getContentView creates the RecyclerView and keeps it in a field, and init attaches the
 * layout manager and adapter to it.
 */
package com.mo.chat.module.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalretec.modellib.data.model.MyGift;
import com.google.gson.reflect.TypeToken;
import com.mo.chat.R;
import com.pingan.baselibs.base.BaseActivity;

import java.util.List;

import core.base.lib.util.JsonUtil;
import core.chat.app.ui.friend.GiftAdapter;

/**
 * All the gifts a user received, given as JSON in EXTRA_GIFTS.
 */
public class GiftListActivity extends BaseActivity {
    /**
     * Key under which the caller passes a JSON array of gifts.
     */
    public static final String EXTRA_GIFTS = "gifts";
    public RecyclerView recyclerView;
    public GiftAdapter adapter;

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
        setTitle(R.string.gift_list);
    }

    @Override
    public void init() {
        // The TypeToken keeps the element type, so Gson builds MyGift objects rather than maps. A
        // missing extra makes Gson return null, and setNewData then receives null.
        List<MyGift> gifts = JsonUtil.GSON.fromJson(getIntent().getStringExtra(EXTRA_GIFTS),
                new TypeToken<List<MyGift>>() {}.getType());
        // Four per row: 10 gifts fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GiftAdapter();
        adapter.setNewData(gifts);
        recyclerView.setAdapter(adapter);
    }
}
