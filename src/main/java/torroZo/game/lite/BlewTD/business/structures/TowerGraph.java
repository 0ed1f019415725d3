/*
 * Adds to a tower's stats the 24x24 idle image used to draw it. The copying constructor takes
 * every stat and the effects list from an existing TowerBase. It then loads the drawable whose
 * name is built from the class ID and falls back to the error drawable on any failure. unload
 * releases the image before the base class drops the effects.
 */
package torroZo.game.lite.BlewTD.business.structures;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class TowerGraph extends TowerBase {
	protected Image _mainImage;
	public void set_mainImage(Image _mainImage) {
		this._mainImage = _mainImage;
	}
	public Image get_mainImage() {
		return _mainImage;
	}
	
	
	public TowerGraph() {
		
	}
	
	public TowerGraph(Textures textures, TowerBase towerBase, Resources res) {
		
		this.set_classId(towerBase.get_classId());
		this.set_range(towerBase.get_range());
		this.set_speed(towerBase.get_speed());
		this.set_price(towerBase.get_price());
		this.set_damage(towerBase.get_damage());
		this.set_idClassUpgrade(towerBase.get_idClassUpgrade());
		this.set_requiredLevel(towerBase.get_requiredLevel());
		this.set_requiredPoints(towerBase.get_requiredPoints());
		this.set_isAcquired(towerBase.get_isAcquired());
		// The list is shared, not copied, and it replaces the 15 blank Effects created by the
		// implicit TowerBase() call.
		this.set_effects(towerBase.get_effects());
		
		int id = 0;// Initializing
		Class item_class;
		try {
			item_class = R.drawable.class;
			id = item_class.getDeclaredField(
					"tower_idle_24x24_"
							+ Utils.zero_encode(this.get_classId()) + "_up").getInt(null);

			// Create a texture from a bitmap object
			Bitmap texImage = BitmapFactory.decodeResource(res, id);

			this.set_mainImage(new Image(textures, texImage));

		} catch (Exception e) {

			// Reached when the drawable field is missing or anything in the try fails, so the
			// tower still gets an image.
			Bitmap texImage = BitmapFactory.decodeResource(res, R.drawable.error);

			this.set_mainImage(new Image(textures, texImage));
		}
		
	}
	
	/**
	 * The image is released and nulled first, then TowerBase.unload clears the shared effects
	 * list.
	 */
	public void unload(Textures textures) {
		if (this._mainImage != null) {
			this._mainImage.unload(textures);
			this._mainImage = null;
		}
		super.unload(textures);
	}

}
