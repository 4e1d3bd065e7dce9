/*
 * Click handler that does nothing; attaching it makes the loading text consume taps.
 */
package com.cyderia.apps.djtoilet.common;

import android.view.View;

final class NoOpClickListener
  implements View.OnClickListener
{
  private DjToilet toilet;

  NoOpClickListener(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final void onClick(View view)
  {
  }
}
