/*
 * Connects EditArtistActivity's annotated members to the inflated layout. bind first lets
 * BaseActivity's binder attach its own members. It then looks up and casts each checkbox by id,
 * attaches click handlers for the check and save buttons, and fills the two string fields from
 * resources. unbind clears only the checkbox references and leaves the strings and listeners in
 * place.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EditArtistActivity$$ViewBinder<T extends EditArtistActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails, naming the field in its message, when the id is absent, so every
        // id here must exist in the layout returned by getView. castView then casts the view to
        // the field's CheckBox type.
        view = finder.findRequiredView(source, R.id.sculpture, "field 'sculpture'");
        target.sculpture = finder.castView(view, R.id.sculpture, "field 'sculpture'");
        view = finder.findRequiredView(source, R.id.graffiti, "field 'graffiti'");
        target.graffiti = finder.castView(view, R.id.graffiti, "field 'graffiti'");
        view = finder.findRequiredView(source, R.id.painting, "field 'painting'");
        target.painting = finder.castView(view, R.id.painting, "field 'painting'");
        view = finder.findRequiredView(source, R.id.mural, "field 'mural'");
        target.mural = finder.castView(view, R.id.mural, "field 'mural'");
        view = finder.findRequiredView(source, R.id.drawing, "field 'drawing'");
        target.drawing = finder.castView(view, R.id.drawing, "field 'drawing'");
        view = finder.findRequiredView(source, R.id.ceramic, "field 'ceramic'");
        target.ceramic = finder.castView(view, R.id.ceramic, "field 'ceramic'");
        view = finder.findRequiredView(source, R.id.others, "field 'others'");
        target.others = finder.castView(view, R.id.others, "field 'others'");
        view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
        // Both buttons use ButterKnife's DebouncingOnClickListener. The check button reaches
        // onClickSave through onClickCheck, so both run the same save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheck();
            }
        });
        view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });

        // The strings are read through the source's context resources, so they follow the current
        // configuration. titleToolbar becomes the action bar title.
        Resources res = finder.getContext(source).getResources();
        target.titleToolbar = res.getString(R.string.title_artist_ask);
        target.select = res.getString(R.string.title_select);
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.sculpture = null;
        target.graffiti = null;
        target.painting = null;
        target.mural = null;
        target.drawing = null;
        target.ceramic = null;
        target.others = null;
    }
}
