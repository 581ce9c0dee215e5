/*
 * Binds each PhotoItem to item_photo by loading its src as a cover image and setting the tv_manage
 * view's visibility from whether src is empty.
 */
package core.chat.app.ui.friend.profile;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;

import core.base.lib.util.image.ImageLoader;
import core.model.lib.data.entity.PhotoItem;

/**
 * Album photos; an item without src is the tile that opens photo management.
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo, null);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoItem item) {
        // TextUtils.isEmpty is true for both null and "", so either one marks the management tile.
        boolean manageTile = TextUtils.isEmpty(item.src);
        helper.setGone(R.id.tv_manage, !manageTile);
        ImageLoader.loadCover(item.src, helper.getView(R.id.iv_photo));
    }
}
