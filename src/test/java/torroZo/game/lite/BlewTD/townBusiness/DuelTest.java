/*
 * Drives two duel scenarios through GameHost instances wired to one StandInServer: a second player
 * attacks a defense line that a first player saved, and a lone player finds no opponent. startDuel
 * walks the town's PvP panels in a fixed order, and each tap waits for the next panel to be
 * visible. sendWave buys waves until the duel ends. The two hosts share state only through the
 * server, which holds the defender's saved line for the attacker's opponent search. Both tests
 * stop their host and the server in finally, whether or not an assertion failed.
 */
package torroZo.game.lite.BlewTD.townBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.structures.Bullet;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.service.DataService;
import torroZo.game.lite.BlewTD.townBusiness.defenseLine.WorldDefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.WorldOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.town.Town;

/**
 * The PvP duel from the town: PvP mode, duel confirmation and offensive skills lead to
 * findDuelOpponent; with an opponent the offense line shows its defense line, waves and skills
 * are sent against it, and the end saves the result with the resources won.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

	@Test
	public void aDuelAgainstAnotherPlayersDefenseLineIsPlayedToItsEnd() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		// player B saves a defense line with one tower
		GameHost game = new GameHost(server, "duelDefender").start();
		try {
			WorldDefenseLine line = DefenseLineTest.openDefenseLine(game);
			// Tile 11 gets the line's single tower, which the attacker later finds as the first
			// entry of the offense line's towers.
			DefenseLineTest.placeTower(game, line, 11);
			game.tap(line.get_toolbarMain().get_singleButtons(), 101);
			// Waiting for the home town step keeps the defender's host running until the tap with
			// id 101 has taken effect.
			assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));
			game.stop();

			// player A on the same device
			DataService.saveUsername("", RuntimeEnvironment.getApplication());
			game = new GameHost(server, "duelAttacker").start();
			assertTrue(game.waitForStep(Constants.STEP_MENU));
			final BlewTDThread thread = game.get_thread();
			// Read before the duel so the expected total can be built from it. For example, with
			// alphaBefore at 1000 and 300 alpha on the defender, the wait near the end expects
			// exactly 1300.
			final double alphaBefore = thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha();
			startDuel(game);
			// Both conditions are needed, because the offense line object can exist while the
			// thread is still loading it.
			assertTrue(game.waitFor(() -> thread.get_worldOffenseLine() != null && !thread.get_isLoading()));
			final WorldOffenseLine world = thread.get_worldOffenseLine();
			DefenseLineTest.closeTutorial(game, world.get_tutorialPage());
			// The defender is the only other player on this server, so the opponent search can
			// only have found that player's line.
			assertEquals("duelDefender", world.get_duelOpponent().get_pseudo());
			final Tower tower = world.get_towers().get(0);
			assertTrue(tower.get_isActive());
			final Hero hero = world.get_hero();
			final double alpha = alphaBefore + world.get_duelOpponent().get_resourceAlpha();

			// surrender asks first
			game.tap(world.get_toolbarMain().get_singleButtons(), 202);
			assertTrue(game.waitFor(() -> thread.get_messageBox().get_isVisible()));
			assertEquals(MessageContentType.WORLDOFFENSELINE_SURRENDER, thread.get_messageBox().get_messageContentType());
			// The surrender is declined so the duel goes on to the waves.
			assertTrue(game.answerMessageBox(false));

			sendWave(game, world);
			// the healing skill is cast on a creature on its way
			final int mana = hero.get_mana();
			BaseTriggerButton skill = world.get_topBar().getSkillButtonById(151);
			game.tap(skill.get_x() + skill.get_width() / 2f, skill.get_y() + skill.get_height() / 2f);
			// A non-null nextSkill means the skill is armed and waits for a target tap.
			assertTrue(game.waitFor(() -> world.get_nextSkill() != null));
			final Creature creature = world.get_creatures().get(0);
			// The tap waits until the creature's left edge is at 120 or more, then aims 60 right
			// of and below its top-left corner.
			assertTrue(game.waitFor(() -> creature.getLocation().get_left() >= 120));
			game.tap(creature.getLocation().get_left() + 60, creature.getLocation().get_top() + 60);
			assertTrue(game.waitFor(() -> hero.get_mana() < mana));
			// the opponent's tower shoots
			assertTrue(game.waitFor(() -> tower.get_bullets().stream().anyMatch(Bullet::get_isVisible)));

			// waves until the opponent's lives are taken
			for (int i = 0; i < 20 && !world.get_isOver(); i++) {
				// A wave is bought only at 40 attack points or more, the same amount the wait
				// below polls for between waves.
				if (hero.get_attackPoints() >= 40)
					sendWave(game, world);
				game.waitFor(() -> world.get_isOver() || hero.get_attackPoints() >= 40);
			}
			assertTrue(world.get_scoreBoard().get_isVisible());
			assertTrue(world.get_duelOpponent().get_lives() <= 0);
			// The bravo recorded in the session's duel result must equal all of the opponent's
			// bravo.
			assertEquals(world.get_duelOpponent().get_resourceBravo(), thread.get_blewSession().get_duelGameResult().get_bravoResources());
			// saved; the player settings that come back hold the resources won
			assertTrue(game.waitFor(() -> thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() == alpha));
			assertTrue(game.answerMessageBox(true));
			// The offsets of 10 put the tap inside the exit button, measured from its top-left
			// corner.
			game.tap(world.get_scoreBoard().get_exitButton().get_x() + 10, world.get_scoreBoard().get_exitButton().get_y() + 10);
			assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));
		} finally {
			game.stop();
			server.stop();
		}
	}

	@Test
	public void withoutAnotherPlayerTheGameShowsThatNoOpponentWasFound() throws Exception {
		StandInServer server = new StandInServer(0);
		server.start();
		// On a fresh server with a single player, the opponent search has nobody to find.
		GameHost game = new GameHost(server, "lonePlayer").start();
		try {
			startDuel(game);
			MessageBox box = game.get_thread().get_messageBox();
			assertTrue(game.waitFor(() -> box.get_isVisible()));
			assertEquals(MessageContentType.GAME_DATA_TRANSFER, box.get_messageContentType());
			// The prompt is the box's first text; answering false below declines the retry.
			assertEquals("NO OPPONENT FOUND, RETRY?", box.get_baseTexts().get(0).get_text());
			assertTrue(game.answerMessageBox(false));
			// After the decline the thread stays in the home town step and no offense line is
			// created.
			assertEquals(Constants.STEP_HOMETOWN, game.get_thread().get_step());
			assertNull(game.get_thread().get_worldOffenseLine());
		} finally {
			game.stop();
			server.stop();
		}
	}

	/** The town's PvP button, duel mode, confirm with the least attack points, the skills' confirm. */
	static void startDuel(GameHost game) {
		// Each panel below is checked for null before its visibility, because it may not exist yet
		// when the preceding tap returns.
		assertTrue(game.waitForStep(Constants.STEP_MENU));
		assertTrue(game.tap(game.get_thread().get_menu().get_buttons(), Constants.MENU_HOMETOWN_ID));
		assertTrue(game.waitForStep(Constants.STEP_HOMETOWN));
		final Town town = game.get_thread().get_town();
		DefenseLineTest.closeTutorial(game, town.get_tutorialPage());
		assertTrue(game.tap(town.get_toolbarMain().get_singleButtons(), 113));
		assertTrue(game.waitFor(() -> town.get_pvpModeSelect() != null && town.get_pvpModeSelect().get_isVisible()));
		assertTrue(game.tap(town.get_pvpModeSelect().get_buttons(), 51));
		assertTrue(game.waitFor(() -> town.get_pvpModeConfirm() != null && town.get_pvpModeConfirm().get_isVisible()));
		assertTrue(game.tap(town.get_pvpModeConfirm().get_buttons(), 58));
		assertTrue(game.waitFor(() -> town.get_ctrlBoardOffensiveSkills() != null && town.get_ctrlBoardOffensiveSkills().get_isVisible()));
		// No wait follows this tap; callers wait themselves for either an offense line or a
		// message box.
		assertTrue(game.tap(town.get_ctrlBoardOffensiveSkills().get_mainButtons(), 63));
	}

	/** Prepare wave, the first creature, as many as the attack points pay for, send. */
	static void sendWave(GameHost game, final WorldOffenseLine world) {
		game.tap(world.get_toolbarMain().get_singleButtons(), 201);
		// Every wait here also accepts an ended duel, so a wave started near the end returns
		// instead of failing on a toolbar that no longer appears.
		assertTrue(game.waitFor(() -> world.get_toolbarCreatureSelect().get_locationStatus() == 3 || world.get_isOver()));
		if (world.get_isOver())
			return;
		// The first creature of the selection toolbar is the one always chosen, tapped at its
		// centre.
		BaseTriggerButton creature = world.get_toolbarCreatureSelect().get_triggerButtons().get(0);
		game.tap(creature.get_x() + creature.get_width() / 2f, creature.get_y() + creature.get_height() / 2f);
		game.tap(world.get_toolbarCreatureSelect().get_singleButtons(), 101);
		assertTrue(game.waitFor(() -> world.get_toolbarAmountSelect().get_locationStatus() == 3 || world.get_isOver()));
		// Five taps with id 102 are made whatever the attack points held.
		for (int i = 0; i < 5; i++)
			game.tap(world.get_toolbarAmountSelect().get_singleButtons(), 102);
		game.tap(world.get_toolbarAmountSelect().get_singleButtons(), 101);
		// The amount toolbar reaching status 4 is taken as the wave having been sent.
		assertTrue(game.waitFor(() -> world.get_toolbarAmountSelect().get_locationStatus() == 4 || world.get_isOver()));
	}
}
