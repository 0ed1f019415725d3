/*
 * Shows the toolbar used while a building is being placed. The constructor only sets the
 * background. setData adds a localized description text and replaces the buttons with a single
 * cancel button. handleEvent reports a cancel tap as a ToolBarEvent whose command is the cancel
 * button's own id, and returns null otherwise.
 */
package torroZo.game.lite.BlewTD.townBusiness.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class ToolBarTownPlaceBuilding extends ToolBarBase{

	//Actual constructor
	public ToolBarTownPlaceBuilding(Textures textures, Context context){
		int pictureId = 0;
		pictureId = R.drawable.toolbar_off_004;

		// The background is drawn at x 0 and at the toolbar's top edge.
		_bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), pictureId),0, _curLocation.get_top());

	}

	public void setData(Textures textures, Context context){
		BaseText Description = null;

		try{
			// Looks up the string resource id by field name through reflection. Any failure, such
			// as a missing field, lands in the catch block, which shows the text "Error" at the
			// same position.
			int toolbar_place_building_description_id = R.string.class.getDeclaredField("toolbar_place_building_description").getInt(null);
			Description = new BaseText(context.getString(toolbar_place_building_description_id),(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_TOP),TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_PAINT);
		}
		catch(Exception e){
			e.printStackTrace();
			Description = new BaseText("Error",(_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_LEFT),(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_TOP),TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_DESC_PAINT);
		}

		// _baseTexts is not cleared first, so each setData call appends one more description text.
		_baseTexts.add(Description);

		_baseImages.removeAll(getBaseImages());

		int pictureId = 0;
		int downPictureId = 0;

		pictureId = R.drawable.option_toolbar_cancel_town_up;
		downPictureId = R.drawable.option_toolbar_cancel_town_down;
		BaseSingleButton cancelButton = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), pictureId), BitmapFactory.decodeResource(context.getResources(), downPictureId), (_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_LEFT) ,(_curLocation.get_top() + TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_TOP),TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_ID);

		// Removes the buttons returned by get_singleButtons before the new cancel button is added.
		_singleButtons.removeAll(get_singleButtons());

		_singleButtons.add(cancelButton);

	}

	/**
	 * Empty; this toolbar has no state that changes over time.
	 */
	public void update(Context context){

	}

	public ToolBarEvent handleEvent(float x, float y, int action){
		// 0 matches no case, so a touch that misses the cancel button returns null.
		int buttonId = 0;
		for (BaseSingleButton button: _singleButtons){
			if (button.isClicked(x, y, action)){
				buttonId = button.get_id();
			}
		}
		ToolBarEvent rV = null;
		switch (buttonId){
		case TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_ID:
			// The event's command is the button id itself, not a separate command constant.
			rV = new ToolBarEvent(0,TownConstants.TOOLBAR_TOWN_PLACE_BUILDING_CANCEL_ID);
			break;
		}

		return rV;
	}
	
	
	@Override
	public void unload(Textures textures){
		super.unload(textures);
	}
}
