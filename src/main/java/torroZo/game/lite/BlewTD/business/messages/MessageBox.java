/*
 * A reusable message panel that shows one message at a time, with a title, wrapped text, optional
 * images with captions, and OK/Cancel buttons. prepareAndDisplay reads a set of MessageFormat
 * flags plus text and images, then either slides the panel in or places it at once for a timed
 * display. update must be called every frame with the elapsed milliseconds: it eases the
 * background in or out, or counts down a timed display, and moves every child element to follow
 * the background. handleEvent turns OK or Cancel clicks into a MessageEvent and starts the hide.
 * The content lists are cleared only when a hide finishes, through resetMessageBoxContent.
 */
package torroZo.game.lite.BlewTD.business.messages;

import android.util.Log;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.Image.ImageWithDepth;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButtonWithDepth;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

public class MessageBox {
	private boolean _isDisplayingTopImages;
	private boolean _isDisplayingBottomImages;	
	/**
	 * True from showMessageBox until resetMessageBoxContent. prepareAndDisplay checks it so the
	 * old content is cleared before new content is added.
	 */
	private boolean _isVisible = false;
	/**
	 * The animation flags are checked by update in order: in, then out, then the timed countdown.
	 */
	private boolean _isAnimatingIn;
	private boolean _isAnimatingOut;
	/**
	 * Timed messages skip both slide animations. They are placed at the destination at once and
	 * hidden after MESSAGEBOX_BACKGROUND_TIMEDDISPLAY_TIME has built up in
	 * _stackedTimerDeltaTimeMs.
	 */
	private boolean _isTimedAppearance;
	private MessageContentType _messageContentType;
	/**
	 * Shared by the slide-in and slide-out animations. It is reset to 0 when either one completes,
	 * so the next animation starts from time zero.
	 */
	private long _stackedAnimationDeltaTimeMs;
	private long _stackedTimerDeltaTimeMs;
	private boolean _shouldBeSolved;
	
	/**
	 * Anchor for the whole panel: every other element's x and y are computed as an offset from
	 * this image's position, and each takes its z.
	 */
	private ImageWithDepth _bgImage;
	private BaseSingleButtonWithDepth _buttonOK;
	private BaseSingleButtonWithDepth _buttonCancel;
	private ArrayList<ImageWithDepth> _images;
	private ArrayList<BaseTextMoving> _imageTexts;
	private ArrayList<BaseTextMoving> _baseTexts;
	private BaseTextMoving _title;
	
	public ImageWithDepth get_bgImage() {
		return _bgImage;
	}
	public ArrayList<ImageWithDepth> get_images() {
		return _images;
	}
	public ArrayList<BaseTextMoving> get_imageTexts() {
		return _imageTexts;
	}
	public BaseSingleButtonWithDepth get_buttonOK() {
		return _buttonOK;
	}
	public BaseSingleButtonWithDepth get_buttonCancel() {
		return _buttonCancel;
	}
	public ArrayList<BaseTextMoving> get_baseTexts() {
		return _baseTexts;
	}
	public BaseTextMoving get_title() {
		return _title;
	}
	public MessageContentType get_messageContentType() {
		return _messageContentType;
	}
	public boolean get_isVisible() {
		return _isVisible;
	}
	public boolean get_shouldBeSolved() {
		return _shouldBeSolved;
	}
	
