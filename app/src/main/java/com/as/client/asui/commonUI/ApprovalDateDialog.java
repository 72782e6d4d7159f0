/*
 * Builds a date-and-value entry form, owned by a frame and driven by an approval date presenter.
 * The presenter reaches the labels, inputs and panel through the getters and sets the heading.
 * Submit calls the presenter's save and then disposes the form, while Cancel only disposes it.
 * Every dispose fires windowClosed, which calls the presenter's clearInstance.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.interfaces.ApprovalDateContract;

/**
 * Date/value form of an approval date presenter (021 ApprovalDatePresenter): the presenter shows or
 * hides the rows and sets the labels and heading; Submit calls the presenter's save and closes the
 * form, and closing lets the presenter build a new one next time.
 */
public final class ApprovalDateDialog extends JDialog {

    private final ApprovalDateContract presenter;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel dateLabel = new JLabel("Date");
    private final DateField dateInput = new DateField();
    private final JLabel valueLabel = new JLabel("Value");
    private final JTextField valueInput = new JTextField(12);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    public ApprovalDateDialog(Frame owner, ApprovalDateContract presenter) {
        super(owner);
        this.presenter = presenter;
        // Closing from the title bar also disposes, so the windowClosed listener below runs on
        // every way out, not only on the buttons.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Zero rows with two columns lets the grid add one row for each label-and-input pair, in
        // the order they are added.
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(dateLabel);
        fields.add(dateInput);
        fields.add(valueLabel);
        fields.add(valueInput);
        contentPanel.add(fields, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        submitButton.addActionListener(e -> {
            // save runs while the form is still open, and the dispose after it triggers
            // windowClosed and so clearInstance.
            presenter.save();
            dispose();
        });
        cancelButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // The qualified this reads the dialog's final field, not the constructor
                // parameter; both hold the same presenter.
                ApprovalDateDialog.this.presenter.clearInstance();
            }
        });
        // pack runs last so the window is sized to every field and button added above.
        pack();
    }

    /** The heading shown in the form's titled border. */
    public void setHeading(String heading) {
        contentPanel.setBorder(ClientDataCache.createTitledBorder(heading));
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JLabel getDateLabel() {
        return dateLabel;
    }

    public DateField getDateInput() {
        return dateInput;
    }

    public JLabel getValueLabel() {
        return valueLabel;
    }

    public JTextField getValueInput() {
        return valueInput;
    }
}
