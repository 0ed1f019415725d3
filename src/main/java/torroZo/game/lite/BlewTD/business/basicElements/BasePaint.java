package torroZo.game.lite.BlewTD.business.basicElements;

import android.graphics.Paint;

import torroZo.game.lite.BlewTD.Constants;

/**
 * Wraps an Android Paint together with a font id used by the text renderer.
 */
public class BasePaint {
	private Paint _paint;
	private int _fontName;
	
	public Paint get_paint() {
		return _paint;
	}
	public void set_paint(Paint paint) {
		this._paint = paint;
	}
	public int get_fontName() {
		return _fontName;
	}
	public void set_fontName(int fontName) {
		this._fontName = fontName;
	}

	public void set_alpha(int alpha) {
		this._paint.setAlpha(alpha);
	}
	
	/**
	 * Base model of writing
	 */
	public BasePaint() { 
		
	}
	
	/**
	 * Creates a copy of BasePaint
	 * @param paint
	 */
	public BasePaint(BasePaint paint) {
		// The Paint is duplicated so changes to the copy do not alter the source paint.
		this._paint = new Paint(paint.get_paint());
		this._fontName = paint.get_fontName();
	}

	/**
	 * Copy basic features (alpha, color, font) from another BasePaint instance
	 * @param paint
	 */
	public void copy(BasePaint paint) {
		// Text size and anti-aliasing are not copied, only alpha, color and font id.
		this._paint.setAlpha(paint.get_paint().getAlpha());
		this._paint.setColor(paint.get_paint().getColor());
		this._fontName = paint.get_fontName();
	}
	
	/**
	 * Create a format for text 
	 * @param a = alpha <0;255>
	 * @param r = RGB Red <0;255>
	 * @param g = RGB Green <0;255>
	 * @param b = RGB Blue <0;255>
	 */
	public BasePaint(int a, int r, int g, int b) {
		this._paint = new Paint();
		// Default text size 48 and font id 1.
		this._paint.setAntiAlias(true);
		this._paint.setARGB(a, r, g, b);
        this._paint.setTextSize(Constants.FONT_BASE_SIZE);
        this._fontName = Constants.FONT_DEFAULT;
	}
	
	/**
	 * Create a format for text 
	 * @param a = alpha <0;255>
	 * @param r = RGB Red <0;255>
	 * @param g = RGB Green <0;255>
	 * @param b = RGB Blue <0;255>
	 * @param textSize = text size [float] 12f, 45f, 60f...
	 */
	public BasePaint(int a, int r, int g, int b, float textSize) {
		this._paint = new Paint();
		this._paint.setARGB(a, r, g, b);
		this._paint.setAntiAlias(true);
		this._paint.setTextSize(textSize);
		this._fontName = Constants.FONT_DEFAULT;
	}
	
	/**
	 * Create a format for text 
	 * @param a = alpha <0;255>
	 * @param r = RGB Red <0;255>
	 * @param g = RGB Green <0;255>
	 * @param b = RGB Blue <0;255>
	 * @param textSize = text size [float]
	 * @param fontName = font id
	 */
	public BasePaint(int a, int r, int g, int b, float textSize, int fontName) {
		this._paint = new Paint();
		this._paint.setARGB(a, r, g, b);
		this._paint.setAntiAlias(true);
		this._paint.setTextSize(textSize);
		this._fontName = fontName;
	}
}
