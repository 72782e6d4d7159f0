package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.EwayBillManager;
import com.as.client.asui.common.MessageValidator;
import com.as.client.asui.common.ReportUtils;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.ItemRecord2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.utils.StringUtils;
import com.as.interfaces.cellRenderer.RenderedCell;
import com.as.landetec.SlipPrinter;
import java.awt.Component;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class DataService implements com.as.client.asui.common.ResponseHandler {

  
	public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();
	private ArrayList<String> activeNames = null;
	public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();

	private Vector<ProcessRecord> pendingMessages = null;
	private Hashtable<Long, BatchInfo> itemsById2;
	private Vector jobs;


	public Hashtable<Long, RenderedCell> renderersById;
	public Hashtable<Long, ItemRecord2> itemsById3;
	public String label = "";
	private static DataService instance;
	private BigDecimal amount;
	private ReportFactory reportFactory;
	private Vector pendingList;

	// Handles the server's replies to update requests, dispatching on the request type
	private void handleUpdateResponse(LotMessage lotMessage){
 		// Types are compared after trim(), so padding from the server does not change the route. A
 		// null type skips every type branch and can only reach the response-id branches below.
 		if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("AUTO_FILL_QUALITY_SLIP")) {
	
			if (lotMessage.getResponse_id() == 168) {
				// Dialogs and panel updates run only on the client that sent the request. Other
				// clients that get the same broadcast are left alone.
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Auto Quality Slip Entered Successfully");
					AutoQualitySlipTopComponent autoslip = AutoQualitySlipTopComponent.findInstance();
					autoslip.loadResponse(lotMessage);
					
					// The reply is loaded into the slip panel before clear() runs, so the panel is
					// reset only after it has read the response.
					autoslip.clear();
					
					autoslip.requestActive();
				}
			} else {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Auto Quality Slip Enter Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					AutoQualitySlipTopComponent autoslip = AutoQualitySlipTopComponent.findInstance();
					// On failure the check button is enabled again so the user can resubmit.
					autoslip.setCheckedButton(true);
					autoslip.requestActive();
					
				}
			}
			return;
		}
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("MODIFY_SET_QTY")) {
		
			if (lotMessage.getResponse_id() == 20) {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Set Qty Modify Successfully");
				}
			} else {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Set Qty Modify Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
				}
			}
			return;
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("ALLOCATE_LOTS_TO_USER")) {
			if (lotMessage.isOriginalClient()){
				if (lotMessage.getResponse_id() == 553) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Lot attached Successfully");
					ClientDataCache.getInstance().getLots().get(lotMessage.getLotId());
					
				} 
				else if(lotMessage.getResponse_id() == 554){
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Failed to attach lot "+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					
				}
					
			}
			return;
		}
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("IMPLEMENT_JOB_RATE")) {
			if (lotMessage.isOriginalClient()){
				if (lotMessage.getResponse_id() == 709) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(),"Job  Rate Modify Successfully");
					
				} 
				else {
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Modify Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
					
				}
					
			}
			return;
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("AUTO_FILL_RETURN_SLIP")) {
			
			// Same success id as the quality slip. The type check above keeps the two apart.
			if (lotMessage.getResponse_id() == 168) {
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Auto Return Slip Entered Successfully");
					AutoReturnSlipTopComponent autoslip = AutoReturnSlipTopComponent.findInstance();
					autoslip.loadResponse(lotMessage);
					
					autoslip.clear();
					
					autoslip.requestActive();
				}
			} else {
				if (lotMessage.isOriginalClient())
				{
					MessageDialogs.showError(ClientDataCache.getInstance().
							getFrame(),"Auto Return Slip Enter Failed"+(lotMessage.getFailMessage()!=null?("\n" + lotMessage.getFailMessage()):""));
				AutoReturnSlipTopComponent autoslip = AutoReturnSlipTopComponent.findInstance();
				autoslip.setCheckedButton(true);
				autoslip.requestActive();
					
				}
			}
			return;
		}

		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_JOB_RATE")) {
			
			if (lotMessage.getResponse_id() == 714) {
				
				// Pending entries are dropped when their id matches one in the reply. The success
				// dialog and the table refresh happen only if the pending list was non-empty when
				// the reply arrived.
				if(pendingList!=null && pendingList.size()>0){
					Iterator itr=pendingList.iterator();
					while(itr.hasNext()){
						ItemListMessage itemListMessage=(ItemListMessage)itr.next();
					 for(int index=0;index<lotMessage.getItems().size();index++)
					  {
						 ItemListMessage itemListMessageResponse=(ItemListMessage)lotMessage.getItems().elementAt(index);
						 if(itemListMessage.getId() == itemListMessageResponse.getId()) {
							 itr.remove();
						 }
					  }
					}
					if (lotMessage.isOriginalClient())
					{
						JobRate_MasterTopComponent jobRateTopComp = JobRate_MasterTopComponent.findInstance();
						MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(),"JobRate deleted successfully");
						// Refresh the table from the pruned list before the delete button is
						// enabled again.
						jobRateTopComp.setTableInfo();
						jobRateTopComp.EnableDeleteBtn(true);
					}	
				}
			}else if(lotMessage.getResponse_id() == 715) {
				if (lotMessage.isOriginalClient()){
					MessageDialogs.showWarning(ClientDataCache.getInstance().
							getFrame(), "Job Rate Deletion Failed");
				}
			}
			return;
		}
			
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_PICTURE")){
					
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(),"Picture Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 21){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Picture Attach  failed");
						}
					}
					return;
				}
				else 
				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("ACCOUNT_PICTURE")){
					
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							// The first item of the reply is taken to be the account id, as a
							// Long. The account record already in the cache gets the new picture
							// name.
							Vector vimg = new Vector(lotMessage.getItems());
							Long id=(Long)(vimg.elementAt(0));
					        
					      com.as.common.messages.AccountRecord acr_msg_image = getInstance().getAccountById(id.longValue());
					      
					      acr_msg_image.setPictureName(lotMessage.getOldName());
							
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(),"Picture Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 21){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Picture Attach  failed");
						}
					}
					return;
				}else

				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_SINGLE_LOT")){
					
					if(lotMessage.getResponse_id() == 1046){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Lot Deletion Successfully");
						}
					}else if(lotMessage.getResponse_id() == 1047){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Lot Deletion failed");
						}
					}
					return;
				}else

				
				if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("DELETE_WORK_ORDER")){
					
					if(lotMessage.getResponse_id() == 538){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Work Order Deletion Successfully");
						}
					}else if(lotMessage.getResponse_id() == 539){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Work Order Deletion failed \n" + (lotMessage.getFailMessage()!=null?lotMessage.getFailMessage() : ""));
						}
					}
					return;
				}else
				
				if (lotMessage.getMessageType() != null && (lotMessage.getMessageType().trim().equals("LOT_TRACK") ||
						lotMessage.getMessageType().trim().equals("REMOVE_LOT_TRACK"))){
						// LOT_TRACK and REMOVE_LOT_TRACK share one handler and one pair of reply
						// ids.
						if(lotMessage.getResponse_id() == 408){
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showInfo(ClientDataCache.getInstance().
										getFrame(), "Tracking Updated Successfully");
								}
							}
				
							else if(lotMessage.getResponse_id() == 409){
								if (lotMessage.isOriginalClient()){
									MessageDialogs.showError(ClientDataCache.getInstance().
											getFrame(), "Tracking Updation Failed");
							
							}
						return;
						}
						  
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_TAG")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Tag Attached Successfully");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Tag Attach  failed");
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_ART_NO")){
					
					// Tag, art number, lot name and worker changes all use ids 919 and 920. Only
					// the message type tells them apart.
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Art No. has changed Successfully.");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Art No. has not changed.");
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_LOT_NAME")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Lot Name has changed Successfully.");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							Frame frame = ClientDataCache.getInstance().getFrame();
							ReportUtils.getInstance();
							// joinMessage adds the server's fail text to the base message.
							MessageDialogs.showError(frame, ReportUtils.joinMessage("Lot Name has not changed.\n", lotMessage.getFailMessage()));
						}
					}
					return;
				}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CHANGE_WORKER_NAME")){
					
					if(lotMessage.getResponse_id() == 919){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Worker changed Successfully");
						}
					}else if(lotMessage.getResponse_id() == 920){
						if (lotMessage.isOriginalClient()){
							Frame frame = ClientDataCache.getInstance().getFrame();
							ReportUtils.getInstance();
							MessageDialogs.showError(frame, ReportUtils.joinMessage("Worker changed Failed.", lotMessage.getFailMessage()));
						}
					}
					return;
				}else 
					
					if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("CLEAR_SALE_ORDER")){
					
					if(lotMessage.getResponse_id() == 408){
						
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Sale Order Clear successfully");
						}
					}
					else if(lotMessage.getResponse_id() == 409){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Sale Order Clear failed");
					
						}
					}
					return;
				  
		}else 	if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("changeGrossWt")){
					
					if(lotMessage.getResponse_id() == 20){
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showInfo(ClientDataCache.getInstance().
									getFrame(), "Gross Wt. Update successfully");
						}
					}else	
						if (lotMessage.isOriginalClient()){
							MessageDialogs.showError(ClientDataCache.getInstance().
									getFrame(), "Gross Wt. Update failed");}
					return;
				}
			
		
		else 
					
					if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_SALE_ORDER")){
						
						if(lotMessage.getResponse_id() == 408){
							
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showInfo(ClientDataCache.getInstance().
										getFrame(), "Sale Order Specified Successfully");
							}
						}
						else if(lotMessage.getResponse_id() == 409){
							if (lotMessage.isOriginalClient()){
								MessageDialogs.showError(ClientDataCache.getInstance().
										getFrame(), "Sale Order Specified failed");
						
							}
						}
						return;
}else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("LOT_SALE_ORDER_MULTI")){
						
						// Multi sale-order replies are handed to the sender from the report
						// factory. There is no return, so control falls to the end of the method.
						SoMultiDetailSender soMultiDetail=reportFactory.getSender(true);
						soMultiDetail.handleResponse(lotMessage);
						
				}

