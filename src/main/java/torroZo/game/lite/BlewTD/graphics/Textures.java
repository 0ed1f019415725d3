package torroZo.game.lite.BlewTD.graphics;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Texture registry with deferred upload. Any thread may add a bitmap or flag an id for unloading;
 * GL calls only happen in load and unload, which the renderer runs on the GL thread at the start
 * of every frame. Ids start at 1 and only grow, so 0 (cached quads) and -1 (untextured) are never
 * real ids and an id is never reused.
 */
public class Textures {

	/**
	 * An uploaded texture: the GL name glBindTexture takes.
	 */
	public static class Texture {
		private final int _textureName;

		public Texture(int textureName) {
			_textureName = textureName;
		}

		public int get_textureName() {
			return _textureName;
		}
	}

	private int _lastId = 0;
	private final Map<Integer, Bitmap> _toLoad = new LinkedHashMap<Integer, Bitmap>();
	private final Map<Integer, Texture> _textures = new HashMap<Integer, Texture>();
	private final HashSet<Integer> _toUnload = new HashSet<Integer>();

	/**
	 * Only queues the bitmap; width and height are not used, the drawn size comes from the quad.
	 */
	public synchronized int add(Bitmap bitmap, int width, int height) {
		// The id is bumped before use, so the first id handed out is 1.
		_lastId++;
		_toLoad.put(_lastId, bitmap);
		return _lastId;
	}

	/**
	 * Unknown and already flagged ids are ignored; an id not uploaded yet is simply dropped.
	 */
	public synchronized void setToUnload(int textureId) {
		// The removal sits inside the condition, so a pending bitmap is dropped even though
		// nothing is flagged; an id is flagged only if it was already uploaded.
		if (_toLoad.remove(textureId) == null && _textures.containsKey(textureId)) {
			_toUnload.add(textureId);
		}
	}

	/**
	 * Null for unknown ids and for ids whose bitmap is not uploaded yet.
	 */
	public synchronized Texture getTexture(int textureId) {
		return _textures.get(textureId);
	}

	public synchronized void load(GL10 gl) {
		// LinkedHashMap uploads the bitmaps in the order add handed out their ids.
		for (Map.Entry<Integer, Bitmap> entry : _toLoad.entrySet()) {
			_textures.put(entry.getKey(), new Texture(upload(gl, entry.getValue())));
		}
		// The bitmaps are not recycled: callers may still read their size.
		_toLoad.clear();
	}

	public synchronized void unload(GL10 gl) {
		if (_toUnload.isEmpty()) {
			return;
		}
		// Every flagged id is in _textures: setToUnload flags only uploaded ids, the set holds no
		// duplicates and only this loop removes from _textures, so remove never returns null here.
		int[] names = new int[_toUnload.size()];
		int i = 0;
		for (int textureId : _toUnload) {
			names[i++] = _textures.remove(textureId).get_textureName();
		}
		// One delete call covers every flagged texture of the frame.
		gl.glDeleteTextures(names.length, names, 0);
		_toUnload.clear();
	}

	/**
	 * Uploads a bitmap into a new GL texture (linear filtering, clamped edges) and returns its
	 * name; GL thread only.
	 */
	public static int upload(GL10 gl, Bitmap bitmap) {
		int[] names = new int[1];
		// The new texture stays bound after upload returns.
		gl.glGenTextures(1, names, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, names[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		return names[0];
	}
}
