/*
 * Tracks one current photo file in the app's external pictures directory. createImageFile or
 * setPhotoFile chooses it, the getters expose it, and clearPhotos empties the directory.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoFileManager {
    private Context context;
    private File photoFile;

    public PhotoFileManager(Context context) {
        this.context = context;
    }

    private File getPicturesDir(){
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public void setPhotoFile(String filePath){
        photoFile = new File(filePath);
    }

    /**
     * Builds a name like prefix_yyyyMMdd_HHmmss_, and createTempFile appends a unique number and
     * .jpg. photoFile is nulled first, so a failed creation leaves hasPhotoFile false.
     */
    public void createImageFile(String prefix){
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CANADA).format(new Date());
        String imageFileName = prefix + "_" + timeStamp + "_";
        File storageDirectory = getPicturesDir();
        photoFile = null;
        try {
            photoFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDirectory      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a current photo file, so check hasPhotoFile first. The authority must match a
     * FileProvider declared for the app.
     */
    public Uri getPhotoUri(){
        return FileProvider.getUriForFile(context, "com.torderel.EPark", photoFile);
    }

    public String getPhotoFilePath(){
        return photoFile.getAbsolutePath();
    }

    public boolean hasPhotoFile() {
        return photoFile != null;
    }

    /**
     * Reports only whether the current photo was deleted, then deletes every file in the
     * directory. photoFile is not reset, so hasPhotoFile stays true.
     */
    public boolean clearPhotos() {
        boolean result = false;
        File storageDirectory = getPicturesDir();
        if (storageDirectory != null) {
            result = photoFile != null && photoFile.delete();
            for (File file : storageDirectory.listFiles()) {
                file.delete();
            }
        }
        return result;
    }
}
