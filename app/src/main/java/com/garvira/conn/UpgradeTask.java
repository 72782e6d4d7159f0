/*
 * Runs on the Swing thread to start a client upgrade. It maximizes the main window, gives the
 * updater the installer's frame as parent and the server-supplied update URL, then starts the
 * update.
 */
package com.garvira.conn;

import java.awt.Frame;
import java.net.URL;

import org.openide.windows.WindowManager;

import com.as.updater.Updater;

final class UpgradeTask implements Runnable
{
  private String updateUrl;

  UpgradeTask(Installer installer, String updateUrl)
  {
    this.installer = installer;
    this.updateUrl = updateUrl;
  }

  @Override
  public final void run()
  {
    Frame mainWin = WindowManager.getDefault().getMainWindow();
    // 6 is Frame.MAXIMIZED_BOTH, which maximizes the window in both directions.
    mainWin.setExtendedState(6);
    Updater updater = Updater.getInstance();
    updater.setParentFrame(installer.frame);
    try
    {
      // A malformed URL is only printed; startUpdate still runs with whatever URL the updater
      // already holds.
      updater.setUpdateUrl(new URL(updateUrl));
    }
    catch (Exception e)
    {
      System.out.println("Url cannot be formed.." + updateUrl);
    }
    updater.startUpdate();
  }

  private Installer installer;
}
