/*
 * Runs the screen where the player arranges towers on a base's defense line. The constructor finds
 * the base, builds a DefenseLineBoard for its map and recreates a Tower for each saved id and tile
 * pair, then builds the toolbars, the top bar and, when the line is empty, a tutorial page.
 * Touches enter handleEvent, which routes them by height to the tutorial page, the board, the
 * tower toolbar or the main toolbar. Two lists move together: _towers holds drawable towers and
 * _towersToSave holds the matching id and tile number pairs that the save button sends to the
 * server. Building and upgrading spend the hero's resourceDelta, and unload releases textures when
 * the screen closes.
 */
package torroZo.game.lite.BlewTD.townBusiness.defenseLine;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.bases.DefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarDefenseLineMain;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarDefenseLineTower;
import torroZo.game.lite.BlewTD.townBusiness.topbar.TopBarDefenseLine;
import torroZo.game.lite.BlewTD.world.elements.Tile;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceLoadType;

import java.util.ArrayList;

public class WorldDefenseLine {
	/**
	 * True while the constructor is building state; update does nothing until it is cleared at the
	 * end of the constructor.
	 */
	private boolean _isLoading;
	private WorldResourceHolder _resourceHolder;
	private Context _context;
	private BlewTDThread _thread;
	private MediaHandler _mediaHandler;

	/***************************************************
	 * Base Defense Line data.
	 ***************************************************/
	private DefenseLineBoard _board;
	private Base _base;
	private DefenseLine _defenseLine;
	private ArrayList<Tower> _towers;
	/**
	 * Persistable twin of _towers: one tower id and tile number pair per placed tower, kept in
	 * step on build, sell and upgrade, and handed to the server and the base on save.
	 */
	private ArrayList<TowerIdAndTileNumber> _towersToSave = new ArrayList<TowerIdAndTileNumber>();
	/**
	 * Id chosen from the main toolbar for the next tap on a free tile; 0 means no tower is
	 * pending.
	 */
	private int _towerToBuild;
	/**
	 * Tower whose details the tower toolbar shows; set when an occupied pod tile is tapped.
	 */
	private Tower _selectedTower;
	
	private Textures _textures;
	
	private ToolBarDefenseLineMain _toolbarMain;
	private	ToolBarDefenseLineTower _toolbarTower;
	private TopBarDefenseLine _topBar;
	private Hero _hero;
	private GameComponents _inventory;
	private int _curBaseId;
	
	/***************************************************
	 * Tutorial page..
	 ***************************************************/
	private TutorialPage _tutorialPage;

