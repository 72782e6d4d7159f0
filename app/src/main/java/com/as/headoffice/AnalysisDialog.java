/*
 * Collects a branch choice and numeric settings for one of two analysis requests, picked by the
 * type string "FMSA" or "ABCA", and sends them as an AnalysisMessage through MainApp. The
 * constructor builds every widget and both layouts via initComponents. setAnalysisType must be
 * called afterwards: it shows or hides the FMSA-only rows, loads defaults and the branch list, and
 * retitles the dialog. Submitting, by the Submit button or Ctrl+S, reads the shared analysisType
 * field to choose which fields to check and send, then disposes the dialog. Cancelling by the
 * button, Ctrl+W or the window close control asks for confirmation first.
 */
package com.as.headoffice;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AnalysisMessage;
import com.as.common.utils.AppHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Keeps its widgets in fields so that three callers act on the same components created once in
 * initComponents: setAnalysisType, run after construction, and the submit and cancel handlers, run
 * later on the Swing event thread.
 */
public class AnalysisDialog extends JDialog {

    /**
     * Owning application. It supplies the parent frame for message dialogs, the value formatter,
     * the branch-to-dealer lookup and the sendRequest call that delivers the built message.
     */
    MainApp app;
    /**
     * Stays null until setAnalysisType runs. While it is null, or any value other than FMSA or
     * ABCA after trimming, submit builds no message and simply disposes the dialog.
     */
    String analysisType = null;
    private JButton cancelButton;
    private JButton submitButton;
    /**
     * Branch chooser. setAnalysisType fills it and preselects All, and on submit its value is
     * turned into the message's branch list by app.getDealerIds.
     */
    LookupField branchSelector;
    private JLabel selectorLabel;
    private JLabel noteLabel;
    private JLabel firstLabel;
    private JLabel secondLabel;
    private JLabel thirdLabel;
    private JLabel reorderLevelLabel;
    private JLabel periodLabel;
    private JPanel panel;
    /**
     * These are the three FMSA limit fields. On submit their integers go to the fast, medium and
     * slow moving limits in that order. Each one resets to 2, 3 or 4 when it fails validation.
     */
    JTextField firstField;
    JTextField secondField;
    /**
     * Used by both types: parsed with Integer.parseInt for FMSA and with formatter.parseSignedInt
     * for ABCA. It is reset to 24 by setAnalysisType and on an invalid FMSA value.
     */
    JTextField periodField;
    JTextField thirdField;
    /**
     * Reorder level, sent with FMSA only. It is hidden and never read for ABCA, and it resets to 1
     * on invalid input.
     */
    JTextField reorderLevelField;
    /**
     * Taken from the client's menu state in the constructor and used only to parse the ABCA
     * period.
     */
    ValueFormatter formatter;

    /**
     * Builds the dialog owned by the client's main frame. Because no analysis type is known yet,
     * every row stays visible with its bundle text until setAnalysisType is called.
     */
    public AnalysisDialog(MainApp app) {
        super(app.getClient().getFrame());

        this.app = app;
        // Must be assigned before any ABCA submit reads it. It is fetched once and kept for the
        // dialog's lifetime.
        formatter = this.app.getClient().getMenuState();

        // Creates all widgets. setAnalysisType relies on them existing, so it can only be called
        // after this constructor returns.
        initComponents();
    }

