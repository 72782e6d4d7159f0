package com.as.production;
import com.as.client.asui.common.ClientDataCache;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ControlMessage;
import com.as.common.DepartmentRecord;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.NotifyMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.RefreshMessage;
import com.teltevik.StatusMessage;

/**
 * Client-side handler for production responses. Each handler updates the ClientContext caches and
 * this class's own lookup tables, then notifies the registered listeners. The record-type code
 * passed to listeners (171L worker, 176L process, 169L job, 166L quality check, 173L issue
 * material) tells each listener which kind of record the result is about.
 */
public final class DataService implements com.as.client.asui.common.ResponseHandler {
    private static DataService instance;
    private BigDecimal amount;
    private ReportFactory reportFactory;
    public String label = "";
    public Hashtable<Long,ProcessRecord> itemsById = new Hashtable<Long,ProcessRecord>();
    private ArrayList<String> activeNames = null;
    public Hashtable<String,ProcessRecord> itemsByName = new Hashtable<String,ProcessRecord>();
    private Vector<ProcessRecord> pendingMessages = null;
    private Hashtable pendingRequests;
    private Hashtable accountsByKey;
    private Vector pendingItems;
    private Vector csList;
    private Hashtable<String,ItemRecord2> itemsByCode;
    private Hashtable<Long,ItemRecord2> itemsById3;
    private ArrayList<String> jobNames;
    private ArrayList<String> inActiveJobNames;
    private Vector jobs;
    private Hashtable<String,BatchInfo> departmentsByName;
    public Hashtable<Long,BatchInfo> itemsById2;
    public Hashtable<Long,com.as.interfaces.cellRenderer.RenderedCell> renderersById;

    /**
     * Handles create, modify and failure replies for workers, switching on getResponse_id(). The
     * message-key check runs before the switch and does not stop it, so a GET_WORKER_ISSUE_MAT
     * reply also reaches the switch below.
     */
    private void handleWorkerResponse(OrderSlipMessage m) {
       if(m.getMsg_key()!=null){
       if(m.getMsg_key().equals("GET_WORKER_ISSUE_MAT")){
                IssueSlipTopComponent screen = IssueSlipTopComponent.findInstance();
                // The issue slip screen is updated only while it is open.
                if(screen.isOpened()){screen.setWorkerStrict(m);}
        }}
         switch(m.getResponse_id()){
            // 217 and 34 are both reported as modify failures of a worker (171L), passing the
            // response id through unchanged.
            case 217:
            case 34:
                 {java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements()){
                  com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                  obj.prd_modify_failed(m.isOriginalClient(),m.getName(),m.getResponse_id(),171L);}
                 break;}

            // A worker was created. It is added to the worker caches, and a matching ledger
            // account is built and added to the ledger caches.
            case 158:
                {com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");

                 // The four worker collections are created together the first time. The lines
                 // below assume that if getWorkers() is non-null, the three maps are non-null too.
                 if(com.as.client.asui.common.AppCache2.getInstance().getWorkers() == null) {
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkers(new java.util.Vector<OrderSlipMessage>());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersById(new java.util.Hashtable());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersByName(new java.util.Hashtable());
                    com.as.client.asui.common.ClientDataCache.getInstance().setWorkersByLedgerId(new java.util.Hashtable());
                  }

                 com.as.client.asui.common.AppCache2.getInstance().getWorkers().addElement(m);
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().put(new Long(m.getWorkerId()), m);
                 // The name key is trimmed, so lookups by name must trim as well.
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().put(((java.lang.String)m.getName().trim()), m);
                 com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByLedgerId().put(m.getLedgerId(), m);

                  // The ledger account mirrors the worker. Its ledger type is "W", and both
                  // opening and current balance start from the worker's opening balance.
                  LedgerAccount a = new LedgerAccount();
                  a.setLedgerId(m.getLedgerId());
                  a.setReferenceId(m.getWorkerId());
                  a.setName(m.getName());
                  a.getContact().setAddress(m.getAddress());
                  a.setGroupId(m.getGroupId());
                  a.getContact().setPhone(m.getPhone());
                  a.setOpeningBalance(m.getOpeningBalance());
                  a.setCurrentBalance(m.getOpeningBalance());
                  a.setLedgerType("W");
                  a.setDescription(m.getDescription());
                  a.setWorkerType(m.getWorkerType());
                  // This second call replaces the worker id set above, so the stored reference id
                  // is m.getReferenceId().
                  a.setReferenceId(m.getReferenceId());
                  a.setFy_from_date(ClientDataCache.getInstance().getFinancialYear().getStartDate());

                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("account");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("interestLedgerList");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Journal");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CashBank");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Cash");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Bank");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("DebtorCreditor");
                  com.as.client.asui.common.ClientDataCache.getInstance().refreshList("AllWorlers");


