/*
 * Click handler for the title screen that switches the owning activity straight to the dashboard
 * and cancels the pending timeout.
 */
package com.cyderia.apps.djtoilet.common;

import android.view.View;

final class DashboardOpenListener
  implements View.OnClickListener
{
  private DjToilet toilet;

  DashboardOpenListener(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final void onClick(View view)
  {
    DjToilet.showDashboard(this.toilet);
  }
}
