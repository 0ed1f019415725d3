/*
 * Draws every frame of the game with OpenGL ES 1.0 on the GLSurfaceView render thread, reading
 * screen objects held by a BlewTDThread that this renderer creates and starts. onSurfaceChanged
 * fits the fixed design layout into the real surface and rebuilds the text manager and texture
 * helper with the resulting scale and centring offsets. onDrawFrame then resets a pixel-space
 * orthographic projection and calls draw, which picks one screen from the thread's current step
 * and lays the sand clock and message box over it. Depth testing is off, so within every screen
 * method later calls cover earlier ones, and draw order is the only layering. Exceptions while
 * drawing are logged, never rethrown.
 */
package torroZo.game.lite.BlewTD;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.IntroPage;
import torroZo.game.lite.BlewTD.business.basicElements.ScoreBoard;
import torroZo.game.lite.BlewTD.business.basicElements.TutorialPage;
import torroZo.game.lite.BlewTD.business.basicElements.WaveCounter;
import torroZo.game.lite.BlewTD.business.button.BaseSingleButton;
import torroZo.game.lite.BlewTD.business.creatures.Creature;
import torroZo.game.lite.BlewTD.business.creatures.CreatureAll;
import torroZo.game.lite.BlewTD.business.messages.MessageBox;
import torroZo.game.lite.BlewTD.business.screens.Account;
import torroZo.game.lite.BlewTD.business.screens.ArsenalAchievements;
import torroZo.game.lite.BlewTD.business.screens.BlewPointsPurchase;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardSkills;
import torroZo.game.lite.BlewTD.business.screens.CtrlBoardTowers;
import torroZo.game.lite.BlewTD.business.screens.Loader;
import torroZo.game.lite.BlewTD.business.screens.Menu;
import torroZo.game.lite.BlewTD.business.screens.Skirmish;
import torroZo.game.lite.BlewTD.business.screens.StoryMode;
import torroZo.game.lite.BlewTD.business.screens.StoryModeMap;
import torroZo.game.lite.BlewTD.business.screens.StoryModeSkills;
import torroZo.game.lite.BlewTD.business.screens.StoryModeTowers;
import torroZo.game.lite.BlewTD.business.screens.Tutorial;
import torroZo.game.lite.BlewTD.business.structures.Bullet;
import torroZo.game.lite.BlewTD.business.structures.Generator;
import torroZo.game.lite.BlewTD.business.structures.GeneratorAll;
import torroZo.game.lite.BlewTD.business.structures.Tower;
import torroZo.game.lite.BlewTD.graphics.GLTextureUtils;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.graphics.font.GLTextManager;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolder;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.MiscBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResearchBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.ResourceBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.baseStructures.StorageBuildingAll;
import torroZo.game.lite.BlewTD.townBusiness.defenseLine.WorldDefenseLine;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseLineScoreBoard;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseLineWaveCounter;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.WorldOffenseLine;
import torroZo.game.lite.BlewTD.townBusiness.screens.BuildingPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.BuildingUpgradeWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.CtrlBoardOffensiveSkills;
import torroZo.game.lite.BlewTD.townBusiness.screens.NotificationsScreen;
import torroZo.game.lite.BlewTD.townBusiness.screens.PvpDuelModeConfirm;
import torroZo.game.lite.BlewTD.townBusiness.screens.PvpModeSelect;
import torroZo.game.lite.BlewTD.townBusiness.screens.QuestWindow;
import torroZo.game.lite.BlewTD.townBusiness.screens.dataBlockContainers.dataBlocks.DataBlock;
import torroZo.game.lite.BlewTD.townBusiness.screens.researchScreens.ResearchPurchaseWindow;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownLoading;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownPlaceBuilding;
import torroZo.game.lite.BlewTD.townBusiness.toolbar.ToolBarTownUpgradingBuilding;
import torroZo.game.lite.BlewTD.townBusiness.town.Town;
import torroZo.game.lite.BlewTD.townBusiness.town.TownResourceHolder;
import torroZo.game.lite.BlewTD.world.World;
import torroZo.game.lite.BlewTD.world.elements.Location;
import torroZo.game.lite.BlewTD.world.elements.Tile;
import torroZo.game.lite.BlewTD.world.multiplayer.MultiplayerMenu;
import torroZo.game.lite.BlewTD.world.multiplayer.WorldMultiplayer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Uniform scale from the design layout to the real surface, chosen in onSurfaceChanged from
	 * whichever axis leaves less room so the whole layout fits. It also sizes the fonts: a scale
	 * of 1.125 turns the 48 base font size into 54. It is shared with the panel, the text manager
	 * and the texture helper, so all three must see the same value after each surface change.
	 */
	private float _aspectRatio;
    /**
     * Surface width divided by height, both cast to float, e.g. a 1080x1920 surface gives 0.5625.
     * It is only handed on to GLTextureUtils, not used by the drawing code here.
     */
    private float _screenRatio;
    /**
     * Surface size in pixels from the latest onSurfaceChanged; onDrawFrame reuses width and height
     * every frame to rebuild the viewport and the orthographic projection, so they must stay in
     * step with the real surface.
     */
    private int _screenWidth;
    /**
     * Not zero once onSurfaceChanged has run, because a zero height is replaced with 1 before it
     * is stored here.
     */
    private int _screenHeight;
    /**
     * The surface that owns this renderer. It receives the game thread in the constructor, the
     * scale, size and offsets in onSurfaceChanged, and supplies the asset manager the text manager
     * loads fonts from.
     */
    private OpenGLSurface _panel = null;
    //holds all of our texture IDs
    private Textures _textures = new Textures();
    /**
     * Text renderer rebuilt on every surface change because it is constructed with the scale, size
     * and offsets; it is null until the first onSurfaceChanged, and GLSurfaceView calls
     * onSurfaceChanged before the first onDrawFrame.
     */
    private GLTextManager _glTextManager;
    /**
     * Helper for images, buttons, bars and borders, rebuilt right after the text manager because
     * it takes that manager, the shared texture set and the panel, so both must be recreated
     * together whenever the scale changes.
     */
    private GLTextureUtils _glTextureUtils;
    //main game thread
    private BlewTDThread _thread;
    
    private int _scrollerPrevX = 0;
    private int _scrollerPrevY = 0;
     
    int _fpsOld;
    int _heapCounter;
    String _sessionOld;
    
    //CONSTRUCTOR
    public OpenGLRenderer(OpenGLSurface panel)
    {
            //set the panel
            _panel = panel;
            //set the display metrics
            DisplayMetrics dm = new DisplayMetrics();
            //start the main thread 

            _thread = new BlewTDThread(_textures, _panel.getHolder(), _panel);
            // The thread is given the same texture set the renderer later reloads each frame, the
            // panel's surface holder and the panel; registering it on the panel gives the panel
            // the very instance that onSurfaceChanged will start.
            _panel.set_thread(_thread);
    }
    
    /**
     * Replaces only this renderer's reference, not the panel's; onSurfaceChanged will set running
     * and start whichever thread is held here, and every draw call reads its screens from it.
     */
    public void set_thread(BlewTDThread thread)
    {
    	_thread = thread;
    }
    
    /**
     * Returns the thread every draw method reads its screen objects from; it is the one the
     * constructor created unless set_thread replaced it.
     */
    public BlewTDThread get_thread()
    {
    	return _thread;
    }

	/**
	 * Sets GL state once per surface creation for flat 2D sprite drawing: smooth shading, black
	 * clear colour, blending and 2D texturing on, depth testing off. Because depth testing is off,
	 * z plays no part, and each screen method must call its draws from the back layer to the
	 * front.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig confid) 
	{
        //Set the SMOOTH shade model
        gl.glShadeModel(GL10.GL_SMOOTH);

        //background color
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        
        //depth buffer
        gl.glClearDepthf(1.0f);
        
        //hint to the best possible perspective correction
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        // Enable transparencies and blending
        gl.glEnable(GL10.GL_BLEND); 
        
        // Disable the depth test for 2d
        gl.glDisable(GL10.GL_DEPTH_TEST);

        //enable the 2D textures on the OpenGL engine.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Standard alpha compositing: result equals source times alpha plus destination times one
        // minus alpha, so a texel with alpha 0.25 keeps 75% of what is already on screen. Without
        // this call the default factors (one, zero) would copy the source over the destination and
        // ignore alpha.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Runs on every size change, including the first one after creation. It stores the size,
	 * computes the scale and centring offsets for the design layout, hands them to the panel,
	 * rebuilds the font and texture helpers that depend on them, sets up the pixel projection,
	 * then marks the game thread running and starts it if it is not alive.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
        //sanity check
        if(height == 0) 
        { 
                // A zero height would make the bottom and top of glOrthof equal, which GL rejects
                // as an invalid value, and would divide by zero in the width to height ratio
                // below; using 1 keeps both defined.
                height = 1; 
        }

        //set the screen width/height
        _screenWidth = width;
        // Kept in fields so onDrawFrame can rebuild the same viewport and projection every frame
        // without waiting for another size change.
        _screenHeight = height;

        //the 960x1600 base layout is scaled to fit and centred on the longer side
        float screenLeft = 0.0f;
        // Offsets of the scaled layout from the left and top edges of the surface; only the axis
        // with spare room gets a non-zero value, the other stays at 0, so the layout is centred on
        // one axis only.
        float screenTop = 0.0f;
        
        //determine aspect ratio
    	if(width / Constants.BASE_DESIGN_WIDTH > height / Constants.BASE_DESIGN_HEIGHT)
    	{
    		// Reached when the surface is relatively wider than the design, so height limits the
    		// scale and the spare width is split evenly into a left and a right bar.
    		_aspectRatio = height / Constants.BASE_DESIGN_HEIGHT;
    		// Worked example with float design sizes 960 and 1600 and a 1600x1600 surface:
    		// 1600/960 is about 1.67, greater than 1600/1600 = 1, so scale is 1 and screenLeft =
    		// (1600 - 960 * 1) / 2 = 320, leaving 320 pixels on each side.
    		screenLeft = (width - Constants.BASE_DESIGN_WIDTH * _aspectRatio) / 2.0f;
    	}
    	else
    	{
    		// Otherwise width limits the scale and spare height becomes top and bottom bars. A
    		// tie, such as a surface exactly the design size, also lands here and gives screenTop
    		// 0.
    		_aspectRatio = width / Constants.BASE_DESIGN_WIDTH;
    		// Worked example with float design sizes 960 and 1600 and a 1080x1920 surface: 1.125
    		// is not greater than 1.2, so scale = 1.125 and screenTop = (1920 - 1600 * 1.125) / 2
    		// = (1920 - 1800) / 2 = 60.
    		screenTop = (height - Constants.BASE_DESIGN_HEIGHT * _aspectRatio) / 2.0f;
    	}
        
        // Both sides are cast to float first so that, for example, 1080 / 1920 gives 0.5625
        // instead of integer division's 0.
        _screenRatio = ((float)_screenWidth / (float)_screenHeight);
        
        // The panel's set_screenRatio is fed the layout scale _aspectRatio, not the width to
        // height ratio computed just above.
        _panel.set_screenRatio(_aspectRatio);
        _panel.set_screenWidth(width);
        _panel.set_screenHeight(height);
        // The panel receives twice each offset, while the text manager and texture helper below
        // receive the plain value; with screenTop 60 the panel is given 120 and the helpers 60.
        _panel.set_screenLeft(2 * screenLeft);
        _panel.set_screenTop(2 * screenTop);
        
        //when the screen size is changed we must recreate the font (GLTextManager)
    	_glTextManager = new GLTextManager(gl, _panel.getContext().getAssets(), _screenHeight, _screenWidth, _aspectRatio, screenLeft, screenTop);
        // Both font slots load the same face at the same scaled size, (int)(48 * scale): a scale
        // of 1.125 gives 54, and 1.3 gives 62 because the cast truncates 62.4. Reloading here
        // keeps glyph size matched to the new scale.
        _glTextManager.load("BorisBlackBloxx.ttf", (int)(48.0f * _aspectRatio), 2, 2, Constants.FONT_NORMAL);
        // The title slot is filled with the same file and size as the normal slot, so the two
        // constants currently draw identical text.
        _glTextManager.load("BorisBlackBloxx.ttf", (int)(48.0f * _aspectRatio), 2, 2, Constants.FONT_TITLE);
        
        // Created after the text manager because it takes that manager as an argument; it also
        // gets the shared texture set, so the textures reloaded in onDrawFrame are the ones it
        // draws with.
        _glTextureUtils = new GLTextureUtils(_aspectRatio, _screenRatio, screenLeft, screenTop, _screenHeight, _screenWidth, _textures, _glTextManager, _panel);
        
        
        //Reset The Current Viewport
        gl.glViewport(0, 0, _screenWidth, _screenHeight); 
        //Select The Projection Matrix
        gl.glMatrixMode(GL10.GL_PROJECTION);   
        //Reset The Projection Matrix
        gl.glLoadIdentity();               
        //Create an ortho view matching the screen size
        gl.glOrthof(0.0f, width, 0.0f, height, 1.0f, -1.0f);
        //Select The Modelview Matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        //Reset The Modelview Matrix
        gl.glLoadIdentity();
        
        //start the threads
        _thread.setGameRunning(true);
        // The running flag is set on every surface change, but Thread.start may be called only
        // once per Thread object, so the isAlive check keeps later size changes from starting a
        // live thread a second time.
        if (_thread.isAlive() == false)
        {
        	_thread.start();
        }
	}

	/**
	 * Per-frame entry on the GL thread. It reloads textures, clears, re-enables texturing,
	 * rebuilds the same viewport and pixel projection as onSurfaceChanged with y growing upward
	 * from the bottom-left, draws the current screen, then lets the texture helper draw borders
	 * over everything. Resetting both matrices each frame means matrix changes left by the
	 * previous frame's drawing do not carry over.
	 */
	@Override
	public void onDrawFrame(GL10 gl)
	{   
		// Any exception from texture loading, the borders or drawing that escapes draw ends this
		// frame here and is only logged with its message; the next frame starts again from
		// scratch.
		try
        {
         	//reload the textures
        	_textures.unload(gl);
        	// The shared texture set is unloaded and loaded again on this frame's GL context
        	// before any draw call that could use it.
        	_textures.load(gl);
            
            //clear the color/depth buffer
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            //always enable the 2D textures again
            gl.glEnable(GL10.GL_TEXTURE_2D);

            //Reset The Current Viewport
            gl.glViewport(0, 0, _screenWidth, _screenHeight); 
            //Select The Projection Matrix
            gl.glMatrixMode(GL10.GL_PROJECTION);   
            //Reset The Projection Matrix
            gl.glLoadIdentity();               
            //Create an ortho view matching the screen size
            gl.glOrthof(0.0f, _screenWidth, 0.0f, _screenHeight, 1.0f, -1.0f);
            //Select The Modelview Matrix
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            //Reset The Modelview Matrix
            gl.glLoadIdentity();
                                    
            //draw our actual object
            draw(gl);
            
            //draw borders
            _glTextureUtils.drawBorders(gl);
            
        }
        catch (Exception e)
        {
                // Only the message is logged, not the stack trace, and nothing is rethrown, so
                // GLSurfaceView keeps calling onDrawFrame.
                Log.e("OpenGLRenderer", "Error drawing frame: " + e.getMessage());
        }
	}
    
    /**
     * Chooses what to paint. While the thread's loader thread exists and is alive, only the loader
     * screen is drawn. Otherwise, if the thread is not loading, the screen matching get_step is
     * drawn and the sand clock and message box go over it. When loading is set but no loader
     * thread is alive, nothing is drawn beyond the clear already done in onDrawFrame.
     */
    private void draw(GL10 gl)
    {
        // Exceptions are logged at debug level and swallowed here, so onDrawFrame still goes on to
        // draw the borders for this frame even when a screen fails partway.
        try
        {
            //<editor-fold defaultstate="collapsed" desc="if loading...">
            if (_thread.get_loaderThread() != null &&
            		_thread.get_loaderThread().isAlive())
            {

            	// The loader screen is drawn alone: the sand clock and message box sit in the else
            	// branch, so they never appear while a loader thread is alive.
            	draw(gl, _thread.get_loaderThread().get_loader());
            }
            else
            {
                // A screen is drawn only once loading is finished, so screen objects still being
                // set up are not read.
                if (_thread.get_isLoading() == false)
                {               
                    //draw the screen of the current step
                    switch(_thread.get_step())
                    {
                        // A step with no matching case falls through the switch without drawing a
                        // screen, yet the sand clock and message box below are still drawn on the
                        // cleared frame.
                        case Constants.STEP_ARSENAL_ACHIEVEMENTS:
                            draw(gl, _thread.get_arsenalAchievements());
                            break;
                        case Constants.STEP_GAME:
                            // STEP_GAME draws the single-player World; STEP_MULTIPLAYER_GAME uses
                            // the WorldMultiplayer overload, which paints the same layers except
                            // the speed buttons.
                            draw(gl, _thread.get_world());
                            break;
                        case Constants.STEP_SKIRMISH:
                        	draw(gl, _thread.get_skirmish());
                        	break;
                        case Constants.STEP_CTRLBOARD_TOWERS:
                        	draw(gl, _thread.get_ctrlBoardTowers());
                            break;
                        case Constants.STEP_CTRLBOARD_SKILLS:
                            draw(gl, _thread.get_ctrlBoardSkills());
                            break;
                        case Constants.STEP_TUTORIAL:
                        	draw(gl, _thread.get_tutorial());
                        	break;
                        case Constants.STEP_STORY_MODE:
                            draw(gl, _thread.get_storyMode());
                            break;
                        case Constants.STEP_STORY_MODE_MAP:
                            draw(gl, _thread.get_storyModeMap());
                            break;
                        case Constants.STEP_STORY_MODE_TOWERS:
                            draw(gl, _thread.get_storyModeTowers());
                            break;
                        case Constants.STEP_STORY_MODE_SKILLS:
                            draw(gl, _thread.get_storyModeSkills());
                            break;
                        case Constants.STEP_HOMETOWN:
                            // The home town has its own overlay priority between notifications,
                            // offensive skills and the town itself, handled inside draw(GL10,
                            // Town).
                            draw(gl, _thread.get_town());
                            break;
                        case Constants.STEP_WORLD_DEFENSELINE:
                            draw(gl, _thread.get_worldDefenseLine());
                            break;
                        case Constants.STEP_WORLD_OFFENSELINE:
                            draw(gl, _thread.get_worldOffenseLine());
                            break;
                        case Constants.STEP_MULTIPLAYER:
                        	// The multiplayer menu uses the overload that also takes the global
                        	// resource holder, which it needs for drawing the menu background.
                        	draw(gl, _thread.get_globalResourceHolder(), _thread.get_multiplayerMenu());
                            break;
                        case Constants.STEP_MULTIPLAYER_GAME:
                        	draw(gl, _thread.get_worldMultiplayer());
                            break;
                        case Constants.STEP_PURCHASE_BLEWPOINTS:
                            draw(gl, _thread.get_blewPointsPurchase());
                            break;
                        case Constants.STEP_MENU:
                            draw(gl, _thread.get_menu());
                            break;
                        case Constants.STEP_ACCOUNT:
                            draw(gl, _thread.get_account());
                            break;
                    }
					
                    // Sand clock and message box come after the screen so they cover it, and the
                    // message box is last and therefore topmost. Both read the global resource
                    // holder rather than the screen's own holder.
                    drawSandClock(gl, _thread.get_globalResourceHolder(), _thread.get_sandClock());
                    drawMessageBox(gl, _thread.get_globalResourceHolder(), _thread.get_messageBox());
                }                
            }
            //</editor-fold>
        }
        catch (Exception ex)
        {
            // Because this catch surrounds the switch and both overlays, a screen that throws also
            // loses the sand clock and message box for that frame.
            Log.d("draw(GL)", "Exception while drawing: " + ex.getMessage());
        }
    }
   
    /**
     * Background first, then buttons on top; when the menu is null or not visible the screen is
     * left cleared to black.
     */
    private void draw(GL10 gl, ResourceHolder cache, MultiplayerMenu mpm)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         
    	if(mpm != null && mpm.get_isVisible())
    	{
    		_glTextureUtils.drawImage(gl, cache, mpm.get_bgImage());
    		_glTextureUtils.drawButtons(gl, mpm.get_buttons());
    	}
    }
    
    /**
     * Main menu: background image then buttons over it, only while the menu exists and is visible;
     * otherwise the frame stays black.
     */
    private void draw(GL10 gl, Menu menu)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         
    	if(menu != null && menu.get_isVisible())
    	{
    		_glTextureUtils.drawImage(gl, menu.getBgImage());
    		_glTextureUtils.drawButtons(gl, menu.get_buttons());
    	}
    }
    
    /**
     * Skirmish setup layers: background, the currently selected map preview, an unavailable
     * overlay when the map cannot be played, control buttons, difficulty trigger buttons, then
     * wave count, point estimate and map name texts on top.
     */
    private void draw(GL10 gl, Skirmish skirmish)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         
    	if(skirmish != null && skirmish.get_isVisible())
    	{
    		_glTextureUtils.drawImage(gl, skirmish.get_bgImage());
    		// The size check skips the preview for an empty list; get_mapImageCur still has to be
    		// an index below the list size.
    		if(skirmish.get_mapImages() != null && skirmish.get_mapImages().size() > 0)
    		{
    			_glTextureUtils.drawImage(gl, skirmish.get_mapImages().get(skirmish.get_mapImageCur()));
    		}
    		if(!skirmish.get_isMapAvailable())
    		{
    			// Drawn after the preview so the unavailable image covers the selected map.
    			_glTextureUtils.drawImage(gl, skirmish.get_mapUnavailable());
    		}
    		//ctrl buttons
    		_glTextureUtils.drawButtons(gl, skirmish.get_buttons());
    		//difficulty
    		_glTextureUtils.drawTriggerButtons(gl,skirmish.get_difficultyButtons());
    		//texts
    		_glTextManager.draw(gl,skirmish.get_waveCountText());
    		_glTextManager.draw(gl,skirmish.get_pointEstimateTexts());
    		_glTextManager.draw(gl,skirmish.get_mapNameText());
    	}
    }
    
    
    /**
     * Paints a running single-player game back to front: board background, pod towers, board skill
     * buttons, info board, creatures, towers with their bullets and impacts, generators, health
     * bars, animations, wave counter, walls, skill placement images, floating text, top bar and
     * tool bars, speed buttons, then the tutorial page. Once the game is over, all of this is
     * replaced by the scoreboard. A null world or board leaves the cleared screen.
     */
    private void draw(GL10 gl, World world)
    {    	
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         
        if(world != null && world.get_board() != null)
        {
	        // While the game runs, the background is the entry at the board's get_currentSprite in
	        // its background sprite list, so the board alone picks which background frame shows.
	        if(!world.get_isOver())
	        {    	    	
	        	//draw background
	            _glTextureUtils.drawImage(gl, world.get_board().get_backgroundSprites().getImages().get(world.get_board().get_currentSprite()));
	            //draw pod towers if any
	            _glTextureUtils.drawPodTowers(gl, world.get_board().get_podTowers());
	        	
	        	//draw skill trigger buttons (should be below all other items)
    			_glTextureUtils.drawTriggerButtons(gl, world.get_board().get_skillTriggerButtons());
	            
	            //info board image & texts
	            _glTextureUtils.drawImage(gl, world.get_board().get_infoBoardImage());
	            // Skill texts follow the info board image so they sit on it, yet stay under every
	            // creature and tower drawn later.
	            _glTextManager.draw(gl, world.get_board().get_skillTexts());
	            
	            //draw creatures
	            if(world.get_creatures() != null)
	            {
	                // Creatures are looped by index and each entry is fetched again for every use;
	                // null and dead entries are skipped.
	                for(int i = 0; i < world.get_creatures().size(); i++)
	                {
	                	if(world.get_creatures().get(i) != null && !world.get_creatures().get(i).is_isDead())
	                	{
	                        //if is dying, display dying sprite (based on it's id_class)
	                        if(world.get_creatures().get(i).get_isDying())
	                        {
	                            // Sprites come from the resource holder by the creature's class
	                            // id, so every instance of a class shares one set of frames; the
	                            // creature supplies only the frame index, position and rotation. A
	                            // dying creature indexes the dying list with
	                            // get_currentDyingSprite.
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_dyingSprites().get(world.get_creatures().get(i).get_currentDyingSprite()), 
	                            		world.get_creatures().get(i).getLocation().get_left(), 
	                            		world.get_creatures().get(i).getLocation().get_top(), 
	                            		world.get_creatures().get(i).get_rotation());
	                        }
	                        else
	                        {
	                            // A creature that is not dying indexes the walking list of the
	                            // same class entry with getCurrentSprite.
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_walkingSprites().get(world.get_creatures().get(i).getCurrentSprite()), 
	                            		world.get_creatures().get(i).getLocation().get_left(), 
	                            		world.get_creatures().get(i).getLocation().get_top(), 
	                            		world.get_creatures().get(i).get_rotation());
	                        }
	                	}
	                }
	            }
	            
	            //draw towers
	            if(world.get_towers() != null)
	            {	            	
	                // Towers are drawn after creatures, so they cover any creature under them;
	                // inactive towers are skipped entirely, bullets included.
	                for(int i = 0; i < world.get_towers().size(); i++)
	                {
	                    if(world.get_towers().get(i).get_isActive())
	                    {
	                        if(world.get_towers().get(i).get_isSelected())
	                        {
	                            // The range circle of a selected tower is drawn before its bullets
	                            // and body, so the tower sits on top of its own radius.
	                            _glTextureUtils.drawTowerRadius(gl, world.get_towers().get(i).get_towerRadius());
	                        }
	                        
	                        //draw bullets                        
	                        //IndexOutOfBounds or NullPointer Exceptions sometimes occur when rendering bullets.. need to catch
	                        try
	                        {
		                        // This try wraps the whole bullet loop of one tower, so an index
		                        // or null failure drops that tower's remaining bullets and impacts
		                        // for this frame, while the tower image below is still drawn and
		                        // the next tower is unaffected.
		                        if(world.get_towers().get(i).get_bullets() != null)
		                        {
		                            for(int j = 0; j < world.get_towers().get(i).get_bullets().size(); j++)
		                            {
		                                // A bullet is drawn only while visible, placed and not
		                                // done, always with the tower's single bullet image, so
		                                // all bullets of one tower look alike.
		                                if(world.get_towers().get(i).get_bullets().get(j).get_isVisible() && world.get_towers().get(i).get_bullets().get(j).get_location() != null && !world.get_towers().get(i).get_bullets().get(j).get_isDone())
		                                {
		                                    _glTextureUtils.drawImage(gl, 
		                                    		world.get_resourceHolder(), 
		                                    		world.get_towers().get(i).get_bulletImage(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_location().get_left(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_location().get_top(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_rotation());
		                                }
		                                
		                                // The impact image is placed at the tower's current target
		                                // location, not at the bullet, and is tested separately
		                                // from the bullet's visibility, so an impact can still
		                                // show after its bullet is done.
		                                if(world.get_towers().get(i).get_bullets().get(j) != null  //if the bullet is instantiated
		                                		&& world.get_towers().get(i).get_bullets().get(j).get_impact() != null //if the impact is instantiated
		                                		&& world.get_towers().get(i).getTarget() != null //if the target is instantiated
		                                		&& world.get_towers().get(i).getTarget().getLocation() != null //if the target's location is instantiated
		                                		&& world.get_towers().get(i).get_bullets().get(j).get_impact().get_isDisplaying())
		                                {		                                	
		                                    _glTextureUtils.drawImage(gl, 		
		                                    		world.get_resourceHolder(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_impact().get_image(), 
		                                    		world.get_towers().get(i).getTarget().getLocation().get_left(), 
		                                    		world.get_towers().get(i).getTarget().getLocation().get_top());
		                                }
		                            }
		                        }
	                        }
	                        catch (IndexOutOfBoundsException ioobex)
	                        {
	                        	// Written to standard output rather than Log; drawing then
	                        	// continues with this tower's body.
	                        	System.out.println("IndexOutOfBoundsException when rendering World's bullets/impacts - should handle itself: " + ioobex.getMessage());
	                        }
	                        catch (NullPointerException npex)
	                        {
	                        	System.out.println("NullPointerException when rendering World's bullets/impacts - should handle itself: " + npex.getMessage());
	                        }	                        

	                        //draw tower & tower shooting
	                        if(world.get_towers().get(i).getIsFiring() == false)
	                        {
	                            // An idle tower draws get_mainImage through the resource holder
	                            // overload; bullets were drawn first, so the tower image covers
	                            // any bullet that overlaps it.
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder(), 
	                            		world.get_towers().get(i).get_mainImage(), 
	                            		world.get_towers().get(i).getLocation().get_left(), 
	                            		world.get_towers().get(i).getLocation().get_top(), 
	                            		world.get_towers().get(i).get_rotation());
	                        }
	                        else
	                        {
	                            // A firing tower draws a shooting frame from get_towerShootings,
	                            // keyed by the tower's class id and indexed by
	                            // getCurrentShotSprite, at the same position and rotation as the
	                            // idle image.
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_towerShootings().get(world.get_towers().get(i).get_classId()).get(world.get_towers().get(i).getCurrentShotSprite()),
	                            		world.get_towers().get(i).getLocation().get_left(), 
	                            		world.get_towers().get(i).getLocation().get_top(), 
	                            		world.get_towers().get(i).get_rotation());
	                        }
	                    }
	                }
	            }
	            
	            //draw generators
	            if(world.get_generators() != null)
	            {
	                // Generators are drawn after towers; each active one uses the resource
	                // holder's image for its id at its own location and rotation.
	                for(int i = 0; i < world.get_generators().size(); i++)
	                {
	                    if(world.get_generators().get(i).get_isActive())
	                    {
	                        _glTextureUtils.drawImage(gl, 
	                        		world.get_resourceHolder().get_generators().get(world.get_generators().get(i).get_id()).get_image(),                         				
	                        		world.get_generators().get(i).get_location().get_left(), 
	                        		world.get_generators().get(i).get_location().get_top(), 
	                        		world.get_generators().get(i).get_rotationDegree());
	                    }
	                }
	            }

	            //draw creature health bars
	            if(world.get_creatures() != null)
	            {
	                // Health bars get a second pass over the creatures so they lie above towers
	                // and generators instead of under them. Dying creatures that are not yet dead
	                // still get a bar here.
	                for(int i = 0; i < world.get_creatures().size(); i++)
	                {
	                	if(world.get_creatures().get(i) != null && !world.get_creatures().get(i).is_isDead())
	                	{
	                		_glTextureUtils.drawCreatureHealthBar(gl, world.get_resourceHolder(), world.get_creatures().get(i).get_healthBar());
	                	}
	                }
	            }
	            
	            //draw animations
	            if (world.get_board() != null)
	            {
		            // Board animations are drawn over units and bars; each shows the image at its
		            // own get_currentSprite in its image list, at its location and rotation.
		            if(world.get_board().get_animations() != null)
		            {
		                for(int i = 0; i < world.get_board().get_animations().size(); i++)
		                {
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_board().get_animations().get(i).get_images().get(world.get_board().get_animations().get(i).get_currentSprite()), 
		             				world.get_board().get_animations().get(i).get_location().get_left(), 
		             				world.get_board().get_animations().get(i).get_location().get_top(), 
		             				world.get_board().get_animations().get(i).get_rotation());
		                }
		            }
		            
		            //wave counter
		            if(world.get_waveCounter() != null)
		            {
		            	// The counter frame comes from the resource holder's wave-counter
		            	// animation list at the counter's current sprite, and the number is
		            	// written over it with the counter's paint.
		            	WaveCounter slimeCounter = world.get_waveCounter();
		            	
		            	_glTextureUtils.drawImage(gl, 
		            			world.get_resourceHolder().get_waveCounterAnimations().get(slimeCounter.get_currentSprite()), 
		            			slimeCounter.get_left(),
		            			slimeCounter.get_top());
		            	
		            	// Single digits start 47 right of the counter's left, longer numbers 38,
		            	// so wider text begins further left to stay centred on the frame; wave 7
		            	// is drawn at left + 47 and wave 12 at left + 38, both at top + 46.
		            	if(slimeCounter.get_waveValue() < 10)
		            	{		            	
		            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 47, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());
		            	}
		            	else //larger count - extra space needed
		            	{
		            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 38, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());		            	
		            	}
		            }
	            }
	            	                
	            // Walls appear only in wallbreaker mode. Every board tile holding a wall with
	            // health above zero draws the wall image, then its health bar over it.
	            if(world.get_isWallbreakerMode())
	            {
	                //draw walls
	                for(int i = 0; i < world.get_board().get_tiles().size(); i++)
	                {
	                    if(world.get_board().get_tiles().get(i).get_wall() != null)
	                    {
	                        if(world.get_board().get_tiles().get(i).get_wall().get_health() > 0)
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder(), 
	                            		world.get_board().get_tiles().get(i).get_wall().get_image());
	                            
	                            _glTextureUtils.drawWallHealthBar(gl, world.get_resourceHolder(), world.get_board().get_tiles().get(i).get_wall().get_healthBar());
	                        }
	                    }
	                }
	            }

	            //draw special skills
	            if(world.get_nextSkill() != null && world.get_nextSkill().get_isDisplaying())
	            {
	                // Skill placement shows the same skill image at every stored location; each
	                // draw has its own try, so a bad location loses only that one image and is
	                // logged.
	                for(int i = 0; i < world.get_nextSkill().get_locations().size(); i++)
	                {
	                	try
	                	{
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_resourceHolder(), 
		                    		world.get_nextSkill().get_imageData(), 
		                    		world.get_nextSkill().get_locations().get(i).get_left(), 
		                    		world.get_nextSkill().get_locations().get(i).get_top());
	                	}
	                	catch (Exception e)
	                	{
	                		Log.e("OpenGLRenderer", String.valueOf(e.getMessage()));
	                	}
	                }
	            }
	            
	            //draw the text motion
	            _glTextManager.drawMotion(gl, world.get_baseTextMotion());
	
	            //<editor-fold defaultstate="collapsed" desc="draw all GUIs">
	            //draw top bar
	            if(world.get_topBar() != null)
	            {
	                // Top bar layers: background, base images, trigger buttons, texts, cooldown
	                // images, then remaining-time texts, so each timer reads over its cooldown
	                // image.
	                _glTextureUtils.drawImage(gl, world.get_topBar().get_bgImage());
	                _glTextureUtils.drawImages(gl, world.get_topBar().get_baseImages());
	                //draw skill trigger buttons
	    			_glTextureUtils.drawTriggerButtons(gl, world.get_topBar().get_triggerButtons());
	    			//draw texts
	                _glTextManager.draw(gl, world.get_topBar().get_baseTexts());
	                //draw skillCoolDown timer images
	                _glTextureUtils.drawImages(gl, world.get_topBar().get_skillCoolDowns());
	                //draw skillCoolDown timers
	                _glTextManager.draw(gl, world.get_topBar().get_skillCoolDownRemainings());
	            }
	            
	            //draw tool bar
	            if(world.getToolBar() != null)
	            {
	                // The main tool bar has no hidden check and is drawn whenever present;
	                // structure prices are its last text layer, over its buttons.
	                _glTextureUtils.drawImage(gl, world.getToolBar().getBgImage());
	                _glTextureUtils.drawImages(gl, world.getToolBar().getBaseImages());
	                //Draw triggerButtons
	                _glTextureUtils.drawTriggerButtons(gl, world.getToolBar().get_triggerButtons());
	                //Draw singleButtons
	                _glTextureUtils.drawButtons(gl, world.getToolBar().get_singleButtons());
	                //draw texts
	                _glTextManager.draw(gl, world.getToolBar().getBaseTexts());
	                _glTextManager.draw(gl, world.getToolBar().get_structPrices());
	            }
	            
	            //draw tower tool bar
	            if(world.get_toolBarTower() != null && world.get_toolBarTower().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                // The tower, generator and creature tool bars are skipped while their status
	                // equals HIDDEN_TOOLBAR. The tower bar's base images use the overload with the
	                // resource holder; the other two bars do not.
	                _glTextureUtils.drawImage(gl, world.get_toolBarTower().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_resourceHolder(), world.get_toolBarTower().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarTower().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarTower().getBaseTexts());
	            }
	            
	            //draw generator tool bar
	            if(world.get_toolBarGenerator() != null && world.get_toolBarGenerator().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                _glTextureUtils.drawImage(gl, world.get_toolBarGenerator().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_toolBarGenerator().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarGenerator().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarGenerator().getBaseTexts());
	            }
	            
	            //draw creature tool bar
	            if(world.get_toolBarCreature() != null && world.get_toolBarCreature().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                _glTextureUtils.drawImage(gl, world.get_toolBarCreature().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_toolBarCreature().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarCreature().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarCreature().getBaseTexts());
	            }
	            
	            //draw speed buttons (slow/fast)
	            _glTextureUtils.drawButton(gl, world.get_speedButtonSlow());
	            // The slow and fast speed buttons are drawn after all tool bars, so no tool bar
	            // covers them; only the tutorial page can.
	            _glTextureUtils.drawButton(gl, world.get_speedButtonFast());
	            
	            //damage display is not drawn
	            if(world.get_damageDisplay() != null && world.get_damageDisplay().get_isDisplaying())
	            {
	            }
	            //</editor-fold>
	        
	            //<editor-fold defaultstate="collapsed" desc="+++++Invoke the tutorial page here+++++">
	            displayTutorialPage(gl, world.get_tutorialPage());
	        	//</editor-fold>
	        }
	        else //it is over, display the scoreboard
	        {
	        	//<editor-fold defaultstate="collapsed" desc="+++++Display the scoreboard here+++++">
	        	displayScoreBoard(gl, world.get_scoreBoard());
	        	//</editor-fold>
	        }
        }
    }
    
    /**
     * Same layer order and checks as the single-player World draw, reading the same getters from
     * WorldMultiplayer; the difference is that no speed buttons are drawn before the tutorial
     * page.
     */
    private void draw(GL10 gl, WorldMultiplayer world)
    {    	
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         
        if(world != null && world.get_board() != null)
        {
	        // When the multiplayer game is over, only the scoreboard is drawn on the cleared
	        // screen.
	        if(!world.get_isOver())
	        {    	    	
	        	//draw background
	            _glTextureUtils.drawImage(gl, world.get_board().get_backgroundSprites().getImages().get(world.get_board().get_currentSprite()));
	            //draw pod towers if any
	            _glTextureUtils.drawPodTowers(gl, world.get_board().get_podTowers());
	        	
	        	//draw skill trigger buttons (should be below all other items)
    			_glTextureUtils.drawTriggerButtons(gl, world.get_board().get_skillTriggerButtons());
	            
	            //info board image & texts
	            _glTextureUtils.drawImage(gl, world.get_board().get_infoBoardImage());
	            _glTextManager.draw(gl, world.get_board().get_skillTexts());
	            
	            //draw creatures
	            if(world.get_creatures() != null)
	            {
	                for(int i = 0; i < world.get_creatures().size(); i++)
	                {
	                	if(world.get_creatures().get(i) != null && !world.get_creatures().get(i).is_isDead())
	                	{
	                        //if is dying, display dying sprite (based on it's id_class)
	                        if(world.get_creatures().get(i).get_isDying())
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_dyingSprites().get(world.get_creatures().get(i).get_currentDyingSprite()), 
	                            		world.get_creatures().get(i).getLocation().get_left(), 
	                            		world.get_creatures().get(i).getLocation().get_top(), 
	                            		world.get_creatures().get(i).get_rotation());
	                        }
	                        else
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_walkingSprites().get(world.get_creatures().get(i).getCurrentSprite()), 
	                            		world.get_creatures().get(i).getLocation().get_left(), 
	                            		world.get_creatures().get(i).getLocation().get_top(), 
	                            		world.get_creatures().get(i).get_rotation());
	                        }
	                	}
	                }
	            }
	            
	            //draw towers
	            if(world.get_towers() != null)
	            {	            	
	                for(int i = 0; i < world.get_towers().size(); i++)
	                {
	                    if(world.get_towers().get(i).get_isActive())
	                    {
	                        if(world.get_towers().get(i).get_isSelected())
	                        {
	                            _glTextureUtils.drawTowerRadius(gl, world.get_towers().get(i).get_towerRadius());
	                        }
	                        
	                        //draw bullets                        
	                        //IndexOutOfBounds or NullPointer Exceptions sometimes occur when rendering bullets.. need to catch
	                        try
	                        {
		                        // As in the single-player draw, one try covers this tower's whole
		                        // bullet loop, so a failure skips only this tower's remaining
		                        // bullets and impacts.
		                        if(world.get_towers().get(i).get_bullets() != null)
		                        {
		                            for(int j = 0; j < world.get_towers().get(i).get_bullets().size(); j++)
		                            {
		                                if(world.get_towers().get(i).get_bullets().get(j).get_isVisible() && world.get_towers().get(i).get_bullets().get(j).get_location() != null && !world.get_towers().get(i).get_bullets().get(j).get_isDone())
		                                {
		                                    _glTextureUtils.drawImage(gl, 
		                                    		world.get_resourceHolder(), 
		                                    		world.get_towers().get(i).get_bulletImage(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_location().get_left(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_location().get_top(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_rotation());
		                                }
		                                
		                                if(world.get_towers().get(i).get_bullets().get(j) != null  //if the bullet is instantiated
		                                		&& world.get_towers().get(i).get_bullets().get(j).get_impact() != null //if the impact is instantiated
		                                		&& world.get_towers().get(i).getTarget() != null //if the target is instantiated
		                                		&& world.get_towers().get(i).getTarget().getLocation() != null //if the target's location is instantiated
		                                		&& world.get_towers().get(i).get_bullets().get(j).get_impact().get_isDisplaying())
		                                {		                                	
		                                    _glTextureUtils.drawImage(gl, 		
		                                    		world.get_resourceHolder(), 
		                                    		world.get_towers().get(i).get_bullets().get(j).get_impact().get_image(), 
		                                    		world.get_towers().get(i).getTarget().getLocation().get_left(), 
		                                    		world.get_towers().get(i).getTarget().getLocation().get_top());
		                                }
		                            }
		                        }
	                        }
	                        catch (IndexOutOfBoundsException ioobex)
	                        {
	                        	System.out.println("IndexOutOfBoundsException when rendering World's bullets/impacts - should handle itself: " + ioobex.getMessage());
	                        }
	                        catch (NullPointerException npex)
	                        {
	                        	System.out.println("NullPointerException when rendering World's bullets/impacts - should handle itself: " + npex.getMessage());
	                        }	                        

	                        //draw tower & tower shooting
	                        if(world.get_towers().get(i).getIsFiring() == false)
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder(), 
	                            		world.get_towers().get(i).get_mainImage(), 
	                            		world.get_towers().get(i).getLocation().get_left(), 
	                            		world.get_towers().get(i).getLocation().get_top(), 
	                            		world.get_towers().get(i).get_rotation());
	                        }
	                        else
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder().get_towerShootings().get(world.get_towers().get(i).get_classId()).get(world.get_towers().get(i).getCurrentShotSprite()),
	                            		world.get_towers().get(i).getLocation().get_left(), 
	                            		world.get_towers().get(i).getLocation().get_top(), 
	                            		world.get_towers().get(i).get_rotation());
	                        }
	                    }
	                }
	            }
	            
	            //draw generators
	            if(world.get_generators() != null)
	            {
	                for(int i = 0; i < world.get_generators().size(); i++)
	                {
	                    if(world.get_generators().get(i).get_isActive())
	                    {
	                        _glTextureUtils.drawImage(gl, 
	                        		world.get_resourceHolder().get_generators().get(world.get_generators().get(i).get_id()).get_image(),                         				
	                        		world.get_generators().get(i).get_location().get_left(), 
	                        		world.get_generators().get(i).get_location().get_top(), 
	                        		world.get_generators().get(i).get_rotationDegree());
	                    }
	                }
	            }

	            //draw creature health bars
	            if(world.get_creatures() != null)
	            {
	                for(int i = 0; i < world.get_creatures().size(); i++)
	                {
	                	if(world.get_creatures().get(i) != null && !world.get_creatures().get(i).is_isDead())
	                	{
	                		// Bars are drawn for dying creatures too, matching the single-player
	                		// screen and unlike the offense line.
	                		_glTextureUtils.drawCreatureHealthBar(gl, world.get_resourceHolder(), world.get_creatures().get(i).get_healthBar());
	                	}
	                }
	            }
	            
	            //draw animations
	            if (world.get_board() != null)
	            {
		            if(world.get_board().get_animations() != null)
		            {
		                for(int i = 0; i < world.get_board().get_animations().size(); i++)
		                {
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_board().get_animations().get(i).get_images().get(world.get_board().get_animations().get(i).get_currentSprite()), 
		             				world.get_board().get_animations().get(i).get_location().get_left(), 
		             				world.get_board().get_animations().get(i).get_location().get_top(), 
		             				world.get_board().get_animations().get(i).get_rotation());
		                }
		            }
		            
		            //wave counter
		            if(world.get_waveCounter() != null)
		            {
		            	WaveCounter slimeCounter = world.get_waveCounter();
		            	
		            	_glTextureUtils.drawImage(gl, 
		            			world.get_resourceHolder().get_waveCounterAnimations().get(slimeCounter.get_currentSprite()), 
		            			slimeCounter.get_left(),
		            			slimeCounter.get_top());
		            	
		            	if(slimeCounter.get_waveValue() < 10)
		            	{		            	
		            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 47, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());
		            	}
		            	else //larger count - extra space needed
		            	{
		            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 38, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());		            	
		            	}
		            }
	            }
	            	                
	            if(world.get_isWallbreakerMode())
	            {
	                //draw walls
	                for(int i = 0; i < world.get_board().get_tiles().size(); i++)
	                {
	                    if(world.get_board().get_tiles().get(i).get_wall() != null)
	                    {
	                        if(world.get_board().get_tiles().get(i).get_wall().get_health() > 0)
	                        {
	                            _glTextureUtils.drawImage(gl, 
	                            		world.get_resourceHolder(), 
	                            		world.get_board().get_tiles().get(i).get_wall().get_image());
	                            
	                            _glTextureUtils.drawWallHealthBar(gl, world.get_resourceHolder(), world.get_board().get_tiles().get(i).get_wall().get_healthBar());
	                        }
	                    }
	                }
	            }

	            //draw special skills
	            if(world.get_nextSkill() != null && world.get_nextSkill().get_isDisplaying())
	            {
	                for(int i = 0; i < world.get_nextSkill().get_locations().size(); i++)
	                {
	                	try
	                	{
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_resourceHolder(), 
		                    		world.get_nextSkill().get_imageData(), 
		                    		world.get_nextSkill().get_locations().get(i).get_left(), 
		                    		world.get_nextSkill().get_locations().get(i).get_top());
	                	}
	                	catch (Exception e)
	                	{
	                		Log.e("OpenGLRenderer", String.valueOf(e.getMessage()));
	                	}
	                }
	            }
	            
	            //draw the text motion
	            _glTextManager.drawMotion(gl, world.get_baseTextMotion());
	
	            //<editor-fold defaultstate="collapsed" desc="draw all GUIs">
	            //draw top bar
	            if(world.get_topBar() != null)
	            {
	                _glTextureUtils.drawImage(gl, world.get_topBar().get_bgImage());
	                _glTextureUtils.drawImages(gl, world.get_topBar().get_baseImages());
	                //draw skill trigger buttons
	    			_glTextureUtils.drawTriggerButtons(gl, world.get_topBar().get_triggerButtons());
	    			//draw texts
	                _glTextManager.draw(gl, world.get_topBar().get_baseTexts());
	                //draw skillCoolDown timer images
	                _glTextureUtils.drawImages(gl, world.get_topBar().get_skillCoolDowns());
	                //draw skillCoolDown timers
	                _glTextManager.draw(gl, world.get_topBar().get_skillCoolDownRemainings());
	            }
	            
	            //draw tool bar
	            if(world.getToolBar() != null)
	            {
	                _glTextureUtils.drawImage(gl, world.getToolBar().getBgImage());
	                _glTextureUtils.drawImages(gl, world.getToolBar().getBaseImages());
	                //Draw triggerButtons
	                _glTextureUtils.drawTriggerButtons(gl, world.getToolBar().get_triggerButtons());
	                //Draw singleButtons
	                _glTextureUtils.drawButtons(gl, world.getToolBar().get_singleButtons());
	                //draw texts
	                _glTextManager.draw(gl, world.getToolBar().getBaseTexts());
	                _glTextManager.draw(gl, world.getToolBar().get_structPrices());
	            }
	            
	            //draw tower tool bar
	            if(world.get_toolBarTower() != null && world.get_toolBarTower().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                _glTextureUtils.drawImage(gl, world.get_toolBarTower().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_resourceHolder(), world.get_toolBarTower().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarTower().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarTower().getBaseTexts());
	            }
	            
	            //draw generator tool bar
	            if(world.get_toolBarGenerator() != null && world.get_toolBarGenerator().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                _glTextureUtils.drawImage(gl, world.get_toolBarGenerator().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_toolBarGenerator().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarGenerator().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarGenerator().getBaseTexts());
	            }
	            
	            //draw creature tool bar
	            if(world.get_toolBarCreature() != null && world.get_toolBarCreature().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
	            {
	                _glTextureUtils.drawImage(gl, world.get_toolBarCreature().getBgImage());
	                _glTextureUtils.drawImages(gl, world.get_toolBarCreature().getBaseImages());
	                _glTextureUtils.drawButtons(gl, world.get_toolBarCreature().get_singleButtons());
	                _glTextManager.draw(gl, world.get_toolBarCreature().getBaseTexts());
	            }
	            
	            //damage display is not drawn
	            if(world.get_damageDisplay() != null && world.get_damageDisplay().get_isDisplaying())
	            {
	            }
	            //</editor-fold>
	        
	            //<editor-fold defaultstate="collapsed" desc="+++++Invoke the tutorial page here+++++">
	            displayTutorialPage(gl, world.get_tutorialPage());
	        	//</editor-fold>
	        }
	        else //it is over, display the scoreboard
	        {
	        	//<editor-fold defaultstate="collapsed" desc="+++++Display the scoreboard here+++++">
	        	displayScoreBoard(gl, world.get_scoreBoard());
	        	//</editor-fold>
	        }
        }
    }
    
    /**
     * Town screens are layered by priority: a visible notifications screen is drawn alone;
     * otherwise a visible offensive-skill board is drawn alone; otherwise the town and its
     * windows. The tutorial page is drawn after whichever branch ran, so it always sits on top.
     */
    private void draw(GL10 gl, Town town)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if (town != null)
        {
            //main interface
            //display notifications first if it is visible (should appear above all else)                 
        	if(!displayNotificationsScreen(gl, town.get_notificationsScreen()))
            {
                //next will be the OffensiveSkills screen
                if(!displayOffensiveSkillsSelect(gl, town.get_ctrlBoardOffensiveSkills()))
                {
                	// Windows follow the town in this order, so if several were visible the
                	// upgrade window would be topmost and the quest window lowest. The return
                	// values of these calls are not used.
                	displayTown(gl, town); //but if it's not, we draw what we need
                    displayQuestWindow(gl, town.get_resourceHolder(), town.get_questSelect());
                    displayBuildingPurchaseWindow(gl, town.get_resourceHolder(), town.get_buildingMainSelect());
                    // The magic school, armory and tech center each own a ResearchPurchaseWindow,
                    // and each is drawn by the same method only when visible.
                    displayResearchWindow(gl, town.get_resourceHolder(), town.get_magicSchoolPurchaseWindow());
                    displayResearchWindow(gl, town.get_resourceHolder(), town.get_armoryPurchaseWindow());
                    displayResearchWindow(gl, town.get_resourceHolder(), town.get_techCenterPurchaseWindow());
                    displayBuildingUpgrade(gl, town.get_resourceHolder(), town.get_buildingUpgradeWindow());      
                }
            }
                
            //<editor-fold defaultstate="collapsed" desc="+++++Invoke the tutorial page here+++++">
            displayTutorialPage(gl, town.get_tutorialPage());
        	//</editor-fold>
        }
    }
    
    /**
     * Defense line layout: background, pod towers, animations, wave counter, towers with only
     * their main image, then top bar, main tool bar and tower tool bar, then the tutorial page.
     * There is no game-over branch and no scoreboard on this screen.
     */
    private void draw(GL10 gl, WorldDefenseLine world)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(world != null)
        {
            //draw background
            _glTextureUtils.drawImage(gl, world.get_board().get_backgroundSprites().getImages().get(world.get_board().get_currentSprite()));
            //draw pod towers if any
            _glTextureUtils.drawPodTowers(gl, world.get_board().get_podTowers());

            //draw animations
            if (world.get_board() != null)
            {
	            if(world.get_board().get_animations() != null)
	            {
	                for(int i = 0; i < world.get_board().get_animations().size(); i++)
	                {
	                    _glTextureUtils.drawImage(gl, 
	                    		world.get_board().get_animations().get(i).get_images().get(world.get_board().get_animations().get(i).get_currentSprite()), 
	             				world.get_board().get_animations().get(i).get_location().get_left(), 
	             				world.get_board().get_animations().get(i).get_location().get_top(), 
	             				world.get_board().get_animations().get(i).get_rotation());
	                }
	            }
	            
	            //wave counter
	            if(world.get_board().get_waveCounter() != null)
	            {
	            	// Here the wave counter belongs to the board, not to the world, but the frame
	            	// lookup and the 47 or 38 digit offsets match the other screens.
	            	WaveCounter slimeCounter = world.get_board().get_waveCounter();
	            	
	            	_glTextureUtils.drawImage(gl, 
	            			world.get_resourceHolder().get_waveCounterAnimations().get(slimeCounter.get_currentSprite()), 
	            			slimeCounter.get_left(),
	            			slimeCounter.get_top());
	            	
	            	if(slimeCounter.get_waveValue() < 10)
	            	{		            	
	            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 47, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());
	            	}
	            	else //larger count - extra space needed
	            	{
	            		_glTextManager.draw(gl, Integer.toString(slimeCounter.get_waveValue()), slimeCounter.get_left() + 38, slimeCounter.get_top() + 46, slimeCounter.get_basePaint());		            	
	            	}
	            }
            }
            
            //draw towers
            if(world.get_towers() != null)
            {
                // Towers here draw only get_mainImage, with no bullets or firing frames; a
                // selected tower gets its range circle first.
                for(int i = 0; i < world.get_towers().size(); i++)
                {
                    if(world.get_towers().get(i).get_isActive())
                    {
                        if(world.get_towers().get(i).get_isSelected())
                        {
                            _glTextureUtils.drawTowerRadius(gl, world.get_towers().get(i).get_towerRadius());
                        }       

                        //draw tower
                        _glTextureUtils.drawImage(gl, 
                        		world.get_resourceHolder(), 
                        		world.get_towers().get(i).get_mainImage(), 
                        		world.get_towers().get(i).getLocation().get_left(), 
                        		world.get_towers().get(i).getLocation().get_top(), 
                        		world.get_towers().get(i).get_rotation());
                    }
                }
            }

            //<editor-fold defaultstate="collapsed" desc="draw all GUIs">
            if(world.get_topBar() != null)
            {
                // The top bar here has single buttons in place of trigger buttons and no cooldown
                // layers.
                _glTextureUtils.drawImage(gl, world.get_topBar().get_bgImage());
                _glTextureUtils.drawImages(gl, world.get_topBar().get_baseImages());
                _glTextureUtils.drawButtons(gl, world.get_topBar().get_singleButtons());
                _glTextManager.draw(gl, world.get_topBar().get_baseTexts());
            }
            if(world.get_toolbarMain() != null)
            {
                // The main tool bar draws its texts before its buttons, so buttons cover texts;
                // prices come last.
                _glTextureUtils.drawImage(gl, world.get_toolbarMain().getBgImage());
                _glTextManager.draw(gl, world.get_toolbarMain().getBaseTexts());
                
                _glTextureUtils.drawButtons(gl, world.get_toolbarMain().get_singleButtons());
                _glTextureUtils.drawTriggerButtons(gl, world.get_toolbarMain().get_triggerButtons());
                _glTextManager.draw(gl, world.get_toolbarMain().get_structPrices());
            }
            if(world.get_toolbarTower() != null && world.get_toolbarTower().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
            {
                _glTextureUtils.drawImage(gl, world.get_toolbarTower().getBgImage());
                _glTextureUtils.drawImages(gl, world.get_resourceHolder(), world.get_toolbarTower().getBaseImages());
                _glTextureUtils.drawButtons(gl, world.get_toolbarTower().get_singleButtons());
                _glTextManager.draw(gl, world.get_toolbarTower().getBaseTexts());
            }
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="+++++Invoke the tutorial page here+++++">
            displayTutorialPage(gl, world.get_tutorialPage());
        	//</editor-fold>
        }
    }
    
    /**
     * Offense line: while not over, paints pod towers, skill buttons, info board, creatures,
     * towers with bullets and impacts, health bars, animations, its own wave counter, skill
     * images, the bars and tool bars, then floating text; once over, the scoreboard instead. The
     * tutorial page is drawn at the end in both cases, so it lies over the scoreboard too.
     */
    private void draw(GL10 gl, WorldOffenseLine world)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(world != null)
        {
        	// The background is drawn only while the game is not over, so a finished game shows
        	// its scoreboard on the cleared screen.
        	if(!world.get_isOver())
        	{
	            //draw background
	            _glTextureUtils.drawImage(gl, world.get_board().get_backgroundSprites().getImages().get(world.get_board().get_currentSprite()));
        	}

            if (world.get_board() != null)
            {
	        	if(!world.get_isOver())
	        	{
		            //draw pod towers if any
		            _glTextureUtils.drawPodTowers(gl, world.get_board().get_podTowers());
		            
		            //draw skill trigger buttons (should be below all other items)
					_glTextureUtils.drawTriggerButtons(gl, world.get_board().get_skillTriggerButtons());
		            
		            //info board image & texts
		            _glTextureUtils.drawImage(gl, world.get_board().get_infoBoardImage());
		            _glTextManager.draw(gl, world.get_board().get_skillTexts());
		            
		            //draw creatures
		            if(world.get_creatures() != null)
		            {
		                for(int i = 0; i < world.get_creatures().size(); i++)
		                {
		                	if(world.get_creatures().get(i) != null && !world.get_creatures().get(i).is_isDead())
		                	{
		                        //if is dying, display dying sprite (based on it's id_class)
		                        if(world.get_creatures().get(i).get_isDying())
		                        {
		                            _glTextureUtils.drawImage(gl, 
		                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_dyingSprites().get(world.get_creatures().get(i).get_currentDyingSprite()), 
		                            		world.get_creatures().get(i).getLocation().get_left(), 
		                            		world.get_creatures().get(i).getLocation().get_top(), 
		                            		world.get_creatures().get(i).get_rotation());
		                        }
		                        else
		                        {
		                            _glTextureUtils.drawImage(gl, 
		                            		world.get_resourceHolder().get_creatures().get(world.get_creatures().get(i).get_idClass()).get_walkingSprites().get(world.get_creatures().get(i).getCurrentSprite()), 
		                            		world.get_creatures().get(i).getLocation().get_left(), 
		                            		world.get_creatures().get(i).getLocation().get_top(), 
		                            		world.get_creatures().get(i).get_rotation());
		                        }
		                	}
		                }
		            }

		            //draw towers
		            if(world.get_towers() != null)
		            {
		                for(int i = 0; i < world.get_towers().size(); i++)
		                {
		                    if(world.get_towers().get(i).get_isActive())
		                    {
		                        if(world.get_towers().get(i).get_isSelected())
		                        {
		                            _glTextureUtils.drawTowerRadius(gl, world.get_towers().get(i).get_towerRadius());
		                        }
		                        
		                        //draw bullets                        
		                        //IndexOutOfBounds or NullPointer Exceptions sometimes occur when rendering bullets.. need to catch
		                        if(world.get_towers().get(i).get_bullets() != null)
		                        {
			                        for(int j = 0; j < world.get_towers().get(i).get_bullets().size(); j++)
			                        {
		                        		// Here the try sits inside the bullet loop, so a failure
		                        		// skips only the current bullet and the loop carries on
		                        		// with the next one, unlike the World screens where one
		                        		// failure ends the tower's loop.
		                        		try
		                        		{
				                            if(world.get_towers().get(i).get_bullets().get(j).get_isVisible() && world.get_towers().get(i).get_bullets().get(j).get_location() != null && !world.get_towers().get(i).get_bullets().get(j).get_isDone())
				                            {
				                                _glTextureUtils.drawImage(gl, 
				                                		world.get_resourceHolder(), 
				                                		world.get_towers().get(i).get_bulletImage(), 
				                                		world.get_towers().get(i).get_bullets().get(j).get_location().get_left(), 
				                                		world.get_towers().get(i).get_bullets().get(j).get_location().get_top(), 
				                                		world.get_towers().get(i).get_bullets().get(j).get_rotation());
				                            }
				                            
				                            if(world.get_towers().get(i).get_bullets().get(j) != null  //if the bullet is instantiated
				                            		&& world.get_towers().get(i).get_bullets().get(j).get_impact() != null //if the impact is instantiated
				                            		&& world.get_towers().get(i).getTarget() != null //if the target is instantiated
				                            		&& world.get_towers().get(i).getTarget().getLocation() != null //if the target's location is instantiated
				                            		&& world.get_towers().get(i).get_bullets().get(j).get_impact().get_isDisplaying())
				                            {		                                	
				                                _glTextureUtils.drawImage(gl, 		
				                                		world.get_resourceHolder(), 
				                                		world.get_towers().get(i).get_bullets().get(j).get_impact().get_image(), 
				                                		world.get_towers().get(i).getTarget().getLocation().get_left(), 
				                                		world.get_towers().get(i).getTarget().getLocation().get_top());
				                            }		                        	
		                        		} 
				                        catch (IndexOutOfBoundsException ioobex)
				                        {
				                        	System.out.println("IndexOutOfBoundsException when rendering World's bullets - should handle itself: " + ioobex.getMessage());
				                        }
				                        catch (NullPointerException npex)
				                        {
				                        	System.out.println("NullPointerException when rendering World's bullets - should handle itself: " + npex.getMessage());
				                        }
			                        }
		                        }

		                        //draw tower & tower shooting
		                        if(world.get_towers().get(i).getIsFiring() == false)
		                        {
		                            _glTextureUtils.drawImage(gl, 
		                            		world.get_resourceHolder(), 
		                            		world.get_towers().get(i).get_mainImage(), 
		                            		world.get_towers().get(i).getLocation().get_left(), 
		                            		world.get_towers().get(i).getLocation().get_top(), 
		                            		world.get_towers().get(i).get_rotation());
		                        }
		                        else
		                        {
		                            _glTextureUtils.drawImage(gl, 
		                            		world.get_resourceHolder().get_towerShootings().get(world.get_towers().get(i).get_classId()).get(world.get_towers().get(i).getCurrentShotSprite()),
		                            		world.get_towers().get(i).getLocation().get_left(), 
		                            		world.get_towers().get(i).getLocation().get_top(), 
		                            		world.get_towers().get(i).get_rotation());
		                        }
		                    }
		                }
		            }
	
		            //draw creature health bars
		            if(world.get_creatures() != null)
		            {
		                for(int i = 0; i < world.get_creatures().size(); i++)
		                {
		                	// Health bars here skip dying creatures as well as dead ones, so a
		                	// creature loses its bar as soon as its dying animation starts.
		                	if(!world.get_creatures().get(i).is_isDead() && !world.get_creatures().get(i).get_isDying())
		                	{
		                		_glTextureUtils.drawCreatureHealthBar(gl, world.get_resourceHolder(), world.get_creatures().get(i).get_healthBar());
		                	}
		                }
		            }

		            //draw animations
		            if(world.get_board().get_animations() != null)
		            {
		                for(int i = 0; i < world.get_board().get_animations().size(); i++)
		                {
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_board().get_animations().get(i).get_images().get(world.get_board().get_animations().get(i).get_currentSprite()), 
		             				world.get_board().get_animations().get(i).get_location().get_left(), 
		             				world.get_board().get_animations().get(i).get_location().get_top(), 
		             				world.get_board().get_animations().get(i).get_rotation());
		                }
		            }
		            
		            //wave counter
		            if(world.get_board().get_waveCounter() != null)
		            {
		            	// The offense counter carries its own BaseAnimation, so its frame comes
		            	// from that animation's image list rather than the resource holder; left
		            	// and top are read once and reused for the digit placement.
		            	OffenseLineWaveCounter offenseLineWaveCounter = world.get_board().get_waveCounter();
		            	int left = offenseLineWaveCounter.get_baseAnimation().get_location().get_left();
		            	int top = offenseLineWaveCounter.get_baseAnimation().get_location().get_top();
		            	
		            	_glTextureUtils.drawImage(gl, 
		            			offenseLineWaveCounter.get_baseAnimation().get_images().get(offenseLineWaveCounter.get_baseAnimation().get_currentSprite()), 
		            			offenseLineWaveCounter.get_baseAnimation().get_location().get_left(),
		            			offenseLineWaveCounter.get_baseAnimation().get_location().get_top());
		            	
		            	if(offenseLineWaveCounter.get_waveValue() < 10)
		            	{		            	
		            		// Same offsets as the other counters: one digit at left + 47, more
		            		// digits at left + 38, both at top + 46.
		            		_glTextManager.draw(gl, Integer.toString(offenseLineWaveCounter.get_waveValue()), left + 47, top + 46, offenseLineWaveCounter.get_basePaint());
		            	}
		            	else //larger count - extra space needed
		            	{
		            		_glTextManager.draw(gl, Integer.toString(offenseLineWaveCounter.get_waveValue()), left + 38, top + 46, offenseLineWaveCounter.get_basePaint());		            	
		            	}
		            }
	
		            //draw special skills
		            if(world.get_nextSkill() != null && world.get_nextSkill().get_isDisplaying())
		            {
		                // Unlike the World screens, these draws are not wrapped in a try, so an
		                // exception goes to draw's catch and ends the rest of this frame's screen,
		                // sand clock and message box.
		                for(int i = 0; i < world.get_nextSkill().get_locations().size(); i++)
		                {
		                    _glTextureUtils.drawImage(gl, 
		                    		world.get_resourceHolder(), 
		                    		world.get_nextSkill().get_imageData(), 
		                    		world.get_nextSkill().get_locations().get(i).get_left(), 
		                    		world.get_nextSkill().get_locations().get(i).get_top());
		                }
		            }
		            
		            //<editor-fold defaultstate="collapsed" desc="draw all GUIs">
		            if(world.get_topBar() != null)
		            {
		                _glTextureUtils.drawImage(gl, world.get_topBar().get_bgImage());
		                _glTextureUtils.drawImages(gl, world.get_topBar().get_baseImages());
		                //Draw triggerButtons
		    			_glTextureUtils.drawTriggerButtons(gl, world.get_topBar().get_triggerButtons());
		    			//Draw texts
		                _glTextManager.draw(gl, world.get_topBar().get_baseTexts());
		                //Draw skillCoolDowns
		                _glTextureUtils.drawImages(gl, world.get_topBar().get_skillCoolDowns());
		                //Draw skillCoolDown timers
		                _glTextManager.draw(gl, world.get_topBar().get_skillCoolDownRemainings());
		            }
		            if(world.get_toolbarMain() != null)
		            {
		                _glTextureUtils.drawImage(gl, world.get_toolbarMain().getBgImage());
		                _glTextureUtils.drawButtons(gl, world.get_toolbarMain().get_singleButtons());
		                _glTextManager.draw(gl, world.get_toolbarMain().getBaseTexts());
		            }
		            // The creature-select tool bar adds price and info text layers after its base
		            // texts, each over the previous one.
		            if(world.get_toolbarCreatureSelect() != null && world.get_toolbarCreatureSelect().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
		            {
		                _glTextureUtils.drawImage(gl, world.get_toolbarCreatureSelect().getBgImage());
		                _glTextureUtils.drawTriggerButtons(gl,world.get_toolbarCreatureSelect().get_triggerButtons());
		                _glTextureUtils.drawButtons(gl, world.get_toolbarCreatureSelect().get_singleButtons());
		                _glTextManager.draw(gl, world.get_toolbarCreatureSelect().getBaseTexts());
		                _glTextManager.draw(gl, world.get_toolbarCreatureSelect().get_creaturePrices());
		                _glTextManager.draw(gl, world.get_toolbarCreatureSelect().get_creatureInfo());
		            }
		            // The amount-select tool bar draws its buttons before its base images, so
		            // those images lie over the buttons.
		            if(world.get_toolbarAmountSelect() != null && world.get_toolbarAmountSelect().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
		            {
		                _glTextureUtils.drawImage(gl, world.get_toolbarAmountSelect().getBgImage());
		                _glTextureUtils.drawButtons(gl, world.get_toolbarAmountSelect().get_singleButtons());
		                _glTextureUtils.drawImages(gl, world.get_toolbarAmountSelect().getBaseImages());
		                _glTextManager.draw(gl, world.get_toolbarAmountSelect().getBaseTexts());
		            }
		            if(world.get_toolbarTower() != null && world.get_toolbarTower().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
		            {
		                _glTextureUtils.drawImage(gl, world.get_toolbarTower().getBgImage());
		                _glTextureUtils.drawImages(gl, world.get_resourceHolder(), world.get_toolbarTower().getBaseImages());
		                _glTextureUtils.drawButtons(gl, world.get_toolbarTower().get_singleButtons());
		                _glTextManager.draw(gl, world.get_toolbarTower().getBaseTexts());
		            }
		            if(world.get_toolbarCreature() != null && world.get_toolbarCreature().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
		            {
		                _glTextureUtils.drawImage(gl, world.get_toolbarCreature().getBgImage());
		                _glTextureUtils.drawImages(gl, world.get_toolbarCreature().getBaseImages());
		                _glTextureUtils.drawButtons(gl, world.get_toolbarCreature().get_singleButtons());
		                _glTextManager.draw(gl, world.get_toolbarCreature().getBaseTexts());
		            }
		            // Floating text comes after every tool bar here, so it appears over them; in
		            // the World screens it is drawn before the bars.
		            _glTextManager.drawMotion(gl, world.get_baseTextMotion());
		            //</editor-fold>

		            displayTutorialPage(gl, world.get_tutorialPage());
		        }
		        else //it is over, display the scoreboard
		        {
		        	//<editor-fold defaultstate="collapsed" desc="+++++Display the scoreboard here+++++">
		        	displayScoreBoard(gl, world.get_scoreBoard());
	        		//</editor-fold>
		        }
        	}

            //<editor-fold defaultstate="collapsed" desc="+++++Invoke the tutorial page here+++++">
            displayTutorialPage(gl, world.get_tutorialPage());
            //</editor-fold>
        }
    }
    
    /**
     * Achievements layering: stat image and texts under the border, then the achievement image,
     * main texts, buttons and achievement texts on top.
     */
    private void draw(GL10 gl, ArsenalAchievements arsenal)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if (arsenal != null && arsenal.get_isVisible())
        {           
        	_glTextureUtils.drawImage(gl, arsenal.get_achievementStatImage());
        	_glTextManager.draw(gl, arsenal.get_achievementStatTexts());
        	_glTextureUtils.drawImage(gl, arsenal.get_borderImage());
        	_glTextureUtils.drawImage(gl, arsenal.get_achievementImage());
        	_glTextManager.draw(gl, arsenal.get_mainTexts());
            _glTextureUtils.drawButtons(gl, arsenal.get_mainButtons());
            _glTextManager.draw(gl, arsenal.get_achievementTexts());
        }
    }
    
    /**
     * Control board layering: stat image and texts, border, name, tool bar drop slots, the
     * draggable structure image, a locked overlay, buttons and main texts. The drag image follows
     * the drop slots, so an item being dragged shows over the slots, and the locked overlay covers
     * the drag image.
     */
    private void draw(GL10 gl, CtrlBoardTowers infoBoard)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(infoBoard != null && infoBoard.get_isVisible())
        {   
        	_glTextureUtils.drawImage(gl, infoBoard.get_structStatImage());
        	_glTextManager.draw(gl, infoBoard.get_structStatTexts());
            _glTextureUtils.drawImage(gl, infoBoard.get_borderImage());
            _glTextManager.draw(gl, infoBoard.get_structName());
            _glTextureUtils.drawDropImages(gl, infoBoard.get_toolbarImages());
            _glTextureUtils.drawDragImage(gl, infoBoard.get_structImage());
            _glTextureUtils.drawImage(gl, infoBoard.get_structLockedImage());
            _glTextureUtils.drawButtons(gl, infoBoard.get_mainButtons());
            _glTextManager.draw(gl, infoBoard.get_mainTexts());
        }
    }
    
    /**
     * Same layering as the tower board but for skills; this one checks only that the board exists,
     * not whether it is visible.
     */
    private void draw(GL10 gl, CtrlBoardSkills infoBoard)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(infoBoard != null)
        {   
        	_glTextureUtils.drawImage(gl, infoBoard.get_skillStatImage());
        	_glTextManager.draw(gl, infoBoard.get_skillStatTexts());
            _glTextureUtils.drawImage(gl, infoBoard.get_borderImage());
            _glTextManager.draw(gl, infoBoard.get_skillName());
            _glTextureUtils.drawDropImages(gl, infoBoard.get_toolbarImages());
            _glTextureUtils.drawDragImage(gl, infoBoard.get_skillImage());
            _glTextureUtils.drawImage(gl, infoBoard.get_skillLockedImage());
            _glTextureUtils.drawButtons(gl, infoBoard.get_mainButtons());
            _glTextManager.draw(gl, infoBoard.get_mainTexts());
        }
    }
    
    /**
     * Tutorial screen: background then its buttons, drawn whenever the object exists, with no
     * visibility check.
     */
    private void draw(GL10 gl, Tutorial tutorial)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(tutorial != null)
        {   
        	_glTextureUtils.drawImage(gl, tutorial.get_bgImage());
        	_glTextureUtils.drawButtons(gl, tutorial.get_buttons());
        }
    }
    
    /**
     * Account layering: background, main images, progress bars, buttons, then texts on top.
     */
    private void draw(GL10 gl, Account account)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(account != null && account.get_isVisible())
        {  
        	_glTextureUtils.drawImage(gl, account.get_bgImage());
        	//draw main images
        	_glTextureUtils.drawImages(gl, account.get_mainImages());
        	//draw progress bars
        	_glTextureUtils.drawAccountProgressBars(gl, account.get_progressBars());
            //draw main buttons
            _glTextureUtils.drawButtons(gl, account.get_mainButtons());
            //draw main texts
            _glTextManager.draw(gl, account.get_mainTexts());
        }
    }
    
    /**
     * The story mode background is a composite: every image in its list is drawn in list order,
     * then its own buttons, then the border and main buttons over all of it. A null background or
     * null list is skipped.
     */
    private void draw(GL10 gl, StoryMode storyMode)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(storyMode != null && storyMode.get_isVisible())
        {   
        	//draw backgrounds
        	if(storyMode.get_bgImage() != null && storyMode.get_bgImage().get_images() != null)
        	{
        		for(int i = 0; i < storyMode.get_bgImage().get_images().size(); i++)
        		{
        			_glTextureUtils.drawImage(gl, storyMode.get_bgImage().get_images().get(i));
        		}
        	}
        	//bg buttons
        	if(storyMode.get_bgImage() != null && storyMode.get_bgImage().get_buttons() != null)
        	{
        		for(int i = 0; i < storyMode.get_bgImage().get_buttons().size(); i++)
        		{
        			_glTextureUtils.drawButton(gl, storyMode.get_bgImage().get_buttons().get(i));
        		}
        	}
        	//border over background
        	_glTextureUtils.drawImage(gl, storyMode.get_borderImage());
            //draw main buttons
            _glTextureUtils.drawButtons(gl, storyMode.get_mainButtons());
        }
    }
    
    /**
     * Story map: background, the level image, buttons, then texts.
     */
    private void draw(GL10 gl, StoryModeMap storyModeMap)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(storyModeMap != null && storyModeMap.get_isVisible())
        {   
        	_glTextureUtils.drawImage(gl, storyModeMap.get_bgImage());
        	_glTextureUtils.drawImage(gl, storyModeMap.get_levelImage());
        	_glTextureUtils.drawButtons(gl, storyModeMap.get_mainButtons());
        	_glTextManager.draw(gl, storyModeMap.get_mainTexts());
        }
    }
    
    /**
     * Story tower picker: the count text is drawn with the name, the list of structure images goes
     * down before the selected structure image, and buttons come last.
     */
    private void draw(GL10 gl, StoryModeTowers storyModeTowers)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(storyModeTowers != null && storyModeTowers.get_isVisible())
        {   
        	_glTextureUtils.drawImage(gl, storyModeTowers.get_structStatImage());
        	_glTextManager.draw(gl, storyModeTowers.get_structStatTexts());
            _glTextureUtils.drawImage(gl, storyModeTowers.get_borderImage());
            _glTextManager.draw(gl, storyModeTowers.get_structName());
            _glTextManager.draw(gl, storyModeTowers.get_structCount());
            _glTextureUtils.drawImages(gl, storyModeTowers.get_structImages());
            _glTextureUtils.drawImage(gl, storyModeTowers.get_structImage());
            _glTextureUtils.drawButtons(gl, storyModeTowers.get_mainButtons());
        }
    }
    
    /**
     * Story skill picker: same order as the tower picker with skill texts and tool bar images in
     * place of name and count.
     */
    private void draw(GL10 gl, StoryModeSkills storyModeSkills)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if(storyModeSkills != null && storyModeSkills.get_isVisible())
        {   
        	_glTextureUtils.drawImage(gl, storyModeSkills.get_skillStatImage());
        	_glTextManager.draw(gl, storyModeSkills.get_skillStatTexts());
            _glTextureUtils.drawImage(gl, storyModeSkills.get_borderImage());
            _glTextManager.draw(gl, storyModeSkills.get_skillTexts());
            _glTextureUtils.drawImages(gl, storyModeSkills.get_toolbarImages());
            _glTextureUtils.drawImage(gl, storyModeSkills.get_skillImage());
            _glTextureUtils.drawButtons(gl, storyModeSkills.get_mainButtons());
        }
    }
    
    /**
     * The loader screen does not clear the buffer itself; it relies on the clear at the start of
     * onDrawFrame and draws only its background.
     */
    private void draw(GL10 gl, Loader loader)
    {
        if (loader != null && loader.get_isVisible())
        {
        	_glTextureUtils.drawImage(gl, loader.get_bgImage());
        }
    }
    
    /**
     * Blew points purchase: background then buttons, only while visible.
     */
    private void draw(GL10 gl, BlewPointsPurchase bpPurchase)
    {
    	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        
        if (bpPurchase != null && bpPurchase.get_isVisible())
        {           
        	_glTextureUtils.drawImage(gl, bpPurchase.getBgImage());
            _glTextureUtils.drawButtons(gl, bpPurchase.get_buttons());
        }
    }
    
    /**
     * Draws the town board and base buildings, then the top bar and tool bars, then the pvp
     * windows. It returns true whenever it completes.
     */
    private boolean displayTown(GL10 gl, Town town)
    {
        if(town != null)
        {        	
        	if(town.get_board() != null)
        	{
        		if(town.get_board().get_backgroundSprites() != null)
	        	{
	        		// The background sprite list may be null, in which case no background is drawn
	        		// but the rest of the town still is.
	        		_glTextureUtils.drawImage(gl, town.get_board().get_backgroundSprites().getImages().get(town.get_board().get_currentSprite()));
	        	}

        		if(town.get_board().get_podTowers() != null)
	        	{
		    		_glTextureUtils.drawPodTowers(gl, town.get_board().get_podTowers());
	        	}
        	}
        	
            //world
            if(town.get_base() != null)
            {            	
                //main building
                if(town.get_base().get_mainBuilding() != null)
                {
                	// A building shows the shared upgrading image while upgrading; otherwise its
                	// sprite set is looked up by image id in the buildings map and indexed by its
                	// current sprite. An id missing from the map draws nothing for that building.
                	if(town.get_base().get_mainBuilding().get_isUpgrading())
                    {
                    	_glTextureUtils.drawImage(gl, town.get_resourceHolder().get_upgradingImage(), town.get_base().get_mainBuilding().get_location());
                    }
                    else if(town.get_resourceHolder().get_buildings().containsKey(town.get_base().get_mainBuilding().get_imageId()) == true)
                    {
                    	_glTextureUtils.drawImage(gl, 
                    			town.get_resourceHolder().get_buildings().get(town.get_base().get_mainBuilding().get_imageId()).get(town.get_base().get_mainBuilding().get_currentSprite()), 
                    			town.get_base().get_mainBuilding().get_location());
                    }
                }
                
                //resource buildings
                if(town.get_base().get_resourceBuildings() != null)
                {
                    // Resource, research, storage and misc buildings follow the same rule in that
                    // order, after the main building, so where they overlap a later category
                    // covers an earlier one.
                    for(int i = 0; i < town.get_base().get_resourceBuildings().size(); i++)
                    {
                        if(town.get_base().get_resourceBuildings().get(i).get_isUpgrading())
                        {
                        	_glTextureUtils.drawImage(gl, town.get_resourceHolder().get_upgradingImage(), town.get_base().get_resourceBuildings().get(i).get_location());
                        }
                        else if(town.get_resourceHolder().get_buildings().containsKey(town.get_base().get_resourceBuildings().get(i).get_imageId()))
                        {
                        	_glTextureUtils.drawImage(gl, 
                        			town.get_resourceHolder().get_buildings().get(town.get_base().get_resourceBuildings().get(i).get_imageId()).get(town.get_base().get_resourceBuildings().get(i).get_currentSprite()), 
                        			town.get_base().get_resourceBuildings().get(i).get_location());
                        }
                    }
                }
                
                //research buildings
                if(town.get_base().get_researchBuildings() != null)
                {
                    for(int i = 0; i < town.get_base().get_researchBuildings().size(); i++)
                    {
                        if(town.get_base().get_researchBuildings().get(i).get_isUpgrading())
                        {
                        	_glTextureUtils.drawImage(gl, town.get_resourceHolder().get_upgradingImage(), town.get_base().get_researchBuildings().get(i).get_location());
                        }
                        else if(town.get_resourceHolder().get_buildings().containsKey(town.get_base().get_researchBuildings().get(i).get_imageId()))
                        {
                        	_glTextureUtils.drawImage(gl, 
                        			town.get_resourceHolder().get_buildings().get(town.get_base().get_researchBuildings().get(i).get_imageId()).get(town.get_base().get_researchBuildings().get(i).get_currentSprite()), 
                        			town.get_base().get_researchBuildings().get(i).get_location());
                        }
                    }
                }
                
                //storage buildings
                if(town.get_base().get_storageBuildings() != null)
                {
                    for(int i = 0; i < town.get_base().get_storageBuildings().size(); i++)
                    {
                        if(town.get_base().get_storageBuildings().get(i).get_isUpgrading())
                        {
                        	_glTextureUtils.drawImage(gl, town.get_resourceHolder().get_upgradingImage(), town.get_base().get_storageBuildings().get(i).get_location());
                        }
                        else if(town.get_resourceHolder().get_buildings().containsKey(town.get_base().get_storageBuildings().get(i).get_imageId()))
                        {
                        	_glTextureUtils.drawImage(gl, 
                        			town.get_resourceHolder().get_buildings().get(town.get_base().get_storageBuildings().get(i).get_imageId()).get(town.get_base().get_storageBuildings().get(i).get_currentSprite()), 
                        			town.get_base().get_storageBuildings().get(i).get_location());
                        }
                    }
                }
                
                //misc buildings
                if(town.get_base().get_miscBuildings() != null)
                {
                    for(int i = 0; i < town.get_base().get_miscBuildings().size(); i++)
                    {
                        if(town.get_base().get_miscBuildings().get(i).get_isUpgrading())
                        {
                        	_glTextureUtils.drawImage(gl, town.get_resourceHolder().get_upgradingImage(), town.get_base().get_miscBuildings().get(i).get_location());
                        }
                        else if(town.get_resourceHolder().get_buildings().containsKey(town.get_base().get_miscBuildings().get(i).get_imageId()))
                        {
                        	_glTextureUtils.drawImage(gl, 
                        			town.get_resourceHolder().get_buildings().get(town.get_base().get_miscBuildings().get(i).get_imageId()).get(town.get_base().get_miscBuildings().get(i).get_currentSprite()), 
                        			town.get_base().get_miscBuildings().get(i).get_location());
                        }
                    }
                }
            }
            
            //top bar
            if(town.get_topBar() != null)
            {
                _glTextureUtils.drawImage(gl, town.get_topBar().get_bgImage());
                _glTextureUtils.drawImages(gl, town.get_topBar().get_baseImages());
                //Draw texts
                _glTextManager.draw(gl, town.get_topBar().get_baseTexts());
            }
            
            //toolbars
            if(town.get_toolbarMain() != null)
            {
                _glTextureUtils.drawImage(gl, town.get_toolbarMain().getBgImage());
                _glTextureUtils.drawButtons(gl, town.get_toolbarMain().get_singleButtons());
                for(int i = 0; i < town.get_toolbarMain().getBaseImages().size(); i++)
                {
                	// Main tool bar base images are drawn one by one through the town resource
                	// holder overload, after the buttons.
                	_glTextureUtils.drawImage(gl, town.get_resourceHolder(), town.get_toolbarMain().getBaseImages().get(i));
                }
                _glTextManager.draw(gl, town.get_toolbarMain().getBaseTexts());
            }
            if(town.get_toolbarBuilding() != null && town.get_toolbarBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
            {
                _glTextureUtils.drawImage(gl, town.get_toolbarBuilding().getBgImage());
                _glTextManager.draw(gl, town.get_toolbarBuilding().getBaseTexts());
                // The building tool bar shows the idle image of the building it is bound to,
                // looked up by image id in get_buildingsIdle.
                _glTextureUtils.drawImage(gl, 
                		town.get_resourceHolder().get_buildingsIdle().get(town.get_toolbarBuilding().get_building().get_imageId()), 
                		town.get_toolbarBuilding().get_mainImageLocation());
                _glTextureUtils.drawProgressBar(gl, town.get_toolbarBuilding().get_progressBar());
                _glTextureUtils.drawButtons(gl, town.get_toolbarBuilding().get_singleButtons());
            }
            if(town.get_toolbarPlaceBuilding() != null && town.get_toolbarPlaceBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
            {
            	ToolBarTownPlaceBuilding toolbarPlaceBuilding = town.get_toolbarPlaceBuilding();
                _glTextureUtils.drawImage(gl, toolbarPlaceBuilding.getBgImage());
                _glTextManager.draw(gl, toolbarPlaceBuilding.getBaseTexts());
                // The place-building and loading tool bars both show the main building's idle
                // image, not that of a selected building.
                _glTextureUtils.drawImage(gl, town.get_resourceHolder().get_buildingsIdle().get(town.get_base().get_mainBuilding().get_imageId()), toolbarPlaceBuilding.get_mainImageLocation());
                _glTextureUtils.drawButtons(gl, toolbarPlaceBuilding.get_singleButtons());
            }
            if(town.get_toolbarUpgradingBuilding() != null && town.get_toolbarUpgradingBuilding().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
            {
            	ToolBarTownUpgradingBuilding toolbarUpgradingBuilding = town.get_toolbarUpgradingBuilding();
                _glTextureUtils.drawImage(gl, toolbarUpgradingBuilding.getBgImage());
                _glTextureUtils.drawImage(gl, town.get_resourceHolder().get_buildingsIdle().get(toolbarUpgradingBuilding.get_building().get_imageId()), toolbarUpgradingBuilding.get_mainImageLocation());
                _glTextureUtils.drawProgressBar(gl, toolbarUpgradingBuilding.get_progressBar());
                _glTextManager.draw(gl, toolbarUpgradingBuilding.getBaseTexts());
                _glTextureUtils.drawButtons(gl, toolbarUpgradingBuilding.get_singleButtons());
            }
            if(town.get_toolbarLoading() != null && town.get_toolbarLoading().get_locationStatus() != Constants.HIDDEN_TOOLBAR)
            {
            	ToolBarTownLoading toolbarLoading = town.get_toolbarLoading();
                _glTextureUtils.drawImage(gl, toolbarLoading.getBgImage());
                _glTextManager.draw(gl, toolbarLoading.getBaseTexts());
                _glTextureUtils.drawImage(gl, town.get_resourceHolder().get_buildingsIdle().get(town.get_base().get_mainBuilding().get_imageId()), toolbarLoading.get_mainImageLocation());
                _glTextureUtils.drawButtons(gl, toolbarLoading.get_singleButtons());
            }
        }
        
        //pvp windows
        displayPvpModeConfirm(gl, town.get_pvpModeConfirm());
        // Pvp windows are drawn after all tool bars so they cover them; confirm is drawn before
        // select, so select is on top when both are visible.
        displayPvpModeSelect(gl, town.get_pvpModeSelect());
        
        return true;
    }    
    
    /**
     * Returns true when it drew, which makes draw(Town) skip the offensive skills board, the town
     * and every other window beneath.
     */
    private boolean displayNotificationsScreen(GL10 gl, NotificationsScreen notifications)
    {
        boolean result = false;
        
        if(notifications != null && notifications.get_isVisible())
        {
            //background & border
            _glTextureUtils.drawImage(gl, notifications.get_bgImage());
            //buttons
            _glTextureUtils.drawButtons(gl, notifications.get_mainButtons());
            //images & texts
            _glTextureUtils.drawImages(gl, notifications.get_dynamicImages());
            _glTextManager.draw(gl, notifications.get_dynamicTexts());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Purchase window layering: background quad, data block container with its visible blocks,
     * border, buttons, option triggers, title, then new-building images and counters. Returns true
     * when drawn; the caller ignores the result.
     */
    private boolean displayBuildingPurchaseWindow(GL10 gl, TownResourceHolder resourceHolder, BuildingPurchaseWindow buildingMainSelect)
    {
        boolean result = false;
        
        if(buildingMainSelect != null && buildingMainSelect.get_isVisible())
        {
            //single background image
            _glTextureUtils.drawTexturedQuad(gl, resourceHolder, buildingMainSelect.get_backgroundImage());
            
            //data block container if any (assume 1 per size)            
            if(buildingMainSelect.get_dataBlockContainer() != null)
            {
                //container image
                _glTextureUtils.drawImage(gl, resourceHolder, buildingMainSelect.get_dataBlockContainer().get_container());

                //containing data blocks
                for(int j = 0; j < buildingMainSelect.get_dataBlockContainer().get_dataBlocks().size(); j++)
                {
                    // Each visible block draws its background button, then either its normal
                    // buttons, images and texts or, while showing more info, only its more-info
                    // texts.
                    if(buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_isVisible())
                    {
                    	//background button
                    	_glTextureUtils.drawButton(gl, resourceHolder, buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_backgroundButton());

                        //show second set if appropriate
                        if(!buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_showingMoreInfo())
                        {
                            //first set
                            
                            //draw's all data block buttons
                            for(int i = 0; i < buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().size(); i++)
                            {
                            	_glTextureUtils.drawButton(gl, resourceHolder, buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().get(i));
                            }
                            //draw's all data block images
                            for(int i = 0; i < buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().size(); i++)
                            {
                            	_glTextureUtils.drawImage(gl, resourceHolder, buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().get(i));
                            }
                            _glTextManager.drawMoving(gl, buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicTexts());
                        }
                        else
                        {
                            //second set
                            _glTextManager.drawMoving(gl, buildingMainSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_moreInfoTexts());
                        }
                    }
                }
            }
            
            //border image
            _glTextureUtils.drawImage(gl, resourceHolder, buildingMainSelect.get_borderImage());
            
            //buttons
            _glTextureUtils.drawButtons(gl, resourceHolder, buildingMainSelect.get_buttons());
            // Option buttons are trigger buttons, drawn after the plain buttons with the same
            // resource holder.
            _glTextureUtils.drawTriggerButtons(gl, resourceHolder, buildingMainSelect.get_optionButtons());
            
            //images & texts
            _glTextManager.draw(gl, buildingMainSelect.get_title());
            _glTextureUtils.drawImage(gl, resourceHolder, buildingMainSelect.get_newBuildingImages());
            _glTextManager.draw(gl, buildingMainSelect.get_newBuildingCounters());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Returns true when the offensive skills board is drawn, which makes draw(Town) skip the town
     * and its windows.
     */
    private boolean displayOffensiveSkillsSelect(GL10 gl, CtrlBoardOffensiveSkills ctrlBoardSkills)
    {
        boolean result = false;
        
        if(ctrlBoardSkills != null && ctrlBoardSkills.get_isVisible())
        {   
        	_glTextureUtils.drawImage(gl, ctrlBoardSkills.get_skillStatImage());
        	_glTextManager.draw(gl, ctrlBoardSkills.get_skillStatTexts());
            _glTextureUtils.drawImage(gl, ctrlBoardSkills.get_borderImage());
            _glTextManager.draw(gl, ctrlBoardSkills.get_skillName());
            _glTextureUtils.drawDropImages(gl, ctrlBoardSkills.get_toolbarImages());
            _glTextureUtils.drawDragImage(gl, ctrlBoardSkills.get_skillImage());
            _glTextureUtils.drawImage(gl, ctrlBoardSkills.get_skillLockedImage());
            _glTextureUtils.drawButtons(gl, ctrlBoardSkills.get_mainButtons());
            _glTextManager.draw(gl, ctrlBoardSkills.get_mainTexts());
            
            result = true;
        }
        
        return result;
    }
    
    private boolean displayQuestWindow(GL10 gl, TownResourceHolder resourceHolder, QuestWindow questSelect)
    {    	
        boolean result = false;
        
        // Besides being visible, the quest window must not be loading, so half-built quest data is
        // not drawn.
        if(questSelect != null && questSelect.get_isVisible() && !questSelect.get_isLoading())
        {
            //single background image
            _glTextureUtils.drawTexturedQuad(gl, resourceHolder, questSelect.get_backgroundImage());
            
            //data block container if any (assume 1 per size)            
            if(questSelect.get_dataBlockContainer() != null)
            {
                //container image
                _glTextureUtils.drawImage(gl, resourceHolder, questSelect.get_dataBlockContainer().get_container());
                //containers main image text
            	_glTextManager.draw(gl, questSelect.get_dataBlockContainer().get_containerText());

                //containing data blocks
                for(int j = 0; j < questSelect.get_dataBlockContainer().get_dataBlocks().size(); j++)
                {
                    // Quest blocks have an optional progress bar over the background button and no
                    // more-info view, unlike the purchase windows; the container text goes right
                    // after the container image.
                    if(questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_isVisible())
                    {
                    	//background button for the data block
                    	_glTextureUtils.drawButton(gl, resourceHolder, questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_backgroundButton());

                    	//progress bar for the quest completion progress
                    	if(questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_progressBar() != null)
                    	{
                    		_glTextureUtils.drawProgressBar(gl, questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_progressBar());
                    	}
                    	
                        //first set
                            
                        //draw's all data block buttons
                        for(int i = 0; i < questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().size(); i++)
                        {
                        	_glTextureUtils.drawButton(gl, resourceHolder, questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().get(i));
                        }
                        //draw's all data block images
                        for(int i = 0; i < questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().size(); i++)
                        {
                        	_glTextureUtils.drawImage(gl, resourceHolder, questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().get(i));
                        }
                        _glTextManager.drawMoving(gl, questSelect.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicTexts());

                    }
                }
            }
            
            //border image
            _glTextureUtils.drawImage(gl, resourceHolder, questSelect.get_borderImage());
            
            //buttons
            _glTextureUtils.drawButtons(gl, resourceHolder, questSelect.get_buttons());
            _glTextureUtils.drawTriggerButtons(gl, resourceHolder, questSelect.get_optionButtons());
            
            //images & texts
            _glTextManager.draw(gl, questSelect.get_title());
            _glTextureUtils.drawImage(gl, resourceHolder, questSelect.get_completedQuestsImages());
            _glTextManager.draw(gl, questSelect.get_completedQuestsCounters());
            
            result = true;
        }
        
        return result;
    }
    
    private boolean displayResearchWindow(GL10 gl, TownResourceHolder resourceHolder, ResearchPurchaseWindow purchaseWindow)
    {
        boolean result = false;
        
        // Same structure as the building purchase window, used for all three research windows; the
        // last layer is the new-research images and counters.
        if(purchaseWindow != null && purchaseWindow.get_isVisible())
        {
            //single background image
            _glTextureUtils.drawTexturedQuad(gl, resourceHolder, purchaseWindow.get_backgroundImage());
            
            //data block container if any (assume 1 per size)
            if(purchaseWindow.get_dataBlockContainer() != null)
            {
                //container image
                _glTextureUtils.drawImage(gl, resourceHolder, purchaseWindow.get_dataBlockContainer().get_container());

                //containing data blocks
                for(int j = 0; j < purchaseWindow.get_dataBlockContainer().get_dataBlocks().size(); j++)
                {
                    if(purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_isVisible())
                    {
                    	//background button for the data block
                    	_glTextureUtils.drawButton(gl, resourceHolder, purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_backgroundButton());
                    	
                        //show second set if appropriate
                        if(!purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_showingMoreInfo())
                        {
                            //first set
                             
                            //draw's all data block buttons
                            for(int i = 0; i < purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().size(); i++)
                            {
                            	_glTextureUtils.drawButton(gl, resourceHolder, purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicButtons().get(i));
                            }
                            //draw's all data block images
                            for(int i = 0; i < purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().size(); i++)
                            {
                            	_glTextureUtils.drawImage(gl, resourceHolder, purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicImages().get(i));
                            }
                            _glTextManager.drawMoving(gl, purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_dynamicTexts());
                        }
                        else
                        {
                            //second set
                            _glTextManager.drawMoving(gl, purchaseWindow.get_dataBlockContainer().get_dataBlocks().get(j).get_moreInfoTexts());
                        }
                    }
                }
            }
            
            //border image
            _glTextureUtils.drawImage(gl, resourceHolder, purchaseWindow.get_borderImage());
            
            //buttons
            _glTextureUtils.drawButtons(gl, resourceHolder, purchaseWindow.get_buttons());
            _glTextureUtils.drawTriggerButtons(gl, resourceHolder, purchaseWindow.get_optionButtons());
            
            //images & texts
            _glTextManager.draw(gl, purchaseWindow.get_title());
            _glTextureUtils.drawImage(gl, resourceHolder, purchaseWindow.get_newResearchImages());
            _glTextManager.draw(gl, purchaseWindow.get_newResearchCounters());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Upgrade window: background, border, buttons, building image, name, description, stat images,
     * labels, values and modifiers, price texts then price images, and the error text on top.
     */
    private boolean displayBuildingUpgrade(GL10 gl, TownResourceHolder resourceHolder, BuildingUpgradeWindow upgradeWindow)
    {
        boolean result = false;
        
        if(upgradeWindow != null && upgradeWindow.get_isVisible())
        {
            //single background image
            _glTextureUtils.drawTexturedQuad(gl, resourceHolder, upgradeWindow.get_backgroundImage());
            
            //border image
            _glTextureUtils.drawImage(gl, resourceHolder, upgradeWindow.get_borderImage());
            
            //buttons
            _glTextureUtils.drawButtons(gl, resourceHolder, upgradeWindow.get_buttons());
            
            //building image
            _glTextureUtils.drawImage(gl, resourceHolder, upgradeWindow.get_buildingImage());
            
            //image & texts            
            _glTextManager.draw(gl, upgradeWindow.get_buildingName());
            _glTextManager.drawMoving(gl, upgradeWindow.get_buildingDescription());
            //stat images
            for(int i = 0; i < upgradeWindow.get_buildingStatImages().size(); i++)
            {
            	_glTextureUtils.drawImage(gl, resourceHolder, upgradeWindow.get_buildingStatImages().get(i));
            }
            _glTextManager.drawMoving(gl, upgradeWindow.get_buildingStatLabels());
            _glTextManager.drawMoving(gl, upgradeWindow.get_buildingStatValues());
            _glTextManager.drawMoving(gl, upgradeWindow.get_buildingStatModifiers());
            
            //purchase costs images & texts
            _glTextManager.draw(gl, upgradeWindow.get_buildingPriceTexts());
            _glTextureUtils.drawImage(gl, resourceHolder, upgradeWindow.get_buildingPriceImages());
            
            //error text
            _glTextManager.draw(gl, upgradeWindow.get_buildingErrorText());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Pvp confirm: border, buttons, texts, then the scroll selector over all of them.
     */
    private boolean displayPvpModeConfirm(GL10 gl, PvpDuelModeConfirm pvpConfirm)
    {
        boolean result = false;
        
        if(pvpConfirm != null && pvpConfirm.get_isVisible())
        {
        	//border image
        	_glTextureUtils.drawImage(gl, pvpConfirm.get_borderImage());
            //buttons
            _glTextureUtils.drawButtons(gl, pvpConfirm.get_buttons());
            //text
            _glTextManager.draw(gl, pvpConfirm.get_baseTexts());
            //scroll select
            _glTextureUtils.drawScrollSelect(gl, pvpConfirm.get_scrollSelect());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Pvp mode select has only a border and buttons.
     */
    private boolean displayPvpModeSelect(GL10 gl, PvpModeSelect pvpSelect)
    {
        boolean result = false;
        
        if(pvpSelect != null && pvpSelect.get_isVisible())
        {
        	//border image
        	_glTextureUtils.drawImage(gl, pvpSelect.get_borderImage());
        	//buttons
            _glTextureUtils.drawButtons(gl, pvpSelect.get_buttons());
            
            result = true;
        }
        
        return result;
    }
    
    /**
     * Shows the background page at get_curPage and the exit button over it; the page index must
     * stay below the size of the page list.
     */
    private boolean displayTutorialPage(GL10 gl, TutorialPage tutorialPage)
    {
        boolean result = false;
        
        if(tutorialPage != null && tutorialPage.get_isVisible())
        {
        	_glTextureUtils.drawImage(gl, tutorialPage.get_bgImages().get(tutorialPage.get_curPage()));
        	_glTextureUtils.drawButton(gl, tutorialPage.get_exitButton());

            result = true;
        }
        
        return result;
    }
    
    /**
     * Intro page: background image with its text over it, only while visible; returns whether it
     * drew.
     */
    private boolean displayIntroPage(GL10 gl, IntroPage introPage)
	{
    	boolean result = false;
        
        if(introPage != null && introPage.get_isVisible())
        {
            //pass on background image & text
        	_glTextureUtils.drawImage(gl, introPage.get_bgImage());
        	_glTextManager.draw(gl, introPage.get_text());
        	
            result = true;
        }
        
        return result;
	}
    
	/**
	 * Single-player and multiplayer scoreboard: background, buttons, then text.
	 */
	private boolean displayScoreBoard(GL10 gl, ScoreBoard scoreBoard)
	{
		boolean result = false;
		
		if(scoreBoard != null && scoreBoard.get_isVisible())
		{
			//background & border
			_glTextureUtils.drawImage(gl, scoreBoard.get_bgImage());
			_glTextureUtils.drawButtons(gl, scoreBoard.get_singleButtons());
			//texts
			_glTextManager.draw(gl, scoreBoard.getBaseText());

            result = true;
		}

		return result;
	}
	
	/**
	 * Offense line scoreboard: background, a single exit button, then text.
	 */
	private boolean displayScoreBoard(GL10 gl, OffenseLineScoreBoard scoreBoard)
	{
			boolean result = false;
			
			if(scoreBoard != null && scoreBoard.get_isVisible())
			{
				//background
				_glTextureUtils.drawImage(gl, scoreBoard.get_bgImage());
				//button
				_glTextureUtils.drawButton(gl, scoreBoard.get_exitButton());
				//text
				_glTextManager.draw(gl, scoreBoard.getBaseText());

	            result = true;
			}

			return result;
	}
	
    /**
     * The sand clock is drawn through the global resource holder only while visible.
     */
    private void drawSandClock(GL10 gl, ResourceHolder cache, Image sandClock)
    {
        if(sandClock != null && sandClock.get_isVisible())
        {
        	_glTextureUtils.drawImage(gl, cache, sandClock);
        }
    }
    
    /**
     * Message box layering: background, stat images, their texts, OK and Cancel buttons, base
     * texts, then the title, all through the depth-taking overloads for images and buttons.
     */
    private void drawMessageBox(GL10 gl, ResourceHolder cache, MessageBox messageBox)
    {
        //if the message box is created/active
        if(messageBox != null && messageBox.get_isVisible())
        {
            //background image
        	_glTextureUtils.drawImageWithDepth(gl, cache, messageBox.get_bgImage());
            //background stat images
        	_glTextureUtils.drawImagesWithDepth(gl, cache, messageBox.get_images());
        	//image texts
        	_glTextManager.drawMoving(gl, messageBox.get_imageTexts());
            //buttons
        	_glTextureUtils.drawButtonWithDepth(gl, cache, messageBox.get_buttonOK());
        	_glTextureUtils.drawButtonWithDepth(gl, cache, messageBox.get_buttonCancel());
            //base texts
        	_glTextManager.drawMoving(gl, messageBox.get_baseTexts());
            //title text
        	_glTextManager.drawMoving(gl, messageBox.get_title());
        }      
    }
    
    /**
     * Builds a memory line such as "Memory: 48.00/256.00 MB" from the runtime's total and maximum
     * heap.
     */
    private static String logHeap()
    {
    	DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
    	
    	// The division by 1024 * 1024 is done on longs before conversion to Double, so it
    	// truncates to whole megabytes; 50331648 bytes gives 48, printed as 48.00 with the two
    	// fixed fraction digits.
    	return "Memory: " + 
    	df.format(Double.valueOf((Runtime.getRuntime().totalMemory())/(1024*1024)))
    	+ "/" 
    	+ df.format(Double.valueOf((Runtime.getRuntime().maxMemory())/(1024*1024))) 
    	+ " MB";
    }
}
