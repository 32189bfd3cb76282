/*
 * Binds AccountEditActivity's views, click handlers and string resources from its layout, and
 * clears the view references again on unbind. bind looks up each required view by id and casts it
 * to the field's type. It attaches debounced click listeners that forward to the activity's
 * handlers, and collects the three visibility rows into one list. unbind releases only the view
 * fields that bind set.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;

public class AccountEditActivity$$ViewBinder<T extends AccountEditActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so fields the parent binder fills are already set before any
    // listener added here can fire.
    super.bind(finder, target, source);

    View view;
    // The quoted description is only used in the error raised when the id is missing from the
    // layout; findRequiredView fails instead of handing back null.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lastname, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.lastname, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.twitterDivider, "field 'twitterDivider'");
    // No cast is needed because the field is declared as a plain View.
    target.twitterDivider = view;
    view = finder.findRequiredView(source, R.id.twitter, "field 'twitter'");
    target.twitter = finder.castView(view, R.id.twitter, "field 'twitter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.country, "field 'country' and method 'onClickCountry'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCountry(finder.castParam(view, "doClick", 0, "onClickCountry", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.language, "field 'language' and method 'onClickLanguage'");
    target.language = finder.castView(view, R.id.language, "field 'language'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickLanguage(finder.castParam(view, "doClick", 0, "onClickLanguage", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onDate'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDate(finder.castParam(view, "doClick", 0, "onDate", 0));
      }
    });
    // checkButton has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.checkButton, "method 'onClickCheck'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCheck();
      }
    });
    // The order dateShow, languageShow, locationShow matters: the activity reads index 0 as the
    // birthday row and index 2 as the location row.
    target.switches = ButterKnife.Finder.listOf(
        (LinearLayout) finder.findRequiredView(source, R.id.dateShow, "field 'switches'"), 
        (LinearLayout) finder.findRequiredView(source, R.id.languageShow, "field 'switches'"), 
        (LinearLayout) finder.findRequiredView(source, R.id.locationShow, "field 'switches'")
    );
    // The strings are read once at bind time from the source's resources, so they follow the
    // locale active at that moment.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.titleToolbar = res.getString(R.string.title_account_edit);
    target.select = res.getString(R.string.title_select);
    target.ok = res.getString(R.string.dialog_ok);
    target.cancel = res.getString(R.string.dialog_cancel);
    target.birthdayHelp = res.getString(R.string.title_account_birthday_help);
  }

  @Override
  public void unbind(T target) {
    // Parent fields are released first; the string fields stay set because they hold no view
    // references.
    super.unbind(target);

    target.name = null;
    target.lastName = null;
    target.description = null;
    target.phone = null;
    target.twitterDivider = null;
    target.twitter = null;
    target.address = null;
    target.country = null;
    target.language = null;
    target.sex = null;
    target.date = null;
    target.switches = null;
  }
}
