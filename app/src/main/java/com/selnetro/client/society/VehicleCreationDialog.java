/*
 * Dialog for creating a vehicle. The user enters registration, type, make and color and picks a
 * parking number from a lookup field, which is filled from the society message handler's parking
 * entries. Add or Ctrl+S sends a VehicleMessage through the client data cache. Server replies come
 * back through the VehicleListener callbacks, which report the outcome and re-enable Add. The
 * ParkingListener callbacks keep the handler's shared entry list and the lookup items in step as
 * parkings are added or deleted.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ParkingMessage;
import com.as.common.messages.VehicleMessage;
import com.as.interfaces.ParkingListener;
import com.as.interfaces.VehicleListener;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public final class VehicleCreationDialog extends JDialog implements ParkingListener, VehicleListener
{
  /**
   * Package-private so the listener classes in this package can read the handler, the Add button,
   * the lookup and the text fields directly.
   */
  SocietyMessageHandler dataStore;
  JButton addButton;
  private JButton cancelButton;

  LookupField parkingSelector;
  private JLabel registrationLabel;
  private JLabel typeLabel;
  private JLabel makeLabel;
  private JLabel colorLabel;
  private JLabel parkingLabel;
  private JPanel formPanel;
  JTextField colorField;

  JTextField makeField;

  JTextField registrationField;

  JTextField typeField;

  /**
   * The order matters. The components must exist before the listeners fire or the parking list is
   * loaded, and the vehicle listener is registered on the handler singleton while the parking
   * listener goes on the handler that was passed in.
   */
  public VehicleCreationDialog(SocietyMessageHandler messageHandler)
  {
    super(ClientDataCache.getInstance().getFrame());
    ClientDataCache.getInstance();
    initComponents();
    this.dataStore = SocietyMessageHandler.getInstance();
    this.dataStore.addVehicleListener("vehicle_master", this);
    messageHandler.addParkingListener("V_ParkingMaster", this);
    setTitle("Vehicle Creation  : www.productsite.example");

    // The lookup offers a selectable choice list showing up to 37 rows.
    this.parkingSelector.setChoiceEnabled(true);
    this.parkingSelector.setDisplayRows(37);
    // The registration field starts highlighted, as it would after gaining focus through
    // RegistrationFocusListener.
    ColorPalette.highlight(this.registrationField, true);

    // Needs both parkingSelector from initComponents and dataStore, so it must stay after both are
    // set.
    reloadParkingNumbers();

    // Ctrl+W closes the form
    KeyStroke undoKeyStroke = KeyStroke.getKeyStroke(87, 

      2);

    CancelKeyListener cancelKeyListener = new CancelKeyListener(this);
    // Condition 2 is WHEN_IN_FOCUSED_WINDOW, so Ctrl+W works whichever component in the dialog has
    // focus.
    this.cancelButton.registerKeyboardAction(cancelKeyListener, undoKeyStroke, 2);

    // Ctrl+S saves the vehicle
    KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(83, 

      2);

    SaveKeyListener saveKeyListener = new SaveKeyListener(this);

    // Registered on addButton with the same condition, which is why SaveKeyListener sees addButton
    // as the event source.
    this.addButton.registerKeyboardAction(saveKeyListener, saveKeyStroke, 2);
  }

  /**
   * Rebuilds the lookup items from scratch. Each entry's parking number is trimmed and kept in the
   * order of the handler's entries vector, and an empty vector leaves the lookup with no items.
   */
  private void reloadParkingNumbers()
  {
    List pnums = new ArrayList();
    for (int si = 0; this.dataStore.getEntries().size() > si; si++) {
      pnums.add(((ParkingMessage)this.dataStore.getEntries().elementAt(si)).getParkingNo().trim());
    }
    this.parkingSelector.setItems(pnums);
  }

  private void initComponents()
  {
    this.formPanel = new JPanel();
    this.registrationField = new JTextField();
    this.typeField = new JTextField();
    this.makeField = new JTextField();
    this.colorField = new JTextField();
    this.registrationLabel = new JLabel();
    this.typeLabel = new JLabel();
    this.makeLabel = new JLabel();
    this.colorLabel = new JLabel();
    this.addButton = new JButton();
    this.parkingSelector = new LookupField();
    this.parkingLabel = new JLabel();
    this.cancelButton = new JButton();

    // DISPOSE_ON_CLOSE: the window close button disposes the dialog without the confirmation that
    // Cancel asks for.
    setDefaultCloseOperation(2);

    // Titled border with default justification and position, and a bold 14-point title in dark
    // blue.
    this.formPanel.setBorder(BorderFactory.createTitledBorder(null, "Vehicle Master", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

    this.registrationField.addFocusListener(new RegistrationFocusListener(this));

    this.registrationLabel.setText("Registration No");

    this.typeLabel.setText("Type");

    this.makeLabel.setText("Vehicle Make");

    this.colorLabel.setText("Color");

    this.addButton.setText("Add");
    this.addButton.addActionListener(new AddButtonListener(this));

    this.parkingLabel.setText("Parking No.");

    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new CancelButtonListener2(this));

    GroupLayout formPanelLayout = new GroupLayout(this.formPanel);
    this.formPanel.setLayout(formPanelLayout);
    // Four horizontal columns: labels, then fields, a 27-pixel gap, more labels, then either the
    // buttons or the make and color fields. Fields use the default minimum size, prefer 117 and
    // can grow up to Short.MAX_VALUE. The color field is fixed at 107.
    formPanelLayout.setHorizontalGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout
      .createSequentialGroup()
      .addContainerGap()
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(this.registrationLabel)
      .addComponent(this.typeLabel)
      .addComponent(this.parkingLabel))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(this.registrationField, -1, 117, 32767)
      .addComponent(this.typeField, -1, 117, 32767)
      .addComponent(this.parkingSelector, -1, 117, 32767))
      .addGap(27, 27, 27)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(this.makeLabel)
      .addComponent(this.colorLabel))
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout
      .createSequentialGroup()
      .addGap(5, 5, 5)
      .addComponent(this.addButton)
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(this.cancelButton))
      .addGroup(formPanelLayout
      .createSequentialGroup()
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(this.makeField, -1, 117, 32767)
      .addComponent(this.colorField, -2, 107, -2))))
      .addContainerGap()));


    // Axis 0 is horizontal: the four text fields share one width, so the color field's fixed 107
    // is widened to match the others.
    formPanelLayout
      .linkSize(0, new Component[] { this.colorField, this.makeField, this.registrationField, this.typeField });

    // Three rows: registration with make, type with color, then parking with the buttons. The
    // first two rows are centre-aligned, and the parking label is pushed down 9 pixels to line up
    // with the lookup.
    formPanelLayout.setVerticalGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout
      .createSequentialGroup()
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.CENTER)
      .addComponent(this.registrationLabel)
      .addComponent(this.registrationField, -2, 16, -2)
      .addComponent(this.makeLabel)
      .addComponent(this.makeField, -2, 16, -2))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.CENTER)
      .addComponent(this.typeLabel)
      .addComponent(this.typeField, -2, 18, -2)
      .addComponent(this.colorLabel)
      .addComponent(this.colorField, -2, 18, -2))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.TRAILING)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(formPanelLayout
      .createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(this.cancelButton)
      .addComponent(this.addButton))
      .addGroup(formPanelLayout
      .createSequentialGroup()
      .addGap(9, 9, 9)
      .addComponent(this.parkingLabel)))
      .addComponent(this.parkingSelector, -2, -1, -2))
      .addGap(86, 86, 86)));

    // Axis 1 is vertical: the four text fields share one height, the largest of their preferred 16
    // and 18.
    formPanelLayout
      .linkSize(1, new Component[] { this.colorField, this.makeField, this.registrationField, this.typeField });

    formPanelLayout.linkSize(1, new Component[] { this.addButton, this.cancelButton });

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout
      .setHorizontalGroup(layout
      .createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(this.formPanel, -2, -1, -2));

    // The form panel is held at its preferred height of 107 inside the content pane, and pack()
    // then sizes the dialog to fit.
    layout.setVerticalGroup(layout.createParallelGroup(
      GroupLayout.Alignment.LEADING)
      .addComponent(this.formPanel, -2, 107, -2));

    pack();
  }

  /**
   * Empty: this form shows nothing for deletion results.
   */
  @Override
  public final void vehicleDeletionFailed()
  {
  }

  /**
   * Clears only the four text fields; the parking selection is left as it was.
   */
  final void clearFields() {
    this.colorField.setText("");
    this.makeField.setText("");
    this.registrationField.setText("");
    this.typeField.setText("");
  }

  @Override
  public final void vehicleDeleted(VehicleMessage vehicleMessage)
  {
  }

  @Override
  public final void vehicleEntered(VehicleMessage vehicleMessage)
  {
    // Reacts only to replies that this client originated and whose response id is 481. On such a
    // reply the vehicle is added to the handler's shared vehicle list and the form is reset for
    // another entry.
    if ((vehicleMessage.isOriginalClient()) && (vehicleMessage.getResponse_id() == 481)) {
      MessageDialogs.showInfo(this, "Vehicle entered sucess");
      this.dataStore.getVehicles().addElement(vehicleMessage);
      clearFields();
      this.addButton.setEnabled(true);
    }
  }

  @Override
  public final void vehicleEntryFailed(VehicleMessage vehicleMessage)
  {
    // Only a failure reply that this client originated, with id 482, reports the error and
    // re-enables Add; the typed values stay in place for a retry.
    if ((vehicleMessage.isOriginalClient()) && (vehicleMessage.getResponse_id() == 482)) {
      MessageDialogs.showError(this, "Vehicle entered failed");
      this.addButton.setEnabled(true);
    }
  }

  @Override
  public final void vehicleNameExists(VehicleMessage vehicleMessage)
  {
    if ((vehicleMessage.isOriginalClient()) && (vehicleMessage.getResponse_id() == 499)) {
      String nemessage = "Name already exist \n";
      // The server's fail message is appended when present, so a null fail message leaves just
      // "Name already exist " and a newline.
      nemessage = nemessage + (vehicleMessage.getFailMessage() != null ? vehicleMessage.getFailMessage() : "");
      MessageDialogs.showWarning(this, nemessage);
      this.addButton.setEnabled(true);
    }
  }

  @Override
  public final void onParkingAdded(ParkingMessage parkingMessage)
  {
    // Copies only parking number, description and id into a new ParkingMessage, and appends the
    // copy to the handler's shared entries. The add is not filtered by originating client.
    ParkingMessage vehicleCopy = new ParkingMessage();
    try {
      vehicleCopy.setParkingNo(parkingMessage.getParkingNo());
      vehicleCopy.setDescription(parkingMessage.getDescription());
      vehicleCopy.setId(parkingMessage.getId());
      this.dataStore.getEntries().addElement(vehicleCopy);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs even if the copy threw, so the lookup always reflects whatever the entries vector now
    // holds.
    reloadParkingNumbers();
    // Redraws the main window now that the parking list changed.
    ClientDataCache.getInstance().updateWindow("V_ParkingMaster");
  }

  @Override
  public final void onParkingAddFailed(ParkingMessage parkingMessage)
  {
  }

  @Override
  public final void onParkingAllotedToOther(ParkingMessage parkingMessage)
  {
  }

  @Override
  public final void onParkingDeleted(ParkingMessage parkingMessage)
  {
    // Deletions are applied only when this client originated the request.
    if (parkingMessage.isOriginalClient()) {
      for (int vi = 0; vi < this.dataStore.getEntries().size(); vi++) {
        ParkingMessage parking = (ParkingMessage)this.dataStore.getEntries().elementAt(vi);
        // Entries are matched by id. The first match is removed and the scan stops, so an id with
        // no match leaves the list unchanged, though the lookup is still reloaded.
        if (parkingMessage.getId() == parking.getId()) {
          this.dataStore.getEntries().removeElementAt(vi);
          break;
        }
      }
      reloadParkingNumbers();
      ClientDataCache.getInstance().updateWindow("V_ParkingMaster");
    }
  }
}
