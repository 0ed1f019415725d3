/*
 * Hosts the game screen and routes platform events to the game thread owned by the OpenGL surface.
 * onCreate sets up a fullscreen window that keeps the screen on, inflates the surface, and takes
 * that surface's thread, then gives the thread the app version and a multiplayer helper. After
 * that the activity mostly delegates. Saving state during play pauses the game, and the options
 * menu is rebuilt from the thread's step, loading flag and pause state. The back key either ends
 * the activity or is passed to the thread, and on destroy the billing helper is disposed. Activity
 * results go to the billing helper, then to the multiplayer helper, and only a result neither of
 * them claims is handled here.
 */
package torroZo.game.lite.BlewTD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.nullwire.trace.ExceptionHandler;

import torroZo.game.lite.BlewTD.world.multiplayer.MultiplayerHelper;

public class BlewTD extends Activity  {
	
	private OpenGLSurface _panel;
	private BlewTDThread _blewThread;
	private MultiplayerHelper _multiplayerHelper;

	public OpenGLSurface get_panel() {
		return _panel;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Installed before any other setup, so it is already in place for the rest of onCreate.
		ExceptionHandler.register(this, "http://www.crashreports.example/debug/index.php"); 
		
		//Get rid of title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//Volume keys control the music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// loadActivity calls setContentView, so requestWindowFeature above must stay before it or
		// Android throws. loadMultiplayerContext must come after it because it uses _blewThread.
		loadActivity();
		loadMultiplayerContext();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The helper is cleared after dispose so later code that null-checks it does not use a
		// disposed instance.
		if(_blewThread != null && _blewThread.get_billingHelper() != null){
			_blewThread.get_billingHelper().dispose();
			_blewThread.set_billingHelper(null);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		
		if(_blewThread != null){
			// Only a running game is paused here, and without the pause message. Menu and other
			// steps are left as they are.
			if(_blewThread.get_step()==Constants.STEP_GAME)
				_blewThread.pauseWithoutMessage();
			
			Log.d("BlewTD", "onSIS called");
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		try{
			super.onCreateOptionsMenu(menu);
			
			// No items are added while the thread is missing or loading. Pause and Restart are
			// offered only during the game step.
			if(_blewThread != null && !_blewThread.get_isLoading()){
				if(_blewThread.get_step()==Constants.STEP_GAME){
					menu.add(0, Constants.MENU_PAUSE,0, "Pause");
					menu.add(0, Constants.MENU_RESTART, 0,"Restart");
				}
				
				menu.add(0, Constants.MENU_CANCEL,0, "Cancel");
			}
			
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu (Menu menu){
		super.onCreateOptionsMenu(menu);
		
		// Android calls this each time the menu is about to show, so clearing and rebuilding keeps
		// the Pause/Resume and Mute/Un-mute labels in step with the current state.
		menu.clear();
		
		if(_blewThread != null && !_blewThread.get_isLoading() && _blewThread.get_step()==Constants.STEP_GAME){
			if(_blewThread.getGamePaused())
				menu.add(0, Constants.MENU_RESUME,0, "Resume");
			else
				menu.add(0, Constants.MENU_PAUSE,0, "Pause");
			menu.add(0, Constants.MENU_RESTART, 0,"Restart");
		}
		
		menu.add(0, Constants.MENU_CANCEL, 0,"Cancel");
		
		// With no media handler the item reads "Mute".
		if(_blewThread.get_mediaHandler() != null && _blewThread.get_mediaHandler().get_isMuted())
			menu.add(0, Constants.MENU_MUTE, 0, "Un-mute");
		else
			menu.add(0, Constants.MENU_MUTE, 0, "Mute");
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Every selection is ignored while loading. MENU_MUTE breaks out of the switch, so it
		// returns false like an unhandled item, while Cancel only returns true to close the menu.
		if(_blewThread != null && !_blewThread.get_isLoading()){
			switch (item.getItemId()) {
		        case Constants.MENU_PAUSE:
		        	//Pause and show the pause message
		        	_blewThread.pauseWithMessage();
		        	return true;
		        case Constants.MENU_RESUME:
		        	//Return immediately to game play
		        	_blewThread.unpause();
		        	return true;
		        case Constants.MENU_CANCEL:
		        	return true;
		        case Constants.MENU_RESTART:
		        	//Restart without confirmation
		        	_blewThread.restart();
		        	return true;
		        case Constants.MENU_MUTE:
		        	//Toggle mute setting
		        	_blewThread.get_mediaHandler().mute();
		        	break;			
			}
		}
		
		return false;
	}
	
	@Override
	public void onBackPressed() {
		try{
			if(_blewThread != null){
				// On the menu step the thread's loop is stopped and the reference dropped before
				// finishing. In any other step the thread decides what back means.
				if(_blewThread.get_step() == Constants.STEP_MENU){	
					_blewThread.setGameRunning(false);
					_blewThread = null;
					finish();
				}else{
					_blewThread.onBackPressed();
				}
			}else{
				finish();
			}
		}catch(Exception ex){
			// Any failure while handling back still closes the activity.
			ex.printStackTrace();
			finish();
		}
	}
	 
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	 	super.onActivityResult(requestCode, resultCode, data);
	 	
	 	// Pass on the activity result to the helper for handling
	 	if (_blewThread==null || (!(_blewThread.get_billingHelper() != null && _blewThread.get_billingHelper().handleActivityResult(requestCode, resultCode, data))
	 			&& !(_multiplayerHelper != null && _multiplayerHelper.onActivityResult(requestCode, resultCode, data)))){
		 	// Reached only when there is no thread, or when neither the billing helper nor the
		 	// multiplayer helper claims the result. Request 1 is the registration screen: OK
		 	// stores the returned name in the session, and a cancel, or any other request, is
		 	// treated as a back press.
		 	if(requestCode == 1){
			  	if(resultCode == RESULT_OK)
			  		//Store the user name
			  		_blewThread.get_blewSession().set_userName(data.getStringExtra("username"));
			  	else{
			  		//Registration page cancelled
			  		onBackPressed();
			  	}
			}else{
				onBackPressed();
			}	 	
		}
	   	
	}
	
	private void loadActivity(){
		DisplayMetrics metrics;
		WindowManager wm;
		float density;
		
        wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		metrics = new DisplayMetrics();
	    // The display density is read here and passed to the surface before anything is drawn.
	    wm.getDefaultDisplay().getMetrics(metrics);  
		density = metrics.density;
	    
	    setContentView(R.layout.surface_view); 
	    _panel = (OpenGLSurface)findViewById(R.id.glsurfaceview);
	    _panel.set_density(density);
	    _panel.setRenderer(new OpenGLRenderer(_panel));
	    // With RENDERMODE_WHEN_DIRTY, a frame is drawn only when a render is requested, not
	    // continuously.
	    _panel.setRenderMode(OpenGLSurface.RENDERMODE_WHEN_DIRTY); 
		// The game thread is taken from the panel after the renderer has been attached.
		_blewThread = _panel.get_thread();
		
		// If the package lookup fails, the thread gets an empty version string.
		String appVersion = "";
		try {
		    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		    appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		   e.printStackTrace();
		}	 
		
		_blewThread.set_appVersion(appVersion);
	}

	private void loadMultiplayerContext(){
	    // The helper is kept here as well so onActivityResult can offer results to it.
	    _multiplayerHelper = new MultiplayerHelper(this);
	    _blewThread.set_multiplayerHelper(_multiplayerHelper);
	}

}