	/**
	 * The buttons start hidden. _title stays null until the first prepareAndDisplay, because only
	 * prepareTitle assigns it.
	 */
	public MessageBox(ResourceHolder resourceHolder) {
			_bgImage = new ImageWithDepth(ResourceHolderType.GLOBAL, ResourceId.MESSAGEBOX_BACKGROUND, Constants.MESSAGEBOX_BACKGROUND_INITIAL_LEFT, Constants.MESSAGEBOX_BACKGROUND_INITIAL_TOP, Constants.MESSAGEBOX_BACKGROUND_INITIAL_Z);
			// The 75/62 and 377/62 coordinates are only starting values; updateObjectsPosition
			// overwrites the button positions from layout constants.
			_buttonOK = new BaseSingleButtonWithDepth(resourceHolder, ResourceHolderType.GLOBAL, ResourceId.MESSAGEBOX_BUTTON_OK_UP, ResourceId.MESSAGEBOX_BUTTON_OK_DOWN, 75.0f, 62.0f,_bgImage.get_z(), Constants.MESSAGEBOX_BUTTON_OK_ID);
			_buttonCancel = new BaseSingleButtonWithDepth(resourceHolder, ResourceHolderType.GLOBAL, ResourceId.MESSAGEBOX_BUTTON_CANCEL_UP, ResourceId.MESSAGEBOX_BUTTON_CANCEL_DOWN, 377.0f, 62.0f,_bgImage.get_z() , Constants.MESSAGEBOX_BUTTON_CANCEL_ID);
			_images = new ArrayList<ImageWithDepth>();
			_imageTexts = new ArrayList<BaseTextMoving>();
			_baseTexts = new ArrayList<BaseTextMoving>(); 
			_isVisible = false;
			_buttonOK.set_isVisible(false);
			_buttonCancel.set_isVisible(false);
	}
	/**
	 * The text is upper-cased with Locale.ENGLISH so the result does not depend on the device
	 * locale. This overload uses the default error paint and shows no images.
	 */
	public void prepareAndDisplay(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text){
		prepareAndDisplay(messageFormat, messageContentType, text.toUpperCase(Locale.ENGLISH), Constants.MESSAGEBOX_ERROR_TEXT_PAINT, null);
	}
	public void prepareAndDisplay(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text, BasePaint basePaint){
		prepareAndDisplay(messageFormat, messageContentType, text.toUpperCase(Locale.ENGLISH), basePaint, null);
	}
	public void prepareAndDisplay(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text, ArrayList<CachedImageWithText> cachedImages){
		prepareAndDisplay(messageFormat, messageContentType, text.toUpperCase(Locale.ENGLISH), Constants.MESSAGEBOX_ERROR_TEXT_PAINT , cachedImages);
	}	
	/**
	 * The full overload uses the text exactly as given; only the shorter overloads upper-case it.
	 * Because the builders append to the lists, a visible message is first removed with
	 * quickHideMessageBox. Otherwise the new lines and images would be added after the old ones.
	 */
	public void prepareAndDisplay(EnumSet<MessageFormat> messageFormat, MessageContentType messageContentType, String text, BasePaint basePaint, ArrayList<CachedImageWithText> cachedImages) {
		if (_isVisible){
			quickHideMessageBox();
		}
		
		// This must run first, because the image, text and position steps read the flags it sets.
		prepareMessageSettings(messageFormat);
		prepareBackground(messageFormat);
		prepareImagesAndTexts(cachedImages);
		prepareButtons(messageFormat);
		prepareText(messageFormat, text, basePaint);
		prepareTitle(messageContentType);		
				
		// The new text starts hidden. setMessageBoxAtDestinationLocation shows it once the panel
		// reaches its resting place.
		hideOrDisplayText(false);

		_messageContentType = messageContentType;
		showMessageBox();
	}
	private void prepareMessageSettings(EnumSet<MessageFormat> messageFormat) {
		_isDisplayingTopImages = messageFormat.contains(MessageFormat.TOP_IMAGE);
		_isDisplayingBottomImages = messageFormat.contains(MessageFormat.BOTTOM_IMAGE);
		_isTimedAppearance =  messageFormat.contains(MessageFormat.TIMED_DISPLAY);	
		_shouldBeSolved =  messageFormat.contains(MessageFormat.SHOULD_BE_SOLVED);	
	}
	private void prepareBackground(EnumSet<MessageFormat> messageFormat) {
		if (messageFormat.contains(MessageFormat.NO_BACKGROUND)){
			_bgImage.set_isVisible(false);			
		}
		else{
			_bgImage.set_isVisible(true);
		}
	}	
	/**
	 * Only runs when an image flag is set; cachedImages must then be non-null. The image count
	 * must match a position table: exactly 1 for the top layout, or 1 to 4 for the bottom layout.
	 * The stored positions are raw layout offsets, which updateObjectsPosition later adds to the
	 * background position. Captions exist only in the bottom layout, placed to the right of each
	 * image by MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_WIDTH at the same top.
	 */
	private void prepareImagesAndTexts(ArrayList<CachedImageWithText> cachedImages){
		if(_isDisplayingBottomImages || _isDisplayingTopImages){
			int[] imagesLeftPositions = getArrayofImagePositionLefts(cachedImages.size());
			int[] imagesTopPositions = getArrayofImagePositionTops(cachedImages.size());
			
			for (int i=0; i < cachedImages.size(); i++){
				_images.add(new ImageWithDepth(cachedImages.get(i).get_resourceHolderType(), cachedImages.get(i).get_resourceId(), imagesLeftPositions[i], imagesTopPositions[i], _bgImage.get_z()));
				
				if (_isDisplayingBottomImages){
					_imageTexts.add(new BaseTextMoving(cachedImages.get(i).get_baseText().get_text(), imagesLeftPositions[i] + Constants.MESSAGEBOX_IMAGE_TO_TEXT_SEPARATOR_WIDTH, imagesTopPositions[i] , cachedImages.get(i).get_baseText().get_basePaint())); 
				}
			}
		}
	}
	