                 // The ledger is registered in all four ledger collections. Any cache skipped here
                 // would not find the new worker's account.
                 com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().put(new Long(a.getLedgerId()),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().put(a.getName(),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().getAllLedgersById().put(new Long(a.getLedgerId()),a);
                 com.as.client.asui.common.ClientDataCache.getInstance().allLedgers.addElement(a);

                // The worker's opening balance is rolled into its group record.
                DepartmentRecord b = getDepartmentRecord(a.getGroupId());
                // This test uses compareTo(...) == 1 rather than > 0, so the totals change only
                // when the comparison returns exactly 1.
                if(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(a.getFy_from_date()) == 1)
                {
                // A null balance is treated as zero before adding. For example, a null group
                // balance plus a worker opening balance of 500 gives 500.
                if(b.getOpeningBalance() == null)
                {
                b.setOpeningBalance(java.math.BigDecimal.ZERO);
                }
                b.setOpeningBalance(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(b.getOpeningBalance()).add(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(a.getOpeningBalance())));
                }
                // The current balance is raised by the worker's opening balance, because a new
                // worker has no movements yet.
                if(com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(a.getFy_from_date()) == 1)
                {
                if(b.getCurrentBalance() == null)
                {
                b.setCurrentBalance(java.math.BigDecimal.ZERO);
                }
                b.setCurrentBalance(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(b.getCurrentBalance()).add(com.as.client.asui.common.ClientDataCache.getInstance().getItemNameResolver().toAmount(a.getOpeningBalance())));
                }



                 // Job-worker listeners are told about the creation only after both the worker and
                 // the ledger caches are updated.
                 java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                   while(enm.hasMoreElements()){
                   com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                   obj.job_worker_created_sucessfully(m);
                  }
                   break;}
            // 216 means the worker name already exists. No cache is touched.
            case 216:
                {

                    MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),"Duplicate worker name will not allow.");
                    break;
                }
            // A worker was modified. The cached worker and its ledger are re-keyed under the new
            // name.
            case 214:
                {com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("account");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("Journal");
                 com.as.client.asui.common.ClientDataCache.getInstance().refreshList("DebtorCreditor");
                 // The confirmation dialog appears only for collection boys ("CBoy") and only on
                 // the client that made the change.
                 if((m.getWorkerType() != null) && m.getWorkerType().trim().equals("CBoy"))
                 {
                    if(m.isOriginalClient())
                    {
                        MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Collection boy update success.");
                    }
                 }
                 // m2 keeps the previous trimmed name so that listeners can match the old entry.
                 // It stays empty if the ids differ.
                 String m2 = "";
                 // This assumes the worker is already cached under its id. Both o and its ledger b
                 // are used without a null check.
                 OrderSlipMessage o = (OrderSlipMessage)com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().get(m.getWorkerId());
                 LedgerAccount b = (LedgerAccount)com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().get(o.getLedgerId());
                 if(o.getWorkerId() == m.getWorkerId())
                  {
                  m2 = o.getName().trim();
                  // The old entries are removed by the old name before being re-added under the
                  // new name. Without this, the old name would still resolve to the worker and the
                  // ledger.
                  com.as.client.asui.common.AppCache2.getInstance().getWorkers().removeElement(o);
                  com.as.client.asui.common.AppCache2.getInstance().getLedgers().removeElement(b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().remove(m2);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().remove(m2);
                  com.as.client.asui.common.AppCache2.getInstance().getWorkers().addElement(m);
                  // Only name, contact and group are copied onto the existing ledger. Its balances
                  // and ledger id are kept.
                  b.setName(m.getName());
                  b.getContact().setAddress(m.getAddress());
                  b.getContact().setPhone(m.getPhone());
                  b.getContact().setEmail(m.getEmail());
                  b.setGroupId(m.getGroupId());
                  com.as.client.asui.common.AppCache2.getInstance().getLedgers().add(b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().put(b.getLedgerId(), b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().put(m.getName().trim(), b);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().put(new Long(m.getWorkerId()), m);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().put(((java.lang.String)m.getName().trim()), m);
                  com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByLedgerId().put(m.getLedgerId(), m);
                  }
                  java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements())
                  {
                      com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                      // Collection-boy changes are reported with code 711L, and all other workers
                      // with 171L.
                      if((m.getWorkerType() != null) && m.getWorkerType().trim().equals("CBoy"))
                      {
                          obj.prd_modify_sucessfully(m.isOriginalClient(), m.getName(), 711L, m2, m.getDetails());
                      } else
                      {
                          obj.prd_modify_sucessfully(m.isOriginalClient(), m.getName(), 171L, m2, m.getDetails());
                      }
                  }

                 break;}

            // 157 means the worker creation failed.
            case 157:
                {
                    java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                    while(enm.hasMoreElements()){
                        com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                        obj.job_worker_created_failed(m);
                        }
                    break;
                }

             // Any other code is a failure. isUpdate() decides whether it is reported to the
             // modify listeners or to the job-worker creation listeners.
             default:{
                 if(m.isUpdate()){java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getModifyListeners().elements();
                  while(enm.hasMoreElements()){
                  com.as.interfaces.ProductionModifyListener obj = (com.as.interfaces.ProductionModifyListener)enm.nextElement();
                  obj.prd_modify_failed(m.isOriginalClient(),m.getName(),m.getResponse_id(),171L);}
                 }else{
                     java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getJobWorkerListeners().elements();
                     while(enm.hasMoreElements()){
                     com.as.interfaces.JobWorkerListener obj = (com.as.interfaces.JobWorkerListener)enm.nextElement();
                     obj.job_worker_created_failed(m);
                     }}}}
     }
    /**
     * Handles process deletion replies. 165 is success, and every other code is reported as a
     * delete failure with 176L.
     */
    private void handleProcessResponse(ControlMessage m) {
        switch(m.getResultCode())
        {
        default:
            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(), m.getName().trim(), m.getResultCode(), 176L);
            }

            break;

        case 165:
            // On a success, the caches and listeners are updated only on the client that made the
            // change. Other clients do nothing for 165.
            if(m.isOriginalClient())
            {
                MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Process Deleted Successfully.");
                // activeNames is cleared so it is rebuilt from the updated lists the next time it
                // is needed.
                activeNames = null;
                int k2 = 0;
                do
                {
                    ProcessRecord r;
                    if(k2 >= pendingMessages.size())
                    {
                        break;
                    }
                    // Every pending process with a matching id is dropped, together with its id
                    // and trimmed-name entries.
                    if((r = (ProcessRecord)pendingMessages.elementAt(k2)) != null && r.getProcessId() == m.getProcessId())
                    {
                        pendingMessages.removeElementAt(k2);
                        itemsById.remove(Long.valueOf(m.getProcessId()));
                        itemsByName.remove(m.getName().trim());
                    }
                    k2++;
                } while(true);

            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 176L);
            }

            }
            break;
        }
    }


    /**
     * Handles job and quality-check deletion replies. Which one is meant is given by
     * getRecordType() (169L job, 166L quality check).
     */
    private void handleJobResponse(RefreshMessage m) {
        switch(m.getResultCode())
        {
        default:
            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                // For jobs and quality checks, a failure carries the server's fail message instead
                // of the record name.
                obj.prd_deleted_failed(m.isOriginalClient(), m.getRecordType() == 169L || m.getRecordType() == 166L ? m.getFailMessage() : m.getName().trim(), m.getResultCode(), m.getRecordType());
            }

            break;

        // On success, listeners are told with 169L before the caches change, whatever the record
        // type.
        case 156:
            if(m.isOriginalClient() && m.getRecordType() == 169L)
                MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Job Deleted Successfully.");
            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener) enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 169L);
            }

            // Both job name lists are cleared so they are rebuilt without the deleted record.
            jobNames = null;
            inActiveJobNames = null;
            if(m.getRecordType() == 169L)
            {
                
                int k = 0;
                do
                {
                    BatchInfo b;
                    if(k >= jobs.size())
                    {
                        break;
                    }
                    if((b = (BatchInfo)jobs.elementAt(k)) != null && b.getId() == m.getRecordId())
                    {
                        jobs.removeElementAt(k);
                        itemsById2.remove(Long.valueOf(m.getRecordId()));
                        departmentsByName.remove(m.getName().trim());
                    }
                    k++;
                } while(true);
            }else if(m.getRecordType() == 166L)
            {
                if(m.isOriginalClient())
                {
                    MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Quality Check Deleted Successfully.");
                }
                int k = 0;
                do
                {
                    BatchInfo b;
                    if(k >= jobs.size())
                    {
                        break;
                    }
                    if((b = (BatchInfo)jobs.elementAt(k)) != null && b.getId() == m.getRecordId())
                    {
                        jobs.remove(k);
                        itemsById2.remove(Long.valueOf(m.getRecordId()));
                        departmentsByName.remove(m.getName().trim());
                    }
                    k++;
                } while(true);
                            java.util.Enumeration enm3 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm3.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener) enm3.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 166L);
            }
            }

        }
    }

    /**
     * Handles issue-material deletion replies. 162 is success, and failures are reported with
     * 173L.
     */
    private void handleIssueMaterialResponse(StatusMessage m) {
        
        switch(m.getResultCode())
        {
        case 162:
            for(int i = 0; i < csList.size(); i++)
            {
                ItemRecord2 c;
                // The entry is matched by item id in the list and the id map, and by its trimmed
                // name in the code map.
                if((c = (ItemRecord2)csList.elementAt(i)) != null && c.getId() == m.getItemId())
                {
                    csList.removeElementAt(i);
                    itemsById3.remove(Long.valueOf(m.getItemId()));
                    itemsByCode.remove(m.getName().trim());
                }
            }

            java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(), m.getName().trim(), 173L);
            }

            break;
        default:
            java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
            while(enm2.hasMoreElements())
            {
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(), m.getName().trim(), m.getResultCode(), 173L);
            }
            break;
        }
    }

    /**
     * Handles worker deletion replies. 159 is success, and every other code is a delete failure
     * with 171L.
     */
    private void handleWorkerDeleteResponse(NotifyMessage m) {
        
         switch(m.getResultCode()){
            case 159:{
                com.as.client.asui.common.ClientDataCache.getInstance().refreshList("CollectionWorker");
                // This assumes the worker vector already exists, which happens once a worker has
                // been created or loaded.
                for(int i=0;i<com.as.client.asui.common.AppCache2.getInstance().getWorkers().size();i++){
                    OrderSlipMessage o = (OrderSlipMessage)com.as.client.asui.common.AppCache2.getInstance().getWorkers().elementAt(i);
                        if(o != null)if(o.getWorkerId() == m.getWorkerId())
                        {
                            com.as.client.asui.common.AppCache2.getInstance().getWorkers().removeElementAt(i);
                            com.as.client.asui.common.ClientDataCache.getInstance().getWorkersById().remove(new Long(m.getWorkerId()));
                            com.as.client.asui.common.ClientDataCache.getInstance().getWorkersByName().remove(m.getName().trim());
                            // The worker's ledger is removed only if one is found. The worker
                            // entries are removed either way.
                            LedgerAccount a =  getWorkerLedger(m.getWorkerId());
                            if(a != null)
                            {
                             com.as.client.asui.common.AppCache2.getInstance().getLedgers().removeElement(a);
                             com.as.client.asui.common.ClientDataCache.getInstance().getLedgersById().remove(new Long(a.getLedgerId()));
                             com.as.client.asui.common.ClientDataCache.getInstance().getLedgersByName().remove(a.getName());

                            }
                        }
                    }

                java.util.Enumeration enm2 = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
                while(enm2.hasMoreElements()){
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm2.nextElement();
                obj.prd_deleted_sucessfully(m.isOriginalClient(),m.getName().trim(),171L);}
                break;}

            default:{
                java.util.Enumeration enm = com.as.client.asui.common.ClientDataCache.getInstance().getDeleteListeners().elements();
                while(enm.hasMoreElements()){
                com.as.interfaces.ProductionDeleteListener obj = (com.as.interfaces.ProductionDeleteListener)enm.nextElement();
                obj.prd_deleted_failed(m.isOriginalClient(),m.getName().trim(),m.getResultCode(),171L);}
            }
        }
    }
}
