/*
 * Base class for town screen windows. It holds the border image, the background, a title, plain
 * buttons, option buttons, and flags for visibility, loading and sliding. display refreshes the
 * window through loadChanges and then starts the slide-in. Subclasses move the slide forward in
 * update, using the easing helpers and _stackedDeltaTimeMs, and place their children relative to
 * the border image.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public abstract class BaseWindow {

	protected BlewTDThread _thread;
	protected Image _borderImage;
	protected TexturedQuad _backgroundImage;
	protected BaseText _title;
	protected ArrayList<BaseSingleButton> _buttons = new ArrayList<BaseSingleButton>();
	protected ArrayList<BaseTriggerButton> _optionButtons = new ArrayList<BaseTriggerButton>();
	protected boolean _isVisible = false;
	protected boolean _isLoading;
	protected boolean _isAnimatingIn;
	protected boolean _isAnimatingOut;
	
	/**
	 * Milliseconds gathered since the current slide began; subclasses add each frame's delta to it
	 * and set it back to 0 when the slide ends.
	 */
	protected long _stackedDeltaTimeMs;
	
	public BaseWindow(BlewTDThread thread)
	{
		_thread = thread;
	}
	
	public Image get_borderImage() {
		return _borderImage;
	}

	public TexturedQuad get_backgroundImage() {
		return _backgroundImage;
	}

	public ArrayList<BaseSingleButton> get_buttons() {
		return _buttons;
	}

	public ArrayList<BaseTriggerButton> get_optionButtons() {
		return _optionButtons;
	}

	public BaseText get_title() {
		return _title;
	}
	
	public void set_isVisible(boolean visible) {
		_isVisible = visible;
	}

	public boolean get_isVisible() {
		return _isVisible;
	}
	
	public boolean get_isLoading() {
		return _isLoading;
	}
	
	public boolean get_isAnimatingIn()
	{
		return _isAnimatingIn;
	}
	
	public boolean get_isAnimatingOut()
	{
		return _isAnimatingOut;
	}

	public BlewTDThread get_thread() 
	{
		return _thread;
	}

	/**
	 * Sets up the window and makes it visible.
	 */
	public void display(BlewTDThread thread) 
	{
		// loadChanges runs before the flags are set, so a subclass can refresh its contents before
		// the first animated frame is drawn.
		loadChanges(thread);
		_isVisible = true;
		_isAnimatingIn = true;
	}
	
	public void loadChanges(BlewTDThread thread)
	{
		_thread = thread;
	}
	
	//Quadratic easing from b to c over the duration d.
	protected int processAnimationEaseIn(float t, float b, float c, float d)
	{
		// t is divided by d in place, so with u = t/d the result is b + (c - b)*u*u, cut toward
		// zero by the int cast; b=0, c=100, d=500, t=250 gives 25. Nothing limits u to 1, so
		// callers must snap to c once t reaches d.
		return (int)((c - b) * (t /= d)*t + b);
	}
	
	protected int processAnimationEaseOut(float t, float b, float c, float d)
	{
		// Returns b - (c - b)*u*(u - 2) with u = t/d, which starts fast and slows near c; b=0,
		// c=100, d=500, t=250 gives 75.
		return (int)(-(c - b) * (t /= d)*(t-2) + b);
	}
	
	protected int setObjectRelativeLeft(int val)
	{
		// Adds the offset to the border image's current x, so _borderImage must exist first, and
		// positions worked out this way go stale once the border moves.
		return _borderImage.get_x() + val;
	}
	
	protected int setObjectRelativeTop(int val)
	{
		return _borderImage.get_y() + val;
	}

	/**
	 * This unselects all option buttons.
	 */
	protected void unselectButtons() 
	{
		for (int i = 0; i < _optionButtons.size(); i++) {
			_optionButtons.get(i).set_isDown(false);
		}
	}

	public abstract ItemEvent handleEvent(float x, float y, int event, MediaHandler _mediaHandler);
	
	public abstract void unload(Textures loadedObject);
	
	public abstract void update(long deltaTimeMs);
	
	/**
	 * This is used to make modifications to the display of the Window based on any messages that gets sent to it.
	 */
	public abstract ItemEvent handleMessage(MessageEvent event, MessageContentType eventType);
}
