/*
 * Drives the feedback report table and lets the user replace the image or the audio attached to
 * one feedback record. The constructor binds this model to the panel's table, starts it with an
 * empty row list, turns off adding and registers popup actions handled by the lambda listener.
 * onMessage takes each CrmEvent as the new report, titles the panel with the event's date range
 * and shows the event's data list as the rows. getValueAt turns each CrmFeedback into cells, and
 * refreshTable sends the last event back through the controller.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.CrmFeedback;
import com.as.common.messages.CrmEvent;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.MediaCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class FeedbackReportModel implements ReportTableModel {

	private CrmMessageHandler controller;
	/**
	 * Date formatter taken from the client cache at construction; onMessage uses it to build the
	 * report title.
	 */
	private final ValueFormatter helper;
	private AsuiReportPanelTopComponent reportPanel = null;
	private String reportTitle;
	private CrmEvent report = null;
	private Vector rows;
	/**
	 * Both commands act on the first selected row only, read the chosen file fully into memory and
	 * send an UPDATE_CRM_FEEDBACK message; command names are matched ignoring case.
	 */
	private final ActionListener actionListener = e -> {
		if (e.getActionCommand() != null) {
			if (e.getActionCommand().equalsIgnoreCase("Modify Image")) {

				if (reportPanel.getTable().getSelectedIndex() >= 0) {
					// ClientUtils.copyOf is applied to the selected record, and the fields below
					// are set on what it returns.
					final CrmFeedback crmFeedback = ClientUtils
							.copyOf((CrmFeedback) reportPanel.getTable().getSelectedRows()
									.elementAt(0));
					final File selectedFile = AttachmentChooser.getInstance().chooseImageFile();
					try {
						crmFeedback.setImage(Files.readAllBytes(selectedFile
								.toPath()));
					} catch (IOException e1) {
						// A file that cannot be read ends the action after this message, so
						// nothing is sent.
						MessageDialogs.showMessage(ClientDataCache.getInstance()
								.getFrame(), "Unable to read the selected file");
						return;
					}
					// Audio is set to null so that this message carries only the new image.
					crmFeedback.setAudio(null);
					crmFeedback.setMsg_key("UPDATE_CRM_FEEDBACK");
					crmFeedback.setModifyRequest(true);
					controller.sendMessage(crmFeedback);
				} else {
					MessageDialogs
							.showMessage(ClientDataCache.getInstance()
											.getFrame(),
									"Please select at least One row");
				}

			} else if (e.getActionCommand().equalsIgnoreCase("Modify Audio")) {

				if (reportPanel.getTable().getSelectedIndex() >= 0) {
					final CrmFeedback crmFeedback = ClientUtils
							.copyOf((CrmFeedback) reportPanel.getTable().getSelectedRows()
									.elementAt(0));
					final File selectedFile = AttachmentChooser.getInstance().chooseAudioFile();
					try {
						crmFeedback.setAudio(Files.readAllBytes(selectedFile
								.toPath()));
					} catch (IOException e1) {
						MessageDialogs.showMessage(ClientDataCache.getInstance()
								.getFrame(), "Unable to read the selected file");
						return;
					}
					// The image is set to null so that only the new audio travels with this
					// update.
					crmFeedback.setImage(null);
					crmFeedback.setMsg_key("UPDATE_CRM_FEEDBACK");
					controller.sendMessage(crmFeedback);
				} else {
					MessageDialogs
							.showMessage(ClientDataCache.getInstance()
											.getFrame(),
									"Please select at least One row");
				}

			}
		}

	};

	public FeedbackReportModel(CrmMessageHandler controller,
			AsuiReportPanelTopComponent reportPanel) {
		this.controller = controller;
		helper = ClientDataCache.getInstance().getValueParser();
		this.reportPanel = reportPanel;
		this.reportPanel.getTable().setTableModel(this);
		rows = new Vector();
		this.reportPanel.getTable().setRows(rows);
		this.reportPanel.getTable().setAddEnabled(false);
		ToolbarRegistry.getInstance().registerActions(681,
				this.reportPanel.getTable().getPopupMenu(),
				actionListener);
	}

	@Override
	public void onIndexChanged(int index) {

	}

	@Override
	public void onToggle(Boolean flag) {

	}

	@Override
	public void onActivate() {

	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return null;
	}

	public void onMessage(final Message msg) {
		if (msg instanceof CrmEvent) {
			this.report = (CrmEvent) msg;

			// Both ends of the period come from the event itself and pass through
			// helper.formatDate before being joined into the title.
			this.reportTitle = "Feedback Report for the period : "
					+ helper.formatDate(report.getFromDate())
					+ " to "
					+ helper.formatDate(report.getToDate());
			final Vector rows = report.getDataList();
			if (this.rows == null) {
				this.rows = new Vector();
			} else {
				this.rows.clear();
			}
			// After the old list is emptied, the field is pointed at the event's own data list,
			// and that Vector is what the table is given as its rows.
			this.rows = rows;
			reportPanel.getTable().setRows(this.rows);
			reportPanel.setReportTitle(reportTitle);

		}

	}

	@Override
	public boolean showTotalForColumn(int column) {
		if (column == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String[] getColumnNames() {
		final String[] colNames = { "S/No.", "Date", "Contact", "Mobile",
				"Ratings", "Feedback", "Image", "Audio" };

		return colNames;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;

	}

	@Override
	public int getVisibleColumnCount() {
		return 8;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		Class[] types = { SerialNumberCellRenderer.class, Date.class, String.class,
				String.class, Long.class, String.class, String.class,
				String.class };
		return types[columnIndex];
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// Expects rowIndex to lie within the current rows.
		final CrmFeedback crmFeedback = (CrmFeedback) rows.elementAt(rowIndex);
		switch (colIndex) {
		case 0:
			return rowIndex + 1;
		case 1:
			return crmFeedback.getDate();
		case 2:
			return crmFeedback.getContact();
		case 3:
			return crmFeedback.getMobile();
		case 4:
			// Stored ratings start at zero and are shown from 1 with a label: 0 shows "1 Poor", 2
			// shows "3 Good", and 4 or any value outside 0 to 4 shows "5 Outstanding".
			switch (crmFeedback.getRating()) {
			case 0:
				return "1 Poor";
			case 1:
				return "2 Average";
			case 2:
				return "3 Good";
			case 3:
				return "4 Very Good";
			case 4:
				return "5 Outstanding";
			default:
				return "5 Outstanding";
			}
		case 5:
			return crmFeedback.getFeedback();

		case 6:
			// A byte array's toString gives an identity text rather than its contents, so these
			// cells differ only between null and non-null media.
			return crmFeedback.getImage() == null ? null : crmFeedback.getImage().toString();
		case 7:
			return crmFeedback.getAudio() == null ? null : crmFeedback.getAudio().toString();

		default:
			return null;
		}

	}

	@Override
	public void tableMouseClickedAction(MouseEvent mouseEvent) {

	}

	@Override
	public void setTableAttributes() {
		// Columns 1, 6 and 7 get their own renderers; these indexes must stay aligned with
		// getColumnNames.
		reportPanel.getTable().setColumnRenderer(1,new DateCellRenderer());
		reportPanel.getTable().setColumnRenderer(6,new MediaCellRenderer());
		reportPanel.getTable().setColumnRenderer(7,new MediaCellRenderer());

	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int colIndex) {
	}

	@Override
	public void getAddBtnAction() {
	}

	@Override
	public void refreshTable() {
		// Resends the stored event unchanged, data list included; until a first message arrives
		// the field is null.
		controller.sendMessage(report);
	}

	@Override
	public String getReportTitle() {
		// Returns null; the visible title is set on the panel in onMessage instead.
		return null;
	}

	@Override
	public String getParentName() {
		return "CRM_FEEDBACK_REPORT";
	}

}
