/*
 * Builds and runs the home-town board: a grid of tiles typed from an integer resource array, a
 * background sprite set, and pod towers on pod-tower tiles, with animations and a wave counter
 * attached through setters. The constructor lays out tiles and towers. Each frame, update advances
 * the background frame, the towers and the animations by elapsed milliseconds. The lookup methods
 * find tiles and towers by pixel position, id or location. unload releases textures and nulls the
 * lists, so the board cannot be used after it.
 */
package torroZo.game.lite.BlewTD.townBusiness.town;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.Sprites;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
import torroZo.game.lite.BlewTD.business.structures.PodTower;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class TownBoard {

	/**
	 * Every board tile in creation order; tile ids follow this order starting at 1.
	 */
	private ArrayList<Tile> _tiles = new ArrayList<Tile>();
	
	private Sprites _backgroundSprites;
	private int _spriteCount;
	/**
	 * Milliseconds each background frame stays shown before update moves to the next one.
	 */
	private int _spriteWait;
	private int _currentSprite = 0;
	/**
	 * Time accumulated toward the next frame change, in the units update receives.
	 */
	private long _spriteInterpolation;

	private Image _infoBoardImage;
	private String _infoBoardText;
	
	private ArrayList<PodTower> _podTowers = new ArrayList<PodTower>();

	/**
	 * Filled only through set_animations; update advances each one and
	 * isLocationUsedByRandomAnimation scans their locations.
	 */
	private ArrayList<BaseAnimation> _animations = new ArrayList<BaseAnimation>();
	
	private WaveCounter _waveCounter;
	
	
	private int _songName;
	private int _songTrackCount;
	
	
	public TownBoard( OpenGLSurface panel, Textures textures, Context context ) {
		// add tiles
		int tileId = 0;
		// If reading the resource throws, the exception is swallowed and holes stays null.
		int[] holes = null;
		try {
			holes = context.getResources().getIntArray( R.array.board_tiles_HT );
		}
		catch( Exception eError ) {}
		
		// Columns run from x 0 to 840 and, within each column, y goes from 1300 down to 340. Id 1
		// is the tile at (0, 1300), id 2 the next one down in y, and so on; the resource array
		// must follow this same order.
		for( int x = 0; x <= 840; x = x + Constants.TILE_SIZE) {
			for( int y = 1300; y >= 340; y = y - Constants.TILE_SIZE) {					
				tileId++;					
				Tile tile = new Tile();
				Location tileLoc = new Location();
				tileLoc.set_left( x );
				tileLoc.set_top( y );
				tile.setLocation( tileLoc );
				tile.setId( tileId );
				tile.setSelected( false );
				// Ids are 1-based and the array 0-based, hence holes[tileId - 1]. Tiles past the
				// array's end and any unlisted code become ground.
				if( tileId <= holes.length ) {
					// map the resource code to the tile type
					switch( holes[tileId - 1] ) {
						case 1: {
							tile.set_type( Constants.TILE_PATH );
							break;
						}
						case 3: {
							tile.set_type( Constants.TILE_ANIMATION );
							break;
						}
						case 4: {
							tile.set_type( Constants.TILE_WAVE_COUNTER );
							break;
						}
						case 2: {
							tile.set_type( Constants.TILE_POD_TOWER );
							break;
						}
						case 7: {
							tile.set_type( Constants.TILE_INFOBOARD );
							break;
						}
						case 101: {
							tile.set_type( Constants.TILE_SKILL_1 );
							break;
						}
						case 102: {
							tile.set_type( Constants.TILE_SKILL_2 );
							break;
						}
						case 103: {
							tile.set_type( Constants.TILE_SKILL_3 );
							break;
						}
						default:
							tile.set_type( Constants.TILE_GROUND );
							break;
					}						
				}
				else {
					tile.set_type( Constants.TILE_GROUND );
				}				
				_tiles.add( tile );									
			}	
		}
	
		// load images
		ArrayList<Image> imgs = new ArrayList<Image>();
		// One frame only, so update does not cycle the background unless set_spriteCount raises
		// the count above 1.
		_spriteCount = 1;
		_spriteWait = 10000;
		// Placed at (0, 340), the smallest tile top in the grid.
		Image background = new Image( 
				textures,
				BitmapFactory.decodeResource( context.getResources(), R.drawable.background_ht_001 ),
				0,
				340
		);
		imgs.add( background );
		
		_backgroundSprites = new Sprites();
		_backgroundSprites.setImages( imgs );
		_currentSprite = 0;
		_spriteInterpolation = 0;
		
		// add pod towers 
		for( int i = 0; i < _tiles.size(); i++ ) {
			// Each matching tile gets a tower built with the hometown pad settings at that tile's
			// location.
			if( _tiles.get( i ).get_type() == Constants.TILE_POD_TOWER || _tiles.get( i ).get_type() == Constants.TILE_POD_MAIN ) {
				PodTower podTower = new PodTower( textures, context.getResources(), TownConstants.HOMETOWN_PAD_ID, TownConstants.HOMETOWN_ROTATE_PAD, _tiles.get( i ).getLocation() ); 
				_podTowers.add( podTower );
			}			
		}
	}

	public void set_tiles( ArrayList<Tile> _tiles ) {
		this._tiles = _tiles;
	}

	public ArrayList<Tile> get_tiles() {
		return _tiles;
	}

	
	public void set_backgroundSprites( Sprites _backgroundSprites ) {
		this._backgroundSprites = _backgroundSprites;
	}

	public Sprites get_backgroundSprites() {
		return _backgroundSprites;
	}

	
	public void set_spriteCount( int _spriteCount ) {
		this._spriteCount = _spriteCount;
	}

	public int get_spriteCount() {
		return _spriteCount;
	}

	
	public void set_spriteWait( int _spriteWait ) {
		this._spriteWait = _spriteWait;
	}

	public int get_spriteWait() {
		return _spriteWait;
	}

	
	public void set_spriteInterpolation( long _spriteInterpolation ) {
		this._spriteInterpolation = _spriteInterpolation;
	}

	public long get_spriteInterpolation() {
		return _spriteInterpolation;
	}

	
	public void set_currentSprite( int _currentSprite ) {
		this._currentSprite = _currentSprite;
	}

	public int get_currentSprite() {
		return _currentSprite;
	}


	public void set_podTowers( ArrayList<PodTower> _podTowers ) {
		this._podTowers = _podTowers;
	}

	public ArrayList<PodTower> get_podTowers() {
		return _podTowers;
	}
	
	
	public void set_infoBoardImage( Image _infoBoardImage ) {
		this._infoBoardImage = _infoBoardImage;
	}

	public Image get_infoBoardImage() {
		return _infoBoardImage;
	}

	
	public void set_infoBoardText( String _infoBoardText ) {
		this._infoBoardText = _infoBoardText;
	}

	public String get_infoBoardText() {
		return _infoBoardText;
	}


	public void set_animations( ArrayList<BaseAnimation> _animations ) {
		this._animations = _animations;
	}

	public ArrayList<BaseAnimation> get_animations() {
		return _animations;
	}


	public void set_waveCounter( WaveCounter _waveCounter ) {
		this._waveCounter = _waveCounter;
	}

	public WaveCounter get_waveCounter() {
		return _waveCounter;
	}
	
	
	public void set_songName( int _songNumber ) {
		this._songName = _songNumber;
	}

	public int get_songName() {
		return _songName;
	}
	

	public void set_songTrackCount( int _songTrackCount ) {
		this._songTrackCount = _songTrackCount;
	}

	public int get_songTrackCount() {
		return _songTrackCount;
	}
	

	
	/**
	 * Releases each tile, the background, every pod tower, the info image, each animation and the
	 * wave counter, nulling entries and lists. Any exception skips the remaining steps and is only
	 * printed. Afterward _tiles and _podTowers are null, so the lookups cannot run.
	 */
	public void unload( Textures textures ) {
		// unload self
		try {
			if( _tiles != null ) {
				int count = _tiles.size();
				for( int i = 0; i < count; i++ ) {
					_tiles.get( i ).unload( textures );
					_tiles.set( i, null );
				}
				_tiles = null;				
			}
			if( _backgroundSprites != null ) {
				_backgroundSprites.unload( textures );
				_backgroundSprites = null;
			}
			if( _podTowers != null ) {
				int count = _podTowers.size();					
				for( int i = 0; i < count; i++ ) {
					_podTowers.get( i ).unload( textures );
					_podTowers.set( i, null );
				}
				_podTowers = null;					
			}			
			if( _infoBoardImage != null ) {
				_infoBoardImage.unload( textures );
				_infoBoardImage = null;
			}
			if( _infoBoardText != null ) {
				_infoBoardText = null;
			}
			if( _animations != null ) {
				int count = _animations.size();					
				for( int i = 0; i < count; i++ ) {
					_animations.get( i ).unload( textures );
					_animations.set( i, null );
				}
				_animations = null;					
			}	
			if( _waveCounter != null ) {
				_waveCounter.unload( textures );		
				_waveCounter = null;
			}
		}
		catch( Exception eError ) {
			eError.printStackTrace();
		}
	}
	
	public void update( long miliseconds ) {
		// update sprites
		if( _backgroundSprites != null && _spriteCount > 1 ) {		//  if there is more than one background sprite	
			_spriteInterpolation += miliseconds;	
			if ( _spriteInterpolation >= _spriteWait ) {
				// Steps to the next index while another frame follows, else wraps to 0. With 3
				// images, 0 goes to 1, 1 goes to 2, and 2 goes back to 0 because 3 - 2 = 1 is not
				// above 1.
				_currentSprite = ( _backgroundSprites.getImages().size() - _currentSprite ) > 1 ? ++_currentSprite : 0; 
				// Keeps the overshoot instead of zeroing so timing does not drift: a wait of 10000
				// with 10250 accumulated leaves 250.
				_spriteInterpolation = ( _spriteWait - _spriteInterpolation ) * -1;
			}
		}
		
		// update pod towers
		if ( _podTowers != null ) {
			int count = _podTowers.size();
			for( int i = 0; i < count; i++ ) {
				PodTower podTower = _podTowers.get( i );
				// Both tower timers advance before update() so the tower acts on this frame's
				// elapsed time.
				podTower.set_speedChgInterpolation( podTower.get_speedChgInterpolation() + miliseconds );	
				podTower.set_rotationInterpolation( podTower.get_rotationInterpolation() + miliseconds );	
				podTower.update();	
			}
		}	
		
		// update animations
		if ( _animations != null ) {			
			int count = _animations.size();
			for( int i = 0; i < count; i++ ) {				
				BaseAnimation aniMapItem = _animations.get( i );
				aniMapItem.update( miliseconds );
			}
		}
	}
	
	
	/**
	 * Linear scan for the first tile whose square covers the point, with left and top edges
	 * inclusive and right and bottom edges exclusive. A point on a shared edge therefore belongs
	 * to the tile with the larger coordinate. Returns null outside every tile.
	 */
	public Tile findTileByPosition( float x, float y ) {
		Iterator<Tile> itr = _tiles.iterator();
		while ( itr.hasNext() ) {		
			Tile tile = itr.next();
			Location tileLoc = tile.getLocation();
			if ( 	tileLoc.get_left() <= x && tileLoc.get_left() + Constants.TILE_SIZE > x && 
					tileLoc.get_top() <= y && tileLoc.get_top() + Constants.TILE_SIZE > y ) {
				return tile;
			}
		}		
		return null;
	}
	
	
	/**
	 * Linear scan; null when no tile matches, e.g. id 0, since ids start at 1.
	 */
	public Tile findTileById( int id ) {
		Iterator<Tile> itr = _tiles.iterator();
		while ( itr.hasNext() ) {		
			Tile tile = itr.next();
			if ( tile.getId() == id ) {
				return tile;
			}
		}		
		return null;		
	}	
	
	
	
	/**
	 * Collects tiles within nTileWidth columns and nTileHeight rows on each side of origin, origin
	 * included; 1 and 1 probes 3 by 3 = 9 points. Probes beyond the board are clamped to its
	 * edges, so several can hit one tile, and the contains check keeps each tile once.
	 */
	public ArrayList<Tile> findAdjacentTile( Tile origin, int nTileWidth, int nTileHeight ) {
		ArrayList<Tile> retArr = new ArrayList<Tile>();
		
		for( int row = nTileHeight * -1; row <= nTileHeight; row++ ) {
			for( int col = nTileWidth * -1; col <= nTileWidth; col++ ) {				
				int nLeft = origin.getLocation().get_left() + col * Constants.TILE_SIZE;
				int nTop = origin.getLocation().get_top() + row * Constants.TILE_SIZE;
				nLeft = nLeft < 0 ? 0 : nLeft;
				nTop = nTop < 0 ? 0 : nTop;
				// The x clamp tests the tile's far edge against 960, while the y clamp caps the
				// top at 1300, the largest tile top.
				nLeft = nLeft + Constants.TILE_SIZE > 960 ? 960 : nLeft;
				nTop = nTop > 1300 ? 1300 : nTop;
				Tile tmp = findTileByPosition( nLeft, nTop );
				if( tmp != null && !retArr.contains( tmp ) ) {
					retArr.add( tmp );
				}
			}			
		}

		return retArr;
	}
	
	
	/**
	 * Matches via Location.equals, whereas findPodTowerByLocation compares left and top values
	 * directly; null when no tower matches.
	 */
	public PodTower findPodTowerByTile( Tile tile ) {
		for ( int i = 0; i < _podTowers.size(); i++ ) {
			PodTower podTower = _podTowers.get( i );
			if ( podTower.get_location().equals( tile.getLocation() ) ) {
				return podTower;
			}
		}		
		return null;		
	}
	
	
	public PodTower findPodTowerByLocation( Location loc ) {
		for ( int i = 0; i < _podTowers.size(); i++ ) {
			PodTower podTower = _podTowers.get( i );
			if ( podTower.get_location().get_left() == loc.get_left() && podTower.get_location().get_top() == loc.get_top() ) {
				return podTower;
			}
		}
		return null;
	}
	
	
	/**
	 * Draws random tile indices until one is a ground tile or sits where an animation already is,
	 * giving up after 100 redraws. On giving up it returns (-40, 0), a point left of the grid.
	 */
	private Location findRandomFreeLocation() {
		// Get a random free tile
		Random rand = new Random();
		
		int dieRoll = rand.nextInt( _tiles.size() - 1 );
		Tile t = _tiles.get( dieRoll );
		int count = 0;
		while ( true ) {			
			if( t.get_type() == Constants.TILE_GROUND || isLocationUsedByRandomAnimation( t.getLocation() ) )	{
				break;
			}
			if( count == 100 ) {
				break;
			}
			dieRoll = rand.nextInt( _tiles.size() - 1 );
			t = _tiles.get( dieRoll ); 
			count++;
		}
		return count < 100 ? t.getLocation() : new Location( -40, 0 );
	}

	
	/**
	 * True when some animation has exactly the same left and top as loc.
	 */
	private boolean isLocationUsedByRandomAnimation( Location loc ) {
		Iterator<BaseAnimation> itr = _animations.iterator();
		while ( itr.hasNext() ) {		
			BaseAnimation animation = itr.next();
			if ( animation.get_location().get_left() == loc.get_left() && animation.get_location().get_top() == loc.get_top() ) {
				return true;
			}
		}		
		return false;
	}	
	
}
