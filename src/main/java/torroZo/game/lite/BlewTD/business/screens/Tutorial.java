/*
 * Shows a paged tutorial with one full-screen image per page, and buttons to go back a page, go
 * forward a page or return to the menu. load reads the page count from the first entry of the
 * "tutorial" integer array resource, shows page 1 through loadNextImage and builds the three
 * buttons. handleEvent maps touches to page changes or to the menu step, and the page loaders swap
 * the background image. _resources must therefore be set before load, and load must run before any
 * event.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class Tutorial extends BaseScreen {
	private long _lastTimeMs;
	private long _currentTimeMs;
	private long _deltaTimeMs;
	
	//Context of the program
	private Resources _resources;
	/**
	 * Kept from load so that the page loaders can unload and create images outside load.
	 */
	private Textures _textures;
		
	//Background Image
	private Image _bgImage;
	/**
	 * Current page number, from 1 to _bgImageCtr once load has run.
	 */
	private int _bgImageCur;
	/**
	 * Total page count, read from the resource array.
	 */
	private int _bgImageCtr;
		
	
	//Buttons on tutorial screen
	private boolean _isLoading;
	private ArrayList<BaseSingleButton> _buttons;
	
	public void set_resources(Resources _resources) {this._resources = _resources;}
	public Resources get_resources() {return _resources;}
	public void set_lastTimeMs(long _lastTimeMs) {this._lastTimeMs = _lastTimeMs;}
	public long get_lastTimeMs() {return _lastTimeMs;}
	public void set_currentTimeMs(long _currentTimeMs) {this._currentTimeMs = _currentTimeMs;	}
	public long get_currentTimeMs() {return _currentTimeMs;}
	public void set_deltaTimeMs(long _deltaTimeMs) {this._deltaTimeMs = _deltaTimeMs;}
	public long get_deltaTimeMs() {return _deltaTimeMs;}
	public void set_bgImage(Image _bgImage) {this._bgImage = _bgImage;}
	public Image get_bgImage() {return _bgImage;}
	public void set_bgImageCur(int _bgImageCur) {this._bgImageCur = _bgImageCur;}
	public int get_bgImageCur() {return _bgImageCur;}
	public void set_bgImageCtr(int _bgImageCtr) {this._bgImageCtr = _bgImageCtr;}
	public int get_bgImageCtr() {return _bgImageCtr;}
	public void set_buttons(ArrayList<BaseSingleButton> _buttons) {this._buttons = _buttons;}
	public ArrayList<BaseSingleButton> get_buttons() {return _buttons;}
	
	public Tutorial(){
		this._buttons = new ArrayList<BaseSingleButton>();
	}
	
	/**
	 * Reads the page count, then shows page 1 before building the buttons.
	 */
	public void load(Textures textures) {
		_isLoading = true;
		
		_textures = textures;
		
		//Tutorial settings (first value is the number of images)
		int[] settings = null;
		
		try {
			settings = _resources.getIntArray(R.array.class.getDeclaredField("tutorial").getInt(null));
		} catch(Exception e) {}
		
		_bgImageCtr = settings[0];
		// Starting at 0 lets the guard in loadNextImage pass, which raises the page to 1.
		_bgImageCur = 0;
		loadNextImage();
		
		//  Creation of Buttons
		//  Creation of Back Button
		BaseSingleButton buttonBack = new BaseSingleButton(
				textures,
				BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_down),
				Constants.TUTORIAL_BACK_LEFT, Constants.TUTORIAL_BACK_TOP, 
				Constants.TUTORIAL_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		
		//  Creation of Back to Menu Button
		BaseSingleButton buttonMenu = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.button_tutorial_back_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_tutorial_back_down),
				Constants.TUTORIAL_MENU_LEFT, Constants.TUTORIAL_MENU_TOP, 
				Constants.TUTORIAL_MENU_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		
		//  Creation of Next Button
		BaseSingleButton buttonNext = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_up),
				BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_down),
				Constants.TUTORIAL_NEXT_LEFT, Constants.TUTORIAL_NEXT_TOP, 
				Constants.TUTORIAL_NEXT_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ID);
		
		//  Adding buttons
		_buttons.add(buttonBack);
		// Order matters in handleEvent: if several buttons report a click, the later one in this
		// list wins.
		_buttons.add(buttonMenu);
		_buttons.add(buttonNext);

		_isLoading = false;
	}
	
	/**
	 * Failures while unloading are printed rather than thrown. Every reference is nulled
	 * afterwards, so nothing here may be used after unload.
	 */
	public void unload(Textures textures) {
		//Unloading all the elements in the screen (make some space on device)
		try {
			if (_bgImage != null) {
				_bgImage.unload(textures);
				_bgImage = null;
			}
			
			if (_buttons != null) {
				for (int i = 0; i < _buttons.size(); i++) {
					_buttons.get(i).unload(textures);
					_buttons.set(i, null);
				}
				_buttons = null;
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public void update() {
	}
	
	public void handleMessage(MessageEvent message, MessageContentType eventClass) {
		switch (eventClass) {
		default: break;
		}
	}

	/**
	 * Returns STEP_MENU for the menu button and 0 otherwise; back and next only change the page.
	 */
	public int handleEvent(float x, float y, int motionState, MediaHandler mediaHandler) {		
		if(!this._isLoading){
			int clickedItem = 0;
	
			//   Main Buttons click
			for(BaseSingleButton button : _buttons){
				//Si un bouton est activé, il retournera son id, sinon il retourne la derniere valeur d'id
				if (button.isClicked(x, y, motionState, mediaHandler)) {
					clickedItem = button.get_id();
				}
			}
			
			// A clickedItem of 0 matches no case, so a touch on no button does nothing.
			switch (clickedItem) {
			case Constants.TUTORIAL_MENU_ID:
				return Constants.STEP_MENU;
			case Constants.TUTORIAL_BACK_ID:
				loadPreviousImage();
				break;
			case Constants.TUTORIAL_NEXT_ID:
				loadNextImage();
				break;
			}
		}
		
		return 0;
	}

	/**
	 * Stops at the last page: with 4 pages, next moves from 3 to 4 and then does nothing. The old
	 * image is unloaded before the counter moves and the new one is created.
	 */
	private void loadNextImage(){
		if(_bgImageCur < _bgImageCtr){
			if(_bgImage != null)
				_bgImage.unload(_textures);
			
			_bgImageCur++;
			
			try {
				// The drawable is found by reflection from "tutorial_320x360_" plus the encoded
				// page number. Any failure shows the error drawable, so a failed lookup still
				// replaces the unloaded image.
				_bgImage = new Image(
						_textures,
						BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("tutorial_320x360_" + Utils.zero_encode(_bgImageCur)).getInt(null)), 
						0, 0);
			} catch (Exception e) {
				_bgImage = new Image(
						_textures,
						BitmapFactory.decodeResource(_resources, R.drawable.error),  
						0, 0);
			}			
		}
	}
	
	private void loadPreviousImage(){
		// The guard stops at the first page, so an earlier call leaves the current image as is.
		if(_bgImageCur > 1){
			if(_bgImage != null)
				_bgImage.unload(_textures);
			
			_bgImageCur--;
			
			try {
				// Uses the same name rule and error fallback as loadNextImage, one page lower.
				_bgImage = new Image(
						_textures,
						BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("tutorial_320x360_" + Utils.zero_encode(_bgImageCur)).getInt(null)), 
						0, 0);
			} catch (Exception e) {
				_bgImage = new Image(
						_textures,
						BitmapFactory.decodeResource(_resources, R.drawable.error),  
						0, 0);
			}			
		}
	}
}
