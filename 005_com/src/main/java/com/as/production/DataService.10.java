package com.as.production;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DataProvider;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ListRefresher;
import com.as.common.AllocationGroup;
import com.as.common.messages.AmountEntry;
import com.as.common.AmountLine;
import com.as.common.DepartmentRecord;
import com.as.common.OperationAllocation;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.OperationRecord;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.SaveMessage;
import com.as.interfaces.ChangeSubscriber;
import com.as.interfaces.DeptGroupListener;
import com.as.interfaces.EntryListener;
import com.as.interfaces.GroupListener;
import com.as.interfaces.OrderListener;
import com.as.interfaces.ProductModifyListener;
import com.as.interfaces.RecordListener;
import com.as.interfaces.UpdateListener;
import com.as.interfaces.cellRenderer.RenderedCell;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class DataService 
implements DataProvider 
{

	
	/**
	 * Routes work-order responses by response id. UI updates happen only on the client that sent
	 * the request, but history is applied on every client for 447, 538 and 764.
	 */
	private void handleWorkOrderMessage(final JobCardMessage msg)
	{
		WorkOrdersTopComponent jobsComponent = null;
		Work_Order_Detail_TopComponent d_component= null;
				
		switch(msg.getResponse_id())
		{	
		
		// There is no break here, so 34 falls through into 448. On the originating client, a WOR
		// or WORA submit re-enables the submit button and then also delivers the response and
		// returns.
		case 34 : 
			
			if(msg.isOriginalClient() && msg.getSource() != null
					&& (msg.getSource().equals("WOR") || msg.getSource().equals("WORA")))
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				jobsComponent.setSubmitButton(true);
			}
				
		case 448 :
			
			if(msg.isOriginalClient())
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				if (jobsComponent.isOpened())
					jobsComponent.setWorkOrderResponse(msg);

				// Returning here skips any shared processing. 448 never reaches
				// applyHistoryMessage.
				return;
			}
			break;
			
		case 447 : 
			
			if(msg.isOriginalClient())
			{
				jobsComponent = WorkOrdersTopComponent.findInstance();
				
				if (jobsComponent.isOpened())
					jobsComponent.setWorkOrderResponse(msg);
				
			}
			
			applyHistoryMessage(msg);

			break;
			
		case 538 : 
			if(msg.isOriginalClient())
			{
				d_component = Work_Order_Detail_TopComponent.findInstance();
				
				if (d_component.isOpened()){
					d_component.setWorkOrderResponse(msg);
				}

			}
			
			applyHistoryMessage(msg);
			break;
			
		case 539 : 
			if(msg.isOriginalClient())
			{
				d_component = Work_Order_Detail_TopComponent.findInstance();
				
				if(d_component.isOpened())
					d_component.setWorkOrderResponse(msg);

				// As with 448, a 539 response only updates the detail window on the originating
				// client. Other clients do nothing.
				return;
			}
			break ;	

		case 764 :
			if(msg.isOriginalClient())
			{
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Wages Generated Successfuly.  ");
			}
			
			applyHistoryMessage(msg);
			
			break ;
		case 765 :
			if(msg.isOriginalClient())
			{
				// An absent fail message becomes an empty string, so the dialog still shows its
				// fixed text.
				String fail = "";
				
				if(msg.getFailMessage() != null)
					fail = msg.getFailMessage();
				
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Wages Generated Failed.  \n"+fail);
			}
			break ;	
			
		default:
			break;
		}
			
	} 
	
	
	/**
	 * Only action 161 is cached. Action 160 and every unknown action notify all status listeners
	 * that the update failed.
	 */
	private void dispatchUpdate(final ItemRecord2 obj){
		Enumeration _tmpE =null;
		
		switch(obj.getActionCode())
		{
			case 161 :
				// The three collections are created together on the first successful update, so
				// the lookup maps exist exactly when csList does.
				if (csList == null)
				{
					csList = new Vector();
					itemsByCode = new Hashtable();
					itemsById3 = new Hashtable();
				}
					
				csList.addElement(obj);
				itemsById3.put(obj.getId(),obj);
				itemsByCode.put(obj.getCode(),obj);
				_tmpE = pendingRequests.elements();
						
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdated(obj);
				}
			
				break;
				
			case 160 :
				_tmpE = pendingRequests.elements();
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdateFailed(obj);
				}
				break ;	
				
			default:
				_tmpE = pendingRequests.elements();
				while( _tmpE.hasMoreElements() )
				{
					((StatusListener) _tmpE.nextElement()).itemUpdateFailed(obj);
				}
				return;
				
			
		}
	}
	
	/**
	 * Applies the outcome of a department save. 137 adds a new record, 273 replaces an existing
	 * one, and 272, 274 and 145 only notify listeners of failure.
	 */
	private void handleDepartmentMessage(final SaveMessage msg)
	{
		Enumeration _tempE = null;
		DepartmentRecord vs = null;
		if(msg.getResponseCode() == 137 )
		{
			
			ListRefresher.getInstance().refresh("DepartmentsList");
			DepartmentRecord _tmpDBranch = new DepartmentRecord() ;
			
					_tmpDBranch.setId(msg.getDepartmentId());
					_tmpDBranch.setCode(msg.getDepartmentCode());
					_tmpDBranch.setName(msg.getName());
					_tmpDBranch.setParentCode(msg.getParentCode());
					_tmpDBranch.setType(msg.getType());
					_tmpDBranch.setStatus(msg.getStatus());
					_tmpDBranch.setCreatedDate(msg.getCreatedDate()) ;
					_tmpDBranch.setCreatedBy(msg.getCreatedBy());
					_tmpDBranch.setModifiedBy(msg.getModifiedBy());
					_tmpDBranch.setModifiedDate(msg.getModifiedDate());
					// The branch id is unboxed, so the message must carry a branch id.
					_tmpDBranch.setBranchId(msg.getBranchId().longValue());
					_tmpDBranch.setAccountId(msg.getAccountId());
					_tmpDBranch.setRemarks(msg.getRemarks());
					
		
			ClientDataCache.getInstance().getDepartmentList().addElement(_tmpDBranch);
			ClientDataCache.getInstance().getDepartmentsById().put(_tmpDBranch.getId(),_tmpDBranch);
			ClientDataCache.getInstance().getDepartmentsByCode().put(_tmpDBranch.getCode(),_tmpDBranch);
			_tempE = ClientDataCache.getInstance().getDeptGroupListeners().elements();
						
			while( _tempE.hasMoreElements() )
				((DeptGroupListener) _tempE.nextElement()).createDeptGroupSucessfull(msg);
			
		} 
		else if ( msg.getResponseCode() == 273 ) 
		{
			ListRefresher.getInstance().refresh("DepartmentsList");
			
			// orgCode is never assigned after this line, so listeners always receive an empty
			// string for it.
			String orgCode = "";
			for(int i = 0 ; i < ClientDataCache.getInstance().getDepartmentList().size() ; i++)
			{
				vs = (DepartmentRecord) ClientDataCache.getInstance().getDepartmentList().elementAt(i);
				
				if (vs.getId() == msg.getDepartmentId())
				{
					// Old keys are removed before the fields are overwritten. The code key is
					// removed in trimmed form, while the new code key is put untrimmed.
					ClientDataCache.getInstance().getDepartmentsById().remove(new Long(vs.getId()));
					ClientDataCache.getInstance().getDepartmentsByCode().remove(vs.getCode().trim());
					// The record is removed and re-appended, so an updated department moves to the
					// end of the department list.
					ClientDataCache.getInstance().getDepartmentList().remove(i);

					vs.setId(msg.getDepartmentId());
					vs.setCode(msg.getDepartmentCode());
					vs.setName(msg.getName());
					vs.setParentCode(msg.getParentCode());
					vs.setType(msg.getType());
					vs.setStatus(msg.getStatus());
					vs.setCreatedDate(msg.getCreatedDate());
					vs.setCreatedBy(msg.getCreatedBy());
					vs.setModifiedBy(msg.getModifiedBy());
					vs.setModifiedDate(msg.getModifiedDate());
					vs.setBranchId(msg.getBranchId().longValue());
					vs.setAccountId(msg.getAccountId());
					vs.setRemarks(msg.getRemarks());
					
					ClientDataCache.getInstance().getDepartmentList().addElement(vs);
				    ClientDataCache.getInstance().getDepartmentsById().put(msg.getDepartmentId(),vs);
					ClientDataCache.getInstance().getDepartmentsByCode().put(msg.getDepartmentCode(),vs);
				}
			}
			
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
						
			while( _tmpE.hasMoreElements() ){
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_sucessfully(msg.isOriginalClient(),msg.getDepartmentCode().trim(),
						                                          136L,
						                                          orgCode.trim(),135L);
			}
			

		} 
		else if(msg.getResponseCode() == 272 )
		{
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
						
			while( _tmpE.hasMoreElements() )
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_failed(msg.isOriginalClient(),msg.getDepartmentCode().trim(),msg.getResponseCode(),136L );
		}
		else if(msg.getResponseCode() == 274 )
		{
			Enumeration _tmpE = ClientDataCache.getInstance().getProductModifyListeners().elements();
			
			while( _tmpE.hasMoreElements() )
				((ProductModifyListener) _tmpE.nextElement()).prd_modify_failed(msg.isOriginalClient(),msg.getDepartmentCode().trim(),msg.getResponseCode(),136L);
		}
		
	
		else if(msg.getResponseCode() == 145 )
		{
			Enumeration _tmpE = ClientDataCache.getInstance().getDeptGroupListeners().elements();
			
			while( _tmpE.hasMoreElements() )
				((DeptGroupListener) _tmpE.nextElement()).createDeptGroupFailed(msg);
		}	
	}
	
	/**
	 * Reuses the panel already registered for this report type when one exists; otherwise it
	 * creates a new panel. Either way the panel gets the new response and is brought to the front.
	 */
	private void openReportPanel(String reportType, ReportResponse response)
	{
		AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findReportPanel(reportType);

		if (component == null)
		{
			component = new AsuiReportPanelTopComponent();
			component.setReportType(reportType);
		}

		component.setResponse(response);
		component.open();
		component.requestActive();
		component.setVisible(true);
	}
	
	private static DataService instance ;
	  
	private BigDecimal amount ;
	
	private ReportFactory reportFactory ;

	public String label = "" ;

	public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();
	private Hashtable<java.lang.String, Vector<OperationRecord>> itemGroups = null ;
	public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();
	private Vector<ProcessRecord> pendingMessages = null ;
	

	private Hashtable pendingRequests;
	private Hashtable cachedPanelsB ;

	private Hashtable accountsByKey;

	private Vector pendingItems;
	private Vector csList;
	private Hashtable<String, ItemRecord2> itemsByCode;
	private Hashtable<Long, ItemRecord2> itemsById3;

	private Vector jobs;
	private Hashtable<String, BatchInfo> departmentsByName;
	public Hashtable<Long, BatchInfo> itemsById2 ;
	private Vector pendingList;

	public Hashtable<Long, RenderedCell> renderersById;
	
	

	public final Vector getEntries() 
	{
		return pendingList;
	}
	
	public final Vector getMessageList() 
	{
		return pendingMessages ;
	}
	
	public final ProcessRecord getMessageById( long id ) 
	{
		return itemsById.get(new Long(id));
	}

	public final BatchInfo findDepartmentById( Long id ) 
	{
		return itemsById2.get(id);
	}
	
	public final Hashtable<String, BatchInfo> getDepartmentsByName() 
	{
		if( departmentsByName == null )
			departmentsByName = new Hashtable<String, BatchInfo>();

		return departmentsByName;
	}
	
	public final Hashtable<String, Vector<OperationRecord>> getListsByName() 
	{
		if( itemGroups == null )
			itemGroups = new Hashtable<java.lang.String, Vector<OperationRecord>>();

		return itemGroups;
	}

	public final void registerRecordListener( Object src,
    		RecordListener listener) 
    {
    	ClientDataCache.getInstance().addRecordListener(src,listener);
    }
    
    public final void registerResponseListener( Object src, ResponseListener _ap ) 
    {
    	if( accountsByKey == null )
    		accountsByKey = new Hashtable();

    	accountsByKey.put(src,_ap);
    }
    
    public final void unregisterResponseListener( Object ik ) 
    {
    	accountsByKey.remove(ik);
    }
    
	public final void registerUpdateListener(Object src, UpdateListener listener)
	{
		ClientDataCache.getInstance().addUpdateListener(src, listener);
	}

	public final void registerProductModifyListener(Object ik, ProductModifyListener listener)
	{
		ClientDataCache.getInstance().addProductModifyListener(ik, listener);
	}

	public final void registerStatusListener(Object ik, StatusListener _st)
	{
		if (pendingRequests == null)
			pendingRequests = new Hashtable();

		pendingRequests.put(ik, _st);
	}

	public final void unregisterStatusListener(Object ik)
	{
		pendingRequests.remove(ik);
	}
	public final void registerPanelListener( Object src,
    		PanelListener _cr) 
    {
    	
    	if( cachedPanelsB == null )
    		cachedPanelsB = new Hashtable();

    	cachedPanelsB.put(src, _cr);
    	
    }
    
    public final void unregisterPanelListener( Object src ) 
    {
    	
    	cachedPanelsB.remove(src);
    }
    
    public final void registerEntryListener(Object src, EntryListener listener)
    {
    	ClientDataCache.getInstance().addEntryListener(src, listener);
    }
    
    public final void registerChangeSubscriber(Object src, ChangeSubscriber listener)
    {
    	ClientDataCache.getInstance().addChangeSubscriber(src, listener);
    }
    public final void unregisterChangeSubscriber(Object src, ChangeSubscriber listener)
    {
    	ClientDataCache.getInstance().removeChangeSubscriber(src, listener);
    }
    
    public final void registerGroupListener(Object src, GroupListener listener){
    	ClientDataCache.getInstance().addGroupListener(src,listener);
    }

    public final void  registerOrderListener(Object src, OrderListener listener){
    	ClientDataCache.getInstance().addOrderListener(src,listener);
    }
    
   

	
	/**
	 * Ids of zero or below return null without touching the map.
	 */
	public final BatchInfo getDepartmentById(long id) 
	{
		BatchInfo _tmpdepartment = null;
		
		if (id > 0) 
		{
			_tmpdepartment =itemsById2.get(new Long(id));
			return _tmpdepartment;
		}

		return null;
	}

	
	public final BatchInfo findDepartmentByName(String departmentName) 
	{
		BatchInfo department_ = (BatchInfo) departmentsByName.get(departmentName);

		return department_;
	}

	
	
	public final Vector getUpdates() 
	{
		return csList ;
	}
	
	/**
	 * Ids of zero or below return null without a lookup.
	 */
	public final ItemRecord2 getUpdateById(long id) 
	{
		if (id > 0) {
			ItemRecord2 _tmpItem = (ItemRecord2) itemsById3.get(id);
			return _tmpItem;
		}
		return null;
	}
	
	public final ItemRecord2 getUpdateByName(String code_) 
	{
		ItemRecord2 _tmpItem = (ItemRecord2) itemsByCode.get(code_);
		return _tmpItem;
	}
	
	public final ProcessRecord getMessageByCode(String stp_id) 
	{
		return itemsByName.get(stp_id);
	}
	
	/**
	 * For each group's allocation groups, any group with the given id replaces the result. The
	 * last match across all groups wins, and the returned Vector is that group's own list, not a
	 * copy. With no match, an empty Vector is returned.
	 */
	public final Vector collectEntries(long id) 
	{
		BatchInfo cd = null;
		Vector retList = new Vector();

		// iterate over groups and keep the allocations of the last
		// allocation group with the passed in id

		for (int i = 0; i < jobs.size(); i++) {
			cd = (BatchInfo) jobs.elementAt(i);

			if ((cd.getAllocationGroups() == null) || (cd.getAllocationGroups().size() <= 0))
				continue;

			Vector cp = cd.getAllocationGroups();

			AllocationGroup cc = null;

			for (int k = 0; k < cp.size(); k++) {
				cc = (AllocationGroup) cp.elementAt(k);

				if (cc.getId() == id) {
					retList = cc.getAllocations();
				}
			}
		}

		return retList;
	}

	public final Vector getGroups() 
	{
		return jobs;
	}

	public final BatchInfo lookupDepartmentById(long id) 
	{
		BatchInfo _tmpGroup = itemsById2.get(new Long(id));
		return _tmpGroup;
	}

	public final BatchInfo lookupDepartmentByName(String code) 
	{
		BatchInfo _tmpGroup = departmentsByName.get(code);
		return _tmpGroup;
	}

	public final RenderedCell getRendererById(long id) 
	{
		RenderedCell _tmp = (RenderedCell) renderersById.get(id);
		return _tmp;
	}
	
	/**
	 * The code is trimmed and checked as given, in upper case and in lower case. A key stored in
	 * mixed case that differs from the input is not found.
	 */
	public final boolean hasDepartmentCode(String code)
	{
		if (ClientDataCache.getInstance().getDepartmentsByCode() == null)
			return false;

		if((!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim())) 
				&& (!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim().toUpperCase())) 
				&& (!ClientDataCache.getInstance().getDepartmentsByCode().containsKey(code.trim().toLowerCase())))
			return false;
		
		return true;
	}

	/**
	 * Collects lines whose level is strictly greater than the given level, stopping after the
	 * first such entry of type M. When no M entry is reached, an AmountLine(0, 0) marker is
	 * appended. If nothing qualifies, the result is null rather than empty. Example: with levels
	 * 1, 2, 3 and a threshold of 1, the result is the lines for 2 and 3 plus the marker, unless
	 * one of them is type M, in which case the list ends at that entry with no marker.
	 */
	public final Vector getAmountsAboveLevel(long id, int level) 
	{
		
		AmountEntry _tmp = null;
		boolean _tmpresult = true;

		Vector retList = null;
		
		int i=0;
		while(i<getMessageById(id).getAmountEntries().size() )
		{
			_tmp = (AmountEntry) getMessageById(id).getAmountEntries().elementAt(i);

			if (_tmp.getLevel() > level) 
			{
				if (retList == null)
					retList = new Vector();
				
				retList.add(new AmountLine(_tmp.getDepartmentId(), _tmp.getLineId()));

				if (_tmp.getType().trim()
						.equals("M")) 
				{
					_tmpresult = false;
					break;
				}
			}
		i++;
		}

		if ((_tmpresult) && (retList != null))
		{
			retList.add(new AmountLine(0L, 0L));
		}	
		return retList;
	}

	public final Vector getGroupItems() 
	{
		return jobs ;
	}
	
	/**
	 * Builds a line per amount entry up to and including the first type M entry. Every entry's
	 * department must resolve, or getName fails. An id of zero or below gives an empty Vector.
	 */
	public final Vector buildLinesForOrder(long id) 
	{
		Vector lns = new Vector();
		
		if ((id > 0)) 
		{
			AmountEntry amt = null;
			for (int i = 0; i < getMessageById(id).getAmountEntries().size(); i++) 
			{
				amt = (AmountEntry) getMessageById(id).getAmountEntries().elementAt(i);

				AmountLine ln = new AmountLine(amt.getDepartmentId(), amt.getLineId());
				String deptName = lookupDepartmentById(amt.getDepartmentId()).getName();
				ln.setDepartmentName(deptName);
				ln.setProcessCode(getMessageById(id).getCode());
				ln.setEntryType(amt.getType());
				lns.add(ln);

				if (amt.getType().trim()
						.equals("M")) 
				{
					return lns;
				}

			}
			return lns;
		}
		return lns;
	}
	
	
	
	/**
	 * The department must exist, since its allocation groups are read without a null check. The
	 * result is a shallow clone, so the allocation objects themselves are shared.
	 */
	public final Vector getCostsForDepartment(Long deptId) 
	{

		BatchInfo cd = null;
		AllocationGroup cc = null;
		Vector vs = new Vector();
		cd = getDepartmentById(deptId.longValue());

		if ((cd.getAllocationGroups() != null) && (cd.getAllocationGroups().size() > 0)) 
		{
			Vector<AllocationGroup> gr = null;
			
			gr = cd.getAllocationGroups();

			for (int i = 0; i < gr.size(); i++) 
			{
				cc = (AllocationGroup) gr.elementAt(i);
				
				Vector<OperationAllocation> amounts = cc.getAllocations() ;
				
				for ( int j = 0 ; j< amounts.size() ; j++) 
				{
					vs.add(amounts.elementAt(j));
				}
			}
		}
		return (Vector) vs.clone();
	}
	

	/**
	 * Entries are walked from last to first, and only departments in mode J with allocation groups
	 * take part. The amt argument is stored in the amount field because applyEntries reads it from
	 * there. The field is reset to zero before returning.
	 */
	public final Vector computeAllocations(long amountId,
			long costId, 
            long groupId,
            long lnId, 
            BigDecimal amt)
	{
		Vector result = new Vector<OperationAllocation>();
		amount = amt ;
		ProcessRecord so = getMessageById(amountId);
		
		if ((so.getAmountEntries() != null) && (so.getAmountEntries().size() > 0)) {
			AmountEntry amnt = null;
			
			for (int i = so.getAmountEntries().size() - 1 ; i>= 0 ; i-- ) 
			{
				BatchInfo cd = null;
				AllocationGroup cc = null;
				
				amnt = (AmountEntry) so.getAmountEntries().elementAt(i);

				cd = itemsById2.get(amnt.getDepartmentId());
				if ((!cd.getMode().trim().equals("J"))||
						(cd.getAllocationGroups() == null) || (cd.getAllocationGroups().size() <= 0))
				{
					continue;
				}
					
				Vector<AllocationGroup> gr = null;
				
				gr = cd.getAllocationGroups();

				for (int k = 0; k < gr.size(); k++) {
					cc = (AllocationGroup) gr.elementAt(k);

					
					if( (result!=null) && (result.size()>0))
					{
						for(int p = 0 ; p<result.size() ; p++){
							OperationAllocation _tmp = (OperationAllocation) result.elementAt(p);
							
							if( cc.getCostId() == _tmp.getCostId())
							{
								// take the accumulated amount of the matching entry
								// as the amount to work with
								
								if ( (cc.getLineId()==_tmp.getLineId()) && (cc.getGroupId() == _tmp.getGroupId()) )
								{	
									for(int t=0; t<result.size() ; t++){
				                         OperationAllocation _tmp1 = (OperationAllocation) result.elementAt(t);
				                         
				                         if( _tmp1.getCostId() == cc.getCostId()){
				                        	 if ( (_tmp1.getGroupId() == cc.getGroupId()) && 
				                        	      (_tmp1.getLineId() == cc.getLineId())
				                        	   )
				                        	 {
				                        		 // When an existing result entry matches this group's
				                        		 // cost, group and line, its accumulated amount
				                        		 // becomes the amount spread by the next applyEntries
				                        		 // call.
				                        		 amount = ClientDataCache.getInstance().getMenuState().toDecimal(ClientDataCache.getInstance().getPrecision(), new Double(_tmp1.getAmount()));
				                        	 }	 
				                         }
			                         }
									result = removeMatchingEntries(cc, applyEntries(cc, result, amnt.getLevel()));
								}
								
								else
								{
									result = removeMatchingEntries(cc, applyEntries(cc, result, amnt.getLevel()));
								}
							}
						}
					}
					else
					{
						// Before any result exists, only the group whose cost id matches costId
						// starts the chain. costId then becomes the cost id of that group's last
						// allocation, so a later group can only start the chain if it carries that
						// id.
						if( cc.getCostId() == costId)
						{
							result = applyEntries(cc,result, amnt.getLevel());
							
							costId = getLastEntryId(cc);
						}	
					}
					
		        }
			}
			
		}
		
		amount = BigDecimal.ZERO ;
		return (Vector) result.clone();
	
	}

	/**
	 * Returns the cost id of the last allocation in the group, or 0 when it has none.
	 */
	private static long getLastEntryId(AllocationGroup ce) 
	{
		long id =0 ;
		if( (ce.getAllocations() != null) && ( ce.getAllocations().size() > 0) )
		{
			for ( int i =0 ; i< ce.getAllocations().size() ; i++)
			{
				OperationAllocation co = (OperationAllocation) ce.getAllocations().elementAt(i);
                id = co.getCostId();
				
			}
		}
		return id ;
	}
	
	private static Vector removeMatchingEntries(AllocationGroup amnt, Vector obj) {

		for (int i = 0; i < obj.size(); i++) {
			OperationAllocation so = (OperationAllocation) obj.elementAt(i);

			if ( (so.getCostId() == amnt.getCostId()) && 
			     (so.getGroupId() == amnt.getGroupId()) && 
			     (so.getLineId() == amnt.getGroupId())
			   ) 
			{
				obj.remove(i);
			}
		}
		
		return (Vector) obj.clone();
	}
	
	/**
	 * Each allocation gets amount times share divided by the group's base amount. The quotient is
	 * kept at scale 4 and rounded half up. Example: share 25, base 100 and amount 80 give 0.2500
	 * times 80, which is 20.0. The allocation object is updated in place and tagged with the
	 * source cost, group and line.
	 */
	private Vector applyEntries(AllocationGroup amnt, Vector obj, int level) 
	{
		OperationAllocation co;

		if (((amnt.getAllocations() != null) && (amnt.getAllocations().size() > 0))) {
			for (int i = 0; i < amnt.getAllocations().size(); i++) {
				co = (OperationAllocation) amnt.getAllocations().elementAt(i);
				BigDecimal number = co.getShare();
				// 4 = BigDecimal.ROUND_HALF_UP
				number = number.divide(ClientDataCache.getInstance().getMenuState().toDecimal(ClientDataCache.getInstance().getPrecision(),
														amnt.getBaseAmount()), 4);
				double val = number.multiply(amount).doubleValue() ;
				co.setAmount(val);
				co.setSourceCostId(amnt.getCostId());
				co.setSourceGroupId(amnt.getGroupId());
				co.setSourceLineId(amnt.getLineId());
				int dx = 0;

				if ((obj != null) && (obj.size() > 0)) {

					for (int k = 0; obj.size() > k; k++) {
						OperationAllocation r = (OperationAllocation) obj
								.elementAt(k);

						// Keys built from cost, group and line identify the same allocation. The
						// last matching index in obj is kept.
						if (ClientDataCache.getInstance().getMenuState().buildKey(co.getCostId(), co.getGroupId(), co.getLineId())
								.equals(
										ClientDataCache
												.getInstance()
												.getMenuState()
												.buildKey(r.getCostId(), r.getGroupId(),
														r.getLineId()))) {
							dx = k;
						}
					}

				}

				// At level 1 the new allocation is appended without merging. At other levels a
				// match at a positive index is summed into the new entry, which replaces the old
				// one at the end of the list.
				if ((dx > 0) && (level != 1)) {
					OperationAllocation _tmp1 = (OperationAllocation) obj
							.elementAt(dx);
					double t = (co.getAmount() + _tmp1.getAmount());
					co.setAmount(t);
					obj.removeElementAt(dx);
					obj.add(co);

				} else {

					obj.add(co);
				}

			}

		}
		return (Vector) obj.clone();
	}
	
	

	/**
	 * Returns the level of the first amount entry with the given line id, or 0 when none matches.
	 * The record for orId must exist.
	 */
	public final int getLevelForField(long orId, long lnId) 
	{
		ProcessRecord so = getMessageById(orId);
		int level = 0;
		AmountEntry amt = null;
		for (int i = 0; i < so.getAmountEntries().size(); i++) 
		{
			amt = (AmountEntry) so.getAmountEntries().elementAt(i);

			if (amt.getLineId() == lnId) 
			{
				level = amt.getLevel();
				break;
			}
		}

		return level;
	}
	
	/**
	 * Uses the same trimmed, upper-case and lower-case checks as hasDepartmentCode, and returns
	 * false before any department has been registered by name.
	 */
	public final boolean hasDepartmentName(String departmentName) 
	{
		if (departmentsByName == null)
		{
			return false;
		}	
		
		if ((departmentsByName.containsKey(departmentName.trim())) || 
		   (departmentsByName.containsKey(departmentName.trim().toLowerCase())) ||
		   (departmentsByName.containsKey(departmentName.trim().toUpperCase()))) {

			return true;
		}
		
		return false;
	}


}
