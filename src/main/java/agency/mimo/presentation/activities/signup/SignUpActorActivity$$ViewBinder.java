/*
 * Connects SignUpActorActivity to its inflated layout. bind looks up each required view by id and
 * casts it into the matching activity field. It also wires the check, save, ethnicity and cancel
 * views to the activity's handlers and loads two string resources. unbind clears the view fields
 * again. In both directions the base binder runs first, so inherited fields are handled before
 * these ones, and bind needs the layout already in place because every lookup is required.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpActorActivity$$ViewBinder<T extends SignUpActorActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is absent from the
   * layout, and castView fails if the view is not of the field's type, so the layout must hold
   * every id listed here with matching widget classes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.theatre, "field 'theatre'");
    target.theatre = finder.castView(view, R.id.theatre, "field 'theatre'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.double1, "field 'double1'");
    target.double1 = finder.castView(view, R.id.double1, "field 'double1'");
    view = finder.findRequiredView(source, R.id.extras, "field 'extras'");
    target.extras = finder.castView(view, R.id.extras, "field 'extras'");
    view = finder.findRequiredView(source, R.id.cinema, "field 'cinema'");
    target.cinema = finder.castView(view, R.id.cinema, "field 'cinema'");
    view = finder.findRequiredView(source, R.id.imitation, "field 'imitation'");
    target.imitation = finder.castView(view, R.id.imitation, "field 'imitation'");
    view = finder.findRequiredView(source, R.id.comedy, "field 'comedy'");
    target.comedy = finder.castView(view, R.id.comedy, "field 'comedy'");
    view = finder.findRequiredView(source, R.id.thriller, "field 'thriller'");
    target.thriller = finder.castView(view, R.id.thriller, "field 'thriller'");
    view = finder.findRequiredView(source, R.id.drama, "field 'drama'");
    target.drama = finder.castView(view, R.id.drama, "field 'drama'");
    view = finder.findRequiredView(source, R.id.dance, "field 'dance'");
    target.dance = finder.castView(view, R.id.dance, "field 'dance'");
    view = finder.findRequiredView(source, R.id.clown, "field 'clown'");
    target.clown = finder.castView(view, R.id.clown, "field 'clown'");
    view = finder.findRequiredView(source, R.id.juggler, "field 'juggler'");
    target.juggler = finder.castView(view, R.id.juggler, "field 'juggler'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
    // Clicks go through a debouncing listener, which drops a click that arrives right after
    // another, so a quick double tap runs the handler once.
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
    view = finder.findRequiredView(source, R.id.ethnicity, "method 'onClickEthnicity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Only this handler takes an argument: the clicked view is cast to the material Button so
        // onClickEthnicity can put the chosen item's text on it.
        target.onClickEthnicity(finder.<com.rey.material.widget.Button>castParam(p0, "doClick", 0, "onClickEthnicity", 0));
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

    // The strings come from the resources of the context behind source, so they follow that
    // context's current configuration, such as its locale.
    Resources res = finder.getContext(source).getResources();
    target.titleToolbar = res.getString(R.string.title_performance_ask);
    target.select = res.getString(R.string.title_select);
  }

  /**
   * Clears the thirteen view fields (twelve checkboxes plus height) so the activity no longer
   * holds them; the two strings set in bind are left as they are.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.theatre = null;
    target.tv = null;
    target.double1 = null;
    target.extras = null;
    target.cinema = null;
    target.imitation = null;
    target.comedy = null;
    target.thriller = null;
    target.drama = null;
    target.dance = null;
    target.clown = null;
    target.juggler = null;
    target.height = null;
  }
}
