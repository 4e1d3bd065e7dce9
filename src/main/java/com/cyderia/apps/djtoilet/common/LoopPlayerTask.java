/*
 * Worker started by LoadingHandler that starts the first loop, then retries the intro effect every
 * 100 ms until it plays or the activity becomes inactive.
 */
package com.cyderia.apps.djtoilet.common;

import com.cyderia.apps.djtoilet.free.R;

final class LoopPlayerTask
  implements Runnable
{
  private LoadingHandler loadingHandler;

  LoopPlayerTask(LoadingHandler loadingHandler)
  {
    this.loadingHandler = loadingHandler;
  }

  public final void run()
  {
    try
    {
      SoundManager.playMusic(R.raw.loop00);
      // Retry until the effect has finished loading and actually plays
      while (this.loadingHandler.toilet.active && !SoundManager.playSfx(R.raw.fart))
        Thread.sleep(100L);
    }
    catch (InterruptedException e)
    {
    }
  }
}
