/*
 * Runs one tower-defense match from loading to teardown. The constructor builds the board, the
 * waves, the class templates and the UI. Each tick, update advances creatures, towers, skills,
 * generators, walls and floating texts; it also credits kills, charges leaks against the hero and
 * starts a wave when the wave counter moves on. handleEvent sends each touch by screen height to
 * the tutorial, the scoreboard, the speed buttons, the top skill bar, the board tiles or a bottom
 * toolbar. endGame settles rewards once and saves the result, and unload releases everything.
 * _worldCurState holds the reused creature, tower and generator slots, and _selectedObject links
 * the selection made in handleEvent to the toolbar refreshed in update.
 */
package torroZo.game.lite.BlewTD.world;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;
import torroZo.game.lite.BlewTD.business.basicElements.ScoreBoard;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.gameSettings.GameFullSettings;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.skills.SkillHandler;
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarCreature;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarGenerator;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarMain;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarTower;
import torroZo.game.lite.BlewTD.business.topbar.TopBarWorld;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.world.elements.Board;
import torroZo.game.lite.BlewTD.world.elements.DamageDisplay;
import torroZo.game.lite.BlewTD.world.elements.Tile;
import torroZo.game.lite.BlewTD.world.elements.Wave;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceLoadType;
import torroZo.game.lite.BlewTD.world.snapshot.WorldStateSnapshot;

import java.util.ArrayList;

public class World extends BaseWorld{
	//Service services
	private MediaHandler _mediaHandler;
	/**
	 * Owning game thread, used to show message boxes, change game speed, restart the match and
	 * reach the player session.
	 */
	private BlewTDThread _thread;
	private Context _context;
	private Textures _textures;
	
	//Game elements
	private Board _board;
	/**
	 * Screen effect started in dealCreatureDamageToHero whenever a creature costs at least one
	 * life.
	 */
	private DamageDisplay _damageDisplay;
			
	/**
	 * Class templates for towers, generators and creatures, looked up by class id; placed and
	 * upgraded structures and spawned creatures are built from these entries.
	 */
	private WorldResourceHolder _resourceHolder;
	/**
	 * Match configuration: game type, rules, map, difficulty, waves, wave maximum, toolbar
	 * contents and rewards.
	 */
	private GameFullSettings _gameFullSettings;
	
	//game state
	private WorldStateSnapshot _worldCurState;
	/**
	 * Arms, fires and cancels the skill held in _nextSkill against a tower, a creature or nothing.
	 */
	private SkillHandler _skillHandler= new SkillHandler();
	
	//UI elements
	private TopBarWorld _topBar = new TopBarWorld();
	/**
	 * Bottom picker whose trigger buttons choose the next tower or generator class to place.
	 */
	private ToolBarMain _toolBarMain = new ToolBarMain();
	/**
	 * The three contextual toolbars are shown for a selected tower, generator or creature;
	 * hideCurrentToolBar closes the first one found open.
	 */
	private ToolBarTower _toolBarTower = new ToolBarTower();
	private ToolBarGenerator _toolBarGenerator = new ToolBarGenerator();
	private ToolBarCreature _toolBarCreature = new ToolBarCreature();
	/**
	 * Both speed buttons sit at the same position and only one is visible at a time; clicking the
	 * visible one swaps them and switches the thread speed.
	 */
	private BaseSingleButton _speedButtonSlow;
	private BaseSingleButton _speedButtonFast;

	private ScoreBoard _scoreBoard = new ScoreBoard();
	/**
	 * Only created in story mode, and set to null once it is unloaded, so every use checks for
	 * null first.
	 */
	private TutorialPage _tutorialPage;
	
	//Selected elements
	private Object _selectedObject;
	/**
	 * Class id of the structure waiting to be placed on a pod tile; 0 means no placement is
	 * pending.
	 */
	private int _nextTowerClassId = 0;
	/**
	 * Kind of the pending structure, shooter tower or generator, taken from the main toolbar
	 * descriptor together with _nextTowerClassId.
	 */
	private int _nextTowerDesc = 0;
    /**
     * Skill picked from the top bar and waiting for a target; update drops it once it is neither
     * activated nor displaying.
     */
    private Skill _nextSkill;
    /**
     * Id of the last skill event from the top bar; a second press with the same id deactivates the
     * skill instead of choosing it again.
     */
    private int _nextSkillId;
	
    //Game Management
	private boolean _isLoading=true;
	/**
	 * Set at the end of endGame; from then on handleEvent sends touches to the scoreboard only.
	 */
	private boolean _isOver=false;
	
	//game end data
	private boolean _isFinalCalculations = false;
	/**
	 * Result of adding the match experience to the session hero, read when choosing which message
	 * boxes to show after a win.
	 */
	boolean _isLevelUp = false;
	/**
	 * Set when a story level is won for the first time.
	 */
	boolean _isMapUnlocked = false;
	
	//game indicators
	private long _beginTimer = 0;
	/**
	 * Taken once in endGame; together with _beginTimer it gives the played time for the result and
	 * the scoreboard.
	 */
	private long _endTimer = 0;
	
	/*
	 * Constructors, load , unload
	 */
	public World(OpenGLSurface openGLSurface,Textures textures, Context context,GameFullSettings gameFullSettings,MediaHandler mediaHandler,BlewTDThread thread){
		// update returns at once while this flag is set, so a frame cannot run against a
		// half-built world.
		_isLoading=true;
		_textures=textures;
		_context=context;
		_thread = thread;
		_gameFullSettings=gameFullSettings;
		_mediaHandler=mediaHandler;
		// Sounds must be loaded before the board, the snapshot and the wave music use the media
		// handler.
		_mediaHandler.load(_context);
		_mediaHandler.addGameSounds(_context);
		_board = new Board(_textures,context,_context.getResources(),_gameFullSettings.get_mapId(),_gameFullSettings.get_gameRules());
		// The order differs by mode: skirmish waves are built from the creature templates, so the
		// resource holder must exist first, while story waves are read from resources before the
		// holder is created.
		if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_SKIRMISH){
			_resourceHolder = new WorldResourceHolder(_thread,_context,WorldResourceLoadType.WORLD);
			_gameFullSettings.buildWaves(_resourceHolder.get_creatures(),_context.getResources());
		}else{
			_gameFullSettings.buildWaves(_context.getResources());
			_resourceHolder=new WorldResourceHolder(_thread,_context,WorldResourceLoadType.WORLD);
		}
		// The snapshot starts at time 0 with the session hero and owns the live pools used by
		// update, handleEvent and unload.
		_worldCurState = new WorldStateSnapshot(0,_thread.get_blewSession().get_playerSettings().get_hero(),_gameFullSettings,_context,_mediaHandler,_board);

