/*
 * Draws the home-town top bar: a background, four hero resources each shown as an amount and a
 * percentage of town storage, the workers over supply of the player's base, and the hero's blew
 * points. load keeps the TownDataHolder, which getResourceForDisplay needs for the storage total,
 * then appends six texts to the inherited _baseTexts list in a fixed order. update re-reads the
 * hero from PlayerSettings on each call and rewrites a text, by index, only when the value it
 * watches no longer matches the cached *Old field. For this reason load must run before update.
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
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.business.topbar.TopBarBase;
import torroZo.game.lite.BlewTD.data.TownDataHolder;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

public class TopBarHomeTown extends TopBarBase {

	//We hold the old values to update the texts only when they change
	private String _resourceAlphaOld;
	private String _resourceBravoOld;
	private String _resourceCharlyOld;
	private String _resourceDeltaOld;
	private String _workersCountOld;
	private int _workersSupplyOld;
	private int _blewPointsOld;
	
	/**
	 * Set by load before any text is built; getResourceForDisplay reads the storage total from it
	 * on every call.
	 */
	private TownDataHolder _townDataHolder;

	public TopBarHomeTown(){
		// Passes true to the base constructor, whereas the offense-line bar calls the no-argument
		// one.
		super(true);
	}

	public void load(Textures textures, PlayerSettings player, Base playersBase, TownResourceHolder townResourceHolder, Context context,TownDataHolder townDataHolder)
	{
		// Stored first because the resource texts created below call getResourceForDisplay, which
		// divides by this holder's storage amount.
		this._townDataHolder = townDataHolder;
		
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.topbar_hometown);
		this.set_bgImage(new Image(textures, backgroundBitmap, this._curLocation.get_left(), this._curLocation.get_top()));

		//Get the hero
		Hero heroData = player.get_hero();

		// Each resource text starts out as the formatted amount and percentage, e.g. "250 /25%".
		BaseText resAlpha = new BaseText(getResourceForDisplay(heroData.get_resourceAlpha()), Constants.TOPBAR_RESOURCE_ALPHA_LEFT, Constants.TOPBAR_RESOURCE_ALPHA_TOP,	Constants.TOPBAR_RESOURCE_ALPHA_PAINT);
		BaseText resBravo = new BaseText(getResourceForDisplay(heroData.get_resourceBravo()), Constants.TOPBAR_RESOURCE_BRAVO_LEFT, Constants.TOPBAR_RESOURCE_BRAVO_TOP,	Constants.TOPBAR_RESOURCE_BRAVO_PAINT);
		BaseText resCharly = new BaseText(getResourceForDisplay(heroData.get_resourceCharly()), Constants.TOPBAR_RESOURCE_CHARLY_LEFT,Constants.TOPBAR_RESOURCE_CHARLY_TOP,	Constants.TOPBAR_RESOURCE_CHARLY_PAINT);
		BaseText resDelta = new BaseText(getResourceForDisplay(heroData.get_resourceDelta()), Constants.TOPBAR_RESOURCE_DELTA_LEFT,Constants.TOPBAR_RESOURCE_DELTA_TOP,	Constants.TOPBAR_RESOURCE_DELTA_PAINT);
		// The workers text is the count string, a slash, then the supply, e.g. "3/10", in the same
		// form update rebuilds.
		BaseText resWorkers = new BaseText(playersBase.get_mainBuilding().get_workersStr() + "/" + playersBase.get_mainBuilding().get_workerSupply() , Constants.TOPBAR_RESOURCE_WORKERS_LEFT ,Constants.TOPBAR_RESOURCE_WORKERS_TOP, Constants.TOPBAR_RESOURCE_WORKERS_PAINT);
		BaseText resBlewPoints = new BaseText(Integer.toString(heroData.get_blewPoints()), Constants.TOPBAR_RESOURCE_BLEWPOINTS_LEFT ,Constants.TOPBAR_RESOURCE_BLEWPOINTS_TOP, Constants.TOPBAR_RESOURCE_BLEWPOINTS_PAINT);

		//We add the resources to the base text array (to display them).
		this._baseTexts.add(resAlpha);
		this._baseTexts.add(resBravo);
		this._baseTexts.add(resCharly);
		this._baseTexts.add(resDelta);
		// The append order fixes the indices update uses: 0 to 3 for the resources, 4 for the
		// workers and 5 for the blew points.
		this._baseTexts.add(resWorkers);
		this._baseTexts.add(resBlewPoints);

	}

