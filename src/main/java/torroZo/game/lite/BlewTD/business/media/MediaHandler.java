/*
 * MediaHandler groups a MusicHandler and a SoundHandler, both created with it and replaceable
 * through setters, and holds a mute flag. mute() toggles the flag and, once a song track count is
 * set, restarts or stops the looping track through the sound pool. unload() passes the release on
 * to both handlers.
 */
package torroZo.game.lite.BlewTD.business.media;

import android.content.Context;

import java.util.HashMap;

public class MediaHandler
{
	private int							_songTrackName;
	private int							_songTrackMax;
	private int							_songTrackCount = 0;
	private boolean						_isMuted;

	private int							_loopingSoundId = 0;

	/**
	 * Maps a song track count to the sound index that is handed to SoundHandler.playSound when
	 * music resumes.
	 */
	private HashMap<Integer, Integer>	_songTrackIndexes;

	private MusicHandler				_musicHandler = new MusicHandler();
	private SoundHandler 				_soundHandler = new SoundHandler();

	public void set_musicHandler(MusicHandler musicHandler) { _musicHandler = musicHandler; }
	public MusicHandler get_musicHandler() { return _musicHandler; }

	public void set_soundHandler(SoundHandler soundHandler) { _soundHandler = soundHandler; }
	public SoundHandler get_soundHandler() { return _soundHandler; }

	public void set_isMuted(boolean isMuted)  { _isMuted = isMuted; }
	public boolean get_isMuted() { return _isMuted; }

	public void loadMusic(Context context, int songTrackName, int songTrackMax)
	{

	}

	public void load(Context context)
	{

	}

	public void addUISounds(Context context)
	{

	}

	public void addGameSounds(Context context)
	{

	}

	public void addSound(Context context, int soundIndex, String soundId)
	{

	}

	public void addSound(Context context, int soundIndex, String soundId, int priority)
	{

	}

	public void playSound(int soundIndex)
	{

	}

	public void update(Context context, int curWave, int maxWaves)
	{

	}

	public void mute()
    {
    	// Toggles rather than sets, so two calls restore the previous state.
    	_isMuted = !_isMuted;

    	//TODO play looping music
    	// play music when unmuted
    	if (_songTrackCount > 0)
    	{
    		// Unmuting starts the mapped track with looping on. Muting stops the pool stream whose
    		// id is held in _loopingSoundId.
    		if (!_isMuted) { _soundHandler.playSound(_songTrackIndexes.get(_songTrackCount), true); }
    		else { _soundHandler.get_soundPool().stop(_loopingSoundId); }
    	}
    }

	public void unload()
	{
		// The null checks cover handlers replaced with null through the setters.
		if (_musicHandler != null) { _musicHandler.unload(); }
		if (_soundHandler != null) { _soundHandler.unload(); }
	}

}
