/*
 * Builds and runs a Swing dialog that records one lecture session and sends it to the server as a
 * LecturerMasterMessage. The session holds a room, a subject, a teacher ledger, start and end
 * times, remarks, a temporary-teacher flag and attendance rows. The constructor lays out the form
 * and fills the pickers from InstituteHandler and ClientDataCache. It then registers the dialog
 * under the key "lec_Dialog" so that subject, room and ledger events can refresh the pickers, and
 * the server's reply can reach handleResponse. The dialog is also the attendance table's data
 * model: each row is a FormVoucher in attendanceRecords, read and edited through the
 * ReportTableModel methods. Submit, cancel and window closing reach the static handlers through
 * small listener objects that hold this dialog.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.FormVoucher;
import com.as.common.messages.LectureRoomMessage;
import com.as.common.messages.LecturerMasterMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SubjectMessage;
import com.as.interfaces.ClientEventListener;
import com.as.interfaces.LectureRoomListener;
import com.as.interfaces.LedgerUpdate;
import com.as.interfaces.SubjectListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class LecturerDialog extends JDialog implements ReportTableModel, SubjectListener, ClientEventListener, LedgerUpdate, LectureRoomListener {
	InstituteHandler context = null;
	/**
	 * Teacher ledgers in the same order as the names given to teacherCombo, so the picker's
	 * selection index selects the matching LedgerAccount on submit; each rebuild of the list
	 * replaces this vector and the picker items together.
	 */
	Vector ledgerEntries = null;

	public LecturerDialog(InstituteHandler context) {
		super(ClientDataCache.getInstance().getFrame());
		this.context = context;
		// The widgets must exist before populateCombos fills them, and the pickers are filled
		// before the listeners are registered, so a refresh event always finds a built form.
		initComponents();
		populateCombos();
		this.context.addListener("lec_Dialog", (SubjectListener) this);
		AppCache2.getInstance().addListener("lec_Dialog", (ClientEventListener) this);
		this.context.addListener("lec_Dialog", (LectureRoomListener) this);
		this.context.registerDialog("lec_Dialog", this);
		this.setTitle("Lecturer Master : www.billingsuite.example");
		// The table gets its data provider before its data, so the data it receives is read
		// through this dialog's getValueAt.
		attendanceTable.setDataProvider(this);
		// attendanceRecords has no initializer, so at this point it is always null and the table
		// starts on a new empty vector.
		if (attendanceRecords == null) {
			attendanceRecords = new Vector();
		}
		attendanceTable.setData(attendanceRecords);
	}

	private void populateCombos() {
		if (context.getSections() != null) {
			sectionCombo.setItems(context.getSections());
		}
		// Unlike the other sources, the class list is set without a null check.
		context.getClasses();
		classCombo.setItems(context.getClasses());
		if (context.getLectureRooms() != null) {
			Vector items = context.getLectureRooms();
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; items.size() > i; i++) {
				LectureRoomMessage room = (LectureRoomMessage) items.elementAt(i);
				names.add(room.getName());
			}
			roomCombo.setItems(names);
		}
		if (context.getSubjectsListAll() != null) {
			Vector items = context.getSubjectsListAll();
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; items.size() > i; i++) {
				SubjectMessage subject = (SubjectMessage) items.elementAt(i);
				names.add(subject.getName());
			}
			subjectCombo.setItems(names);
		}
		// Builds the teacher names and ledgerEntries in one loop, so list position n in both
		// refers to the same ledger.
		if(ClientDataCache.getInstance().getLedgers()!=null){
			Vector items = ClientDataCache.getInstance().getLedgers();
			ledgerEntries = new Vector();
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; items.size() > i; i++) {
				LedgerAccount ledger = (LedgerAccount) items.elementAt(i);
				// only ledgers of the "Sundry Creditors" group are offered as teachers
				if(ledger.getLedgerType().trim().equals("C") && ledger.getGroupId()>0){
					if(ClientDataCache.getInstance().findAccountGroupById(ledger.getGroupId()).getGroupName().equals("Sundry Creditors")){
						names.add(ledger.getName());
						ledgerEntries.addElement(ledger);
					}
				}
			}
			teacherCombo.setItems(names);
		}
	}

	public final void handleResponse(LecturerMasterMessage response) {
		// The numeric code picks the branch: 583 gets the "entered" message and a cleared form,
		// 582 gets the "failed" error, and any other code shows the code and any fail message.
		// isOriginalClient keeps the popups and the reset on the client that made the request.
		if ((response.getResponse_id() == 583)) {
			if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Lecturer master entered");
				// After success, the five pickers and the checkbox are reset and the attendance
				// rows cleared, ready for the next entry.
				classCombo.setInputText("");
				sectionCombo.setInputText("");
				roomCombo.setInputText("");
				subjectCombo.setInputText("");
				teacherCombo.setInputText("");
				temporaryTeacherBox.setSelected(false);
				if(attendanceRecords!=null && attendanceRecords.size()>0){
					attendanceRecords.clear();
				}
				submitButton.setEnabled(true);
			}
		} else if ((response.getResponse_id() == 582)) {
			if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Lecturer master failed");
				submitButton.setEnabled(true);
			}
		} else if (response.isOriginalClient()) {
			MessageDialogs.showMessage(null, "Error Code:" + response.getResponse_id() + " \n" + (response.getFailMessage() != null ? response.getFailMessage() : ""));
			submitButton.setEnabled(true);
		}
	}

	@Override
	public final void onSubjectSaved(SubjectMessage subject) {
		// Ignores the saved subject it is given and rebuilds the subject names from the full list
		// held by the context, so the picker also picks up any other changes.
		if (context.getSubjectsListAll() != null) {
			Vector items = context.getSubjectsListAll();
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; items.size() > i; i++) {
				SubjectMessage srefresh = (SubjectMessage) items.elementAt(i);
				names.add(srefresh.getName());
			}
			subjectCombo.setItems(names);
		}
	}

	@Override
	public final void onSubjectFailed(SubjectMessage subject) {
	}

	@Override
	public final void onSubjectDuplicate(SubjectMessage subject) {
	}

	@Override
	public final void onRoomCreated() {
		// Like onSubjectSaved, this reloads every room name from the context rather than adding
		// one item.
		if (context.getLectureRooms() != null) {
			Vector items = context.getLectureRooms();
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; items.size() > i; i++) {
				LectureRoomMessage refreshLR = (LectureRoomMessage) items.elementAt(i);
				names.add(refreshLR.getName());
			}
			roomCombo.setItems(names);
		}
	}

	@Override
	public final void onRoomFailed() {
	}

	@Override
	public final void onRoomDuplicate() {
	}

	public final void updateLedgerList(LedgerAccount ledger) {
		// Only a ledger of type "C" triggers a rebuild; any other ledger update leaves the teacher
		// list as it is.
		if (ledger.getLedgerType().trim().equals("C")) {
			if(ClientDataCache.getInstance().getLedgers()!=null){
				Vector items = ClientDataCache.getInstance().getLedgers();
				ledgerEntries = new Vector();
				ArrayList<String> names = new ArrayList<String>();
				for (int i = 0; items.size() > i; i++) {
					LedgerAccount assLedger = (LedgerAccount) items.elementAt(i);
					// This rebuild filters on primary group id 4, while populateCombos filters on
					// the group name of groupId; both keep ledgerEntries and the picker names in
					// step.
					if(assLedger.getLedgerType().trim().equals("C") && assLedger.getPrimaryGroupId()==4L){
						names.add(assLedger.getName());
						ledgerEntries.addElement(assLedger);
					}
				}
				teacherCombo.setItems(names);
			}
		}
	}

	private void initComponents() {
		lecturerPanel = new JPanel();
		teacherCombo = new AutoCompleteField();
		subjectCombo = new AutoCompleteField();
		roomCombo = new AutoCompleteField();
		subjectLabel = new JLabel();
		teacherLabel = new JLabel();
		classLabel = new JLabel();
		roomLabel = new JLabel();
		startTimeField = new JTextField();
		endTimeField = new JTextField();
		startTimeLabel = new JLabel();
		endTimeLabel = new JLabel();
		temporaryTeacherBox = new JCheckBox();
		remarksField = new JTextField();
		remarksLabel = new JLabel();
		sectionCombo = new AutoCompleteField();
		sectionLabel = new JLabel();
		classCombo = new AutoCompleteField();
		cancelButton = new JButton();
		submitButton = new JButton();
		attendanceTable = new DataTablePanel();
		// With DO_NOTHING_ON_CLOSE, the window's close button only reaches the window listener,
		// which asks for confirmation before disposing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new LecturerWindowListener(this));

		lecturerPanel.setBorder(BorderFactory.createTitledBorder(null, "Lecturer Master", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
		teacherCombo.addSelectionListener(new LecturerTeacherListener(this));
		subjectCombo.addSelectionListener(new LecturerSubjectListener(this));
		roomCombo.addSelectionListener(new LecturerRoomListener(this));
		subjectLabel.setText("Subject");
		teacherLabel.setText("Teacher");
		classLabel.setText("Class");
		roomLabel.setText("Room");

		startTimeLabel.setText("Start Time");
		endTimeLabel.setText("End Time");

		temporaryTeacherBox.setText("Temporary teacher");
		temporaryTeacherBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		temporaryTeacherBox.setMargin(new Insets(0, 0, 0, 0));
		
		temporaryTeacherBox.addActionListener(new LecturerTemporaryTeacherListener(this));

		remarksLabel.setText("Remarks");
		sectionCombo.addSelectionListener(new LecturerSectionListener(this));

		sectionLabel.setText("Section");

		GroupLayout lecturerPanelLayout = new GroupLayout(lecturerPanel);
		lecturerPanel.setLayout(lecturerPanelLayout);
		lecturerPanelLayout.setHorizontalGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lecturerPanelLayout.createSequentialGroup().addContainerGap().addGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(subjectLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(classLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(sectionLabel).addComponent(endTimeLabel)).addGap(15, 15, 15).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(endTimeField, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE).addComponent(subjectCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(sectionCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(classCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lecturerPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.RELATED).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(teacherLabel).addComponent(roomLabel).addComponent(startTimeLabel).addComponent(remarksLabel)).addGap(18, 18, 18).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(startTimeField).addComponent(teacherCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(roomCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(lecturerPanelLayout.createSequentialGroup().addGap(146, 146, 146).addComponent(temporaryTeacherBox))).addGap(61, 61, 61)));
		// All eight input fields share one width, so the two columns of inputs line up whatever
		// each one's preferred size is.
		lecturerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { sectionCombo, roomCombo, classCombo, subjectCombo, teacherCombo, startTimeField, endTimeField, remarksField });
		lecturerPanelLayout.setVerticalGroup(lecturerPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(lecturerPanelLayout.createSequentialGroup().addContainerGap().addGroup(lecturerPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(subjectLabel).addComponent(subjectCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(teacherLabel).addComponent(teacherCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(classLabel).addComponent(sectionCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(roomLabel).addComponent(roomCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(sectionLabel).addComponent(classCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(startTimeLabel).addComponent(startTimeField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(lecturerPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(endTimeLabel).addComponent(endTimeField, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE).addComponent(remarksLabel).addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 9, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(temporaryTeacherBox)));
		// The pickers share one height and the three text fields another, so each row stays
		// aligned.
		lecturerPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] { sectionCombo, roomCombo, classCombo, subjectCombo, teacherCombo });
		lecturerPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] { startTimeField, endTimeField, remarksField });
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new LecturerCancelListener(this));
		submitButton.setMnemonic('S');
		submitButton.setText("Submit");
		submitButton.addActionListener(new LecturerSubmitListener(this));
		attendanceTable.setBorder(BorderFactory.createTitledBorder(null, "Attendance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(submitButton).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(cancelButton)).addGroup(Alignment.TRAILING, layout.createParallelGroup(Alignment.TRAILING).addComponent(attendanceTable, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lecturerPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(lecturerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(11, 11, 11).addComponent(attendanceTable, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(cancelButton).addComponent(submitButton))));
		pack();
	}

	public final boolean isCellEditable(final int row, final int col) {
		// Only Status (column 1) and Remarks (column 3) are editable, and these are the only
		// columns setValueAt writes.
		if ((col == 3) || (col == 1))
			return true;
		else
			return false;
	}

	public final Object getValueAt(int row, int col) {
		// Rows outside the current attendance vector, or any row while it is null, show an empty
		// string rather than throwing.
		if (row >= 0 && row < (attendanceRecords == null ? 0 : attendanceRecords.size())) {
			FormVoucher vo = (FormVoucher) attendanceRecords.elementAt(row);
			switch (col) {
			case 0:
				// The serial number is 1-based, so row 0 shows 1.
				return (row + 1);
			case 1:
				// Status 1 shows as a ticked box; any other status shows as unticked.
				if (vo.getStatus() == 1) {
					return true;
				} else {
					return false;
				}

			case 2:
				// The student name is looked up through the context on every paint, from the
				// voucher's student id.
				return context.getLedger(vo.getStudentId()).getName();
			case 3:
				return vo.getRemarks();
			default:
				return "";
			}
		} else {
			return "";
		}
	}

	public final void setValueAt(Object newValue, int row, int col) {
		// Column 3 stores the edited value's toString as the voucher's remarks.
		if (col == 3) {
			FormVoucher vo = (FormVoucher) attendanceRecords.elementAt(row);
			vo.setRemarks(newValue.toString());
		}
		if (col == 1) {
			FormVoucher vo = (FormVoucher) attendanceRecords.elementAt(row);
			// Ticking sets status 1 and unticking sets status 2. For example, a row with status 2
			// that is ticked is stored as 1, and getValueAt then returns true. A value that is not
			// a Boolean is ignored.
			if (newValue instanceof Boolean) {
				if ((boolean) (Boolean) newValue) {
					vo.setStatus(1);
				} else {
					vo.setStatus(2);
				}
			}
		}
	}

	public final boolean showTotalForColumn(int col) {
		// Only the serial-number column is flagged for a total.
		if (col == 0) {
			return true;
		} else {
			return false;
		}

	}

	public final String[] getColumnNames() {
		final String[] columnNames = { "S No.", "Status", "Student", "Remarks" };
		return columnNames;
	}

	public final int getVisibleColumnCount() {
		return 4;
	}

	public final Class getcolumnClass(int col) {
		// Indexed by column number; the first four entries match the four visible columns, and
		// column 0 uses the serial-number renderer.
		final Class<?>[] columnClass = { SerialNumberCellRenderer.class, Boolean.class, String.class, String.class, String.class };
		return columnClass[col];
	}

	public final void tableMouseClickedAction(MouseEvent e) {

	}

	public final void setTableAttributes() {
		// Only the serial-number and status columns get explicit widths; the student and remarks
		// columns keep DataTablePanel's defaults.
		attendanceTable.setColumnWidth(0, 10, 45);
		attendanceTable.setColumnWidth(1, 10, 45);
	}

	public final void refreshTable() {
	}

	public final String getReportTitle() {
		return "";
	}

	public final String getParentName() {
		// Returns the fully qualified class name, com.as.client.institute.LecturerDialog.
		return this.getClass().getName();
	}

	public final void getAddBtnAction() {
	}

	@Override
	public final void onRoomModified(LectureRoomMessage room) {
	}

	@Override
	public final void onRoomModifyFailed() {
	}

	@Override
	public final void onRoomDeleted(LectureRoomMessage room) {
	}

	@Override
	public final void onRoomDeleteFailed() {
	}

	// Called by the dialog's window listener.
	static void formWindowClosing(LecturerDialog dialog, WindowEvent evt) {
		// A confirm result of 0 disposes the dialog; any other answer leaves the form open with
		// its data intact.
		if (MessageDialogs.showConfirm((Component) dialog, (Object) "Do you want to close this form", "Cancel") == 0) {
			dialog.dispose();
		}
	}

	// Called by the cancel button's listener.
	static void cancelButtonActionPerformed(LecturerDialog dialog, ActionEvent evt) {
		// Uses the same confirmation as closing the window, so Cancel and the close button act
		// alike.
		if (MessageDialogs.showConfirm((Component) dialog, (Object) "Do you want to close this form", "Cancel") == 0) {
			dialog.dispose();
		}
	}

	// Called by the submit button's listener.
	static void submitButtonActionPerformed(LecturerDialog dialog, ActionEvent evt) {
		// The checks run in the order room, subject, teacher. The first blank one, after trimming,
		// shows a message, takes the focus and stops the submit, so nothing is sent.
		if (dialog.roomCombo.getInputText().trim().length() == 0) {
			MessageDialogs.showMessage(dialog, "Please select Room.");
			dialog.roomCombo.requestFocus();
			return;
		}
		if (dialog.subjectCombo.getInputText().trim().length() == 0) {
			MessageDialogs.showMessage(dialog, "Please select Subject");
			dialog.subjectCombo.requestFocus();
			return;
		}
		if (dialog.teacherCombo.getInputText().trim().length() == 0) {
			MessageDialogs.showMessage(dialog, "Please select Teacher");
			dialog.teacherCombo.requestFocus();
			return;
		}
		// The selection index is used directly as a position in ledgerEntries, which depends on
		// both lists having been built in the same order.
		LedgerAccount ledger = (LedgerAccount) dialog.ledgerEntries.elementAt(dialog.teacherCombo.getSelectionIndex());
		LecturerMasterMessage lecture = new LecturerMasterMessage();
		// The room and subject ids are found from the typed picker text by name, through the
		// context.
		lecture.setRoomId(dialog.context.getLectureRoomByName(dialog.roomCombo.getInputText()).getId());
		lecture.setSubjectId(dialog.context.findSubject(dialog.subjectCombo.getInputText()).getSubjectId());
		lecture.setTeacherId(ledger.getLedgerId());
		// The start and end time are read from their fields. An empty field carries the moment
		// of submit.
		Date d = new Date(System.currentTimeMillis());
		try {
			lecture.setStartTime(readTime(dialog.startTimeField, d));
			lecture.setEndTime(readTime(dialog.endTimeField, d));
		} catch (IllegalArgumentException e) {
			MessageDialogs.showMessage(dialog, "Please enter time as yyyy-mm-dd hh:mm:ss");
			return;
		}
		lecture.setRemarks(dialog.remarksField.getText());
		lecture.setTemporaryTeacher(dialog.temporaryTeacherBox.isSelected());
		// The message holds the dialog's attendance vector itself, so edits made in the table are
		// what is sent.
		lecture.setAttendance(dialog.attendanceRecords);
		// The request is tagged with module "INS" and then sent through ClientDataCache; the reply
		// comes back through handleResponse.
		lecture.setModuleName("INS");
		ClientDataCache.getInstance().submitRequest(lecture);
	}

	private static Timestamp readTime(JTextField field, Date fallback) {
		// The text is trimmed first, so spaces only count as empty and give the fallback time, and
		// spaces around a valid time are accepted.
		String text = field.getText().trim();
		if (text.length() == 0) {
			return new Timestamp(fallback.getTime());
		}
		return Timestamp.valueOf(text);
	}

	private JPanel lecturerPanel;
	/**
	 * The teacher, subject and room pickers, the checkbox, the remarks field and the attendance
	 * rows have package access, and the static submit handler reads them.
	 */
	AutoCompleteField teacherCombo;
	AutoCompleteField subjectCombo;
	AutoCompleteField roomCombo;
	private JLabel subjectLabel;
	private JLabel teacherLabel;
	private JLabel classLabel;
	private JLabel roomLabel;
	private JTextField startTimeField;
	private JTextField endTimeField;
	private JLabel startTimeLabel;
	private JLabel endTimeLabel;
	JCheckBox temporaryTeacherBox;
	JTextField remarksField;
	private JLabel remarksLabel;
	private AutoCompleteField sectionCombo;
	private JLabel sectionLabel;
	private AutoCompleteField classCombo;
	private JButton cancelButton;
	private JButton submitButton;
	private DataTablePanel attendanceTable;
	/**
	 * Holds FormVoucher rows, one per student; row order is the table's row order.
	 */
	Vector attendanceRecords;
}
