/*
 * Drives the running game through GameHost against a StandInServer and checks where the main
 * menu's buttons, the back key and the activity's options menu lead. Each test waits for the menu
 * step first, then acts only through taps, back presses and menu-item clicks, waiting on the game
 * thread's state after each one because the thread applies every change on its own. Options-menu
 * contents are read by preparing a fresh RoboMenu through items, and both tests stop the game
 * before the server in finally.
 */
package torroZo.game.lite.BlewTD.business.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import torroZo.game.lite.BlewTD.BlewTD;
import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.world.World;

/**
 * The main menu's buttons and the back key on the screens they lead to, and BlewTD's options menu
 * in a game.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Skirmish is refused until a story level counts as won; story mode and hometown each open and
	 * return on back; back in the menu finishes the activity and ends the game thread.
	 */
	@Test
	public void menuButtonsLeadToTheirScreensBackReturnsAndBackInTheMenuEndsTheGame() throws Exception {
		// The server must be running before GameHost starts, since the host is given it and
		// reaches the menu through it.
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "menuPlayer").start();
		try {
			// Taps on menu buttons only mean something once the thread has reached and loaded the
			// menu step.
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			BlewTDThread thread = game.get_thread();

			// no story level won yet: skirmish is refused with a message
			assertTrue(game.tap(thread.get_menu().get_buttons(), Constants.MENU_SKIRMISH_ID));
			// The message box is shown by the game thread, so it is awaited rather than read at
			// once.
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_isVisible()));
			assertEquals(MessageContentType.MENU_ERROR, thread.get_messageBox().get_messageContentType());
			// Confirming the error box keeps the player in the menu step.
			assertTrue(game.answerMessageBox(true));
			assertEquals(Constants.STEP_MENU, thread.get_step());

			// a won story level (as the result saved from a victory leaves it) opens skirmish once
			// the menu is built again
			thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(0).set_isSuccess(true);

			// Pairs of button id and the step it should reach; skirmish comes after the loop
			// because the loop's returns to the menu rebuild it, which the won level needs before
			// it counts.
			int[][] buttonsAndSteps = { { Constants.MENU_STORY_MODE_ID, Constants.STEP_STORY_MODE }, { Constants.MENU_HOMETOWN_ID, Constants.STEP_HOMETOWN } };
			for (int[] buttonAndStep : buttonsAndSteps) {
				assertTrue(game.tap(thread.get_menu().get_buttons(), buttonAndStep[0]));
				assertTrue(game.waitForStep(buttonAndStep[1]));
				// Back from each screen must land in the menu again before the next button is
				// tapped.
				game.get_activity().onBackPressed();
				assertTrue(game.waitForStep(Constants.STEP_MENU));
			}
			assertTrue(game.tap(thread.get_menu().get_buttons(), Constants.MENU_SKIRMISH_ID));
			assertTrue(game.waitForStep(Constants.STEP_SKIRMISH));
			game.get_activity().onBackPressed();
			assertTrue(game.waitForStep(Constants.STEP_MENU));

			// The thread is joined for at most 10 s, so a thread that never stops fails the test
			// instead of hanging it.
			game.get_activity().onBackPressed();
			assertTrue(game.get_activity().isFinishing());
			thread.join(10000);
			assertFalse(thread.isAlive());
		} finally {
			// In finally, so a failed assertion still stops both the game and the server.
			game.stop();
			server.stop();
		}
	}

	/**
	 * Plays into story level 1, then checks each options-menu item: pause freezes the wave clock,
	 * resume restarts it, mute flips its title, cancel changes nothing, restart builds a new
	 * World, and back asks before leaving.
	 */
	@Test
	public void optionsMenuPausesResumesMutesAndRestartsTheGameAndBackLeavesIt() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		GameHost game = new GameHost(server, "optionsPlayer").start();
		try {
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			BlewTDThread thread = game.get_thread();
			BlewTD activity = game.get_activity();
			// Outside a game only Cancel (id 3) and Mute (id 5) are offered.
			assertEquals("[3 Cancel, 5 Mute]", items(activity));

			// story mode: level 1, its map, towers and skills, then the game
			assertTrue(game.tap(thread.get_menu().get_buttons(), Constants.MENU_STORY_MODE_ID));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
			// Button 0 on the story-mode background is level 1; it is tapped at its centre point,
			// x plus half the width.
			BaseSingleButton level = thread.get_storyMode().get_bgImage().get_buttons().get(0);
			game.tap(level.get_x() + level.get_width() / 2f, level.get_y() + level.get_height() / 2f);
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_MAP));
			// Ids 21, 23 and 23 lead from the map to towers, towers to skills, and skills to the
			// game, as the steps awaited after each tap show.
			assertTrue(game.tap(thread.get_storyModeMap().get_mainButtons(), 21));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_TOWERS));
			assertTrue(game.tap(thread.get_storyModeTowers().get_mainButtons(), 23));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE_SKILLS));
			assertTrue(game.tap(thread.get_storyModeSkills().get_mainButtons(), 23));
			assertTrue(game.waitForStep(Constants.STEP_GAME));

			// the level's tutorial pages, then its rules
			World world = thread.get_world();
			// Each tap on the exit button either turns the page or closes the tutorial; shown is
			// read before the tap so that either change ends the wait.
			while (world.get_tutorialPage() != null) {
				TutorialPage page = world.get_tutorialPage();
				int shown = page.get_curPage();
				BaseSingleButton ok = page.get_exitButton();
				game.tap(ok.get_x() + ok.get_width() / 2f, ok.get_y() + ok.get_height() / 2f);
				assertTrue(game.waitFor(() -> world.get_tutorialPage() == null || page.get_curPage() != shown));
			}
			// The level's rules box comes next; confirming it starts play, and Pause and Restart
			// join the menu.
			assertTrue(game.answerMessageBox(true));
			assertFalse(thread.getGamePaused());
			assertEquals("[1 Pause, 4 Restart, 3 Cancel, 5 Mute]", items(activity));
			// Waiting until the wave clock has moved ensures the pause check compares a clock that
			// was running.
			assertTrue(game.waitFor(() -> world.get_waveCounter().get_elapsedTimeThisWave() > 0));

			assertTrue(shadowOf(activity).clickMenuItem(Constants.MENU_PAUSE));
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_isVisible()));
			assertEquals(MessageContentType.GAME_PAUSE, thread.get_messageBox().get_messageContentType());
			// The pause box has neither OK nor Cancel, so only Resume in the options menu ends the
			// pause.
			assertFalse(thread.get_messageBox().get_buttonOK().get_isVisible() || thread.get_messageBox().get_buttonCancel().get_isVisible());
			assertTrue(thread.getGamePaused());
			// a frame that was under way when the pause came may still end
			Thread.sleep(200);
			// The clock is read after the settling sleep and again 500 ms later; a running clock
			// would differ, so 3400 then 3400 proves it stopped.
			long pausedAt = world.get_waveCounter().get_elapsedTimeThisWave();
			Thread.sleep(500);
			assertEquals(pausedAt, world.get_waveCounter().get_elapsedTimeThisWave());
			// Pause gives way to Resume (id 2) while paused.
			assertEquals("[2 Resume, 4 Restart, 3 Cancel, 5 Mute]", items(activity));

			assertTrue(shadowOf(activity).clickMenuItem(Constants.MENU_RESUME));
			assertTrue(game.waitFor(() -> !thread.get_messageBox().get_isVisible()));
			// After resuming, the clock must pass the value it froze at.
			assertTrue(game.waitFor(() -> world.get_waveCounter().get_elapsedTimeThisWave() > pausedAt));

			// Mute toggles: the first click mutes and retitles the item Un-mute, the second
			// unmutes.
			shadowOf(activity).clickMenuItem(Constants.MENU_MUTE);
			assertTrue(thread.get_mediaHandler().get_isMuted());
			assertEquals("[1 Pause, 4 Restart, 3 Cancel, 5 Un-mute]", items(activity));
			shadowOf(activity).clickMenuItem(Constants.MENU_MUTE);
			assertFalse(thread.get_mediaHandler().get_isMuted());

			// cancel only closes the menu
			assertTrue(shadowOf(activity).clickMenuItem(Constants.MENU_CANCEL));
			assertFalse(thread.getGamePaused());

			assertTrue(shadowOf(activity).clickMenuItem(Constants.MENU_RESTART));
			// Restart replaces the World, so the wait needs a different instance and loading
			// finished; the step stays at the game.
			assertTrue(game.waitFor(() -> thread.get_world() != null && thread.get_world() != world && !thread.get_isLoading()));
			assertEquals(Constants.STEP_GAME, thread.get_step());

			// back in a game asks first, then leaves for story mode
			activity.onBackPressed();
			// Back in a game first shows the exit question; confirming it leaves for story mode,
			// not the menu.
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_isVisible()));
			assertEquals(MessageContentType.GAME_EXIT, thread.get_messageBox().get_messageContentType());
			assertTrue(game.answerMessageBox(true));
			assertTrue(game.waitForStep(Constants.STEP_STORY_MODE));
		} finally {
			game.stop();
			server.stop();
		}
	}

	/**
	 * The options menu as the activity prepares it on opening: "id title" per item.
	 */
	private static String items(BlewTD activity) {
		// A new RoboMenu on each call keeps items from earlier calls from piling up;
		// onPrepareOptionsMenu fills it as the activity does on opening.
		RoboMenu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		StringBuilder items = new StringBuilder("[");
		for (int i = 0; i < menu.size(); i++)
			items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getItemId()).append(' ').append(menu.getItem(i).getTitle());
		return items.append(']').toString();
	}
}