    /**
     * Switches the dialog between its two forms by trimming the type and comparing it
     * case-sensitively, so " FMSA " matches but "fmsa" does not. Any other value, including null,
     * changes nothing on screen but is still stored and later read by submit.
     */
    public final void setAnalysisType(String type) {
        analysisType = type;
        // FMSA shows every optional row and writes the defaults: 2, 3 and 4 for the limits, 1 for
        // reorder level and 24 for period. Anything typed earlier is overwritten.
        if (analysisType != null && analysisType.trim().equals("FMSA")) {
            noteLabel.setVisible(true);
            firstLabel.setVisible(true);
            secondLabel.setVisible(true);
            thirdLabel.setVisible(true);
            reorderLevelLabel.setVisible(true);
            firstField.setVisible(true);
            secondField.setVisible(true);
            thirdField.setVisible(true);
            reorderLevelField.setVisible(true);
            periodField.setVisible(true);
            firstField.setText("2");
            secondField.setText("3");
            thirdField.setText("4");
            reorderLevelField.setText("1");
            periodField.setText("24");
            // Reloads the branch list on every call and selects All, so calling again discards the
            // previous branch choice.
            branchSelector.setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            branchSelector.setSelectedValue("All");
            // Replaces the bundle-based border set in initComponents with one built by
            // MainApp.createTitledBorder.
            panel.setBorder(MainApp.createTitledBorder("FMS Analysis Dialog"));
            setTitle("FMS Analysis :www.vendor.example");
            // Packs again because making rows visible changes the dialog's preferred size.
            pack();
        } else if (analysisType != null && analysisType.trim().equals("ABCA")) {
            panel.setBorder(MainApp.createTitledBorder("ABC Analysis Dialog"));
            noteLabel.setVisible(false);
            firstLabel.setVisible(false);
            secondLabel.setVisible(false);
            thirdLabel.setVisible(false);
            reorderLevelLabel.setVisible(false);
            firstField.setVisible(false);
            secondField.setVisible(false);
            thirdField.setVisible(false);
            reorderLevelField.setVisible(false);
            branchSelector.setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            branchSelector.setSelectedValue("All");
            // Only the period is reset here. The hidden FMSA fields keep their current text, which
            // ABCA submit never reads.
            periodField.setText("24");
            setTitle("ABC Analysis :www.vendor.example");
            // Packing after hiding lets the dialog shrink to the rows that remain.
            pack();
        }
    }

    /**
     * Returns true when Integer.parseInt rejects the text. No trimming is done, so "24" passes
     * while " 24", "", "2.5" and "3000000000" (beyond int range) all count as not integers.
     * Negative values such as "-1" pass.
     */
    static boolean isNotInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (Exception e) {
            // Any exception, including the one a null text raises, counts as not an integer.
            return true;
        }

