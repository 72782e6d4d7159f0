/*
 * Collects one charge definition in a Swing dialog, sends it as a ChargeType request and reacts to
 * the server's reply. The constructor builds the widgets, fills five lookup lists from the
 * SocietyMessageHandler singleton and ClientDataCache, and registers the dialog as a charge
 * listener under "Charges_Master". The Submit button and Ctrl+S run the same checks and build the
 * same message. Cancel and Ctrl+W run the same confirm-and-close steps. Choosing a base of
 * apportionment swaps which of the chart and period lists is filled, and on submit every name
 * picked in a list is turned back into an id through the same handler lookups.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ApportionmentBase;
import com.as.common.messages.ChargeType;
import com.as.common.messages.ConsumptionChartMessage;
import com.as.interfaces.ChargeListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Dialog for entering a charge. It checks the selected apportionment base, chart, group, period,
 * name, amount and tax, builds a ChargeType and sends it. It then closes or selects the name
 * field when the matching reply arrives for this client.
 */
public final class ChargesMasterDialog extends JDialog implements ChargeListener {
	/**
	 * Handler singleton that maps apportionment bases, charts and groups between the names shown
	 * in the boxes and their ids. It is read when the lists are filled and again on submit. If its
	 * item or chart vector is null, the matching box starts empty.
	 */
	private SocietyMessageHandler manager = SocietyMessageHandler.getInstance();
	/**
	 * Its selected state becomes perUnit on the message. It shares buttonGroup with totalButton,
	 * and the constructor selects it by default, so exactly one of the two is on.
	 */
	JRadioButton perUnitButton;
	private JRadioButton totalButton;
	private JButton cancelButton;
	private JButton submitButton;
	private ButtonGroup buttonGroup;
	/**
	 * Holds base names. Its value decides whether a chart or a period is required, and its
	 * selection listener decides which of those two lists is filled.
	 */
	LookupField apportionmentBox;
	LookupField chartBox;
	LookupField groupBox;
	LookupField periodBox;
	LookupField taxBox;
	private JLabel nameLabel;
	private JLabel groupNameLabel;
	private JLabel apportionLabel;
	private JLabel periodLabel;
	private JLabel standardAmountLabel;
	private JLabel chartLabel;
	private JLabel taxLabel;
	private JPanel chargesPanel;
	/**
	 * Free text, trimmed and then parsed into the standard amount by the menu state's parseAmount.
	 */
	JTextField standardAmountField;
	JTextField nameField;

