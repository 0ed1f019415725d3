/*
 * Keeps one GLText per integer font key and sends each text draw to the matching one. The
 * constructor stores the GL context, assets and screen geometry. load builds a GLText from a font
 * file, copies the current ratio and screen offsets into it, and files it under the key. The draw
 * methods skip null or hidden items, look up the GLText by the item's font key and hand the item
 * to it. A key must be loaded before any item using it is drawn, because a missing key makes the
 * map lookup return null.
 */
package torroZo.game.lite.BlewTD.graphics.font;

import android.content.res.AssetManager;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMotion;
import torroZo.game.lite.BlewTD.business.basicElements.BaseTextMoving;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class GLTextManager {
	/**
	 * Keyed by the fontName given to load; loading the same key again replaces the earlier GLText.
	 */
	private HashMap<Integer, GLText> _glTexts = new HashMap<Integer, GLText>();
	private AssetManager _assets;
	private GL10 _gl;
	
	private int _screenHeight;
	private int _screenWidth;
	
	private float _ratio;
	private float _screenLeft;
	private float _screenTop;
		
	public float get_ratio() {
		return _ratio;
	}
	public void set_ratio(float _ratio) {
		this._ratio = _ratio;
	}
	public float get_screenLeft() {
		return _screenLeft;
	}
	public void set_screenLeft(float _screenLeft) {
		this._screenLeft = _screenLeft;
	}
	public float get_screenTop() {
		return _screenTop;
	}
	public void set_screenTop(float _screenTop) {
		this._screenTop = _screenTop;
	}
	public int get_screenWidth() {
		return _screenWidth;
	}
	public void set_screenWidth(int _screenWidth) {
		this._screenWidth = _screenWidth;
	}
	public int get_screenHeight() {
		return _screenHeight;
	}
	public void set_screenHeight(int _screenHeight) {
		this._screenHeight = _screenHeight;
	}
	
	/**
	 * The stored gl is used only when load creates a GLText; the draw methods use the gl passed to
	 * them.
	 */
	public GLTextManager(GL10 gl, AssetManager assets, int screenHeight, int screenWidth, float ratio, float screenLeft, float screenTop) {
		this._gl = gl;
		this._assets = assets;
		this._screenHeight = screenHeight;
		this._screenWidth = screenWidth;
		this._ratio = ratio;
		this._screenLeft = screenLeft;
		this._screenTop = screenTop;
	}
	
	/**
	 * Ratio, offsets and screen size are copied as values here, so later setter calls on this
	 * manager reach only fonts loaded afterwards.
	 */
	public void load(String file, int size, int padX, int padY, int fontName) {
		GLText gText = new GLText(_gl, _assets, _screenHeight, _screenWidth);
		gText.load(file, size, padX, padY);
		gText.set_ratio(_ratio);
		gText.set_screenLeft(_screenLeft);
		gText.set_screenTop(_screenTop);
		_glTexts.put(fontName, gText);
	}
	
	/**
	 * Each entry goes to draw(BaseText), which drops null and hidden texts itself.
	 */
	public void draw(GL10 gl, ArrayList<BaseText> baseTexts) {
		if (baseTexts != null) {
			for (int i = 0; i < baseTexts.size(); i++) {
				draw(gl, baseTexts.get(i));
			}
		}
	}
	/**
	 * Visibility is checked here because draw(BaseTextMotion) only rejects a null item or a null
	 * paint.
	 */
	public void drawMotion(GL10 gl, ArrayList<BaseTextMotion> baseTextMotions) {
		if (baseTextMotions != null) {
			for (int i = 0; i < baseTextMotions.size(); i++) {
				if (baseTextMotions.get(i) != null && baseTextMotions.get(i).get_isVisible()) {
					draw(gl, baseTextMotions.get(i));
				}
			}
		}
	}
	
	public void drawMoving(GL10 gl, BaseTextMoving baseTextMoving) {
		if (baseTextMoving != null) {
			draw(gl, baseTextMoving);
		}
	}
	
	public void drawMoving(GL10 gl, ArrayList<BaseTextMoving> baseTextsMoving) {
		if (baseTextsMoving != null) {
			for(int i = 0; i < baseTextsMoving.size(); i++) {
				if (baseTextsMoving.get(i) != null)
					draw(gl, baseTextsMoving.get(i));
			}
		}
	}
	
	/**
	 * Only text is checked, so basePaint must be non-null and its font key loaded.
	 */
	public void draw(GL10 gl, String text, int x, int y, BasePaint basePaint) {
		if (text != null)
			_glTexts.get(basePaint.get_fontName()).draw(gl, text, x, y, basePaint.get_paint());
	}
	
	public void draw(GL10 gl, BaseText baseText) {
		if (baseText != null && baseText.get_isVisible())
			_glTexts.get(baseText.get_fontName()).draw(gl, baseText);
	}
	
	public void draw(GL10 gl, BaseTextMotion baseTextMotion) {
		if (baseTextMotion != null && baseTextMotion.get_basePaint() != null) {
			_glTexts.get(baseTextMotion.get_basePaint().get_fontName()).draw(gl, baseTextMotion);
		}
	}
}
