/*
 * Binds the sign-up layout's toolbar, logo, check icon, top card and content frame to a
 * SignUpActivity after the base binder runs. It attaches a debouncing click listener on the logo
 * that calls onClickLogo, and reads the secondary text color from resources. Unbinding nulls the
 * five view fields.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpActivity$$ViewBinder<T extends agency.mimo.presentation.activities.SignUpActivity> extends agency.mimo.presentation.activities.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The logo is both a bound field and a click target, so one lookup serves both and the message
    // names both members.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClickLogo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLogo();
      }
    });
    view = finder.findRequiredView(source, R.id.checkButton, "field 'check'");
    target.check = finder.castView(view, R.id.checkButton, "field 'check'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The color comes from the source's resources, not from a view. As a primitive int it is not
    // reset in unbind.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorSecondary = res.getColor(R.color.secondary_text);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.logo = null;
    target.check = null;
    target.top = null;
    target.content = null;
  }
}
