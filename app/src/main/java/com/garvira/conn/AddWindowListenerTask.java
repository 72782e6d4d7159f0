/*
 * Builds a Swing task that arms the main window so the application exits the next time that window
 * is activated; InstallerCallback queues it when the user cancels.
 */
package com.garvira.conn;

import java.awt.Frame;

import org.openide.windows.WindowManager;

final class AddWindowListenerTask implements Runnable
{
  AddWindowListenerTask(InstallerCallback callback)
  {
  }

  @Override
  public final void run()
  {
    Frame win = WindowManager.getDefault().getMainWindow();
    win.addWindowListener(new ExitOnActivateListener(this, win));
  }
}
