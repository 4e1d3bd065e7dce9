/*
 * Click handler that asks the owning activity to open one fixed link through its openUrl method,
 * which launches a view intent.
 */
package com.cyderia.apps.djtoilet.common;

import android.view.View;

final class DeveloperLinkListener
  implements View.OnClickListener
{
  private DjToilet toilet;

  DeveloperLinkListener(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final void onClick(View view)
  {
    this.toilet.openUrl("https://market.android.com/developer?pub=Example");
  }
}
