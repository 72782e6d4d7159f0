/*
 * Builds a dialog for entering a date and a value. It also has an amount field, a round-off lookup
 * and a default check box, which all start hidden. Submit and close are handed back to an
 * ActionHandler3 controller. The constructor installs an auto-complete value field before
 * initComponents builds and lays out the components. initMore then hides the optional components
 * and binds the Ctrl+S and Ctrl+W shortcuts. Closing, directly or after a confirmation, disposes
 * the dialog first and then calls controller.formClosed. resetFields restores the default
 * visibility and label texts, and clearKeyListeners drops one key listener from the value field.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public final class SelectionDialog extends JDialog
{
	private JButton cancelButton;
	private JButton submitButton;
	private JCheckBox defaultCheckBox;
	private com.as.client.asui.common.LookupField roundOffCombo;
	private JLabel dateLabel;
	private JLabel valueLabel;
	private JLabel amountLabel;
	private JLabel roundOffLabel;
	private JPanel panel;
	private JTextField amountField;
	/**
	 * Package-private and assigned in the constructor. closeDialog, confirmClose and
	 * cancelSelection call it with no null check, so the constructor needs a non-null controller.
	 */
	com.as.interfaces.ActionHandler3 controller = null;
	private com.as.client.asui.common.DateField dateInput;
	/**
	 * Declared as JTextField, but the constructor stores an AutoCompleteField here, which is why
	 * clearKeyListeners checks its runtime type.
	 */
	private JTextField valueField;
	
	/**
	 * The dialog's owner is the frame held by the ClientDataCache singleton. valueField must be
	 * set before initComponents, because initComponents builds a plain field only when valueField
	 * is still null. initMore must run afterwards because it hides components that initComponents
	 * creates.
	 */
	public SelectionDialog(final com.as.interfaces.ActionHandler3 controller)
	{
		super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
		this.controller = controller;
		// This AutoCompleteField, built from the cached selected rows, is kept by
		// initComponents, so the field shown, the focus listener and
		// clearKeyListeners all see it.
		valueField = new com.as.interfaces.UiFiles.AutoCompleteField(com.as.client.asui.common.ClientDataCache.getInstance().getSelectedRows());
		initComponents();
		initMore();
	}

	private void initComponents()
	{
		panel = new JPanel();
		dateLabel = new JLabel();
		// Creates a plain field only when the constructor has not already set valueField.
		if (valueField == null)
		{
			valueField = new JTextField();
		}
		valueLabel = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		dateInput = new com.as.client.asui.common.DateField();
		defaultCheckBox = new JCheckBox();
		amountField = new JTextField();
		amountLabel = new JLabel();
		roundOffLabel = new JLabel();
		roundOffCombo = new com.as.client.asui.common.LookupField();
		// Closing from the title bar does nothing by itself, so the close event is left to the
		// window listener added on the next line.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new SelectionDialogWindowListener(this));
		// Default titled border; setPanelTitle replaces the whole border later, title included.
		panel.setBorder(BorderFactory.createTitledBorder(null, "Selection Dialog", 0, 0,
				new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
		dateLabel.setHorizontalAlignment(SwingConstants.LEFT);
		dateLabel.setText("Date");
		valueField.addFocusListener(new SelectionDialogValueFocusListener(this));
		valueLabel.setHorizontalAlignment(SwingConstants.LEFT);
		valueLabel.setText("Value");
		submitButton.setText("Submit");
		submitButton.addActionListener(new SelectionDialogSubmitListener(this));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SelectionDialogCancelListener(this));
		defaultCheckBox.setText("Default");
		amountField.setHorizontalAlignment(SwingConstants.LEFT);
		amountLabel.setText("Amount");
		roundOffLabel.setText("Round Off");
		roundOffCombo.addSelectionListener(new SelectionDialogRoundOffListener(this));
		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		// The date, value and round-off labels share a column beside their fields. The value field
		// is fixed at 214 wide, while the date and round-off fields can stretch up to 32767. Below
		// them come the amount label, a 37-pixel gap, then the amount field stacked over the check
		// box, Submit, an 18-pixel gap and Cancel.
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panelLayout.createSequentialGroup()
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
														false).addComponent(dateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
														.addComponent(valueLabel, GroupLayout.DEFAULT_SIZE, 70, 32767))
														.addComponent(roundOffLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
																false)
																.addComponent(valueField, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE).addComponent(roundOffCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
																.addComponent(dateInput, GroupLayout.DEFAULT_SIZE, 218, 32767)))
																.addGroup(panelLayout.createSequentialGroup()
																		.addComponent(amountLabel).addGap(37, 37, 37).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(amountField, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE).addGroup(panelLayout.createSequentialGroup().addComponent(defaultCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(submitButton)
																						.addGap(18, 18, 18).addComponent(cancelButton)))))
																						.addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)));

		// Rows stack as date, value, round-off, amount and buttons, each centre-aligned, with an
		// 11-pixel gap after the date row. The check box is held at 18 high, and Submit and Cancel
		// share a baseline.
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
				addGroup(panelLayout.createSequentialGroup().addContainerGap().
						addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
								addComponent(dateLabel).addComponent(dateInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, 
										GroupLayout.PREFERRED_SIZE)).addGap(11, 11, 11).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(valueLabel).addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
														.addComponent(roundOffCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(roundOffLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
																.addComponent(amountLabel).addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																		.addComponent(defaultCheckBox, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
																				.addComponent(submitButton).addComponent(cancelButton))).addGap(0,
																						0, 32767)));


		// The panel fills the content pane's width but keeps its preferred height, so the dialog's
		// height follows the panel.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767));

		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		// Sizes the dialog to the preferred sizes computed by the two layouts just set.
		pack();
	}
	/**
	 * @return the panel
	 */
	public final JPanel getPanel() {
		return panel;
	}
	/**
	 * @return the dateLabel
	 */
	public final JLabel getDateLabel() {
		return dateLabel;
	}
	/**
	 * @return the valueLabel
	 */
	public final JLabel getValueLabel() {
		return valueLabel;
	}
	/**
	 * @return the defaultCheckBox
	 */
	public final JCheckBox getDefaultCheckBox() {
		return defaultCheckBox;
	}
	/**
	 * @return the valueField
	 */
	public final JTextField getValueField() {
		return valueField;
	}
	/**
	 * @return the amountField
	 */
	public final JTextField getAmountField() {
		return amountField;
	}
	/**
	 * @return the roundOffCombo
	 */
	public final com.as.client.asui.common.LookupField getRoundOffCombo() {
		return roundOffCombo;
	}
	/**
	 * @return the amountLabel
	 */
	public final JLabel getAmountLabel() {
		return amountLabel;
	}
	/**
	 * @return the roundOffLabel
	 */
	public final JLabel getRoundOffLabel() {
		return roundOffLabel;
	}

	/**
	 * Hides the optional components and binds two shortcuts. WHEN_IN_FOCUSED_WINDOW lets each
	 * shortcut fire from whichever component in the dialog has focus.
	 */
	private void initMore()
	{
		defaultCheckBox.setVisible(false);
		// Ctrl+S is registered on the Submit button and runs cancelSelection, which forwards to
		// controller.submit.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener actionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				cancelSelection();
			}
		};
		submitButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+W goes through confirmClose, so the shortcut asks before closing.
		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		actionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent actionEvent)
			{
				confirmClose();
			}
		};
		cancelButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// The amount and round-off rows start hidden, and resetFields later sets this same
		// visibility again.
		amountLabel.setVisible(false);
		roundOffLabel.setVisible(false);
		amountField.setVisible(false);
		roundOffCombo.setVisible(false);
	}

	public final com.as.client.asui.common.DateField getDateInput() {
		return dateInput;
	}

	/**
	 * Closes with no prompt: it disposes the dialog first and then notifies the controller.
	 */
	public final void closeDialog()
	{
		dispose();
		controller.formClosed();
	}

	final void confirmClose()
	{
		int choice = 0;
		// Only a result of 0 closes the dialog. In that case it disposes and then calls
		// controller.formClosed; any other result leaves the dialog open and the controller is not
		// called.
		if ((choice = com.as.client.asui.common.MessageDialogs.confirmWithStyle(this, (Object)"Do you want to close this Form ",
				"Cancel")) == 0) 
		{
			dispose();
			controller.formClosed();
		}
	}

	/**
	 * Only forwards to controller.submit. The Ctrl+S binding in initMore reaches it.
	 */
	final void cancelSelection()
	{
		controller.submit();
	}

	public final void setPanelTitle(String name) {
		panel.setBorder(com.as.client.asui.common.ClientDataCache.getInstance().createTitledBorder(name));
	}

	/**
	 * Shows the date and value rows, hides the amount and round-off rows, and puts back the
	 * default label texts. defaultCheckBox is left as it is. Focus then goes to the DateField's
	 * dateEditor rather than to the DateField itself.
	 */
	public final void resetFields()
	{
		dateLabel.setVisible(true);
		valueLabel.setVisible(true);
		amountLabel.setVisible(false);
		roundOffLabel.setVisible(false);
		dateInput.setVisible(true);
		valueField.setVisible(true);
		amountField.setVisible(false);
		roundOffCombo.setVisible(false);
		dateLabel.setText("Date");
		valueLabel.setText("Value");
		dateInput.dateEditor.requestFocus();
	}

	/**
	 * Removes at most one key listener, chosen by valueField's runtime type. A field of any other
	 * type is left unchanged.
	 */
	public final void clearKeyListeners()
	{
		// AutoCompleteField is tested first, so a field of that type always uses its own
		// removeFirstKeyListener and never reaches the index-based branch below.
		if (valueField instanceof com.as.interfaces.UiFiles.AutoCompleteField)
		{
			((com.as.interfaces.UiFiles.AutoCompleteField)valueField).removeFirstKeyListener();
		}
		else if (valueField instanceof com.as.common.KeyedTextField)
		{
			// Only the listener returned at index 0 is removed, and an empty array removes
			// nothing. For example, with listeners A and B returned in that order, only A is
			// removed.
			KeyListener[] keyListeners = ((com.as.common.KeyedTextField)valueField).getKeyListeners();
			if (keyListeners != null && keyListeners.length > 0)
			{
				KeyListener keyListener = keyListeners[0];
				((com.as.common.KeyedTextField)valueField).removeKeyListener(keyListener);
			}
		}
	}
}
