/*
 * Shows five category rows; tapping a row opens that category's sign-up screen for the current
 * person under its own request code. A successful result marks the row as done. Skip, finish and
 * the back button all lead to one step: a blocking progress dialog while the user is fetched by
 * id. On success the session and user are stored, push subscription starts and MainActivity
 * replaces this screen; on failure an error dialog appears.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.presentation.activities.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

public class SignUpMenuActivity extends BaseActivity{

    @Bind(R.id.model)
    protected RippleView modelRipple;

    @Bind(R.id.artist)
    protected RippleView artistRipple;

    @Bind(R.id.performance)
    protected RippleView performanceRipple;

    @Bind(R.id.music)
    protected RippleView musicRipple;

    @Bind(R.id.youtubers)
    protected RippleView youtubersRipple;

    @BindString(R.string.title_model_check)
    protected String modelCheck;

    @BindString(R.string.title_artist_check)
    protected String artistCheck;

    @BindString(R.string.title_performance_check)
    protected String actorCheck;

    @BindString(R.string.title_music_check)
    protected String musicCheck;

    @BindString(R.string.title_youtubers_check)
    protected String youtuberCheck;

    private static final String ENTITY = "entity";

    /**
     * Static, so every instance shares it. It is set by init and again in onCreate, and used by
     * the row clicks and by onBackPressed.
     */
    private static PersonEntity personEntity;

    private MaterialDialog dialog;

    /**
     * Stores the entity statically and also puts it in the returned intent as a serializable extra
     * under ENTITY; the caller still has to start the intent.
     */
    public static Intent init(Context context, PersonEntity personEntity) {
        SignUpMenuActivity.personEntity = personEntity;
        return new Intent(context, SignUpMenuActivity.class).putExtra(ENTITY, personEntity);
    }

    @Override
    protected int getView() {
        return R.layout.activity_signup_menu;
    }

    /**
     * Request codes that tell onActivityResult which sub-screen returned, so each of the five must
     * differ.
     */
    private static final int MODEL = 501;
    private static final int ARTIST = 502;
    private static final int ACTOR = 503;
    private static final int MUSIC = 504;
    private static final int YOUTUBER = 505;

    @Override
    protected void onCreate() {
        // Replaces the static value with the copy read back from the extra; if the activity is
        // started without the extra, the field becomes null.
        personEntity = (PersonEntity) getIntent().getSerializableExtra(ENTITY);

        // The handler runs when the ripple animation completes, so the sub-screen opens only after
        // the effect finishes.
        modelRipple.setOnRippleCompleteListener(view -> onClickModel(view));
        artistRipple.setOnRippleCompleteListener(view -> onClickArtist(view));
        performanceRipple.setOnRippleCompleteListener(view -> onClickActor(view));
        musicRipple.setOnRippleCompleteListener(view -> onClickMusic(view));
        youtubersRipple.setOnRippleCompleteListener(view -> onClickYoutuber(view));
    }

    protected void onClickMusic(View view) {
        // Every row passes the same shared personEntity; only the request code differs.
        startActivityForResult(SignUpMusicActivity.init(this, personEntity), MUSIC);
    }

    protected void onClickModel(View view){
        startActivityForResult(SignUpModelActivity.init(this, personEntity), MODEL);
    }

    protected void onClickActor(View view){
        startActivityForResult(SignUpActorActivity.init(this, personEntity), ACTOR);
    }

    protected void onClickArtist(View view){
        startActivityForResult(SignUpArtistActivity.init(this, personEntity), ARTIST);
    }

    protected void onClickYoutuber(View view){
        startActivityForResult(SignUpYoutuberActivity.init(this, personEntity), YOUTUBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes a row. For example, ARTIST returning RESULT_OK disables
        // artistRipple and sets its title to artistCheck, while a cancelled result leaves the row
        // unchanged.
        if (requestCode == MODEL && resultCode == RESULT_OK){
            Log.d("MODEL", "RESULT_OK");
            changeChecked(modelRipple, modelCheck);
        }else if (requestCode == ARTIST && resultCode == RESULT_OK){
            Log.d("ARTIST", "RESULT_OK");
            changeChecked(artistRipple, artistCheck);
        }else if (requestCode == ACTOR && resultCode == RESULT_OK){
            Log.d("ACTOR", "RESULT_OK");
            changeChecked(performanceRipple, actorCheck);
        }else if (requestCode == MUSIC && resultCode == RESULT_OK){
            Log.d("MUSIC", "RESULT_OK");
            changeChecked(musicRipple, musicCheck);
        }else if (requestCode == YOUTUBER && resultCode == RESULT_OK){
            Log.d("YOUTUBER", "RESULT_OK");
            changeChecked(youtubersRipple, youtuberCheck);
        }
    }

    // Marks a row as done: disables it, swaps its title and shows its check icon.
    private void changeChecked(ViewGroup viewGroup, String text){
        // Depends on the layout: the ripple's first child must be a ViewGroup whose child 0 is the
        // check icon and child 1 the title TextView.
        viewGroup.setEnabled(false);
        ((TextView)(((ViewGroup)viewGroup.getChildAt(0)).getChildAt(1))).setText(text);
        ((ViewGroup)viewGroup.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.skip)
    protected void onClickSkip(){
       // Skip takes the same path as the back button, so leaving this screen always tries to fetch
       // the user and open the main screen.
       onBackPressed();
    }

    @OnClick(R.id.finish)
    protected void onClickFinish(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The non-cancelable, indeterminate dialog blocks input until one of the two callbacks
        // below dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The first lambda receives the fetched user on success and the second runs on failure;
        // both dismiss the dialog first.
        UserBusiness.findUser(personEntity.getId(), userEntity -> {
            dialog.dismiss();
            // The session flag and stored user are set before starting MainActivity, so they are
            // already saved when the main screen starts.
            BasePreference.setSession(true);
            PersonPreference.setUser(userEntity);
            // The subscription runs in the background and is not awaited, so navigation continues
            // whatever its outcome; on error the installation is not tagged.
            ParsePush.subscribeInBackground("Everyone", e -> {
                if (e != null) {
                    Log.e("com.parse.push", "failed to subscribe for push", e);
                    return;
                }
                ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                // Tags this device's installation with the user's id under "idMimo", then saves it
                // without waiting.
                installation.put("idMimo", userEntity.getId());
                installation.saveInBackground();
                Log.i("com.parse.push", "successfully subscribed to the Everyone channel.");
            });
            // finish removes this menu from the back stack, so back from the main screen does not
            // return here.
            startActivity(new Intent(this, MainActivity.class).putExtra("MAIN", true));
            finish();
        }, () -> {
            dialog.dismiss();
            // After a failure the user stays on this screen and can retry with skip, finish or
            // back.
            new MaterialDialog.Builder(SignUpMenuActivity.this)
                    .title(R.string.dialog_ups)
                    .content(R.string.dialog_ups_error)
                    .positiveText(R.string.dialog_ok)
                    .show();
        });
    }

}
