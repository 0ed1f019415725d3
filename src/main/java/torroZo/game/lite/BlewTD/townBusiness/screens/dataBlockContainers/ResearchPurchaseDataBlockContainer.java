/*
 * Research shop panel that lists researches as ResearchDataBlocks and runs a two-step purchase
 * through message boxes. handleEvent maps a tapped block's id to a research by its client id,
 * stores it in _selectedResearch and checks the level and max-level rules. It then asks either for
 * a plain confirmation, when the hero has every resource, or for a Blew Points payment showing the
 * cost. handleEvent itself always returns null; the purchase ItemEvent comes later from
 * handleMessage when the box answers OK, which relies on _selectedResearch still holding the
 * research from the preceding tap. Scrolling and animation come from the base class, using the
 * inherited panel and context fields set here.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers;

import android.content.Context;
import android.widget.Scroller;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.researches.ResearchAll;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.townBusiness.screens.BaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.ResearchDataBlock;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;
import torroZo.game.lite.BlewTD.townBusiness.town.TownUtils;

import java.util.ArrayList;

public class ResearchPurchaseDataBlockContainer extends DataBlockContainer<ResearchAll> {

	/**
	 * Set on each button hit by handleEvent (null when no id matches) and read by handleMessage
	 * when the box is answered.
	 */
	private ResearchAll _selectedResearch; //selected research to buy
	
	private ArrayList<ResearchAll> _displayedResearches = new ArrayList<ResearchAll>();
	
	public ResearchPurchaseDataBlockContainer(int containerXWithinParent, int containerYWithinParent, OpenGLSurface panel, Context context, BaseWindow parent)
	{
		super(parent);
		
		// Stored so the inherited updateLocationForAnimation re-anchors the container by these
		// offsets.
		_containerXWithinParent = containerXWithinParent;
		_containerYWithinParent = containerYWithinParent;
		_panel = panel;
		_context = context;
		_parent = parent;
		// Initial placement uses fixed research-screen offsets from the border image, while
		// animation uses the stored offsets above.
		_container = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.PURCHASESCREEN_MAIN_CONTAINER, TownConstants.RESEARCHPURCHASE_CONTAINER_WIDTH, TownConstants.RESEARCHPURCHASE_CONTAINER_HEIGHT,
				_parent.get_borderImage().get_x() + TownConstants.RESEARCHPURCHASE_CONTAINER_LEFT, _parent.get_borderImage().get_y() + TownConstants.RESEARCHPURCHASE_CONTAINER_TOP);
		_fullWidth = _container.get_width();
		_fullHeight = _container.get_height();
		
		_panel.set_scroller(new Scroller(context)); //initialize scroller before setting value
		_panel.set_scrollerMaxY(_fullHeight);
	}
	
	/**
	 * Preparation
	 */
	@Override
	public <T> void loadTab(ArrayList<T> list)
	{
		// Unchecked cast; prepareDataBlocks casts each element to ResearchAll.
		_displayedResearches = (ArrayList<ResearchAll>) list;
		
		prepareDataBlocks(_displayedResearches);

		// For example, 7 researches, a container 400 high and rows 100 high give 7 - 400/100 = 3,
		// so the extent is 300. Integer division drops a partly visible row.
		int nbMovementsRequired = _displayedResearches.size() - (_container.get_height() / _dataBlocks.get(0).get_backgroundButton().get_height());
		_fullHeight = nbMovementsRequired * _dataBlocks.get(0).get_backgroundButton().get_height();
		// A single research replaces that value with half a row height, for example 100 gives 50.
		if (_displayedResearches.size() <= 1)
		{
			_fullHeight = _dataBlocks.get(0).get_backgroundButton().get_height() / 2;
		}
		_panel.resetScroller();
		_panel.set_scrollerMaxY(_fullHeight);
	}

	/**
	 * Data processing
	 */
	@Override
	public ItemEvent handleMessage(MessageEvent result, MessageContentType type) {
		
		switch (type)
		{
		case RESEARCHPURCHASE_PURCHASE:
		{
			if (result == MessageEvent.OK)
			{
				// The last argument is false here and true in the Blew Points branch, marking
				// which payment was confirmed; the base id names the town base making the
				// purchase.
				return new ItemEvent(TownConstants.STEP_RESEARCH_PURCHASE, _parent.get_thread().get_town().get_base().get_id(), _selectedResearch, false);
			}
			break;
		}
		case RESEARCHPURCHASE_PURCHASE_WITH_BLEWPOINTS:
		{
			if (result == MessageEvent.OK)
			{
				// The Blew Points cost is recomputed from the five resource prices when the player
				// answers, using the same call that produced the figure shown in the box.
				int costOfResearchInBP = TownUtils.getObjectBPCost(_selectedResearch.get_alphaPriceToResearch(),
																  _selectedResearch.get_bravoPriceToResearch(),
																  _selectedResearch.get_charlyPriceToResearch(),
																  _selectedResearch.get_deltaPriceToResearch(),
																  _selectedResearch.get_echoPriceToResearch());
				// The hero's Blew Points are checked again at confirmation; if they fall short, an
				// error box is shown and null is returned.
				if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_blewPoints() < costOfResearchInBP)
				{
					_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.RESEARCHPURCHASE_ERROR, "Not enough Blew points");
				}
				else
				{
					return new ItemEvent(TownConstants.STEP_RESEARCH_PURCHASE, _parent.get_thread().get_town().get_base().get_id(), _selectedResearch, true);
				}
			}
			break;
		}
		}
		
		// Any other message type, or any answer other than OK, yields null.
		return null;
	}
	
	@Override
	public ItemEvent handleEvent(float x, float y, int eventType, MediaHandler mediaHandler) 
	{
		
		// 0 means no button was hit.
		int clickedElementId = 0;

		if (this.isTapInsideContainer(x, y) == true)
		{ //case inside container

			for (int i=0; i<_dataBlocks.size(); i++)
			{
				clickedElementId = _dataBlocks.get(i).handleEvent(x, y, eventType, mediaHandler);
				
				if (clickedElementId != 0)
				{ //case found button
					break;
				}
			}
		}

		if (clickedElementId != 0)
		{
			
			// Cleared first so an earlier selection never survives a tap whose id matches no
			// displayed research.
			_selectedResearch = null;
			for (int i=0; i<_displayedResearches.size(); i++)
			{
				// The id a block returns is matched against each research's client id, not its
				// list position.
				if (_displayedResearches.get(i).get_dbClientId() == clickedElementId)
				{
					_selectedResearch = _displayedResearches.get(i);
					break;
				}
			}
			
			if (_selectedResearch != null)
			{
				//check if allowed to buy
				String response = checkPurchaseRules(_selectedResearch);
				// A non-null string is the reason shown to the player.
				if (response != null)
				{ //case forbidden
					_parent.get_thread().displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.RESEARCHPURCHASE_ERROR, response);
				}
				else { //case allowed

					//any missing resource falls through to the Blew Points offer below
					if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceAlpha() < _selectedResearch.get_alphaPriceToResearch())
					{
			        }
					else if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceBravo() < _selectedResearch.get_bravoPriceToResearch())
					{
			        }
			        else if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceCharly() < _selectedResearch.get_charlyPriceToResearch())
					{
			        }
			        else if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceDelta() < _selectedResearch.get_deltaPriceToResearch())
					{
			        }
			        else if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_resourceEcho() < _selectedResearch.get_echoPriceToResearch())
					{}
			        else
			        {
			            // Reached only when each of the five resources covers its price; the
			            // answer to this box comes back to handleMessage as
			            // RESEARCHPURCHASE_PURCHASE.
			            _parent.get_thread().displayMessageBox(MessageFormatMaker.confirmationMessage(), MessageContentType.RESEARCHPURCHASE_PURCHASE, "Start the " + _selectedResearch.get_name() + " research?");
			            return null;
			        }
					
					// Reached when at least one resource is short; the full five-resource price is
					// converted to Blew Points for the offer.
					int curResearchBPCost = TownUtils.getObjectBPCost(_selectedResearch.get_alphaPriceToResearch(), _selectedResearch.get_bravoPriceToResearch(), _selectedResearch.get_charlyPriceToResearch(), _selectedResearch.get_deltaPriceToResearch(), _selectedResearch.get_echoPriceToResearch());
					ArrayList<CachedImageWithText> rewardIllustration = new ArrayList<CachedImageWithText>();
					// A single icon carrying the cost, shown among the box's bottom images.
					rewardIllustration.add(new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS, new BaseText(String.valueOf(curResearchBPCost), Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT)));
					_parent.get_thread().displayMessageBox(MessageFormatMaker.payWithBlewPointsConfirmation(), MessageContentType.RESEARCHPURCHASE_PURCHASE_WITH_BLEWPOINTS, "Not enough resources. pay with Blew Points ?", rewardIllustration);
				}
			}
		}
		// Taps that hit no button or match no research, and every shown message box, end here with
		// null.
		return null;
	}

	private String checkPurchaseRules(ResearchAll research)
	{
		// Level is checked first, so a research that is both level-locked and maxed shows the
		// level message.
		if (_parent.get_thread().get_blewSession().get_playerSettings().get_hero().get_level() < research.get_requiredLevel())
		{
			return "You need to be level " + research.get_requiredLevel();
		}
		if (research.get_isMaxLevelAcquired() == true)
		{
			return "Limit reached for this research";
		}
		
		return null;
	}

	/**
	 * Preparation
	 */
	@Override
	protected <T> void prepareDataBlocks(ArrayList<T> list)
	{
		// Rebuilds from scratch: old blocks and their textures are released, then one block per
		// research is created at 1-based position i+1.
		unloadDataBlocks(_parent.get_thread().get_textures());
		for (int i=0; i<list.size(); i++)
		{
			ResearchDataBlock researchDataBlock = new ResearchDataBlock(_container, i+1, (ResearchAll)list.get(i), _context, _parent.get_thread());
			_dataBlocks.add(researchDataBlock);
		}

	}

}
