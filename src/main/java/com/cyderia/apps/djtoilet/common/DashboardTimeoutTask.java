/*
 * Runnable that switches the activity to the dashboard when the delayed title-screen timeout
 * fires.
 */
package com.cyderia.apps.djtoilet.common;

final class DashboardTimeoutTask
  implements Runnable
{
  private DjToilet toilet;

  DashboardTimeoutTask(DjToilet toilet)
  {
    this.toilet = toilet;
  }

  public final void run()
  {
    DjToilet.showDashboard(this.toilet);
  }
}
