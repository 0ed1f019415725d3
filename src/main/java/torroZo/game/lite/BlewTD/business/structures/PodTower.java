/*
 * Sets up the pad under a tower. The constructor keeps the given location and loads the drawable
 * "padtower_" plus the zero-encoded level at the location's left and top, falling back to the
 * error drawable. It turns rotation on only when rotateable is 1. Because it uses the
 * location-only superclass constructor, speed fields start at zero.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

public class PodTower extends PodBase
{
    public PodTower(Textures textures, Resources resources, int level, int rotateable, Location location)
    {
    	super(location);

    	try{
    		// The location must not be null, since both this branch and the fallback read its left
    		// and top.
    		_image = new Image(textures, BitmapFactory.decodeResource(resources, 
    				R.drawable.class.getDeclaredField("padtower_" + Utils.zero_encode(level)).getInt(null)), _location.get_left(), _location.get_top());
    	}
    	catch (Exception e)
    	{
    		_image = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error), _location.get_left(), _location.get_top());
    	}
    	// Any value other than 1 leaves the pad still.
    	_isRotating = (rotateable == 1) ? true : false;
    }
    
    @Override
    public void unload(Textures textures)
    {
    	// Only the superclass image release happens here.
    	super.unload(textures);
    }
}
