/*
 * Builds a dialog with a branch lookup, status and remarks fields, and a table panel below them.
 * It also holds Add, Delete and Cancel buttons, an extra button and a stock check box that starts
 * hidden. The constructor keeps the FormListener owner and the ClientDataCache singleton.
 * initComponents then creates the components and wires each to a listener object that receives
 * this dialog, and initMore binds three keyboard shortcuts. The mode string, set through setMode,
 * decides in confirmClose whether closing asks for confirmation first. Every close path ends by
 * calling owner.formClosed.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.DataTablePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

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

public final class StatusDialog extends JDialog
{
	private JButton addButton;
	private JButton cancelButton;
	private JButton deleteButton;
	private JButton extraButton;
	private JCheckBox considerStockCheckBox;
	private com.as.client.asui.common.LookupField branchCombo;
	private JLabel statusLabel;
	private JLabel remarksLabel;
	private JLabel branchNameLabel;
	private JPanel panel;
	/**
	 * Table panel between the input rows and the bottom buttons. It gets a preferred width of 665
	 * and height of 237, and both can stretch.
	 */
	private DataTablePanel remarksPane;
	private JTextField remarksField;
	private JTextField statusField;
	/**
	 * Assigned in the constructor and notified through formClosed by confirmClose and closeForm.
	 * It is used without a null check, so it must not be null.
	 */
	com.as.interfaces.FormListener owner;
	/**
	 * The ClientDataCache singleton, kept so confirmClose can parent its prompt to the cached
	 * frame.
	 */
	com.as.client.asui.common.ClientDataCache context;
	/**
	 * Empty by default, so confirmClose prompts unless setMode supplies one of the two
	 * daily-expense values.
	 */
	String mode = "";

	/**
	 * The owner must be stored before initComponents runs, because each listener created there
	 * receives this dialog. initMore comes last because it binds shortcuts to buttons that
	 * initComponents creates.
	 */
	public StatusDialog(com.as.interfaces.FormListener owner)
	{
		super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
		this.owner = owner;
		context = com.as.client.asui.common.ClientDataCache.getInstance();
		initComponents();
		initMore();
	}

	private void initComponents() 
	{
		panel = new JPanel();
		statusLabel = new JLabel();
		statusField = new JTextField();
		addButton = new JButton();
		cancelButton = new JButton();
		remarksLabel = new JLabel();
		remarksField = new JTextField();
		remarksPane = new DataTablePanel();
		deleteButton = new JButton();
		branchNameLabel = new JLabel();
		branchCombo = new com.as.client.asui.common.LookupField();
		extraButton = new JButton();
		considerStockCheckBox = new JCheckBox();
		// Closing from the title bar does nothing by itself, so StatusDialogWindowListener
		// receives the close event instead.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		addWindowListener(new StatusDialogWindowListener(this));
		panel.setBorder(BorderFactory.createTitledBorder(null, "Status Dialog", 0,
				0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
		statusLabel.setText("Status");
		statusField.addFocusListener(new StatusDialogStatusFocusListener(this));
		addButton.setText("Add");
		// Focus traversal forward from Add goes to statusField.
		addButton.setNextFocusableComponent(statusField);
		addButton.addActionListener(new StatusDialogAddListener(this));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new StatusDialogCancelListener(this));
		remarksLabel.setText("Remarks");
		deleteButton.setText("Delete");
		deleteButton.addActionListener(new StatusDialogDeleteListener(this));
		branchNameLabel.setText("Branch Name");
		branchCombo.addSelectionListener(new StatusDialogBranchListener(this));
		extraButton.setText("jButton1");
		extraButton.addActionListener(new StatusDialogExtraButtonListener(this));
		considerStockCheckBox.setText("Consider Stocks Available");
		considerStockCheckBox.addActionListener(new StatusDialogConsiderStockListener(this));
		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		// The status, remarks and branch labels share a column, and the remarks label prefers a
		// width of 65. The branch combo and the two text fields stretch in the next column, beside
		// a 65-wide Add button. The bottom row holds Delete at 81 wide, the extra button at 148,
		// an 18-pixel gap and the check box, then a stretching gap that pushes Cancel to the
		// right. remarksPane spans the full width beneath.
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
										false).addComponent(statusLabel,
												GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
												.addComponent(remarksLabel, 
														GroupLayout.DEFAULT_SIZE, 65, 32767))
														.addComponent(branchNameLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(branchCombo, GroupLayout.DEFAULT_SIZE, 
																		GroupLayout.DEFAULT_SIZE, 32767)
																		.addComponent(statusField).addComponent(remarksField))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(addButton,
																				GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
																				.addGroup(panelLayout.createSequentialGroup().addComponent(deleteButton,
																						GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(extraButton, GroupLayout.PREFERRED_SIZE, 148,
																								GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
																								.addComponent(considerStockCheckBox)
																								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
																										GroupLayout.DEFAULT_SIZE, 32767)
																										.addComponent(cancelButton))
																										.addComponent(remarksPane, GroupLayout.Alignment.TRAILING, 
																												GroupLayout.DEFAULT_SIZE,
																												665, 32767));
		// Add and Cancel get one shared width, which is the larger of their preferred widths.
		panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { addButton, cancelButton });
		// Rows stack as branch, status and remarks, with Add centred beside the remarks field.
		// remarksPane follows, preferring 237 high, and the bottom buttons and check box share a
		// baseline last.
		panelLayout.setVerticalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup().addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(branchNameLabel).addComponent(branchCombo,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(statusLabel).addComponent(statusField,
														GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
																.addComponent(remarksLabel).addComponent(remarksField,
																		GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.addComponent(addButton))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(remarksPane,
																				GroupLayout.DEFAULT_SIZE, 237, 32767)
																				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																				.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
																						.addComponent(deleteButton).addComponent(cancelButton).addComponent(extraButton)
																						.addComponent(considerStockCheckBox))));
		// Add and Cancel share a height, and the two text fields share a height so the status and
		// remarks rows match.
		panelLayout.linkSize(SwingConstants.VERTICAL, new Component[] { addButton, cancelButton});
		panelLayout.linkSize(SwingConstants.VERTICAL, new Component[] { remarksField, statusField });
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The panel fills the content pane in both directions, so resizing the dialog also resizes
		// the panel. Extra height can then go to remarksPane, whose maximum is 32767.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(panel,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(0, 0, 0)));
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						32767));

		pack();
	}
	/**
	 * @return the statusLabel
	 */
	public final JLabel getStatusLabel() {
		return statusLabel;
	}
	/**
	 * @return the remarksLabel
	 */
	public final JLabel getRemarksLabel() {
		return remarksLabel;
	}
	/**
	 * @return the branchNameLabel
	 */
	public final JLabel getBranchNameLabel() {
		return branchNameLabel;
	}
	/**
	 * @return the extraButton
	 */
	public final JButton getExtraButton() {
		return extraButton;
	}
	/**
	 * @return the panel
	 */
	public final JPanel getPanel() {
		return panel;
	}
	/**
	 * @return the statusField
	 */
	public final JTextField getStatusField() {
		return statusField;
	}
	/**
	 * @return the remarksField
	 */
	public final JTextField getRemarksField() {
		return remarksField;
	}
	/**
	 * @return the branchCombo
	 */
	public final com.as.client.asui.common.LookupField getBranchCombo() {
		return branchCombo;
	}
	/**
	 * @return the addButton
	 */
	public final JButton getAddButton() {
		return addButton;
	}
	/**
	 * @return the deleteButton
	 */
	public final JButton getDeleteButton() {
		return deleteButton;
	}
	/**
	 * @return the remarksPane
	 */
	public final DataTablePanel getRemarksPane() {
		return remarksPane;
	}
	/**
	 * @return the considerStockCheckBox
	 */
	public final JCheckBox getConsiderStockCheckBox() {
		return considerStockCheckBox;
	}
	public final void setPanelTitle(String name) {
		panel.setBorder(com.as.client.asui.common.ClientDataCache.getInstance().createTitledBorder(name));
	}

	/**
	 * Hides the check box and binds three shortcuts with WHEN_IN_FOCUSED_WINDOW, so each fires
	 * from any focused component in the dialog. Ctrl+F1 and Alt+A are both registered on the Add
	 * button, each with its own action object, and Ctrl+W is registered on the Cancel button.
	 */
	private void initMore()
	{
		considerStockCheckBox.setVisible(false);
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
		ActionListener actionListener = new StatusDialogF1Action(this);
		addButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK);
		actionListener = new StatusDialogAltAAction(this);
		addButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		actionListener = new StatusDialogCloseKeyAction(this);
		cancelButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Hides the check box and shows the branch, status and remarks rows plus Delete and the extra
	 * button. It then restores the default label texts and moves focus to the dialog and then to
	 * statusField. The visibility of Add, Cancel and remarksPane is not touched.
	 */
	public final void showFields()
	{
		considerStockCheckBox.setVisible(false);
		statusLabel.setVisible(true);
		remarksLabel.setVisible(true);
		statusField.setVisible(true);
		remarksField.setVisible(true);
		deleteButton.setVisible(true);
		extraButton.setVisible(true);
		branchCombo.setVisible(true);
		branchNameLabel.setVisible(true);		
		statusLabel.setText("Status");
		remarksLabel.setText("Remarks");
		requestFocus();
		statusField.requestFocus();
	}
	/**
	 * @return the cancelButton
	 */
	public final JButton getCancelButton() {
		return cancelButton;
	}
	/**
	 * @param mode the mode to set
	 */
	public final void setMode(String mode) {
		this.mode = mode;
	}

	final void confirmClose()
	{
		// the daily expense modes skip the confirmation
		if (mode != null && mode.trim().equals("DAILY_EXPENSES")
				|| mode != null && mode.trim().equals("DAILY_EXPENSES_EDIT"))
		{
			owner.formClosed();
			return;
		}
		int choice;
		// The prompt is parented to the cached frame, not to this dialog. A result of 0 disposes
		// the dialog and then notifies the owner; any other result leaves the dialog open and the
		// owner is not called.
		if ((choice = com.as.client.asui.common.MessageDialogs.confirmWithStyle(context.getFrame(),
				(Object)"Do you want to close this form", "Cancel")) == 0)
		{
			dispose();
			owner.formClosed();
		}
	}

	/**
	 * Closes with no prompt and no mode check: it disposes the dialog and then notifies the owner.
	 */
	final void closeForm()
	{
		dispose();
		owner.formClosed();
	}

}
