/*
 * Collects a date, time, remarks, assignee and cycle for a query and turns them into a
 * QueryTrackMessage sent through CrmMessageHandler. One shared dialog is kept in a static field:
 * getInstance builds and shows it, and cancel or clearInstance drop it so the next call builds a
 * fresh one. Callers configure it with setAction, setReportType and setQuery; setQuery reads the
 * action to narrow the cycle list, and a later setReportType replaces that list with the full one,
 * so the call order matters. The action chooses between re-assigning with the query's existing
 * user and circle, or assigning a chosen user and cycle. The report type chooses Sale stages or
 * Follow Up statuses and the message key sent.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.EventNotifier;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TimeField;
import com.as.common.messages.CrmUser;
import com.as.common.messages.crm.CircleMessage;
import com.as.common.messages.QueryMessage;
import com.as.common.messages.crm.QueryTrackMessage;
import com.as.common.utils.FormatUtils;
import com.as.interfaces.UiFiles.TimeTextFormatter;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Form components are built once in the constructor; the mode and the list contents are switched
 * afterwards by the setters rather than by rebuilding the form.
 */
public class AssignWorkDialog extends JDialog {

    /**
     * Shared dialog returned by getInstance; it is null before the first call and after cancel or
     * clearInstance, which makes the next getInstance build and show a new one.
     */
    static AssignWorkDialog instance;
    /**
     * Messaging helper through which submit sends each QueryTrackMessage it builds.
     */
    final CrmMessageHandler helper = CrmMessageHandler.getInstance();
    /**
     * Formatter taken from the client cache; submit uses its parseLong to turn the chosen user's
     * id, joined with an empty string, back into a long for setAssignedUser.
     */
    private final ValueFormatter context;
    /**
     * Query being assigned; submit reads its name, flag message, circle id and ids, and the cycle
     * check reads its current step, so setQuery must run before either.
     */
    QueryMessage query;
    /**
     * Mode string: "RE_ASSIGN_WORK" selects re-assignment, any other non-null value selects a new
     * assignment, and null makes submit take the assignment path while setQuery skips narrowing
     * the cycle list.
     */
    private String action;
    /**
     * Expected to be "Sale Report" or "Follow Up Report"; submit and the cycle check call equals
     * on it, so it must be set before either runs.
     */
    String reportType;
    private JButton cancelButton;
    private JButton submitButton;
    private LookupField assigneeField;
    /**
     * Holds cycle names, stage names for sales or status names for follow-ups; its typed text is
     * resolved back to a CircleMessage by name.
     */
    LookupField cycleField;
    private JLabel remarksLabel;
    private JLabel assigneeLabel;
    private JLabel dateLabel;
    private JLabel timeLabel;
    private JLabel cycleLabel;

    private JPanel formPanel;
    private DateField datePicker;
    private JTextField remarksField;
    /**
     * Time as "HH:mm" text; submit removes the colons and parses what remains as a number.
     */
    TimeField timeField;

