/*
 * Runs a menu screen where the player pages through the structures in their profile, reads each
 * one's stats in a scrollable panel, and drags the shown structure onto one of six toolbar slots.
 * load builds the buttons, the panels and the first structure. handleEvent then takes each touch:
 * it pages with loadTower or loadGenerator followed by update, edits the hero's toolbar list in
 * place when a drop lands, and shifts the stat texts when the panel scrolls. The toolbar list held
 * by the profile's hero is the shared state: updateToolbar draws the slots from it, the drop
 * handler rewrites or extends it, and _structures is pointed back at it after each rebuild.
 * Confirm queues an asynchronous server save only after an accepted drop, and both Confirm and
 * Back return the next screen step.
 */
package torroZo.game.lite.BlewTD.business.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.Image.ImageDrag;
import torroZo.game.lite.BlewTD.business.Image.ImageDrop;
import torroZo.game.lite.BlewTD.business.Image.ImageScroll;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.effects.Effect;
import torroZo.game.lite.BlewTD.business.gameSettings.Profile;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.business.structures.GeneratorBase;
import torroZo.game.lite.BlewTD.business.structures.GeneratorGraph;
import torroZo.game.lite.BlewTD.business.structures.Structure;
import torroZo.game.lite.BlewTD.business.structures.TowerBase;
import torroZo.game.lite.BlewTD.business.structures.TowerGraph;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class CtrlBoardTowers extends BaseScreen
{
	/*************************************************************************************************************
	 ********************************************** Instance Variables ********************************************* 
	**************************************************************************************************************/
	private Resources _resources;
	/**
	 * Used by loadTower and loadGenerator to read the name and description strings of the shown
	 * structure.
	 */
	private Context _context;
	private ArrayList<BaseSingleButton> _mainButtons = new ArrayList<BaseSingleButton>();
	private ArrayList<BaseText> _mainTexts = new ArrayList<BaseText>();
	/**
	 * Overlay whose visibility follows _isCurStructLocked, so it shows only while the displayed
	 * structure is not acquired.
	 */
	private Image _structLockedImage;
	/**
	 * True when the displayed structure is not acquired; handleEvent refuses a drop of such a
	 * structure and shows a message instead.
	 */
	private boolean _isCurStructLocked;
	/**
	 * Draggable picture of the displayed structure, replaced on every page change. Its id is the
	 * structure's class id, and the drop handler writes that id into the toolbar.
	 */
	private ImageDrag _structImage;
	private Image _borderImage;
	/**
	 * Scrollable panel behind the stat texts; every stat text is placed relative to its x and y,
	 * and its scroll results move those texts.
	 */
	private ImageScroll _structStatImage;
	/**
	 * Lines of the stat panel for the displayed structure, cleared and rebuilt by loadTower and
	 * loadGenerator.
	 */
	private ArrayList<BaseText> _structStatTexts = new ArrayList<BaseText>();
	/**
	 * Index of the displayed structure in the profile's structure list; once load has run it stays
	 * between 0 and size-1.
	 */
	private int _curStruct;
	/**
	 * Reference to the hero's toolbar list, reassigned after every toolbar rebuild.
	 */
	private ArrayList<Structure> _structures = new ArrayList<Structure>();
	private BlewTDThread _thread;
	/**
	 * Drop slots in slot order; each updateToolbar call refills it with exactly six entries.
	 */
	private ArrayList<ImageDrop> _toolbarImages = new ArrayList<ImageDrop>();
	private Profile _profile;
	private BaseText _structName;
	/**
	 * Set while load runs; handleEvent ignores all input while it is set.
	 */
	private boolean _isLoading;
	private boolean _hasChangedSettings=false; //used to check if strucure has been changed or not
	private Textures _textures;
	
	/*************************************************************************************************************
	 ********************************************** Constructors/Finalizers **************************************
	**************************************************************************************************************/	
	public CtrlBoardTowers()
	{
		// Gives the name text a value before load replaces it with the real, centered one.
		_structName = new BaseText();
	}

	/*************************************************************************************************************
	 ******************************************** Getters/Setters ************************************************
	**************************************************************************************************************/
	public void set_resources(Resources resources)
	{
		_resources = resources;
	}
	
	public Resources get_resources()
	{
		return _resources;
	}
	
	public void set_context(Context context)
	{
		_context = context;
	}
	
	public Context get_context()
	{
		return _context;
	}

	public void set_structImage(ImageDrag structImage)
	{
		_structImage = structImage;
	}

	public ImageDrag get_structImage()
	{
		return _structImage;
	}

	public void set_mainButtons(ArrayList<BaseSingleButton> mainButtons)
	{
		_mainButtons = mainButtons;
	}

	public ArrayList<BaseSingleButton> get_mainButtons()
	{
		return _mainButtons;
	}

	public void set_structName(BaseText structName)
	{
		_structName = structName;
	}

	public BaseText get_structName()
	{
		return _structName;
	}

	public void set_toolbarImages(ArrayList<ImageDrop> toolbarImages)
	{
		_toolbarImages = toolbarImages;
	}

	public ArrayList<ImageDrop> get_toolbarImages()
	{
		return _toolbarImages;
	}

	public void set_borderImage(Image borderImage)
	{
		_borderImage = borderImage;
	}

	public Image get_borderImage()
	{
		return _borderImage;
	}

	public void set_mainTexts(ArrayList<BaseText> mainTexts)
	{
		_mainTexts = mainTexts;
	}

	public ArrayList<BaseText> get_mainTexts()
	{
		return _mainTexts;
	}

	public void set_structLockedImage(Image structLockedImage)
	{
		_structLockedImage = structLockedImage;
	}

	public Image get_structLockedImage()
	{
		return _structLockedImage;
	}
	public void set_isCurStructLocked(boolean isCurStructLocked)
	{
		_isCurStructLocked = isCurStructLocked;
	}
	
	public boolean get_isCurStructLocked()
	{
		return _isCurStructLocked;
	}

	public void set_structStatImage(ImageScroll structStatImage)
	{
		_structStatImage = structStatImage;
	}
	
	public ImageScroll get_structStatImage()
	{
		return _structStatImage;
	}

	public void set_structStatTexts(ArrayList<BaseText> structStatTexts)
	{
		_structStatTexts = structStatTexts;
	}
	
	public ArrayList<BaseText> get_structStatTexts()
	{
		return _structStatTexts;
	}

	public void set_curStruct(int curStruct)
	{
		_curStruct = curStruct;
	}
	
	public int get_curStruct()
	{
		return _curStruct;
	}

	/**
	 * Only replaces the reference; no copy is made here.
	 */
	public void set_structures(ArrayList<Structure> structures)
	{
		_structures = structures;
	}

	public ArrayList<Structure> get_structures()
	{
		return _structures;
	}


	public void set_thread(BlewTDThread thread)
	{
		_thread = thread;
	}
	
	public BlewTDThread get_thread()
	{
		return _thread;
	}
	
	/*************************************************************************************************************
	 *************************************************** Methods *************************************************
	**************************************************************************************************************/
	public void load(Textures textures, Context context, Resources resources, BlewTDThread thread)
	{
		// Input is blocked until the last step of this method clears the flag.
		_isLoading=true;
		// Built from the session's player settings. Its structure list drives paging, and its hero
		// holds the toolbar this screen edits.
		_profile = new Profile(thread.get_blewSession().get_playerSettings(), resources);

		_thread=thread;
		_resources=resources;
		_context=context;
		_textures = textures;
		set_structures(_profile.get_hero().get_toolbarComponents().get_structures());
		
		
		
		// Both panels must exist before the first loadTower or loadGenerator call below, because
		// those reset the stat panel, read its position and toggle the locked overlay.
		_structLockedImage = new Image(textures,BitmapFactory.decodeResource(_resources, R.drawable.structure_locked), 420, 1194);
		_structStatImage = new ImageScroll(textures, BitmapFactory.decodeResource(resources, R.drawable.scrollable_zone), Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_LEFT, Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_TOP, Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_WIDTH,  Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_HEIGHT, Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_WIDTH, Constants.CONTROLBOARD_TOWERS_STRUCT_STATS_IMAGE_FULL_HEIGHT, Constants.SCROLL_DIRECTION_VERTICAL, true);
		
		
		// Starting from -1, getNextStructFromArsenal returns 0 whenever the profile holds at least
		// one structure, so the first structure is shown. The profile must hold at least one,
		// since get(-1) throws.
		_curStruct=-1;

		_curStruct = getNextStructFromArsenal(_curStruct);
		// The type in the profile's structure list picks the loader, and the same index is then
		// used to read either the towers list or the generators list.
		if(_profile.get_structures().get(_curStruct).get_type()==Constants.STRUCTURE_TOWER)
		{
			loadTower(textures,_profile.get_towers().get(_curStruct));
		}
		else
		{
			loadGenerator(textures,_profile.get_generators().get(_curStruct));
		}
		
		// Builds the six toolbar slots from the hero's toolbar list.
		updateToolbar();
		
		
		// Each button carries an id that the switch in handleEvent matches, plus a sound id passed
		// to its constructor.
		BaseSingleButton buttonPreviousTower = new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_up), BitmapFactory.decodeResource(_resources, R.drawable.button_previous_element_down), Constants.CONTROLBOARD_TOWERS_PREVIOUS_TOWER_LEFT, Constants.CONTROLBOARD_TOWERS_PREVIOUS_TOWER_TOP, Constants.CONTROLBOARD_TOWERS_PREVIOUS_TOWER_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID); 
		BaseSingleButton buttonNextTower= new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_up), BitmapFactory.decodeResource(_resources, R.drawable.button_next_element_down), Constants.CONTROLBOARD_TOWERS_NEXT_TOWER_LEFT, Constants.CONTROLBOARD_TOWERS_NEXT_TOWER_TOP, Constants.CONTROLBOARD_TOWERS_NEXT_TOWER_ID, Constants.MEDIA_SOUND_BUTTON_NEXT_ID); 
		BaseSingleButton buttonBack= new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_up), BitmapFactory.decodeResource(_resources, R.drawable.button_back_menu_down), Constants.CONTROLBOARD_TOWERS_BACK_LEFT, Constants.CONTROLBOARD_TOWERS_BACK_TOP, Constants.CONTROLBOARD_TOWERS_BACK_ID, Constants.MEDIA_SOUND_BUTTON_PREV_ID); 
		BaseSingleButton buttonConfirm= new BaseSingleButton(textures, BitmapFactory.decodeResource(_resources, R.drawable.option_ctrlboard_towers_confirm_up), BitmapFactory.decodeResource(_resources, R.drawable.option_ctrlboard_towers_confirm_down), Constants.CONTROLBOARD_TOWERS_CONFIRM_LEFT, Constants.CONTROLBOARD_TOWERS_CONFIRM_TOP, Constants.CONTROLBOARD_TOWERS_CONFIRM_ID, Constants.MEDIA_SOUND_BUTTON_OK_ID); 

		
		
		// handleEvent tests the buttons in this order; if more than one reports a click, the id of
		// the last one wins.
		_mainButtons.add(buttonBack);
		_mainButtons.add(buttonNextTower);
		_mainButtons.add(buttonPreviousTower);
		_mainButtons.add(buttonConfirm);
	
		// Full-screen background drawn at the origin.
		_borderImage = new Image(textures,BitmapFactory.decodeResource(resources, R.drawable.background_ctrlboardtowers), 0, 0);
		
		
		// The counter is 1-based: index 0 out of 5 structures reads TOWER 1/5. update rebuilds the
		// same text after paging.
		BaseText textTowerCount = new BaseText("TOWER "+(_curStruct+1)+"/"+_profile.get_structures().size(), Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_PAINT);
		_mainTexts.add(textTowerCount);
		
	
		_isLoading=false;
	}
	

	/**
	 * Buttons and images release their textures through unload(textures) and have their list slots
	 * nulled, while the text lists are only cleared. Each list and image field ends up null.
	 */
	public void unload(Textures textures)
	{
		if(_mainButtons !=null)
		{
			for(int i=0;i<_mainButtons.size();++i)
			{
				_mainButtons.get(i).unload(textures);
				_mainButtons.set(i,null);
			}
			_mainButtons = null;
		}
		if(_mainTexts !=null)
		{
			_mainTexts.clear();
			_mainTexts = null;
		}
		if(_structLockedImage!=null)
		{
			_structLockedImage.unload(textures);
			_structLockedImage=null;
		}
		if(_structImage!=null)
		{
			_structImage.unload(textures);
			_structImage = null;
		}
		if(_toolbarImages !=null)
		{
			for(int i=0;i<_toolbarImages.size();++i)
			{
				_toolbarImages.get(i).unload(textures);
				_toolbarImages.set(i,null);
			}
			_toolbarImages = null;
		}
		if(_borderImage!=null)
		{
			_borderImage.unload(textures);
			_borderImage=null;
		}
		if(_structStatImage!=null)
		{
			_structStatImage.unload(textures);
			_structStatImage = null;
		}
		if(_structStatTexts !=null)
		{
			_structStatTexts.clear();
			_structStatTexts = null;
		}
		if(_structName != null)
		{
			_structName = null;
		}
	}
	
	public void handleMessage(MessageEvent msg, MessageContentType msgType)
	{
		// Error boxes raised by this screen use CTRLBOARDTOWER_ERROR, and that case takes no
		// further action.
		switch(msgType)
		{
			case CTRLBOARDTOWER_ERROR:
				break;
		}
	}


	public int handleEvent(Textures textures,float left, float top, int eventType, MediaHandler mediaHandler)
	{

		
		// Returning 0 means no screen change, the same value returned at the end when nothing
		// navigates.
		if(_isLoading)
		{
			return 0;
		}

		//Update the Main Buttons and see what happens
		int typeChanged = 0;
		// Every button gets the event, so each one can update its own pressed state; typeChanged
		// keeps the id of the last button that reports a click.
		for (BaseSingleButton button : _mainButtons)
		{
			if (button.isClicked(left, top, eventType, mediaHandler))
			{
				typeChanged = button.get_id();
			}
		}
	
		// Back and Confirm return the next step at once. The paging cases break out and go on to
		// the drag and scroll checks below.
		if (typeChanged != 0)
		{
			switch (typeChanged)
			{
				case Constants.CONTROLBOARD_TOWERS_BACK_ID:
					return Constants.STEP_SKIRMISH;
				// The server save is queued only after an accepted drop has set
				// _hasChangedSettings; the next step is returned either way.
				case Constants.CONTROLBOARD_TOWERS_CONFIRM_ID:
					//save changes
					
					if(_hasChangedSettings)
						_thread.get_blewSession().asyncServerCall(Constants.WILL_SAVE_STRUCTURE_TOOLBAR);
					
					return Constants.STEP_CTRLBOARD_SKILLS;
				case Constants.CONTROLBOARD_TOWERS_NEXT_TOWER_ID:
					// At the last structure nothing reloads, but update still rebuilds the toolbar
					// and the counter.
					if(_curStruct<_profile.get_structures().size()-1)
					{
						_curStruct=getNextStructFromArsenal(_curStruct);
						
						if(_profile.get_structures().get(_curStruct).get_type()==Constants.STRUCTURE_TOWER) 
						{
							loadTower(textures,_profile.get_towers().get(_curStruct));
						}
						else
						{
							loadGenerator(textures,_profile.get_generators().get(_curStruct));
						}
					}
					update(textures);
					
					break;
				case Constants.CONTROLBOARD_TOWERS_PREVIOUS_TOWER_ID:
					// At index 0 nothing reloads; update still runs.
					if(_curStruct>0)
					{
						_curStruct=getPreviousStructFromArsenal(_curStruct);
						if(_profile.get_structures().get(_curStruct).get_type()==Constants.STRUCTURE_TOWER)
						{
							loadTower(textures,_profile.get_towers().get(_curStruct));
						}
						else
						{
							loadGenerator(textures,_profile.get_generators().get(_curStruct));
						}
					}
					update(textures);
					break;
			}

		}

		// Drag returns a location only when the event produced a drop, otherwise null. The drop
		// point is then matched against the slot rectangles.
		Location drop = _structImage.Drag(left, top, eventType);
		if(drop!=null)
		{
			// A class id already in the toolbar list is refused wherever it sits, so a drop never
			// adds a second copy from this screen.
			if(isTowerInToolBar(_structImage.get_id()))
				_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDTOWER_ERROR, "You already added this structure to your toolbar");
			else if(!_isCurStructLocked)
			{
				// The flag is set before any slot is matched, so a drop that misses every slot
				// still counts as a change when Confirm is pressed.
				mediaHandler.playSound(1);
				_hasChangedSettings=true;
				// Only the first slot that contains the drop point is handled; the break after
				// update leaves the loop.
				for(int i=0; i < _toolbarImages.size(); ++i)
				{
					if(_toolbarImages.get(i).containsLocation(drop.get_left(), drop.get_top()))
					{
						// For a filled slot this is the class id of the toolbar entry the slot
						// shows.
						int idToReplace = _toolbarImages.get(i).get_id();
						// The drag image carries only the class id, so the type is looked up from
						// the profile's towers.
						Structure structToReplaceWith = new Structure(_structImage.get_id(),getStructureType(_structImage.get_id()));
						// Slot i is filled exactly when i is below the toolbar list size, because
						// updateToolbar fills the slots in list order. With 3 entries, a drop on
						// slot 1 replaces the second entry, while a drop on slot 4 appends the
						// structure as the fourth entry.
						if(i < _profile.get_hero().get_toolbarComponents().get_structures().size())
						{
							// Every entry that has the slot's class id is rewritten in place, both
							// its id and its type.
							for(int j = 0; j<_profile.get_hero().get_toolbarComponents().get_structures().size();++j)
							{
								if(_profile.get_hero().get_toolbarComponents().get_structures().get(j).get_idClass() == idToReplace)
								{
									_profile.get_hero().get_toolbarComponents().get_structures().get(j).set_idClass(structToReplaceWith.get_idClass()); //replace structure
									_profile.get_hero().get_toolbarComponents().get_structures().get(j).set_type(structToReplaceWith.get_type()); //same but for faster type changing/checking
								}
							}
						}
						else
						{
							// A slot past the end of the toolbar list is empty, so the structure is
							// appended to the end of the toolbar list.
							_profile.get_hero().get_toolbarComponents().get_structures().add(structToReplaceWith);	
						}
						// Rebuilds the slots so that the new icon shows at once.
						update(textures);
						break;
					}
				}				
			}
			else
			{
				_thread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.CTRLBOARDTOWER_ERROR, "You haven't unlocked this structure yet");
			}
		}
		
		// Scroll returns a location whose left and top updateStructure subtracts from every stat
		// text, or null when nothing moves.
		Location alphaLocation = _structStatImage.Scroll(left, top, eventType);
		if(alphaLocation != null)
		{
			updateStructure(alphaLocation);
		}
		
		return 0;//there is no screen to move on
	}
	
	
	private void loadTower(Textures textures, TowerBase base)
	{
		// The list is cleared and the panel reset before any text is placed, since each text below
		// is positioned from the panel's current x and y.
		_structStatTexts.clear();
		_structStatImage.reset();
		
		// Supplies the picture, the class id and the base stats shown below.
		TowerGraph tower = new TowerGraph(textures,base, _resources);
		_structImage= new ImageDrag(tower.get_mainImage(), Constants.CONTROLBOARD_TOWERS_TOWER_IMAGE_LEFT, Constants.CONTROLBOARD_TOWERS_TOWER_IMAGE_TOP, tower.get_classId());
		
		BaseText textDesc;
		try
		{
			// The name and description come from reflection on the R.string class, using fields
			// named tower_name_ and tower_desc_ followed by Utils.zero_encode of the class id. The
			// name is centered on the image's horizontal middle, x plus half the width.
			_structName = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("tower_name_"+Utils.zero_encode(base.get_classId())).getInt(null)), _structImage.get_x()+_structImage.get_width()/2, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT));
			textDesc= new BaseText(_context.getString(R.string.class.getDeclaredField("tower_desc_"+Utils.zero_encode(base.get_classId())).getInt(null)), _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_DESC_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_DESC_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DESC_TEXT_PAINT);
		}catch(Exception e)
		{
			// Any failure in the lookup, such as a missing field, shows Error for both the name
			// and the description.
			_structName = Utils.getCenteredText(new BaseText("Error", _structImage.get_x() + _structImage.get_width()/2, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT));
			textDesc= new BaseText("Error", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_DESC_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_DESC_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DESC_TEXT_PAINT);
		}

		
		BaseText textRangeLabel= new BaseText("RANGE", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_RANGE_LABEL_TEXT_PAINT);
		BaseText textRangeValue= new BaseText(""+tower.get_range(), _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_RANGE_VALUE_TEXT_PAINT);
		
		BaseText textPriceLabel= new BaseText("PRICE", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_PRICE_LABEL_TEXT_PAINT);
		// The price is cut by the hero's percent decrease and then truncated to an int: 200 with a
		// decrease of 15 gives 200 * 0.85 = 170.
		int computedPrice = (int)(tower.get_price() * ((100-_profile.get_hero().get_enhancementsHandler().get_towerBasePriceDecr())/100.0));
		BaseText textPriceValue= new BaseText(""+computedPrice, _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_PRICE_VALUE_TEXT_PAINT);

		BaseText textSpeedLabel= new BaseText("SPEED", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_SPEED_LABEL_TEXT_PAINT);
		// The speed value is treated as milliseconds by the /1000.0 below and shrinks by the speed
		// percent: 1500 with an increase of 20 gives 1200, which is passed to Utils.round as 1.2
		// seconds.
		double computedSpeed = tower.get_speed() * ((100-_profile.get_hero().get_enhancementsHandler().get_speedIncr())/100.0);
		BaseText textSpeedValue= new BaseText(Utils.round(computedSpeed/1000.0)+" sec.", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_SPEED_VALUE_TEXT_PAINT);

		BaseText textDamageLabel= new BaseText("DAMAGE", _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DAMAGE_LABEL_TEXT_PAINT);
		// Integer arithmetic, multiplying before dividing: 45 damage with an increase of 10 gives
		// 45 * 110 / 100 = 49, with the fraction dropped.
		int computedDamage = tower.get_damage() * (_profile.get_hero().get_enhancementsHandler().get_dmgIncr() + 100)/100;
		BaseText textDamageValue= new BaseText(""+computedDamage, _structStatImage.get_x()+Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_TOWER_DAMAGE_VALUE_TEXT_PAINT);
		
		// The description is wrapped to the panel's base width, and its lines go first in the stat
		// list, ahead of the fixed stat pairs.
		ArrayList<BaseText> partText= Utils.getPartitionnedText(textDesc, _structStatImage.get_baseWidth(), base);
		for(BaseText temptextDesc : partText)
		{
			_structStatTexts.add(temptextDesc);
		}
		_structStatTexts.add(textRangeLabel);
		_structStatTexts.add(textRangeValue);
		_structStatTexts.add(textPriceLabel);
		_structStatTexts.add(textPriceValue);
		_structStatTexts.add(textSpeedLabel);
		_structStatTexts.add(textSpeedValue);
		_structStatTexts.add(textDamageLabel);
		_structStatTexts.add(textDamageValue);

		
		// curEffect selects each effect's row in the position arrays, so a tower can list no more
		// effects than those arrays have entries.
		int curEffect =0;
		if(tower.get_effects()!=null && tower.get_effects().size()!=0)
		{
			for(Effect effect : tower.get_effects())
			{
				BaseText textEffectLabel= new BaseText("EFFECT", Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
				_structStatTexts.add(textEffectLabel);
				
				BaseText textEffectName= new BaseText(effect.get_label()+"", Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_NAME_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
				_structStatTexts.add(textEffectName);
				
				// The effect type decides which labels appear and which hero bonus, if any, is
				// added to the shown values.
				switch (effect.get_type())
				{
				case Constants.TOWER_EFFECT_SINGLE_SLOW_ID:
					
					// Each row is added only when its value is nonzero, so an effect with neither
					// a duration nor a rate shows only its label and name.
					if(effect.get_timeFull()!=0)
					{
						BaseText textDurationLabel= new BaseText("DURATION", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
						
						BaseText textDuration= new BaseText(Utils.round(effect.get_timeFull()/1000.0)+" sec.", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
					}
					
					if(effect.get_rate() != 0)
					{					
						BaseText textPowerLabel= new BaseText("POWER", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPowerLabel);
						
						// Slow power adds the hero's slow bonus in percentage points: a rate of 30
						// with a bonus of 5 shows 35%.
						BaseText textPower= new BaseText((effect.get_rate()+_profile.get_hero().get_enhancementsHandler().get_slowEffectIncr())+"%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPower);
					}
					
					break;
				case Constants.TOWER_EFFECT_SINGLE_STUN_ID:
					
					if(effect.get_timeFull()!=0)
					{
						BaseText textDurationLabel= new BaseText("DURATION", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
						
						BaseText textDuration= new BaseText(Utils.round(effect.get_timeFull()/1000.0)+" sec.", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
					}
					
					if(effect.get_rate() != 0)
					{	
						// For a stun, the rate is shown as a chance, with no hero bonus added.
						BaseText textPowerLabel= new BaseText("CHANCE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPowerLabel);
						
						BaseText textPower= new BaseText(effect.get_rate()+"%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPower);
					}
					
					break;
				case Constants.TOWER_EFFECT_SINGLE_POISON_ID:
					
					if(effect.get_timeFull()!=0)
					{
						BaseText textDurationLabel= new BaseText("DURATION", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
						
						// With integer values the scaling truncates before the seconds division:
						// 3000 with a bonus of 20 gives 3000 * 120 / 100 = 3600, then 3.6 goes to
						// Utils.round.
						BaseText textDuration= new BaseText(Utils.round(effect.get_timeFull() * (_profile.get_hero().get_enhancementsHandler().get_poisonTimeIncr() + 100) /100 /1000.0)+" sec.", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
						
					}
					if(effect.get_rate() != 0)
					{
						BaseText textPowerLabel= new BaseText("DAMAGE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPowerLabel);
		
						// Poison damage uses the same percent scaling as tower damage: 10 with a
						// bonus of 50 gives 15.
						BaseText textPower= new BaseText(""+(effect.get_rate()*(_profile.get_hero().get_enhancementsHandler().get_poisonDmgIncr() + 100)/100), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPower);
					}
					break;
				case Constants.TOWER_EFFECT_SINGLE_CRITICAL_ID:
					// For a critical effect, the trigger is the chance and sits in the duration
					// row, while the rate is the extra damage and sits in the power row.
					if(effect.get_trigger()  != 0)
					{						
						BaseText textDurationLabel= new BaseText("CHANCE", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
	
						BaseText textDuration= new BaseText((effect.get_trigger() + _profile.get_hero().get_enhancementsHandler().get_critRateIncr())+"%", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
					}
					
					
					if(effect.get_rate() != 0)
					{		
						BaseText textPowerLabel= new BaseText("DAMAGE", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPowerLabel);
	
						// The two ints are added before the % is appended, because + runs left to
						// right: a rate of 50 and a bonus of 10 show 60%.
						BaseText textPower= new BaseText(effect.get_rate()+ _profile.get_hero().get_enhancementsHandler().get_critDmgIncr() +"%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPower);
					}
					
					
					break;
				case Constants.TOWER_EFFECT_SINGLE_SPLASH_ID:
										
					// Splash shows its rate plus the hero's splash bonus in the duration row,
					// under a RANGE label.
					if(effect.get_rate() != 0)
					{				
						BaseText textDurationLabel= new BaseText("RANGE", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
	
						BaseText textDuration= new BaseText(""+(effect.get_rate() + _profile.get_hero().get_enhancementsHandler().get_splashDmgIncr()), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
					}
					
					break;
					
				default:
					
					// Any other effect type shows its raw duration and rate with no hero bonus,
					// and its power label also includes the rate.
					if(effect.get_timeFull()!=0)
					{
						BaseText textDurationLabel= new BaseText("DURATION", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDurationLabel);
						
						BaseText textDuration= new BaseText(Utils.round(effect.get_timeFull()/1000.0)+" sec.", Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_DURATION_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textDuration);
					}
					if(effect.get_rate() != 0)
					{
						BaseText textPowerLabel= new BaseText("POWER"+effect.get_rate()+"%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_LABEL_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPowerLabel);
						
						BaseText textPower= new BaseText(effect.get_rate()+"%", Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_LEFT[curEffect]+_structStatImage.get_x(), Constants.SCROLL_TEXT_TOWER_EFFECT_POWER_VALUE_TEXT_TOP[curEffect]+_structStatImage.get_y(), Constants.SCROLL_TEXT_TOWER_EFFECT_TEXT_PAINT);
						_structStatTexts.add(textPower);
					}
					break;
				}
				
				++curEffect;
			}
		}
		
		// The locked state is set last; it decides both the overlay and whether handleEvent
		// accepts a drop.
		_isCurStructLocked= !tower.get_isAcquired();
		_structLockedImage.set_isVisible(_isCurStructLocked);
	}
	
	
	private void loadGenerator(Textures textures,GeneratorBase base)
	{
		// Same flow as loadTower, using generator graphics and layout constants; no hero bonuses
		// are applied to the figures here.
		_structStatTexts.clear();
		_structStatImage.reset();
		
		GeneratorGraph generator = new GeneratorGraph(textures,base, _resources);
		_structImage= new ImageDrag(generator.get_mainImage(), Constants.CONTROLBOARD_TOWERS_TOWER_IMAGE_LEFT, Constants.CONTROLBOARD_TOWERS_TOWER_IMAGE_TOP, generator.get_idClass());
		
		BaseText textDesc;
		try
		{
			// The strings come from R.string fields named generator_name_ and generator_desc_ plus
			// the encoded id, with Error shown on any failure.
			_structName = Utils.getCenteredText(new BaseText(_context.getString(R.string.class.getDeclaredField("generator_name_"+Utils.zero_encode(base.get_idClass())).getInt(null)), _structImage.get_x()+_structImage.get_width()/2, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT));
			textDesc= new BaseText(_context.getString(R.string.class.getDeclaredField("generator_desc_"+Utils.zero_encode(base.get_idClass())).getInt(null)), _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_PAINT);
		}catch(Exception e)
		{
			_structName = Utils.getCenteredText(new BaseText("Error", _structImage.get_x() + _structImage.get_width()/2, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_NAME_TEXT_PAINT));
			textDesc= new BaseText("Error", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_DESC_TEXT_PAINT);
		}

		BaseText textPriceLabel= new BaseText("PRICE", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_PRICE_LABEL_TEXT_PAINT);
		BaseText textPriceValue= new BaseText(""+generator.get_price(), _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_PRICE_VALUE_TEXT_PAINT);

		BaseText textSpeedLabel= new BaseText("SPEED", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_SPEED_LABEL_TEXT_PAINT);
		BaseText textSpeedValue= new BaseText(Utils.round(generator.get_generateTime()/1000.0)+" sec.", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_SPEED_VALUE_TEXT_PAINT);
		
		// A generator shows energy when its energy is above zero and mana otherwise, both in the
		// same resource row.
		if(generator.get_energy()>0)
		{
			BaseText textEnergyLabel= new BaseText("ENERGY", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_PAINT);
			BaseText textEnergyValue= new BaseText(""+generator.get_energy(), _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_PAINT);
			_structStatTexts.add(textEnergyLabel);
			_structStatTexts.add(textEnergyValue);
		}
		else
		{
			BaseText textManaLabel= new BaseText("MANA", _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_RESOURCE_LABEL_TEXT_PAINT);
			BaseText textManaValue= new BaseText(""+generator.get_mana(), _structStatImage.get_x()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_LEFT, _structStatImage.get_y()+Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_TOP, Constants.SCROLL_TEXT_GENERATOR_RESOURCE_VALUE_TEXT_PAINT);
			_structStatTexts.add(textManaLabel);
			_structStatTexts.add(textManaValue);
		}
		
		// Unlike towers, the description lines go last here, after resource, price and speed.
		_structStatTexts.add(textPriceLabel);
		_structStatTexts.add(textPriceValue);
		_structStatTexts.add(textSpeedLabel);
		_structStatTexts.add(textSpeedValue);
		for(BaseText temptextDesc : Utils.getPartitionnedText(textDesc, _structStatImage.get_baseWidth(), base))
		{
			_structStatTexts.add(temptextDesc);
		}
		
		// Marks the generator as locked when it is not acquired, and the overlay follows that
		// state.
		_isCurStructLocked = !generator.get_isAcquired();
		_structLockedImage.set_isVisible(_isCurStructLocked);
	}
	
	private void update(Textures textures)
	{
		// Runs after paging or a drop. updateToolbar clears the slot list itself too, so the clear
		// here only repeats it.
		_toolbarImages.clear();
		updateToolbar();
		_mainTexts.clear();
		// The counter is recreated from the current index, as in load.
		BaseText textTowerCount = new BaseText("TOWER "+(_curStruct+1)+"/"+_profile.get_structures().size(), Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_LEFT, Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_TOP, Constants.CONTROLBOARD_TOWERS_TOWER_COUNT_TEXT_PAINT);
		_mainTexts.add(textTowerCount);	
		set_structures(_profile.get_hero().get_toolbarComponents().get_structures());
	}
	
	private void updateStructure(Location alphaLocation)
	{
		// Each call moves every stat text by the returned amounts, so the shifts add up over
		// successive scroll events until loadTower or loadGenerator rebuilds the texts at their
		// base positions.
		for(BaseText text : _structStatTexts)
		{
			text.set_x(text.get_x()-alphaLocation.get_left());
			text.set_y(text.get_y()-alphaLocation.get_top());
		}
	}

	private int getNextStructFromArsenal(int curStruct)
	{
		// Clamped at the last index: with 4 structures, 3 stays 3 and 1 becomes 2.
		if(curStruct<_profile.get_structures().size()-1)
		{
			return ++curStruct;
		}
		else
		{
			return curStruct;
		}
	}

	private int getPreviousStructFromArsenal(int curStruct)
	{
		// Clamped at 0: 0 stays 0 and 2 becomes 1.
		if(curStruct>0)
		{
			return --curStruct;
		}
		return curStruct;
	}

	private boolean isTowerInToolBar(int idTower)
	{
		// Linear search of the hero's toolbar list by class id; an empty list returns false.
		for(int i =0; i < _profile.get_hero().get_toolbarComponents().get_structures().size();++i)
		{
			if(_profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass() == idTower)
			{
				return true;
			}
		}
		return false;
	}
	
	private int getStructureType(int idTower)
	{
		// Linear search of the profile's towers by class id.
		for(int i =0; i < _profile.get_towers().size();++i)
		{
			if(_profile.get_towers().get(i).get_classId() == idTower)
			{
				return Constants.STRUCTURE_TOWER;
			}
		}
		return Constants.STRUCTURE_GENERATOR; //because its either a Tower or Generator so if the component isn't a tower, then it is a generator
	}
	
	
	private void updateToolbar()
	{
		// Starting from an empty slot list keeps the count at exactly six after the loop.
		_toolbarImages.clear();

		// Counts filled slots; because the filled slots are the first ones, in list order, it
		// equals i whenever it is used.
		int toolBarIndex=-1;
		

		
		
		//the toolbar has 6 slots; slots without a component show an empty image
		for(int i=0;i<6;++i)
		{
			ImageDrop imageDrop;
			// Toolbar entries past the sixth get no slot here.
			if(i<_profile.get_hero().get_toolbarComponents().get_structures().size())
			{
				//this slot holds a component (tower/generator)
				toolBarIndex++;
				if(_profile.get_hero().get_toolbarComponents().get_structures().get(i).get_type()==Constants.STRUCTURE_TOWER)
				{
					try
					{
						// The icon comes from reflection on R.drawable, using a field named
						// tower_idle_24x24_ plus the encoded class id plus _up. The slot id is the
						// class id, which the drop handler compares with the toolbar entries.
						imageDrop=new ImageDrop(_textures,
							 		  BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("tower_idle_24x24_"+Utils.zero_encode(_profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass())+"_up").getInt(null)),		
							 		  Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[toolBarIndex], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[toolBarIndex], _profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass());
					}catch(Exception e)
					{
						// A failed lookup shows the error drawable, keeping the same position and
						// id.
						imageDrop=new ImageDrop(_textures,
														BitmapFactory.decodeResource(_resources, R.drawable.error),	
														Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[toolBarIndex], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[toolBarIndex], _profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass());
					}
				}
				else
				{
					try
					{
						// Generators use the generator_idle_24x24_ field name, with the same id
						// and fallback rules as towers.
						imageDrop=new ImageDrop(_textures,

	
																		BitmapFactory.decodeResource(_resources, R.drawable.class.getDeclaredField("generator_idle_24x24_"+Utils.zero_encode(_profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass())+"_up").getInt(null)),	
					 		  																	Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[toolBarIndex], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[toolBarIndex], _profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass());
					}catch(Exception e)
					{
						imageDrop=new ImageDrop(_textures,
																		BitmapFactory.decodeResource(_resources, R.drawable.error),	
						 		  																Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[toolBarIndex], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[toolBarIndex], _profile.get_hero().get_toolbarComponents().get_structures().get(i).get_idClass());

					}
				}

			}
			else
			{
				//empty button
				try
				{
					// An empty slot is given the id -i. The drop handler treats a slot past the end of the
					// toolbar list as free and appends the dragged structure instead of replacing one.
					imageDrop=new ImageDrop(_textures,
																		BitmapFactory.decodeResource(_resources, R.drawable.tower_empty_up),		
					 		  																Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[i], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[i], -i);
				}catch(Exception e)
				{
					// Falls back to the error drawable, with the same position and id as an empty
					// slot.
					imageDrop=new ImageDrop(_textures,
																		BitmapFactory.decodeResource(_resources, R.drawable.error),		
						 		  																	Constants.CONTROLBOARD_TOWER_BUTTON_LEFT[i], Constants.CONTROLBOARD_TOWER_BUTTON_TOP[i], -i);
				}
					
			}
			// Added in slot order, so the index in _toolbarImages is the slot index that the drop
			// handler compares with the toolbar list size.
			_toolbarImages.add(imageDrop);
		}
		
		// Points _structures back at the hero's toolbar list after each rebuild.
		set_structures(_profile.get_hero().get_toolbarComponents().get_structures());
	}
}
