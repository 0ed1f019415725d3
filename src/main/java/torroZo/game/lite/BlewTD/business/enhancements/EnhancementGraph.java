/*
 * Adds a bitmap to an enhancement. The constructor copies all seven enhancement fields from an
 * EnhancementBase. It then decodes a drawable found by reflection on R.drawable, using a name
 * built from the id with Utils helpers. If that lookup throws, the error drawable is used instead.
 */
package torroZo.game.lite.BlewTD.business.enhancements;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

public class EnhancementGraph extends EnhancementBase {
	protected Bitmap _mainImage;

	public void set_mainImage(Bitmap _mainImage) {
		this._mainImage = _mainImage;
	}

	public Bitmap get_mainImage() {
		return _mainImage;
	}
	
	public EnhancementGraph(){
		
	}
	
	public EnhancementGraph(EnhancementBase eb,Resources resources){
		int id=eb.get_idEnhancement();
		set_idEnhancement(id);
		set_value(eb.get_value());
		set_idEnhancementUpgrade(eb.get_idEnhancementUpgrade());
		set_requiredLevel(eb.get_requiredLevel());
		set_requiredPoints(eb.get_requiredPoints());
		set_isAcquired(eb.get_isAcquired());
		set_level(eb.get_level());
	    
	    //main Image
	    Bitmap bmp = null;
	    try{
	    	// The drawable name is built with Utils.getLastTwoDigits before zero_encode, unlike
	    	// the array name in EnhancementBase.
	    	bmp = BitmapFactory.decodeResource(resources, R.drawable.class.getDeclaredField("enhancement_"+Utils.zero_encode(Utils.getLastTwoDigits(id))).getInt(null));
	    } catch(Exception e){
	    	bmp = BitmapFactory.decodeResource(resources, R.drawable.error);
	    }
	    set_mainImage(bmp);
	   
	}
}
