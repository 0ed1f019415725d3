/*
 * Runs one tower-defence match and keeps its whole state in a WorldStateSnapshot that is built
 * once in the constructor. The constructor loads media, board, waves, resources, toolbars and an
 * optional tutorial page, then clears _isLoading so that update(spf) can start advancing
 * creatures, towers, skills, generators, walls, texts, toolbars and waves each frame. handleEvent
 * routes each touch by its y coordinate to the top bar, the board tiles or the bottom toolbars.
 * Between touches, the chosen structure (_nextTowerClassId, _nextTowerDesc), the armed skill and
 * the selected object carry over. endGame settles rewards into the session hero once, shows the
 * scoreboard and hands the result to the session's server call; unload releases everything and
 * nulls the fields.
 */
package torroZo.game.lite.BlewTD.world.multiplayer;

import android.content.Context;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;
import torroZo.game.lite.BlewTD.business.basicElements.ScoreBoard;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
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
import torroZo.game.lite.BlewTD.world.BaseWorld;
import torroZo.game.lite.BlewTD.world.elements.DamageDisplay;
import torroZo.game.lite.BlewTD.world.elements.Tile;
import torroZo.game.lite.BlewTD.world.elements.Wave;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceLoadType;
import torroZo.game.lite.BlewTD.world.snapshot.WorldStateSnapshot;

import java.util.ArrayList;

public class WorldMultiplayer extends BaseWorld {


    private Context _context;
    private Textures _textures;
    private BlewTDThread _thread;
    private MediaHandler _mediaHandler;

    /**
     * The map for this match: tiles, tower pods, wall tiles, the song name and the info board
     * text. update and handleEvent both query it, and unload nulls it.
     */
    private MultiplayerBoard _board;
    /**
     * Holds the structure and creature class definitions, looked up by class id for build prices,
     * upgrades and creature loading.
     */
    private WorldResourceHolder _resourceHolder;
    private DamageDisplay _damageDisplay;
    private TutorialPage _tutorialPage;

    /**
     * The live match state: creature, tower and generator slot lists, skills, the hero, wave
     * counters and kill/xp tallies. Every gameplay method reads and mutates it.
     */
    private WorldStateSnapshot _worldCurState;
    private GameFullSettings _gameFullSettings;

    /**
     * Arms and disarms _nextSkill and tries to launch it on a tapped tower or creature.
     */
    private SkillHandler _skillHandler = new SkillHandler();
    private TopBarWorld _topBar =  new TopBarWorld();
    private ToolBarMain _toolBarMain = new ToolBarMain();
    private ToolBarTower _toolBarTower = new ToolBarTower();
    private ToolBarGenerator _toolBarGenerator = new ToolBarGenerator();
    private ToolBarCreature _toolBarCreature = new ToolBarCreature();
    private ScoreBoard _scoreBoard = new ScoreBoard();
    /**
     * The skill armed from the top bar. update drops it once it is neither activated nor
     * displaying, while _nextSkillId keeps the last tapped id.
     */
    private Skill _nextSkill;

    /**
     * The id of the last top-bar event. A second tap with the same id deactivates the skill
     * instead of re-arming it.
     */
    private int _nextSkillId;
    /**
     * Class id of the structure picked from the main toolbar. 0 means nothing is picked, and both
     * unselectTower and the empty-pod branch of handleEvent test for that value.
     */
    private int _nextTowerClassId = 0;
    /**
     * Kind of the picked structure, compared with TOWER_TYPE_SHOOTER and TOWER_TYPE_GENERATOR to
     * decide whether a pod tap builds into the tower list or the generator list.
     */
    private int _nextTowerDesc = 0;
    /**
     * The tower, generator or creature last tapped, held as Object. update casts it to the type of
     * whichever detail toolbar is shown, so a shown toolbar must always be paired with an object
     * of its own type.
     */
    private Object _selectedObject;
    /**
     * While true, update skips the whole frame. The constructor sets it first and clears it only
     * after every component has loaded.
     */
    private boolean _isLoading = true;
    /**
     * Set by endGame. Once true, handleEvent sends touches to the scoreboard and loadNextWave does
     * nothing.
     */
    private boolean _isOver = false;
    /**
     * Makes endGame run its body only once, even though it can be reached both from hero damage
     * and from the last-wave check.
     */
    private boolean _isFinalCalculations = false;

    /**
     * Result of the hero's increment_experience on a win, read by checkIfHeroLeveledUp to decide
     * whether to show the level-up box.
     */
    boolean _isLevelUp = false;
    /**
     * Set in endGame when a story level is won for the first time; checkIfMapUnlocked reads it.
     */
    boolean _isMapUnlocked = false;

    /**
     * Wall-clock millis at the end of construction and in endGame; their difference gives the
     * scoreboard's time played.
     */
    private long _beginTimer = 0;
    private long _endTimer = 0;

    //CONSTRUCTORS
    public WorldMultiplayer(OpenGLSurface panel, Textures textures, Context context, GameFullSettings gameFullSettings, MediaHandler mediaHandler, BlewTDThread thread) {

        // Loading runs in a fixed order. Media comes before the board, and the board comes before
        // the snapshot, which takes both. The snapshot comes before the toolbars, which read its
        // hero and skills.
        _isLoading = true;

        _textures = textures;
        _context = context;
        _thread = thread;
        _gameFullSettings = gameFullSettings;
        _mediaHandler = mediaHandler;
        // Loads the media handler, then adds game sounds to it, before any sound is played.
        _mediaHandler.load(_context);
        _mediaHandler.addGameSounds(_context);
        // The board is built from the map id and the game rules, so rule-specific tiles such as
        // walls come from here.
        _board = new MultiplayerBoard(_textures, context, _context.getResources(), _gameFullSettings.get_mapId(), _gameFullSettings.get_gameRules());

        //building resources
        if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_SKIRMISH) {
            // In skirmish mode the resource holder is created first because buildWaves draws the
            // wave creatures from its creature list.
            _resourceHolder = new WorldResourceHolder(_thread, _context, WorldResourceLoadType.WORLD);
            _gameFullSettings.buildWaves(_resourceHolder.get_creatures(), _context.getResources());
        } else {
            //normal loading
            _gameFullSettings.buildWaves(_context.getResources());
            // In other modes the waves are built from resources alone, and the holder is created
            // afterwards.
            _resourceHolder = new WorldResourceHolder(_thread, _context, WorldResourceLoadType.WORLD);
        }

        // The snapshot starts from the session player's hero and the shared board and media
        // handler; the leading 0 is its first constructor argument.
        _worldCurState = new WorldStateSnapshot(0, _thread.get_blewSession().get_playerSettings().get_hero(), _gameFullSettings, _context, _mediaHandler, _board);

        //load toolbar main
        _toolBarMain.load(_textures, _worldCurState.get_hero(), _gameFullSettings.get_toolbarComponents().get_structures(), _resourceHolder, _context.getResources());
        // The tower, creature and generator toolbars only load textures here; they get their data
        // later through setData when a structure or creature is tapped.
        _toolBarTower.load(_textures, _context.getResources());
        _toolBarCreature.load(_textures, _context.getResources());
        _toolBarGenerator.load(_textures, _context.getResources());

        //load top bar
        _topBar.load(_textures, _context.getResources(), _gameFullSettings.get_toolbarComponents().get_skillIds(), _worldCurState.get_skills(), _worldCurState.get_hero());

        //initializing
        _damageDisplay = new DamageDisplay();
        // Music comes from the board's song name and track count; loadNextWave later passes wave
        // progress to the media handler.
        _mediaHandler.loadMusic(_context, _board.get_songName(), _board.get_songTrackCount());

        // The tutorial page exists only in story mode. In every other mode it stays null, so
        // handleEvent never routes touches to it.
        if (_gameFullSettings.get_gameType()== Constants.GAME_MODE_STORY) {
            _tutorialPage = new TutorialPage(_textures, _context.getResources(), Constants.STEP_GAME, _gameFullSettings.get_tutorialPageCount(), _gameFullSettings.get_levelId());
            _tutorialPage.create(_context.getResources());
            // If the page reports itself hidden right after creation, it is unloaded at once and
            // the field becomes null.
            if (!_tutorialPage.get_isVisible()){
                unloadTutorialPage();
            }
        } else {
            _tutorialPage = null;
        }

        // Prepares the inherited text-motion list that update advances and that
        // displayQuickNotification uses for the floating +energy, +mana and lives texts.
        prepareTextMotions();

