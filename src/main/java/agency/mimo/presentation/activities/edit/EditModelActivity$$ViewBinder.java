/*
 * Binds an edit screen's views, click handlers and two strings from a layout source onto an
 * activity, and later clears the view references. bind lets the parent binder run first. It then
 * looks up each required view by id and casts it into the matching field. Four of those views also
 * get a click listener that passes the clicked view to the activity's handler. Three more ids get
 * a listener only, and two strings are read from the source's resources. unbind drops only the
 * view fields, so it is meant to follow a bind on the same target.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

/**
 * The bound on T lets this binder set the activity's fields and call its handlers directly,
 * without reflection.
 */
public class EditModelActivity$$ViewBinder<T extends agency.mimo.presentation.activities.edit.EditModelActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so inherited fields are filled before this class fills its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the source, using the quoted description
    // in its message. The one view variable is reused for every lookup below.
    view = finder.findRequiredView(source, R.id.professional, "field 'professional'");
    // castView converts the found view to the field's declared type and reports the same
    // description if it does not fit.
    target.professional = finder.castView(view, R.id.professional, "field 'professional'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.hostess, "field 'hostess'");
    target.hostess = finder.castView(view, R.id.hostess, "field 'hostess'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.chest, "field 'chest'");
    target.chest = finder.castView(view, R.id.chest, "field 'chest'");
    view = finder.findRequiredView(source, R.id.waist, "field 'waist'");
    target.waist = finder.castView(view, R.id.waist, "field 'waist'");
    view = finder.findRequiredView(source, R.id.hips, "field 'hips'");
    target.hips = finder.castView(view, R.id.hips, "field 'hips'");
    view = finder.findRequiredView(source, R.id.dresssize, "field 'dresssize'");
    target.dresssize = finder.castView(view, R.id.dresssize, "field 'dresssize'");
    view = finder.findRequiredView(source, R.id.sizejacket, "field 'sizejacket'");
    target.sizejacket = finder.castView(view, R.id.sizejacket, "field 'sizejacket'");
    view = finder.findRequiredView(source, R.id.sizeneck, "field 'sizeneck'");
    target.sizeneck = finder.castView(view, R.id.sizeneck, "field 'sizeneck'");
    view = finder.findRequiredView(source, R.id.sizeshoes, "field 'sizeshoes'");
    target.sizeshoes = finder.castView(view, R.id.sizeshoes, "field 'sizeshoes'");
    view = finder.findRequiredView(source, R.id.sizetrousers, "field 'sizetrousers'");
    target.sizetrousers = finder.castView(view, R.id.sizetrousers, "field 'sizetrousers'");
    // The description names both the field and the method, because this one view fills the field
    // and also triggers the handler.
    view = finder.findRequiredView(source, R.id.type, "field 'typeButton' and method 'onClickType'");
    target.typeButton = finder.castView(view, R.id.type, "field 'typeButton'");
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap calls onClickType once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // castParam casts the clicked view to the type of onClickType's first parameter. The
          // name and index arguments only feed the error message if the cast fails.
          target.onClickType(
            finder.castParam(p0, "doClick", 0, "onClickType", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ethnicity, "field 'ethnicityButton' and method 'onClickEthnicity'");
    target.ethnicityButton = finder.castView(view, R.id.ethnicity, "field 'ethnicityButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickEthnicity(
            finder.castParam(p0, "doClick", 0, "onClickEthnicity", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.hair, "field 'hairButton' and method 'onClickHair'");
    target.hairButton = finder.castView(view, R.id.hair, "field 'hairButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickHair(
            finder.castParam(p0, "doClick", 0, "onClickHair", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.eye, "field 'eyeButton' and method 'onClickEye'");
    target.eyeButton = finder.castView(view, R.id.eye, "field 'eyeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickEye(
            finder.castParam(p0, "doClick", 0, "onClickEye", 0)
          );
        }
      });
    // Check, save and cancel are bound only as listeners, with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // onClickCheck takes no arguments, so the clicked view is not passed through.
          target.onClickCheck(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSave(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickCancel(
          );
        }
      });
    // Resources come from the context of the same source the views were found in.
    Resources res = finder.getContext(source).getResources();
    // Both strings are read once at bind time and are not reset by unbind.
    target.titleToolbar = res.getString(R.string.title_model_ask);
    target.select = res.getString(R.string.title_select);
  }

  @Override
  public void unbind(T target) {
    // The parent's unbind runs first, mirroring the order in bind.
    super.unbind(target);

    // Each view field set in bind is nulled here, so the activity stops holding its views after
    // unbind.
    target.professional = null;
    target.news = null;
    target.hostess = null;
    target.height = null;
    target.chest = null;
    target.waist = null;
    target.hips = null;
    target.dresssize = null;
    target.sizejacket = null;
    target.sizeneck = null;
    target.sizeshoes = null;
    target.sizetrousers = null;
    target.typeButton = null;
    target.ethnicityButton = null;
    target.hairButton = null;
    target.eyeButton = null;
  }
}
