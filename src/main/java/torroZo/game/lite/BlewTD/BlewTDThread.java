/*
 * Runs the game's control loop on a thread of its own and owns every screen and world it shows.
 * run() first builds the global services, starts the server caller and loader threads, and loops
 * on touches and the message box until the player settings arrive. It then runs a fixed-step loop:
 * handleEvents routes queued touches to the message box or the current screen, a pending step
 * request is taken under this object's lock and built by loadStep, the current screen is updated,
 * and a render is requested. Screen answers go through handleCode and box answers through
 * handleMessage. Other threads read the volatile flags and request screen changes only through
 * set_stepToLoad.
 */
package torroZo.game.lite.BlewTD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.SurfaceHolder;

import torroZo.game.lite.BlewTD.billing.BillingHelper;
import torroZo.game.lite.BlewTD.billing.BlewPurchase;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormat;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.screens.Account;
import torroZo.game.lite.BlewTD.business.screens.ArsenalAchievements;
import torroZo.game.lite.BlewTD.business.screens.BlewPointsPurchase;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardSkills;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardTowers;
import torroZo.game.lite.BlewTD.business.screens.Menu;
import torroZo.game.lite.BlewTD.business.screens.Skirmish;
import torroZo.game.lite.BlewTD.business.screens.StoryMode;
import torroZo.game.lite.BlewTD.business.screens.StoryModeMap;
import torroZo.game.lite.BlewTD.business.screens.StoryModeSkills;
import torroZo.game.lite.BlewTD.business.screens.StoryModeTowers;
import torroZo.game.lite.BlewTD.business.screens.Tutorial;
import torroZo.game.lite.BlewTD.data.TownDataProcessingThread;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.BlewEvent;
import torroZo.game.lite.BlewTD.main.BlewSession;
import torroZo.game.lite.BlewTD.main.LoaderThread;
import torroZo.game.lite.BlewTD.main.ServerCallerThread;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.service.DataService;
import torroZo.game.lite.BlewTD.service.ServiceException;
import torroZo.game.lite.BlewTD.townBusiness.defenseLine.WorldDefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseGameResult;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.WorldOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.town.Town;
import torroZo.game.lite.BlewTD.world.World;
import torroZo.game.lite.BlewTD.world.multiplayer.MultiplayerHelper;
import torroZo.game.lite.BlewTD.world.multiplayer.MultiplayerMenu;
import torroZo.game.lite.BlewTD.world.multiplayer.WorldMultiplayer;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.UUID;

/**
 * Game controller thread. It owns every screen and world, switches between them by step, feeds
 * them touches and time, shows the message box and starts the server session. Other threads ask
 * for a screen change through set_stepToLoad; the switch happens on the next loop.
 */
public class BlewTDThread extends Thread {

	/**
	 * Passed to every screen's load, unload and some handleEvent calls, so all screens share one
	 * texture store.
	 */
	private Textures _textures;
	private SurfaceHolder _holder;
	/**
	 * Gives the Android Context used for loading and for casting to Activity, and receives
	 * requestRender once per loop pass.
	 */
	private OpenGLSurface _panel;

	//state read by the GL, UI and server threads
	private volatile boolean _gameRunning;
	/**
	 * When true, run skips the screen updates but still ticks the message box. Set by the pause
	 * methods, by back in a game and by a visible tutorial page.
	 */
	private volatile boolean _gamePaused;
	// Loading until the menu is built, like any switch of screens.
	private volatile boolean _isLoading = true;
	/**
	 * True while the welcome loader is shown. The start-up loop waits on it together with the
	 * loader's minimum time, and clears it once a message box appears.
	 */
	private volatile boolean _isDisplayLoading;
	/**
	 * True between back in a game and the answer to the exit box. handleMessage and loadStep clear
	 * it.
	 */
	private volatile boolean _gameIsExiting;
	/**
	 * Set by loadStep from the new screen's tutorial page and cleared by the tutorial quit code.
	 * Cancelling the exit box restores _gamePaused to this value.
	 */
	private volatile boolean _isDisplayingTutorialPage;
	// The menu is the step from the start; it is built once the loading screen ends.
	private volatile int _step = Constants.STEP_MENU;
	/**
	 * Pending screen request, where 0 means none. It is written under this object's monitor and
	 * taken and reset in run under the same monitor. A second request made before the loop takes
	 * the first one overwrites it.
	 */
	private volatile int _stepToLoad;
	/**
	 * Multiplier on the game time given to each update. Example: a multiplier of 2 makes each
	 * fixed frame advance the world by two frame periods. loadStep resets it to slow on every
	 * screen change.
	 */
	private volatile int _gameSpeed = TechConstants.GAME_SPEED_SLOW;
	/**
	 * Step that was shown before the account screen was built. Back on the account screen returns
	 * to it.
	 */
	private int _previousStep;
	/**
	 * Handed to the Town and WorldDefenseLine constructors when those steps are built.
	 */
	private int _curBaseId;
	private volatile String _appVersion;
	/**
	 * Touch queue filled through get_blewEvents. handleEvents locks the list to copy and clear it,
	 * so producers must add under the same lock or events can be lost.
	 */
	private final ArrayList<BlewEvent> _blewEvents = new ArrayList<BlewEvent>();

