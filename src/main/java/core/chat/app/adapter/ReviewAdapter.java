/*
 * Binds each review as its name and count in one text view, coloured from the adapter's gender
 * field.
 */
package core.chat.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;

import core.model.lib.data.entity.UserEntity;

/**
 * The tags callers gave a user, coloured by the user's gender.
 */
public class ReviewAdapter extends BaseQuickAdapter<UserEntity.Review, BaseViewHolder> {
    public int gender;

    public ReviewAdapter() {
        // Starts with no data; items are set later.
        super(R.layout.item_text, null);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public void convert(BaseViewHolder helper, UserEntity.Review item) {
        helper.setText(R.id.tv_text, item.name + " " + item.num);
        TextView text = helper.getView(R.id.tv_text);
        // Gender 1 picks the male colour and any other value the female one; set the gender before
        // the data so rows bind with the right colour.
        text.setTextColor(text.getResources().getColor(gender == 1 ? R.color.male : R.color.female));
    }
}
