/*
 * Forwards a Cancel click to the progress window's callback as action 2, which InstallerCallback
 * treats as cancel; with no callback set the click does nothing.
 */
package com.garvira.conn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener
{
  private ProgressWindow window;

  CancelListener(ProgressWindow window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    if (window.callback != null)
    {
      window.callback.onAction(2);
    }
  }
}
