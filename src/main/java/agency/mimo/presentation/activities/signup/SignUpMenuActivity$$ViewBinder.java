/*
 * Binds the sign-up menu screen's views, click handlers and title strings onto a
 * SignUpMenuActivity, on top of whatever the base binder sets up. bind looks up five required
 * views and stores them in the target's ripple fields. It then attaches debounced listeners to the
 * skip and finish views and loads five check titles from the context's resources. unbind clears
 * only the five view fields after the base unbind runs.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpMenuActivity$$ViewBinder<T extends SignUpMenuActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the inherited fields first, so they are ready before this screen's own
    // fields are filled.
    super.bind(finder, target, source);

    View view;
    // findRequiredView stops binding with an error naming the quoted member if the layout has no
    // view with this id.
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
    view = finder.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
    // The debouncing listener ignores a second click that arrives right after the first, so
    // onClickSkip is not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickFinish();
      }
    });

    // The strings are read through the source's context, the same values the @BindString
    // annotations on the target declare.
    Resources res = finder.getContext(source).getResources();
    target.modelCheck = res.getString(R.string.title_model_check);
    target.artistCheck = res.getString(R.string.title_artist_check);
    target.actorCheck = res.getString(R.string.title_performance_check);
    target.musicCheck = res.getString(R.string.title_music_check);
    target.youtuberCheck = res.getString(R.string.title_youtubers_check);
  }

  @Override public void unbind(T target) {
    // Only the view references are cleared, so the target stops holding views; the string fields
    // keep their values.
    super.unbind(target);

    target.modelRipple = null;
    target.artistRipple = null;
    target.performanceRipple = null;
    target.musicRipple = null;
    target.youtubersRipple = null;
  }
}
