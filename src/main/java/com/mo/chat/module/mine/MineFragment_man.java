/*
 * Drives a profile page fragment. It shows the logged-in user's avatar, name, id, signature and
 * gold balance. It routes taps on its buttons, and on a four-column menu grid, to other screens or
 * web pages, and it lets the user switch a do-not-disturb mode. The settings field is the shared
 * state: init seeds it with mode 1, loadSettings replaces it with the server copy on each resume
 * and each hide/show change, and saveDndMode updates it only after the server accepts a change.
 * View fields are filled by the companion binding class and set back to null by its unbind, which
 * is why callbacks check dnd_mode for null.
 */
package com.mo.chat.module.mine;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mo.chat.R;
import com.mo.chat.base.BaseMainFragment;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.pingan.baselibs.utils.PropertiesUtil;

import common.client.app.Router;
import common.client.app.adapter.MineMenuAdapter;
import core.chat.app.store.SettingsStore;
import common.client.app.widget.GridSpacingDecoration;
import core.base.lib.util.DensityUtil;
import common.base.lib.utils.PermissionHelper;
import core.base.lib.util.ToastUtil;
import core.base.lib.util.image.ImageLoader;
import core.model.lib.api.CurrentUser;
import common.core.data.repo.FileUploader;
import common.core.data.repo.SettingsRepository;
import common.core.data.repo.UserRepository;
import app.wallet.WalletManager;
import common.core.data.model.entity.MineMenuItem;
import core.model.lib.data.entity.UserEntity;
import app.voice.model.UserProfile;
import common.core.data.model.entity.UserSettings;
import common.core.data.cache.SettingsApi;
import app.net2.ApiSingleObserver;
import app.net2.BaseApiSubscriber;
import app.net2.EmptyData;
import app.dialog.LoadingDialog;

import java.io.File;

