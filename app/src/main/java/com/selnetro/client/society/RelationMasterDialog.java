/*
 * Swing dialog for keeping the list of relation names, with a text field and Add, a table of
 * existing relations, Delete and Cancel. It serves as the table's ReportTableModel, giving columns
 * and cell values from the rows Vector. It is also a relation listener registered with the
 * SocietyMessageHandler under Relation_Master. The package's listener classes use its
 * package-private fields to send add and delete requests and disable the matching button, and the
 * response callbacks here enable that button again and refresh or prune rows.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.RelationMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class RelationMasterDialog extends JDialog implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.RelationListener {

	/**
	 * Package-private fields are read and changed directly by the Add, Cancel, Delete, menu and
	 * focus listener classes; the controller provides the relation list and the name map used for
	 * the duplicate check.
	 */
	SocietyMessageHandler controller = null;
	/**
	 * RelationMessage copies shown in the table; getValueAt and both delete listeners use the
	 * table's row index directly as the index into this Vector.
	 */
	Vector rows;
	private JPanel formPanel;
	JButton addButton;
	private JButton cancelButton;
	JButton deleteButton;
	private JLabel relationLabel;
	private JPanel mainPanel;
	DataTablePanel relationTable;
	JTextField relationField;
	private ActionListener menuListener = new MenuDeleteListener(this);

	public RelationMasterDialog(SocietyMessageHandler controller) {
		super(ClientDataCache.getInstance().getFrame());
		this.controller = controller;
		initComponents();
		// The table takes its columns and values from the ReportTableModel methods below. It starts
		// with an empty Vector until loadRows fills it.
		relationTable.setHandler(this);
		relationTable.setData(new Vector());
		this.relationField.requestFocus();
		setTitle("Relation Master : www.societyledger.example");
		// Registering before loadRows lets responses reach the callbacks below from here on; the
		// Cancel listener later calls removeRelationListener with the same Relation_Master key.
		controller.addRelationListener("Relation_Master", this);
		loadRows();
		// With access level O, Delete starts disabled; the popup menu listener is still registered
		// below.
		if (ClientDataCache.getInstance().getAccessLevel().equals("O")) {
			deleteButton.setEnabled(false);
		}
		com.as.interfaces.utilities.ColorPalette.highlight(relationField, true);

		// popup menu entries of the table are handled by menuListener
		ToolbarRegistry cpm = ToolbarRegistry.getInstance();
		cpm.register(308, relationTable.getPopupMenu(), menuListener);

	}

	/**
	 * Creates the widgets, wires each button to its listener class and lays them out with
	 * GroupLayout: the field and Add on top, the table across the full width, and Delete and
	 * Cancel right-aligned below.
	 */
	private void initComponents() {
		mainPanel = new JPanel();
		formPanel = new JPanel();
		relationLabel = new JLabel();
		relationField = new JTextField();
		addButton = new JButton();
		cancelButton = new JButton();
		deleteButton = new JButton();
		relationTable = new DataTablePanel();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// Tab order set here and below runs panel to field, field to Add, Add to Delete, and
		// Cancel back to field.
		mainPanel.setNextFocusableComponent(relationField);

		formPanel.setBorder(BorderFactory.createTitledBorder(null, "Relation Master",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));

		relationLabel.setText(" Relation");

		relationField.setNextFocusableComponent(addButton);
		relationField.addFocusListener(new RelationFocusListener(this));

		addButton.setText("Add");
		addButton.setNextFocusableComponent(deleteButton);
		addButton.addActionListener(new AddActionListener(this));

		cancelButton.setText("Cancel");
		cancelButton.setNextFocusableComponent(relationField);
		cancelButton.addActionListener(new CancelActionListener(this));

		deleteButton.setText("Delete");
		deleteButton.addActionListener(new DeleteActionListener(this));

		GroupLayout formLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formLayout);
		formLayout.setHorizontalGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, formLayout.createSequentialGroup()
						.addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(relationTable, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
								.addGroup(GroupLayout.Alignment.LEADING, formLayout.createSequentialGroup()
										.addComponent(relationLabel)
										.addGap(14, 14, 14)
										.addComponent(relationField, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)
										.addGap(17, 17, 17)
										.addComponent(addButton, GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))
								.addGroup(formLayout.createSequentialGroup()
										.addContainerGap(286, Short.MAX_VALUE)
										.addComponent(deleteButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)))
						.addContainerGap()));
		formLayout.setVerticalGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(formLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(relationLabel)
								.addComponent(addButton)
								.addComponent(relationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(26, 26, 26)
						.addComponent(relationTable, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(cancelButton)
								.addComponent(deleteButton))));

		GroupLayout mainLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainLayout);
		mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		pack();
	}

	/**
	 * Rebuilds rows from the handler's relations, copying only name and id into fresh
	 * RelationMessage objects. The same Vector is cleared and reused rather than replaced. If
	 * getRelations returns null, rows is still cleared but setData is not called. Any exception
	 * during the copy is printed, and the table keeps its previous data.
	 */
	private void loadRows() {
		if (rows == null)
			rows = new Vector(); 
		else
			rows.clear();

		if (controller.getRelations() != null) {
			try {
				Collection collection = controller.getRelations();
				Iterator iterator = collection.iterator();
				while (iterator.hasNext()) {
					RelationMessage relation = (RelationMessage) iterator.next();
					RelationMessage nRelation = new RelationMessage();
					// If reading a relation's fields throws, the row is still added, with an empty
					// name and whatever id had been set.
					try {
						nRelation.setName(relation.getName());
						nRelation.setId(relation.getId());
					} catch (Exception e) {
						nRelation.setName("");
					}
					rows.add(nRelation);
				}
				relationTable.setData(rows);
			} catch (Exception exe) {
				exe.printStackTrace();
			}
		}
	}

	/**
	 * Only column 0 is marked for a total.
	 */
	@Override
	public boolean showTotalForColumn(int col) {
		if (col == 0)
			return true;
		else
			return false;
	}

	@Override
	public String[] getColumnNames() {
		String[] str = { "S.no", "Relation", "Id" };
		return str;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/**
	 * Two of the three column names count as visible; getValueAt still serves the third, Id,
	 * column.
	 */
	@Override
	public int getVisibleColumnCount() {
		return 2;
	}

	@Override
	public Class getcolumnClass(int col) {
		// Column 0 reports the SerialNumberCellRenderer class; a col outside 0..2 throws
		// ArrayIndexOutOfBoundsException.
		Class[] classes = { SerialNumberCellRenderer.class, String.class, Long.class };
		return classes[col];
	}

	@Override
	public Object getValueAt(int currentRow, int Col) {
		if (currentRow >= 0 && currentRow < rows.size()) {
			RelationMessage relation = (RelationMessage) rows.elementAt(currentRow);
			switch (Col) {
			case 0:
				return currentRow + 1;
			case 1:
				return relation.getName();
			case 2:
				return relation.getId();
			}
		}
		return "";
	}

	@Override
	public void tableMouseClickedAction(MouseEvent me) {

	}

	@Override
	public void setTableAttributes() {
		relationTable.setColumnWidth(0, 45, 45);

	}

	@Override
	public void refreshTable() {

	}

	@Override
	public String getReportTitle() {
		return "";
	}

	@Override
	public void setValueAt(Object arg0, int arg1, int arg2) {

	}

	@Override
	public String getParentName() {
		return getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}

	/**
	 * Only a response for the original client with id 477 reloads rows from the handler, clears
	 * the field and enables Add again.
	 */
	@Override
	public void relationEntered(RelationMessage response) {
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 477) {
				loadRows();
				relationField.setText("");
				addButton.setEnabled(true);
			}
		}
	}

	/**
	 * Enables Add again on a 478 response for the original client; the typed name stays in the
	 * field for correction.
	 */
	@Override
	public void relationEntryFailed(RelationMessage response) {
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 478) {
				addButton.setEnabled(true);
			}
		}

	}

	/**
	 * A 499 response for the original client only enables Add again, leaving the typed name in
	 * place.
	 */
	@Override
	public void relationNameExists(RelationMessage response) {
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 499) {
				addButton.setEnabled(true);
			}
		}

	}

	/**
	 * Removes every row whose name equals the response name, and i-- after remove revisits the
	 * element that shifts into slot i. For example, [A, B, B, C] with B removes index 1, checks
	 * index 1 again, removes the second B and leaves [A, C].
	 */
	@Override
	public void relationDeleted(RelationMessage response) {
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 479) {
				deleteButton.setEnabled(true);
				for (int i = 0; i < rows.size(); i++) {
					RelationMessage trow = (RelationMessage) rows.elementAt(i);
					if (response.getName().equals(trow.getName())) {
						rows.remove(i);
						i--;
					}
				}
				relationTable.setData(rows);
			}
		}
		// The table is enabled again for any deletion response, whatever its client flag or id.
		relationTable.setEnabled(true);

	}

	/**
	 * Enables Delete again only on a 480 response for the original client; the rows stay
	 * unchanged.
	 */
	@Override
	public void relationDeletionFailed(RelationMessage response) {
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 480) {
				deleteButton.setEnabled(true);
			}
		}

	}

}
