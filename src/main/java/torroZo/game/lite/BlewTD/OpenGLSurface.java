/*
 * Converts touches into game events in design coordinates, and pans a Scroller in response to
 * scroll and fling gestures. onTouchEvent first gives each accepted event to a GestureDetector. If
 * _isScrollerRequired is set, scroll and fling move _scroller within 0.._scrollerMaxX and
 * 0.._scrollerMaxY. Any event the detector does not consume is mapped and appended to the thread's
 * event list while holding a lock on that list. Screen size, letterbox offsets, ratio, density,
 * scroll bounds and the thread are all supplied from outside through setters, and this class reads
 * them but never computes them.
 */
package torroZo.game.lite.BlewTD;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import torroZo.game.lite.BlewTD.main.BlewEvent;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLSurface extends GLSurfaceView {  
	
	private int _screenHeight;
	private int _screenWidth;
	private float _screenLeft; //Width of black strip
	private float _screenTop; //Height of black strip
	private float _screenRatio; //Proportion of actual screen to usable game play width
	private float _density;
	private Scroller _scroller;
	/**
	 * When false, scroll and fling gestures are not consumed and the scroller does not move.
	 */
	private boolean _isScrollerRequired;
	private BlewTDThread _thread;
	private GL10 _gl;
	
	private GestureDetector _gestureScanner = null;
	private Context _context;
	/**
	 * Upper scroll bounds. The scroller's position is kept between zero and these values on both
	 * axes.
	 */
	private int _scrollerMaxX;
	private int _scrollerMaxY;
	
	public OpenGLSurface(Context context,AttributeSet attrs) { 
		super(context,attrs); 
		_context = context;
		this.setFocusable(true);
		
		_gestureScanner = new GestureDetector(simpleOnGestureListener);
		_scroller = new Scroller(context);
	}
	
	public BlewTDThread get_thread() {
		return _thread;
	}

	public GL10 get_gl() {
		return _gl;
	}

	public int get_screenHeight() {
		return _screenHeight;
	}

	public void set_screenHeight(int screenHeight) {
		this._screenHeight = screenHeight;
	}

	public int get_screenWidth() {
		return _screenWidth;
	}

	public void set_screenWidth(int screenWidth) {
		this._screenWidth = screenWidth;
	}

	public float get_screenLeft() {
		return _screenLeft;
	}

	public void set_screenLeft(float screenLeft) {
		this._screenLeft = screenLeft;
	}

	public float get_screenTop() {
		return _screenTop;
	}

	public void set_screenTop(float screenTop) {
		this._screenTop = screenTop;
	}

	public float get_screenRatio() {
		return _screenRatio;
	}

	public void set_screenRatio(float screenRatio) {
		this._screenRatio = screenRatio;
	}

	public Scroller get_scroller() {
		return _scroller;
	}

	public void set_scroller(Scroller scroller) {
		this._scroller = scroller;
	}

	public boolean is_isScrollerRequired() {
		return _isScrollerRequired;
	}

	public void set_isScrollerRequired(boolean isScrollerRequired) {
		this._isScrollerRequired = isScrollerRequired;
	}

	public float get_density() {
		return _density;
	}

	public void set_density(float density) {
		this._density = density;
	}

	public void set_thread(BlewTDThread _thread) {
		this._thread = _thread;
	}

	public int get_scrollerMaxX() {
		return _scrollerMaxX;
	}

	public void set_scrollerMaxX(int scrollerMaxX) {
		this._scrollerMaxX = scrollerMaxX;
	}

	public int get_scrollerMaxY() {
		return _scrollerMaxY;
	}

	public void set_scrollerMaxY(int scrollerMaxY) {
		this._scrollerMaxY = scrollerMaxY;
	}
	
	/**
	 * The gesture callbacks read the field, so they start using the new scroller, which begins at
	 * offset 0,0.
	 */
	public void resetScroller(){
		_scroller = new Scroller(_context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are accepted only when a thread exists and is not loading, and either the game
		// is unpaused or, while paused, it is exiting or showing a tutorial page.
		if(_thread != null && !_thread.get_isLoading() && (!_thread.getGamePaused() || (_thread.getGamePaused() && (_thread.get_game_is_exiting() || _thread.get_isDisplayingTutorialPage())))){
			// A scroll or fling the detector consumes is not forwarded. onDown returns false, so
			// ACTION_DOWN always reaches the game.
			if(!_gestureScanner.onTouchEvent(event)){
				switch (event.getAction())
				{
					case MotionEvent.ACTION_MOVE:
						synchronized (_thread.get_blewEvents()) {
							// x = (eventX - screenLeft/2) / ratio and y = BASE_DESIGN_HEIGHT -
							// (eventY - screenTop/2) / ratio, so y counts up from the bottom. For
							// example, with screenLeft 80, ratio 2 and a touch at x 440, the
							// result is (440 - 40) / 2 = 200.
							_thread.get_blewEvents().add(new BlewEvent(event.getAction(),((event.getX()-this._screenLeft/2)/this._screenRatio),(Constants.BASE_DESIGN_HEIGHT-((event.getY()-this._screenTop/2)/this._screenRatio))));
						}
						break;
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						synchronized (_thread.get_blewEvents()) {
			                _thread.get_blewEvents().add(new BlewEvent(event.getAction(),((event.getX()-this._screenLeft/2)/this._screenRatio),(Constants.BASE_DESIGN_HEIGHT-((event.getY()-this._screenTop/2)/this._screenRatio))));
						}
						break;
				}				
			}
		}
	
		// Returning true even for ignored touches keeps the view receiving the rest of each
		// gesture.
		return true;
	}	
	
	//Scrolling handled by the view itself
	  GestureDetector.SimpleOnGestureListener simpleOnGestureListener
	     = new GestureDetector.SimpleOnGestureListener() {

	 @Override
	    public boolean onDown(MotionEvent event) { 
	     
	        // A new touch stops any fling in progress, so the pan freezes under the finger.
	        _scroller.forceFinished(true);
	     
	        return false;
	    }

	    @Override
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	    	boolean result = false;
	    	
	    	if(_isScrollerRequired){
		
				_scroller.forceFinished(true);
		
	        	// The distances are truncated to int and then clamped. With currX 90, max 100 and
	        	// distanceX 25, newX becomes 10. With currX 5 and distanceX -20, newX becomes -5.
	        	int newX = (int)distanceX;
	        	int newY = (int)distanceY;
	        	
	        	//Clamp the scroll distance to the scrollable bounds
	        	if(_scroller.getCurrX() + newX > _scrollerMaxX)
	        		newX = _scrollerMaxX - _scroller.getCurrX();
	        	else if(_scroller.getCurrX() + newX < 0)
	        		newX = -_scroller.getCurrX();
	        	
	        	if(_scroller.getCurrY() + newY > _scrollerMaxY)
	        		newY = _scrollerMaxY - _scroller.getCurrY();
	        	else if(_scroller.getCurrY() + newY < 0)
	        		newY = -_scroller.getCurrY();
	        		
		        // A zero duration makes this an immediate offset rather than an animation.
		        _scroller.startScroll(_scroller.getCurrX(), _scroller.getCurrY(), newX, newY, 0);	
		        result = true; 
	        } 

	        return result;
	    }
	    
	    @Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {	    
	    	boolean result = false;
	    	
	    	if(_isScrollerRequired){
				_scroller.forceFinished(true);
				    
				// The velocities are negated because the scroll offset moves opposite to the
				// finger. The same 0..max bounds limit where the fling can stop.
				_scroller.fling(_scroller.getCurrX(),
				                _scroller.getCurrY(),
				                -(int)velocityX,
				                -(int)velocityY,
				                0,_scrollerMaxX,0,_scrollerMaxY);
		        result = true; 
	        } 

	        return result;
	    }
	 
	};
}
