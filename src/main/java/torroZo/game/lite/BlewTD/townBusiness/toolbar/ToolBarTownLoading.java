/*
 * Shows a waiting-for-server panel with one close button and reports a click on it as a cancel
 * event. setData adds the message, drops existing images and buttons, and adds the button;
 * handleEvent returns null unless that button was clicked.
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

public class ToolBarTownLoading extends ToolBarBase {

	public ToolBarTownLoading(Textures textures, Context context) {
		_bgImage =new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbar_loading), 0, _curLocation.get_top()); 
	}
	
	public void setData(Textures textures, Context context) 
	{
		// The message is appended without first removing existing texts, unlike the buttons below,
		// so each setData call adds one more copy.
		_baseTexts.add(new BaseText("Waiting for server to respond", 
				_curLocation.get_left() + TownConstants.TOOLBAR_TOWN_LOADING_DESC_LEFT, _curLocation.get_top() + TownConstants.TOOLBAR_TOWN_LOADING_DESC_TOP, TownConstants.TOOLBAR_TOWN_LOADING_DESC_PAINT));
		
		_baseImages.removeAll(getBaseImages());

		BaseSingleButton buttonClose = new BaseSingleButton(textures, 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_close_up), 
				  BitmapFactory.decodeResource(context.getResources(), R.drawable.option_toolbar_close_down), 
			 _curLocation.get_left() + 779, _curLocation.get_top() + 176, TownConstants.TOOLBAR_TOWN_LOADING_CANCEL_ID);
		
		//Get handles to buttons
		_singleButtons.removeAll(get_singleButtons());
		_singleButtons.add(buttonClose);
	}
	
	/**
	 * Nothing on this panel changes while waiting, so there is nothing to refresh.
	 */
	public void update(Context context) {}
	
	public ToolBarEvent handleEvent(float x, float y, int e) {
		ToolBarEvent toolEvent = null;
		
		//Button Events
		int id = 0;
		for (BaseSingleButton b : _singleButtons) {
			if (b.isClicked(x, y, e))
				id = b.get_id();
		}
		
		// Only the cancel id yields an event, built from 0 and that id; any other click, or none,
		// returns null.
		switch (id) {
		case TownConstants.TOOLBAR_TOWN_LOADING_CANCEL_ID: //Close button
			toolEvent = new ToolBarEvent(0, TownConstants.TOOLBAR_TOWN_LOADING_CANCEL_ID);
			break;
		}
		
		return toolEvent;
	}
	
	@Override
	public void unload(Textures textures) {
		super.unload(textures);
	}

}
