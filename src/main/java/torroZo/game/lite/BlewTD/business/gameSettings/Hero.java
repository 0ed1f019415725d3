/*
 * Holds a player character's progress and stats: level and experience; lives, energy, mana and
 * attack points, each as a base and a current value; enhancement data; toolbar components;
 * per-level results; six numeric resources with rounded text forms; and quests. A fresh hero is
 * normally built by the no-argument constructor followed by makeBasicHero, which loads starting
 * values from an app resource array. applyHeroEnhancements later rebuilds the stats from fixed
 * constants plus the increments held by the enhancement handler. The copy constructor makes a
 * deep, independent copy, while copy overwrites an existing hero in place and relies on its nested
 * objects already existing.
 */
package torroZo.game.lite.BlewTD.business.gameSettings;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.levels.LevelBase;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

import java.util.ArrayList;

public class Hero
{
	/**
	 * Starts each stat at its constant starting value. Level, experience and the resource amounts
	 * stay zero, and the toolbar components, enhancement ids and quests stay null until something
	 * sets them, such as makeBasicHero for the toolbar.
	 */
	public Hero()
	{
		_levelBases = new ArrayList<LevelBase>();
		_enhancementsHandler = new EnhancementsHandler();
		
		_livesBase = Constants.HERO_LIVES_BASE; 
		_lives = Constants.HERO_LIVES_BASE; 
		_livesMax = Constants.HERO_LIVES_MAX; 
		_livesMaxBase = Constants.HERO_LIVES_MAX; 
		_energyBase = Constants.HERO_ENERGY_BASE; 
		_energy = Constants.HERO_ENERGY_BASE; 
		_energyMax = Constants.HERO_ENERGY_MAX; 
		_manaBase = Constants.HERO_MANA_BASE; 
		_mana = Constants.HERO_MANA_BASE; 
		_manaMax = Constants.HERO_MANA_MAX;
		_attackPointsBase = TownConstants.ATTACK_POINTS_STARTING_BASE; 
		_attackPoints = TownConstants.ATTACK_POINTS_STARTING_BASE; 
	}
	
	/**
	 * Deep copy: the enhancement handler, the enhancement id array, the toolbar components, each
	 * level base and each quest are duplicated, so later changes to the copy leave the source
	 * untouched. The source must have non-null enhancement ids, toolbar components and level
	 * bases, because their lengths and contents are read directly. A null quest list is carried
	 * over as null.
	 */
	public Hero(Hero hero)
	{
		this._level = hero.get_level();
		this._levelMax = hero.get_levelMax();
		this._experience = hero.get_experience();
		this._experienceMax = hero.get_experienceMax();
		this._experienceMultiplier = hero.get_experienceMultiplier();
		this._livesBase = hero.get_livesBase();
		this._lives = hero.get_lives();
		this._livesMaxBase = hero.get_livesMaxBase();
		this._livesMax = hero.get_livesMax();
		this._blewPoints = hero.get_blewPoints();
		this._energyBase = hero.get_energyBase();
		this._energy = hero.get_energy();
		this._energyMax = hero.get_energyMax();
		this._manaBase = hero.get_manaBase();
		this._mana = hero.get_mana();
		this._manaMax = hero.get_manaMax();
		this._attackPointsBase = hero.get_attackPointsBase();
		this._attackPoints = hero.get_attackPoints();
		
		this._enhancementsHandler = new EnhancementsHandler(hero.get_enhancementsHandler());
		
		this._enhancementIds = new int[hero.get_enhancementIds().length];
		System.arraycopy(hero.get_enhancementIds(), 0, this._enhancementIds, 0, hero.get_enhancementIds().length);
		
		this._toolbarComponents = new GameComponents(hero.get_toolbarComponents());
		
		this._levelBases = new ArrayList<LevelBase>();
		for(int i=0; i<hero.get_levelBases().size(); i++)
		{
			this._levelBases.add(new LevelBase(hero.get_levelBases().get(i)));
		}
		
		this._resourceAlpha 	= hero.get_resourceAlpha(); 			
		this._resourceBravo 	= hero.get_resourceBravo();
		this._resourceCharly 	= hero.get_resourceCharly();
		this._resourceDelta 	= hero.get_resourceDelta();
		
		this._resourceEcho		= hero.get_resourceEcho();
		this._resourceFoxtrot 	= hero.get_resourceFoxtrot();
		
		this._resourceAlphaStr 	= hero.get_resourceAlphaStr();
		this._resourceBravoStr 	= hero.get_resourceBravoStr();
		this._resourceCharlyStr	= hero.get_resourceCharlyStr();
		this._resourceDeltaStr	= hero.get_resourceDeltaStr();
		
		if (hero.get_quests() != null)
		{
			this._quests = new ArrayList<Quest>();
			for (int i=0; i<hero.get_quests().size(); i++)
			{
				this._quests.add(new Quest(hero.get_quests().get(i)));
			}
		}
		else
		{
			this._quests = null;
		}
	}
	
