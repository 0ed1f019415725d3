/*
 * Runs the home-town screen for one base. The constructor wires up the hero, inventory, base,
 * board, resource holder, toolbars and top bar. loadWindows builds the reusable purchase, research
 * and quest windows, update advances everything each frame, and handleEvent and handleMessage
 * route touches and message-box answers. Input reaches only the first visible layer in a fixed
 * priority: tutorial, then overlays and windows, then the board or the toolbars. A purchase waits
 * in _purchaseEvent until a tile tap or a confirmation sends it through the session, and it is
 * then applied locally. unload leaves most fields null, so nothing else should run after it.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.gameSettings.GameComponents;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.researches.ResearchBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.data.TownDataHolder;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.service.XmlTransformer;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.BuildingBase;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.screens.BuildingPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.BuildingUpgradeWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.CtrlBoardOffensiveSkills;
import torroZo.game.lite.BlewTD.townBusiness.screens.NotificationsScreen;
import torroZo.game.lite.BlewTD.townBusiness.screens.PvpDuelModeConfirm;
import torroZo.game.lite.BlewTD.townBusiness.screens.PvpModeSelect;
import torroZo.game.lite.BlewTD.townBusiness.screens.QuestWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens.ArmoryPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens.MagicSchoolPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens.TechCenterPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownBuilding;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownLoading;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownMain;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownPlaceBuilding;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownUpgradingBuilding;
import torroZo.game.lite.BlewTD.townBusiness.topbar.TopBarHomeTown;
import torroZo.game.lite.BlewTD.world.elements.Tile;

import java.util.ArrayList;

/**
 * Sub-screens follow two lifetimes. The purchase, research and quest windows are built once and
 * reused by toggling their visibility. The notifications, upgrade, PvP and control-board screens
 * are built each time they open and are freed when unloadSubScreens closes them.
 */
public class Town {

	/**
	 * Taken from the session's player settings in the constructor. Purchases deduct resources and
	 * blew points from it directly, and the duel checks read its level and resources.
	 */
	private Hero _hero;
	/**
	 * Also taken from the player settings; only its creature ids are read here, to decide whether
	 * a duel may start.
	 */
	private GameComponents _inventory;
	/**
	 * Textures given at construction, used to load and release most screens and windows.
	 */
	private Textures _textures;
	private Context _context;
	/**
	 * Tile grid of the town: it maps building tile numbers to locations and touch positions to
	 * tiles. It is null after unload.
	 */
	private TownBoard _board;
    /**
     * The base on show, looked up by id at construction. Its building lists are scanned for
     * touches and grow when a new building is placed.
     */
    private Base _base;
    private BlewTDThread _thread;
	/**
	 * Only set through set_mediaHandler and only passed to the tutorial page; every other screen
	 * gets the handler given to handleEvent.
	 */
	private MediaHandler _mediaHandler;
	
	private TopBarHomeTown _topBar;
    
	/**
	 * True while the constructor runs; update does nothing until the last line of construction
	 * clears it.
	 */
	private boolean _isLoading;
    /**
     * _toolbarMain is always updated and receives toolbar-area touches only when none of the other
     * four toolbars is shown. The building, place-building, upgrading and loading toolbars are
     * kept one at a time through hideCurrentToolBar.
     */
    private ToolBarTownMain _toolbarMain;
    private ToolBarTownBuilding _toolbarBuilding;
    private ToolBarTownPlaceBuilding _toolbarPlaceBuilding;
    private ToolBarTownUpgradingBuilding _toolbarUpgradingBuilding;
    private ToolBarTownLoading _toolbarLoading;
    
    /**
     * Built for _base in the constructor and handed to the main toolbar and the top bar.
     */
    private TownResourceHolder _resourceHolder;
    /**
     * Cached from the town data processing thread. The methods below reach the same holder through
     * _thread when they reload data.
     */
    private TownDataHolder _townDataHolder;
    
    /**
     * Created when the status button is pressed and freed by unloadSubScreens.
     */
    private NotificationsScreen _notificationsScreen;
    /**
     * The purchase window and the three research windows are built in loadWindows. A research
     * window stays null when the base has no building of its type.
     */
    private BuildingPurchaseWindow _buildingPurchaseWindow;
    /**
     * Created when a building toolbar's upgrade button is pressed, and unloaded and nulled by
     * unloadSubScreens.
     */
    private BuildingUpgradeWindow _buildingUpgradeWindow;
    private ArmoryPurchaseWindow _armoryPurchaseWindow;
    private MagicSchoolPurchaseWindow _magicSchoolPurchaseWindow;
    private TechCenterPurchaseWindow _techCenterPurchaseWindow;
    /**
     * Null when the base already has a resource building; otherwise it is built in the
     * constructor.
     */
    private TutorialPage _tutorialPage;
    /**
     * Built in loadWindows and only hidden, never nulled, by unloadSubScreens.
     */
    private QuestWindow _questSelect;
    
    /**
     * The PvP mode select screen, the duel confirmation and the offensive-skills board are each
     * rebuilt when opened and nulled by unloadSubScreens.
     */
    private PvpModeSelect _pvpModeSelect;
    private PvpDuelModeConfirm _pvpDuelModeConfirm;
    private CtrlBoardOffensiveSkills _ctrlBoardOffensiveSkills;
    /**
     * Number of cells chosen on the duel confirmation scroll. It is stored only after both duel
     * cost checks pass.
     */
    private int _powerCellsAmount;

    /* Last item to be purchased or upgraded by user */
    private ItemEvent _purchaseEvent;
    /* Last building clicked on the base */
    private BuildingBase _lastSelectedBuilding;
    
    /**
     * Surface handed to the board, the resource holder and the windows built in loadWindows.
     */
    private OpenGLSurface _panel;
    /**
     * Id used to look up _base at construction.
     */
    private int _curBaseId;
    
    public void set_context(Context context){
        _context  = context;
    }
    public Context get_context(){
    	return _context;
    }
    public void set_thread(BlewTDThread thread){
        _thread  = thread;
    }
    public BlewTDThread get_thread(){
    	return _thread;
    }
    public void set_hero(Hero hero){
        _hero  = hero;
    }
    public Hero get_hero(){
    	return _hero;
    }
    public void set_inventory(GameComponents inventory){
        _inventory  = inventory;
    }
    public GameComponents get_inventory(){
    	return _inventory;
    }
    public void set_mediaHandler(MediaHandler mediaHandler){
    	_mediaHandler = mediaHandler;
    }
    public MediaHandler get_mediaHandler(){
    	return _mediaHandler;
    }
	public void set_board(TownBoard board){
        _board  = board;
    }
    public TownBoard get_board(){
    	return _board;
    }
    /**
     * Replaces the base only. Building locations are not recomputed here; that work is done by
     * defineBuildingLocationValues.
     */
    public void set_base(Base base){
        _base  = base;
    }
    public Base get_base(){
    	return _base;
    }
    /**
     * Only stores the id. _base, the board and the windows keep the data of the base loaded by the
     * constructor.
     */
    public void set_curBaseId(int curBaseId){
        _curBaseId  = curBaseId;
    }
    public int get_curBaseId(){
    	return _curBaseId;
    }
    public void set_toolbarMain(ToolBarTownMain toolbarMain){
        _toolbarMain  = toolbarMain;
    }
    public ToolBarTownMain get_toolbarMain(){
    	return _toolbarMain;
    }
    public void set_toolbarBuilding(ToolBarTownBuilding toolbarBuilding){
        _toolbarBuilding  = toolbarBuilding;
    }    
    public ToolBarTownBuilding get_toolbarBuilding(){
    	return _toolbarBuilding;
    }
    public void set_toolbarPlaceBuilding(ToolBarTownPlaceBuilding toolbarPlaceBuilding){
        _toolbarPlaceBuilding  = toolbarPlaceBuilding;
    }    
    public ToolBarTownPlaceBuilding get_toolbarPlaceBuilding(){
    	return _toolbarPlaceBuilding;
    }
    public void set_toolbarUpgradingBuilding(ToolBarTownUpgradingBuilding toolbarUpgradingBuilding){
        _toolbarUpgradingBuilding  = toolbarUpgradingBuilding;
    }    
    public ToolBarTownUpgradingBuilding get_toolbarUpgradingBuilding(){
    	return _toolbarUpgradingBuilding;
    }
    
	/* ---------------------------------------
     * GET LOADING TOOLBAR
     * --------------------------------------- */
	public ToolBarTownLoading get_toolbarLoading() {
		return _toolbarLoading;
	}
	
	/* ---------------------------------------
     * SET LOADING TOOLBAR
     * --------------------------------------- */
	public void set_toolbarLoading(ToolBarTownLoading _toolbarLoading) {
		this._toolbarLoading = _toolbarLoading;
	}
	
	/* ---------------------------------------
     * GET TOPBAR
     * --------------------------------------- */
	public TopBarHomeTown get_topBar() {
		return _topBar;
	}
	
	/* ---------------------------------------
     * SET TOPBAR
     * --------------------------------------- */
	public void set_topBar(TopBarHomeTown _topBar) {
		this._topBar = _topBar;
	}

