/*
 * Sets BaseActivity's toolbar field on bind and clears it on unbind.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.view.View;

import butterknife.ButterKnife;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup, so a layout without a toolbar leaves the field null rather than failing.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