	public void set_level(int _level)
	{
		this._level = _level;
	}

	public int get_level()
	{
		return _level;
	}

	public void set_levelMax(int _levelMax)
	{
		this._levelMax = _levelMax;
	}

	public int get_levelMax()
	{
		return _levelMax;
	}

	public void set_experience(int _experience)
	{
		this._experience = _experience;
	}

	/**
	 * Adds the gain to a running total, which is never reduced on level-up, and levels up while
	 * the total reaches the current cap and the level is below the maximum. Each pass takes the
	 * next cap from HERO_XP_CAPS at the current level, so that table needs an entry for every
	 * level below levelMax. Example with illustrative caps: at level 1 with cap 100 and experience
	 * 90, a gain of 30 gives 120. Since 120 >= 100, the cap becomes HERO_XP_CAPS[1], say 250, and
	 * the level becomes 2. Then 120 < 250 ends the loop and true is returned.
	 */
	public boolean increment_experience(int _experience)
	{
		boolean isLevelUp = false;
		this._experience += _experience;
		while (this._experience >= this._experienceMax && this._level < this._levelMax )
		{
			this._experienceMax = Constants.HERO_XP_CAPS[this._level];
			++this._level;
			isLevelUp = true;
		}
		
		// Keeps the total no higher than the cap. This matters mostly at maximum level, where the
		// loop no longer raises the cap, so further gains are dropped.
		if (this._experience > this._experienceMax)
		{
			this._experience = this._experienceMax;
		}
		
		return isLevelUp;
	}

	public int get_experience()
	{
		return _experience;
	}

	public void set_experienceMax(int _experienceMax)
	{
		this._experienceMax = _experienceMax;
	}

	public int get_experienceMax()
	{
		return _experienceMax;
	}

	public int get_experienceMultiplier()
	{
		return _experienceMultiplier;
	}

	public int get_livesBase()
	{
		return _livesBase;
	}

	public void set_lives(int _lives)
	{
		this._lives = _lives;
	}

	public int get_lives()
	{
		return _lives;
	}

	public int get_livesMaxBase()
	{
		return _livesMaxBase;
	}

	public int get_livesMax()
	{
		return _livesMax;
	}
	
	public void set_livesMax(int livesMax)
	{
		this._livesMax = livesMax;
	}

	public void set_blewPoints(int _blewPoints)
	{
		this._blewPoints = _blewPoints;
	}

	public int get_blewPoints()
	{
		return _blewPoints;
	}

	public int get_energyBase()
	{
		return _energyBase;
	}

	/**
	 * Caps the value at the current maximum but sets no lower bound, so a negative value is stored
	 * as given.
	 */
	public void set_energy(int _energy)
	{
		if (_energy>this._energyMax)
		{
			this._energy = this._energyMax;
		}
		else
		{
			this._energy = _energy;
		}
	}

	public int get_energy()
	{
		return _energy;
	}

	public int get_energyMax()
	{
		return _energyMax;
	}

	public int get_manaBase()
	{
		return _manaBase;
	}

