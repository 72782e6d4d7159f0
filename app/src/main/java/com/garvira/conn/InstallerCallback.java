/*
 * Turns progress-window actions into installer steps. Action 1 resumes the connection. Action 2
 * wakes whatever waits on the installer's lock, arms exit-on-activate for the main window and
 * disposes the installer's frame. Other values are ignored.
 */
package com.garvira.conn;

import javax.swing.SwingUtilities;

import com.as.common.utils.CallbackListener;

final class InstallerCallback implements CallbackListener
{
  private Installer installer;

  InstallerCallback(Installer installer)
  {
    this.installer = installer;
  }

  @Override
  public final void onAction(int action)
  {
    switch (action)
    {
      case 1:
        installer.manager.resumeConnection();
        break;
      case 2:
      {
        synchronized (installer.lock)
        {
          installer.lock.notify();
        }
        SwingUtilities.invokeLater(new AddWindowListenerTask(this));
        installer.frame.dispose();
        return;
      }
    }
  }
}
