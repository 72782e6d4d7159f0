/*
 * Shows a small window over the main window with one button per key, and each press makes
 * java.awt.Robot send that key's press and release to whichever component holds the focus. show
 * builds the window from one of the two key arrays, and type turns a key string into a key code.
 */
package com.as.client.asui.actions;

import java.awt.AWTException;
import java.awt.GridLayout;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JWindow;
import org.openide.windows.WindowManager;

/**
 * A window of key buttons for touch screens. It never takes the focus, so each button press is
 * typed (through java.awt.Robot) into the component that has it.
 */
final class OnScreenKeyboard {

    /**
     * "\b" and "\n" stand for Back and Enter, and show lays this array in 3 columns, so 13 keys
     * plus Close fill five rows.
     */
    static final String[] KEY_PAD = {"7", "8", "9", "4", "5", "6", "1", "2", "3", "0", ".", "\b", "\n"};
    static final String[] QWERTY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
        "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
        "A", "S", "D", "F", "G", "H", "J", "K", "L", "\b",
        "Z", "X", "C", "V", "B", "N", "M", ".", " ", "\n"};

    private OnScreenKeyboard() {
    }

    static void show(String title, String[] keys) {
        final Robot robot;
        try {
            robot = new Robot();
        } catch (AWTException e) {
            // If Robot cannot be created, no window is shown.
            e.printStackTrace();
            return;
        }
        JWindow window = new JWindow(WindowManager.getDefault().getMainWindow());
        // Neither the window nor its buttons take focus, so the focus stays in the field being
        // typed into.
        window.setFocusableWindowState(false);
        // The array is tested by identity: only KEY_PAD itself gets 3 columns, and any other
        // array, even an equal copy, gets 10.
        JPanel panel = new JPanel(new GridLayout(0, keys == KEY_PAD ? 3 : 10));
        for (final String key : keys) {
            String label = key.equals("\b") ? "Back" : key.equals("\n") ? "Enter" : key.equals(" ") ? "Space" : key;
            JButton button = new JButton(label);
            button.setFocusable(false);
            button.addActionListener(e -> type(robot, key));
            panel.add(button);
        }
        JButton close = new JButton("Close");
        close.setFocusable(false);
        close.addActionListener(e -> window.dispose());
        panel.add(close);
        window.getContentPane().add(panel);
        window.setName(title);
        window.pack();
        window.setLocationRelativeTo(window.getOwner());
        window.setVisible(true);
    }

    private static void type(Robot robot, String key) {
        // Back, Enter and period have fixed codes; any other key uses the code of its first
        // character, so "Q" gives VK_Q and " " gives VK_SPACE.
        int code = key.equals("\b") ? KeyEvent.VK_BACK_SPACE : key.equals("\n") ? KeyEvent.VK_ENTER
                : key.equals(".") ? KeyEvent.VK_PERIOD : KeyEvent.getExtendedKeyCodeForChar(key.charAt(0));
        robot.keyPress(code);
        robot.keyRelease(code);
    }
}
