/*
 * Binds a SearchAdvancedActivity to its layout. The toolbar and header views are stored on the
 * target, and a click on the subcategory view calls selectSubcategory. unbind clears the two view
 * fields but leaves the click listener attached to the view.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchAdvancedActivity$$ViewBinder<T extends SearchAdvancedActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    // The subcategory view is looked up only so a listener can be attached; no field keeps it.
    view = finder.findRequiredView(source, R.id.subcategory, "method 'selectSubcategory'");
    // The debouncing listener absorbs a burst of rapid taps, so the subcategory dialog opens once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.selectSubcategory();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.header = null;
  }
}
