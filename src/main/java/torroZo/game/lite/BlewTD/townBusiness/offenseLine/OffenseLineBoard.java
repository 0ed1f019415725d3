/*
 * Builds and runs the static board of an offense-line map from Android resources that are looked
 * up by name through reflection. The constructor reads a per-map settings array and a tile-type
 * array and lays out the tile grid. From the tiles and settings it then derives the background
 * frames, pod towers, wave counter, decorative animations, info board and song values. After
 * construction, update advances the background frame cycle, the pod towers and the animations by
 * the elapsed milliseconds. The find methods map screen coordinates, ids and locations back to
 * tiles and towers, and unload releases textures and nulls the collections, after which update
 * skips the nulled parts.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.Sprites;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Tile;

import java.util.ArrayList;
import java.util.Random;

public class OffenseLineBoard 
{
	/**
	 * Filled in id order by the constructor, so the tile with id k sits at list index k - 1.
	 */
	private ArrayList<Tile> _tiles = new ArrayList<Tile>();
	private Sprites _backgroundSprites;
	/**
	 * Number of background frames, from map[0]; the frames only cycle when this is above 1.
	 */
	private int _spriteCount;
	/**
	 * Milliseconds each background frame stays on screen, from map[1].
	 */
	private int _spriteWait;
	/**
	 * Milliseconds counted toward the next frame change, including any overshoot carried from the
	 * last change.
	 */
	private long _spriteInterpolation;
	private int _currentSprite = 0;
	private ArrayList<PodTower> _podTowers = new ArrayList<PodTower>();
	private Image _infoBoardImage;
	private String _infoBoardText;
	private ArrayList<BaseAnimation> _animations = new ArrayList<BaseAnimation>();
	private OffenseLineWaveCounter _waveCounter;
	private ArrayList<BaseTriggerButton> _skillTriggerButtons = new ArrayList<BaseTriggerButton>();
	private ArrayList<BaseText> _skillTexts = new ArrayList<BaseText>();
	/**
	 * An int taken from map[11], not a text name; map[12] supplies the track count stored beside
	 * it.
	 */
	private int _songName;
	private int _songTrackCount;
	
	public void set_tiles(ArrayList<Tile> _tiles) {
		this._tiles = _tiles;
	}
	public ArrayList<Tile> get_tiles() {
		return _tiles;
	}
	public void set_backgroundSprites(Sprites _backgroundSprites) {
		this._backgroundSprites = _backgroundSprites;
	}
	public Sprites get_backgroundSprites() {
		return _backgroundSprites;
	}
	public void set_spriteCount(int _spriteCount) {
		this._spriteCount = _spriteCount;
	}
	public int get_spriteCount() {
		return _spriteCount;
	}
	public void set_spriteWait(int _spriteWait) {
		this._spriteWait = _spriteWait;
	}
	public int get_spriteWait() {
		return _spriteWait;
	}
	public void set_spriteInterpolation(long _spriteInterpolation) {
		this._spriteInterpolation = _spriteInterpolation;
	}
	public long get_spriteInterpolation() {
		return _spriteInterpolation;
	}
	public void set_currentSprite(int _currentSprite) {
		this._currentSprite = _currentSprite;
	}
	public int get_currentSprite() {
		return _currentSprite;
	}
	public void set_podTowers(ArrayList<PodTower> _podTowers) {
		this._podTowers = _podTowers;
	}
	public ArrayList<PodTower> get_podTowers() {
		return _podTowers;
	}
	public void set_infoBoardImage(Image _infoBoardImage) {
		this._infoBoardImage = _infoBoardImage;
	}
	public Image get_infoBoardImage() {
		return _infoBoardImage;
	}
	public void set_infoBoardText(String _infoBoardText) {
		this._infoBoardText = _infoBoardText;
	}
	public String get_infoBoardText() {
		return _infoBoardText;
	}
	public void set_animations(ArrayList<BaseAnimation> _animations) {
		this._animations = _animations;
	}
	public ArrayList<BaseAnimation> get_animations() {
		return _animations;
	}
	public void set_waveCounter(OffenseLineWaveCounter _waveCounter) {
		this._waveCounter = _waveCounter;
	}
	public OffenseLineWaveCounter get_waveCounter() {
		return _waveCounter;
	}
	public void set_skillTriggerButtons(
			ArrayList<BaseTriggerButton> _skillTriggerButtons) {
		this._skillTriggerButtons = _skillTriggerButtons;
	}
	public ArrayList<BaseTriggerButton> get_skillTriggerButtons() {
		return _skillTriggerButtons;
	}
	public void set_skillTexts(ArrayList<BaseText> _skillTexts) {
		this._skillTexts = _skillTexts;
	}
	public ArrayList<BaseText> get_skillTexts() {
		return _skillTexts;
	}	
	public void set_songName(int _songName) {
		this._songName = _songName;
	}
	public int get_songName() {
		return _songName;
	}
	public void set_songTrackCount(int _songTrackCount) {
		this._songTrackCount = _songTrackCount;
	}
	public int get_songTrackCount() {
		return _songTrackCount;
	}
	
	/**
	 * Expects resources named map_<n> and board_tiles_<n> for the zero-encoded map number; each
	 * lookup failure is caught and leaves that array null. heroLevel is handed on to the wave
	 * counter.
	 */
	public OffenseLineBoard(OpenGLSurface panel, Textures textures, Context context, int mapNumber, int preparationTime, int[] heroSkillIds, int heroLevel) 
	{		
		int[] map = null;
		try
		{  			  
			// Finding the R.array field by name lets each map number pick its own array without a
			// switch; any exception in the lookup is swallowed.
			map = (context.getResources()).getIntArray(R.array.class.getDeclaredField("map_" + Utils.zero_encode(mapNumber)).getInt(null));
		}catch(Exception e){}
		
		int[] tiles = null;
		try
		{  			  
			tiles = (context.getResources()).getIntArray(R.array.class.getDeclaredField("board_tiles_" + Utils.zero_encode(mapNumber)).getInt(null));
		}catch(Exception e){}
		
		// ctr is both the 1-based tile id and the position, plus one, in the tile-type array.
		int ctr = 0;		
		// The outer loop walks columns left to right, and the inner loop walks each column from
		// the bottom row (top 960 plus BOARD_TOP) up to the top row, so ids climb up each column
		// before moving one column right.
		for (int i = 0; i <= 840; i+=Constants.TILE_SIZE)
        {
            for (int j = 960; j >= 0; j-=Constants.TILE_SIZE)
            {
            	ctr++;
                Tile tile = new Tile();
                Location location = new Location();
                location.set_left(i);
                location.set_top(j + Constants.BOARD_TOP);
                tile.setLocation(location);
                tile.setId(ctr);
                tile.setSelected(false);
                
                // Tile types are read by position: tile id k uses tiles[k-1]. Any tile past the
                // end of the array, and any code not listed below, becomes ground.
                if(ctr <= tiles.length)
                {                	
                	switch (tiles[ctr - 1]) 
            		{
            			case 1:
            				tile.set_type(Constants.TILE_PATH);
            				break;
            			case 2: //pod tower
            				tile.set_type(Constants.TILE_POD_TOWER);
            				break;
            			case 3:
            				tile.set_type(Constants.TILE_ANIMATION);
            				break;
            			case 4: //wave counter
            				tile.set_type(Constants.TILE_WAVE_COUNTER);
            				break;
            			case 7: //info board
            				tile.set_type(Constants.TILE_INFOBOARD);
            				break;
            			case 101:
            				tile.set_type(Constants.TILE_SKILL_1);
            				break;
            			case 102:
            				tile.set_type(Constants.TILE_SKILL_2);
            				break;
            			case 103:
            				tile.set_type(Constants.TILE_SKILL_3);
            				break;
            			default: //free tile
            				tile.set_type(Constants.TILE_GROUND);
            				break;
            		}
                }else tile.set_type(Constants.TILE_GROUND);         

                _tiles.add(tile);
            }
        }
		
		ArrayList<Image> bgImages = new ArrayList<Image>();
		// Settings layout used in this constructor: [0] background frame count, [1] frame wait,
		// [2] and [3] pod tower arguments, [6] to [10] animation ids, [11] song, [12] track count.
		this._spriteCount = map[0];
		this._spriteWait = map[1];
		Bitmap tmp;
		// Frames are numbered from 1 in the names background_<map>_<frame>. A missing frame
		// decodes the error drawable instead, so the frame count stays as configured.
		for (int i = 1; i <= _spriteCount; i++) 
		{
			try
	  		{  			  
	  			tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("background_" + Utils.zero_encode(mapNumber) + "_" + Utils.zero_encode(i)).getInt(null));
			}catch (Exception e) {
				tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.error);
			}  		
			bgImages.add(new Image(textures, tmp, 0, Constants.BOARD_TOP));
		}
		this._backgroundSprites = new Sprites();
		this._backgroundSprites.setImages(bgImages);
		
    	// Starts on the first frame with no time counted yet.
    	this._currentSprite = 0;
    	this._spriteInterpolation = 0;

		// Each pod-tower tile gets its own tower at that tile's location. Each wave-counter tile
		// found replaces the previous counter, so the last one in tile order is kept.
		for (int i = 0; i < _tiles.size(); i++) 
		{
			if(_tiles.get(i).get_type() == Constants.TILE_POD_TOWER || _tiles.get(i).get_type() == Constants.TILE_POD_MAIN)
			{
				PodTower tmpTower = new PodTower(textures, context.getResources(), map[2], map[3], _tiles.get(i).getLocation());
				_podTowers.add(tmpTower);
			}
			else
			if(_tiles.get(i).get_type() == Constants.TILE_WAVE_COUNTER)
			{
				_waveCounter = new OffenseLineWaveCounter(textures, context.getResources(), _tiles.get(i).getLocation().get_left(), _tiles.get(i).getLocation().get_top(), heroLevel);
			}
		}
        
        // Slots 6 to 10 each hold an animation id, and 0 marks an empty slot. If the animation
        // array cannot be found, animationContent stays null and the slot is skipped.
        for (int i = 6; i <= 10; i++)
		{
			if(map[i] != 0)
			{
				ArrayList<Image> animationSprites = new ArrayList<Image>();
				int[] animationContent = null;
				
				try
		  		{  		
					int animId = map[i];					   			  
					animationContent = (context.getResources()).getIntArray(R.array.class.getDeclaredField("map_animation_" + Utils.zero_encode(animId)).getInt(null));
				}catch(Exception e){}
				
				if(animationContent != null)
				{				
					Location animLocation = new Location();
					// Per-animation layout: [0] frame name id, [1] frame count, [2] and [4] passed
					// to BaseAnimation, and [3] either a 1-based tile id or -1. Random placement
					// runs after earlier slots were added to _animations, so it avoids the tiles
					// they already occupy.
					if(animationContent[3] == -1)//random position
						animLocation = findRandomFreeLocation();
					else
					{	
						// Tile ids start at 1, so id 5 reads list index 4, matching the order in
						// which the tiles were built.
						int locationTileId = animationContent[3] - 1;
						animLocation.set_left(_tiles.get(locationTileId).getLocation().get_left());
						animLocation.set_top(_tiles.get(locationTileId).getLocation().get_top());
					}
					
					// Frame images are named map_animation_<id>_<frame> with frames counted from
					// 1; a missing one falls back to the error drawable.
					for (int j = 1; j <= animationContent[1]; j++) 
					{
						try
				  		{  		
							int animId = animationContent[0];
							tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.class.getDeclaredField("map_animation_" + Utils.zero_encode(animId) + "_" + Utils.zero_encode(j)).getInt(null));
						}catch (Exception e) {
							tmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.error);
						}  		
						animationSprites.add(new Image(textures, tmp));
					}
					_animations.add(new BaseAnimation(animationSprites, animationContent[4], animationContent[2], animLocation));
				}					
			}
		}	
        
        // As with the wave counter, when there are several info-board tiles, the last one in tile
        // order sets the image and text.
        for (int i = 0; i < _tiles.size(); i++) 
        {
        	if(_tiles.get(i).get_type() == Constants.TILE_INFOBOARD)
        	{
        		_infoBoardImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.info_board), _tiles.get(i).getLocation().get_left(), _tiles.get(i).getLocation().get_top());
        		
        		try
    	  		{  		
        			// The text comes from the string resource info_board_<map>; if the lookup
        			// fails, the board shows "error".
        			_infoBoardText = context.getString(R.string.class.getDeclaredField("info_board_" + Utils.zero_encode(mapNumber)).getInt(null));
        		}catch(Exception e){ _infoBoardText = "error"; }
        	}
		}
      
        _songName = map[11];
		_songTrackCount = map[12];
	}
	
	/**
	 * Releases the textures owned by each part and drops the references. Each block checks for
	 * null first, so parts that were never created, such as an absent wave counter or info board,
	 * are skipped. Skill texts are only cleared, with no texture release.
	 */
	public void unload(Textures textures)
	{
		if(_skillTexts != null)
		{
			_skillTexts.clear();
			_skillTexts = null;
		}
		if(_skillTriggerButtons != null)
		{
			for(int i = 0; i < _skillTriggerButtons.size(); i++)
			{
				_skillTriggerButtons.get(i).unload(textures);
				// Nulling each entry after unloading it keeps the list from holding released
				// objects.
				_skillTriggerButtons.set(i, null);
			}
			_skillTriggerButtons = null;
		}
		if(_waveCounter != null)
		{
			_waveCounter.unload(textures);
			_waveCounter = null;
		}
		if(_animations != null)
		{
			for(int i = 0; i < _animations.size(); i++)
			{
				_animations.get(i).unload(textures);
				_animations.set(i, null);
			}
			_animations = null;
		}		
		if(_infoBoardImage != null)
		{
			_infoBoardImage.unload(textures);
			_infoBoardImage = null;
		}
		if(_tiles != null)
		{
			for(int i = 0; i < _tiles.size(); i++)
			{
				_tiles.get(i).unload(textures);
				_tiles.set(i, null);
			}
			_skillTriggerButtons = null;
		}
		if(_backgroundSprites != null)
		{
			_backgroundSprites.unload(textures);
			_backgroundSprites = null;
		}
		if(_podTowers != null)
		{
			for(int i = 0; i < _podTowers.size(); i++)
			{
				_podTowers.get(i).unload(textures);
				_podTowers.set(i, null);
			}
			_podTowers = null;
		}
	}
	
	/**
	 * Advances all time-driven parts by deltaTimeMs. Each section checks for null, so a call after
	 * unload skips the collections that unload nulled.
	 */
	public void update(long deltaTimeMs)
	{
		if(_backgroundSprites != null && _spriteCount > 1)
    	{
    		this._spriteInterpolation += deltaTimeMs;
    		if(this._spriteInterpolation >= this._spriteWait)
    		{
    			// With 3 frames the index runs 0, 1, 2 and then back to 0, because it only
    			// increments while at least two frames remain from the current one.
    			if(_backgroundSprites.getImages().size() - _currentSprite > 1) this._currentSprite++;
    			else this._currentSprite = 0;
    			
    			// Equals the counted time minus the wait, which keeps the overshoot: with a wait
    			// of 100 and 130 counted, the next frame starts with 30 already counted.
    			this._spriteInterpolation = (this._spriteWait - this._spriteInterpolation) * -1;
    		}
    	}
		
		if(_podTowers != null)
		{
			for(int i = 0; i < this._podTowers.size(); i++)
	        {
	        	PodTower tmpTower = this._podTowers.get(i);
	        	// Elapsed time is added to both of the tower's timers before update, so the tower
	        	// acts on the current totals.
	        	tmpTower.set_speedChgInterpolation(tmpTower.get_speedChgInterpolation() + deltaTimeMs);
	        	tmpTower.set_rotationInterpolation(tmpTower.get_rotationInterpolation() + deltaTimeMs);
	        	tmpTower.update();
	        }
		}
        
        if(_animations != null)
        {
            for(int i = 0; i < _animations.size(); i++)
            {
            	_animations.get(i).update(deltaTimeMs);
            }
        }        
	}
	
	/**
	 * A linear scan with half-open bounds, so a point lying exactly on a shared edge belongs to
	 * the tile whose left or top equals it. Points off the board return null.
	 */
	public Tile findTileByPosition(float x, float y)
	{
		for (Tile tile : _tiles) 
		{
			Location location = tile.getLocation();
			if(location.get_left() <= x && location.get_left() + Constants.TILE_SIZE > x && 
			   location.get_top() <= y && location.get_top() + Constants.TILE_SIZE > y)
			{
				return tile;
			}
		}
		return null;
	}
	
	public Tile findTileById(int id)
	{
		for (Tile tile : _tiles) 
		{
			if(tile.getId() == id) return tile;
		}
		return null;
	}
	
	/**
	 * Collects the tiles in a (2*rangeLeft+1) by (2*rangeTop+1) block centred on findNext,
	 * including findNext itself. Offsets that fall off the board are clamped to the edge, which
	 * repeats tiles already collected, and the contains check drops those repeats. Example: with
	 * rangeLeft 1 and rangeTop 1 on a tile at left 0, away from the top and bottom edges, the left
	 * column clamps onto the centre column, so 6 tiles come back instead of 9.
	 */
	public ArrayList<Tile> findAdjacentTile(Tile findNext, int rangeLeft, int rangeTop)
	{
		ArrayList<Tile> result = new ArrayList<Tile>();
		for(int i = rangeTop * -1; i <= rangeTop; i++)
		{
			for(int j = rangeLeft * -1; j <= rangeLeft; j++)
			{
				int posLeft = findNext.getLocation().get_left() + j * Constants.TILE_SIZE;
				int posTop = findNext.getLocation().get_top() + i * Constants.TILE_SIZE;
				
				if(posLeft < 0) posLeft = 0;
				if(posTop < Constants.BOARD_TOP) posTop = Constants.BOARD_TOP;
				if(posLeft + Constants.TILE_SIZE > 960) posLeft = 840;
				if(posTop + Constants.TILE_SIZE > 1420) posTop = 1300;
				
				Tile newTile = findTileByPosition(posLeft, posTop);
				if(newTile != null && !result.contains(newTile)) result.add(newTile);
			}
		}
		return result;
	}
	
	/**
	 * Matches through Location.equals, while findPodTowerByLocation compares left and top
	 * directly. Both return the first match or null.
	 */
	public PodTower findPodTowerByTile(Tile tile)
	{
		for(int i = 0; i < _podTowers.size(); i++)
		{
			PodTower searched = _podTowers.get(i);
			if(searched.get_location().equals(tile.getLocation())) return searched;
		}
		return null;
	}
	
	public PodTower findPodTowerByLocation(Location location)
	{
		for(int i = 0; i < _podTowers.size(); i++)
		{
			PodTower searched = _podTowers.get(i);
			if(searched.get_location().get_left() == location.get_left() &&
			   searched.get_location().get_top() == location.get_top()) return searched;
		}
		return null;
	}
	
	/**
	 * Keeps drawing random tiles until it finds a ground tile that no animation already uses. It
	 * stops after 100 redraws.
	 */
	private Location findRandomFreeLocation()
	{
		int failSafe = 0;
		Random generator = new Random();
		Tile result = _tiles.get(generator.nextInt(_tiles.size() - 1));
		while(result.get_type() != Constants.TILE_GROUND || isLocationUsedByRandomAnimation(result.getLocation()))
		{
			result = _tiles.get(generator.nextInt(_tiles.size() - 1));
			failSafe++;
			if(failSafe == 100) break;
		}
		//no free tile found, place it off screen
		if(failSafe == 100) return new Location(-40, 0);
		return result.getLocation();
	}
	
	/**
	 * Checks every animation on the board, not only the randomly placed ones, so an animation at a
	 * fixed tile also blocks that tile.
	 */
	private boolean isLocationUsedByRandomAnimation(Location location)
	{
		for (BaseAnimation anim : _animations) 
		{
			if(anim.get_location().get_left() == location.get_left() &&
			   anim.get_location().get_top() == location.get_top()) 
				return true;
		}
		return false;
	}
}
