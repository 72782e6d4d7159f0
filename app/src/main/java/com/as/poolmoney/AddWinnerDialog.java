/*
 * Collects a list of winners, each a contact id with an amount, and hands the list to
 * PoolMoneyMeetingDetailsDialog. One shared instance is handed out by getInstance, and
 * AddWinnerWindowListener clears it when the window closes so the next call builds a fresh dialog.
 * Separate listener classes drive the controls: AddWinnerAction appends to the winners vector and
 * DeleteWinnerAction removes the selected row. SubmitWinnersAction and Ctrl+S call submitWinners,
 * while CancelWinnerAction and Ctrl+W call confirmClose. The dialog is also the ReportTableModel
 * for its own DataTablePanel, reading every cell straight from the winners vector.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.SuggestionField;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Contact;
import com.as.common.messages.Winner;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class AddWinnerDialog extends JDialog implements ReportTableModel {

    /**
     * Package-visible so AddWinnerWindowListener can set it back to null on close; without that
     * reset, getInstance would keep returning a disposed window.
     */
    static AddWinnerDialog instance;
    private final PoolMoneyManager settings = PoolMoneyManager.getInstance();

    /**
     * Formatter from the client cache that AddWinnerAction uses to turn the amount text into a
     * number.
     */
    final ValueFormatter winnerFormatter = ClientDataCache.getInstance().getMenuState();

    /**
     * Row source for winnerTable. Every add, delete and preload changes this vector and then calls
     * setRows again, so the table shows the change.
     */
    final Vector<Winner> winners;

    private JButton addButton;
    private JButton cancelButton;
    JButton deleteButton;
    private JButton submitButton;
    SuggestionField pickupNameField;
    private JLabel amountLabel;
    private JLabel nameLabel;
    private JPanel dialogPanel;
    DataTablePanel winnerTable;
    JTextField amountField;

    /**
     * Lazy and unsynchronized. The constructor shows the window itself, so the first call both
     * builds and displays the dialog. Later calls return that same window until it is closed.
     */
    public static AddWinnerDialog getInstance(){
        if(instance == null){
            instance = new AddWinnerDialog();
        }
        return instance;
    }

    /**
     * Creates new form AddWinnerDialog
     */
    public AddWinnerDialog() {
        // The cached application frame becomes the owner window.
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Add Winner Dialog: www.ledgerhub.example");
        
        // Must run first, because every component used in the rest of this constructor is created
        // there.
        initComponents();
        
        // The vector has to exist before the table is bound to this model, because getValueAt
        // reads winners.size().
        winners = new Vector<>();
        winnerTable.setDataSource(this);
        winnerTable.setRows(winners);
        
        setResizable(false);
        // A JDialog built with only an owner is not modal, so this call returns at once and the
        // remaining setup runs with the window already on screen.
        setVisible(true);
        
        // Ctrl+S works anywhere in the focused window: it moves focus to the submit button and
        // then submits the list.
        KeyStroke enter = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener enterActioListener = e -> {
			submitButton.requestFocusInWindow();
			submitWinners();
		};
		submitButton.registerKeyboardAction(enterActioListener, enter, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through the same confirmation as the cancel button before disposing.
        KeyStroke escape = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        ActionListener escapeActionListener = e -> confirmClose(e);
		cancelButton.registerKeyboardAction(escapeActionListener, escape, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// Centering uses the size that pack() fixed inside initComponents.
		setLocation(ClientUtils.centerInScreen(getSize()));
		
		addWindowListener(new AddWinnerWindowListener(this));
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
private void initComponents() {

	dialogPanel = new JPanel();
	winnerTable = new DataTablePanel();
	amountField = new JTextField();
	pickupNameField = new SuggestionField();
	addButton = new JButton();
	deleteButton = new JButton();
	submitButton = new JButton();
	cancelButton = new JButton();
	nameLabel = new JLabel();
	amountLabel = new JLabel();

	// DISPOSE_ON_CLOSE makes the window fire windowClosed, which AddWinnerWindowListener needs in
	// order to clear the shared instance.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

	dialogPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12), new Color(0, 0, 204))); // NOI18N

	amountField.setHorizontalAlignment(JTextField.RIGHT);
	amountField.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.txtWinnerAmt.text")); // NOI18N
	// Selecting the whole amount on focus makes typing replace it.
	amountField.addFocusListener(new WinnerAmountFocusAdapter(this));

	// WinnerListAction's handler is empty, so picking a name does nothing on its own; the name is
	// read only when Add fires.
	pickupNameField.addSelectionListener(new WinnerListAction(this));

	addButton.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.btnAdd.text")); // NOI18N
	addButton.addActionListener(new AddWinnerAction(this));

	deleteButton.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.btnDelete.text")); // NOI18N
	deleteButton.addActionListener(new DeleteWinnerAction(this));

	submitButton.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.btnSubmit.text")); // NOI18N
	submitButton.addActionListener(new SubmitWinnersAction(this));

	cancelButton.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.btnCancel.text")); // NOI18N
	cancelButton.addActionListener(new CancelWinnerAction(this));

	nameLabel.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.jLabel1.text")); // NOI18N

	amountLabel.setText(NbBundle.getMessage(AddWinnerDialog.class, "WinnerAddDialog.jLabel2.text")); // NOI18N

	GroupLayout dialogPanelLayout = new GroupLayout(dialogPanel);
	dialogPanel.setLayout(dialogPanelLayout);
	dialogPanelLayout.setHorizontalGroup(
		dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(dialogPanelLayout.createSequentialGroup()
			.addContainerGap()
			.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(dialogPanelLayout.createSequentialGroup()
					.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(nameLabel)
						.addComponent(amountLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(dialogPanelLayout.createSequentialGroup()
							.addComponent(amountField, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 48, Short.MAX_VALUE)
							.addComponent(addButton)
							.addGap(18, 18, 18)
							.addComponent(deleteButton))
						.addComponent(pickupNameField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGap(27, 27, 27))
				.addGroup(GroupLayout.Alignment.TRAILING, dialogPanelLayout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(submitButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(cancelButton)
					.addGap(19, 19, 19)))
			)
		.addComponent(winnerTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	);
	dialogPanelLayout.setVerticalGroup(
		dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, dialogPanelLayout.createSequentialGroup()
			.addContainerGap()
			.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(amountLabel)
				.addComponent(pickupNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(nameLabel)
				.addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(addButton)
					.addComponent(deleteButton)))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
			.addComponent(winnerTable, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(dialogPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(submitButton)
				.addComponent(cancelButton)))
	);

	GroupLayout layout = new GroupLayout(getContentPane());
	getContentPane().setLayout(layout);
	layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(dialogPanel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	);
	layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(dialogPanel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	);

	pack();

	// Keystrokes in the amount field also pass through the shared amount key listener from
	// KeyListenerFactory.
	amountField.addKeyListener(KeyListenerFactory.getInstance().getAmountKeyListener());
}// </editor-fold>//GEN-END:initComponents

    /**
     * Totals are requested for column 0 (serial number) and column 2 (amount), but not for column
     * 1 (name).
     */
    public boolean showTotalForColumn(int col){
    	if(col == 0 || col == 2){
    		return true;
    	}
    	return false;
	}
	@Override
	public String[] getColumnNames() {
		return new String[] {"S.No.", "Winner Name", "Amount"};
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 3;
	}

	@Override
	public Class getcolumnClass(int col) {
		// Column 0 reports the serial-number renderer class rather than a value type. A col value
		// above 2 throws ArrayIndexOutOfBoundsException.
		return new Class[] {SerialNumberCellRenderer.class, String.class , BigDecimal.class}[col];
	}

	@Override
	public Object getValueAt(int row, int col) {
		// A row outside the vector yields an empty string instead of failing: with 3 winners, row
		// 3 returns "".
		if(row >= 0 && row < winners.size()){
			Winner winner = winners.elementAt(row);
			switch(col){
			case 0:
				// Serial numbers are 1-based, so row 0 shows 1.
				return row+1;
			case 1:
				// Only positive contact ids are looked up; an id of 0 or less shows a blank name.
				if(winner.getContactId() > 0){
					return ((Contact)ClientDataCache.getInstance().getContactsById()
							.get(winner.getContactId())).getName();
				}
				return "";
			case 2:
				return winner.getAmount();
			}
		}		
		
		return "";
	}
	
	@Override
	public void tableMouseClickedAction(MouseEvent e) {
	}

	@Override
	public void setTableAttributes() {
		winnerTable.setColumnWidth(0, 40, 40);
	}

	@Override
	public void refreshTable() {
	}

	@Override
	public String getReportTitle() {
		return "";
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
	}

	@Override
	public String getParentName() {
		// Returns a fixed class-name string rather than this class's own name.
		return "com.as.poolmoney.PoolMoneyAddMembersDetail";
	}

	@Override
	public void getAddBtnAction() {
	}

	/**
	 * The confirmation has no parent component. Only a YES reply disposes the dialog, and
	 * disposing then clears instance through the window listener.
	 */
	final void confirmClose(ActionEvent evt) {
		int reply = MessageDialogs.confirm(null, "Do you want to close this Dialog ","cancel");
		if(reply == JOptionPane.YES_OPTION){
			dispose();
		}
	}

	/**
	 * Hands this dialog's winners vector to the shared PoolMoneyMeetingDetailsDialog and then
	 * disposes this dialog, which also clears instance.
	 */
	final void submitWinners() {
		PoolMoneyMeetingDetailsDialog meetingDialog = PoolMoneyMeetingDetailsDialog.getInstance();
        meetingDialog.setWinners(winners);
		AddWinnerDialog.this.dispose();
	}

	/**
	 * Sets the name suggestions and preloads existing winners. Preloaded winners are appended to
	 * whatever is already listed, so calling this twice on one instance lists them twice. A null
	 * winners argument leaves the list unchanged.
	 */
	public final void setWinners(ArrayList internalContacts, Vector winners) {
		pickupNameField.setSuggestions(internalContacts);
		if(winners != null){
			this.winners.addAll(winners);
			winnerTable.setRows(this.winners);
		}
	}
}
