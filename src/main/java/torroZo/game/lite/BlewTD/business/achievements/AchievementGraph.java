/*
 * Copies an achievement's state from an AchievementBase and adds its picture, decoded from a
 * drawable resource found by the same naming scheme the base class uses for its setup array.
 */
package torroZo.game.lite.BlewTD.business.achievements;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.reflect.Field;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;

public class AchievementGraph extends AchievementBase{
	protected Bitmap _mainImage;
	
	public void set_mainImage(Bitmap mainImage) {
		this._mainImage = mainImage;
	}
	public Bitmap get_mainImage() {
		return _mainImage;
	}
	

	public AchievementGraph()
	{		
		
	}

	public AchievementGraph(AchievementBase ach, Resources resources)
	{ 	
		// The id is copied before the value because set_value refuses values while the id is 0.
		set_idAchievement(ach.get_idAchievement());
		set_value(ach.get_value());		
		set_valueCounter(ach.get_valueCounter());
		set_idAchievementUpgrade(ach.get_idAchievementUpgrade());
		set_isAcquired(ach.get_isAcquired());
		set_level(ach.get_level());
		
		try {
			Field tField = null;
			tField = R.drawable.class.getDeclaredField("achievement_" + Utils.zero_encode(get_idAchievement()));
        	this._mainImage = BitmapFactory.decodeResource(resources, tField.getInt(null));        	
		}
		catch(Exception e){
			// Any failure in the reflective lookup or decoding falls back to the error drawable
			// instead of leaving the image unset.
			this._mainImage = BitmapFactory.decodeResource(resources, R.drawable.error);
		}
	}
}
