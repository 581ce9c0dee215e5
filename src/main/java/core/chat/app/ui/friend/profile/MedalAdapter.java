/*
 * Shows each medal as its name and an icon loaded from its url, in the same item_icon_text layout
 * as GiftAdapter.
 */
package core.chat.app.ui.friend.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;

import core.base.lib.util.image.ImageLoader;
import core.model.lib.data.entity.Medal;

public class MedalAdapter extends BaseQuickAdapter<Medal, BaseViewHolder> {

    public MedalAdapter() {
        super(R.layout.item_icon_text, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Medal item) {
        helper.setText(R.id.tv_name, item.name);
        ImageLoader.load(item.icon, helper.getView(R.id.iv_icon));
    }
}
