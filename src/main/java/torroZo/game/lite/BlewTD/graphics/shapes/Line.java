/*
 * Holds a two-point line whose vertex and index data are copied into direct, native-order buffers
 * for drawing, with position, length, thickness and color kept as plain fields. setNewDimensions
 * is the path that swaps in new geometry: it rebuilds the vertex buffer, while the index buffer
 * built in the constructor stays as it is.
 */
package torroZo.game.lite.BlewTD.graphics.shapes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Line {

	private float[] _vertices = { 0.0f, 0.0f, 1.0f, 0.0f };
	private short[] _indices = { 0, 1 };
	private FloatBuffer _vertexBuffer;
	private ShortBuffer _indexBuffer;
	protected final float _rgba[] = { 0.0f, 0.0f, 0.0f, 0.0f };
	private int _x;
	private int _y;
	private int _length;
	private int _thickness;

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

	public float[] get_rgba() {
		return _rgba;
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

	public int get_length() {
		return _length;
	}

	public void set_length(int _length) {
		this._length = _length;
	}

	public int get_thickness() {
		return _thickness;
	}

	public void set_thickness(int _thickness) {
		this._thickness = _thickness;
	}

	public Line(int x, int y, int length, int thickness) {
		this();
		
		_x = x;
		_y = y;
		_length = length;
		_thickness = thickness;
	}

	public Line() {
		ByteBuffer vbb = ByteBuffer.allocateDirect(_vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		_vertexBuffer = vbb.asFloatBuffer();
		_vertexBuffer.put(_vertices);
		_vertexBuffer.position(0);

		// Two bytes per short index, against four per float for the vertex buffer.
		ByteBuffer ibb = ByteBuffer.allocateDirect(_indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		_indexBuffer = ibb.asShortBuffer();
		_indexBuffer.put(_indices);
		_indexBuffer.position(0);
	}

	/**
	 * Allocates a buffer sized to the new array, so the vertex count may change, but the index
	 * buffer still holds only 0 and 1.
	 */
	public void setNewDimensions(float[] vertices) {
		set_vertices(vertices);

		_vertexBuffer.clear();
		ByteBuffer vbb = ByteBuffer.allocateDirect(_vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		_vertexBuffer = vbb.asFloatBuffer();
		_vertexBuffer.put(_vertices);
		_vertexBuffer.position(0);
	}

	/**
	 * Writes into the final array in place, so any caller holding the array from get_rgba sees the
	 * new color.
	 */
	public void setColor(float red, float green, float blue, float alpha) {
		_rgba[0] = red;
		_rgba[1] = green;
		_rgba[2] = blue;
		_rgba[3] = alpha;
	}
}
