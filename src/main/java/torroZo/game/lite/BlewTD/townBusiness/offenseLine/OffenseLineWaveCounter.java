package torroZo.game.lite.BlewTD.townBusiness.offenseLine;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.R;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.Utils;
import torroZo.game.lite.BlewTD.business.Image.Image;
import torroZo.game.lite.BlewTD.business.basicElements.BaseAnimation;
import torroZo.game.lite.BlewTD.business.basicElements.BasePaint;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.world.elements.Location;

import java.util.ArrayList;

/**
 * Wave counter for the offense line: cycles a timer animation and fades the counter colour from
 * red to green over 45 seconds while the cost to send the next wave drops from four times the
 * minimum down to the minimum.
 */
public class OffenseLineWaveCounter
{
	private int[] _maxWaits;																	//maximum wait time between each type of creature per level group
	
	private int _maxWaves;																		//maximum waves to easily compare current value to max value
	private Integer _costToSendWave = 0;														//cost based on current heros level
	private int		_costToSendWaveMax = 0,														//maximum cost based on hero level but includes bonus multiplier
					_costToSendWaveMin = 0;														//minimum cost based on hero level.
	private int _costToSendWaveDifference = 0;													//difference between min and max cost
	private int _redDifference = TownConstants.TIMER_START_ANIMATION_PAINT_RED - TownConstants.TIMER_END_ANIMATION_PAINT_RED,														//difference between min and max values
				_greenDifference = TownConstants.TIMER_START_ANIMATION_PAINT_GREEN - TownConstants.TIMER_END_ANIMATION_PAINT_GREEN,														//green difference is negative since green increases as red decreases
				_blueDifference = 0;
	private int _fadeMinWait;																	//the min fade wait time
	private int _fadeDecrementValue;															//the value to decrement per fade wait time
	private long _fadeInterpolation;															//interpolates fade decrement value to prevent large jumps between frames	
	
	private int _waveValue;																		//the level of wave hero is invading
	private int _nextWaveValue;																	//the level of the next wave
	
	private long _elapsedTimeThisWave;															//time elapsed since start of wave

	private int _fadeMaxWait;
	private int _fadeDecrementWait;																//the wait time in between fade decrements

	private BaseAnimation _baseAnimation;
	
	private BasePaint _basePaint;																//the paint object used for the counter's colour fade

	/**
	 * Sets base values for a OffenseLineWaveCounter
	 * 
	 * @param textures
	 * @param resources
	 * @param left - the top left x location for the wave counter
	 * @param top - the top left y location for the wave counter
	 * @param currentLevel - the current hero level, used to create a cost to send a wave
	 */
	public OffenseLineWaveCounter(Textures textures, Resources resources, int left, int top, int currentLevel){
		
		// _waveValue is still 0 here, so the first minimum uses (0 + 1). At level 9: floor(5*e^2)
		// = 36, plus 3.5*1*9 = 31.5, giving 67; the max is 268.
		_costToSendWaveMin =  (int) (Math.floor(5*Math.exp(currentLevel/4.5)) + TownConstants.REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER * (_waveValue + 1) * currentLevel);
		_costToSendWaveMax = _costToSendWaveMin * TownConstants.REQUIRED_RESOURCEDELTA_MAXAMOUNT_MULTIPLIER;
		_costToSendWave = _costToSendWaveMin;
		_costToSendWaveDifference = _costToSendWaveMax - _costToSendWaveMin;
		
		_fadeMinWait = Constants.TIMER_MIN_TIME;
		_fadeDecrementValue = TownConstants.TIMER_WAIT_FADE_VALUE_PER_TICK;
		_fadeInterpolation = 0;
		_waveValue = 0;

		_nextWaveValue = 	_waveValue;

		_elapsedTimeThisWave = 0;
		_fadeMaxWait = TownConstants.TIMER_MAX_TIME;
		// 255/5 = 51 steps, so 45000/51 = 882 ms between decrements.
		_fadeDecrementWait = _fadeMaxWait / (255/_fadeDecrementValue);

		ArrayList<Image> list = new ArrayList<Image>();
		
		// Frames timer_animation_ with indices 1 to 20 are looked up by reflection. Any frame that
		// cannot be found is replaced with the error drawable, so the list always holds 20 images.
		for (int i = 1; i <= Constants.TIMER_ANIMATION_SPRITE_COUNT; i++)
			try
			{
				list.add( new Image (textures,BitmapFactory.decodeResource(resources,
						R.drawable.class.getDeclaredField("timer_animation_" + Utils.zero_encode(i)).getInt(null))) );
			}
			catch(Exception exception)
			{	
				list.add( new Image (textures,BitmapFactory.decodeResource(resources,R.drawable.error)) );
			}
			
		this._baseAnimation = new BaseAnimation(list, Constants.TIMER_ANIMATION_SPRITE_WAIT, new Location( left, top ));
		this._basePaint = new BasePaint( 255, TownConstants.TIMER_END_ANIMATION_PAINT_RED, TownConstants.TIMER_END_ANIMATION_PAINT_GREEN, TownConstants.TIMER_END_ANIMATION_PAINT_BLUE, 40.0f);
	}

	public void set_maxWaits(int[] _maxCreatureWaitTimes) {
		this._maxWaits = _maxCreatureWaitTimes;
	}

	public int[] get_maxWaits() {
		return _maxWaits;
	}
	
	public void set_fadeMaxWait(int _fadeMaxWait) {
		this._fadeMaxWait = _fadeMaxWait;
	}

