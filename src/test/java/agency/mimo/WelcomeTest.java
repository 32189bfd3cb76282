/*
 * Checks the welcome screen: its video starts, its buttons lead to sign-in or to main, and a user
 * with a session goes straight to main.
 */
package agency.mimo;

import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SignInActivity;
import agency.mimo.presentation.activities.WelcomeActivity;
import agency.mimo.view.FitVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome screen. */
public class WelcomeTest extends AppTest {

    @Test
    public void videoPlaysAndButtonsLead() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        ShadowVideoView video = shadowOf((FitVideoView) welcome.findViewById(R.id.videoView));
        // The video uri ends with the numeric id of the raw video resource.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.video));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        click(welcome, R.id.signin);
        assertEquals(SignInActivity.class.getName(), next(welcome).getComponent().getClassName());
        // Skip opens main and closes welcome, unlike sign-in, which leaves welcome open.
        click(welcome, R.id.skip);
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void userWithSessionGoesStraightToMain() {
        // With a session stored before welcome starts, welcome goes on to main and finishes.
        signIn(newUser("secret1"));
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
