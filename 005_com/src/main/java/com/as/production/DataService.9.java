package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.common.JobEntry;
import com.as.common.AccountRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.ProcessRecord;
import com.as.interfaces.JobListener;
import com.as.interfaces.ProductionListener;
import com.as.interfaces.cellRenderer.RenderedCell;
import com.app.lib.utility.ReflectHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Response handler for production data. It keeps jobs in the jobs vector and mirrors each one in
 * itemsById2 (by id) and departmentsByName (by name); every update below has to touch all three so
 * they stay in step.
 */
public final class DataService implements ResponseListener
{
	private static DataService instance;
	private BigDecimal amount;
	private DialogManager dialogManager;
	public String selectedName = "";
	public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<>();
	public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<>();
	private Vector<ProcessRecord> pendingMessages = null;
	private Hashtable accountsByKey;
	private Vector pendingItems;
	private Hashtable<String, ItemRecord2> itemsByCode;
	private Hashtable<Long, ItemRecord2> itemsById3;
	private ArrayList<String> jobNames;
	private ArrayList<String> jobKeys;
	private Vector jobs;
	private Hashtable<String, BatchInfo> departmentsByName;
	public Hashtable<Long, BatchInfo> itemsById2;
	public Hashtable<Long, RenderedCell> cellsById;
	/**
	 * Dispatch checks msg_key first and then type, so a message with a recognised msg_key is never
	 * handled by the type branches. A null type with no matching msg_key throws at
	 * getType().trim().
	 */
	private void handleJobMessage(BatchInfo batch)
	{
		// Applies a job response (rate, date track, counter, quality check, job, I/O or expense
		// update) to the cached jobs and notifies the listeners.
		if (batch.getMsg_key() != null
				&& batch.getMsg_key().trim().equals("MODIFY_MAX_JOBRATE"))
		{
			// 224 means the modify succeeded. Only the cached job's two rates are changed; the
			// cached object stays in place and is re-put in both maps under the incoming id and
			// name.
			if (batch.getResult() == 224)
			{
				// Every client applies the update, but only the client that sent the request shows
				// the dialog.
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Change job Rate change Sucessfully");
				for (int i = 0; i < jobs.size(); i++)
				{
					BatchInfo code = (BatchInfo) jobs.elementAt(i);
					if (code.getId() == batch.getId())
					{
						code.setMaxJobRate(batch.getMaxJobRate());
						code.setJobRate(batch.getJobRate());
						itemsById2.put(batch.getId(), code);
						departmentsByName.put(batch.getName(), code);
						break;
					}
				}
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Change job Rate change failed", batch.getFailMessage()));
				}
			}
		} else if (batch.getMsg_key() != null
				&& (batch.getMsg_key().trim().equals("CHECK_DATE") || batch.getMsg_key().trim().equals("UNCHECK_DATE")))
		{
			if (batch.getResult() == 224)
			{
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Date Track Updated Sucessfully");
				// Every job whose id matches is flagged, and the loop does not stop at the first
				// one. The flag is true for CHECK_DATE and false for UNCHECK_DATE.
				ReflectHelper.filterInstances(jobs, BatchInfo.class).forEach(p->{
					if(p.getId() == batch.getId()) {
						p.setDateChecked(batch.getMsg_key().trim().equals("CHECK_DATE"));
						itemsById2.put(batch.getId(), p);
						departmentsByName.put(batch.getName(), p);
					}
				});
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Date Track Updated failed", batch.getFailMessage()));
				}
			}
		} else if (batch.getMsg_key() != null
				&& batch.getMsg_key().trim().equals("COUNTER_CHECK"))
		{
			if (batch.getResult() == 224)
			{
				// The checked counter is global. The matching job gets sis_id 1 and every other
				// cached job is reset to 0, so at most one job carries the mark.
				ClientDataCache.getInstance().setCheckedCounter(Long.valueOf(batch.getId()));
				if (batch.isOriginalClient())
					MessageDialogs.showInfo(null, "Counter Updated Sucessfully");
				ReflectHelper.filterInstances(jobs, BatchInfo.class).forEach(p->{
					if(p.getId() == batch.getId()) {
						p.setSis_id(1L);
						itemsById2.put(batch.getId(), p);
						departmentsByName.put(batch.getName(), p);
					}else {
						p.setSis_id(0L);
					}
				});
			} else
			{
				if (batch.isOriginalClient())
				{
					DateFormatter.getInstance();
					MessageDialogs.showError(null, DateFormatter.format("Date Track Updated failed", batch.getFailMessage()));
				}
			}
		} else if ( batch.getType().trim().equals("Q"))
		{
			// For type Q, 155 means created. Clearing jobKeys forces it to be rebuilt on its next
			// use.
			if (batch.getResult() == 155)
			{
				jobKeys = null;
				// The first created job allocates the vector and the name map together. itemsById2
				// is not allocated here, so it has to exist already.
				if (this.jobs == null)
				{
					this.jobs = new Vector();
					departmentsByName = new Hashtable();
				}
				this.jobs.addElement(batch);
				itemsById2.put(batch.getId(), batch);
				departmentsByName.put(batch.getName(), batch);
				// The values in accountsByKey are cast to QualityCheckListener, so anything else
				// stored there throws ClassCastException.
				Enumeration qq = accountsByKey.elements();
				while (qq.hasMoreElements())
				{
					((QualityCheckListener) qq.nextElement()).QualityChkCreatedSucessfully(batch);
				}
			} else
			{
				Enumeration qq = accountsByKey.elements();
				while (qq.hasMoreElements())
				{
					((QualityCheckListener) qq.nextElement()).QualityChkCreateFailed(batch);
				}
			}
		} else if (batch.getType().trim().equals("J"))
		{
			// A job create (155) appends the incoming batch. A modify (224) instead replaces the
			// cached job, so the two paths use different success codes.
			if (!batch.isModifyRequest())
			{
				if (batch.getResult() == 155)
				{
					jobNames = null;
					if (this.jobs == null)
					{
						this.jobs = new Vector();
						departmentsByName = new Hashtable();
					}
					this.jobs.addElement(batch);
					itemsById2.put(batch.getId(), batch);
					departmentsByName.put(batch.getName(), batch);
					Enumeration qq = ClientDataCache.getInstance().getJobListeners().elements();
					while (qq.hasMoreElements())
					{
						((JobListener) qq.nextElement()).job_created_sucessfully(batch);
					}
				} else
				{
					Enumeration qq = ClientDataCache.getInstance().getJobListeners().elements();
					while (qq.hasMoreElements())
					{
						((JobListener) qq.nextElement()).job_created_failed(batch);
					}
				}
			} else
			{

				switch(batch.getResult()) {
				case 224:
					jobNames = null;
					jobKeys = null;
					// keu stays "" if no cached job matches. Listeners then receive an empty old
					// name.
					String keu = "";
					for (int j = 0; j < jobs.size(); j++)
					{
						BatchInfo addr = (BatchInfo) jobs.elementAt(j);
						if (addr.getId() == batch.getId())
						{
							// The incoming batch takes over the cached entries, because a modify
							// response does not carry them. The old name is removed before the put
							// so a renamed job leaves no stale key.
							batch.setEntries(addr.getEntries());
							itemsById2.remove(addr.getId());
							departmentsByName.remove(addr.getName());
							keu = addr.getName().trim();
							itemsById2.put(batch.getId(), batch);
							departmentsByName.put(batch.getName(), batch);
							if(batch.getProcesses() != null) {
								for(int b = 0;b < batch.getProcesses().size();b++) {
									ProcessRecord record = (ProcessRecord) batch.getProcesses().elementAt(b);
									// Each process that is both in the batch and in
									// pendingMessages is re-keyed. The map entries point to the
									// pending record v, while the details and name are written
									// onto room, the record found by id.
									if(pendingMessages != null) {
										for(int c = 0;c < this.pendingMessages.size();c++) {
											ProcessRecord v = pendingMessages.elementAt(c);
											if(v.getId() == record.getId()) {
												ProcessRecord room = getMessageById(v.getId());
												String key = room.getName().trim();
												ProcessRecord current = getMessageById(record.getId());
												this.itemsById.remove(record.getId());
												// The old name key is removed before the put, so a
												// process whose name changed leaves no stale entry.
												this.itemsByName.remove(current.getName());
												room.setDetails(record.getDetails());
												room.setName(key);
												this.itemsById.put(room.getId(), v);
												this.itemsByName.put(key, v);
											}
										}
									}
								}
							}
							break;
						}
					}
					Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
					while (qq.hasMoreElements())
					{
						((ProductionListener) qq.nextElement()).prd_modify_sucessfully(batch.isOriginalClient(), batch.getName(), 169L, keu, 138L);
					}
					break;
				default:
					Enumeration qq2 = ClientDataCache.getInstance().getProductionListeners().elements();
					while (qq2.hasMoreElements())
					{
						((ProductionListener) qq2.nextElement()).prd_modify_failed(batch.isOriginalClient(),batch.getName(), batch.getResult(), 169L);
					}
				}
			}
		}else if (batch.getType().trim().equals("IO"))
			{
			    if(!batch.isModifyRequest()) {
			    	/***Create I/O on a Job*****/
						if (batch.getResult() == 155)
						{
							// I/O create appends the new entries to the job's existing entry
							// vector, or to a fresh vector when the job has none. For example, 3
							// existing entries plus 2 incoming give 5.
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									// The name is looked up through getDepartmentById. It is read
									// before the map removals below, so the job can be re-put
									// under that same key.
									BatchInfo addr = getDepartmentById(batch.getId());//look up the job by id
									String key = addr.getName();//get the job name
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									Vector ss = new Vector();
									if(c.getEntries() != null && c.getEntries().size() > 0) {
										ss = c.getEntries();
									}
									for (int o = 0; o < batch.getEntries().size(); o++)
									{
										ss.addElement((JobEntry) batch.getEntries().elementAt(o));
									}
									c.setEntries(ss);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
								}
							}
							// The dialog is asked for with true and is only notified while it is
							// active. A response that arrives for a closed dialog only updates the
							// cache.
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onSaved();
							}
						}else {
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onFailed(batch);
							}
						}
			    }else {
			    	/********Modify I/O Request*********/
			    		if (batch.getResult() == 224)
						{
					    	Vector orders = new Vector();
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									BatchInfo addr = getDepartmentById(batch.getId());//look up the job by id
									String key = addr.getName();//get the job name
									// Entries are read from itemsById2 before the entry is
									// removed. Each incoming entry replaces the cached entry that
									// has the same id, in place. Incoming entries with no match
									// are dropped, so the count never grows on a modify.
									Vector v = itemsById2.get(c.getId()).getEntries();
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									for (int o = 0; o < batch.getEntries().size(); o++)
									{
										JobEntry r2 = (JobEntry) batch.getEntries().get(o);
										for(int e = 0;e < v.size();e++ ) {
											JobEntry mess = (JobEntry) v.get(e);
											if(r2.getId() == mess.getId()) {
												v.setElementAt(r2, e);
												break;
											}
										}
										
									}
									c.setEntries(v);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
									
								}
							}
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onSaved();
							}
						}else {
							IoDialog dialog = dialogManager.getIoDialog(true);
							if(dialog.isActive()) {
								dialog.onFailed(batch);
							}
						}
			    }
			}else if(batch.getType().trim().equals("Exp")){
			    	if(batch.isModifyRequest()) {
			    		if (batch.getResult() == 224)
						{
							for (int i = 0; i < jobs.size(); i++)
							{
								BatchInfo c = (BatchInfo) jobs.elementAt(i);//get the job
								if (c.getId() == batch.getId())//match the job key to the one from server
								{
									long oler = c.getId();//get the JOB id
									BatchInfo addr = getDepartmentById(c.getId());//look up the job by id
									String key = addr.getName();//get the job name
									itemsById2.remove(c.getId());
									departmentsByName.remove(c.getName());
									Vector ss = new Vector();
									// Only the first incoming entry is used. Its amount, quantity
									// and rate are copied onto the cached entry with the same id,
									// and all entries keep their order.
									for(int u = 0;u < c.getEntries().size();u++) {
										JobEntry r = (JobEntry) c.getEntries().elementAt(u);
										JobEntry r2 = (JobEntry) batch.getEntries().elementAt(0);
										if(r.getId() == r2.getId()) {
											r.setAmount(r2.getAmount());
											r.setQuantity(r2.getQuantity());
											r.setRate(r2.getRate());
										}
										ss.add(r);
									}
									c.setEntries(ss);
									itemsById2.put(oler, c);
									departmentsByName.put(key, c);
								}
							}
							// On success the dialog is fetched with true and closed after the
							// message. On failure it is fetched with false and stays open so the
							// user can retry.
							ExpenseDialog dialog = dialogManager.getExpenseDialog(true);
							if(dialog.isActive()) {
								MessageDialogs.showInfo(dialog, "Expenses modified successfully");
								dialog.dispose();
							}
						}else {
							ExpenseDialog dialog = dialogManager.getExpenseDialog(false);
							if(dialog.isActive()) {
								MessageDialogs.showWarning(dialog, "Expenses modification failed");
							}
						}
				    }
			}
	}
	
	// Applies a rename response to the cached records of the renamed type and notifies the listeners.
	private void handleRenameMessage(ProcessMessage r)
	{
		if (r.getRecordType() == 169L)
		{
			if (r.getResult() == 263)
			{
				for (int j = 0; j < this.jobs.size(); j++)
				{
					BatchInfo addr = (BatchInfo) jobs.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						// Both keys are removed before setName so the old name does not linger in
						// the name map. The put then uses the new name.
						itemsById2.remove(addr.getId());
						departmentsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById2.put(r.getRecordId(), addr);
						departmentsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 169L,r.getOldName(), 138L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 169L);
				}

			}
		} else if (r.getRecordType() == 176L)
		{
			if (r.getResult() == 263)
			{
				// Processes are renamed in pendingMessages and re-keyed in itemsById and
				// itemsByName. If no pending record matches, only the listeners hear about it.
				for (int j = 0; j < this.pendingMessages.size(); j++)
				{
					ProcessRecord addr = pendingMessages.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						itemsById.remove(addr.getId());
						itemsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById.put(r.getRecordId(), addr);
						itemsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 176L,r.getOldName(), 176L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 176L);
				}

			}
		} else if (r.getRecordType() == 166L)
		{
			if (r.getResult() == 263)
			{
				for (int j = 0; j < this.jobs.size(); j++)
				{
					BatchInfo addr = (BatchInfo) jobs.elementAt(j);
					if (addr.getId() == r.getRecordId())
					{
						itemsById2.remove(addr.getId());
						departmentsByName.remove(addr.getName());
						addr.setName(r.getNewName());
						itemsById2.put(r.getRecordId(), addr);
						departmentsByName.put(r.getNewName(), addr);
						break;
					}
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 166L,r.getOldName(), 166L);
				}
			} else
			{
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 166L);
				}

			}
		} else if(r.getRecordType() == 171L) {
			if (r.getResult() == 263)
			{
				// These views are refreshed before the caches are renamed.
				ClientDataCache.getInstance().refreshView("CollectionWorker");
				ClientDataCache.getInstance().refreshView("account");
				ClientDataCache.getInstance().refreshView("Journal");
				ClientDataCache.getInstance().refreshView("DebtorCreditor");
				// The slip is looked up by record id and the account by the slip's account id. If
				// either is missing, the lookups below throw.
				OrderSlipMessage r2 = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsById().get(r.getRecordId());
				AccountRecord jj = (AccountRecord) ClientDataCache.getInstance().getAccountsById().get(r2.getAccountId());
				if(r2.getId() == r.getRecordId()) {
					String key = r2.getName().trim();
					// The account is removed from the account list, but the same object stays in
					// the id and name maps, renamed.
					ClientDataCache.getInstance().getAccounts().remove(jj);
					AccountRecord o = (AccountRecord) AppCache2.getInstance().getAccountsByName().get(key.trim());
					OrderSlipMessage r3 = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsByName().get(key.trim());
					o.setName(r.getNewName());
					r3.setName(r.getNewName());
					// The old name keys are removed with the trimmed key and the new ones are put
					// with the trimmed new name. The objects themselves get the untrimmed new
					// name.
					AppCache2.getInstance().getAccountsByName().remove(key.trim());
					ClientDataCache.getInstance().getSlipsByName().remove(key.trim());
					AppCache2.getInstance().getAccountsByName().put(r.getNewName().trim(), o);
					ClientDataCache.getInstance().getSlipsByName().put(r.getNewName().trim(), r3);
					AccountRecord l = (AccountRecord) ClientDataCache.getInstance().getAccountsById().get(jj.getId());
					l.setName(r.getNewName());
					OrderSlipMessage address = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsById().get(r.getRecordId());
					address.setName(r.getNewName());
					OrderSlipMessage adds = (OrderSlipMessage) ClientDataCache.getInstance().getSlipsByAccountId().get(jj.getId());
					adds.setName(r.getNewName());
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 171L,r.getOldName(), 171L);
				}
			}else {
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(), 171L);
				}
			}
		} else if(r.getRecordType() == 173L) {
			if (r.getResult() == 263)
			{
				ClientDataCache.getInstance().refreshView("Machine");
				ItemRecord2 r2 = this.getUpdateById(r.getRecordId());
				String key;
				if(r2.getId() == r.getRecordId()) {
					  key = r2.getName().trim();
					// The item is looked up by its current trimmed name, because itemsByCode is
					// keyed that way. The same object in itemsById3 is renamed as well.
					ItemRecord2 jjj = this.getUpdateByName( key.trim());
					jjj.setName(r.getNewName());
					this.itemsByCode.remove(key.trim());
					this.itemsByCode.put(r.getNewName().trim(), jjj);
					ItemRecord2 addres = this.itemsById3.get(r.getRecordId());
					addres.setName(r.getNewName());
				}
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_sucessfully(r.isOriginalClient(),r.getNewName(), 173L,r.getOldName(),173L);
				}
			}else {
				Enumeration qq = ClientDataCache.getInstance().getProductionListeners().elements();
				while (qq.hasMoreElements())
				{
					((ProductionListener) qq.nextElement()).prd_renamed_failed(r.isOriginalClient(),r.getNewName(), r.getResult(),173L);
				}
			}
		}
	}
	
}
