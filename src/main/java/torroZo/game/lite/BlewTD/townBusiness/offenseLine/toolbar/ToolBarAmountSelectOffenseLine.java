/*
 * Lets the player pick how many of one creature to send in an offense-line wave. It shows the pick
 * as current/maximum next to the wave's send cost and turns button presses into toolbar events.
 * The constructor lays out four buttons, the background and two texts. setData must then bind a
 * creature before update or handleEvent runs, since both divide by that creature's points cost.
 * The maximum is attack points divided by points cost, and the amount is clamped into 0 to that
 * maximum. Confirm yields a send-wave event only when the hero's resource delta covers the send
 * cost; otherwise it shows a message box.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine.toolbar;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.researches.CreatureResearchAll;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarBase;
import torroZo.game.lite.BlewTD.business.toolbar.ToolBarEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.WorldOffenseLine;

public class ToolBarAmountSelectOffenseLine extends ToolBarBase
{
	private WorldOffenseLine _world;
	private BlewTDThread _thread;
	private Resources _resources;
	private CreatureResearchAll _creature;
	/**
	 * Creature count to send. It is 0 until setData sets it to half the affordable maximum, and it
	 * is clamped to 0..maximum after every More or Less press and on each quarter-second tick.
	 */
	private int _currentAmount;
	/**
	 * Refresh intervals in milliseconds, matched against the deltaTimeMs sums: the cost text every
	 * 1000 ms and the amount text every 250 ms.
	 */
	private int secondMarker = 1000;
	private int quarterSecondMarker = 250;
	/**
	 * Milliseconds accumulated toward the next cost refresh and the next amount refresh.
	 */
	private long secondInterpolation = 0;
	private long quarterSecondInterpolation = 0;

	public ToolBarAmountSelectOffenseLine(Textures textures, WorldOffenseLine world, BlewTDThread thread, Resources resources)
	{
		_world = world;
		_thread = thread;
		_resources = resources;
		
		// button ids: 100 back, 101 confirm, 102 more, 103 less
		BaseSingleButton buttonLessCreatures = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_less_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_less_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_ID);
		
		BaseSingleButton buttonMoreCreatures = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_more_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_more_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_ID);
		
		BaseSingleButton buttonConfirm = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_confirm_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_confirm_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_ID);
		
		BaseSingleButton buttonBack = new BaseSingleButton(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_back_up),
				BitmapFactory.decodeResource(_resources, R.drawable.option_toolbar_offenseline_amountselect_back_down),
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_ID);
		
		_singleButtons.add(buttonLessCreatures);
		_singleButtons.add(buttonMoreCreatures);
		_singleButtons.add(buttonConfirm);
		_singleButtons.add(buttonBack);
		
		// The background is placed at x 0, while the buttons and texts are offset from the
		// toolbar's left edge.
		_bgImage = new Image(
				textures, 
				BitmapFactory.decodeResource(_resources, R.drawable.toolbar_offline_amountselect), 
				0, 
				_curLocation.get_top());
		_currentAmount = 0;
		
		BaseText creaturesAmountText = new BaseText("", 
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_TOP,
				TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_CREATUREAMOUNT_PAINT);
		
		
		// The cost text's paint is chosen once here, from whether the hero's resource delta is at
		// least the send cost. The shown code later only calls set_text on it, so the paint is not
		// re-evaluated.
		BaseText costToSendWaveText = new BaseText("",
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_TOP,
				_world.get_hero().get_resourceDelta() >= _world.get_board().get_waveCounter().get_costToSendWave() ? TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_HASENOUGH_PAINT: TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_COSTTOSENDWAVE_NOTENOUGH_PAINT);
		
		
		// Order matters: index 0 is the amount text and index 1 the cost text, and update and
		// updateCosts address them by position.
		_baseTexts.add(creaturesAmountText);
		_baseTexts.add(costToSendWaveText);
	}
	
	
	public void load() 
	{		
	}
	
	/**
	 * Binds the toolbar to a creature. It replaces the displayed image with the creature's idle
	 * image, looked up by its client id, then picks a starting amount and refreshes both texts.
	 */
	public void setData(Textures textures, CreatureResearchAll creature) 
	{
		_creature = creature;
		
		//add creature image
		_baseImages.removeAll(getBaseImages());
		
		Image creatureImage = new Image(
				_world.get_resourceHolder().get_idleCreatureImages().get(creature.get_dbClientId()), 
				_curLocation.get_left() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_IMAGE_CREATURE_LEFT,
				_curLocation.get_top() + TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_IMAGE_CREATURE_TOP);
		
		_baseImages.add(creatureImage);
		
		// Starts at half the affordable count, using integer division at each step. With 25 attack
		// points and a cost of 4, 25 / 4 = 6 and 6 / 2 = 3, shown as 3/6. A points cost of 0
		// throws ArithmeticException.
		_currentAmount = _world.get_hero().get_attackPoints() / _creature.get_pointsCost() / 2;

		updateCosts();
	}

	/**
	 * Called with the elapsed milliseconds. It rewrites the amount text at most every quarter
	 * second and the cost text at most every second, so outside changes to attack points or send
	 * cost show up after a short delay.
	 */
	public void update(long deltaTimeMs) 
	{
		secondInterpolation += deltaTimeMs;
		quarterSecondInterpolation += deltaTimeMs;
		
		if (quarterSecondInterpolation >= quarterSecondMarker) 
		{
			quarterSecondInterpolation = quarterSecondMarker - quarterSecondInterpolation;
			
			// Recomputed on each tick from the hero's current attack points, so if the maximum has
			// dropped, the chosen amount is pulled down to it.
			final int maxAmount = _world.get_hero().get_attackPoints() / _creature.get_pointsCost();
			
			if (_currentAmount > maxAmount)
				_currentAmount = maxAmount;

			if (_currentAmount < 0)
				_currentAmount = 0;

			_baseTexts.get(0).set_text(Integer.toString(_currentAmount) + "/" + Integer.toString(maxAmount));
		}
		
		if (secondInterpolation >= secondMarker) 
		{
			secondInterpolation = secondMarker - secondInterpolation;
			_baseTexts.get(1).set_text(Integer.toString(_world.get_board().get_waveCounter().get_costToSendWave()));
		}
	}

	/**
	 * Finds the pressed button and maps it to an outcome. Back and a funded Confirm return an
	 * event for the caller. More, Less, an unfunded Confirm and a press on no button return null.
	 */
	public ToolBarEvent handleEvent(float x, float y, int event) 
	{
		int clickedItem = 0;
		
		// There is no break, so if several buttons report a click, the last in list order (less,
		// more, confirm, back) wins.
		for (BaseSingleButton button : _singleButtons)
		{
			if (button.isClicked(x, y, event))
			{
				clickedItem = button.get_id();
			}
		}
		
		switch (clickedItem) 
		{
		case TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_BACK_ID: // back
			// Back carries amount 0 and the no-action step.
			return new ToolBarEvent(0, TownConstants.OFFENSELINE_STEP_NOACTION);
			
		case TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_CONFIRM_ID: // confirm
			// Funding is checked at press time against the current send cost, independent of the
			// paint chosen in the constructor.
			if (_world.get_board().get_waveCounter().get_costToSendWave() > _world.get_hero().get_resourceDelta())
			{
				_thread.displayMessageBox(MessageFormatMaker.errorMessage(), 
						MessageContentType.WORLDOFFENSELINE_ERROR, 
						"Not enough resources!", 
						TownConstants.MESSAGE_NOTENOUGHRESOURCESTOSENDWAVE_PAINT);
			}
			else
			{
				return new ToolBarEvent(_currentAmount, TownConstants.OFFENSELINE_STEP_SENDWAVE, _creature);
			}
			break;
			
		case TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_MORE_ID: // more
			// Stepping past a bound is undone by updateCosts. With a maximum of 6, More at 6 gives
			// 7, clamped back to 6; Less at 0 gives -1, clamped back to 0.
			_currentAmount++;
			updateCosts();
			break;
			
		case TownConstants.TOOLBAR_OFFENSELINE_AMOUNTSELECT_BUTTON_LESS_ID: // less
			_currentAmount--;
			updateCosts();
			
			break;
		 
		default:
			break;
		}
		
		return null;
	}
	
	/**
	 * Returns the first trigger button whose id and desc both match, or null when none does.
	 */
	public BaseTriggerButton getTowerButtonByIdAndDesc(int id, int desc){
		BaseTriggerButton baseButton = null;
		
		for (BaseTriggerButton btn : _triggerButtons){
			if (btn.get_id() == id && btn.get_desc() == desc){
				baseButton = btn;
				break;
			}
		}
		
		return baseButton;
	}
	
	/**
	 * Recomputes the maximum from current attack points, clamps the amount into 0..maximum and
	 * rewrites both texts at once instead of waiting for the timers in update.
	 */
	private void updateCosts()
	{
		final int maxAmount = _world.get_hero().get_attackPoints() / _creature.get_pointsCost();
		
		if (_currentAmount > maxAmount)
			_currentAmount = maxAmount;

		if (_currentAmount < 0)
			_currentAmount = 0;

		_baseTexts.get(0).set_text(Integer.toString(_currentAmount) + "/" + Integer.toString(maxAmount));
		_baseTexts.get(1).set_text(Integer.toString(_world.get_board().get_waveCounter().get_costToSendWave()));
	}

	@Override
	public void unload(Textures textures)
	{
	    super.unload(textures);
	}
}
