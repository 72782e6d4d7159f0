/*
 * Static helpers that wrap JOptionPane for the client's message, input and confirmation boxes.
 * Every show* and prompt method that builds its own dialog replaces a null parent with the
 * ClientDataCache frame, and passes the text through formatMessage and then wrapLongMessage. The
 * confirm methods (confirmWithStyle, confirmPrint, confirmInformation) and showOptions use the
 * parent and message as given. Many methods simply forward to one of these under another name. The
 * confirm methods write the Yes/No (and Cancel) button texts into UIManager, a global setting that
 * stays in force for later option panes until the next confirm call resets it.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import com.as.interfaces.UiFiles.IconFactory;

/**
 * Message, input and confirmation dialogs.
 */
public final class MessageDialogs {

    /**
     * Forwards to showMessageWithTitle, so the caller's title is kept, unlike the two-argument
     * showMessage, which always uses "Information".
     */
    public static void showMessage(java.awt.Component parent, String message, String title) {
        showMessageWithTitle(parent, message, title);
    }

    public static void showMessageWithTitle(java.awt.Component parent, String message, String title) {
        // The same fallback appears in each display method: with no parent, the box centres on the
        // main frame held by ClientDataCache.
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                title, javax.swing.JOptionPane.INFORMATION_MESSAGE, IconFactory.getSmileyInfoIcon());
    }

    /** Asks a text, the field starting with the given value (006 rename account); null when cancelled. */
    public static String showInput(java.awt.Component parent, String message, String initialValue) {
        // The message is shown as given, without formatMessage; the result is the typed text.
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        return JOptionPane.showInputDialog(parent, message, initialValue);
    }

    public static String promptInput(java.awt.Component parent, String message, String title) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        // A cancelled input dialog returns null.
        return JOptionPane.showInputDialog(parent, wrapLongMessage(formatMessage(message)), title);
    }

    /**
     * Shows the message in a dialog title named 'Information'.
     *
     * @param parent - Parent component
     * @param message - Message content
     */
    public static void showInfo(java.awt.Component parent, String message) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                "Information", javax.swing.JOptionPane.INFORMATION_MESSAGE, IconFactory.getSmileyInfoIcon());
    }

    public static void showWarning(java.awt.Component parent, String message) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                "Warning", javax.swing.JOptionPane.WARNING_MESSAGE, IconFactory.getSmileyWarnIcon());
    }

    /**
     * Shows the message in a dialog titled 'Error'.
     */
    public static void showError(java.awt.Component parent, String message) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                "Error", javax.swing.JOptionPane.ERROR_MESSAGE, IconFactory.getSmileyErrorIcon());
    }

    /** Shows the error message in a dialog with the given title. */
    public static void showError(java.awt.Component parent, String message, String title) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                title, javax.swing.JOptionPane.ERROR_MESSAGE, IconFactory.getSmileyErrorIcon());
    }

    // Other names of the members of this class, as the print engine (039) calls them.
    /** The message given as an Object (004 BookConfigPanel casts its texts to Object): its text is shown. */
    public static void showMessage(java.awt.Component parent, Object message) {
        // String.valueOf turns a null message into the text "null" before formatting, so "#" is
        // never shown on this path.
        showMessage(parent, String.valueOf(message));
    }

    /** = showError with the message's text. */
    public static void showError(java.awt.Component parent, Object message) {
        showError(parent, String.valueOf(message));
    }

    /**
     * Uses showInfo, so the title is always "Information".
     */
    public static void showMessage(java.awt.Component parent, String message) {
        showInfo(parent, message);
    }

    public static void show(java.awt.Component parent, String message) {
        showInfo(parent, message);
    }

    public static void showAlert(java.awt.Component parent, String message) {
        showWarning(parent, message);
    }

    public static void showTitledMessage(java.awt.Component parent, String message, String title) {
        showMessageWithTitle(parent, message, title);
    }

    /**
     * The three confirm names below all end in confirmWithStyle, so the same title keys and return
     * codes apply to each.
     */
    public static int showConfirm(java.awt.Component parent, Object message, String title) {
        return confirmWithStyle(parent, message, title);
    }

    /** = showConfirm (006 employee master: ledger change). */
    public static int askConfirmation(java.awt.Component parent, String message, String title) {
        return showConfirm(parent, message, title);
    }

    public static int confirm(java.awt.Component parent, Object message, String title) {
        return confirmWithStyle(parent, message, title);
    }

    /** = confirm (clinic: print after a diagnose, cancelled appointments). */
    public static int show(java.awt.Component parent, String message, String title) {
        return confirmWithStyle(parent, message, title);
    }

    /** = confirm. */
    public static int ask(java.awt.Component parent, String message, String title) {
        return confirmWithStyle(parent, message, title);
    }

    // as the society module (042) calls them
    public static void showInfoMessage(java.awt.Component parent, String message) {
        showInfo(parent, message);
    }

    public static void showWarningMessage(java.awt.Component parent, String message) {
        showWarning(parent, message);
    }

    public static void showErrorMessage(java.awt.Component parent, String message) {
        showError(parent, message);
    }

    public static int showConfirmDialog(java.awt.Component parent, Object message, String title) {
        return confirmWithStyle(parent, message, title);
    }

    /**
     * Shows the message in a dialog titled 'Success'.
     */
    public static void showSuccess(java.awt.Component parent, String message) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        // PLAIN_MESSAGE is given, but the explicit success icon is still drawn because an icon
        // argument overrides the message type's default.
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                "Success", javax.swing.JOptionPane.PLAIN_MESSAGE, IconFactory.getSmileySuccessIcon());
    }

    /**
     * Shows the message in a dialog titled 'Failed'.
     */
    public static void showFailure(java.awt.Component parent, String message) {
        if (parent == null) {
            parent = ClientDataCache.getInstance().getFrame();
        }
        JOptionPane.showMessageDialog(parent, wrapLongMessage(formatMessage(message)),
                "Failed", javax.swing.JOptionPane.ERROR_MESSAGE, IconFactory.getSmileyFailIcon());
    }

    /**
     * Picks button texts from a few fixed title keys, maps some keys to a display title, and then
     * picks the icon from the final title. It returns JOptionPane.YES_OPTION (0) for the first
     * button, NO_OPTION (1) for the second, or CLOSED_OPTION (-1). The message is passed through
     * as it is, so it may also be a component.
     */
    public static int confirmWithStyle(java.awt.Component parent, Object message, String title) {

        // A null title becomes "Select" before the key checks below, so the method never compares
        // against null.
        if (title == null) {
            title = "Select";
        }

        if (title.equals("Financial_Years")) {
            UIManager.put("OptionPane.yesButtonText", "Restart");
            UIManager.put("OptionPane.noButtonText", "Continue");
            // The title actually shown is "Cancel", so the box gets the info icon.
            title = "Cancel";
        } else if (title.equals("Cash_Payment")) {
            UIManager.put("OptionPane.yesButtonText", "Amount Paid");
            UIManager.put("OptionPane.noButtonText", "Denied");
            title = "Cash Payment Confirmation";
        } else if (title.equals("Group_Billing")) {
            UIManager.put("OptionPane.yesButtonText", "Single");
            UIManager.put("OptionPane.noButtonText", "Group");
            title = "Billing";
        } else if (title.equals("BATCH SMS")) {
            UIManager.put("OptionPane.yesButtonText", "Continue");
            UIManager.put("OptionPane.noButtonText", "Cancel");
            title = "Batch SMS";
        } else if (title.equals("Ledger Print")) {
            UIManager.put("OptionPane.yesButtonText", "Ok");
            UIManager.put("OptionPane.noButtonText", "Print");
            title = "Ledger Print";
        } else if (title.equals("Media Player")) {
            // Both buttons read STOP, so the text alone does not tell the two answers apart; the
            // return value still does (0 or 1).
            UIManager.put("OptionPane.yesButtonText", "STOP");
            UIManager.put("OptionPane.noButtonText", "STOP");
            title = "Media Player";
        } else {
            // Resets the texts that an earlier keyed call may have left in UIManager.
            UIManager.put("OptionPane.yesButtonText", "Yes");
            UIManager.put("OptionPane.noButtonText", "No");
        }

        // The icon is chosen from the title after mapping, case-insensitively. For example,
        // "ERROR" gets the error icon and "Exit" the out icon, while "Cash_Payment" becomes "Cash
        // Payment Confirmation" and gets the info icon.
        if (title != null && title.toLowerCase().equals("success")) {
            return JOptionPane.showConfirmDialog(parent, message,
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileySuccessIcon());
        } else if (title != null && title.equalsIgnoreCase("error")) {
            return JOptionPane.showConfirmDialog(parent, message,
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyErrorIcon());
        } else if (title != null && title.equalsIgnoreCase("Exit")) {
            return JOptionPane.showConfirmDialog(parent, message,
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyOutIcon());
        } else {
            return JOptionPane.showConfirmDialog(parent, message,
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyInfoIcon());
        }
    }

    /**
     * Unlike confirmWithStyle, a null title throws a NullPointerException here. The "PRINT" key
     * maps Yes/No/Cancel to Preview/Print/Finish.
     */
    public static int confirmPrint(java.awt.Component parent, String message, String title) {

        if (title.equals("PRINT")) {
            UIManager.put("OptionPane.yesButtonText", "Preview");
            UIManager.put("OptionPane.noButtonText", "Print");
            // Sets the Cancel text as well, since this box has three buttons; confirmWithStyle
            // sets only Yes and No.
            UIManager.put("OptionPane.cancelButtonText", "Finish");
            title = "Success";
        } else {
            UIManager.put("OptionPane.yesButtonText", "Yes");
            UIManager.put("OptionPane.noButtonText", "No");
            UIManager.put("OptionPane.cancelButtonText", "Cancel");
        }
        // Returns 0 (Preview or Yes), 1 (Print or No), 2 (Finish or Cancel), or -1 when the box is
        // closed.
        return JOptionPane.showConfirmDialog(parent, wrapLongMessage(formatMessage(message)),
                title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyInfoIcon());
    }

    /**
     * Shows the message with a STOP and a CLOSE option (018's call recording player); returns the
     * chosen index, -1 when the dialog is closed.
     */
    public static int showOptions(java.awt.Component parent, String message, String title) {
        Object[] options = {"STOP", "CLOSE"};
        // The parent is not replaced when null, so the box centres on the screen rather than on
        // the main frame. STOP is the default button.
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    }

    /**
     * Formats the message into lines.
     */
    public static String formatMessage(String message) {
        // Splits on newlines, keeps lines of up to 100 characters as they are, and breaks longer
        // ones on spaces. A null message yields "#", and text containing "<html>" is returned
        // untouched so Swing can render it.
        if (message != null) {
            if (message.contains("<html>")) {
                return message;
            }
            StringBuffer sb = new StringBuffer();
            String[] tempMsgs = message.split("\n");
            for (String msg : tempMsgs) {
                if (msg.length() > 100) {
                    // break long lines after every tenth word
                    String[] words = msg.split(" ");
                    for (int i = 0; i < words.length; i++) {
                        sb.append(" ").append(words[i]);
                        // A break follows the words at indexes 10, 20, and so on. For example, a
                        // 25-word line becomes lines of 11, 10 and 4 words, and each wrapped line
                        // after the first starts with a space.
                        if (i > 0 && i % 10 == 0) {
                            sb.append("\n");
                        }
                    }
                    // Ends the wrapped block with a newline, unless it already ended on a break,
                    // so the next input line starts on its own line.
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
                        sb.append("\n");
                    }
                } else {
                    sb.append(msg);
                    sb.append("\n");
                }
            }
            // trim removes only the leading space of the first word and the final newline, not the
            // spaces that start later wrapped lines.
            return sb.toString().trim();
        }
        return "#";
    }

    /**
     * A message of fewer than 20 lines is returned as the same string; 20 or more lines become a
     * read-only, word-wrapped text area in a scroll pane of 300 by 100 pixels. For example, 19
     * lines show inline, while 20 lines show in the scroll pane.
     */
    private static Object wrapLongMessage(String message) {
        if (message != null) {
            if (message.contains("<html>")) {
                return message;
            }
            String[] temp = message.split("\n");
            // split drops trailing empty strings, so blank lines at the end do not count toward
            // the 20.
            if (temp.length < 20) {
                return message;
            }
            // Black text is set explicitly so the message stays readable whatever the look and
            // feel chooses for a text area.
            JTextArea textArea = new JTextArea(message);
            JScrollPane scrollPane = new JScrollPane(textArea);
            textArea.setLineWrap(true);
            textArea.setForeground(Color.BLACK);
            textArea.setWrapStyleWord(true);
            textArea.setEditable(false);
            scrollPane.setPreferredSize(new Dimension(300, 100));
            return scrollPane;
        }
        return message;
    }

    /**
     * The title must not be null, since equalsIgnoreCase is called on it. "Information" (any
     * letter case) shows three explicit buttons, with Confused preselected, and returns 0, 1 or 2,
     * or -1 when closed. Any other title shows a plain Yes/No box.
     */
    public static int confirmInformation(java.awt.Component parent, Object message, String title) {
        if (title.equalsIgnoreCase("Information")) {
            // The explicit options array overrides the UIManager button texts, so this branch does
            // not need to reset them.
            return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyInfoIcon(), new String[]{"Yes", "No", "Confused"}, "Confused");
        } else {
            // Resets the global texts first, in case an earlier keyed confirm left other labels
            // behind.
            UIManager.put("OptionPane.yesButtonText", "Yes");
            UIManager.put("OptionPane.noButtonText", "No");
            return JOptionPane.showConfirmDialog(parent, message,
                    title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, IconFactory.getSmileyInfoIcon());
        }
    }

    /** A question with Yes/No/Cancel; the answer (0 = Yes) (= showConfirm; 005 lot information). */
    public static int showDialog(java.awt.Component parent, Object message, String title) {
        return showConfirm(parent, message, title);
    }

    /** = showInfo (004 DayBookController: "Change date successfull"). */
    public static void showNotice(java.awt.Component parent, String message) {
        showInfo(parent, message);
    }

    /** = showMessageWithTitle (004 SaleInvoiceTable: the party's contact details under the title "Contact Details"). */
    public static void showDetails(java.awt.Component parent, String details, String title) {
        showMessageWithTitle(parent, details, title);
    }
}