	/**
	 * Same clamp as for energy: anything above the maximum is stored as the maximum, with no lower
	 * bound.
	 */
	public void set_mana(int _mana)
	{
		if (_mana>this._manaMax)
		{
			this._mana = this._manaMax;
		}
		else
		{
			this._mana = _mana;
		}
	}

	public int get_mana()
	{
		return _mana;
	}

	public int get_attackPointsBase()
	{
		return _attackPointsBase;
	}

	public int get_manaMax()
	{
		return _manaMax;
	}

	public void set_attackPoints(int _attackPoints)
	{
		this._attackPoints = _attackPoints;
	}

	public int get_attackPoints()
	{
		return _attackPoints;
	}
	
	public void set_enhancementsHandler(EnhancementsHandler _enhancementsHandler)
	{
		this._enhancementsHandler = _enhancementsHandler;
	}

	public EnhancementsHandler get_enhancementsHandler()
	{
		return _enhancementsHandler;
	}

	public void set_enhancementIds(int[] _enhancementIds)
	{
		this._enhancementIds = _enhancementIds;
	}

	public int[] get_enhancementIds()
	{
		return _enhancementIds;
	}

	public void set_toolbarComponents(GameComponents _toolbarComponents)
	{
		this._toolbarComponents = _toolbarComponents;
	}

	public GameComponents get_toolbarComponents()
	{
		return _toolbarComponents;
	}

	public void set_levelBases(ArrayList<LevelBase> _levelBases)
	{
		this._levelBases = _levelBases;
	}

	public ArrayList<LevelBase> get_levelBases()
	{
		return _levelBases;
	}
	
	/**
	 * Keeps a text copy of the amount rounded to the nearest whole number, so 12.5 becomes "13"
	 * and 12.4 becomes "12". Set amounts through these setters so the number and its text stay in
	 * step.
	 */
	public void set_resourceAlpha(double _resourceAlpha)
	{
		this._resourceAlpha = _resourceAlpha;
		this._resourceAlphaStr = Long.toString(Math.round(_resourceAlpha));
	}

	public double get_resourceAlpha()
	{
		return _resourceAlpha;
	}

	public void set_resourceBravo(double _resourceBravo)
	{
		this._resourceBravo = _resourceBravo;
		this._resourceBravoStr = Long.toString(Math.round(_resourceBravo));
	}

	public double get_resourceBravo()
	{
		return _resourceBravo;
	}

	public void set_resourceCharly(double _resourceCharly)
	{
		this._resourceCharly = _resourceCharly;
		this._resourceCharlyStr = Long.toString(Math.round(_resourceCharly));
	}

	public double get_resourceCharly()
	{
		return _resourceCharly;
	}

	public void set_resourceDelta(double _resourceDelta)
	{
		this._resourceDelta = _resourceDelta;
		this._resourceDeltaStr = Long.toString(Math.round(_resourceDelta));
	}

	public double get_resourceDelta()
	{
		return _resourceDelta;
	}
	
	public void set_resourceEcho(double _resourceEcho)
	{
		this._resourceEcho = _resourceEcho;
		this._resourceEchoStr = Long.toString(Math.round(_resourceEcho));
	}

	public double get_resourceEcho()
	{
		return _resourceEcho;
	}
	
	public double get_resourceFoxtrot()
	{
		return _resourceFoxtrot;
	}
	
	public void set_resourceFoxtrot(double _resourceFoxtrot)
	{
		this._resourceFoxtrot = _resourceFoxtrot;
		this._resourceFoxtrotStr = Long.toString(Math.round(_resourceFoxtrot));
	}

	public String get_resourceAlphaStr()
	{
		return this._resourceAlphaStr;
	}
	
	public String get_resourceBravoStr()
	{
		return this._resourceBravoStr;
	}

	public String get_resourceCharlyStr()
	{
		return this._resourceCharlyStr;
	}

	public String get_resourceDeltaStr()
	{
		return this._resourceDeltaStr;
	}

	public void set_quests(ArrayList<Quest> _quests)
	{
		this._quests = _quests;
	}

	public ArrayList<Quest> get_quests()
	{
		return _quests;
	}

