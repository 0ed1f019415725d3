/*
 * Ordered list of tiles. Path(Path) builds a new tile from each source tile, while copy writes
 * into existing tiles by index, so the target needs at least as many tiles, as Path(int) provides.
 */
package torroZo.game.lite.BlewTD.world.elements;

import java.util.ArrayList;

public class Path {
	private ArrayList<Tile> _tiles = new ArrayList<Tile>();
	
	public Path() {}
	
	public Path(int pathSize) {
		_tiles = new ArrayList<Tile>();
		for ( int i=0; i<pathSize; i++) {
			_tiles.add(new Tile());
		}
	}
	
	public Path(Path pth) {
		for ( int i=0; i<pth.getTiles().size(); i++) {
			_tiles.add(new Tile(pth.getTiles().get(i)));
		}
	}
	
	public ArrayList<Tile> getTiles() {
		return _tiles;
	}
	
	public void copy(Path pth) {
		for ( int i=0; i<pth.getTiles().size(); i++) {
			_tiles.get(i).copy(pth.getTiles().get(i));
		}
	}
}
