/*
 * Runnable posted to the loading text that sets the loading string and pads its top so the text
 * block sits about mid-screen.
 */
package com.cyderia.apps.djtoilet.common;

import com.cyderia.apps.djtoilet.free.R;

final class LoadingTextUpdater
  implements Runnable
{
  private DjToilet toilet;
  /**
   * Resource id of the loading message, fixed at construction.
   */
  private final int loadingResId;

  LoadingTextUpdater(DjToilet toilet)
  {
    this.toilet = toilet;
    this.loadingResId = R.string.loading;
  }

  public final void run()
  {
    this.toilet.loadingText.setText(this.loadingResId);
    // Centres the text vertically. Example: heightPixels 800 and two 30 px lines give 370 px.
    this.toilet.loadingText.setPadding(0, this.toilet.displayMetrics.heightPixels / 2 - this.toilet.loadingText.getLineCount() * this.toilet.loadingText.getLineHeight() / 2, 0, 0);
  }
}
