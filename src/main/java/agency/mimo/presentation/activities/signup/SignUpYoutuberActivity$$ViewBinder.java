/*
 * Wires SignUpYoutuberActivity to its layout. bind looks up each required view by id and stores
 * the six category checkboxes and three channel buttons in the activity's fields. It attaches
 * debounced click listeners that forward to the activity's handlers, and loads two string
 * resources. bind must run after the layout is set on the source, since every lookup is required.
 * unbind later clears the view fields so the activity no longer holds them.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpYoutuberActivity$$ViewBinder<T extends SignUpYoutuberActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the parent's bindings are in place before this subclass
        // adds its own.
        super.bind(finder, target, source);

        View view;
        // Each findRequiredView fails with the quoted description if the id is absent from the
        // source, so a layout missing any of these views stops binding here.
        view = (View) finder.findRequiredView(source, R.id.gamer, "field 'gamer'");
        target.gamer = finder.castView(view, R.id.gamer, "field 'gamer'");

        view = (View) finder.findRequiredView(source, R.id.comedy, "field 'comedy'");
        target.comedy = finder.castView(view, R.id.comedy, "field 'comedy'");

        view = (View) finder.findRequiredView(source, R.id.music, "field 'music'");
        target.music = finder.castView(view, R.id.music, "field 'music'");

        view = (View) finder.findRequiredView(source, R.id.vlogger, "field 'vlogger'");
        target.vlogger = finder.castView(view, R.id.vlogger, "field 'vlogger'");

        view = (View) finder.findRequiredView(source, R.id.educational, "field 'educational'");
        target.educational = finder.castView(view, R.id.educational, "field 'educational'");

        view = (View) finder.findRequiredView(source, R.id.informative, "field 'informative'");
        target.informative = finder.castView(view, R.id.informative, "field 'informative'");

        view = (View) finder.findRequiredView(source, R.id.youtube, "field 'youtubeButton' and method 'onClickYoutube'");
        target.youtubeButton = finder.castView(view, R.id.youtube, "field 'youtubeButton'");
        // DebouncingOnClickListener drops rapid repeat clicks; castParam casts the clicked view to
        // the handler's Button parameter, so the dialog edits the very button that was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickYoutube(finder.castParam(p0, "doClick", 0, "onClickYoutube", 0));
            }
        });

        view = (View) finder.findRequiredView(source, R.id.twitch, "field 'twitchButton' and method 'onClickTwitch'");
        target.twitchButton = finder.castView(view, R.id.twitch, "field 'twitchButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwitch(finder.castParam(p0, "doClick", 0, "onClickTwitch", 0));
            }
        });

        view = (View) finder.findRequiredView(source, R.id.vine, "field 'vineButton' and method 'onClickVine'");
        target.vineButton = finder.castView(view, R.id.vine, "field 'vineButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVine(finder.castParam(p0, "doClick", 0, "onClickVine", 0));
            }
        });

        // check and cancel only get listeners; the activity keeps no field for them, which is why
        // unbind has nothing to clear for these ids.
        view = (View) finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheck();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });

        // The strings come from the source's context resources rather than the layout, so they are
        // set once per bind and unbind leaves them in place.
        Resources res = finder.getContext(source).getResources();
        target.titleToolbar = res.getString(R.string.title_youtubers_ask);
        target.select = res.getString(R.string.title_add_channel);
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only view references are cleared; the click listeners stay attached to the views
        // themselves.
        target.gamer = null;
        target.comedy = null;
        target.music = null;
        target.vlogger = null;
        target.educational = null;
        target.informative = null;
        target.youtubeButton = null;
        target.twitchButton = null;
        target.vineButton = null;

    }
}
