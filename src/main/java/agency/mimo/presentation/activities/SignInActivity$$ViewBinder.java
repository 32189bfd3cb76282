/*
 * Binds the sign-in layout's two text fields and two buttons to a SignInActivity after the base
 * binder has bound its own views, and clears the two field references on unbind. Both buttons get
 * debouncing listeners that call the activity's sign-in and sign-up handlers.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignInActivity$$ViewBinder<T extends agency.mimo.presentation.activities.SignInActivity> extends agency.mimo.presentation.activities.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the member in that error.
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
    view = finder.findRequiredView(source, R.id.signin, "method 'onClickSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSignIn();
      }
    });
    view = finder.findRequiredView(source, R.id.signup, "method 'onClickSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickSignUp();
      }
    });
  }

  /**
   * Only the two fields are nulled here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.user = null;
    target.pass = null;
  }
}