	/* ---------------------------------------
     * SET RESOURCE HOLDER
     * --------------------------------------- */
	public void set_resourceHolder(TownResourceHolder _resourceHolder) {
		this._resourceHolder = _resourceHolder;
	}
	
	/* ---------------------------------------
     * GET RESOURCE HOLDER
     * --------------------------------------- */
	public TownResourceHolder get_resourceHolder() {
		return _resourceHolder;
	}
	
	/* ---------------------------------------
     * GET TOWN DATA HOLDER
     * --------------------------------------- */
	public TownDataHolder get_townDataHolder() {
		return _townDataHolder;
	}
	
	/* ---------------------------------------
     * SET LOADING STATUS
     * --------------------------------------- */
	public void set_isLoading(boolean isLoading) {
		this._isLoading = isLoading;
	}
	
	/* ---------------------------------------
     * GET LOADING STATUS
     * --------------------------------------- */
	public boolean get_isLoading() {
		return _isLoading;
	}
	
	/* ---------------------------------------
     * GET BUILDING SELECTOR
     * --------------------------------------- */
	public BuildingPurchaseWindow get_buildingMainSelect() {
		// Returns the building purchase window, which is null before loadWindows and after unload.
		return _buildingPurchaseWindow;
	}

	/* ---------------------------------------
     * SET NOTIFICATIONS SCREEN
     * --------------------------------------- */
	public void set_notificationsScreen(NotificationsScreen _notificationsScreen) {
		this._notificationsScreen = _notificationsScreen;
	}
	
	/* ---------------------------------------
     * GET NOTIFICATIONS SCREEN
     * --------------------------------------- */
	public NotificationsScreen get_notificationsScreen() {
		return _notificationsScreen;
	}
	


	/* ---------------------------------------
     * GET UPGRADE BUILDING WINDOW
     * --------------------------------------- */
	public BuildingUpgradeWindow get_buildingUpgradeWindow() {
		return _buildingUpgradeWindow;
	}
	
	/* ---------------------------------------
     * GET MAGIC SCHOOL PURCHASE WINDOW
     * --------------------------------------- */
	public MagicSchoolPurchaseWindow get_magicSchoolPurchaseWindow() {
		return _magicSchoolPurchaseWindow;
	}
	
	/* ---------------------------------------
     * GET ARMORY PURCHASE WINDOW
     * --------------------------------------- */
	public ArmoryPurchaseWindow get_armoryPurchaseWindow() {
		return _armoryPurchaseWindow;
	}

	/* ---------------------------------------
     * GET TECH CENTER PURCHASE WINDOW
     * --------------------------------------- */
	public TechCenterPurchaseWindow get_techCenterPurchaseWindow() {
		return _techCenterPurchaseWindow;
	}

	/* ---------------------------------------
     * SET PURCHASE EVENT
     * --------------------------------------- */
	public void set_purchaseEvent(ItemEvent purchaseEvent) {
		this._purchaseEvent = purchaseEvent;
	}

	/* ---------------------------------------
     * GET PURCHASE EVENT
     * --------------------------------------- */
	public ItemEvent get_purchaseEvent() {
		return _purchaseEvent;
	}
	
	/* ---------------------------------------
     * GET QUEST SELECT
     * --------------------------------------- */
	public QuestWindow get_questSelect() {
		// Null before loadWindows and after unload.
		return _questSelect;
	}

	/* ---------------------------------------
     * SET PVP MODE SELECT
     * --------------------------------------- */
	public void set_pvpModeSelect(PvpModeSelect _pvpModeSelect) {
		this._pvpModeSelect = _pvpModeSelect;
	}

	/* ---------------------------------------
     * GET PVP MODE SELECT
     * --------------------------------------- */
	public PvpModeSelect get_pvpModeSelect() {
		return _pvpModeSelect;
	}
	
	/* ---------------------------------------
     * SET PVP MODE CONFIRM
     * --------------------------------------- */
	public void set_pvpModeConfirm(PvpDuelModeConfirm _pvpModeConfirm) {
		this._pvpDuelModeConfirm = _pvpModeConfirm;
	}

	/* ---------------------------------------
     * GET PVP MODE CONFIRM
     * --------------------------------------- */
	public PvpDuelModeConfirm get_pvpModeConfirm() {
		return _pvpDuelModeConfirm;
	}

	/* ---------------------------------------
     * SET CONTROL BOARD FOR OFFENSIVE SKILLS
     * --------------------------------------- */
	public void set_ctrlBoardOffensiveSkills(
			CtrlBoardOffensiveSkills _ctrlBoardOffensiveSkills) {
		this._ctrlBoardOffensiveSkills = _ctrlBoardOffensiveSkills;
	}

	/* ---------------------------------------
     * GET CONTROL BOARD FOR OFFENSIVE SKILLS
     * --------------------------------------- */
	public CtrlBoardOffensiveSkills get_ctrlBoardOffensiveSkills() {
		return _ctrlBoardOffensiveSkills;
	}

	/* ---------------------------------------
     * SET TUTORIAL PAGE
     * --------------------------------------- */
	public void set_tutorialPage(TutorialPage _tutorialPage) {
		this._tutorialPage = _tutorialPage;
	}
	
	/* ---------------------------------------
     * GET TUTORIAL PAGE
     * --------------------------------------- */
	public TutorialPage get_tutorialPage() {
		return _tutorialPage;
	}

	/* ---------------------------------------
     * GET POWER CELLS AMOUNT
     * --------------------------------------- */
	public int get_powerCellsAmount() {
		return _powerCellsAmount;
	}

	/* ---------------------------------------
     * SET POWER CELLS AMOUNT
     * --------------------------------------- */
	public void set_powerCellsAmount(int _powerCellsAmount) {
		this._powerCellsAmount = _powerCellsAmount;
	}

	/* ---------------------------------------
     * CONSTRUCTOR
     * --------------------------------------- */
    public Town(final OpenGLSurface panel, Textures textures, Context context, BlewTDThread thread, int baseId){
        // The steps run in dependency order. The board must exist before
        // defineBuildingLocationValues maps tile numbers to locations. _base must exist before the
        // resource holder, toolbars and top bar that receive it. _resourceHolder must exist before
        // the main toolbar and top bar.
        _textures = textures; 
        // Raised for the whole construction so update skips a half-built town; the last line
        // clears it.
        _isLoading = true;
        _context = context;
        _thread = thread;
        _panel = panel;
        
        // With no pending purchase and no selection, the first board touch opens a building
        // toolbar instead of placing anything.
        _purchaseEvent = null;
        _lastSelectedBuilding = null;
        
        // Hero and inventory come from the same player settings object the session holds, so
        // deductions made here change the session's hero.
        _hero = _thread.get_blewSession().get_playerSettings().get_hero();
        _inventory = _thread.get_blewSession().get_playerSettings().get_inventory();
        
        _curBaseId = baseId;
        _board = new TownBoard(panel, textures, context);
        // TownUtils resolves the base for the given id through the thread.
        _base = TownUtils.getBaseFromTown(_thread, baseId);
        // Needs both _board and _base, which is why it runs right after they are set.
        defineBuildingLocationValues();
        
        _resourceHolder = new TownResourceHolder(panel, _textures, _context, _thread.get_mediaHandler(), _base);
        // The same holder that the top bar receives below.
        _townDataHolder = thread.get_townDataProcessingThread().get_townDataHolder();
        
        // The main toolbar receives this town instance as well as the resource holder.
        _toolbarMain = new ToolBarTownMain(_textures, _resourceHolder, _context, this, _thread);
        _toolbarBuilding = new ToolBarTownBuilding(_textures, _context);
        _toolbarPlaceBuilding = new ToolBarTownPlaceBuilding(_textures, _context);
        _toolbarUpgradingBuilding = new ToolBarTownUpgradingBuilding(_textures, _context);
        _toolbarLoading = new ToolBarTownLoading(_textures, _context);
        
        _topBar = new TopBarHomeTown();
        // The top bar reads the player settings, base, resource holder and town data holder when
        // it loads.
        _topBar.load(_textures,_thread.get_blewSession().get_playerSettings(), _base, _resourceHolder, _context, _thread.get_townDataProcessingThread().get_townDataHolder());
        
        /* Tutorial is only shown while the base has no resource building */
        if (_base.get_resourceBuildings() != null && _base.get_resourceBuildings().size() != 0) {
        	_tutorialPage = null;
        } else {
        	// A fresh page is built from the resources for the hometown step. If it reports itself
        	// not visible right away, its textures are released at once. handleEvent only routes
        	// touches to it while get_isVisible is true.
        	_tutorialPage = new TutorialPage(_textures, context.getResources(), Constants.STEP_HOMETOWN);
            _tutorialPage.create(context.getResources());
            if (!_tutorialPage.get_isVisible()) {
            	unloadTutorialPage();
            }
        }
        
        // Only now will update start advancing the board, base and bars.
        _isLoading = false;
    }
    
