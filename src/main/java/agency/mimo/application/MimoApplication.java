package agency.mimo.application;

import agency.mimo.R;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.service.Api;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;

import horses.commons.Methods;

/**
 * Sets up what the screens use before any of them opens: preferences, the API, the image loader
 * and Parse push.
 */
public class MimoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BasePreference.init(this);
        Api.init(this);
        Methods.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
