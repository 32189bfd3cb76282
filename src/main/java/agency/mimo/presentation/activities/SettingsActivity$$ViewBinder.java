/*
 * Extends the base activity binder. super.bind runs first so that the base class's fields are
 * bound. Then click handlers are attached to the close, policy and password views, each wrapped in
 * a debouncing listener, and the settings title string is loaded into titleToolbar. unbind only
 * delegates, because this binder stores no view fields of its own.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each of the three views is looked up only to attach a listener, and the shared local is
    // reused for each one.
    view = finder.findRequiredView(source, R.id.close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.policy, "method 'onClickPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "method 'onClickPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickPassword();
      }
    });
    // titleToolbar comes from resources rather than from a view. SettingsActivity uses it as the
    // action bar title.
    Resources res = finder.getContext(source).getResources();
    target.titleToolbar = res.getString(R.string.title_settings);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
