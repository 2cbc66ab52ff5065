// Stand-in for PictureSelector 2.x's entry class (com.luck.picture.lib.PictureSelector): picks
// through the system picker (ACTION_GET_CONTENT, several at once) and previews a picture with
// ACTION_VIEW. Picked content: URIs are copied into the cache directory, so that every result
// has a local file to show and upload.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Kept from the last create() for copying picked content: URIs. */
    private static Context sAppContext;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        sAppContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    // The picker always asks for pictures, the one choose mode the app opens. The system picker
    // and viewer draw themselves: theme, download switch and image engine have nothing to act on.

    public PictureSelector openGallery(int chooseMode) {
        return this;
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelector isNotPreviewDownload(boolean notPreviewDownload) {
        return this;
    }

    public PictureSelector loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine engine) {
        return this;
    }

    /** The result comes to the caller's onActivityResult; obtainMultipleResult reads it. */
    public void forResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(pickIntent(), requestCode);
        } else {
            activity.startActivityForResult(pickIntent(), requestCode);
        }
    }

    /** The host activity's result registry hands the pictures, or the cancel, to the listener. */
    @SuppressWarnings("unchecked")
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ComponentActivity host = (ComponentActivity) (fragment != null ? fragment.requireActivity() : activity);
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("PictureSelector",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        listener.onResult(obtainMultipleResult(result.getData()));
                    } else {
                        listener.onCancel();
                    }
                });
        launcher[0].launch(pickIntent());
    }

    public void openExternalPreview(int position, List<LocalMedia> list) {
        String path = list.get(position).getPath();
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            list.add(media(data.getData()));
        }
        return list;
    }

    private Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    private static LocalMedia media(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri));
        return media;
    }

    /** The cached copy's path, or the URI text when it cannot be read. */
    private static String copy(Uri uri) {
        if (sAppContext == null) {
            return uri.toString();
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(sAppContext.getCacheDir(),
                "picked_" + Integer.toHexString(uri.toString().hashCode()) + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