		//UI Creation
		_speedButtonSlow = new BaseSingleButton(textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_speed_slow_up),BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_speed_slow_down), Constants.WORLD_BOARD_BUTTON_SPEED_LEFT, Constants.WORLD_BOARD_BUTTON_SPEED_TOP, Constants.WORLD_BOARD_BUTTON_SPEED_SLOW_ID);
		// The slow button starts visible, so the first press on it switches the game to fast
		// speed.
		_speedButtonSlow.set_isVisible(true);
		_speedButtonFast = new BaseSingleButton(textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_speed_fast_up),BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_speed_fast_down), Constants.WORLD_BOARD_BUTTON_SPEED_LEFT, Constants.WORLD_BOARD_BUTTON_SPEED_TOP, Constants.WORLD_BOARD_BUTTON_SPEED_FAST_ID);
		_speedButtonFast.set_isVisible(false);
		// The main toolbar lists only the structures allowed by the settings and uses the
		// templates for prices.
		_toolBarMain.load(_textures,_worldCurState.get_hero(),_gameFullSettings.get_toolbarComponents().get_structures(),_resourceHolder,_context.getResources());
		_toolBarTower.load(_textures,_context.getResources());
		_toolBarCreature.load(_textures,_context.getResources());
		_toolBarGenerator.load(_textures,_context.getResources());
		_topBar.load(_textures, _context.getResources(),_gameFullSettings.get_toolbarComponents().get_skillIds(),_worldCurState.get_skills(),_worldCurState.get_hero());
		_damageDisplay = new DamageDisplay();
		 // Music is chosen by the board's song name and track count, so the board must be built
		 // first.
		 _mediaHandler.loadMusic(_context,_board.get_songName(),_board.get_songTrackCount());

		 // Tutorial pages exist only in story mode.
		 if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY){
			 _tutorialPage = new TutorialPage(_textures,_context.getResources(),Constants.STEP_GAME ,_gameFullSettings.get_tutorialPageCount(),_gameFullSettings.get_levelId());
			 _tutorialPage.create(_context.getResources());
			 // A page that does not come out visible after create is released at once, which
			 // leaves _tutorialPage null and lets gameplay input through.
			 if(!_tutorialPage.get_isVisible())unloadTutorialPage();
		 }else{
			 _tutorialPage = null;
		 }
		
		// prepareTextMotions is not declared here, so it comes from BaseWorld.
		prepareTextMotions();
		
		 
		// The start of the played time, measured in wall-clock milliseconds.
		_beginTimer = System.currentTimeMillis();
		_isLoading=false;
		
	}
	
	public Board get_board(){
		return _board;
	}
	//TODO replace by deep copy
	public ArrayList<Creature> get_creatures() {
		return _worldCurState.get_creatures();
	}
	public ArrayList<Tower> get_towers() {
		return _worldCurState.get_towers();
	}
	public ArrayList<Generator> get_generators() {
		return _worldCurState.get_generators();
	}
	public WaveCounter get_waveCounter() {
		return _worldCurState.get_waveCounter();
	}
	public ArrayList<Skill> get_skills() {
		return _worldCurState.get_skills();
	}
	public Hero get_hero() {
		return _worldCurState.get_hero();
	}
	public ArrayList<BaseTextMotion> get_baseTextMotion() {
		// _baseTextMotions is an inherited field; the floating notifications live in it.
		return _baseTextMotions;
	}
	public TopBarWorld get_topBar() {
		return _topBar;
	}
	public ToolBarMain getToolBar() {
		return _toolBarMain;
	}
	public ToolBarTower get_toolBarTower() {
		return _toolBarTower;
	}
	public ToolBarGenerator get_toolBarGenerator() {
		return _toolBarGenerator;
	}
	public ToolBarCreature get_toolBarCreature() {
		return _toolBarCreature;
	}
	public void set_nextSkillId(int _nextSkillId) {
		this._nextSkillId = _nextSkillId;
	}
	
	public Skill get_nextSkill() {
		return _nextSkill;
	}
	public ScoreBoard get_scoreBoard() {
		return _scoreBoard;
	}
	public BaseSingleButton get_speedButtonSlow(){
		return _speedButtonSlow;
	}
	public BaseSingleButton get_speedButtonFast(){
		return _speedButtonFast;
	}
	public TutorialPage get_tutorialPage(){
		return _tutorialPage;
	}

	public WorldResourceHolder get_resourceHolder(){
		return _resourceHolder;
	}
	public boolean get_isOver(){
		return _isOver;
	}
	public DamageDisplay get_damageDisplay(){
		return _damageDisplay;
	}
	/**
	 * True when the rules of the match are wallbreaker mode; update and the leak handling both
	 * branch on this rule.
	 */
	public boolean get_isWallbreakerMode(){
		return _gameFullSettings.get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE;
	}
	/**
	 * Advances the match by one engine step of engineTime_ms milliseconds, updating the objects
	 * first, then the bars and toolbars, and checking the wave counter last.
	 */
	public void update(long engineTime_ms){
		if(_isLoading)return;
		// The snapshot keeps wall-clock time, while the objects are moved by the elapsed
		// engineTime_ms.
		_worldCurState.set_time(System.currentTimeMillis());
		_board.update(engineTime_ms);
		
		/*
		 * UPDATE PER OBJECT
		 */
		
		//Creature
		for(int i=0;i<_worldCurState.get_creatures().size();i++){
			Creature tmpCreat;
			// A failed slot read logs the error and ends the whole frame, skipping towers, skills
			// and the UI until the next update.
			try {
				tmpCreat = _worldCurState.get_creatures().get(i);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// A creature that is dying only plays its death animation; it is never credited or
			// charged again.
			if(tmpCreat.get_isDying()){
				tmpCreat.set_spriteDyingInterpolation(tmpCreat.get_spriteDyingInterpolation()+engineTime_ms);
				tmpCreat.draw();
			}else{
				// Dead slots are free pool entries and are skipped.
				if(!tmpCreat.is_isDead()){
					tmpCreat.setMvtInterpolation(tmpCreat.getMvtInterpolation()+engineTime_ms);
					tmpCreat.setSpriteInterpolation(tmpCreat.getSpriteInterpolation()+engineTime_ms);
					tmpCreat.update(engineTime_ms,_mediaHandler,this);
					tmpCreat.draw();
					
					//Creature has been successful!
					if(tmpCreat.getIsSuccess()){
						// Story games use survival or wallbreaker rules for leaks: under
						// wallbreaker a leak costs lives, and under any other story rule except
						// survival it costs nothing. Skirmish games and story survival always take
						// the lives.
						if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY && _gameFullSettings.get_gameRules() != Constants.GAMERULES_SURVIVAL_MODE){
					    	if(_gameFullSettings.get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE){
					    		dealCreatureDamageToHero(tmpCreat);
					    	}
					    }else{
					    	dealCreatureDamageToHero(tmpCreat);
					    }
					}else if(tmpCreat.is_isFailed()){
						//Creature has been killed!
						_worldCurState.set_creatureKilledCounter(_worldCurState.get_creatureKilledCounter()+1);
						// Killing a creature grants its energy without limit and its mana up to
						// the hero's maximum, e.g. mana 90 plus 20 with a maximum of 100 gives
						// 100.
						_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()+tmpCreat.get_energy());
						if((_worldCurState.get_hero().get_mana()+tmpCreat.get_mana())<=_worldCurState.get_hero().get_manaMax()){
							_worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_mana()+tmpCreat.get_mana());
						}else{
							_worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_manaMax());
						}
						// Experience collects in the snapshot and goes to the session hero only in
						// endGame on a win.
						_worldCurState.set_xpGain(_worldCurState.get_xpGain()+tmpCreat.get_experience());
						if(tmpCreat.get_energy() != 0){
							// The energy text is drawn 120 px and the mana text 100 px below the
							// creature's top, so the two do not overlap.
							displayQuickNotification("+"+tmpCreat.get_energy(), tmpCreat.getLocation().get_left(), tmpCreat.getLocation().get_top()+120, Constants.PAINT_ENERGY);
						}
						if(tmpCreat.get_mana() != 0){
							displayQuickNotification("+"+tmpCreat.get_mana(), tmpCreat.getLocation().get_left(), tmpCreat.getLocation().get_top()+100, Constants.PAINT_MANA);
						}
						// Marking the creature dying sends it to the first branch on later frames,
						// so each kill is credited only once.
						tmpCreat.set_isDying(true);
						// Dead-creature counter for the current wave; loadNextWave resets it to 0.
						_worldCurState.set_ctrCreatureDead(_worldCurState.get_ctrCreatureDead()+1);
					}
				}
			}
		}
		
		//tower
		if(_worldCurState.get_towers()!=null){
			// Each tower updates against the full creature list; an exception in one tower is
			// logged and the loop goes on with the next.
			for(int i=0;i<_worldCurState.get_towers().size();i++){
				try{
					Tower tmpTower = _worldCurState.get_towers().get(i);
					if(tmpTower!=null){
						tmpTower.update(_worldCurState.get_creatures(),engineTime_ms,_mediaHandler,this);
					}
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}
		
		//skill
		if(_worldCurState.get_skills()!=null){
			for(int i=0;i<_worldCurState.get_skills().size();i++){
				Skill tmpSkill = _worldCurState.get_skills().get(i);
				tmpSkill.update(engineTime_ms,_mediaHandler);
			}
		}
		// Once the chosen skill is neither activated nor displaying, it is dropped so later taps
		// are not taken as skill targets.
		if(_nextSkill != null && !_nextSkill.get_isActivated() && !_nextSkill.get_isDisplaying()){
			_nextSkill = null;
		}
		
		//generator
		if(_worldCurState.get_generators()!=null){
			for(int i=0;i<_worldCurState.get_generators().size();i++){
				Generator tmpGenerator = _worldCurState.get_generators().get(i);
				// A generator flagged successful pays its energy and mana once; the flag is
				// cleared before its update so the payout is not repeated.
				if(tmpGenerator.get_isSuccess()){
					_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()+tmpGenerator.get_energy());
					_worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_mana()+tmpGenerator.get_mana());
					if(tmpGenerator.get_energy() != 0){
						// Generator notifications are shifted 60 px right and 120 px down from the
						// generator's location.
						displayQuickNotification("+"+tmpGenerator.get_energy(), tmpGenerator.get_location().get_left()+60, tmpGenerator.get_location().get_top()+120, Constants.PAINT_ENERGY);
					}
					if(tmpGenerator.get_mana() != 0){
						displayQuickNotification("+"+tmpGenerator.get_mana(), tmpGenerator.get_location().get_left()+60, tmpGenerator.get_location().get_top()+120, Constants.PAINT_MANA);
					}
					tmpGenerator.set_isSuccess(false);
				}
				// Every generator is updated and drawn each tick, whether or not it paid out.
				tmpGenerator.update(engineTime_ms);
				tmpGenerator.draw(engineTime_ms);
			}
		}
		//wall of tile
		if(_gameFullSettings.get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE){
			// Walls exist only under wallbreaker rules, and a tile with no wall is skipped.
			for(int i=0;i<_board.get_tiles().size();i++){
				if(_board.get_tiles().get(i).get_wall() != null){
					_board.get_tiles().get(i).get_wall().update(engineTime_ms, _mediaHandler);
				}
			}
		}
		
		// Moves the floating notifications added by displayQuickNotification.
		if(_baseTextMotions!=null){
			for(int i=0;i<_baseTextMotions.size();i++){
				_baseTextMotions.get(i).update(engineTime_ms);
			}
		}
		
		
		/*
		 * 	 UPDATE ELEMENTS
		 */
		_toolBarMain.update(_worldCurState.get_hero(), _context.getResources());
		// Both bars are refreshed each tick so energy, mana, lives and skill states match the
		// hero.
		_topBar.update(_worldCurState.get_hero(), _worldCurState.get_skills(), _context.getResources());
		
		// Each shown contextual toolbar casts _selectedObject to its own type; handleEvent sets
		// _selectedObject to an object of that type before showing that toolbar.
		if(_toolBarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR){
			_toolBarTower.update((Tower)_selectedObject,_context.getResources());
		}
		if(_toolBarGenerator.get_locationStatus() == Constants.SHOWN_TOOLBAR){
			_toolBarGenerator.update((Generator)_selectedObject,_context.getResources());
		}
		if(_toolBarCreature.get_locationStatus() == Constants.SHOWN_TOOLBAR){
			_toolBarCreature.update((Creature)_selectedObject,_context.getResources());
			// The creature toolbar closes itself once the selected creature's health reaches 0.
			if(((Creature)_selectedObject).getHealth()<=0){
				_toolBarCreature.hide();
			}
		}
		/*
		 * UPDATE GLOBAL DISPLAY THINGIES
		 */
		if(_damageDisplay!=null){
			// Advances the damage effect started by dealCreatureDamageToHero.
			_damageDisplay.update(engineTime_ms);
		}
		/*
		 * UPDATE  meta data display
		 */
		if((_worldCurState.get_waveCounter()!=null)&&(_worldCurState.get_waveCounter().update(engineTime_ms) != _worldCurState.get_curWave())){
			// The wave counter's update returns a wave number; a value other than the current wave
			// means it is time for the next wave.
			loadNextWave();
		}
		
	}
	/**
	 * Reacts to message boxes the thread reports back; only WORLD_MAPUNLOCKED is handled.
	 */
	public void handleMessage(MessageEvent messageEvent, MessageContentType messageType){
		switch(messageType){
		case WORLD_MAPUNLOCKED:
			// The level-up box follows the map-unlocked box, so after a first story win both
			// appear one after another.
			checkIfHeroLeveledUp();
			break;
		}
	}
	
	/**
	 * Handles one touch at (x, y); type 0 is the only type that acts on most board tiles. Returns
	 * a tutorial event, a step id to leave the world, or 0 when the world keeps running.
	 */
	public int handleEvent(float x, float y, int type,MediaHandler mediaHandler){
		//Tutorial screen
		if(_tutorialPage != null && _tutorialPage.get_isVisible()){
			// While the tutorial is shown it takes every touch, and its event id goes back to the
			// caller.
			int event = _tutorialPage.handleEvent(x, y, type, _mediaHandler);
			switch(event){
			case Constants.INGAME_TUTORIAL_QUIT_ID:
				if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY){
					// Quitting the tutorial in story mode shows the rules of the level.
					displayGameRules();
				}
				break;
			}
			return event;
		}else if(_isOver){
			// After the game ends, only the scoreboard receives touches.
			int event = _scoreBoard.handleEvent(x,y,type);
			switch(event){
			case Constants.SCOREBOARD_QUIT_ID:
				_mediaHandler.playSound(Constants.MEDIA_SOUND_OK_ID);
				// Quitting returns the menu step of the current mode, which the caller uses to
				// leave this world.
				if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY){return Constants.STEP_STORY_MODE;
				}else{return Constants.STEP_SKIRMISH;
				}
			case Constants.SCOREBOARD_RETRY_ID:
				// Retry asks the thread to restart and then falls through to return 0.
				_thread.restart();
				break;
			}
		}else{
			// Speed buttons are checked on every touch before the region dispatch below, so the
			// same touch can also reach a region.
			if(_speedButtonSlow.isClicked(x, y, type)){
				_speedButtonSlow.set_isVisible(false);
				_speedButtonFast.set_isVisible(true);
				_thread.set_gameSpeed(TechConstants.GAME_SPEED_FAST);
			}else if(_speedButtonFast.isClicked(x, y, type)){
				_speedButtonFast.set_isVisible(false);
				_speedButtonSlow.set_isVisible(true);
				_thread.set_gameSpeed(TechConstants.GAME_SPEED_SLOW);
			}
			/*
			 * we press the top bar region
			 */
			if(y>=1421){
				// Touches with y at or above 1421 belong to the top skill bar.
				ToolBarEvent event=_topBar.handleEvent(x, y, type);
				if(event!=null){
					/*
					 * we unselect then
					 */
					if(event.get_id()==_nextSkillId){
						// A second press on the current skill cancels it.
						_skillHandler.deactivate(_thread,_nextSkill);
					}else
					{
						// A new id replaces the current one; id 0 chooses no skill, and any other
						// id is looked up in the hero's skills and armed.
						_nextSkillId=event.get_id();
						if(_nextSkillId!=0){
							_nextSkill=findSkillById(_nextSkillId);
							_skillHandler.activate(_thread,_nextSkill,_mediaHandler);
						}
						
					}
				}
			/*
			 * We press the map region
			 */
			}else if(y>340){
				// Touches between y 340 and 1421 belong to the board and are resolved to the tile
				// under them, which may be null.
				Tile tmpTile=_board.findTileByPosition(x, y);
				/*
				 * Either a tile of type 4 or a tile of type 3
				 * Tower creation / selection
				 */
				if(tmpTile != null && type==0 && (tmpTile.get_type()==Constants.TILE_POD_MAIN ||tmpTile.get_type()==Constants.TILE_POD_TOWER)){
					// A tap on a pod tile first checks whether an active tower or generator
					// already stands at that tile's exact position.
					boolean isPlacedOverTower=false;
					boolean isPlacedOverGenerator=false;
					for(int i=0;i<_worldCurState.get_towers().size();i++){
						if(_worldCurState.get_towers().get(i).get_isActive() && _worldCurState.get_towers().get(i).getLocation().get_left()==tmpTile.getLocation().get_left() && _worldCurState.get_towers().get(i).getLocation().get_top()==tmpTile.getLocation().get_top() ){
							isPlacedOverTower=true;
							// Tower highlights are cleared before the structure found is stored as
							// the selection.
							clearTowerSelection();
							try{
								_selectedObject=_worldCurState.get_towers().get(i);
							}catch (ClassCastException cce){
								cce.printStackTrace();
								return 0;
							}
						}
					}
					for(int i=0;i<_worldCurState.get_generators().size();i++){
						if(_worldCurState.get_generators().get(i).get_isActive() && _worldCurState.get_generators().get(i).get_location().get_left()==tmpTile.getLocation().get_left() && _worldCurState.get_generators().get(i).get_location().get_top()==tmpTile.getLocation().get_top() ){
							isPlacedOverGenerator=true;
							clearTowerSelection();
							try{
								_selectedObject=_worldCurState.get_generators().get(i);
							}catch (ClassCastException cce){
								cce.printStackTrace();
								return 0;
							}
						}
					}
					/*
					 * Tower creation
					 */
					if(!isPlacedOverTower && !isPlacedOverGenerator){
							// A pending placement is built on an empty pod; with nothing pending,
							// the tap closes toolbars and cancels the skill.
							if(_nextTowerClassId!=0){
								//Trigger tower
								if(_nextTowerDesc==Constants.TOWER_TYPE_SHOOTER){
									// Building requires price ≤ energy, e.g. price 50 with energy
									// 60 builds and leaves 10.
									if((_resourceHolder.get_towers().get(_nextTowerClassId).get_price())<=_worldCurState.get_hero().get_energy()){
										// Structures reuse the first inactive tower slot instead
										// of growing the list.
										int tmpPosition = getFreeTowerPosition();
										// A new tower starts at level 0 with total price 0 and
										// takes the hero's enhancements.
										_worldCurState.get_towers().get(tmpPosition).build(_resourceHolder.get_towers().get(_nextTowerClassId),tmpTile.getLocation().get_left(),tmpTile.getLocation().get_top(), _worldCurState.get_hero().get_enhancementsHandler(),_context.getResources(),0,0,_textures,_context);
										// The price charged is the price of the tower after it is
										// built.
										_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()-_worldCurState.get_towers().get(tmpPosition).get_price());
										_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_BUILD_ID);
										
										// The pod under the new structure is set moving at average
										// speed; selling sets it back to stop.
										PodTower tmpPodTower = _board.findPodTowerByTile(tmpTile);
										tmpPodTower.set_speedDest(Constants.SPEED_AVERAGE);
										
										// The toolbar button is turned off before unselectTower
										// runs, which clears the pending class id.
										BaseTriggerButton tmpBtn = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
										tmpBtn.triggerOff();
										unselectTower();
									}else{
										_mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
										// Failing the price check plays the error sound and shows
										// a quick energy announcement; nothing is built.
										_thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
									}
								}else if(_nextTowerDesc==Constants.TOWER_TYPE_GENERATOR){
									// Same flow for generators: first inactive generator slot,
									// level 0 and total price 0, price deducted after the build.
									if((_resourceHolder.get_generators().get(_nextTowerClassId).get_price())<=_worldCurState.get_hero().get_energy()){
										int tmpPosition = getFreeGeneratorPosition();
										_worldCurState.get_generators().get(tmpPosition).build(_resourceHolder.get_generators().get(_nextTowerClassId),tmpTile.getLocation().get_left(),tmpTile.getLocation().get_top(),0,0);
										_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()-_worldCurState.get_generators().get(tmpPosition).get_price());
										_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_BUILD_ID);
										
										PodTower tmpPodTower = _board.findPodTowerByTile(tmpTile);
										tmpPodTower.set_speedDest(Constants.SPEED_AVERAGE);
										
										BaseTriggerButton tmpBtn = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
										tmpBtn.triggerOff();
										unselectTower();
									}else{
										_mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
										_thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
									}
								}else{
									// A pending kind that is neither shooter nor generator is
									// treated like an empty tap.
									hideCurrentToolBar();
									clearTowerSelection();
									_skillHandler.deactivate(_thread,_nextSkill);
								}
							}else{
								hideCurrentToolBar();
								clearTowerSelection();
								_skillHandler.deactivate(_thread,_nextSkill);
							}
					/*
					 * Tower selection
					 */
					}else{
						// Tapping an existing structure cancels any pending placement first.
						unselectTower();
						if(isPlacedOverTower){
							// An armed skill that fires on the tower takes precedence; the tower
							// is selected only when no skill launches.
							if(!_skillHandler.triggerSkillLaunch(_thread,_nextSkill,(Tower)_selectedObject)){
								((Tower)_selectedObject).set_isSelected(true);
								if(_toolBarTower.get_locationStatus() == Constants.HIDDEN_TOOLBAR){
									hideCurrentToolBar();
									// The tower toolbar gets the tower, its class template and the
									// template of its upgrade class; it is shown only if it was
									// hidden, after closing the other toolbar.
									_toolBarTower.setData(_textures,_context.getResources(),(Tower)_selectedObject,_resourceHolder.get_towers().get(((Tower)_selectedObject).get_classId()),_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(((Tower)_selectedObject).get_classId()).get_idClassUpgrade()));
									_toolBarTower.show();
								}else{
									_toolBarTower.setData(_textures,_context.getResources(),(Tower)_selectedObject,_resourceHolder.get_towers().get(((Tower)_selectedObject).get_classId()),_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(((Tower)_selectedObject).get_classId()).get_idClassUpgrade()));
								}
							}
						}else if(isPlacedOverGenerator){
							// The generator toolbar gets the template of the upgrade class found
							// through the generator's id.
							clearTowerSelection();
							if(_toolBarGenerator.get_locationStatus() == Constants.HIDDEN_TOOLBAR){
								hideCurrentToolBar();
								_toolBarGenerator.setData(_textures,_context.getResources(),(Generator)_selectedObject,_resourceHolder.get_generators().get(_resourceHolder.get_generators().get(((Generator)_selectedObject).get_id()).get_idClassUpgrade()));
								_toolBarGenerator.show();
							}else{
								_toolBarGenerator.setData(_textures,_context.getResources(),(Generator)_selectedObject,_resourceHolder.get_generators().get(_resourceHolder.get_generators().get(((Generator)_selectedObject).get_id()).get_idClassUpgrade()));
							}
						}else{
							hideCurrentToolBar();
							_skillHandler.deactivate(_thread,_nextSkill);
						}
					}
				/*
				 * Creature selection
				 */
				}else if(tmpTile != null && tmpTile.get_type()==Constants.TILE_PATH && type==0){
					// Creatures are hit-tested with a 120×120 px box from their top-left corner,
					// e.g. a creature at (300, 500) is hit by a tap at (350, 610).
					boolean hasSelectedACreature = false;
					for(int i=0;i<_worldCurState.get_creatures().size();i++){
						unselectTower();
						
						if(!_worldCurState.get_creatures().get(i).is_isDead()){
							Creature tmpCreature = _worldCurState.get_creatures().get(i);
							
							
							
							if(tmpCreature.getLocation().get_left()<=x && (tmpCreature.getLocation().get_left()+120)>=x && tmpCreature.getLocation().get_top()<=y && (tmpCreature.getLocation().get_top()+120)>=y){
								hasSelectedACreature = true;
								// Dying creatures cannot be selected; an armed skill that launches
								// on the creature takes precedence over selecting it.
								if(!_worldCurState.get_creatures().get(i).get_isDying() && !_skillHandler.triggerSkillLaunch(_thread, _nextSkill, tmpCreature,_mediaHandler)){
									_selectedObject=tmpCreature;
									clearTowerSelection();
									if(_toolBarCreature.get_locationStatus() == Constants.HIDDEN_TOOLBAR){
										hideCurrentToolBar();
										_toolBarCreature.setData(_textures,(Creature)_selectedObject,_resourceHolder.get_creatures().get(((Creature)_selectedObject).get_idClass()).get_mainImage(),_context.getResources());
										_toolBarCreature.show();
									}else{
										_toolBarCreature.setData(_textures,(Creature)_selectedObject,_resourceHolder.get_creatures().get(((Creature)_selectedObject).get_idClass()).get_mainImage(),_context.getResources());
									}
								}
							}
							
						}
					}
					// A path tap that hits no live creature clears every selection and cancels the
					// skill.
					if(!hasSelectedACreature){
						hideCurrentToolBar();
						clearTowerSelection();
						_skillHandler.deactivate(_thread,_nextSkill);
					}
					
				}else if(tmpTile != null && tmpTile.get_type()==Constants.TILE_WAVE_COUNTER && type==0){
					// A tap on the wave-counter tile can start the next wave early when the
					// counter reports a new wave number.
					unselectTower();
					if(_worldCurState.get_waveCounter().handleEvent(x, y, type) != _worldCurState.get_curWave()){
						loadNextWave();
					}
				}else if(tmpTile != null && tmpTile.get_type()==Constants.TILE_INFOBOARD){
					// The info board opens for any touch type and shows the board's text.
					unselectTower();
					_mediaHandler.playSound(Constants.MEDIA_SOUND_OK_ID);
					_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.WORLD_INFOBOARD, _board.get_infoBoardText());
				}else if(type == 0){
					// Any other tap of type 0 clears every selection, closes the open toolbar and
					// cancels the skill.
					hideCurrentToolBar();
					clearTowerSelection();
					_skillHandler.deactivate(_thread,_nextSkill);
					unselectTower();
				}
			/*
			 * We press the toolbar
			 */
			}else{
				// Touches at y 340 or below go to the bottom toolbars, and any such touch cancels
				// the armed skill.
				_skillHandler.deactivate(_thread,_nextSkill);
				/*
				 * if we press the tower toolBar
				 */
				if(_toolBarTower.get_locationStatus()==Constants.SHOWN_TOOLBAR){
					// The first open toolbar in the order tower, generator, creature handles the
					// touch; with none open, the main picker does.
					ToolBarEvent event = _toolBarTower.handleEvent(x,y,type);
					int i=0;
					// The search starts at slot 0, and the loops below find the tower whose
					// hashCode equals the event id.
					Tower tmpTower = _worldCurState.get_towers().get(i);
					
					if(event!=null){
						switch(event.get_type()){
						case Constants.TOOLBAR_TOWER_BUTTON_UPGRADE:
							while(tmpTower.hashCode()!=event.get_id()){
								i++;
								tmpTower = _worldCurState.get_towers().get(i);
							}
							// Upgrading requires energy minus the upgrade price ≥ 0; the tower is
							// rebuilt in its slot from the upgrade template, keeping its position,
							// level and total price.
							if(((_worldCurState.get_hero().get_energy())-(_resourceHolder.get_towers().get(tmpTower.get_idClassUpgrade()).get_price()))>=0){
								_worldCurState.get_towers().get(i).build(_resourceHolder.get_towers().get(tmpTower.get_idClassUpgrade()),tmpTower.getLocation().get_left(),tmpTower.getLocation().get_top(),_worldCurState.get_hero().get_enhancementsHandler(),_context.getResources(),tmpTower.get_level(),tmpTower.get_totalPrice(),_textures,_context);
								_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()-_worldCurState.get_towers().get(i).get_price());
								
								// The toolbar is refreshed with the new class and that class's own
								// upgrade template, and the tower stays selected.
								_toolBarTower.setData(_textures,_context.getResources(),_worldCurState.get_towers().get(i),_resourceHolder.get_towers().get(_worldCurState.get_towers().get(i).get_classId()),_resourceHolder.get_towers().get(_resourceHolder.get_towers().get(_worldCurState.get_towers().get(i).get_classId()).get_idClassUpgrade()));
								_selectedObject = _worldCurState.get_towers().get(i);
								((Tower)_selectedObject).set_isSelected(true);
								_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_UPGRADE_ID);
							}else{
								_mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
								_thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
							}
							break;
						case Constants.TOOLBAR_TOWER_BUTTON_SELL:
							i=0;
							while(tmpTower.hashCode()!=event.get_id()){
								i++;
								tmpTower = _worldCurState.get_towers().get(i);
							}
							// Selling refunds half the total price with integer division, e.g. 75
							// refunds 37.
							_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()+(_worldCurState.get_towers().get(i).get_totalPrice()/2));
							displayQuickNotification("+"+(_worldCurState.get_towers().get(i).get_totalPrice()/2), _worldCurState.get_towers().get(i).getLocation().get_left(), _worldCurState.get_towers().get(i).getLocation().get_top()+120, Constants.PAINT_ENERGY);
							_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_SELL_ID);
							// The pod under the tower stops before the tower is sold and its
							// toolbar hidden.
							_board.findPodTowerByLocation(_worldCurState.get_towers().get(i).getLocation()).set_speedDest(Constants.SPEED_STOP);
							_worldCurState.get_towers().get(i).sell();
							_toolBarTower.hide();
							break;
						case Constants.TOOLBAR_BUTTON_CLOSE:
							clearTowerSelection();
							_toolBarTower.hide();
							break;
						}
					}
				}else if(_toolBarGenerator.get_locationStatus()==Constants.SHOWN_TOOLBAR){
					ToolBarEvent event = _toolBarGenerator.handleEvent(x,y,type);
					int i=0;
					Generator tmpGenerator = _worldCurState.get_generators().get(i);
					
					if(event!=null){
						switch(event.get_type()){
						// In the 202 case the generator is rebuilt in place from its upgrade
						// template; note that this build call takes the total price before the
						// level.
						case 202:
							while(tmpGenerator.hashCode()!=event.get_id()){
								i++;
								tmpGenerator = _worldCurState.get_generators().get(i);
							}
							if(((_worldCurState.get_hero().get_energy())-(_resourceHolder.get_generators().get(tmpGenerator.get_idClassUpgrade()).get_price()))>=0){
								_worldCurState.get_generators().get(i).build(_resourceHolder.get_generators().get(tmpGenerator.get_idClassUpgrade()),tmpGenerator.get_location().get_left(),tmpGenerator.get_location().get_top(),tmpGenerator.get_totalPrice(),tmpGenerator.get_level());
								_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()-_worldCurState.get_generators().get(i).get_price());
								
								_toolBarGenerator.setData(_textures,_context.getResources(),_worldCurState.get_generators().get(i),_resourceHolder.get_generators().get(_resourceHolder.get_generators().get(_worldCurState.get_generators().get(i).get_id()).get_idClassUpgrade()));
								
								_selectedObject = _worldCurState.get_generators().get(i);
								((Generator)_selectedObject).set_isSelected(true);
							}else{
								_mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
								_thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
							}
							break;
						// In the 201 case the generator is sold for half its total price by
						// integer division, and its pod is stopped.
						case 201:
							while(tmpGenerator.hashCode()!=event.get_id()){
								i++;
								tmpGenerator = _worldCurState.get_generators().get(i);
							}
							_worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy()+(_worldCurState.get_generators().get(i).get_totalPrice()/2));
							displayQuickNotification("+"+(_worldCurState.get_generators().get(i).get_totalPrice()/2), _worldCurState.get_generators().get(i).get_location().get_left(), _worldCurState.get_generators().get(i).get_location().get_top()+120, Constants.PAINT_ENERGY);
							
							PodTower tmpPodTower = _board.findPodTowerByLocation(_worldCurState.get_generators().get(i).get_location());
							tmpPodTower.set_speedDest(Constants.SPEED_STOP);
							
							_worldCurState.get_generators().get(i).sell();
							_toolBarGenerator.hide();
							break;
						case Constants.TOOLBAR_BUTTON_CLOSE:
							_toolBarGenerator.hide();
							break;
						}
					}
				}else if(_toolBarCreature.get_locationStatus()==Constants.SHOWN_TOOLBAR){
					// The creature toolbar only reacts to its close button.
					int event = _toolBarCreature.handleEvent(x,y,type);
					switch(event){
					case Constants.TOOLBAR_BUTTON_CLOSE:
						_toolBarCreature.hide();
						break;
					}
				/*
				 * Tower selection toolbar
				 */
				}else{
					// The descriptor holds the button type at index 0, the class id at 1 and the
					// structure kind at 2.
					int[] towerButtonDescriptor = _toolBarMain.handleEvent(x, y, type);
					// Pressing the button of the pending class again cancels the placement.
					if(towerButtonDescriptor[1]==_nextTowerClassId){
						unselectTower();
					}else if(towerButtonDescriptor[0]==Constants.TOOLBAR_BUTTON_TYPE_TOWER){
						unselectTower();
						_mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_SELECT_ID);
						_nextTowerClassId=towerButtonDescriptor[1];
						_nextTowerDesc=towerButtonDescriptor[2];
					}
				}
			}
		}
		
		
		return 0;
	}
	
	/**
	 * Settles the match once; _isFinalCalculations makes later calls, e.g. from a wave check after
	 * a loss, do nothing.
	 */
	public void endGame(int gameStatus){
		if(!_isFinalCalculations){
			_endTimer = System.currentTimeMillis();
			// The speed is set back to slow before the scoreboard is shown.
			_thread.set_gameSpeed(TechConstants.GAME_SPEED_SLOW);
			//Restore the hero base values
			_thread.get_blewSession().get_playerSettings().get_hero().set_energy(_worldCurState.get_hero().get_energyBase());
			_thread.get_blewSession().get_playerSettings().get_hero().set_mana(_worldCurState.get_hero().get_manaBase());
			_thread.get_blewSession().get_playerSettings().get_hero().set_lives(_worldCurState.get_hero().get_livesBase());
			_thread.get_blewSession().get_playerSettings().get_hero().set_livesMax(_worldCurState.get_hero().get_livesMaxBase());
			
			_isFinalCalculations = true;
			GameResult gameResult = new GameResult();
			gameResult.set_killCount(_worldCurState.get_creatureKilledCounter());
			// Played time in whole seconds, e.g. 125400 ms gives 125.
			gameResult.set_time((int)((_endTimer-_beginTimer)/1000));
			if(gameStatus == Constants.GAME_WIN){
				gameResult.set_isSuccess(true);
				gameResult.set_gainedAlphaResource(_gameFullSettings.get_rewardAlphaResource());
				gameResult.set_gainedBravoResource(_gameFullSettings.get_rewardBravoResource());
				gameResult.set_gainedCharlyResource(_gameFullSettings.get_rewardCharlyResource());
				gameResult.set_gainedDeltaResource(_gameFullSettings.get_rewardDeltaResource());
				gameResult.set_gainedEchoResource(_gameFullSettings.get_rewardEchoResource());
				gameResult.set_gainedBlewPoints(_gameFullSettings.get_rewardBlewPoints());
				// In skirmish the collected experience is scaled by the difficulty multiplier and
				// rounded up, e.g. 45 with a multiplier of 1.5 gives 68.
				if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_SKIRMISH){
					switch(_gameFullSettings.get_difficulty()){
					case Constants.DIFFICULTY_EASY:
						_worldCurState.set_xpGain((int)(Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_EASY_XP_MULTIPLIER)));
						break;
					case Constants.DIFFICULTY_NORMAL:
						_worldCurState.set_xpGain((int)(Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_NORMAL_XP_MULTIPLIER)));
						break;
					case Constants.DIFFICULTY_HARD:
						_worldCurState.set_xpGain((int)(Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_HARD_XP_MULTIPLIER)));
						break;
					}
				}
				gameResult.set_gainedXp(_worldCurState.get_xpGain());
				// The session hero receives the experience, and the returned flag records whether
				// it gained a level.
				_isLevelUp = _thread.get_blewSession().get_playerSettings().get_hero().increment_experience(_worldCurState.get_xpGain());
				
				// On a win, the reward points and each resource reward are added to the session
				// hero's totals.
				_thread.get_blewSession().get_playerSettings().get_hero().set_blewPoints(_thread.get_blewSession().get_playerSettings().get_hero().get_blewPoints()+_gameFullSettings.get_rewardBlewPoints());
				_thread.get_blewSession().get_playerSettings().get_hero().set_resourceAlpha(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha()+_gameFullSettings.get_rewardAlphaResource());
				_thread.get_blewSession().get_playerSettings().get_hero().set_resourceBravo(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo()+_gameFullSettings.get_rewardBravoResource());
				_thread.get_blewSession().get_playerSettings().get_hero().set_resourceCharly(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly()+_gameFullSettings.get_rewardCharlyResource());
				_thread.get_blewSession().get_playerSettings().get_hero().set_resourceDelta(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta()+_gameFullSettings.get_rewardDeltaResource());
				_thread.get_blewSession().get_playerSettings().get_hero().set_resourceEcho(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceEcho()+_gameFullSettings.get_rewardEchoResource());
			}else{
				gameResult.set_isSuccess(false);
			}
			// In story mode every entry for the played level gets one more try, and the first win
			// on it marks it successful and sets _isMapUnlocked.
			if(_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY){
				gameResult.set_isStoryMode(true);
				gameResult.set_levelId(_gameFullSettings.get_levelId());
				for(int i=0;i<_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().size();i++){
					if(_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_idLevel() == _gameFullSettings.get_levelId()){
						
						_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).set_tries(_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_tries()+1);
						if(_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_isSuccess() == false && gameStatus == Constants.GAME_WIN){
							_isMapUnlocked = true;
							_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).set_isSuccess(true);
						}
					}
				}
			}
			// For any status other than 2, the scoreboard is loaded with that status and filled by
			// displayScoreBoard.
			if(gameStatus != 2){
				_scoreBoard.load(_textures,_context.getResources(),gameStatus);
				displayScoreBoard(gameStatus);
			}
			
			
			
			// The result is stored in the session before the save call is made.
			_thread.get_blewSession().set_gameResult(gameResult);
			_thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_GAME_RESULT);
			
			
				// Only from here on does handleEvent route input to the scoreboard.
				_isOver = true;
			if(gameStatus ==Constants.GAME_WIN ){
				_mediaHandler.playSound(Constants.MEDIA_SOUND_WON_GAME_ID);
				// If a map was unlocked its box is shown first and the level-up box waits for
				// handleMessage; otherwise the level-up box is shown directly.
				if(!checkIfMapUnlocked()){
					checkIfHeroLeveledUp();
				}
			}else{
				_mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_GAME_ID);
			}
			
			
		}
	}
	
	/**
	 * Releases textures, pools and UI and sets the fields to null, so no other method of this
	 * world may run afterwards.
	 */
	public void unload(Textures textures){
		if(_resourceHolder!=null){
			_resourceHolder.unload(textures);
			_resourceHolder = null;
		}
		if(_skillHandler!=null){
			_skillHandler = null;
		}
		if(_damageDisplay!=null){
			_damageDisplay.unload(textures);
			_damageDisplay = null;
		}
		if(_board!=null){
			_board.unload(textures);
			_board = null;
		}
		if(_topBar!=null){
			_topBar.unload(textures);
			_topBar = null;
		}
		if(_toolBarMain!=null){
			_toolBarMain.unload(textures);
			_toolBarMain = null;
		}
		if(_toolBarTower!=null){
			_toolBarTower.unload(textures);
			_toolBarTower = null;
		}
		if(_toolBarGenerator!=null){
			_toolBarGenerator.unload(textures);
			_toolBarGenerator = null;
		}
		if(_toolBarCreature!=null){
			_toolBarCreature.unload(textures);
			_toolBarCreature = null;
		}
		// Each pool slot is unloaded and set to null before the list itself is dropped from the
		// snapshot.
		if(_worldCurState.get_creatures()!=null){
			for(int i=0;i<_worldCurState.get_creatures().size();i++){
				_worldCurState.get_creatures().get(i).unload(textures);
				_worldCurState.get_creatures().set(i, null);
			}
			_worldCurState.set_creatures(null);
		}
		if(_worldCurState.get_towers()!=null){
			for(int i=0;i<_worldCurState.get_towers().size();i++){
				_worldCurState.get_towers().get(i).unload(textures);
				_worldCurState.get_towers().set(i, null);
			}
			_worldCurState.set_towers(null);
		}
		if(_worldCurState.get_generators()!=null){
			for(int i=0;i<_worldCurState.get_generators().size();i++){
				_worldCurState.get_generators().get(i).unload();
				_worldCurState.get_generators().set(i, null);
			}
			_worldCurState.set_generators(null);
		}
		if(_worldCurState.get_skills()!=null){
			for(int i=0;i<_worldCurState.get_skills().size();i++){
				_worldCurState.get_skills().get(i).unload();
				_worldCurState.get_skills().set(i, null);
			}
			_worldCurState.set_skills(null);
		}
		if(_baseTextMotions!=null){
			_baseTextMotions.clear();
			_baseTextMotions = null;
		}
		if(_nextSkill!=null){
			_nextSkill.unload();
			_nextSkill = null;
		}
		if(_scoreBoard!=null){
			_scoreBoard.unload(textures);
			_scoreBoard = null;
		}
		// Also covers the case where the tutorial was already released, since unloadTutorialPage
		// checks for null.
		unloadTutorialPage();
		if(_selectedObject!=null)
		{
			_selectedObject = null;
		}
		// The media handler is unloaded but its reference is kept.
		if(_mediaHandler!=null){
			_mediaHandler.unload();
		}
		
	}
	
	/**
	 * unloads the tutorial page
	 */
	public void unloadTutorialPage(){
		// The null check lets both the constructor and unload call this without harm when the page
		// is already gone.
		if(_tutorialPage!=null){
			_tutorialPage.unload(_textures);
			_tutorialPage = null;
		}
		
	}
	/**
	 * Takes the creature's life cost from the hero and always marks the creature dying. Sound and
	 * screen effect play only for a positive cost, a "- cost" text is always shown, and lives at 0
	 * or below end the game as lost.
	 */
	private void dealCreatureDamageToHero(Creature tmpCreat) {
		_worldCurState.get_hero().set_lives(_worldCurState.get_hero().get_lives()-tmpCreat.get_lifeCost());
		if(tmpCreat.get_lifeCost() > 0){
			_mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_LIFE_ID);
			_damageDisplay.start();
		}
		displayQuickNotification("- "+tmpCreat.get_lifeCost(), tmpCreat.getLocation().get_left(), tmpCreat.getLocation().get_top(), Constants.PAINT_HEALTH);
		tmpCreat.set_isDying(true);
		//Check if hero lives 0 or less
		if(_worldCurState.get_hero().get_lives()<=0){
			// endGame runs before the dead counter is raised, so the result is settled with the
			// counter as it was before this creature.
			endGame(Constants.GAME_LOST);
		}
    	_worldCurState.set_ctrCreatureDead(_worldCurState.get_ctrCreatureDead()+1);
	}
	
	/**
	 * Shows the map-unlocked box when a story level was first won, and returns the flag so endGame
	 * knows whether to delay the level-up box.
	 */
	private boolean checkIfMapUnlocked(){
		if(_isMapUnlocked ){
			ArrayList<CachedImageWithText> tmpArray = new ArrayList<CachedImageWithText>();
			tmpArray.add(new CachedImageWithText(ResourceHolderType.GLOBAL,ResourceId.ICON_MAPUNLOCKED));
			_thread.displayMessageBox(MessageFormatMaker.errorMessageWithTopImage(), MessageContentType.WORLD_MAPUNLOCKED, "You unlocked a new map!",tmpArray);
		}
		return _isMapUnlocked;
	
	}
	
	/**
	 * Shows the level-up box only when the experience added in endGame raised the hero's level.
	 */
	private void checkIfHeroLeveledUp(){
		if(_isLevelUp){
			ArrayList<CachedImageWithText> tmpArray = new ArrayList<CachedImageWithText>();
			tmpArray.add(new CachedImageWithText(ResourceHolderType.GLOBAL,ResourceId.ICON_LEVELUP));
			_thread.displayMessageBox(MessageFormatMaker.errorMessageWithTopImage(), MessageContentType.WORLD_LEVELUP, "You gained a new level!",tmpArray);
		}
	}
	/**
	 * Builds the rules text from the game rules and the number of waves in the settings; unknown
	 * rules get a fallback text.
	 */
	private void displayGameRules(){
		String message = "";
		switch(_gameFullSettings.get_gameRules()){
		case Constants.GAMERULES_SURVIVAL_MODE:
			message = "Survive for "+_gameFullSettings.get_waves().size()+" waves without having your lives drop to 0";
			break;
		case Constants.GAMERULES_WALLBREAKER_MODE:
			message = "Don't let the enemy break down your walls. You must kill all creatures of the next "+_gameFullSettings.get_waves().size()+" waves";
			break;
		case Constants.GAMERULES_CAPTURETHEFLAG_MODE:
			message = "Don't let the enemy capture the flag. You must kill all creatures of the next "+_gameFullSettings.get_waves().size()+" waves";
			break;
		default:
			message = "No idea what game mode this is...";
			break;
		}
		_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.WORLD_GAMERULES,message);
	}
	

	/**
	 * Cancels the pending tower placement and clears its class id
	 */
	private void unselectTower(){
		// Does nothing when no placement is pending.
		if(_nextTowerClassId!=0){
			BaseTriggerButton tmpBtn = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
			tmpBtn.triggerOff();
			_nextTowerClassId=0;
		}
	}
	
	/**
	 * Starts the next wave, or declares victory after the last one. Past the wave maximum it
	 * returns while any of the first MAX_CREATURES slots is alive, and calls endGame(GAME_WIN)
	 * only when all are dead.
	 */
	private void loadNextWave(){
		try{
			if(!_isOver){
				if(_worldCurState.get_curWave()>=_gameFullSettings.get_waveMax()){
					for (int i=0;i<Constants.MAX_CREATURES;i++){
						if(!_worldCurState.get_creatures().get(i).is_isDead()){
							return;
						}
					}
					endGame(Constants.GAME_WIN);
				}else{
					
					// -1 means there is no room for the wave's creatures, so the wave does not
					// start this time.
					int ctrCommand=getFreeCreaturePosition();
					if(ctrCommand != -1){
						_worldCurState.get_waveCounter().NewWave();
						_worldCurState.set_ctrCreatureDead(0);
						// curWave becomes 1-based here, so the wave list, which is 0-based, is
						// read at curWave-1.
						_worldCurState.set_curWave(_worldCurState.get_curWave()+1);
						_mediaHandler.update(_context,_worldCurState.get_curWave(),_gameFullSettings.get_waves().size());
						_mediaHandler.playSound(Constants.MEDIA_SOUND_NEW_WAVE_ID);
						
						Wave tmpWave=_gameFullSettings.get_waves().get(_worldCurState.get_curWave()-1);
						// Creatures fill consecutive slots from ctrCommand with 1-based order
						// numbers, e.g. start 10 and amount 5 fill slots 10–14 numbered 1–5.
						for(int i=ctrCommand; i < (tmpWave.get_amount()+ctrCommand);i++){
							_worldCurState.get_creatures().get(i).load(_board,_resourceHolder.get_creatures().get(tmpWave.get_creatureClassId()),tmpWave.get_level(),_gameFullSettings.get_difficulty(),(i-ctrCommand+1),_textures,_context);
							_worldCurState.set_creatureCounter(_worldCurState.get_creatureCounter()+1);
						}
					}
				}
			}
		}catch(Exception e){
			// Any failure while loading is logged, and the wave state stays as far as it got.
			e.printStackTrace();
		}
	}
	/**
	 * Returns the first inactive tower slot; the scan expects such a slot to exist.
	 */
	private int getFreeTowerPosition(){
        int ctr=0;
        while(_worldCurState.get_towers().get(ctr).get_isActive()) {
            ctr++;
        }
        return ctr;
	}
	/**
	 * Returns the first inactive generator slot under the same rule.
	 */
	private int getFreeGeneratorPosition() {
        int ctr=0;
        while(_worldCurState.get_generators().get(ctr).get_isActive()) {
            ctr++;
        }
        return ctr;
	}
	/**
	 * Picks the starting slot for the next wave, read from the waves list at index curWave. It
	 * counts leading dead slots; if that count minus one exceeds the wave amount, it starts at 0.
	 * Otherwise it scans down from 254 to the last live slot and starts just after it when more
	 * than the amount of slots remain, else returns -1. For example, 30 leading dead slots with an
	 * amount of 20 gives 0.
	 */
	private int getFreeCreaturePosition() {
        int ctr=0;
        if((_worldCurState.get_creatures()!=null) && (_worldCurState.get_creatures().size()!=0))
        {
            while((ctr<Constants.MAX_CREATURES) && (_worldCurState.get_creatures().get(ctr).is_isDead())){
                ctr++;
            }
        }
        if((ctr-1)>_gameFullSettings.get_waves().get(_worldCurState.get_curWave()).get_amount()){
            ctr=0;
        }else{
            ctr=254;
            if((_worldCurState.get_creatures()!=null) && (_worldCurState.get_creatures().size()!=0))
            {
                while((_worldCurState.get_creatures().get(ctr).is_isDead()) && (ctr>0)){
                    ctr--;
                }
            }
            if((Constants.MAX_CREATURES-ctr)>_gameFullSettings.get_waves().get(_worldCurState.get_curWave()).get_amount()){
                ctr++;
            }else{
                ctr=-1;
            }
        }
        return ctr;
    }
	/**
	 * Closes only the first open toolbar in the order tower, creature, generator.
	 */
	private void hideCurrentToolBar(){
		if(_toolBarTower.get_locationStatus()!= Constants.HIDDEN_TOOLBAR){
			_toolBarTower.hide();
		}else if(_toolBarCreature.get_locationStatus()!=Constants.HIDDEN_TOOLBAR){
			_toolBarCreature.hide();
		}else if(_toolBarGenerator.get_locationStatus()!=Constants.HIDDEN_TOOLBAR){
			_toolBarGenerator.hide();
		}
	}
	/**
	 * Returns the hero skill whose class id matches, or null when none does.
	 */
	private Skill findSkillById(int idSkill){
		for(int i=0;i<_worldCurState.get_skills().size();i++){
			if(_worldCurState.get_skills().get(i).get_idClass()==idSkill){
				return _worldCurState.get_skills().get(i);
			}
		}
		return null;
	}
	/**
	 * Removes the highlight from every tower slot, active or not.
	 */
	private void clearTowerSelection(){
			for(int i=0;i<_worldCurState.get_towers().size();i++){
				(_worldCurState.get_towers().get(i)).set_isSelected(false);
			}
	}
	/**
	 * Fills the scoreboard with the result texts; time is split into minutes and seconds without
	 * padding, e.g. 125 s shows as "2:5".
	 */
	private void displayScoreBoard(int gameStatus){
		ArrayList<BaseText> array=new ArrayList<BaseText>();
		int minTime =(int)((_endTimer-_beginTimer)/1000/60);
		int secTime = (int) ((((_endTimer-_beginTimer)/1000)%60));
		if(gameStatus==Constants.GAME_LOST){
			BaseText mainScore=new BaseText("DEFEAT", Constants.SCOREBOARD_DEFEAT_TITLE_LEFT, Constants.SCOREBOARD_DEFEAT_TITLE_TOP, Constants.SCOREBOARD_DEFEAT_TITLE_PAINT);
			array.add(mainScore);
			BaseText info=new BaseText("Lost at wave: "+_worldCurState.get_curWave()+"/"+(_gameFullSettings.get_waveMax()), Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT, Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_TOP, Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT);
			array.add(info);
			BaseText info2=new BaseText("Time played: "+minTime+":"+secTime, Constants.SCOREBOARD_DEFEAT_TIME_LEFT, Constants.SCOREBOARD_DEFEAT_TIME_TOP, Constants.SCOREBOARD_DEFEAT_TIME_PAINT);
			array.add(info2);
			BaseText info3=new BaseText("Kill count: "+_worldCurState.get_creatureKilledCounter()+"/"+_worldCurState.get_creatureCounter(),Constants.SCOREBOARD_DEFEAT_KILL_COUNT_LEFT, Constants.SCOREBOARD_DEFEAT_KILL_COUNT_TOP, Constants.SCOREBOARD_DEFEAT_KILL_COUNT_PAINT);
			array.add(info3);
		}else{
			BaseText mainScore=new BaseText("VICTORY", Constants.SCOREBOARD_VICTORY_TITLE_LEFT, Constants.SCOREBOARD_VICTORY_TITLE_TOP, Constants.SCOREBOARD_VICTORY_TITLE_PAINT);
			array.add(mainScore);
			BaseText info=new BaseText("Experience: +"+_worldCurState.get_xpGain(), Constants.SCOREBOARD_VICTORY_XP_COUNT_LEFT, Constants.SCOREBOARD_VICTORY_XP_COUNT_TOP, Constants.SCOREBOARD_VICTORY_XP_COUNT_PAINT);
			array.add(info);
			
			// Each positive reward takes the next scoreboard slot in turn, e.g. only Bravo and
			// points rewards use slots 0 and 1.
			int ctr = 0;
			if(_gameFullSettings.get_rewardAlphaResource() > 0){
				BaseText resourceText = new BaseText("+"+_gameFullSettings.get_rewardAlphaResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
				array.add(resourceText);
				ctr ++;
			}
			if(_gameFullSettings.get_rewardBravoResource() > 0){
				BaseText resourceText = new BaseText("+"+_gameFullSettings.get_rewardBravoResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
				array.add(resourceText);
				ctr ++;
			}
			if(_gameFullSettings.get_rewardCharlyResource() > 0){
				BaseText resourceText = new BaseText("+"+_gameFullSettings.get_rewardCharlyResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
				array.add(resourceText);
				ctr ++;
			}
			if(_gameFullSettings.get_rewardDeltaResource() > 0){
				BaseText resourceText = new BaseText("+"+_gameFullSettings.get_rewardDeltaResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
				array.add(resourceText);
				ctr ++;
			}
			if(_gameFullSettings.get_rewardBlewPoints() > 0){
				BaseText resourceText = new BaseText("+"+_gameFullSettings.get_rewardBlewPoints(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[ctr], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
				array.add(resourceText);
				ctr ++;
			}
			
			BaseText info2=new BaseText("Time played: "+minTime+":"+secTime, Constants.SCOREBOARD_VICTORY_TIME_LEFT, Constants.SCOREBOARD_VICTORY_TIME_TOP, Constants.SCOREBOARD_VICTORY_TIME_PAINT);
			array.add(info2);
			BaseText info3=new BaseText("Kill count: "+_worldCurState.get_creatureKilledCounter()+"/"+_worldCurState.get_creatureCounter(),Constants.SCOREBOARD_VICTORY_KILL_COUNT_LEFT, Constants.SCOREBOARD_VICTORY_KILL_COUNT_TOP, Constants.SCOREBOARD_VICTORY_KILL_COUNT_PAINT);
			array.add(info3);
		}
		// The scoreboard is built from the collected texts after endGame has loaded it.
		_scoreBoard.create(array,_context.getResources());
	}
}
