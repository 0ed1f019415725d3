package torroZo.game.lite.BlewTD;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * The game thread as BlewTD and OpenGLRenderer start it: it logs the new player in, shows the
 * menu, and switches screens on the steps the screens return for touches.
 */
@RunWith(RobolectricTestRunner.class)
public class BlewTDThreadTest {

	@Test
	public void menuTutorialButtonLeadsToTheTutorialWhoseMenuButtonLeadsBack() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "tutorialPlayer").start();
		try {
			// Login and registration happen first; the menu step shows they finished.
			assertTrue(game.waitForStep(Constants.STEP_MENU));

			assertTrue(game.tap(game.get_thread().get_menu().get_buttons(), Constants.MENU_TUTORIAL_ID));
			assertTrue(game.waitForStep(Constants.STEP_TUTORIAL));
			assertNotNull(game.get_thread().get_tutorial());
			// Screens are swapped, not stacked: entering the tutorial drops the menu, and going
			// back drops the tutorial.
			assertNull(game.get_thread().get_menu());

			// the tutorial's back-to-menu button
			assertTrue(game.tap(game.get_thread().get_tutorial().get_buttons(), 20));
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			assertNotNull(game.get_thread().get_menu());
			assertNull(game.get_thread().get_tutorial());
		} finally {
			// In finally, so a failed assertion still stops the game thread and the server.
			game.stop();
			server.stop();
		}
	}
}
