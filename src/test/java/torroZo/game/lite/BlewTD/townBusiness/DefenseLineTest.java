package torroZo.game.lite.BlewTD.townBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;
import torroZo.game.lite.BlewTD.townBusiness.defenseLine.WorldDefenseLine;

/**
 * The defense line from the town's toolbar: towers from the inventory are placed on pods,
 * one is removed and placed again elsewhere, the line is saved and comes back with the player
 * settings at the next start; a cancelled change leaves it as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class DefenseLineTest {

	@Test
	public void towersPlacedOnPodsAreSavedAndComeBackWithThePlayerSettings() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "defender").start();
		try {
			WorldDefenseLine line = openDefenseLine(game);
			assertEquals(0, line.get_towers().size());
			placeTower(game, line, 11);
			placeTower(game, line, 22);
			// the tower on 22 is removed and placed on 29
			tapPod(game, 22);
			// Tapping pod 22 opens the tower toolbar; its buttons are tapped only once its status
			// is 3.
			assertTrue(game.waitFor(() -> line.get_toolbarTower().get_locationStatus() == 3));
			game.tap(line.get_toolbarTower().get_singleButtons(), 120);
			// Removal is done when one tower is left, the one on 11.
			assertTrue(game.waitFor(() -> line.get_towers().size() == 1));
			placeTower(game, line, 29);
			game.tap(line.get_toolbarMain().get_singleButtons(), 101);
			assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));

			// a change that is cancelled
			WorldDefenseLine changed = openDefenseLine(game);
			placeTower(game, changed, 40);
			// Button 100 leaves without saving: the line loaded below holds no tower on 40.
			game.tap(changed.get_toolbarMain().get_singleButtons(), 100);
			assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));
			game.stop();

			// the known player starts again: the saved line comes from the server
			game = new GameHost(server, null).start();
			WorldDefenseLine saved = openDefenseLine(game);
			assertNull(saved.get_tutorialPage());
			ArrayList<String> towers = new ArrayList<String>();
			for (TowerIdAndTileNumber tower : saved.get_defenseLine().get_towers())
				towers.add(tower.get_tileNumber() + ":" + tower.get_towerId());
			// Both ids are 1 since placeTower always takes the toolbar's first tower.
			assertEquals("[11:1, 29:1]", towers.toString());
			assertEquals(2, saved.get_towers().size());
		} finally {
			game.stop();
			server.stop();
		}
	}

	/** Menu, home town, the town toolbar's defense line button; tutorial pages are read through. */
	static WorldDefenseLine openDefenseLine(GameHost game) {
		// The thread is null before the game reaches it; from the home town, as after a save, the
		// menu is skipped.
		if (game.get_thread() == null || game.get_thread().get_step() != Constants.STEP_HOMETOWN) {
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			assertTrue(game.tap(game.get_thread().get_menu().get_buttons(), Constants.MENU_HOMETOWN_ID));
			assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));
		}
		BlewTDThread thread = game.get_thread();
		closeTutorial(game, thread.get_town().get_tutorialPage());
		assertTrue(game.tap(thread.get_town().get_toolbarMain().get_singleButtons(), 114));
		assertTrue(game.waitForStep(Constants.STEP_WORLD_DEFENSELINE));
		closeTutorial(game, thread.get_worldDefenseLine().get_tutorialPage());
		return thread.get_worldDefenseLine();
	}

	/** The first tower of the toolbar, then the pod. */
	static void placeTower(GameHost game, final WorldDefenseLine line, int pod) {
		// Counted before the taps, so the wait needs exactly one tower more.
		final int count = line.get_towers().size();
		BaseTriggerButton button = line.get_toolbarMain().get_triggerButtons().get(0);
		game.tap(button.get_x() + button.get_width() / 2f, button.get_y() + button.get_height() / 2f);
		tapPod(game, pod);
		assertTrue(game.waitFor(() -> line.get_towers().size() == count + 1));
	}

	/** Tiles are 120 units, numbered column by column from the top left of the board. */
	static void tapPod(GameHost game, int pod) {
		// Nine tiles per column, x by column and y down from 1360 by row, +60 being half a tile.
		// Pod 11: x = 1*120+60 = 180, y = 1300-1*120+60 = 1240.
		game.tap((pod - 1) / 9 * 120 + 60, 1300 - (pod - 1) % 9 * 120 + 60);
	}

	static void closeTutorial(GameHost game, final TutorialPage page) {
		while (page != null && page.get_isVisible()) {
			final int pageNumber = page.get_curPage();
			game.tap(page.get_exitButton().get_x() + 10, page.get_exitButton().get_y() + 10);
			// Each tap waits for the page to turn or close, so one page never takes two taps; the
			// wait is not asserted, and a timed-out wait just taps again.
			game.waitFor(() -> !page.get_isVisible() || page.get_curPage() != pageNumber);
		}
	}
}
