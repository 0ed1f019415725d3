/*
 * Shared state for the game toolbars: the images, buttons, texts and background drawn on a bar,
 * plus where the bar sits and whether it is shown. The constructors only set the position and mark
 * the bar hidden. Subclasses fill the lists, while show and hide switch _locationStatus between
 * the two toolbar constants. unload releases the graphics in each list and nulls every list and
 * the background, so the getters return null afterwards.
 */
package torroZo.game.lite.BlewTD.business.toolbar;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class ToolBarBase {

	/**
	 * Each list is created empty so a subclass can add to it right after construction;
	 * ToolBarCreature empties and refills them on each setData.
	 */
	protected ArrayList<Image> _baseImages = new ArrayList<Image>();
	/**
	 * Nothing in this class assigns it; it is only set through its setter.
	 */
	protected Location _mainImageLocation;
	protected ArrayList<BaseSingleButton> _singleButtons = new ArrayList<BaseSingleButton>();
	protected ArrayList<BaseTriggerButton> _triggerButtons = new ArrayList<BaseTriggerButton>();
	protected ArrayList<BaseText> _baseTexts = new ArrayList<BaseText>();
	protected Image _bgImage;
	protected int _locationStatus; // This is status for Toolbar flipping
	protected Location _curLocation; // This is current location of tool bar

	public void setBaseImages(ArrayList<Image> _baseImages) {
		this._baseImages = _baseImages;
	}

	public ArrayList<Image> getBaseImages() {
		return this._baseImages;
	}

	public void set_mainImageLocation(Location _mainImageLocation) {
		this._mainImageLocation = _mainImageLocation;
	}

	public Location get_mainImageLocation() {
		return _mainImageLocation;
	}

	public void set_singleButtons(ArrayList<BaseSingleButton> _singleButtons) {
		this._singleButtons = _singleButtons;
	}

	public ArrayList<BaseSingleButton> get_singleButtons() {
		return _singleButtons;
	}

	public void set_triggerButtons(ArrayList<BaseTriggerButton> _triggerButtons) {
		this._triggerButtons = _triggerButtons;
	}

	public ArrayList<BaseTriggerButton> get_triggerButtons() {
		return _triggerButtons;
	}

	public void setBaseTexts(ArrayList<BaseText> _baseTexts) {
		this._baseTexts = _baseTexts;
	}

	public ArrayList<BaseText> getBaseTexts() {
		return _baseTexts;
	}

	public void setBgImage(Image _bgImage) {
		this._bgImage = _bgImage;
	}

	public Image getBgImage() {
		return _bgImage;
	}

	public void set_curLocation(Location _curLocation) {
		this._curLocation = _curLocation;
	}

	public Location get_curLocation() {
		return _curLocation;
	}

	public void set_locationStatus(int _locationStatus) {
		this._locationStatus = _locationStatus;
	}

	public int get_locationStatus() {
		return _locationStatus;
	}

	public ToolBarBase() {
		this(false);
	}

	/**
	 * Both branches start hidden. isHomeTown only chooses which constant pair sets the top-left
	 * corner, and subclasses place every element at an offset from that corner.
	 */
	public ToolBarBase(boolean isHomeTown) {
		if (isHomeTown == false) {
			this._locationStatus = Constants.HIDDEN_TOOLBAR; // hidden
			// Every tool bar need to know where it currently is.
			this._curLocation = new Location();

			_curLocation.set_left(Constants.TOOLBAR_LEFT);
			_curLocation.set_top(Constants.TOOLBAR_TOP);
		} else {
			this._locationStatus = Constants.HIDDEN_TOOLBAR; // hidden
			// Every tool bar needs to know where it currently is.
			this._curLocation = new Location();
			_curLocation.set_left(Constants.TOOLBAR_HOMETOWN_LEFT);
			_curLocation.set_top(Constants.TOOLBAR_HOMETOWN_TOP);
		}
	}

	/**
	 * Changes only the status flag; _curLocation keeps the value set by the constructor.
	 */
	public void show() {
		this._locationStatus = Constants.SHOWN_TOOLBAR;
	}

	public void hide() {
		this._locationStatus = Constants.HIDDEN_TOOLBAR;
	}

	public void unload(Textures textures) {
		// Images and both kinds of button hold textures, so each one is unloaded before its slot
		// is nulled.
		if (this._baseImages != null) {
			for (int i = 0; i < this._baseImages.size(); i++) {
				this._baseImages.get(i).unload(textures);
				this._baseImages.set(i, null);
			}
			this._baseImages = null;
		}
		if (this._singleButtons != null) {
			for (int i = 0; i < this._singleButtons.size(); i++) {
				this._singleButtons.get(i).unload(textures);
				this._singleButtons.set(i, null);
			}
			this._singleButtons = null;
		}
		if (this._triggerButtons != null) {
			for (int i = 0; i < this._triggerButtons.size(); i++) {
				this._triggerButtons.get(i).unload(textures);
				this._triggerButtons.set(i, null);
			}
			this._triggerButtons = null;
		}
		// Texts get no unload call; the list is only cleared and dropped.
		if (this._baseTexts != null) {
			this._baseTexts.clear();
			this._baseTexts = null;
		}
		// The background is released last, after which every list field and _bgImage is null.
		if (this._bgImage != null) {
			_bgImage.unload(textures);
			_bgImage = null;
		}
	}

}