	/**
	 * Overwrites this hero in place instead of swapping references. The enhancement handler and
	 * toolbar components are copied into this hero's existing objects, so both must be non-null
	 * here. Enhancement ids are copied element by element over this hero's array length, so the
	 * source array must be at least that long. Level bases and quests keep their current values.
	 */
	public void copy(Hero hero)
	{
		this._level = hero.get_level();
		this._levelMax = hero.get_levelMax();
		this._experience = hero.get_experience();
		this._experienceMax = hero.get_experienceMax();
		this._experienceMultiplier = hero.get_experienceMultiplier();
		this._livesBase = hero.get_livesBase();
		this._lives = hero.get_lives();
		this._livesMaxBase = hero.get_livesMaxBase();
		this._livesMax = hero.get_livesMax();
		this._blewPoints = hero.get_blewPoints();
		this._energyBase = hero.get_energyBase();
		this._energy = hero.get_energy();
		this._energyMax = hero.get_energyMax();
		this._manaBase = hero.get_manaBase();
		this._mana = hero.get_mana();
		this._manaMax = hero.get_manaMax();
		this._attackPointsBase = hero.get_attackPointsBase();
		this._attackPoints = hero.get_attackPoints();

		this._enhancementsHandler.copy(hero.get_enhancementsHandler());

		for(int i=0; i<this._enhancementIds.length; i++)
		{
			this._enhancementIds[i] = hero.get_enhancementIds()[i];
		}

		this._toolbarComponents.copy(hero.get_toolbarComponents());
		
		this._resourceAlpha 	= hero.get_resourceAlpha(); 			
		this._resourceBravo 	= hero.get_resourceBravo();
		this._resourceCharly 	= hero.get_resourceCharly();
		this._resourceDelta 	= hero.get_resourceDelta();
			
		this._resourceEcho		= hero.get_resourceEcho();
		this._resourceFoxtrot 	= hero.get_resourceFoxtrot();
			
		this._resourceAlphaStr 	= hero.get_resourceAlphaStr();
		this._resourceBravoStr 	= hero.get_resourceBravoStr();
		this._resourceCharlyStr	= hero.get_resourceCharlyStr();
		this._resourceDeltaStr	= hero.get_resourceDeltaStr();
	}
	
	/**
	 * Rebuilds base and current stats from the constants plus the handler's increments, so current
	 * lives, energy, mana and attack points are reset to their new base values. Lives and the
	 * lives maximum both grow by the same base-life increment, while the energy and mana maxima
	 * use their own maximum increments. Example: a base-life increment of 2 makes lives and
	 * livesBase HERO_LIVES_BASE + 2, and both lives maxima HERO_LIVES_MAX + 2.
	 */
	public void applyHeroEnhancements()
	{
		this._livesBase 	= this._enhancementsHandler.get_baseLifeIncr() + Constants.HERO_LIVES_BASE;
		this._lives 		= this._enhancementsHandler.get_baseLifeIncr() + Constants.HERO_LIVES_BASE;
		
		this._livesMax 		= this._enhancementsHandler.get_baseLifeIncr() + Constants.HERO_LIVES_MAX;
		this._livesMaxBase 	= this._enhancementsHandler.get_baseLifeIncr() + Constants.HERO_LIVES_MAX;
		
		this._energyBase 	= this._enhancementsHandler.get_baseEnergyIncr() + Constants.HERO_ENERGY_BASE;
		this._energy 		= this._enhancementsHandler.get_baseEnergyIncr() + Constants.HERO_ENERGY_BASE;
		this._energyMax  	= this._enhancementsHandler.get_maxEnergyIncr() + Constants.HERO_ENERGY_MAX;
		
		this._manaBase 		= this._enhancementsHandler.get_baseManaIncr() + Constants.HERO_MANA_BASE;
		this._mana 			= this._enhancementsHandler.get_baseManaIncr() + Constants.HERO_MANA_BASE;
		this._manaMax   	= this._enhancementsHandler.get_maxManaIncr() + Constants.HERO_MANA_MAX;
		
		this._attackPointsBase 	= this._enhancementsHandler.get_baseAttackPointsIncr() + TownConstants.ATTACK_POINTS_STARTING_BASE;
		this._attackPoints 		= this._enhancementsHandler.get_baseAttackPointsIncr() + TownConstants.ATTACK_POINTS_STARTING_BASE;
	}
	
