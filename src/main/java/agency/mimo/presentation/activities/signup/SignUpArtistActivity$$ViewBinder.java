/*
 * Connects SignUpArtistActivity to its layout. bind runs the base binder, then fetches each of the
 * seven category checkboxes by id and casts it into the matching field. It also hooks the check,
 * save and cancel views to the activity's click handlers and loads the title and select strings.
 * unbind clears the seven checkbox fields after the base binder's own cleanup.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpArtistActivity$$ViewBinder<T extends SignUpArtistActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a widget of another type in the layout makes
   * binding fail with the description passed along.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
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
    // Debounced listeners drop a click that follows another too closely, so a quick double tap on
    // a button runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickCancel();
      }
    });

    // Strings are read from the resources of the source's context, so they follow its current
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.titleToolbar = res.getString(R.string.title_artist_ask);
    target.select = res.getString(R.string.title_select);
  }

  /**
   * Only the view fields are cleared; the two strings stay set.
   */
  @Override public void unbind(T target) {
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
