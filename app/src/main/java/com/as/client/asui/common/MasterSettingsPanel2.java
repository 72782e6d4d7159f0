/*
 * Edits one company-wide settings record in a Swing panel. The constructor builds and lays out the
 * controls and fills each lookup with its option strings. It then reads the CompanyInfo held by
 * appContext and turns each stored numeric code into the matching display string. saveSettings
 * checks the lookups, turns each selection back into a code, writes them into that same
 * CompanyInfo object and passes it to appContext.setCompanyInfo, and onSaveResult later reports
 * the response code. Static handlers, each taking the panel as first argument, mask passwords,
 * toggle editability, generate tokens and pick the image folder.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.utils.AppHelper;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ImageDisplayDialog;
import com.qr.src.QrCodeImage;

/**
 * Holds every control as a field so the load block, saveSettings and the static handlers can all
 * reach them. Several fields have no access modifier, so the handlers read or replace them through
 * their panel argument.
 */
public final class MasterSettingsPanel2 extends JPanel {

/**
 * Used for several jobs: it supplies the CompanyInfo whose settings are edited, the frame for the
 * close confirmation, the menu state whose parseSignedInt reads the table sizes and the
 * getSettingFlag check for the signature file. It also receives the edited settings through
 * setCompanyInfo.
 */
private final ClientDataCache appContext;
/**
 * Owning window. It parents most message dialogs and is packed after a successful load. It is
 * disposed after a confirmed close, right after the save hand-off, and when onSaveResult gets code
 * 349.
 */
ParentWindow dialog;


/**
 * The object read in the constructor. saveSettings writes into this same object instead of
 * building a new one. It stays null when the read returned null.
 */
private CompanyInfo settings;
/**
 * Created on the first image folder click and kept for later clicks, so its directories-only mode
 * is set only once.
 */
JFileChooser fileChooser;

/**
 * Both start from settings and are replaced when a folder is chosen. saveSettings stores
 * imageFileName as it is but takes the path from imagePathField's text, so a path typed into an
 * editable field is what gets saved, not imagePath.
 */
String imagePath,imageFileName;
private JButton cancelButton;
/**
 * Supplies the chosen signature file through getFilePath and shows whether a file is attached.
 * Validation and saving read signatureFileField, not this button.
 */
ImageButton signatureFileButton;

/**
 * Opens the directory chooser. Its tooltip is kept equal to the current image path, both on load
 * and after each approved choice.
 */
JButton imageFolderButton;
private JButton submitButton;
/**
 * Each box maps one-to-one to a boolean in settings: it is loaded with setSelected and saved with
 * isSelected. Nothing else reads them.
 */
private JCheckBox itemCommentCheckBox, ledgerCommentCheckBox, markDuplicateCheckBox;
 /**
  * unmaskCheckBoxActionPerformed reads this box. It affects only the deletion password field's
  * masking, and only together with password mode index 0.
  */
 JCheckBox  unmaskCheckBox;
private JCheckBox unmaskSignCheckBox, userAuthCheckBox;
/**
 * Lookups whose selected text is translated to and from numeric codes. The translation differs per
 * field: list index, index plus one, or a fixed table of codes. It is spelled out at each load and
 * save step, and both directions must change together.
 */
private LookupField barcodeValue,  useCityMaster, consolidateOn, dateType,
        finalAccFormat, voucherDisplay, itemDisplay,
        jobRateBase, ledgerCommentValue, ledgerDisplay, lotStyle, issueSlipBase, printPreview, reorderLevelMode,
        showInvoiceAs, showPrintAs;
/**
 * deletionPassword and signPassword list password modes and store their selected index as the
 * password type. imageSource's selection decides whether imagePathField is editable and is saved
 * as a numeric image source code.
 */
LookupField deletionPassword, signPassword, imageSource;
private JLabel tableFontLabel, consolidateOnLabel, dateTypeLabel, printPreviewLabel,printFontSizeLabel,
        barcodeValueLabel, ledgerCommentLabel, deletionPasswordLabel, devicePassLabel, showInvoiceAsLabel,
        tableRowHeightLabel, showPrintAsLabel,checkRateLabel,reorderLevelLabel,
        lotStyleLabel, issueSlipBaseLabel, replaceZeroLabel, jobRateLabel, itemDisplayLabel, encoderLabel,
        ledgerDisplayLabel, finalAccFormatLabel, showFlagOnLabel, useCityMasterLabel;
/**
 * signPasswordActionPerformed switches its text between "Enter Token" and "Sign Password",
 * depending on the selected mode.
 */
JLabel signPasswordLabel;
 private JPanel settingsPanel;
private JSeparator separator;
/**
 * Holds a decimal. It is shown through ValueFormatter.typeWithDetail on load and read back with
 * ValueFormatter.parseDecimal as the last field of the save.
 */
JTextField checkRate;
/**
 * Its text becomes the deletion password in settings. deletionPasswordActionPerformed may
 * overwrite it with a newly generated token.
 */
JPasswordField deletionPasswordField;
private JTextField devicePassField, encoderField;
/**
 * Starts read-only. After that, its editability follows the image source selection: in the load
 * block from the stored code, and later from imageSourceActionPerformed.
 */
JTextField imagePathField;
private JTextField replaceZeroWith;
private JTextField tableRowHeightField;
/**
 * A non-empty value requires a sign password before saving. It also triggers the getSettingFlag
 * file check in saveSettings.
 */
JTextField signatureFileField;
/**
 * Masked with '*' unless Unmask is checked while mode index 0 is selected, or the "Token" mode has
 * set its echo character to 0.
 */
JPasswordField signPasswordField;
private JTextField tableFontField, printFontSizeField;

    /**
     * Runs in a fixed order: create controls, set texts and listeners, build both layouts, fill
     * and disable the lookups, set the option lists, load stored values, then bind keys. The load
     * step selects entries by the same strings the option lists were filled with, so it has to
     * follow the setItems calls. The key bindings are registered even when loading fails.
     */
    public MasterSettingsPanel2(ClientDataCache appContext, ParentWindow dialog) {
        this.appContext = appContext;
        this.dialog = dialog;
		// Inner panel that carries the title border and every control. This panel itself only
		// positions it.
		settingsPanel = new JPanel();
		submitButton = new JButton();
		cancelButton = new JButton();
		jobRateLabel = new JLabel();
		jobRateBase = new LookupField();
		itemDisplay = new LookupField();
		itemDisplayLabel = new JLabel();
		showInvoiceAsLabel = new JLabel();
		ledgerDisplayLabel = new JLabel();
		ledgerDisplay = new LookupField();
		consolidateOnLabel = new JLabel();
		consolidateOn = new LookupField();
		dateType = new LookupField();
		showInvoiceAs = new LookupField();
		dateTypeLabel = new JLabel();
		printFontSizeLabel = new JLabel();
		printFontSizeField = new JTextField();
		imagePathField = new JTextField();
		imageFolderButton = new JButton();
		tableRowHeightLabel = new JLabel();
		tableRowHeightField = new JTextField();
		lotStyleLabel = new JLabel();
		lotStyle = new LookupField();
		printPreviewLabel = new JLabel();
		printPreview = new LookupField();
		itemCommentCheckBox = new JCheckBox();
		ledgerCommentCheckBox = new JCheckBox();
		tableFontLabel = new JLabel();
		tableFontField = new JTextField();
		userAuthCheckBox = new JCheckBox();
		barcodeValueLabel = new JLabel();
		barcodeValue = new LookupField();
		ledgerCommentValue = new LookupField();
		ledgerCommentLabel = new JLabel();
		deletionPasswordLabel = new JLabel();
		devicePassLabel = new JLabel();
		devicePassField = new JTextField();
		unmaskCheckBox = new JCheckBox();
		deletionPasswordField = new JPasswordField();
		encoderLabel = new JLabel();
		encoderField = new JTextField();
		finalAccFormatLabel = new JLabel();
		finalAccFormat = new LookupField();
		showFlagOnLabel = new JLabel();
		voucherDisplay = new LookupField();
		imageSource = new LookupField();
		useCityMasterLabel = new JLabel();
		useCityMaster = new LookupField();
		signPasswordLabel = new JLabel();
		signPasswordField = new JPasswordField();
		unmaskSignCheckBox = new JCheckBox();
		deletionPassword = new LookupField();
		signPassword = new LookupField();
		separator = new JSeparator();
		signatureFileButton = new ImageButton();
		signatureFileField = new JTextField();
		markDuplicateCheckBox = new JCheckBox();
		showPrintAsLabel = new JLabel();
		showPrintAs = new LookupField();
		checkRateLabel = new JLabel();
		checkRate = new JTextField();
		reorderLevelMode = new LookupField();
		reorderLevelLabel = new JLabel();
		issueSlipBaseLabel = new JLabel();
		issueSlipBase = new LookupField();
		replaceZeroLabel = new JLabel();
		replaceZeroWith = new JTextField();

		settingsPanel.setBorder(BorderFactory.createTitledBorder(null,
				"Master Settings", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD,
				14), new Color(0, 0, 153)));
		// The panel's preferred size is 610 by 308, while the outer layout below fixes it at 613
		// by 514.
		settingsPanel.setPreferredSize(new Dimension(610, 308));
		// Like every listener registered below, it is built with this panel as its argument.
		settingsPanel.addFocusListener(new MasterSettingsFocusListener(this));

		submitButton.setText("Submit");
		// Ctrl+S, bound at the end of the constructor, calls saveSettings directly instead of
		// going through this listener.
		submitButton.addActionListener(new MasterSettingsSubmitListener(this));

