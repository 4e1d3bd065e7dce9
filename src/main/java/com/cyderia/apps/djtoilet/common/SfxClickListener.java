/*
 * Click handler for effect buttons that plays the SoundEntry stored in the tapped button's tag,
 * restarting it if it is already playing.
 */
package com.cyderia.apps.djtoilet.common;

import android.view.View;

final class SfxClickListener
  implements View.OnClickListener
{
  private DjToilet toilet;

  SfxClickListener(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final synchronized void onClick(View view)
  {
    SoundManager.playSfx(((SoundEntry)view.getTag()).rawResId);
  }
}
