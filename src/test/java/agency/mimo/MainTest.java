/*
 * Exercises the main screen as a guest and as a signed-in user: the drawer header, the search bar,
 * the category tiles and the drawer menu. signIn stores the session and user in preferences before
 * the activity starts, so the header reads them on creation. Tapping a tile runs a search on the
 * server; the test waits for the list screen it opens, then lays the list out to check its row and
 * the detail it opens. Stopping the server turns the same search into an error dialog.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.presentation.activities.AccountActivity;
import agency.mimo.presentation.activities.DetailActivity;
import agency.mimo.presentation.activities.ListActivity;
import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SettingsActivity;
import agency.mimo.presentation.activities.SignInActivity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's header, tiles and drawer, and the user list. */
public class MainTest extends AppTest {

    /**
     * The drawer's first header view holds the username and email texts.
     */
    private static View header(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav)).getHeaderView(0);
    }

    @Test
    public void guestSeesNotSignedInAndCanSignIn() {
        MainActivity main = start(MainActivity.class, null);
        TextView email = (TextView) header(main).findViewById(R.id.email);
        // Without a session the header shows the not-signed-in text and the last drawer item is
        // titled as an exit.
        assertEquals(main.getString(R.string.title_notyetsignin), ((TextView) header(main).findViewById(R.id.username)).getText().toString());
        assertEquals(main.getString(R.string.title_exit), ((NavigationView) main.findViewById(R.id.nav)).getMenu().findItem(R.id.nav_logout).getTitle().toString());
        // As a guest, the email line in the header opens the sign-in screen.
        email.performClick();
        assertEquals(SignInActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void searchBarBackHidesTheBarAndKeepsMain() {
        MainActivity main = start(MainActivity.class, null);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        // The search bar is the second child of the cult view; its first child's first child is
        // the back button clicked below.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.cult)).getChildAt(1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(((ViewGroup) bar.getChildAt(0)).getChildAt(0));
        assertEquals(View.GONE, bar.getVisibility());
        // Going back only hides the bar; it must not close the main screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void tileSearchesItsCategoryAndListOpensDetail() {
        UserEntity model = withModel(newUser("secret1"));
        signIn(model);
        MainActivity main = start(MainActivity.class, null);
        assertEquals("Ana Diaz", ((TextView) header(main).findViewById(R.id.username)).getText().toString());
        assertEquals(model.getMail(), ((TextView) header(main).findViewById(R.id.email)).getText().toString());

        tap((RippleView) main.findViewById(R.id.model));
        // The tile's search answers on another thread, so this waits until the list screen has
        // been started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent list = next(main);
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());

        ListActivity listActivity = start(ListActivity.class, list);
        RecyclerView recycler = (RecyclerView) listActivity.findViewById(R.id.list);
        recycler.measure(0, 0);
        // The list must be measured and laid out (here 400 by 800) before it creates any row
        // views.
        recycler.layout(0, 0, 400, 800);
        // The expected single row is the model user made above.
        assertEquals(1, recycler.getAdapter().getItemCount());
        View item = recycler.getChildAt(0);
        assertEquals("Ana Diaz", ((TextView) item.findViewById(R.id.name)).getText().toString());
        item.performClick();
        Intent detail = next(listActivity);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail screen with that row's user under "ENTITY".
        assertEquals(model.getId(), ((UserEntity) detail.getSerializableExtra("ENTITY")).getId());
    }

    @Test
    public void emptyCategoryAndFailedSearchShowDialogs() {
        MainActivity main = start(MainActivity.class, null);
        tap((RippleView) main.findViewById(R.id.youtubers));
        // No youtuber profile exists, so the search returns nothing and shows the empty-list
        // message.
        answerDialog(R.string.dialog_ups);
        assertEquals(main.getString(R.string.dialog_ups_list_empty), dialog().getContentView().getText().toString());

        server.stop();
        tap((RippleView) main.findViewById(R.id.artist));
        // A search that fails on the network shows the error message instead.
        waitFor(() -> main.getString(R.string.dialog_ups_error).equals(String.valueOf(dialog().getContentView().getText())));
        // A failed search must not open the list screen.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
    }

    @Test
    public void drawerOpensAccountAndSettingsAndLogsOut() {
        signIn(newUser("secret1"));
        MainActivity main = start(MainActivity.class, null);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav);
        nav.getMenu().performIdentifierAction(R.id.nav_account, 0);
        assertEquals(AccountActivity.class.getName(), next(main).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        assertEquals(SettingsActivity.class.getName(), next(main).getComponent().getClassName());
        // Logging out clears the session and closes the main screen.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertFalse(BasePreference.isSession());
        assertTrue(main.isFinishing());
    }
}