        return false;
    }

    /**
     * Creates the widgets, wires the window, button and keystroke handlers, and lays everything
     * out. Each label and initial field text comes from the resource bundle under an
     * FMSAnalysisDialog key.
     */
    private void initComponents() {

		panel = new JPanel();
		selectorLabel = new JLabel();
		noteLabel = new JLabel();
		firstLabel = new JLabel();
		firstField = new JTextField();
		secondLabel = new JLabel();
		secondField = new JTextField();
		thirdLabel = new JLabel();
		thirdField = new JTextField();
		reorderLevelLabel = new JLabel();
		reorderLevelField = new JTextField();
		submitButton = new JButton();
		cancelButton = new JButton();
		periodField = new JTextField();
		periodLabel = new JLabel();
		branchSelector = new LookupField();

		// Closing from the title bar does nothing by itself; the listener below decides whether to
		// dispose.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {

			public void windowClosing(java.awt.event.WindowEvent evt) {
			
				// The confirmation is parented to the client frame rather than to this dialog.
				int i = MessageDialogs.showConfirm((Component) app.getClient().getFrame(),
						(Object) "Do you want to Close this form. ", "Cancel");
				// Only a result of 0 from showConfirm closes the dialog. Any other answer leaves
				// it open with its input intact.
				if (i == 0) {
					dispose();
				}
			}
		});

		// Initial border only; setAnalysisType replaces it for both known types.
		panel.setBorder(BorderFactory.createTitledBorder(null,
				org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jPanel1.border.title"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

		selectorLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel1.text")); // NOI18N

		noteLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel2.text")); // NOI18N

		firstLabel.setHorizontalAlignment(SwingConstants.CENTER);
		firstLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel3.text")); // NOI18N

		// Initial text from the bundle. For FMSA, setAnalysisType overwrites this and the other
		// limit fields with numeric defaults.
		firstField.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.txtF.text")); // NOI18N
		firstField.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
			
			}
		});

		secondLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel4.text")); // NOI18N

		secondField.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.txtM.text")); // NOI18N

		thirdLabel.setHorizontalAlignment(SwingConstants.CENTER);
		thirdLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel5.text")); // NOI18N

		thirdField.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.txtS.text")); // NOI18N

		reorderLevelLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel6.text")); // NOI18N

		reorderLevelField.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class,
				"FMSAnalysisDialog.txtreorderlevel.text")); // NOI18N

		submitButton.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.btnSubmit.text")); // NOI18N
		// Submit handler. The Ctrl+S action registered at the end of initComponents repeats this
		// logic, so any change to validation or message content must be made in both places to
		// keep mouse and keyboard submissions the same.
		submitButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
			
				try {
					// FMSA checks the five numeric fields in order and stops at the first failure.
					// Example: first "2", second "3a" shows an error for the second field, resets
					// its text to "3" and selects it. The handler then returns before the third,
					// reorder and period fields are checked, and the dialog stays open.
					if (analysisType != null && analysisType.trim().equals("FMSA")) {
						if (isNotInteger(firstField.getText())) {
							MessageDialogs.showError(app.getClient().getFrame(), "Please select a valid value");
							firstField.requestFocus();
							// Focus is requested before the default is written; selectAll then
							// highlights that default so typing replaces it.
							firstField.setText("2");
							firstField.selectAll();
							return;
						} else if (isNotInteger(secondField.getText())) {
							MessageDialogs.showError(app.getClient().getFrame(), "Please select a valid value");
							secondField.requestFocus();
							secondField.setText("3");
							secondField.selectAll();
							return;
						} else if (isNotInteger(thirdField.getText())) {
							MessageDialogs.showError(app.getClient().getFrame(), "Please select a valid value");
							thirdField.requestFocus();
							thirdField.setText("4");
							thirdField.selectAll();
							return;
						} else if (isNotInteger(reorderLevelField.getText())) {
							MessageDialogs.showError(app.getClient().getFrame(), "Please select a valid value");
							reorderLevelField.requestFocus();
							reorderLevelField.setText("1");
							reorderLevelField.selectAll();
							return;
						} else if (isNotInteger(periodField.getText())) {
							MessageDialogs.showError(app.getClient().getFrame(), "Please select a valid value");
							periodField.requestFocus();
							periodField.setText("24");
							periodField.selectAll();
							return;
						} else {

							// Reached only when all five fields parse, so these parseInt calls
							// cannot fail. With the defaults, the message carries limits 2, 3 and
							// 4, reorder level 1 and period 24.
							AnalysisMessage message = new AnalysisMessage();
							// Stamped with the time of submission, formatted by AppHelper, not the
							// time the dialog opened.
							message.setDate(AppHelper.formatDate(new Date()));
							message.setAnalysisType("FMSA");
							message.setFastMovingLimit(Integer.parseInt(firstField.getText()));
							message.setMediumMovingLimit(Integer.parseInt(secondField.getText()));
							message.setSlowMovingLimit(Integer.parseInt(thirdField.getText()));
							message.setReorderLevel(Integer.parseInt(reorderLevelField.getText()));
							message.setPeriod(Integer.parseInt(periodField.getText()));
							// The selector's current value (All by default) is passed to
							// app.getDealerIds, and the result is set as the branches.
							message.setBranches(app.getDealerIds(branchSelector.getValue()));
							message.setModuleName("HEADOFFICE");
							app.sendRequest(message);
						}
					} else if (analysisType != null && analysisType.trim().equals("ABCA")) {
						AnalysisMessage message = new AnalysisMessage();
						message.setDate(AppHelper.formatDate(new Date()));
						message.setPeriod(formatter.parseSignedInt(periodField.getText()));
						message.setAnalysisType("ABCA");
						message.setBranches(app.getDealerIds(branchSelector.getValue()));
						message.setModuleName("HEADOFFICE");
						app.sendRequest(message);
					}
					// Reached after a request is handed to sendRequest, or directly when the type
					// matches neither branch. Validation failures return earlier and keep the
					// dialog open.
					dispose();
				} catch (Exception e) {
					MessageDialogs.showInfo(AnalysisDialog.this,
							"Please Enter Valid Value");
					return;
				}
			}
		});

		cancelButton.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
			
				// Same confirmation as the window close control: only a result of 0 disposes.
				int i = MessageDialogs.showConfirm((Component) app.getClient().getFrame(),
						(Object) "Do you want to Close this form. ", "Cancel");
				if (i == 0) {
					dispose();
				}
			}
		});

		// Bundle text for the period; setAnalysisType replaces it with 24 for either type.
		periodField.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.txtPeriod.text")); // NOI18N

		periodLabel.setText(org.openide.util.NbBundle.getMessage(AnalysisDialog.class, "FMSAnalysisDialog.jLabel7.text")); // NOI18N

		branchSelector.addSelectionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
			
			}
		});

		// Horizontally, the note spans the panel. Below it sit the branch label and a 197-pixel
		// selector, then two columns. The left column holds the reorder and period labels and the
		// first limit label and field. The right column holds the buttons, the second and third
		// label-field pairs, and the wide reorder and period fields.
		javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout
				.setHorizontalGroup(panelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(panelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										panelLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(noteLabel)
												.addGroup(
														panelLayout
																.createSequentialGroup()
																.addGroup(
																		panelLayout
																				.createParallelGroup(
																						javax.swing.GroupLayout.Alignment.TRAILING)
																				.addGroup(
																						javax.swing.GroupLayout.Alignment.LEADING,
																						panelLayout
																								.createSequentialGroup()
																								.addComponent(
																										selectorLabel)
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																								.addComponent(
																										branchSelector,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										197,
																										javax.swing.GroupLayout.PREFERRED_SIZE))
																				.addGroup(
																						javax.swing.GroupLayout.Alignment.LEADING,
																						panelLayout
																								.createSequentialGroup()
																								.addGroup(
																										panelLayout
																												.createParallelGroup(
																														javax.swing.GroupLayout.Alignment.LEADING,
																														false)
																												.addComponent(
																														reorderLevelLabel,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE)
																												.addComponent(
																														periodLabel)
																												.addComponent(
																														firstField)
																												.addComponent(
																														firstLabel,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														Short.MAX_VALUE))
																								.addPreferredGap(
																										javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																								.addGroup(
																										panelLayout
																												.createParallelGroup(
																														javax.swing.GroupLayout.Alignment.LEADING)
																												.addGroup(
																														panelLayout
																																.createSequentialGroup()
																																.addComponent(
																																		submitButton)
																																.addPreferredGap(
																																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																																		44,
																																		Short.MAX_VALUE)
																																.addComponent(
																																		cancelButton))
																												.addGroup(
																														panelLayout
																																.createSequentialGroup()
																																.addGap(30,
																																		30,
																																		30)
																																.addGroup(
																																		panelLayout
																																				.createParallelGroup(
																																						javax.swing.GroupLayout.Alignment.LEADING)
																																				.addComponent(
																																						secondLabel,
																																						javax.swing.GroupLayout.DEFAULT_SIZE,
																																						58,
																																						Short.MAX_VALUE)
																																				.addComponent(
																																						secondField,
																																						javax.swing.GroupLayout.DEFAULT_SIZE,
																																						58,
																																						Short.MAX_VALUE))
																																.addGap(18,
																																		18,
																																		18)
																																.addGroup(
																																		panelLayout
																																				.createParallelGroup(
																																						javax.swing.GroupLayout.Alignment.TRAILING,
																																						false)
																																				.addComponent(
																																						thirdLabel,
																																						javax.swing.GroupLayout.DEFAULT_SIZE,
																																						javax.swing.GroupLayout.DEFAULT_SIZE,
																																						Short.MAX_VALUE)
																																				.addComponent(
																																						thirdField,
																																						javax.swing.GroupLayout.DEFAULT_SIZE,
																																						68,
																																						Short.MAX_VALUE)))
																												.addComponent(
																														reorderLevelField,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														174,
																														Short.MAX_VALUE)
																												.addComponent(
																														periodField,
																														javax.swing.GroupLayout.DEFAULT_SIZE,
																														174,
																														Short.MAX_VALUE))))
																.addGap(71,
																		71,
																		71)))
								.addContainerGap()));
		// Rows from top to bottom: branch row, note, the three limit labels, the three limit
		// fields, reorder row, period row and buttons. GroupLayout ignores invisible components by
		// default, so rows hidden for ABCA take no space, though the fixed 18 and 14 pixel gaps
		// remain.
		panelLayout
				.setVerticalGroup(panelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								panelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																selectorLabel)
														.addComponent(
																branchSelector,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(noteLabel)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																firstLabel)
														.addComponent(
																thirdLabel)
														.addComponent(
																secondLabel))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																firstField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																thirdField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																secondField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																reorderLevelLabel)
														.addComponent(
																reorderLevelField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(14, 14, 14)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(
																periodLabel)
														.addComponent(
																periodField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																submitButton)
														.addComponent(
																cancelButton))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Forces the three limit fields to the same height so their row stays aligned.
		panelLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new java.awt.Component[] { firstField, secondField,
						thirdField });

		// The outer layout fixes the panel at 290 pixels wide and at its preferred height.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(panel,
						javax.swing.GroupLayout.PREFERRED_SIZE, 290,
						javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout
				.createParallelGroup(
						javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(panel,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE));

		// Sizes the window for the initial state with every row visible; setAnalysisType packs
		// again after changing visibility.
		pack();

		// Ctrl+S submits and Ctrl+W closes while the dialog has focus
		KeyStroke submit = KeyStroke.getKeyStroke('S',
				java.awt.event.InputEvent.CTRL_MASK);
		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whenever any component of this dialog has
		// focus, not only the button. It runs the same validation, default resets and message
		// building as the Submit button.
		submitButton.registerKeyboardAction(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {
					
						try {
							if (analysisType != null
									&& analysisType.trim().equals("FMSA")) {
								if (isNotInteger(firstField.getText())) {
									MessageDialogs.showError(app.getClient()
											.getFrame(),
											"Please select a valid value");
									firstField.requestFocus();
									firstField.setText("2");
									firstField.selectAll();
									return;
								} else if (isNotInteger(secondField.getText())) {
									MessageDialogs.showError(app.getClient()
											.getFrame(),
											"Please select a valid value");
									secondField.requestFocus();
									secondField.setText("3");
									secondField.selectAll();
									return;
								} else if (isNotInteger(thirdField.getText())) {
									MessageDialogs.showError(app.getClient()
											.getFrame(),
											"Please select a valid value");
									thirdField.requestFocus();
									thirdField.setText("4");
									thirdField.selectAll();
									return;
								} else if (isNotInteger(reorderLevelField.getText())) {
									MessageDialogs.showError(app.getClient()
											.getFrame(),
											"Please select a valid value");
									reorderLevelField.requestFocus();
									reorderLevelField.setText("1");
									reorderLevelField.selectAll();
									return;
								} else if (isNotInteger(periodField.getText())) {
									MessageDialogs.showError(app.getClient()
											.getFrame(),
											"Please select a valid value");
									periodField.requestFocus();
									periodField.setText("24");
									periodField.selectAll();
									return;
								} else {

									AnalysisMessage message = new AnalysisMessage();
									message.setDate(AppHelper.formatDate(new Date()));
									message.setAnalysisType("FMSA");
									message.setFastMovingLimit(Integer.parseInt(firstField
											.getText()));
									message.setMediumMovingLimit(Integer.parseInt(secondField
											.getText()));
									message.setSlowMovingLimit(Integer.parseInt(thirdField
											.getText()));
									message.setReorderLevel(Integer.parseInt(reorderLevelField
											.getText()));
									message.setPeriod(Integer.parseInt(periodField
											.getText()));
									message.setBranches(app.getDealerIds(branchSelector
											.getValue()));
									message.setModuleName("HEADOFFICE");
									app.sendRequest(message);
								}
							} else if (analysisType != null
									&& analysisType.trim().equals("ABCA")) {
								AnalysisMessage message = new AnalysisMessage();
								message.setDate(AppHelper.formatDate(new Date()));
								message.setPeriod(formatter
										.parseSignedInt(periodField.getText()));
								message.setAnalysisType("ABCA");
								message.setBranches(app.getDealerIds(branchSelector
										.getValue()));
								message.setModuleName("HEADOFFICE");
								app.sendRequest(message);
							}
							// Same closing rule as the button handler: reached after sending, or
							// when the type matches neither branch.
							dispose();
						} catch (Exception e) {
							MessageDialogs.showInfo(AnalysisDialog.this,
									"Please Enter Valid Value");
							return;
						}
					}
				},
				submit,
				javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Ctrl+W asks for the same confirmation as Cancel and the window close control, and also
		// fires from anywhere in the focused dialog.
		KeyStroke cancel = KeyStroke.getKeyStroke('W',
				java.awt.event.InputEvent.CTRL_MASK);
		cancelButton.registerKeyboardAction(
				new java.awt.event.ActionListener() {

					public void actionPerformed(java.awt.event.ActionEvent evt) {
					
						int i = MessageDialogs.showConfirm((Component) app.getClient().getFrame(),
								(Object) "Do you want to Close this form. ", "Cancel");
						if (i == 0) {
							dispose();
						}
					}
				},
				cancel,
				javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
