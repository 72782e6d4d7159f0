/*
 * A small undecorated window that holds only a Cancel button. Its owner frame is titled, shown and
 * moved to negative coordinates by the constructor. The button reports action 2 to the callback
 * set through setCallback.
 */
package com.garvira.conn;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JWindow;

import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import com.as.common.utils.CallbackListener;

public class ProgressWindow extends JWindow
{
  /**
   * Package-private so CancelListener can read it; it stays null until setCallback, and until then
   * Cancel does nothing.
   */
  CallbackListener callback;
  private JButton cancelButton;

  public ProgressWindow(Frame owner)
  {
    super(owner);
    // Picks the 32-pixel or the small frame icon, depending on the platform's large-icon setting.
    owner.setIconImage(Utilities.loadImage(Utilities.isLargeFrameIcons() ? "org/netbeans/core/startup/frame32.gif" : "org/netbeans/core/startup/frame.gif", true));
    owner.setTitle("Opening ...");
    owner.setVisible(true);
    owner.setLocation(-200, -200);

    cancelButton = new JButton("Cancel");
    getContentPane().add(cancelButton);
    cancelButton.addActionListener(new CancelListener(this));

    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();

    // The window's top-left corner is the screen centre shifted by two bundle offsets, which must
    // parse as integers; a 1920x1080 screen with offsets -100 and -50 puts it at (860, 490).
    String left = NbBundle.getMessage(ProgressWindow.class, "Progress_Window_left_padding");
    String top = NbBundle.getMessage(ProgressWindow.class, "Progress_Window_top_padding");
    getSize();
    setLocation(dimension.width / 2 + Integer.parseInt(left),
	dimension.height / 2 + Integer.parseInt(top));
    pack();
  }

  public final void setCallback(CallbackListener listener)
  {
    callback = listener;
  }
}
