/*
 * Builds the shared frame of an on-screen top bar: a background image plus lists of images, single
 * buttons, trigger buttons and texts, anchored at a location chosen when the bar is built.
 * Subclasses fill the lists and read the location to place their pieces. unload releases the
 * textures of every image and button and then nulls each list, so the bar must not be drawn or
 * filled after unloading.
 */
package torroZo.game.lite.BlewTD.business.topbar;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.button.BaseTriggerButton;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

public class TopBarBase {
	protected Image _bgImage;
	protected ArrayList<Image> _baseImages;
	protected ArrayList<BaseSingleButton> _singleButtons;
	protected ArrayList<BaseTriggerButton> _triggerButtons;
	protected ArrayList<BaseText> _baseTexts;
	/**
	 * Screen anchor of the bar; subclasses read its top to place their background and parts.
	 */
	protected Location _curLocation;
	
	public Location get_curLocation() {
		return _curLocation;
	}

	public void set_curLocation(Location curLocation) {
		this._curLocation = curLocation;
	}

	public Image get_bgImage() {
		return _bgImage;
	}

	public void set_bgImage(Image bgImage) {
		this._bgImage = bgImage;
	}

	public ArrayList<Image> get_baseImages() {
		return _baseImages;
	}

	public void set_baseImages(ArrayList<Image> baseImages) {
		this._baseImages = baseImages;
	}

	public ArrayList<BaseSingleButton> get_singleButtons() {
		return _singleButtons;
	}

	public void set_singleButtons(ArrayList<BaseSingleButton> singleButtons) {
		this._singleButtons = singleButtons;
	}

	public ArrayList<BaseTriggerButton> get_triggerButtons() {
		return _triggerButtons;
	}

	public void set_triggerButtons(ArrayList<BaseTriggerButton> triggerButtons) {
		this._triggerButtons = triggerButtons;
	}

	public ArrayList<BaseText> get_baseTexts() {
		return _baseTexts;
	}

	public void set_baseTexts(ArrayList<BaseText> baseTexts) {
		this._baseTexts = baseTexts;
	}
	
	public TopBarBase() {
		this(false);
	}
	
	/**
	 * Creates all four lists empty so subclasses can add to them at once, and picks the hometown
	 * or the regular anchor from Constants depending on the flag; the no-argument constructor
	 * takes the regular one.
	 */
	public TopBarBase(boolean isHomeTown) {
		_baseImages = new ArrayList<Image>();
		_singleButtons = new ArrayList<BaseSingleButton>();
		_triggerButtons = new ArrayList<BaseTriggerButton>();
		_baseTexts = new ArrayList<BaseText>();
		
		if(isHomeTown) {
			_curLocation = new Location();
			_curLocation.set_left(Constants.TOPBAR_HOMETOWN_LEFT);
			_curLocation.set_top(Constants.TOPBAR_HOMETOWN_TOP);
		} else {
			_curLocation = new Location();
			_curLocation.set_left(Constants.TOPBAR_LEFT);
			_curLocation.set_top(Constants.TOPBAR_TOP);
		}
	}
	
	/**
	 * Each part is checked for null first, so a second call, or a call on a bar that never set a
	 * background, does nothing for that part.
	 */
	public void unload(final Textures textures) {
		if (_bgImage != null) {
			_bgImage.unload(textures);
			_bgImage = null;
		}
		
		if (_baseImages != null) {
			// Each entry is unloaded and then its slot nulled before the list itself is dropped.
			for (int i = 0; i < _baseImages.size(); i++) {
				_baseImages.get(i).unload(textures);
				_baseImages.set(i, null);
			}
			_baseImages = null;
		}
		
		if (_singleButtons != null) {
			for (int i = 0; i < _singleButtons.size(); i++) {
				_singleButtons.get(i).unload(textures);
				_singleButtons.set(i, null);
			}
			_singleButtons = null;
		}
	
		if (_triggerButtons != null) {
			for (int i = 0; i < _triggerButtons.size(); i++) {
				_triggerButtons.get(i).unload(textures);
				_triggerButtons.set(i, null);
			}
			_triggerButtons = null;
		}
		
		// Texts hold no textures here, so they are only cleared rather than unloaded one by one.
		if (_baseTexts != null) {
			_baseTexts.clear();
			_baseTexts = null;
		}
	}
}