else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("PROCESS_CLEAR")){						
	if(lotMessage.getResponse_id() == 20){				
		// The status "Y" or "N" is the state the process was set to. It picks both the dialog text
		// and the value written into each cached record.
		if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("Y"))
		{					
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Process Set To Active. ");		
			}
		}
		else if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("N")){
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Process Set To Inactive");		
			}
		}
		
				// Each item is a process id. The matching cached ProcessRecord gets the new active
				// status in place.
				for(int i=0;i<lotMessage.getItems().size();i++)
				{
					Long itemid= (Long)lotMessage.getItems().elementAt(i);
					if(lotMessage.getStatus().equals("Y"))
					{
						ProcessRecord processRecord=getMessageById(itemid.longValue());
						processRecord.setActiveStatus("Y");
					}
					else if(lotMessage.getStatus().equals("N"))
					{
						ProcessRecord processRecord=getMessageById(itemid.longValue());
						processRecord.setActiveStatus("N");
					}
				}
				// The cached active-name list is cleared after the statuses change, so it is built
				// again from the updated records.
				activeNames = null;
			
				// Listeners are told only after the cache holds the new statuses.
				ProcessStatusUpdater.getInstance().update(lotMessage);		
	}					
	
    else if(lotMessage.getResponse_id() == 21){				
		if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("Y"))
		{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showError(ClientDataCache.getInstance().
						getFrame(), "Process Set To Active Failed. ");
			}
		}
		else if(lotMessage.getStatus() != null && lotMessage.getStatus().trim().equals("N")){
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showError(ClientDataCache.getInstance().
						getFrame(), "Process Set To Inactive Failed. ");
		    }
		}				
	}					
}	  
	
	else if (lotMessage.getMessageType() != null && (lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE") ||lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE_DISTRIBUTED") || lotMessage.getMessageType().trim().equals("CLEAR_FOR_SALE_WITHOUT_RATE"))){				
		// All three clear-for-sale variants share this handler. isModifyRequest tells "set stock
		// for sale" (modify) apart from "clear the sale tag".
		if(lotMessage.getResponse_id() == 20){				
			if(lotMessage.isModifyRequest()){
				if (lotMessage.isOriginalClient()){
				
					int option = MessageDialogs.showConfirm((Component)ClientDataCache.getInstance().getFrame(), (Object)"Stock Set For Sale Successfuly.\n Continue Issueing Stock To Sale.", "Message");
					// Option 0 is the first button of the confirm dialog. Only that choice opens
					// the Unclear Stock Report with this response.
					if(option==0){
						
						AsuiReportPanelTopComponent asuiReportPanelTopComponent =(AsuiReportPanelTopComponent) ClientDataCache.getInstance().findComponent("Unclear Stock Report");
						// An existing report component is reused if one is found by name.
						// Otherwise a new one is made and given that report type.
						if(asuiReportPanelTopComponent==null){
							
						asuiReportPanelTopComponent=new AsuiReportPanelTopComponent();
						asuiReportPanelTopComponent.setReportType("Unclear Stock Report");
						}
						asuiReportPanelTopComponent.setResponse(lotMessage);
						
					}
					
				}
			}else{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showInfo(ClientDataCache.getInstance().
						getFrame(), "Sale Tag Cleared Successfuly. ");		
			}}
		}
		
	    else if(lotMessage.getResponse_id() == 21){
	    	
	    	if(lotMessage.isModifyRequest()){
			
	    		if (lotMessage.isOriginalClient()){
					MessageDialogs.showWarning(ClientDataCache.getInstance().
							getFrame(), "Stock Set For Sale Failed. ");
	    		}			
	    	}else{
			if (lotMessage.isOriginalClient()){
				MessageDialogs.showWarning(ClientDataCache.getInstance().
						getFrame(), "Sale Tag Cleared Failed. ");
		    }}			
	    }				
	}
	
		else if (lotMessage.getResponse_id() == 20)
		{
			if (lotMessage.isOriginalClient())
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), " Update Successful!! ");
			return;
		}
		else 	if (lotMessage.getResponse_id() == 791)
			{
				if (lotMessage.isOriginalClient())
					MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(), "Job Rate Changed Successfuly.  ");
				return;
			}
		else    if (lotMessage.getResponse_id() == 794)
		{
			if (lotMessage.isOriginalClient())
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Quantity Changed Successfuly.  ");
			return;
		}
		
		 else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("CHANGE_JOB_HRS")) {
			
				ProcessRecord parent =null;
				// Each item is an ItemLine that names its process. The line is found in the cached
				// process by both item id and line number, and its job hours are set to the
				// reply's new value.
				for (com.as.common.ItemLine itemlineitem :(Vector<com.as.common.ItemLine>)(Vector)lotMessage.getItems()){
					
					 parent = getMessageById(itemlineitem.getProcessId());
					for (int i = 0; i < parent.getItemLines().size(); i++) {				
						com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
						if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
							 itemline.setJobHours(lotMessage.getNewValue());	
						}
					}
					
				}
				
				if (lotMessage.isOriginalClient())
				{
					Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
					
					if(programTC.isOpened()){
						
				        // parent holds the process of the last item in the loop. That is the one
				        // passed to the open process master panel.
				        programTC.setModificationInfo(true,parent);
					}
					MessageDialogs.showInfo(ClientDataCache.getInstance().
								getFrame(), "Change Job Hrs Successfully.");		
				}
				return;
			}
		
		else if (lotMessage.getMessageType() != null
				&& lotMessage.getMessageType().trim().equals("CHANGE_EXTA_LINES")) {
			
			// Only the first item is used. Its process and its item id and line number pick the
			// cached line whose extra lines are replaced.
			com.as.common.ItemLine itemlineitem =(com.as.common.ItemLine)lotMessage.getItems().elementAt(0);
			
			ProcessRecord parent = getMessageById(itemlineitem.getProcessId());
			for (int i = 0; i < parent.getItemLines().size(); i++) {				
				com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
				if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
					 itemline.setExtraLines(lotMessage.getNewValue());	
				}
			}
			
			if (lotMessage.isOriginalClient())
			{
				Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
				
				if(programTC.isOpened()){
					
			        programTC.setModificationInfo(true,parent);
				}
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Extra Lines Change Successfully.");		
			}
			return;
		
		}
		
		else if (lotMessage.getMessageType() != null && lotMessage.getMessageType().trim().equals("OUT_ITEM")) {
			
			// Same lookup as above, but it sets the out item from the reply.
			com.as.common.ItemLine itemlineitem =(com.as.common.ItemLine)lotMessage.getItems().elementAt(0);
			
			ProcessRecord parent = getMessageById(itemlineitem.getProcessId());
			for (int i = 0; i < parent.getItemLines().size(); i++) {				
				com.as.common.ItemLine itemline = (com.as.common.ItemLine) parent.getItemLines().elementAt(i);
				if ((itemline.getItemId()==itemlineitem.getItemId()) && itemline.getLineNo()==itemlineitem.getLineNo()) {
					 itemline.setOutItem(lotMessage.getOutItem());
				}
			}
			if (lotMessage.isOriginalClient())
			{
				Process_MasterTopComponent programTC = Process_MasterTopComponent.findInstance();
				
				if(programTC.isOpened()){
					
			        programTC.setModificationInfo(true,parent);
				}
				MessageDialogs.showInfo(ClientDataCache.getInstance().
							getFrame(), "Out item Change.");		
			}
			return;
		
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("MULTI_ISSUE_SLIP_CONS")&&lotMessage.getMsg_key()!=null && lotMessage.getMsg_key().equals("MULTI_RECEIPT_SLIP_A5"))
		{
			// The message key is copied into the print key so the printer can pick the A5 layout.
			lotMessage.setPrintKey(lotMessage.getMsg_key());	
			
			SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.setSlipType(lotMessage.getMessageType());
			autoprintprd.printA5(lotMessage);
		}
		else if(StringUtils.equalsAny(lotMessage.getMessageType(),new String[]{
				"MULTI_ISSUE_SLIP",
				"MULTI_ISSUE_SLIP_CONS",
				"MULTI_ISSUE_SLIP_TEST"
		}))
		{
		SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.print(lotMessage);	
		}
		else
		if (lotMessage.getMessageType() != null&& (lotMessage.getMessageType().trim().equals("MULTI_RECEIPT_SLIP_A5")||lotMessage.getMessageType().trim().equals("MULTI_ISSUE_SLIP_A5")))
		{
			SlipPrinter autoprintprd=new SlipPrinter();
			autoprintprd.setSlipType(lotMessage.getMessageType());
			
			autoprintprd.printA5(lotMessage);	
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("PRD_EWAY_BILL"))
		{
			
			// Only the first item is used, as a ListMessage. The e-way bill is created only if the
			// validator accepts it.
			ListMessage listmessage=null;
			
			if(lotMessage.getItems()!=null)
			{
				listmessage =(ListMessage)lotMessage.getItems().elementAt(0);	
			}
			if(listmessage!=null)
			{   
				
                if(MessageValidator.getInstance(ClientDataCache.getInstance()).validate(listmessage,0))
				{
   					EwayBillManager eway=EwayBillManager.getInstance();
                	eway.createBill(listmessage, "PRD_EWAY_BILL");
				}
				
			}
		}
		
		else if (lotMessage.getMessageType() != null&& lotMessage.getMessageType().trim().equals("UPDATE_ITEM_JOB_INPUT_REL"))
		{
			// Id 155 is success and 260 is failure. Any other id does nothing.
			if(lotMessage.getResponse_id()==155)
			{
				if (lotMessage.getItems() != null) {
					Vector list = lotMessage.getItems();
					for (int i = 0; i < list.size(); i++) {
						com.as.common.ItemJobInputRel itemJobInputRel = (com.as.common.ItemJobInputRel) list
								.get(i);
						// Each relation from the reply is copied into a new ItemJobInputRel. That
						// copy is added to every cached job input whose id equals the relation's
						// parent id, across all jobs.
						for (ItemRecord2 maintain : (Vector<ItemRecord2>) jobs) {
							if (maintain.getJobInputs() != null) {
								for (int r = 0; r < maintain.getJobInputs().size(); r++) {
									com.as.common.JobInput parentMaintain = (com.as.common.JobInput) maintain
											.getJobInputs().get(r);
									if (parentMaintain.getId() == itemJobInputRel.getParentId()) {

										com.as.common.ItemJobInputRel itemMaintain=new com.as.common.ItemJobInputRel();

										itemMaintain.setItemId(itemJobInputRel.getItemId());
										itemMaintain.setJobId(itemJobInputRel.getJobId());
										itemMaintain.setInputType(itemJobInputRel.getInputType());
										itemMaintain.setQuantity(itemJobInputRel.getQuantity());
										itemMaintain.setUnit(itemJobInputRel.getUnit());
										itemMaintain.setRemarks(itemJobInputRel.getRemarks());
										parentMaintain.getRelations().add(itemMaintain);
										
									}
								}
							}
						}
					}
					// A null parent is passed, and no original-client check is made, so every
					// client that gets this reply shows the dialog.
					MessageDialogs.showInfo(null,
							"Item Relation Added Successfully");
				}
			}
			else if(lotMessage.getResponse_id()==260)
			{
				MessageDialogs.showWarning(null,
						"Item Relation Addition Failed");
			}
		}
			
	}

}
