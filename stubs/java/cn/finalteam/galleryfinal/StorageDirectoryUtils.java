// Stand-in for GalleryFinal's StorageDirectoryUtils (cn.finalteam.galleryfinal, not served): where
// the app keeps the pictures it saves, on the external files directory when there is one.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public final class StorageDirectoryUtils {
    private final String storageDirectory;

    private StorageDirectoryUtils(Context context) {
        File dir = context.getExternalFilesDir(null);
        storageDirectory = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static StorageDirectoryUtils getInstance(Context context) {
        return new StorageDirectoryUtils(context.getApplicationContext());
    }

    public String getStorageDirectory() {
        return storageDirectory;
    }
}
