/*
 * Background job started on each onResume that sets up SoundManager with the activity, queues the
 * intro effect and every effect entry, and then calls onSoundsReady.
 */
package com.cyderia.apps.djtoilet.common;

import com.cyderia.apps.djtoilet.free.R;

final class SoundInitTask
  implements Runnable
{
  private DjToilet toilet;

  SoundInitTask(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final void run()
  {
    SoundManager.getInstance();
    SoundManager.init(this.toilet);
    SoundManager.load(R.raw.fart);
    for (SoundEntry entry : this.toilet.sfxEntries)
    {
      // Stop loading when the activity was paused meanwhile
      if (!this.toilet.active)
        return;
      SoundManager.load(entry.rawResId);
    }
    // Reached only if the activity stayed active through the whole loop.
    this.toilet.onSoundsReady();
  }
}