/**
 * Change detection uses the *Str getters, while the shown text is built from the numeric getters.
 * A text is therefore rebuilt only when that resource's string changes, so a change in storage
 * alone does not refresh the percentage. As with any String, != here compares object identity.
 */
public void update(PlayerSettings player, Base playersBase ,Context context) {
		//Get the hero
		Hero heroData = player.get_hero();
	//We update the resources texts if something has changed since the last loop	
		if(this._resourceAlphaOld != heroData.get_resourceAlphaStr()) {
				this._baseTexts.get(0).set_text(getResourceForDisplay(heroData.get_resourceAlpha()));
				// The cache holds the string form rather than the formatted text, because the
				// string form is what the next comparison checks.
				this._resourceAlphaOld = heroData.get_resourceAlphaStr();
			}
			if(this._resourceBravoOld != heroData.get_resourceBravoStr())
			{	
				this._baseTexts.get(1).set_text(getResourceForDisplay(heroData.get_resourceBravo()));
				this._resourceBravoOld = heroData.get_resourceBravoStr();
			}	
			if(this._resourceCharlyOld != heroData.get_resourceCharlyStr())
			{
				this._baseTexts.get(2).set_text(getResourceForDisplay(heroData.get_resourceCharly()));
				this._resourceCharlyOld = heroData.get_resourceCharlyStr();
			}
			if(this._resourceDeltaOld != heroData.get_resourceDeltaStr())
			{
				this._baseTexts.get(3).set_text(getResourceForDisplay(heroData.get_resourceDelta()));
				this._resourceDeltaOld = heroData.get_resourceDeltaStr();
			}

			//Workers - look out there are two to check
			if((this._workersCountOld != playersBase.get_mainBuilding().get_workersStr()) 					//Worker count changed
			|| (this._workersSupplyOld != playersBase.get_mainBuilding().get_workerSupply()))		//Supply count changed
			{
				// A change in either the count string or the supply rebuilds the whole
				// "count/supply" text, and both caches are updated together.
				this._baseTexts.get(4).set_text(playersBase.get_mainBuilding().get_workersStr() + "/" + playersBase.get_mainBuilding().get_workerSupply());
				this._workersCountOld = playersBase.get_mainBuilding().get_workersStr();
				this._workersSupplyOld = playersBase.get_mainBuilding().get_workerSupply();
			}
			
			// BlewPoints
			if(this._blewPointsOld != heroData.get_blewPoints()) {
				// The int cache starts at 0, so when there are 0 points the text from load stays
				// untouched until the value first changes.
				this._baseTexts.get(5).set_text(Integer.toString(heroData.get_blewPoints()));
				this._blewPointsOld = heroData.get_blewPoints();
			}
		}

	/**
	 * Always returns null, so touches on this bar never produce a toolbar event.
	 */
	public ToolBarEvent handleEvent(float x, float y, int eventaction)
	{
		//Not implemented by this top bar
		return null;
	}

	//Formats a resource amount with its share of the available storage in percent
	private String getResourceForDisplay(double resourceAmount) {
		String plunderedResource;
		String resourceInPercent;
		
		// The int cast truncates toward zero, e.g. 250.7 becomes "250 /".
		plunderedResource = Integer.toString((int) resourceAmount) + " /";
		// The division is done in double because the amount is a double; an amount of 250.7 with
		// storage 1000 gives 25.07, which the cast truncates to 25. A storage total of 0 gives
		// Infinity, which the cast turns into Integer.MAX_VALUE, or NaN and thus 0 when the amount
		// is also 0.
		resourceInPercent = Integer.toString((int)(resourceAmount / _townDataHolder.get_availableStorageAmount() * 100));
		
		// Joins the two parts, e.g. "250 /" + "25" + "%" gives "250 /25%".
		return plunderedResource + resourceInPercent + "%";
	}

	@Override
	public void unload(Textures textures)
	{
		// All cleanup is left to the base class; the stored TownDataHolder reference is kept.
		super.unload(textures);
	}
}