	/**
	 * OK_ENABLED takes priority over OK_DISABLED. The Cancel state set in the OK_DISABLED branch
	 * is then decided again by the CANCEL check below. For example, {OK_DISABLED} alone ends with
	 * a disabled OK and Cancel hidden.
	 */
	private void prepareButtons(EnumSet<MessageFormat> messageFormat){
		if (messageFormat.contains(MessageFormat.OK_ENABLED)){
			_buttonOK.set_isVisible(true);
			_buttonOK.set_isDisabled(false);
		}
		else if (messageFormat.contains(MessageFormat.OK_DISABLED)){
			_buttonOK.set_isVisible(true);
			_buttonOK.set_isDisabled(true);
			_buttonCancel.set_isVisible(true);
		}
		else{
			_buttonOK.set_isVisible(false);
		}
		
		// Cancel visibility ends up depending only on the CANCEL flag.
		if (messageFormat.contains(MessageFormat.CANCEL)){
			_buttonCancel.set_isVisible(true);
		}
		else if (!messageFormat.contains(MessageFormat.CANCEL)){
			_buttonCancel.set_isVisible(false);
		}
	}
	/**
	 * The text position is chosen by priority: top images put the text below them, bottom images
	 * put it above them, and no background with a timed display gives the quick-announcement
	 * position. The quick-announcement case uses its own paint and ignores basePaint; anything
	 * else is centred.
	 */
	private void prepareText(EnumSet<MessageFormat> messageFormat, String text, BasePaint basePaint){
		BaseTextMoving baseTextMoving;
		if (_isDisplayingTopImages){
			baseTextMoving = new BaseTextMoving(text, Constants.MESSAGEBOX_TEXT_BELOWIMAGES_LEFT, Constants.MESSAGEBOX_TEXT_BELOWIMAGES_TOP, basePaint);	
		}
		else if (_isDisplayingBottomImages){
			baseTextMoving = new BaseTextMoving(text, Constants.MESSAGEBOX_TEXT_ABOVEIMAGES_LEFT, Constants.MESSAGEBOX_TEXT_ABOVEIMAGES_TOP, basePaint);
		}
		else if (messageFormat.contains(MessageFormat.NO_BACKGROUND) && messageFormat.contains(MessageFormat.TIMED_DISPLAY)){
			baseTextMoving = new BaseTextMoving(text, Constants.MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_LEFT, Constants.MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_TOP, Constants.MESSAGEBOX_TEXT_CENTERED_QUICKANNOUNCEMENT_PAINT);
		}
		else{
			baseTextMoving = new BaseTextMoving(text, Constants.MESSAGEBOX_TEXT_CENTERED_LEFT, Constants.MESSAGEBOX_TEXT_CENTERED_TOP, basePaint);
		}
		
		// Utils splits the text into lines fitting MESSAGEBOX_TEXT_WIDTH, and each line is kept as
		// its own moving text.
		ArrayList<BaseTextMoving> baseTexts = Utils.getPartitionnedMovingText(baseTextMoving, Constants.MESSAGEBOX_TEXT_WIDTH);
		for(BaseTextMoving textSkillDesc : baseTexts){
			_baseTexts.add(textSkillDesc);			
		}
	}
	
