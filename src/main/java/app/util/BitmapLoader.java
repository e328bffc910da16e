package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;


import java.io.IOException;

/**
 * Reads rotation exif metadata when loading bitmap files.
 */
public final class BitmapLoader{
    /**
     * Loads a bitmap from a path, and rotates it according to the metadata associated with the file.
     *
     * @param path The path of the file.
     * @return A bitmap for the file, rotated if necessary.
     */
    public static Bitmap loadRotatedBitmap(String path){
        Bitmap result = null;
        if (path != null){
            // Orientation is read from the original file before decoding, because decoding drops
            // EXIF metadata.
            int orientation = readOrientation(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of each dimension, so a 4000x3000 photo loads as 500x375,
            // using about 1/64 of the memory.
            options.inSampleSize = 8;
            Bitmap unrotatedBitmap = BitmapFactory.decodeFile(path, options);
            result = rotateBitmap(unrotatedBitmap, orientation);
        }
        return result;
    }

    /**
     * Attempts to read orientation information from a file.
     *
     * @param path The path to the file.
     * @return The integer value of
     * {@value ExifInterface#TAG_ORIENTATION} if available, or -1 if the file could not be read.
     */
    public static int readOrientation(String path){
        int orientation = -1;
        try{
            ExifInterface reader = new ExifInterface(path);
            // A missing orientation tag yields 0, which falls to the default case and leaves the
            // image unrotated, the same as the -1 returned on a read error.
            orientation = reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e){
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Performs a bitmap rotation
     *
     * @param bitmap      The bitmap to rotate.
     * @param orientation The exif orientation value of the bitmap.
     * @return The rotated bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation){
        // Flips are built as a rotation followed by postScale(-1, 1), a mirror across the vertical
        // axis applied after rotating.
        Matrix matrix = new Matrix();
        switch (orientation){
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;

            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                // Rotating by -90 is the same as rotating by 270 degrees.
                matrix.setRotate(-90);
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;

            default:
                return bitmap;
        }
        try{
            // The source bitmap is recycled only after the new one is created; once this returns,
            // the caller must not use the bitmap it passed in.
            Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e){
            e.printStackTrace();
            // On out-of-memory the original bitmap is not recycled, and callers receive null.
            return null;
        }
    }
}
