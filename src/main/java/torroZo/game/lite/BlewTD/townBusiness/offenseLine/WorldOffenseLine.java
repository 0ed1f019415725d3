/*
 * Runs the attacking side of a duel: the hero sends waves of creatures along the path of an
 * opponent's stored defense line, whose towers are rebuilt on the board at construction. The
 * constructor builds the board, fixed pools of towers and creatures, the hero's offensive skills
 * and the toolbars. After that, update advances one frame and handleEvent routes each touch to the
 * tutorial, the score board, the top bar, the board, or whichever toolbar is shown. Waves go from
 * the amount toolbar through sendWave into free slots of the creature pool, and update settles
 * each creature that reaches the end or is killed. endGame does its work once per instance, builds
 * the result sent to the server and hands input to the score board.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.skills.Skill;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar.ToolBarAmountSelectOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar.ToolBarCreatureOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar.ToolBarCreatureSelectOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar.ToolBarMainOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar.ToolBarTowerOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.topbar.TopBarOffenseLine;
import torroZo.game.lite.BlewTD.world.BaseWorld;
import torroZo.game.lite.BlewTD.world.elements.Tile;
import torroZo.game.lite.BlewTD.world.elements.Wave;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceHolder;
import torroZo.game.lite.BlewTD.world.resource.WorldResourceLoadType;

import java.util.ArrayList;

public class WorldOffenseLine extends BaseWorld {
	/**
	 * Offensive skills built in the constructor from the hero's toolbar ids, in toolbar order;
	 * findSkillById searches this list by class id.
	 */
	private ArrayList<Skill> _skills = new ArrayList<Skill>();
	private OffenseLineSkillHandler _skillHandler = new OffenseLineSkillHandler();
	/**
	 * Id of the skill last picked in the top bar; picking the same id again deactivates _nextSkill
	 * instead of choosing a new one.
	 */
	private int _nextSkillId;
	/**
	 * Skill waiting to be launched on a tower or creature; update drops the reference once it is
	 * neither activated nor displaying.
	 */
	private Skill _nextSkill;
	/**
	 * Fixed pool of MAX_TOWERS slots created by prepareTowers; the constructor builds the
	 * opponent's towers into the first inactive slots.
	 */
	private ArrayList<Tower> _towers = new ArrayList<Tower>();
	private ToolBarMainOffenseLine _toolbarMain = new ToolBarMainOffenseLine();
	/**
	 * update and handleEvent check these four toolbars in the same order and act only on the first
	 * one shown; hideCurrentToolbar hides all of them before another is opened.
	 */
	private ToolBarCreatureSelectOffenseLine _toolbarCreatureSelect;
	private ToolBarAmountSelectOffenseLine _toolbarAmountSelect;
	private ToolBarTowerOffenseLine _toolbarTower;
	private ToolBarCreatureOffenseLine _toolbarCreature;
	private TopBarOffenseLine _topBar;
	/**
	 * Loaded and filled only by endGame; handleEvent reads it once _isOver is set.
	 */
	private OffenseLineScoreBoard _scoreBoard = new OffenseLineScoreBoard();
	/**
	 * Fixed pool of MAX_CREATURES slots created by prepareCreatures and reused by every wave;
	 * sendWave picks the slots through getFreeCreaturePosition.
	 */
	private ArrayList<Creature> _creatures = new ArrayList<Creature>();
	/**
	 * Number of accepted waves; it is raised before sendWave and lowered again if the send fails,
	 * so it never stays above 40.
	 */
	private int _curWave = 0;
	/**
	 * Creatures ever loaded by sendWave, shown on the score board and reported as the total count.
	 */
	private int _ctrTotalCreature = 0;
	/**
	 * Reset to 0 for each sent wave and raised each time a creature reaches the end or is killed.
	 */
	private int _ctrCreatureDead = 0;
	/**
	 * Creatures killed before reaching the end, reported to the server.
	 */
	private int _ctrCreatureKilled = 0;
	/**
	 * Creatures still moving: raised per creature loaded and lowered when one succeeds or is
	 * killed, so 0 means nothing sent is still on its way.
	 */
	private int _creatureCounter = 0;
	/**
	 * XP credited to the defender; every creature that reaches the end or is killed adds its own
	 * experience.
	 */
	private int _xpGainDefender = 0;
	/**
	 * XP earned by the attacker, a fixed amount per creature that reached the end; it is granted
	 * only on victory.
	 */
	private int _xpGainOffender = 0;
	/**
	 * Delta resources spent on sending waves, summed for the game result.
	 */
	private int _resourceDeltaUsedOffender = 0;
	/**
	 * Start time set at the end of the constructor and end time set by endGame; their difference
	 * gives the duration in the result and on the score board.
	 */
	private long _beginTimer = 0;
	private long _endTimer = 0;
	/**
	 * Once true, handleEvent only serves the score board and update skips the defeat check.
	 */
	private boolean _isOver = false;
	/**
	 * Set early in endGame so any later call, such as a defeat check after a win, does nothing.
	 */
	private boolean _isFinalCalculations = false;
	private OffenseLineBoard _board;
	/**
	 * Holds either a Tower or a Creature; the matching cast is known from which toolbar is shown,
	 * because handleEvent sets this before showing that toolbar.
	 */
	private Object _selectedObject;
	private WorldResourceHolder _resourceHolder;
	/**
	 * True while the constructor is still building the world.
	 */
	private boolean _isLoading;
	private TutorialPage _tutorialPage;

	private Context _context;
	private BlewTDThread _thread;
	private Textures _textures;
	private Hero _hero;
	private MediaHandler _mediaHandler;
	private DuelOpponent _duelOpponent;

	/**
	 * Reads the hero and the duel opponent from the thread's session, so both must be set there
	 * before construction.
	 */
	public WorldOffenseLine(OpenGLSurface panel, Textures textures, Context context, BlewTDThread thread,
			MediaHandler mediaHandler) {
		this.set_isLoading(true);
		_textures = textures;
		_context = context;
		_thread = thread;
		this._mediaHandler = mediaHandler;
		_hero = _thread.get_blewSession().get_playerSettings().get_hero();
		_duelOpponent = _thread.get_blewSession().get_duelOpponent();

		// The board is built on the opponent's map with the hero's offensive skill ids and level.
		_board = new OffenseLineBoard(panel, _textures, context, _duelOpponent.get_defenseLine().get_mapId(), Constants.TIMER_PREPARATION_TIME,
				_hero.get_toolbarComponents().get_offensiveSkillIds(), _hero.get_level());

		_curWave = 0;
		// Both pools must exist before the tower loop below, which indexes into _towers.
		prepareTowers();
		prepareCreatures();
		_creatureCounter = 0;
		_ctrCreatureKilled = 0;
		// Created before the tower loop, which takes each tower definition from it by tower id,
		// and before the toolbars that receive it.
		_resourceHolder = new WorldResourceHolder(_thread, this._context, WorldResourceLoadType.OFFENSE_LINE);
		Tile tile;
		int pos = 0;
		// Rebuilds each stored defender tower at the top-left corner of its tile, using the
		// opponent's enhancements rather than the hero's.
		for (TowerIdAndTileNumber towerIdAndTileNumber : _duelOpponent.get_defenseLine().get_towers()) {
			tile = _board.findTileById(towerIdAndTileNumber.get_tileNumber());
			// First tower slot that is not active.
			pos = this.getFreeTowerPosition();
			_towers.get(pos).build(_resourceHolder.get_towers().get(towerIdAndTileNumber.get_towerId()),
					tile.getLocation().get_left(), tile.getLocation().get_top(), _duelOpponent.get_enhancementsHandler(), _context.getResources(),
					0, 0, _textures, _context);
		}

		int tempSkillId;
		// Toolbar ids below 100 are shifted by 100, so id 5 becomes skill 105 while 105 stays 105;
		// every skill here is built with the hero's enhancements.
		for (int i = 0; i < _hero.get_toolbarComponents().get_offensiveSkillIds().length; i++) {
			if (_hero.get_toolbarComponents().get_offensiveSkillIds()[i] < 100) {
				tempSkillId = _hero.get_toolbarComponents().get_offensiveSkillIds()[i] + 100;
			} else {
				tempSkillId = _hero.get_toolbarComponents().get_offensiveSkillIds()[i];
			}
			Skill skill = new Skill(tempSkillId, _hero.get_enhancementsHandler(), this._context, mediaHandler, true);
			_skills.add(skill);
		}

		_toolbarMain.load(_textures, _hero, _context.getResources());
		
		// The creature selection toolbar lists the creature ids from the player's inventory.
		_toolbarCreatureSelect = new ToolBarCreatureSelectOffenseLine(_textures, _hero,
				_thread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds(), _resourceHolder, _context);
		_toolbarAmountSelect = new ToolBarAmountSelectOffenseLine(_textures, this, _thread, _context.getResources());
		_toolbarTower = new ToolBarTowerOffenseLine(_textures, _context.getResources());
		_toolbarCreature = new ToolBarCreatureOffenseLine(_textures, _context.getResources());

		_topBar = new TopBarOffenseLine();
		_topBar.load(_textures, _context.getResources(), _hero.get_toolbarComponents().get_offensiveSkillIds(), _skills, _hero);
		
		// When the tutorial page for this step is not visible, its textures are released at once;
		// the object stays assigned, and handleEvent forwards touches to it only while
		// get_isVisible is true.
		_tutorialPage = new TutorialPage(_textures, _context.getResources(), Constants.STEP_WORLD_OFFENSELINE);
		_tutorialPage.create(_context.getResources());
		if (_tutorialPage.get_isVisible() == false) {
			this.unloadTutorialPage();
		}

		prepareTextMotions();
		
		// The timer starts only after all loading, so load time is not counted in the attack
		// duration.
		_beginTimer = System.currentTimeMillis();
		this.set_isLoading(false);
	}

	public Context get_context() {
		return _context;
	}

	public BlewTDThread get_thread() {
		return _thread;
	}

	public Hero get_hero() {
		return _hero;
	}

	public ArrayList<Skill> get_skills() {
		return _skills;
	}

	public int get_nextSkillId() {
		return _nextSkillId;
	}

	public OffenseLineSkillHandler get_skillHandler() {
		return _skillHandler;
	}

	public void set_nextSkillId(int _nextSkillId) {
		this._nextSkillId = _nextSkillId;
	}

	public Skill get_nextSkill() {
		return _nextSkill;
	}

	public DuelOpponent get_duelOpponent() {
		return _duelOpponent;
	}

	public ArrayList<Tower> get_towers() {
		return _towers;
	}

	public OffenseLineBoard get_board() {
		return _board;
	}

	public ToolBarMainOffenseLine get_toolbarMain() {
		return _toolbarMain;
	}

	public ToolBarTowerOffenseLine get_toolbarTower() {
		return _toolbarTower;
	}

	public ToolBarCreatureSelectOffenseLine get_toolbarCreatureSelect() {
		return _toolbarCreatureSelect;
	}

	public TopBarOffenseLine get_topBar() {
		return _topBar;
	}

	public ToolBarAmountSelectOffenseLine get_toolbarAmountSelect() {
		return _toolbarAmountSelect;
	}

	public ToolBarCreatureOffenseLine get_toolbarCreature() {
		return _toolbarCreature;
	}

	public OffenseLineScoreBoard get_scoreBoard() {
		return _scoreBoard;
	}

	public ArrayList<Creature> get_creatures() {
		return _creatures;
	}

	/**
	 * Returns the text motion list inherited from BaseWorld.
	 */
	public ArrayList<BaseTextMotion> get_baseTextMotion() {
		return _baseTextMotions;
	}

	public WorldResourceHolder get_resourceHolder() {
		return _resourceHolder;
	}

	public void set_isLoading(boolean _isLoading) {
		this._isLoading = _isLoading;
	}

	public boolean get_isLoading() {
		return _isLoading;
	}

	public boolean get_isOver() {
		return _isOver;
	}

	public void set_tutorialPage(TutorialPage _tutorialPage) {
		this._tutorialPage = _tutorialPage;
	}

	public TutorialPage get_tutorialPage() {
		return _tutorialPage;
	}

	/**
	 * Advances one frame by deltaTimeMs: toolbars and texts, then creatures, towers, skills, the
	 * board, the defeat check and the wave counter. Creatures move before towers fire, and a
	 * creature is settled in the frame its success or failure flag is seen, then kept only for its
	 * dying animation.
	 */
	public void update(long deltaTimeMs) {
		// Update the displayed toolbar
		if (_toolbarCreatureSelect.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			// The tower and creature toolbars cast _selectedObject, which handleEvent set to the
			// matching kind before showing them.
			_toolbarCreatureSelect.update(_context);
		} else if (_toolbarAmountSelect.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			_toolbarAmountSelect.update(deltaTimeMs);
		} else if (_toolbarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			_toolbarTower.update((Tower) _selectedObject, _context.getResources());
		} else if (_toolbarCreature.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			_toolbarCreature.update((Creature) _selectedObject, _context.getResources());

			// Hide the toolbar if creature is dead
			if (((Creature) _selectedObject).getHealth() <= 0) {
				_toolbarCreature.hide();
			}
		}

		// Update all text motions on screen
		if (_baseTextMotions != null) {
			for (int i = 0; i < _baseTextMotions.size(); i++) {
				_baseTextMotions.get(i).update(deltaTimeMs);
			}
		}

		_toolbarMain.update(_hero, _duelOpponent, _context.getResources());
		_topBar.update(_hero, _skills, _context.getResources());

		// Force a new wave if there is no creature on the board
		if (_creatureCounter <= 0) {
			// _creatureCounter is 0 before the first wave and whenever every sent creature has
			// ended; while it stays there the wave counter's elapsed time is set to 45001 ms on
			// every frame.
			_board.get_waveCounter().set_elapsedTimeThisWave(45001L);
		}

		// display and update creatures
		Creature creature;
		if (_creatures != null) {
			for (int i = 0; i < _creatures.size(); i++) {
				// If reading a slot throws, the rest of this frame is skipped, including towers,
				// skills, the board and the wave counter.
				try {
					creature = _creatures.get(i);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				// if creature is dying
				if (creature.get_isDying() == true) {
					// A dying creature only advances its death animation and is not checked again,
					// so its costs and rewards are applied once.
					creature.set_spriteDyingInterpolation(creature.get_spriteDyingInterpolation() + deltaTimeMs);
					creature.draw();
				} // if still alive, move it
				else if (creature.is_isDead() == false) {
					// Update creature interpolation
					creature.setMvtInterpolation(creature.getMvtInterpolation() + deltaTimeMs);
					creature.setSpriteInterpolation(creature.getSpriteInterpolation() + deltaTimeMs);

					creature.update(deltaTimeMs, this._mediaHandler, this);

					creature.draw();

					// Reaching the end: the opponent loses the creature's life cost, its point
					// cost goes back to the hero, and both sides gain XP.
					if (creature.getIsSuccess()) {
						_duelOpponent.set_lives(_duelOpponent.get_lives() - creature.get_lifeCost());
						_creatureCounter--;
						_xpGainOffender += TownConstants.ATTACKER_XP_GAIN_PER_CREATURE;

						// Give back the creature's attack points
						_hero.set_attackPoints(_hero.get_attackPoints() + creature.get_pointsCost());
						_xpGainDefender += creature.get_experience();
						displayQuickNotification("+" + creature.get_pointsCost(), creature.getLocation().get_left(),
								creature.getLocation().get_top() + Constants.ATTACKPOINTS_GAIN_TEXT_HEIGHT, Constants.PAINT_ATTACKPOINTS);

						// Display damage taken
						if (creature.get_lifeCost() > 0) {
							this._mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_LIFE_ID);
						}
						displayQuickNotification("- " + creature.get_lifeCost(), creature.getLocation().get_left(),
								creature.getLocation().get_top(), Constants.PAINT_HEALTH);

						// starts death animation
						creature.set_isDying(true);

						// Check if end of battle
						if (_duelOpponent.get_lives() <= 0) {
							// endGame clears _creatures, so the loop condition ends the loop right
							// after a win.
							this.endGame(Constants.GAME_WIN);
						}

						_ctrCreatureDead++;
					} else if (creature.is_isFailed()) {
						// Killed by towers: the point cost comes back with a distance bonus, the
						// defender gains XP and unspent mana returns to the hero.
						_ctrCreatureKilled++;

						_creatureCounter--;
						// Add points to player
						int gainedAttackPoints = creature.get_pointsCost()
								+ (int) (creature.get_tileAdvancementCount() * TownConstants.CREATURE_ATTACK_POINTS_PER_TILE);
						// The bonus is truncated: with a per-tile rate of 0.5, a creature costing
						// 4 that advanced 7 tiles returns 4 + (int) 3.5 = 7.
						_hero.set_attackPoints(_hero.get_attackPoints() + gainedAttackPoints);

						// Reward XP points to defender
						_xpGainDefender += creature.get_experience();

						if (gainedAttackPoints != 0) {
							displayQuickNotification("+" + gainedAttackPoints, creature.getLocation().get_left(),
									creature.getLocation().get_top() + Constants.ATTACKPOINTS_GAIN_TEXT_HEIGHT, Constants.PAINT_ATTACKPOINTS);
						}

						// Restore leftover mana
						if ((_hero.get_mana() + creature.get_mana()) <= _hero.get_manaMax()) {
							// Unspent mana is capped at manaMax: 40 plus 15 with a maximum of 50
							// gives 50.
							_hero.set_mana(_hero.get_mana() + creature.get_mana());
						} else {
							_hero.set_mana(_hero.get_manaMax());
						}
						if (creature.get_mana() != 0) {
							displayQuickNotification("+" + creature.get_mana(), creature.getLocation().get_left(),
									creature.getLocation().get_top() + Constants.MANA_GAIN_TEXT_HEIGHT, Constants.PAINT_MANA);
						}

						// starts death animation
						creature.set_isDying(true);

						_ctrCreatureDead++;
					}
				}
			}
		}

		// display and update towers
		if (_towers != null) {
			for (int i = 0; i < _towers.size(); i++) {
				try {
					if (_towers.get(i) != null) {
						// Each tower gets the whole creature pool; an exception in one tower is
						// printed and the remaining towers still update.
						_towers.get(i).update(_creatures, deltaTimeMs, this._mediaHandler, this);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		// Update skills
		if (_skills != null) {
			for (int i = 0; i < _skills.size(); i++) {
				_skills.get(i).update(deltaTimeMs, this._mediaHandler);
			}
		}
		// If skill was launched
		if (_nextSkill != null) {
			// A picked skill remains pending until it is neither activated nor displaying; only
			// then is the reference dropped.
			if (_nextSkill.get_isActivated() == false && _nextSkill.get_isDisplaying() == false) {
				_nextSkill = null;
			}
		}

		_board.update(deltaTimeMs);

		// Check Game Over by resources
		if (_isOver == Boolean.FALSE) {
			// No more waves can be sent and no creature is left alive
			if ((_hero.get_resourceDelta() < _board.get_waveCounter().get_costToSendWave() || _curWave >= 40)
					&& this.allCreaturesAreDead() && _duelOpponent.get_lives() > 0) {
				// Defeat when another wave can't be paid for or 40 waves were sent, no creature
				// slot is alive, and the opponent still has lives.
				this.endGame(Constants.GAME_LOST);
			}
		}

		// Update Wave Counter handler
		if (_board.get_waveCounter() != null) {
			_board.get_waveCounter().update(deltaTimeMs, _hero.get_level());
		}

	}

	/**
	 * Answers the surrender confirmation opened from the main toolbar; only OK ends the game as a
	 * loss.
	 */
	public void handleMessage(MessageEvent messageEvent, MessageContentType messageContentType) {
		switch (messageContentType) {
			case WORLDOFFENSELINE_SURRENDER:
				if (messageEvent == MessageEvent.OK) {
					this.endGame(Constants.GAME_LOST);
				}
				break;
		}
	}

	// Returns 0 when no action is needed
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler) {
		// Priority: a visible tutorial page takes every touch, then the score board once the game
		// is over, then the top bar, the board, and last the shown toolbar or else the main
		// toolbar. Only the tutorial and the score board can return a nonzero step, and the score
		// board's 1 returns STEP_HOMETOWN.
		if (_tutorialPage != null) {
			if (_tutorialPage.get_isVisible()) {
				return _tutorialPage.handleEvent(x, y, event, this._mediaHandler);
			}
		}
		if (_isOver) {
			if (_scoreBoard.handleEvent(x, y, event) == 1) {
				this._mediaHandler.playSound(Constants.MEDIA_SOUND_OK_ID);
				return Constants.STEP_HOMETOWN;
			}

			return 0;
		}

		if (y >= Constants.TOPBAR_TOP) {
			ToolBarEvent toolBarEvent = _topBar.handleEvent(x, y, event);

			if (toolBarEvent != null) {
				// If toggle/untoggle previous skill
				if (toolBarEvent.get_id() == _nextSkillId) {

					// Tapping the skill already picked toggles it off through the skill handler.
					_skillHandler.deactivate(_thread, _nextSkill);

				} else {
					// A different id replaces the pick; an id of 0 activates nothing.
					_nextSkillId = toolBarEvent.get_id();

					if (_nextSkillId != 0) {
						_nextSkill = this.findSkillById(_nextSkillId);

						_skillHandler.activate(_thread, _nextSkill, this._mediaHandler);
					}
				}
			}
		} else if (y >= Constants.BOARD_TOP) {

			// Taps between BOARD_TOP and TOPBAR_TOP are resolved against the tile under the point.
			Tile tile = _board.findTileByPosition(x, y);

			// Selecting a tower
			if ((tile != null && event == 0)
					&& (tile.get_type() == Constants.TILE_POD_MAIN || tile.get_type() == Constants.TILE_POD_TOWER)) {
				// A pod tile tapped with event 0 selects the tower whose top-left equals the
				// tile's; towers are placed at tile corners in the constructor, so exact equality
				// matches.
				boolean isOccupiedByTower = false;
				Tower tower;
				for (int i = 0; i < _towers.size(); i++) {
					tower = _towers.get(i);
					if (tower.getLocation().get_left() == tile.getLocation().get_left()
							&& tower.getLocation().get_top() == tile.getLocation().get_top()) {
						isOccupiedByTower = true;
						this.clearTowerSelection();

						try {
							_selectedObject = tower;
						} catch (java.lang.ClassCastException cce) {
							cce.printStackTrace();
							return 0;
						}
					}
				}

				if (isOccupiedByTower) {
					// If the pending skill launches on this tower the tap is used up; otherwise
					// the tower is selected and the tower toolbar gets its class and the class it
					// upgrades to, shown if hidden or refreshed in place.
					if (!_skillHandler.triggerSkillLaunch(_thread, _nextSkill, (Tower) _selectedObject)) {
						((Tower) _selectedObject).set_isSelected(true);

						if (_toolbarTower.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
							this.hideCurrentToolbar();

							// adjust Tower toolbar
							_toolbarTower.setData(_textures, _context.getResources(), ((Tower) _selectedObject),
									_resourceHolder.get_towers().get(((Tower) _selectedObject).get_classId()),
									_resourceHolder.get_towers().get(
											_resourceHolder.get_towers()
													.get(((Tower) _selectedObject).get_classId())
													.get_idClassUpgrade()));
							_toolbarTower.show();
						} else {
							// adjust Tower toolbar
							_toolbarTower.setData(_textures, _context.getResources(), ((Tower) _selectedObject),
									_resourceHolder.get_towers().get(((Tower) _selectedObject).get_classId()),
									_resourceHolder.get_towers().get(
											_resourceHolder.get_towers()
													.get(((Tower) _selectedObject).get_classId())
													.get_idClassUpgrade()));
						}
					}
				} else {
					// A pod with no tower clears the selection and cancels the pending skill.
					this.hideCurrentToolbar();
					this.clearTowerSelection();
					_skillHandler.deactivate(_thread, _nextSkill);
				}
			} // Selecting a creature
			else if ((tile != null && tile.get_type() == Constants.TILE_PATH) && event == 0) {
				// A creature is hit when the point lies in the 120-unit square from its top-left.
				// Every live creature under the point is processed, so with overlaps the last one
				// keeps the selection; a dying one counts as a hit but is neither selected nor
				// targeted.
				boolean hasSelectedACreature = false;

				// Loop through all created creatures in the game
				// If a skill is launched on the creature, do not select it
				for (int i = 0; i < _creatures.size(); i++) {
					if (_creatures.get(i).is_isDead() == false) {

						Creature creature = _creatures.get(i);
						if (creature.getLocation().get_left() <= x
								&& creature.getLocation().get_left()
										+ 120 >= x && creature.getLocation().get_top() <= y
								&& creature.getLocation().get_top()
										+ 120 >= y) {
							hasSelectedACreature = true;
							if (_creatures.get(i).get_isDying() == false) {

								if (_skillHandler.triggerSkillLaunch(_thread, _nextSkill, creature,
										this._mediaHandler) == false) {
									_selectedObject = creature;
									this.clearTowerSelection();
									if (_toolbarCreature.get_locationStatus() == Constants.HIDDEN_TOOLBAR) {
										this.hideCurrentToolbar();
										_toolbarCreature.setData(_textures, ((Creature) _selectedObject),
												_resourceHolder.get_creatures().get(((Creature) _selectedObject).get_idClass())
														.get_mainImage(), _context.getResources());
										_toolbarCreature.show();
									} else {
										_toolbarCreature.setData(_textures, ((Creature) _selectedObject),
												_resourceHolder.get_creatures().get(((Creature) _selectedObject).get_idClass())
														.get_mainImage(), _context.getResources());
									}
								}
							}
						}
					}
				}

				// Tapping the path away from any creature clears the selection and cancels the
				// pending skill.
				if (hasSelectedACreature == false) {
					this.hideCurrentToolbar();
					this.clearTowerSelection();
					_skillHandler.deactivate(_thread, _nextSkill);
				}
			} else {
				// Any other tile, or no tile, does the same for event 0.
				if (event == 0) {
					this.hideCurrentToolbar();
					this.clearTowerSelection();
					_skillHandler.deactivate(_thread, _nextSkill);
				}
			}
		} else if (_toolbarCreatureSelect.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			ToolBarEvent toolBarEvent = _toolbarCreatureSelect.handleEvent(x, y, event);
			if (toolBarEvent != null) {
				// Choosing a creature type replaces the selection toolbar with the amount toolbar
				// for that research.
				this.hideCurrentToolbar();
				switch (toolBarEvent.get_type()) {
					case TownConstants.OFFENSELINE_STEP_SELECTAMOUNT:
						_toolbarAmountSelect.setData(_textures, (CreatureResearchAll) toolBarEvent.get_element());
						_toolbarAmountSelect.show();
				}
			}
		} else if (_toolbarAmountSelect.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			ToolBarEvent toolBarEvent = _toolbarAmountSelect.handleEvent(x, y, event);
			if (toolBarEvent != null) {
				switch (toolBarEvent.get_type()) {
					case TownConstants.OFFENSELINE_STEP_NOACTION:
						this.hideCurrentToolbar();
						break;
					case TownConstants.OFFENSELINE_STEP_SENDWAVE:
						// The amount arrives as the event id; 0 is refused with an error box and
						// nothing is charged.
						int amountToSend = toolBarEvent.get_id();
						if (amountToSend == 0) {
							_thread.displayMessageBox(MessageFormatMaker.errorMessage(),
									MessageContentType.WORLDOFFENSELINE_ERROR,
									"Must send at least 1 creature per wave", Constants.GAME_INGAME_PAINT);
						} else {
							// Raised before the wave is built so it carries its number as level:
							// the third accepted wave sends level 3 creatures.
							_curWave++;
							CreatureResearchAll creatureToSend = (CreatureResearchAll) toolBarEvent.get_element();

							Wave wave = new Wave();
							wave.set_creatureClassId(Integer.valueOf(creatureToSend.get_dbClientId()));
							wave.set_level(_curWave);
							wave.set_amount(amountToSend);
							// Attack point cost is amount times unit cost: 5 creatures costing 3
							// each cost 15.
							wave.set_points(wave.get_amount() * creatureToSend.get_pointsCost());
							wave.set_isEligible(true);

							boolean result = sendWave(wave);

							// Costs are charged only after sendWave accepts; the wave cost is read
							// before NewWave, so the charged and recorded delta is the cost shown
							// when the wave was sent.
							if (result) {
								_hero.set_attackPoints(_hero.get_attackPoints() - wave.get_points());

								_hero.set_resourceDelta(_hero.get_resourceDelta()
										- _board.get_waveCounter().get_costToSendWave());

								_resourceDeltaUsedOffender += _board.get_waveCounter().get_costToSendWave();

								_board.get_waveCounter().NewWave(_hero.get_level());
								this.hideCurrentToolbar();
							} else {
								// Undoes the increment so a rejected wave does not count.
								_curWave--;
							}
						}
						break;
				}
			}
		} else if (_toolbarTower.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			// The tower toolbar only handles close, which also clears the tower selection.
			ToolBarEvent toolBarEvent = _toolbarTower.handleEvent(x, y, event);
			if (toolBarEvent != null) {
				switch (toolBarEvent.get_type()) {
					case Constants.TOOLBAR_BUTTON_CLOSE:
						this.clearTowerSelection();
						_toolbarTower.hide();
						break;
				}
			}
		} else if (_toolbarCreature.get_locationStatus() == Constants.SHOWN_TOOLBAR) {
			switch (_toolbarCreature.handleEvent(x, y, event)) {
				case Constants.TOOLBAR_BUTTON_CLOSE:
					_toolbarCreature.hide();
					break;
			}
		} else {
			// PREPWAVE opens the creature selection after closing other toolbars; SURRENDER asks
			// for confirmation, which handleMessage answers.
			switch (_toolbarMain.handleEvent(x, y, event)) {
				case TownConstants.OFFENSELINE_STEP_PREPWAVE:
					this.hideCurrentToolbar();
					_toolbarCreatureSelect.setData();
					_toolbarCreatureSelect.show();
					break;
				case TownConstants.OFFENSELINE_STEP_SURRENDER:
					_thread.displayMessageBox(MessageFormatMaker.confirmationMessage(),
							MessageContentType.WORLDOFFENSELINE_SURRENDER,
							"Are you sure you wish to resign?");
					break;
			}
		}

		return 0;
	}

	/**
	 * Returns false when the game is over, when this wave would exceed 40 (an error box is shown),
	 * or when no run of free slots exists. Otherwise it loads amount creatures into consecutive
	 * slots from loadPosition; an exception while loading is printed and the wave still counts as
	 * sent.
	 */
	private boolean sendWave(Wave wave) {
		try {
			if (_isOver) {
				return false;
			}
			if (_curWave > 40) {
				_thread.displayMessageBox(MessageFormatMaker.errorMessage(),
						MessageContentType.WORLDOFFENSELINE_ERROR, "Cannot send more than 40 waves",
						Constants.GAME_INGAME_PAINT);
				return false;
			} else {
				int loadPosition = getFreeCreaturePosition(wave.get_amount());
				if (loadPosition == -1) {
					return false;
				} else {
					// The dead count restarts with every accepted wave.
					_ctrCreatureDead = 0;
					for (int i = loadPosition; i < wave.get_amount() + loadPosition; i++) {

						// Each creature gets the wave level and its 1-based place in the wave, so
						// slots 81 to 85 get places 1 to 5.
						_creatures
								.get(i)
								.load(_board,
										_resourceHolder.get_creatures().get(wave.get_creatureClassId()),
										wave.get_level(), 0, i - loadPosition + 1, _textures, _context);

						_creatureCounter++;
						_ctrTotalCreature++;
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Finds a start index for amount consecutive free slots. With i leading dead slots, index 0 is
	 * used when i - 1 > amount, as with 15 leading dead slots and amount 10. Otherwise, with the
	 * last live slot at i counting back from 99, it starts right after it when 99 - i > amount:
	 * last live at 80 and amount 10 give 81. Returns -1 when neither end has room, including an
	 * empty pool.
	 */
	private int getFreeCreaturePosition(int amount) {
		int i = 0;

		// Forward
		if (_creatures != null && _creatures.size() != 0) {
			while (_creatures.get(i).is_isDead() && i < 99) {
				i++;
			}
		}

		if ((i - 1) > amount) {
			return 0;
		} else {
			// Backward

			i = 99;
			if (_creatures != null && _creatures.size() != 0) {
				while (_creatures.get(i).is_isDead() && i > 0) {
					i--;
				}
			}
			if ((99 - i) > amount)
				return i + 1;
		}

		return -1;
	}

	/**
	 * Runs once per instance: clears both pools and unloads resources so update has nothing left
	 * to move, resets the hero's energy, mana and lives to their base values, then builds the
	 * score board and the duel result.
	 */
	public void endGame(int status) {
		if (_isFinalCalculations == false) {
			boolean isLevelUp = false;
			_endTimer = System.currentTimeMillis();
			_creatures.clear();
			_towers.clear();
			_resourceHolder.unload(_textures);
			// Hero reset
			_hero.set_energy(_hero.get_energyBase());
			_hero.set_mana(_hero.get_manaBase());
			_hero.set_lives(_hero.get_livesBase());

			_isFinalCalculations = true;

			_scoreBoard.load(_textures, _context.getResources(), status);

			displayScoreBoard(status);

			// Server gameResult syncing
			OffenseGameResult gameResult = new OffenseGameResult();
			gameResult.set_startTime(_duelOpponent.get_startTime());
			gameResult.set_defenderGainedXp(_xpGainDefender);
			gameResult.set_attackerUsedDeltaResources(_resourceDeltaUsedOffender);
			gameResult.set_killedCreatureCount(_ctrCreatureKilled);
			gameResult.set_totalCreatureCount(_ctrTotalCreature);
			// Duration in whole seconds: 125500 ms gives 125.
			gameResult.set_attackDuration((_endTimer - _beginTimer) / 1000L);
			gameResult.set_defenderId(_thread.get_blewSession().get_duelOpponent().get_id());
			gameResult.set_wavesCount(_curWave);

			// A win reports the opponent's full base lives and all four resource amounts and
			// grants the attacker XP.
			if (status == Constants.GAME_WIN) {
				gameResult.set_duelResult(TownConstants.DUEL_RESULT_ATTACKER_VICTORY);
				gameResult.set_attackerGainedXp(_xpGainOffender);
				gameResult.set_livesTaken(_duelOpponent.get_baseLives());
				gameResult.set_alphaResources(_duelOpponent.get_resourceAlpha());
				gameResult.set_bravoResources(_duelOpponent.get_resourceBravo());
				gameResult.set_charlyResources(_duelOpponent.get_resourceCharly());
				gameResult.set_deltaResources(_duelOpponent.get_resourceDelta());

				// The level-up flag decides whether a level-up box follows the win sound.
				isLevelUp = _hero.increment_experience(_xpGainOffender);

			} else {
				gameResult.set_duelResult(TownConstants.DUEL_RESULT_DEFENDER_VICTORY);
				gameResult.set_attackerGainedXp(0);
				// A loss reports only the lives actually taken: 20 base lives with 14 left gives
				// 6, with no resources and no attacker XP.
				gameResult.set_livesTaken(_duelOpponent.get_baseLives() - _duelOpponent.get_lives());
				gameResult.set_alphaResources(0);
				gameResult.set_bravoResources(0);
				gameResult.set_charlyResources(0);
				gameResult.set_deltaResources(0);
			}

			_thread.get_blewSession().set_duelGameResult(gameResult);
			// The result must be stored in the session before this sync call.
			_thread.get_blewSession().syncServerCall(Constants.WILL_SAVE_DUEL_GAME_RESULT);

			// Set after the result is stored; from here handleEvent sends input to the score
			// board.
			_isOver = true;
			if (status == Constants.GAME_WIN) {
				this._mediaHandler.playSound(Constants.MEDIA_SOUND_WON_GAME_ID);
				if (isLevelUp) {
					_thread.displayMessageBox(MessageFormatMaker.errorMessage(),
							MessageContentType.WORLDOFFENSELINE_LEVEL_UP, "You gained a new level!");
				}

			} else {
				this._mediaHandler.playSound(Constants.MEDIA_SOUND_LOST_GAME_ID);
			}
		}
	}

	/**
	 * Fills the creature pool that sendWave reuses for every wave.
	 */
	private void prepareCreatures() {
		for (int i = 0; i < Constants.MAX_CREATURES; i++) {
			_creatures.add(new Creature(true, 0));
		}
	}

	/**
	 * Fills the tower pool that the constructor builds the defender's towers into.
	 */
	private void prepareTowers() {
		for (int i = 0; i < Constants.MAX_TOWERS; i++) {
			_towers.add(new Tower());
		}
	}

	/**
	 * Returns the index of the first tower slot whose get_isActive is false; the constructor calls
	 * it once per defender tower.
	 */
	private int getFreeTowerPosition() {

		int i = 0;
		while (_towers.get(i).get_isActive()) {
			i++;
		}

		return i;
	}

	/**
	 * Deselects every tower in the pool so only the one about to be selected, if any, stays
	 * highlighted.
	 */
	private void clearTowerSelection() {
		for (Tower tower : _towers) {
			tower.set_isSelected(false);
		}
	}

	/**
	 * Linear search by class id; returns null when no skill matches.
	 */
	private Skill findSkillById(int id) {
		for (int i = 0; i < _skills.size(); i++) {
			if (_skills.get(i).get_idClass() == id)
				return _skills.get(i);
		}

		return null;
	}

	/**
	 * Fills the score board with a defeat layout for GAME_LOST and a victory layout for any other
	 * status.
	 */
	private void displayScoreBoard(int status) {
		ArrayList<BaseText> baseTexts = new ArrayList<BaseText>();

		BaseText baseText;

		int minutes = (int) ((_endTimer - _beginTimer) / 1000L / 60L);
		// Minutes and seconds of the elapsed time without zero padding: 125500 ms shows as 2:5.
		int seconds = (int) (((_endTimer - _beginTimer) / 1000L) % 60.0);

		if (status == Constants.GAME_LOST) {
			baseText = new BaseText("DEFEAT", TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_TOP, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TITLE_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Waves sent: " + _curWave, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_WAVE_COUNT_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Time played: " + minutes + ":" + seconds, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TIME_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TIME_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_TIME_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Creatures sent: " + _ctrTotalCreature, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_DEFEAT_CREATURES_SENT_COUNT_PAINT);
			baseTexts.add(baseText);
		} else {
			baseText = new BaseText("VICTORY", TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TITLE_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TITLE_TOP, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TITLE_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Experience: " + _xpGainOffender, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_XP_COUNT_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("" + _duelOpponent.get_resourceAlpha(), TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_ALPHARESOURCES_GAINED_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("" + _duelOpponent.get_resourceBravo(), TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_BRAVORESOURCES_GAINED_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("" + _duelOpponent.get_resourceCharly(), TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CHARLYRESOURCES_GAINED_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("" + _duelOpponent.get_resourceDelta(), TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_DELTARESOURCES_GAINED_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Time played: " + minutes + ":" + seconds, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TIME_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TIME_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_TIME_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Waves sent: " + _curWave, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_WAVE_COUNT_PAINT);
			baseTexts.add(baseText);

			baseText = new BaseText("Creatures sent: " + _ctrTotalCreature, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_LEFT, TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_TOP,
					TownConstants.OFFENSELINE_SCOREBOARD_VICTORY_CREATURES_SENT_COUNT_PAINT);
			baseTexts.add(baseText);
		}

		// Create dialog band
		_scoreBoard.create(baseTexts, _context.getResources());
	}

	/**
	 * Hides whichever of the four secondary toolbars is not hidden; the main toolbar and the top
	 * bar are untouched.
	 */
	private void hideCurrentToolbar() {
		if (_toolbarCreatureSelect.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarCreatureSelect.hide();
		}
		if (_toolbarAmountSelect.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarAmountSelect.hide();
		}
		if (_toolbarTower.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarTower.hide();
		}
		if (_toolbarCreature.get_locationStatus() != Constants.HIDDEN_TOOLBAR) {
			_toolbarCreature.hide();
		}
	}

	/**
	 * Releases the tutorial page's textures while keeping the reference.
	 */
	public void unloadTutorialPage() {
		if (_tutorialPage != null) {
			_tutorialPage.unload(_textures);
		}
	}

	/**
	 * Releases every loaded part and sets the fields to null, so the instance must not be updated
	 * or given events after this call.
	 */
	public void unload(Textures textures) {
		this.unloadTutorialPage();
		if (_skills != null) {
			for (int i = 0; i < _skills.size(); i++) {
				_skills.get(i).unload();
				_skills.set(i, null);
			}
			_skills = null;
		}
		if (_nextSkill != null) {
			_nextSkill.unload();
			_nextSkill = null;
		}
		if (_skillHandler != null) {
			_skillHandler = null;
		}
		if (_towers != null) {
			for (int i = 0; i < _towers.size(); i++) {
				_towers.get(i).unload(textures);
				_towers.set(i, null);
			}
			_towers = null;
		}

		if (_resourceHolder != null) {
			_resourceHolder.unload(textures);
			_resourceHolder = null;
		}
		if (_board != null) {
			_board.unload(textures);
			_board = null;
		}
		if (_toolbarMain != null) {
			_toolbarMain.unload(textures);
			_toolbarMain = null;
		}
		if (_toolbarCreatureSelect != null) {
			_toolbarCreatureSelect.unload(textures);
			_toolbarCreatureSelect = null;
		}
		if (_toolbarAmountSelect != null) {
			_toolbarAmountSelect.unload(textures);
			_toolbarAmountSelect = null;
		}
		if (_toolbarTower != null) {
			_toolbarTower.unload(textures);
			_toolbarTower = null;
		}
		if (_toolbarCreature != null) {
			_toolbarCreature.unload(textures);
			_toolbarCreature = null;
		}
		if (_topBar != null) {
			_topBar.unload(textures);
			_topBar = null;
		}

		if (_scoreBoard != null) {
			_scoreBoard.unload(textures);
			_scoreBoard = null;
		}

		if (_creatures != null) {
			for (int i = 0; i < _creatures.size(); i++) {
				_creatures.get(i).unload(textures);
				_creatures.set(i, null);
			}
			_creatures = null;
		}
		if (_baseTextMotions != null) {
			_baseTextMotions.clear();
			_baseTextMotions = null;
		}

		try {
			// Pauses the calling thread for one second after everything is released.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when no slot is alive; an empty or null pool counts as all dead, which is the state
	 * after endGame clears it.
	 */
	private boolean allCreaturesAreDead() {
		if (_creatures != null) {
			for (int i = 0; i < _creatures.size(); i++) {
				if (_creatures.get(i) != null) {
					if (_creatures.get(i).is_isDead() == false) {
						return false;
					}

				}
			}
		}
		return true;
	}
}
