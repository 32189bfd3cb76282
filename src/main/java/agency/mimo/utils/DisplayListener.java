package agency.mimo.utils;

import agency.mimo.R;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Fades an image in the first time it is shown; holds the display options of the screens.
 */
public class DisplayListener extends SimpleImageLoadingListener {

    /** Cached, with the profile placeholder while loading and on failure. */
    public static final DisplayImageOptions optionsImage = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.placeholder_profile)
            .showImageOnFail(R.drawable.placeholder_profile)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** Cached, keeping what the view shows until the image is loaded. */
    public static final DisplayImageOptions optionsImageUnLoad = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** As optionsImage, with rounded corners. */
    public static final DisplayImageOptions optionsImageRound = new DisplayImageOptions.Builder()
            .cloneFrom(optionsImage)
            .displayer(new RoundedBitmapDisplayer(1000))
            .build();

    private boolean shown;

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && !shown) {
            FadeInBitmapDisplayer.animate((ImageView) view, 500);
            shown = true;
        }
    }
}
