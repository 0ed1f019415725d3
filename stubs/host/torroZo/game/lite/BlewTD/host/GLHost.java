// Stand-in for the renderer's host part, because Robolectric runs no GL and its GLSurfaceView
// never calls its renderer: this drives the renderer the game gave the surface the way Android's
// GL thread would (surface created, surface changed, then a frame every 33 ms until stopped).
package torroZo.game.lite.BlewTD.host;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

public class GLHost {
	private final GLSurfaceView.Renderer _renderer;
	private final GL10 _gl;
	private final int _width;
	private final int _height;
	private Thread _thread;
	private volatile boolean _running;

	/**
	 * Reads back the renderer handed to setRenderer, which GLSurfaceView keeps in its private
	 * mRenderer field.
	 */
	public GLHost(GLSurfaceView surface, GL10 gl, int width, int height) {
		try {
			Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
			field.setAccessible(true);
			_renderer = (GLSurfaceView.Renderer) field.get(surface);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no renderer on the surface", e);
		}
		_gl = gl;
		_width = width;
		_height = height;
	}

	public GLSurfaceView.Renderer get_renderer() {
		return _renderer;
	}

	public synchronized void createSurface() {
		// The config is null here, unlike Android's GL thread, which passes the chosen EGLConfig.
		_renderer.onSurfaceCreated(_gl, null);
		_renderer.onSurfaceChanged(_gl, _width, _height);
	}

	/**
	 * Frames never overlap, whether the loop or a test asks for them.
	 */
	public synchronized void drawFrame() {
		_renderer.onDrawFrame(_gl);
	}

	public void start() {
		_running = true;
		_thread = new Thread(new Runnable() {
			@Override
			public void run() {
				createSurface();
				while (_running) {
					drawFrame();
					try {
						Thread.sleep(33);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "GLHost");
		_thread.setDaemon(true);
		_thread.start();
	}

	public void stop() throws InterruptedException {
		_running = false;
		if (_thread != null) {
			_thread.interrupt();
			_thread.join();
		}
	}
}
