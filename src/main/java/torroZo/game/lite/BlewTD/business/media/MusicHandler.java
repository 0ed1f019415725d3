/*
 * MusicHandler keeps two MediaPlayer references that callers can set from outside, plus a track
 * counter. unload() releases whichever players are present.
 */
package torroZo.game.lite.BlewTD.business.media;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicHandler
{
	private MediaPlayer _mediaPlayer;
	private MediaPlayer _mediaPlayerBis;

	private int _trackCounter = 0;

    public void set_mediaPlayer(MediaPlayer mediaPlayer) { _mediaPlayer = mediaPlayer; }
    public MediaPlayer get_mediaPlayer() { return _mediaPlayer; }

    public void set_mediaPlayerBis(MediaPlayer mediaPlayerBis) { _mediaPlayerBis = mediaPlayerBis; }
    public MediaPlayer get_mediaPlayerBis() { return _mediaPlayerBis; }

	public void load(Context context, String name)
	{

	}

	public void playNextSong(Context context, String name, boolean isLastTrack)
	{

	}

	public void unload()
    {
		// After release a MediaPlayer cannot be used again, so a new player must be set before any
		// further playback.
		if (_mediaPlayer != null) { _mediaPlayer.release(); }
		if (_mediaPlayerBis != null) { _mediaPlayerBis.release(); }
    }

}
