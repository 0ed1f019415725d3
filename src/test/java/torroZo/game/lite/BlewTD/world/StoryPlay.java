package torroZo.game.lite.BlewTD.world;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.host.GameHost;

/**
 * The player's moves in story mode and in a level, as touches in game units; shared by the story
 * mode and world tests.
 */
class StoryPlay {
	/** Tiles of level 1's map (left, top): pods beside the path, and the wave counter. */
	static final int[] POD_A = { 480, 940 }, POD_B = { 720, 700 }, POD_C = { 480, 700 }, WAVE_COUNTER = { 840, 1300 };
	/**
	 * The first three are POD_A, POD_B and POD_C. defend() builds on these in order, so seven pods
	 * cap it at seven towers.
	 */
	static final int[][] PODS = { POD_A, POD_B, POD_C, { 720, 940 }, { 240, 940 }, { 720, 460 }, { 360, 1180 } };

	final GameHost _game;

	StoryPlay(GameHost game) {
		_game = game;
	}

	BlewTDThread thread() {
		return _game.get_thread();
	}

	World world() {
		return thread().get_world();
	}

	void tap(BaseTriggerButton button) {
		// Taps the button's centre.
		_game.tap(button.get_x() + button.get_width() / 2f, button.get_y() + button.get_height() / 2f);
	}

	void tapTile(int[] tile) {
		// Pods lie on multiples of 120, so adding 60 taps the middle of the tile.
		_game.tap(tile[0] + 60, tile[1] + 60);
	}

	/** Menu -> story mode -> level 1 -> its map. */
	void openLevelOne() {
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		assertTrue(_game.tap(thread().get_menu().get_buttons(), Constants.MENU_STORY_MODE_ID));
		assertTrue(_game.waitForStep(Constants.STEP_STORY_MODE));
		assertTrue(_game.tap(new ArrayList<BaseSingleButton>(thread().get_storyMode().get_bgImage().get_buttons()), 1));
		assertTrue(_game.waitForStep(Constants.STEP_STORY_MODE_MAP));
	}

	/** Map -> towers -> skills -> the level, through its tutorial pages and game rules. */
	void startLevel() {
		assertTrue(_game.tap(thread().get_storyModeMap().get_mainButtons(), 21));
		assertTrue(_game.waitForStep(Constants.STEP_STORY_MODE_TOWERS));
		assertTrue(_game.tap(thread().get_storyModeTowers().get_mainButtons(), 23));
		assertTrue(_game.waitForStep(Constants.STEP_STORY_MODE_SKILLS));
		assertTrue(_game.tap(thread().get_storyModeSkills().get_mainButtons(), 23));
		assertTrue(_game.waitForStep(Constants.STEP_GAME));
		closeTutorial();
	}

	void closeTutorial() {
		// The level opens paused, with the tutorial showing.
		assertTrue(world().get_tutorialPage().get_isVisible() && thread().getGamePaused());
		assertTrue(_game.waitFor(() -> !thread().get_messageBox().get_isVisible()));
		// There are two tutorial pages, and each one needs its own exit tap.
		for (int page = 0; page < 2; page++)
			_game.tap(world().get_tutorialPage().get_exitButton());
		// The game-rules message that follows the pages is confirmed with OK.
		answerMessage(true);
		assertTrue(_game.waitFor(() -> !thread().getGamePaused() && !thread().get_messageBox().get_isVisible()));
	}

	/** OK or Cancel on the message box once it has slid in. */
	void answerMessage(boolean ok) {
		// The slide ends when the background reaches y 600. A tap before then could miss buttons
		// that are still moving.
		assertTrue(_game.waitFor(() -> thread().get_messageBox().get_isVisible() && thread().get_messageBox().get_bgImage().get_y() == 600));
		_game.tap(ok ? thread().get_messageBox().get_buttonOK() : thread().get_messageBox().get_buttonCancel());
	}

	/**
	 * Toolbar button of the structure at that index, then the pod; waits until it is paid for and
	 * gives the energy left.
	 */
	int build(int structure, int[] pod) {
		// Read before the taps, so that payment shows up as a drop.
		final int energy = world().get_hero().get_energy();
		tap(world().getToolBar().get_triggerButtons().get(structure));
		tapTile(pod);
		// Fails the test if no energy is ever taken, for example when there is too little.
		assertTrue(_game.waitFor(() -> world().get_hero().get_energy() < energy));
		return world().get_hero().get_energy();
	}

	/**
	 * The list also holds dead creatures, so only the living ones are counted.
	 */
	int alive() {
		int alive = 0;
		for (Creature creature : world().get_creatures())
			if (!creature.is_isDead())
				alive++;
		return alive;
	}

	/**
	 * Plays the level to its end: a tower on the next free pod whenever there is energy for one,
	 * and the next wave as soon as the board is clear, until the last wave is over.
	 */
	void defend() {
		// An array, so the lambda below can advance it.
		final int[] pod = { 0 };
		while (!world().get_isOver()) {
			assertTrue(_game.waitFor(() -> {
				// Builds from inside the polled condition, so towers go up while the wave runs.
				if (pod[0] < PODS.length && world().get_hero().get_energy() >= 20)
					build(0, PODS[pod[0]++]);
				// && binds first: the wait stops when the level is over, or when the board is
				// clear and waves remain.
				return world().get_isOver() || alive() == 0 && world().get_waveCounter().get_waveValue() < world().get_waveCounter().get_maxWaves();
			}));
			// After the last wave the level ends by itself, so no tap is sent.
			if (!world().get_isOver())
				nextWave();
		}
	}

	/** Starts the next wave early, as soon as the wave counter takes the tap. */
	void nextWave() {
		final int wave = world().get_waveCounter().get_waveValue();
		assertTrue(_game.waitFor(() -> {
			// Taps only while the count is unchanged, so a tap that was taken is not followed by
			// one that skips a wave.
			if (world().get_waveCounter().get_waveValue() == wave)
				tapTile(WAVE_COUNTER);
			return world().get_waveCounter().get_waveValue() > wave;
		}));
	}
}
