/*
 * Collects a meeting place, date, start time and end time in a dialog and sends them to the owning
 * PoolMoneyManager as a PoolEntry keyed SET_UPCOMING_MEETINGS. The static instance holds one
 * dialog at a time: getInstance builds and shows it, and closing the window or confirming Cancel
 * clears the field so the next call builds a fresh one. In the default mode the entry carries the
 * id of the group typed into the lookup field. After setMode("OPEN_UPCOMING_MEETING") the group
 * row is hidden and the entry is tagged with module name SOC instead. The time fields are
 * highlighted while focused and rewritten by TimeTextFormatter when focus leaves, and submit
 * disables the Submit button until setSubmitEnabled(true) is called.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.common.TimeField;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolEntry;
import com.as.interfaces.UiFiles.TimeTextFormatter;
import com.as.interfaces.utilities.ColorPalette;
import com.as.common.utils.AppHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class UpcomingMeetingDialog extends JDialog {

    /**
     * Supplies the group names for the lookup field, the name-to-group map used to check the
     * selection, and the sendMessage call that delivers the entry.
     */
    private final PoolMoneyManager parent;
    /**
     * Set only by setMode. While it is null or any value other than OPEN_UPCOMING_MEETING, submit
     * requires a valid group.
     */
    private String openMode;
    /**
     * Shared by getInstance, cancel and the window listener. It is set to null whenever the dialog
     * is disposed, so a stale, disposed dialog is never handed out again.
     */
    static UpcomingMeetingDialog instance;

    /**
     * Only the first call after a reset uses the parent argument. Later calls return the live
     * dialog and ignore the parent passed in.
     */
    public static UpcomingMeetingDialog getInstance(PoolMoneyManager parent) {
        if (instance == null) {
            instance = new UpcomingMeetingDialog(parent);
        }
        return instance;
    }

    /**
     * submit turns the button off after each send. The caller turns it back on, for example once
     * the server has answered, to allow another entry.
     */
    public final void setSubmitEnabled(boolean flag) {
        submitButton.setEnabled(flag);
    }

    /**
     * The constructor also shows the dialog, so callers that need a mode must call setMode on the
     * visible dialog afterwards.
     */
    private UpcomingMeetingDialog(PoolMoneyManager parent) {
        super(ClientDataCache.getInstance().getFrame());

        // Must run first: it creates the buttons and fields that the keyboard bindings and the
        // item list below use, and its pack() gives the size that the centring uses.
        initComponents();
        this.parent = parent;
        setTitle("Upcoming Meeting Dialog: www.ledgerapp.example");

        // Bound WHEN_IN_FOCUSED_WINDOW, so Ctrl+S works from any field. Moving focus to the button
        // first makes the focused time field lose focus, and its focus-lost handler reformats the
        // text before submit reads it.
        KeyStroke submitStroke
                = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitListener = (ActionEvent
                e) -> {
                    submitButton.requestFocusInWindow();
                    submit();
                };
        this.submitButton.registerKeyboardAction(
                submitListener, submitStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through the same confirmation as the Cancel button, not straight to dispose.
        KeyStroke cancelStroke
                = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener quitListener = (ActionEvent
                e) -> {
                    cancel();
                };
        this.cancelButton.registerKeyboardAction(
                quitListener, cancelStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        setLocation(ClientUtils.centerLocation(getSize()));
        // The false argument is passed through to the parent unchanged. Whatever list it returns
        // becomes the choices offered by the group lookup field.
        java.util.List groupNames = parent.getGroupNames(false);
        groupSelector.setItems(groupNames);
        setResizable(false);
        setVisible(true);
        // With DISPOSE_ON_CLOSE set in initComponents, closing from the title bar disposes the
        // window. That fires windowClosed, which clears the singleton just as a confirmed Cancel
        // does.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                // allows a fresh dialog to be opened next time
                instance = null;
            }
        });
    }

    /**
     * Builds one PoolEntry from the current field values and hands it to the parent. The only
     * validation is the group check. When the typed group is unknown, nothing is sent and the
     * button stays enabled.
     */
    final void submit() {
        PoolEntry message
                = new PoolEntry();
        // openMode is checked for null first because submit can run before setMode has ever been
        // called.
        if (openMode != null && (openMode.equals("OPEN_UPCOMING_MEETING"))) {
            message.setModuleName("SOC");
        } else {
            // The group is looked up by the exact text in the lookup field, so text typed without
            // choosing from the list must match a key of the parent's map to count.
            PoolGroup selectedGroupDetail
                    = parent.getGroupsByName().get(groupSelector.getSelectedText());

            // On an unknown group the error is shown, and the field text is focused and selected
            // so the user can retype it at once.
            if (selectedGroupDetail == null) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select Valid Group First.");
                groupSelector.textField.requestFocus();
                groupSelector.textField.selectAll();
                return;
            }
            message.setGroupId(selectedGroupDetail.getGroupId());
        }
        message.setMsg_key("SET_UPCOMING_MEETINGS");
        message.setPlace(placeField.getText());
        // The chosen date is converted to a java.sql.Date through ValueFormatter before it goes
        // into the message.
        message.setMeetingDate(ValueFormatter.toSqlDate(dateChooser.getDate()));
        // The times are parsed from the text as it stands. The focus-lost handlers have normally
        // reformatted it already, e.g. via the Ctrl+S path that moves focus.
        message.setStartTime(AppHelper.parseTime(startTimeField.getText()));
        message.setEndTime(AppHelper.parseTime(endTimeField.getText()));
        parent.sendMessage(message);
        // Prevents a second identical send from repeated clicks or Ctrl+S until
        // setSubmitEnabled(true) is called.
        setSubmitEnabled(false);
    }

    /**
     * Anything other than YES (No, or closing the prompt) leaves the dialog open with its fields
     * untouched.
     */
    final void cancel() {
        int confirm = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Do you want to close this Dialog ", "Cancel");
        if (confirm == JOptionPane.YES_OPTION) {
            // dispose() also fires windowClosed, which clears instance as well. Setting it here
            // keeps the field cleared right after this call returns.
            dispose();
            instance = null;
        }
    }

    /**
     * Clears the place and puts both times back to 09:00. The date, the group selection and the
     * Submit button state are left as they are.
     */
    public final void reset() {
        placeField.setText("");
        startTimeField.setText("09:00");
        endTimeField.setText("09:00");
    }

    /**
     * mode must not be null, because equals is called on it directly.
     */
    public final void setMode(String mode) {
        openMode = mode;
        // Only this mode changes the layout. Any other value is stored for submit but leaves the
        // group row visible, and a row hidden earlier is not shown again.
        if (mode.equals("OPEN_UPCOMING_MEETING")) {
            groupLabel.setVisible(false);
            groupSelector.setVisible(false);
            // Re-packs so the dialog shrinks to fit once the group row is hidden.
            pack();
        }
    }

    private void btnSubmitActionPerformed(ActionEvent evt) {
        submit();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        cancel();
    }

    /**
     * The start and end time fields share the same highlight and reformat behaviour through these
     * two pairs of handlers.
     */
    private void tmeTimeFocusGained(FocusEvent evt) {
        ColorPalette.highlight(startTimeField, true);
    }

    private void tmeTimeFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(startTimeField, true);
        // Reformats the text with TimeTextFormatter as soon as focus leaves, so the field shows
        // the normalised form that submit later parses.
        startTimeField.setText(TimeTextFormatter.format(startTimeField.getText()));
    }

    private void tmeTime1FocusGained(FocusEvent evt) {
        ColorPalette.highlight(endTimeField, true);
    }

    private void tmeTime1FocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(endTimeField, true);
        endTimeField.setText(TimeTextFormatter.format(endTimeField.getText()));
    }

    // Entry points of the dialog's package listeners (ListenerAction, ListenerFocusAdapter,
    // ListenerFocusHandler, ListenerSearchAction): the same handlers as the inline listeners.
    static void submitActionPerformed(UpcomingMeetingDialog dialog, ActionEvent evt) {
        dialog.btnSubmitActionPerformed(evt);
    }

    /**
     * Despite their names, these start and end entry points drive the start-time and end-time
     * field handlers.
     */
    static void startDateFocusGained(UpcomingMeetingDialog dialog, FocusEvent evt) {
        dialog.tmeTimeFocusGained(evt);
    }

    static void startDateFocusLost(UpcomingMeetingDialog dialog, FocusEvent evt) {
        dialog.tmeTimeFocusLost(evt);
    }

    static void endDateFocusGained(UpcomingMeetingDialog dialog, FocusEvent evt) {
        dialog.tmeTime1FocusGained(evt);
    }

    static void endDateFocusLost(UpcomingMeetingDialog dialog, FocusEvent evt) {
        dialog.tmeTime1FocusLost(evt);
    }

    /** A group chosen in the group field moves on to the place field. */
    static void searchActionPerformed(UpcomingMeetingDialog dialog, ActionEvent evt) {
        // Focus moves on only when the text names a group in the parent's map. Otherwise it stays
        // in the group field.
        if (dialog.parent.getGroupsByName().get(dialog.groupSelector.getSelectedText()) != null) {
            dialog.placeField.requestFocusInWindow();
        }
    }

    /**
     * Creates every component, wires the button and focus listeners, and lays out the panel. The
     * rows run top to bottom: date, group, place, start and end times, then the buttons.
     */
    private void initComponents() {

        panel = new JPanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        groupLabel = new JLabel();
        placeLabel = new JLabel();
        dateLabel = new JLabel();
        startTimeLabel = new JLabel();
        dateChooser = new DateField();
        startTimeField = new TimeField();
        placeField = new JTextField();
        groupSelector = new LookupField();
        toLabel = new JLabel();
        endTimeField = new TimeField();

        // DISPOSE_ON_CLOSE is what makes the title-bar close reach the windowClosed listener that
        // resets the singleton.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The panel title and all label and button texts come from NbBundle resource keys, so
        // wording changes belong in the bundle, not here.
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 51, 255))); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSubmitActionPerformed(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        groupLabel.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jLabel1.text")); // NOI18N

        placeLabel.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jLabel2.text")); // NOI18N

        dateLabel.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jLabel3.text")); // NOI18N

        startTimeLabel.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jLabel4.text")); // NOI18N

        startTimeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tmeTimeFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                tmeTimeFocusLost(evt);
            }
        });

        placeField.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.txtPlace.text")); // NOI18N

        groupSelector.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                // a group change needs no handling here
            }
        });

        toLabel.setText(org.openide.util.NbBundle.getMessage(UpcomingMeetingDialog.class, "UpcomingMeetingDialog.jLabel5.text")); // NOI18N

        endTimeField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tmeTime1FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                tmeTime1FocusLost(evt);
            }
        });

        // The horizontal layout stacks the rows in one column. The two time fields have fixed
        // widths of 65 and 73 pixels with the "to" label between them.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(panel);
        panel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(dateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(27, 27, 27)
                        .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, 195, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(submitButton)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(cancelButton))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(groupLabel)
                                        .addComponent(startTimeLabel))
                                    .addGap(27, 27, 27))
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(placeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(groupSelector, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(placeField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(startTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(toLabel)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(endTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                    )
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The vertical layout centres each label on its field. The time row and the button row are
        // aligned on baseline instead.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateLabel)
                    .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(groupLabel)
                    .addComponent(groupSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(placeLabel)
                    .addComponent(placeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(startTimeLabel)
                    .addComponent(startTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toLabel)
                    .addComponent(endTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // The content pane holds only the titled panel at its preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Sets the dialog size. The constructor reads that size to centre the window.
        pack();
    }

    private JButton cancelButton;
    private JButton submitButton;
    private LookupField groupSelector;
    private JLabel groupLabel;
    private JLabel placeLabel;
    private JLabel dateLabel;
    private JLabel startTimeLabel;
    private JLabel toLabel;
    private JPanel panel;
    private DateField dateChooser;
    private JTextField placeField;
    /**
     * Package-visible rather than private, unlike the other components.
     */
    TimeField endTimeField;
    TimeField startTimeField;
}
