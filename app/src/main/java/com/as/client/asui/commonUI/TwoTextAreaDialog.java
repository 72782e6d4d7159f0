/*
 * Builds a dialog owned by the shared client frame, holding two text areas with Submit and Cancel
 * buttons, and routes every user action to a DialogCallback2. Submit, by button or Ctrl+S, calls
 * onSubmit and leaves closing to the callback. Cancel, by button or Ctrl+W, asks for confirmation
 * first, while the window close button closes without asking. The dialog never reads the text
 * areas itself: callers reach them through getTextArea1 and getTextArea2 and fill or read them
 * around these callbacks.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.DialogCallback2;

import org.openide.util.NbBundle;

public class TwoTextAreaDialog extends JDialog {
	/**
	 * Package-private so the cancel listeners can reach the frame used as the parent of their
	 * confirm prompt.
	 */
	ClientDataCache context=null;
	/**
	 * Package-private so all five listeners call it directly when their events fire.
	 */
	DialogCallback2 callback;

    
    /**
     * callback1 must not be null, since every listener calls it when its event fires.
     */
    public TwoTextAreaDialog(final DialogCallback2 callback1) {
        super(ClientDataCache.getInstance().getFrame());
        callback = callback1;
		context=ClientDataCache.getInstance();
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        buttonPanel = new JPanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        scrollPane1 = new JScrollPane();
        textArea1 = new JTextArea();
        scrollPane2 = new JScrollPane();
        textArea2 = new JTextArea();

        // DO_NOTHING_ON_CLOSE leaves the close button to DialogCloseListener; without it Swing
        // would hide the dialog without telling the callback.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        //to close the window by clicking on the cross button  on the top right corner of the window.
        addWindowListener(new DialogCloseListener(this));

        // Titles and tooltips come from this class's NbBundle under the keys shown, and getMessage
        // throws if a key is missing; setBorderTitle can later replace this border.
        buttonPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(TwoTextAreaDialog.class, "InfoSelectorTwoTxtAreaDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        submitButton.setText(NbBundle.getMessage(TwoTextAreaDialog.class, "InfoSelectorTwoTxtAreaDialog.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(NbBundle.getMessage(TwoTextAreaDialog.class, "InfoSelectorTwoTxtAreaDialog.btnSubmit.toolTipText")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener2(this));

        cancelButton.setText(NbBundle.getMessage(TwoTextAreaDialog.class, "InfoSelectorTwoTxtAreaDialog.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(NbBundle.getMessage(TwoTextAreaDialog.class, "InfoSelectorTwoTxtAreaDialog.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener2(this));

        // 20 columns by 5 rows set each area's preferred size, which pack uses for the initial
        // dialog size.
        textArea1.setColumns(20);
        textArea1.setRows(5);
        scrollPane1.setViewportView(textArea1);

        textArea2.setColumns(20);
        textArea2.setRows(5);
        scrollPane2.setViewportView(textArea2);

        // buttonPanel holds both scroll panes as well as the buttons, and it fills the whole
        // content pane.
        GroupLayout jPanel1Layout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(jPanel1Layout);
        // The leading zero-to-max gap pushes both buttons to the right edge; the scroll panes
        // stretch with the panel, the first with a preferred width of 243.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton))
                .addComponent(scrollPane1, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                .addComponent(scrollPane2))
                .addContainerGap())
        );
        // The scroll panes keep their preferred height with an 18-pixel gap above the
        // baseline-aligned buttons, and the trailing stretchable gap absorbs any extra height.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(submitButton)
                .addComponent(cancelButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S and Ctrl+W fire while any component in this window
        // has focus, not only the buttons.
        final KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
        submitButton.registerKeyboardAction(new SubmitKeyListener(this),keyStroke1,JComponent.WHEN_IN_FOCUSED_WINDOW);
        final KeyStroke keyStroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_DOWN_MASK);
        cancelButton.registerKeyboardAction(new CancelKeyListener(this),keyStroke2,JComponent.WHEN_IN_FOCUSED_WINDOW);
    }// </editor-fold>
    /**
     * Closes without confirmation, in the same order as the window close button: dispose first,
     * then onClose.
     */
    public final void onCancel() {
            this.dispose();
            this.callback.onClose();
        }

    public final JPanel getButtonPanel() {
        return buttonPanel;
    }

    /**
     * Replaces the titled border set in initComponents with one built by ClientDataCache.
     */
    public final void setBorderTitle(String titleName) {
        buttonPanel.setBorder(ClientDataCache.getInstance().createTitledBorder(titleName));
    }

    public final JTextArea getTextArea1() {
        return textArea1;
    }

    public final JTextArea getTextArea2() {
        return textArea2;
    }

    private JButton cancelButton;
    private JButton submitButton;
    private JPanel buttonPanel;
    private JScrollPane scrollPane1;
    private JScrollPane scrollPane2;
    private JTextArea textArea1;
    private JTextArea textArea2;
}
