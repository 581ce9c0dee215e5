/*
 * Binds each shop product to a list row with its title and price text, and keeps the mark view
 * visible only on the product whose one field equals "one"; a null one field hides it too, because
 * the constant is compared first.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.common.R;
import com.dalretec.modellib.data.model.Product;

/**
 * The coin products of the shop; the one whose one field is "one" is marked.
 */
public class ChargeProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ChargeProductAdapter() {
        super(R.layout.list_item_charge_product, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_money, item.priceText)
                .setGone(R.id.tv_mark, !"one".equals(item.one));
    }
}