	/**
	 * Sets up a starting hero from app resources. It creates fresh basic toolbar components and
	 * takes stats from the basic_hero_settings int array. It starts at level 1 with no experience
	 * or points, appends one untried entry for level 1 to the level list, and replaces the current
	 * enhancement handler with a fresh one.
	 */
	public void makeBasicHero(Resources resources)
	{
		this._toolbarComponents	= new GameComponents();
		this._toolbarComponents.makeBasicComponents(resources);
		
		int [] heroAttrs = null;
		
		// Any failure in the lookup is caught and ignored. heroAttrs then stays null, and the
		// indexing below throws a NullPointerException.
		try
		{
			// the resource id is looked up by name through reflection
			heroAttrs = resources.getIntArray(R.array.class.getDeclaredField("basic_hero_settings").getInt(null));
		}
        catch (Exception e)
        {
			
		}

		// Array layout: 0 starting lives, 1 starting energy, 2 starting mana, 3 first experience
		// cap, 4 experience multiplier, 5 maximum level, 6 lives maximum, 7 energy maximum, 8 mana
		// maximum. The array needs at least nine entries.
		this._livesBase         	= heroAttrs[0];
		this._lives            		= heroAttrs[0];
		this._livesMax         		= heroAttrs[6];
		this._livesMaxBase         	= heroAttrs[6];
		
		this._energyBase     		= heroAttrs[1];
		this._energy       			= heroAttrs[1];
		this._energyMax         	= heroAttrs[7];
		
		this._manaBase         		= heroAttrs[2];
		this._mana             		= heroAttrs[2];
		this._manaMax              	= heroAttrs[8];

		this._experienceMax 		= heroAttrs[3];
		this._experienceMultiplier 	= heroAttrs[4];
		this._levelMax 				= heroAttrs[5];
		this._level 				= 1;
		this._experience 			= 0;
		this._blewPoints 			= 0;
		
		LevelBase levelBase 	= new LevelBase();
		levelBase.set_bestKillCount(0);
		levelBase.set_bestTime(0);
		levelBase.set_isSuccess(false);
		levelBase.set_tries(0);
		levelBase.set_idLevel(1);
		
		// Appends to the existing list, which the no-argument constructor creates empty.
		_levelBases.add(levelBase);
		
		this._enhancementsHandler 	= new EnhancementsHandler();
	}
	
	private ArrayList<LevelBase> 		_levelBases;
	
	/**
	 * Per increment_experience, _experience is a cumulative total and _experienceMax is the total
	 * needed for the next level.
	 */
	private int                 		_level, _levelMax, _experience, _experienceMax, _experienceMultiplier;
	/**
	 * Base values have no setters; only the constructors, copy, applyHeroEnhancements and
	 * makeBasicHero change them.
	 */
	private int                 		_livesBase, _lives, _livesMaxBase, _livesMax, _blewPoints;
	private int                 		_energyBase, _energy, _energyMax;
	private int                 		_manaBase, _mana, _manaMax;
	private int                 		_attackPointsBase, _attackPoints;
	private int[]                		_enhancementIds;
	
	private GameComponents      		_toolbarComponents;
	private EnhancementsHandler 		_enhancementsHandler;

	/**
	 * Each Str field holds the rounded text of the matching amount and is refreshed by that
	 * amount's setter.
	 */
	private double         				_resourceAlpha,_resourceBravo, _resourceCharly, _resourceDelta, _resourceEcho, _resourceFoxtrot;
	private String         				_resourceAlphaStr,_resourceBravoStr,_resourceCharlyStr, _resourceDeltaStr, _resourceEchoStr, _resourceFoxtrotStr;
	/**
	 * May be null; the copy constructor keeps a null list null.
	 */
	private ArrayList<Quest>       		_quests;
}
