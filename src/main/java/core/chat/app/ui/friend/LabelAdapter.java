/*
 * Shows each profile label as one line of text in item_text.
 */
package core.chat.app.ui.friend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;

import core.model.lib.data.entity.ProfileLabel;

public class LabelAdapter extends BaseQuickAdapter<ProfileLabel, BaseViewHolder> {

    public LabelAdapter() {
        super(R.layout.item_text, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ProfileLabel item) {
        // Joins with a full-width colon, e.g. 年龄 and 20岁 give 年龄：20岁; a null part prints as
        // "null".
        helper.setText(R.id.tv_text, item.name + "：" + item.value);
    }
}
