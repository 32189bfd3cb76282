/*
 * Hub screen that lists five profile kinds (model, artist, performance, music, youtuber), each
 * opening its own edit activity. onCreate reads the UserEntity from "ENTITY" and marks every kind
 * the person already has. Each ripple starts its editor with startActivityForResult once its
 * ripple animation completes. When an editor returns RESULT_OK, onActivityResult replaces the
 * shared userEntity with the returned "USER" extra and marks that kind. Leaving, by the finish
 * button or by back, stores the session and the user in preferences and returns the user to the
 * caller.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.BaseActivity;

import android.app.Activity;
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

public class EditMenuActivity extends BaseActivity {

    /**
     * Distinct request codes let onActivityResult tell which editor replied; any other code, or a
     * result other than RESULT_OK, is ignored.
     */
    private static final int MODEL = 501;
    private static final int ARTIST = 502;
    private static final int ACTOR = 503;
    private static final int MUSIC = 504;
    private static final int YOUTUBER = 505;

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

    private static MaterialDialog dialog;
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
    /**
     * Static and replaced after each successful edit, so an editor opened later receives the user
     * as changed by the earlier ones.
     */
    private static UserEntity userEntity;

    @Override
    protected int getView() {
        return R.layout.activity_signup_menu;
    }

    @Override
    protected void onCreate() {
        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        if (userEntity.getPerson().getModeling() != null)
            changeChecked(modelRipple, modelCheck);
        if (userEntity.getPerson().getMusician() != null)
            changeChecked(musicRipple, musicCheck);
        if (userEntity.getPerson().getArtist() != null)
            changeChecked(artistRipple, artistCheck);
        if (userEntity.getPerson().getPerformance() != null)
            changeChecked(performanceRipple, actorCheck);
        if (userEntity.getPerson().getYoutuber() != null)
            changeChecked(youtubersRipple, youtuberCheck);

        // These handlers run only after the ripple animation completes, not on the first touch.
        modelRipple.setOnRippleCompleteListener(view -> onClickModel(view));
        artistRipple.setOnRippleCompleteListener(view -> onClickArtist(view));
        performanceRipple.setOnRippleCompleteListener(view -> onClickActor(view));
        musicRipple.setOnRippleCompleteListener(view -> onClickMusic(view));
        youtubersRipple.setOnRippleCompleteListener(view -> onClickYoutuber(view));
    }


    protected void onClickArtist(View view) {
        startActivityForResult(new Intent(this, EditArtistActivity.class).putExtra("ENTITY", userEntity), ARTIST);
    }

    protected void onClickMusic(View view) {
        startActivityForResult(new Intent(this, EditMusicActivity.class).putExtra("ENTITY", userEntity), MUSIC);
    }

    protected void onClickModel(View view) {
        startActivityForResult(new Intent(this, EditModelActivity.class).putExtra("ENTITY", userEntity), MODEL);
    }

    protected void onClickActor(View view) {
        startActivityForResult(new Intent(this, EditActorActivity.class).putExtra("ENTITY", userEntity), ACTOR);
    }

    protected void onClickYoutuber(View view) {
        startActivityForResult(new Intent(this, EditYoutuberActivity.class).putExtra("ENTITY", userEntity), YOUTUBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read only on RESULT_OK. EditArtistActivity cancels with an empty
        // intent, and that result never reaches getSerializableExtra here.
        if (requestCode == MODEL && resultCode == Activity.RESULT_OK) {
            Log.d("MODEL", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            changeChecked(modelRipple, modelCheck);
        } else if (requestCode == ARTIST && resultCode == Activity.RESULT_OK) {
            Log.d("ARTIST", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            changeChecked(artistRipple, artistCheck);
        } else if (requestCode == ACTOR && resultCode == Activity.RESULT_OK) {
            Log.d("ACTOR", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            changeChecked(performanceRipple, actorCheck);
        } else if (requestCode == MUSIC && resultCode == Activity.RESULT_OK) {
            Log.d("MUSIC", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            changeChecked(musicRipple, musicCheck);
        } else if (requestCode == YOUTUBER && resultCode == Activity.RESULT_OK) {
            Log.d("YOUTUBER", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            changeChecked(youtubersRipple, youtuberCheck);
        }
    }

    /**
     * Relies on the layout shape: the ripple's first child must be a ViewGroup whose child 1 is a
     * TextView, which gets the text, and whose child 0 is made visible. Changing that structure
     * breaks these casts. Marking only ever shows the indicator; nothing here hides it again.
     */
    private void changeChecked(ViewGroup viewGroup, String text) {
        ((TextView) ((ViewGroup) viewGroup.getChildAt(0)).getChildAt(1)).setText(text);
        ((ViewGroup) viewGroup.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.finish)
    protected void onClickFinish() {
        // The session flag and the user are stored before returning, so the result is kept even if
        // the caller ignores it.
        BasePreference.setSession(true);
        PersonPreference.setUser(userEntity);
        Intent intent = new Intent();
        intent.putExtra("USER", userEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Back goes through onClickFinish, so leaving this screen always returns RESULT_OK with the
     * user and never a cancel.
     */
    @Override
    public void onBackPressed() {
        onClickFinish();
    }
}
