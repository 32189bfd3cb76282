/*
 * Opens the advanced search for the music category and checks that it shows the right title and
 * header. It then checks that subcategories chosen in the dialog are still selected when the
 * dialog is opened again.
 */
package agency.mimo;

import agency.mimo.presentation.activities.SearchAdvancedActivity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The advanced search screen of a category. */
public class SearchAdvancedTest extends AppTest {

    @Test
    public void showsTheCategoryAndKeepsTheChosenSubcategories() {
        SearchAdvancedActivity activity = start(SearchAdvancedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAdvancedActivity.class).putExtra("TYPE", "MUSIC"));
        assertEquals(activity.getString(R.string.title_music), ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString());
        // The header image arrives after the screen is created, so the test waits for a drawable
        // instead of asserting it at once.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.header)).getDrawable() != null);

        click(activity, R.id.subcategory);
        // The dialog has one row per entry of the music subcategory array.
        assertEquals(activity.getResources().getStringArray(R.array.subcategory_music).length, dialog().getListView().getAdapter().getCount());
        dialog().setSelectedIndices(new Integer[]{1, 8});
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Reopening the dialog after confirming shows whether the screen kept indices 1 and 8 or
        // reset them.
        click(activity, R.id.subcategory);
        assertArrayEquals(new Integer[]{1, 8}, dialog().getSelectedIndices());
    }
}
