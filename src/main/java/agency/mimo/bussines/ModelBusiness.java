/*
 * Saves a person's modeling details through PersonBusiness, choosing create or update by whether
 * the person already has a modeling record. Both paths hand the caller's callback's done method
 * through as the success handler, and both share the same error handler.
 */
package agency.mimo.bussines;

import agency.mimo.R;
import agency.mimo.model.entities.ModelingEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import horses.retrofit2.SuccessCallback;

public class ModelBusiness {

    public static void update(final PersonEntity person, final ModelingEntity model, final Activity activity,
                              final MaterialDialog dialog, final SuccessCallback<UserEntity> callback) {
        // A null modeling value means no record exists yet, so one is created; otherwise the
        // existing one is updated.
        if (person.getModeling() == null) {
            PersonBusiness.createPersonModeling(person, model, callback::done, () -> {
                // The passed dialog is closed first so it does not stay open behind the error
                // dialog.
                dialog.dismiss();
                new MaterialDialog.Builder(activity)
                        .title(R.string.dialog_ups)
                        .content(R.string.dialog_ups_error)
                        .positiveText(R.string.dialog_ok)
                        .show();
            });
        }else{
            PersonBusiness.updatePersonModeling(person, model, callback::done, () -> {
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
