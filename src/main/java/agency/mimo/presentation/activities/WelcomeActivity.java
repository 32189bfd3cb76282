/*
 * Welcome screen that plays a bundled video in a loop behind sign-in and skip buttons. On API 19
 * and above the video is loaded from raw resources and started; below that, the video and its
 * overlay are hidden. A user who already has a session is forwarded to MainActivity at once.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.view.FitVideoView;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;

import butterknife.Bind;
import butterknife.OnClick;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getView() {

        return R.layout.activity_welcome;
    }

    @Bind(R.id.videoView)
    protected FitVideoView videoView;

    @Bind(R.id.trans)
    protected View trans;

    @Override
    protected void onCreate() {
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);

                // The android.resource URI names the packaged raw video by package name and
                // resource id.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);

                videoView.setMediaController(mediaController);
                videoView.setVideoURI(uri);
                videoView.requestFocus();

                videoView.setMediaController(null);

                // Loop the intro video
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Restarting the player on completion makes playback repeat without end.
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();

                    }
                });
                videoView.start();
            } else {
                trans.setVisibility(View.INVISIBLE);
                videoView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any failure while setting up playback is only logged, so the screen still opens.
            Log.e("VIDEO", e.toString());
        }
        // This check runs after the video setup, so a signed-in user is sent straight past the
        // welcome screen.
        if (BasePreference.isSession()) {
            onClickSkip();
        }
    }

    @OnClick(R.id.skip)
    protected void onClickSkip() {

        startActivity(new Intent(this, MainActivity.class));

        // Finishing removes the welcome screen, while sign-in leaves it in the back stack.
        finish();
    }

    @OnClick(R.id.signin)
    protected void onClickSignIn() {

        startActivity(new Intent(this, SignInActivity.class));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback restarts whenever the screen comes back to the foreground.
        videoView.start();
    }
}
