/*
 * Turns touch events into one-shot clicks for a button that can stay visibly pressed. A click
 * counts only when an ACTION_UP lands inside the button's bounds, as judged by BaseButton. The
 * _isDown flag that a click sets is cleared again by a later touch event or by triggerOff.
 */
package torroZo.game.lite.BlewTD.business.button;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import torroZo.game.lite.BlewTD.business.media.MediaHandler;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;

public class BaseTriggerButton extends BaseButton {
	
	public BaseTriggerButton() {
		super();
	}

	public BaseTriggerButton(Textures		textures, 
							 Bitmap 		upImage,
							 Bitmap 		downImage,
							 float      	 	x,
							 float      	 	y,
							 int        	 	id,
							 int        	 	desc) {
		super(textures, upImage, downImage, x, y, id);
		_x = x;
		_y = y;
		_id = id;
		_isDown = false;
		_desc = desc;
	}
	
	public BaseTriggerButton( Textures		textures, 
							  Bitmap 		upImage,
							  Bitmap 		downImage,
							  float      	x,
							  float      	y,
							  int        	id) {
		super(textures, upImage, downImage, x, y, id);
		_x = x;
		_y = y;
		_id = id;
		_isDown = false;
	}
	
	public BaseTriggerButton(TownResourceHolder cache,
							 int resourceHolderId, 
							 int cacheIdUp, 
							 int cacheIdDown,
							 float x,
							 float y,
							 int id, int soundId) {
		super(cache, resourceHolderId, cacheIdUp, cacheIdDown, x, y, id, soundId);
		_x = x;
		_y = y;
		_id = id;
		_isDown = false;
	}

	/**
	 * Any event other than a move resets _isDown to the click result, so a press or release
	 * elsewhere un-presses the button. A move returns false and leaves _isDown unchanged.
	 */
	public boolean isClicked(float tX, float tY, int action) {
		boolean m_res = super.isClicked(tX, tY) && (action == MotionEvent.ACTION_UP);
		
		if (action == MotionEvent.ACTION_MOVE) {
			m_res = false;
		} else if (m_res) {
			_isDown = true;
		} else {
			_isDown = false;
		}
		
		return m_res;
	}
	
	public boolean isClicked(float tX, float tY, int action, MediaHandler mediaHandler) {
		boolean m_res = super.isClicked(tX, tY) && (action == MotionEvent.ACTION_UP);
		
		if (action == MotionEvent.ACTION_MOVE) {
			m_res = false;
		} else if (m_res || _isDown) {
			_isDown = true;
		} else {
			_isDown = false;
		}
		
		// A sound id of zero means no sound is played, even on a valid click.
		if (m_res && _soundId != 0) {
			mediaHandler.playSound(_soundId);
		}
		
		return m_res;
	}
	
	public void triggerOff() {
		_isDown = false;
	}

	/**
	 * Unloads button from OpenGL.
	 */
	@Override
	public void unload(Textures textures) {
		// Both textures are released only when _isCached is false.
		if(!_isCached) {
			textures.setToUnload(_upImage.get_textureId());	
			textures.setToUnload(_downImage.get_textureId());	
		}
	}
}