		cancelButton.setText("Cancel");
		// confirmClose is also reachable through Ctrl+W, bound at the end of the constructor.
		cancelButton.addActionListener(new MasterSettingsCancelListener(this));

		jobRateLabel.setText("Job Rate Base");

		itemDisplay.addListener(new MasterSettingsItemDisplayListener(this));

		itemDisplayLabel.setText("Item Display");

		showInvoiceAsLabel.setText("Show Invoice as");

		ledgerDisplayLabel.setText("Ledger Display");

		consolidateOn.addListener(new MasterSettingsConsolidateListener(this));

		consolidateOnLabel.setText("Consolidate on");

		showInvoiceAs.addListener(new MasterSettingsInvoiceListener(this));

		dateType.addListener(new MasterSettingsDateTypeListener(this));

		dateTypeLabel.setText("Date Type");

		printFontSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		printFontSizeLabel.setText("Print's Font Size");

		// Read-only at start. The load block makes it editable for any stored image source other
		// than 0.
		imagePathField.setEditable(false);
		imagePathField.setBackground(new Color(255, 255, 204));

		imageFolderButton.setText("Image Folder");
		imageFolderButton.addActionListener(new MasterSettingsImageFolderListener(this));

		tableRowHeightLabel.setText("Table Row Height");

		// The default 16 matches what the load block shows for stored heights of 10 or less, so
		// the field looks the same whether or not settings loaded.
		tableRowHeightField.setText("16");

		lotStyleLabel.setText("Show Lot number as");

		printPreviewLabel.setText("Print Preview");

		printPreview.addListener(new MasterSettingsPrintPreviewListener(this));

		itemCommentCheckBox.setText("Item Comment");
		itemCommentCheckBox.setMargin(new Insets(0, 0, 0, 0));
		itemCommentCheckBox.addActionListener(new MasterSettingsItemCommentListener(this));

		ledgerCommentCheckBox.setText("Show Ledger Comment");
		ledgerCommentCheckBox.setMargin(new Insets(0, 0, 0, 0));

		tableFontLabel.setText("Table Font");

		// Default shown when settings fail to load. A loaded record replaces it, and 16 is shown
		// when the stored font is 10 or less.
		tableFontField.setText("11");

		// Checked by default. A loaded record overwrites it with isUserAuth.
		userAuthCheckBox.setSelected(true);
		userAuthCheckBox.setText("User Authentication Message");

		barcodeValueLabel.setText("Barcode Value");

		barcodeValue.addListener(new MasterSettingsBarcodeListener(this));

		ledgerCommentValue.addListener(new MasterSettingsLedgerCommentListener(this));

		ledgerCommentLabel.setText("Ledger Comment");

		deletionPasswordLabel.setText("Deletion Password");

		devicePassLabel.setText("Device Pass");

		// A JTextField action listener fires when Enter is pressed inside the field, not on every
		// keystroke.
		devicePassField.addActionListener(new MasterSettingsDevicePassListener(this));

		unmaskCheckBox.setText("Unmask");
		// Toggling this box changes only the deletion password field's echo character.
		unmaskCheckBox.addActionListener(new MasterSettingsUnmaskListener(this));

		// Placeholder text. It is replaced with the stored password once settings load.
		deletionPasswordField.setText("jPasswordField1");

		encoderLabel.setText("Encoder");

		finalAccFormatLabel.setText("Final Acc. Format");

		finalAccFormat.addListener(new MasterSettingsFinalAccListener(this));

		showFlagOnLabel.setText("Show Flag On");

		voucherDisplay.addListener(new MasterSettingsVoucherDisplayListener(this));

		imageSource.addListener(new MasterSettingsImageSourceListener(this));

		useCityMasterLabel.setText("Use City Master");

		useCityMaster.addListener(new MasterSettingsCityMasterListener(this));

		signPasswordLabel.setText("Sign Password");
		// Gets the same placeholder as the deletion password field. The load block replaces it
		// with getSignPassword, and changing the sign password mode later clears it or fills in a
		// token.
		signPasswordField.setText("jPasswordField1");

		unmaskSignCheckBox.setText("Unmask");
		unmaskSignCheckBox.addActionListener(new MasterSettingsUnmaskSignListener(this));

		// Changing the deletion password mode shows the mode's description and, for mode id 1, can
		// replace the deletion password with a new token.
		deletionPassword.addListener(new MasterSettingsDeletionModeListener(this));

		// Changing the sign password mode relabels the field and either fills in a token or clears
		// the field.
		signPassword.addListener(new MasterSettingsSignModeListener(this));

        signatureFileButton.addActionListener(new MasterSettingsSignatureFileListener(this));


		markDuplicateCheckBox.setText("Mark Duplicate");

		showPrintAsLabel.setText("Show Print as");

		showPrintAs.addListener(new MasterSettingsPrintAsListener(this));

		checkRateLabel.setText("Check Rate");

		checkRate.setHorizontalAlignment(SwingConstants.RIGHT);
		// Placeholder value. The load block replaces it with the formatted stored check rate.
		checkRate.setText("0.00");
		checkRate.addFocusListener(new MasterSettingsCheckRateListener(this));

		reorderLevelMode.addListener(new MasterSettingsReorderLevelListener(this));

		reorderLevelLabel.setText("ReOrder Level");

		issueSlipBaseLabel.setText("Issue Slip Base");

		issueSlipBase.addListener(new MasterSettingsIssueSlipListener(this));

		replaceZeroLabel.setText("Relace 0 with");
		// A JTextField action listener fires when Enter is pressed in the replace-zero field.
		replaceZeroWith.addActionListener(new MasterSettingsReplaceZeroListener(this));

		// Every component added to this layout must appear in both the horizontal and the vertical
		// group. GroupLayout rejects a component placed in only one dimension when it lays out.
		GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
		settingsPanel.setLayout(settingsPanelLayout);

