/*
 * Multi-page tutorial overlay. The constructor loads one full-screen image per page for the given
 * tutorial type, and an OK button steps through the pages. create() shows the overlay only when at
 * least one page was loaded. handleEvent() moves to the next page on each OK click and returns
 * INGAME_TUTORIAL_QUIT_ID on the click made on the last page. unload() hides the overlay and
 * releases every page and the button texture.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.util.ArrayList;

public class TutorialPage {

	private ArrayList<Image> _bgImages = new ArrayList<Image>();
	private BaseSingleButton _exitButton = new BaseSingleButton();
	private boolean _isVisible = false;
	private int _curPage;

	public void set_bgImages(ArrayList<Image> _bgImages) {
		this._bgImages = _bgImages;
	}

	public ArrayList<Image> get_bgImages() {
		return _bgImages;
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

	public int get_curPage() {
		return _curPage;
	}

	public void set_curPage(int _curPage) {
		this._curPage = _curPage;
	}

	public TutorialPage(Textures Textures, Resources Res,
			int tutorialPageType) {
		// Passes a page count and tutorial number of 0, so with Constants.STEP_GAME this builds no
		// pages; the other types take their page counts from constants.
		this(Textures, Res, tutorialPageType, 0, 0);
	}

	public TutorialPage(Textures Textures, Resources Res,
			int tutorialPageType, int pageCount, int tutorialNumber) {

		// create all pages
		Bitmap mainImage;
		// A type that matches no case adds no pages, so create() will leave the overlay hidden.
		switch (tutorialPageType) {
		case Constants.STEP_HOMETOWN:
			for (int i = 1; i <= Constants.TUTORIAL_HOMETOWN_PAGE_COUNT; i++) {
				try {
					// The drawable id is found by reflection on R.drawable, using a field name
					// built from the prefix and Utils.zero_encode of the page number. Any failure,
					// such as a missing field, falls back to the error drawable, so the number of
					// pages still equals the configured count.
					mainImage = BitmapFactory
							.decodeResource(Res, R.drawable.class
									.getDeclaredField(
											"tutorial_hometown_"
													+ Utils.zero_encode(i))
									.getInt(null));
				} catch (Exception e) {
					mainImage = BitmapFactory.decodeResource(Res,
							R.drawable.error);
				}
				_bgImages.add(new Image(Textures, mainImage, 0, 0));
			}
			break;
		case Constants.STEP_WORLD_DEFENSELINE:
			for (int i = 1; i <= Constants.TUTORIAL_DEFENSELINE_PAGE_COUNT; i++) {
				try {
					mainImage = BitmapFactory
							.decodeResource(Res, R.drawable.class
									.getDeclaredField(
											"tutorial_defenseline_"
													+ Utils.zero_encode(i))
									.getInt(null));
				} catch (Exception e) {
					mainImage = BitmapFactory.decodeResource(Res,
							R.drawable.error);
				}
				_bgImages.add(new Image(Textures, mainImage, 0, 0));
			}
			break;
		case Constants.STEP_WORLD_OFFENSELINE:
			for (int i = 1; i <= Constants.TUTORIAL_OFFENSELINE_PAGE_COUNT; i++) {
				try {
					mainImage = BitmapFactory
							.decodeResource(Res, R.drawable.class
									.getDeclaredField(
											"tutorial_offenseline_"
													+ Utils.zero_encode(i))
									.getInt(null));
				} catch (Exception e) {
					mainImage = BitmapFactory.decodeResource(Res,
							R.drawable.error);
				}
				_bgImages.add(new Image(Textures, mainImage, 0, 0));
			}
			break;
		case Constants.STEP_GAME:
			// In-game tutorial pages come from the pageCount argument, and each resource name
			// joins the encoded tutorial number and the encoded page number.
			for (int i = 1; i <= pageCount; i++) {
				try {
					mainImage = BitmapFactory
							.decodeResource(Res, R.drawable.class
									.getDeclaredField(
											"tutorial_"
													+ Utils.zero_encode(tutorialNumber)
													+ "_"
													+ Utils.zero_encode(i))
									.getInt(null));
				} catch (Exception e) {
					mainImage = BitmapFactory.decodeResource(Res,
							R.drawable.error);
				}
				_bgImages.add(new Image(Textures, mainImage, 0, 0));
			}
			break;
		}

		// exit button
		Bitmap upBitmap = BitmapFactory.decodeResource(Res,
				R.drawable.button_ingame_tutorial_ok_up);
		Bitmap downBitmap = BitmapFactory.decodeResource(Res,
				R.drawable.button_ingame_tutorial_ok_down);
		_exitButton = new BaseSingleButton(Textures, upBitmap, downBitmap,
				Constants.TUTORIAL_OK_LEFT, Constants.TUTORIAL_OK_TOP, Constants.TUTORIAL_OK_ID);

		// cur page nb
		_curPage = 0;
	}

	public void create(Resources Res) {
		// Covers both a list dropped by unload() and a type that loaded no pages.
		if (_bgImages != null && _bgImages.size()>0) {
			_isVisible = true;
		}
	}

	public void unload(Textures Textures) {
		// Hidden first, so get_isVisible() reports false once the page list is gone.
		set_isVisible(false);

		if (_bgImages != null) {
			for (int i = 0; i < _bgImages.size(); i++) {
				// The slots are not nulled one by one; the whole list is dropped below instead.
				_bgImages.get(i).unload(Textures);
			}
			set_bgImages(null);
		}

		if (_exitButton != null) {
			_exitButton.unload(Textures);
			set_exitButton(null);
		}

	}

	public int handleEvent(float currentX, float currentY, int eventAction,
			MediaHandler mediaHandler) {
		// check if a button has been clicked
		boolean buttonClicked = false;
		int id = 0;
		// The OK button is the only button, so a click here always yields TUTORIAL_OK_ID.
		if (_exitButton.isClicked(currentX, currentY, eventAction)) {
			buttonClicked = true;
			id = _exitButton.get_id();
		}

		if (buttonClicked) {
			switch (id) {
			case Constants.TUTORIAL_OK_ID:
				// go to next page
				if (_curPage < _bgImages.size() - 1) {
					_curPage++;
				} else {
					return Constants.INGAME_TUTORIAL_QUIT_ID;
				}
				break;
			}
		}
		// 0 tells the caller the tutorial stays open, whether or not a page was turned.
		return 0;
	}

}
