/*
 * Dialog that records a parking number against an allottee and submits it as a ParkingMessage
 * through the client data cache. The constructor builds the layout, fills the lookup from cached
 * items of type "T", registers the dialog with the SocietyMessageHandler under the key
 * "ParkingMaster" and binds Ctrl+S to the add action. onAddClicked checks both inputs, resolves
 * the selected name to an id through the controller, submits, disables the add button and disposes
 * the dialog. The ParkingListener callbacks act only on responses from this client: they show a
 * message and re-enable the add button, or drop a deleted entry from the controller's entries.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ParkingMessage;
import com.as.interfaces.ParkingListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class ParkingMasterDialog extends JDialog implements ParkingListener {
	/**
	 * Resolves names to ids, holds the parking entries and delivers the parking callbacks to this
	 * dialog.
	 */
	private SocietyMessageHandler controller;
	/**
	 * Lookup of the names a parking can be allotted to; its items come from loadAllotedList.
	 */
	private com.as.client.asui.common.LookupField parkingList;
	/**
	 * Left package-private so ParkingNoFocusListener can highlight the field and select its text.
	 */
	JTextField parkingNoField;
	private JButton addButton;
	private JButton cancelButton;
	private JLabel allotedLabel;
	private JLabel parkingLabel;
	private JPanel rootPanel;
	private JPanel inputPanel;

	/**
	 * Creates new form ParkingMasterDialog
	 * 
	 * @param controller
	 *            Handler to be set
	 */
	public ParkingMasterDialog(SocietyMessageHandler controller) {
		// Parents the dialog to the application frame kept by the client data cache.
		super(ClientDataCache.getInstance().getFrame());
		this.controller = controller;
		this.initComponents();
		// Must run after initComponents, because it writes the names into parkingList, which
		// initComponents creates.
		this.loadAllotedList();

		// Registers this dialog for parking responses
		this.controller.addParkingListener("ParkingMaster", this);
		// Ctrl+S triggers the add button
		KeyStroke arg2 = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener arg0 = (ActionEvent arg) -> {
			addButton.requestFocus();
			// The event here comes from the keyboard binding on addButton, so its source is
			// addButton and it passes the source check in onAddClicked.
			onAddClicked(arg);
		};
		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work wherever focus is inside this dialog, not only
		// on the button.
		addButton.registerKeyboardAction(arg0, arg2, JComponent.WHEN_IN_FOCUSED_WINDOW);
		this.setTitle("Parking Master :www.ledgerapp.example");
	}

	/**
	 * Checks the inputs in order and stops at the first empty one: a blank or whitespace-only
	 * selection warns first, then a blank parking number. The parking number is trimmed before it
	 * is sent, so "  12 " goes out as "12".
	 */
	void onAddClicked(ActionEvent evt) {
		// Events whose source is anything other than addButton are ignored without any message.
		if (evt.getSource() == addButton) {
			if ((parkingList.getSelectedText().trim()).length() == 0) {
				MessageDialogs.showWarning(this, "Alloted to not selected");
			} else if (parkingNoField.getText().trim().length() == 0) {
				MessageDialogs.showWarning(this, "Please enter parking no");
			} else {
				ParkingMessage parkingEntryRecord = new ParkingMessage();
				parkingEntryRecord.setParkingNo(parkingNoField.getText().trim());
				// The name is looked up untrimmed, while the emptiness check above trims it.
				parkingEntryRecord.setAllotedId(controller.getBillByName(this.parkingList.getSelectedText()).getId());
				parkingEntryRecord.setModuleName("SOC");
				ClientDataCache.getInstance().submitRequest(parkingEntryRecord);
				// The success, failure and already-allotted callbacks are the places that enable
				// the button again.
				addButton.setEnabled(false);
				this.dispose();
			}
		}
	}

	/**
	 * Loads the names a parking can be alloted to.
	 */
	private void loadAllotedList() {
		// When the cache returns null, setItems is never called and the lookup keeps its initial
		// items.
		if (ClientDataCache.getInstance().getAppartments() != null) {
			Vector t = ClientDataCache.getInstance().getAppartments();
			ArrayList l = new ArrayList();
			// Only items of type "T" add their names, kept in cache order; for example, items of
			// types T, X, T give a list of two names.
			for (int i = 0; t.size() > i; i++) {
				ChargeItem item = (ChargeItem) t.elementAt(i);
				if (item.getType().equals("T")) {
					l.add(item.getName());
				}
			}
			this.parkingList.setItems(l);

		}
	}

	@Override
	public final void onParkingAdded(ParkingMessage r) {
		// Responses meant for another client are ignored, and among this client's responses only
		// id 485 is acted on.
		if (r.isOriginalClient()) {
			if (r.getResponse_id() == 485) {
				MessageDialogs.showInfo(this, "Parking entered sucess");
				addButton.setEnabled(true);
			}
		}

	}

	@Override
	public final void onParkingAddFailed(ParkingMessage r) {
		if (r.isOriginalClient()) {
			// Only response id 486 produces the error message; any other id leaves the button
			// disabled.
			if (r.getResponse_id() == 486) {
				MessageDialogs.showError(this, "Parking entered failed");
				addButton.setEnabled(true);
			}

		}
	}

	@Override
	public final void onParkingAllotedToOther(ParkingMessage r) {
		if (r.isOriginalClient()) {
			// Acts only on response id 499; the server's fail message is shown under the fixed
			// first line.
			if (r.getResponse_id() == 499) {
				String msg = "Parking already alloted to other  \n";
				String msgFromResponse = r.getFailMessage();
				// A null fail message adds nothing, so the warning then shows only the fixed text.
				msg += msgFromResponse != null ? msgFromResponse : "";
				MessageDialogs.showWarning(this, msg);
				addButton.setEnabled(true);
			}
		}

	}

	/**
	 * Removes the matching parking entry from the controller's entries.
	 */
	@Override
	public final void onParkingDeleted(ParkingMessage parkingDetailsResp) {
		if (parkingDetailsResp.isOriginalClient()) {
			// Matches entries by parking id and removes only the first match, returning at once so
			// the loop never walks over the shifted elements.
			for (int i = 0; i < this.controller.getEntries().size(); i++) {
				ParkingMessage entry = (ParkingMessage) this.controller.getEntries().elementAt(i);
				if (parkingDetailsResp.getParkingId() == entry.getParkingId()) {
					this.controller.getEntries().removeElement(entry);
					return;
				}
			}
		}

	}

	/**
	 * This method is called from here to initialize the form.
	 */
	private void initComponents() {

		// Every component is created before any layout is built, because the GroupLayout groups
		// below refer to all of them.
		rootPanel = new JPanel();
		inputPanel = new JPanel();
		parkingLabel = new JLabel();
		addButton = new JButton();
		allotedLabel = new JLabel();
		parkingList = new com.as.client.asui.common.LookupField();
		parkingNoField = new JTextField();
		cancelButton = new JButton();

		// Closing from the window frame disposes the dialog without the confirmation that the
		// cancel button asks for.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// The border title and the label and button texts are read by key from the class's
		// NetBeans resource bundle.
		inputPanel.setBorder(BorderFactory.createTitledBorder(null,
				NbBundle.getMessage(ParkingMasterDialog.class, "ParkingMasterDialog.jPanel2.border.title"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));

		parkingLabel.setText(NbBundle.getMessage(ParkingMasterDialog.class, "ParkingMasterDialog.jLabel2.text"));

		addButton.setText(NbBundle.getMessage(ParkingMasterDialog.class, "ParkingMasterDialog.btnAdd.text"));
		addButton.addActionListener(new AddButtonListener3(this));

		allotedLabel.setText(NbBundle.getMessage(ParkingMasterDialog.class, "ParkingMasterDialog.jLabel1.text"));

		parkingNoField.addFocusListener(new ParkingNoFocusListener(this));

		cancelButton.setText(NbBundle.getMessage(ParkingMasterDialog.class, "ParkingMasterDialog.btnCancel.text"));
		cancelButton.addActionListener(new CancelButtonListener4(this));
		GroupLayout gl_inputPanel = new GroupLayout(inputPanel);
		gl_inputPanel.setHorizontalGroup(gl_inputPanel.createParallelGroup(Alignment.LEADING).addGroup(gl_inputPanel
				.createSequentialGroup()
				.addGroup(gl_inputPanel.createParallelGroup(Alignment.LEADING, false)
						.addGroup(gl_inputPanel.createSequentialGroup().addComponent(parkingLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(parkingNoField, GroupLayout.PREFERRED_SIZE, 156,
										GroupLayout.PREFERRED_SIZE))
						.addGroup(gl_inputPanel.createSequentialGroup()
								.addComponent(allotedLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(gl_inputPanel.createParallelGroup(Alignment.LEADING, false)
										.addGroup(Alignment.TRAILING, gl_inputPanel.createSequentialGroup()
												.addComponent(addButton).addPreferredGap(ComponentPlacement.UNRELATED)
												.addComponent(cancelButton))
										.addComponent(parkingList, GroupLayout.PREFERRED_SIZE,
												171, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap()));
		// Gives parkingList and parkingNoField one shared width; the vertical link further down
		// does the same for their height.
		gl_inputPanel.linkSize(SwingConstants.HORIZONTAL, new Component[] { parkingList, parkingNoField });
		gl_inputPanel.setVerticalGroup(gl_inputPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_inputPanel.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(gl_inputPanel.createParallelGroup(Alignment.CENTER)
								.addComponent(parkingLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.addComponent(parkingNoField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(7).addGroup(gl_inputPanel.createParallelGroup(Alignment.CENTER).addComponent(allotedLabel)
								.addComponent(parkingList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(11).addGroup(gl_inputPanel.createParallelGroup(Alignment.BASELINE)
								.addComponent(cancelButton).addComponent(addButton))));
		gl_inputPanel.linkSize(SwingConstants.VERTICAL, new Component[] { parkingList, parkingNoField });
		inputPanel.setLayout(gl_inputPanel);

		GroupLayout gl_rootPanel = new GroupLayout(rootPanel);
		gl_rootPanel.setHorizontalGroup(gl_rootPanel.createParallelGroup(Alignment.LEADING).addComponent(inputPanel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		gl_rootPanel.setVerticalGroup(gl_rootPanel.createParallelGroup(Alignment.LEADING).addComponent(inputPanel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		rootPanel.setLayout(gl_rootPanel);

		GroupLayout layout = new GroupLayout(getContentPane());
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(rootPanel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(rootPanel,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		getContentPane().setLayout(layout);
		// Sizes the dialog to the preferred sizes of the nested layouts.
		this.pack();
	}

}
