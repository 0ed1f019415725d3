/*
 * Builds and runs the quest screen: a background and border, three quest tabs of which only the
 * hometown tab is enabled, a back button, a title, a scrollable list of the hero's quests, and a
 * completed-quest counter with its icon. The constructor keeps `_isLoading` set while it builds
 * these parts, then sets `_isAnimatingIn`. `update` then slides the border in and recomputes every
 * child's top on each frame. Once the slide-in ends, taps go first to the buttons and otherwise to
 * the quest container. The back button starts a slide-out, at the end of which the town unloads
 * its sub screens.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.QuestDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public class QuestWindow extends BaseWindow {
	
	//we declare here the data container
	private QuestDataBlockContainer _dataBlockContainer;
	/**
	 * `setupCompletedQuestsCounter` fills this list with one entry. `updateCompletedQuestsCounter`
	 * and `updateObjectsPosition` read index 0, so the list must stay non-empty while the window
	 * is in use.
	 */
	private ArrayList<BaseText> _completedQuestsCounters = new ArrayList<BaseText>(); //counters displayed in this screen
	private ArrayList<Image> _completedQuestsImages = new ArrayList<Image>(); //images related to counters

	/**
	 * While the window is being built, `_isLoading` makes `handleEvent` ignore every tap. It is
	 * cleared only after the container and counter exist.
	 */
	public QuestWindow(OpenGLSurface panel, Context context, BlewTDThread thread) {
		super(thread);
		
		_isLoading = true;
		
		_backgroundImage = new TexturedQuad(TownConstants.QUESTSCREEN_BACKGROUND_LAYER_LEFT, TownConstants.QUESTSCREEN_BACKGROUND_LAYER_TOP, TownConstants.QUESTSCREEN_BACKGROUND_LAYER_WIDTH, TownConstants.QUESTSCREEN_BACKGROUND_LAYER_HEIGHT, null, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_IMAGE_BACKGROUND);		
		_borderImage = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_MAIN_IMAGE_BORDER, TownConstants.QUESTSCREEN_BACKGROUND_INITIAL_LEFT, TownConstants.QUESTSCREEN_BACKGROUND_INITIAL_TOP);
		
		// The hometown tab starts pressed, and the offensive and defensive tabs start disabled. No
		// case in `handleEvent` acts on the disabled ones.
		BaseTriggerButton hometownButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_UP, TechConstants.QUESTSELECT_MAIN_BUTTON_HOMETOWNQUESTS_DOWN, setObjectRelativeLeft(TownConstants.QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_LEFT), setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_TOP), TownConstants.QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_ID, 2);		
		hometownButton.set_isDown(true);
		BaseTriggerButton offensiveButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_UP, TechConstants.QUESTSELECT_MAIN_BUTTON_OFFENSEQUESTS_DOWN, setObjectRelativeLeft(TownConstants.QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_LEFT), setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_TOP), TownConstants.QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_ID, 2);		
		offensiveButton.set_isDisabled(true);
		BaseTriggerButton defensiveButton = new BaseTriggerButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.QUESTSELECT_MAIN_BUTTON_DEFENSEQUESTS_UP, 206, setObjectRelativeLeft(TownConstants.QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_LEFT), setObjectRelativeTop(545), TownConstants.QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_ID, 2);
		defensiveButton.set_isDisabled(true);
				
		// The add order matters: `updateObjectsPosition` addresses these tabs as indices 0, 1 and
		// 2.
		_optionButtons.add(hometownButton);
		_optionButtons.add(offensiveButton);
		_optionButtons.add(defensiveButton);
		
		// The back button's id is the one that sets `_isAnimatingOut` in `handleEvent`.
		BaseSingleButton buttonBack = new BaseSingleButton(_thread.get_town().get_resourceHolder(), TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_BUTTON_CANCEL_UP, TechConstants.SELECT_MAIN_BUTTON_CANCEL_DOWN, setObjectRelativeLeft(TownConstants.QUESTSCREEN_MAIN_BUTTON_BACK_LEFT), setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_BACK_TOP), TownConstants.QUESTSCREEN_MAIN_BUTTON_BACK_ID, 3);
		_buttons.add(buttonBack);
	
		//we add the screen title
		_title = new BaseText(TownConstants.QUESTSCREEN_TITLE[0], setObjectRelativeLeft(TownConstants.QUESTSCREEN_TITLE_LEFT), setObjectRelativeTop(TownConstants.QUESTSCREEN_TITLE_TOP), TownConstants.QUESTSCREEN_TITLE_PAINT);	
	
		//now we load the data container
		_dataBlockContainer = new QuestDataBlockContainer(TownConstants.QUESTSCREEN_CONTAINER_LEFT, TownConstants.QUESTSCREEN_CONTAINER_TOP, panel, context, this);
		// The first tab shown is the hero's quest list, the same list the hometown tab and
		// `loadChanges` reload.
		_dataBlockContainer.loadTab(_thread.get_blewSession().get_playerSettings().get_hero().get_quests());
		
		//and finally we load the completed counter
		setupCompletedQuestsCounter();		
	
		_isAnimatingIn = true;
		_isLoading = false;		
	}
	
	public void set_dataBlockContainer(QuestDataBlockContainer dataBlockContainer) {
		_dataBlockContainer = dataBlockContainer;
	}

	public QuestDataBlockContainer get_dataBlockContainer() {
		return _dataBlockContainer;
	}

	public ArrayList<BaseText> get_completedQuestsCounters() {
		return _completedQuestsCounters;
	}

	public void set_completedQuestsCounters(
			ArrayList<BaseText> completedQuestsCounters) {
		_completedQuestsCounters = completedQuestsCounters;
	}

	public ArrayList<Image> get_completedQuestsImages() {
		return _completedQuestsImages;
	}

	public void set_completedQuestsImages(ArrayList<Image> completedQuestsImages) {
		_completedQuestsImages = completedQuestsImages;
	}

	/**
	 * Each part is unloaded from the textures and its field nulled. Any exception is printed
	 * rather than thrown, so a failure stops the rest of the unload silently. Because the fields
	 * end up null, `update` and `handleEvent` must not run on this window afterwards.
	 */
	@Override
	public void unload(Textures textures) {
		try {
			if (_borderImage != null) {
				_borderImage.unload(textures);			
				_borderImage = null;
			}
			
			if (_backgroundImage != null) {
				_backgroundImage.unload(textures);
				_backgroundImage = null;
			}
			
			if (_buttons != null) {
				for (int i = 0; i < _buttons.size(); i++) {
					_buttons.get(i).unload(textures);
					_buttons.set(i, null);
				}
				_buttons = null;
			}
			
			if (_optionButtons != null) {
				for (int i = 0; i < _optionButtons.size(); i++) {
					_optionButtons.get(i).unload(textures);
					_optionButtons.set(i, null);
				}
				_buttons = null;
			}
			
			// The counter texts are only cleared from the list, while the images below are
			// unloaded one by one.
			if (_completedQuestsCounters != null) {
				_completedQuestsCounters.clear();
				_completedQuestsCounters = null;
			}
			
			if (_completedQuestsImages != null) {
				for (int i = 0; i < _completedQuestsImages.size(); i++) {
					_completedQuestsImages.get(i).unload(textures);
					_completedQuestsImages.set(i, null);
				}
				_completedQuestsImages = null;
			}
			
			if (_dataBlockContainer != null) {
				_dataBlockContainer.unload(textures);
				_dataBlockContainer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 

	/**
	 * `update` has three exclusive states: sliding in, sliding out, or idle. Only the idle state
	 * forwards time to the data container, so the list neither scrolls nor animates during a
	 * slide.
	 */
	@Override
	public void update(long deltaTimeMs) {
		if (_isAnimatingIn) {
			_stackedDeltaTimeMs += deltaTimeMs;
			// The border's top is eased from the time accumulated so far. The other parts then
			// follow it through `updateObjectsPosition`.
			_borderImage.set_y(processAnimationEaseOut(_stackedDeltaTimeMs, -1500.0F, 90.0F, 500.0F));					
			// When the accumulated time reaches the animation length, the border is snapped to its
			// exact destination. The accumulator is reset so the slide-out starts from zero.
			if (_stackedDeltaTimeMs >= TownConstants.QUESTSCREEN_BACKGROUND_ANIMATION_TIME) {
				_borderImage.set_y(TownConstants.QUESTSCREEN_BACKGROUND_DESTINATION_TOP);
				updateObjectsPosition();
				_isAnimatingIn = false;
				_stackedDeltaTimeMs = 0;
			} else {
				updateObjectsPosition();
			}
		} else

		if (_isAnimatingOut) {
			_stackedDeltaTimeMs += deltaTimeMs;
			_borderImage.set_y(processAnimationEaseIn(_stackedDeltaTimeMs, 90.0F, -1500.0F, 500.0F));
			updateObjectsPosition();
			if (_stackedDeltaTimeMs >= TownConstants.QUESTSCREEN_BACKGROUND_ANIMATION_TIME) {
				_borderImage.set_y(TownConstants.QUESTSCREEN_BACKGROUND_INITIAL_TOP);
				updateObjectsPosition();
				_isAnimatingOut = false;
				_stackedDeltaTimeMs = 0;
				// This is what actually closes the window once the slide-out has finished.
				_thread.get_town().unloadSubScreens();
			} else {
				updateObjectsPosition();
			}
		} else {
			_dataBlockContainer.update(deltaTimeMs);
		}
	}
		
	/**
	 * `updateObjectsPosition` recomputes each child's top through `setObjectRelativeTop`, and only
	 * the vertical position changes. It expects exactly one back button at index 0 and three tabs
	 * at indices 0 to 2.
	 */
	private void updateObjectsPosition() {
		//move the buttons
		_buttons.get(0).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_BACK_TOP));
		_optionButtons.get(0).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_TOP));
		_optionButtons.get(1).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_OFFENSEQUESTS_TOP));
		_optionButtons.get(2).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_MAIN_BUTTON_DEFENSEQUESTS_TOP));		
	
		//move the text		
		_title.set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_TITLE_TOP));		
		
		int i;
		//loop through the completed quests text counter and update its position		
		for (i = 0; i < _completedQuestsCounters.size(); i++) {
			_completedQuestsCounters.get(i).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_COMPLETEDQUESTS_TOP));
		}
		
		//move the completed quests images
		for (i = 0; i < _completedQuestsImages.size(); i++) {
			_completedQuestsImages.get(i).set_y(setObjectRelativeTop(TownConstants.QUESTSCREEN_COMPLETEDQUESTS_IMAGE_TOP));
		}
		
		//move the data container (not scrolled, just when moving in/out) 
		_dataBlockContainer.updateLocationForAnimation();
	}

	/** 
	 * Handle an incoming message from the message box
	 */
	@Override
	public ItemEvent handleMessage(MessageEvent messageEvent, MessageContentType messageType) {
		return _dataBlockContainer.handleMessage(messageEvent, messageType);
	}

	/**
	 * `handleEvent` gives buttons priority over the list: a tap that hits any button is not passed
	 * to the container.
	 */
	@Override
	public ItemEvent handleEvent(float xRaw, float yRaw, int event, MediaHandler mediaHandler) {
		if (_isLoading) {
			return null;
		}
		
		// A `clickedId` of 0 means nothing was hit. If several buttons report a click, the last
		// one checked wins, and the tabs are checked after the back button.
		int clickedId = 0;
				
		for (BaseSingleButton b : _buttons) {
			if (b.isClicked(xRaw, yRaw, event, mediaHandler)) {
				clickedId = b.get_id();
			}
		}

		for (int i = 0; i < _optionButtons.size(); i++) {
			if (_optionButtons.get(i).isClicked(xRaw, yRaw, event, mediaHandler)) {
				clickedId = _optionButtons.get(i).get_id();
			}
		}	

		// Only the hometown tab and the back button have actions. Other ids still reach the
		// selection loop below.
		switch (clickedId) {
		case TownConstants.QUESTSCREEN_MAIN_BUTTON_HOMETOWNQUESTS_ID:
			_dataBlockContainer.loadTab(_thread.get_blewSession().get_playerSettings().get_hero().get_quests());
			_title = new BaseText(TownConstants.QUESTSCREEN_TITLE[0], setObjectRelativeLeft(TownConstants.QUESTSCREEN_TITLE_LEFT), setObjectRelativeTop(TownConstants.QUESTSCREEN_TITLE_TOP), TownConstants.QUESTSCREEN_TITLE_PAINT);	
		break;
		
		case TownConstants.QUESTSCREEN_MAIN_BUTTON_BACK_ID:
			_isAnimatingOut = true;
		break;
		}
			
		//if a tab was clicked, we unselect every tab and select the clicked one
		if (clickedId != 0) {
			for (BaseTriggerButton b : _optionButtons) {
				if (b.get_id() == clickedId) {
					unselectButtons();
					b.set_isDown(true);
					break;
				}
			}
		}

		// The scroller receives every event, including taps that also hit a button.
		_dataBlockContainer.scroll(xRaw, yRaw, event);

		if (clickedId == 0) {
			return _dataBlockContainer.handleEvent(xRaw, yRaw, event, mediaHandler);
		} else {
			return null;
		}

	}

	/**
	 * After session data changes, the counter is recounted and the quest list is reloaded from the
	 * hero's current quests.
	 */
	@Override
	public void loadChanges(BlewTDThread thread) {
		super.loadChanges(thread);			
		updateCompletedQuestsCounter();
		_dataBlockContainer.loadTab(_thread.get_blewSession().get_playerSettings().get_hero().get_quests());
	}	

	/**
	 * Build the image and related text for the completed quests
	 */
	private void setupCompletedQuestsCounter() {
		// The text starts empty at a fixed left. Its top passes through `setObjectRelativeTop`,
		// like the other parts.
		_completedQuestsCounters.add(new BaseText("", TownConstants.QUESTSCREEN_COMPLETEDQUESTS_LEFT, setObjectRelativeTop(TownConstants.QUESTSCREEN_COMPLETEDQUESTS_TOP), TownConstants.QUESTSCREEN_COMPLETEDQUESTS_PAINT));
		_completedQuestsImages.add(new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.VALUE_COUNTER_DISPLAY, TownConstants.QUESTSCREEN_COMPLETEDQUESTS_IMAGE_LEFT, TownConstants.QUESTSCREEN_COMPLETEDQUESTS_IMAGE_TOP));
		// This must run after both lists hold their entry, because the update reads index 0.
		updateCompletedQuestsCounter();
	}
	
	/**
	 * Update the count of completed quests and display it
	 */
	private void updateCompletedQuestsCounter() {
		int completedQuestCounter = getCompletedQuestsAmount();
		// With 5 quests of which 2 are completed, the text becomes "2" and the icon is shown. With
		// 0 completed, the text is "" and the icon is hidden.
		_completedQuestsCounters.get(0).set_text(completedQuestCounter > 0 ? Integer.toString(completedQuestCounter) : "");
		_completedQuestsImages.get(0).set_isVisible(completedQuestCounter > 0);
	}
	
	/**
	 * returns the current number of completed quests
	 */
	private int getCompletedQuestsAmount() {
		int completedQuestCounter = 0;
		
		// The hero's quest list is read again on every call, so the count always reflects the
		// current session data.
		for (int i = 0; i < _thread.get_blewSession().get_playerSettings().get_hero().get_quests().size(); i++) {
			if (_thread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_questResult().isCompleted()) {
				completedQuestCounter += 1;
			}
		}	
		
		return completedQuestCounter;	 
	}
}
