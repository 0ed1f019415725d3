package torroZo.game.lite.BlewTD.world.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

/**
 * Step 150, entered as other threads ask for a step: sign in fails through the Play Games
 * stand-in and the game shows its error dialog, back leads to the menu; quick game plays map 1 in
 * WorldMultiplayer to its score board and saves the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

	@Test
	public void signInShowsTheErrorDialogBackLeadsToTheMenuQuickGamePlaysToTheScoreBoard() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "multiplayer").start();
		try {
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			BlewTDThread thread = game.get_thread();
			// Entered by setting the step directly, not by a menu tap.
			MultiplayerMenu menu = enterMultiplayerMenu(game, thread);

			// sign in: the stand-in does not connect, so the game shows its own error dialog
			signInShowsTheError(game, menu);
			assertTrue(game.tap(menu.get_buttons(), 1));
			assertTrue(game.waitForStep(Constants.STEP_MENU));

			// a later sign-in shows it again; quick game, shown as a connection would show it
			// (onConnected): the stand-in never connects
			menu = enterMultiplayerMenu(game, thread);
			signInShowsTheError(game, menu);
			menu.get_buttons().get(2).set_isVisible(true);
			assertTrue(game.tap(menu.get_buttons(), 4));
			// The world's creation is not enough: the wait also requires loading to have finished
			// before the map id is read.
			assertTrue(game.waitFor(() -> thread.get_worldMultiplayer() != null && !thread.get_isLoading()));
			assertEquals(1, thread.get_gameFullSettings().get_mapId());
			assertEquals(Constants.GAME_MODE_MULTIPLAYER, thread.get_gameFullSettings().get_gameType());

			// no towers: the creatures walk through until the lives are gone; the thread's fastest
			// speed (WorldMultiplayer has no speed button) shortens the wait
			thread.set_gameSpeed(TechConstants.GAME_SPEED_FASTER);
			assertTrue(game.waitFor(() -> thread.get_worldMultiplayer().get_isOver()));
			assertTrue(thread.get_worldMultiplayer().get_scoreBoard().get_isVisible());
			// Exactly one call, so the result is saved once.
			assertTrue(game.waitFor(() -> server.get_callCount("saveGameResult") == 1));
		} finally {
			game.stop();
			server.stop();
		}
	}

	private static void signInShowsTheError(GameHost game, MultiplayerMenu menu) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(game.tap(menu.get_buttons(), 2));
		assertTrue(game.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Error signing in", shadowOf(dialog).getMessage().toString());
		// Dismissed, so it is no longer showing during the following taps.
		dialog.dismiss();
	}

	private static MultiplayerMenu enterMultiplayerMenu(GameHost game, BlewTDThread thread) {
		thread.set_step(Constants.STEP_MULTIPLAYER);
		thread.set_stepToLoad(Constants.STEP_MULTIPLAYER);
		// the step is set at once, the screen once the thread has loaded it
		assertTrue(game.waitFor(() -> thread.get_multiplayerMenu() != null && !thread.get_isLoading()));
		// The screen's background must be loaded along with the screen.
		assertNotNull(thread.get_globalResourceHolder().get_multiplayerImages().get(ResourceId.MULTIPLAYER_BACKGROUND));
		return thread.get_multiplayerMenu();
	}
}
