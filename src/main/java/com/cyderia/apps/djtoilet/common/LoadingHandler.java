/*
 * Handler callback for uiHandler messages that hides the loading text. While loaded is set, it
 * starts the title animations, plays the intro on a worker thread and schedules the dashboard
 * after 70 seconds. After the dashboard is shown, it restarts the selected loop instead.
 */
package com.cyderia.apps.djtoilet.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class LoadingHandler
  implements Handler.Callback
{
  final DjToilet toilet;

  LoadingHandler(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final boolean handleMessage(Message message)
  {
    this.toilet.loadingText.setVisibility(View.GONE);
    if (this.toilet.loaded)
    {
      this.toilet.rotateAnimation.reset();
      this.toilet.lightRay.startAnimation(this.toilet.rotateAnimation);
      this.toilet.flashAnimation.reset();
      this.toilet.flashEffect.startAnimation(this.toilet.flashAnimation);
      new Thread(new LoopPlayerTask(this)).start();
      this.toilet.handler.postDelayed(this.toilet.hideTitleRunnable, 70000L);
    }
    else
    {
      DjToilet.playCurrentLoop(this.toilet);
    }
    // Returning true marks the message as handled, so the Handler does not process it further.
    return true;
  }
}
