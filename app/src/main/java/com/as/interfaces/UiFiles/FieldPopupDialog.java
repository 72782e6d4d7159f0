package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Popup editor of a text field: opens under the field with the field's text in a larger area;
 * OK puts the edited text back into the field.
 */
public final class FieldPopupDialog extends JDialog {

    private final JTextField field;
    private final JTextArea textArea = new JTextArea(5, 30);
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public FieldPopupDialog(JTextField field) {
        super(SwingUtilities.getWindowAncestor(field));
        this.field = field;
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> {
            field.setText(textArea.getText());
            dispose();
        });
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    /** Shows the popup under the field with the field's current text. */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            textArea.setText(field.getText());
            if (field.isShowing()) {
                Point p = field.getLocationOnScreen();
                setLocation(p.x, p.y + field.getHeight());
            }
        }
        super.setVisible(visible);
    }
}
