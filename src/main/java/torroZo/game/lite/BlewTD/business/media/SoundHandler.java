/*
 * SoundHandler wraps a SoundPool. load() creates the pool and an empty id map and stores the
 * current volume fraction. addSound() turns a raw resource name into a pool sample and maps it
 * under the caller's id. playSound() looks up that mapping and plays the sample at the stored
 * volume on both channels. load() must run before addSound or playSound, and unload() releases the
 * pool and clears the map.
 */
package torroZo.game.lite.BlewTD.business.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import torroZo.game.lite.BlewTD.R;

import java.util.HashMap;

public class SoundHandler
{
	private SoundPool					_soundPool;
	private HashMap<Integer, Integer>	_soundsMap;		//hashmap containing loaded samples id
	private int 						_nextAvailableId = 0;
	private float						_volume;		//volume of sound effects based on HardWare volume

	public void set_soundPool(SoundPool soundPool) { _soundPool = soundPool; }
    public SoundPool get_soundPool() { return _soundPool; }

    public int get_nextAvailableId()
    {
    	//TODO do add track management
    	return 0;
    }

	public void load(Context context)
	{
		// Allows up to 25 streams at once on the music stream type; the last argument is the
		// sample-rate quality.
		_soundPool = new SoundPool(25,  AudioManager.STREAM_MUSIC, 0);
		_soundsMap = new HashMap<Integer, Integer>();

		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);			// e.g. 0.1
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);			// e.g. 1.0
		// The ratio of the current to the maximum stream volume, for example 5 of 15 giving about
		// 0.33, is used as both the left and right volume in every play call.
		_volume = actualVolume / maxVolume;	// e.g. 0.1
	}

	public void addSound(Context context, int id, String sound)
	{
		// If no raw resource has this name, the exception is printed and the id stays unmapped, so
		// later playSound calls for it do nothing.
		try { _soundsMap.put(id, _soundPool.load(context, R.raw.class.getDeclaredField(sound).getInt(null), 1)); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	public void addSound(Context context, int id, String sound, int priority)
	{
		try { _soundsMap.put(id, _soundPool.load(context, R.raw.class.getDeclaredField(sound).getInt(null), priority)); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	public void playSound(int id)
	{
		// Plays once at normal rate, priority 1; id is looked up in _soundsMap to get the pool
		// sample id.
		Integer sampleId = _soundsMap.get(id);
		if (sampleId != null) { _soundPool.play(sampleId, _volume, _volume, 1, 0, 1.0f); }
	}

	public int playSound(int id, boolean isLoop)
	{
		int soundID;
		Integer sampleId = _soundsMap.get(id);
		if (sampleId == null) { return 0; }
		// A loop value of -1 repeats the sound until it is stopped, and 0 plays it once. The
		// returned stream id is what SoundPool.stop needs; 0 means the id was not mapped.
		if (isLoop)	{ soundID = _soundPool.play(sampleId, _volume, _volume, 1, -1, 1.0f); }

		else { soundID = _soundPool.play(sampleId, _volume, _volume, 1, 0, 1.0f); }

		return soundID;
	}

	public void unload()
	{
		if (_soundPool != null) { _soundPool.release(); }
		if (_soundsMap != null) { _soundsMap.clear(); }
		// Resets the id counter together with the map, so a later load starts from empty state.
		_nextAvailableId = 0;
	}



}
