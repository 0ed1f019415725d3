/*
 * Level adds map-screen data to the progress fields in LevelBase: a screen position, three
 * follow-on level ids and a visibility flag. The resource constructor finds an int array by name
 * through reflection on R.array and copies fixed slots of it into these fields. Only level 1
 * starts visible.
 */
package torroZo.game.lite.BlewTD.business.levels;

import android.content.res.Resources;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class Level extends LevelBase
{
	private int[] 		_idNextLevels = new int[3];
	private Location	_location = new Location();	// screen pos
	private boolean		_isVisible;

	public Level()
	{

	}

	public Level(int idLevel, Resources res)
	{
		super(idLevel);

		//load level infos from res file
		int[] levelInfos = null;
		// The resource id is resolved from a field named level_info_ plus the encoded id, so the
		// array's resource name must follow exactly that pattern.
		try { levelInfos = res.getIntArray(R.array.class.getDeclaredField("level_info_" + Utils.zero_encode(idLevel)).getInt(null)); }
		catch(Exception ex) { }

		// Only slots 2, 4, 5, 7, 8 and 9 are read, so each level array needs at least ten entries.
		_idMap = levelInfos[2];
		_location.set_left(levelInfos[4]);
		_location.set_top(levelInfos[5]);
		_idNextLevels[0] = levelInfos[7];
		_idNextLevels[1] = levelInfos[8];
		_idNextLevels[2] = levelInfos[9];

		// start level is visible by default
		if (idLevel != 1) { _isVisible = false; }
		else { _isVisible = true; }
	}

	public void set_idNextLevels(int[] idNextLevels) { _idNextLevels = idNextLevels; }
	public int[] get_idNextLevels() { return _idNextLevels; }

	public void set_location(Location location) { _location = location; }
	public Location get_location() { return _location; }

	public void set_isVisible(boolean isVisible) { _isVisible = isVisible; }
	public boolean get_isVisible() { return _isVisible; }

}
