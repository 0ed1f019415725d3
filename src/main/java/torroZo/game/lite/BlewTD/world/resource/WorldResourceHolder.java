/*
 * Builds and owns the images, sounds and tower, generator and creature models that one game
 * session draws from, choosing what to load by a WorldResourceLoadType. The constructor calls a
 * fixed sequence of private loaders, and each loader fills one of the maps below from Android
 * resources. Resource names are put together from numeric ids and resolved by reflection on the
 * generated R.array and R.drawable classes, and a drawable that cannot be resolved is replaced by
 * R.drawable.error. Some loaders read the maps that earlier loaders filled, so the call order in
 * the constructor matters. unload releases every held Image and model through the shared Textures
 * and empties the maps.
 */
package torroZo.game.lite.BlewTD.world.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.creatures.CreatureAll;
import torroZo.game.lite.BlewTD.business.structures.GeneratorAll;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.business.structures.TowerAll;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.resources.ImageCacheId;
import torroZo.game.lite.BlewTD.resources.ImageCacheType;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/*todo: refactor, too long, have to group methods */
public class WorldResourceHolder
{
	/**
	 * Tower models keyed by tower class id, holding upgraded ids as well as base ids;
	 * loadTowerShots and loadDuelOpponentTowerShots read this map, so it must be filled first.
	 */
	private HashMap<Integer, TowerAll> _towers = new HashMap<Integer, TowerAll>();
	private HashMap<Integer, GeneratorAll> _generators = new HashMap<Integer, GeneratorAll>();
	/**
	 * Creature models keyed by creature class id; loadCreatures skips ids already present, so each
	 * id gets one model and one death sound.
	 */
	private HashMap<Integer, CreatureAll> _creatures = new HashMap<Integer, CreatureAll>();
	/**
	 * Shooting animation frames per tower class id; the inner map is keyed by frame index starting
	 * at 0.
	 */
	private HashMap<Integer, HashMap<Integer, Image>> _towerShootings = new HashMap<Integer, HashMap<Integer,Image>>();
	/**
	 * Stays null until loadWaveCounter runs and is set back to null by unload, so callers of the
	 * getter can receive null.
	 */
	private ArrayList<Image> _waveCounterAnimations;
	private HashMap<Integer, Image> _idleCreatureImages = new HashMap<Integer, Image>();
	private HashMap<ResourceId, HashMap<Integer, Image>> _idleTowerImages = new HashMap<ResourceId, HashMap<Integer, Image>>();
	private HashMap<ResourceId, HashMap<Integer, Image>> _wallImages = new HashMap<ResourceId, HashMap<Integer, Image>>();
	/**
	 * Holds two single-image maps, each storing its image under key 0, one for the inside and one
	 * for the outside of a creature health bar.
	 */
	private HashMap<ResourceId, HashMap<Integer, Image>> _creatureHealthBarImages = new HashMap<ResourceId, HashMap<Integer, Image>>();
	/**
	 * Cache for impact, bullet, idle-tower, radius and skill images, keyed by ImageCacheId built
	 * from a type, optionally a class id and optionally a frame number.
	 */
	private HashMap<ImageCacheId, Image> _imageMappings = new HashMap<ImageCacheId, Image>();	
    
	/**
	 * Each mode runs its own loader sequence and leaves the maps it does not touch empty; every
	 * named mode loads the wave counter, while the default case loads nothing and leaves
	 * _waveCounterAnimations null.
	 */
	public WorldResourceHolder(BlewTDThread blewTDThread, Context context, WorldResourceLoadType worldResourceHolderType) 
	{  
		switch(worldResourceHolderType)
		{
			// Single-player world: towers, generators and creatures come from the toolbar in the
			// game settings and creatures from its creature class id list; loadTowers must run
			// before loadTowerShots because the latter reads _towers.
			case WORLD:
				loadIdleTowers(blewTDThread, context);
				loadTowers(blewTDThread, context);
				loadTowerRadius(blewTDThread, context);
				loadTowerShots(blewTDThread, context);
				loadTowerImpactImages(blewTDThread, context);
				loadTowerBulletImages(blewTDThread, context);
				loadGenerators(blewTDThread, context);
				loadCreatures(blewTDThread, context);
				loadSkillImages(blewTDThread, context);
				loadWaveCounter(blewTDThread, context);
				loadWall(blewTDThread, context);
				break;
			// Defense line setup only needs tower models and idle icons for the towers in the
			// player's inventory, with no sounds, shots or creatures.
			case DEFENSE_LINE:
				loadDefenseLineTowers(blewTDThread, context);
				loadDefenseLineIdleTowers(blewTDThread, context);
				loadWaveCounter(blewTDThread, context);
				break;
			// Offense line attacks the duel opponent's defense, so towers come from the opponent's
			// tower list and creatures from the player's inventory; loadDuelOpponentTowers must
			// precede loadDuelOpponentTowerShots.
			case OFFENSE_LINE:
				loadDuelOpponentIdleTowers(blewTDThread, context);
				loadDuelOpponentTowers(blewTDThread, context);
				loadTowerRadius(blewTDThread, context);
				loadDuelOpponentTowerShots(blewTDThread, context);
				loadDuelOpponentImpactImages(blewTDThread, context);
				loadDuelOpponentTowerBulletImages(blewTDThread, context);
				loadHeroCreatures(blewTDThread, context);
				loadHeroIdleCreatures(blewTDThread, context);
				loadOffensiveSkillImages(blewTDThread, context);
				loadWaveCounter(blewTDThread, context);
				break;
			// Multiplayer loads models, shot frames and sounds but no idle icons, impact or bullet
			// images, radius or skills.
			case MULTIPLAYER:
				loadTowers(blewTDThread, context);
				loadTowerShots(blewTDThread, context);
				loadGenerators(blewTDThread, context);
				loadCreatures(blewTDThread, context);
				loadWaveCounter(blewTDThread, context);
				break;
			default:
				break;
		}
	}

