/*
 * Builds a level's playing board from integer array, drawable and string resources, then keeps it
 * running each tick. The constructor finds each resource by building its field name and reading
 * the id off R through reflection. It lays out a fixed grid of tiles and then uses the level data
 * to create background frames, pod towers, animations, an info board, song settings and, in
 * wallbreaker mode, walls on chosen tiles. update advances the background frame, the towers and
 * the animations, and the find methods answer position and id queries against the tile list.
 * unload releases the textures held by tiles, background, towers, info board, animations and
 * buttons and nulls the collections, after which update's null checks skip them.
 */
package torroZo.game.lite.BlewTD.world.elements;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.Sprites;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.business.walls.Wall;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

public class Board {
	/**
	 * Tiles in creation order; the constructor gives ids from 1 upward by one per tile, so the
	 * tile with id k sits at index k-1, which animation placement relies on.
	 */
	private ArrayList<Tile> _tiles = new ArrayList<Tile>();
	private Sprites _backgroundSprites;
	private int _spriteCount;
	/**
	 * Time a background frame stays up, compared against the deltaTime accumulated in update.
	 */
	private int _spriteWait;
	/**
	 * deltaTime accumulated since the last frame change; it can carry leftover time into the next
	 * frame.
	 */
	private long _spriteInterpolation;
	private int _currentSprite = 0;
	private ArrayList<PodTower> _podTowers = new ArrayList<PodTower>();
	private Image _infoBoardImage;
	private String _infoBoardText;
	private int _songName;
	private int _songTrackCount;	
	private ArrayList<BaseAnimation> _animations = new ArrayList<BaseAnimation>();
	private ArrayList<BaseTriggerButton> _skillTriggerButtons = new ArrayList<BaseTriggerButton>();
	private ArrayList<BaseText> _skillTexts = new ArrayList<BaseText>();
	private ArrayList<Rect> _skillRects = new ArrayList<Rect>();
	
	//Constructor
	public Board(Textures textures, Context context, Resources res, int levelNumber, int gameModeNumber){
		// Level record read by index: 0 frame count, 1 frame wait, 2 and 3 passed to each
		// PodTower, 6 to 10 animation ids (0 for none), 11 song, 12 track count, 13 wall count. If
		// the lookup fails the array stays null.
		int[] level = null;
		try{
			// The field name is built from the level number and the static int id is read off
			// R.array; any exception, such as a name that does not exist, is swallowed.
			Field field = R.array.class.getDeclaredField("map_" + Utils.zero_encode(levelNumber));
			int fieldId = field.getInt(null);
			level = res.getIntArray(fieldId);
		} catch  (Exception e) {}
		
		// One type code per tile, in tile id order: entry k-1 gives the type of tile k.
		int[] tilesArray = null;
		try {
			Field field = R.array.class.getDeclaredField("board_tiles_" + Utils.zero_encode(levelNumber));
			int fieldId = field.getInt(null);
			tilesArray = res.getIntArray(fieldId);
		} catch  (Exception e) {}

		//initialize and tiling the board
		int ctr = 0;
		Tile tile;
		Location loc;
	    // Column by column: the outer loop steps left from 0 to 840 and the inner loop steps top
	    // down from 1300 toward 340, both by TILE_SIZE, so tile 1 is at (0,1300) and tile 2 is one
	    // tile above it at (0,1300-TILE_SIZE).
	    for(int i = 0; i <= 840; i+=Constants.TILE_SIZE)  
	        for(int j = 1300; j >= 340; j-=Constants.TILE_SIZE)
	        {
	        	ctr++;
	            tile = new Tile();
	            loc = new Location();
	            loc.set_left(i);
	            loc.set_top(j);
	            tile.setLocation(loc);
	            tile.setId(ctr);
	            tile.setSelected(false);
	            //map codes from the level data to tile types
	            if (ctr <= tilesArray.length)
	            {
	            	switch (tilesArray[ctr-1])
	            	{
		            	case 1: tile.set_type(Constants.TILE_PATH);
		            		break;
		            	case 2: tile.set_type(Constants.TILE_POD_TOWER);
		            		break;
		            	case 3: tile.set_type(Constants.TILE_ANIMATION);
		            		break;
		            	case 4: tile.set_type(Constants.TILE_WAVE_COUNTER);
        					break;
	        			case 7: tile.set_type(Constants.TILE_INFOBOARD);
        					break;
		            	case 101: tile.set_type(Constants.TILE_SKILL_1);
	        				break;
		            	case 102: tile.set_type(Constants.TILE_SKILL_2);
        					break;
		            	case 103: tile.set_type(Constants.TILE_SKILL_3);
    						break;
	        			default: tile.set_type(Constants.TILE_GROUND);
	        				break;
	            	}
	            }
	            else
	            	tile.set_type(Constants.TILE_GROUND);
	            _tiles.add(tile);
	        }
	       
	     //store every background images
		ArrayList<Image> backSprites = new ArrayList<Image>();
		Image image;
		Bitmap bitmap;
		// level[0] sets how many frames are loaded and level[1] how long each stays up.
		_spriteCount = level[0];
		_spriteWait = level[1];
        for(int i = 1; i <= _spriteCount; i++ )
            {
            	try{
            		// Frames are named by level and 1-based frame number; a frame that cannot be
            		// found is replaced by the error drawable, so the list still holds level[0]
            		// images.
            		Field field = R.drawable.class.getDeclaredField("background_" + Utils.zero_encode(levelNumber) + "_" + Utils.zero_encode(i));
        			int fieldId = field.getInt(null);
        			bitmap = BitmapFactory.decodeResource(context.getResources(), fieldId);
        			
        		} catch  (Exception e) {
        			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.error);	
        		}
            	
            	image = new Image(textures, bitmap, 0, 340);
            	backSprites.add(image);
            }
        _backgroundSprites = new Sprites();
        _backgroundSprites.setImages(backSprites);
        _currentSprite = 0;
        _spriteInterpolation = 0;
			
