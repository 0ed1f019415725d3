/*
 * Drives a screen offering two blew-points purchase buttons and a cancel button over a background
 * image. load sets _isLoading while it creates the image and the three buttons. handleEvent maps
 * the last clicked button's id to a step constant, or returns 0. handleMessage shows an error box
 * through the thread only for the NONE message type and always returns null. Of the two unload
 * overloads, one only drops references, while the other also unloads each button and the
 * background from the textures.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class BlewPointsPurchase extends BaseScreen{	

	private boolean _isLoading;
	
	private Resources _resources;	
	
   	private Image _bgImage;   	
 	private ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();
   	
   	/**
   	 * Set in load and used only by handleMessage to show message boxes.
   	 */
   	private BlewTDThread _thread;

	
	//getter / setter
	public boolean get_isLoading(){ return _isLoading; } ;
	
	public void set_buttons(ArrayList<BaseSingleButton> val){ _buttons = val; };
	public ArrayList<BaseSingleButton> get_buttons(){ return _buttons; } ;
	
	public void setBgImage(Image val){ _bgImage = val; };
	public Image getBgImage(){ return _bgImage; } ;

	
	/**
	 * Buttons are appended to the current list instead of a new one, so calling load twice without
	 * an unload in between leaves six buttons.
	 */
	public void load(Textures textures, Resources resources, Context context, BlewTDThread thread){
		_resources = resources;
		_thread = thread;

    	_isLoading = true;
    	
    	_bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.menu_001), 0, 0);    	
    	_isVisible = true;
    	BaseSingleButton button;
    	    	
    	button = new BaseSingleButton(textures, 
    							   	  BitmapFactory.decodeResource(resources, R.drawable.option_purchase_100bp_up), 
    							   	  BitmapFactory.decodeResource(resources, R.drawable.option_purchase_100bp_down), 
    							   	  Constants.PURCHASEBP_100POINTS_LEFT, Constants.PURCHASEBP_100POINTS_TOP, Constants.PURCHASEBP_100POINTS_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);
        _buttons.add(button);    	
        
        button = new BaseSingleButton(textures, 
					   				  BitmapFactory.decodeResource(resources, R.drawable.option_purchase_500bp_up), 
					   				  BitmapFactory.decodeResource(resources, R.drawable.option_purchase_500bp_down), 
					   				  Constants.PURCHASEBP_500POINTS_LEFT, Constants.PURCHASEBP_500POINTS_TOP, Constants.PURCHASEBP_500POINTS_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID);
        _buttons.add(button);    	

        // Uses the _resources field, which holds the same object as the resources parameter
        // because it was assigned at the top.
        button = new BaseSingleButton(textures, 
									  BitmapFactory.decodeResource(_resources, R.drawable.option_cancel_up), 
									  BitmapFactory.decodeResource(_resources, R.drawable.option_cancel_down), 
									  Constants.PURCHASEBP_BACK_LEFT, Constants.PURCHASEBP_BACK_TOP, Constants.PURCHASEBP_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
        _buttons.add(button);    	

    	_isLoading = false;
	}

	/**
	 * Drops references without unloading anything from the textures; unload(Textures) does that.
	 */
	public void unload(){
		try{
			_bgImage = null;
			_buttons = null;
		}
		catch(Exception e){e.printStackTrace();}
	}
	

	public ItemEvent handleMessage(MessageEvent messageEvent, MessageContentType messageType){
		
		switch(messageType){
			// Only NONE triggers an action, an error box with the text "Event not found"; every
			// other type passes through and null is returned.
			case NONE:
				_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.BUILDINGPURCHASE_ERROR, "Event not found");
				break;			
		}
		
		return null;
	}

	
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler){
		// While load is running, input is ignored and 0 is returned.
		if(_isLoading) return 0;

		int buttonId = 0;
		// No break in the loop: if more than one button reports a click, the last in list order
		// (cancel) wins.
		for(BaseSingleButton btn:_buttons){
	    	if(btn.isClicked(x, y, event, mediaHandler)){
	    		buttonId = btn.get_id();
	    	}
		}
		
		switch(buttonId){
			case Constants.PURCHASEBP_BACK_ID: // cancel
				return Constants.STEP_MENU;
			case Constants.PURCHASEBP_100POINTS_ID: // 100 blew points
				return Constants.STEP_PURCHASE_100;
			case Constants.PURCHASEBP_500POINTS_ID: // 500 blew points
				return Constants.STEP_PURCHASE_500;
		}

		return 0;
	}	
	
	
    /**
     * The null checks make a second call a no-op. Each button is unloaded and its slot cleared
     * before the list itself is dropped.
     */
    public void unload(Textures textures){
        if(_buttons != null){
        	for(int i = 0; i < _buttons.size(); i++){       		
        		_buttons.get(i).unload(textures);
        		_buttons.set(i, null);
        	}
        	_buttons = null;        	
        }   
        if(_bgImage != null){
        	_bgImage.unload(textures);
        	_bgImage = null;
        }
    }

}