    /**
     * Builds and lays out the form, wires listeners and key bindings, fills the assignee list,
     * then centres and shows the dialog before prefilling the date and time with the current
     * moment.
     */
    public AssignWorkDialog() {
        super(ClientDataCache.getInstance().getFrame());
        this.context = ClientDataCache.getInstance().getValueParser();
        setTitle("Assign Work Dialog: www.crmsuite.example");
        formPanel = new JPanel();

        // Swing integration: initialise components         
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        assigneeLabel = new JLabel();
        assigneeField = new LookupField();
        submitButton = new JButton();
        cancelButton = new JButton();
        dateLabel = new JLabel();
        datePicker = new DateField();
        timeLabel = new JLabel();
        timeField = new TimeField();
        cycleField = new LookupField();
        cycleLabel = new JLabel();

        // Closing the window disposes it directly, without the confirmation prompt that cancel
        // shows.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jPanel1.border.title"),
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12),
                new java.awt.Color(0, 51, 204))); // NOI18N

        Mnemonics.setLocalizedText(remarksLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel1.text")); // NOI18N

        remarksField.setText(NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.txtRemarks.text")); // NOI18N

        assigneeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        Mnemonics.setLocalizedText(assigneeLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel5.text")); // NOI18N

        // Each listener object here is constructed with this dialog, so it has access to the
        // dialog's fields and the static handlers further down.
        assigneeField.addActionListener(new AssigneeChangeListener(this));

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new AssignSubmitListener(this));

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener(this));

        Mnemonics.setLocalizedText(dateLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel6.text")); // NOI18N

        Mnemonics.setLocalizedText(timeLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel7.text")); // NOI18N

        timeField.addFocusListener(new TimeFocusListener(this));

        cycleField.addActionListener(new CycleChangeListener(this));

        cycleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        Mnemonics.setLocalizedText(cycleLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel8.text")); // NOI18N

        // Rows from top to bottom: date with time, assignee, cycle, remarks, then submit and
        // cancel; the assignee and cycle fields may stretch to the width of the widest row.
        javax.swing.GroupLayout gl_jPanel1 = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(gl_jPanel1);
        gl_jPanel1.setHorizontalGroup(
                gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(gl_jPanel1.createSequentialGroup()
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(gl_jPanel1.createSequentialGroup()
                                        .addComponent(submitButton)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton))
                                .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                .addComponent(remarksLabel)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(remarksField))
                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                .addComponent(cycleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(cycleField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                .addGap(8, 8, 8)
                                                                .addComponent(assigneeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                .addContainerGap()
                                                                .addComponent(dateLabel)))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                .addComponent(datePicker, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(timeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(timeField, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(assigneeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Every row is centre-aligned vertically, with a fixed gap of 6 above the first row and 11
        // before the remarks row.
        gl_jPanel1.setVerticalGroup(
                gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(gl_jPanel1.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(dateLabel)
                                .addComponent(datePicker, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(timeLabel)
                                .addComponent(timeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(assigneeLabel)
                                .addComponent(assigneeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(cycleLabel)
                                .addComponent(cycleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(11, 11, 11)
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(remarksLabel)
                                .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(gl_jPanel1.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(submitButton)
                                .addComponent(cancelButton))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane holds only the form panel at its preferred size, so pack sizes the
        // dialog to fit the form exactly.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Packing has to come before centring, because centerLocation further down is given the
        // packed size.
        pack();
        AssignWorkDialog owner = this;
        // Swing integration: Register Ctrl-S shortcut
        final KeyStroke ksSubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Bound with WHEN_IN_FOCUSED_WINDOW, so Ctrl-S submits from any field in the dialog; focus
        // is first requested for the submit button, then submit runs with all its checks.
        final ActionListener alSubmit = (ActionEvent e) -> {
            owner.submitButton.requestFocusInWindow();
            owner.submit();
        };
        owner.submitButton.registerKeyboardAction(alSubmit, ksSubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // setup key-bindings
        final KeyStroke ksClose = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl-W goes through cancel, so closing by keyboard still asks for confirmation.
        final ActionListener alClose = (ActionEvent e) -> {
            owner.cancel();
        };
        owner.cancelButton.registerKeyboardAction(alClose, ksClose, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Assignee choices are user names; submit maps the typed name back with findUserByName,
        // and a name with no match stops the submit.
        assigneeField.setItems(CrmMessageHandler.getInstance().getUserNames());
        this.setLocation(ClientUtils.centerLocation(this.getSize()));
        this.setResizable(false);
        this.setVisible(true);
        // Runs after setVisible, so the dialog appears first and then gets the current time as
        // "HH:mm" and today's date; an exception here is dropped and leaves those fields
        // unchanged.
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            timeField.setText(sdf.format(new Date()));
            datePicker.setDate(new Date());
        } catch (Exception e) {
        }

        // Window listener, built with this dialog, is added last, after the dialog is already on
        // screen.
        addWindowListener(new WindowCloseListener(this));
    }

    /**
     * Lazily creates the shared dialog; the first call also shows it, because the constructor
     * calls setVisible. Later calls return the same object until the static field is reset.
     */
    public static AssignWorkDialog getInstance() {
        if (AssignWorkDialog.instance == null) {
            AssignWorkDialog.instance = new AssignWorkDialog();
        }
        return AssignWorkDialog.instance;
    }

    /**
     * Validates the form, builds one QueryTrackMessage, sends it and then disables the submit
     * button. Every early return skips the disabling, leaving the button enabled so the user can
     * correct the input and retry.
     */
    final void submit() {

        // Re-assignment keeps the query's current user and circle; the assignee and cycle fields
        // are hidden in this mode and are not read.
        if (action != null && action.equals("RE_ASSIGN_WORK")) {
            QueryTrackMessage m = new QueryTrackMessage();
            m.setDate(ValueFormatter.convertDate(datePicker.getDate()));
            // The colon is stripped before parsing, so "09:45" becomes 945 and "14:05" becomes
            // 1405.
            m.setTime((int) ValueFormatter.parseLong(timeField.getText().replace(":", "")));
            m.setRemarks(remarksField.getText());

            CrmUser user;
            // User comes from the query's existing assignment; if that name no longer resolves to
            // a known user, a message asks for a refresh and nothing is sent.
            user = CrmMessageHandler.findUserByName(query.getAssignment().getAssignedUser());
            if (user == null) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Refresh Data Assigned User doesnot Exists");
                return;
            }
            m.setAssignedUser(context.parseLong(user.getUserId() + ""));
            m.setOldName(query.getName());
            m.setFlagMessage(query.getFlagMessage());
            // Fail text is built only when the looked-up entry's rows value is 1: the stage for
            // sales, the status for follow-ups, each found by name from the query's circle id.
            // With name N, code 12 and old name Q it reads " *N* [12] ", a newline, then " For :
            // Q".
            if (reportType.equals("Sale Report")) {
                String stage = CrmStatusHelper.getInstance().getStageName(query.getCircleId());
                CircleMessage s = CrmStatusHelper.getInstance().findStageByName(stage);
                if (s.getRows() == 1) {
                    m.setFailMessage(" *" + user.getName()
                            + "* [" + user.getCode() + "] "
                            + (query.getOldName() != null ? "\n"
                                    + " For : " + query.getOldName() : ""));
                }
            } else if (reportType.equals("Follow Up Report")) {
                String status = CrmStatusHelper.getInstance().getStatusName(query.getCircleId());
                CircleMessage st = CrmStatusHelper.getInstance().findStatusByName(status);
                if (st.getRows() == 1) {
                    m.setFailMessage(" *" + user.getName()
                            + "* [" + user.getCode() + "] "
                            + (query.getOldName() != null ? "\n"
                                    + " For : " + query.getOldName() : ""));
                }
            }
            // Circle id stays the query's current one in this mode.
            m.setCircleId(query.getCircleId());
            // Sales use the query's own id; follow-ups use the query id held in the query's
            // assignment. The message key tells the receiver which kind of track to add.
            if (reportType.equals("Sale Report")) {
                m.setMsg_key("RE_ADD_SALE_QUERY_TRACK");
                m.setQueryId(query.getId());
            } else if (reportType.equals("Follow Up Report")) {
                m.setQueryId(query.getAssignment().getQueryId());
                m.setMsg_key("RE_ADD_FOLLOW_UP_QUERY_TRACK");
            }
            // No ASSIGN_QUERY event is published on this path, unlike the assignment path.
            helper.sendMessage(m);

        } else {

            // New assignment: the typed assignee must resolve through findUserByName before
            // anything is built.
            CrmUser user = CrmMessageHandler.findUserByName(assigneeField.getText());

            if (user == null) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Assigne");
                // Focus and selection go back to the rejected field so its text can be retyped at
                // once.
                assigneeField.textField.requestFocus();
                assigneeField.textField.selectAll();
                return;
            }

            // Only emptiness is checked here; the typed name is then resolved with findStageByName
            // or findStatusByName, and a name matching no cycle stops the submit.
            if (cycleField.getText().isEmpty()) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Cycle");
                cycleField.textField.requestFocus();
                cycleField.textField.selectAll();
                return;
            }

            // Date, time and remarks are filled the same way as in re-assignment; the chosen
            // user's id becomes the assigned user.
            QueryTrackMessage m = new QueryTrackMessage();
            m.setDate(ValueFormatter.convertDate(datePicker.getDate()));
            m.setTime((int) ValueFormatter.parseLong(timeField.getText().replace(":", "")));
            m.setRemarks(remarksField.getText());

            m.setAssignedUser(context.parseLong(user.getUserId() + ""));
            m.setOldName(query.getName());
            m.setFlagMessage(query.getFlagMessage());
            // For sales the cycle text is resolved against the stages; a result with a null name
            // means no match, and submit stops before sending.
            if (reportType.equals("Sale Report")) {
                CircleMessage s = CrmStatusHelper.getInstance().findStageByName(cycleField.getText());
                if (s.getName() == null) {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Cycle");
                    return;
                }
                // Fail text here uses the code formatted with the user's code type and the matched
                // stage's target name, not the query's old name as re-assignment does.
                if (s.getRows() == 1) {
                    m.setFailMessage(" *" + user.getName()
                            + "* [" + FormatUtils.formatCode(user.getCodeType(), user.getCode()) + "] "
                            + (s.getTargetName() != null ? "\n"
                                    + " For : " + s.getTargetName() : ""));
                }
                // Circle id becomes the chosen stage's id, narrowed to int.
                m.setCircleId((int) s.getId());
                m.setQueryId(query.getId());
                m.setMsg_key("ADD_SALE_QUERY_TRACK");
            } else if (reportType.equals("Follow Up Report")) {
                // Follow-ups resolve the text against statuses and apply the same no-match and
                // fail-text rules.
                CircleMessage st = CrmStatusHelper.getInstance().findStatusByName(cycleField.getText());
                if (st.getName() == null) {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Cycle");
                    return;
                }
                if (st.getRows() == 1) {
                    m.setFailMessage(" *" + user.getName()
                            + "* [" + FormatUtils.formatCode(user.getCodeType(), user.getCode()) + "] "
                            + (st.getTargetName() != null ? "\n"
                                    + " For : " + st.getTargetName() : ""));
                }
                m.setCircleId((int) st.getId());
                m.setMsg_key("ADD_FOLLOW_UP_QUERY_TRACK");
                m.setQueryId(query.getId());
                // Only follow-ups carry the query's current circle as the previous one, so the
                // message holds both the old circle and the chosen status.
                m.setPreviousCircleId((long) query.getCircleId());
            }
            helper.sendMessage(m);
            // Subscribers to ASSIGN_QUERY receive the query object itself, after the message has
            // been sent.
            EventNotifier.getInstance().publish("ASSIGN_QUERY", query);
        }
        // Reached only after a send in either mode; turning the button back on is left to
        // setSubmitEnabled(true).
        setSubmitEnabled(false);
    }

    /**
     * Closes only when the confirmation returns 0; any other answer leaves the dialog open with
     * its contents intact.
     */
    final void cancel() {
        int result = MessageDialogs.showConfirm(this, "Do you want to Close this Dialog. ", "Cancel");
        if (result == 0) {
            dispose();
            // Clearing the shared field after dispose makes the next getInstance build a new
            // dialog rather than return the disposed one.
            AssignWorkDialog.instance = null;
        }
    }

    /**
     * Public switch for the submit button; submit turns it off after each send.
     */
    public final void setSubmitEnabled(boolean b) {
        submitButton.setEnabled(b);
    }

    /**
     * Stores the query and, for a non-null action other than RE_ASSIGN_WORK, narrows the cycle
     * list to stages after the query's current stage.
     */
    public final void setQuery(QueryMessage query) {
        this.query = query;
        if (action != null && !action.equals("RE_ASSIGN_WORK")) {
            String stage = CrmStatusHelper.getInstance().getStageName(query.getCircleId());
            CircleMessage stageMsg = CrmStatusHelper.getInstance().findStageByName(stage);
            // Step number of the query's current stage, found by name from its circle id.
            long ord = stageMsg.getStepNo();
            // Example: with current step 3, stages numbered 0 to 3 are dropped, while 4 and up and
            // any negative ones stay; a negative current step passes null to setItems instead.
            if (ord >= 0L) {
                // Offer only the stages after the current one, plus those without a step number.
                java.util.List<CircleMessage> stages = CrmStatusHelper.getInstance().getStages(true)
                        .stream().filter((s) -> !(s.getStepNo() <= ord && s.getStepNo() >= 0)).collect(Collectors.toList());
                // Filtered list is wrapped in a Vector for sortStages, then reduced to names for
                // the field.
                Vector sStages = new Vector(stages);
                cycleField.setItems(CrmStatusHelper.getStageNames(CrmStatusHelper.getInstance().sortStages(sStages)));
            } else {
                cycleField.setItems((java.util.List) null);
            }
        }
    }

    public final void setAction(String action) {
        this.action = action;
        // Only RE_ASSIGN_WORK changes the form: title and border are replaced, the assignee and
        // cycle rows hidden, and the dialog repacked around what remains. The action must be
        // non-null, since equals is called on it.
        if (action.equals("RE_ASSIGN_WORK")) {
            this.setTitle("Re-Assign Sale Query Dialog");
            ClientDataCache.getInstance();
            formPanel.setBorder(ClientDataCache.createTitledBorder("Re-Assign Sale Query Dialog"));
            cycleField.setVisible(false);
            assigneeField.setVisible(false);
            assigneeLabel.setVisible(false);
            cycleLabel.setVisible(false);
            this.pack();
        }
    }

    /**
     * Fills the cycle list with sorted stage names for sales or sorted status names for
     * follow-ups; any other value is stored but leaves the list unchanged. Called after setQuery,
     * it replaces the narrowed list with the full one.
     */
    public final void setReportType(String repType) {
        this.reportType = repType;

        if (repType.equals("Sale Report")) {
            cycleField.setItems(CrmStatusHelper.getStageNames(CrmStatusHelper.getInstance().sortStages(CrmStatusHelper.getInstance().getStages(true))));
        } else if (repType.equals("Follow Up Report")) {
            cycleField.setItems(CrmStatusHelper.getStageNames(CrmStatusHelper.getInstance().sortStages(CrmStatusHelper.getInstance().getStatuses(true))));
        }
    }

    // Forgets the shared dialog once its window has been closed.
    static AssignWorkDialog clearInstance(AssignWorkDialog dialog) {
        // Returns null whatever dialog is passed.
        instance = null;
        return null;
    }

    /**
     * Static entry point that runs submit on the given dialog; the event is not used.
     */
    static void submitActionPerformed(AssignWorkDialog dialog, ActionEvent event) {
        dialog.submit();
    }

    /**
     * Static entry point to cancel, so the confirmation prompt still applies; the event is not
     * used.
     */
    static void cancelActionPerformed(AssignWorkDialog dialog, ActionEvent event) {
        dialog.cancel();
    }

    /**
     * Focus gain recolours the time field through ColorPalette.
     */
    static void timeFieldFocusGained(AssignWorkDialog dialog, FocusEvent event) {
        ColorPalette.onFocusGained(dialog.timeField, true);
    }

    static void timeFieldFocusLost(AssignWorkDialog dialog, FocusEvent event) {
        ColorPalette.onFocusLost(dialog.timeField, true);
        // Focus loss rewrites the typed time with TimeTextFormatter, so submit later parses the
        // formatted text rather than the raw input.
        dialog.timeField.setText(TimeTextFormatter.format(dialog.timeField.getText()));
    }

    // Rejects a selected cycle whose step number lies before the query's current step.
    static void cycleFieldActionPerformed(AssignWorkDialog dialog, ActionEvent event) {
        // Selection is resolved as a status for "Follow Up Report" and as a stage for any other
        // type.
        CircleMessage selected = "Follow Up Report".equals(dialog.reportType)
                ? CrmStatusHelper.getInstance().findStatusByName(dialog.cycleField.getText())
                : CrmStatusHelper.getInstance().findStageByName(dialog.cycleField.getText());
        // Without a match or a query there is nothing to compare, so no check runs.
        if (selected != null && dialog.query != null) {
            String current = null;
            if (dialog.reportType.equals("Sale Report")) {
                current = CrmStatusHelper.getInstance().getStageName(dialog.query.getCircleId());
            } else if (dialog.reportType.equals("Follow Up Report")) {
                current = CrmStatusHelper.getInstance().getStatusName(dialog.query.getCircleId());
            }
            // The current circle's step is looked up as a status for "Follow Up Report" and as a
            // stage otherwise; an unmatched reportType leaves current null and nothing is rejected.
            // Selections with step number 0 or below are never rejected here.
            CircleMessage currentMsg = "Follow Up Report".equals(dialog.reportType)
                    ? CrmStatusHelper.getInstance().findStatusByName(current)
                    : CrmStatusHelper.getInstance().findStageByName(current);
            // Example: with current step 4, choosing step 2 is rejected, while step 4, 6 or 0 is
            // kept.
            if (selected.getStepNo() > 0 && selected.getStepNo() < currentMsg.getStepNo()) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Step No. selected is Smaller than Existence Circle");
                // Rejected text is cleared and focus returned, so a submit right after would stop
                // at the empty-cycle check.
                dialog.cycleField.setText("");
                dialog.cycleField.textField.requestFocus();
            }
        }
    }
}
