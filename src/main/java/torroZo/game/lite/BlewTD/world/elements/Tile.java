/*
 * Grid cell holding a position, an id, a type code, a selection flag and an optional wall. The
 * copy constructor builds a new Location and Wall from the source, while copy writes into this
 * tile's existing Location and Wall, creating a wall only when this tile has none. unload releases
 * the wall's textures and drops the wall.
 */
package torroZo.game.lite.BlewTD.world.elements;

import torroZo.game.lite.BlewTD.business.walls.Wall;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class Tile {
	private Location _location;
	private boolean _isSelected;
	private int _id;
	private int _type;
	private Wall _wall;	
	
	public void setLocation(Location location) {_location = location;}
	public Location getLocation() {return _location;}
	
	public void setSelected(boolean selected) {_isSelected = selected;}
	public boolean getSelected() {return _isSelected;}
	
	public void setId(int id) {_id = id;}
	public int getId() {return _id;}
	
	public void set_type(int type) {_type = type;}
	public int get_type() {return _type;}

	public Wall get_wall() {return _wall;}
	public void set_wall(Wall wall) {_wall = wall;}
	
	/**
	 * Starts with a default Location, so a new tile already has one for copy to write into.
	 */
	public Tile() {_location = new Location();}
	
	public Tile(Tile tile) {
		_location = new Location(tile.getLocation());
		_isSelected = tile.getSelected();
		_id = tile.getId();
		_type = tile.get_type();
		if (tile.get_wall() != null) {
			_wall = new Wall(tile.get_wall());
		}
	}
	
	public void copy(Tile tile) {
		_location.copy(tile.getLocation());
		_isSelected = tile.getSelected();
		_id = tile.getId();
		_type = tile.get_type();
		// When the source has a wall and this tile has none, a new wall is created.
		// If the source has no wall, the old wall is kept.
		if (tile.get_wall() != null) {
			if (_wall == null) {
				_wall = new Wall(tile.get_wall());
			} else {
				_wall.copy(tile.get_wall());
			}
		}
	}

	public void unload(Textures textures) {
		if (_wall != null) {
			_wall.unload(textures);
			_wall = null;
		}
	}
}