	public WorldDefenseLine(Textures textures, Context context, BlewTDThread blewThread, int baseId) {
		_textures = textures;
		_isLoading = true;
		
		_context = context;
		_thread = blewThread;
		_hero = _thread.get_blewSession().get_playerSettings().get_hero();
		_inventory = _thread.get_blewSession().get_playerSettings().get_inventory();
		_curBaseId = baseId;
		_towerToBuild = 0;
		
		// Picks the base whose id equals baseId, or the home town when baseId is zero or negative.
		// The loop does not break, so if several bases match, the last one wins; if none matches,
		// _defenseLine stays null and the board creation below throws a NullPointerException.
		for(int i = 0; i <_thread.get_blewSession().get_playerSettings().get_bases().size(); i++) {
			if(_thread.get_blewSession().get_playerSettings().get_bases().get(i).get_id() == baseId ||
					(baseId <= 0 && _thread.get_blewSession().get_playerSettings().get_bases().get(i).get_isHomeTown() == true)) {
				_base = _thread.get_blewSession().get_playerSettings().get_bases().get(i);
				_defenseLine = _thread.get_blewSession().get_playerSettings().get_bases().get(i).get_defenseLine();
			}
		}
		
		_board = new DefenseLineBoard(_textures, context, _defenseLine.get_mapId());
		
		// The resource holder supplies the tower class table used by every tower creation and
		// toolbar, so it must exist before the tower loop below.
		set_resourceHolder(new WorldResourceHolder(_thread, _context, WorldResourceLoadType.DEFENSE_LINE));
		
		_towers = new ArrayList<Tower>();
		
		/*
		 * Load the towers data from the defense line
		 */
		Tile tile;
		// Rebuilds each saved tower at the top-left corner of its tile, with the level argument
		// one less than Utils.getTowerLevel of its id. Each entry is also copied into
		// _towersToSave, so a save without changes writes the same set back.
		for(TowerIdAndTileNumber entity: _defenseLine.get_towers()) {
			tile = _board.findTileById(entity.get_tileNumber());
			_towersToSave.add(entity);
			_towers.add(new Tower(_resourceHolder.get_towers().get(entity.get_towerId()),
					tile.getLocation().get_left(), tile.getLocation().get_top(),
					_hero.get_enhancementsHandler(), context.getResources(), Utils.getTowerLevel(entity.get_towerId()) - 1, 0,
					_textures, _context));
		}

		/*
		 * Create tool bars & top bar
		 */
		_toolbarMain = new ToolBarDefenseLineMain(_textures,
												_thread.get_blewSession().get_playerSettings(),
												_resourceHolder, _context);
		_toolbarTower = new ToolBarDefenseLineTower(_textures, _context);
		_topBar = new TopBarDefenseLine();
		_topBar.load(_textures, _context, _thread.get_blewSession().get_playerSettings().get_hero(), _base);
		
		//Tutorial page is shown only while the defense line has no towers
		if(_defenseLine.get_towers() != null && _defenseLine.get_towers().size() != 0) {
			_tutorialPage = null;
		}
		else {
			_tutorialPage = new TutorialPage(_textures, _context.getResources(), Constants.STEP_WORLD_DEFENSELINE);
			_tutorialPage.create(_context.getResources());
			// TutorialPage.create may leave the page hidden, in which case its resources are
			// released right away.
			if(_tutorialPage.get_isVisible() == false)
				unloadTutorialPage();
		}
		
		_isLoading = false;
	}
	
	public void set_context(Context context) {
		this._context = context;
	}

	public Context get_context() {
		return _context;
	}

	public void set_thread(BlewTDThread blewThread) {
		this._thread = blewThread;
	}

	public BlewTDThread get_thread() {
		return _thread;
	}

	public void set_hero(Hero hero) {
		this._hero = hero;
	}

	public Hero get_hero() {
		return _hero;
	}

	public void set_inventory(GameComponents inventory) {
		this._inventory = inventory;
	}

	public GameComponents get_inventory() {
		return _inventory;
	}

	public void set_mediaHandler(MediaHandler mediaHandler) {
		this._mediaHandler = mediaHandler;
	}

	public MediaHandler get_mediaHandler() {
		return _mediaHandler;
	}

	public void set_board(DefenseLineBoard board) {
		this._board = board;
	}

	public DefenseLineBoard get_board() {
		return _board;
	}

	public void set_defenseLine(DefenseLine defenseLine) {
		this._defenseLine = defenseLine;
	}

	public DefenseLine get_defenseLine() {
		return _defenseLine;
	}

	public ArrayList<Tower> get_towers() {
		return _towers;
	}

	public void set_towers(ArrayList<Tower> _towers) {
		this._towers = _towers;
	}

	public void set_toolbarMain(ToolBarDefenseLineMain toolbarMain) {
		this._toolbarMain = toolbarMain;
	}

	public ToolBarDefenseLineMain get_toolbarMain() {
		return _toolbarMain;
	}

	public void set_toolbarTower(ToolBarDefenseLineTower toolbarTower) {
		this._toolbarTower = toolbarTower;
	}

	public ToolBarDefenseLineTower get_toolbarTower() {
		return _toolbarTower;
	}

	public TopBarDefenseLine get_topBar() {
		return _topBar;
	}

