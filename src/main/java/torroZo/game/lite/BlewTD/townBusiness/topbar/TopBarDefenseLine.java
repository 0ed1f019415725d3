/*
 * Draws the defense-line top bar: a background image plus six texts showing four hero resources,
 * the main building's workers over supply, and the hero's blew points. load builds the texts once
 * and appends them to the inherited _baseTexts list in a fixed order. update then rewrites a text
 * only when its source value no longer matches the cached copy in the matching *Old field. Because
 * update addresses the texts by index 0 to 5, load must run first, and the append order must stay
 * in step with those indices.
 */
package torroZo.game.lite.BlewTD.townBusiness.topbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.business.topbar.TopBarBase;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;

public class TopBarDefenseLine extends TopBarBase{
	
	//We hold the old values to update the texts only when they change
	private String _resourceAlphaOld;
	private String _resourceBravoOld;
	private String _resourceCharlyOld;
	private String _resourceDeltaOld;
	private String _workersCountOld;
	/**
	 * _workersSupplyOld and _blewPointsOld start at 0, so if the supply or point count is 0 on the
	 * first update, the check matches and the text created in load, which already shows that
	 * value, stays in place.
	 */
	private int _workersSupplyOld;
	private int _blewPointsOld;

	//Initial load to set background picture and texts
	public void load(Textures textures, Context context, Hero hero, Base defenseBase)
	{
		
		// The bitmap is decoded from the app resources and placed at the bar's current location,
		// which comes from the base class.
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.topbar_defenseline);
		 this.set_bgImage(new Image(textures, backgroundBitmap, this._curLocation.get_left(), this._curLocation.get_top()));
		
		//We put them together for the texts
		BaseText resAlpha = new BaseText(hero.get_resourceAlphaStr(), Constants.TOPBAR_RESOURCE_ALPHA_LEFT, Constants.TOPBAR_RESOURCE_ALPHA_TOP,	Constants.TOPBAR_RESOURCE_ALPHA_PAINT);
		BaseText resBravo = new BaseText(hero.get_resourceBravoStr(), Constants.TOPBAR_RESOURCE_BRAVO_LEFT, Constants.TOPBAR_RESOURCE_BRAVO_TOP,	Constants.TOPBAR_RESOURCE_BRAVO_PAINT);
		BaseText resCharly = new BaseText(hero.get_resourceCharlyStr(), Constants.TOPBAR_RESOURCE_CHARLY_LEFT,Constants.TOPBAR_RESOURCE_CHARLY_TOP,	Constants.TOPBAR_RESOURCE_CHARLY_PAINT);
		BaseText resDelta  = new BaseText(hero.get_resourceDeltaStr(), Constants.TOPBAR_RESOURCE_DELTA_LEFT,Constants.TOPBAR_RESOURCE_DELTA_TOP,	Constants.TOPBAR_RESOURCE_DELTA_PAINT);
		// The workers text is the count string, a slash, then the supply, e.g. "3/10"; update
		// rebuilds it in exactly the same form.
		BaseText resWorkers = new BaseText(defenseBase.get_mainBuilding().get_workersStr() + "/" + defenseBase.get_mainBuilding().get_workerSupply() , Constants.TOPBAR_RESOURCE_WORKERS_LEFT ,Constants.TOPBAR_RESOURCE_WORKERS_TOP, Constants.TOPBAR_RESOURCE_WORKERS_PAINT);
		BaseText resBlewPoints = new BaseText(Integer.toString(hero.get_blewPoints()), Constants.TOPBAR_RESOURCE_BLEWPOINTS_LEFT ,Constants.TOPBAR_RESOURCE_BLEWPOINTS_TOP, Constants.TOPBAR_RESOURCE_BLEWPOINTS_PAINT);
		
		//We add the resources to the base text array (to display them).
		this._baseTexts.add(resAlpha);	
		this._baseTexts.add(resBravo);	
		this._baseTexts.add(resCharly);	
		this._baseTexts.add(resDelta);
		// The workers text ends up at index 4 and the blew-points text at index 5, which are the
		// positions update writes to.
		this._baseTexts.add(resWorkers);
		this._baseTexts.add(resBlewPoints);
		
	}
	
	/**
	 * Each check compares the getter's result with the cached field using !=. For the String
	 * fields this tests object identity, so a text is rewritten whenever the getter returns a
	 * different String object, even if its contents are equal.
	 */
	public void update(Context context, Hero hero, Base defenseBase)
	{
		//We update the resources texts if something has changed since the last loop
		if(this._resourceAlphaOld != hero.get_resourceAlphaStr())
		{
			// Index 0 is the alpha text appended first in load; the cache is refreshed right after
			// so that the next frame skips this branch.
			this._baseTexts.get(0).set_text(hero.get_resourceAlphaStr());
			this._resourceAlphaOld = hero.get_resourceAlphaStr();			
		}
		
		if(this._resourceBravoOld != hero.get_resourceBravoStr())
		{
			this._baseTexts.get(1).set_text(hero.get_resourceBravoStr());
			this._resourceBravoOld = hero.get_resourceBravoStr();			
		}
		
		if(this._resourceCharlyOld != hero.get_resourceCharlyStr())
		{
			this._baseTexts.get(2).set_text(hero.get_resourceCharlyStr());
			this._resourceCharlyOld = hero.get_resourceCharlyStr();			
		}
		
		if(this._resourceDeltaOld != hero.get_resourceDeltaStr())
		{
			this._baseTexts.get(3).set_text(hero.get_resourceDeltaStr());
			this._resourceDeltaOld = hero.get_resourceDeltaStr();			
		}
		
		//Workers - look out there are two to check
		if((this._workersCountOld != defenseBase.get_mainBuilding().get_workersStr()) 					//Worker count changed
		 ||(this._workersSupplyOld != defenseBase.get_mainBuilding().get_workerSupply()))		//Supply count changed
					
		{
			// A change in either the count string or the supply rebuilds the whole "count/supply"
			// text, and both caches are updated together.
			this._baseTexts.get(4).set_text(defenseBase.get_mainBuilding().get_workersStr() + "/" + defenseBase.get_mainBuilding().get_workerSupply());
			this._workersCountOld = defenseBase.get_mainBuilding().get_workersStr();
			this._workersSupplyOld = defenseBase.get_mainBuilding().get_workerSupply();
		}
		
		// BlewPoints
		if(this._blewPointsOld != hero.get_blewPoints()) {
			// The int cache is compared by value, so this text changes only when the point count
			// itself changes.
			this._baseTexts.get(5).set_text(Integer.toString(hero.get_blewPoints()));
			this._blewPointsOld = hero.get_blewPoints();
		}
		
	}
	
	/**
	 * Always returns null, so touches on this bar never produce a toolbar event.
	 */
	public ToolBarEvent handleEvent(float x, float y, int eventaction)
	{
		//Does nothing for now
		return null;
	}
	
	@Override
	public void unload(Textures textures)
	{
		// This class releases no state of its own; all cleanup is left to the base class.
		super.unload(textures);
	}
}
