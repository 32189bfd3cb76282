/*
 * Wires SignUpMusicActivity to its layout. bind looks up each required view by id, stores the nine
 * check boxes in the activity's fields, attaches click handlers that forward to the activity's
 * methods, and fills two string fields from resources. The superclass bind and unbind run first,
 * so the base activity's own bindings are handled before these. unbind clears the check box fields
 * set here.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;

public class SignUpMusicActivity$$ViewBinder<T extends SignUpMusicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // used here must exist in the bound layout. castView then converts the view to the field's
    // declared type, which is CheckBox for these nine.
    view = finder.findRequiredView(source, R.id.singer, "field 'singer'");
    target.singer = finder.castView(view, R.id.singer, "field 'singer'");
    view = finder.findRequiredView(source, R.id.band, "field 'band'");
    target.band = finder.castView(view, R.id.band, "field 'band'");
    view = finder.findRequiredView(source, R.id.dj, "field 'dj'");
    target.dj = finder.castView(view, R.id.dj, "field 'dj'");
    view = finder.findRequiredView(source, R.id.percussion, "field 'percussion'");
    target.percussion = finder.castView(view, R.id.percussion, "field 'percussion'");
    view = finder.findRequiredView(source, R.id.composer, "field 'composer'");
    target.composer = finder.castView(view, R.id.composer, "field 'composer'");
    view = finder.findRequiredView(source, R.id.producer, "field 'producer'");
    target.producer = finder.castView(view, R.id.producer, "field 'producer'");
    view = finder.findRequiredView(source, R.id.arranger, "field 'arranger'");
    target.arranger = finder.castView(view, R.id.arranger, "field 'arranger'");
    view = finder.findRequiredView(source, R.id.sessionmusician, "field 'sessionmusician'");
    target.sessionmusician = finder.castView(view, R.id.sessionmusician, "field 'sessionmusician'");
    view = finder.findRequiredView(source, R.id.soundman, "field 'soundman'");
    target.soundman = finder.castView(view, R.id.soundman, "field 'soundman'");
    view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.styles, "method 'onClickStyles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked view to the Button that the handler expects. The method
        // names and indexes only label the error if the cast fails.
        target.onClickStyles(
          finder.<Button>castParam(p0, "doClick", 0, "onClickStyles", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.instruments, "method 'onClickIns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickIns(
          finder.<Button>castParam(p0, "doClick", 0, "onClickIns", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.danceButton, "method 'onClickDance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDance(
          finder.<Button>castParam(p0, "doClick", 0, "onClickDance", 0)
        );
      }
    });
    // Both strings are read from the source's resources rather than from views, and unbind leaves
    // them set.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.titleToolbar = res.getString(R.string.title_music_ask);
    target.select = res.getString(R.string.title_select);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are nulled here. The click listeners set in bind stay attached to their
    // views.
    target.singer = null;
    target.band = null;
    target.dj = null;
    target.percussion = null;
    target.composer = null;
    target.producer = null;
    target.arranger = null;
    target.sessionmusician = null;
    target.soundman = null;
  }
}
