/*
 * Wires SignUpModelActivity to its layout. bind looks up each required view by id and stores the
 * twelve checkbox and text-field references in the activity's fields. It then attaches debounced
 * click listeners that forward the eye, hair, ethnicity, type, check, save and cancel buttons to
 * the matching onClick methods, and loads two strings from resources. Base-class bindings are done
 * first. unbind later reverses only the field assignments, so the two calls pair up around the
 * activity's lifetime.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpModelActivity$$ViewBinder<T extends SignUpModelActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description when the layout lacks that id, so a
   * renamed or removed view breaks binding at startup rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Bindings declared by the base class are completed before this class's own fields are
    // touched.
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.professional, "field 'professional'");
    // castView converts the found view to the field's declared type (CheckBox or
    // MaterialEditText), so a layout element of another type fails here instead of later in the
    // activity.
    target.professional = finder.castView(view, R.id.professional, "field 'professional'");
    view = (View) finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = (View) finder.findRequiredView(source, R.id.hostess, "field 'hostess'");
    target.hostess = finder.castView(view, R.id.hostess, "field 'hostess'");
    view = (View) finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = (View) finder.findRequiredView(source, R.id.chest, "field 'chest'");
    target.chest = finder.castView(view, R.id.chest, "field 'chest'");
    view = (View) finder.findRequiredView(source, R.id.waist, "field 'waist'");
    target.waist = finder.castView(view, R.id.waist, "field 'waist'");
    view = (View) finder.findRequiredView(source, R.id.hips, "field 'hips'");
    target.hips = finder.castView(view, R.id.hips, "field 'hips'");
    view = (View) finder.findRequiredView(source, R.id.dresssize, "field 'dresssize'");
    target.dresssize = finder.castView(view, R.id.dresssize, "field 'dresssize'");
    view = (View) finder.findRequiredView(source, R.id.sizejacket, "field 'sizejacket'");
    target.sizejacket = finder.castView(view, R.id.sizejacket, "field 'sizejacket'");
    view = (View) finder.findRequiredView(source, R.id.sizeneck, "field 'sizeneck'");
    target.sizeneck = finder.castView(view, R.id.sizeneck, "field 'sizeneck'");
    view = (View) finder.findRequiredView(source, R.id.sizeshoes, "field 'sizeshoes'");
    target.sizeshoes = finder.castView(view, R.id.sizeshoes, "field 'sizeshoes'");
    view = (View) finder.findRequiredView(source, R.id.sizetrousers, "field 'sizetrousers'");
    target.sizetrousers = finder.castView(view, R.id.sizetrousers, "field 'sizetrousers'");
    view = (View) finder.findRequiredView(source, R.id.eye, "method 'onClickEye'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, which keeps a double tap from opening two choice dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam hands the clicked view on as the rey Button the handler takes, so the handler
        // can rewrite that same button's label after a choice.
        target.onClickEye((com.rey.material.widget.Button) finder.castParam(p0, "doClick", 0, "onClickEye", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hair, "method 'onClickHair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHair((com.rey.material.widget.Button) finder.castParam(p0, "doClick", 0, "onClickHair", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ethnicity, "method 'onClickEthnicity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEthnicity((com.rey.material.widget.Button) finder.castParam(p0, "doClick", 0, "onClickEthnicity", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.type, "method 'onClickType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickType((com.rey.material.widget.Button) finder.castParam(p0, "doClick", 0, "onClickType", 0));
      }
    });
    // The check and save handlers take no arguments, so the clicked view is not passed on; both
    // end up in onClickSave.
    view = (View) finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheck();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.save, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // Both strings are read through the source's Context resources and feed the toolbar title and
    // the placeholder label shown on the choice buttons.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.titleToolbar = res.getString(R.string.title_model_ask);
    target.select = res.getString(R.string.title_select);
  }

  /**
   * Clears only the twelve view fields; the two strings and the click listeners already set on the
   * views are left as they are.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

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
  }
}
