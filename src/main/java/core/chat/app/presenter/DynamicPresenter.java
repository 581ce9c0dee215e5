/*
 * Turns post actions from a screen into navigation and server calls, and reports results back
 * through the TipListener that the screen implements. openDetail starts the detail screen. praise
 * calls the server and, only after it succeeds, updates the stored post rows in one Realm
 * transaction before telling the screen which position changed. Failures go back to the screen as
 * text.
 */
package core.chat.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import app.api.ProfileApi;
import app.net2.ApiSingleObserver;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import common.client.app.DestinationActivity;
import core.chat.app.view.TipListener;
import core.model.lib.data.db.DbManager;
import io.realm.Realm;

/**
 * Post actions for a screen, which must be a Context.
 */
public class DynamicPresenter {
    /**
     * openDetail casts this to Context, so a TipListener that is not a Context fails there with a
     * ClassCastException.
     */
    public final TipListener view;

    public DynamicPresenter(TipListener view) {
        this.view = view;
    }

    public void openDetail(String blogid, int position) {
        Context context = (Context) view;
        // Passes a fixed title extra and the blogid under the key "blogid".
        context.startActivity(new Intent(context, DestinationActivity.class)
                .putExtra(DestinationActivity.EXTRA_TITLE, "动态详情").putExtra("blogid", blogid));
    }

    /**
     * Praises the post on the server, then marks its stored rows praised and reports the position
     * as updated; the screen marks the shown post if it is not one of those rows.
     */
    public void praise(final String blogid, final int position) {
        AppContext.api(ProfileApi.class).praise(blogid)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class))
                .subscribe(new ApiSingleObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // Runs synchronously, so the rows already read as praised when
                        // onItemUpdated fires and the screen rebinds. Every row with this blogid
                        // is changed, which keeps several stored copies of one post in step; a row
                        // with praises 4 becomes 5.
                        DbManager.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (DynamicModel dynamic : realm.where(DynamicModel.class).equalTo("blogid", blogid).findAll()) {
                                    dynamic.praised = 1;
                                    dynamic.praises++;
                                }
                            }
                        });
                        view.onItemUpdated(position);
                    }

                    @Override
                    public void onError(String message) {
                        view.onTipMsg(message);
                    }
                });
    }
}
