/*
 * Connects an AccountPhotosFragment to its inflated layout: bind looks up each view by id, stores
 * it in the fragment's fields and wires the help view's click to onAddPhoto, and unbind clears
 * those same fields. bind must run before the fragment touches any view field, and the fields are
 * null again after unbind.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountPhotosFragment$$ViewBinder<T extends AccountPhotosFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted description
   * names the field in the error; castView then casts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.<GridLayout>castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onAddPhoto'");
    target.help = finder.<LinearLayout>castView(view, R.id.help, "field 'help'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onAddPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.helpImage, "field 'helpImage'");
    target.helpImage = finder.<ImageView>castView(view, R.id.helpImage, "field 'helpImage'");
    // List order follows image1 to image6, and relative1 to relative6 below, so index i in either
    // list is the same photo slot the fragment addresses by position.
    target.imageViews = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.image1, "field 'imageViews'"), finder.<ImageView>findRequiredView(source, R.id.image2, "field 'imageViews'"),
        finder.<ImageView>findRequiredView(source, R.id.image3, "field 'imageViews'"), finder.<ImageView>findRequiredView(source, R.id.image4, "field 'imageViews'"),
        finder.<ImageView>findRequiredView(source, R.id.image5, "field 'imageViews'"), finder.<ImageView>findRequiredView(source, R.id.image6, "field 'imageViews'"));
    target.relativeViews = ButterKnife.Finder.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.relative1, "field 'relativeViews'"), finder.<RelativeLayout>findRequiredView(source, R.id.relative2, "field 'relativeViews'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.relative3, "field 'relativeViews'"), finder.<RelativeLayout>findRequiredView(source, R.id.relative4, "field 'relativeViews'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.relative5, "field 'relativeViews'"), finder.<RelativeLayout>findRequiredView(source, R.id.relative6, "field 'relativeViews'"));
  }

  @Override public void unbind(T target) {
    target.grid = null;
    target.help = null;
    target.helpImage = null;
    target.imageViews = null;
    target.relativeViews = null;
  }
}
