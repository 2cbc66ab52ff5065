/*
 * Shows an update dialog built from a view-binding layout and, when the user accepts, queues the
 * apk for download with the system DownloadManager. The caller builds it with the apk url, the
 * version name and optional change notes, then calls checkUpdateInfo. download runs only from the
 * accept button, after the dialog has been dismissed.
 */
package com.garnelor.ahb.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.garnelor.ahb.databinding.DialogUpdateBinding;

/**
 * Offers a newer version in a dialog; accepting hands the download of the apk to Android's
 * DownloadManager, which shows its progress and the finished file in the notifications.
 */
public class UpdateManager {
    private final Context mContext;
    private final String apkUrl;
    private final String versionName;
    /**
     * Optional change notes. When null or empty, the content text view keeps whatever the layout
     * gives it.
     */
    private final String modifyContent;

    public UpdateManager(Context context, String apkUrl, String versionName) {
        // The three-argument form passes null notes, so the dialog sets no notes of its own.
        this(context, apkUrl, versionName, null);
    }

    public UpdateManager(Context context, String apkUrl, String versionName, String modifyContent) {
        mContext = context;
        this.apkUrl = apkUrl;
        this.versionName = versionName;
        this.modifyContent = modifyContent;
    }

    public void checkUpdateInfo() {
        DialogUpdateBinding b = DialogUpdateBinding.inflate(LayoutInflater.from(mContext));
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(b.getRoot()).create();
        b.tvTitle.setText("发现新版本");
        b.tvUpdate.setText("最新版本：" + versionName);
        if (!TextUtils.isEmpty(modifyContent)) {
            b.tvContent.setText(modifyContent);
        }
        b.btDecline.setOnClickListener(v -> dialog.dismiss());
        // Accept dismisses first and then enqueues the download. Decline only dismisses.
        b.btAccept.setOnClickListener(v -> {
            dialog.dismiss();
            download();
        });
        dialog.show();
    }

    private void download() {
        // The file is saved under the fixed name update.apk in the app's external-files Downloads
        // folder. The apk mime type and the completion notification let the user open it from the
        // notification.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(versionName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast only reports that the request was queued. The download runs in the system
        // service, and its outcome is not tracked here.
        XToastUtils.toast("正在下载新版本");
    }
}
