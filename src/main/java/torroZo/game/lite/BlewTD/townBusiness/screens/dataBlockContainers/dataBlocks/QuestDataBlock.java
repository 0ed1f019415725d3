/*
 * Builds the on-screen block for one quest and turns taps on it into a quest id. The constructor
 * fills the inherited element lists in a fixed order: title and wrapped description, series
 * counter, completion image, reward icons with amounts, then either a complete-quest button or a
 * progress bar with a current/total label. Only after that is the block positioned against its
 * container and its visibility applied. handleEvent returns the quest's refId when the
 * complete-quest button is clicked and 0 otherwise. The more-info hooks are empty, so this block
 * never switches view.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks;

import java.util.List;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageMoving;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;
import torroZo.game.lite.BlewTD.business.basicElements.ProgressBarMoving;
import torroZo.game.lite.BlewTD.business.button.BaseMovingButton;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

public class QuestDataBlock extends DataBlock<Quest>
{
	private Quest _quest;
	private Context _context;
	private Textures _textures;

	public Quest get_quest()
	{
		return _quest;
	}

	public <T> QuestDataBlock(BlewTDThread thread, Image container, int position, Quest quest, Context context, Textures textures)
	{
		super(thread);
		this._container = container;
		this._quest = quest;
		this._context = context;
		this._textures = textures;
		
		// The background's id is the quest's type id. It is set disabled, and handleEvent never
		// tests it, so a tap on the block body gives no result.
		this._backgroundButton = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_BLOCK_IMAGE_BACKGROUND, TechConstants.QUESTSELECT_BLOCK_IMAGE_BACKGROUND, _x, _y, quest.get_typeId(), 2);
		this._backgroundButton.set_isDisabled(true);
		
		setupQuestTitleAndDescription();
		setupQuestSerie();
		setupQuestResult();
		setupQuestRewards();
		setupQuestProgression();
		
		// The position is stored, and the block is laid out against its container, only after
		// every setup call has filled the element lists.
		this._position = position;
		updateLocationForAnimation(container);
		applyVisibility();
	}

	/**
	 * Every dynamic button is asked about the event, with no early exit. If more than one reports
	 * a click, the last one in the list sets clickedItem. A return of 0 means there is nothing to
	 * act on.
	 */
	@Override
	public int handleEvent(float x, float y, int event, MediaHandler mediaHandler)
	{
		int clickedItem = 0;
		
		for(BaseSingleButton button : _dynamicButtons)
		{
			if(button.isClicked(x, y, event, mediaHandler))
				clickedItem = button.get_id();
		}

		// 51 is the id of the button shown once the quest is completed
		return (clickedItem == TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_ID ? this._quest.get_refId() : 0);
	}

	@Override
	protected void showMoreInfo()
	{
		
	}
	
	@Override
	protected void hideMoreInfo()
	{
		
	}

	private void setupQuestResult()
	{
		// The completion flag of the quest result picks the completed or ongoing marker. The same
		// flag decides, in setupQuestProgression, between the button and the progress bar.
		ImageMoving resultImage = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, (_quest.get_questResult().isCompleted() ? TechConstants.QUESTSELECT_BLOCK_IMAGE_COMPLETEDQUEST : TechConstants.QUESTSELECT_BLOCK_IMAGE_ONGOINGQUEST), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESULT_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESULT_TOP);
		_dynamicImages.add(resultImage);
	}

	private void setupQuestTitleAndDescription()
	{
		BaseTextMoving title = new BaseTextMoving(_quest.get_title(), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_TOP, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_TITLE_PAINT);
		_dynamicTexts.add(title);

		BaseTextMoving textBuildingDesc = new BaseTextMoving(_quest.get_description(), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_TOP, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_PAINT);
		// Utils splits the description into pieces for the given width, and each piece is added as
		// its own moving text.
		List<BaseTextMoving> list = Utils.getPartitionnedMovingText(textBuildingDesc, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_DESCRIPTION_WIDTH);
		
		for(BaseTextMoving text : list)
			_dynamicTexts.add(text);
	}

	private void setupQuestSerie()
	{
		// A counter is shown only for a series of more than one quest. For example, numberInSerie
		// 2 and totalInSerie 3 give "2 / 3".
		if(_quest.get_totalInSerie() > 1)
		{
			BaseTextMoving serieProgress = new BaseTextMoving(_quest.get_numberInSerie() + " / " + _quest.get_totalInSerie(), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_TOP, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_SERIEPROGRESS_PAINT);
			_dynamicTexts.add(serieProgress);
		}
	}
	
	private void setupQuestRewards()
	{
		// i is the next free display slot and advances only after a positive reward, so the shown
		// rewards fill consecutive slots. For example, alpha 0, bravo 40 and echo 5 put bravo in
		// slot 0 and echo in slot 1. With all six rewards positive, the slot reaches 5.
		int i = 0;
		
		if(_quest.get_rewardResourceAlpha() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_ALPHA, _quest.get_rewardResourceAlpha());
			i++;
		}
		
		if(_quest.get_rewardResourceBravo() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_BRAVO, _quest.get_rewardResourceBravo());
			i++;
		}
		
		if(_quest.get_rewardResourceCharly() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_CHARLY, _quest.get_rewardResourceCharly());
			i++;
		}
			
		if(_quest.get_rewardResourceDelta() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_DELTA, _quest.get_rewardResourceDelta());
			i++;
		}
		
		if(_quest.get_rewardResourceEcho() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_ECHO, _quest.get_rewardResourceEcho());
			i++;
		}
		
		if(_quest.get_rewardBlewPoints() > 0)
		{
			addQuestReward(i, TechConstants.IMAGE_RESOURCE_BLEWPOINTS, _quest.get_rewardBlewPoints());
			i++;
		}
	}
	
	/**
	 * One position indexes the parallel layout arrays for both the icon and the amount, which
	 * keeps each icon beside its own number. The value is shown as plain decimal text.
	 */
	private void addQuestReward(int position, int image, int value)
	{
		ImageMoving resourceAlphaImage = new ImageMoving(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, image, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCES_LEFT[position], TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_IMAGE_RESOURCES_TOP[position]);
		BaseTextMoving resourceAlphaText = new BaseTextMoving(String.valueOf(value), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_LEFT[position], TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_TOP[position], TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_RESOURCES_PAINT[position]);

		_dynamicImages.add(resourceAlphaImage);
		_dynamicTexts.add(resourceAlphaText);
	}

	/**
	 * Exactly one of the two is built. A completed quest gets the complete-quest button, the only
	 * button handleEvent turns into a result. An ongoing quest gets a progress bar and no button.
	 */
	private void setupQuestProgression()
	{
		if(_quest.get_questResult().isCompleted())
			setupQuestComplete();
		else
			setupQuestProgressBar();
	}
	
	private void setupQuestComplete()
	{
		BaseMovingButton moreInfo = new BaseMovingButton(this._thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_UP, TechConstants.QUESTSELECT_BLOCK_BUTTON_COMPLETEQUEST_DOWN, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_TOP, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_BUTTON_COMPLETEQUEST_ID, 2);
		_dynamicButtons.add(moreInfo);
	}

	private void setupQuestProgressBar()
	{
		// The bar goes into the inherited _progressBar field rather than a list. Its fill comes
		// from the result's progression share, and the two drawables are its outer and inner
		// images.
		this._progressBar = new ProgressBarMoving(TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_LEFT, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_TOP, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_WIDTH, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_HEIGHT, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_LEFT, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_TOP, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_WIDTH, TownConstants.QUESTSCREEN_PROGRESS_BAR_PROGRESSION_INSIDE_HEIGHT, _quest.get_questResult().getProgressionShare(), this._textures, this._context, R.drawable.progressbar_quest_out, R.drawable.progressbar_quest_in);

		// The label has no spaces around the slash: current 3 of total 10 gives "3/10".
		BaseTextMoving questProgressValue = new BaseTextMoving(_quest.get_questResult().get_currentAmount() + "/" + _quest.get_questResult().get_totalAmount(), TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_LEFT, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_TOP, TownConstants.QUESTSCREEN_CONTAINER_DATABLOCK_TEXT_QUESTPROGRESS_PAINT);

		_dynamicTexts.add(questProgressValue);
	}
}