	public void set_topBar(TopBarDefenseLine topBar) {
		this._topBar = topBar;
	}

	public void set_tutorialPage(TutorialPage tutorialPage) {
		this._tutorialPage = tutorialPage;
	}

	public TutorialPage get_tutorialPage() {
		return _tutorialPage;
	}

	public void set_resourceHolder(WorldResourceHolder _resourceHolder) {
		this._resourceHolder = _resourceHolder;
	}

	public WorldResourceHolder get_resourceHolder() {
		return _resourceHolder;
	}

	public void set_curBaseId(int _curBaseId) {
		this._curBaseId = _curBaseId;
	}

	public int get_curBaseId() {
		return _curBaseId;
	}

	public void set_isLoading(boolean _isLoading) {
		this._isLoading = _isLoading;
	}

	public boolean get_isLoading() {
		return _isLoading;
	}
	
	public void load() {
		
	}
	
	/*******************************************************************************************************
	 * Update the board, main toolbar and top bar when not loading.
	 * @param deltaTimeMs
	 ******************************************************************************************************/
	public void update(long deltaTimeMs) {
		// Skipped while _isLoading is true, that is until the constructor has built the board and
		// both bars.
		if(!_isLoading) {
			_board.update(deltaTimeMs);
			_toolbarMain.update(_thread.get_blewSession().get_playerSettings(), _context);
			_topBar.update(_context, _thread.get_blewSession().get_playerSettings().get_hero(), _base);
		}
	}

	/*******************************************************************************************************
	 * Handle a message box by id.
	 * @param messageBoxEvent
	 * @param messageBoxId
	 ******************************************************************************************************/
	public void handleMessage(MessageEvent messageBoxEvent, MessageContentType messageBoxId) {
		switch(messageBoxId) {
		}
	}
	
