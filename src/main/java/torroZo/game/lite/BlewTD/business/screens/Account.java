/*
 * Account screen summarising hero progress. load reads the hero and inventory from the thread's
 * session and builds six texts, one back button and four progress bars. The bars compare owned
 * counts with totals taken from the lengths of basic profile resource arrays. handleEvent ignores
 * input while loading; otherwise it returns the stored previous step when back is pressed, and 0
 * for anything else. unload releases textures and sets the lists to null, so it has to come after
 * load, not before it.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.AccountProgressBar;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Hero;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class Account extends BaseScreen
{
	/**
	 * True only while load runs; during that time handleEvent returns 0 for every touch.
	 */
	private boolean _isLoading;
	private Image _bgImage;
	/**
	 * Step id handed back by handleEvent when the back button is pressed.
	 */
	private int _previousStep;
	private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
	private ArrayList<BaseText> _mainTexts = new ArrayList<BaseText>();
	private ArrayList<Image> _mainImages = new ArrayList<Image>();
	private ArrayList<AccountProgressBar> _progressBars = new ArrayList<AccountProgressBar>();
	
	public void set_mainButtons(ArrayList<BaseSingleButton> _mainButtons) {
		this._mainButtons = _mainButtons;
	}

	public ArrayList<BaseSingleButton> get_mainButtons() {
		return _mainButtons;
	}

	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image get_bgImage() {
		return _bgImage;
	}

	public void set_mainTexts(ArrayList<BaseText> _mainTexts) {
		this._mainTexts = _mainTexts;
	}

	public ArrayList<BaseText> get_mainTexts() {
		return _mainTexts;
	}

	public void set_mainImages(ArrayList<Image> _mainImages) {
		this._mainImages = _mainImages;
	}

	public ArrayList<Image> get_mainImages() {
		return _mainImages;
	}
	
	public void set_progressBars(ArrayList<AccountProgressBar> _progressBars) {
		this._progressBars = _progressBars;
	}

	public ArrayList<AccountProgressBar> get_progressBars() {
		return _progressBars;
	}

	public Account(int previousStep)
	{
		this._previousStep = previousStep;
	}
	
	public void load(Textures textures, Context context, BlewTDThread blewTDThread)
	{
		this._isLoading = true;
		
		Hero hero = blewTDThread.get_blewSession().get_playerSettings().get_hero();
		
		// Experience cap of the previous level, so the text and the bar show progress within the
		// current level. Level 1 starts at 0, and level 3 uses HERO_XP_CAPS[1].
		int heroXPMin = 0;
		
		if (hero.get_level() > 1)
		{
			heroXPMin = Constants.HERO_XP_CAPS[hero.get_level()-2];
		}
		
		// Background for this screen
		this._bgImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.background_account), 0, 0);
		
		BaseText textPoints = new BaseText("Blew Points : " + hero.get_blewPoints(), Constants.ACCOUNT_POINTS_TEXT_LEFT, Constants.ACCOUNT_POINTS_TEXT_TOP, Constants.ACCOUNT_POINTS_TEXT_PAINT);
		// For example, experience 1200, previous cap 1000 and max 1500 show "EXP 200 / 500".
		BaseText textExperience = new BaseText("EXP " + (hero.get_experience() - heroXPMin) + " / " + (hero.get_experienceMax() - heroXPMin), Constants.ACCOUNT_EXPERIENCE_TEXT_LEFT, Constants.ACCOUNT_EXPERIENCE_TEXT_TOP, Constants.ACCOUNT_EXPERIENCE_TEXT_PAINT);
		// The tower total counts both basic towers and basic generators.
		BaseText textTowers = new BaseText("Towers " + blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_structures().size() + " / " + this.getTotalAmountOfStructures(context), Constants.ACCOUNT_TOWERS_TEXT_LEFT, Constants.ACCOUNT_TOWERS_TEXT_TOP, Constants.ACCOUNT_TOWERS_TEXT_PAINT);
		BaseText textEnhancements = new BaseText("Enhancements " + blewTDThread.get_blewSession().get_playerSettings().get_hero().get_enhancementIds().length + " / " + this.getTotalAmountOfEnhancements(context), Constants.ACCOUNT_GENERATORS_TEXT_LEFT, Constants.ACCOUNT_GENERATORS_TEXT_TOP, Constants.ACCOUNT_GENERATORS_TEXT_PAINT);
		BaseText textSkills = new BaseText("Skills " + blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_skillIds().length + " / " + this.getTotalAmountOfSkills(context), Constants.ACCOUNT_SKILLS_TEXT_LEFT, Constants.ACCOUNT_SKILLS_TEXT_TOP, Constants.ACCOUNT_SKILLS_TEXT_PAINT);
		
		// Only the level text is passed through Utils.getCenteredText before being stored.
		BaseText textLevel = Utils.getCenteredText(new BaseText("Level " + hero.get_level() + " / " + hero.get_levelMax(), Constants.ACCOUNT_LEVEL_TEXT_LEFT, Constants.ACCOUNT_LEVEL_TEXT_TOP, Constants.ACCOUNT_LEVEL_TEXT_PAINT));
		
		this._mainTexts.add(textPoints);
		this._mainTexts.add(textExperience);
		this._mainTexts.add(textTowers);
		this._mainTexts.add(textEnhancements);
		this._mainTexts.add(textSkills);
		this._mainTexts.add(textLevel);
		
		BaseSingleButton buttonMenu = new BaseSingleButton(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.button_back_menu_up), BitmapFactory.decodeResource(context.getResources(), R.drawable.button_back_menu_down), Constants.ACCOUNT_BACK_LEFT, Constants.ACCOUNT_BACK_TOP, Constants.ACCOUNT_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID);
		this._mainButtons.add(buttonMenu);
		
		// The float cast comes before the division, so the fraction is not truncated by integer
		// division. The example above gives 200 / 500 = 0.4, and 3 of 12 towers give 0.25.
		this._progressBars.add(new AccountProgressBar(106 + 2, 923 + 2, Constants.ACCOUNT_PROGRESS_BAR_EXPERIENCE_WIDTH, Constants.ACCOUNT_PROGRESS_BAR_EXPERIENCE_HEIGHT, (float)(hero.get_experience() - heroXPMin) / (hero.get_experienceMax() - heroXPMin), textures, context));
		this._progressBars.add(new AccountProgressBar(106 + 2, 743 + 2, Constants.ACCOUNT_PROGRESS_BAR_TOWER_WIDTH, Constants.ACCOUNT_PROGRESS_BAR_TOWER_HEIGHT, (float)(blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_structures().size()) / this.getTotalAmountOfStructures(context), textures, context));
		this._progressBars.add(new AccountProgressBar(106 + 2, 563 + 2, Constants.ACCOUNT_PROGRESS_BAR_SKILL_WIDTH, Constants.ACCOUNT_PROGRESS_BAR_SKILL_HEIGHT, (float)(blewTDThread.get_blewSession().get_playerSettings().get_inventory().get_skillIds().length) / this.getTotalAmountOfSkills(context), textures, context));
		this._progressBars.add(new AccountProgressBar(106 + 2, 383 + 2, Constants.ACCOUNT_PROGRESS_BAR_ENHANCEMENT_WIDTH, Constants.ACCOUNT_PROGRESS_BAR_ENHANCEMENT_HEIGHT, (float)(blewTDThread.get_blewSession().get_playerSettings().get_hero().get_enhancementIds().length) / this.getTotalAmountOfEnhancements(context), textures, context));
		
		this._isLoading = false;
	}
	
	/**
	 * The total is the combined length of the basic profile tower and generator arrays, looked up
	 * by reflection on R.array.
	 */
	private int getTotalAmountOfStructures(Context context)
	{
		int[] basicTowers = null;
		
		try {basicTowers = context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_towers").getInt(null));} catch (Exception e) {}
		
		int[] basicGenerators = null;
		
		try {basicGenerators = context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_generators").getInt(null));} catch (Exception e) {}
		
		return basicTowers.length + basicGenerators.length;
	}
	
	private int getTotalAmountOfSkills(Context context)
	{
		int[] basicSkills = null;
		
		try {basicSkills = context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_skills").getInt(null));} catch (Exception e) {}

		return basicSkills.length;
	}
	
	private int getTotalAmountOfEnhancements(Context context)
	{
		int[] basicEnhancements = null;
		
		try {basicEnhancements = context.getResources().getIntArray(R.array.class.getDeclaredField("basic_profile_enhancements").getInt(null));} catch (Exception e) {}

		return basicEnhancements.length;
	}
	
	/**
	 * Unloads each button, image and bar and clears its slot, then nulls the list; texts only need
	 * clearing. A single try covers every step, so an exception stops the remaining releases and
	 * is only printed.
	 */
	public void unload(Textures textures)
	{
		try
		{
			if (_mainButtons != null)
			{
				for (int i = 0; i < _mainButtons.size(); i++)
				{
					this._mainButtons.get(i).unload(textures);
					this._mainButtons.set(i, null);
				}

				this._mainButtons = null;
			}
			
			if (this._bgImage != null)
			{
				this._bgImage.unload(textures);
				this._bgImage = null;
			}
			
			if (this._mainImages != null)
			{
				for (int i = 0; i < _mainImages.size(); i++)
				{
					this._mainImages.get(i).unload(textures);
					this._mainImages.set(i, null);
				}

				this._mainImages = null;
			}

			if (this._mainTexts != null)
			{
				this._mainTexts.clear();
				this._mainTexts = null;
			}
			
			if (this._progressBars != null)
			{
				for (int i = 0; i < _progressBars.size(); i++)
				{
					this._progressBars.get(i).unload(textures);
					this._progressBars.set(i, null);
				}

				this._progressBars = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * No message type is handled, so every message is ignored.
	 */
	public void handleMessage(MessageEvent messageEvent, MessageContentType messageContentType) {
		
		switch(messageContentType)
		{
		default: break;
		}
	}
	
	/**
	 * Tests every button; if more than one reports a click, the last one's id wins.
	 */
	public int handleEvent(float x, float y, int mouseEvent, MediaHandler mediaHandler)
	{
		if (!this._isLoading)
		{
			int buttonId = 0;
			
			for (BaseSingleButton button : this._mainButtons)
			{
				if (button.isClicked(x, y, mouseEvent, mediaHandler))
				{
					buttonId = button.get_id();
				}
			}
			
			// Only the back button leads anywhere; any other id, including 0 for no click, returns
			// 0.
			switch (buttonId)
			{
				case Constants.ACCOUNT_BACK_ID:
				{
					return this._previousStep;
				}
				
				default: return 0;
			}
		}
		
		return 0;
	}
}