    /**
     * Must run after the constructor and before touches reach the main toolbar, because the
     * buildings and quests buttons call display on windows built only here. Each research window
     * is created with the level of the research building of its type. If two buildings share a
     * type, the later one in the list decides the window.
     */
    public void loadWindows() {
        /* Building Purchase window */
        _buildingPurchaseWindow =  new BuildingPurchaseWindow(_panel, _context, _thread);
        
        /* Research windows */
        for (ResearchBuildingAll building : _base.get_researchBuildings()) {
        	// Type ids other than the three research types get no window.
        	switch (building.get_typeId()) {
        		case TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES:
        			_armoryPurchaseWindow = new ArmoryPurchaseWindow(_panel, _context, building.get_level(), _thread);
        			break;
        		case TownConstants.BUILDING_TYPE_RESEARCH_SKILLS:
        			_magicSchoolPurchaseWindow = new MagicSchoolPurchaseWindow(_panel, _context, building.get_level(), _thread);
        			break;
        		case TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS:
        			_techCenterPurchaseWindow = new TechCenterPurchaseWindow(_panel, _context, building.get_level(), _thread);
        			break;
        	}
        }
        
        _questSelect = new QuestWindow(_panel, _context, _thread);
    }
    
    /* ---------------------------------------
     * UPDATE
     * --------------------------------------- */
    public void update(long elapsedMs){
    	// Per-frame step with elapsed milliseconds, skipped entirely while loading. The board,
    	// base and main toolbar always advance; the other toolbars advance only while shown and
    	// the windows only while visible.
    	if (!_isLoading) {
    		_board.update(elapsedMs);
            _base.update(elapsedMs);
            
            /* Toolbars */
            _toolbarMain.update(_thread.get_blewSession().get_playerSettings(), _context, elapsedMs);
            // Each secondary toolbar is updated only while its location status is the shown one.
            if (_toolbarBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
            	_toolbarBuilding.update(_textures, _context);
            }
            if (_toolbarPlaceBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
            	_toolbarPlaceBuilding.update(_context);
            }
            if (_toolbarUpgradingBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
            	_toolbarUpgradingBuilding.update(_textures, _context);
            }
            if (_toolbarLoading.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
            	_toolbarLoading.update(_context);
            }
            
            /* Players data */
            
    	    if (_topBar != null) {
    	    	_topBar.update(_thread.get_blewSession().get_playerSettings(), _base, _context);
    	    }
    	    
    	    /* Sub screens / Windows */
    	    if (_buildingPurchaseWindow != null && _buildingPurchaseWindow.get_isVisible()) {
    	    	_buildingPurchaseWindow.update(elapsedMs);
    	    }
    	    if (_armoryPurchaseWindow != null && _armoryPurchaseWindow.get_isVisible()) {
    	    	_armoryPurchaseWindow.update(elapsedMs);
    	    }
    	    if (_techCenterPurchaseWindow != null && _techCenterPurchaseWindow.get_isVisible()) {
    	    	_techCenterPurchaseWindow.update(elapsedMs);
    	    }
    	    if (_magicSchoolPurchaseWindow != null && _magicSchoolPurchaseWindow.get_isVisible()) {
    	    	_magicSchoolPurchaseWindow.update(elapsedMs);
    	    }
    	    // The quest and upgrade windows are also skipped while they are still loading their
    	    // content.
    	    if (_questSelect != null && !_questSelect.get_isLoading() && _questSelect.get_isVisible()) {
    	    	_questSelect.update(elapsedMs);
    	    }
    	    if (_buildingUpgradeWindow != null && !_buildingUpgradeWindow.get_isLoading() && _buildingUpgradeWindow.get_isVisible()) {
    	    	_buildingUpgradeWindow.update(elapsedMs);
    	    }
    	}
    }
    
    /* ---------------------------------------
     * HANDLE MESSAGE EVENT
     * --------------------------------------- */
    public void handleMessage(MessageEvent messageEvent, MessageContentType messageType){
    	// A message-box answer goes to the first visible screen in this order: offensive-skills
    	// board, building purchase, magic school, tech center, armory, building upgrade. Only when
    	// none of these is visible does the quick-finish switch at the end run.
    	if (_ctrlBoardOffensiveSkills != null && _ctrlBoardOffensiveSkills.get_isVisible()) {
    		_ctrlBoardOffensiveSkills.handleMessage(messageEvent, messageType);
    	}
	    else if (_buildingPurchaseWindow != null && _buildingPurchaseWindow.get_isVisible()) {
	    	// A purchase chosen in this window is not sent yet. The window closes and the
	    	// place-building toolbar appears, and the server call happens only once a free tile is
	    	// tapped on the board.
	    	ItemEvent event = _buildingPurchaseWindow.handleMessage(messageEvent, messageType);
	    	if (event != null) {
		    	switch (event.get_eventId()) {
		    		case TownConstants.STEP_BUILDING_PURCHASE : {
		    			_purchaseEvent = event;
		    			unloadSubScreens();
		    			
		    			_toolbarPlaceBuilding.setData(_textures, _context);
		    			_toolbarPlaceBuilding.show();
			    		break;
		    		}
		    	}
	    	}
	    }
	    
	    else if (_magicSchoolPurchaseWindow != null && _magicSchoolPurchaseWindow.get_isVisible()) {
	    	// All three research windows share handleResearchPurchaseEvent, so a close code or a
	    	// research purchase is handled the same way whichever window sent it.
	    	ItemEvent event = _magicSchoolPurchaseWindow.handleMessage(messageEvent, messageType);
	    	handleResearchPurchaseEvent(event);
	    }
	    
	    else if (_techCenterPurchaseWindow != null && _techCenterPurchaseWindow.get_isVisible()) {
	    	ItemEvent event = _techCenterPurchaseWindow.handleMessage(messageEvent, messageType);
	    	handleResearchPurchaseEvent(event);
	    }
	    
	    else if (_armoryPurchaseWindow != null && _armoryPurchaseWindow.get_isVisible()) {
	    	ItemEvent event = _armoryPurchaseWindow.handleMessage(messageEvent, messageType);
	    	handleResearchPurchaseEvent(event);
	    }
	    
	    else if (_buildingUpgradeWindow != null && _buildingUpgradeWindow.get_isVisible()) {
	    	ItemEvent event = _buildingUpgradeWindow.handleMessage(messageEvent, messageType);
	    	if (event != null) {
		    	switch (event.get_eventId()) {
			    	case TownConstants.STEP_BUILDING_PURCHASE : {
			    		// The event sits in the field only while this block runs and is cleared at
			    		// its end.
			    		_purchaseEvent = event;
		    			unloadSubScreens();
		    			
		    			
		    			// The upgrade is sent synchronously and its cost deducted. The matching
		    			// building in the base is then marked upgrading with its remaining time
		    			// reset to the full time; for example, totals of 0 days, 2 hours, 30
		    			// minutes and 0 seconds become the remaining counters. Finally town data
		    			// is reloaded.
		    			_thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_BUILDING_UPGRADE, _purchaseEvent);
		    			hideCurrentToolBar();
		    			updateHeroResourcesWithPurchase(_purchaseEvent.get_building(), _purchaseEvent.get_isPayingWithBP());
		    			if (_purchaseEvent.get_building() instanceof BuildingBase) {
		    				// TownUtils finds the building in _base that matches the event's
		    				// building, and the timers are set on that object.
		    				BuildingAll foundBuildingInBase = TownUtils.getBuildingInBase(_base, _purchaseEvent.get_building());
		    				/* Set building upgrading status */
		    				foundBuildingInBase.set_remainingDaysToUpgrade(foundBuildingInBase.get_totalDaysToUpgrade());
		    				foundBuildingInBase.set_remainingHoursToUpgrade(foundBuildingInBase.get_totalHoursToUpgrade());
		    				foundBuildingInBase.set_remainingMinutesToUpgrade(foundBuildingInBase.get_totalMinutesToUpgrade());
		    				foundBuildingInBase.set_remainingSecondsToUpgrade(foundBuildingInBase.get_totalSecondsToUpgrade());
		    				foundBuildingInBase.set_isUpgrading(true);
		    				_thread.get_townDataProcessingThread().get_townDataHolder().loadData();
		    			}
		    			_purchaseEvent = null;
			    		break;
			    	}
		    	}
	    	}
	    }
	    
