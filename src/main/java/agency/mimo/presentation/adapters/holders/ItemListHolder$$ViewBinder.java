/*
 * Looks up the profile ImageView and name TextView by id in the row view and stores them in the
 * holder, failing with the field's name if either is missing or of another type; unbind sets both
 * back to null.
 */
package agency.mimo.presentation.adapters.holders;

import agency.mimo.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ItemListHolder$$ViewBinder<T extends agency.mimo.presentation.adapters.holders.ItemListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.<ImageView>castView(view, R.id.profile, "field 'profile'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.profile = null;
    target.name = null;
  }
}
