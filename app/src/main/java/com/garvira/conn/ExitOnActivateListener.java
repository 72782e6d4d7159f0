/*
 * Exits the application the first time its frame is activated; the listener removes itself before
 * exiting, so it acts only once.
 */
package com.garvira.conn;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.openide.LifecycleManager;

final class ExitOnActivateListener extends WindowAdapter
{
  private Frame frame;

  ExitOnActivateListener(AddWindowListenerTask task, Frame frame)
  {
    this.frame = frame;
  }

  @Override
  public final void windowActivated(WindowEvent e)
  {
    frame.removeWindowListener(this);
    LifecycleManager.getDefault().exit();
  }
}
