package torroZo.game.lite.BlewTD.graphics.font;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.graphics.Textures;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One font as a GL texture: load rasterises the printable ASCII glyphs of a TTF asset into an
 * atlas, draw lays a text out as one textured quad per character. Positions and text sizes are
 * layout units (960x1600, origin bottom-left, y on the baseline), turned into screen pixels with
 * _ratio and the _screenLeft/_screenTop strips.
 */
public class GLText {
	private final static char CHAR_START = ' ';
	private final static char CHAR_END = '~';
	/**
	 * ' ' to '~' is 95 characters, which gives 6 rows of 16 in the atlas.
	 */
	private final static int CHAR_COUNT = CHAR_END - CHAR_START + 1;
	private final static int COLUMNS = 16;

	private GL10 _gl;
	private AssetManager _assets;
	private int _screenHeight;
	private int _screenWidth;
	private float _ratio;
	private float _screenLeft;
	private float _screenTop;

	private int _textureName;
	/**
	 * Atlas measures in pixels at the loaded size.
	 */
	private int _size;
	private int _padX;
	private int _padY;
	private float _descent;
	private int _cellWidth;
	private int _cellHeight;
	private final float[] _charWidths = new float[CHAR_COUNT];
	private final TextureRegion[] _regions = new TextureRegion[CHAR_COUNT];

	/**
	 * Vertex, texture and index buffers for _capacity characters, grown as longer texts come.
	 */
	private int _capacity;
	private FloatBuffer _vertexBuffer;
	private FloatBuffer _textureBuffer;
	private ShortBuffer _indexBuffer;

	public void set_ratio(float ratio) {
		_ratio = ratio;
	}

	public void set_screenLeft(float screenLeft) {
		_screenLeft = screenLeft;
	}

	public void set_screenTop(float screenTop) {
		_screenTop = screenTop;
	}

	public GLText(GL10 gl, AssetManager assets, int screenHeight, int screenWidth) {
		_gl = gl;
		_assets = assets;
		_screenHeight = screenHeight;
		_screenWidth = screenWidth;
	}

	/**
	 * Draws every glyph white into its own cell of size pixels plus the paddings, then uploads
	 * the atlas (power-of-two sides for GL ES 1.0); GL thread only.
	 */
	public void load(String file, int size, int padX, int padY) {
		Paint paint = new Paint();
		paint.setTypeface(Typeface.createFromAsset(_assets, file));
		paint.setAntiAlias(true);
		paint.setTextSize(size);
		paint.setColor(Color.WHITE);
		Paint.FontMetrics metrics = paint.getFontMetrics();

		_size = size;
		_padX = padX;
		_padY = padY;
		// Rounded up to whole pixels so the baseline, and every cell height built on it, stays on
		// the pixel grid.
		_descent = (float) Math.ceil(Math.abs(metrics.descent));
		float maxWidth = 0;
		for (int i = 0; i < CHAR_COUNT; i++) {
			_charWidths[i] = paint.measureText(String.valueOf((char) (CHAR_START + i)));
			maxWidth = Math.max(maxWidth, _charWidths[i]);
		}
		// Every cell is as wide as the widest glyph. For example, a widest glyph of 20.3 px with
		// padX 2 gives 21 + 4 = 25 px.
		_cellWidth = (int) Math.ceil(maxWidth) + 2 * padX;
		_cellHeight = (int) Math.ceil(Math.abs(metrics.ascent)) + (int) _descent + 2 * padY;

		int rows = (CHAR_COUNT + COLUMNS - 1) / COLUMNS;
		// Next power of two at or above the needed size: 16 columns × 25 px = 400 gives
		// highestOneBit(399) << 1 = 512, and exactly 512 stays 512.
		int texWidth = Integer.highestOneBit(COLUMNS * _cellWidth - 1) << 1;
		int texHeight = Integer.highestOneBit(rows * _cellHeight - 1) << 1;
		// The atlas holds only alpha coverage; draw supplies the colour through glColor4f.
		Bitmap atlas = Bitmap.createBitmap(texWidth, texHeight, Bitmap.Config.ALPHA_8);
		Canvas canvas = new Canvas(atlas);
		for (int i = 0; i < CHAR_COUNT; i++) {
			int x = (i % COLUMNS) * _cellWidth;
			int y = (i / COLUMNS) * _cellHeight;
			// The baseline sits _descent + padY above the cell bottom, so descenders stay inside
			// their own cell.
			canvas.drawText(String.valueOf((char) (CHAR_START + i)), x + padX, y + _cellHeight - padY - _descent, paint);
			_regions[i] = new TextureRegion(texWidth, texHeight, x, y, _cellWidth, _cellHeight);
		}

		_textureName = Textures.upload(_gl, atlas);
		// texImage2D has copied the pixels into GL, so the bitmap can be freed here.
		atlas.recycle();
	}

