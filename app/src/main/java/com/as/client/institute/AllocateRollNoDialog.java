/*
 * Provides a dialog for allocating roll numbers: the user picks academic year, class, section,
 * student and roll number, sees the allocations (PromotionMessage rows) of that year, class and
 * section in a table, and sends new or changed allocations. For the current academic year the rows
 * are filtered from the promotions the handler already holds; for other years a "sBatches" request
 * is sent and its reply arrives through setBatches and loadBatch. The Add button's text doubles as
 * a mode flag: after a double-click on a row or an unmatched reply it reads "Modify", and
 * saveAllocation, loadSectionBatch and requestNewAdmissions all branch on that text. Server
 * replies come back through onPromotion into onAllocationResponse, which branches on the response
 * id. The rows vector is shared with the table and is refilled in place, and setSelectedAllocation
 * must be called before setMode("Allocate_Student"), as setBatch does.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.CommonInitializer;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldEnabler;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.Admission;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.PromotionMessage;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.ReportableView;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Acts as the table's own data provider (table.setDataProvider(this)), so the ReportTableModel
 * methods below decide the column names, classes and cell values from the rows vector.
 */
public final class AllocateRollNoDialog extends JDialog implements
		ReportTableModel, ReportableView, DataChangeListener {

	/**
	 * Handler that supplies name and id lookups for years, classes, sections and students, plus
	 * the promotions held for the current academic year.
	 */
	InstituteHandler dataModel = null;
	/**
	 * Lazily built list of students still free for allocation; null means getAvailableStudents
	 * rebuilds it on its next call, which onAllocationResponse forces after a successful
	 * allocation.
	 */
	private Vector availableStudents = null;
	/**
	 * Set to true only by the last branch of onAllocationResponse; it makes column 0 show the
	 * academic year name instead of a serial number.
	 */
	private boolean isBatchView = false;

	ClassInfo selectedClass;
	/**
	 * PromotionMessage rows shown by the table; it stays null until loadBatch, loadSectionBatch or
	 * onAllocationResponse creates it, and is usually cleared and refilled in place rather than
	 * replaced.
	 */
	Vector rows;
	/**
	 * Header for the five columns; the last branch of onAllocationResponse replaces it with a
	 * version whose first column is the academic year.
	 */
	private String[] columnNames = { "S.No", "Roll No.", "Class", "Section",
			"Student" };

	/**
	 * The last batch reply kept by loadBatch; refreshTable reuses its year, class and section ids
	 * to request the same batches again, and does nothing more while it is null.
	 */
	private FeeMonthMessage batchRequest;

	/**
	 * Dialog mode compared with equals against "Allocate_Student" and "promote";
	 * tableMouseClickedAction, loadSectionBatch and saveAllocation dereference it, so it must be
	 * set before those run.
	 */
	String mode;

	/**
	 * Allocation whose year, student and class setMode copies into the fields in
	 * "Allocate_Student" mode.
	 */
	private PromotionMessage selectedAllocation;
	/**
	 * Allocations received for new admissions; setPendingAllocations uses their student ids to
	 * fill the student list.
	 */
	private Vector<PromotionMessage> pendingAllocations;

	@Override
	public final void refreshYear() {
		// Reloads only the year choices; the text already in the field is left as it is.
		this.yearField.setItems(dataModel.getAcademicYearNames());

	}

	@Override
	public final void onActivate() {

	}

	@Override
	public final void onDeactivate() {

	}

	/**
	 * In "Allocate_Student" mode, copies the year, student and class of selectedAllocation into
	 * the fields and locks them, so only section and roll number stay editable. A year id of 0 or
	 * less shows "N.A." and a class id of 0 or less leaves the class blank. selectedAllocation is
	 * read without a null check, so it has to be set first.
	 */
	public final void setMode(String mode) {

		this.mode = mode;

		if (this.mode != null && mode.equals("Allocate_Student")) {
			this.yearField.setText(selectedAllocation.getAcademicYearId() > 0 ? dataModel
					.getAcademicYearById(selectedAllocation.getAcademicYearId())
					.getName()
					: "N.A.");
			StudentNameCache.getInstance();
			this.studentField.setSelectedItem(StudentNameCache
					.getStudentName(selectedAllocation.getStudentId()));
			this.classField
					.setText(selectedAllocation.getClassId() > 0 ? dataModel
							.getClassById(selectedAllocation.getClassId())
							.getName() : "");

			this.yearField.setFieldEnabled(false);
			this.studentField.setFieldEnabled(false);
			this.classField.setFieldEnabled(false);
		}

	}

	/**
	 * Creates the roll number allocation dialog.
	 */
	public AllocateRollNoDialog(InstituteHandler parentDataModel) {

		// Parents the dialog on the application frame held by ClientDataCache.
		super(ClientDataCache.getInstance().getFrame());
		CommonInitializer cin = new CommonInitializer();
		this.dataModel = parentDataModel;
		// Must run before the lines below, because they all use the fields that initComponents
		// creates.
		initComponents();
		yearField.setItems(dataModel.getAcademicYearNames());
		classField.setItems(dataModel.getClassNames());
		sectionField.setItems(dataModel.getSectionNames());

		// This first call builds the availableStudents cache, so later calls return the same
		// vector until it is reset to null.
		studentField.setItems(SessionInfo.getInstance().toComboModel(
				getAvailableStudents()));

		// Registers the dialog under "BDialog"; confirmClose removes that same key from
		// ClientDataCache when the user closes the form.
		dataModel.registerDialog("BDialog", this);
		table.setDataProvider(this);
		// rows is still null at this point, so the table starts empty until a section is loaded.
		table.setRows(rows);
		// Ctrl+W, bound on the Cancel button with WHEN_IN_FOCUSED_WINDOW, fires
		// RollNoCloseShortcutAction from anywhere inside the dialog.
		KeyStroke exit = KeyStroke.getKeyStroke(KeyEvent.VK_W,
				KeyEvent.CTRL_MASK);
		ActionListener escapeAction = new RollNoCloseShortcutAction(this);

		cancelButton.registerKeyboardAction(escapeAction, exit,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		FieldEnabler.enableField(classField.textField, true);
		FieldEnabler.enableField(studentField.textField, true);
		FieldEnabler.enableField(yearField.textField, true);
		FieldEnabler.enableField(sectionField.textField, true);
		FieldEnabler.enableField(rollNoField, true);

		// The tab indexes run class 22, section 23, student 27, year 28, so focus moves class,
		// section, student, year.
		this.classField.setTabIndex(22);
		this.studentField.setTabIndex(27);
		this.yearField.setTabIndex(28);
		this.sectionField.setTabIndex(23);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */

	JButton addButton;
	private JButton cancelButton;
	JButton deleteButton;
	AutoCompleteField yearField;
	AutoCompleteField classField;
	AutoCompleteField sectionField;
	AutoCompleteField studentField;
	private JLabel rollNoLabel;
	private JLabel classLabel;
	private JLabel academicYearLabel;
	private JLabel sectionLabel;
	private JLabel studentLabel;
	private JPanel panel;
	DataTablePanel table;
	JTextField rollNoField;

	/**
	 * Creates every widget, gives each selection or action listener this dialog, and lays out rows
	 * for year and student, class and section, then roll number with Add and Delete, followed by
	 * the table and Cancel.
	 */
	private void initComponents() {

		panel = new JPanel();
		sectionField = new AutoCompleteField();
		rollNoLabel = new JLabel();
		academicYearLabel = new JLabel();
		sectionLabel = new JLabel();
		rollNoField = new JTextField();
		addButton = new JButton();
		cancelButton = new JButton();
		classLabel = new JLabel();
		yearField = new AutoCompleteField();
		classField = new AutoCompleteField();
		studentField = new AutoCompleteField();
		studentLabel = new JLabel();
		deleteButton = new JButton();
		table = new DataTablePanel();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		panel.setBorder(BorderFactory.createTitledBorder(null,
				"Roll No. Allocation Dialog",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD,
						14), new Color(0, 0, 153)));
		panel.setPreferredSize(new Dimension(535, 352));

		// Each RollNo listener gets the dialog itself, so it can reach the package-visible fields
		// and static helpers below.
		sectionField.setSelectionListener(new RollNoSectionListener(this));

		yearField.setSelectionListener(new RollNoYearListener(this));

		rollNoLabel.setText("Roll No.");

		academicYearLabel.setText("Academic Year");

		sectionLabel.setText("Section");

		addButton.setMnemonic('A');
		addButton.setText("Add");
		addButton.addActionListener(new RollNoAddListener(this));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new RollNoCancelListener(this));

		classLabel.setText("Class");

		classField.setSelectionListener(new RollNoClassListener(this));

		studentField.setSelectionListener(new RollNoStudentListener(this));

		studentLabel.setText("Student");

		deleteButton.setMnemonic('D');
		deleteButton.setText("Delete");
		deleteButton.addActionListener(new RollNoDeleteListener(this));

		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout
				.setHorizontalGroup(panelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(cancelButton,
								GroupLayout.Alignment.TRAILING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								panelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																GroupLayout.Alignment.TRAILING,
																panelLayout
																		.createSequentialGroup()
																		.addGroup(
																				panelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								academicYearLabel)
																						.addComponent(
																								classLabel,
																								GroupLayout.PREFERRED_SIZE,
																								38,
																								GroupLayout.PREFERRED_SIZE)

																						.addComponent(
																								rollNoLabel))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)

																		.addGroup(
																				panelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								classField,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								yearField,
																								GroupLayout.PREFERRED_SIZE,
																								192,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								rollNoField,
																								GroupLayout.PREFERRED_SIZE,
																								173,
																								GroupLayout.PREFERRED_SIZE))

																		.addGroup(
																				panelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								panelLayout
																										.createSequentialGroup()
																										.addGap(106,
																												106,
																												106)
																										.addComponent(
																												addButton,
																												GroupLayout.PREFERRED_SIZE,
																												64,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)

																										.addComponent(
																												deleteButton))
																						.addGroup(
																								panelLayout
																										.createSequentialGroup()

																										.addGap(18,
																												18,
																												18)

																										.addGroup(
																												panelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																sectionLabel)
																														.addComponent(
																																studentLabel,
																																GroupLayout.PREFERRED_SIZE,
																																40,
																																GroupLayout.PREFERRED_SIZE))
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												panelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																sectionField,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																Short.MAX_VALUE)
																														.addComponent(
																																studentField,
																																GroupLayout.PREFERRED_SIZE,
																																GroupLayout.DEFAULT_SIZE,
																																GroupLayout.PREFERRED_SIZE))))
																		.addGap(8,
																				8,
																				8))
														.addComponent(
																table,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.PREFERRED_SIZE,
																0,
																Short.MAX_VALUE))));
		// Gives the four auto-complete fields one shared width, and the linkSize call further down
		// gives them one shared height, so the two columns line up.
		panelLayout
				.linkSize(
						SwingConstants.HORIZONTAL,
						new Component[] { yearField, classField, sectionField,
								studentField });
		panelLayout
				.setVerticalGroup(panelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								panelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																academicYearLabel)
														.addComponent(
																yearField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																studentLabel)
														.addComponent(
																studentField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																classLabel)
														.addComponent(
																classField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																sectionLabel)
														.addComponent(
																sectionField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																rollNoLabel)
														.addComponent(
																rollNoField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(addButton)
														.addComponent(
																deleteButton))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(table,
												GroupLayout.DEFAULT_SIZE,
												189, Short.MAX_VALUE)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)));
		panelLayout
				.linkSize(
						SwingConstants.VERTICAL,
						new Component[] { yearField, classField, sectionField,
								studentField });
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE));
		// Sizes the dialog to the preferred sizes set above, with the panel at 535 by 352.
		pack();
	}

	public final boolean showTotalForColumn(int i) {
		return false;
	}

	public final String[] getColumnNames() {
		return columnNames;
	}

	public final boolean isCellEditable(int i, int i1) {
		return false;
	}

	/**
	 * Five, which matches the length of both versions of columnNames.
	 */
	public final int getVisibleColumnCount() {
		return 5;
	}

	/**
	 * Column 0 reports SerialNumberCellRenderer as its class, and the rest are String; an index
	 * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public final Class getcolumnClass(int columnIndex) {
		Class c[] = { SerialNumberCellRenderer.class, String.class, String.class,
				String.class, String.class };
		return c[columnIndex];
	}

	/**
	 * Rows outside 0 to rows.size()-1 and columns above 4 yield the empty string. Column 0 is
	 * rowIndex+1, so row 0 shows 1, or in batch view the year name ("N.A." for an id of 0 or
	 * less). Columns 2 to 4 turn the row's ids into names through dataModel.
	 */
	public final Object getValueAt(int rowIndex, int columnIndex) {

		Object value = "";

		if (rowIndex >= 0 && rowIndex < rows.size()) {

			PromotionMessage trPromotion = (PromotionMessage) rows
					.elementAt(rowIndex);

			switch (columnIndex) {

			case 0:
				if (isBatchView) {
					value = trPromotion.getAcademicYearId() > 0 ? dataModel
							.getAcademicYearById(
									trPromotion.getAcademicYearId()).getName()
							: "N.A.";
				} else {
					value = rowIndex + 1;
				}
				break;
			case 1:
				value = trPromotion.getRollNo();
				break;
			case 2:
				value = dataModel.getClassById(trPromotion.getClassId())
						.getName();
				break;
			case 3:
				value = dataModel.getSectionById(trPromotion.getSectionId())
						.getName();
				break;
			case 4:
				value = dataModel.getStudentById(trPromotion.getStudentId())
						.getName();
				break;
			}

		}

		return value;

	}

	/**
	 * A double click with button 1 loads the selected row into the fields and switches Add to
	 * "Modify". Nothing in this class sets the text back to "Add", so later Add presses go down
	 * the modify branch of saveAllocation. Any other click re-enables the year and student fields.
	 */
	public final void tableMouseClickedAction(MouseEvent e) {

		if (e.getButton() == 1 && e.getClickCount() == 2) {
			// A null rows vector or no selection leaves the fields untouched.
			if (rows == null || table.getSelectedRow() < 0) {
				return;
			}
			this.addButton.setText("Modify");
			// Delete stays disabled while a row is being edited; the next reply in
			// onAllocationResponse enables it again.
			this.deleteButton.setEnabled(false);

			if (table.getSelectedRow() < rows.size()) {
				PromotionMessage selectedRow = (PromotionMessage) rows
						.elementAt(table.getSelectedRow());
				String yearName = selectedRow.getAcademicYearId() > 0 ? dataModel
						.getAcademicYearById(selectedRow.getAcademicYearId())
						.getName() : "N.A.";
				yearField.setText(yearName);
				// Only in "promote" mode can the year be changed, because saveAllocation then
				// reads the target year from this field.
				if (mode.equals("promote")) {
					yearField.setFieldEnabled(true);
				} else {
					yearField.setFieldEnabled(false);
				}

				String className = dataModel.getClassById(
						selectedRow.getClassId()).getName();
				classField.setText(className);
				String sectionName = dataModel.getSectionById(
						selectedRow.getSectionId()).getName();
				sectionField.setText(sectionName);
				String studentName = dataModel.getStudentById(
						selectedRow.getStudentId()).getName();
				this.addButton.setText("Modify");
				this.studentField.setText(studentName);
				// The student is locked because saveAllocation's modify branch takes the student
				// id from the selected row, not from this field.
				this.studentField.setFieldEnabled(false);
				this.rollNoField.setText("" + selectedRow.getRollNo());
			}

		} else {
			this.yearField.setFieldEnabled(true);
			this.studentField.setFieldEnabled(true);
		}
	}

	public final void setTableAttributes() {
	}

	public final void refreshTable() {
		// The current academic year is served from local data, other years are requested again
		if (!yearField.getText().isEmpty()
				&& dataModel.getAcademicYearByName(yearField.getText())
						.getId() == dataModel.getAcademicYearId()) {
			table.setRows(rows);
			return;
		}
		// Before any batch reply has been stored there is nothing to re-request, so the current
		// rows are simply shown again.
		if (batchRequest == null) {
			table.setRows(rows);
			return;
		}
		// Rebuilds the request from batchRequest's ids rather than the current field texts, so it
		// repeats the last loaded batch.
		FeeMonthMessage message = new FeeMonthMessage();
		message.setRequestType("sBatches");
		message.setYearId(batchRequest.getYearId());
		message.setClassId(batchRequest.getClassId());
		message.setSectionId(batchRequest.getSectionId());
		message.setModuleName("INS");
		ClientDataCache.getInstance().sendRequest(message);
	}

	public final String getReportTitle() {
		return "";
	}

	public final void setValueAt(Object obj, int i, int i1) {

	}

	public final String getParentName() {
		return this.getClass().getName();
	}

	/**
	 * Branches on the reply's response id. 581 is success, 579 failure and 580 duplicate, and any
	 * other id shows the single reply as a batch view row. Dialogs appear only when
	 * isOriginalClient is true, so other clients get the same reply without pop-ups.
	 */
	public final void onAllocationResponse(PromotionMessage trPromotion) {
		// Runs for every reply, which undoes the Delete disable from a double-click or from the
		// batch-view branch.
		this.deleteButton.setEnabled(true);
		if (trPromotion.getResponse_id() == 581) {
			if (trPromotion.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
						"Successfully batch allocation to student.");
			}
			// When the request was sent with action "Allocate_Student" (saveAllocation copies mode
			// into the action), success closes the dialog instead of adding a row.
			if (trPromotion.getAction() != null
					&& trPromotion.getAction().equals("Allocate_Student")) {
				this.dispose();
			} else {
				rows.add(trPromotion);
				table.setRows(rows);
				table.refresh();
				// Dropping the cache makes getAvailableStudents rebuild from dataModel's
				// promotions, instead of returning the vector built earlier.
				availableStudents = null;
				studentField.setItems(SessionInfo.getInstance().toComboModel(
						getAvailableStudents()));

				// Re-enables the Add button that saveAllocation disabled while waiting for this
				// reply.
				addButton.setEnabled(true);
				studentField.setFieldEnabled(true);

			}

		} else if (trPromotion.getResponse_id() == 579) {
			if (trPromotion.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
						"Batch allocation to student failed.");
			}
			addButton.setEnabled(true);
			studentField.setFieldEnabled(true);
		} else if (trPromotion.getResponse_id() == 580) {
			if (trPromotion.isOriginalClient()) {
				StudentNameCache.getInstance();
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
						"Duplicate Data For student "
								+ StudentNameCache.getStudentName(trPromotion.getStudentId()));
			}
			addButton.setEnabled(true);
			studentField.setFieldEnabled(true);

		} else {

			// Any unrecognised response id replaces the table contents with just this reply, shows
			// years in column 0 and puts Add into "Modify".
			isBatchView = true;
			if (rows != null) {
				rows.clear();
			} else {
				rows = new Vector();
			}
			columnNames = new String[] { "Ac. Year", "Roll No", "Class",
					"Section", "Student" };
			this.addButton.setText("Modify");
			this.deleteButton.setEnabled(false);
			rows.add(trPromotion);
			table.setRows(rows);
			table.refresh();

		}

	}

	/**
	 * Splits the reply: entries whose class, year and section ids equal those named in the fields
	 * become table rows, and the students of all other entries become the student choices. The
	 * fields are read when the reply arrives, not when the request was sent. For example, with the
	 * fields at class id 3, year id 2 and section id 1, an entry with section id 4 feeds the
	 * student list.
	 */
	public final void loadBatch(FeeMonthMessage message) {
		batchRequest = message;

		// A non-empty vector is cleared in place; a null or empty one is replaced by a new vector,
		// which is handed to the table at the end.
		if (rows != null && rows.size() > 0) {
			rows.clear();
		} else {
			rows = new Vector();
		}
		Vector admissionStudents = new Vector();
		long classId = dataModel.getClassByName(classField.getText()).getId();
		long sectionId = dataModel.getSectionByName(sectionField.getText())
				.getId();
		long yearId = dataModel.getAcademicYearByName(yearField.getText())
				.getId();
		for (int i = 0; i < message.getEntries().size(); i++) {
			PromotionMessage promotionEntry = (PromotionMessage) message
					.getEntries().elementAt(i);
			if (promotionEntry.getClassId() == classId
					&& promotionEntry.getAcademicYearId() == yearId
					&& promotionEntry.getSectionId() == sectionId) {

				rows.add(promotionEntry);
			} else {
				Admission student = dataModel.getStudentById(promotionEntry
						.getStudentId());
				admissionStudents.add(student);
			}
		}
		studentField.setItems(SessionInfo.getInstance().toComboModel(
				admissionStudents));
		table.setRows(rows);
		table.refresh();

	}

	public final void getAddBtnAction() {

	}

	/** Opens the allocation of a student list row for editing (its section and roll number). */
	public final void setBatch(com.as.common.messages.StudentBatch batch) {
		// Must come before setMode, which reads selectedAllocation.
		setSelectedAllocation(InstituteHandler.toPromotion(batch));
		// the row's student is the one choice, so the Add reads it as chosen (saveAllocation)
		Vector rowStudent = new Vector();
		rowStudent.add(dataModel.getStudentById(Long.valueOf(batch.getPersonId())));
		studentField.setItems(SessionInfo.getInstance().toComboModel(rowStudent));
		// Runs last so that the field it selects and locks already holds this row's student as the
		// only choice.
		setMode("Allocate_Student");
	}

	public final void setSelectedAllocation(PromotionMessage selectedAllocation) {

		this.selectedAllocation = selectedAllocation;

	}

	/**
	 * Replaces the student choices, including any available-students list, with the students of
	 * the pending allocations, in the same order.
	 */
	public final void setPendingAllocations(
			Vector<PromotionMessage> pendingAllocations) {

		this.pendingAllocations = pendingAllocations;

		SessionInfo sessionInfo = SessionInfo.getInstance();
		Vector admissionStudents = new Vector();
		for (int i = 0; i < this.pendingAllocations.size(); i++) {
			PromotionMessage promotionEntry = pendingAllocations.elementAt(i);
			Admission student = dataModel.getStudentById(promotionEntry
					.getStudentId());
			admissionStudents.add(student);

		}
		studentField.setItems(sessionInfo.toComboModel(admissionStudents));

	}

	/**
	 * Builds the list only when the cache is null. It keeps admitted students whose status equals
	 * "5" and whose id is not among the student ids of dataModel's promotions. For example, with
	 * admitted students 10 and 11 of status "5" and student 12 of another status, and a promotion
	 * for student 11, the list holds only student 10.
	 */
	final Vector getAvailableStudents() {
		if (availableStudents == null) {
			availableStudents = new Vector();
			ArrayList allocatedStudentIds = new ArrayList();
			Vector allocatedStudents = dataModel.getPromotions();
			StudentRegistry sessionContext = StudentRegistry.getInstance();
			Vector admitedStudents = sessionContext.getStudentData().getAll();
			// A null promotion vector leaves the exclusion list empty, so every status "5" student
			// qualifies.
			if (allocatedStudents != null) {
				for (int i = 0; i < allocatedStudents.size(); i++) {
					allocatedStudentIds
							.add(((PromotionMessage) allocatedStudents
									.elementAt(i)).getStudentId());
				}
			}
			if (admitedStudents != null && admitedStudents.size() > 0) {
				for (int i = 0; admitedStudents.size() > i; i++) {
					Admission student = (Admission) admitedStudents
							.elementAt(i);
					if ("5".equals(student.getStatus())
							&& !allocatedStudentIds.contains(student.getId())) {
						availableStudents.add(student);
					}
				}
			}
		}
		return availableStudents;
	}

	/**
	 * Only code "C", after trimming, refreshes the student list; the cache is not reset here, so
	 * an existing availableStudents vector is reused.
	 */
	public final void updateLedgerList(LedgerUpdate ledgerUpdate) {
		if (ledgerUpdate.getCode().trim().equals("C")) {
			studentField.setItems(SessionInfo.getInstance().toComboModel(
					getAvailableStudents()));
		}
	}

	// Asks for confirmation, then unregisters and closes the dialog
	static void confirmClose(AllocateRollNoDialog dialog, ActionEvent event) {
		int option = MessageDialogs.showConfirm((Component) dialog,
				(Object) "Do you want to close this form", "Cancel");
		// Only an answer of 0 closes the form; any other answer leaves the dialog open and
		// registered.
		if (option == 0) {
			ClientDataCache.getInstance().removeDialog("BDialog");
			ClientDataCache.getInstance().removeDialog("BDialog");
			dialog.dispose();
		}
	}

	// Shows the allocations of the selected year, class and section
	static void loadSectionBatch(AllocateRollNoDialog dialog, ActionEvent event) {
		// Does nothing while a row is being modified or in "Allocate_Student" mode, so the loaded
		// selection is not replaced.
		if (!dialog.addButton.getText().equals("Modify")
				&& !dialog.mode.equals("Allocate_Student")) {
			if (dialog.rows != null && dialog.rows.size() > 0) {
				dialog.rows.clear();
			} else {
				dialog.rows = new Vector();
			}
			long classId;
			long sectionId;
			long yearId;
			// Any exception while turning the three field texts into ids shows a warning and stops
			// before a request is sent.
			try {
				classId = dialog.dataModel.getClassByName(
						dialog.classField.getText()).getId();
				sectionId = dialog.dataModel.getSectionByName(
						dialog.sectionField.getText()).getId();
				yearId = dialog.dataModel.getAcademicYearByName(
						dialog.yearField.getText()).getId();
			} catch (Exception e) {
				MessageDialogs.showWarning(dialog, "Please select proper values");
				e.printStackTrace();
				return;
			}
			// The current academic year is filtered locally from dataModel's promotions; other
			// years need the server's "sBatches" reply.
			if (yearId == dialog.dataModel.getAcademicYearId()) {
				if (dialog.dataModel.getPromotions() != null) {
					for (int i = 0; i < dialog.dataModel.getPromotions().size(); i++) {
						PromotionMessage promotionEntry = (PromotionMessage) dialog.dataModel
								.getPromotions().elementAt(i);
						if (promotionEntry.getClassId() == classId
								&& promotionEntry.getAcademicYearId() == yearId
								&& promotionEntry.getSectionId() == sectionId) {
							dialog.rows.add(promotionEntry);
						}
					}
				}
				dialog.studentField.setItems(SessionInfo.getInstance()
						.toComboModel(dialog.getAvailableStudents()));
				dialog.table.setRows(dialog.rows);
				return;
			}
			// The table is not updated here; it changes only once the batch reply is loaded by
			// loadBatch.
			FeeMonthMessage message = new FeeMonthMessage();
			message.setRequestType("sBatches");
			message.setYearId(yearId);
			message.setClassId(classId);
			message.setSectionId(sectionId);
			message.setModuleName("INS");
			ClientDataCache.getInstance().sendRequest(message);
		}
	}

	/**
	 * Asks for the new admissions to allocate, except while a row is being modified; the request
	 * carries no year, class or section.
	 */
	static void requestNewAdmissions(AllocateRollNoDialog dialog,
			ActionEvent event) {
		if (!dialog.addButton.getText().equals("Modify")) {
			FeeMonthMessage message = new FeeMonthMessage();
			message.setRequestType("Allocate_New_Admissions_B");
			message.setModuleName("INS");
			ClientDataCache.getInstance().sendRequest(message);
		}
	}

	// Modifies the selected allocation or sends a new one
	static void saveAllocation(AllocateRollNoDialog dialog, ActionEvent event) {
		if (dialog.addButton.getText().equals("Modify")) {
			if (dialog.table.getSelectedRow() < 0) {
				MessageDialogs.showWarning(ClientDataCache.getInstance()
						.getFrame(), "Please select a row first.");
				return;
			}
			// The modify branch checks only section and class; the roll number may be empty here.
			if (dialog.sectionField.getText().length() == 0) {
				MessageDialogs.showWarning(ClientDataCache.getInstance()
						.getFrame(), "Please Select Section");
				dialog.sectionField.textField.requestFocus();
				return;
			}
			if (dialog.classField.getText().length() == 0) {
				MessageDialogs.showWarning(ClientDataCache.getInstance()
						.getFrame(), "Please Select Class");
				dialog.classField.textField.requestFocus();
				return;
			}
			PromotionMessage promotion = new PromotionMessage();
			PromotionMessage selectedRow = (PromotionMessage) dialog.rows
					.elementAt(dialog.table.getSelectedRow());
			// Rows can carry a promotion id of 0, in which case the id is looked up by the row's
			// student.
			if (selectedRow.getPromotionId() > 0) {
				promotion.setPromotionId(selectedRow.getPromotionId());
			} else {
				promotion.setPromotionId(dialog.dataModel
						.getPromotionByStudentId(selectedRow.getStudentId())
						.getPromotionId());
			}
			// Looks up the section and class maps by trimmed text, while the new-allocation path
			// below uses the untrimmed text with getSectionByName and getClassByName.
			promotion.setSectionId(dialog.dataModel.sectionsByName.get(
					dialog.sectionField.getText().trim()).getId());
			promotion.setRollNo(dialog.rollNoField.getText().trim());
			dialog.selectedClass = dialog.dataModel.classesByName
					.get(dialog.classField.getText().trim());
			promotion.setClassId(dialog.selectedClass.getId());
			promotion.setStudentId(selectedRow.getStudentId());
			// Promotion to another year sends a one-element promotion list, takes the year from
			// the year field and is flagged as a duplicate request; any other mode keeps the row's
			// year and flags a modify.
			if (dialog.mode.equals("promote")) {
				Vector promotions = new Vector();
				promotions.add(promotion);
				promotion.setPromotionList(promotions);
				promotion.setAcademicYearId(dialog.dataModel
						.getAcademicYearByName(dialog.yearField.getText())
						.getId());
				promotion.setDuplicateRequest(true);
			} else {
				promotion.setAcademicYearId(selectedRow.getAcademicYearId());
				promotion.setModifyRequest(true);
			}
			// The action carries the mode so that onAllocationResponse can tell an
			// "Allocate_Student" reply and close the dialog.
			promotion.setAction(dialog.mode);
			promotion.setModuleName("INS");
			dialog.dataModel.submitPromotion(promotion, ClientDataCache
					.getInstance().getLoginSession().getUserId());
			dialog.dispose();
			return;
		}
		if (dialog.yearField.getText().length() == 0) {
			MessageDialogs.showWarning(dialog, "Acc year cannot be left Empty");
			dialog.yearField.requestFocus();
			return;
		}
		if (dialog.classField.getText().length() == 0) {
			MessageDialogs.showWarning(dialog, "Class cannot be left Empty");
			dialog.classField.requestFocus();
			return;
		}
		if (dialog.sectionField.getText().length() == 0) {
			MessageDialogs.showWarning(dialog, "Section cannot be left Empty");
			dialog.sectionField.requestFocus();
			return;
		}
		if (dialog.studentField.getText().length() == 0) {
			MessageDialogs.showWarning(dialog, "Student cannot be left Empty");
			dialog.studentField.requestFocus();
			return;
		}
		if (dialog.rollNoField.getText().length() == 0) {
			MessageDialogs.showWarning(dialog, "Roll No cannot be left Empty");
			dialog.rollNoField.requestFocus();
			return;
		}
		PromotionMessage promotion = new PromotionMessage();
		// Typed text alone is not enough; a null selected item aborts with a warning.
		Admission student = (Admission) dialog.studentField.getSelectedItem();
		if (student == null) {
			MessageDialogs.showWarning(dialog, "Student Selection Error.");
			return;
		}
		promotion.setStudentId(student.getId());
		promotion.setClassId(dialog.dataModel.getClassByName(
				dialog.classField.getText()).getId());
		promotion.setSectionId(dialog.dataModel.getSectionByName(
				dialog.sectionField.getText()).getId());
		promotion.setAcademicYearId(dialog.dataModel.getAcademicYearByName(
				dialog.yearField.getText()).getId());
		promotion.setRollNo(dialog.rollNoField.getText());
		promotion.setModuleName("INS");
		promotion.setAction(dialog.mode);
		ClientDataCache.getInstance().sendRequest(promotion);
		// Add stays disabled until a 579, 580 or 581 reply reaches onAllocationResponse.
		dialog.addButton.setEnabled(false);
	}

	static void checkModifyMode(AllocateRollNoDialog dialog, ActionEvent event) {
		dialog.addButton.getText().equals("Modify");
	}

	/**
	 * Acts only when the event comes from the Delete button. It removes the selected row from the
	 * local rows vector and redisplays it; no message is sent here. Exceptions from the removal
	 * show a warning instead.
	 */
	static void deleteSelectedRow(AllocateRollNoDialog dialog, ActionEvent event) {
		if (event.getSource() == dialog.deleteButton) {
			try {
				if (dialog.table.getSelectedRow() != -1) {
					if (dialog.rows != null && dialog.rows.size() > 0) {
						dialog.rows.remove(dialog.table.getSelectedRow());
					}
					dialog.table.setRows(dialog.rows);
				}
				return;
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialogs.showWarning(dialog,
						"The Delete operation cannot be performed");
				return;
			}
		}
	}

	/** The new admissions to allocate (Allocate_New_Admissions_B reply), = setPendingAllocations. */
	public final void setAdmissions(Vector admissions) {
		// The cast is unchecked, so each element must be a PromotionMessage, or the typed
		// elementAt in setPendingAllocations throws ClassCastException.
		setPendingAllocations((Vector<PromotionMessage>) admissions);
	}

	/** The batches of the chosen class (sBatches reply), = loadBatch. */
	public final void setBatches(FeeMonthMessage message) {
		// Stores the reply as batchRequest too, so later refreshTable calls repeat this batch.
		loadBatch(message);
	}

	/** A promotion reply, = onAllocationResponse. */
	public final void onPromotion(PromotionMessage promotion) {
		// Every promotion reply goes through one handler, whichever request produced it.
		onAllocationResponse(promotion);
	}
}
