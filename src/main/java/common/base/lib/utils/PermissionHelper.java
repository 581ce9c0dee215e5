/*
 * Asks for the camera permission: the callback runs at once when it is already granted, otherwise
 * a fragment with no view is added to issue the request and receive the answer. The fragment
 * carries the rationale and callback over from the static call.
 */
package common.base.lib.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import core.base.lib.util.ToastUtil;

/**
 * Asks for the camera, which the video and beauty screens need. The callback runs once it is
 * granted; a refusal shows the rationale.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onRequestSuccess();
    }

    public static void requestPermission(FragmentActivity activity, String rationale, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.onRequestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.rationale = rationale;
        fragment.callback = callback;
        // commitNow attaches the fragment synchronously, so requestPermissions on the next line
        // runs on an attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        // Request code 1 is not checked when the result comes back.
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    /**
     * Receives the answer to one request, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        public String rationale;
        public PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before reporting, so each request leaves nothing behind
            // in the activity.
            getFragmentManager().beginTransaction().remove(this).commit();
            // An empty result array, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestSuccess();
            } else {
                ToastUtil.showText(rationale);
            }
        }
    }
}