	/**
	 * Setters replace the whole map reference, and unload later releases whatever map is current
	 * at that time.
	 */
	public void set_towers(HashMap<Integer, TowerAll> _towers) {
		this._towers = _towers;
	}

	public HashMap<Integer, TowerAll> get_towers() {
		return _towers;
	}

	public void set_generators(HashMap<Integer, GeneratorAll> _generators) {
		this._generators = _generators;
	}

	public HashMap<Integer, GeneratorAll> get_generators() {
		return _generators;
	}

	public void set_creatures(HashMap<Integer, CreatureAll> _creatures) {
		this._creatures = _creatures;
	}

	public HashMap<Integer, CreatureAll> get_creatures() {
		return _creatures;
	}

	public void set_towerShootings(HashMap<Integer, HashMap<Integer, Image>> _towerShootings) {
		this._towerShootings = _towerShootings;
	}

	public HashMap<Integer, HashMap<Integer, Image>> get_towerShootings() {
		return _towerShootings;
	}

	/**
	 * Returns null before loadWaveCounter and after unload; otherwise frame n of the animation
	 * sits at list index n - 1.
	 */
	public ArrayList<Image> get_waveCounterAnimations() {
		return _waveCounterAnimations;
	}

	public HashMap<Integer, Image> get_idleCreatureImages() {
		return _idleCreatureImages;
	}

	public HashMap<ResourceId, HashMap<Integer, Image>> get_idleTowerImages() {
		return _idleTowerImages;
	}

	public HashMap<ResourceId, HashMap<Integer, Image>> get_wallImages() {
		return _wallImages;
	}

	public HashMap<ResourceId, HashMap<Integer, Image>> get_creatureHealthBarImages() {
		return _creatureHealthBarImages;
	}
	
	public HashMap<ImageCacheId, Image> get_imageMappings() {
		return _imageMappings;
	}

	/**
	 * For each tower class, including every upgrade in its chain, caches impact frames 0 through
	 * towerAttrs[12] inclusive; the frame sprites are named after towerAttrs[2], so towers that
	 * share that value use the same artwork under different cache keys.
	 */
	private void loadTowerImpactImages(BlewTDThread blewTDThread, Context context) 
	{
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		Image image = null;
		ImageCacheId imageCacheId;
		for (Structure structure : allTowerIds)
		{
			int[] towerAttrs = null;
			try
			{
				// Looks up the R.array field named after the class id by reflection and reads its
				// int resource id; any lookup failure is caught here and leaves towerAttrs null.
				towerAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(structure.get_idClass())).getInt(null)); 
			}
			catch (Exception e){}
			
