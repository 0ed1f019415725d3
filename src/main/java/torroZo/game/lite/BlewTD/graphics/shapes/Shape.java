/*
 * Base geometry holder with vertex and index arrays, a screen position and a color taken from a
 * paint. The default constructor gives a half-unit square as two triangles. The copy constructor
 * deep-copies the arrays and the position, while copy moves only the position fields onto an
 * existing shape. The buffer fields are never set in this class.
 */
package torroZo.game.lite.BlewTD.graphics.shapes;

import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Shape {

	protected float[] _vertices = new float[0];
	protected short[] _indices = new short[0];
	protected FloatBuffer _vertexBuffer;
	protected ShortBuffer _indexBuffer;
	private BasePaint _basePaint;
	private float[] _rgba = { 0.0f, 0.0f, 0.0f, 0.0f };
	protected int _x;
	protected int _y;
	protected float _rx;
	protected float _ry;

	public float[] get_vertices() {
		return _vertices;
	}

	public void set_vertices(float[] vertices) {
		_vertices = vertices;
	}

	public FloatBuffer get_vertexBuffer() {
		return _vertexBuffer;
	}

	public short[] get_indices() {
		return _indices;
	}

	public ShortBuffer get_indexBuffer() {
		return _indexBuffer;
	}

	public int get_x() {
		return _x;
	}

	public void set_x(int _x) {
		this._x = _x;
	}

	public int get_y() {
		return _y;
	}

	public void set_y(int _y) {
		this._y = _y;
	}

	public float get_rx() {
		return _rx;
	}

	public void set_rx(float _rx) {
		this._rx = _rx;
	}

	public float get_ry() {
		return _ry;
	}

	public void set_ry(float _ry) {
		this._ry = _ry;
	}

	public BasePaint get_basePaint() {
		return _basePaint;
	}

	public void set_basePaint(BasePaint _basePaint) {
		this._basePaint = _basePaint;

		// A null paint keeps the previous color. Otherwise the packed color int is split by
		// shifts: for 0xFF8040, red is 255 → 1.0, green is 128 → about 0.502 and blue is 64 →
		// about 0.251. Alpha comes from getAlpha rather than from the top byte.
		if (_basePaint != null) {
			int alpha = _basePaint.get_paint().getAlpha();
			int red = (_basePaint.get_paint().getColor() >> 16) & 0xFF;
			int green = (_basePaint.get_paint().getColor() >> 8) & 0xFF;
			int blue = (_basePaint.get_paint().getColor() >> 0) & 0xFF;

			_rgba = new float[] { red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f };
		}
	}

	public float[] get_rgba() {
		return _rgba;
	}

	public Shape() {
		super();
		
		_vertices = new float[] { 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.5f, 0.5f, 0.0f };
		// Four xyz corners at (0,0), (0.5,0), (0,0.5) and (0.5,0.5), joined as triangles 0-1-2 and
		// 1-3-2.
		_indices = new short[] { 0, 1, 2, 1, 3, 2 };
	}

	public Shape(Shape shape) {
		super();

		_vertices = new float[shape.get_vertices().length];
		System.arraycopy(shape.get_vertices(), 0, _vertices, 0, shape.get_vertices().length);

		_indices = new short[shape.get_indices().length];
		System.arraycopy(shape.get_indices(), 0, _indices, 0, shape.get_indices().length);

		_x = shape.get_x();
		_y = shape.get_y();
		_rx = shape.get_rx();
		_ry = shape.get_ry();
	}

	public void copy(Shape quad) {
		_x = quad.get_x();
		_y = quad.get_y();
		_rx = quad.get_rx();
		_ry = quad.get_ry();
	}
}