	public int get_fadeMaxWait() {
		return _fadeMaxWait;
	}
	
	public void set_fadeMinWait(int _fadeMinWait) {
		this._fadeMinWait = _fadeMinWait;
	}

	public int get_fadeMinWait() {
		return _fadeMinWait;
	}

	public void set_fadeDecrementWait(int _fadeDecrementWait) {
		this._fadeDecrementWait = _fadeDecrementWait;
	}

	public int get_fadeDecrementWait() {
		return _fadeDecrementWait;
	}

	public void set_fadeInterpolation(long _fadeInterpolation) {
		this._fadeInterpolation = _fadeInterpolation;
	}

	public long get_fadeInterpolation() {
		return _fadeInterpolation;
	}

	public void set_fadeDecrementValue(int _fadeDecrementValue) {
		this._fadeDecrementValue = _fadeDecrementValue;
	}

	public int get_fadeDecrementValue() {
		return _fadeDecrementValue;
	}

	public void set_waveValue(int _waveValue) {
		this._waveValue = _waveValue;
	}

	public int get_waveValue() {
		return _waveValue;
	}

	public void set_maxWaves(int _maxWaves) {
		this._maxWaves = _maxWaves;
	}

	public int get_maxWaves() {
		return _maxWaves;
	}
	
	public int get_costToSendWave(){
		return _costToSendWave;
	}
	
	public int get_costToSendWaveMax(){
		return _costToSendWaveMax;
	}

	public int get_costToSendWaveMin(){
		return _costToSendWaveMin;
	}

	public void set_elapsedTimeThisWave(long _elapsedTimeThisWave) {
		this._elapsedTimeThisWave = _elapsedTimeThisWave;
	}
	
	public long get_elapsedTimeThisWave() {
		return _elapsedTimeThisWave;
	}

	public void set_baseAnimation(BaseAnimation _baseAnimation) {
		this._baseAnimation = _baseAnimation;
	}

	public BaseAnimation get_baseAnimation() {
		return _baseAnimation;
	}

	public void set_basePaint(BasePaint _basePaint) {
		this._basePaint = _basePaint;
	}

	public BasePaint get_basePaint() {
		return _basePaint;
	}

	/** This method will update the waveCounter so that the cost to send a wave decreases over the wave
	 * 
	 * @param timePassedThisFrame time passed this frame
	 * @param heroLevel the current hero level
	 * @return the wave value that the next wave will have
	 */
	public int update( long timePassedThisFrame, int heroLevel )
	{
		int red = TownConstants.TIMER_END_ANIMATION_PAINT_RED, green = TownConstants.TIMER_END_ANIMATION_PAINT_GREEN, blue = TownConstants.TIMER_END_ANIMATION_PAINT_BLUE;
		
		if( _baseAnimation != null )
			_baseAnimation.update( timePassedThisFrame );
		
		this._elapsedTimeThisWave += timePassedThisFrame;
		
		// The first wave (_waveValue 0), and any wave past 45 seconds, stays at the minimum cost
		// and a green colour.
		if( this._elapsedTimeThisWave <= 45000L &&
			 _waveValue != 0 )
		{
			final double percentTimePassedThisWave = _elapsedTimeThisWave / 45000.0;
			
			// The colour goes from red (255,1,1) at the start to green at 45 s; blue stays 1.
			red = TownConstants.TIMER_START_ANIMATION_PAINT_RED - (int)(percentTimePassedThisWave * _redDifference) ;
			green = TownConstants.TIMER_START_ANIMATION_PAINT_GREEN - (int)(percentTimePassedThisWave * _greenDifference) ;
			blue = TownConstants.TIMER_START_ANIMATION_PAINT_BLUE - (int)(percentTimePassedThisWave * _blueDifference) ;
			
			// At 22.5 s with min 67 and max 268, the cost is 268 - 0.5*201 = 168.
			_costToSendWave = _costToSendWaveMax - (int)( percentTimePassedThisWave * _costToSendWaveDifference );
		}
		else
			_costToSendWave = _costToSendWaveMin;
		
		this._basePaint.get_paint().setARGB( 255, red, green, blue );  
		
		return _nextWaveValue;
	}
	
	/** This method will increase the wave value, and will also update the maximum cost to send a wave.
	 * This method also resets the time elapsed this wave.
	 * @param heroLevel Current hero level.
	 */
	public void NewWave( int heroLevel )
	{
		_elapsedTimeThisWave = 0;
		_waveValue++;
		_nextWaveValue = _waveValue;
		
		// The wave value is incremented first, so the new cost already includes the new wave
		// number.
		_costToSendWaveMin =  (int) (Math.floor(5*Math.exp(heroLevel/4.5)) + TownConstants.REQUIRED_RESOURCEDELTA_WAVEMULTIPLIER * (_waveValue + 1) * heroLevel);
		_costToSendWaveMax = _costToSendWaveMin * TownConstants.REQUIRED_RESOURCEDELTA_MAXAMOUNT_MULTIPLIER;
		// A new wave starts at the maximum cost, unlike the constructor, which starts at the
		// minimum.
		_costToSendWave = _costToSendWaveMax;
		_costToSendWaveDifference = _costToSendWaveMax - _costToSendWaveMin;
	}
	
	public void unload(Textures textures)
	{
		if(_basePaint != null)
			_basePaint = null;
		
		if(_baseAnimation != null)
		{
			_baseAnimation.unload( textures );
			_baseAnimation = null;
		}
	}
}
