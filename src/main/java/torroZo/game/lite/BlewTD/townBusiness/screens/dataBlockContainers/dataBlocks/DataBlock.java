/*
 * Holds one scrollable list entry: a background button plus child buttons, images and texts, and
 * an optional progress bar, all stored as offsets from the background. updateLocationForAnimation
 * and updateScrolling move the background, then re-place every child and recheck visibility
 * against the container. update runs a flip in two halves: rx rises from 0 to 90 over 100 ms, the
 * subclass's showMoreInfo or hideMoreInfo swaps the content, then rx runs from -90 back to 0 over
 * another 100 ms. Subclasses fill the lists, create the background and start a flip through the
 * two animating flags.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.basicElements.ProgressBarMoving;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

/*
	Data block used in scroller.
*/

public abstract class DataBlock<T> 
{
	/**
	 * The area the block scrolls inside; visibility is judged only against its vertical span.
	 */
	protected Image _container;
	/**
	 * Row index that scales the block's offset in updateLocationForAnimation.
	 */
	protected int _position;
	protected BaseMovingButton _backgroundButton;
	protected BlewTDThread _thread;
	/**
	 * Resting position of the background before scrolling; updateScrolling adds the scroller
	 * offset to the initial y.
	 */
	protected int _initialX;
	protected int _initialY;
	
	protected ArrayList<ImageMoving> _dynamicImages = new ArrayList<ImageMoving>();
	protected ArrayList<BaseMovingButton> _dynamicButtons = new ArrayList<BaseMovingButton>();
	protected ArrayList<BaseTextMoving> _dynamicTexts = new ArrayList<BaseTextMoving>();
	protected ProgressBarMoving _progressBar = null;
	
	protected ArrayList<BaseTextMoving> _moreInfoTexts = new ArrayList<BaseTextMoving>();
	
	protected boolean _isDisabled;
	protected boolean _isVisible;
	
	/**
	 * Subclasses set this to request a flip; update clears it once the inward half ends.
	 */
	protected boolean _isAnimatingToMoreInfo;
	protected boolean _isAnimatingToNormal;
	/**
	 * True from the midpoint of a flip to more info until the midpoint of the flip back; update
	 * uses it to tell which half is running.
	 */
	protected boolean _showingMoreInfo;
	/**
	 * Milliseconds spent so far in the current half of a flip; set back to 0 when each half ends.
	 */
	protected long _stackedDeltaTimeMs;
	protected int _x;
	protected int _y;
	
	public DataBlock(BlewTDThread thread){_thread = thread;}
	public BaseMovingButton get_backgroundButton(){return _backgroundButton;}
	public ArrayList<ImageMoving> get_dynamicImages(){return _dynamicImages;}
	public ArrayList<BaseTextMoving> get_moreInfoTexts(){return _moreInfoTexts;}
	public ArrayList<BaseTextMoving> get_dynamicTexts(){return _dynamicTexts;}
	public ProgressBarMoving get_progressBar(){return _progressBar;}
	public ArrayList<BaseMovingButton> get_dynamicButtons(){return _dynamicButtons;}
	public boolean get_isVisible(){return _isVisible;}
	public boolean get_showingMoreInfo(){return _showingMoreInfo;}
	
