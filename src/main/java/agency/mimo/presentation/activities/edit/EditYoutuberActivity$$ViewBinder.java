/*
 * Connects EditYoutuberActivity to its inflated layout. bind looks up each view by id, stores the
 * checkboxes and channel buttons in the activity's fields, attaches click listeners that forward
 * to the activity's handlers, and reads the two string fields from resources. unbind clears the
 * view fields so the activity no longer holds its views. bind must run before the activity uses
 * any of these fields, since loadProfile and onClickSave read them directly.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.presentation.activities.BaseActivity$$ViewBinder;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public class EditYoutuberActivity$$ViewBinder<T extends EditYoutuberActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds whatever the base class declares first, before this class's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every view here must exist in the layout.
        view = finder.findRequiredView(source, R.id.gamer, "field 'gamer'");
        target.gamer = finder.castView(view, R.id.gamer, "field 'gamer'");

        view = finder.findRequiredView(source, R.id.comedy, "field 'comedy'");
        target.comedy = finder.castView(view, R.id.comedy, "field 'comedy'");

        view = finder.findRequiredView(source, R.id.music, "field 'music'");
        target.music = finder.castView(view, R.id.music, "field 'music'");

        view = finder.findRequiredView(source, R.id.vlogger, "field 'vlogger'");
        target.vlogger = finder.castView(view, R.id.vlogger, "field 'vlogger'");

        view = finder.findRequiredView(source, R.id.educational, "field 'educational'");
        target.educational = finder.castView(view, R.id.educational, "field 'educational'");

        view = finder.findRequiredView(source, R.id.informative, "field 'informative'");
        target.informative = finder.castView(view, R.id.informative, "field 'informative'");

        // The youtube view is stored in a field and also given a click listener.
        view = finder.findRequiredView(source, R.id.youtube, "field 'youtubeButton' and method 'onClickYoutube'");
        target.youtubeButton = finder.castView(view, R.id.youtube, "field 'youtubeButton'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so rapid taps do not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam turns the clicked view into the Button parameter, so the handler edits
                // the same button that was tapped.
                target.onClickYoutube(finder.castParam(view, "doClick", 0, "onClickYoutube", 0));
            }
        });

        view = finder.findRequiredView(source, R.id.twitch, "field 'twitchButton' and method 'onClickTwitch'");
        target.twitchButton = finder.castView(view, R.id.twitch, "field 'twitchButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTwitch(finder.castParam(view, "doClick", 0, "onClickTwitch", 0));
            }
        });

        view = finder.findRequiredView(source, R.id.vine, "field 'vineButton' and method 'onClickVine'");
        target.vineButton = finder.castView(view, R.id.vine, "field 'vineButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickVine(finder.castParam(view, "doClick", 0, "onClickVine", 0));
            }
        });

        // Check and cancel get only listeners; the activity keeps no field for them.
        view = finder.findRequiredView(source, R.id.check, "method 'onClickCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCheck();
            }
        });

        view = finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancel();
            }
        });

        // The strings are read once per bind from the source's context and are not cleared in
        // unbind.
        Resources res = finder.getContext(source).getResources();
        target.titleToolbar = res.getString(R.string.title_youtubers_ask);
        target.select = res.getString(R.string.title_add_channel);
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are set to null; the string fields and the listeners on the views
        // are left as they are.
        super.unbind(target);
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