		//initialize pod towers
        for(int i=0; i < _tiles.size();i++)
        {
        	// One tower per pod tile, placed at that tile's location and built with level[2] and
        	// level[3].
        	if (_tiles.get(i).get_type() == Constants.TILE_POD_TOWER || _tiles.get(i).get_type() == Constants.TILE_POD_MAIN)
        	{
	        	PodTower pt = new PodTower(textures, res, level[2], level[3], _tiles.get(i).getLocation());
	        	_podTowers.add(pt);
        	}
        }
        
        //initialize animations
        ArrayList<Image> images;
        int[] animation;
        Location location;
        // Each slot names an animation array, read as 0 frame-name id, 1 frame count, 3 tile id or
        // -1, with 2 and 4 passed to BaseAnimation; a slot holding 0 adds nothing.
        for(int i=6;i<=10;i++)
        {
        	if (level[i] != 0)
        	{
	        	images = new ArrayList<Image>();
	        	animation = null;
	        	try{
	        		Field field = R.array.class.getDeclaredField("map_animation_" + Utils.zero_encode(level[i]));
	    			int fieldId = field.getInt(null);
	    			animation = res.getIntArray(fieldId);
	    		} catch  (Exception e) {}
	        	if (animation != null)
	        	{
	        		location = new Location();
	        		// -1 asks for a random ground tile not already taken by an animation added in
	        		// an earlier slot.
	        		if (animation[3] == -1)
	        			location = findRandomFreeLocation();
	        		else
	        		{
		        		// Tile ids are 1-based, so id 5 is read from index 4.
		        		location.set_left(_tiles.get(animation[3]-1).getLocation().get_left());
		        		location.set_top(_tiles.get(animation[3]-1).getLocation().get_top());
	        		}
	        		
	        		// Frames 1 to animation[1] are loaded, each missing one falling back to the
	        		// error drawable.
	        		for(int j = 1; j <= animation[1]; j++ )
	                {
	                	try{
	                		Field field = R.drawable.class.getDeclaredField("map_animation_" + Utils.zero_encode(animation[0]) + "_" + Utils.zero_encode(j));
	            			int fieldId = field.getInt(null);
	            			bitmap = BitmapFactory.decodeResource(res, fieldId);
	            			
	            		} catch  (Exception e) {
	            			bitmap = BitmapFactory.decodeResource(res, R.drawable.error);	
	            		}
	                	
	                	image = new Image(textures, bitmap);
	                	images.add(image);
	                }
	        		
	        		BaseAnimation ba = new BaseAnimation(images, animation[4], animation[2], location);
	        		_animations.add(ba);
	        	}
	        	
        	}
        }
       
