/*
 * Binds a SignUpPersonFragment to the views of a layout source, wires three click handlers, and
 * loads a color and four strings from resources. bind finds each required view by id, casts it
 * into the target's field, and attaches debouncing listeners that forward clicks to the target's
 * onClickDate, onClickCountry and onClickLanguage. It gathers three layouts into switches and
 * reads resource values from the source's context. unbind clears only the view fields, so the
 * resource values stay on the target.
 */
package agency.mimo.presentation.fragments;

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

public class SignUpPersonFragment$$ViewBinder<T extends agency.mimo.presentation.fragments.SignUpPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.description, "field \'description\'");
    target.description = finder.castView(view, R.id.description, "field \'description\'");
    view = finder.findRequiredView(source, R.id.phone, "field \'phone\'");
    target.phone = finder.castView(view, R.id.phone, "field \'phone\'");
    view = finder.findRequiredView(source, R.id.address, "field \'address\'");
    target.address = finder.castView(view, R.id.address, "field \'address\'");
    // This view fills the date field and also gets a click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.date, "field \'date\' and method \'onClickDate\'");
    target.date = finder.castView(view, R.id.date, "field \'date\'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a double tap does not call onClickDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button, so the view with this id must be a Button.
        target.onClickDate(finder.<Button>castParam(p0, "doClick", 0, "onClickDate", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field \'sex\'");
    target.sex = finder.castView(view, R.id.sex, "field \'sex\'");
    // The country and language views are looked up only to attach listeners, and no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.country, "method \'onClickCountry\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry(finder.<Button>castParam(p0, "doClick", 0, "onClickCountry", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.language, "method \'onClickLanguage\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLanguage(finder.<Button>castParam(p0, "doClick", 0, "onClickLanguage", 0));
      }
    });
    // The list order is dateShow, languageShow, countryShow, so code that indexes switches depends
    // on this order.
    target.switches = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.dateShow, "field \'switches\'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.languageShow, "field \'switches\'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.countryShow, "field \'switches\'"));
    // The color and strings are read once, at bind time, from the context of the source.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.colorSecondary = res.getColor(R.color.secondary_text);
    target.select = res.getString(R.string.title_select);
    target.ok = res.getString(R.string.dialog_ok);
    target.cancel = res.getString(R.string.dialog_cancel);
    target.birthdayHelp = res.getString(R.string.title_account_birthday_help);
  }

  @Override
  public void unbind(T target) {
    // Only view references are cleared here. The listeners and the resource-derived fields set in
    // bind are left as they are.
    target.description = null;
    target.phone = null;
    target.address = null;
    target.date = null;
    target.sex = null;
    target.switches = null;
  }
}
