/*
 * Builds a notifications screen from a list of message strings. The constructor loads a background
 * and a back button. For each message it then picks an icon by searching the text for keywords,
 * and lays out the icon plus wrapped text rows at an offset that grows with the message's index.
 * Callers read the lists to draw, pass touches to handleEvent and free textures with unload. After
 * unload the lists are null, so the instance should not be drawn or given events again.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class NotificationsScreen {
	/**
	 * Both flags start false and only the setters change them. Inside this class only _isLoading
	 * is read, by handleEvent.
	 */
	private boolean 					_isVisible,
										_isLoading;
	private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
	private ArrayList<Image>			_dynamicImages = new ArrayList<Image>();
	private ArrayList<BaseText> 		_dynamicTexts = new ArrayList<BaseText>();
	private Context						_context;
	private Textures					_textures;
	/**
	 * This is the caller's list, read only in the constructor, which calls size() on it, so it
	 * must be non-null.
	 */
	private ArrayList<String>			_notifications;
	private Image						_bgImage;
	
	public NotificationsScreen(Context context, Textures textures, ArrayList<String> notifications){
		_context = context;
		_textures = textures;
		_notifications = notifications;
		_bgImage = new Image(textures, BitmapFactory.decodeResource(_context.getResources(), R.drawable.background_notifications), 0,0);
		
		BaseSingleButton buttonBack  = new BaseSingleButton(textures,
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_back_menu_up),
				BitmapFactory.decodeResource(_context.getResources(), R.drawable.button_back_menu_down),
				TownConstants.NOTIFICATIONS_BACK_LEFT,TownConstants.NOTIFICATIONS_BACK_TOP,TownConstants.NOTIFICATIONS_BACK_ID,3);
		
		_mainButtons.add(buttonBack);
		
		// With no messages, a single placeholder text is shown and no icon images are added.
		if(_notifications.size() == 0){
			_dynamicTexts.add(new BaseText("No pending reports",TownConstants.NOTIFICATION_TEXT_START_LEFT,TownConstants.NOTIFICATION_TEXT_START_TOP,TownConstants.NOTIFICATION_TEXT_EVEN_PAINT));
		} else {
			Bitmap currentBitmap;
			for(int i=0; i<_notifications.size(); i++){
				// Keywords are tested in a fixed order and the first hit wins, so a message
				// containing both " tower " and "defeated" gets the tower icon. Matching is
				// case-sensitive, and the first six keywords need a space on each side, so
				// "towers" or a keyword at the very start of the message does not match. A message
				// that matches nothing gets the level-up icon.
				if(_notifications.get(i).indexOf(" tower ") != -1){ // New Tower
					currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_tower);
				} else {
					if(_notifications.get(i).indexOf(" skill ") != -1){ // New Skill
						currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_skill);
					} else {
						if(_notifications.get(i).indexOf(" generator ") != -1){ // New Generator
							currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_generator);
						} else {
							if(_notifications.get(i).indexOf(" creature ") != -1){ // New Creature
								currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_creature);
							} else {
								if(_notifications.get(i).indexOf(" enhancement ") != -1){ // New Enhancement
									currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_enhancement);
								} else {
									if(_notifications.get(i).indexOf(" building ") != -1){ // New Building
										currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_building);
									} else {
										if(_notifications.get(i).indexOf("victorious") != -1){
											currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_victory);
										} else {
											if(_notifications.get(i).indexOf("defeated") != -1){
												currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_defeat);
											} else {
												currentBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.notification_levelup);
											}
										}
									}
								}
							}
						}
					}
				}
				
				// Row i is offset by i * NOTIFICATION_TEXT_SEPARATION_HEIGHT from the start top.
				// For i = 0 the offset is zero and the even paint is used, which is the same
				// result the else branch would give.
				if(i == 0){ // First notification
					// A message may come back as several width-limited rows, and all of them are
					// added. So _dynamicTexts can hold more entries than there are messages, while
					// _dynamicImages holds exactly one per message.
					for(BaseText temp : Utils.getPartitionnedText(new BaseText(_notifications.get(i),TownConstants.NOTIFICATION_TEXT_START_LEFT,TownConstants.NOTIFICATION_TEXT_START_TOP,TownConstants.NOTIFICATION_TEXT_EVEN_PAINT), TownConstants.NOTIFICATION_TEXT_WIDTH)){
						_dynamicTexts.add(temp);
					}
					_dynamicImages.add(new Image(_textures,currentBitmap,TownConstants.NOTIFICATION_IMAGE_START_LEFT,TownConstants.NOTIFICATION_IMAGE_START_TOP));
				} else { // Following notifications, alternating paints
					// The paint alternates by index parity: messages 1 and 3 use the odd paint, 2
					// and 4 the even one. Message 3, for example, sits three separation heights
					// from the start top.
					for(BaseText temp : Utils.getPartitionnedText(new BaseText(_notifications.get(i),TownConstants.NOTIFICATION_TEXT_START_LEFT,TownConstants.NOTIFICATION_TEXT_START_TOP-(i*TownConstants.NOTIFICATION_TEXT_SEPARATION_HEIGHT),((i%2 == 0)? TownConstants.NOTIFICATION_TEXT_EVEN_PAINT : TownConstants.NOTIFICATION_TEXT_ODD_PAINT)), TownConstants.NOTIFICATION_TEXT_WIDTH)){
						_dynamicTexts.add(temp);
					}
					_dynamicImages.add(new Image(_textures,currentBitmap,TownConstants.NOTIFICATION_IMAGE_START_LEFT,TownConstants.NOTIFICATION_IMAGE_START_TOP-(i*TownConstants.NOTIFICATION_TEXT_SEPARATION_HEIGHT)));
				}
			}
		}
	}
	
	/**
	 * The getters hand out the live lists rather than copies, so changes made by a caller show on
	 * this screen.
	 */
	public ArrayList<BaseSingleButton> get_mainButtons() {
		return _mainButtons;
	}
	public void set_mainButtons(ArrayList<BaseSingleButton> _mainButtons) {
		this._mainButtons = _mainButtons;
	}
	public Image get_bgImage() {
		return _bgImage;
	}
	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}
	public ArrayList<Image> get_dynamicImages() {
		return _dynamicImages;
	}
	public void set_dynamicImages(ArrayList<Image> _dynamicImages) {
		this._dynamicImages = _dynamicImages;
	}
	public ArrayList<BaseText> get_dynamicTexts() {
		return _dynamicTexts;
	}
	public void set_dynamicTexts(ArrayList<BaseText> _dynamicTexts) {
		this._dynamicTexts = _dynamicTexts;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}

	public void set_isVisible(boolean _isVisible) {
		this._isVisible = _isVisible;
	}

	public boolean get_isLoading() {
		return _isLoading;
	}

	public void set_isLoading(boolean _isLoading) {
		this._isLoading = _isLoading;
	}
	
	/**
	 * Buttons and images hold textures, so each one is unloaded; texts are only cleared. Each list
	 * is then nulled, and the null checks let unload run again without failing.
	 */
	public void unload(Textures textures){
		if(_mainButtons != null){
			for(int i=0; i<_mainButtons.size(); i++){
				_mainButtons.get(i).unload(textures);
				_mainButtons.set(i, null);
			}
			_mainButtons = null;
		}
		if(_bgImage != null){
			_bgImage.unload(textures);
			_bgImage = null;
		}
		if(_dynamicImages != null){
			for(int i=0; i<_dynamicImages.size(); i++){
				_dynamicImages.get(i).unload(textures);
				_dynamicImages.set(i, null);
			}
			_dynamicImages = null;
		}
		if(_dynamicTexts != null){
			_dynamicTexts.clear();
			_dynamicTexts = null;
		}
	}
	
	/**
	 * Every button is checked, with no break, so if several reported a click the last one's id
	 * would win. The back id returns 101; no click, or any other id, returns 0.
	 */
	public int handleEvent(float x, float y, int event, MediaHandler media){
		int clickedItem = 0;
		// While loading, no button sees the event and 0 is returned.
		if(!_isLoading){
			for(BaseSingleButton temp : _mainButtons){
				if(temp.isClicked(x, y, event, media)){
					clickedItem = temp.get_id();
				}
			}
			switch(clickedItem){
				case TownConstants.NOTIFICATIONS_BACK_ID: // Notification - Back to Menu
					return 101;
			}
		}
		return 0;
	}
}
