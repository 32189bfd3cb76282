/*
 * Saves a person's streaming channels by choosing between the create and update youtuber calls of
 * PersonBusiness. It reports success straight to the caller. On failure it closes the caller's
 * dialog and shows an error dialog.
 */
package agency.mimo.bussines;

import agency.mimo.R;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.entities.YoutuberEntity;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import horses.retrofit2.SuccessCallback;

public class YoutuberBusiness {

    public static void update(final PersonEntity person, final YoutuberEntity youtuber,
                              final String url_youtube, final String url_twitch, final String url_vine,
                              final Activity activity, final MaterialDialog dialog, final SuccessCallback<UserEntity> success) {

        // A person with no youtuber record gets one created; otherwise the existing one is
        // updated. Both calls send an empty string for azubu, hitbox and veetle.
        if (person.getYoutuber() == null) {
            PersonBusiness.createPersonYoutube(person, youtuber, url_youtube, url_twitch, "", "", "", url_vine,
                    success::done, () -> {

                        // The caller's dialog is dismissed first, so only the error dialog stays
                        // on screen. On success this method leaves the dialog open, so
                        // success.done must close it.
                        dialog.dismiss();
                        new MaterialDialog.Builder(activity)
                                .title(R.string.dialog_ups)
                                .content(R.string.dialog_ups_error)
                                .positiveText(R.string.dialog_ok)
                                .show();
                    });
        } else {
            PersonBusiness.updatePersonYoutube(person, youtuber, url_youtube, url_twitch, "", "", "", url_vine,
                    success::done, () -> {

                        dialog.dismiss();
                        new MaterialDialog.Builder(activity)
                                .title(R.string.dialog_ups)
                                .content(R.string.dialog_ups_error)
                                .positiveText(R.string.dialog_ok)
                                .show();
                    });
        }
    }
}
