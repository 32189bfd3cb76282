package horses.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class ImageUtils {

    public interface LoadImageCallback {

        void callback(Bitmap bitmap);

    }

    /**
     * Decodes the picture file at uri away from the main thread, then hands it to the callback on it.
     */
    public static void asyncLoadImage(final Context context, final Uri uri, final LoadImageCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            handler.post(() -> callback.callback(bitmap));
        }).start();
    }
}