	/**
	 * Visible when any part of the background overlaps the container vertically, with strict
	 * edges. Example: container y 100, height 300, button height 80: a button at y 390 is visible,
	 * one at y 400 is not.
	 */
	public void applyVisibility()
	{
		if(_backgroundButton.get_y() < (_container.get_y() + _container.get_height())
			&& (_backgroundButton.get_y() + _backgroundButton.get_height()) > _container.get_y())
		{
			_isVisible = true;
		}
		else
		{
			_isVisible = false;
		}
	}
	/**
	 * Only y moves; x stays where updateLocationForAnimation put it. The children are re-placed
	 * after the background moves.
	 */
	public void updateScrolling(int scrollerY)
	{
		_backgroundButton.set_y(_backgroundButton.get_initialY() + scrollerY);
		applyVisibility();
		updateContentLocation();
	}
	public void update(long deltaTimeMms)
	{
		if(_isAnimatingToMoreInfo)
		{
			// Example: 40 ms into the outward half gives rx 36, and 40 ms into the inward half
			// gives -90 + 36 = -54. Any time past 100 ms is dropped when a half ends, because the
			// counter goes back to 0.
			_stackedDeltaTimeMs += deltaTimeMms;
			if(_showingMoreInfo == false)
			{
				//animate outwards
				_backgroundButton.set_rx(processAnimationOut(_stackedDeltaTimeMs, 0, 90, 100));
				if(_stackedDeltaTimeMs >= 100)
				{
					// The content swaps at 90, halfway through the flip, and the next frame starts
					// the inward half from -90.
					showMoreInfo();
					_stackedDeltaTimeMs = 0;
				}
			}
			else
			{
				//animate inwards
				_backgroundButton.set_rx(processAnimationIn(_stackedDeltaTimeMs, -90, 0, 100));
				if(_stackedDeltaTimeMs >= 100)
				{
					_isAnimatingToMoreInfo = false;
					// Clears any overshoot: a counter of 116 ms would leave rx at 14.4 instead of
					// 0.
					_backgroundButton.set_rx(0);
					_stackedDeltaTimeMs = 0;
				}
			}
			updateContentLocationForRxAnimation();
		}
		// Mirrors the branch above for the flip back, calling hideMoreInfo at the midpoint.
		if(_isAnimatingToNormal)
		{
			_stackedDeltaTimeMs += deltaTimeMms;
			if(_showingMoreInfo == true)
			{
				//animate outwards
				_backgroundButton.set_rx(processAnimationOut(_stackedDeltaTimeMs, 0, 90, 100));
				if(_stackedDeltaTimeMs >= 100)
				{
					hideMoreInfo();
					_stackedDeltaTimeMs = 0;
				}
			}
			else
			{
				//animate inwards
				_backgroundButton.set_rx(processAnimationIn(_stackedDeltaTimeMs, -90, 0 , 100));
				if(_stackedDeltaTimeMs >= 100)
				{
					_isAnimatingToNormal = false;
					_backgroundButton.set_rx(0);
					_stackedDeltaTimeMs = 0;
				}
			}
			updateContentLocationForRxAnimation();
		}
	}
	
	/**
	 * Needs _backgroundButton and _position set first, since both feed the computed position.
	 */
	public void updateLocationForAnimation(Image container)
	{
		_initialX = container.get_x() + TownConstants.CONTAINER_CONTENT_SPACE_LEFT;
		// Blocks are stacked back from the container's y plus height, one background height plus
		// top spacing per position. Example: container y 0, height 400, button height 80, spacing
		// 10: position 1 gives y 310 and position 2 gives y 220.
		_initialY = container.get_y() + container.get_height() - ((_backgroundButton.get_height()+TownConstants.CONTAINER_CONTENT_SPACE_TOP) * _position);
		_x = _initialX;
		_y = _initialY;
		_backgroundButton.set_x(_x);
		_backgroundButton.set_y(_y);
		_backgroundButton.set_initialX(_initialX);
		_backgroundButton.set_initialY(_initialY);
		applyVisibility();
		updateContentLocation();
	}

	protected abstract void showMoreInfo();
	protected abstract void hideMoreInfo();
	
	public abstract int handleEvent(float x, float y, int event, MediaHandler mediaHandler);
	
    /**
     * Releases the textures of the background, dynamic images, dynamic buttons and progress bar,
     * and drops every list; the texts are only nulled. Once the lists are null, the block must not
     * be updated, scrolled or given events again.
     */
    public void unload(Textures textures) 
    {
    	if(_backgroundButton != null)
    	{
    		_backgroundButton.unload(textures);
    		_backgroundButton = null;
    	}
    	if(_dynamicImages != null)
    	{
    		for(int i = 0; i < _dynamicImages.size(); i++)
    		{
    			_dynamicImages.get(i).unload(textures);
    			_dynamicImages.set(i, null);
    		}
    		_dynamicImages = null;
    	}
    	if(_dynamicButtons != null)
    	{
    		for(int i = 0; i < _dynamicButtons.size(); i++)
    		{
    			_dynamicButtons.get(i).unload(textures);
    			_dynamicButtons.set(i, null);
    		}
    		_dynamicButtons = null;
    	}
    	if(_dynamicTexts != null)
    	{
    		for(int i = 0; i < _dynamicTexts.size(); i++)
    		{
    			_dynamicTexts.set(i, null);
    		}
    		_dynamicTexts = null;
    	}
    	if(_moreInfoTexts != null)
    	{
    		for(int i = 0; i < _moreInfoTexts.size(); i++)
    		{
    			_moreInfoTexts.set(i, null);
    		}
    		_moreInfoTexts = null;
    	}
    	if(_progressBar != null)
    	{
    		_progressBar.unload(textures);
    		_progressBar = null;
    	}
    }
    
