package com.garnelor.ahb.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and reports the answer, so the calling screen needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionUtil {

    public interface OnPermissionsListener {
        void onSuccess();

        void onFail();
    }

    /** onSuccess at once when all are granted already; otherwise after the user has answered. */
    public static void requestPermission(FragmentActivity act, String[] permissions, OnPermissionsListener listener) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(act, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onSuccess();
            return;
        }
        RequestFragment f = new RequestFragment();
        f.permissions = permissions;
        f.listener = listener;
        act.getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    /** Headless fragment that receives the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionsListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated after a configuration change: the asker is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            boolean ok = results.length > 0;
            for (int r : results) {
                ok &= r == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}
