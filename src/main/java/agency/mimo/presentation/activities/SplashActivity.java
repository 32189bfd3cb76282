/*
 * Shows a rippling splash screen, makes sure five runtime permissions have been asked for, then
 * routes the user onward. checkPermissions runs from onCreate and reaches init either directly or,
 * after a permission prompt, through onRequestPermissionsResult. Without a stored session, init
 * opens WelcomeActivity after a fixed pause. With a stored session, it refreshes the saved user
 * from the server before opening MainActivity.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.skyfishjy.library.RippleBackground;

import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

public class SplashActivity extends AppCompatActivity {

    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer from other
     * requests.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    @Bind(R.id.rippleBackground)
    protected RippleBackground rippleBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, because the ripple view is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        rippleBackground.startRippleAnimation();

        checkPermissions();

    }

    private void init() {
        if (!BasePreference.isSession()) {

            // With no session the user waits 3000 ms on the splash before WelcomeActivity opens;
            // finish removes the splash from the back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);

        } else {

            // The stored user's id is used to fetch a fresh copy, and on success the session flag
            // and stored user are rewritten before MainActivity opens.
            int id = PersonPreference.getUser().getId();
            UserBusiness.findUser(id, new SuccessCallback<UserEntity>() {
                @Override
                public void done(UserEntity response) {
                    BasePreference.setSession(true);
                    PersonPreference.setUser(response);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, new ErrorCallback() {
                @Override
                public void failure() {
                    // On failure only the animation stops, and no other screen is opened.
                    rippleBackground.stopRippleAnimation();
                }
            });
        }
    }

    private void checkPermissions() {
        // Runtime permission checks apply from API 23; on older versions init runs at once.
        if (Build.VERSION.SDK_INT >= 23) {

            int permissionLocation = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionCamera = checkSelfPermission(android.Manifest.permission.CAMERA);
            int permissionWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionPhone = checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
            int permissionContact = checkSelfPermission(android.Manifest.permission.GET_ACCOUNTS);

            // init runs here only when all five are granted; otherwise the whole set is requested
            // and init waits for the callback.
            if (permissionLocation == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED && permissionPhone == PackageManager.PERMISSION_GRANTED && permissionContact == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.GET_ACCOUNTS
                }, REQUEST_CODE_ASK_PERMISSIONS);
            }
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // init runs for this request code whatever grantResults contain.
                init();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Swallows the back press while the splash decides where to go, that is while the ripple runs;
     * once a failed reload has stopped it, back leaves the splash.
     */
    @Override
    public void onBackPressed() {
        if (!rippleBackground.isRippleAnimationRunning()) super.onBackPressed();
    }
}