public class MineFragment_man extends BaseMainFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.btn_charge)
    public TextView btnCharge;
    @BindView(R.id.btn_bug_vip)
    public TextView btnBuyVip;
    @BindView(R.id.btn_share)
    public TextView btn_share;
    @BindView(R.id.rv_bottom_list)
    public RecyclerView rv_bottom_list;
    @BindView(R.id.dnd_mode)
    public CheckBox dnd_mode;
    @BindView(R.id.tv_signature)
    public TextView tv_signature;
    @BindView(R.id.edit_data_red)
    public TextView edit_data_red;

    @BindView(R.id.bg_head)
    public ImageView bg_head;
    @BindView(R.id.tv_gold)
    public TextView tv_gold;

    /**
     * Local copy of the user's settings. init sets both modes to 1, and every successful
     * loadSettings replaces the whole object.
     */
    public UserSettings settings = new UserSettings();
    /**
     * Created in initView; saveDndMode and uploadImage call show on it, so neither may run before
     * initView.
     */
    public LoadingDialog loadingDialog;
    /**
     * Re-read from CurrentUser on every onResume. When it is null, refreshUserInfo and the
     * homepage tap both do nothing.
     */
    public UserEntity currentUser;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_man;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({R.id.edit_data, R.id.btn_charge, R.id.btn_settings,
            R.id.btn_bug_vip, R.id.relation_customer, R.id.btn_looked,
            R.id.btn_share, R.id.tv_homepage, R.id.btn_mine_beauty,
            R.id.dnd_mode, R.id.ll_task_center, R.id.btn_looked_me,
            R.id.btn_private_settings, R.id.btn_guard_me})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. The binding class attaches this handler to the views
        // whose ids are listed in the annotation.
        switch (view.getId()) {
            case R.id.edit_data:
                Router.openEditData(getActivity());
                break;
            case R.id.btn_charge:
                Router.openCharge(getActivity());
                break;
            case R.id.btn_settings:
                Router.openSettings(getActivity());
                break;
            case R.id.btn_bug_vip:
                // Adds the device manufacturer as the brand query parameter of the VIP page
                // address.
                String url = String.format("%s?brand=%s", "https://pay.app.example/vipshop.php", Build.MANUFACTURER);
                Router.openWebPage(getActivity(), url, null, true);
                break;
            case R.id.relation_customer:
                NimUIKit.startP2PSession(getActivity(), "40000");
                break;
            case R.id.btn_share:
                Router.openWebPage(getActivity(), "https://pay.app.example/share.php", getString(R.string.share), true);
                break;
            case R.id.tv_homepage:
                // Without a logged-in user there is no user id to open, so the tap is ignored.
                if (currentUser == null) {
                    return;
                }
                Router.openHomepage(getActivity(), currentUser.realmGet$userid());
                break;
            case R.id.btn_mine_beauty:
                // The beauty settings screen opens only from the success callback, so a refused
                // permission leaves the user on this page.
                PermissionHelper.requestPermission(getActivity(), getActivity().getString(R.string.live_video_target), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        Router.openActivity(getActivity(), BeautySetActivity.class);
                    }
                });
                break;
            // Both arguments always match. With a current mode of 1 the call is saveDndMode(2, 2),
            // and with any other mode it is saveDndMode(1, 1).
            case R.id.dnd_mode:
                // The tap has already toggled the checkbox itself; undo that until the server accepts.
                dnd_mode.setChecked(settings.getDndMode() != 1);
                // toggles between mode 1 and mode 2
                saveDndMode((settings.getDndMode() == 1 ? 2 : 1),
                        (settings.getDndMode() != 1 ? 1 : 2));
                break;
            case R.id.ll_task_center:
                Router.openWebPage(getActivity(), "https://nearby.app.example/user_task.php", getString(R.string.task_center), false);
                break;
            case R.id.btn_looked_me:
                Router.openWebPage(getActivity(), "https://user.app.example/followlist/viewlist.php", getString(R.string.visitor), false);
                break;
            case R.id.btn_private_settings:
                Router.openWebPage(getActivity(), "https://setting.app.example/setprivacy.php", getString(R.string.private_settings), true);
                break;
            case R.id.btn_guard_me:
                Router.openWebPage(getActivity(), "https://user.app.example/myguardian.php", getString(R.string.my_guard), false);
                break;
            default:
                break;
        }
    }


    /**
     * Reloads settings on every visibility change, whether the fragment is being hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadSettings();
    }

    @Override
    public void init() {
        // Gives settings a defined mode before any server copy arrives, so a dnd tap before
        // loadSettings completes treats the current mode as 1.
        settings.setNotifyMode(1);
        settings.setDndMode(1);


        // When the stored LIMITED flag is true, the share button is hidden.
        boolean limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);

        btn_share.setVisibility(limited ? View.GONE : View.VISIBLE);


        // Requests the profile only when the cache holds no user. The observer adds nothing on
        // success and ignores errors.
        if (SettingsApi.getCache().getUser() == null) {
            UserRepository.getProfileRequest().subscribe(new ApiSingleObserver<UserProfile>() {
                @Override
                public void onSuccess(UserProfile userProfile) {
                    super.onSuccess(userProfile);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        BaseQuickAdapter<MineMenuItem, BaseViewHolder> adapter = new MineMenuAdapter();
        // Four columns, the same span count passed to the spacing decoration below. The two
        // numbers must change together or the spacing will not line up.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rv_bottom_list.setLayoutManager(layoutManager);
        rv_bottom_list.setAdapter(adapter);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(4,
                DensityUtil.dpToPx(10f),
                DensityUtil.dpToPx(10f),
                DensityUtil.dpToPx(10f),
                DensityUtil.dpToPx(10f),
                true);
        rv_bottom_list.addItemDecoration(itemDecoration);

        // Menu grid taps arrive in onItemClick.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * Fetches settings and passes the stored READ_CACHE flag through unchanged. On success it
     * replaces settings, syncs the checkbox (checked means the mode is not 1) and saves the mode
     * to SettingsStore. Errors are ignored, so the previous settings stay in place.
     */
    private void loadSettings() {
        SettingsRepository.fetchSettings(
                PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new BaseApiSubscriber<UserSettings>() {
                    @Override
                    public void onNext(UserSettings userSettings) {
                        settings = userSettings;
                        if (dnd_mode != null) {
                            dnd_mode.setChecked(userSettings.getDndMode() != 1);
                        }
                        SettingsStore.getInstance().save(userSettings.getDndMode());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentUser is refreshed before refreshUserInfo because that method reads only this
        // field.
        currentUser = CurrentUser.getLoginUser();
        loadSettings();
        refreshUserInfo();
    }

    /**
     * Opens the live screen only after the permission request succeeds.
     */
    private void openLiveSettings() {
        PermissionHelper.requestPermission(getActivity(), getActivity().getString(R.string.live_video_target), new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                Router.openLive(getActivity());
            }
        });
    }

    /**
     * Fills the header from currentUser. An empty signature shows a fixed placeholder text, and
     * the red marker by the edit entry shows while the avatar URL contains iconurl/default.
     */
    private void refreshUserInfo() {
        if (currentUser == null) return;
        if (TextUtils.isEmpty(currentUser.getSignature())) {
            tv_signature.setText("写一段签名，让TA更懂我");
        } else {
            tv_signature.setText(currentUser.getSignature());
        }

        // The gold balance is written only when a wallet manager instance exists; otherwise the
        // text keeps its previous value.
        if (WalletManager.getInstance() != null){
            tv_gold.setText(WalletManager.getInstance().getGold() + "");
        }

        if (currentUser.realmGet$avatar().contains("iconurl/default")) {
            edit_data_red.setVisibility(View.VISIBLE);
        } else {
            edit_data_red.setVisibility(View.GONE);
        }

        // The same avatar fills both the small head image and the background image.
        ImageLoader.load(currentUser.realmGet$avatar(), ivHead);
        ImageLoader.load(currentUser.realmGet$avatar(), bg_head);
        tvName.setText(currentUser.realmGet$nickname());
        tvId.setText(getString(R.string.format_id, currentUser.realmGet$username()));
        currentUser.commitChanges();
    }


    /**
     * Menu items are matched by their title text. A null item, or a title with no case, does
     * nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineMenuItem item = (MineMenuItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getTitle()) {
            case "收费设置": {
                Router.openChargeSettings(getActivity());
                break;
            }

            case "美颜设置": {
                PermissionHelper.requestPermission(getActivity(), getActivity().getString(R.string.live_video_target), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        Router.openActivity(getActivity(), BeautySetActivity.class);
                    }
                });
                break;
            }

            case "其它设置": {
                Router.openSettings(getActivity());
                break;
            }

            case "联系客服": {
                NimUIKit.startP2PSession(getActivity(), "40000");
                break;
            }

        }
    }

    /**
     * Shows the loading dialog and sends both modes to the server. Only on success does it copy
     * them into settings, turn notifications on when dndMode is 1 and off otherwise, sync the
     * checkbox and save notifyMode to SettingsStore. On failure, settings and the checkbox stay as
     * they were and an error toast appears. The dialog is dismissed on every path. Example:
     * saveDndMode(2, 2) turns notifications off and leaves the box checked.
     */
    public void saveDndMode(final Integer dndMode, final Integer notifyMode) {
        loadingDialog.show();
        SettingsRepository.updateSettings(dndMode, notifyMode, null).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onSuccess(EmptyData emptyData) {
                // With a null mode the request still counts as successful, but nothing is copied
                // locally.
                if (dndMode == null || notifyMode == null) {
                    loadingDialog.dismiss();
                    return;
                }
                settings.setDndMode(dndMode);
                settings.setNotifyMode(notifyMode);
                toggleNotification(dndMode == 1);
                if (dnd_mode != null) {
                    dnd_mode.setChecked(dndMode != 1);
                }
                SettingsStore.getInstance().save(notifyMode);

                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showRes(R.string.set_failed);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Saves the preference first, then applies it to the NIM client. Any exception is printed and
     * swallowed, so the caller still reaches its dialog dismiss.
     */
    private void toggleNotification(boolean isSet) {
        try {
            saveNotificationToggle(isSet);
            NIMClient.toggleNotification(isSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNotificationToggle(boolean isSet) {
        UserPreferences.setNotificationToggle(isSet);
    }

    /**
     * Uploads the file at path and reports the outcome by toast: the
     * upload_success_and_wait_for_verify message on success, or the server message on error. The
     * dialog is dismissed either way.
     */
    private void uploadImage(String path) {
        loadingDialog.show();
        FileUploader.upload(new File(path)).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onSuccess(EmptyData emptyData) {
                ToastUtil.showRes(R.string.upload_success_and_wait_for_verify);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showText(msg);
                loadingDialog.dismiss();
            }
        });
    }
}
