/*
 * Dialog that collects a penalty type, a charge value and whether that charge is an amount or a
 * percentage, for the submit actions to turn into a penalty request. The Submit and Cancel buttons
 * and the Ctrl+S and Ctrl+W keys each get their own listener object, and all of them read the
 * package-private fields here directly. The dialog is owned by the frame from the client data
 * cache and carries the controller whose pending bills the submit actions filter. Labels, the
 * border title and button texts come from the NetBeans NbBundle resource bundle keyed by this
 * class.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class GeneratePenaltyDialog extends JDialog {

	/**
	 * Read by the submit actions for its list of pending bills.
	 */
	SocietyMessageHandler controller;

	private ValueFormatter numbers;

	private JButton cancelButton;

	JButton submitButton;

	JTextField chargeField;
	/**
	 * Its selected text decides which request the submit actions build.
	 */
	LookupField penaltyList;
	/**
	 * Holds "Amt" or "%"; the submit actions set duplicateRequest to true only for "Amt".
	 */
	JComboBox amountTypeCombo;
	private JLabel penaltyLabel;
	private JLabel chargeLabel;
 
	private JPanel inputPanel;

	public GeneratePenaltyDialog(SocietyMessageHandler controller) {

		// The owner is the client cache's frame, so the dialog belongs to the application's main
		// window.
		super(ClientDataCache.getInstance().getFrame());

		this.controller = controller;

		numbers = ClientDataCache.getInstance().getMenuState();

		initComponents();
	}

    private void initComponents() {

	inputPanel = new JPanel();
        penaltyLabel = new JLabel();
    	chargeLabel = new JLabel();
    
	penaltyList = new LookupField();
        
        chargeField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
         amountTypeCombo = new JComboBox<>();

        // Closing from the title bar disposes the dialog without asking, unlike Cancel, which asks
        // for confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        inputPanel.setBorder(BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14), new Color(51, 51, 255))); // NOI18N

        penaltyLabel.setText(org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.jLabel1.text")); // NOI18N

        chargeLabel.setText(org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.jLabel2.text")); // NOI18N
      
        // The charge field starts with whatever text the bundle gives for this key rather than
        // blank.
        chargeField.setText(org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.combCharge.text")); // NOI18N
        
        submitButton.setText(org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new PenaltySubmitListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(GeneratePenaltyDialog.class, "GeneratePenaltyDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new PenaltyCancelListener(this));

       // The submit actions compare against these strings, so "Amt" must stay spelled as it is.
       amountTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {"Amt","%" }));
     
		GroupLayout jPanel1Layout = new GroupLayout(inputPanel);
        inputPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(penaltyLabel, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chargeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(submitButton)
                            .addComponent(chargeField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(amountTypeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(cancelButton)))
                    .addComponent(penaltyList, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives Submit and Cancel the same width; the vertical link below does the same for their
        // height.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, submitButton});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(penaltyLabel)
                    .addComponent(penaltyList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(chargeLabel)
                    .addComponent(chargeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                )
        );

        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, submitButton});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(inputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(inputPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the preferred sizes of the layout.
        pack();
        
        // short keys: Ctrl+S submits, Ctrl+W cancels
        KeyStroke save_key=KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK);
    	PenaltySubmitKeyAction SaveKeyAction=new PenaltySubmitKeyAction(this);
    	// WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whichever component in the dialog has focus. It
    	// runs PenaltySubmitKeyAction, not the button's own listener.
    	submitButton.registerKeyboardAction(SaveKeyAction,save_key,JComponent.WHEN_IN_FOCUSED_WINDOW);

    	KeyStroke cancel_key=KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK);
    	PenaltyCancelKeyAction CancelKeyAction=new PenaltyCancelKeyAction(this);
    	// Ctrl+W likewise runs PenaltyCancelKeyAction, which asks before disposing.
    	cancelButton.registerKeyboardAction(CancelKeyAction,cancel_key,JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // These three entries are the exact texts the submit actions compare case-insensitively.
        // Renaming one sends that choice down neither branch, so nothing is sent.
        ArrayList<String> itemArr = new ArrayList<String>();
        itemArr.add("Unpaid Bills");
        itemArr.add("Amount Due");
        itemArr.add("Closing Balance");
        penaltyList.setItems(itemArr);
        setTitle("Generate Penalty :www.societyapp.example");
    }
    }
