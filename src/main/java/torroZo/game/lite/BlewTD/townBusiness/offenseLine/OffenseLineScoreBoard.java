/*
 * Shows the end-of-duel score board. load picks the victory or defeat background and builds the OK
 * button. create supplies the result texts and makes the board visible, and handleEvent reports
 * when OK is pressed. The intended order is load, then create, then handleEvent; until create
 * runs, handleEvent always returns 0.
 */
package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class OffenseLineScoreBoard 
{
	private Image _bgImage;
	private ArrayList<BaseText> _baseTexts = new ArrayList<BaseText>();
	/**
	 * A placeholder instance that load replaces with the real OK button.
	 */
	private BaseSingleButton _exitButton = new BaseSingleButton();
	private boolean _isVisible = false;
	
	public void setBaseText(ArrayList<BaseText> _baseTexts) {
		this._baseTexts = _baseTexts;
	}
	public ArrayList<BaseText> getBaseText() {
		return _baseTexts;
	}
	public void set_bgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}
	public Image get_bgImage() {
		return _bgImage;
	}
	public void set_isVisible(boolean _isVisible) {
		this._isVisible = _isVisible;
	}
	public boolean get_isVisible() {
		return _isVisible;
	}
	public void set_exitButton(BaseSingleButton _exitButton) {
		this._exitButton = _exitButton;
	}
	public BaseSingleButton get_exitButton() {
		return _exitButton;
	}
	
	/**
	 * Any winOrLose value other than GAME_WIN shows the defeat background. The button gets the
	 * score-board OK id so that handleEvent can recognise it.
	 */
	public void load(Textures textures, Resources resources, int winOrLose)
	{
		if(winOrLose == Constants.GAME_WIN)
			_bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.scoreboard_victory), 0, 0);
		else
			_bgImage = new Image(textures, BitmapFactory.decodeResource(resources, R.drawable.scoreboard_defeat), 0, 0);
		
		_exitButton = new BaseSingleButton(textures, 
				   BitmapFactory.decodeResource(resources, R.drawable.button_offenseline_scoreboard_ok_up), 
				   BitmapFactory.decodeResource(resources, R.drawable.button_offenseline_scoreboard_ok_down), 
				   295.0f,
				   65.0f,
				   TownConstants.OFFENSELINE_SCOREBOARD_OK_ID);//exit event
	}
	
	/**
	 * Returns 1 only when the board is visible and the touch hits the OK button, and 0 in every
	 * other case.
	 */
	public int handleEvent(float x, float y, int event)
	{		
		int clickedItem = 0;
		if(_isVisible)
		{	
			if(_exitButton.isClicked(x, y, event)) clickedItem = _exitButton.get_id();
	    	
			switch (clickedItem) 
			{
				case TownConstants.OFFENSELINE_SCOREBOARD_OK_ID:{return 1;}
			}
		}	
		return 0;
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so unload's clear also empties the
	 * caller's list.
	 */
	public void create(ArrayList<BaseText> texts, Resources resources)
	{	
		_isVisible = true;
		_baseTexts = texts;
	}
	
	/**
	 * Texts are only cleared, while the background and the button also release their textures.
	 */
	public void unload(Textures textures)
	{
		if(_baseTexts != null)
		{
			_baseTexts.clear();
			_baseTexts = null;
		}
		if(_bgImage != null)
		{
			_bgImage.unload(textures);
			_bgImage = null;
		}
		if(_exitButton != null)
		{
			_exitButton.unload(textures);
			_exitButton = null;
		}
	}
}
