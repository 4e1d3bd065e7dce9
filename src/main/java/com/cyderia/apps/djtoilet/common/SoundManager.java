/*
 * Static audio helper: a SoundPool holds short effects keyed by raw resource id, and one looping
 * MediaPlayer plays the music. init must run before load, playSfx, stopFart or release, since they
 * use the pool, maps and AudioManager it creates. release tears these down, so init must run again
 * afterwards. soundIds maps a resource id to its pool sound id, and streamIds maps it to its last
 * started stream.
 */
package com.cyderia.apps.djtoilet.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.cyderia.apps.djtoilet.free.R;

import java.util.HashMap;

public final class SoundManager
{
  private static AudioManager audioManager;
  private static Context context;
  private static SoundManager instance;
  private static MediaPlayer musicPlayer;
  private static SoundPool soundPool;
  private static HashMap<Integer, Integer> soundIds;
  private static HashMap<Integer, Integer> streamIds;

  private SoundManager()
  {
  }

  public static void init(Context newContext)
  {
    context = newContext;
    // Allows up to 10 simultaneous streams on the music stream.
    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    soundIds = new HashMap<>();
    streamIds = new HashMap<>();
    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
  }

  public static void load(int resId)
  {
    // SoundPool loads asynchronously, so an effect played before it is ready fails, which is why
    // LoopPlayerTask retries.
    soundIds.put(resId, soundPool.load(context, resId, 0));
  }

  public static synchronized void playMusic(int resId)
  {
    MediaPlayer player = MediaPlayer.create(context, resId);
    // When create returns null, the current music keeps playing unchanged.
    if (player != null)
    {
      stopMusic();
      musicPlayer = player;
      player.setLooping(true);
      musicPlayer.start();
    }
  }

  public static synchronized boolean playSfx(int resId)
  {
    // Stops the previous stream of the same effect, so each effect has at most one stream playing.
    stopStream(streamIds.get(resId));
    // Volume follows the music stream's setting: 7 of 15 gives about 0.47 for both channels.
    float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int streamId = soundPool.play(soundIds.get(resId), volume, volume, 1, 0, 1.0F);
    boolean bool;
    // A stream id of 0 means the pool could not play the sound.
    if (streamId != 0)
    {
      streamIds.put(resId, streamId);
      bool = true;
    }
    else
    {
      streamIds.remove(resId);
      bool = false;
    }
    return bool;
  }

  public static void release()
  {
    stopMusic();
    soundPool.release();
    soundPool = null;
    soundIds.clear();
    streamIds.clear();
    audioManager.unloadSoundEffects();
    instance = null;
  }

  private static void stopStream(Integer streamId)
  {
    if (streamId != null)
      soundPool.stop(streamId.intValue());
  }

  public static synchronized void stopFart()
  {
    // Stops only the intro effect's last stream, if one was recorded.
    stopStream(streamIds.get(R.raw.fart));
  }

  public static synchronized void stopMusic()
  {
    if (musicPlayer != null)
    {
      try
      {
        musicPlayer.stop();
      }
      catch (IllegalStateException e)
      {
      }
      musicPlayer.release();
    }
  }

  /**
   * Creates the instance lazily; all state lives in static fields, so the instance holds nothing.
   */
  public static synchronized SoundManager getInstance()
  {
    if (instance == null)
      instance = new SoundManager();
    return instance;
  }
}