	/**
	 * x, y is the start of the baseline; the paint gives the colour and the text size in layout
	 * units. Characters outside printable ASCII are drawn as '?'.
	 */
	public void draw(GL10 gl, String text, int x, int y, Paint paint) {
		int count = text.length();
		// An empty text returns before any buffer is allocated or GL state is touched.
		if (count == 0) {
			return;
		}
		ensureCapacity(count);

		// atlas pixels to screen pixels
		float scale = paint.getTextSize() * _ratio / _size;
		// Shifted back by the scaled padding so the glyph ink, not the cell edge, starts at x.
		float left = _screenLeft + x * _ratio - _padX * scale;
		// Lowered by the scaled descent and padding so the glyph baseline lands exactly on y.
		float bottom = _screenTop + y * _ratio - (_descent + _padY) * scale;
		float top = bottom + _cellHeight * scale;
		float width = _cellWidth * scale;

		_vertexBuffer.clear();
		_textureBuffer.clear();
		for (int i = 0; i < count; i++) {
			char c = text.charAt(i);
			// Out-of-range characters map to '?', index 31, so _regions is never indexed outside
			// 0..94.
			int index = (c < CHAR_START || c > CHAR_END ? '?' : c) - CHAR_START;
			TextureRegion region = _regions[index];
			// bottom-left, bottom-right, top-left, top-right; atlas row 0 is the cell's top
			_vertexBuffer.put(left).put(bottom).put(left + width).put(bottom).put(left).put(top).put(left + width).put(top);
			_textureBuffer.put(region.u1).put(region.v2).put(region.u2).put(region.v2).put(region.u1).put(region.v1).put(region.u2).put(region.v1);
			// The pen advances by the glyph's measured width, not the cell width, so the padded
			// cells overlap.
			left += _charWidths[index] * scale;
		}
		_vertexBuffer.position(0);
		_textureBuffer.position(0);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Both matrices are left set to this pixel projection after the draw.
		gl.glOrthof(0.0f, _screenWidth, 0.0f, _screenHeight, 1.0f, -1.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textureName);
		gl.glColor4f(Color.red(paint.getColor()) / 255.0f, Color.green(paint.getColor()) / 255.0f,
				Color.blue(paint.getColor()) / 255.0f, paint.getAlpha() / 255.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _textureBuffer);
		// Six indices per character; ensureCapacity guarantees the index buffer holds at least
		// count * 6.
		gl.glDrawElements(GL10.GL_TRIANGLES, count * 6, GL10.GL_UNSIGNED_SHORT, _indexBuffer);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Image draws set no colour of their own, so the text colour must not tint them.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Also takes BaseTextMotion, which draws the same way.
	 */
	public void draw(GL10 gl, BaseText baseText) {
		draw(gl, baseText.get_text(), baseText.get_x(), baseText.get_y(), baseText.get_basePaint().get_paint());
	}

	private void ensureCapacity(int count) {
		if (count <= _capacity) {
			return;
		}
		// Buffers grow to exactly count, and a shorter text reuses the larger ones.
		_capacity = count;
		// 4 vertices × 2 floats × 4 bytes per character; the index buffer takes 6 shorts × 2
		// bytes.
		_vertexBuffer = ByteBuffer.allocateDirect(count * 8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		_textureBuffer = ByteBuffer.allocateDirect(count * 8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		_indexBuffer = ByteBuffer.allocateDirect(count * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// two counter-clockwise triangles per character: 0,1,2 and 1,3,2
		for (int i = 0; i < count; i++) {
			// The short cast wraps past 32767, but GL reads the indices as unsigned, so they stay
			// correct up to 16384 characters.
			short v = (short) (i * 4);
			_indexBuffer.put(v).put((short) (v + 1)).put((short) (v + 2)).put((short) (v + 1)).put((short) (v + 3)).put((short) (v + 2));
		}
		// Indices are written only here, so they remain valid for every shorter text drawn later.
		_indexBuffer.position(0);
	}
}
