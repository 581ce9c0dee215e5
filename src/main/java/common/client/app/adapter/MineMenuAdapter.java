/*
 * Grid adapter with fixed content: the constructor fills its data with one item per TITLES string
 * resource, and convert binds each item's title.
 */
package common.client.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;

import java.util.ArrayList;

import base.app.AppContext;
import common.core.data.model.entity.MineMenuItem;

/**
 * The Mine tab's menu grid, one title per cell.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MineMenuItem, BaseViewHolder> {
    /**
     * Array order is the cell order in the grid.
     */
    public static final int[] TITLES = {R.string.mine_charge_settings, R.string.mine_beauty,
            R.string.mine_other_settings, R.string.mine_customer_service};

    public MineMenuAdapter() {
        super(R.layout.list_item_mine_menu, new ArrayList<MineMenuItem>());
        for (int title : TITLES) {
            // Strings resolve through the application context when the adapter is built, so they
            // follow the locale at that moment.
            getData().add(new MineMenuItem(AppContext.getContext().getString(title)));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
