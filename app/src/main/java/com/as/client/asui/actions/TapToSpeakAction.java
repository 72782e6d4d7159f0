/*
 * Starts the operating system's voice typing by sending synthetic key presses through
 * java.awt.Robot. On Windows it sends the Windows+H chord; on macOS it taps the Command key twice;
 * on any other system it only prints a notice. The system is chosen by a substring match on the
 * lower-cased os.name property.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.openide.util.HelpCtx;

public final class TapToSpeakAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.finance.action.TapToSpeakAction";
    }

    @Override
    public String getName() {
        return "Speak";
    }

    @Override
    public String getToolTipText() {
        return "Speak - Write with voice";
    }

    @Override
    protected void initialize() {
        super.initialize();

        setIcon(IconFactory.getMicOffIcon());
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public void performAction() {
        // Lower-casing lets "Windows 10" match "win" and "Mac OS X" match "mac"; a name containing
        // neither falls through to the else branch.
        String osName = System.getProperty("os.name").toLowerCase();
        try {
            // Robot's constructor can throw when the platform does not allow synthetic input; the
            // broad catch below covers this and only prints the trace.
            Robot robot = new Robot();
            if (osName.contains("win")) {
                // Windows is pressed first and released last, so the system sees H while Windows
                // is held.
                robot.keyPress(KeyEvent.VK_WINDOWS);
                robot.keyPress(KeyEvent.VK_H);
                robot.keyRelease(KeyEvent.VK_H);
                robot.keyRelease(KeyEvent.VK_WINDOWS);
            } else if (osName.contains("mac")) {
                // Two separate press-release pairs, with no key held between them, form a double
                // tap rather than a chord.
                robot.keyPress(KeyEvent.VK_META);
                robot.keyRelease(KeyEvent.VK_META);
                robot.keyPress(KeyEvent.VK_META);
                robot.keyRelease(KeyEvent.VK_META);
            } else {
                // The notice goes to standard output, not a dialog, so nothing appears in the UI.
                System.out.println("Unsupported OS for voice typing feature");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
