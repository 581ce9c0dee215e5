/*
 * Binds each post's nickname, content, praise text and avatar into item_dynamic; the list starts
 * with no items because null is passed as the data.
 */
package core.chat.app.ui.dynamic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.mo.chat.R;

import core.base.lib.util.image.ImageLoader;

/**
 * Posts with the owner's avatar and name; the praise text is a child click.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.item_dynamic, null);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicModel item) {
        // The praise text uses format_praised when praised is 1 and format_praise for any other
        // value, and both are formatted with the praises count; taps on tv_praise reach the
        // adapter's child-click listener, not the item click.
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_praise, helper.itemView.getContext().getString(
                        item.praised == 1 ? R.string.format_praised : R.string.format_praise, item.praises))
                .addOnClickListener(R.id.tv_praise);
        ImageLoader.load(item.avatar, helper.getView(R.id.iv_avatar));
    }
}
