/*
 * Wires AccountActivity's views, its edit-button click and its color and string resources, then
 * releases the views again. bind lets the parent binder fill inherited fields first, finds each
 * view in source by id and casts it to the field's type, hooks the edit view to onClickEdit, and
 * reads resources through the context of source. unbind calls the parent and then nulls the view
 * fields set here.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountActivity$$ViewBinder<T extends AccountActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup carries a description of the field or method it serves, which ButterKnife puts in
   * its error when a required id is absent from the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.followers, "field 'followers'");
    target.followers = finder.castView(view, R.id.followers, "field 'followers'");
    view = finder.findRequiredView(source, R.id.follows, "field 'follows'");
    target.follows = finder.castView(view, R.id.follows, "field 'follows'");
    view = finder.findRequiredView(source, R.id.twitterConnect, "field 'twitterConnect'");
    target.twitterConnect = finder.castView(view, R.id.twitterConnect, "field 'twitterConnect'");
    view = finder.findRequiredView(source, R.id.twitterLayout, "field 'twitterLayout'");
    target.twitterLayout = finder.castView(view, R.id.twitterLayout, "field 'twitterLayout'");
    view = finder.findRequiredView(source, R.id.imageProfile, "field 'imageProfile'");
    target.imageProfile = finder.castView(view, R.id.imageProfile, "field 'imageProfile'");
    view = finder.findRequiredView(source, R.id.imageEdit, "field 'imageEdit'");
    target.imageEdit = finder.castView(view, R.id.imageEdit, "field 'imageEdit'");
    // helpEdit is declared as a plain View, so the found view is assigned without a cast.
    target.helpEdit = finder.findRequiredView(source, R.id.helpEdit, "field 'helpEdit'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.take, "field 'take'");
    target.take = finder.castView(view, R.id.take, "field 'take'");
    // The edit view is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.edit, "method 'onClickEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops taps that come too soon after one another, so a quick
      // double tap calls onClickEdit once.
      @Override public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // Resources are resolved once per bind, after all views are in place.
    Resources res = finder.getContext(source).getResources();
    target.colorWhite = res.getColor(R.color.white);
    target.titleProfile = res.getString(R.string.title_profile);
    target.tabPhotos = res.getString(R.string.tab_photos);
    target.tabProfile = res.getString(R.string.tab_info);
  }

  /**
   * Only view references are cleared; colorWhite and the three strings are plain values and keep
   * their contents.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.followers = null;
    target.follows = null;
    target.twitterConnect = null;
    target.twitterLayout = null;
    target.imageProfile = null;
    target.imageEdit = null;
    target.helpEdit = null;
    target.viewPager = null;
    target.username = null;
    target.email = null;
    target.description = null;
    target.tabLayout = null;
    target.take = null;
  }
}