	/*******************************************************************************************************
	 * @param xAxis
	 * @param yAxis
	 * @param actionType
	 * @return int - screen return code
	 ******************************************************************************************************/
	public int handleEvent(float xAxis, float yAxis, int actionType, MediaHandler mediaHandler) {
		// 0 keeps this screen; STEP_HOMETOWN from back or save, or whatever code the tutorial page
		// returns, tells the caller to switch screens.
		int screenReturnCode = 0;
			
		
		//***************************************
		//Tutorial page
		//***************************************
		if(_tutorialPage != null && _tutorialPage.get_isVisible() == true) {
			// While the tutorial page is visible it takes every touch, so the board and toolbars
			// receive nothing.
			screenReturnCode = _tutorialPage.handleEvent(xAxis, yAxis, actionType, _mediaHandler);
		}			
		else { //Not under Tutorial status
			// Touches at y 1421 or more are ignored. y from 340 up to 1421 hits the board; below
			// 340 goes to the tower toolbar when it is shown, otherwise to the main toolbar. For
			// example, y = 200 with the tower toolbar hidden reaches the main toolbar.
			if(yAxis < 1421.0f) {
				if(yAxis >= 340.0f) {
					//***************************************
					//User selects tiles on the default page
					//***************************************
					Tile tile = _board.findTileByPosition(xAxis, yAxis);
					// Only action 0 on a TILE_POD_MAIN or TILE_POD_TOWER tile counts; any other
					// tile, a miss or another action falls to the else branch, which cancels a
					// pending build choice.
					if(tile != null && actionType == 0 && (tile.get_type() == Constants.TILE_POD_MAIN || tile.get_type() == Constants.TILE_POD_TOWER)) {
						boolean isOccupiedByTower = false;
						// A tile is occupied when a tower sits at exactly its left and top; the
						// matching tower becomes the only selected one.
						for(int i = 0; i < _towers.size(); i++) {
							Tower tower = _towers.get(i);
							if(tower.getLocation().get_left() == tile.getLocation().get_left()
									&& tower.getLocation().get_top() == tile.getLocation().get_top()) {
								isOccupiedByTower = true;
								clearTowerSelection();
								try {
									_selectedTower = tower;
									tower.set_isSelected(true);
								}
								catch(ClassCastException cce) {
									cce.printStackTrace();
									return 0;
								}
							}
						}
						
						// Tapping a placed tower cancels any pending build choice and shows the
						// tower toolbar with the tower, its class and its upgrade class; if the
						// toolbar is already shown, only its data is replaced.
						if(isOccupiedByTower) {
							unselectTowerFromToolbar();
							_selectedTower.set_isSelected(true);
							if(_toolbarTower.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
								hideCurrentToolBar();
								_toolbarTower.setData(_textures, _context.getResources(), _selectedTower,
										_resourceHolder.get_towers().get(_selectedTower.get_classId()),
										_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(_selectedTower.get_classId()).get_idClassUpgrade()));
								_toolbarTower.show();
							}
							else {
								_toolbarTower.setData(_textures, _context.getResources(), _selectedTower,
										_resourceHolder.get_towers().get(_selectedTower.get_classId()),
										_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(_selectedTower.get_classId()).get_idClassUpgrade()));
							}
						}
						
						// On a free tile any selection and the tower toolbar are cleared; if a
						// tower is pending from the main toolbar, it is built here.
						if(!isOccupiedByTower) {
							clearTowerSelection();
							hideCurrentToolBar();
							//Build the tower chosen in the main toolbar on the free tile
							if(tile != null && actionType == 0 && (tile.get_type() == Constants.TILE_POD_MAIN || tile.get_type() == Constants.TILE_POD_TOWER)
									&& _towerToBuild != 0) {
								TowerIdAndTileNumber newTowerToSave = new TowerIdAndTileNumber(tile.getId(), _towerToBuild);
								// The class comes from Utils.getTowerBaseId of the pending id and
								// the level from Utils.getTowerLevel minus one. The tower is kept
								// only when its defense line price is at most the hero's
								// resourceDelta, e.g. price 50 with 80 available is bought and
								// leaves 30.
								Tower newTower = new Tower(_resourceHolder.get_towers().get(Utils.getTowerBaseId(newTowerToSave.get_towerId())),
										tile.getLocation().get_left(), tile.getLocation().get_top(),
										_hero.get_enhancementsHandler(), _context.getResources(),
										Utils.getTowerLevel(newTowerToSave.get_towerId()) - 1, 0, _textures, _context);
								if(newTower.get_defenseLinePrice() <= _hero.get_resourceDelta()) {
									_towersToSave.add(newTowerToSave);
									_towers.add(newTower);
									updateHeroResourcesWithPurchase(newTower);
								}
								else {
									displayMsg("NOT ENOUGH RESOURCES!", Constants.GAME_INGAME_PAINT);
								}
								// The pending choice is used up whether or not the purchase
								// succeeded.
								_towerToBuild = 0;
							}
						}
					}
					else {
						unselectTowerFromToolbar();
					}
				}
				else if(_toolbarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
					// Sell and upgrade find the tower whose hashCode equals the event id, then the
					// _towersToSave entry on that tower's tile. Both lists must hold a match,
					// otherwise get runs past the end and throws IndexOutOfBoundsException.
					ToolBarEvent toolbarEvent = _toolbarTower.handleEvent(xAxis, yAxis, actionType);
					
					//****************************************************
					//TOWER TOOLBAR
					//****************************************************
					int counter = 0;
					int counterForTowerToSave = 0;
					// The first elements are fetched before the event is examined, so this branch
					// needs both lists to be non-empty.
					Tower currentTower = _towers.get(counter);
					TowerIdAndTileNumber currentTowerToSave = _towersToSave.get(counterForTowerToSave);
					
					if(toolbarEvent != null) {
						switch(toolbarEvent.get_type()) {
						case Constants.TOOLBAR_BUTTON_CLOSE:
							clearTowerSelection();
							_toolbarTower.hide();
							break;
						case Constants.TOOLBAR_TOWER_BUTTON_SELL:
							while(currentTower.hashCode() != toolbarEvent.get_id()) {
								counter++;
								currentTower = _towers.get(counter);
							}
							
							// The tile is looked up from the tower's top-left corner, the same
							// point towers are placed at, so its id matches the saved tile number.
							int tileId = _board.findTileByPosition(currentTower.getLocation().get_left(), currentTower.getLocation().get_top()).getId();
							
							while(currentTowerToSave.get_tileNumber() != tileId) {
								counterForTowerToSave++;
								currentTowerToSave = _towersToSave.get(counterForTowerToSave);
							}
							
							// Both entries are removed by the indexes found above, so the two
							// lists stay in step.
							_towers.remove(counter);
							_towersToSave.remove(counterForTowerToSave);
							_toolbarTower.hide();
							
							break;
						case Constants.TOOLBAR_TOWER_BUTTON_UPGRADE:
							while(currentTower.hashCode() != toolbarEvent.get_id()) {
								counter++;
								currentTower = _towers.get(counter);
							}
							
							int tileNumber = _board.findTileByPosition(currentTower.getLocation().get_left(),
									currentTower.getLocation().get_top()).getId();
							
							while(currentTowerToSave.get_tileNumber() != tileNumber) {
								counterForTowerToSave++;
								currentTowerToSave = _towersToSave.get(counterForTowerToSave);
							}
							
							TowerAll nextLevelForTower = _resourceHolder.get_towers().
									get(currentTower.get_idClassUpgrade());
							
							// The upgrade goes ahead when resourceDelta minus the next class's
							// defense line price is not negative, e.g. 100 minus 100 leaves 0 and
							// is allowed.
							if(_hero.get_resourceDelta() - nextLevelForTower.get_defenseLinePrice() >= 0.0) {
								// The replacement tower is created at the same spot from the
								// upgrade class, carrying over the current level and total price.
								// Its saved pair and list slot replace the old ones at the same
								// indexes, and the toolbar is refreshed so a further upgrade reads
								// the new class.
								Tower tempTower = new Tower(_resourceHolder.get_towers().get(currentTower.get_idClassUpgrade()), currentTower.getLocation().get_left(), currentTower.getLocation().get_top(),
										_hero.get_enhancementsHandler(), _context.getResources(), currentTower.get_level(),
										currentTower.get_totalPrice(), _textures, _context);
								_towersToSave.set(counterForTowerToSave, new TowerIdAndTileNumber(_board.findTileByPosition(tempTower.getLocation().get_left(),
										tempTower.getLocation().get_top()).getId(), tempTower.get_classId()));
								updateHeroResourcesWithPurchase(tempTower);
								_towers.set(counter, tempTower);
								
								_toolbarTower.setData(_textures, _context.getResources(), tempTower,
										_resourceHolder.get_towers().get(tempTower.get_classId()),
										_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(tempTower.get_classId()).get_idClassUpgrade()));
								tempTower.set_isSelected(true);
								
								//Play upgrade sound
								_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_UPGRADE_ID);
							}
							else {
								displayMsg("NOT ENOUGH RESOURCES!", Constants.GAME_INGAME_PAINT);
							}
							break;
						default:
							break;
						}
					}
				}
				else {
					//**************************************************
					//Main toolbar section
					//**************************************************
					ToolBarEvent toolbarEvent = _toolbarMain.handleEvent(xAxis, yAxis, actionType);

					
					if (toolbarEvent != null)
						switch (toolbarEvent.get_type()) {
						case TownConstants.TOOLBAR_DEFENSELINE_BUTTON_TOWER:
							// Only remembers the choice; the tower is built on the next tap on a
							// free pod tile.
							_towerToBuild = toolbarEvent.get_id();
							break;
						case TownConstants.TOOLBAR_DEFENSELINE_BUTTON_BACK:
							screenReturnCode = Constants.STEP_HOMETOWN;
							break;
						case TownConstants.TOOLBAR_DEFENSELINE_BUTTON_SAVE:
							// Sends the pairs to the server asynchronously and also stores the
							// same list in the base's defense line, then returns to the home town.
							_thread.get_blewSession().asyncServerCall(Constants.WILL_SAVE_DEFENSE_LINE, _towersToSave);
							_base.get_defenseLine().set_towers(_towersToSave);
							screenReturnCode = Constants.STEP_HOMETOWN;
							break;
						default:
							break;
						}
				}
			}
		}
		
		return screenReturnCode;
	}

	/**
	 * Releases the tutorial page, board, towers, selected tower, toolbars, top bar and resource
	 * holder, nulling each reference except the tutorial page; the null guards keep a second call
	 * from touching those members again.
	 */
	public void unload(Textures textures) {
		unloadTutorialPage();		
		
		if(_board != null) {
			_board.unload(textures);
			_board = null;
		}
		
		if(_towers != null) {
			for(int i = 0; i < _towers.size(); i++) {
				_towers.get(i).unload(textures);
				_towers.set(i, null);
			}
			_towers = null;
		}
		
		if(_selectedTower != null) {
			_selectedTower.unload(textures);
			_selectedTower = null;
		}
		
		if(_toolbarMain != null) {
			_toolbarMain.unload(textures);
			_toolbarMain = null;
		}
		
		if(_toolbarTower != null) {
			_toolbarTower.unload(textures);
			_toolbarTower = null;
		}
		
		if(_topBar != null) {
			_topBar.unload(textures);
			_topBar = null;
		}
		
		if(_resourceHolder != null) {
			_resourceHolder.unload(textures);
			_resourceHolder = null;
		}
	}
	
	/*******************************************************************************************************
	 * Subtract the defense line price of a purchased tower from the hero resources.
	 * @param item
	 ******************************************************************************************************/
	private void updateHeroResourcesWithPurchase(Object item) {
		// Only items that are TowerAll instances are charged; anything else leaves resourceDelta
		// unchanged.
		if(item instanceof TowerAll) {
			TowerAll tower = (TowerAll)item;
			_hero.set_resourceDelta(_hero.get_resourceDelta() - tower.get_defenseLinePrice());
		}
	}
	
	/*******************************************************************************************************
	 * Unselect all towers.
	 ******************************************************************************************************/
	private void clearTowerSelection() {
		for(Tower tower : _towers) {
			tower.set_isSelected(false);
		}
	}
	
	/*******************************************************************************************************
	 * Display a message box.
	 * @param text
	 * @param paint
	 ******************************************************************************************************/
	public void displayMsg(String text, BasePaint paint) {
		_thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(),
				MessageContentType.WORLDDEFENSELINE_ERROR,
				text, paint);
	}
	
	/*******************************************************************************************************
	 * Hide the defense line toolbar.
	 ******************************************************************************************************/
	private void hideCurrentToolBar() {
		//****************************************************
		//Check if toolbar tower is not presented
		//****************************************************
		if(_toolbarTower.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
			//DO NOT close it.
		}
		else {
			_toolbarTower.hide();
		}
	}
	
	/**
	 * Turns off the main toolbar button of the pending tower, if it can be found, and clears the
	 * pending id; does nothing when no tower is pending.
	 */
	private void unselectTowerFromToolbar() {
		if(_towerToBuild != 0) {
			BaseTriggerButton btn = _toolbarMain.getTowerButtonByIdAndDesc(_towerToBuild);
			if(btn != null) {
				btn.triggerOff();
			}
			_towerToBuild = 0;
		}
	}

	//Unload tutorial page
	public void unloadTutorialPage() {
		// Releases textures but keeps the reference, so handleEvent's null check still passes and
		// get_isVisible decides whether the page takes touches.
		if(_tutorialPage != null) {
			_tutorialPage.unload(_textures);
		}
	}
}
