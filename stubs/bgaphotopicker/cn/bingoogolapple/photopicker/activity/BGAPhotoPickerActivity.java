// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (cn.bingoogolapple.photopicker.activity):
// its IntentBuilder opens the system image picker, and getSelectedPhotos reads what was picked.
package cn.bingoogolapple.photopicker.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public final class BGAPhotoPickerActivity {

    private BGAPhotoPickerActivity() {
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        public IntentBuilder(Context context) {
        }

        /** The system picker takes no photos itself, so there is no camera directory to use. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxChooseCount > 1);
            return this;
        }

        /** The system picker cannot be given a preselection. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        /** The system picker draws its own list. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** File paths for file: results, the URI text for content: ones. */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> photos = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                photos.add(path(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            photos.add(path(data.getData()));
        }
        return photos;
    }

    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
