/*
 * Shows a loading screen on its own thread: builds a Loader with the main thread's textures and
 * the background image, then requests renders until the main thread stops displaying loading or
 * pauses, flagging when more than 5000 ms have passed.
 */
package torroZo.game.lite.BlewTD.main;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.business.screens.Loader;
import torroZo.game.lite.BlewTD.graphics.Textures;

public class LoaderThread extends Thread {

	private OpenGLSurface _panel;	
	private boolean _isLoadTimeComplete;
	private BlewTDThread _mainThread;
	private Loader _loader;
	private String _bgImage;
	private Textures _textures;
	
	public boolean get_isLoadTimeComplete() {
		return _isLoadTimeComplete;
	}
	
	public Loader get_loader() {
		return _loader;
	}
	
	public LoaderThread(BlewTDThread mainThread, OpenGLSurface panel, String bgImage, Textures textures) {
		super();
		_isLoadTimeComplete = false;
		_panel = panel;
		_mainThread = mainThread;
		_bgImage = bgImage;
		_textures = textures;
	}
	
	public void run() {		
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();		
		_loader = new Loader();
		_loader.load(_mainThread.get_textures(), _panel.getContext(), _bgImage);									
		
		// Only the main thread ends this loop, by clearing its loading flag or pausing the game.
		while (_mainThread.get_isDisplayLoading() && !_mainThread.getGamePaused()) {
			_panel.requestRender();	
			endTime = System.currentTimeMillis();
			// Once set, the flag stays true.
			if (endTime - startTime > 5000) {
				_isLoadTimeComplete = true;
			}
		}		
		_mainThread.set_isDisplayLoading(false);			
		
		_loader.unload(_textures);
		// From here on, get_loader returns null.
		_loader = null;
	
	}
}
