/*
 * Mutable pixel position given by left and top. The no-argument constructor sets both to -9999;
 * the copy constructor and copy take another location's values.
 */
package torroZo.game.lite.BlewTD.world.elements;

public class Location {
	private int _left;
	private int _top;
	
	public void set_left(int left) {_left = left;}
	public int get_left() {return _left;}
	public void set_top(int top) {_top = top;}
	public int get_top() {return _top;}
	
	public Location() {_left = -9999; _top = -9999;}
	
	public Location(int left, int top) {_left = left; _top = top;}
	
	public Location(Location loc) {
		_left = loc.get_left();
		_top = loc.get_top();
	}
	
	public void copy(Location loc) {
		_left = loc.get_left();
		_top = loc.get_top();
	}
}
