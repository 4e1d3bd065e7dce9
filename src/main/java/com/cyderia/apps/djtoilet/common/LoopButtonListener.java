/*
 * Click handler for loop buttons that moves the selection to the tapped button, restores the old
 * button's look and starts the new loop.
 */
package com.cyderia.apps.djtoilet.common;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.cyderia.apps.djtoilet.free.R;

final class LoopButtonListener
  implements View.OnClickListener
{
  private DjToilet toilet;

  LoopButtonListener(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  /**
   * A tap on the already selected button does nothing, so its loop keeps playing without a
   * restart. The lock is this one listener, which all loop buttons share.
   */
  public final synchronized void onClick(View view)
  {
    if (view != this.toilet.currentLoopButton)
    {
      SoundManager.stopMusic();
      this.toilet.currentLoopButton.setTextColor(Color.WHITE);
      this.toilet.currentLoopButton.setBackgroundResource(R.drawable.bt_loop_set);
      this.toilet.currentLoopButton = ((Button)view);
      DjToilet.playCurrentLoop(this.toilet);
    }
  }
}
