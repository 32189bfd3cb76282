/*
 * Wires the activity's annotated fields and click handlers to its views and resources. Binding
 * starts with the base class's bindings and then looks up each required view by id. Each view is
 * cast to its field's type, or given a click listener that calls the matching handler. Unbinding
 * clears only the view fields this class set.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public class EditActorActivity$$ViewBinder<T extends EditActorActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base class bindings first, so inherited fields are filled before this activity's
    // own fields.
    super.bind(finder, target, source);

    View view;
    // The description string is what ButterKnife puts in its error when a required view is missing
    // from the layout.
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
    // The ethnicity view both fills ethnicityButton and receives a click listener.
    view = finder.findRequiredView(source, R.id.ethnicity, "field 'ethnicityButton' and method 'onClickEthnicity'");
    target.ethnicityButton = finder.castView(view, R.id.ethnicity, "field 'ethnicityButton'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Casts the clicked View to Button so it matches the onClickEthnicity parameter.
        target.onClickEthnicity(finder.<Button>castParam(p0, "doClick", 0, "onClickEthnicity", 0));
      }
    });
    // The check, save and cancel views only get listeners and are not stored in fields.
    view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // The two strings come from the resources of the source's context, matching the @BindString
    // fields.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.titleToolbar = res.getString(R.string.title_performance_ask);
    target.select = res.getString(R.string.title_select);
  }

  @Override public void unbind(T target) {
    // Only the view references are set to null. The resolved strings and the listeners already
    // attached stay in place.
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
    target.ethnicityButton = null;
  }
}