        //initialize info board if any
        for(int i=0; i < _tiles.size();i++)
        {
        	// Each info board tile overwrites the image and text, so with several the last in id
        	// order wins; a string that cannot be found leaves the text "error".
        	if (_tiles.get(i).get_type() == Constants.TILE_INFOBOARD)
        	{
        		_infoBoardImage = new Image(textures, BitmapFactory.decodeResource(res, R.drawable.info_board), _tiles.get(i).getLocation().get_left(), _tiles.get(i).getLocation().get_top());
        		try {
    			Field field = R.string.class.getDeclaredField("info_board_" + Utils.zero_encode(levelNumber));
    			int fieldId = field.getInt(null);
    			_infoBoardText = context.getString(fieldId);
        		} catch  (Exception e) {
    				_infoBoardText = "error";
    			}
        	}
        }
        
        //load song name and track number
        _songName = level[11];
        _songTrackCount = level[12];
        
        //initialize walls if any depending on game mode
        if (gameModeNumber == Constants.GAMERULES_WALLBREAKER_MODE)
        {
        	int[] walls = null;
        	try {
    			Field field = R.array.class.getDeclaredField("level_wallbreaker_" + Utils.zero_encode(levelNumber));
    			int fieldId = field.getInt(null);
    			walls = context.getResources().getIntArray(fieldId);
    		} catch  (Exception e) {}
        	
        	// The wall array holds four ints per wall and level[13] walls are read; the first int
        	// is both the target tile id and the first of three values passed to Wall. With
        	// level[13] = 2, i takes 0 and 4.
        	for(int i=0; i<(level[13] * 4); i+=4)
        	{
        		// Linear search by id; the matching tile gets the wall.
        		for(int j=0; j<_tiles.size(); j++)
        			if (_tiles.get(j).getId() == walls[i])
        			{
        				Wall wall = new Wall(textures, context, walls[i], walls[i+1], walls[i+2], _tiles.get(j).getLocation());
        				_tiles.get(j).set_wall(wall);
        			}
        	}
        }
	}
	
	public void set_tiles(ArrayList<Tile> tiles)
	{
		_tiles = tiles;
	}
	
	public ArrayList<Tile> get_tiles()
	{
		return _tiles;
	}
	
	public void set_backgroundSprites(Sprites images)
	{
		_backgroundSprites = images;
	}
	
	public Sprites get_backgroundSprites()
	{
		return _backgroundSprites;
	}
	
	public void set_spriteCount(int spriteCount)
	{
		_spriteCount = spriteCount;
	}
	
	public int get_spriteCount()
	{
		return _spriteCount;
	}
	
	public void set_spriteWait(int spriteWait)
	{
		_spriteWait = spriteWait;
	}
	
	public int get_spriteWait()
	{
		return _spriteWait;
	}
	
	public void set_spriteInterpolation(long spriteInterpolation)
	{
		_spriteInterpolation = spriteInterpolation;
	}
	
	public long get_spriteInterpolation()
	{
		return _spriteInterpolation;
	}
	
	public void set_currentSprite(int currentSprite)
	{
		_currentSprite = currentSprite;
	}
	
	public int get_currentSprite()
	{
		return _currentSprite;
	}
	
	public void set_podTowers(ArrayList<PodTower> podTowers)
	{
		_podTowers = podTowers;
	}
	
	public ArrayList<PodTower> get_podTowers()
	{
		return _podTowers;
	}
	
	public void set_infoBoardImage(Image infoBoardImage)
	{
		_infoBoardImage = infoBoardImage;
	}
	
	public Image get_infoBoardImage()
	{
		return _infoBoardImage;
	}
	
	public void set_infoBoardText(String infoBoardText)
	{
		_infoBoardText = infoBoardText;
	}
	
	public String get_infoBoardText()
	{
		return _infoBoardText;
	}
	
	public void set_animations(ArrayList<BaseAnimation> animations)
	{
		_animations = animations;
	}
	
	public ArrayList<BaseAnimation> get_animations()
	{
		return _animations;
	}
	
	public void set_skillTriggerButtons(ArrayList<BaseTriggerButton> baseTriggerButtons)
	{
		_skillTriggerButtons = baseTriggerButtons;
	}
	
	public ArrayList<BaseTriggerButton> get_skillTriggerButtons()
	{
		return _skillTriggerButtons;
	}
	
	public void set_skillTexts(ArrayList<BaseText> baseTexts)
	{
		_skillTexts = baseTexts;
	}
	
	public ArrayList<BaseText> get_skillTexts()
	{
		return _skillTexts;
	}
	
	public void set_skillRects(ArrayList<Rect> baseRects)
	{
		_skillRects = baseRects;
	}
	
	public ArrayList<Rect> get_skillRects()
	{
		return _skillRects;
	}
	
	public void set_songName(int songName)
	{
		_songName = songName;
	}
	
	public int get_songName()
	{
		return _songName;
	}
	
	public void set_songTrackCount(int songTrackCount)
	{
		_songTrackCount = songTrackCount;
	}
	
	public int get_songTrackCount()
	{
		return _songTrackCount;
	}
	
	/**
	 * Each element is unloaded before its slot is nulled, then the list itself is nulled; the text
	 * and rect lists hold no textures and are only cleared. A second call does nothing, since
	 * every block checks for null first.
	 */
	public void unload(Textures textures)
	{
		if (_tiles != null)
		{
			for(int i=0; i < _tiles.size(); i++)
			{
				_tiles.get(i).unload(textures);
				_tiles.set(i, null);
			}
			_tiles = null;
		}
		
		if (_backgroundSprites != null)
		{
			_backgroundSprites.unload(textures);
			_backgroundSprites = null;
		}
		
		if (_podTowers != null)
		{
			for(int i=0; i < _podTowers.size(); i++)
			{
				_podTowers.get(i).unload(textures);
				_podTowers.set(i, null);
			}
			_podTowers = null;
		}
		
		if (_infoBoardImage != null)
		{
			_infoBoardImage.unload(textures);
			_infoBoardImage = null;
		}
		
		if (_infoBoardText != null)
		{
			_infoBoardText = null;
		}
		
		if (_animations != null)
		{
			for(int i=0; i < _animations.size(); i++)
			{
				_animations.get(i).unload(textures);
				_animations.set(i, null);
			}
			_animations = null;
		}
		
		if (_skillTriggerButtons != null)
		{
			for(int i=0; i < _skillTriggerButtons.size(); i++)
			{
				_skillTriggerButtons.get(i).unload(textures);
				_skillTriggerButtons.set(i, null);
			}
			_skillTriggerButtons = null;
		}

		if (_skillTexts != null)
		{
			_skillTexts.clear();
			_skillTexts = null;
		}
		
		if (_skillRects != null)
		{
			_skillRects.clear();
			_skillRects = null;
		}
	}
	
	/**
	 * Called per tick with elapsed time. The background only animates with more than one frame;
	 * each tower gets deltaTime added to its speed-change and rotation timers before its own
	 * update.
	 */
	public void update(long deltaTime)
	{
        if (_backgroundSprites != null)
        if (_spriteCount > 1)
        {
        	_spriteInterpolation += deltaTime;
            if (_spriteInterpolation >= _spriteWait)
            {
            	// Advances while a later frame exists, else wraps: with 3 frames the index goes 0,
            	// 1, 2, 0.
            	if (_backgroundSprites.getImages().size() - _currentSprite > 1)
            		_currentSprite++;
            	else
            		_currentSprite = 0;
            	// These two lines compute interpolation minus wait, keeping the overshoot: a wait
            	// of 100 with 130 accumulated leaves 30 toward the next frame. Only one frame is
            	// advanced per call.
            	_spriteInterpolation = _spriteWait - _spriteInterpolation;
            	_spriteInterpolation *= -1;
            }
        }
        
        if (_podTowers != null)
	    {
        	for(int i=0; i < _podTowers.size(); i++)
            {
                PodTower podTower = _podTowers.get(i);
    			podTower.set_speedChgInterpolation(podTower.get_speedChgInterpolation() + deltaTime);
    			podTower.set_rotationInterpolation(podTower.get_rotationInterpolation() + deltaTime);
    			podTower.update();
    		}
	    }
        
        if (_animations != null)
        	for(int i=0; i < _animations.size(); i++)
            {
        		_animations.get(i).update(deltaTime);
            }
       
        	
	}
	
	/**
	 * Returns the first tile whose square holds the point, each square closed on its left and top
	 * edges and open on its right and bottom, so a point on a shared edge belongs to the tile
	 * right of or below it; null if no tile matches.
	 */
	public Tile findTileByPosition(float left, float top)
	{
		Tile tile = null;
		Location loc;
		for(Tile item : _tiles)
	      {
	    		loc = item.getLocation();

            	if((loc.get_left()<=  left && loc.get_left() + Constants.TILE_SIZE > left)
            			&& (loc.get_top() <= top && loc.get_top() + Constants.TILE_SIZE > top))
            	{
            		tile = item;
            		break;
            	}
	      }
		return tile;
	}
	
	public Tile findTileById(int id)
	{
		Tile tile = null;
		for(Tile item : _tiles)
	      {
            	if(item.getId() == id)
            	{
            		tile = item;
            		break;
            	}
	      }
		return tile;
	}
	
	/**
	 * Collects the tiles within maxGridX columns and maxGridY rows around the given tile, the tile
	 * itself included. Each offset becomes a pixel point that is clamped and then looked up with
	 * findTileByPosition. With both limits 1, 9 points are checked and at most 9 tiles returned.
	 */
	public ArrayList<Tile> findAdjacentTile(Tile tile, int maxGridX, int maxGridY)
	{
		ArrayList<Tile> tiles = new ArrayList<Tile>();
		Tile newTile;
		int modifiedLoc;
		
		for(int i=maxGridY*-1; i<=maxGridY; i++)
		{
			for(int j=maxGridX*-1; j<=maxGridX; j++)
			{
				modifiedLoc = (tile.getLocation().get_left() + (j * Constants.TILE_SIZE));
				if (modifiedLoc < 0)
					modifiedLoc = 0;
				
				// Clamping to 960 or 1420 puts the point past the grid range, so
				// findTileByPosition returns null there and no tile is added.
				if (modifiedLoc + Constants.TILE_SIZE > 960)
					modifiedLoc = 960;
				
				int locLeft, locTop;
				locLeft = modifiedLoc;
				modifiedLoc = (tile.getLocation().get_top() + (i * Constants.TILE_SIZE));
				if (modifiedLoc < 0)
					modifiedLoc = 0;
				
				if (modifiedLoc + Constants.TILE_SIZE > 1420)
					modifiedLoc = 1420;
				
				locTop = modifiedLoc;
				
				newTile = findTileByPosition(locLeft, locTop);				
				// Clamping at 0 can send several offsets to the same edge tile, hence the contains
				// check before adding.
				if (newTile != null)
					if (!tiles.contains(newTile))
						tiles.add(newTile);
			}
		}
		return tiles;
	}
	
	/**
	 * Location does not override equals, so this finds a tower only if it holds the very same
	 * Location object as the tile; findPodTowerByLocation compares coordinates instead.
	 */
	public PodTower findPodTowerByTile(Tile tile)
	{
		for (int i=0; i<_podTowers.size(); i++)
		{
			PodTower pt = _podTowers.get(i);
			if (pt.get_location().equals(tile.getLocation()))
				return pt;
		}
		return null;
	}
	
	public PodTower findPodTowerByLocation(Location location)
	{
		for (int i=0; i<_podTowers.size(); i++)
		{
			PodTower pt = _podTowers.get(i);
			if (pt.get_location().get_left() == location.get_left() && pt.get_location().get_top() == location.get_top())
				return pt;
		}
		return null;
	}
	
	/**
	 * Draws random tiles until one is ground and free of animations. The first pick and at most 99
	 * redraws are tested; the 100th redraw is discarded and the fixed location (-40, 0) is
	 * returned.
	 */
	private Location findRandomFreeLocation()
	{
		Random number_generator = new Random();
		Tile tile = _tiles.get(number_generator.nextInt(_tiles.size()-1));
		int errorCatcher = 0;
		while (tile.get_type() != Constants.TILE_GROUND || isLocationUsedByRandomAnimation(tile.getLocation()))
		{
			 tile = _tiles.get(number_generator.nextInt(_tiles.size()-1));
			 errorCatcher++;
			 if (errorCatcher == 100)
			 {
				 tile = null;
				 break;
			 }
		}
		
		if (tile != null)
			return tile.getLocation();
		else
			return new Location(-40,0);
		
	}
	
	/**
	 * Compares coordinates with every animation built so far, which during construction means only
	 * those from earlier slots.
	 */
	private boolean isLocationUsedByRandomAnimation(Location loc)
	{
		for (BaseAnimation anim : _animations)
		{
			if (anim.get_location().get_left() == loc.get_left() && anim.get_location().get_top() == loc.get_top())
				return true;
		}
		
		return false;
		
	}
}