	/**
	 * initComponents must run first because it creates every box filled below. The listener is
	 * registered on the handler passed in, while all lookups go through the manager field. taxBox
	 * starts at "NA"; if no tax rate has that trimmed name, submit sets no tax id.
	 */
	public ChargesMasterDialog(SocietyMessageHandler handler) {
		super(ClientDataCache.getInstance().getFrame());
		buttonGroup=new ButtonGroup();
		initComponents();
		this.periodBox.setItems(getPeriods());
		this.groupBox.setItems(getGroupNames());
		this.apportionmentBox.setItems(getApportionmentBases());
		this.chartBox.setItems(getConsumptionCharts());
		this.taxBox.setItems(getTaxNames());
		this.taxBox.setValue("NA");

		setTitle("Charges Master");
		handler.addChargeListener("Charges_Master", this);
		perUnitButton.setSelected(true);
		// Ctrl+S fires from anywhere in the focused window and repeats the Submit button's checks
		// and message building step for step, so a change to one copy has to be made to the other.
		KeyStroke submitKey=KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK);
		this.submitButton.registerKeyboardAction(new ActionListener (){
			public void actionPerformed(ActionEvent e) {
			// Checks run in this order and stop at the first failure, each with its own dialog:
			// base, chart when the base id is 6, group, period unless the base is named "Units
			// Consumed", then name. Example: a base with id 6, an empty chart and an empty name
			// shows only the chart error.
			if(apportionmentBox.getValue().length()==0){
				 MessageDialogs.showWarning(ChargesMasterDialog.this,"Please select Base of Apportionment ");
				 return;
			 }
			 if(manager.getItemByName(apportionmentBox.getValue()).getId()==6L&&chartBox.getValue().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please select Consuption Chart");
				 return;
			 }
			 if(groupBox.getValue().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please select Group name ");
				 return;
			 }
			 if(!apportionmentBox.getValue().equals("Units Consumed")&&periodBox.getValue().length()==0){
				 MessageDialogs.showWarning(ChargesMasterDialog.this,"Please select Standard Period");
				 return;
			 }
			 if(nameField.getText().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please enter name ");
				 return;
			 }
			 ChargeType msg = new ChargeType();
			 // Scans every tax rate and sets the id of each one whose trimmed name equals the box
			 // value, so with duplicate names the last match wins. With no match the tax id is
			 // never set.
			 if(taxBox.getValue().length()!=0){
				 int i=0;
				 while(ClientDataCache.getInstance().getTaxRates().size()>i){
						TaxRate2 tax = (TaxRate2) ClientDataCache.getInstance().getTaxRates().elementAt(i);
						if(tax.getName().trim().equals(taxBox.getValue())){
							msg.setTaxId(tax.getId());
						}
						i++;
				}
			 }
			 msg.setStandardAmount(ClientDataCache.getInstance().getMenuState().parseAmount(standardAmountField.getText().trim()));
			 msg.setApportionmentBaseId(manager.getItemByName(apportionmentBox.getValue()).getId());
			 msg.setName(nameField.getText().trim());
			 msg.setPerUnit(perUnitButton.isSelected());
			 // Only a base with id 6 carries a chart id, found by chart name; any other base sends
			 // 0 so no chart is tied to the charge.
			 if(manager.getItemByName(apportionmentBox.getValue()).getId()==6L)
				 msg.setConsumptionChartId(manager.getChartByName(chartBox.getValue()).getId());
			 else
				 msg.setConsumptionChartId(0L);
			 // These strings must match the ones in getPeriods() exactly, including the spelling
			 // "Annualy". If nothing matches, as when the period list was emptied for a
			 // chart-based charge, the period is left at whatever ChargeType starts with.
			 if(periodBox.getValue().equals("Annualy"))
				 msg.setPeriod(4L);
			 else
			 if(periodBox.getValue().equals("Half Yearly"))
				 msg.setPeriod(3L);
			 else
			 if(periodBox.getValue().equals("Quarterly"))
				 msg.setPeriod(2L);	 
			 else if(periodBox.getValue().equals("Monthly"))
				 msg.setPeriod(1L);	
			 // The group name is turned back into an id through the handler; the names offered
			 // came from getGroupNames.
			 msg.setGroupId(manager.getGroupByName(groupBox.getValue()).getId());	
			 msg.setModuleName("SOC");
				// Sending does not close the dialog. It stays open with its inputs until
				// chargeEntered reports success for this client, so submitting again in the
				// meantime sends a second request.
				ClientDataCache.getInstance().submitRequest(msg);
			}
			 
		}, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Ctrl+W asks for the same confirmation as the Cancel button and then clears the form the
		// same way.
		KeyStroke cancelKey=KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK);
		this.cancelButton.registerKeyboardAction(new ActionListener (){
	 
			public void actionPerformed(ActionEvent e) {

			 int input=MessageDialogs.showConfirm(ChargesMasterDialog.this, "Do you want to close this form", "Cancel");
			 // Only a return value of 0 from showConfirm closes the form. All four lists are
			 // emptied and both text fields cleared before dispose.
			 if(input==0){
				 apportionmentBox.setItems((ArrayList)null);
				 chartBox.setItems((ArrayList)null);
				 groupBox.setItems((ArrayList)null);
				 periodBox.setItems((ArrayList)null);
				 standardAmountField.setText("");
				 nameField.setText("");
			     dispose();
			 }
				 
			}
		}, cancelKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
	/**
	 * Lists trimmed base names in the handler's order, so getItemByName is later called with the
	 * trimmed form. A null item vector gives an empty list instead of an error.
	 */
	private ArrayList getApportionmentBases() {
		ArrayList b = new ArrayList();
		if(manager.getItems()==null){
			return b;
		}
		int i=0;
		while (manager.getItems().size()>i){
			b.add(((ApportionmentBase) manager.getItems().elementAt(i)).getName().trim());
			i++;
		}
		return b;
	}
	
	/**
	 * Trimmed chart names in handler order, or an empty list when no charts are loaded. The base
	 * selection listener calls it once to test the size and again to fill the box.
	 */
	final ArrayList getConsumptionCharts() {
		ArrayList b = new ArrayList();
		if(manager.getCharts()==null){
			return b;
		}
		int i=0;
		while(manager.getCharts().size()>i){
			b.add(((ConsumptionChartMessage) manager.getCharts().elementAt(i)).getName().trim());
			i++;
		}	
		return b;
	}
	
	/**
	 * Keeps only account groups whose parent id is one of eight fixed ids, in cache order and with
	 * trimmed names. The id list is rebuilt on each pass but always holds the same values. The
	 * match uses equals on boxed Long values.
	 */
	private ArrayList getGroupNames() {
		ArrayList members = new ArrayList();
		Vector groups =ClientDataCache.getInstance().getAccountGroups();
		        int j=0;
				while (j < groups.size()) {
				AccountGroup group = (AccountGroup) groups.elementAt(j);
				ArrayList societyAcs=new ArrayList();
				societyAcs.add(24L);
				societyAcs.add(23L);
				societyAcs.add(25L);
				societyAcs.add(38L);
				societyAcs.add(39L);
				societyAcs.add(40L);
				societyAcs.add(41L);
				societyAcs.add(68L);
				if(societyAcs.contains(group.getParentId())){
					members.add(group.getName().trim());
				}
				j++;
			}
		return members;
	}

	/**
	 * Fixed list in the order Annualy, Half Yearly, Quarterly, Monthly. Submit maps these exact
	 * labels to period codes 4, 3, 2 and 1.
	 */
	static ArrayList getPeriods() {
		ArrayList P = new ArrayList();
		P.add("Annualy");
		P.add("Half Yearly");
		P.add("Quarterly");
		P.add("Monthly");
		return P;
	}

	/**
	 * Called for each charge reply. Only a reply flagged as sent from this client clears the
	 * values and disposes, so replies to other clients' entries leave an open dialog untouched.
	 * Unlike Cancel, this path keeps the items in the lists.
	 */
	@Override
	public final void chargeEntered(ChargeType message) {
		if (message.isOriginalClient()){
		     apportionmentBox.setValue("");
			 chartBox.setValue("");
		     groupBox.setValue("");
		     periodBox.setValue("");
		     standardAmountField.setText("");
		     nameField.setText("");
		     dispose();
		}
	    
	}

	@Override
	public final void chargeEntryFailed(ChargeType message) {
		if (message.isOriginalClient()) {
		}
	}

	/**
	 * When this client's name is rejected as already existing, the whole name text is selected so
	 * typing replaces it. No message is shown here, and the dialog stays open.
	 */
	@Override
	public final void chargeNameExists(ChargeType message) {
		if (message.isOriginalClient()) {
			     nameField.selectAll();
		}
	}

	/**
	 * Creates all widgets, wires the listeners and lays them out. The fields must exist before the
	 * listeners below use them and before the constructor fills the lists. DISPOSE_ON_CLOSE lets
	 * the window's close button dispose the dialog without the Cancel confirmation.
	 */
	private void initComponents() {

		chargesPanel = new JPanel();
		nameLabel = new JLabel();
		groupNameLabel = new JLabel();
		apportionLabel = new JLabel();
		periodLabel = new JLabel();
		nameField = new JTextField();
		groupBox = new LookupField();
		apportionmentBox = new LookupField();
		periodBox = new LookupField();
		standardAmountLabel = new JLabel();
		standardAmountField = new JTextField();
		submitButton = new JButton();
		cancelButton = new JButton();
		chartBox = new LookupField();
		chartLabel = new JLabel();
		taxBox = new LookupField();
		taxLabel = new JLabel();
		perUnitButton=new JRadioButton();
	    totalButton=new JRadioButton();
	   	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);

		chargesPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Charges Master", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1,
						14), new Color(0, 0, 153)));

		nameLabel.setText("Name");

		groupNameLabel.setText("Group Name");

		apportionLabel.setText("Base of Apportionment");

		periodLabel.setText("Standard Period");

		groupBox.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		// Swaps the lists. A base other than id 6 restores the four periods and empties the
		// charts. Id 6 lists the charts and empties the periods, so submit then matches no period
		// label. With no charts, a warning is shown, focus returns to this box and both lists keep
		// their contents.
		apportionmentBox.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (manager.getItemByName(apportionmentBox.getValue()).getId()!=6L) {
					periodBox.setItems(getPeriods());
					chartBox.setItems((ArrayList)null);
				
				} else {
					if(getConsumptionCharts().size()>0){
						chartBox.setItems(getConsumptionCharts());
						periodBox.setItems((ArrayList)null);
					}
					else{
					MessageDialogs.showWarning(ChargesMasterDialog.this,"No consumption charts available.");
					apportionmentBox.requestFocus();
					}
				}

			}
		});

		periodBox.setName("NA");

		periodBox.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			

			}
		});

		standardAmountLabel.setText("Standard Amount");

		submitButton.setText("Submit");
		// Button path for submit; it does the same steps as the Ctrl+S action in the constructor.
		submitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			 
			 // Same check order as the keyboard path: base, chart for id 6, group, period unless
			 // "Units Consumed", then name.
			 if(apportionmentBox.getValue().length()==0){
				 MessageDialogs.showWarning(ChargesMasterDialog.this,"Please select Base of Apportionment ");
				 return;
			 }
			 if(manager.getItemByName(apportionmentBox.getValue()).getId()==6L&&chartBox.getValue().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please select Consuption Chart");
				 return;
			 }
			 if(groupBox.getValue().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please select Group name ");
				 return;
			 }
			 if(!apportionmentBox.getValue().equals("Units Consumed")&&periodBox.getValue().length()==0){
				 MessageDialogs.showWarning(ChargesMasterDialog.this,"Please select Standard Period");
				 return;
			 }
			 if(nameField.getText().length()==0){
				 MessageDialogs.showError(ChargesMasterDialog.this,"Please enter name ");
				 return;
			 }
			 ChargeType msg = new ChargeType();
			 if(taxBox.getValue().length()!=0){
				 int i=0;
				 while(ClientDataCache.getInstance().getTaxRates().size()>i){
						TaxRate2 tax = (TaxRate2) ClientDataCache.getInstance().getTaxRates().elementAt(i);
						if(tax.getName().trim().equals(taxBox.getValue())){
							msg.setTaxId(tax.getId());
						}
						i++;
				}
			 }
			 msg.setStandardAmount(ClientDataCache.getInstance().getMenuState().parseAmount(standardAmountField.getText().trim()));
			 msg.setApportionmentBaseId(manager.getItemByName(apportionmentBox.getValue()).getId());
			 msg.setName(nameField.getText().trim());
			 msg.setPerUnit(perUnitButton.isSelected());
			 if(manager.getItemByName(apportionmentBox.getValue()).getId()==6L)
				 msg.setConsumptionChartId(manager.getChartByName(chartBox.getValue()).getId());
			 else
				 msg.setConsumptionChartId(0L);
			 // Same label-to-code mapping as the keyboard path. An empty period, which is accepted
			 // for "Units Consumed", matches none of the branches.
			 if(periodBox.getValue().equals("Annualy"))
				 msg.setPeriod(4L);
			 else
			 if(periodBox.getValue().equals("Half Yearly"))
				 msg.setPeriod(3L);
			 else
			 if(periodBox.getValue().equals("Quarterly"))
				 msg.setPeriod(2L);	 
			 else if(periodBox.getValue().equals("Monthly"))
				 msg.setPeriod(1L);	
			 msg.setGroupId(manager.getGroupByName(groupBox.getValue()).getId());	
			 msg.setModuleName("SOC");
				// The reply comes back through chargeEntered or chargeNameExists, which decide
				// whether the dialog closes.
				ClientDataCache.getInstance().submitRequest(msg);
			}
		});

		cancelButton.setText("Cancel");
		// Only a confirming answer clears and disposes; any other answer leaves the dialog and its
		// inputs as they were.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			 int input=MessageDialogs.showConfirm(ChargesMasterDialog.this, "Do you want to close this form", "Cancel");
			 if(input==0){
				 apportionmentBox.setItems((ArrayList)null);
				 chartBox.setItems((ArrayList)null);
				 groupBox.setItems((ArrayList)null);
				 periodBox.setItems((ArrayList)null);
				 standardAmountField.setText("");
				 nameField.setText("");
			     dispose();
			 }
				 
			}
		});

		chartBox.addSelectionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		chartLabel.setText("Consumption Chart");

		taxBox.addSelectionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

			}
		});

		taxLabel.setText("Tax");
		
		// Both radio buttons join one ButtonGroup, so choosing Total deselects Per Unit. perUnit
		// on the message is false only when Total is chosen.
		buttonGroup.add(perUnitButton);
		perUnitButton.setText("Per Unit");
		perUnitButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		perUnitButton.setMargin(new Insets(0,0,0,0));
		
		buttonGroup.add(totalButton);
		totalButton.setText("Total");
		totalButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		totalButton.setMargin(new Insets(0,0,0,0));
			

		// Horizontally there is a label column, a gap that can stretch, and then the field column.
		// The radio buttons share a subgroup with taxBox and standardAmountField, and Submit and
		// Cancel sit at the right with 34 pixels after Cancel.
		GroupLayout chargesPanelLayout = new GroupLayout(chargesPanel);
		chargesPanel.setLayout(chargesPanelLayout);
		chargesPanelLayout
				.setHorizontalGroup(chargesPanelLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(chargesPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(chargesPanelLayout
										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(chargesPanelLayout
												.createSequentialGroup()
												.addGroup(chargesPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(taxLabel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																64,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(standardAmountLabel)
														.addComponent(chartLabel)
														.addComponent(apportionLabel)
														.addComponent(groupNameLabel)
														.addComponent(nameLabel)
														.addComponent(periodLabel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																94,
																javax.swing.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(
														javax.swing.LayoutStyle.ComponentPlacement.RELATED,
														7,
														Short.MAX_VALUE)
												.addGroup(chargesPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																chargesPanelLayout
																		.createSequentialGroup()
																		.addGap(9, 9, 9)
																		.addGroup(chargesPanelLayout
																				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
																				.addGroup(chargesPanelLayout
																						.createSequentialGroup()
																						.addComponent(
																								periodBox,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								185,
																								Short.MAX_VALUE)
																						.addGap(9, 9, 9))
																				.addGroup(chargesPanelLayout
																						.createSequentialGroup()
																						.addGroup(chargesPanelLayout
																								.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
																								.addComponent(
																										chartBox,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										184,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addComponent(
																										apportionmentBox,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										javax.swing.GroupLayout.DEFAULT_SIZE,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addGroup(chargesPanelLayout
																										.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
																										.addComponent(
																												groupBox,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												184,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addComponent(
																												nameField,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.PREFERRED_SIZE)))
																						.addContainerGap())))
														.addGroup(chargesPanelLayout
																.createSequentialGroup()
																.addGap(7, 7, 7)
																.addGroup(chargesPanelLayout
																		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
																		.addGroup(chargesPanelLayout
																				.createSequentialGroup()
																				.addComponent(perUnitButton)
																				.addGap(27, 27, 27)
																				.addComponent(totalButton))
																		.addComponent(
																				taxBox,
																				javax.swing.GroupLayout.Alignment.TRAILING,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				185,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				standardAmountField,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				185,
																				Short.MAX_VALUE))
																.addContainerGap())))
										.addGroup(
												javax.swing.GroupLayout.Alignment.TRAILING,
												chargesPanelLayout
														.createSequentialGroup()
														.addComponent(submitButton)
														.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(cancelButton)
														.addGap(34, 34, 34)))));
		// Gives the seven input fields one shared width, the largest of their preferred widths, so
		// the column stays even whatever the lists hold.
		chargesPanelLayout.linkSize(SwingConstants.HORIZONTAL,new Component[] {apportionmentBox,chartBox,groupBox,periodBox,taxBox,standardAmountField,nameField});

		// Vertically the rows run name, group, base, chart, period, amount and tax, then the radio
		// buttons, then the buttons. Each row centres its label on its field, and the top gap is
		// the one that stretches.
		chargesPanelLayout
				.setVerticalGroup(chargesPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								chargesPanelLayout
										.createSequentialGroup()
										.addContainerGap(-1, Short.MAX_VALUE)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(nameLabel)
														.addComponent(
																nameField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																groupNameLabel)
														.addComponent(
																groupBox,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																apportionLabel)
														.addComponent(
																apportionmentBox,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(chartLabel)
														.addComponent(
																chartBox,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																periodLabel)
														.addComponent(
																periodBox,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(8, 8, 8)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																standardAmountLabel)
														.addComponent(
																standardAmountField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(taxLabel)
														.addComponent(
																taxBox,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)								
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														
														.addComponent(
																perUnitButton)
														.addComponent(
																totalButton))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)		
										.addGroup(
												chargesPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																submitButton)
														.addComponent(
																cancelButton))));
		
		// Gives five labels one height and then the seven inputs one height. chartLabel and
		// taxLabel are not in the label set.
		chargesPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {nameLabel,groupNameLabel,apportionLabel,periodLabel,standardAmountLabel});
		chargesPanelLayout.linkSize(SwingConstants.VERTICAL,new Component[] {apportionmentBox,chartBox,groupBox,periodBox,taxBox,standardAmountField,nameField});


		// The content pane holds only the panel, which stretches sideways but stays at its
		// preferred height.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(chargesPanel,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(chargesPanel,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE));

		// pack sizes the dialog to the preferred layout, and because setResizable(false) was
		// called above, that size is the one the user gets.
		pack();
	}

	/**
	 * Trimmed tax names in cache order, or an empty list if the cache has no tax list. The submit
	 * scan compares the box value against these same trimmed names, so the two have to stay in
	 * step.
	 */
	private ArrayList getTaxNames() {
		ArrayList tax = new ArrayList();
		if(ClientDataCache.getInstance().getTaxRates()==null){
			return tax;
		}
		int i=0;
		while(ClientDataCache.getInstance().getTaxRates().size()>i){
				TaxRate2 Tax = (TaxRate2) ClientDataCache.getInstance().getTaxRates().elementAt(i);
				tax.add(Tax.getName().trim());
				i++;
		}	
		return tax;
	}
}