		// Horizontally, one parallel group stacks three blocks. The first is the image path field
		// at a 10-pixel indent. The second holds the separator, the password rows and the
		// signature and submit row. The third holds the two label-and-lookup columns plus the
		// table font and print font rows.
		settingsPanelLayout
				.setHorizontalGroup(settingsPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								settingsPanelLayout
										.createSequentialGroup()
										.addGap(10, 10, 10)
										.addComponent(imagePathField,
												GroupLayout.PREFERRED_SIZE,
												277, GroupLayout.PREFERRED_SIZE)

										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								settingsPanelLayout
										.createSequentialGroup()
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addComponent(separator)
														.addGroup(
																GroupLayout.Alignment.LEADING,
																settingsPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				settingsPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()
																										.addContainerGap()
																										.addComponent(
																												devicePassLabel,
																												GroupLayout.PREFERRED_SIZE,
																												88,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()
																										.addGap(10,
																												10,
																												10)
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																signPasswordLabel,
																																GroupLayout.PREFERRED_SIZE,
																																88,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																deletionPasswordLabel))))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addGroup(
																				settingsPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								settingsPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																deletionPasswordField,
																																GroupLayout.PREFERRED_SIZE,
																																166,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																signPasswordField,
																																GroupLayout.PREFERRED_SIZE,
																																164,
																																GroupLayout.PREFERRED_SIZE))
																										.addGroup(
																												settingsPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addGroup(
																																settingsPanelLayout
																																		.createSequentialGroup()
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)
																																		.addGroup(
																																				settingsPanelLayout
																																						.createParallelGroup(
																																								GroupLayout.Alignment.LEADING)
																																						.addComponent(
																																								unmaskCheckBox)
																																						.addComponent(
																																								unmaskSignCheckBox))
																																		.addGap(34,
																																				34,
																																				34))
																														.addGroup(
																																GroupLayout.Alignment.TRAILING,
																																settingsPanelLayout
																																		.createSequentialGroup()
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)
																																		.addComponent(
																																				imageFolderButton)
																																		.addPreferredGap(
																																				LayoutStyle.ComponentPlacement.RELATED,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)))
																						.addGroup(
                                                                                                settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(imageSource, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                                                                                                        .addComponent(deletionPassword, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
																						.addComponent(signPassword, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
														)
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				devicePassField,
																				GroupLayout.PREFERRED_SIZE,
																				39,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				signatureFileButton,
																				GroupLayout.PREFERRED_SIZE,
																				32,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(19,
																				19,
																				19)
																		.addComponent(
																				signatureFileField,
																				GroupLayout.PREFERRED_SIZE,
																				201,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				submitButton)
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				cancelButton))))
						.addGroup(
								GroupLayout.Alignment.LEADING,
								settingsPanelLayout
										.createSequentialGroup()
										.addGap(5,
												5,
												5)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																settingsPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				settingsPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								jobRateLabel)
																						.addComponent(
																								itemDisplayLabel)
																						.addComponent(
																								dateTypeLabel)
																						.addComponent(
																								printPreviewLabel)
																						.addComponent(
																								showInvoiceAsLabel))
																		.addGap(12,
																				12,
																				12)
																		.addGroup(
																				settingsPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								printPreview,
																								GroupLayout.Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								dateType,
																								GroupLayout.Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								showInvoiceAs,
																								GroupLayout.Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								itemDisplay,
																								GroupLayout.Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								jobRateBase,
																								GroupLayout.Alignment.TRAILING,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																settingsPanelLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.TRAILING,
																				false)
																		.addGroup(
																				settingsPanelLayout
																						.createSequentialGroup()
																						.addComponent(
																								reorderLevelLabel,
																								GroupLayout.DEFAULT_SIZE,
																								93,
																								Short.MAX_VALUE)
																						.addPreferredGap(
																								LayoutStyle.ComponentPlacement.UNRELATED)
																						.addComponent(
																								reorderLevelMode,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				settingsPanelLayout
																						.createSequentialGroup()
																						.addComponent(
																								showPrintAsLabel)
																						.addPreferredGap(
																								LayoutStyle.ComponentPlacement.RELATED,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								showPrintAs,
																								GroupLayout.PREFERRED_SIZE,
																								169,
																								GroupLayout.PREFERRED_SIZE))
																		.addGroup(
																				GroupLayout.Alignment.LEADING,
																				settingsPanelLayout
																						.createSequentialGroup()
																						.addGroup(
																								settingsPanelLayout
																										.createParallelGroup(
																												GroupLayout.Alignment.LEADING,
																												false)
																										.addComponent(
																												finalAccFormatLabel,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)
																										.addComponent(
																												useCityMasterLabel,
																												GroupLayout.Alignment.TRAILING,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE))
																						.addPreferredGap(
																								LayoutStyle.ComponentPlacement.RELATED)
																						.addGroup(
																								settingsPanelLayout
																										.createParallelGroup(
																												GroupLayout.Alignment.LEADING,
																												false)
																										.addComponent(
																												finalAccFormat,
																												GroupLayout.DEFAULT_SIZE,
																												169,
																												Short.MAX_VALUE)
																										.addComponent(
																												useCityMaster,
																												GroupLayout.DEFAULT_SIZE,
																												GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE)))))
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addGroup(
																settingsPanelLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																		.addComponent(
																				lotStyleLabel)
																		.addComponent(
																				ledgerDisplayLabel)
																		.addComponent(
																				consolidateOnLabel)
																		.addComponent(
																				barcodeValueLabel)
																		.addComponent(
																				ledgerCommentLabel)
																		.addComponent(
																				showFlagOnLabel)
																		.addComponent(
																				encoderLabel,
																				GroupLayout.PREFERRED_SIZE,
																				74,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(checkRateLabel)
																		.addComponent(issueSlipBaseLabel)
														)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																settingsPanelLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.LEADING,
																				false)
																		.addComponent(
																				issueSlipBase,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
                                                                        .addComponent(checkRate)

																		.addComponent(
																				lotStyle,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				ledgerDisplay,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				consolidateOn,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				barcodeValue,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				ledgerCommentValue,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				voucherDisplay,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addComponent(
																				encoderField,
																				GroupLayout.PREFERRED_SIZE,
																				166,
																				GroupLayout.PREFERRED_SIZE)))
										.addGroup(
												GroupLayout.Alignment.LEADING,
												settingsPanelLayout
														.createSequentialGroup()
														.addComponent(
																tableFontLabel)
														.addGap(46,
																46,
																46)
														.addComponent(
																tableFontField,
																GroupLayout.PREFERRED_SIZE,
																25,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																tableRowHeightLabel,
																GroupLayout.PREFERRED_SIZE,
																111,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(
																tableRowHeightField,
																GroupLayout.PREFERRED_SIZE,
																36,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(
																itemCommentCheckBox)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																ledgerCommentCheckBox)
														.addGap(0,
																0,
																Short.MAX_VALUE))
										.addGroup(
												settingsPanelLayout
														.createSequentialGroup()
														.addComponent(
																printFontSizeLabel)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.UNRELATED)
														.addComponent(
																printFontSizeField,
																GroupLayout.PREFERRED_SIZE,
																25,
																GroupLayout.PREFERRED_SIZE)
														.addGap(11,
																11,
																11)
														.addComponent(
																markDuplicateCheckBox,
																GroupLayout.PREFERRED_SIZE,
																132,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																replaceZeroLabel)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																replaceZeroWith,
																GroupLayout.PREFERRED_SIZE,
																39,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																userAuthCheckBox)))
										.addContainerGap()));
        // Gives the listed lookup fields one shared width so their columns line up.
        settingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {barcodeValue, consolidateOn, dateType, itemDisplay, jobRateBase, ledgerCommentValue, ledgerDisplay, lotStyle, printPreview, showInvoiceAs});
		// Vertically, the controls form rows from top to bottom. Most rows are CENTER-aligned
		// groups that pair a left lookup with a right one, such as job rate base with lot style. A
		// stretchable gap before the reorder level row takes up extra height.
		settingsPanelLayout
				.setVerticalGroup(settingsPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								settingsPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(jobRateLabel)
														.addComponent(jobRateBase,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(lotStyleLabel)
														.addComponent(lotStyle,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(itemDisplayLabel)
														.addComponent(itemDisplay,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(ledgerDisplayLabel)
														.addComponent(ledgerDisplay,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(showInvoiceAsLabel)
														.addComponent(showInvoiceAs,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(consolidateOnLabel)
														.addComponent(consolidateOn,GroupLayout.PREFERRED_SIZE,21, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(dateTypeLabel)
														.addComponent(dateType,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(barcodeValueLabel)
														.addComponent(barcodeValue,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(printPreviewLabel)
														.addComponent(printPreview,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(ledgerCommentLabel)
														.addComponent(ledgerCommentValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(finalAccFormatLabel)
														.addComponent(finalAccFormat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(showFlagOnLabel)
														.addComponent(voucherDisplay,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(useCityMaster, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(useCityMasterLabel)
														.addComponent(issueSlipBaseLabel)
														.addComponent(issueSlipBase,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(showPrintAs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(showPrintAsLabel)
														.addComponent(encoderLabel)
														.addComponent(encoderField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(reorderLevelLabel)
														.addComponent(reorderLevelMode,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(
                                                                settingsPanelLayout
                                                                        .createParallelGroup(
                                                                                GroupLayout.Alignment.LEADING)
                                                                        .addComponent(checkRateLabel)
                                                                        .addComponent(checkRate,
                                                                               GroupLayout.PREFERRED_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                               GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(tableFontLabel)
														.addComponent(tableFontField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(tableRowHeightLabel)
														.addComponent(tableRowHeightField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(itemCommentCheckBox)
														.addComponent(
																ledgerCommentCheckBox,
																GroupLayout.PREFERRED_SIZE,
																14,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												settingsPanelLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(settingsPanelLayout
                                                                .createSequentialGroup()
                                                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(printFontSizeLabel)
                                                                .addComponent(printFontSizeField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(markDuplicateCheckBox))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(
                                                                        settingsPanelLayout
                                                                                .createParallelGroup(
                                                                                        GroupLayout.Alignment.CENTER)
                                                                                .addComponent(imagePathField,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        21,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(imageFolderButton)
                                                                                .addComponent(
                                                                                        imageSource,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(
                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(
                                                                        settingsPanelLayout
                                                                                .createParallelGroup(
                                                                                        GroupLayout.Alignment.CENTER)
                                                                                .addComponent(deletionPasswordLabel)
                                                                                .addComponent(deletionPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                .addComponent(unmaskCheckBox)
                                                                                .addComponent(
                                                                                deletionPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)) .addPreferredGap(
                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(
                                                        settingsPanelLayout
                                                                .createParallelGroup(
                                                                        GroupLayout.Alignment.CENTER)
                                                .addComponent(
                                                                signPasswordLabel)
                                                .addComponent(
                                                                signPasswordField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(unmaskSignCheckBox)
                                                                        .addComponent(signPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)) .addPreferredGap(
                                                                        LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addGroup(
                                                                        settingsPanelLayout
                                                                                .createParallelGroup(
                                                                                        GroupLayout.Alignment.CENTER)
                                                                               .addComponent(
                                                                                                devicePassLabel)
                                                                                .addComponent(
                                                                                        devicePassField,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(signatureFileButton,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE) .addComponent(signatureFileField,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                submitButton)
                                                                        .addComponent(
                                                                                cancelButton)))
                                        .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(userAuthCheckBox, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE).addComponent(replaceZeroLabel).addComponent(replaceZeroWith, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
        // Keeps Submit and Cancel the same height.
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, submitButton});
        // These lookups, together with imagePathField, get one common height.
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {consolidateOn, dateType, showInvoiceAs, jobRateBase, ledgerDisplay, lotStyle, printPreview, itemDisplay, imagePathField});
        // The three check boxes share one height, even though two of them are given fixed heights
        // in the vertical group.
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {itemCommentCheckBox, ledgerCommentCheckBox, userAuthCheckBox});
		
		// The outer layout holds only settingsPanel, at a fixed size. Any extra width or height in
		// this panel goes to the trailing gaps.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, 613, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, 514, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

                // Fills each lookup's combo box. The same fields are then disabled below. The item
                // lists are supplied afterward through setItems.
                BillCalculator.populateCombo(jobRateBase,true);

                BillCalculator.populateCombo(itemDisplay,true);

                BillCalculator.populateCombo(showInvoiceAs,true);
                
                BillCalculator.populateCombo(showPrintAs,true);

                BillCalculator.populateCombo(dateType,true);

                BillCalculator.populateCombo(printPreview,true);

                BillCalculator.populateCombo(barcodeValue,true);

                BillCalculator.populateCombo(ledgerCommentValue,true);

                BillCalculator.populateCombo(lotStyle,true);

                BillCalculator.populateCombo(ledgerDisplay,true);

                BillCalculator.populateCombo(consolidateOn,true);

                BillCalculator.populateCombo(finalAccFormat,true);

                // These are the same twelve lookups populated above. No code in this class enables
                // them again.
                jobRateBase.setEnabled(false);

                itemDisplay.setEnabled(false);

                showInvoiceAs.setEnabled(false);

                showPrintAs.setEnabled(false);
                
                dateType.setEnabled(false);

                printPreview.setEnabled(false);

                barcodeValue.setEnabled(false);

                ledgerCommentValue.setEnabled(false);

                lotStyle.setEnabled(false);

                ledgerDisplay.setEnabled(false);

                consolidateOn.setEnabled(false);

                finalAccFormat.setEnabled(false);
                // The button's tooltip starts with this text and is replaced by the chosen file
                // path once signatureFileButtonActionPerformed runs.
                signatureFileButton.setToolTipText("Select Signature Image");

        // The order of these lists sets the combo index. Code mappings that rely on getIndex() or
        // on list position break if an entry is inserted or reordered.
        jobRateBase.setItems(new ArrayList<String>() {{
            // Index i holds the name saved as code 5 minus i. Index 0, "Worker Master", is code 5,
            // and index 4, "Jobrate Master", is code 1.
            add("Worker Master");
            add("Input-Output Relation");
            add("Job/Quality Master");
            add("Process Master");
            add("Jobrate Master");

        }
        });

        // Uses the shared builder, so these entries match the strings the load step indexes into
        // and the save switch compares against.
        itemDisplay.setItems(itemDisplayOptions());


        lotStyle.setItems(new ArrayList<String>() {{
            // List index and lot style code line up only partly. Indexes 0 to 3 are codes 1 to 4
            // and index 7 is code 8, but index 4 ("LotName") is code 7, while indexes 5 and 6 are
            // codes 5 and 6.
            add("Art + LotName + LotNo + BatchNo");
            add("LotName + LotNo + BatchNo");
            add("LotNo + BatchNo");
            add("LotNo");
            add("LotName");
            add("LotNo + BatchNo + LotName");
            add("LotNo + BatchNo + Art");
            add("LotName + Art");
        }});



        // Uses the shared builder, so the load step's code minus one and the save step's
        // getSelectedIndex()+1 refer to the same entries.
        ledgerDisplay.setItems(ledgerDisplayOptions());



        // Both invoice and print lookups share the challan option list. Their values are converted
        // to codes through getChallanOptionCode and back through getChallanOptionName.
        showInvoiceAs.setItems(DropdownOptions.getInstance().getChallanOptions());

        // Gets the same option list as showInvoiceAs, so a name means the same code in either
        // lookup.
        showPrintAs.setItems(DropdownOptions.getInstance().getChallanOptions());

        consolidateOn.setItems(new ArrayList<String>() {{
            // Codes are index plus one for the first five entries, so "On Rate" at index 4 is 5,
            // while "On Taxes" at index 5 is 9.
            add("On Item");
            add("On Type");
            add("On Style");
            add("On Remarks");
            add("On Rate");
            add("On Taxes");
        }});

        // The date type list comes from AppHelper. The code is turned into a name with
        // getDateTypeName on load and back with getDateTypeCode on save.
        dateType.setItems(AppHelper.getInstance().getDateTypes());

        printPreview.setItems(new ArrayList<String>() {{
            // Index and code differ here. Index 0 "Actual Size" is code 1, index 1 "Fit Page" is
            // code 0, and index 2 "Fit Width" is code 2.
            add("Actual Size");
            add("Fit Page");
            add("Fit Width");
        }});


        barcodeValue.setItems(new ArrayList<String>() {{
            // Index equals code: 0 for "Default" and 1 for "Random Series".
            add("Default");
            add("Random Series");
        }});

        ledgerCommentValue.setItems(new ArrayList<String>() {{
            // Index equals the stored code, 0 through 4, in both directions.
            add("Show only Opening balance");
            add("Show comment as part of Opening balance");
            add("Show comment in title");
            add("Print comment in title");
            add("Show and print comment in title");
        }});

        finalAccFormat.setItems(new ArrayList<String>() {{
            // Stored code is index plus one: 1 for "Tabular" and 2 for "Vertical".
            add("Tabular");
            add("Vertical");
        }});

        voucherDisplay.setItems(new ArrayList<String>() {{
            // Codes are not list positions. Index 0 is saved as 8, index 1 as 7 and index 2 as 19.
            add("Voucher Tran");
            add("Full Voucher");
            add("On Invoice");
        }});

        imageSource.setItems(new ArrayList<String>() {{
            // On save, indexes 0, 1 and 2 become codes 0, 1 and 2, and both later entries become
            // 3. On load, the name comes from getImageSourceName rather than from this list.
            add("Image Path");
            add("Custom Server");
            add("Examplesoft Server");
            add("Google Drive");
            add("AWS Server");
        }});

        // Sets a provisional value from image source code 0. If settings load, it is replaced
        // below with the stored code.
        imageSource.setSelectedText(DropdownOptions.getInstance().getImageSourceName(0));

        // Both password lookups list the names for the available password modes. Their indices are
        // stored as the password types.
        deletionPassword.setItems(CompletionUiManager.getInstance().getNamesForMode(DropdownOptions.getInstance().getPasswordModes()));

        // Built from the same mode list as deletionPassword, so an index means the same mode in
        // both. Each Unmask handler tests for index 0 of its own lookup.
        signPassword.setItems(CompletionUiManager.getInstance().getNamesForMode(DropdownOptions.getInstance().getPasswordModes()));



        useCityMaster.setItems(new ArrayList<String>() {{
            // Index equals code: 0 for "Manual" and 1 for "On Master".
            add("Manual");
            add("On Master");
        }});

        // Default used when settings cannot be loaded.
        useCityMaster.setSelectedText("Manual");


        reorderLevelMode.setItems(new ArrayList<String>() {{
            // Index equals code: 0 for "On Item" and 1 for "On Item Type Style".
            add("On Item");
            add("On Item Type Style");
        }});

        // The selected index is saved directly as the issue slip base. The load step reads it back
        // through a fresh dateTypeOptions() list.
        issueSlipBase.setItems(dateTypeOptions());


        // The same CompanyInfo instance from appContext is edited in place by saveSettings.
        final CompanyInfo set = this.appContext.getCompanyInfo().getSettings();
        // Kept in a field so saveSettings later edits this exact object.
        settings = set;

        // When settings is null, only an error is shown. The fields keep their defaults, settings
        // stays null, and a later submit would fail with NullPointerException when it first writes
        // to settings.
        if (settings == null) {
            final String message = "Error in fetching settings. \n";
            // After the error, construction continues. The controls keep their defaults,
            // dialog.pack() is skipped, and the Ctrl+S and Ctrl+W bindings are still registered.
            MessageDialogs.showError(dialog, message);
        } else {

                                // Kept in fields as well as shown, because saveSettings reads
                                // imageFileName from the field and the folder handler can replace
                                // both values.
                                imagePath = settings.getImagePath();
                             imageFileName = settings.getImageFileName();

                markDuplicateCheckBox.setSelected(settings.isMarkDuplicate());

                // The date type code goes through AppHelper both ways: getDateTypeName here and
                // getDateTypeCode in saveSettings.
                String dateTypeString =AppHelper.getInstance().getDateTypeName(settings.getDateType());

                dateType.setSelectedText(dateTypeString);

                // Issue slip base is stored as a 0-based index straight into dateTypeOptions(): 0
                // is "Date with Time" and 1 is "Date without Time". Any other stored value makes
                // get() throw.
                issueSlipBase.setSelectedText((String) dateTypeOptions().get(settings.getIssueSlipBase()));


            // Lot style codes do not follow list order. Code 7 is "LotName", the fifth list entry,
            // while codes 5 and 6 are the sixth and seventh entries. The save switch uses the same
            // pairs, so change both together. A code outside 1..8 leaves the field unset.
            switch (settings.getLotStyle()) {
                case 1:
                    lotStyle.setSelectedText("Art + LotName + LotNo + BatchNo");
                    break;
                case 2:
                    lotStyle.setSelectedText("LotName + LotNo + BatchNo");
                    break;
                case 3:
                    lotStyle.setSelectedText("LotNo + BatchNo");
                    break;
                case 4:
                    lotStyle.setSelectedText("LotNo");
                    break;
                // Case 7 is listed before 5 and 6. Case order does not matter in a switch; only
                // the label values do.
                case 7:
                    lotStyle.setSelectedText("LotName");
                    break;
                case 5:
                    lotStyle.setSelectedText("LotNo + BatchNo + LotName");
                    break;
                case 6:
                    lotStyle.setSelectedText("LotNo + BatchNo + Art");
                    break;
                case 8:
                    lotStyle.setSelectedText("LotName + Art");
                    break;
            }

            // Converts a code to a name for the challan options. saveSettings reverses this with
            // getChallanOptionCode.
            showInvoiceAs.setSelectedText(DropdownOptions.getInstance().getChallanOptionName(settings.getShowInvoiceAs()));

            showPrintAs.setSelectedText(DropdownOptions.getInstance().getChallanOptionName(settings.getShowPrintAs()));

            // Reorder level mode codes 0 and 1 follow list order. Any other code shows "On Item".
            switch (settings.getReorderLevelMode()) {
                case 0:
                    reorderLevelMode.setSelectedText("On Item");
                    break;
                case 1:
                    reorderLevelMode.setSelectedText("On Item Type Style");
                    break;
                default:
                    reorderLevelMode.setSelectedText("On Item");
                    break;
            }


            // Consolidate codes are 1..4 for the first four entries and 9 for "On Taxes". Every
            // other stored value, including 5, is shown as "On Rate". The save switch writes "On
            // Rate" as 5.
            switch (settings.getConsolidateOn()) {
                case 1:
                    consolidateOn.setSelectedText("On Item");
                    break;

                case 2:
                    consolidateOn.setSelectedText("On Type");
                    break;

                case 3:
                    consolidateOn.setSelectedText("On Style");
                    break;

                case 4:
                    consolidateOn.setSelectedText("On Remarks");
                    break;

                // For example, a stored 7 falls to the default, shows "On Rate", and is written
                // back as 5 if the user saves without changing it.
                case 9:
                    consolidateOn.setSelectedText("On Taxes");
                    break;
                default:
                    consolidateOn.setSelectedText("On Rate");
                    break;
            }


            // Job rate codes run in the reverse of the list order used in setItems. Code 1 is
            // "Jobrate Master", the last entry, and code 5 is "Worker Master", the first. A code
            // outside 1..5 leaves the field unset.
            switch (settings.getJobRateBase()) {
                // For example, a stored 2 shows "Process Master", which is entry 3 of the list set
                // earlier.
                case 1:
                    jobRateBase.setSelectedText("Jobrate Master");
                    break;
                case 3:
                    jobRateBase.setSelectedText("Job/Quality Master");
                    break;
                case 2:
                    jobRateBase.setSelectedText("Process Master");
                    break;
                case 4:
                    jobRateBase.setSelectedText("Input-Output Relation");
                    break;
                case 5:
                    jobRateBase.setSelectedText("Worker Master");
                    break;
            }

            // Print preview code 0 is "Fit Page", even though that entry is second in the list.
            // Code 1 is "Actual Size" and code 2 is "Fit Width". Unknown codes fall back to "Fit
            // Page", as on save.
            switch (settings.getPrintPreview()) {
                case 1:
                    printPreview.setSelectedText("Actual Size");
                    break;
                case 0:
                    printPreview.setSelectedText("Fit Page");
                    break;
                case 2:
                    printPreview.setSelectedText("Fit Width");
                    break;
                default:
                    printPreview.setSelectedText("Fit Page");
                    break;
            }


            // Final account format code 1 is "Tabular" and code 2 is "Vertical". Any other code
            // leaves the field unset, and validation then requires the user to pick a value before
            // saving.
            if (settings.getFinalAccFormat() == 1) {
                finalAccFormat.setSelectedText("Tabular");
            } else if (settings.getFinalAccFormat() == 2) {
                finalAccFormat.setSelectedText("Vertical");
            }


            // Code 1 is "On Master" and code 0 is "Manual".
            switch (settings.getUseCityMaster()) {
                case 1:
                    useCityMaster.setSelectedText("On Master");
                    break;
                case 0:
                    useCityMaster.setSelectedText("Manual");
                    break;
                default:
                    useCityMaster.setSelectedText("Mannual");
                    break;
            }

            // The barcode code 0 and any unknown value both show "Default". Only code 1 shows
            // "Random Series".
            if (settings.getBarcodeValue() == 0) {
                barcodeValue.setSelectedText("Default");
            } else if (settings.getBarcodeValue() == 1) {
                barcodeValue.setSelectedText("Random Series");
            } else {
                barcodeValue.setSelectedText("Default");
            }


            // Ledger comment codes 0..4 follow list order. Unknown codes show the first entry, and
            // the save path writes 0 for it.
            switch (settings.getLedgerCommentValue()) {
                case 0:
                    ledgerCommentValue.setSelectedText("Show only Opening balance");
                    break;
                case 1:
                    ledgerCommentValue.setSelectedText("Show comment as part of Opening balance");
                    break;
                case 2:
                    ledgerCommentValue.setSelectedText("Show comment in title");
                    break;
                case 3:
                    ledgerCommentValue.setSelectedText("Print comment in title");
                    break;
                case 4:
                    ledgerCommentValue.setSelectedText("Show and print comment in title");
                    break;
                default:
                    ledgerCommentValue.setSelectedText("Show only Opening balance");
                    break;
            }


            // The stored item display code is 1-based and indexes the options list after
            // subtracting one. For example, code 3 selects index 2, "Item Name [ Description ] [
            // Rate ]". As with the ledger display line below, zero or negative values fall back
            // to index 0.
            itemDisplay.setSelectedText(itemDisplayOptions().get(settings.getItemDisplay() > 0 ? settings.getItemDisplay() - 1 : 0));
            // The stored ledger display code is also 1-based, but zero or negative values fall
            // back to index 0, "Ledger Name". For example, code 4 selects index 3, the "[ City ] [
            // State ]" entry. The save path writes getIndex()+1, so the two directions match.
            ledgerDisplay.setSelectedText(ledgerDisplayOptions().get(settings.getLedgerDisplay() > 0 ? settings.getLedgerDisplay() - 1 : 0));
            // Shown as a plain integer. saveSettings reads it with Integer.parseInt, which rejects
            // text such as "12 " or "12.5", and that leads to the "Please enter a valid number."
            // message.
            printFontSizeField.setText(String.valueOf(settings.getPrintFontSize()));
            // The tooltip shows the full path when it is longer than the field's 277-pixel width.
            imagePathField.setToolTipText(imagePath);
            imagePathField.setText(imagePath);
            // Stored row heights of 10 or less are replaced with 16 for display. Note that the
            // save path uses a different floor: it stores 14 for values of 10 or less.
            tableRowHeightField.setText(String.valueOf(settings.getTableRowHeight() > 10 ? settings.getTableRowHeight() : 16));
            // Stored table fonts of 10 or less are displayed as 16. On save, any value below 12 is
            // stored as 11.
            tableFontField.setText(String.valueOf(settings.getTableFont() > 10 ? settings.getTableFont() : 16));
            imageFolderButton.setToolTipText(imagePath);
            // Replaces the placeholder with the stored deletion password, which then sits in the
            // field as text.
            deletionPasswordField.setText(settings.getDeletionPassword());
            signPasswordField.setText(settings.getSignPassword());
            // The encoder and the device pass are copied straight in and saved back unchanged from
            // the field text.
            encoderField.setText(settings.getEncoder());
            devicePassField.setText(settings.getDevicePass());


            // Voucher display uses the codes 7, 8 and 19 rather than list positions. Any other
            // stored code clears the field, which leaves it showing no selection.
            switch (settings.getVoucherDisplay()) {
                // For example, a stored 8 selects "Voucher Tran", which is list index 0.
                case 7:
                    voucherDisplay.setSelectedText("Full Voucher");
                    break;
                case 8:
                    voucherDisplay.setSelectedText("Voucher Tran");
                    break;
                case 19:
                    voucherDisplay.setSelectedText("On Invoice");
                    break;
                default:
                    voucherDisplay.setSelectedText("");
                    break;
            }


            // The replace-zero text and the comment and user-auth flags are copied as they are.
            // The save step writes each one back from the same control.
            replaceZeroWith.setText(settings.getReplaceZeroWith());
            itemCommentCheckBox.setSelected(settings.isItemComment());
            ledgerCommentCheckBox.setSelected(settings.isLedgerComment());
            userAuthCheckBox.setSelected(settings.isUserAuth());
            // Replaces the provisional selection made before loading with the name for the stored
            // image source code.
            imageSource.setSelectedText(DropdownOptions.getInstance().getImageSourceName(settings.getImageSource()));
            // The stored type is a combo index. The sign password type is clamped to 0 when
            // negative, but the deletion password type is passed through as stored.
            deletionPassword.setIndex(settings.getDeletionPasswordType());
            signPassword.setIndex(settings.getSignPasswordType() < 0 ? 0 : settings.getSignPasswordType());
            // The image path field is editable only when the image source is not 0 ("Image Path").
            // This mirrors the runtime rule in imageSourceActionPerformed.
            if (settings.getImageSource() == 0) {
                imagePathField.setEditable(false);
            } else {
                imagePathField.setEditable(true);
            }

            // Saved back as typed. A non-empty value makes saving require a sign password.
            signatureFileField.setText(settings.getSignatureFile());

            // Formats the stored decimal for display. The save path reads it back with
            // ValueFormatter.parseDecimal.
            checkRate.setText(ValueFormatter.typeWithDetail(settings.getCheckRate()).toString());


            // Resizes the dialog after the fields have been filled with stored values.
            dialog.pack();
        }

                                // Ctrl+S moves focus to Submit before saving. This lets a pending
                                // edit in the focused field commit, and it runs whenever the
                                // window has focus.
                                KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
                                // Runs on Ctrl+S whichever control inside the window has focus.
                                ActionListener submitAction = e -> {
                                    submitButton.requestFocus();
                            saveSettings();
                                };

								submitButton.registerKeyboardAction(submitAction, k, JComponent.WHEN_IN_FOCUSED_WINDOW);


                                // Ctrl+W asks for confirmation and closes the window.
                                k = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
                                // Ctrl+W goes through the same confirmation as the Cancel handler,
                                // so nothing is saved.
                                ActionListener cloeAction = e -> confirmClose();
								// Registered on cancelButton with WHEN_IN_FOCUSED_WINDOW, so it
								// also works from any focused control in the window.
								cancelButton.registerKeyboardAction(cloeAction, k, JComponent.WHEN_IN_FOCUSED_WINDOW);



    }
    
    /**
     * Entry i corresponds to the item display code i+1. Both the load lookup and the save switch
     * depend on this exact text and order.
     */
    private static ArrayList<String> itemDisplayOptions(){
        // Built anew on each call, so the constructor's setItems call and its load lookup each get
        // their own list.
        return  new ArrayList<String>(){{
            add("Item Name");
            add("Item Name [ Description ]");
            add("Item Name [ Description ] [ Rate ]");
            add("Item Name [ Description ] [ Rate ] [ Qty ]");
            add("Item Name [ Description ] [ Rate ] [ Qty ] [ Group ]");
            add("Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ]");
            add("Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ][ HSN ]");
            // The last entry, index 7, is item display code 8, the highest code the save switch
            // writes. A stored code above 8 makes the load step's get() throw
            // IndexOutOfBoundsException.
            add("Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ][ HSN ][UID]");
        }};
    }


    /**
     * Entry i corresponds to the ledger display code i+1. The save path stores getIndex()+1.
     */
    private static ArrayList<String> ledgerDisplayOptions(){
        // Eleven entries, so the ledger display codes written back are 1 to 11. A stored code
        // above 11 makes the load step's get() throw IndexOutOfBoundsException.
        return new ArrayList<String>() {{
            add("Ledger Name");
            add("Ledger Name [ Ledger Desc ]");
            add("Ledger Name [ Ledger Desc ] [ City ]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ] {L Group}");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ] {L Group} [P Marka]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ] {L Group} [P Marka] [ Address ]");
            // Each entry adds one more bracketed part to the previous one, so index i shows i+1
            // parts. For example, index 2 shows three.
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ] {L Group} [P Marka] [ Address ] [ UID ]");
            add("Ledger Name [ Ledger Desc ] [ City ] [ State ] [ Agent ] [ Mobile ] {L Group} [P Marka] [ Address ] [ UID ] [GST]");

        }};
    }


    /**
     * Entry i is both the issue slip base code and the combo index.
     */
    private static ArrayList dateTypeOptions(){
         // Holds raw Objects, so the load step casts the element to String before selecting it.
         return new ArrayList() {{
            add("Date with Time");
            add("Date without Time");

        }};
    }
    
     /**
      * confirmWithStyle returns 0 when the user confirms. Only then is the dialog disposed.
      */
     final void confirmClose() {
        final String confirmTitle = "Cancel";
        String confirmMessage = "Do You want to close this Form ";
        // The confirmation is parented on appContext's frame rather than on dialog.
        int confirmed = MessageDialogs.confirmWithStyle(appContext.getFrame(), (Object) confirmMessage, confirmTitle);

        if (confirmed == 0) {
            // Closing here saves nothing. settings is changed only inside saveSettings, so edits
            // made in the controls are dropped.
            dialog.dispose();
        }
    }



    /**
     * First validates each lookup in order, stopping at the first failure; validateField is relied
     * on to report the failure itself. It then copies every field into settings and hands them to
     * appContext. Any early return leaves settings partly updated.
     */
    final void saveSettings() {
                    // Stays false unless every check passes. If it is false, the second phase
                    // below is skipped.
                    boolean validated = false;

                    try {
                        FieldValidator uv;
                        uv = new FieldValidator();

                        // Each empty branch stops the chain at the first lookup that fails
                        // validateField, so later fields are not checked and get no message. Only
                        // these twelve lookups are checked here; the others get their own handling
                        // in the second phase.
                        if (FieldValidator.validateField(jobRateBase, "Job Rate Base field") == false) {
                        } else if (FieldValidator.validateField(itemDisplay, "Item Display field") == false) {
                        } else if (FieldValidator.validateField(showInvoiceAs, "Show Invoice As field") == false) {
                        } else if (FieldValidator.validateField(showPrintAs, "Show Print As field") == false) {
                        } else if (FieldValidator.validateField(dateType, "Date Type field") == false) {
                        } else if (FieldValidator.validateField(printPreview, "Print Preview field") == false) {
                        } else if (FieldValidator.validateField(barcodeValue, "Barcode Value field") == false) {
                        } else if (FieldValidator.validateField(ledgerCommentValue, "Ledger Comment Value field") == false) {
                        } else if (FieldValidator.validateField(lotStyle, "Lot Style field") == false) {
                        } else if (FieldValidator.validateField(ledgerDisplay, "Ledger Display field") == false) {
                        } else if (FieldValidator.validateField(consolidateOn, "Consolidate on field") == false) {
                        } else if (FieldValidator.validateField(finalAccFormat, "Final Acc. Format") == false) {
                        }else if(signatureFileField.getText()!=null && !signatureFileField.getText().isEmpty() && signPasswordField.getPassword().length==0){
                            // A signature file with no sign password blocks the save. validated
                            // stays false and nothing in settings is changed.
                            MessageDialogs.showError(dialog,"Password not set for Digital Signature." );
                        } else {
                            validated = true;
                        }

                    } catch (NumberFormatException e) {
                        // A NumberFormatException during validation is only printed. validated is
                        // still false, so the method returns without any message.
                        e.printStackTrace();
                    }

                    if (validated == false) {
                        return;
                    }


                    try {
                        // Parsed before any setter runs. For example, "abc" jumps to the catch at
                        // the end with settings untouched, while "12" becomes 12 and is stored
                        // later.
                        int printFontSize = Integer.parseInt(printFontSizeField.getText());
                        settings.setDateType(AppHelper.getInstance().getDateTypeCode(this.dateType.getSelectedText()));
                        settings.setMarkDuplicate(markDuplicateCheckBox.isSelected());
                        // A negative index means nothing is selected. The save stops here, before
                        // the index is written as the issue slip base, because a negative value
                        // could not be read back through dateTypeOptions() on the next load.
                        if(issueSlipBase.getSelectedIndex()<0){
                           // The date type and the mark-duplicate flag have already been written
                           // into settings, so returning here leaves those two changes in the
                           // shared object.
                           MessageDialogs.showError(dialog, "Check Issue Slip Base.... "); return;
                        }
                        // For example, "Date without Time" at index 1 is stored as 1, and the next
                        // load selects dateTypeOptions().get(1).
                        settings.setIssueSlipBase(issueSlipBase.getSelectedIndex());
                        // Converts the 0-based combo index back to the 1-based code that the load
                        // path subtracts one from. For example, index 0 ("Ledger Name") is stored
                        // as 1.
                        settings.setLedgerDisplay(ledgerDisplay.getSelectedIndex()+1);
                        // The invoice and print selections share one conversion, so the same name
                        // gives the same code for either.
                        settings.setShowInvoiceAs(DropdownOptions.getInstance().getChallanOptionCode(this.showInvoiceAs.getSelectedText()));
                        settings.setShowPrintAs(DropdownOptions.getInstance().getChallanOptionCode(this.showPrintAs.getSelectedText()));
                        String mode = this.reorderLevelMode.getSelectedText();
                        // Stores 1 only for "On Item Type Style". Null, "On Item" and any other
                        // text are stored as 0, which mirrors the load switch default.
                        settings.setReorderLevelMode(mode != null && !mode.equalsIgnoreCase("On Item") ? (mode.equalsIgnoreCase("On Item Type Style") ? 1 : 0) : 0);


                        // This local holds each lookup's text in turn: consolidate, job rate base,
                        // item display, lot style, print preview, barcode, ledger comment, then
                        // image source.
                        String selectedRowDtail = this.consolidateOn.getSelectedText();

                        // A switch on a String throws NullPointerException when getValue() returns
                        // null. The validation chain above is relied on to have rejected an empty
                        // selection first. No case matches an unknown string, so the previous
                        // consolidate code is kept.
                        switch (selectedRowDtail) {
                            case "On Item":
                                settings.setConsolidateOn(1);
                                break;
                            case "On Type":
                                settings.setConsolidateOn(2);
                                break;
                            case "On Style":
                                settings.setConsolidateOn(3);
                                break;
                            case "On Remarks":
                                settings.setConsolidateOn(4);
                                break;
                            case "On Rate":
                                settings.setConsolidateOn(5);
                                break;
                            case "On Taxes":
                                settings.setConsolidateOn(9);
                                break;
                        }

                        selectedRowDtail = jobRateBase.getSelectedText();

                        // These are the reverse of the load mapping: "Jobrate Master" is stored as
                        // 1 and "Worker Master" as 5. Any other value leaves the previous job rate
                        // base unchanged.
                        switch (selectedRowDtail) {
                            case "Jobrate Master":
                                settings.setJobRateBase(1);
                                break;
                            case "Process Master":
                                settings.setJobRateBase(2);
                                break;
                            case "Job/Quality Master":
                                settings.setJobRateBase(3);
                                break;
                            case "Input-Output Relation":
                                settings.setJobRateBase(4);
                                break;
                            case "Worker Master":
                                settings.setJobRateBase(5);
                                break;
                        }

                        // The text is trimmed before matching. An unmatched string leaves the
                        // stored item display code as it was.
                        selectedRowDtail = itemDisplay.getSelectedText();

                        switch (selectedRowDtail.trim()) {
                            case "Item Name":
                                settings.setItemDisplay(1);
                                break;
                            case "Item Name [ Description ]":
                                settings.setItemDisplay(2);
                                break;
                            case "Item Name [ Description ] [ Rate ]":
                                settings.setItemDisplay(3);
                                break;
                            case "Item Name [ Description ] [ Rate ] [ Qty ]":
                                settings.setItemDisplay(4);
                                break;
                            case "Item Name [ Description ] [ Rate ] [ Qty ] [ Group ]":
                                settings.setItemDisplay(5);
                                break;
                            case "Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ]":
                                settings.setItemDisplay(6);
                                break;
                            case "Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ][ HSN ]":
                                settings.setItemDisplay(7);
                                break;
                            case "Item Name [ Description ] [ Rate ] [ Qty ] [ Group ] [ Comment ][ HSN ][UID]":
                                settings.setItemDisplay(8);
                                break;
                        }

                        // As in the load switch, codes 5 to 8 do not follow list order. The pairs
                        // written below must match the load cases exactly.
                        selectedRowDtail = lotStyle.getSelectedText();

                        // These cases must mirror the load switch. Here "LotName" is written as 7
                        // and the two "LotNo + BatchNo + ..." entries as 5 and 6. An unmatched
                        // value shows a message and aborts the whole save, so no later setting is
                        // stored.
                        switch (selectedRowDtail.trim()) {
                            case "Art + LotName + LotNo + BatchNo":
                                settings.setLotStyle(1);
                                break;
                            case "LotName + LotNo + BatchNo":
                                settings.setLotStyle(2);
                                break;
                            case "LotNo + BatchNo":
                                settings.setLotStyle(3);
                                break;
                            case "LotNo":
                                settings.setLotStyle(4);
                                break;
                            case "LotName":
                                settings.setLotStyle(7);
                                break;
                            case "LotNo + BatchNo + LotName":
                                settings.setLotStyle(5);
                                break;
                            case "LotNo + BatchNo + Art":
                                settings.setLotStyle(6);
                                break;
                            case "LotName + Art":
                                settings.setLotStyle(8);
                                break;

                            default:
                                // The message is parented on getParent(), not on dialog. Returning
                                // skips every later setter and the setCompanyInfo hand-off, but
                                // the fields already set stay changed in settings.
                                MessageDialogs.showMessageWithTitle(getParent(), "Please choose valid Lot style. ","Name style");

                                return;
                        }

                        // An unmatched value writes nothing, so the previously stored format code
                        // stays in place.
                        if (finalAccFormat.getSelectedText().trim().equals("Tabular")) {
                            settings.setFinalAccFormat(1);
                        } else if (finalAccFormat.getSelectedText().trim().equals("Vertical")) {
                            settings.setFinalAccFormat(2);
                        }

                        // Compared exactly, with no trim, unlike the item display and lot style
                        // switches.
                        selectedRowDtail = printPreview.getSelectedText();

                        // Unknown or empty selections are stored as 0 ("Fit Page"). This matches
                        // the default branch of the load switch.
                        switch (selectedRowDtail) {
                            case "Fit Page":
                                settings.setPrintPreview(0);
                                break;
                            case "Actual Size":
                                settings.setPrintPreview(1);
                                break;
                            case "Fit Width":
                                settings.setPrintPreview(2);
                                break;
                            default:
                                settings.setPrintPreview(0);
                                break;
                        }

                        // For example, "random series" in any letter case is stored as 1, because
                        // both comparisons ignore case.
                        selectedRowDtail = barcodeValue.getSelectedText();

                        // Stores 1 only for "Random Series". Null, "Default" and any other text
                        // are stored as 0. The comparison ignores case.
                        settings.setBarcodeValue(selectedRowDtail != null && !selectedRowDtail.equalsIgnoreCase("Default") ? (selectedRowDtail.equalsIgnoreCase("Random Series")? 1 : 0) : 0);

                        selectedRowDtail = ledgerCommentValue.getSelectedText();

                        // Has the same name as the ledgerCommentValue field, so for the rest of
                        // this method the plain name means this int. The lookup's text has already
                        // been read into selectedRowDtail.
                        int ledgerCommentValue =  0;

                        // Starts from 0 and raises the value only for the four recognized
                        // non-default strings, so a null or unknown value is stored as 0.
                        if(selectedRowDtail != null && !selectedRowDtail.equalsIgnoreCase("Show only Opening balance")){
                            if(selectedRowDtail.equalsIgnoreCase("Show comment as part of Opening balance")){
                                ledgerCommentValue =  1;
                            }else if(selectedRowDtail.equalsIgnoreCase("Show comment in title")){
                                ledgerCommentValue =  2;
                            }else if(selectedRowDtail.equalsIgnoreCase("Print comment in title")){
                                ledgerCommentValue =  3;
                            }else if(selectedRowDtail.equalsIgnoreCase("Show and print comment in title")){
                                ledgerCommentValue =  4;
                            }
                        }
                        // For example, "Print comment in title" is stored as 3, matching its list
                        // index.
                        settings.setLedgerCommentValue(ledgerCommentValue);
                        // Marks the object as a modification request before it is handed to
                        // appContext.
                        settings.setModifyRequest(true);

                        // Copies the version from the settings currently held by appContext into
                        // the object being saved. On this path the two are the same object,
                        // fetched in the constructor.
                        settings.setSettingsVersion(this.appContext.getCompanyInfo().getSettings().getSettingsVersion());

                        // The print font size was parsed at the start of the save, before any
                        // field of settings was changed.
                        settings.setPrintFontSize(printFontSize);
                        // The password fields are read with getText, so each is stored as the
                        // exact string shown in the field.
                        settings.setDeletionPassword(deletionPasswordField.getText());
                        settings.setEncoder(encoderField.getText());
                        settings.setDevicePass(devicePassField.getText());
                        // parseSignedInt turns the row height text into an int. The clamp on the
                        // next line decides what is stored.
                        int tmpHeight = this.appContext.getMenuState().parseSignedInt(tableRowHeightField.getText());

                        // Entries of 10 or less, including text that toInt cannot read, are stored
                        // as 14. For example, "8" is stored as 14 and "18" is stored as 18.
                        settings.setTableRowHeight(tmpHeight > 10 ? tmpHeight : 14);

                        // The same local is reused for the table font.
                        tmpHeight = this.appContext.getMenuState().parseSignedInt(tableFontField.getText());

                        // Values of 11 or less are stored as 11. For example, "9" is stored as 11
                        // and "13" is stored as 13.
                        settings.setTableFont(tmpHeight > 11 ? tmpHeight : 11);

                        // An empty image path is stored as the literal "N.A" rather than as an
                        // empty string.
                        if(imagePathField.getText()!=null && !imagePathField.getText().isEmpty()){
                            // The path comes from the field text, so a value typed into an
                            // editable field is saved even if no folder was chosen.
                            settings.setImagePath( imagePathField.getText());
                        }else{
                            settings.setImagePath("N.A");
                        }

                        // The image file name is null until either settings supplies one or a
                        // folder is picked. A null name is stored as "N.A".
                        if(imageFileName==null){
                           settings.setImageFileName("N.A");
                        }else{
                            settings.setImageFileName(imageFileName);
                        }

                        
                        // An unmatched value writes nothing, so the stored city master code stays
                        // as it was.
                        if (this.useCityMaster.getSelectedText().trim().equals("Manual")) {
                            // The comparison is exact after trim, unlike the case-ignoring
                            // comparisons used for barcode and ledger comment.
                            settings.setUseCityMaster(0);
                        } else if (this.useCityMaster.getSelectedText().trim().equals("On Master")) {
                            settings.setUseCityMaster(1);
                        }

                        // Image source codes are 0 for "Image Path", 1 for "Custom Server" and 2
                        // for the third entry. The last two entries both write 3. Unknown text is
                        // stored as 0.
                        int imageSoure = 0;
                        
                        // Matched exactly against the five list names. The next load shows the
                        // result through getImageSourceName.
                        selectedRowDtail = imageSource.getSelectedText();

                        // As with the other string switches, this throws NullPointerException if
                        // getValue() returns null.
                        switch (selectedRowDtail){
                            case "Image Path" :
                                imageSoure = 0;break;
                            case "Custom Server" :
                                imageSoure = 1;break;
                            case "Examplesoft Server" :
                                imageSoure = 2;break;

                            case "Google Drive" :
                                imageSoure = 3;
                                break;
                            case "AWS Server" :
                                imageSoure = 3;
                                break;
                            default: 
                                imageSoure = 0;
                                break;
                        }
                        // The stored code also drives imagePathField's editability on the next
                        // load: code 0 locks the field and any other code unlocks it.
                        settings.setImageSource(imageSoure);
                        
                        // The three check boxes are saved as booleans with no conversion.
                        settings.setItemComment(this.itemCommentCheckBox.isSelected());


                        settings.setLedgerComment(this.ledgerCommentCheckBox.isSelected());

                        settings.setUserAuth(this.userAuthCheckBox.isSelected());
                        
                        // Starts at 0, which is also what an unmatched selection stores. The load
                        // switch shows 0 as an empty selection.
                        int voucherDisplayValue = 0;

                        // This reads the combo's selected item directly instead of going through
                        // getValue(). A null selection becomes "null" and falls to the default.
                        switch (String.valueOf(voucherDisplay.selector.getSelectedItem())) {
                            case "Voucher Tran":
                                voucherDisplayValue = 8;
                                break;
                            case "Full Voucher":
                                voucherDisplayValue = 7;
                                break;
                            case "On Invoice":
                                voucherDisplayValue = 19;
                                break;
                            default:
                                voucherDisplayValue = 0;
                                break;
                        }
                       
                        // For example, "On Invoice" is stored as 19, and the next load selects it
                        // again through case 19.
                        settings.setVoucherDisplay(voucherDisplayValue);
                        // Stored as typed, including an empty string.
                        settings.setReplaceZeroWith(replaceZeroWith.getText());


                        // This runs only when a signature file path is set. The file is read
                        // through ModuleSettings.readFile and passed to getSettingFlag. When the
                        // flag is false, a warning is shown but the save still continues.
                        if(this.signatureFileField.getText()!=null && !signatureFileField.getText().isEmpty() && !this.appContext.getSettingFlag(AppHelper.readFile(this.signatureFileField.getText(),true))){
                            // readFile receives the path and true, and its result goes straight to
                            // getSettingFlag. Only a false flag shows this message.
                            MessageDialogs.showError(getParent(),"File not encrypted. \n Use Encrypted File ( Utility > Encrypt File) for more security. ");
                        }
                        // Stored even when the message above was shown.
                        settings.setSignatureFile(this.signatureFileField.getText());
                        settings.setSignPassword(this.signPasswordField.getText());
                        // The indices are stored before they are checked. A negative index aborts
                        // the save below, but by then the password fields have already been
                        // written into settings.
                        settings.setSignPasswordType(signPassword.getSelectedIndex());
                        // Both types are list indices of the shared mode list. The load step puts
                        // them back with setIndex.
                        settings.setDeletionPasswordType(deletionPassword.getSelectedIndex());

                        // A negative index means no password mode is selected in one of the two
                        // lookups.
                        if(settings.getSignPasswordType() < 0 || settings.getDeletionPasswordType() < 0){
                            // Returning here also skips the check rate, the hand-off and the
                            // dispose, so the dialog stays open for a correction.
                            MessageDialogs.showError(getParent(),"Password type entered is incorrect.");
                            return;
                        }
                        // Parses the check rate text last, so a parse failure here happens after
                        // every other field has been set.
                        settings.setCheckRate(ValueFormatter.parseDecimal(checkRate.getText()));
                        // Hands the edited settings to appContext. The result of the save arrives
                        // later through onSaveResult.
                        this.appContext.setCompanyInfo(settings);
                        // Submit stays disabled until onSaveResult re-enables it.
                        submitButton.setEnabled(false);
                        // The dialog is disposed right after handing off the settings. As a
                        // result, the failure messages in onSaveResult are shown while the panel
                        // is already closed.
                        dialog.dispose();
                    } catch (NumberFormatException e) {
                        // Catches the print font parse, the check rate parse and any other
                        // NumberFormatException in the block. Setters that already ran keep their
                        // values.
                        e.printStackTrace();
                        MessageDialogs.showError(dialog, "Please enter a valid number.");
                    }

    }

    /**
     * Response codes as handled here: 349 reports success and closes the dialog, 347, 350 and 298
     * report failures, and 346 reports missing admin rights. Any other code only re-enables
     * Submit.
     */
    public final void onSaveResult(final int responseCode) {


        // Re-enabled first for every code, including codes with no message, so a failed save can
        // be retried.
        submitButton.setEnabled(true);

                            // Each branch shows one message. Only 349 also closes the dialog.
                            if (responseCode == 347) {
                                MessageDialogs.showFailure(this.getParent(), "Master Creation Failed");
                            } else if (responseCode == 350) {
                                MessageDialogs.showFailure(this.getParent(), "Master Modification Failed");
                            } else if (responseCode == 349) {
                                MessageDialogs.showSuccess(this.getParent(), "Master Settings Modified");
                                this.dialog.dispose();
                            } else if (responseCode == 298) {
                                MessageDialogs.showFailure(this.getParent(), "Master Data Failed");
                            } else if (responseCode == 346) {
                                // Uses a titled message rather than the failure style of the other
                                // branches.
                                MessageDialogs.showMessageWithTitle(this.getParent(), "Only Admin Have Right To Open", "Admin Right");
                            }


    }

    // Handlers invoked by the listener classes registered in the constructor.

    static void submitButtonActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // Same path as Ctrl+S, except that focus is not moved to Submit first.
        panel.saveSettings();
    }

    static void cancelButtonActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // Same confirmation as Ctrl+W. Nothing is saved on this path.
        panel.confirmClose();
    }

    /**
     * The chooser is created once and reused, and it allows only directories. The selected
     * folder's absolute path becomes the image path and its name becomes the image file name.
     */
    static void imageFolderButtonActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        if (panel.fileChooser == null) {
            panel.fileChooser = new JFileChooser();
            panel.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        // "Attach" becomes the approve button's text, and the panel is the dialog's parent.
        if (panel.fileChooser.showDialog(panel, "Attach") == JFileChooser.APPROVE_OPTION) {
            // For example, choosing the folder /data/images stores "/data/images" in imagePath and
            // "images" in imageFileName.
            panel.imagePath = panel.fileChooser.getSelectedFile().getAbsolutePath();
            panel.imageFileName = panel.fileChooser.getSelectedFile().getName();
            panel.imagePathField.setText(panel.imagePath);
            panel.imagePathField.setToolTipText(panel.imagePath);
            panel.imageFolderButton.setToolTipText(panel.imagePath);
        } else {
            // Cancelling the chooser is also reported as an error. imagePath, imageFileName and
            // the field keep their previous values.
            MessageDialogs.showError(panel.getParent(), "Please select a directory");
        }
        // Clears the selection so the next dialog does not start from the previous folder.
        panel.fileChooser.setSelectedFile(null);
    }

    /**
     * Shows the deletion password in plain text only when Unmask is checked and password mode
     * index 0 is selected. In every other case the field is masked with '*'.
     */
    static void unmaskCheckBoxActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // An echo character of 0 makes JPasswordField show the typed characters as they are.
        if (panel.unmaskCheckBox.isSelected() && panel.deletionPassword.getSelectedIndex() == 0) {
            panel.deletionPasswordField.setEchoChar('\0');
            return;
        }
        // Unchecking the box, or any mode other than index 0, restores masking with '*'.
        panel.deletionPasswordField.setEchoChar('*');
    }

    /**
     * Only the "Image Path" source locks the path field. Every other source makes it editable.
     */
    static void imageSourceActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // Matches the load block's rule expressed in codes: "Image Path" is list entry 0 and is
        // saved as code 0.
        if (panel.imageSource.getValue().equals("Image Path")) {
            panel.imagePathField.setEditable(false);
            return;
        }
        panel.imagePathField.setEditable(true);
    }

    /**
     * The same rule as for the deletion password, applied to the sign password field.
     */
    static void unmaskSignCheckBoxActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // An echo character of 0 shows the sign password as typed. Otherwise it is masked with
        // '*'.
        if (panel.unmaskSignCheckBox.isSelected() && panel.signPassword.getSelectedIndex() == 0) {
            panel.signPasswordField.setEchoChar('\0');
            return;
        }
        panel.signPasswordField.setEchoChar('*');
    }

    /**
     * Shows the selected mode's description. For the mode with id 1, after the user confirms, it
     * generates a new token, puts it in the deletion password field and displays it as an encoded
     * image.
     */
    static void deletionPasswordActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // The selected object is cast to ChequeFieldMessage. A null selection clears the
        // description.
        ChequeFieldMessage mode = (ChequeFieldMessage) panel.deletionPassword.getSelectedObject();
        panel.deletionPassword.setDescription(mode == null ? "" : mode.getDescription());
        // The confirmation is asked only for the mode with id 1. Because && stops at the first
        // false test, other modes never show it.
        if (mode != null && mode.getId() == 1L && MessageDialogs.confirmWithStyle(panel.dialog,
                "This option will generate new token for authenticate Deletion Action \n Do you want to continue ?",
                "Set New Token") == 0) {
            // The new token replaces the field's text. Its masking is left as it was.
            panel.deletionPasswordField.setText(TokenGenerator.newToken());
            // The viewer is obtained through getInstance, and the image is built from the token
            // through ItemLookupHelper.buildTotpUri and QrCodeImage.createQrImage.
            ImageDisplayDialog viewer = ImageDisplayDialog.getInstance();
            // Shows the new token as an image so it can be registered elsewhere
            viewer.showImage(new ImageIcon(QrCodeImage.createQrImage(
                    ItemLookupHelper.buildTotpUri(panel.deletionPasswordField.getText(), "ExsDelManager"))));
        }
    }

    /**
     * The "Token" mode relabels the field, unmasks it and fills it with a newly generated token.
     * Any other mode restores the label and clears the field, which drops any password typed
     * earlier.
     */
    static void signPasswordActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // The selected object is cast to ChequeFieldMessage, and a null selection gives an empty
        // description.
        ChequeFieldMessage mode = (ChequeFieldMessage) panel.signPassword.getSelectedObject();
        panel.signPassword.setDescription(mode == null ? "" : mode.getDescription());
        // Matched by the name "Token", whereas the deletion handler matches id 1.
        if (mode != null && mode.getName().equals("Token")) {
            panel.signPasswordLabel.setText("Enter Token");
            panel.signPasswordField.setEchoChar('\0');
            // No confirmation is asked here, unlike the deletion handler. Any sign password
            // already typed is replaced.
            panel.signPasswordField.setText(TokenGenerator.newToken());
            return;
        }
        // For every other mode, including a null selection, the label goes back to its default and
        // the field is emptied.
        panel.signPasswordLabel.setText("Sign Password");
        panel.signPasswordField.setText("");
    }

    /**
     * Mirrors the button's chosen path into the text field. A null or empty path marks no file as
     * attached.
     */
    static void signatureFileButtonActionPerformed(MasterSettingsPanel2 panel, ActionEvent event) {
        // A null path is passed on to the field and tooltip as it is.
        String path = panel.signatureFileButton.getFilePath();
        panel.signatureFileField.setText(path);
        panel.signatureFileButton.setToolTipText(path);
        // For example, an empty string from getFilePath marks the button as not attached, and the
        // empty field no longer requires a sign password on save.
        if (path != null && !path.isEmpty()) {
            panel.signatureFileButton.setFileAttached(true);
            return;
        }
        panel.signatureFileButton.setFileAttached(false);
    }

    /**
     * Selects the existing text on focus so that typing replaces it.
     */
    static void checkRateFocusGained(MasterSettingsPanel2 panel, FocusEvent event) {
        // Selecting everything lets the first keystroke replace "0.00" or the formatted stored
        // rate.
        panel.checkRate.selectAll();
    }

}
