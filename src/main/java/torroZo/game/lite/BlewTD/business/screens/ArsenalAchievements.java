/*
 * Holds the state of a screen that browses a profile's achievements one at a time. load decodes
 * the border background and sets _isLoading while it runs, so handleEvent ignores input meanwhile.
 * handleEvent finds the clicked main button and either returns a step constant for navigation or
 * moves _curAchievement by one within the profile's achievement list. After each such move it
 * rebuilds the detail texts through loadAchievement and the counter text through update. The
 * button, text and image collections are exposed through getters and setters.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.achievements.AchievementBase;
import torroZo.game.lite.BlewTD.business.achievements.AchievementGraph;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class ArsenalAchievements extends BaseScreen{  
  	/**
  	 * True only while load runs; handleEvent returns 0 while it is set.
  	 */
  	private boolean _isLoading;
  	private Context _context;
  	private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();   
   	/**
   	 * Index into the profile's achievement list, moved only by handleEvent's bounds-checked steps
   	 * of one.
   	 */
   	private int _curAchievement;
   	
   	private ArrayList<BaseText> _achievementTexts = new ArrayList<BaseText>();   	
   	private ArrayList<BaseText> _mainTexts = new ArrayList<BaseText>();  

  	private Image _achievementImage;
  	private Image _borderImage;
  	
  	/**
  	 * Its x and y anchor the description text built in loadAchievement, so it must be set before
  	 * that method runs.
  	 */
  	private ImageScroll _achievementStatImage;
  	private ArrayList<BaseText> _achievementStatTexts = new ArrayList<BaseText>();
  	
	private Profile _profile;
  	
	
	//getter / setter
	public void set_context(Context val){ _context = val; };
	public Context get_context(){ return _context; } ;
	
	public void set_achievementImage(Image val){ _achievementImage = val; };
	public Image get_achievementImage(){ return _achievementImage; } ;

	public void set_mainButtons(ArrayList<BaseSingleButton> val){ _mainButtons = val; };
	public ArrayList<BaseSingleButton> get_mainButtons(){ return _mainButtons; } ;

	public void set_achievementTexts(ArrayList<BaseText> val){ _achievementTexts = val; };
	public ArrayList<BaseText> get_achievementTexts(){ return _achievementTexts; } ;

	public void set_mainTexts(ArrayList<BaseText> val){ _mainTexts = val; };
	public ArrayList<BaseText> get_mainTexts(){ return _mainTexts; } ;

	public void set_borderImage(Image val){ _borderImage = val; };
	public Image get_borderImage(){ return _borderImage; } ;
	
	public void set_achievementStatImage(ImageScroll val){ _achievementStatImage = val; };
	public ImageScroll get_achievementStatImage(){ return _achievementStatImage; } ;
	
	public void set_achievementStatTexts(ArrayList<BaseText> val){ _achievementStatTexts = val; };
	public ArrayList<BaseText> get_achievementStatTexts(){ return _achievementStatTexts; } ;
	
	public void set_curAchievement(int val){ _curAchievement = val; };
	public int get_curAchievement(){ return _curAchievement; } ;

	
	/**
	 * Resets _profile to null and creates only the border image; buttons, texts and the stat image
	 * are not created here.
	 */
	public void load(Textures textures, Context context){
    	_isLoading = true;
    	_profile = null;
    	_context = context;
    	
    	_borderImage = new Image(textures, BitmapFactory.decodeResource(context.getResources(), R.drawable.background_001_001), 0, 0);    	

    	_isLoading = false;
	}
	
	/**
	 * Unloads the border image loaded by load and drops the other references. After this the lists
	 * are null, so handleEvent or loadAchievement would throw until new lists are set.
	 */
	public void unload(Textures textures){
		try{
			_mainButtons = null;
			_achievementImage = null;		
			_achievementTexts = null;			
			_mainTexts = null;
			_borderImage.unload(textures);
			_borderImage = null;	
			_achievementStatImage = null;
		}
		catch(Exception e){e.printStackTrace();}
	}
	
	
	
	public void handleMessage(MessageEvent messageEvent, MessageContentType messageType){	
		// no message is handled by this screen
		switch(messageType){
			default:
				break;
		}
	}
	
	/**
	 * Returns a step constant for navigation, otherwise 0. Previous and next only change the shown
	 * achievement and still return 0.
	 */
	public int handleEvent(Textures textures, float x, float y, int event, MediaHandler mediaHandler){
		if(_isLoading) return 0;
		
		int buttonId = 0;
		// The loop does not stop at the first hit, so if several buttons report a click, the last
		// one in list order decides.
		for(BaseSingleButton btn:_mainButtons){
	    	if(btn.isClicked(x,y, event, mediaHandler)){
	    		buttonId = btn.get_id();
	    	}
		}
		
		switch(buttonId){
			case Constants.ARSENAL_ACHIEVEMENTS_BACK_ID:
				return Constants.STEP_MENU;
			case Constants.ARSENAL_ACHIEVEMENTS_PREVIOUS_ACHIEVEMENT_ID: // previous achievement
				// Lower bound: at index 0 a previous click does nothing.
				if(_curAchievement > 0){
					_curAchievement--;
					loadAchievement(textures, _profile.get_achievements().get(_curAchievement));
					update();					
				}						
		    	break;
			case Constants.ARSENAL_ACHIEVEMENTS_NEXT_ACHIEVEMENT_ID: // next achievement
				// Upper bound: with 5 achievements, index 4 is the last and a next click does
				// nothing; with an empty list the bound is -1, so the index never moves.
				if(_curAchievement < _profile.get_achievements().size() - 1){
					_curAchievement++;
					loadAchievement(textures, _profile.get_achievements().get(_curAchievement));
					update();		
				}						
		    	break;
			// Button id 1115 is matched as a literal and leads to STEP_ACCOUNT.
			case 1115:
				return Constants.STEP_ACCOUNT;
		}
	
		return 0;
	}

	
	/**
	 * Clears both text lists first so texts from the previously shown achievement do not remain.
	 * AchievementGraph wraps the achievement to supply its main image and id.
	 */
	private void loadAchievement(Textures textures, AchievementBase achievementBase){
		_achievementTexts.clear();
		_achievementStatTexts.clear();
		
		AchievementGraph achievement = new AchievementGraph(achievementBase, _context.getResources());
		_achievementImage = new Image(textures, achievement.get_mainImage(), Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_IMAGE_TOP);		
		
		BaseText text;
		
		try{
			// The name is found by reflection on the R.string field named "achievement_name_" plus
			// the zero-encoded id. Any failure, such as a missing field, falls back to the text
			// "Error" at the same position.
			text = new BaseText(_context.getString(R.string.class.getDeclaredField("achievement_name_" + Utils.zero_encode(achievement.get_idAchievement())).getInt(null)), Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_PAINT);			
		}
		catch(Exception ex){ text = new BaseText("Error", Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_NAME_TEXT_PAINT); }
		_achievementTexts.add(text);
		
		try{
			text = new BaseText(_context.getString(R.string.class.getDeclaredField("achievement_objective_" + Utils.zero_encode(achievement.get_idAchievement())).getInt(null)), Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_PAINT);			
		}
		catch(Exception ex){ text = new BaseText("Error", Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_OBJECTIVE_TEXT_PAINT); }
		_achievementTexts.add(text);		
		
		try{
			// The description goes into the stat text list, positioned as an offset from the stat
			// image's x and y rather than from fixed screen coordinates.
			text = new BaseText(_context.getString(R.string.class.getDeclaredField("achievement_desc_" + Utils.zero_encode(achievement.get_idAchievement())).getInt(null)), _achievementStatImage.get_x() + Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_LEFT, _achievementStatImage.get_y() + Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_PAINT);			
		}
		catch(Exception ex){ text = new BaseText("Error", _achievementStatImage.get_x() + Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_LEFT, _achievementStatImage.get_y() + Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_DESC_TEXT_PAINT); }
		_achievementStatTexts.add(text);		
		
		// Exactly one status text is added, so _achievementTexts ends with three entries: name,
		// objective and status.
		if(achievement.get_isAcquired()){
			text = new BaseText("EARNED", Constants.ARSENAL_ACHIEVEMENTS_EARNED_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_EARNED_TEXT_TOP,	Constants.ARSENAL_ACHIEVEMENTS_EARNED_TEXT_PAINT);			
			_achievementTexts.add(text);		
		}
		else{
			text = new BaseText("NOT EARNED", Constants.ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_TOP,	Constants.ARSENAL_ACHIEVEMENTS_NOT_EARNED_TEXT_PAINT);			
			_achievementTexts.add(text);						
		}
	}
	

	/**
	 * Shifts every stat text by minus the location's left and top. Each call subtracts again, so
	 * repeated calls accumulate the offset.
	 */
	private void updateSkill(Location alphaLocation){		
		for(BaseText text:_achievementStatTexts){
			text.set_x(text.get_x() - alphaLocation.get_left() );
			text.set_y(text.get_y() - alphaLocation.get_top() );
		}
	}
		
	
	
	/**
	 * Rebuilds the counter text, which is 1-based. For example, index 2 of a 7-item list shows
	 * "ACHIEVEMENT 3/7".
	 */
	private void update(){
		_mainTexts.clear();
		
		BaseText text;
		
		text = new BaseText("ACHIEVEMENT " + (_curAchievement + 1) + "/" + _profile.get_achievements().size(), Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_LEFT, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_TOP, Constants.ARSENAL_ACHIEVEMENTS_ACHIEVEMENT_COUNT_TEXT_PAINT );				
		_mainTexts.add(text);					
	}
}
