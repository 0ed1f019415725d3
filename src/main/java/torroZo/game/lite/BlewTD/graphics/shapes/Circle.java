/*
 * Builds a fan of unit-circle points once in the constructor and copies them into a direct float
 * buffer for drawing, while position, radius, thickness and color are plain fields kept beside
 * that fixed geometry.
 */
package torroZo.game.lite.BlewTD.graphics.shapes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Circle {

	private float[] _vertices = { 0.0f, 0.0f, 1.0f, 0.0f };
	private int _points;
	private FloatBuffer _vertexBuffer;
	protected final float _rgba[] = { 0.0f, 0.0f, 0.0f, 0.0f };
	private int _x;
	private int _y;
	private int _radius;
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

	public int get_radius() {
		return _radius;
	}

	public void set_radius(int _radius) {
		this._radius = _radius;
	}

	public int get_thickness() {
		return _thickness;
	}

	public void set_thickness(int _thickness) {
		this._thickness = _thickness;
	}

	public int get_points() {
		return _points;
	}

	public Circle(int x, int y, int radius, int thickness) {
		// Runs the no-argument constructor first, so the vertex array and buffer exist before the
		// fields are set.
		this();
		
		_x = x;
		_y = y;
		_radius = radius;
		_thickness = thickness;
	}

	public Circle() {
		_points = 360;
		// Three floats per point plus three for the first point, which stays at the origin: 360 *
		// 3 + 3 = 1083 floats.
		_vertices = new float[(_points * 3) + 3];

		for (int i = 3; i < _vertices.length; i += 3) {
			// The angle is built in integer arithmetic before scaling; for i = 3 it is (3 * 360 /
			// 360) * 3 = 9 times the constant.
			double rad = (double) ((i * 360 / _points) * 3) * 0.017444444444444446;
			_vertices[i] = (float) Math.cos(rad);
			_vertices[i + 1] = (float) Math.sin(rad);
			_vertices[i + 2] = 0.0f;
		}

		ByteBuffer vbb = ByteBuffer.allocateDirect(_vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		_vertexBuffer = vbb.asFloatBuffer();
		// set_vertices later replaces only the array; this buffer keeps the values copied here.
		_vertexBuffer.put(_vertices);
		_vertexBuffer.position(0);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		_rgba[0] = red;
		_rgba[1] = green;
		_rgba[2] = blue;
		_rgba[3] = alpha;
	}
}