	//services
	private volatile ResourceHolder _globalResourceHolder;
	/**
	 * Built at the start of run, so it is null before that. unpause checks for null, but the
	 * displayMessageBox methods do not.
	 */
	private volatile MessageBox _messageBox;
	private volatile Image _sandClock;
	private volatile MediaHandler _mediaHandler;
	private volatile BlewSession _blewSession;
	private volatile ServerCallerThread _serverCallerThread;
	private volatile TownDataProcessingThread _townDataProcessingThread;
	private volatile LoaderThread _loaderThread;
	private volatile BillingHelper _billingHelper;
	private volatile MultiplayerHelper _multiplayerHelper;
	/**
	 * Settings of the level being played. They come from a story-mode level pick, from the
	 * skirmish screen or from the setter. loadStep reads them for the game, story map, towers,
	 * skills and multiplayer steps, and GAME_EXIT reads them to choose the screen to return to.
	 */
	private volatile GameFullSettings _gameFullSettings;
	private volatile ServiceException _dataTransferError;
	/**
	 * Results loaded from the device at start or kept by transferAlert after a failed save.
	 * transferAlert only fills them while they are null.
	 */
	private volatile GameResult _unsavedNormalGameData;
	private volatile OffenseGameResult _unsavedDuelGameData;

	//screens, one per step
	private Menu _menu;
	private Account _account;
	private ArsenalAchievements _arsenalAchievements;
	private Skirmish _skirmish;
	private CtrlBoardTowers _ctrlBoardTowers;
	private CtrlBoardSkills _ctrlBoardSkills;
	private Tutorial _tutorial;
	private StoryMode _storyMode;
	private StoryModeMap _storyModeMap;
	private StoryModeTowers _storyModeTowers;
	private StoryModeSkills _storyModeSkills;
	private BlewPointsPurchase _blewPointsPurchase;
	private World _world;
	private WorldMultiplayer _worldMultiplayer;
	private MultiplayerMenu _multiplayerMenu;
	private Town _town;
	private WorldDefenseLine _worldDefenseLine;
	private WorldOffenseLine _worldOffenseLine;

	/**
	 * Only stores the arguments. Every service and screen is built later on this thread in run, so
	 * the getters return null until run reaches them.
	 */
	public BlewTDThread(Textures textures, SurfaceHolder holder, OpenGLSurface panel) {
		super();
		_textures = textures;
		_holder = holder;
		_panel = panel;
	}

	//getters / setters
	public Textures get_textures() { return _textures; }
	public OpenGLSurface get_panel() { return _panel; }
	public ArrayList<BlewEvent> get_blewEvents() { return _blewEvents; }
	public ResourceHolder get_globalResourceHolder() { return _globalResourceHolder; }
	public MessageBox get_messageBox() { return _messageBox; }
	public Image get_sandClock() { return _sandClock; }
	public MediaHandler get_mediaHandler() { return _mediaHandler; }
	public BlewSession get_blewSession() { return _blewSession; }
	public ServerCallerThread get_serverCallerThread() { return _serverCallerThread; }
	public TownDataProcessingThread get_townDataProcessingThread() { return _townDataProcessingThread; }
	public LoaderThread get_loaderThread() { return _loaderThread; }
	public BillingHelper get_billingHelper() { return _billingHelper; }
	public void set_billingHelper(BillingHelper billingHelper) { _billingHelper = billingHelper; }
	public void set_multiplayerHelper(MultiplayerHelper multiplayerHelper) { _multiplayerHelper = multiplayerHelper; }
	public GameFullSettings get_gameFullSettings() { return _gameFullSettings; }
	public void set_gameFullSettings(GameFullSettings gameFullSettings) { _gameFullSettings = gameFullSettings; }
	public String get_appVersion() { return _appVersion; }
	public void set_appVersion(String appVersion) { _appVersion = appVersion; }
	public int get_curBaseId() { return _curBaseId; }
	public ServiceException get_dataTransferError() { return _dataTransferError; }
	public void set_dataTransferError(ServiceException dataTransferError) { _dataTransferError = dataTransferError; }
	public GameResult get_unsavedNormalGameData() { return _unsavedNormalGameData; }
	public void set_unsavedNormalGameData(GameResult gameResult) { _unsavedNormalGameData = gameResult; }
	public OffenseGameResult get_unsavedDuelGameData() { return _unsavedDuelGameData; }
	public void set_unsavedDuelGameData(OffenseGameResult gameResult) { _unsavedDuelGameData = gameResult; }

	public int get_step() { return _step; }
	/**
	 * Another thread's step change: the step's screen is loading until the loop builds it.
	 */
	public void set_step(int step) { _isLoading = true; _step = step; }
	/**
	 * Synchronized to pair with the read-and-clear in run. Example: calls with steps A then B
	 * before the next loop pass load only B, and passing 0 withdraws a pending request.
	 */
	public synchronized void set_stepToLoad(int stepToLoad) { _stepToLoad = stepToLoad; }
	public boolean get_isLoading() { return _isLoading; }
	public boolean get_isDisplayLoading() { return _isDisplayLoading; }
	public void set_isDisplayLoading(boolean isDisplayLoading) { _isDisplayLoading = isDisplayLoading; }
	public boolean getGamePaused() { return _gamePaused; }
	public boolean get_game_is_exiting() { return _gameIsExiting; }
	public boolean get_isDisplayingTutorialPage() { return _isDisplayingTutorialPage; }
	public void set_gameSpeed(int gameSpeed) { _gameSpeed = gameSpeed; }

