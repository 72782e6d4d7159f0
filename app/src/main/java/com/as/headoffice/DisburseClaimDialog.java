/*
 * Builds a small form for disbursing a claim: a date field, a document number field, an amount
 * field, and Submit and Cancel buttons. Every visible text is loaded by key from the package's
 * NetBeans resource bundle. The Submit button and the Ctrl+S keystroke each get their own listener
 * object. Both listeners read the package-private fields directly, check the amount and then the
 * doc number, send a ClaimMessage through app and dispose the dialog. The caller must hand in the
 * claim list through setClaimItems before the user submits, because submission reads its first
 * element.
 */
package com.as.headoffice;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class DisburseClaimDialog extends JDialog {

    /**
     * Package-private so the submit listeners can call sendRequest on it after validation.
     */
    MainApp app;
    private ValueFormatter numberUtil;
    /**
     * Starts empty and is replaced wholesale by setClaimItems. Submission reads element 0, so an
     * empty Vector at submit time makes elementAt throw ArrayIndexOutOfBoundsException.
     */
    Vector claimItems = new Vector();

    /** Creates a new instance of DisburseClaimDialog */
    public DisburseClaimDialog(MainApp app) {
        this.app = app;
        // Obtained from the client at construction, so MainApp.getClient() must already return a
        // client when the dialog is created.
        numberUtil = MainApp.getClient().getMenuState();
        setTitle("Disburse Claim");
        // initComponents must run before setShortCut, because the shortcut is registered on
        // submitButton, which is null until initComponents creates it.
        initComponents();
        setShortCut();
    }

    // Ctrl+S submits the form while the dialog has focus
    private void setShortCut() {
        // CTRL_MASK ties the binding to Ctrl held with S, so a plain S typed into a text field is
        // not caught.
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        SubmitKeyStrokeListener action = new SubmitKeyStrokeListener(this);

        // The binding is registered on the button, but WHEN_IN_FOCUSED_WINDOW lets it fire
        // whichever component in the window holds focus.
        submitButton.registerKeyboardAction(action, ks, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    private JButton cancelButton;
    private JButton submitButton;
    private JLabel claimLabel;
    private JLabel docNoLabel;
    private JLabel amountLabel;
    private JPanel spacerPanel;
    private JPanel formPanel;
    /**
     * Package-private, like the two text fields below, because SubmitButtonListener2 and
     * SubmitKeyStrokeListener read their values directly.
     */
    DateField entryField;
    JTextField amountField;
    JTextField docNoField;

    private void initComponents() {
        spacerPanel = new JPanel();
        formPanel = new JPanel();
        entryField = new DateField();
        claimLabel = new JLabel();
        docNoLabel = new JLabel();
        docNoField = new JTextField();
        amountLabel = new JLabel();
        amountField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();

        GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
        spacerPanel.setLayout(spacerPanelLayout);
        spacerPanelLayout.setHorizontalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        spacerPanelLayout.setVerticalGroup(
            spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Closing through the title bar disposes the dialog, the same end state as Cancel or a
        // successful submit.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The title is drawn in bold (style 1 is Font.BOLD) 14-point Tahoma in dark blue, and its
        // text comes from a bundle key like every other label here.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        claimLabel.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.jLabel1.text"));

        docNoLabel.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.jLabel2.text"));

        // The doc number and amount fields start with whatever text their bundle keys hold. Submit
        // validation treats an empty field as invalid.
        docNoField.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.txtdoc.text"));

        amountLabel.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.jLabel3.text"));

        amountField.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.txtamount.text"));

        submitButton.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.btnSubmit.text"));
          // Submit and Ctrl+S use separate but matching listener classes, so any change to
          // validation or to the sent message must be made in both.
          submitButton.addActionListener(
  		 new SubmitButtonListener2(this)
          );

        cancelButton.setText(NbBundle.getMessage(DisburseClaimDialog.class, "DisbruseClaim.btnCancel.text"));
          cancelButton.addActionListener(
  		 new CancelButtonListener2(this)
          );

        // Horizontally, the date and doc-number rows sit in a trailing group that does not resize.
        // The amount row places its label first, then a column holding the right-aligned amount
        // field and, below it, the buttons starting left. The doc number and amount fields both
        // take a preferred width of 128.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(amountLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                            .addComponent(claimLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(entryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                            .addComponent(docNoLabel)
                            .addGap(18, 18, 18)
                            .addComponent(docNoField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows run date, doc number, amount, then buttons, separated by unrelated-component gaps.
        // The date row aligns on trailing edges and the others on baselines. At least 20 pixels
        // stay below the buttons.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(claimLabel)
                    .addComponent(entryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(docNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docNoLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // The content pane holds only formPanel, at its preferred size in both directions, so the
        // dialog is exactly as large as the form.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack runs last so the window size is computed from the finished layouts.
        pack();
    }

    /**
     * Stores the caller's Vector itself, not a copy, so changes the caller makes later are seen at
     * submit. Only the first element is used, cast to ClaimMessage.
     */
    public final void setClaimItems(Vector claimItems) {
        this.claimItems = claimItems;
    }
}
