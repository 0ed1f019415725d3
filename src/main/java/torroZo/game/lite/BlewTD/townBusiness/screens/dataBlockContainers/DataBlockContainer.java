/*
 * Base class for a scrollable panel inside a window that holds one DataBlock per listed item.
 * Subclasses build the blocks through loadTab and prepareDataBlocks. On each frame, update
 * advances the shared OpenGLSurface scroller, pushes its current Y to every block, and then
 * updates each block. While the parent window slides in or out, updateLocationForAnimation
 * re-anchors the container image on the parent's border image and lets each block follow it.
 * scroll decides on a touch-down whether a drag belongs to this container, and unload releases the
 * block textures and empties the list, so blocks exist again only after loadTab runs.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers;

import android.content.Context;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.screens.BaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.DataBlock;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public abstract class DataBlockContainer<T> {

	public int get_fullWidth()
	{return _fullWidth;}
	
	public int get_fullHeight()
	{return _fullHeight;}
	
	public Image get_container()
	{return _container;}
	
	public ArrayList<DataBlock<?>> get_dataBlocks()
	{return _dataBlocks;}
	
	protected BaseWindow _parent;
	
	/**
	 * Offsets of the container from the parent's border image, re-applied on every frame while the
	 * parent animates.
	 */
	protected int _containerXWithinParent;
	protected int _containerYWithinParent;
	
	protected Image _container;
	protected int _fullWidth;
	/**
	 * Scroll extent of the content; subclasses hand it to the panel as the scroller's maximum Y.
	 */
	protected int _fullHeight;
	
	protected OpenGLSurface _panel;
	
	protected ArrayList<DataBlock<?>> _dataBlocks = new ArrayList<DataBlock<?>>();
	
	protected Context _context;
	
	
	public DataBlockContainer(BaseWindow parent)
	{
		_parent = parent;
	}
	
	
	/**
	 * Only a touch-down changes the panel's scroller flag; moves and releases keep the choice made
	 * at the start of the gesture.
	 */
	public void scroll(float xd, float yd, int eventType)
	{
		if (eventType == MotionEvent.ACTION_DOWN) //will make sure the scrolling only occurs when started on the container
		{
			if (this.isTapInsideContainer(xd, yd) == true)
			{_panel.set_isScrollerRequired(true);}
			else
			{
				_panel.set_isScrollerRequired(false);
			}
		}
	}
	
	
	public void unload(Textures textures)
	{
		unloadDataBlocks(textures);
	}
	
	public void updateLocationForAnimation()
	{
		if ((_parent.get_isAnimatingIn() == true) || (_parent.get_isAnimatingOut() == true))
		{ //case animating
			_container.set_x(_parent.get_borderImage().get_x() + _containerXWithinParent);
			_container.set_y(_parent.get_borderImage().get_y() + _containerYWithinParent);
			for (int i=0; i<_dataBlocks.size(); i++)
			{
				_dataBlocks.get(i).updateLocationForAnimation(_container);
			}
		}
	}
	
	/**
	 * Scrolling
	 */
	public void update(long elapsedMilliSecs)
	{
		
		// Android's Scroller returns true while a fling or scroll is still running and refreshes
		// getCurrY, so blocks receive a new offset only while motion is in progress.
		if (_panel.get_scroller().computeScrollOffset() == true) //used for scrolling
		{
			for (int i=0; i<_dataBlocks.size(); i++)
			{
				_dataBlocks.get(i).updateScrolling(_panel.get_scroller().getCurrY());
			}
		}
		
		for (int i=0; i<_dataBlocks.size(); i++)
		{
			_dataBlocks.get(i).update(elapsedMilliSecs);
		}
	}
	
	public abstract ItemEvent handleMessage(MessageEvent result, MessageContentType type);

	public abstract ItemEvent handleEvent(float x, float y, int eventType, MediaHandler mediaHandler);
	
	
	protected abstract <T> void prepareDataBlocks(ArrayList<T> list);
	
	public abstract <T> void loadTab(ArrayList<T> list);
	
	

	/**
	 * Each block unloads its textures before the list is cleared, so removed blocks do not keep
	 * them.
	 */
	protected void unloadDataBlocks(Textures textures)
	{
		for (int i=0; i<_dataBlocks.size(); i++)
		{
			_dataBlocks.get(i).unload(textures);
		}
		_dataBlocks.clear();
	}
	
	protected boolean isTapInsideContainer(float x, float y)
	{
		// Edges are inclusive: a tap exactly on the right or bottom border counts as inside.
		if ((x >= _container.get_x())
				&&
				(x <= _container.get_x() + _container.get_width())
				&&
				(y >= _container.get_y())
				&&
				(y <= _container.get_y() + _container.get_height()))
		{ //case inside
			return true;
		}
		return false;
	}

}
