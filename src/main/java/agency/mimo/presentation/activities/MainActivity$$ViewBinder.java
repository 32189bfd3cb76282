/*
 * Wires a MainActivity instance to its layout. bind looks up each required view by resource id,
 * casts it to the type of the matching field and stores it on the target. It then reads eight
 * strings from the resources of the context behind source into the target's string fields. unbind
 * clears only the view fields, so the strings stay set after unbinding. bind needs the layout to
 * be present in source already, because every lookup is a required one.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.github.ppamorim.cult.CultView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.cult, "field 'cultView'");
    // castView converts the found view to the field's declared type, CultView here. The id and the
    // field text are passed again so that a failed cast can report which binding went wrong.
    target.cultView = finder.castView(view, R.id.cult, "field 'cultView'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.nav, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.model, "field 'modelRipple'");
    target.modelRipple = finder.castView(view, R.id.model, "field 'modelRipple'");
    view = finder.findRequiredView(source, R.id.artist, "field 'artistRipple'");
    target.artistRipple = finder.castView(view, R.id.artist, "field 'artistRipple'");
    view = finder.findRequiredView(source, R.id.performance, "field 'performanceRipple'");
    target.performanceRipple = finder.castView(view, R.id.performance, "field 'performanceRipple'");
    view = finder.findRequiredView(source, R.id.music, "field 'musicRipple'");
    target.musicRipple = finder.castView(view, R.id.music, "field 'musicRipple'");
    view = finder.findRequiredView(source, R.id.youtubers, "field 'youtubersRipple'");
    target.youtubersRipple = finder.castView(view, R.id.youtubers, "field 'youtubersRipple'");
    // Resources are resolved once from the source's context. The string fields hold plain values
    // rather than views, which is why unbind leaves them untouched.
    Resources res = finder.getContext(source).getResources();
    target.title = res.getString(R.string.app_name);
    target.titleDialog = res.getString(R.string.dialog_search_advanced);
    target.yes = res.getString(R.string.dialog_yes);
    target.no = res.getString(R.string.dialog_no);
    target.titleExit = res.getString(R.string.title_exit);
    target.titleLogout = res.getString(R.string.title_logout);
    target.toSignIn = res.getString(R.string.title_tosignin);
    target.notYet = res.getString(R.string.title_notyetsignin);
  }

  /**
   * Only the eight view references are released here.
   */
  @Override public void unbind(T target) {
    target.cultView = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.modelRipple = null;
    target.artistRipple = null;
    target.performanceRipple = null;
    target.musicRipple = null;
    target.youtubersRipple = null;
  }
}