	/**
	 * Maps the content type to a title. The two error types listed here get an empty title, and
	 * any type not listed falls back to its enum name. The title is then centred through Utils.
	 */
	private void prepareTitle(MessageContentType messageContentType){
		String titleText = "";	
		switch(messageContentType){
			case HOMETOWN_CONFIRM_RESEARCH_PURCHASE_QUICK_FINISH:
			case HOMETOWN_CONFIRM_BUILDING_PURCHASE_QUICK_FINISH:
			case HOMETOWN_ERROR:
			case CTRLBOARDSKILL_ERROR:
			case CTRLBOARDOFFENSIVESKILL_ERROR:
			case CTRLBOARDTOWER_ERROR:
			case MENU_ERROR:
			case SKIRMISH_ERROR:
			case STORYMODE_ERROR:
			case BUILDINGUPGRADE_ERROR:
			case BUILDINGUPGRADE_PURCHASE_WITH_BLEWPOINTS:
			case BUILDINGPURCHASE_ERROR:
			case BUILDINGPURCHASE_PURCHASE_WITH_BLEWPOINTS:
			case RESEARCHPURCHASE_ERROR:
			case RESEARCHPURCHASE_PURCHASE:
			case RESEARCHPURCHASE_PURCHASE_WITH_BLEWPOINTS:
			case QUEST_ERROR:
			case WORLDOFFENSELINE_SURRENDER:
			case WORLD_INFOBOARD:
			case MAIN_CONFIRM:
			case BLEWPOINT_PURCHASE_PROCESS:
			case BLEWPOINT_PURCHASE_CONFIRM:
				titleText = "WARNING";
			break;
			
			case WORLDDEFENSELINE_ERROR:
			case WORLD_ERROR:
				titleText = "";			
			break;
			
			case QUEST_REWARD:
				titleText = "QUEST COMPLETE";
			break;

			case WORLDOFFENSELINE_LEVEL_UP:
			case WORLD_LEVELUP:
				titleText = "LEVEL UP";
			break;	
			
			case WORLD_MAPUNLOCKED:
				titleText = "MAP UNLOCKED";
			break;	
			
			case MAIN_LOADING:
				titleText = "LOADING";
			break;	
			
			case WORLDOFFENSELINE_ERROR:
			case GAME_DATA_TRANSFER:
				titleText = "ERROR";
			break;
						
			case GAME_PAUSE:
				titleText = "PAUSE";
			break;
			
			case GAME_EXIT:
				titleText = "EXIT";
			break;	
			
			case GAME_UPDATE:				
				titleText = "UPDATE";
			break;	
			
			case WORLD_GAMERULES:				
				titleText = "OBJECTIVE";
			break;
			
			case NONE:
				titleText = "NONE";
			break;			
			
			default:
				titleText = messageContentType.toString();			
		}		
		_title = Utils.getCenteredTextMoving(new BaseTextMoving(titleText, Constants.MESSAGEBOX_TEXT_TITLE_LEFT, Constants.MESSAGEBOX_TEXT_TITLE_TOP, Constants.MESSAGEBOX_TEXT_TITLE_PAINT));
	}
	/**
	 * Only the text lines, captions and title are toggled; images and buttons keep their own
	 * visibility.
	 */
	private void hideOrDisplayText(boolean show){
			int i;
			for (i=0; i<_baseTexts.size(); i++)
			{
				_baseTexts.get(i).set_isVisible(show);
			}
			for(i=0; i<_imageTexts.size(); i++){
				_imageTexts.get(i).set_isVisible(show);
			}
			_title.set_isVisible(show);
	}
	/**
	 * OK is tested before Cancel, so one call reports at most one button. The result is NONE when
	 * neither button was clicked. Either click starts hideMessageBox.
	 */
	public MessageEvent handleEvent (float x, float y, int event, MediaHandler mediaHandler) {
		MessageEvent messageEvent = MessageEvent.NONE;
		
		if (_buttonOK.isClicked(x, y, event)){//If you click OK Button, Hide the MessageBox
			hideMessageBox();		
			messageEvent = MessageEvent.OK;
			
		} 
		else if (_buttonCancel.isClicked(x, y, event)) {//If you click Cancel Button, Hide the MessageBox
			hideMessageBox();		
			messageEvent = MessageEvent.CANCEL;		
		}
		
		return messageEvent;
	}
	/**
	 * An animated box only sets the flag here, and update moves it from then on. A timed box is
	 * placed at its destination and its text is shown immediately.
	 */
	private void showMessageBox(){
		if(!_isTimedAppearance){
			_isAnimatingIn = true;
		}	
		else{
			setMessageBoxAtDestinationLocation();
		}		
		_isVisible = true;		
	}
	/**
	 * Does nothing when the box is not visible. An animated hide hides the text at once and leaves
	 * the slide-out and content reset to update. A timed box is cleared immediately.
	 */
	public void hideMessageBox(){
		if(_isVisible){
			if(!_isTimedAppearance){
				_isAnimatingOut = true;	
				hideOrDisplayText(false);
			}
			else{
				quickHideMessageBox();
			}				
		}
	}	
	/**
	 * Resets the panel at once, with no animation: it returns to the initial position, clears all
	 * content and hides the text.
	 */
	public void quickHideMessageBox(){			
		setMessageBoxAtInitialLocation();
		resetMessageBoxContent();	
		hideOrDisplayText(false);
	}
	
