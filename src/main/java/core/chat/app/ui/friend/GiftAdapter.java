/*
 * Shows one received gift per row in item_icon_text, the same layout MedalAdapter uses.
 */
package core.chat.app.ui.friend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.MyGift;
import com.mo.chat.R;

import core.base.lib.util.image.ImageLoader;

/**
 * Received gifts: image, name and how many.
 */
public class GiftAdapter extends BaseQuickAdapter<MyGift, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_icon_text, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MyGift item) {
        // Name and count are joined as text, e.g. a gift named Rose with number 3 shows "Rose x3".
        helper.setText(R.id.tv_name, item.name + " x" + item.number);
        ImageLoader.load(item.image, helper.getView(R.id.iv_icon));
    }
}