	    else {
		    // Quick-finish confirmations. The upgrading or research toolbar built the pending
		    // _purchaseEvent before showing the message box, so OK sends that event and CANCEL
		    // just drops it. Any other answer leaves it pending.
		    switch (messageType) {
		    
	         case HOMETOWN_CONFIRM_BUILDING_PURCHASE_QUICK_FINISH : {
	        	 if (messageEvent == MessageEvent.OK) {
	        		 // A building quick finish is sent synchronously, then the upgrading toolbar
	        		 // is hidden and town data reloaded.
	        		 _thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_BUILDING_UPGRADE_QUICKFINISH, _purchaseEvent);
	        		 _toolbarUpgradingBuilding.hide();
	        		 _thread.get_townDataProcessingThread().get_townDataHolder().loadData();
	        		 _purchaseEvent = null;
	        	 } else if (messageEvent == MessageEvent.CANCEL) {
	        		 _purchaseEvent = null;
	        	 }
	        	 break;
	         }
	        case HOMETOWN_CONFIRM_RESEARCH_PURCHASE_QUICK_FINISH : {
	        	if (messageEvent == MessageEvent.OK) {
	        		 // For a research quick finish, only the research building toolbar is hidden
	        		 // after the call; no data reload happens here.
	        		 _thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_RESEARCH_PURCHASE_QUICKFINISH, _purchaseEvent);
	        		 _toolbarBuilding.hide();
	        		 _purchaseEvent = null;
	        	 } else if (messageEvent == MessageEvent.CANCEL) {
	        		 _purchaseEvent = null;
	        	 }
	        	 break;
	        }
	        case NONE : {
	        	// NONE as a message type shows a hometown error box.
	        	displayErrorMessage("Event not found");
	            break;
	        }
	        default:
	        	break;
		    }
	    }
    	
  }
	    
    private void displayErrorMessage(String errorMessage) {
    	// Shows a hometown error message box with the given text through the game thread; most
    	// refusals in this class go through it.
    	_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.HOMETOWN_ERROR, errorMessage);
    }
     
    /* Updates panel data (when item is purchased/upgraded) with regards to event */
    private void updateHeroResourcesWithPurchase(Object purchasedItem, boolean isPayingWithBPoints) {
    	// Applies the local cost of a purchase. A BuildingBase pays either in blew points, which
    	// TownUtils computes from its five resource prices and worker count, or in each of the
    	// five resources plus workers from the main building. A ResearchBase pays the same way
    	// without workers. Any other object changes nothing.
    	if (purchasedItem instanceof BuildingBase) {
    		BuildingBase building = (BuildingBase)purchasedItem;
	    	if (isPayingWithBPoints) {
				/* We get the points required for this upgrade and substract it from blew points */
				int pointsCost = TownUtils.getObjectBPCost(building.get_alphaPriceToUpgrade(), building.get_bravoPriceToUpgrade(), building.get_charlyPriceToUpgrade(), building.get_deltaPriceToUpgrade(), building.get_echoPriceToUpgrade(), building.get_workersToUpgrade());
				_hero.set_blewPoints(_hero.get_blewPoints() - pointsCost);
			} else {
				/* We substract each resource price from hero resources level */
				_hero.set_resourceAlpha(_hero.get_resourceAlpha() - building.get_alphaPriceToUpgrade());
				_hero.set_resourceBravo(_hero.get_resourceBravo() - building.get_bravoPriceToUpgrade());
				_hero.set_resourceCharly(_hero.get_resourceCharly() - building.get_charlyPriceToUpgrade());
				_hero.set_resourceDelta(_hero.get_resourceDelta() - building.get_deltaPriceToUpgrade());
				_hero.set_resourceEcho(_hero.get_resourceEcho() - building.get_echoPriceToUpgrade());
				// Workers are taken from the base's main building, not from the hero.
				_base.get_mainBuilding().set_workers(_base.get_mainBuilding().get_workers() - building.get_workersToUpgrade());
			}
    	}
    	/* In case the purchased items is a research */
    	else if (purchasedItem instanceof ResearchBase) {
    		ResearchBase research = (ResearchBase)purchasedItem;
	    	if (isPayingWithBPoints) {
				/* We get the points required for this research and substract it from blew points */
				int pointsCost = TownUtils.getObjectBPCost(research.get_alphaPriceToResearch(), research.get_bravoPriceToResearch(), research.get_charlyPriceToResearch(), research.get_deltaPriceToResearch(), research.get_echoPriceToResearch());
				_hero.set_blewPoints(_hero.get_blewPoints() - pointsCost);
			} else {
				_hero.set_resourceAlpha(_hero.get_resourceAlpha() - research.get_alphaPriceToResearch());
				_hero.set_resourceBravo(_hero.get_resourceBravo() - research.get_bravoPriceToResearch());
				_hero.set_resourceCharly(_hero.get_resourceCharly() - research.get_charlyPriceToResearch());
				_hero.set_resourceDelta(_hero.get_resourceDelta() - research.get_deltaPriceToResearch());
				_hero.set_resourceEcho(_hero.get_resourceEcho() - research.get_echoPriceToResearch());
			}
    	}
    }
    
        
	/* ---------------------------------------
     * HANDLE TOUCH EVENT
     * --------------------------------------- */
    public int handleEvent(float x, float y, int event, MediaHandler mediaHandler){
    	// Returns the next game step to switch to, or 0 to stay in town. Only the tutorial page
    	// and the main toolbar's back and defense-line buttons set it.
    	int backFlow = 0;
	    // A touch reaches exactly one layer: the visible tutorial page first, then the first
	    // visible overlay in the order below, then either the board area or a toolbar, chosen by
	    // the y coordinate.
	    if (_tutorialPage != null && _tutorialPage.get_isVisible()) {
	    	backFlow = _tutorialPage.handleEvent(x, y, event, _mediaHandler);
	    } else {
	    	/* Notification screen */
	    	if (_notificationsScreen != null && _notificationsScreen.get_isVisible()) {
		    	// A result of 101 from the notifications screen closes every sub-screen. The
		    	// windows below use the same code to close.
		    	if (_notificationsScreen.handleEvent(x, y, event, mediaHandler) == 101) {
		    		unloadSubScreens();
		    	}
	    	}
	    	/* Building purchase window */
	    	else if (_buildingPurchaseWindow != null && _buildingPurchaseWindow.get_isVisible()) {
		    	ItemEvent response = _buildingPurchaseWindow.handleEvent(x, y, event, mediaHandler);
		    	if (response != null) {
			    	switch (response.get_eventId()) {
			    		case 101 : {
			    			unloadSubScreens();
				    		break;
			    		}
			    		case TownConstants.STEP_BUILDING_PURCHASE : {
			    			// Same flow as in handleMessage: the choice waits in _purchaseEvent
			    			// while the place-building toolbar is shown, and the board placement
			    			// branch below consumes it.
			    			_purchaseEvent = response;
			    			unloadSubScreens();
			    			
			    			_toolbarPlaceBuilding.setData(_textures, _context);
			    			_toolbarPlaceBuilding.show();
				    		break;
			    		}
			    	}
		    	}
	    	}
	    	/* Building upgrade window */
	    	else if (_buildingUpgradeWindow != null && _buildingUpgradeWindow.get_isVisible()) {
		    	ItemEvent response = _buildingUpgradeWindow.handleEvent(x, y, event, mediaHandler);
		    	if (response != null) {
			    	switch (response.get_eventId()) {
				    	case 101 : {
				    		unloadSubScreens();
					    	break;
				    	}
				    	case TownConstants.STEP_BUILDING_PURCHASE : {
				    		// Mirrors the upgrade branch of handleMessage, so confirming by touch
				    		// or by message has the same effect on the server call, the hero's
				    		// resources and the building timers.
				    		_purchaseEvent = response;
			    			unloadSubScreens();
			    			
			    			_thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_BUILDING_UPGRADE, _purchaseEvent);
			    			hideCurrentToolBar();
			    			updateHeroResourcesWithPurchase(_purchaseEvent.get_building(), _purchaseEvent.get_isPayingWithBP());
			    			if (_purchaseEvent.get_building() instanceof BuildingBase) {
			    				BuildingAll foundBuildingInBase = TownUtils.getBuildingInBase(_base, _purchaseEvent.get_building());
			    				/* Set building upgrading status */
			    				foundBuildingInBase.set_remainingDaysToUpgrade(foundBuildingInBase.get_totalDaysToUpgrade());
			    				foundBuildingInBase.set_remainingHoursToUpgrade(foundBuildingInBase.get_totalHoursToUpgrade());
			    				foundBuildingInBase.set_remainingMinutesToUpgrade(foundBuildingInBase.get_totalMinutesToUpgrade());
			    				foundBuildingInBase.set_remainingSecondsToUpgrade(foundBuildingInBase.get_totalSecondsToUpgrade());
			    				foundBuildingInBase.set_isUpgrading(true);
			    				_thread.get_townDataProcessingThread().get_townDataHolder().loadData();
			    			}
			    			
			    			_purchaseEvent = null;
				    		break;
				    	}
			    	}
		    	}
	    	}
	    	/* magic purchase window */
	    	else if (_magicSchoolPurchaseWindow != null && _magicSchoolPurchaseWindow.get_isVisible()) {
	    		ItemEvent itemEvent = _magicSchoolPurchaseWindow.handleEvent(x, y, event, mediaHandler);
	    		// Research windows answer with an ItemEvent that handleResearchPurchaseEvent
	    		// applies.
	    		handleResearchPurchaseEvent(itemEvent);
		    }
		    /* Tech center purchase window */
		    else if (_techCenterPurchaseWindow != null && _techCenterPurchaseWindow.get_isVisible()) {
		    	ItemEvent itemEvent = _techCenterPurchaseWindow.handleEvent(x, y, event, mediaHandler);
	    		handleResearchPurchaseEvent(itemEvent);
		    }
		    /* armory purchase window */
		    else if (_armoryPurchaseWindow != null && _armoryPurchaseWindow.get_isVisible()) {
		    	ItemEvent itemEvent = _armoryPurchaseWindow.handleEvent(x, y, event, mediaHandler);
	    		handleResearchPurchaseEvent(itemEvent);
		    }
		    /* Quest screen */
		    else if (_questSelect != null && _questSelect.get_isVisible()) {
		    	ItemEvent response = _questSelect.handleEvent(x, y, event, mediaHandler);
	    		if (response != null) {
	    			switch (response.get_eventId()) {
	    				case 101 : {
	    					unloadSubScreens();
	    					break;
	    				}
	    				case TownConstants.STEP_QUEST_COMPLETE : {
	    					// A completed quest is only sent to the server with its quest id; no
	    					// local state changes, and the event is cleared right after the call.
	    					_purchaseEvent = response;
	    					
	    					_thread.get_blewSession().syncServerCall(Constants.WILL_CHECK_QUEST, Integer.valueOf(_purchaseEvent.get_questId()));
	    					
	    					_purchaseEvent = null;
	    					break;
	    				}
	    			}
	    		}
		    }
		    /* PVP mode select screen */
		    else if (_pvpModeSelect != null && _pvpModeSelect.get_isVisible()) {
		    	// The mode select screen answers with an int, where 0 means no action.
		    	int response = _pvpModeSelect.handleEvent(x, y, event, mediaHandler);
			    if (response != 0) {
			    	switch (response) {
				    	case 101 : {
				    		unloadSubScreens();
					    	break;
				    	}
				    	case TownConstants.STEP_PVPSELECT_DUEL : {
				    		/* A duel needs at least one purchased creature type */
				    		if (_inventory.get_creatureIds() != null && _inventory.get_creatureIds().length > 0) {
				    			// The select screen is closed first, which also nulls the other
				    			// PvP screens; then a fresh confirmation screen is built with the
				    			// hero's data and made visible.
				    			unloadSubScreens();
					    		_pvpDuelModeConfirm = new PvpDuelModeConfirm(_context);
						    	_pvpDuelModeConfirm.load(_textures, _hero);
						    	_pvpDuelModeConfirm.set_isVisible(true);
				    		} else {
				    			displayErrorMessage("Purchase at least one type of creature in order to be able to attack");
				    		}
					    	break;
				    	}
				    	case TownConstants.STEP_PVPSELECT_ARENA : {
				    		// The arena needs a PvP building of level 2 or more; when it
				    		// qualifies, only an opponent search is sent to the server.
				    		if (getPvpBuildingLevel() < 2) {
				    			displayErrorMessage("Your pvp enabler must be level 2 before you can access this pvp mode");
				    		} else {
				    			_thread.get_blewSession().syncServerCall(Constants.WILL_FIND_PVP_ARENA_OPPONENT);
				    		}
					    	break;
				    	}
			    	}
			    }
		    }
		    /* PVP duel mode confirm screen */
		    else if (_pvpDuelModeConfirm != null && _pvpDuelModeConfirm.get_isVisible()) {
		    	int response = _pvpDuelModeConfirm.handleEvent(x, y, event, mediaHandler);
			    if (response != 0) {
			    	switch (response) {
				    	case 101 : {
				    		unloadSubScreens();
					    	break;
				    	}
				    	case TownConstants.STEP_PVPCONFIRM_CONFIRM : {
				    		/* Power cells are paid in charly, and the hero needs enough alpha and bravo to start a fight */
				    		if (((_pvpDuelModeConfirm.get_scrollSelect().get_value() * TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_BASE) * _hero.get_level()) + (_pvpDuelModeConfirm.get_scrollSelect().get_value() * TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_MULTIPLIER * (_hero.get_level() - 10)) <= _hero.get_resourceCharly()) {
				    			// The alpha and bravo floor is MULTIPLIER*(level-12)+BASE for
				    			// each. At level 12 it is the base amount alone, and at level 15
				    			// it is 3 multipliers plus the base.
				    			if ((TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER * (_hero.get_level() - 12)) + TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE <= _hero.get_resourceAlpha() && (TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER * (_hero.get_level() - 12)) + TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE <= _hero.get_resourceBravo()) {
				    				// Only the cell count is stored; no resource is deducted at
				    				// this point.
				    				set_powerCellsAmount(_pvpDuelModeConfirm.get_scrollSelect().get_value());
				    				unloadSubScreens();
				    				// The duel continues on a new offensive-skills board, which
				    				// becomes the top layer for touches and messages.
				    				_ctrlBoardOffensiveSkills = new CtrlBoardOffensiveSkills();
				    				_ctrlBoardOffensiveSkills.load(_textures, _context, _thread);
				    				_ctrlBoardOffensiveSkills.set_isVisible(true);
				    			} else {
				    				displayErrorMessage("You need more resources to start a duel");
				    			}
				    		} else {
				    			displayErrorMessage("Cannot afford requested power cells for this duel");
				    		}
				    		
				    		
					    	break;
				    	}
				    	case TownConstants.STEP_PVPSELECT_ARENA : {
				    		// The confirmation screen can also answer with the arena step, which
				    		// gets the same level check as on the select screen.
				    		if (getPvpBuildingLevel() < 2) {
				    			displayErrorMessage("Your pvp enabler must be level 2 before you can access this pvp mode");
				    		} else {
				    			_thread.get_blewSession().syncServerCall(Constants.WILL_FIND_PVP_ARENA_OPPONENT);
				    		}
					    	break;
				    	}
			    	}
			    }
		    }
		    /* Control board rendering */
		    else if (_ctrlBoardOffensiveSkills != null && _ctrlBoardOffensiveSkills.get_isVisible()) {
		    	// Unlike the other overlays, the board's handleEvent also receives the textures.
		    	int response = _ctrlBoardOffensiveSkills.handleEvent(_textures, x, y, event, mediaHandler);
			    if (response != 0) {
			    	switch (response) {
				    	// STEP_HOMETOWN from the board closes all sub-screens and returns to the
				    	// plain town view.
				    	case Constants.STEP_HOMETOWN : {
				    		unloadSubScreens();
					    	break;
				    	}
				    	/* Start duel with specified skills */
				    	case Constants.STEP_WORLD_OFFENSELINE : {
				    		// Starting the offensive line only sends a duel opponent search; the
				    		// board stays open until unloadSubScreens runs.
				    		_thread.get_blewSession().syncServerCall(Constants.WILL_FIND_PVP_DUEL_OPPONENT);
				    		break;
				    	}
			    	}
			    }
		    /* We forbid here any interaction with the hometown when the user interacts with the bottom bar holder */
	    	} else if (y >= 1421.0F) {
	    	} else if (y >= 340.0F) {
	    		// Board area: a touch with y from 340 up to, but not including, 1421 is tested
	    		// against the main building first, then the resource, storage, research and misc
	    		// lists. The search stops after the first list with a hit. Touches at or above
	    		// 1421 are ignored, and those below 340 go to the toolbars.
	    		boolean foundClickEvent = false;
	    		/* In case visitor has clicked on main building */
	    		if (_base.get_mainBuilding().isClicked(x, y, event)) {
	    			_lastSelectedBuilding = _base.get_mainBuilding();
	    			// While a purchase is pending, the touched building is only remembered. The
	    			// toolbars stay as they are so that placement can go on.
	    			if (_purchaseEvent == null) {
	    				hideCurrentToolBar();
	    				if (_base.get_mainBuilding().get_isUpgrading()) {
	    					_toolbarUpgradingBuilding.setData(_textures, _context, _base.get_mainBuilding());
			    			_toolbarUpgradingBuilding.show();
	    				} else {
			    			_toolbarBuilding.setData(_textures, _context, _base.get_mainBuilding());
			    			_toolbarBuilding.show();
	    				}
	    			}
	    			foundClickEvent = true;
	    		}
	    		/* If we did not find anything, we loop through every possible building */
	    		if (!foundClickEvent) {
	    			// The loop does not stop at a hit. If several buildings in this list report
	    			// the touch, the last one becomes the selection and its toolbar is the one
	    			// left shown.
	    			for (int i = 0; i < _base.get_resourceBuildings().size(); i++) {
	    				if (_base.get_resourceBuildings().get(i).isClicked(x, y, event)) {
	    					_lastSelectedBuilding = _base.get_resourceBuildings().get(i);
	    					if (_purchaseEvent == null) {
	    						hideCurrentToolBar();
	    						if (_base.get_resourceBuildings().get(i).get_isUpgrading()) {
	    							// An upgrading building whose dbId is 0 gets the loading
	    							// toolbar instead of the upgrading toolbar.
	    							if (_base.get_resourceBuildings().get(i).get_dbId() != 0) {
	    								_toolbarUpgradingBuilding.setData(_textures, _context, _base.get_resourceBuildings().get(i));
	    		    					_toolbarUpgradingBuilding.show();
	    							/* Loading toolbar is display to player while upgrading request has
	    							 * not yet come back from server*/
	    							} else {
	    								_toolbarLoading.setData(_textures, _context);
	    								_toolbarLoading.show();
	    							}
	    						} else {
			    					_toolbarBuilding.setData(_textures, _context,_base.get_resourceBuildings().get(i));
			    					_toolbarBuilding.show();
	    						}
	    					}
	    					foundClickEvent = true;
	    				}
	    			}
	    		}
	    		if (!foundClickEvent) {
	    			// Same selection rules as for resource buildings, applied to storage
	    			// buildings.
	    			for (int i = 0; i < _base.get_storageBuildings().size(); i++) {
	    				if (_base.get_storageBuildings().get(i).isClicked(x, y, event)) {
	    					_lastSelectedBuilding = _base.get_storageBuildings().get(i);
	    					if (_purchaseEvent == null) {
	    						hideCurrentToolBar();
	    						if (_base.get_storageBuildings().get(i).get_isUpgrading()) {
	    							if (_base.get_storageBuildings().get(i).get_dbId() != 0) {
	    								_toolbarUpgradingBuilding.setData(_textures, _context, _base.get_storageBuildings().get(i));
	    								_toolbarUpgradingBuilding.show();
	    							/* Loading toolbar is display to player while upgrading request has
	    							 * not yet come back from server */
	    							} else {
	    								_toolbarLoading.setData(_textures, _context);
	    								_toolbarLoading.show();
	    							}
	    						} else {
	    							_toolbarBuilding.setData(_textures, _context, _base.get_storageBuildings().get(i));
	    							_toolbarBuilding.show();	
	    						}
	    					}
	    					foundClickEvent = true;
	    				}
	    			}
	    		}
	    		if (!foundClickEvent) {
	    			// Same selection rules, applied to research buildings. A selection here later
	    			// becomes the building attached to a research purchase.
	    			for (int i = 0; i < _base.get_researchBuildings().size(); i++) {
	    				if (_base.get_researchBuildings().get(i).isClicked(x, y, event)) {
	    					_lastSelectedBuilding = _base.get_researchBuildings().get(i);
	    					if (_purchaseEvent == null) {
	    						hideCurrentToolBar();
	    						if (_base.get_researchBuildings().get(i).get_isUpgrading()) {
	    							if (_base.get_researchBuildings().get(i).get_dbId() != 0) {
	    								_toolbarUpgradingBuilding.setData(_textures, _context, _base.get_researchBuildings().get(i));
	    								_toolbarUpgradingBuilding.show();
	    							/* Loading toolbar is display to player while upgrading request has
	    							 * not yet come back from server */
	    							} else {
	    								_toolbarLoading.setData(_textures, _context);
	    								_toolbarLoading.show();
	    							}
	    						} else {
	    							_toolbarBuilding.setData(_textures, _context, _base.get_researchBuildings().get(i));
	    							_toolbarBuilding.show();
	    						}
	    					}
	    					foundClickEvent = true;
	    				}
	    			}
	    		}
	    		if (!foundClickEvent) {
	    			// Same selection rules, applied to misc buildings.
	    			for (int i = 0; i < _base.get_miscBuildings().size(); i++) {
	    				if (_base.get_miscBuildings().get(i).isClicked(x, y, event)) {
	    					_lastSelectedBuilding = _base.get_miscBuildings().get(i);
	    					if (_purchaseEvent == null) {
	    						hideCurrentToolBar();
	    						if (_base.get_miscBuildings().get(i).get_isUpgrading()) {
	    							if (_base.get_miscBuildings().get(i).get_dbId() != 0) {
	    								_toolbarUpgradingBuilding.setData(_textures, _context, _base.get_miscBuildings().get(i));
	    								_toolbarUpgradingBuilding.show();
	    							/* Loading toolbar is display to player while upgrading request has
	    							 * not yet come back from server */
	    							} else {
	    								_toolbarLoading.setData(_textures, _context);
	    								_toolbarLoading.show();
	    							}
	    						} else {
	    							_toolbarBuilding.setData(_textures, _context, _base.get_miscBuildings().get(i));
	    							_toolbarBuilding.show();
	    						}
	    					}
	    					foundClickEvent = true;
	    				}
	    			}
	    		}
	    		/* If we still did not find anything, we check if the visitor clicked on a tile -> this 
	    		 * can be used when a new building is added to the base */
	    		if (!foundClickEvent) {
	    			// Reached only when no building reported the touch; findTileByPosition returns
	    			// null outside the grid.
	    			Tile foundTile = _board.findTileByPosition(x, y);
	    			if (foundTile != null) {
	    				/* Only a touch down on a free tile that can be built on places the building */
	    				if (event == 0 && (foundTile.get_type() == Constants.TILE_POD_MAIN || foundTile.get_type() == Constants.TILE_POD_TOWER) && !TownUtils.isTileOccupied(_base, foundTile.getId())) {
		    				// Without a pending purchase, a touch on a free buildable tile does
		    				// nothing.
		    				if (_purchaseEvent != null) {
		    					/* Building we are upgrading shall be set on this location */
		    					BuildingBase building = _purchaseEvent.get_building();
		    					// The pending building takes the tile id, then the purchase is
		    					// sent with asyncServerCall rather than syncServerCall, and the
		    					// cost is deducted locally.
		    					building.set_tileNumber(foundTile.getId());
		    					_thread.get_blewSession().asyncServerCall(Constants.WILL_SAVE_BUILDING_PURCHASE, _purchaseEvent);
		    					hideCurrentToolBar();
		    					updateHeroResourcesWithPurchase(building, _purchaseEvent.get_isPayingWithBP());
		    				
		    					/* We update base with the bought building so that visitor can already see upgrading building */
		    					if (building instanceof ResourceBuildingAll) {
		    						ResourceBuildingAll foundBuildingInBase = (ResourceBuildingAll)building;
		    						foundBuildingInBase.set_isUpgrading(true);
		    						foundBuildingInBase.set_location(foundTile.getLocation());
		    						XmlTransformer.toResourceBuilding(foundBuildingInBase, _context);
		    						
		    						_base.get_resourceBuildings().add(foundBuildingInBase);
		    					} else if (building instanceof StorageBuildingAll) {
		    						StorageBuildingAll foundBuildingInBase = (StorageBuildingAll)building;
		    						foundBuildingInBase.set_isUpgrading(true);
		    						foundBuildingInBase.set_location(foundTile.getLocation());
		    						XmlTransformer.toStorageBuilding(foundBuildingInBase, _context);
		    						
		    						_base.get_storageBuildings().add(foundBuildingInBase);
		    					} else if (building instanceof ResearchBuildingAll) {
		    						ResearchBuildingAll foundBuildingInBase = (ResearchBuildingAll)building;
		    						foundBuildingInBase.set_isUpgrading(true);
		    						foundBuildingInBase.set_location(foundTile.getLocation());
		    						XmlTransformer.toResearchBuilding(foundBuildingInBase, _context);
		    						
		    						_base.get_researchBuildings().add(foundBuildingInBase);
		    					} else if (building instanceof MiscBuildingAll) {
		    						MiscBuildingAll foundBuildingInBase = (MiscBuildingAll)building;
		    						foundBuildingInBase.set_isUpgrading(true);
		    						foundBuildingInBase.set_location(foundTile.getLocation());
		    						XmlTransformer.toMiscBuilding(foundBuildingInBase, _context);
		    						
		    						_base.get_miscBuildings().add(foundBuildingInBase);
		    					}
		    					
		    					// Clearing the event ends placement mode; town data is then
		    					// reloaded and the main toolbar counters are set up again.
		    					_purchaseEvent = null;
		    					_thread.get_townDataProcessingThread().get_townDataHolder().loadData();
		    					_toolbarMain.setupCounters();
		    				}
		    			}
	    			}
	    		}
	    	} else {
	    		// Only the first shown toolbar, in the order building, place-building, upgrading,
	    		// loading, receives the touch. The main toolbar gets it only when none of them is
	    		// shown.
	    		if (_toolbarBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
	    			ToolBarEvent toolbarResponse =  _toolbarBuilding.handleEvent(x, y, event);
	    			if (toolbarResponse != null) {
				    	switch (toolbarResponse.get_type()) {
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_CLOSE : {
				    			hideCurrentToolBar();
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_UPGRADE : {
				    			// The upgrade window is built for the base building that matches
				    			// the toolbar's id and type id, and it becomes the visible
				    			// overlay.
				    			_buildingUpgradeWindow = new BuildingUpgradeWindow(_context, TownUtils.getBuildingInBase(_base, toolbarResponse.get_id(), toolbarResponse.get_typeId()), _thread);
				    			_buildingUpgradeWindow.set_isVisible(true);
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_RESEARCH : {
				    			// The catch also covers a research window that loadWindows never
				    			// built because the base had no building of that type, since
				    			// calling display on null throws NullPointerException.
				    			try {
					    			switch (toolbarResponse.get_id()) {
										case TownConstants.BUILDING_TYPE_RESEARCH_TOWERS_CREATURES : {
											_armoryPurchaseWindow.display(_thread);
											break;
										}
										case TownConstants.BUILDING_TYPE_RESEARCH_SKILLS : {
											_magicSchoolPurchaseWindow.display(_thread);
											break;
										}
										case TownConstants.BUILDING_TYPE_RESEARCH_ENHANCEMENTS : {
											_techCenterPurchaseWindow.display(_thread);
											break;
										}
										default : {
											(new Exception("Unknown screen type")).printStackTrace();
											break;
										}
					    			}
				    			} catch (NullPointerException e) {
				    				_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.HOMETOWN_ERROR, "Error loading your research building, please reload");
				    			}
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_RESEARCH_QUICKFINISH : {
				    			ResearchBuildingAll building = (ResearchBuildingAll)(toolbarResponse.get_element());
				    			// The cost comes from the remaining days, hours and minutes of the
				    			// research; seconds are not passed in. The computed value is used
				    			// as is.
				    			int bPointCost = TownUtils.getObjectBPTimeCost(building.get_remainingDaysToResearch(), building.get_remainingHoursToResearch(), building.get_remainingMinutesToResearch());
				    			if (_hero.get_blewPoints() < bPointCost) {
				    				displayErrorMessage("Not enough blew points");
				    			} else {
				    				// The event is kept with the base id and building, and the
				    				// paying-with-blew-points flag is set to false. The player's
				    				// answer to the box is handled by handleMessage.
				    				_purchaseEvent = new ItemEvent(TownConstants.STEP_RESEARCH_PURCHASE_QUICKFINISH,_base.get_id(), building, false);
			    					ArrayList<CachedImageWithText> illustration = new ArrayList<CachedImageWithText>();
			    					illustration.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS, new BaseText(String.valueOf(bPointCost), Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT)));
			    					_thread.displayMessageBox(MessageFormatMaker.payWithBlewPointsConfirmation(), MessageContentType.HOMETOWN_CONFIRM_RESEARCH_PURCHASE_QUICK_FINISH, "Finish this research with Blew Points ?", illustration);
				    			}
				    			break;
				    			
				    		}
				    	}
		    		}
	    		} else if (_toolbarPlaceBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
	    			ToolBarEvent toolbarResponse =  _toolbarPlaceBuilding.handleEvent(x, y, event);
	    			if (toolbarResponse != null) {
				    	switch (toolbarResponse.get_type()) {
				    		case TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_ID : {
				    			_toolbarPlaceBuilding.hide();
				    			_purchaseEvent = null;
				    			break;
				    		}
				    	}
		    		}
	    		} else if (_toolbarUpgradingBuilding.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
	    			ToolBarEvent toolbarResponse =  _toolbarUpgradingBuilding.handleEvent(x, y, event);
	    			if (toolbarResponse != null) {
				    	switch (toolbarResponse.get_type()) {
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_UPGRADE_QUICKFINISH : {
				    			BuildingBase building = (BuildingBase)(toolbarResponse.get_element());
				    			int bPointCost = TownUtils.getObjectBPTimeCost(building.get_remainingDaysToUpgrade(), building.get_remainingHoursToUpgrade(), building.get_remainingMinutesToUpgrade());
				    			// The cost is raised to at least 1, so a computed cost of 0 still
				    			// charges 1 blew point.
				    			if (bPointCost < 1) {
				    				bPointCost = 1;
				    			}
				    			if (_hero.get_blewPoints() < bPointCost) {
				    				displayErrorMessage("Not enough blew points");
				    			} else {
				    				// As with research, the event waits in _purchaseEvent until
				    				// handleMessage receives the quick-finish answer.
				    				_purchaseEvent = new ItemEvent(TownConstants.STEP_BUILDING_PURCHASE_QUICKFINISH,_base.get_id(), (BuildingBase)toolbarResponse.get_element(), false);
			    					ArrayList<CachedImageWithText> illustration = new ArrayList<CachedImageWithText>();
			    					illustration.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS, new BaseText(String.valueOf(bPointCost), Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT)));
			    					_thread.displayMessageBox(MessageFormatMaker.payWithBlewPointsConfirmation(), MessageContentType.HOMETOWN_CONFIRM_BUILDING_PURCHASE_QUICK_FINISH, "Finish this research with Blew Points ?", illustration);
				    			}
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_UPGRADE_BUILDING_CANCEL_ID : {
				    			// Cancelling hides the toolbar and drops any pending event.
				    			_toolbarUpgradingBuilding.hide();
				    			_purchaseEvent = null;
				    			break;
				    		}
				    	}
		    		}
	    		} else if (_toolbarLoading.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
	    			ToolBarEvent toolbarResponse =  _toolbarLoading.handleEvent(x, y, event);
	    			if (toolbarResponse != null) {
				    	switch (toolbarResponse.get_type()) {
				    		case TownConstants.TOOLBAR_TOWN_LOADING_CANCEL_ID : {
				    			// Cancelling the loading toolbar also drops any pending event.
				    			_toolbarLoading.hide();
				    			_purchaseEvent = null;
				    			break;
				    		}
				    	}
		    		}
	    		} else {
	    			ToolBarEvent toolbarResponse = _toolbarMain.handleEvent(x, y, event);
			    	if (toolbarResponse != null) {
				    	switch (toolbarResponse.get_type()) {
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_BACK: {
				    			// Back is the only button that hands control back to the menu step
				    			// through the return value.
				    			backFlow = Constants.STEP_MENU;
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_BUILDINGS : {
				    			// Building data is loaded before the purchase window is displayed.
				    			_thread.get_townDataProcessingThread().get_townDataHolder().loadBuildingsData();
				    			_buildingPurchaseWindow.display(_thread);
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_STATUS : {
				    			// The status button builds a fresh notifications screen and also
				    			// displays the purchase window. The notifications screen is
				    			// checked first in the touch order, so it takes the touches while
				    			// both are visible.
				    			_notificationsScreen = new NotificationsScreen(_context, _textures, _thread.get_blewSession().get_playerSettings().get_notifications());
				    			_notificationsScreen.set_isVisible(true);
				    			_thread.get_townDataProcessingThread().get_townDataHolder().loadBuildingsData();
				    			_buildingPurchaseWindow.display(_thread);
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_PVP : {
				    			// PvP opens only with a PvP enabler of level 1 or more.
				    			if (getPvpBuildingLevel() > 0) {
					    			_pvpModeSelect = new PvpModeSelect(_context);
							    	_pvpModeSelect.load(_textures);
							    	_pvpModeSelect.set_isVisible(true);
				    			} else {
				    				displayErrorMessage("Build a pvp radar to access the PvP mode");
				    			}
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_DEFENSELINE : {
				    			backFlow = Constants.STEP_WORLD_DEFENSELINE;
				    			break;
				    		}
				    		case TownConstants.TOOLBAR_TOWN_BUTTON_QUESTS : {
				    			// The quest window built in loadWindows is displayed again instead
				    			// of being recreated.
				    			_questSelect.display(_thread);
				    			break;
				    		}
				    	}
			    	}
	    		}
	    	}
	    }
	    return backFlow;
    }
    
    /**
     * Used by the three research windows, for touches and messages alike. A code of 101 closes the
     * sub-screens. A research purchase is tied to _lastSelectedBuilding, the building last touched
     * on the board, so the research window should have been opened from that building's toolbar.
     */
    private void handleResearchPurchaseEvent(ItemEvent itemEvent) {
    	if (itemEvent != null) {
	    	switch (itemEvent.get_eventId()) {
	    		case 101 : {
	    			unloadSubScreens();
		    		break;
	    		}
	    		case TownConstants.STEP_RESEARCH_PURCHASE : {
	    			_purchaseEvent = itemEvent;
	    			_purchaseEvent.set_building(_lastSelectedBuilding);
	    			// The research is sent synchronously, then its cost is deducted from the hero.
	    			_thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_RESEARCH_PURCHASE, _purchaseEvent);
	    			updateHeroResourcesWithPurchase(_purchaseEvent.get_research(), _purchaseEvent.get_isPayingWithBP());
	    			// Timers are set only when the remembered building is a research building. The
	    			// base copy is matched by dbId, and when several match, the last one in the
	    			// list is used.
	    			if (_purchaseEvent.get_building() instanceof ResearchBuildingAll) {
	    				ResearchBuildingAll foundResearchBuilding = null;
	    				for (ResearchBuildingAll localBuilding : _base.get_researchBuildings()) {
	    					if (localBuilding.get_dbId() == _purchaseEvent.get_building().get_dbId()) {
	    						foundResearchBuilding = localBuilding;
	    					}
	    				}
	    				if (foundResearchBuilding != null) {
		    				/* Set building upgrading status */
		    				foundResearchBuilding.set_remainingDaysToResearch(_purchaseEvent.get_research().get_totalDaysToUpgrade());
		    				foundResearchBuilding.set_remainingHoursToResearch(_purchaseEvent.get_research().get_totalHoursToUpgrade());
		    				foundResearchBuilding.set_remainingMinutesToResearch(_purchaseEvent.get_research().get_totalMinutesToUpgrade());
		    				foundResearchBuilding.set_remainingSecondsToResearch(_purchaseEvent.get_research().get_totalSecondsToUpgrade());
		    				/* Set building totals status */
		    				foundResearchBuilding.set_totalDaysToResearch(_purchaseEvent.get_research().get_totalDaysToUpgrade());
		    				foundResearchBuilding.set_totalHoursToResearch(_purchaseEvent.get_research().get_totalHoursToUpgrade());
		    				foundResearchBuilding.set_totalMinutesToResearch(_purchaseEvent.get_research().get_totalMinutesToUpgrade());
		    				foundResearchBuilding.set_totalSecondsToResearch(_purchaseEvent.get_research().get_totalSecondsToUpgrade());
		    				/* Set building DB / client ID */
		    				foundResearchBuilding.set_isResearching(true);
		    				foundResearchBuilding.set_researchDbId(_purchaseEvent.get_research().get_dbClientId());
		    				foundResearchBuilding.set_researchClientId(_purchaseEvent.get_research().get_dbClientId());
	    				}
	    			}
	    			// The windows close only after the purchase has been applied, and then the
	    			// event is cleared.
	    			unloadSubScreens();
	    			_purchaseEvent = null;
		    		break;
	    		}
	    	}
    	}
    }
    
    public void unload(Textures textures) {
    	// Frees the whole town: sub-screens first, then the reusable windows, board, toolbars, top
    	// bar, tutorial page and resource holder. Each is nulled, so a second call skips whatever
    	// is already freed. Windows are released with the textures given at construction,
    	// everything else with the argument.
    	unloadSubScreens();
    	
    	// unloadSubScreens only hid these windows, so their textures are released here.
    	if (_magicSchoolPurchaseWindow != null) {
    		_magicSchoolPurchaseWindow.set_isVisible(false);
    		_magicSchoolPurchaseWindow.unload(_textures);
    		_magicSchoolPurchaseWindow = null;
    	}
    	if (_techCenterPurchaseWindow != null) {
    		_techCenterPurchaseWindow.set_isVisible(false);
    		_techCenterPurchaseWindow.unload(_textures);
    		_techCenterPurchaseWindow = null;
    	}
    	if (_armoryPurchaseWindow != null) {
    		_armoryPurchaseWindow.set_isVisible(false);
    		_armoryPurchaseWindow.unload(_textures);
    		_armoryPurchaseWindow = null;
    	}
    	if (_buildingPurchaseWindow != null) {
    		_buildingPurchaseWindow.set_isVisible(false);
    		_buildingPurchaseWindow.unload(_textures);
    		_buildingPurchaseWindow = null;
    	}
    	if (_questSelect != null) {
            _questSelect.set_isVisible(false);
            _questSelect.unload(_textures);
            _questSelect = null;
        }
    	if (_board != null) {
    		_board.unload(textures);
    		_board = null;
    	}
    	
    	if (_toolbarMain != null) {
    		_toolbarMain.unload(textures);
    		_toolbarMain = null;
    	}
    	if (_toolbarBuilding != null) {
    		_toolbarBuilding.unload(textures);
    		_toolbarBuilding = null;
    	}
    	if (_toolbarPlaceBuilding != null) {
    		_toolbarPlaceBuilding.unload(textures);
    		_toolbarPlaceBuilding = null;
    	}
    	if (_toolbarUpgradingBuilding != null) {
    		_toolbarUpgradingBuilding.unload(textures);
    		_toolbarUpgradingBuilding = null;
    	}
    	if (_toolbarLoading != null) {
    		_toolbarLoading.unload(textures);
    		_toolbarLoading = null;
    	}
    	if (_topBar != null) {
    		_topBar.unload(textures);
    		_topBar = null;
    	}
    	if (_tutorialPage != null) {
    		_tutorialPage.unload(textures);
    		_tutorialPage = null;
    	}
    	// The selection is dropped as well, so no building stays referenced.
    	if (_lastSelectedBuilding != null) {
    		_lastSelectedBuilding = null;
    	}
    	
    	if (_resourceHolder != null) {
    		_resourceHolder.unload(textures);
    		_resourceHolder = null;	
    	}
    	
    	try {
			// Blocks the calling thread for one second before returning; an interruption is only
			// printed.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
    
    public void defineBuildingLocationValues() {
    	// Copies each building's board location from the tile whose id equals its tile number, for
    	// the main building and all four lists. A building whose tile is not found keeps the
    	// location it already had.
    	Tile foundTile = _board.findTileById(_base.get_mainBuilding().get_tileNumber());
		if (foundTile != null) {
			_base.get_mainBuilding().set_location(foundTile.getLocation());
		}
		
		Tile foundMiscTile;
		for (ResourceBuildingAll resourceBuilding : _base.get_resourceBuildings()) {
			foundMiscTile = _board.findTileById(resourceBuilding.get_tileNumber());
			if (foundMiscTile != null) {
				resourceBuilding.set_location(foundMiscTile.getLocation());
			}
		}
		for (StorageBuildingAll storageBuilding : _base.get_storageBuildings()) {
			foundMiscTile = _board.findTileById(storageBuilding.get_tileNumber());
			if (foundMiscTile != null) {
				storageBuilding.set_location(foundMiscTile.getLocation());
			}
		}
		for (ResearchBuildingAll researchBuilding : _base.get_researchBuildings()) {
			foundMiscTile = _board.findTileById(researchBuilding.get_tileNumber());
			if (foundMiscTile != null) {
				researchBuilding.set_location(foundMiscTile.getLocation());
			}
		}
		for (MiscBuildingAll miscBuilding : _base.get_miscBuildings()) {
			foundMiscTile = _board.findTileById(miscBuilding.get_tileNumber());
			if (foundMiscTile != null) {
				miscBuilding.set_location(foundMiscTile.getLocation());
			}
		}
    }
    
    private int getPvpBuildingLevel() {
    	// Returns the level of the first misc building of the PvP enabler type, or 0 when the base
    	// has none. A level of 0 blocks the PvP button, and anything under 2 blocks the arena.
    	int pvpBuildingLevel = 0;
    	for (MiscBuildingAll building : _base.get_miscBuildings()) {
			if (building.get_typeId() == TownConstants.BUILDING_TYPE_PVP_ENABLER) {
				/* The first building of this type found gives the level */
				pvpBuildingLevel = building.get_level();
				break;
			}
		}
    	return pvpBuildingLevel;
    }
    
    /* Hide any toolbar whose location status is not the static one */
    private void hideCurrentToolBar() {
    	// The main toolbar is never hidden here. Callers run it before showing a building toolbar
    	// so that at most one of the four stays shown.
    	if (_toolbarBuilding.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarBuilding.hide();
		}
    	if (_toolbarPlaceBuilding.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarPlaceBuilding.hide();
		}
    	if (_toolbarUpgradingBuilding.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarUpgradingBuilding.hide();
		}
    	if (_toolbarLoading.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarLoading.hide();
		}
    }
    
    public void unloadSubScreens() {
    	/* Bulding selector */
    	if (_buildingPurchaseWindow != null) {
    		_buildingPurchaseWindow.set_isVisible(false);
    	}
    	if (_notificationsScreen != null) {
    		_notificationsScreen.set_isVisible(false);
    		_notificationsScreen.unload(_textures);
    		_notificationsScreen = null;
    	}
    	if (_buildingUpgradeWindow != null) {
    		_buildingUpgradeWindow.set_isVisible(false);
    		_buildingUpgradeWindow.unload(_textures);
    		_buildingUpgradeWindow = null;
    	}
    	if (_magicSchoolPurchaseWindow != null) {
    		_magicSchoolPurchaseWindow.set_isVisible(false);
		}
    	if (_techCenterPurchaseWindow != null) {
    		_techCenterPurchaseWindow.set_isVisible(false);
		}
    	if (_armoryPurchaseWindow != null) {
    		_armoryPurchaseWindow.set_isVisible(false);
		}
    	if (_questSelect != null) {
    		_questSelect.set_isVisible(false);
		}
    	
    	/* PVP mode selection */
    	if (_pvpModeSelect != null) {
    		_pvpModeSelect.set_isVisible(false);
    		_pvpModeSelect.unload(_textures);
    		_pvpModeSelect = null;
    	}
    	if (_ctrlBoardOffensiveSkills != null) {
    		_ctrlBoardOffensiveSkills.set_isVisible(false);
    		_ctrlBoardOffensiveSkills.unload(_textures);
    		_ctrlBoardOffensiveSkills = null;
    	}
    	if (_pvpDuelModeConfirm != null) {
    		_pvpDuelModeConfirm.set_isVisible(false);
    		_pvpDuelModeConfirm.unload(_textures);
    		_pvpDuelModeConfirm = null;
    	}
	}
    
    public void unloadTutorialPage() {
    	// Releases the page's textures but keeps the field. The page object stays referenced, and
    	// handleEvent's visibility check decides whether it still takes touches.
    	if (_tutorialPage != null) {
    		_tutorialPage.unload(_textures);
    	}
	}
}