	/**
	 * The background eases y from -1500 to 600 and z from -170 to -17 over a 320 ms curve, while x
	 * stays at 107. For example, at 160 ms the slide-in gives -1500 + 2100·(2·0.5 − 0.25) = 75,
	 * and the slide-out also gives 600 − 2100·0.25 = 75.
	 */
	public void update(long deltaTimeInMs){
        if (_isAnimatingIn){
        	_stackedAnimationDeltaTimeMs += deltaTimeInMs;
            _bgImage.set_y(processAnimationEaseOut(_stackedAnimationDeltaTimeMs, -1500.0f, 600.0f, 320.0f));
            _bgImage.set_x(processAnimationEaseOut(_stackedAnimationDeltaTimeMs, 107.0f, 107.0f, 320.0f));
            _bgImage.set_z(processAnimationEaseOut(_stackedAnimationDeltaTimeMs, -170.0f, -17.0f, 320.0f));
                       
            // At the end of the slide-in, the panel snaps to the exact destination constants, so
            // the last eased frame is not left in place.
            if (_stackedAnimationDeltaTimeMs >= Constants.MESSAGEBOX_BACKGROUND_ANIMATION_TIME){
            	setMessageBoxAtDestinationLocation();
            	_stackedAnimationDeltaTimeMs = 0;
            }
            else {
            	updateObjectsPosition();            	
            }
        }
        else if (_isAnimatingOut){
            _stackedAnimationDeltaTimeMs+= deltaTimeInMs;
        	_bgImage.set_y(processAnimationEaseIn(_stackedAnimationDeltaTimeMs, 600.0f, -1500.0f, 320.0f));
            _bgImage.set_x(processAnimationEaseIn(_stackedAnimationDeltaTimeMs, 107.0f, 107.0f, 320.0f));
            _bgImage.set_z(processAnimationEaseIn(_stackedAnimationDeltaTimeMs, -17.0f, -170.0f, 320.0f));
            
            // Once the slide-out finishes, resetMessageBoxContent clears the lists and sets
            // _isVisible to false.
            if (_stackedAnimationDeltaTimeMs >= Constants.MESSAGEBOX_BACKGROUND_ANIMATION_TIME){
            	setMessageBoxAtInitialLocation();
        		_stackedAnimationDeltaTimeMs = 0;	
        		resetMessageBoxContent();        		
            }
            else {
            	updateObjectsPosition();            	
            } 
        }
        else if (_isTimedAppearance){        
        	_stackedTimerDeltaTimeMs += deltaTimeInMs;
        	
        	if (_stackedTimerDeltaTimeMs >= Constants.MESSAGEBOX_BACKGROUND_TIMEDDISPLAY_TIME){
        		_stackedTimerDeltaTimeMs = 0;
        		hideMessageBox();
        	}
        	
        }	
        
	}
	/**
	 * The panel snaps to its destination, moves its children, shows the text and ends the
	 * slide-in.
	 */
	private void setMessageBoxAtDestinationLocation(){
		_bgImage.set_y(Constants.MESSAGEBOX_BACKGROUND_DESTINATION_TOP);
        _bgImage.set_x(Constants.MESSAGEBOX_BACKGROUND_DESTINATION_LEFT);
        _bgImage.set_z(Constants.MESSAGEBOX_BACKGROUND_DESTINATION_Z);
        updateObjectsPosition();        
        hideOrDisplayText(true);
        _isAnimatingIn = false;
	}
	/**
	 * Ends the slide-out but leaves the text visibility and the content lists unchanged.
	 */
	private void setMessageBoxAtInitialLocation(){
		 _bgImage.set_y(Constants.MESSAGEBOX_BACKGROUND_INITIAL_TOP);
        _bgImage.set_x(Constants.MESSAGEBOX_BACKGROUND_INITIAL_LEFT);
        _bgImage.set_z(Constants.MESSAGEBOX_BACKGROUND_INITIAL_Z);
        updateObjectsPosition();
        _isAnimatingOut = false;
	}
	/**
	 * Clearing _isTimedAppearance here also stops any pending timed countdown in update.
	 */
	private void resetMessageBoxContent(){	
		_buttonOK.set_isVisible(false);
		_buttonOK.set_isDisabled(false);
		_buttonCancel.set_isVisible(false);
		_baseTexts.clear();
		_images.clear();				
		_imageTexts.clear();
		_isVisible = false;
		_isTimedAppearance = false;
	}
	/**
	 * Each child sits at the background position plus its layout offset and takes the background's
	 * z. Image offsets are looked up again by image count. The caption, text line and title
	 * offsets come from the initial x and y stored when each was built. For example, a background
	 * at y 600 with a text initialY of 40 puts that text at y 640.
	 */
	private void updateObjectsPosition(){		
		if (_isDisplayingBottomImages || _isDisplayingTopImages){
			int[] imagesLeftPositions = getArrayofImagePositionLefts(_images.size());
			int[] imagesTopPositions = getArrayofImagePositionTops (_images.size());
			int i;
			
			for (i=0; i < _images.size(); i++){				
				_images.get(i).set_x(setObjectRelativeLeft(imagesLeftPositions[i]));
				_images.get(i).set_y(setObjectRelativeTop(imagesTopPositions[i]));
				_images.get(i).set_z(_bgImage.get_z());
			}
			for (i=0; i < _imageTexts.size(); i++){
				_imageTexts.get(i).set_x(_imageTexts.get(i).get_initialX() + _bgImage.get_x());
				_imageTexts.get(i).set_y(_imageTexts.get(i).get_initialY() + _bgImage.get_y());
			}			
		}
		
		// OK uses the paired layout when Cancel is shown and the single layout otherwise.
		if (_buttonCancel.get_isVisible()){
			_buttonOK.set_x(setObjectRelativeLeft(Constants.MESSAGEBOX_BUTTON_OK_LEFT));
			_buttonOK.set_y(setObjectRelativeTop(Constants.MESSAGEBOX_BUTTON_OK_TOP));
		}
		else{
			_buttonOK.set_x(setObjectRelativeLeft(Constants.MESSAGEBOX_BUTTON_OK_SINGLE_LEFT));
			_buttonOK.set_y(setObjectRelativeTop(Constants.MESSAGEBOX_BUTTON_OK_SINGLE_TOP));
		}	
		_buttonOK.set_z(_bgImage.get_z());
		_buttonCancel.set_x(setObjectRelativeLeft(Constants.MESSAGEBOX_BUTTON_CANCEL_LEFT));
		_buttonCancel.set_y(setObjectRelativeTop(Constants.MESSAGEBOX_BUTTON_CANCEL_TOP));	
		_buttonCancel.set_z(_bgImage.get_z());
		
		for(int i = 0; i < _baseTexts.size(); i++){
			_baseTexts.get(i).set_x(_baseTexts.get(i).get_initialX() + _bgImage.get_x());
			_baseTexts.get(i).set_y(_baseTexts.get(i).get_initialY() + _bgImage.get_y());
		}	
		_title.set_x(_title.get_initialX() + _bgImage.get_x());
		_title.set_y(_title.get_initialY() + _bgImage.get_y());
	}	
	/**
	 * The top layout takes priority over the bottom layout, the same order prepareText uses.
	 */
	private int[] getArrayofImagePositionLefts(int numberOfImages){
		int[] positionLefts;
		if (_isDisplayingTopImages){
			positionLefts = getArrayOfTopImagePositionLefts(numberOfImages);			
		}
		else if (_isDisplayingBottomImages){
			positionLefts = getArrayOfBottomImagePositionLefts(numberOfImages);
		}
		else{
			Log.d("getArrayofImagePositionLefts", "How did we get here?");
			positionLefts = null;
		}
		return positionLefts;	
	}
	private int[] getArrayofImagePositionTops(int numberOfImages){
		int[] positionTops;
		if (_isDisplayingTopImages){
			positionTops = getArrayOfTopImagePositionTops(numberOfImages);			
		}
		else if (_isDisplayingBottomImages){
			positionTops = getArrayOfBottomImagePositionTops(numberOfImages);
		}
		else{
			Log.d("getArrayofImagePositionTops", "How did we get here?");
			positionTops = null;
		}
		return positionTops;	
	}	
	/**
	 * The top layout only has a position table for one image; any other count gives null.
	 */
	private int[] getArrayOfTopImagePositionLefts(int numberOfImages) {
		int[] positionLefts;
		switch (numberOfImages){
			case 1 : positionLefts = Constants.MESSAGEBOX_IMAGE_TOP_SINGLE_LEFT;
			break;
			default: positionLefts = null;
				Log.d("getArrayOfTopImagePositionLefts", "Couldn't find Array");
			break;
		}
		return positionLefts;
	}
	private int[] getArrayOfTopImagePositionTops(int numberOfImages) {
		int[] positionTops;
		switch (numberOfImages){
			case 1 : positionTops = Constants.MESSAGEBOX_IMAGE_TOP_SINGLE_TOP;
			break;
			default: positionTops = null;
				Log.d("getArrayOfTopImagePositionTops", "Couldn't find Array");
			break;
		}
		return positionTops;
	}
	/**
	 * The bottom layout has tables for 1 to 4 images; any other count gives null.
	 */
	private int[] getArrayOfBottomImagePositionLefts(int numberOfImages) {
		int[] positionLefts;
		switch (numberOfImages){
			case 1 : positionLefts = Constants.MESSAGEBOX_IMAGE_BOTTOM_SINGLE_LEFT;
			break;	
			case 2 : positionLefts = Constants.MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_LEFT;
			break;		
			case 3 : positionLefts = Constants.MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_LEFT;
			break;	
			case 4 : positionLefts = Constants.MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_LEFT;
			break;					
			default: positionLefts =  null;
				Log.d("getArrayOfBottomImagePositionLefts", "Couldn't find Array");
			break;
		}
		return positionLefts;
	}	
	private int[] getArrayOfBottomImagePositionTops(int numberOfImages) {
		int[] positionTops;
		switch (numberOfImages){
			case 1 : positionTops = Constants.MESSAGEBOX_IMAGE_BOTTOM_SINGLE_TOP;
			break;
			case 2 : positionTops = Constants.MESSAGEBOX_IMAGE_BOTTOM_DOUBLE_TOP;
			break;	
			case 3 : positionTops = Constants.MESSAGEBOX_IMAGE_BOTTOM_TRIPLE_TOP;
			break;	
			case 4 : positionTops = Constants.MESSAGEBOX_IMAGE_BOTTOM_QUADRUPLE_TOP;
			break;				
			default: positionTops =  null;
				Log.d("getArrayOfBottomImagePositionTops", "Couldn't find Array");
			break;
		}
		return positionTops;
	}
	/**
	 * Despite the name, this sets nothing: it returns the background y plus the offset. For
	 * example, 600 + 62 gives 662.
	 */
	private int setObjectRelativeTop(int objectTop){	
		return _bgImage.get_y() + objectTop;
	}
	private int setObjectRelativeLeft(int objectLeft){	
		return _bgImage.get_x() + objectLeft;	
	}
	/**
	 * Quadratic ease-in: min + delta·p², where p is elapsed time divided by duration, so the
	 * motion starts slowly. The result is truncated to an int.
	 */
	private int processAnimationEaseIn(float timeElapsed, float min, float max, float duration){
		float frameDelta = (max - min);
		float percentDone =  (timeElapsed/duration);
	
		return (int) ( (frameDelta)*(percentDone)*(percentDone) + (min));
	}
	/**
	 * Quadratic ease-out: min + delta·(2p − p²), so the motion starts fast and slows down,
	 * reaching max exactly when p = 1.
	 */
	private int processAnimationEaseOut(float timeElapsed, float min, float max, float duration){
		float frameDelta = (max - min);
		float percentDone = (timeElapsed/duration);
	
		return (int) ( -(frameDelta)*(percentDone)*(percentDone-2) + (min));
	}
}
