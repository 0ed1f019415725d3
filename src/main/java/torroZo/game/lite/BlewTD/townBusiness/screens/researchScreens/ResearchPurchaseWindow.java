/*
 * Provides the shared frame for a research purchase screen. The constructor builds the background,
 * buttons, title, data block container and counters in that order, then flags the window to slide
 * in. update drives a 500 ms vertical slide of the border image in or out, and calls
 * updateObjectsPosition on every frame so the objects placed by the subclass move with it. Only
 * when no slide is running does it pass time to the data block container. Finishing the slide-out
 * asks the town to unload its sub screens, while unload releases the texture-holding parts.
 */
package torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens;

import android.content.Context;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageEvent;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.shapes.TexturedQuad;
import torroZo.game.lite.BlewTD.main.TechConstants;
import torroZo.game.lite.BlewTD.townBusiness.screens.BaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.ResearchPurchaseDataBlockContainer;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

public abstract class ResearchPurchaseWindow extends BaseWindow{
	protected ResearchPurchaseDataBlockContainer _dataBlockContainer;

	/**
	 * Counters of newly available researches and the badge images shown with them; subclasses
	 * position and show entries with the same index as a pair.
	 */
	protected ArrayList<BaseText> _newResearchCounters = new ArrayList<BaseText>();
	protected ArrayList<Image> _newResearchImages = new ArrayList<Image>();
	
	protected OpenGLSurface _panel;
	protected Context _context;
	/**
	 * Level of the building that opened the window; subclasses use it to enable tabs and to decide
	 * whether counters show.
	 */
	protected int _buildingLevel;
	
	protected Textures _textures;
	
	public ResearchPurchaseDataBlockContainer get_dataBlockContainer() {
		return _dataBlockContainer;
	}

	public ArrayList<BaseText> get_newResearchCounters() {
		return _newResearchCounters;
	}
	public ArrayList<Image> get_newResearchImages() {
		return _newResearchImages;
	}


	
	public ResearchPurchaseWindow(OpenGLSurface panel, Context context, int buildingLevel, BlewTDThread thread){
		super(thread);
		
		// Stays set for the whole build so event handling can ignore a half-built window, and is
		// cleared at the end.
		this._isLoading = true;
		
		this._panel = panel;
		this._context = context;
		this._buildingLevel = buildingLevel;
		
		// These hooks run from this constructor, before any subclass constructor body or subclass
		// field initializer; the counter lists already exist because this class's field
		// initializers run first.
		prepareBackground();
		prepareButtons();
		prepareTitle();
		prepareDataBlockContainer();
		setupCounters();
		
		this._isAnimatingIn = true;
		this._isLoading = false;
	}

	public void loadChanges(BlewTDThread thread){
		super.loadChanges(thread);
		// Counters are recomputed after the base reload because new researches may have become
		// available.
		updateCounters();
	}

	protected abstract void prepareTitle();
	protected abstract void prepareButtons();
	
	protected abstract void prepareDataBlockContainer();
	
	protected abstract void setupCounters();
	