        //initializing timer for scoreboard display
        _beginTimer = System.currentTimeMillis();

        //success loading
        _isLoading = false;
    }

    //getters & setters


    public MultiplayerBoard get_board() {
        return _board;
    }

    /**
     * Returns the snapshot's creature list, which update walks each frame and unload sets to null.
     */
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

    public ArrayList<Skill> get_skills(){
        return _worldCurState.get_skills();
    }

    public Hero get_hero() {
        return _worldCurState.get_hero();
    }

    /**
     * Returns the inherited text-motion list, which is null after unload.
     */
    public ArrayList<BaseTextMotion> get_baseTextMotion() {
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

    /**
     * Lets a caller set the top-bar id that handleEvent compares against to toggle the armed skill
     * off.
     */
    public void set_nextSkillId(int _nextSkillId) {
        this._nextSkillId = _nextSkillId;
    }

    public Skill get_nextSkill() {
        return _nextSkill;
    }

    public ScoreBoard get_scoreBoard() {
        return _scoreBoard;
    }

    public TutorialPage get_tutorialPage() {
        return _tutorialPage;
    }

    public WorldResourceHolder get_resourceHolder() {
        return _resourceHolder;
    }

    /**
     * True once endGame has run; the thread side can use it to know the match is finished.
     */
    public boolean get_isOver() {
        return _isOver;
    }

    public DamageDisplay get_damageDisplay() {
        return _damageDisplay;
    }

    public boolean get_isWallbreakerMode(){
        // True only when the configured rules equal GAMERULES_WALLBREAKER_MODE.
        if(_gameFullSettings.get_gameRules()== Constants.GAMERULES_WALLBREAKER_MODE){
            return true;
        } else {
            return false;
        }
    }

    //methods

    public void update(long spf) {

        // One frame runs in a fixed order: board, creatures, towers, skills, generators, walls,
        // text motions, toolbars, damage display, then the wave counter. spf is the frame step
        // added to every interpolation.
        if (!_isLoading) {

            // The snapshot is stamped with the wall clock every frame, not with the accumulated
            // spf.
            _worldCurState.set_time(System.currentTimeMillis());

            // The board is advanced first so that creatures, towers and walls see this frame's
            // board state.
            _board.update(spf);

            //updating creatures/enemies
            for (int i = 0; i < _worldCurState.get_creatures().size(); i++) {

                Creature creature;

                // If reading a creature slot fails, the whole rest of the frame is abandoned, so
                // towers, toolbars and waves are not updated until the next frame.
                try {
                    creature = _worldCurState.get_creatures().get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                // A dying creature only advances its dying animation and is drawn. It gets no
                // update and no scoring, which keeps rewards and damage from being applied twice.
                if (creature.get_isDying()){
                    creature.set_spriteDyingInterpolation((creature.get_spriteDyingInterpolation() + spf));
                    creature.draw();
                } else if (!creature.is_isDead()) {
                    //updating data
                    creature.setMvtInterpolation(creature.getMvtInterpolation() + spf);
                    // For a living creature, movement and sprite interpolation are advanced by spf
                    // before update. update receives this world so the creature can call back into
                    // it.
                    creature.setSpriteInterpolation(creature.getSpriteInterpolation() + spf);
                    creature.update(spf, _mediaHandler, this);
                    creature.draw();

                    //processing creature success
                    if (creature.getIsSuccess()) {
                        // Decides whether a creature that got through costs lives. In story mode
                        // with rules other than survival, only wallbreaker rules take lives. Every
                        // other case, story survival or any non-story mode, takes lives.
                        if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY
                                && _gameFullSettings.get_gameRules() != Constants.GAMERULES_SURVIVAL_MODE) {

                            if (_gameFullSettings.get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE) {
                                //deal standard damage
                                dealCreatureDamageToHero(creature);
                            }
                        } else {
                            dealCreatureDamageToHero(creature);
                        }

                    } //processing defeat
                    else if (creature.is_isFailed()) {
                        // A failed creature counts as a kill. Energy is added without a cap, and
                        // mana is added up to manaMax.
                        _worldCurState.set_creatureKilledCounter(_worldCurState.get_creatureKilledCounter() + 1);
                        _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() + creature.get_energy());
                        // Mana is clamped to the maximum. With mana 90, a creature worth 20 and a
                        // max of 100, the sum 110 is over the max, so mana becomes 100.
                        if ((_worldCurState.get_hero().get_mana() + creature.get_mana()) <= _worldCurState.get_hero().get_manaMax()) {
                            _worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_mana() + creature.get_mana());
                        } else {
                            _worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_manaMax());
                        }

                        // Experience accumulates raw here; endGame scales it by difficulty in
                        // skirmish wins.
                        _worldCurState.set_xpGain(_worldCurState.get_xpGain() + creature.get_experience());

                        //add the +energy and +mana notification (if any)
                        if (creature.get_energy() != 0) {
                            // The energy text is drawn 120 below the creature's top and the mana
                            // text 100 below, so both can show at once without sitting on each
                            // other; a zero value shows nothing.
                            displayQuickNotification("+" + creature.get_energy(), creature.getLocation().get_left(), creature.getLocation().get_top() + 120, Constants.PAINT_ENERGY);
                        }
                        if (creature.get_mana() != 0) {
                            displayQuickNotification("+" + creature.get_mana(), creature.getLocation().get_left(), creature.getLocation().get_top() + 100, Constants.PAINT_MANA);
                        }

                        // Marking the creature dying sends it down the dying branch from the next
                        // frame on, so these rewards are granted once per creature.
                        creature.set_isDying(true);
                        _worldCurState.set_ctrCreatureDead(_worldCurState.get_ctrCreatureDead() + 1);
                    }
                }
            }

            //updating towers
            if (_worldCurState.get_towers() != null){
                // The tower list is null-checked. Each tower is updated in its own try block, so
                // one throwing tower is logged and the rest still update.
                for (int i = 0; i < _worldCurState.get_towers().size(); i++) {

                    try {
                        Tower tower = _worldCurState.get_towers().get(i);

                        if (tower != null){
                            // Each tower gets the whole creature slot list, dead slots included,
                            // along with the frame step and this world.
                            tower.update(_worldCurState.get_creatures(), spf, _mediaHandler, this);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            //updating the game skills
            if (_worldCurState.get_skills() != null){
                for (int i = 0; i < _worldCurState.get_skills().size(); i++) {
                    // Skills are advanced every frame whether or not one is armed.
                    _worldCurState.get_skills().get(i).update(spf, _mediaHandler);
                }
            }

            //releasing the pending skill once it is neither active nor displayed
            if ((_nextSkill != null) && !_nextSkill.get_isActivated() && !_nextSkill.get_isDisplaying()) {
                _nextSkill = null;
            }

            //updating generators income
            if (_worldCurState.get_generators() != null){
                for (int i = 0; i < _worldCurState.get_generators().size(); i++) {

                    Generator generator = _worldCurState.get_generators().get(i);

                    // Generator income is paid when the generator flags success. Unlike kill
                    // rewards, the mana here is added without the manaMax clamp.
                    if (generator.get_isSuccess()) {
                        _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() + generator.get_energy());
                        _worldCurState.get_hero().set_mana(_worldCurState.get_hero().get_mana() + generator.get_mana());

                        //add the +energy and +mana notification (if any)
                        if (generator.get_energy() != 0){
                            // Both generator notifications use the same position, offset 60 right
                            // and 120 down from the generator.
                            displayQuickNotification("+" + generator.get_energy(), generator.get_location().get_left() + 60, generator.get_location().get_top() + 120, Constants.PAINT_ENERGY);
                        }
                        if (generator.get_mana() != 0){
                            displayQuickNotification("+" + generator.get_mana(), generator.get_location().get_left() + 60, generator.get_location().get_top() + 120, Constants.PAINT_MANA);
                        }

                        // Clearing the flag makes each success pay once; the generator's own
                        // update then runs before its draw.
                        generator.set_isSuccess(false);
                    }

                    //updating internal gen procedures
                    generator.update(spf);

                    //updating display procedures
                    generator.draw(spf);
                }
            }

            //processing wall breaker mode
            if (_gameFullSettings.get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE) {

                //updating wall displays
                for (int i = 0; i < _board.get_tiles().size(); i++) {
                    // Only in wallbreaker rules, every board tile that carries a wall has that
                    // wall advanced; tiles without one are skipped.
                    if (_board.get_tiles().get(i).get_wall() != null) {

                        _board.get_tiles().get(i).get_wall().update(spf, _mediaHandler);
                    }
                }
            }

            if (_baseTextMotions != null) {
                //processing all text motions

                for (int i = 0; i < _baseTextMotions.size(); i++) {
                    // Every floating notification text advances by the frame step.
                    _baseTextMotions.get(i).update(spf);
                }
            }

            //updating toolbars
            _toolBarMain.update(_worldCurState.get_hero(), _context.getResources());
            // The main toolbar and top bar are refreshed every frame from the hero, and the top
            // bar also from the skills, so costs and availability follow energy and mana.
            _topBar.update(_worldCurState.get_hero(), _worldCurState.get_skills(), _context.getResources());

            // Each detail toolbar is refreshed only while shown, with _selectedObject cast to its
            // type. handleEvent always sets the matching object before showing a toolbar.
            if (_toolBarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
                _toolBarTower.update((Tower) _selectedObject, _context.getResources());
            }

            if (_toolBarGenerator.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
                _toolBarGenerator.update((Generator) _selectedObject, _context.getResources());
            }

            if (_toolBarCreature.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
                _toolBarCreature.update((Creature) _selectedObject, _context.getResources());

                //hide toolbar creature if dying
                if (((Creature) _selectedObject).getHealth() <= 0) {
                    // Once the selected creature's health reaches 0 or below, its toolbar is
                    // hidden so it does not keep showing a dead target.
                    _toolBarCreature.hide();
                }
            }

            //updating damage display
            if (_damageDisplay != null) {
                // The damage flash started by dealCreatureDamageToHero is advanced here.
                _damageDisplay.update(spf);
            }

            //updating waves
            if ((_worldCurState.get_waveCounter() != null) && (_worldCurState.get_waveCounter().update(spf) != _worldCurState.get_curWave())) {
                // The counter's update returns a wave number. When it differs from curWave,
                // loadNextWave runs and normally increments curWave to match. For example, with
                // curWave 3 and the counter returning 4, curWave becomes 4. Past the last wave,
                // loadNextWave does not increment, so each such frame rechecks for living
                // creatures instead.
                loadNextWave();
            }

        }

    }

    /**
     * Receives replies from message boxes shown by this world. Only the map-unlocked reply is
     * acted on: it shows the level-up box, which chains the two end-of-game dialogs.
     */
    public void handleMessage(MessageEvent messageEvent, MessageContentType messageType){

        //Processing
        switch(messageType){
            // endGame shows the map-unlocked box first and defers the level-up box to this reply.
            case WORLD_MAPUNLOCKED:
                checkIfHeroLeveledUp();
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * Touch routing goes in priority order: a visible tutorial page, then the scoreboard once the
     * match is over, then by y. A y of 1421 or more goes to the top bar, above 340 to the board,
     * and anything lower to the bottom toolbars. Returns the tutorial's event code, a step code
     * when leaving from the scoreboard, or 0.
     */
    public int handleEvent(float x, float y, int clickCode, MediaHandler mediaHandler) {

        ToolBarEvent tbEvent;

        // While the tutorial is visible it takes every touch, and the world below gets none.
        if (_tutorialPage != null && _tutorialPage.get_isVisible()){
            //display the tutorial page
            int pageEvent = _tutorialPage.handleEvent(x, y, clickCode, _mediaHandler);

            //process
            if (pageEvent == Constants.INGAME_TUTORIAL_QUIT_ID && _gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY) {
                // Leaving the tutorial in story mode shows a message box with the rules for this
                // match.
                displayGameRules();
            }

            return pageEvent;

        } else if (_isOver) {

            // Only quit and retry are acted on. Quit returns the story or skirmish step to the
            // caller, and retry restarts the thread and then returns 0.
            int scoreBoardEvent = _scoreBoard.handleEvent(x, y, clickCode);
            //display the score board

            switch (scoreBoardEvent) {
                case Constants.SCOREBOARD_QUIT_ID:
                    //play sound
                    _mediaHandler.playSound(Constants.MEDIA_SOUND_OK_ID);

                    //leave the game
                    if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY) {
                        return Constants.STEP_STORY_MODE;
                    } else {
                        return Constants.STEP_SKIRMISH;
                    }
                case Constants.SCOREBOARD_RETRY_ID:
                    // Retry breaks out of the switch and falls to the final return 0, so the
                    // caller sees no step change.
                    _thread.restart();
                    break;
            }

        } else {
            //testing for toolbar skill events
            if (y >= 1421.0F) {
                // The top bar may return null for touches that hit no button; in that case nothing
                // changes.
                tbEvent = _topBar.handleEvent(x, y, clickCode);


                if (tbEvent != null) {

                    // Tapping the armed skill's button again disarms it and keeps the same
                    // _nextSkillId.
                    if (tbEvent.get_id() == _nextSkillId) {

                        _skillHandler.deactivate(_thread, _nextSkill);

                    } else {

                        // A different id is stored even when it is 0, but an id of 0 arms no
                        // skill.
                        _nextSkillId = tbEvent.get_id();

                        if (_nextSkillId != 0) {

                            // findSkillById returns null when no skill has that class id; the
                            // result is passed to activate as it is.
                            _nextSkill = findSkillById(_nextSkillId);
                            _skillHandler.activate(_thread, _nextSkill, _mediaHandler);
                        }
                    }
                }
            } else if (y > 340.0F) {

                //check if the player had selected a tile in the map
                Tile tile = _board.findTileByPosition(x, y);

                // A pod tile reacts only to ACTION_DOWN. The code first works out whether an
                // active tower or generator already stands on it, then either builds there or
                // selects what stands there.
                if ((tile != null) && (clickCode == MotionEvent.ACTION_DOWN) && (tile.get_type() == Constants.TILE_POD_MAIN || tile.get_type() == Constants.TILE_POD_TOWER)) {
                    //testing if the zone is free or not

                    //retrieving the tile on which the action is done
                    boolean isOccupiedByTower = false;
                    boolean isOccupiedByGenerator = false;

                    // A tower matches when it is active and its left and top equal the tile's. If
                    // several matched, the last one scanned would be the selection.
                    for (int i = 0; i < _worldCurState.get_towers().size(); i++) {
                        if (_worldCurState.get_towers().get(i).get_isActive() && (_worldCurState.get_towers().get(i).getLocation().get_left() == tile.getLocation().get_left()) && (_worldCurState.get_towers().get(i).getLocation().get_top() == tile.getLocation().get_top())) {
                            //we found a tower in that location
                            isOccupiedByTower = true;
                            clearTowerSelection();

                            //catching object to a tower object
                            try {
                                _selectedObject = _worldCurState.get_towers().get(i);
                            } catch (ClassCastException cce) {
                                cce.printStackTrace();
                                return 0;
                            }
                        }
                    }

                    // Generators are scanned after towers with the same rule. A generator match
                    // overwrites _selectedObject, but the tower branch is still the one tested
                    // first below.
                    for (int i = 0; i < _worldCurState.get_generators().size(); i++) {
                        if (_worldCurState.get_generators().get(i).get_isActive() && (_worldCurState.get_generators().get(i).get_location().get_left() == tile.getLocation().get_left()) && (_worldCurState.get_generators().get(i).get_location().get_top() == tile.getLocation().get_top())) {
                            //we found a gen in that location
                            isOccupiedByGenerator = true;
                            clearTowerSelection();

                            //catching object to a generator object
                            try {
                                _selectedObject = _worldCurState.get_generators().get(i);
                            } catch (ClassCastException cce) {
                                cce.printStackTrace();
                                return 0;
                            }
                        }
                    }

                    //takes different actions depending if there's a tower present
                    if (!isOccupiedByTower && !isOccupiedByGenerator) {
                        // On an empty pod, a structure is built only if one was picked from the
                        // main toolbar. Otherwise the tap just closes the detail toolbar and
                        // disarms the skill.
                        if (_nextTowerClassId != 0) {

                            //the user as put a tower ID in memory
                            if (_nextTowerDesc == Constants.TOWER_TYPE_SHOOTER) {
                                //deploy the tower
                                if (_resourceHolder.get_towers().get(_nextTowerClassId).get_price() <= _worldCurState.get_hero().get_energy()) {
                                    // The slot is the first inactive tower in the preallocated
                                    // list, and the new tower is built into that slot at the
                                    // tile's position.
                                    int pos = getFreeTowerPosition();
                                    // The two zeros sit where the upgrade call passes the old
                                    // tower's level and total price, so a new tower starts from
                                    // nothing on both.
                                    _worldCurState.get_towers().get(pos).build(_resourceHolder.get_towers().get(_nextTowerClassId), tile.getLocation().get_left(), tile.getLocation().get_top(), _worldCurState.get_hero().get_enhancementsHandler(), _context.getResources(), 0, 0, _textures, _context);
                                    // The price is read from the tower after build. The afford
                                    // test uses <=, so exact energy is enough: with energy 100 and
                                    // price 100, the build leaves 0.
                                    _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() - _worldCurState.get_towers().get(pos).get_price());
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_BUILD_ID);
                                    //setting pods to retract
                                    PodTower podTower = _board.findPodTowerByTile(tile);
                                    // Building sets the pod's speed to SPEED_AVERAGE; selling sets
                                    // SPEED_STOP.
                                    podTower.set_speedDest(Constants.SPEED_AVERAGE);

                                    //reset
                                    BaseTriggerButton button = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
                                    // The toolbar button is released and the pick cleared through
                                    // unselectTower, so the next pod tap does not build a second
                                    // copy.
                                    button.triggerOff();
                                    unselectTower();

                                } else {
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
                                    _thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
                                }
                            } else if (_nextTowerDesc == Constants.TOWER_TYPE_GENERATOR) {
                                // Generator building mirrors tower building, but uses the
                                // generator class list and the generator slot list.
                                if (_resourceHolder.get_generators().get(_nextTowerClassId).get_price() <= _worldCurState.get_hero().get_energy()) {
                                    //deploy the generator
                                    int pos = getFreeGeneratorPosition();
                                    // Here the two zeros stand in the positions where the
                                    // generator upgrade call passes total price, then level.
                                    _worldCurState.get_generators().get(pos).build(_resourceHolder.get_generators().get(_nextTowerClassId), tile.getLocation().get_left(), tile.getLocation().get_top(), 0, 0);
                                    _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() - _worldCurState.get_generators().get(pos).get_price());
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_BUILD_ID);
                                    //setting pods to retract
                                    PodTower podTower = _board.findPodTowerByTile(tile);
                                    podTower.set_speedDest(Constants.SPEED_AVERAGE);

                                    //reset
                                    BaseTriggerButton button = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
                                    button.triggerOff();
                                    unselectTower();

                                } else {
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
                                    _thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
                                }
                            } else {
                                // A picked class whose kind is neither shooter nor generator
                                // builds nothing, and the tap is handled like a tap on empty
                                // ground.
                                hideCurrentToolBar();
                                clearTowerSelection();

                                //checks if we can close the skill highlight
                                _skillHandler.deactivate(_thread, _nextSkill);
                            }
                        } else {

                            hideCurrentToolBar();
                            clearTowerSelection();

                            //checks if we can close the skill highlight
                            _skillHandler.deactivate(_thread, _nextSkill);
                        }
                    } else {
                        //there is a tower, display INFO on the tower

                        unselectTower();

                        // Tapping a built tower first tries to launch the armed skill on it. Only
                        // when no launch happens is the tower highlighted and its toolbar shown or
                        // refreshed.
                        if (isOccupiedByTower) {

                            //checking if an active skill is waiting
                            if (!_skillHandler.triggerSkillLaunch(_thread, _nextSkill, (Tower) _selectedObject)) {
                                ((Tower) _selectedObject).set_isSelected(true);

                                // If the tower toolbar is hidden, any other shown toolbar is
                                // hidden first, then it is filled and shown. If it is already
                                // shown, only its data is replaced.
                                if (_toolBarTower.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
                                    //toolbar is hidden, show it with the tower data

                                    hideCurrentToolBar();
                                    // The toolbar gets the tower, its class definition, and the
                                    // definition of that class's upgrade target, looked up by
                                    // idClassUpgrade.
                                    _toolBarTower.setData(_textures,
                                            _context.getResources(),
                                            (Tower) _selectedObject,
                                            _resourceHolder.get_towers().get(((Tower) _selectedObject).get_classId()),
                                            _resourceHolder.get_towers().get(_resourceHolder.get_towers().get(((Tower) (_selectedObject)).get_classId()).get_idClassUpgrade()));
                                    _toolBarTower.show();
                                } else {
                                    //toolbar is already enabled, just update data

                                    _toolBarTower.setData(_textures,
                                            _context.getResources(),
                                            (Tower) _selectedObject,
                                            _resourceHolder.get_towers().get(((Tower) _selectedObject).get_classId()),
                                            _resourceHolder.get_towers().get(_resourceHolder.get_towers().get(((Tower) (_selectedObject)).get_classId()).get_idClassUpgrade()));
                                }
                            }
                        } else if (isOccupiedByGenerator) {

                            // Selecting a generator clears tower highlights. The generator toolbar
                            // is filled with the upgrade target of the class found by the
                            // generator's get_id.
                            clearTowerSelection();

                            if (_toolBarGenerator.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
                                //toolbar is hidden, show it with the generator data

                                hideCurrentToolBar();
                                _toolBarGenerator.setData(_textures, _context.getResources(), (Generator) _selectedObject, _resourceHolder.get_generators().get(_resourceHolder.get_generators().get(((Generator) _selectedObject).get_id()).get_idClassUpgrade()));
                                _toolBarGenerator.show();
                            } else {
                                //toolbar is already enabled, just update data
                                _toolBarGenerator.setData(_textures, _context.getResources(), (Generator) _selectedObject, _resourceHolder.get_generators().get(_resourceHolder.get_generators().get(((Generator) _selectedObject).get_id()).get_idClassUpgrade()));
                            }
                        }

                        //nothing applies - hide the toolbar
                        else {
                            hideCurrentToolBar();
                            _skillHandler.deactivate(_thread, _nextSkill);
                        }
                    }

                }
                //processing creature selection
                else if ((tile != null) && (tile.get_type() == Constants.TILE_PATH) && (clickCode == MotionEvent.ACTION_DOWN)) {
                    // Creature hit testing uses a 120 by 120 box from the creature's left and top.
                    // A creature at left 300 and top 500 is hit by x 300 to 420 and y 500 to 620.
                    boolean hasSelectedACreature = false;

                    //checking if there's a creature under the touch
                    for (int i = 0; i < _worldCurState.get_creatures().size(); i++) {
                        unselectTower();
                        if (!_worldCurState.get_creatures().get(i).is_isDead()) {
                            Creature creature = _worldCurState.get_creatures().get(i);

                            // Every living creature under the touch is processed, so with overlaps
                            // the last one in slot order becomes the selection.
                            if (creature.getLocation().get_left() <= x && creature.getLocation().get_left() + 120 >= x && creature.getLocation().get_top() <= y && creature.getLocation().get_top() + 120 >= y) {
                                //the player touched a creature
                                //checking if an active skill is waiting

                                hasSelectedACreature = true;

                                // A dying creature, or one that received the armed skill, counts
                                // as hit but is not selected. That hit still keeps the toolbars
                                // from being closed below.
                                if (!_worldCurState.get_creatures().get(i).get_isDying() && !_skillHandler.triggerSkillLaunch(_thread, _nextSkill, creature, _mediaHandler)) {

                                    _selectedObject = creature;
                                    //catching selected object

                                    clearTowerSelection();

                                    if (_toolBarCreature.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
                                        //toolbar is hidden, show it with the creature data

                                        hideCurrentToolBar();
                                        _toolBarCreature.setData(_textures, (Creature) _selectedObject, _resourceHolder.get_creatures().get(((Creature) _selectedObject).get_idClass()).get_mainImage(), _context.getResources());
                                        _toolBarCreature.show();
                                    } else {
                                        //toolbar is already enabled, just update data

                                        _toolBarCreature.setData(_textures, (Creature) _selectedObject, _resourceHolder.get_creatures().get(((Creature) _selectedObject).get_idClass()).get_mainImage(), _context.getResources());
                                    }
                                }
                            }
                        }
                    }

                    // A path tap that hits no creature closes the detail toolbar, clears
                    // highlights and disarms the skill.
                    if (!hasSelectedACreature) {
                        hideCurrentToolBar();
                        clearTowerSelection();
                        _skillHandler.deactivate(_thread, _nextSkill);
                    }

                }
                //processing the next wave press
                else if ((tile != null) && (tile.get_type() == Constants.TILE_WAVE_COUNTER) && (clickCode == MotionEvent.ACTION_DOWN)) {
                    //wave pusher clicked
                    unselectTower();

                    // The wave counter tile lets the player call the next wave early. If the
                    // counter returns a wave other than curWave, the next wave is loaded now.
                    int nextWave = _worldCurState.get_waveCounter().handleEvent(x, y, clickCode);

                    if (nextWave != _worldCurState.get_curWave()) {
                        loadNextWave();
                    }
                }
                //processing the infoboard press
                else if ((tile != null) && (tile.get_type() == Constants.TILE_INFOBOARD)) {
                    // The info board tile has no ACTION_DOWN check, so any click code opens the
                    // board's text box.
                    unselectTower();
                    _mediaHandler.playSound(Constants.MEDIA_SOUND_OK_ID);
                    _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.WORLD_INFOBOARD, _board.get_infoBoardText());
                } else {
                    // Any other tile, or a touch outside the tiles, acts as a deselect, but only
                    // on ACTION_DOWN.
                    if (clickCode == MotionEvent.ACTION_DOWN) {

                        hideCurrentToolBar();
                        clearTowerSelection();

                        //checks if we can close the skill highlight
                        _skillHandler.deactivate(_thread, _nextSkill);

                        unselectTower();
                    }
                }
            } else {
                //clicked on the toolbar, checking for ID
                _skillHandler.deactivate(_thread, _nextSkill);


                // Touches in the bottom area always disarm the skill first. Then only one toolbar
                // receives the touch: the shown tower, generator or creature toolbar in that
                // order, or the main toolbar when none is shown.
                if (_toolBarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR) {

                    tbEvent = _toolBarTower.handleEvent(x, y, clickCode);
                    int i = 0;
                    // The list is read at index 0 before the event is known. Sell and upgrade then
                    // step i forward until a tower's hashCode equals the event id, so the event id
                    // must be the selected tower's hash code.
                    Tower tower = _worldCurState.get_towers().get(i);

                    if (tbEvent != null) {
                        switch (tbEvent.get_type()) {

                            case Constants.TOOLBAR_BUTTON_CLOSE:
                                clearTowerSelection();
                                _toolBarTower.hide();
                                break;

                            case Constants.TOOLBAR_TOWER_BUTTON_SELL:

                                while (tower.hashCode() != tbEvent.get_id()) {
                                    i++;
                                    tower = _worldCurState.get_towers().get(i);
                                }

                                // Selling refunds half the total price with integer division, so a
                                // total of 175 returns 87.
                                _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() + (tower.get_totalPrice() / 2));
                                displayQuickNotification("+" + (tower.get_totalPrice() / 2), tower.getLocation().get_left(), tower.getLocation().get_top() + 120, Constants.PAINT_ENERGY);
                                _mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_SELL_ID);
                                //setting pods to retract
                                PodTower podTower = _board.findPodTowerByLocation(tower.getLocation());
                                // The pod is stopped before the tower in slot i is sold, and the
                                // tower toolbar is then hidden.
                                podTower.set_speedDest(Constants.SPEED_STOP);

                                _worldCurState.get_towers().get(i).sell();
                                _toolBarTower.hide();
                                break;

                            case Constants.TOOLBAR_TOWER_BUTTON_UPGRADE:
                                //upgrading selected tower

                                while (tower.hashCode() != tbEvent.get_id()) {
                                    i++;
                                    tower = _worldCurState.get_towers().get(i);
                                }

                                // The upgrade is allowed when energy minus the upgrade class price
                                // stays at 0 or above, the same limit as the <= test used for a
                                // new build.
                                if ((_worldCurState.get_hero().get_energy() - _resourceHolder.get_towers().get(tower.get_idClassUpgrade()).get_price()) >= 0) {

                                    // The upgrade is built into the same slot and position,
                                    // carrying over the old level and total price. Energy is then
                                    // reduced by the new tower's price.
                                    _worldCurState.get_towers().get(i).build(_resourceHolder.get_towers().get(tower.get_idClassUpgrade()), tower.getLocation().get_left(), tower.getLocation().get_top(), _worldCurState.get_hero().get_enhancementsHandler(), _context.getResources(), tower.get_level(), tower.get_totalPrice(), _textures, _context);
                                    _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() - _worldCurState.get_towers().get(i).get_price());
                                    _toolBarTower.setData(_textures,
                                            _context.getResources(),
                                            _worldCurState.get_towers().get(i),
                                            _resourceHolder.get_towers().get(_worldCurState.get_towers().get(i).get_classId()),
                                            _resourceHolder.get_towers().get(_resourceHolder.get_towers().get(_worldCurState.get_towers().get(i).get_classId()).get_idClassUpgrade()));
                                    // The rebuilt tower is reselected and highlighted, so the
                                    // toolbar and its next update refer to it.
                                    _selectedObject = _worldCurState.get_towers().get(i);
                                    ((Tower) _selectedObject).set_isSelected(true);
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_UPGRADE_ID);
                                } else {
                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
                                    _thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
                                }
                                break;

                            default:
                                break;
                        }

                    }
                } else if (_toolBarGenerator.get_locationStatus() == Constants.SHOWN_TOOLBAR) {

                    tbEvent = _toolBarGenerator.handleEvent(x, y, clickCode);
                    int i = 0;
                    // Generator sell and upgrade locate their slot the same way: step from index 0
                    // until hashCode matches the event id.
                    Generator structure = _worldCurState.get_generators().get(i);

                    if (tbEvent != null) {
                        switch (tbEvent.get_type()) {

                            case Constants.TOOLBAR_BUTTON_CLOSE:
                                _toolBarGenerator.hide();
                                break;
                            // Event type 201 refunds half the generator's total price, stops its
                            // pod, sells it and hides the toolbar.
                            case 201:

                                while (structure.hashCode() != tbEvent.get_id()) {
                                    i++;
                                    structure = _worldCurState.get_generators().get(i);
                                }

                                _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() + (structure.get_totalPrice() / 2));

                                displayQuickNotification("+" + (structure.get_totalPrice() / 2), structure.get_location().get_left(), structure.get_location().get_top() + 120, Constants.PAINT_ENERGY);

                                PodTower podTower = _board.findPodTowerByLocation(structure.get_location());
                                podTower.set_speedDest(Constants.SPEED_STOP);
                                _worldCurState.get_generators().get(i).sell();
                                _toolBarGenerator.hide();
                                break;

                            // Event type 202 upgrades the generator in place if energy covers the
                            // upgrade class price, then refreshes the toolbar and reselects the
                            // generator.
                            case 202:
                                //upgrading selected generator

                                while (structure.hashCode() != tbEvent.get_id()) {
                                    i++;
                                    structure = _worldCurState.get_generators().get(i);
                                }

                                if ((_worldCurState.get_hero().get_energy() - _resourceHolder.get_generators().get(structure.get_idClassUpgrade()).get_price()) >= 0) {

                                    // Unlike the tower upgrade, this build passes total price
                                    // before level, matching the generator build's argument order.
                                    _worldCurState.get_generators().get(i).build(_resourceHolder.get_generators().get(structure.get_idClassUpgrade()), structure.get_location().get_left(), structure.get_location().get_top(), structure.get_totalPrice(), structure.get_level());
                                    _worldCurState.get_hero().set_energy(_worldCurState.get_hero().get_energy() - _worldCurState.get_generators().get(i).get_price());
                                    _toolBarGenerator.setData(_textures, _context.getResources(), _worldCurState.get_generators().get(i), _resourceHolder.get_generators().get(_resourceHolder.get_generators().get(_worldCurState.get_generators().get(i).get_id()).get_idClassUpgrade()));
                                    _selectedObject = _worldCurState.get_generators().get(i);
                                    ((Generator) _selectedObject).set_isSelected(true);
                                } else {

                                    _mediaHandler.playSound(Constants.MEDIA_SOUND_ERROR_ENERGY_ID);
                                    _thread.displayMessageBox(MessageFormatMaker.quickAnnouncement(), MessageContentType.WORLD_ERROR, "NOT ENOUGH ENERGY!", Constants.GAME_INGAME_PAINT);
                                }

                                break;

                            default:
                                break;
                        }


                    }
                } else if (_toolBarCreature.get_locationStatus() == Constants.SHOWN_TOOLBAR) {

                    // The creature toolbar returns a plain code, and only the close code is acted
                    // on.
                    int resultCode = _toolBarCreature.handleEvent(x, y, clickCode);

                    switch (resultCode) {
                        case Constants.TOOLBAR_BUTTON_CLOSE:
                            _toolBarCreature.hide();
                            break;
                        default:
                            break;
                    }
                } else {
                    //using main toolbar
                    int[] id = _toolBarMain.handleEvent(x, y, clickCode);

                    //clicked on the tower to open
                    if (id[1] == _nextTowerClassId) {
                        //trying to cancel tower
                        unselectTower();
                    } else if (id[0] == Constants.TOOLBAR_BUTTON_TYPE_TOWER) {
                        //we have got the id of the tower to build in memory

                        //Releasing the last button
                        unselectTower();

                        //play sound
                        _mediaHandler.playSound(Constants.MEDIA_SOUND_TOWER_SELECT_ID);

                        // The main toolbar returns [type, class id, kind]. Tapping the
                        // already-picked class drops the pick, and a tower-type button records a
                        // new one. When nothing is picked and the returned class id is 0, the
                        // first branch matches and unselectTower does nothing.
                        _nextTowerClassId = id[1];
                        _nextTowerDesc = id[2];
                    }
                }
            }
        }

        // Every path that does not return earlier reports 0, meaning no step change.
        return 0;

    }

    public void endGame(int result) {

        // The guard makes the body run once. After it, any later call, from a creature's damage or
        // from loadNextWave, does nothing.
        if (!_isFinalCalculations) {

            //saving final time in millis
            _endTimer = System.currentTimeMillis();

            //reseting the game speed to default
            _thread.set_gameSpeed(TechConstants.GAME_SPEED_SLOW);
            //restore the player stats and energy values
            _thread.get_blewSession().get_playerSettings().get_hero().set_energy(_worldCurState.get_hero().get_energyBase());
            // The session hero's energy, mana, lives and max lives are reset from the match hero's
            // base values, so in-match changes do not carry over.
            _thread.get_blewSession().get_playerSettings().get_hero().set_mana(_worldCurState.get_hero().get_manaBase());
            _thread.get_blewSession().get_playerSettings().get_hero().set_lives(_worldCurState.get_hero().get_livesBase());
            _thread.get_blewSession().get_playerSettings().get_hero().set_livesMax(_worldCurState.get_hero().get_livesMaxBase());
            _isFinalCalculations = true;

            // The result object collects what is sent to the server. It only carries rewards when
            // the match is won.
            GameResult gameResult = new GameResult();

            //processing the final game values
            if (result == Constants.GAME_WIN) {

                gameResult.set_isSuccess(true);
                gameResult.set_gainedAlphaResource(_gameFullSettings.get_rewardAlphaResource());
                gameResult.set_gainedBravoResource(_gameFullSettings.get_rewardBravoResource());
                gameResult.set_gainedCharlyResource(_gameFullSettings.get_rewardCharlyResource());
                gameResult.set_gainedDeltaResource(_gameFullSettings.get_rewardDeltaResource());
                gameResult.set_gainedEchoResource(_gameFullSettings.get_rewardEchoResource());
                gameResult.set_gainedBlewPoints(_gameFullSettings.get_rewardBlewPoints());

                // Only skirmish wins scale experience by difficulty, rounding up. With 45 xp and a
                // multiplier of 1.5, 67.5 becomes 68. An unknown difficulty leaves it unchanged.
                if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_SKIRMISH) {

                    //increase the experience points based on the difficulty level
                    switch (_gameFullSettings.get_difficulty()) {
                        case Constants.DIFFICULTY_NORMAL:
                            _worldCurState.set_xpGain((int)Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_NORMAL_XP_MULTIPLIER));
                            break;
                        case Constants.DIFFICULTY_HARD:
                            _worldCurState.set_xpGain((int)Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_HARD_XP_MULTIPLIER));
                            break;
                        case Constants.DIFFICULTY_EASY:
                            _worldCurState.set_xpGain((int)Math.ceil(_worldCurState.get_xpGain() * Constants.DIFFICULTY_EASY_XP_MULTIPLIER));
                            break;
                        default:
                            break;
                    }
                }
                gameResult.set_gainedXp(_worldCurState.get_xpGain());

                // increment_experience adds the experience to the session hero and reports whether
                // a level was gained; that report drives the level-up box.
                _isLevelUp = _thread.get_blewSession().get_playerSettings().get_hero().increment_experience(_worldCurState.get_xpGain());

                //updating the player info
                _thread.get_blewSession().get_playerSettings().get_hero().set_blewPoints(_thread.get_blewSession().get_playerSettings().get_hero().get_blewPoints() +
                _gameFullSettings.get_rewardBlewPoints());
                // On a win, each reward amount from the game settings is added to the session
                // hero's stored totals.
                _thread.get_blewSession().get_playerSettings().get_hero().set_resourceAlpha(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() +
                        _gameFullSettings.get_rewardAlphaResource());
                _thread.get_blewSession().get_playerSettings().get_hero().set_resourceBravo(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo() +
                        _gameFullSettings.get_rewardBravoResource());
                _thread.get_blewSession().get_playerSettings().get_hero().set_resourceCharly(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly() +
                        _gameFullSettings.get_rewardCharlyResource());
                _thread.get_blewSession().get_playerSettings().get_hero().set_resourceDelta(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta() +
                        _gameFullSettings.get_rewardDeltaResource());
                _thread.get_blewSession().get_playerSettings().get_hero().set_resourceEcho(_thread.get_blewSession().get_playerSettings().get_hero().get_resourceEcho() +
                        _gameFullSettings.get_rewardEchoResource());
            } else {
                gameResult.set_isSuccess(false);
            }

            // In story mode the result names the level. The matching level entry counts one more
            // try on any outcome.
            if (_gameFullSettings.get_gameType() == Constants.GAME_MODE_STORY) {
                gameResult.set_isStoryMode(true);
                gameResult.set_levelId(_gameFullSettings.get_levelId());

                //update the level state
                for (int i = 0; i < _thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().size(); i++) {
                    if (_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_idLevel() == _gameFullSettings.get_levelId()){

                        _thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).set_tries(_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_tries() + 1);

                        // Only the first win on a level marks it successful and sets
                        // _isMapUnlocked; later wins leave it false.
                        if (!(_thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).get_isSuccess()) && result == Constants.GAME_WIN){
                                _isMapUnlocked = true;
                                _thread.get_blewSession().get_playerSettings().get_hero().get_levelBases().get(i).set_isSuccess(true);
                        }
                    }
                }
            }

            // Any result code other than 2 loads and fills the scoreboard before _isOver is set.
            if (result != 2) {

                //display the scoreboard ingame
                _scoreBoard.load(_textures, _context.getResources(), result);
                displayScoreBoard(result);

            }

            //send the result to the server
            _thread.get_blewSession().set_gameResult(gameResult);
            // The result is stored on the session before the server call that saves it. _isOver is
            // set afterwards, which switches handleEvent to the scoreboard.
            _thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_GAME_RESULT);
            _isOver = true;

            if (result == Constants.GAME_WIN) {
                //display the victory pop-up
                _mediaHandler.playSound(Constants.MEDIA_SOUND_WON_GAME_ID);

                // On a win, the map-unlocked box is shown first when there is one, and the
                // level-up box then waits for its reply in handleMessage. Otherwise the level-up
                // box is shown here directly.
                if (!checkIfMapUnlocked()) {
                    checkIfHeroLeveledUp();
                }
            } else {
                //play the defeat sound
                _mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_GAME_ID);
            }
        }
    }

    /**
     * Every component is unloaded with the given textures and its field nulled. update and
     * handleEvent use these fields directly, so they must not run after this.
     */
    public void unload(Textures textures) {
        if (_resourceHolder != null) {
            _resourceHolder.unload(textures);
            _resourceHolder = null;
        }

        //unloading skillhandler
        if (_skillHandler != null) {
            _skillHandler = null;
        }

        //unloading damage display
        if (_damageDisplay != null) {
            _damageDisplay.unload(textures);
            _damageDisplay = null;
        }

        //unloading board
        if (_board != null) {
            _board.unload(textures);
            _board = null;
        }

        //unloading top bar
        if (_topBar != null) {
            _topBar.unload(textures);
            _topBar = null;
        }

        //unloading bottom bar
        if (_toolBarMain != null) {
            _toolBarMain.unload(textures);
            _toolBarMain = null;
        }

        //unloading tower toolbar
        if (_toolBarTower != null) {
            _toolBarTower.unload(textures);
            _toolBarTower = null;
        }

        //unloading generator toolbar
        if (_toolBarGenerator != null) {
            _toolBarGenerator.unload(textures);
            _toolBarGenerator = null;
        }

        //unloading creature toolbar
        if (_toolBarCreature != null) {
            _toolBarCreature.unload(textures);
            _toolBarCreature = null;
        }

        //unload creatures
        if (_worldCurState.get_creatures() != null) {
            // Each creature is unloaded and its slot nulled before the snapshot's list itself is
            // set to null; towers, generators and skills follow the same pattern.
            for (int i = 0; i < _worldCurState.get_creatures().size(); i++) {
                _worldCurState.get_creatures().get(i).unload(textures);
                _worldCurState.get_creatures().set(i, null);
            }

            _worldCurState.set_creatures(null);
        }

        //unload towers
        if (_worldCurState.get_towers() != null) {
            for (int i = 0; i < _worldCurState.get_towers().size(); i++) {
                _worldCurState.get_towers().get(i).unload(textures);
                _worldCurState.get_towers().set(i, null);
            }

            _worldCurState.set_towers(null);
        }

        //unload generators

        if (_worldCurState.get_generators() != null) {
            for (int i = 0; i < _worldCurState.get_generators().size(); i++) {
                // Generators and skills unload without the textures argument.
                _worldCurState.get_generators().get(i).unload();
                _worldCurState.get_generators().set(i, null);
            }

            _worldCurState.set_generators(null);
        }

        //unload skills
        if (_worldCurState.get_skills() != null){
            for (int i = 0; i < _worldCurState.get_skills().size(); i++) {
                _worldCurState.get_skills().get(i).unload();
                _worldCurState.get_skills().set(i, null);
            }

            _worldCurState.set_skills(null);
        }

        //unloading the text motions
        if (_baseTextMotions != null) {
            // The text list is cleared and dropped, so get_baseTextMotion returns null afterwards.
            _baseTextMotions.clear();
            _baseTextMotions = null;
        }

        //unload next skill
        if (_nextSkill != null) {
            _nextSkill.unload();
            _nextSkill = null;
        }

        //unload scoreboard
        if (_scoreBoard != null) {
            _scoreBoard.unload(textures);
            _scoreBoard = null;
        }

        //unload tutorial page
        unloadTutorialPage();

        //unloading selected object
        if (_selectedObject != null) {
            _selectedObject = null;
        }

        //unloading media
        if (_mediaHandler != null) {
            // The media handler is unloaded but its field is kept.
            _mediaHandler.unload();
        }
    }

    /**
     * Used by the constructor when the page starts hidden and by unload. Nulling the field is what
     * makes handleEvent route past the tutorial.
     */
    public void unloadTutorialPage() {
        if (_tutorialPage != null) {
            _tutorialPage.unload(_textures);
            _tutorialPage = null;
        }
    }

    //client helpers

    private void dealCreatureDamageToHero(Creature creature) {

        // Lives drop by the creature's life cost. With 5 lives and a cost of 2 the hero is left
        // with 3, and a cost of 5 or more ends the match as lost.
        _worldCurState.get_hero().set_lives(_worldCurState.get_hero().get_lives() - creature.get_lifeCost());

        // The sound and the damage flash run only for a positive cost, but the "- cost" text is
        // shown even when the cost is 0.
        if (creature.get_lifeCost() > 0) {
            //has done damage playing sound
            _mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_LIFE_ID);
            _damageDisplay.start();
        }
        displayQuickNotification("- " + creature.get_lifeCost() + "", creature.getLocation().get_left(), creature.getLocation().get_top(), Constants.PAINT_HEALTH);
        creature.set_isDying(true);

        //processing defeat
        if (_worldCurState.get_hero().get_lives() <= 0) {
            // endGame runs before the dead counter is incremented, so that counter increment still
            // happens after the match is over.
            endGame(Constants.GAME_LOST);
        }

        _worldCurState.set_ctrCreatureDead(_worldCurState.get_ctrCreatureDead() + 1);
    }

    /**
     *
     * @return true if the map was unlocked by the attempt
     */
    private boolean checkIfMapUnlocked() {
        // Shows the unlock box only when the flag is set, and returns the flag so endGame can
        // defer the level-up box behind it.
        if (_isMapUnlocked) {

            //prepare icon list
            ArrayList<CachedImageWithText> images = new ArrayList<CachedImageWithText>();
            images.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_MAPUNLOCKED));

            _thread.displayMessageBox(MessageFormatMaker.errorMessageWithTopImage(), MessageContentType.WORLD_MAPUNLOCKED, "You unlocked a new map!", images);
        }

        return _isMapUnlocked;
    }

    private void checkIfHeroLeveledUp() {
        // Shows the level-up box only when endGame recorded a level gain; it is called from
        // endGame or from the map-unlocked reply.
        if (_isLevelUp) {

            //prepare icon list
            ArrayList<CachedImageWithText> images = new ArrayList<CachedImageWithText>();
            images.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_LEVELUP));

            _thread.displayMessageBox(MessageFormatMaker.errorMessageWithTopImage(), MessageContentType.WORLD_LEVELUP, "You gained a new level!", images);
        }
    }

    private void displayGameRules(){
        String rules;

        // The rules text embeds the number of built waves; unknown rule values fall to a generic
        // line.
        switch (_gameFullSettings.get_gameRules()){
            case Constants.GAMERULES_SURVIVAL_MODE:
                rules = "Survive for " + _gameFullSettings.get_waves().size() + " waves without having your lives drop to 0";
                break;
            case Constants.GAMERULES_WALLBREAKER_MODE:
                rules = "Don't let the enemy break down your walls. You must kill all creatures of the next " + _gameFullSettings.get_waves().size() + " waves";
                break;
            case Constants.GAMERULES_CAPTURETHEFLAG_MODE:
                rules = "Don't let the enemy capture the flag. You must kill all creatures of the next " + _gameFullSettings.get_waves().size() + " waves";
                break;
            default:
                rules = "No idea what game mode this is...";
                break;
        }

        _thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.WORLD_GAMERULES, rules);
    }

    private void unselectTower() {
        // Releases the main toolbar button of the picked structure and clears the pick.
        // _nextTowerDesc keeps its old value, and nothing happens when no class is picked.
        if (_nextTowerClassId != 0) {
            BaseTriggerButton button = _toolBarMain.getTowerButtonByIdAndDesc(_nextTowerClassId, _nextTowerDesc);
            //Releasing the last button
            button.triggerOff();
            _nextTowerClassId = 0;
        }
    }

    /**
     * Either ends the match or starts the next wave in free creature slots. Any exception is
     * printed and swallowed, so a failed load leaves curWave unchanged.
     */
    private void loadNextWave() {
        //loading next wave in the game
        int loadPosition;

        try {
            if (!_isOver) {
                // Once the current wave reaches waveMax, no wave is loaded. The match is won only
                // when the first MAX_CREATURES slots are all dead, and otherwise it waits for a
                // later call.
                if (_worldCurState.get_curWave() >= _gameFullSettings.get_waveMax()) {
                    //end game processing
                    boolean hasMonsterLeftAlive = false;

                    for (int i = 0; i < Constants.MAX_CREATURES; i++) {
                        if (!(_worldCurState.get_creatures().get(i).is_isDead())) {
                            hasMonsterLeftAlive = true;
                            break;
                        }
                    }

                    if (!hasMonsterLeftAlive) {
                        endGame(Constants.GAME_WIN);
                    }
                    return;
                }

                //getting the position to load the next wave
                loadPosition = getFreeCreaturePosition();

                // A position of -1 means no room, and the wave is not started.
                if (loadPosition != -1) {

                    // The counter is reset and the per-wave dead count cleared before curWave is
                    // incremented.
                    _worldCurState.get_waveCounter().NewWave();
                    _worldCurState.set_ctrCreatureDead(0);

                    //incrementing current wave counter
                    _worldCurState.set_curWave(_worldCurState.get_curWave() + 1);

                    // The media handler gets the new wave number and the total wave count, so it
                    // can react to progress through the match.
                    _mediaHandler.update(_context, _worldCurState.get_curWave(), _gameFullSettings.get_waves().size());

                    _mediaHandler.playSound(Constants.MEDIA_SOUND_NEW_WAVE_ID);

                    //loading the creatures of the next wave into the free range of the creature array
                    Wave nextWave = _gameFullSettings.get_waves().get(_worldCurState.get_curWave() - 1);

                    // The wave list is 0-based and curWave has just been incremented, hence the -1
                    // above. A load position of 10 with 5 creatures fills slots 10 to 14, each
                    // creature getting its 1-based place in the wave, 1 to 5.
                    for (int i = loadPosition; i < loadPosition + nextWave.get_amount(); i++) {
                        _worldCurState.get_creatures().get(i).load(_board, _resourceHolder.get_creatures().get(nextWave.get_creatureClassId()), nextWave.get_level(), _gameFullSettings.get_difficulty(), (i - loadPosition) + 1, _textures, _context);
                        _worldCurState.set_creatureCounter(_worldCurState.get_creatureCounter() + 1);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first inactive slot in the preallocated tower list; the loop has no bound and
     * stops only at an inactive tower.
     */
    private int getFreeTowerPosition() {
        int i = 0;

        // Generators use the same first-inactive-slot rule in their own list.
        while (_worldCurState.get_towers().get(i).get_isActive()) {
            i++;
        }

        return i;
    }

    private int getFreeGeneratorPosition() {
        int i = 0;

        while (_worldCurState.get_generators().get(i).get_isActive()) {
            i++;
        }

        return i;
    }

    /**
     * Finds where the next wave's creatures fit. The wave size is read at index curWave, which is
     * the wave about to load because curWave is not yet incremented.
     */
    private int getFreeCreaturePosition() {
        int i = 0;

        //getting the head position
        if (_worldCurState.get_creatures() != null && _worldCurState.get_creatures().size() != 0) {
            // Counts the leading dead slots, up to MAX_CREATURES.
            while ((i < Constants.MAX_CREATURES) && (_worldCurState.get_creatures().get(i)).is_isDead()) {
                i++;
            }
        }

        //now testing if we got enough place in front of ourselves
        if (i - 1 > _gameFullSettings.get_waves().get(_worldCurState.get_curWave()).get_amount()) {
            // With 7 leading dead slots and a wave of 5, 7 - 1 = 6 > 5, so the wave loads from
            // slot 0.
            return 0;
        } else {
            //not enough place in front, now we need to get the tail position
            i = 254;

            if (_worldCurState.get_creatures() != null && _worldCurState.get_creatures().size() != 0) {
                // Otherwise the code scans backward from slot 254 to the last living creature.
                while ((_worldCurState.get_creatures().get(i)).is_isDead() && i > 0) {
                    i--;
                }
            }

            // The wave goes right after the last living creature when the room left below
            // MAX_CREATURES exceeds its size. If the last live creature is in slot 100, it returns
            // 101 when MAX_CREATURES - 100 is larger than the wave.
            if (Constants.MAX_CREATURES - i > _gameFullSettings.get_waves().get(_worldCurState.get_curWave()).get_amount()) {
                //enough place in tail
                return i + 1;
            } else {
                //no free place
                return -1;
            }

        }
    }

    /**
     * Hides at most one toolbar, checked in the order tower, creature, generator, so only one
     * detail toolbar is expected to be open.
     */
    private void hideCurrentToolBar() {
        /*
        *   this method escape from the toolbar which has been enabled
        * */

        if (_toolBarTower.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
            _toolBarTower.hide();
        } else if (_toolBarCreature.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
            _toolBarCreature.hide();
        } else if (_toolBarGenerator.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
            _toolBarGenerator.hide();
        }
    }

    /**
     * Returns the first skill whose class id matches, or null when none does.
     */
    private Skill findSkillById(int skillId) {
        for (int i = 0; i < _worldCurState.get_skills().size(); i++) {
            if (_worldCurState.get_skills().get(i).get_idClass() == skillId) {
                return _worldCurState.get_skills().get(i);
            }
        }
        return null;
    }

    /**
     * Clears the highlight on every tower slot; generators are not touched.
     */
    private void clearTowerSelection() {
        for (int i = 0; i < _worldCurState.get_towers().size(); i++) {
            _worldCurState.get_towers().get(i).set_isSelected(false);
        }
    }

    /**
     * Builds the scoreboard texts from the timers, counters and rewards, then hands them to the
     * scoreboard.
     */
    private void displayScoreBoard(int result) {

        ArrayList<BaseText> texts = new ArrayList<BaseText>();
        // Time uses integer division and seconds are not zero-padded, so 65,000 ms is shown as
        // "1:5".
        int minutes = (int) ((_endTimer - _beginTimer) / 1000 / 60);
        int seconds = (int) ((_endTimer - _beginTimer) / 1000 % 60);

        //Selecting Victory/Defeat TITLE
        if (result == Constants.GAME_LOST) {
            //Initializing Defeat board
            BaseText text = new BaseText("DEFEAT", Constants.SCOREBOARD_DEFEAT_TITLE_LEFT, Constants.SCOREBOARD_DEFEAT_TITLE_TOP, Constants.SCOREBOARD_DEFEAT_TITLE_PAINT);
            texts.add(text);

            text = new BaseText("Lost at wave: " + _worldCurState.get_curWave() + "/" + _gameFullSettings.get_waveMax(), Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT, Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_TOP, Constants.SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT);
            texts.add(text);

            text = new BaseText("Time played: " + minutes + ":" + seconds, Constants.SCOREBOARD_DEFEAT_TIME_LEFT, Constants.SCOREBOARD_DEFEAT_TIME_TOP, Constants.SCOREBOARD_DEFEAT_TIME_PAINT);
            texts.add(text);

            text = new BaseText("Kill count: " + _worldCurState.get_creatureKilledCounter() + "/" + _worldCurState.get_creatureCounter(), Constants.SCOREBOARD_DEFEAT_KILL_COUNT_LEFT, Constants.SCOREBOARD_DEFEAT_KILL_COUNT_TOP, Constants.SCOREBOARD_DEFEAT_KILL_COUNT_PAINT);
            texts.add(text);
        } else {
            //Initializing Victory board
            BaseText text = new BaseText("VICTORY", Constants.SCOREBOARD_VICTORY_TITLE_LEFT, Constants.SCOREBOARD_VICTORY_TITLE_TOP, Constants.SCOREBOARD_VICTORY_TITLE_PAINT);
            texts.add(text);

            text = new BaseText("Experience: +" + _worldCurState.get_xpGain(), Constants.SCOREBOARD_VICTORY_XP_COUNT_LEFT, Constants.SCOREBOARD_VICTORY_XP_COUNT_TOP, Constants.SCOREBOARD_VICTORY_XP_COUNT_PAINT);
            texts.add(text);

            // index picks the next free reward slot, so only positive rewards take a place, packed
            // in the order listed.
            int index = 0;

            if (_gameFullSettings.get_rewardAlphaResource() > 0){
                text = new BaseText("+" + _gameFullSettings.get_rewardAlphaResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
                texts.add(text);

                index++;
            }

            if (_gameFullSettings.get_rewardBravoResource() > 0){
                text = new BaseText("+" + _gameFullSettings.get_rewardBravoResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
                texts.add(text);

                index++;
            }

            if (_gameFullSettings.get_rewardCharlyResource() > 0){
                text = new BaseText("+" + _gameFullSettings.get_rewardCharlyResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
                texts.add(text);

                index++;
            }

            if (_gameFullSettings.get_rewardDeltaResource() > 0){
                text = new BaseText("+" + _gameFullSettings.get_rewardDeltaResource(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
                texts.add(text);

                index++;
            }

            if (_gameFullSettings.get_rewardBlewPoints() > 0){
                text = new BaseText("+" + _gameFullSettings.get_rewardBlewPoints(), Constants.SCOREBOARD_VICTORY_POINT_COUNT_LEFT[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_TOP[index], Constants.SCOREBOARD_VICTORY_POINT_COUNT_PAINT);
                texts.add(text);

                index++;
            }

            text = new BaseText("Time played: " + minutes + ":" + seconds, Constants.SCOREBOARD_VICTORY_TIME_LEFT, Constants.SCOREBOARD_VICTORY_TIME_TOP, Constants.SCOREBOARD_VICTORY_TIME_PAINT);
            texts.add(text);

            text = new BaseText("Kill count: " + _worldCurState.get_creatureKilledCounter() + "/" + _worldCurState.get_creatureCounter(), Constants.SCOREBOARD_VICTORY_KILL_COUNT_LEFT, Constants.SCOREBOARD_VICTORY_KILL_COUNT_TOP, Constants.SCOREBOARD_VICTORY_KILL_COUNT_PAINT);
            texts.add(text);
        }

        // The scoreboard, loaded in endGame, is built from these texts and then takes touches once
        // _isOver is set.
        _scoreBoard.create(texts, _context.getResources());
    }
}
