/*
 * Builds and launches camera, gallery and system crop intents, and reads their results back. The
 * singleton remembers the path of the last camera shot and the Uri of the last crop target. A
 * later crop with a null Uri, and the caller's onActivityResult, depend on that state. The usual
 * order is takePhoto or choosePicture, then cropPhoto with the result, then getCropImage.
 */
package dalrenix.sinforstaff.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Fragment;

import java.io.File;
import java.util.UUID;

/**
 * Camera, gallery and crop intents. Results come back to the caller's onActivityResult with
 * request code 1 (photo taken, path in getImgUri), 3 (picture chosen, Uri in the data) and 2
 * (crop done, in getCropImgUri/getCropImage). The plain overloads take framework fragments, the
 * "2" ones support-library fragments.
 */
public class IPhotoUtils {
    public static final int TAKE_PHOTO = 1;
    public static final int CROP_PHOTO = 2;
    public static final int CHOOSE_PICTURE = 3;

    private static IPhotoUtils instance;
    /**
     * Set by every camera intent built, read by getImgUri and by cropIntent when no Uri is given.
     * A second takePhoto replaces the earlier path.
     */
    private String imgPath;
    /**
     * Set each time a crop intent is built. getCropImage reads this file.
     */
    private Uri cropImgUri;

    public static synchronized IPhotoUtils getInstance() {
        if (instance == null) {
            instance = new IPhotoUtils();
        }
        return instance;
    }

    /** Path of the last photo taken. */
    public String getImgUri() {
        return imgPath;
    }

    /** Uri of the last cropped picture. */
    public Uri getCropImgUri() {
        return cropImgUri;
    }

    private Intent cameraIntent(Activity activity) {
        // A random UUID name keeps consecutive shots from overwriting each other in the photo
        // folder.
        imgPath = FileUtils.getTempFileUrl(activity) + UUID.randomUUID() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full-size image to this file, and the
        // result Intent's data may be null. The caller should read getImgUri instead.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imgPath)));
        return intent;
    }

    private Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in external media storage. The chosen item comes back as a
        // content Uri in the result data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public void takePhoto(Activity activity) {
        takePhoto(activity, TAKE_PHOTO);
    }

    public void takePhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(activity), requestCode);
    }

    public void takePhoto(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(fragment.getActivity()), TAKE_PHOTO);
    }

    public void takePhoto2(android.support.v4.app.Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(fragment.getActivity()), TAKE_PHOTO);
    }

    public void choosePicture(Activity activity) {
        activity.startActivityForResult(albumIntent(), CHOOSE_PICTURE);
    }

    public void choosePicture(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), CHOOSE_PICTURE);
    }

    public void choosePicture2(android.support.v4.app.Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), CHOOSE_PICTURE);
    }

    /** Crops the given picture, or the last photo taken when uri is null, to a square. */
    private Intent cropIntent(Activity activity, Uri uri, int size) {
        // A null uri requires an earlier takePhoto call. Otherwise imgPath is null and new
        // File(null) throws.
        Uri source = uri != null ? uri : Uri.fromFile(new File(imgPath));
        cropImgUri = Uri.fromFile(new File(FileUtils.getTempFileUrl(activity) + "crop_" + UUID.randomUUID() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // Lets the crop activity read a content Uri from the gallery.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A size of 0 leaves the aspect ratio and output size free. cropPhoto1 passes 600, which
        // fixes a 1:1 ratio and a 600x600 output.
        if (size > 0) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
        }
        intent.putExtra("scale", true);
        // The cropped image goes to cropImgUri instead of coming back as a small bitmap in the
        // Intent extras.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    public void cropPhoto(Activity activity, Uri uri) {
        activity.startActivityForResult(cropIntent(activity, uri, 0), CROP_PHOTO);
    }

    public void cropPhoto(Fragment fragment, Uri uri) {
        fragment.startActivityForResult(cropIntent(fragment.getActivity(), uri, 0), CROP_PHOTO);
    }

    /** Like cropPhoto, to a 600x600 square. */
    public void cropPhoto1(Activity activity, Uri uri) {
        activity.startActivityForResult(cropIntent(activity, uri, 600), CROP_PHOTO);
    }

    /** The cropped picture, or null when it cannot be read. */
    public Bitmap getCropImage(Activity activity) {
        if (cropImgUri == null) {
            return null;
        }
        try {
            // Decoding returns null when the file is missing or not an image. Exceptions such as
            // FileNotFoundException are also mapped to null.
            return BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropImgUri));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file path of a picture chosen from the gallery. */
    public String getAlbumImagePath(Activity activity, Uri uri, String selection) {
        // File Uris already carry the path. Only content Uris need the MediaStore lookup below.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection == null || selection.length() == 0 ? null : selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is used. The path stays null when the Uri has no row.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