	public Menu get_menu() { return _menu; }
	public Account get_account() { return _account; }
	public ArsenalAchievements get_arsenalAchievements() { return _arsenalAchievements; }
	public Skirmish get_skirmish() { return _skirmish; }
	public CtrlBoardTowers get_ctrlBoardTowers() { return _ctrlBoardTowers; }
	public CtrlBoardSkills get_ctrlBoardSkills() { return _ctrlBoardSkills; }
	public Tutorial get_tutorial() { return _tutorial; }
	public StoryMode get_storyMode() { return _storyMode; }
	public StoryModeMap get_storyModeMap() { return _storyModeMap; }
	public StoryModeTowers get_storyModeTowers() { return _storyModeTowers; }
	public StoryModeSkills get_storyModeSkills() { return _storyModeSkills; }
	public BlewPointsPurchase get_blewPointsPurchase() { return _blewPointsPurchase; }
	public World get_world() { return _world; }
	public WorldMultiplayer get_worldMultiplayer() { return _worldMultiplayer; }
	public MultiplayerMenu get_multiplayerMenu() { return _multiplayerMenu; }
	public Town get_town() { return _town; }
	public WorldDefenseLine get_worldDefenseLine() { return _worldDefenseLine; }
	public WorldOffenseLine get_worldOffenseLine() { return _worldOffenseLine; }

	/**
	 * false ends the game loop and the server threads.
	 */
	public void setGameRunning(boolean gameRunning) {
		// Both loops in run check the flag once per pass, so false stops the loop after its
		// current pass. The server threads exist only after run has started, hence the null
		// checks. Passing true does not start them again.
		_gameRunning = gameRunning;
		if (!gameRunning) {
			if (_serverCallerThread != null) _serverCallerThread.stopThread();
			if (_townDataProcessingThread != null) _townDataProcessingThread.set_isRunning(false);
		}
	}