	public void update(long deltaTimeMs){
		if(this._isAnimatingIn){
			this._stackedDeltaTimeMs += deltaTimeMs;
			// Eases the border from the initial top to the destination top over 500 ms, driven by
			// the time accumulated since the slide began.
			this._borderImage.set_y(this.processAnimationEaseOut(this._stackedDeltaTimeMs, TownConstants.RESEARCHPURCHASE_BACKGROUND_INITIAL_TOP, TownConstants.RESEARCHPURCHASE_BACKGROUND_DESTINATION_TOP, 500));
			if(this._stackedDeltaTimeMs >= 500){
				// Snaps to the exact destination because the last frame can pass 500 ms, then
				// resets the timer so a later slide-out starts from zero.
				this._borderImage.set_y(TownConstants.RESEARCHPURCHASE_BACKGROUND_DESTINATION_TOP);
				this.updateObjectsPosition();
				
				this._isAnimatingIn = false;
				this._stackedDeltaTimeMs = 0;
			} else {
				this.updateObjectsPosition();
			}
		} else if(this._isAnimatingOut){
			this._stackedDeltaTimeMs += deltaTimeMs;
			this._borderImage.set_y(this.processAnimationEaseIn(this._stackedDeltaTimeMs, TownConstants.RESEARCHPURCHASE_BACKGROUND_DESTINATION_TOP, TownConstants.RESEARCHPURCHASE_BACKGROUND_INITIAL_TOP, 500));
			if(this._stackedDeltaTimeMs >= 500){
				this._borderImage.set_y(TownConstants.RESEARCHPURCHASE_BACKGROUND_INITIAL_TOP);
				this.updateObjectsPosition();
				
				this._isAnimatingOut = false;
				this._stackedDeltaTimeMs = 0;
				// The screen is removed only after the slide-out ends, so the closing animation
				// stays visible.
				this._thread.get_town().unloadSubScreens();
			} else {
				updateObjectsPosition();
			}
		} else {
			// Container scrolling and updates wait until no slide is running.
			this._dataBlockContainer.update(deltaTimeMs);
		}
	}

	public abstract ItemEvent handleEvent(float x, float y, int event, MediaHandler mediaHandler);

	public ItemEvent handleMessage(MessageEvent messageEvent, MessageContentType messageType){
		// Messages are handed straight to the data block container.
		return this._dataBlockContainer.handleMessage(messageEvent, messageType);
	}

	protected abstract void updateCounters();

	protected abstract void updateObjectsPosition();

	public void unload(Textures textures){
		// Each part is unloaded and then set to null; if any unload throws, the trace is printed
		// and the parts after it stay loaded.
		try{
			if(this._borderImage != null){
				this._borderImage.unload(textures);
				this._borderImage = null;
			}
			
			if(this._backgroundImage != null){
				this._backgroundImage.unload(textures);
				this._backgroundImage = null;
			}
			
			if(this._buttons != null){
				for(int i = 0; i < this._buttons.size(); i++){
					this._buttons.get(i).unload(textures);
					this._buttons.set(i, null);
				}
				this._buttons = null;
			}
			
			if(this._optionButtons != null){
				for(int i = 0; i < this._optionButtons.size(); i++){
					this._optionButtons.get(i).unload(textures);
					this._optionButtons.set(i, null);
				}
				this._optionButtons = null;
			}
			
			if(this._newResearchImages != null){
				for(int i = 0; i < this._newResearchImages.size(); i++){
					this._newResearchImages.get(i).unload(textures);
					this._newResearchImages.set(i, null);
				}
				this._newResearchImages = null;
			}
			
			if(this._newResearchCounters != null){
				// Counters are only cleared, not unloaded.
				this._newResearchCounters.clear();
				this._newResearchCounters = null;
			}
			
			if(this._dataBlockContainer != null){
				this._dataBlockContainer.unload(textures);
				this._dataBlockContainer = null;
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	private void prepareBackground() {
		// The background is a fixed textured layer, while the border image starts at the initial
		// top that the slide-in animates from.
		this._backgroundImage = new TexturedQuad(TownConstants.RESEARCHPURCHASE_BACKGROUND_LAYER_LEFT, TownConstants.RESEARCHPURCHASE_BACKGROUND_LAYER_TOP, TownConstants.RESEARCHPURCHASE_BACKGROUND_LAYER_WIDTH, TownConstants.RESEARCHPURCHASE_BACKGROUND_LAYER_HEIGHT, null, TechConstants.RESOURCEHOLDER_GLOBALIMAGES, TechConstants.SELECT_MAIN_IMAGE_BACKGROUND);
		this._borderImage = new Image(TechConstants.RESOURCEHOLDER_GLOBALIMAGES , TechConstants.PURCHASESCREEN_MAIN_IMAGE_BORDER, TownConstants.RESEARCHPURCHASE_BACKGROUND_INITIAL_LEFT, TownConstants.RESEARCHPURCHASE_BACKGROUND_INITIAL_TOP);
	}

}
