/*
 * Full-screen viewer: loads the URL from the PHOTO extra into the photo view with cached options
 * that set no placeholder, and a DisplayListener fades it in on completion.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.utils.DisplayListener;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One photo, whole: the one whose URL comes as "PHOTO".
 */
public class AccountPhotoActivity extends BaseActivity {

    @Override
    protected int getView() {
        return R.layout.activity_account_photo;
    }

    @Override
    protected void onCreate() {
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("PHOTO"),
                (ImageView) findViewById(R.id.photo), DisplayListener.optionsImageUnLoad, new DisplayListener());
    }
}
