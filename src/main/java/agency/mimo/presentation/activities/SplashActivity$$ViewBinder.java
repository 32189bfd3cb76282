/*
 * Connects SplashActivity's ripple field to its layout view: bind looks up the required view and
 * casts it, and unbind clears the field so the view is no longer held.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.view.View;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground'");
        target.rippleBackground = finder.castView(view, R.id.rippleBackground, "field 'rippleBackground'");
    }

    @Override public void unbind(T target) {
        target.rippleBackground = null;
    }
}
