/*
 * Binds SignUpUserFragment's four text fields, name, lastName, mail and pass, to the views with
 * matching ids in the source, and clears all four on unbind.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.view.View;

import butterknife.ButterKnife;

public class SignUpUserFragment$$ViewBinder<T extends agency.mimo.presentation.fragments.SignUpUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field \'name\'");
    target.name = finder.castView(view, R.id.name, "field \'name\'");
    // The layout id is lastname, but the field is lastName, and the description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.lastname, "field \'lastName\'");
    target.lastName = finder.castView(view, R.id.lastname, "field \'lastName\'");
    view = finder.findRequiredView(source, R.id.mail, "field \'mail\'");
    target.mail = finder.castView(view, R.id.mail, "field \'mail\'");
    view = finder.findRequiredView(source, R.id.pass, "field \'pass\'");
    target.pass = finder.castView(view, R.id.pass, "field \'pass\'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // unbind nulls exactly the four fields that bind set.
    target.name = null;
    target.lastName = null;
    target.mail = null;
    target.pass = null;
  }
}
