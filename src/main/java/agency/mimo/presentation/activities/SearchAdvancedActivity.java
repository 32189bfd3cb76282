/*
 * Shows an advanced search screen for one category, taken from the "TYPE" string extra of the
 * launching intent. onCreate reads that category before it builds the toolbar. The header image,
 * the title and the subcategory choices all switch on the category. The checked subcategory
 * positions are kept in selected and handed back to the dialog each time it opens, so earlier
 * picks show as already checked. Up navigation simply closes the activity.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.utils.DisplayListener;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAdvancedActivity extends AppCompatActivity {

  private String category;
  /**
   * Indices of the checked subcategory items, held only by this instance. When empty, the dialog
   * opens with nothing checked.
   */
  private List<Integer> selected = new ArrayList<>();

  @Bind(R.id.toolbar) protected Toolbar toolbar;
  @Bind(R.id.header) protected ImageView header;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_advanced);
    // Binding has to follow setContentView so that the toolbar and header exist when they are
    // looked up.
    ButterKnife.bind(this);

    // category has to be set before setSupportActionBar and selectSubcategory run, because both
    // switch on it.
    category = getIntent().getStringExtra("TYPE");

    setSupportActionBar();
  }

  @OnClick(R.id.subcategory)
  protected void selectSubcategory() {

    @ArrayRes int array = 0;

    switch (category) {
      case "MODEL": array = R.array.subcategory_model; break;
      case "ARTIST": array = R.array.subcategory_artist; break;
      case "PERFORMANCE": array = R.array.subcategory_performance; break;
      case "MUSIC": array = R.array.subcategory_music; break;
      case "YOUTUBERS": array = R.array.subcategory_youtubers; break;
    }

    // The chosen string array is shown as a multi-choice list with the indices from selected
    // pre-checked. For example, if selected holds [0, 2], the first and third items open checked.
    new MaterialDialog.Builder(this)
            .title(R.string.title_select)
            .items(array)
            .itemsCallbackMultiChoice(
                    selected.toArray(new Integer[selected.size()]),
                    new MaterialDialog.ListCallbackMultiChoice() {
                      @Override
                      public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                        // The callback receives the full set of checked indices, so clearing first
                        // keeps selected equal to the latest choice instead of merging it with
                        // older picks. Returning true lets the dialog accept that selection.
                        selected.clear();
                        selected.addAll(new ArrayList<>(Arrays.asList(integers)));
                        return true;
                      }
                    })
            .positiveText(R.string.dialog_yes)
            .show();
  }

  private void setSupportActionBar() {

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);

    ImageLoadingListener displayListener = new DisplayListener();

    // These defaults stay 0 and "" when the category matches none of the cases.
    @DrawableRes int backgroundDrawable = 0;
    String title = "";

    switch (category) {

      case "MODEL":
        backgroundDrawable = R.drawable.background_model;
        title = getResources().getString(R.string.title_model);
        break;
      case "ARTIST":
        backgroundDrawable = R.drawable.background_van_gogh;
        title = getResources().getString(R.string.title_artist);
        break;
      case "PERFORMANCE":
        backgroundDrawable = R.drawable.background_teatro;
        title = getResources().getString(R.string.title_performance);
        break;
      case "MUSIC":
        backgroundDrawable = R.drawable.background_microfono;
        title = getResources().getString(R.string.title_music);
        break;
      case "YOUTUBERS":
        backgroundDrawable = R.drawable.background_youtubers;
        title = getResources().getString(R.string.title_youtubers);
        break;
    }

    ImageLoader.getInstance().displayImage("drawable://" + backgroundDrawable, header, DisplayListener.optionsImage, displayListener);

    getSupportActionBar().setTitle(title);
  }

  /**
   * The Up arrow finishes the activity directly rather than going through onBackPressed.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
