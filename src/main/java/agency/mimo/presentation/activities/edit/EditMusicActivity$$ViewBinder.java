/*
 * Connects EditMusicActivity to its layout. It assigns each annotated view field by id, attaches
 * click listeners that forward to the activity's handler methods, and fills the two string fields
 * from resources. unbind clears the view fields again. Both methods call the parent binder first,
 * so the base activity's bindings are done before these.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public class EditMusicActivity$$ViewBinder<T extends EditMusicActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view1;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, and castView casts the view to the field's type.
        view1 = (View) finder.findRequiredView(source, R.id.singer, "field 'singer'");
        target.singer = finder.castView(view1, R.id.singer, "field 'singer'");
        view1 = (View) finder.findRequiredView(source, R.id.band, "field 'band'");
        target.band = finder.castView(view1, R.id.band, "field 'band'");
        view1 = (View) finder.findRequiredView(source, R.id.dj, "field 'dj'");
        target.dj = finder.castView(view1, R.id.dj, "field 'dj'");
        view1 = (View) finder.findRequiredView(source, R.id.percussion, "field 'percussion'");
        target.percussion = finder.castView(view1, R.id.percussion, "field 'percussion'");
        view1 = (View) finder.findRequiredView(source, R.id.composer, "field 'composer'");
        target.composer = finder.castView(view1, R.id.composer, "field 'composer'");
        view1 = (View) finder.findRequiredView(source, R.id.producer, "field 'producer'");
        target.producer = finder.castView(view1, R.id.producer, "field 'producer'");
        view1 = (View) finder.findRequiredView(source, R.id.arranger, "field 'arranger'");
        target.arranger = finder.castView(view1, R.id.arranger, "field 'arranger'");
        view1 = (View) finder.findRequiredView(source, R.id.sessionmusician, "field 'sessionmusician'");
        target.sessionmusician = finder.castView(view1, R.id.sessionmusician, "field 'sessionmusician'");
        view1 = (View) finder.findRequiredView(source, R.id.soundman, "field 'soundman'");
        target.soundman = finder.castView(view1, R.id.soundman, "field 'soundman'");

        view1 = (View) finder.findRequiredView(source, R.id.styles, "field 'stylesButton' and method 'onClickStyles'");
        target.stylesButton = finder.castView(view1, R.id.styles, "field 'stylesButton'");
        // The debouncing listener ignores rapid repeat clicks. castParam casts the clicked View to
        // the Button parameter that onClickStyles expects.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStyles(finder.castParam(p0, "doClick", 0, "onClickStyles", 0));
            }
        });

        view1 = (View) finder.findRequiredView(source, R.id.instruments, "field 'instrumentsButton' and method 'onClickIns'");
        target.instrumentsButton = finder.castView(view1, R.id.instruments, "field 'instrumentsButton'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIns(finder.castParam(p0, "doClick", 0, "onClickIns", 0));
            }
        });

        view1 = (View) finder.findRequiredView(source, R.id.danceButton, "field 'danceButton' and method 'onClickDance'");
        target.danceButton = finder.castView(view1, R.id.danceButton, "field 'danceButton'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDance(finder.castParam(p0, "doClick", 0, "onClickDance", 0));
            }
        });

        // The check and save views are only given listeners, not stored in fields; both end in
        // onClickSave.
        view1 = (View) finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheck();
            }
        });

        view1 = (View) finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });

        // Resolved once, at bind time, from the context of the bound source.
        Resources res = finder.getContext(source).getResources();
        target.titleToolbar = res.getString(R.string.title_music_ask);
        target.select = res.getString(R.string.title_select);
    }

    /**
     * Only the view fields are nulled; the two string fields and the listeners set in bind are
     * left as they are.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.singer = null;
        target.band = null;
        target.dj = null;
        target.percussion = null;
        target.composer = null;
        target.producer = null;
        target.arranger = null;
        target.sessionmusician = null;
        target.soundman = null;
        target.stylesButton = null;
        target.instrumentsButton = null;
        target.danceButton = null;
    }
}
