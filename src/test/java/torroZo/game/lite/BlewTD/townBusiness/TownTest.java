/*
 * Drives the home town through one GameHost and StandInServer per test; enterTown creates them for
 * a new player name, and the After method tears them down. Tests tap screen points or button ids
 * and then poll with waitFor. The game thread changes the town asynchronously, and several results
 * only arrive after the server round trip reloads the player settings. enterTown must run first in
 * every test, because it fills _server, _game, _thread and _town. It must be called again after
 * leaving to the menu, since the thread's town is dropped there. The helpers under the two section
 * headers are split into the player's moves and reads of what the town shows.
 */
package torroZo.game.lite.BlewTD.townBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.host.GameHost;
import torroZo.game.lite.BlewTD.host.StandInServer;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MainBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;
import torroZo.game.lite.BlewTD.townBusiness.screens.BaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.DataBlock;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.QuestDataBlock;
import torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens.ResearchPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.town.Town;
import torroZo.game.lite.BlewTD.world.elements.Tile;

/**
 * The home town from the menu's button, as a player uses it: the base from the player settings,
 * buying and upgrading buildings, research, quests and notifications, through the game thread and
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TownTest {

	/**
	 * Created by enterTown when it is given a player name, and reused when it is given null.
	 */
	private StandInServer _server;
	private GameHost _game;
	private BlewTDThread _thread;
	/**
	 * Refreshed on every enterTown, because the thread's town is null in the menu; references
	 * taken before leaving point at the old town.
	 */
	private Town _town;

	/**
	 * Runs after each test, on success or failure, so the next test's server starts fresh.
	 */
	@After
	public void stop() throws Exception {
		_game.stop();
		_server.stop();
	}

	@Test
	public void townShowsTheHomeBaseFromThePlayerSettingsAndBackLeadsToTheMenu() throws Exception {
		enterTown("resident");
		PlayerSettings settings = _thread.get_blewSession().get_playerSettings();

		assertTrue(settings.get_bases().contains(_town.get_base()));
		assertTrue(_town.get_base().get_isHomeTown());
		// 72 tiles match tapBuilding's grid of 8 columns of 9; exactly 12 of them have type 3.
		assertEquals(72, _town.get_board().get_tiles().size());
		int slots = 0;
		for (Tile tile : _town.get_board().get_tiles())
			slots += tile.get_type() == 3 ? 1 : 0;
		assertEquals(12, slots);
		MainBuildingAll main = _town.get_base().get_mainBuilding();
		assertEquals(1, main.get_level());
		// The main building sits on tile 31, which tapBuilding turns into the point (420, 1000).
		assertEquals(_town.get_board().findTileById(31).getLocation(), main.get_location());
		// resources with their share of the storage, workers of the supply, Blew Points
		ArrayList<String> topBar = new ArrayList<String>();
		for (BaseText text : _town.get_topBar().get_baseTexts())
			topBar.add(text.get_text());
		// The first three resources each show 1000 as 20% and delta shows 100 as 2%, which fits a
		// storage of 5000 for each; workers show 2 of 10 and Blew Points show 0.
		assertEquals(Arrays.asList("1000 /20%", "1000 /20%", "1000 /20%", "100 /2%", "2/10", "0"), topBar);
		assertEquals(6, _town.get_toolbarMain().get_singleButtons().size());

		assertTrue(_game.tap(_town.get_toolbarMain().get_singleButtons(), 111));
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		assertNull(_thread.get_town());
	}

	@Test
	public void boughtBuildingIsPaidSavedAndThereAfterReloadAndWithoutResourcesNothingIsBought() throws Exception {
		enterTown("builder");

		// Tab 41, type 2, tile 11. The building counts as saved only once the server has given it
		// a nonzero database id.
		buy(41, 2, 11);
		assertTrue(_game.waitFor(() -> building(11) != null && building(11).get_dbId() != 0));
		assertEquals(2, building(11).get_typeId());
		assertEquals(1, building(11).get_level());
		// Type 2 costs 100 alpha, 100 bravo, 50 charly and 50 delta, so 1000, 1000, 1000 and 100
		// become 900, 900, 950 and 50.
		assertResources(900, 900, 950, 50);

		// the second one takes the last delta resources
		buy(41, 3, 13);
		assertTrue(_game.waitFor(() -> building(13) != null && building(13).get_dbId() != 0));
		// Type 3 costs the same amounts, which takes delta from 50 to 0.
		assertResources(800, 800, 900, 0);

		openPurchaseWindow(41);
		// With delta at 0, block 4 brings up the offer to pay in Blew Points, and declining it
		// cancels the purchase.
		_game.tap(one(block(4)), 4);
		assertEquals(MessageContentType.BUILDINGPURCHASE_PURCHASE_WITH_BLEWPOINTS, answer(false));
		assertNull(_town.get_purchaseEvent());
		// The place-building toolbar ends at status 4, no third building exists and no resources
		// were taken.
		assertEquals(4, _town.get_toolbarPlaceBuilding().get_locationStatus());
		assertEquals(2, _town.get_base().get_resourceBuildings().size());
		assertResources(800, 800, 900, 0);
	}

	@Test
	public void upgradeRunsOnItsTimerAndItsQuickFinishIsRefusedWithoutBlewPointsAndAsksFirst() throws Exception {
		enterTown("upgrader");
		// Delta goes from 100 to 400 before the main building's upgrade is started.
		earn(0, 300, 0, () -> _town.get_hero().get_resourceDelta() == 400);

		tapBuilding(31);
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 3));
		assertTrue(_game.tap(_town.get_toolbarBuilding().get_singleButtons(), 121));
		assertTrue(_game.waitFor(() -> _town.get_buildingUpgradeWindow() != null && !_town.get_buildingUpgradeWindow().get_isAnimatingIn()));
		assertTrue(_game.tap(_town.get_buildingUpgradeWindow().get_buttons(), 53));
		// The upgrade window must be gone and the upgrade running before resources are checked.
		assertTrue(_game.waitFor(() -> _town.get_buildingUpgradeWindow() == null && _town.get_base().get_mainBuilding().get_isUpgrading()));
		// The upgrade took 500 alpha, 500 bravo, 250 charly and 250 delta from 1000, 1000, 1000
		// and 400.
		assertResources(500, 500, 750, 150);
		final MainBuildingAll main = _town.get_base().get_mainBuilding();
		final int left = seconds(main);
		// A drop in the remaining seconds shows the upgrade timer is counting.
		assertTrue(_game.waitFor(() -> seconds(main) < left));

		tapBuilding(31);
		assertTrue(_game.waitFor(() -> _town.get_toolbarUpgradingBuilding().get_locationStatus() == 3));
		assertTrue(_game.tap(_town.get_toolbarUpgradingBuilding().get_singleButtons(), 124));
		// With 0 Blew Points the quick finish only gives an error box, and the upgrade keeps
		// running.
		assertEquals(MessageContentType.HOMETOWN_ERROR, answer(true));
		assertTrue(_town.get_base().get_mainBuilding().get_isUpgrading());
		// Id 212 closes the upgrading toolbar, so the next tap on the building starts from closed
		// toolbars.
		closeToolbar(_town.get_toolbarUpgradingBuilding().get_singleButtons(), 212);

		// One Blew Point is enough here; this time the quick finish asks for confirmation before
		// it pays.
		earn(0, 0, 1, () -> _town.get_hero().get_blewPoints() == 1);
		tapBuilding(31);
		assertTrue(_game.waitFor(() -> _town.get_toolbarUpgradingBuilding().get_locationStatus() == 3));
		assertTrue(_game.tap(_town.get_toolbarUpgradingBuilding().get_singleButtons(), 124));
		assertTrue(_game.waitFor(() -> _thread.get_messageBox().get_isVisible()));
		// The level is still 1 while the box is up, so nothing is finished before OK.
		assertEquals(1, _town.get_base().get_mainBuilding().get_level());
		assertEquals(MessageContentType.HOMETOWN_CONFIRM_BUILDING_PURCHASE_QUICK_FINISH, answer(true));
		assertTrue(_game.waitFor(() -> _town.get_base().get_mainBuilding().get_level() == 2 && !_town.get_base().get_mainBuilding().get_isUpgrading()));
	}

	@Test
	public void researchInTheArmoryMagicSchoolAndTechCenterEndsInTheHerosInventory() throws Exception {
		enterTown("scholar");
		// Earning 200 experience lifts the hero to level 2 before the three research buildings are
		// bought on tiles 11, 13 and 15.
		earn(200, 500, 2, () -> _town.get_hero().get_blewPoints() == 2 && _town.get_hero().get_level() == 2);
		buy(43, 11, 11);
		buy(43, 12, 13);
		buy(43, 13, 15);
		// left at once, the town is gone when the player settings come back; the research windows
		// are built with the town
		assertTrue(_game.tap(_town.get_toolbarMain().get_singleButtons(), 111));
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		assertTrue(_game.waitFor(() -> _thread.get_blewSession().get_playerSettings().get_bases().get(0).get_researchBuildings().size() == 3));
		// No message box may be left up from the saves that ran while leaving.
		assertFalse(_thread.get_messageBox().get_isVisible());
		// Passing null reuses the running host and server and only re-enters the town.
		enterTown(null);

		// The magic school on tile 13 researches id 104, which ends among the inventory's skill
		// ids. The tech center on tile 15 researches 101, which ends among the hero's enhancement
		// ids.
		research(_town.get_magicSchoolPurchaseWindow(), 13, 104);
		quickFinish(13);
		research(_town.get_techCenterPurchaseWindow(), 15, 101);
		quickFinish(15);
		PlayerSettings settings = _thread.get_blewSession().get_playerSettings();
		assertTrue(Arrays.toString(settings.get_inventory().get_skillIds()).contains("104"));
		assertTrue(Arrays.toString(settings.get_hero().get_enhancementIds()).contains("101"));

		// the Armory's runs until its timer ends, by when the server has done it
		_server.set_workMillis(1000);
		research(_town.get_armoryPurchaseWindow(), 11, 3);
		final ResearchBuildingAll armory = (ResearchBuildingAll) building(11);
		// Remaining research time in seconds; for example, 2 minutes and 5 seconds give 125, and a
		// smaller value later shows the timer runs.
		final int left = armory.get_remainingMinutesToResearch() * 60 + armory.get_remainingSecondsToResearch();
		assertTrue(_game.waitFor(() -> armory.get_remainingMinutesToResearch() * 60 + armory.get_remainingSecondsToResearch() < left));
		// The research with id 3 is taken as done once the inventory holds a structure of id class
		// 3.
		assertTrue(_game.waitFor(() -> {
			for (Structure structure : _thread.get_blewSession().get_playerSettings().get_inventory().get_structures())
				if (structure.get_idClass() == 3)
					return true;
			return false;
		}));
		assertFalse(((ResearchBuildingAll) building(11)).get_isResearching());
	}

	@Test
	public void techCenterRaisedToLevelTwoStillOpensItsResearchWindow() throws Exception {
		enterTown("engineer");
		// The 5 Blew Points earned here pay for the quick finish of the upgrade below.
		earn(200, 300, 5, () -> _town.get_hero().get_blewPoints() == 5 && _town.get_hero().get_level() == 2);
		buy(43, 13, 15);
		assertTrue(_game.waitFor(() -> building(15) != null && building(15).get_dbId() != 0));
		tapBuilding(15);
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 3));
		assertTrue(_game.tap(_town.get_toolbarBuilding().get_singleButtons(), 121));
		assertTrue(_game.waitFor(() -> _town.get_buildingUpgradeWindow() != null && !_town.get_buildingUpgradeWindow().get_isAnimatingIn()));
		assertTrue(_game.tap(_town.get_buildingUpgradeWindow().get_buttons(), 53));
		// The upgrade must be running before the upgrading toolbar, with its quick finish on id
		// 124, can be reached.
		assertTrue(_game.waitFor(() -> _town.get_buildingUpgradeWindow() == null && building(15).get_isUpgrading()));
		tapBuilding(15);
		assertTrue(_game.waitFor(() -> _town.get_toolbarUpgradingBuilding().get_locationStatus() == 3));
		assertTrue(_game.tap(_town.get_toolbarUpgradingBuilding().get_singleButtons(), 124));
		assertEquals(MessageContentType.HOMETOWN_CONFIRM_BUILDING_PURCHASE_QUICK_FINISH, answer(true));
		assertTrue(_game.waitFor(() -> building(15).get_level() == 2 && !building(15).get_isUpgrading()));

		// the research window takes the building's level when the town is built
		assertTrue(_game.tap(_town.get_toolbarMain().get_singleButtons(), 111));
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		enterTown(null);
		tapBuilding(15);
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 3));
		// The window must slide in and come to rest at y 50, or open fails.
		open(_town.get_techCenterPurchaseWindow(), 50, _town.get_toolbarBuilding().get_singleButtons(), 123);
	}

	@Test
	public void finishedQuestIsSubmittedRewardedAndFollowedByTheNextQuest() throws Exception {
		enterTown("quester");
		openQuests();
		QuestDataBlock first = (QuestDataBlock) _town.get_questSelect().get_dataBlockContainer().get_dataBlocks().get(0);
		assertEquals(1, first.get_quest().get_refId());
		assertFalse(first.get_quest().get_questResult().isCompleted());
		// an open quest has no submit button
		assertTrue(first.get_dynamicButtons().isEmpty());
		// Id 44 closes the quest window, which is then waited on until hidden.
		assertTrue(_game.tap(_town.get_questSelect().get_buttons(), 44));
		assertTrue(_game.waitFor(() -> !_town.get_questSelect().get_isVisible()));

		// Buying a type 2 building on tile 11 is what completes quest 1 here.
		buy(41, 2, 11);
		assertTrue(_game.waitFor(() -> quests().get(0).get_questResult().isCompleted()));
		openQuests();
		first = (QuestDataBlock) _town.get_questSelect().get_dataBlockContainer().get_dataBlocks().get(0);
		// The completed quest's block now carries a dynamic button with id 51, copied into a list
		// for the tap.
		assertTrue(_game.tap(new ArrayList<BaseSingleButton>(first.get_dynamicButtons()), 51));
		assertEquals(MessageContentType.QUEST_REWARD, answer(true));
		// Alpha back at 1000 after the 100 spent on the building means the reward added 100 alpha,
		// alongside 5 Blew Points and no echo.
		assertEquals(1000, _town.get_hero().get_resourceAlpha(), 0);
		assertEquals(5, _town.get_hero().get_blewPoints());
		assertEquals(0, _town.get_hero().get_resourceEcho(), 0);
		// The submitted quest is gone and quest 2 is the only one left, both in the hero's data
		// and in the rebuilt quest list.
		assertEquals(1, quests().size());
		assertEquals(2, quests().get(0).get_refId());
		QuestDataBlock next = (QuestDataBlock) _town.get_questSelect().get_dataBlockContainer().get_dataBlocks().get(0);
		assertEquals(2, next.get_quest().get_refId());
	}

	@Test
	public void notificationsScreenShowsThePlayersNotifications() throws Exception {
		enterTown("reader");
		// A new player has no notifications yet.
		assertEquals("No pending reports", notifications());

		// Earning 200 experience lifts the hero to level 2, which adds a notification.
		earn(200, 0, 0, () -> _town.get_hero().get_level() == 2);
		assertTrue(notifications().contains("You reached level 2"));
	}

	// ---- the player's moves ----

	/**
	 * From the start (a new player) or the menu, the menu's home town button; the tutorial pages
	 * a new town shows are read to the end.
	 */
	private void enterTown(String newPlayer) throws Exception {
		if (newPlayer != null) {
			_server = new StandInServer(0);
			_server.start();
			_game = new GameHost(_server, newPlayer).start();
		}
		assertTrue(_game.waitForStep(Constants.STEP_MENU));
		_thread = _game.get_thread();
		assertTrue(_game.tap(_thread.get_menu().get_buttons(), Constants.MENU_HOMETOWN_ID));
		assertTrue(_game.waitForStep(Constants.STEP_HOMETOWN));
		_town = _thread.get_town();
		// Each round taps the exit button with id 2 and waits until the page is hidden or has
		// changed, so a tutorial of several pages is stepped through page by page. A town without
		// a tutorial page skips the loop.
		while (_town.get_tutorialPage() != null && _town.get_tutorialPage().get_isVisible()) {
			final int page = _town.get_tutorialPage().get_curPage();
			_game.tap(one(_town.get_tutorialPage().get_exitButton()), 2);
			assertTrue(_game.waitFor(() -> !_town.get_tutorialPage().get_isVisible() || _town.get_tutorialPage().get_curPage() != page));
		}
		// Further taps wait until the game is no longer paused.
		assertTrue(_game.waitFor(() -> !_thread.getGamePaused()));
	}

	/**
	 * A won game's result that is still to be saved, as the game keeps one from the last session:
	 * the game saves it and loads the player settings again, with what it earned.
	 */
	private void earn(int experience, int delta, int blewPoints, BooleanSupplier arrived) {
		// Only these three gains are set; every other field keeps the GameResult defaults.
		GameResult result = new GameResult();
		result.set_gainedXp(experience);
		result.set_gainedDeltaResource(delta);
		result.set_gainedBlewPoints(blewPoints);
		_thread.set_unsavedNormalGameData(result);
		// The thread clears the unsaved result once it has handled it, and the caller's condition
		// shows the reload arrived. The wait also requires the main building to have a location,
		// which the later taps on tile 31 rely on.
		assertTrue(_game.waitFor(() -> _thread.get_unsavedNormalGameData() == null && arrived.getAsBoolean()
				&& _town.get_base().get_mainBuilding().get_location() != null));
	}

	/** The building window's tab, the building's block, then a free tile of the board. */
	private void buy(int tab, int typeId, int tile) {
		openPurchaseWindow(tab);
		// The tap uses the building type id, which is also the block's button id.
		assertTrue(_game.tap(one(block(typeId)), typeId));
		// A purchaseEvent together with the place-building toolbar at status 3 is the state in
		// which a tile tap places the building.
		assertTrue(_game.waitFor(() -> _town.get_purchaseEvent() != null && _town.get_toolbarPlaceBuilding().get_locationStatus() == 3));
		tapBuilding(tile);
		// purchaseEvent returns to null once the tile is tapped, even before any save; callers
		// wait for the database id themselves.
		assertTrue(_game.waitFor(() -> _town.get_purchaseEvent() == null));
	}

	private void openPurchaseWindow(int tab) {
		// The building window rests at y 50 after its slide.
		open(_town.get_buildingMainSelect(), 50, _town.get_toolbarMain().get_singleButtons(), 110);
		for (BaseTriggerButton button : _town.get_buildingMainSelect().get_optionButtons())
			if (button.get_id() == tab && !button.get_isDown())
				_game.tap(button.get_x() + button.get_width() / 2, button.get_y() + button.get_height() / 2);
		// The wait looks for a block known to be in the tab's list: 2 for tab 41, 11 for 43 and 20
		// otherwise.
		assertTrue(_game.waitFor(() -> block(tab == 41 ? 2 : tab == 43 ? 11 : 20) != null));
	}

	/** Taps the button that shows the window, then waits until it has slid in. */
	private void open(final BaseWindow window, final int restY, ArrayList<BaseSingleButton> buttons, int id) {
		// The border's y before the tap tells a window that has started moving apart from one
		// still resting where it was.
		final int before = window.get_borderImage().get_y();
		assertTrue(_game.tap(buttons, id));
		// The first wait needs the window visible and either animating or moved, so a window that
		// was already resting in place before the tap is not taken too early.
		assertTrue(_game.waitFor(() -> window.get_isVisible() && (window.get_isAnimatingIn() || window.get_borderImage().get_y() != before)));
		// The second wait needs the slide over and the border resting at restY.
		assertTrue(_game.waitFor(() -> !window.get_isAnimatingIn() && window.get_borderImage().get_y() == restY));
	}

	/** The research building's toolbar, its research window, the research's block and OK. */
	private void research(ResearchPurchaseWindow window, int tile, int researchId) {
		tapBuilding(tile);
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 3));
		open(window, 50, _town.get_toolbarBuilding().get_singleButtons(), 123);
		// Every block whose button id equals researchId is tapped; if none matches, the message
		// box wait below fails.
		for (DataBlock<?> block : window.get_dataBlockContainer().get_dataBlocks())
			if (block.get_backgroundButton().get_id() == researchId)
				_game.tap(one(block.get_backgroundButton()), researchId);
		assertEquals(MessageContentType.RESEARCHPURCHASE_PURCHASE, answer(true));
		// The window must have closed and the building must report researching before the toolbar
		// is closed with id 110.
		assertTrue(_game.waitFor(() -> !window.get_isVisible() && ((ResearchBuildingAll) building(tile)).get_isResearching()));
		closeToolbar(_town.get_toolbarBuilding().get_singleButtons(), 110);
	}

	/** The researching building's toolbar: quick finish, which asks before it pays. */
	private void quickFinish(int tile) {
		tapBuilding(tile);
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 3));
		// On the building toolbar the quick finish of a research is id 125, while an upgrade's
		// quick finish is id 124 on the upgrading toolbar.
		assertTrue(_game.tap(_town.get_toolbarBuilding().get_singleButtons(), 125));
		assertEquals(MessageContentType.HOMETOWN_CONFIRM_RESEARCH_PURCHASE_QUICK_FINISH, answer(true));
		// the toolbar closes once the server has finished it
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 4
				&& !((ResearchBuildingAll) building(tile)).get_isResearching()));
	}

	private void closeToolbar(ArrayList<BaseSingleButton> buttons, int closeId) {
		assertTrue(_game.tap(buttons, closeId));
		// Both toolbars must be at status 4, so this helper works for either of them.
		assertTrue(_game.waitFor(() -> _town.get_toolbarBuilding().get_locationStatus() == 4 && _town.get_toolbarUpgradingBuilding().get_locationStatus() == 4));
	}

	private void openQuests() {
		// The quest window rests at y 90, lower than the building windows at 50.
		open(_town.get_questSelect(), 90, _town.get_toolbarMain().get_singleButtons(), 115);
	}

	/** The texts of the status button's notifications screen, which its back button closes. */
	private String notifications() {
		assertTrue(_game.tap(_town.get_toolbarMain().get_singleButtons(), 112));
		assertTrue(_game.waitFor(() -> _town.get_notificationsScreen() != null && _town.get_notificationsScreen().get_isVisible()));
		StringBuilder texts = new StringBuilder();
		for (BaseText text : _town.get_notificationsScreen().get_dynamicTexts())
			texts.append(texts.length() == 0 ? "" : " ").append(text.get_text());
		// Id 46 closes the screen; the wait also needs the building window hidden afterwards.
		assertTrue(_game.tap(_town.get_notificationsScreen().get_mainButtons(), 46));
		assertTrue(_game.waitFor(() -> _town.get_notificationsScreen() == null && !_town.get_buildingMainSelect().get_isVisible()));
		return texts.toString();
	}

	/** Answers the message box once it is at rest; gives what it was about. */
	private MessageContentType answer(boolean ok) {
		final MessageBox box = _thread.get_messageBox();
		// Tapping starts only once the box's background rests at y 600.
		assertTrue(_game.waitFor(() -> box.get_isVisible() && box.get_bgImage().get_y() == 600));
		// The type is read while the box is still up, before it is answered.
		MessageContentType type = box.get_messageContentType();
		// OK is tapped with id 1, cancel with id 2.
		assertTrue(_game.tap(one(ok ? box.get_buttonOK() : box.get_buttonCancel()), ok ? 1 : 2));
		assertTrue(_game.waitFor(() -> !box.get_isVisible()));
		return type;
	}

	private void tapBuilding(int tile) {
		// Tiles run in columns of 9 cells, each 120 wide, with the tap at a cell's centre; y falls
		// as the tile number rises within a column. For tile 11, x is (10/9)*120+60 = 180 and y is
		// 1300-(10%9)*120+60 = 1240.
		_game.tap((tile - 1) / 9 * 120 + 60, 1300 - (tile - 1) % 9 * 120 + 60);
	}

	// ---- what the player sees ----

	private BuildingAll building(int tile) {
		// Only resource and research buildings are searched, and null comes back when neither
		// stands on the tile.
		ArrayList<BuildingAll> buildings = new ArrayList<BuildingAll>();
		buildings.addAll(_town.get_base().get_resourceBuildings());
		buildings.addAll(_town.get_base().get_researchBuildings());
		for (BuildingAll building : buildings)
			if (building.get_tileNumber() == tile)
				return building;
		return null;
	}

	/** The block of that id in the building window's list; null while the list is rebuilt. */
	private BaseSingleButton block(int id) {
		try {
			// A RuntimeException while iterating, during the game thread's rebuild of the list,
			// counts as not found, so waitFor simply polls again.
			for (DataBlock<?> block : _town.get_buildingMainSelect().get_dataBlockContainer().get_dataBlocks())
				if (block.get_backgroundButton().get_id() == id)
					return block.get_backgroundButton();
		} catch (RuntimeException listRebuilt) {
		}
		return null;
	}

	private ArrayList<Quest> quests() {
		// Read from the current player settings on each call, so the quests of a reload are seen.
		return _thread.get_blewSession().get_playerSettings().get_hero().get_quests();
	}

	private static int seconds(MainBuildingAll building) {
		// Remaining upgrade time in seconds; for example, 1 minute and 30 seconds give 90.
		return building.get_remainingMinutesToUpgrade() * 60 + building.get_remainingSecondsToUpgrade();
	}

	private void assertResources(double alpha, double bravo, double charly, double delta) {
		// A tolerance of 0 demands exact equality for each resource.
		assertEquals(alpha, _town.get_hero().get_resourceAlpha(), 0);
		assertEquals(bravo, _town.get_hero().get_resourceBravo(), 0);
		assertEquals(charly, _town.get_hero().get_resourceCharly(), 0);
		assertEquals(delta, _town.get_hero().get_resourceDelta(), 0);
	}

	private static ArrayList<BaseSingleButton> one(BaseSingleButton button) {
		// Wraps one button in the list form that GameHost.tap takes together with an id.
		return new ArrayList<BaseSingleButton>(Collections.singletonList(button));
	}
}
