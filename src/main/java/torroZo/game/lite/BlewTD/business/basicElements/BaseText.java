/*
 * Holds a piece of text to draw: the string, position, rotation angles, visibility flag and the
 * BasePaint that styles it. Constructors turn null text into an empty string, copy the font id
 * from the paint and switch anti-aliasing on for that paint.
 */
package torroZo.game.lite.BlewTD.business.basicElements;

public class BaseText {
	protected boolean _isVisible = true;
	protected String _text;
	protected int _x;
	protected int _y;
	protected BasePaint _basePaint;
	protected int _fontName; //font name
	
	public void set_x(int x) {
		this._x = x;
	}
	public int get_x() {
		return _x;
	}
	public void set_y(int y) {
		this._y = y;
	}
	public int get_y() {
		return _y;
	}

	/**
	 * The rotation angles are only stored here; nothing in this class applies them.
	 */
	private float _rx; //angle at x-axis
	private float _ry; //angle at y-axis
	private float _rz; //angle at z-axis
	
	public float get_rx() {
		return _rx;
	}

	public void set_rx(float rx) {
		this._rx = rx;
	}

	public float get_ry() {
		return _ry;
	}

	public void set_ry(float ry) {
		this._ry = ry;
	}

	public float get_rz() {
		return _rz;
	}

	public void set_rz(float rz) {
		this._rz = rz;
	}
	
	public void set_basePaint(BasePaint basePaint) {
		this._basePaint = basePaint;
	}
	public BasePaint get_basePaint() {
		return _basePaint;
	}
	public void set_text(String text) {
		this._text = text;
	}
	public String get_text() {
		return _text;
	}
	public void set_fontName(int fontName) {
		this._fontName = fontName;
	}
	public int get_fontName() {
		return _fontName;
	}
	
	public boolean get_isVisible() {
		return _isVisible;
	}
	public void set_isVisible(boolean visible) {
		this._isVisible = visible;
	}
	
	
	/**
	 * Empty text
	 */
	public BaseText() {
		
	}

	/**
	 * Text in constant position (no update)
	 * @param text
	 * @param x
	 * @param y
	 * @param basicPaint
	 */
	public BaseText(String text, int x, int y, BasePaint basicPaint) {
		//check undefined text
		if(text == null)
			this._text = "";
		else
			this._text = text;
		
		this._x = x;
		this._y = y;
		this._basePaint = basicPaint;
	 	// The font id is copied once, so later font changes on the paint do not reach _fontName.
	 	// Anti-aliasing is set on the Paint held by the given BasePaint itself, so every text
	 	// sharing that BasePaint gets it.
	 	this._fontName = this._basePaint.get_fontName();
	 	
		//font setup
		this._basePaint.get_paint().setAntiAlias(true);
	}
	
	/**
	 * Leaves x and y at 0; the position must be set through the setters.
	 */
	public BaseText(String text, BasePaint basicPaint) {
		//check undefined text
		if(text == null)
			this._text = "";
		else
			this._text = text;
		
		this._basePaint = basicPaint;
	 	this._fontName = this._basePaint.get_fontName();
	 	
		//font setup
		this._basePaint.get_paint().setAntiAlias(true);
	}
}
