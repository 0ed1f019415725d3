package torroZo.game.lite.BlewTD.business.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;

/**
 * The tutorial (step 70) as a player pages through it: next and previous turn its three pages and
 * stop at the ends, and the back key returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void pagesTurnBothWaysWithinTheTutorialAndBackReturnsToTheMenu() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "pagingPlayer").start();
		try {
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			assertTrue(game.tap(game.get_thread().get_menu().get_buttons(), Constants.MENU_TUTORIAL_ID));
			assertTrue(game.waitForStep(Constants.STEP_TUTORIAL));
			Tutorial tutorial = game.get_thread().get_tutorial();
			// The tutorial opens on page 1 of 3.
			assertEquals(1, tutorial.get_bgImageCur());

			// next twice, next on the last page, previous twice, previous on the first page, next; a
			// page that stays is seen by the turn after it
			int[] buttons = { 22, 22, 22, 21, 21, 21, 22 };
			// Button 22 turns to the next page and 21 to the previous one; pages[i] is the page
			// expected after buttons[i].
			int[] pages = { 2, 3, 3, 2, 1, 1, 2 };
			for (int i = 0; i < buttons.length; i++) {
				final int page = pages[i];
				assertTrue(game.tap(tutorial.get_buttons(), buttons[i]));
				// The message names the turn that failed.
				assertTrue("turn " + i, game.waitFor(() -> tutorial.get_bgImageCur() == page));
			}

			game.get_activity().onBackPressed();
			assertTrue(game.waitForStep(Constants.STEP_MENU));
		} finally {
			game.stop();
			server.stop();
		}
	}
}