    /**
     * Copies the background's rx to every child so the whole block flips together; the progress
     * bar is not included.
     */
    private void updateContentLocationForRxAnimation()
    {
    	for(int i = 0; i < _dynamicButtons.size(); i++)
    	{
    		_dynamicButtons.get(i).set_rx(_backgroundButton.get_rx());
    	}
    	for(int i = 0; i < _dynamicImages.size(); i++)
    	{
    		_dynamicImages.get(i).set_rx(_backgroundButton.get_rx());
    	}
    	for(int i = 0; i < _dynamicTexts.size(); i++)
    	{
    		_dynamicTexts.get(i).set_rx(_backgroundButton.get_rx());
    	}
    	for(int i = 0; i < _moreInfoTexts.size(); i++)
    	{
    		_moreInfoTexts.get(i).set_rx(_backgroundButton.get_rx());
    	}
    }
    /**
     * Each child is placed at its stored offset plus the background's current position. Example:
     * an offset x of 20 with the background at x 10 puts the child at x 30.
     */
    private void updateContentLocation()
    {
    	for(int i = 0; i < _dynamicButtons.size(); i++)
    	{
    		_dynamicButtons.get(i).set_x(_dynamicButtons.get(i).get_initialX() + _backgroundButton.get_x());
    		_dynamicButtons.get(i).set_y(_dynamicButtons.get(i).get_initialY() + _backgroundButton.get_y());
    	}
    	for(int i = 0; i < _dynamicImages.size(); i++)
    	{
    		_dynamicImages.get(i).set_x((int)(_dynamicImages.get(i).get_initialX() + _backgroundButton.get_x()));
    		_dynamicImages.get(i).set_y((int)(_dynamicImages.get(i).get_initialY() + _backgroundButton.get_y()));
    	}
    	for(int i = 0; i < _dynamicTexts.size(); i++)
    	{
    		_dynamicTexts.get(i).set_x((int)(_dynamicTexts.get(i).get_initialX() + _backgroundButton.get_x()));
    		_dynamicTexts.get(i).set_y((int)(_dynamicTexts.get(i).get_initialY() + _backgroundButton.get_y()));
    	}
    	for(int i = 0; i < _moreInfoTexts.size(); i++)
    	{
    		_moreInfoTexts.get(i).set_x((int)(_moreInfoTexts.get(i).get_initialX() + _backgroundButton.get_x()));
    		_moreInfoTexts.get(i).set_y((int)(_moreInfoTexts.get(i).get_initialY() + _backgroundButton.get_y()));
    	}
    	if(_progressBar != null)
    	{
			_progressBar.get_pbIn().set_x((int)(_progressBar.get_pbInInitialX() + _backgroundButton.get_x()));
			_progressBar.get_pbIn().set_y((int)(_progressBar.get_pbInInitialY() + _backgroundButton.get_y()));
			_progressBar.get_pbOut().set_x((int)(_progressBar.get_pbOutInitialX() + _backgroundButton.get_x()));
			_progressBar.get_pbOut().set_y((int)(_progressBar.get_pbOutInitialY() + _backgroundButton.get_y()));
    	}
    }
    /**
     * Linear ramp from b to b + c over d ms: with b 0, c 90, d 100 and t 25 it gives 22.5.
     */
    private float processAnimationOut(float t, float b, float c, float d)
    {
    	return c*t/d + b;
    }
    /**
     * With c 0, as update calls it, this ramps linearly from b to 0 over d ms: with b -90, d 100
     * and t 25 it gives -90 + 22.5 = -67.5.
     */
    private float processAnimationIn(float t, float b, float c, float d)
    {
  	  return (b - (b*t/d + c));
    }
}
