/*
 * Adds a main image to the class data. The copying constructor copies every base value from a
 * GeneratorBase, then loads the drawable named "generator_idle_24x24_<id>_up", falling back to the
 * error drawable. unload releases that image.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class GeneratorGraph extends GeneratorBase
{
	protected Image _mainImage;

	public void set_mainImage(Image _mainImage) {
		this._mainImage = _mainImage;
	}
	public Image get_mainImage() {
		return _mainImage;
	}
	public GeneratorGraph() {}
	public GeneratorGraph(Textures textures, GeneratorBase generatorBase, Resources resources)
	{
		// The values are copied one by one, so later changes to generatorBase do not reach this
		// object.
		set_idClass(generatorBase.get_idClass());
		set_generateTime(generatorBase.get_generateTime());
		set_energy(generatorBase.get_energy());
		set_mana(generatorBase.get_mana());
		set_price(generatorBase.get_price());
		set_idClassUpgrade(generatorBase.get_idClassUpgrade());
		set_requiredLevel(generatorBase.get_requiredLevel());
		set_requiredPoints(generatorBase.get_requiredPoints());
		set_isAcquired(generatorBase.get_isAcquired());

		try{
			set_mainImage(new Image(textures, BitmapFactory.decodeResource(resources,
				R.drawable.class.getDeclaredField("generator_idle_24x24_" + get_idClass() + "_up").getInt(null))));
		}
		catch (Exception e)
		{
			// This fallback builds the bitmap through Utils.loadBitmap with
			// Constants.FAST_BITMAP_CONFIG, unlike GeneratorAll's fallback, which decodes the
			// error resource directly.
			set_mainImage(new Image(textures, Utils.loadBitmap(resources.getDrawable(R.drawable.error), Constants.FAST_BITMAP_CONFIG)));
		}
	}
	
    public void unload(Textures textures)
    {
    	// The null check and reset make a second unload do nothing.
    	if (_mainImage != null)
    	{
    		_mainImage.unload(textures);
    		_mainImage = null;
    	}
    }
}
