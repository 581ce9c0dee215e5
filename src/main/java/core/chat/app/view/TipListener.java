/*
 * Callback surface for a post screen. DynamicPresenter reports failures through onTipMsg(String)
 * and a successful praise through onItemUpdated.
 */
package core.chat.app.view;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import core.model.lib.data.entity.dynamic.DynamicEntry;
import io.realm.RealmList;

/**
 * The screen a DynamicPresenter reports to.
 */
public interface TipListener {
    /**
     * The tip as a string resource id rather than text.
     */
    void onTipMsg(int resId);

    void onTipMsg(String text);

    /**
     * The post at this position changed.
     */
    void onItemUpdated(int position);

    void onDynamicsLoaded(RealmList<DynamicModel> dynamics);

    void onRefreshDone();

    void onReportItemSelected(DynamicEntry item, int position);
}