	@Override
	public void run() {
		Context context = _panel.getContext();
		Resources resources = context.getResources();

		//global resources
		_globalResourceHolder = new ResourceHolder(_textures, context);
		_messageBox = new MessageBox(_globalResourceHolder);
		_sandClock = new Image(ResourceHolderType.GLOBAL, ResourceId.ICON_SANDCLOCK, Constants.SANDCLOCK_LEFT, Constants.SANDCLOCK_TOP);
		_mediaHandler = new MediaHandler();
		_mediaHandler.load(context);
		_mediaHandler.addUISounds(context);
		_billingHelper = new BillingHelper(context);

		//server session
		_townDataProcessingThread = new TownDataProcessingThread(context, this);
		_serverCallerThread = new ServerCallerThread(this, _textures, _panel, _townDataProcessingThread);
		_blewSession = new BlewSession(_serverCallerThread, this);
		_serverCallerThread.set_session(_blewSession);
		_serverCallerThread.start();

		//a known player logs in by himself, a new one registers first
		String userName = DataService.loadUsername(context, resources);
		// The context must be an Activity for the registration screen to start; otherwise the cast
		// throws ClassCastException.
		if ("".equals(userName))
			((Activity) context).startActivityForResult(new Intent(context, BlewRegistration.class), 1);
		else
			_blewSession.set_userName(userName);

		//results that could not be saved last time are saved again
		_unsavedNormalGameData = DataService.loadLastGameResults(context, resources);
		_unsavedDuelGameData = DataService.loadLastDuelGameResults(context, resources);

		//welcome loading screen until the player settings are in
		set_isDisplayLoading(true);
		_loaderThread = new LoaderThread(this, _panel, Constants.IS_LITE_VERSION ? Constants.LOAD_WELCOME_IMAGE_LITE : Constants.LOAD_WELCOME_IMAGE_FULL, _textures);
		_loaderThread.start();

		// An error box must be seen and answered: it ends the loading screen and lets touches in.
		while (_gameRunning && (_blewSession.get_playerSettings() == null || (_isDisplayLoading && !_loaderThread.get_isLoadTimeComplete()))) {
			if (_messageBox.get_isVisible()) {
				set_isDisplayLoading(false);
				_isLoading = false;
			}
			handleEvents();
			// Only the box advances here, and in real time. No screen exists yet to update.
			_messageBox.update(TechConstants.TIME_BETWEEN_FRAMES);
			_panel.requestRender();
			try {
				sleep(TechConstants.TIME_BETWEEN_FRAMES);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The menu is requested rather than built here, so the main loop's first pass builds it in
		// loadStep like any other screen.
		set_isDisplayLoading(false);
		set_stepToLoad(Constants.STEP_MENU);

		// Time at which the next fixed update is due, in milliseconds since the epoch.
		long nextFrame = System.currentTimeMillis();
		while (_gameRunning) {
			handleEvents();

			int stepToLoad;
			// Read and reset as one step under the lock, so a request made by another thread after
			// the reset is kept for the next pass instead of being erased.
			synchronized (this) {
				stepToLoad = _stepToLoad;
				_stepToLoad = 0;
			}
			// The new screen is built before this pass's updates, so those updates already go to
			// it.
			if (stepToLoad != 0)
				loadStep(stepToLoad);

			// Fixed time steps; up to MAX_FRAMES_SKIPPED updates catch up with a late loop.
			long now = System.currentTimeMillis();
			// Example: with a 20 ms period and a limit of 5, a pass 60 ms late runs three updates
			// and moves nextFrame forward 60 ms. A pass 200 ms late runs only five updates, and
			// the rest of the lag is dropped below.
			for (int i = 0; nextFrame <= now && i < TechConstants.MAX_FRAMES_SKIPPED; i++) {
				if (!_gamePaused)
					update(TechConstants.TIME_BETWEEN_FRAMES * _gameSpeed);
				_messageBox.update(TechConstants.TIME_BETWEEN_FRAMES);
				nextFrame += TechConstants.TIME_BETWEEN_FRAMES;
			}
			// When the cap cut the catch-up short, the next update is scheduled from now instead
			// of carrying the lag forward.
			if (nextFrame <= now)
				nextFrame = now + TechConstants.TIME_BETWEEN_FRAMES;

			_panel.requestRender();

			try {
				// The sleep is always positive: either the catch-up loop ended because nextFrame
				// passed now, or the line above set nextFrame one period past now.
				sleep(nextFrame - now);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Queued touches go to a visible message box first, else to the current screen. Events left
	 * after a screen asked for another step are dropped.
	 */
	private void handleEvents() {
		ArrayList<BlewEvent> events;
		// The copy is made under the lock so producers are not blocked while touches are
		// dispatched. Touches added during dispatch wait for the next pass.
		synchronized (_blewEvents) {
			events = new ArrayList<BlewEvent>(_blewEvents);
			_blewEvents.clear();
		}

		for (BlewEvent event : events) {
			// A visible box takes every touch, and the screen behind it gets none. The type is
			// read before the box handles the touch, so handleMessage gets the type of the box
			// that was answered.
			if (_messageBox.get_isVisible()) {
				MessageContentType type = _messageBox.get_messageContentType();
				MessageEvent messageEvent = _messageBox.handleEvent(event.get_x(), event.get_y(), event.get_action(), _mediaHandler);
				// Any other result of the box, such as a touch that hit no button, is ignored.
				if (messageEvent == MessageEvent.OK || messageEvent == MessageEvent.CANCEL)
					handleMessage(messageEvent, type);
			} else {
				handleCode(handleScreenEvent(event.get_x(), event.get_y(), event.get_action()));
			}
			// This is an unlocked read of the request. The remaining copied touches are dropped
			// because they were meant for a screen that the next loadStep will unload.
			if (_stepToLoad != 0)
				break;
		}
	}

	/**
	 * Returns the current screen's code for the touch, and 0 for a step with no case. Each step
	 * reads its own screen field, which loadStep keeps non-null while that step is current.
	 */
	private int handleScreenEvent(float x, float y, int action) {
		switch (_step) {
			case Constants.STEP_ARSENAL_ACHIEVEMENTS: return _arsenalAchievements.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_GAME: return _world.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_SKIRMISH: return _skirmish.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_CTRLBOARD_TOWERS: return _ctrlBoardTowers.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_CTRLBOARD_SKILLS: return _ctrlBoardSkills.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_TUTORIAL: return _tutorial.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_STORY_MODE: return _storyMode.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_STORY_MODE_MAP: return _storyModeMap.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_STORY_MODE_TOWERS: return _storyModeTowers.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_STORY_MODE_SKILLS: return _storyModeSkills.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_HOMETOWN: return _town.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_WORLD_DEFENSELINE: return _worldDefenseLine.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_WORLD_OFFENSELINE: return _worldOffenseLine.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_MULTIPLAYER: return _multiplayerMenu.handleEvent(_textures, x, y, action, _mediaHandler);
			case Constants.STEP_MULTIPLAYER_GAME: return _worldMultiplayer.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_PURCHASE_BLEWPOINTS: return _blewPointsPurchase.handleEvent(x, y, action, _mediaHandler);
			// The menu can be null here because _step starts at menu before the first loadStep
			// builds the menu.
			case Constants.STEP_MENU: return _menu == null ? 0 : _menu.handleEvent(x, y, action, _mediaHandler);
			case Constants.STEP_ACCOUNT: return _account.handleEvent(x, y, action, _mediaHandler);
		}
		return 0;
	}

	/**
	 * A screen's answer: 0 stays, 73742 closes the tutorial page, story mode gives a level id,
	 * 99901/99902 buy Blew Points, anything else is the next step.
	 */
	private void handleCode(int code) {
		// The checks run in order: tutorial page quit, story-mode level pick, purchase codes, and
		// then any other code as a step.
		if (code == 0) return;

		if (code == Constants.INGAME_TUTORIAL_QUIT_ID) {
			switch (_step) {
				case Constants.STEP_GAME: _world.unloadTutorialPage(); break;
				case Constants.STEP_HOMETOWN: _town.unloadTutorialPage(); break;
				case Constants.STEP_WORLD_DEFENSELINE: _worldDefenseLine.unloadTutorialPage(); break;
				case Constants.STEP_WORLD_OFFENSELINE: _worldOffenseLine.unloadTutorialPage(); break;
				case Constants.STEP_MULTIPLAYER_GAME: _worldMultiplayer.unloadTutorialPage(); break;
			}
			// Closing the page also resumes the game, because loadStep paused it while the page
			// was visible.
			_isDisplayingTutorialPage = false;
			_gamePaused = false;
		} else if (_step == Constants.STEP_STORY_MODE && code != Constants.STEP_MENU) {
			// Settings are built here so the map, towers, skills and game steps that follow all
			// read this level.
			_gameFullSettings = new GameFullSettings(code, _blewSession.get_playerSettings(), _panel.getContext());
			set_stepToLoad(Constants.STEP_STORY_MODE_MAP);
		} else if (code == Constants.STEP_PURCHASE_100 || code == Constants.STEP_PURCHASE_500) {
			purchaseBlewPoints(code == Constants.STEP_PURCHASE_100 ? Constants.SKU_100BLEWPOINTS : Constants.SKU_500BLEWPOINTS, code);
		} else {
			// The skirmish settings are kept for the world it leads to.
			if (_step == Constants.STEP_SKIRMISH)
				_gameFullSettings = _skirmish.get_gameFullSettings();
			set_stepToLoad(code);
		}
	}

	/**
	 * OK / CANCEL of the message box: the thread's own messages are handled here, the others go
	 * to the current screen.
	 */
	private void handleMessage(MessageEvent messageEvent, MessageContentType type) {
		// Box types that this thread raises itself are handled first and return. Every other type
		// goes to the current screen.
		switch (type) {
			case GAME_EXIT:
				_gameIsExiting = false;
				if (messageEvent == MessageEvent.OK) {
					// The box is raised only in the game and the multiplayer game steps, so any
					// step other than the game is taken to be the multiplayer game. After the
					// world ends, the game type in the settings picks story mode or skirmish as
					// the screen to return to.
					if (_step == Constants.STEP_GAME) _world.endGame(2);
					else _worldMultiplayer.endGame(2);
					set_stepToLoad(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY ? Constants.STEP_STORY_MODE : Constants.STEP_SKIRMISH);
				} else {
					// Cancel resumes the game unless a tutorial page is still open, which keeps it
					// paused.
					_gamePaused = _isDisplayingTutorialPage;
				}
				return;
			case GAME_DATA_TRANSFER:
				// OK means retry. The answer is stored before the wait flag is cleared, so the
				// server thread reads it once it is released.
				_serverCallerThread.set_userRequestsRetry(messageEvent == MessageEvent.OK);
				_serverCallerThread.set_awaitingUserResponse(false);
				return;
		}

		// _menu is not null-checked here. A box answered on the menu step assumes the menu has
		// been built.
		switch (_step) {
			case Constants.STEP_ARSENAL_ACHIEVEMENTS: _arsenalAchievements.handleMessage(messageEvent, type); break;
			case Constants.STEP_GAME: _world.handleMessage(messageEvent, type); break;
			case Constants.STEP_SKIRMISH: _skirmish.handleMessage(messageEvent, type); break;
			case Constants.STEP_CTRLBOARD_TOWERS: _ctrlBoardTowers.handleMessage(messageEvent, type); break;
			case Constants.STEP_CTRLBOARD_SKILLS: _ctrlBoardSkills.handleMessage(messageEvent, type); break;
			case Constants.STEP_TUTORIAL: _tutorial.handleMessage(messageEvent, type); break;
			case Constants.STEP_STORY_MODE: _storyMode.handleMessage(messageEvent, type); break;
			case Constants.STEP_STORY_MODE_MAP: _storyModeMap.handleMessage(messageEvent, type); break;
			case Constants.STEP_STORY_MODE_TOWERS: _storyModeTowers.handleMessage(messageEvent, type); break;
			case Constants.STEP_STORY_MODE_SKILLS: _storyModeSkills.handleMessage(messageEvent, type); break;
			case Constants.STEP_HOMETOWN: _town.handleMessage(messageEvent, type); break;
			case Constants.STEP_WORLD_DEFENSELINE: _worldDefenseLine.handleMessage(messageEvent, type); break;
			case Constants.STEP_WORLD_OFFENSELINE: _worldOffenseLine.handleMessage(messageEvent, type); break;
			case Constants.STEP_MULTIPLAYER: _multiplayerMenu.handleMessage(messageEvent, type); break;
			case Constants.STEP_MULTIPLAYER_GAME: _worldMultiplayer.handleMessage(messageEvent, type); break;
			case Constants.STEP_PURCHASE_BLEWPOINTS: _blewPointsPurchase.handleMessage(messageEvent, type); break;
			case Constants.STEP_MENU: _menu.handleMessage(messageEvent, type); break;
			case Constants.STEP_ACCOUNT: _account.handleMessage(messageEvent, type); break;
		}
	}

	/**
	 * Only these six steps have screens that move with time. Updates are ignored on every other
	 * step.
	 */
	private void update(long elapsedMs) {
		switch (_step) {
			case Constants.STEP_GAME: _world.update(elapsedMs); break;
			case Constants.STEP_STORY_MODE: _storyMode.update(elapsedMs); break;
			case Constants.STEP_HOMETOWN: _town.update(elapsedMs); break;
			case Constants.STEP_WORLD_DEFENSELINE: _worldDefenseLine.update(elapsedMs); break;
			case Constants.STEP_WORLD_OFFENSELINE: _worldOffenseLine.update(elapsedMs); break;
			case Constants.STEP_MULTIPLAYER_GAME: _worldMultiplayer.update(elapsedMs); break;
		}
	}

	/**
	 * Unloads the screen that is shown and builds the one of the given step. A shown tutorial
	 * page pauses the game until it is closed.
	 */
	private void loadStep(int step) {
		Context context = _panel.getContext();
		Resources resources = context.getResources();
		TutorialPage tutorialPage = null;

		// Marks loading for other threads while the old screen is released and the new one built.
		_isLoading = true;
		// Every screen is unloaded, including one of the same step, so restart and reloads always
		// build a fresh screen.
		unloadScreens();
		_gameSpeed = TechConstants.GAME_SPEED_SLOW;

		switch (step) {
			case Constants.STEP_ARSENAL_ACHIEVEMENTS:
				_arsenalAchievements = new ArsenalAchievements();
				_arsenalAchievements.load(_textures, context);
				break;
			case Constants.STEP_GAME:
				// A skirmish plays with the hero's own toolbar.
				if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_SKIRMISH)
					_gameFullSettings.set_toolbarComponents(new GameComponents(_blewSession.get_playerSettings().get_hero().get_toolbarComponents()));
				_world = new World(_panel, _textures, context, _gameFullSettings, _mediaHandler, this);
				tutorialPage = _world.get_tutorialPage();
				break;
			case Constants.STEP_SKIRMISH:
				_skirmish = new Skirmish();
				_skirmish.set_resources(resources);
				_skirmish.load(_textures, context, this);
				break;
			case Constants.STEP_CTRLBOARD_TOWERS:
				_ctrlBoardTowers = new CtrlBoardTowers();
				_ctrlBoardTowers.load(_textures, context, resources, this);
				break;
			case Constants.STEP_CTRLBOARD_SKILLS:
				_ctrlBoardSkills = new CtrlBoardSkills();
				_ctrlBoardSkills.load(_textures, context, resources, this);
				break;
			case Constants.STEP_TUTORIAL:
				_tutorial = new Tutorial();
				_tutorial.set_resources(resources);
				_tutorial.load(_textures);
				break;
			case Constants.STEP_STORY_MODE:
				_storyMode = new StoryMode();
				_storyMode.load(_textures, context, resources, this, _panel);
				break;
			case Constants.STEP_STORY_MODE_MAP:
				_storyModeMap = new StoryModeMap();
				_storyModeMap.load(_textures, context, resources, _gameFullSettings, this);
				break;
			case Constants.STEP_STORY_MODE_TOWERS:
				_storyModeTowers = new StoryModeTowers();
				_storyModeTowers.load(_textures, context, resources, _gameFullSettings, this);
				break;
			case Constants.STEP_STORY_MODE_SKILLS:
				_storyModeSkills = new StoryModeSkills();
				// Without skills there is nothing to choose: straight to the game.
				if (!_storyModeSkills.load(_textures, context, resources, _gameFullSettings, this)) {
					_storyModeSkills = null;
					loadStep(Constants.STEP_GAME);
					return;
				}
				break;
			case Constants.STEP_HOMETOWN:
				_town = new Town(_panel, _textures, context, this, _curBaseId);
				_town.loadWindows();
				_town.set_mediaHandler(_mediaHandler);
				tutorialPage = _town.get_tutorialPage();
				break;
			case Constants.STEP_WORLD_DEFENSELINE:
				_worldDefenseLine = new WorldDefenseLine(_textures, context, this, _curBaseId);
				_worldDefenseLine.load();
				_worldDefenseLine.set_mediaHandler(_mediaHandler);
				tutorialPage = _worldDefenseLine.get_tutorialPage();
				break;
			case Constants.STEP_WORLD_OFFENSELINE:
				_worldOffenseLine = new WorldOffenseLine(_panel, _textures, context, this, _mediaHandler);
				tutorialPage = _worldOffenseLine.get_tutorialPage();
				break;
			case Constants.STEP_MULTIPLAYER:
				// Shared multiplayer images are loaded before the menu that shows them.
				// unloadScreens releases them together with the menu.
				_globalResourceHolder.loadMultiplayerImages();
				_multiplayerMenu = new MultiplayerMenu();
				_multiplayerMenu.load(_textures, context, resources, _multiplayerHelper);
				break;
			case Constants.STEP_MULTIPLAYER_GAME:
				_worldMultiplayer = new WorldMultiplayer(_panel, _textures, context, _gameFullSettings, _mediaHandler, this);
				tutorialPage = _worldMultiplayer.get_tutorialPage();
				break;
			case Constants.STEP_PURCHASE_BLEWPOINTS:
				_blewPointsPurchase = new BlewPointsPurchase();
				_blewPointsPurchase.load(_textures, resources, context, this);
				break;
			case Constants.STEP_MENU:
				_menu = new Menu();
				_menu.load(_textures, resources, context, this);
				break;
			case Constants.STEP_ACCOUNT:
				// The account screen goes back to the step it came from.
				_previousStep = _step;
				_account = new Account(_previousStep);
				_account.load(_textures, context, this);
				break;
		}

		// unpause hides a pause box left from the old screen. The pause is then set again only if
		// the new screen shows a tutorial page.
		unpause();
		_gameIsExiting = false;
		_isDisplayingTutorialPage = tutorialPage != null && tutorialPage.get_isVisible();
		_gamePaused = _isDisplayingTutorialPage;
		// The step changes only after the screen is built, so other threads calling get_step see
		// the old step until the new screen exists.
		_step = step;
		_isLoading = false;
	}

	private void unloadScreens() {
		if (_menu != null) { _menu.unload(_textures); _menu = null; }
		if (_account != null) { _account.unload(_textures); _account = null; }
		if (_arsenalAchievements != null) { _arsenalAchievements.unload(_textures); _arsenalAchievements = null; }
		if (_skirmish != null) { _skirmish.unload(_textures); _skirmish = null; }
		if (_ctrlBoardTowers != null) { _ctrlBoardTowers.unload(_textures); _ctrlBoardTowers = null; }
		if (_ctrlBoardSkills != null) { _ctrlBoardSkills.unload(_textures); _ctrlBoardSkills = null; }
		if (_tutorial != null) { _tutorial.unload(_textures); _tutorial = null; }
		if (_storyMode != null) { _storyMode.unload(_textures); _storyMode = null; }
		if (_storyModeMap != null) { _storyModeMap.unload(_textures); _storyModeMap = null; }
		if (_storyModeTowers != null) { _storyModeTowers.unload(_textures); _storyModeTowers = null; }
		if (_storyModeSkills != null) { _storyModeSkills.unload(_textures); _storyModeSkills = null; }
		if (_blewPointsPurchase != null) { _blewPointsPurchase.unload(_textures); _blewPointsPurchase = null; }
		if (_world != null) { _world.unload(_textures); _world = null; }
		if (_worldMultiplayer != null) { _worldMultiplayer.unload(_textures); _worldMultiplayer = null; }
		// The town is let go before its unload (which sleeps 1 s), so the server threads no longer reach it.
		if (_town != null) { Town town = _town; _town = null; town.unload(_textures); }
		if (_worldDefenseLine != null) { _worldDefenseLine.unload(_textures); _worldDefenseLine = null; }
		if (_worldOffenseLine != null) { _worldOffenseLine.unload(_textures); _worldOffenseLine = null; }
		if (_multiplayerMenu != null) {
			_multiplayerMenu.unload(_textures);
			_multiplayerMenu = null;
			// The shared images are released only after the menu that used them is gone.
			_globalResourceHolder.unloadMultiplayerImages(_textures);
		}
	}

	/**
	 * The purchase request is saved on the server, then the billing helper takes the payment.
	 * Only a paid purchase whose payload the server verifies is consumed and credited. Both SKUs
	 * are the same, so the request code (the purchase code) tells 100 from 500 points.
	 */
	private void purchaseBlewPoints(String sku, int requestCode) {
		// A random UUID is the payload that ties the server record to this payment. If the server
		// does not save the request, no payment flow is started.
		BlewPurchase blewPurchase = new BlewPurchase(sku, requestCode, UUID.randomUUID().toString());

		if (!_blewSession.syncServerCallForBoolean(Constants.WILL_SAVE_BILLING_PURCHASE_REQUEST, blewPurchase))
			return;

		// The context must be an Activity to host the payment flow.
		_billingHelper.launchPurchaseFlow((Activity) _panel.getContext(), blewPurchase, new BillingHelper.OnPurchaseFinishedListener() {
			public void onPurchaseFinished(boolean paid, BlewPurchase purchase) {
				// An unpaid purchase only shows an error. A paid one whose payload the server
				// rejects gets no message here.
				if (!paid) {
					displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BLEWPOINT_PURCHASE_PROCESS, "The purchase did not go through");
				} else if (_blewSession.syncServerCallForBoolean(Constants.WILL_CHECK_BILLING_PAYLOAD, purchase)) {
					// After the consumption is saved, the player settings are reloaded in the
					// background so the new point balance reaches the screens.
					_blewSession.syncServerCall(Constants.WILL_SAVE_BILLING_CONSUMPTION_REQUEST, purchase);
					_blewSession.asyncServerCall(Constants.WILL_LOAD_PLAYER_SETTINGS);
				}
			}
		});
	}

	//actions
	public void pauseWithMessage() {
		// Pauses the game and shows a box of the pause type, which unpause knows how to hide.
		_gamePaused = true;
		displayMessageBox(MessageFormatMaker.loadingMessage(), MessageContentType.GAME_PAUSE, "Game paused");
	}

	public void pauseWithoutMessage() {
		_gamePaused = true;
	}

	/**
	 * Only a box of the pause type is hidden, so an error or confirmation box stays up when the
	 * game resumes. The null check lets this be called before run has built the box.
	 */
	public void unpause() {
		_gamePaused = false;
		if (_messageBox != null && _messageBox.get_isVisible() && _messageBox.get_messageContentType() == MessageContentType.GAME_PAUSE)
			_messageBox.hideMessageBox();
	}

	/**
	 * Builds the current world again with the same settings on the next loop.
	 */
	public void restart() {
		// loadStep unloads the world and builds it again from the unchanged _gameFullSettings, so
		// the same level starts over. Other steps ignore the call.
		if (_step == Constants.STEP_GAME || _step == Constants.STEP_MULTIPLAYER_GAME)
			set_stepToLoad(_step);
	}

	/**
	 * What back does in each step; in a game it asks for confirmation first.
	 */
	public void onBackPressed() {
		// In a game, back only pauses the game and asks; the answer is handled by the GAME_EXIT
		// case of handleMessage. The surrender box on the offense line is passed to that screen's
		// handleMessage. Steps without a case, such as the menu, ignore back.
		switch (_step) {
			case Constants.STEP_GAME:
			case Constants.STEP_MULTIPLAYER_GAME:
				_gameIsExiting = true;
				_gamePaused = true;
				displayMessageBox(MessageFormatMaker.confirmationMessage(), MessageContentType.GAME_EXIT, "Do you want to leave the game?");
				break;
			case Constants.STEP_WORLD_OFFENSELINE:
				displayMessageBox(MessageFormatMaker.confirmationMessage(), MessageContentType.WORLDOFFENSELINE_SURRENDER, "Are you sure you wish to resign?");
				break;
			case Constants.STEP_CTRLBOARD_TOWERS: set_stepToLoad(Constants.STEP_SKIRMISH); break;
			case Constants.STEP_CTRLBOARD_SKILLS: set_stepToLoad(Constants.STEP_CTRLBOARD_TOWERS); break;
			case Constants.STEP_STORY_MODE_MAP: set_stepToLoad(Constants.STEP_STORY_MODE); break;
			case Constants.STEP_STORY_MODE_TOWERS: set_stepToLoad(Constants.STEP_STORY_MODE_MAP); break;
			case Constants.STEP_STORY_MODE_SKILLS: set_stepToLoad(Constants.STEP_STORY_MODE_TOWERS); break;
			case Constants.STEP_WORLD_DEFENSELINE: set_stepToLoad(Constants.STEP_HOMETOWN); break;
			// Returns to the step saved when the account screen was built.
			case Constants.STEP_ACCOUNT: set_stepToLoad(_previousStep); break;
			case Constants.STEP_ARSENAL_ACHIEVEMENTS:
			case Constants.STEP_SKIRMISH:
			case Constants.STEP_TUTORIAL:
			case Constants.STEP_STORY_MODE:
			case Constants.STEP_HOMETOWN:
			case Constants.STEP_MULTIPLAYER:
			case Constants.STEP_PURCHASE_BLEWPOINTS:
				set_stepToLoad(Constants.STEP_MENU);
				break;
		}
	}

	//message box
	public void displayMessageBox(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text) {
		// Each overload needs the box that run builds, so it must not be called before run has
		// started.
		_messageBox.prepareAndDisplay(messageFormat, messageContentType, text);
	}

	public void displayMessageBox(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text, BasePaint basePaint) {
		_messageBox.prepareAndDisplay(messageFormat, messageContentType, text, basePaint);
	}

	public void displayMessageBox(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text, ArrayList<CachedImageWithText> cachedImages) {
		_messageBox.prepareAndDisplay(messageFormat, messageContentType, text, cachedImages);
	}

	/**
	 * Server error: the user's OK (retry) or CANCEL releases the ServerCallerThread. A game or duel
	 * result whose save failed is kept as unsaved data.
	 */
	public void transferAlert(String message, boolean shouldBeSolved) {
		// A result that could not be saved is kept on the device until a save goes through.
		if (_unsavedNormalGameData == null && _serverCallerThread.get_dataToSave() != null
				&& _serverCallerThread.get_dataToSave().get_actionToTake() == Constants.WILL_SAVE_GAME_RESULT) {
			_unsavedNormalGameData = _blewSession.get_gameResult();
			DataService.saveLastGameResults(_unsavedNormalGameData, _panel.getContext());
		}
		if (_unsavedDuelGameData == null && _serverCallerThread.get_dataToSave() != null
				&& _serverCallerThread.get_dataToSave().get_actionToTake() == Constants.WILL_SAVE_DUEL_GAME_RESULT) {
			_unsavedDuelGameData = _blewSession.get_duelGameResult();
			DataService.saveLastDuelGameResults(_unsavedDuelGameData, _panel.getContext());
		}
		EnumSet<MessageFormat> messageFormat = MessageFormatMaker.confirmationMessage();
		// SHOULD_BE_SOLVED is added to the confirmation format only when the caller asks for it.
		if (shouldBeSolved)
			messageFormat.add(MessageFormat.SHOULD_BE_SOLVED);
		displayMessageBox(messageFormat, MessageContentType.GAME_DATA_TRANSFER, message);
	}

	public void transferAlert(String message) {
		// Shows the alert without the SHOULD_BE_SOLVED format.
		transferAlert(message, false);
	}
}
