package agency.mimo.presentation.activities.contact;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires ContactPersonActivity's three form fields, its send button and its toolbar title after the
 * base binder runs. Each view is required and cast to its field type. The send button gets a
 * debouncing listener that calls onClickCheck and ignores rapid repeat taps.
 */
public class ContactPersonActivity$$ViewBinder<T extends ContactPersonActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mail, "field 'mail'");
        target.mail = finder.castView(view, R.id.mail, "field 'mail'");
        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
        view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickCheck();
            }
        });
        // The title string is read from the source's context resources at bind time, not taken
        // from a view.
        Resources res = finder.getContext(source).getResources();
        target.titleToolbar = res.getString(R.string.title_contact);
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only view references are cleared; the title string stays on the target.
        target.name = null;
        target.mail = null;
        target.message = null;
    }
}