	        // The bound is inclusive: with towerAttrs[12] equal to 3, four images are cached for
	        // frames 0, 1, 2 and 3.
	        for(int i = 0; i <= towerAttrs[12]; i++)
	        {
	        	imageCacheId = new ImageCacheId(ImageCacheType.TOWER_IMPACT, structure.get_idClass(), i);
	        	
	        	image = loadImage(context, blewTDThread, "bullet_" + Utils.zero_encode(towerAttrs[2]) + "_" + Utils.zero_encode(i));
	        	
	        	_imageMappings.put(imageCacheId, image);
	        }
		}
	}
	
	/**
	 * Caches one bullet image per tower class under TOWER_BULLET with no frame number; the sprite
	 * number comes from index 23 of that tower's attribute array.
	 */
	private void loadTowerBulletImages(BlewTDThread blewTDThread, Context context) 
	{
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		ImageCacheId imageCacheId;
			
		for (Structure structure : allTowerIds)
		{
			int[] towerAttrs = null;
			try
			{
				towerAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(structure.get_idClass())).getInt(null)); 
			}
			catch (Exception e){}
			
        	imageCacheId = new ImageCacheId(ImageCacheType.TOWER_BULLET, structure.get_idClass());
        	
        	// loadImage never hands back null here, because a missing drawable falls back to the
        	// error image.
        	Image bulletImage = loadImage(context, blewTDThread, "bullet_shot_" + Utils.zero_encode(towerAttrs[23]));
        	
        	_imageMappings.put(imageCacheId, bulletImage);
		}
	}
	
	/**
	 * Same as loadTowerBulletImages but for the duel opponent's placed towers; a tower id that
	 * appears several times is loaded again and overwrites the same cache key.
	 */
	private void loadDuelOpponentTowerBulletImages(BlewTDThread blewTDThread, Context context) 
	{
		ImageCacheId imageCacheId;
		for (TowerIdAndTileNumber structure : blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_towers())
		{
			int[] towerAttrs = null;
			try
			{
				towerAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(structure.get_towerId())).getInt(null)); 
			}
			catch (Exception e){}
			
        	imageCacheId = new ImageCacheId(ImageCacheType.TOWER_BULLET, structure.get_towerId());

        	Image bulletImage = loadImage(context, blewTDThread, "bullet_shot_" + Utils.zero_encode(towerAttrs[23]));
        	
        	_imageMappings.put(imageCacheId, bulletImage);
		}
	}
	
	/**
	 * For each hero skill id, caches animation frames 1 through skillAttrs[3] under
	 * SKILL_ANIMATION, keyed by the shifted class id and frame; the sprite set is named after
	 * skillAttrs[11].
	 */
	private void loadSkillImages(BlewTDThread blewTDThread, Context context) 
	{
		int classId;
		for(int i = 0; i < blewTDThread.get_blewSession().get_playerSettings().get_hero().get_toolbarComponents().get_skillIds().length; i++)
		{
			classId = blewTDThread.get_blewSession().get_playerSettings().get_hero().get_toolbarComponents().get_skillIds()[i];
			
			// skill resources are numbered from 100 upwards
			if (classId < 100)
				classId = classId + 100;  
			
			// If the skill_ array for an id cannot be resolved, the method returns, leaving that
			// skill and every later one in the list without images.
			int[] skillAttrs = null;
			try
			{
				skillAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(classId)).getInt(null));
			}
			catch (Exception e){return;}
			
			// Frames start at 1, so skillAttrs[3] equal to 4 caches frames 1, 2, 3 and 4, and
			// there is no frame 0 key.
			for(int j = 1; j <= skillAttrs[3]; j++)
			{
				Image image = null;
				ImageCacheId imageCacheId;
				imageCacheId = new ImageCacheId(ImageCacheType.SKILL_ANIMATION, classId, j);
					
				image = loadImage(context, blewTDThread, "skill_" + Utils.zero_encode(skillAttrs[11]) + "_" + Utils.zero_encode(j));
				
				_imageMappings.put(imageCacheId, image);
			}
		}
	}
	
	/**
	 * Mirrors loadSkillImages for the hero's offensive skill ids; an id of 7 becomes 107, and 107
	 * is used both in the resource name and in the cache key.
	 */
	private void loadOffensiveSkillImages(BlewTDThread blewTDThread, Context context) 
	{
		int classId;
		for(int i = 0; i < blewTDThread.get_blewSession().get_playerSettings().get_hero().get_toolbarComponents().get_offensiveSkillIds().length; i++)
		{
			classId = blewTDThread.get_blewSession().get_playerSettings().get_hero().get_toolbarComponents().get_offensiveSkillIds()[i];
			
			if (classId < 100)
				classId = classId + 100;  
			
			int[] skillAttrs = null;
			try
			{
				skillAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("skill_" + Utils.zero_encode(classId)).getInt(null));
			}
			catch (Exception e){return;}
			
			for(int j = 1; j <= skillAttrs[3]; j++)
			{
				Image image = null;
				ImageCacheId imageCacheId;
				imageCacheId = new ImageCacheId(ImageCacheType.SKILL_ANIMATION, classId, j);
					
				image = loadImage(context, blewTDThread, "skill_" + Utils.zero_encode(skillAttrs[11]) + "_" + Utils.zero_encode(j));
				
				_imageMappings.put(imageCacheId, image);
			}
		}
	}
	
	/**
	 * Caches the 24x24 idle icon of every toolbar tower and upgrade under TOWER_IDLE plus class
	 * id.
	 */
	private void loadIdleTowers(BlewTDThread blewTDThread, Context context)
    {
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		Image image = null;
		ImageCacheId imageCacheId;
		for(Structure structure : allTowerIds)
		{
			imageCacheId = new ImageCacheId(ImageCacheType.TOWER_IDLE, structure.get_idClass());
			
			image = loadImage(context, blewTDThread, "tower_idle_24x24_" + Utils.zero_encode(structure.get_idClass()));
        	
        	_imageMappings.put(imageCacheId, image);
		}
    }
	
	/**
	 * Same as loadIdleTowers, except the tower list comes from the player's inventory rather than
	 * the game settings toolbar.
	 */
	private void loadDefenseLineIdleTowers(BlewTDThread blewTDThread, Context context) 
	{
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_structures(), context.getResources());
		
		Image image = null;
		ImageCacheId imageCacheId;
		for(Structure structure : allTowerIds)
		{
			imageCacheId = new ImageCacheId(ImageCacheType.TOWER_IDLE, structure.get_idClass());
			
			image = loadImage(context, blewTDThread, "tower_idle_24x24_" + Utils.zero_encode(structure.get_idClass()));
        	
        	_imageMappings.put(imageCacheId, image);
		}
	}
	
	/**
	 * Takes ids straight from the opponent's placed towers without expanding upgrade chains;
	 * repeated ids overwrite the same key.
	 */
	private void loadDuelOpponentIdleTowers(BlewTDThread blewTDThread, Context context) 
	{
		Image image = null;
		ImageCacheId imageCacheId;
		for(TowerIdAndTileNumber tower : blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_towers())
		{
			imageCacheId = new ImageCacheId(ImageCacheType.TOWER_IDLE, tower.get_towerId());
			
			image = loadImage(context, blewTDThread, "tower_idle_24x24_" + Utils.zero_encode(tower.get_towerId()));
        	
        	_imageMappings.put(imageCacheId, image);
		}
	}
	
	/**
	 * Registers one shot sound per base tower id below 100 and builds a TowerAll for each toolbar
	 * tower and upgrade, passing the hero's enhancement handler and the sound id found for its
	 * base id.
	 */
	private void loadTowers(BlewTDThread blewTDThread, Context context)
    {
		// Maps a tower class id to the sound handler id assigned to it in this call, so later
		// towers can reuse an earlier base tower's sound.
		HashMap<Integer, Integer> towerShotSounds = new HashMap<Integer, Integer>();
		int[] towerSoundShotAttrs = null;
		try
		{
			towerSoundShotAttrs = context.getResources().getIntArray(R.array.tower_sound_shoot);
		}
		catch (Exception e){}
		
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		int indexShot;
		for(Structure structure : allTowerIds)
		{
			// Only ids below 100 get a sound of their own; higher ids take the sound of the id
			// that Utils.getTowerBaseId returns.
			if (structure.get_idClass() < 100)
			{
				indexShot = blewTDThread.get_mediaHandler().get_soundHandler().get_nextAvailableId();
				towerShotSounds.put(structure.get_idClass(), indexShot);
				// The tower_sound_shoot array is indexed from zero while class ids start at 1, so
				// class id 1 reads entry 0 and class id 5 reads entry 4.
				blewTDThread.get_mediaHandler().addSound(context, indexShot, "sound_tower_shot_" + Utils.zero_encode(towerSoundShotAttrs[structure.get_idClass()-1]), 1);
			}
			
			// getAllTowerClassIds lists each toolbar tower before the upgrades that follow it, so
			// a base id below 100 has its sound registered before those upgrades are built.
			TowerAll tower = new TowerAll(blewTDThread.get_textures(), context.getResources(), structure.get_idClass(), 
					blewTDThread.get_blewSession().get_playerSettings().get_hero().get_enhancementsHandler(),
					towerShotSounds.get(Utils.getTowerBaseId(structure.get_idClass())));
			_towers.put(structure.get_idClass(), tower);
		}
    }	
	
	/**
	 * Loads the single shared range image, cached under TOWER_RADIUS with no class id or frame.
	 */
	private void loadTowerRadius(BlewTDThread blewTDThread, Context context)
	{
		ImageCacheId imageCacheId;
		imageCacheId = new ImageCacheId(ImageCacheType.TOWER_RADIUS);
		
		Image image = null;
		image = loadImage(context, blewTDThread, "tower_radius");
    	
    	_imageMappings.put(imageCacheId, image);
	}

	/**
	 * For each toolbar tower and upgrade, builds frames 0 to get_shootingSpriteCount() - 1, named
	 * by class id and frame index, and stores them in _towerShootings; it needs the TowerAll from
	 * loadTowers for every id in the list.
	 */
	private void loadTowerShots(BlewTDThread blewTDThread, Context context)
    {
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		HashMap<Integer, Image> towerShotsAnimations;
		for(Structure structure : allTowerIds)
		{			
			towerShotsAnimations = new HashMap<Integer, Image>();
			
			// A tower reporting 0 shooting sprites still gets an entry, an empty frame map.
			for(int i = 0; i < _towers.get(structure.get_idClass()).get_shootingSpriteCount(); i++)
			{
				try
				{
					towerShotsAnimations.put(i, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("tower_" + Utils.zero_encode(structure.get_idClass()) + "_shooting_" + Utils.zero_encode(i)).getInt(null))));
				}
				catch (Exception e)
				{
					// The fallback works per frame, so one missing frame does not affect the
					// others; for example, if frame 2 of 4 is missing, frames 0, 1 and 3 still use
					// their own art.
					towerShotsAnimations.put(i, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.error)));
				}
			}
			_towerShootings.put(structure.get_idClass(), towerShotsAnimations);	
		}		       
    }
	
	/**
	 * Uses the deduplicated opponent tower ids, so each class gets one frame map; it relies on
	 * loadDuelOpponentTowers having put a TowerAll in _towers for each id.
	 */
	private void loadDuelOpponentTowerShots(BlewTDThread blewTDThread, Context context) 
	{
		ArrayList<Integer> allTowerIds = getAllTowerClassIdsForOffenseLine(blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_towers());
		
		HashMap<Integer, Image> towerShotsAnimations;
		for(Integer structureId : allTowerIds)
		{			
			towerShotsAnimations = new HashMap<Integer, Image>();
			
			for(int i = 0; i < _towers.get(structureId).get_shootingSpriteCount(); i++)
			{
				try
				{
					// The drawable name uses the class id reported by the TowerAll rather than the
					// map key, while the result is stored under the map key.
					towerShotsAnimations.put(i, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("tower_" + Utils.zero_encode(_towers.get(structureId).get_classId()) + "_shooting_" + Utils.zero_encode(i)).getInt(null))));
				}
				catch (Exception e)
				{
					towerShotsAnimations.put(i, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.error)));
				}
			}
			_towerShootings.put(structureId, towerShotsAnimations);	
		}		       
	}
	
	/**
	 * Builds a GeneratorAll for each toolbar generator and each id in its upgrade chain, passing
	 * the hero's enhancement handler; generators get no sounds or images here.
	 */
	private void loadGenerators(BlewTDThread blewTDThread, Context context)
    {
		ArrayList<Structure> allGeneratorIds = getAllGeneratorClassIds(blewTDThread.get_gameFullSettings().get_toolbarComponents().get_structures(), context.getResources());
		
		for(Structure structure : allGeneratorIds)
		{
			_generators.put(structure.get_idClass(), new GeneratorAll(blewTDThread.get_textures(), context.getResources(), structure.get_idClass(), blewTDThread.get_blewSession().get_playerSettings().get_hero().get_enhancementsHandler()));
		}
    }
	
	/**
	 * Builds one CreatureAll per distinct creature class id in the game settings, each with a
	 * newly registered death sound, and then loads the shared health bar images.
	 */
	private void loadCreatures(BlewTDThread blewTDThread, Context context)
    {
		int indexCreatureDeath;
		int[] creatureSoundDeathAttrs = null;
		try
		{
			creatureSoundDeathAttrs = context.getResources().getIntArray(R.array.creature_sound_death);
		}
		catch (Exception e){}
		
		for(int i = 0; i < blewTDThread.get_gameFullSettings().get_creatureClassIds().length; i++)
		{
			// A repeated id in the settings array is skipped, so it does not register a second
			// death sound.
			if (!_creatures.containsKey(blewTDThread.get_gameFullSettings().get_creatureClassIds()[i]))
			{
				indexCreatureDeath = blewTDThread.get_mediaHandler().get_soundHandler().get_nextAvailableId();
				// creature_sound_death is indexed from zero while class ids start at 1, so
				// creature id 3 reads entry 2.
				blewTDThread.get_mediaHandler().addSound(context, indexCreatureDeath, "sound_creature_death_" + Utils.zero_encode(creatureSoundDeathAttrs[blewTDThread.get_gameFullSettings().get_creatureClassIds()[i] - 1]), 1);
				_creatures.put(blewTDThread.get_gameFullSettings().get_creatureClassIds()[i], new CreatureAll(blewTDThread.get_textures(), context.getResources(), blewTDThread.get_gameFullSettings().get_creatureClassIds()[i], blewTDThread.get_gameFullSettings().get_mapId(), indexCreatureDeath));
			}
		}
		
		// Each health bar part is wrapped in a map under key 0 to fit the ResourceId to frame map
		// layout of _creatureHealthBarImages.
		HashMap<Integer, Image> creatureHealthbarOutImage = new HashMap<Integer, Image>();
		creatureHealthbarOutImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.creature_healthbar_out)));
	
		HashMap<Integer, Image> creatureHealthbarInImage = new HashMap<Integer, Image>();
		creatureHealthbarInImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.creature_healthbar_in)));
			
		_creatureHealthBarImages.put(ResourceId.WORLD_CREATURE_HEALTHBAR_IN, creatureHealthbarInImage);
		_creatureHealthBarImages.put(ResourceId.WORLD_CREATURE_HEALTHBAR_OUT, creatureHealthbarOutImage);
    }
	
	/**
	 * Defense line towers are built without an enhancement handler and with sound id 0, since this
	 * mode registers no sounds.
	 */
	private void loadDefenseLineTowers(BlewTDThread blewTDThread, Context context)
    {
		ArrayList<Structure> allTowerIds = getAllTowerClassIds(blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_structures(), context.getResources());
			
		for(Structure structure : allTowerIds)
		{
			TowerAll tower = new TowerAll(blewTDThread.get_textures(), context.getResources(), structure.get_idClass(), null, 0);
			_towers.put(structure.get_idClass(), tower);
		}
    }
	
	/**
	 * One model per distinct opponent tower id, with no enhancement handler and sound id 0; the
	 * loop unboxes the Integer ids into int.
	 */
	private void loadDuelOpponentTowers(BlewTDThread blewTDThread, Context context) 
	{	
		ArrayList<Integer> allTowerIds = getAllTowerClassIdsForOffenseLine(blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_towers());
			
		for(int structureId : allTowerIds)
		{
			TowerAll tower = new TowerAll(blewTDThread.get_textures(), context.getResources(), structureId, null, 0);
			_towers.put(structureId, tower);
		}
	}
	
	/**
	 * Same frame rule as loadTowerImpactImages (frames 0 through towerAttrs[12] inclusive, art
	 * named from towerAttrs[2]), but over the distinct ids of the opponent's towers.
	 */
	private void loadDuelOpponentImpactImages(BlewTDThread blewTDThread, Context context) 
	{
		ArrayList<Integer> allTowerIds = getAllTowerClassIdsForOffenseLine(blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_towers());
		
		Image image = null;
		ImageCacheId imageCacheId;
		for (int structureId : allTowerIds)
		{
			int[] towerAttrs = null;
			try
			{
				towerAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(structureId)).getInt(null)); 
			}
			catch (Exception e){}
			
	        // With towerAttrs[12] equal to 0, exactly one frame, frame 0, is cached.
	        for(int i = 0; i <= towerAttrs[12]; i++)
	        {
	        	imageCacheId = new ImageCacheId(ImageCacheType.TOWER_IMPACT, structureId, i);
	        	
	        	image = loadImage(context, blewTDThread, "bullet_" + Utils.zero_encode(towerAttrs[2]) + "_" + Utils.zero_encode(i));
	        	
	        	_imageMappings.put(imageCacheId, image);
	        }
		}		
	}
	
	
	/**
	 * Builds models for the creatures in the player's inventory, placed on the duel opponent's
	 * map, with death sound id 0; an absent or empty inventory skips the models but still loads
	 * the health bar images.
	 */
	private void loadHeroCreatures(BlewTDThread blewTDThread, Context context) 
	{
		if (blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds() != null && blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds().length > 0)
		{
			int[] creatureIds = blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds();
			for(int creatureId : creatureIds)
			{
				// The map id comes from the opponent's defense line, not from game settings,
				// because the creatures attack that map.
				_creatures.put(creatureId, new CreatureAll(blewTDThread.get_textures(), context.getResources(), creatureId, blewTDThread.get_blewSession().get_duelOpponent().get_defenseLine().get_mapId(), 0));
			}
		}
		
		HashMap<Integer, Image> creatureHealthbarOutImage = new HashMap<Integer, Image>();
		creatureHealthbarOutImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.creature_healthbar_out)));
	
		HashMap<Integer, Image> creatureHealthbarInImage = new HashMap<Integer, Image>();
		creatureHealthbarInImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.creature_healthbar_in)));
			
		_creatureHealthBarImages.put(ResourceId.WORLD_CREATURE_HEALTHBAR_IN, creatureHealthbarInImage);
		_creatureHealthBarImages.put(ResourceId.WORLD_CREATURE_HEALTHBAR_OUT, creatureHealthbarOutImage);		
	}
	
	/**
	 * Caches a 24x24 idle icon per inventory creature, named after index 3 of the creature's
	 * attribute array.
	 */
	private void loadHeroIdleCreatures(BlewTDThread blewTDThread, Context context) 
	{	
		int[] creatureIds = blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_creatureIds();
		for(Integer creatureId : creatureIds)
		{
			int[] creatureAttrs = null;
			try
			{
				creatureAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("creature_" + Utils.zero_encode(creatureId)).getInt(null)); 
			}
			catch (Exception e){}
			
			try
			{
				// If the attribute lookup left creatureAttrs null, reading index 3 throws inside
				// this try, so that creature falls through to the error image.
				_idleCreatureImages.put(creatureId, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("creature_" + Utils.zero_encode(creatureAttrs[3]) + "_idle_24x24").getInt(null))));
			}
			catch (Exception e)
			{
				// This fallback decodes the error drawable through Utils.loadBitmap with
				// Constants.FAST_BITMAP_CONFIG instead of BitmapFactory.
				_idleCreatureImages.put(creatureId, new Image(blewTDThread.get_textures(), Utils.loadBitmap(context.getResources().getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG)));
			}
		}
	}
	
	/**
	 * Only in wallbreaker game rules, loads one image per wall of the current map plus the wall
	 * health bar images; other rules leave _wallImages empty.
	 */
	private void loadWall(BlewTDThread blewTDThread, Context context) 
	{
		if (blewTDThread.get_gameFullSettings().get_gameRules() == Constants.GAMERULES_WALLBREAKER_MODE)
		{
			int[] wallAttrs = null;
			try
			{
				wallAttrs = context.getResources().getIntArray(R.array.class.getDeclaredField("level_wallbreaker_" + Utils.zero_encode(blewTDThread.get_gameFullSettings().get_mapId())).getInt(null));
			}
			catch (Exception e){}
			
			HashMap<Integer, Image> wallImages = new HashMap<Integer, Image>();
			String s;
			// The level array is read in groups of four: entry i is the wall key, i+1 the
			// orientation, i+3 the sprite number, and i+2 is not used here; an 8-entry array gives
			// two walls, keyed by entries 0 and 4.
			for(int i = 0; i < wallAttrs.length; i = i + 4)
			{
				try
				{
					// Any orientation value other than WALLBREAKER_WALL_HORIZONTAL is treated as
					// vertical.
					s = wallAttrs[i+1] == Constants.WALLBREAKER_WALL_HORIZONTAL ? "horizontal" : "vertical"; 
					wallImages.put(wallAttrs[i], new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("wallbreaker_wall_" + s + "_" + Utils.zero_encode(wallAttrs[i+3])).getInt(null))));
				}
				catch (Exception e)
				{
					wallImages.put(wallAttrs[i], new Image(blewTDThread.get_textures(), Utils.loadBitmap(context.getResources().getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG)));
				}
			}
			
			// As with creatures, each health bar part sits under key 0 in its own map.
			HashMap<Integer, Image> wallHealthbarOutImage = new HashMap<Integer, Image>();
			wallHealthbarOutImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.wall_healthbar_out)));
		
			HashMap<Integer, Image> wallHealthbarInImage = new HashMap<Integer, Image>();
			wallHealthbarInImage.put(0, new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.wall_healthbar_in)));
			
			_wallImages.put(ResourceId.WORLD_WALL_IMAGE, wallImages);
			_wallImages.put(ResourceId.WORLD_WALL_HEALTHBAR_IN, wallHealthbarInImage);
			_wallImages.put(ResourceId.WORLD_WALL_HEALTHBAR_OUT, wallHealthbarOutImage);
		}
	}
	
	/**
	 * Rebuilds the list on every call, so calling it again replaces rather than extends the
	 * frames.
	 */
	private void loadWaveCounter(BlewTDThread blewTDThread, Context context)
    {
		_waveCounterAnimations = new ArrayList<Image>();
		// Frame names start at 1 while list indices start at 0, so with a count of 10, frames 1 to
		// 10 land at indices 0 to 9.
		for(int i = 1; i <= Constants.TIMER_ANIMATION_SPRITE_COUNT; i++)
		{
			try
			{
				_waveCounterAnimations.add(new Image(blewTDThread.get_textures() , BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("timer_animation_" + Utils.zero_encode(i)).getInt(null))));
			}
			catch (Exception e)
			{
				_waveCounterAnimations.add(new Image(blewTDThread.get_textures() , BitmapFactory.decodeResource(context.getResources(), R.drawable.error)));
			}
		}
    }
	
	/**
	 * Returns the distinct tower ids in order of first appearance; ids 4, 4 and 9 give [4, 9].
	 */
	private ArrayList<Integer> getAllTowerClassIdsForOffenseLine(ArrayList<TowerIdAndTileNumber> structures)
	{
		ArrayList<Integer> distinctStructureIds = new ArrayList<Integer>();
		
		for(int i = 0; i < structures.size(); i++)
		{
			// contains compares by equals, so the boxed id matches an earlier equal Integer.
			if (distinctStructureIds.contains(structures.get(i).get_towerId()))
				continue;
			
			distinctStructureIds.add(structures.get(i).get_towerId());
		}
		
		return distinctStructureIds;
	}
	
	/**
	 * Returns every tower entry of the given list followed by the ids in its upgrade chain, in
	 * that order; entries of other types are dropped and the result is not deduplicated.
	 */
	private ArrayList<Structure> getAllTowerClassIds(ArrayList<Structure> structures, Resources resources) 
	{	
		ArrayList<Structure> allStructures = new ArrayList<Structure>();
		 
		int ctr = 0;
		for(int i = 0; i < structures.size(); i++)
		{
			// For example, if tower 3 has an upgrade id of 13 at index 7 and tower 13 has 0 there,
			// the result gains tower 3, then a new Structure for 13.
			if (structures.get(i).get_type() == Constants.STRUCTURE_TOWER)
			{
				allStructures.add(structures.get(i));
				ctr++;
				
				int[] towerAttrs = null;
				try
				{
					towerAttrs = resources.getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(structures.get(i).get_idClass())).getInt(null)); 
				}
				catch (Exception e){}
				
				// follow the upgrade chain until a tower has no further upgrade
				int idClassUpgrade = towerAttrs[7];

		        // Upgrade entries are new Structure objects of type STRUCTURE_TOWER carrying only
		        // the class id.
		        while(idClassUpgrade != 0)
		        {
		        	allStructures.add(new Structure(idClassUpgrade, Constants.STRUCTURE_TOWER));
		        	ctr++;
		        	try
					{
		        		towerAttrs = resources.getIntArray(R.array.class.getDeclaredField("tower_" + Utils.zero_encode(idClassUpgrade)).getInt(null));
					}
					catch (Exception e){System.out.println("Could not find tower attributes for : " + "tower_" + Utils.zero_encode(idClassUpgrade)); towerAttrs = null;}
		        	
		        	idClassUpgrade = towerAttrs[7];
		        }
			}
		}
		
		return allStructures;
	}
	
	/**
	 * Same expansion as getAllTowerClassIds for generators, except the next upgrade id is read
	 * from index 6 of the generator_ array.
	 */
	private ArrayList<Structure> getAllGeneratorClassIds(ArrayList<Structure> structures, Resources resources) 
	{	
		
		ArrayList<Structure> allStructures = new ArrayList<Structure>();
		 
		int ctr = 0;
		for(int i = 0; i < structures.size(); i++)
		{
			if (structures.get(i).get_type() == Constants.STRUCTURE_GENERATOR)
			{
				allStructures.add(structures.get(i));
				ctr++;

				int[] towerAttrs = null;
				try
				{
					towerAttrs = resources.getIntArray(R.array.class.getDeclaredField("generator_" + Utils.zero_encode(structures.get(i).get_idClass())).getInt(null)); 
				}
				catch (Exception e){}
				
				// A value of 0 at index 6 ends the chain at the toolbar generator itself.
				int idClassUpgrade = towerAttrs[6];

		        while(idClassUpgrade != 0)
		        {
		        	allStructures.add(new Structure(idClassUpgrade, Constants.STRUCTURE_GENERATOR));
		        	ctr++;
		        	
		        	towerAttrs = null;
		        	try
					{
		        		towerAttrs = resources.getIntArray(R.array.class.getDeclaredField("generator_" + Utils.zero_encode(idClassUpgrade)).getInt(null)); 
					}
					catch (Exception e){}
		        	
		        	idClassUpgrade = towerAttrs[6];
		        }
			}
		}
		
		return allStructures;
	}
	
	/**
	 * Releases every loaded Image and model through the given Textures and removes its entries;
	 * the maps stay allocated but empty, except the wave counter list, which becomes null.
	 */
	public void unload(Textures textures)
	{		
		if (_towers != null)
		{
			Iterator<Entry<Integer, TowerAll>> iter = _towers.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<Integer, TowerAll> entry = iter.next();
			    // Entries whose value is null are not unloaded and remain in the map.
			    if (entry.getValue() != null)
			    {
				    entry.getValue().unload(textures);
				    entry.setValue(null);
				    iter.remove();
			    }
			}
		}

		if (_generators != null)
		{
			Iterator<Entry<Integer, GeneratorAll>> iter = _generators.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<Integer, GeneratorAll> entry = iter.next();
			    if (entry.getValue() != null)
			    {
				    entry.getValue().unload(textures);
				    entry.setValue(null);
				    iter.remove();
			    }
			 }
		}
		
		if (_creatures != null)
		{

			Iterator<Entry<Integer, CreatureAll>> iter = _creatures.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<Integer, CreatureAll> entry = iter.next();
			    if (entry.getValue() != null)
			    {			    	
			    	entry.getValue().unload(textures);
				    entry.setValue(null);
				    iter.remove();
			    }
			}
		}
		
		// Each inner frame map is emptied frame by frame before its outer entry is removed.
		if (_towerShootings != null)
		{
			Iterator<Entry<Integer, HashMap<Integer, Image>>> iter = _towerShootings.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<Integer, HashMap<Integer, Image>> entry = iter.next();				   
			    if (entry != null)
			    {
			        Iterator<Entry<Integer, Image>> iter2 = entry.getValue().entrySet().iterator();
					while (iter2.hasNext()) 
					{
					    Entry<Integer, Image> entry2 = iter2.next();
					    entry2.getValue().unload(textures);
					    entry2.setValue(null);
					    iter2.remove();	
					}
			    }
			    iter.remove();
			 }
		}
		
		// The list is cleared and then dropped, so get_waveCounterAnimations returns null until
		// loadWaveCounter runs again.
		if (_waveCounterAnimations != null)
		{
			for(int i = 0; i < _waveCounterAnimations.size(); i++)
			{
				if (_waveCounterAnimations.get(i) != null)
					_waveCounterAnimations.get(i).unload(textures);
			}
			
			_waveCounterAnimations.clear();
			_waveCounterAnimations = null;
		}
		
		if (_idleCreatureImages != null)
		{
			Iterator<Entry<Integer, Image>> iter = _idleCreatureImages.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<Integer, Image> entry = iter.next();
			    if (entry.getValue() != null)
			    {
				    entry.getValue().unload(textures);
				    entry.setValue(null);
				    iter.remove();
			    }
			}
		}
		
		// Nested maps are released image by image, and the outer entry is removed only when its
		// inner map is non-null.
		if (_idleTowerImages != null)
		{
			Iterator<Entry<ResourceId, HashMap<Integer, Image>>> iter = _idleTowerImages.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<ResourceId, HashMap<Integer, Image>> entry = iter.next();
			    if (entry.getValue() != null)
			    {
			    	Iterator<Entry<Integer, Image>> iter2 = entry.getValue().entrySet().iterator();
			    	while (iter2.hasNext()) 
            		{
            			Entry<Integer, Image> entry2 = iter2.next();
            			
            			if (entry2.getValue() != null)
            			{
            				entry2.getValue().unload(textures);
                			entry2.setValue(null);
                			iter2.remove();
            			}
            		}
            		iter.remove();
			    }			    
            }
		}
		
		if (_wallImages != null)
		{
			Iterator<Entry<ResourceId, HashMap<Integer, Image>>> iter = _wallImages.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<ResourceId, HashMap<Integer, Image>> entry = iter.next();
			    if (entry.getValue() != null)
			    {
			    	Iterator<Entry<Integer, Image>> iter2 = entry.getValue().entrySet().iterator();
			    	while (iter2.hasNext()) 
            		{
            			Entry<Integer, Image> entry2 = iter2.next();
            			
            			if (entry2.getValue() != null)
            			{
            				entry2.getValue().unload(textures);
                			entry2.setValue(null);
                			iter2.remove();
            			}
            		}
            		iter.remove();
			    }			    
            }
		}
		
		if (_wallImages != null)
		{
			Iterator<Entry<ResourceId, HashMap<Integer, Image>>> iter = _wallImages.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<ResourceId, HashMap<Integer, Image>> entry = iter.next();
			    if (entry.getValue() != null)
			    {
			    	Iterator<Entry<Integer, Image>> iter2 = entry.getValue().entrySet().iterator();
			    	while (iter2.hasNext()) 
            		{
            			Entry<Integer, Image> entry2 = iter2.next();
            			
            			if (entry2.getValue() != null)
            			{
            				entry2.getValue().unload(textures);
                			entry2.setValue(null);
                			iter2.remove();
            			}
            		}
            		iter.remove();
			    }			    
            }
		}
		
		// Releases both creature health bar parts stored under key 0.
		if (_creatureHealthBarImages != null)
		{
			Iterator<Entry<ResourceId, HashMap<Integer, Image>>> iter = _creatureHealthBarImages.entrySet().iterator();
			while (iter.hasNext()) 
			{
			    Entry<ResourceId, HashMap<Integer, Image>> entry = iter.next();
			    if (entry.getValue() != null)
			    {
			    	Iterator<Entry<Integer, Image>> iter2 = entry.getValue().entrySet().iterator();
			    	while (iter2.hasNext()) 
            		{
            			Entry<Integer, Image> entry2 = iter2.next();
            			
            			if (entry2.getValue() != null)
            			{
            				entry2.getValue().unload(textures);
                			entry2.setValue(null);
                			iter2.remove();
            			}
            		}
            		iter.remove();
			    }			    
            }
		}
		
		// Releases every cached impact, bullet, idle, radius and skill image.
		if (_imageMappings != null)
		{
			Iterator<Entry<ImageCacheId, Image>> iter = _imageMappings.entrySet().iterator();
			while (iter.hasNext()) 
			{
	            Entry<ImageCacheId, Image> entry = iter.next();
	            if (entry.getValue() != null)
	            {
	            	entry.getValue().unload(textures);
	            	entry.setValue(null);
	            	iter.remove();
	            }
	        }
		}
	}
	
	/**
	 * Resolves the drawable by field name through reflection on R.drawable and wraps the decoded
	 * bitmap in an Image registered with the shared Textures.
	 */
	private Image loadImage(Context context, BlewTDThread blewTDThread, String bitmapId)
	{
		Image image = null;
		try
		{
			image = new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField(bitmapId).getInt(null)));
		}
		catch (Exception e)
		{
			// Any failure, such as a name with no matching drawable field, yields the error
			// drawable, so callers always receive an Image.
			image = new Image(blewTDThread.get_textures(), BitmapFactory.decodeResource(context.getResources(), R.drawable.error));
		}
		
		return image;
	}
}
