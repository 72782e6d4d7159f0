/*
 * Controls a reused worker dialog in two modes chosen by the command passed to open. MODIFY_WORKER
 * sets a new worker code on a stored message, and BColl sends a collection request for a stored
 * selection. getInstance lazily builds one controller, whose constructor gets the dialog from
 * BankerHandler, centers it and shows it. open must come first, because setWorkerMessage and
 * setSelection keep their argument only when the current command matches. submit validates the
 * worker choice, builds and sends the outgoing message, then closes the dialog;
 * job_worker_created_sucessfully refreshes the worker list.
 */
package com.as.banker;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.utils.AppHelper;
import com.as.client.asui.commonUI.WorkerAssignDialog;
import com.as.common.messages.CollectionParamMessage;
import com.as.common.messages.JobMessage;
import com.as.common.messages.WorkerMessage;
import com.as.common.messages.WorkingMessage;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.WorkerAssignDialogHandler;

import java.util.ArrayList;
import java.util.Vector;

public final class WorkerAssignDialogController implements WorkerAssignDialogHandler,JobWorkerListener {
	
	private BankerHandler app;
	private static WorkerAssignDialogController instance;
	private WorkerAssignDialog dialog;
	private String command;
	/**
	 * A single validator instance serves every submit call.
	 */
	private FieldValidator validator = new FieldValidator();
	/**
	 * Set by setSelection only in BColl mode, and reset to null after each BColl send.
	 */
	private Vector selection = null;
	private WorkingMessage workerMessage;

	public static WorkerAssignDialogController getInstance() {
		if(instance == null) {
			instance = new WorkerAssignDialogController(BankerHandler.getInstance());
		}
		return instance;
	}
	
	private WorkerAssignDialogController(BankerHandler app) {
		this.app = app;	
		dialog = this.app.getWindows().getPartyDialog(this);
		dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
		dialog.setVisible(true);
	}
	
	public final void open(String command) {
		this.command = command;
		dialog.requestFocus();
		dialog.getWorkerField().setVisible(true);
		dialog.getDateField().setVisible(true);
		// The null is cast to ArrayList to select that setItems overload; the list is emptied
		// before the chosen mode refills it.
		dialog.getWorkerField().setItems((ArrayList) null);
		dialog.getDateField().setVisible(true);
		dialog.getReportLabel().setVisible(true);
		dialog.getReportField().setVisible(true);
		dialog.getWorkerLabel().setVisible(true);
		dialog.getDateField().textField.requestFocus();
		// open trims the command before comparing, but submit, setSelection and setWorkerMessage
		// compare it exactly, so the command should carry no padding.
		if(this.command.trim().equals("MODIFY_WORKER")) {
			dialog.getDateField().setVisible(false);
			dialog.getWorkerField().setItems(listWorkers());
			dialog.getReportLabel().setVisible(false);
			dialog.getReportField().setVisible(false);
			dialog.getWorkerLabel().setText("Modify Worker");
			dialog.setTitle("Modify Assign Worker");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.pack();
		} 
		else if(this.command.trim().equals("BColl")) {
			dialog.getWorkerField().setItems(listWorkers());
			dialog.getDateField().setPastDatesAllowed(true);
			dialog.getWorkerLabel().setText("Assigned To");
			dialog.getReportLabel().setText("Sales Detail Report");
			dialog.setTitle("Sales Collections");
			dialog.setSize(dialog.getMainPanel().getSize());
			dialog.getWorkerField().setLookupType(29);
			// In BColl mode the handler is asked to create the BColl report as soon as the dialog
			// opens.
			app.createReport("BColl",null);
			dialog.pack();
		}
	}
	
	public final void submit() {
		if(command != null && command.equals("MODIFY_WORKER")) {
			if(!validator.validateSelection(dialog.getWorkerField(),"Modify Worker")) {
				return;
			}
			// If setWorkerMessage stored no message, the validated choice is dropped: nothing is
			// sent and the dialog stays open.
			if(workerMessage != null) {
				// The displayed name is resolved to a WorkerMessage, and its worker code is copied
				// onto the stored message.
				WorkerMessage worker = app.findLookupByName(dialog.getWorkerField().getSelectedText());
				workerMessage.setWorkerCode(worker.getWorkerCode());
				workerMessage.setCommand(command);
				workerMessage.setModuleName("BANKER");
				app.send(workerMessage);
				dialog.closeDialog();
			}
		}
		else if(command != null && command.equals("BColl")) {
			if(!validator.validateSelection(dialog.getWorkerField(),"Selection")) {
				return;
			}
			CollectionParamMessage param = new CollectionParamMessage();
			param.setSelection(selection);
			// The Received Back entry is sent as worker id 0; any other name is resolved to its
			// worker id through the handler.
			if(!dialog.getWorkerField().getSelectedText().trim().equals("Received Back")) {
				param.setWorkerId(app.findLookupByName(dialog.getWorkerField().getSelectedText()).getWorkerId());
			} else {
				param.setWorkerId(0L);
			}
			param.setCommand(command);
			param.setModuleName("BANKER");
			param.setDate(AppHelper.toSqlDate(dialog.getDateField().getDate()));
			app.send(param);
			// After this reset, a later BColl submit sends a null selection unless setSelection is
			// called again.
			selection = null;
			dialog.closeDialog();
		}
	}
	
	public final void setSelection(Vector selection) {
		if(command != null && command.equals("BColl")) {
			this.selection = selection;
		}
	}
	
	public final void clearInstance() {
		instance =  null;
	}
	
	private ArrayList listWorkers() {
		ArrayList workers = AppCache2.getInstance().getWorkerNames(false);
		return workers;
	}
	
	public final void setWorkerMessage(WorkingMessage worker) {
		if(command != null && command.equals("MODIFY_WORKER")) {
			this.workerMessage = worker;
		}
	}
	
	public final void job_worker_created_failed(JobMessage worker) {

	}
	
	/**
	 * Refills the worker field from AppCache2, so a newly created worker can be picked without
	 * reopening the dialog.
	 */
	public final void job_worker_created_sucessfully(JobMessage worker) {
		dialog.getWorkerField().setItems(AppCache2.getInstance().getWorkerNames(false));	
	}
	
}
