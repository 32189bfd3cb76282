package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires WelcomeActivity's view fields and button handlers after the base binder has set up
 * inherited fields. Every lookup is required, so a missing id fails at bind time. The skip and
 * sign-in buttons get debouncing listeners that call the activity's handlers and ignore rapid
 * repeat taps. unbind clears only the two view fields.
 */
public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.trans, "field 'trans'");
        // trans is kept as a plain View, so no cast is needed.
        target.trans = view;
        view = finder.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSkip();
            }
        });
        view = finder.findRequiredView(source, R.id.signin, "method 'onClickSignIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSignIn();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.videoView = null;
        target.trans = null;
    }
}
