/*
 * SkillGraph adds a display image to a skill's base stats, copying them from a SkillBase and
 * loading the skill's "_up" drawable through the given Textures.
 */
package torroZo.game.lite.BlewTD.business.skills;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class SkillGraph  extends SkillBase
{
	protected Image _mainImage;
	
	public void set_mainImage(Image _mainImage)
	{
		this._mainImage = _mainImage;
	}
	
	public Image get_mainImage()
	{
		return this._mainImage;
	}
	
	//constructors
	public SkillGraph()
	{	
	}
		
	/**
	 * Copies most base fields but not the cooldown timer or time per trigger, and resets the level
	 * to 1 whatever the base derived. A null skillBase leaves every field at its default and no
	 * image.
	 */
	public SkillGraph(SkillBase skillBase, Resources resources, Textures textures)
	{
		if (skillBase != null)
		{
			//data
			set_idClass(skillBase.get_idClass());
			set_mana(skillBase.get_mana());
			set_coolDownWait(skillBase.get_coolDownWait());
			set_power(skillBase.get_power());
			set_duration(skillBase.get_duration());
			set_type(skillBase.get_type());
			set_idClassUpgrade(skillBase.get_idClassUpgrade());
			set_requiredLevel(skillBase.get_requiredLevel());
			set_requiredPoints(skillBase.get_requiredPoints());
			set_isAcquired(skillBase.get_isAcquired());
			set_level(1); //start at level 1
		
			//main image
			try
			{
				// Looks up the drawable named "skill_" plus the zero-encoded class id plus "_up",
				// decodes it to a bitmap and wraps it with the given textures.
				set_mainImage(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.class.getDeclaredField("skill_" + Utils.zero_encode(this.get_idClass()) + "_up").getInt(null))));
			}
			catch (Exception e)
			{
				// Any lookup or decode failure falls back to the error drawable, so a non-null
				// base always yields an image.
				set_mainImage(new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.error)));
			}
		}
	}
}
