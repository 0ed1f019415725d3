/*
 * Holds an ordered list of child meshes, with add, get, remove and size passed straight to a
 * Vector. At construction it also works out the size of the visible plane at a fixed depth and
 * vertical field of view, then scales per screen pixel and per design unit from the screen size
 * and margins.
 */
package torroZo.game.lite.BlewTD.graphics.mesh;

import torroZo.game.lite.BlewTD.Constants;

import java.util.Vector;

public class Meshes extends Mesh {

	private final Vector<Mesh> _meshes = new Vector<Mesh>();

	private final float _fovY = 45f;
	private final float _zP = -17;
	/**
	 * Visible height at depth _zP is 2 * 17 * tan(22.5°), about 14.08 units; the two negative
	 * factors cancel, so the result is positive.
	 */
	private final float _heightP = (float) Math.tan(Math.toRadians(_fovY / 2f)) * _zP * -2f;
	private final float _widthP;
	private final float _heightPRatio;
	private final float _widthPRatio;
	private final float _heightPP;
	private final float _widthPP;
	private final float _heightPPRatio;
	private final float _widthPPRatio;

	public Meshes(float screenRatio, int height, int width, int left, int top) {
		_widthP = _heightP * screenRatio;
		_heightPRatio = _heightP / (float) height;
		_widthPRatio = _widthP / (float) width;
		_heightPP = _heightP - ((top * 2) * _heightPRatio);
		_widthPP = _widthP - ((left * 2) * _widthPRatio);
		_heightPPRatio = _heightPP / Constants.BASE_DESIGN_HEIGHT;
		_widthPPRatio = _widthPP / Constants.BASE_DESIGN_WIDTH;
	}

	public void add(int location, Mesh object) {
		_meshes.add(location, object);
	}

	public boolean add(Mesh object) {
		return _meshes.add(object);
	}

	public void clear() {
		_meshes.clear();
	}

	public Mesh get(int location) {
		return _meshes.get(location);
	}

	public Mesh remove(int location) {
		return _meshes.remove(location);
	}

	public boolean remove(Object object) {
		return _meshes.remove(object);
	}

	public int size() {
		return _meshes.size();
	}
}
