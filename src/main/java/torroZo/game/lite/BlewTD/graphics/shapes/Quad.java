package torroZo.game.lite.BlewTD.graphics.shapes;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rectangle of _width by _height layout units (960x1600, origin bottom-left), placed at _x, _y.
 * updateDimensions turns the size into world units and rebuilds the vertices centred on the
 * origin in the order bottom-left, bottom-right, top-left, top-right, so Shape's indices draw two
 * counter-clockwise triangles.
 */
public class Quad extends Shape {

	protected int _width;
	protected int _height;
	/**
	 * Shape's colour starts fully transparent; a quad without a paint draws opaque white so its
	 * texture shows unchanged.
	 */
	private final float[] _rgbaWithoutPaint = { 1.0f, 1.0f, 1.0f, 1.0f };

	public int get_width() {
		return _width;
	}

	public void set_width(int width) {
		_width = width;
	}

	public int get_height() {
		return _height;
	}

	public void set_height(int height) {
		_height = height;
	}

	@Override
	public float[] get_rgba() {
		return get_basePaint() == null ? _rgbaWithoutPaint : super.get_rgba();
	}

	public Quad() {
		super();
		// createBuffers reads _vertices and _indices, so it must run after super() has set them.
		createBuffers();
	}

	public Quad(int width, int height) {
		this();
		_width = width;
		_height = height;
	}

	public Quad(int x, int y, int width, int height, BasePaint basePaint) {
		this(width, height);
		_x = x;
		_y = y;
		set_basePaint(basePaint);
	}

	/**
	 * Copies geometry, position and size, with buffers of its own.
	 */
	public Quad(Quad quad) {
		super(quad);
		_width = quad.get_width();
		_height = quad.get_height();
		// Fresh buffers, so updateDimensions on the copy never overwrites the source quad's
		// vertices.
		createBuffers();
	}

	/**
	 * Keeps this quad's own buffers; the copied size reaches them on the next updateDimensions.
	 */
	public void copy(Quad quad) {
		super.copy(quad);
		_width = quad.get_width();
		_height = quad.get_height();
	}

	/**
	 * Called before every draw, since the size can change at runtime: widthPP and heightPP are
	 * the world sizes of the 960 and 1600 layout units.
	 */
	public void updateDimensions(float widthPP, float heightPP) {
		// Half sizes, because the vertices are centred on the origin. For example, _width 96 with
		// widthPP 2.0 on a 960 design width gives w = 0.1.
		float w = _width * widthPP / Constants.BASE_DESIGN_WIDTH / 2;
		float h = _height * heightPP / Constants.BASE_DESIGN_HEIGHT / 2;
		_vertices = new float[] { -w, -h, 0.0f, w, -h, 0.0f, -w, h, 0.0f, w, h, 0.0f };
		// The buffer is always rewound after filling, so put writes over the same 12 floats from
		// position 0.
		_vertexBuffer.put(_vertices);
		_vertexBuffer.position(0);
	}

	/**
	 * Direct buffers in native order, read from position 0, as Line builds them.
	 */
	private void createBuffers() {
		// 4 vertices × 3 floats (x, y, z) × 4 bytes.
		_vertexBuffer = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		_vertexBuffer.put(_vertices);
		_vertexBuffer.position(0);

		_indexBuffer = ByteBuffer.allocateDirect(_indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		_indexBuffer.put(_indices);
		_indexBuffer.position(0);
	}
}
