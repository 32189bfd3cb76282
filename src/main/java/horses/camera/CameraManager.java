package horses.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Asks the camera for a picture, written to a file of the app's; the picture comes back as that
 * file's Uri in the result's data. Each kind of request has its own request code.
 */
public class CameraManager {

    public static final int REQUEST_CAMERA = 9162;
    public static final int REQUEST_FRAGMENT = 7869;
    public static final String REQUEST_GALLERY = "459";

    private static final CameraManager instance = new CameraManager();

    public static CameraManager getInst() {
        return instance;
    }

    public void openCamera(Activity activity) {
        open(activity, REQUEST_CAMERA);
    }

    public void openCameraFragment(Activity activity) {
        open(activity, REQUEST_FRAGMENT);
    }

    public void openCameraGallery(Activity activity, int position) {
        open(activity, Integer.parseInt(REQUEST_GALLERY + (position + 1)));
    }

    private void open(Activity activity, int requestCode) {
        File picture = new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(picture);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }
}
