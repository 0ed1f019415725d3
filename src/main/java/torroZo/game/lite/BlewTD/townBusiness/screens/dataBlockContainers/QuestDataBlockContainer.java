/*
 * Quest list panel of the quest window. loadTab takes the quests to show, rebuilds one
 * QuestDataBlock per quest and sets the scroll extent on the OpenGLSurface it was given. On each
 * frame, update feeds the scroller's Y to the blocks. handleEvent turns a tap on a block's button
 * into a quest-complete ItemEvent carrying the id that block reported. The container image and the
 * "No quests available" text follow the window's border while it animates, and scroll and update
 * are overridden to use the panel reference this class stores itself.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Scroller;

import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;
import torroZo.game.lite.BlewTD.townBusiness.screens.QuestWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.QuestDataBlock;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class QuestDataBlockContainer extends DataBlockContainer<Quest> {

	public BaseTextMoving get_containerText()
	{return _containerText;}
	public void set_containerText(BaseTextMoving containerText)
	{_containerText = containerText;}
	
	/**
	 * Set by the constructor and read by this class's scroll, update and loadTab.
	 */
	private OpenGLSurface _panel;
	private Context _context;
	
	/**
	 * Last list passed to loadTab; these are the quests behind the current blocks.
	 */
	private ArrayList<Quest> _displayedQuests = new ArrayList<Quest>();
	
	private BaseTextMoving _containerText;
	
	public QuestDataBlockContainer(int containerXWithinParent, int containerYWithinParent, OpenGLSurface panel, Context context, QuestWindow parent)
	{
		super(parent);
		
		_panel = panel;
		_context = context;
		
		_containerXWithinParent = containerXWithinParent;
		_containerYWithinParent = containerYWithinParent;
		// Placed from the parent's border image plus fixed quest-screen offsets, the same offsets
		// updateLocationForAnimation re-applies during animation.
		_container = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_MAIN_CONTAINER, TownConstants.QUESTSCREEN_CONTAINER_WIDTH, TownConstants.QUESTSCREEN_CONTAINER_HEIGHT,
				_parent.get_borderImage().get_x() + TownConstants.QUESTSCREEN_CONTAINER_LEFT, _parent.get_borderImage().get_y() + TownConstants.QUESTSCREEN_CONTAINER_TOP);
		_fullWidth = _container.get_width();
		// Until loadTab runs, the scroll extent equals the container's own height.
		_fullHeight = _container.get_height();
		
		_containerText = new BaseTextMoving("No quests available", TownConstants.QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_LEFT, TownConstants.QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_TOP, TownConstants.QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_PAINT);
		
		_panel.set_scroller(new Scroller(context)); //initialize scroller before setting value
		_panel.set_scrollerMaxY(_fullHeight);
	}

	/**
	 * Preparation
	 */
	@Override
	public <T> void loadTab(ArrayList<T> list)
	{
		// Unchecked cast: the caller must pass Quest elements, since prepareDataBlocks casts each
		// one to Quest.
		_displayedQuests = (ArrayList<Quest>) list;
		
		prepareDataBlocks(_displayedQuests);
		
		// With zero or one quest there is nothing to scroll, so the extent is 0.
		if (_displayedQuests.size() <= 1)
		{_fullHeight = 0;}
		else if (_displayedQuests.size() <= 1)
		{
			_fullHeight = _dataBlocks.get(0).get_backgroundButton().get_height() / 2;
		}
		else
		{
			// Counts the rows that do not fit. For example, 5 quests, a container 300 high and
			// rows 100 high give 5 - 300/100 = 2 rows, so the extent is 2 * 100 = 200 pixels.
			int nbMovementsRequired = _displayedQuests.size() - (_container.get_height() / _dataBlocks.get(0).get_backgroundButton().get_height());
			_fullHeight = nbMovementsRequired * _dataBlocks.get(0).get_backgroundButton().get_height();
		}
		
		// The scroller is reset before it receives the maximum for the new list.
		_panel.resetScroller();
		_panel.set_scrollerMaxY(_fullHeight);
	}
	
	/**
	 * Scrolling
	 */
	@Override
	public void scroll(float xd, float yd, int eventType)
	{
		// Acts on ACTION_DOWN only and uses the same inclusive bounds test as
		// isTapInsideContainer.
		if (eventType == MotionEvent.ACTION_DOWN) //will make sure the scrolling only occurs when started on the image
		{
			if ((xd >= _container.get_x())
					&&
					(xd <= _container.get_x() + _container.get_width())
					&&
					(yd >= _container.get_y())
					&&
					(yd <= _container.get_y() + _container.get_height()))
			{ //case inside
				_panel.set_isScrollerRequired(true);
			}
			else
			{
				_panel.set_isScrollerRequired(false);
			}
		}
	}

	@Override
	public void unload(Textures textures) {
		
		// Also releases the container image's texture, which the base unload leaves alone.
		if (_container != null)
		{_container.unload(textures);}
		
		unloadDataBlocks(textures);
	}
	
	@Override
	public void updateLocationForAnimation()
	{
		// Uses the fixed quest-screen offsets rather than the stored offsets, and also moves the
		// empty-list text.
		if ((_parent.get_isAnimatingIn() == true) || (_parent.get_isAnimatingOut() == true))
		{ //case animating
			
			_container.set_x(_parent.get_borderImage().get_x() + TownConstants.QUESTSCREEN_CONTAINER_LEFT);
			_container.set_y(_parent.get_borderImage().get_y() + TownConstants.QUESTSCREEN_CONTAINER_TOP);
			
			_containerText.set_x(_parent.get_borderImage().get_x() + TownConstants.QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_LEFT);
			_containerText.set_y(_parent.get_borderImage().get_y() + TownConstants.QUESTSCREEN_CONTAINER_TEXT_NOMOREQUESTS_TOP);
			
			for (int i=0; i<_dataBlocks.size(); i++)
			{
				_dataBlocks.get(i).updateLocationForAnimation(_container);
			}
		}
	}
	
	/**
	 * Scrolling
	 */
	@Override
	public void update(long elapsedMilliSecs)
	{
		
		if (_panel.get_scroller().computeScrollOffset() == true) //used for scrolling
		{
			for (int i=0; i<_dataBlocks.size(); i++)
			{
				_dataBlocks.get(i).updateScrolling(_panel.get_scroller().getCurrY());
			}
		}
		
		for (int i=0; i<_dataBlocks.size(); i++)
		{
			// Blocks are updated on every frame, whether or not a scroll is running.
			_dataBlocks.get(i).update(elapsedMilliSecs);
		}
	}

	@Override
	public ItemEvent handleMessage(MessageEvent result, MessageContentType type) {
		// No message type is handled, so every call returns null.
		switch (type)
		{
		}
		return null;
	}

	@Override
	public ItemEvent handleEvent(float x, float y, int eventType, MediaHandler mediaHandler) {
		
		// 0 means no button was hit; a tap outside the container skips the blocks and keeps it at
		// 0.
		int clickedElementId = 0;

		if (this.isTapInsideContainer(x, y) == true)
		{ //case inside container

			for (int i=0; i<_dataBlocks.size(); i++)
			{
				// The first block to return a non-zero id wins, and later blocks are not asked.
				clickedElementId = _dataBlocks.get(i).handleEvent(x, y, eventType, mediaHandler);
				
				if (clickedElementId != 0)
				{ //case found button
					break;
				}
			}
		}

		if (clickedElementId != 0)
		{
			// The id reported by the block goes unchanged into the quest-complete event.
			return new ItemEvent(TownConstants.STEP_QUEST_COMPLETE, clickedElementId);		
		}
		return null;
	}

	

	/**
	 * Preparation
	 */
	@Override
	protected <T> void prepareDataBlocks(ArrayList<T> list)
	{
		// Previous blocks and their textures are released first, so repeated loadTab calls do not
		// pile up blocks.
		unloadDataBlocks(_parent.get_thread().get_textures());
		for (int i=0; i<list.size(); i++)
		{
			// Each block gets its 1-based position i+1 and the shared container to lay itself out
			// against.
			QuestDataBlock newElement = new QuestDataBlock(_parent.get_thread(), _container, i+1, (Quest)list.get(i), _context, _parent.get_thread().get_textures());
			_dataBlocks.add(newElement);			
		}
	}

}
