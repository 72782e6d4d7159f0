/*
 * Client-side handler for the DMS module: one shared instance takes server replies, keeps the
 * connection settings and in-memory owner and type tables current, and drives folder creation,
 * file uploads and file moves through DmsService, opening the matching dialogs and report views.
 * Outgoing requests go through sendMessage, which tags them with the module name before
 * ClientDataCache submits them. Owner and type replies read dmsInfo and the base path, so a list
 * reply or a DMS info create reply must have set them earlier. Owners and types are each kept in a
 * Vector plus maps by id and by name, all created lazily by their getters.
 */
package com.as.dms;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ComponentFactory;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.CatalogMessage;
import com.as.common.messages.CategoryMessage;
import com.as.common.messages.DmsInfoMessage;
import com.as.common.messages.DmsListMessage;
import com.as.common.messages.DmsReportMessage;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Installer registers the single instance with ClientDataCache when the module starts, and replies
 * reach it through handleMessage.
 */
public final class DmsManager implements ModuleHandler {

	/**
	 * Built once in the constructor with this manager, and handleMessage takes its follow-up
	 * dialogs from it.
	 */
	private DialogCache viewFactory;
	private static DmsManager instance;
	/**
	 * Current DMS connection settings. They are null until a list reply carrying info or a create
	 * or update success reply stores them.
	 */
	private DmsInfoMessage dmsInfo;
	/**
	 * Owners are held three ways: in arrival order, by id and by name. Fields start null and are
	 * filled through the getters, so other code should use those.
	 */
	private Vector<OwnerMessage> owners;
	private Hashtable<Long, OwnerMessage> ownersById;
	private Hashtable<String, OwnerMessage> ownersByName;
	/**
	 * Types use the same three-way layout as owners, also created lazily by the getters.
	 */
	private Hashtable<String, TypeMessage> typesByName;
	private Hashtable<Long, TypeMessage>  typesById;
	private Vector types;

	public String rootPath = "/home/user/Desktop/ADC";

	/**
	 * Creates the instance on the first call. Because the constructor is private, this is the only
	 * way to obtain one.
	 */
	public static DmsManager getInstance() {
		if (instance == null) {
			instance = new DmsManager();
		}
		return instance;
	}

	// Handles responses of the DMS module; returns false for messages of other modules.
	public final boolean handleMessage(Message msg) {
		// Messages of another module return false so other handlers can take them. A null module
		// name throws here.
		if (!msg.getModuleName().equals("DMS")) {
			return false;
		}

		// The list reply loads the initial state: connection settings first, then every owner and
		// type it carries, then a refresh of the main explorer.
		if ((Object) msg instanceof DmsListMessage) {
			final DmsListMessage dmsList = (DmsListMessage) (Object) msg;
			if (dmsList.getDmsInfo() != null) {
				dmsInfo = dmsList.getDmsInfo();
				// The root path is stored globally before folders are created, because later
				// folder creation reads it back through AppHelper.getBasePath().
				AppHelper.setBasePath(dmsInfo.getRootPath());
				// The status label changes only when the connection succeeds. A failed connect
				// still leaves dmsInfo and the base path set.
				if(DmsService.getInstance().connect(dmsInfo)){
					ReconnectionStatusPanel.setDMSLabel();
				}
			}
			
			// Entries are added, not cleared first. The maps keep one owner per id and per name,
			// with later entries winning, but the Vector gains another copy each time, so a
			// repeated list doubles it. Hashtable rejects null keys and values, so an owner with a
			// null name throws.
			if(dmsList.getOwners() != null){
				Vector ownerList = dmsList.getOwners();
				for (int i = 0; i < ownerList.size(); i++) {
					final OwnerMessage ow = (OwnerMessage) ownerList.elementAt(i);
					getOwnersById().put(ow.getId(), ow);
					getOwnersByName().put(ow.getName(), ow);
					getOwners().add(ow);				
				}
			}
			
			// Types are loaded the same way as owners, with the same duplicate and null-key
			// behaviour.
			if(dmsList.getTypes() != null){
				Vector typeList = dmsList.getTypes();
				for (int i = 0; i < typeList.size(); i++) {
					final TypeMessage tp = (TypeMessage) typeList.elementAt(i);
					getTypesById().put(tp.getId(), tp);
					getTypesByName().put(tp.getName(), tp);
					getTypes().add(tp);			
				}
			}
			MainExplorerTopComponent.findInstance();
			// Refresh is requested with a null update only after owners and types are in place.
			MainExplorerTopComponent.findInstance().clientupdateRecieved(null);
			return true;

		} else if (msg instanceof DmsInfoMessage) {
			final DmsInfoMessage dmsInfo = (DmsInfoMessage) msg;
			if (dmsInfo.getResponse_id() == 947) {	
				this.dmsInfo = dmsInfo;
				// The base path is set before connecting, just as in the list reply, so later
				// folder work reads the new root.
				AppHelper.setBasePath(dmsInfo.getRootPath());
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"DMS Info Created Successfully.");
				if(DmsService.getInstance().connect(dmsInfo)){
					ReconnectionStatusPanel.setDMSLabel();
				}
				FolderSecurityDialog dlg=this.viewFactory.getExpiryDocumentDialog(true);
                dlg.showDialog();
				
			} else if (dmsInfo.getResponse_id() == 948) {
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"DMS Info Created Failed.");
			} else if (dmsInfo.getResponse_id() == 949) {
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"DMS Info Updated Successfully.");	
				// On update success the settings and base path are replaced only if changePassword
				// succeeds. A failed change keeps the previous settings even though the success
				// message was already shown.
				if(DmsService.getInstance().changePassword(dmsInfo)){
					ReconnectionStatusPanel.setDMSLabel();
					this.dmsInfo = dmsInfo;
					AppHelper.setBasePath(dmsInfo.getRootPath());
				}				
			} else if (dmsInfo.getResponse_id() == 950) {
				String msgString = "DMS Info Updated Failed. \n";
				// A null fail message adds nothing, leaving only the fixed text.
				String failMsg = dmsInfo.getFailMessage() != null ? dmsInfo.getFailMessage() : "";
				msgString = msgString.concat(failMsg);
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgString);
			}
			return true;

		} else if (msg instanceof OwnerMessage) {
			final OwnerMessage om = (OwnerMessage) msg;
			// Duplicate owner name and duplicate folder name replies only show the fixed text plus
			// any server detail. Nothing is stored.
			if(om.getResponse_id() == 970){
				String msgString = "Dulipcate owner name not allowed. \n";
				String failMsg = om.getFailMessage() != null ? om.getFailMessage() : "";
				msgString = msgString.concat(failMsg);
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgString);
			}
			else if(om.getResponse_id() == 971){
				String msgString = "Dulipcate owner folder name not allowed. \n";
				String failMsg = om.getFailMessage() != null ? om.getFailMessage() : "";
				msgString = msgString.concat(failMsg);
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgString);
			}
			else if (om.getResponse_id() == 951) {
				ComponentFactory.getInstance();
				ArrayList folderList = ComponentFactory.getFolderNames();
				for(String folderName : (ArrayList<String>) folderList){
					DmsService.getInstance().ensureFolder(AppHelper.getBasePath(), folderName);
				}

				// The owner enters all three tables before createFolders runs, so the tables hold
				// it even when folder creation fails and no dialog opens.
				getOwners().add(om);	
				getOwnersById().put(om.getId(), om);
				getOwnersByName().put(om.getName(), om);
				if(DmsService.getInstance().createFolders(dmsInfo, om)){
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
					"DMS Type Info Created Successfully.");
					DmsTypeDialog dlg=this.viewFactory.getDocumentOwnerDialog(true);
					dlg.showDialog();
				}
			}
			else {
				om.getResponse_id();
			}

			return true;

		} else if (msg instanceof TypeMessage) {
			final TypeMessage tm = (TypeMessage) msg;
			// Duplicate type replies mirror the owner ones and store nothing.
			if(tm.getResponse_id() == 972){
				String msgString = "Dulipcate type name not allowed. \n";
				String failMsg = tm.getFailMessage() != null ? tm.getFailMessage() : "";
				msgString = msgString.concat(failMsg);
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgString);
			}
			else if(tm.getResponse_id() == 973){
				String msgString = "Dulipcate type folder name not allowed. \n";
				String failMsg = tm.getFailMessage() != null ? tm.getFailMessage() : "";
				msgString = msgString.concat(failMsg);
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgString);
			}
			else if (tm.getResponse_id() == 954) {
				ComponentFactory.getInstance();
				ArrayList folderList = ComponentFactory.getFolderNames();
				for(String folderName : (ArrayList<String>) folderList){
					DmsService.getInstance().ensureFolder(AppHelper.getBasePath(), folderName);
				}
				getTypes().add(tm);	
				getTypesById().put(tm.getId(), tm);
				getTypesByName().put(tm.getName(), tm);
				DmsService.getInstance().createFolderTree(dmsInfo.getRootPath(), tm.getFolderName(), getOwners());
			}
			return true;


		} else if (msg instanceof DocumentMessage) {
			// Document replies move files. Target folders come from buildDocumentPath, using the
			// owner and type looked up by id, the folder name of the category found by name, and a
			// state label such as Active.
			final DocumentMessage dm = (DocumentMessage) msg;

			if(dm.getResponse_id()==958){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Created Success.");

				// File work happens only when the reply carries a non-empty file path. A null path
				// from buildDocumentPath is reported to the user as an upload failure.
				if(dm.getFilePath() != null && !dm.getFilePath().isEmpty()){

					String activePath = DmsService.getInstance().buildDocumentPath(getOwnersById().get(dm.getOwnerId()), getTypesById().get(dm.getTypeId()), getTypeByName(dm.getCategoryName()).getFolderName(),"Active");
					if(activePath != null){
						String filePath = dm.getFilePath();
						(dm.getNamePrefix()+"_"+dm.getNameSuffix()).trim();
						DmsService.getInstance().uploadFile(activePath, filePath);
					}else{
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"Document Uploading Failed.");
					}

				}

			}else if(dm.getResponse_id()==959){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Created Failed.");

			}else if(dm.getResponse_id()==960){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Updated Success.");

				if(dm.getFilePath() != null && !dm.getFilePath().isEmpty()){						
					String activePath = DmsService.getInstance().buildDocumentPath(getOwnersById().get(dm.getOwnerId()), getTypesById().get(dm.getTypeId()), getTypeByName(dm.getCategoryName()).getFolderName(),"Active");
					String updatedPath = DmsService.getInstance().buildDocumentPath(getOwnersById().get(dm.getOwnerId()), getTypesById().get(dm.getTypeId()), getTypeByName(dm.getCategoryName()).getFolderName(),"Updated");
					if(activePath != null && updatedPath != null){
						// renameFile runs before the upload, with both folders and the version as
						// text. Whatever it does to the current Active copy is therefore finished
						// before the new file is sent to the Active folder.
						DmsService.getInstance().renameFile(activePath, updatedPath, dm.getFilePath(), String.valueOf(dm.getVersion()));
						String filePath = dm.getFilePath();
						(dm.getNamePrefix()+"_"+dm.getNameSuffix()).trim();
						DmsService.getInstance().uploadFile(activePath, filePath);
					}else{
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"Document Uploading Failed.");
					}
				}

			}else if(dm.getResponse_id()==961){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Updated Failed.");

			}else if(dm.getResponse_id()==966){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Deleted Success.");

				if(dm.getFilePath() != null && !dm.getFilePath().isEmpty()){
					// Deletion only passes the file to renameFile toward the Deleted folder;
					// nothing is uploaded.
					String activePath = DmsService.getInstance().buildDocumentPath(getOwnersById().get(dm.getOwnerId()), getTypesById().get(dm.getTypeId()), getTypeByName(dm.getCategoryName()).getFolderName(),"Active");
					String dPath = DmsService.getInstance().buildDocumentPath(getOwnersById().get(dm.getOwnerId()), getTypesById().get(dm.getTypeId()), getTypeByName(dm.getCategoryName()).getFolderName(),"Deleted");
					if(activePath != null  && dPath != null){
						DmsService.getInstance().renameFile(activePath, dPath, dm.getFilePath(), String.valueOf(dm.getVersion()));
					}else{
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
						"Document Removal Failed.");
					}

				}
			}
			else if(dm.getResponse_id()==967){
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
				"Document Info Deletion Failed.");
			}
			return true;

		} 
		else if (msg instanceof DmsReportMessage) {
			// Report replies are routed by their report type string. Unknown types and a null type
			// are consumed silently.
			final DmsReportMessage report = (DmsReportMessage) msg;
			if(report != null && report.getReportType() != null){
				if(report.getReportType().equals("DOCUMENTS")){
					// Reuses the view registered under this title. Otherwise it builds a new one
					// whose report type is that same title, which createReport later matches to
					// pick the table model.
					AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Document Report");
					if (view == null) {
						view = new AsuiReportPanelTopComponent();
						view.setReportType("Document Report");
					}
					view.setResponse(report);
					view.open();
					view.requestActive();
					view.setVisible(true);
				}
				else if(report.getReportType().equals("EXPIRY_DOCUMENT")){
					AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Expiry Document");
					if (view == null) {
						view = new AsuiReportPanelTopComponent();
						view.setReportType("Expiry Document");
					}
					view.setResponse(report);
					view.open();
					view.requestActive();
					view.setVisible(true);
				}
				else if(report.getReportType().equals("DOCS_REMINDER")){
					String viewTitle = "Upcoming Expiry Documents";
					
					// The reminder uses a dialog rather than a top component, looked up and
					// created the same way by title.
					AsuiDialog view = (AsuiDialog) (Object) ClientDataCache.getInstance().getDialog(viewTitle);

					if (view == null) {
						view = new AsuiDialog();
						view.setDialogType("Upcoming Expiry Documents");
					}
					
					view.setResponse(report);
					view.setVisible(true);
					// The dialog is centred after being shown, using its current size.
					view.setLocation(ClientUtils.centerInScreen(view.getSize()));
				}
				else if(report.getReportType().equals("APPROVAL_DATE")){
					// APPROVAL_DATE reuses ids 960 and 961, with no clash because routing here is
					// by message class. The message appears only where isOriginalClient is true.
					if(report.getResponse_id() == 960 ){
						if(report.isOriginalClient()){
							MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Approval Date updated successfully.");
						}
					}else if(report.getResponse_id() == 961 ){
						if(report.isOriginalClient()){
							MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),"Approval Date updated Failed.");
						}
					}
				}
			}
			return true;

		}
		// Any other message class, even one from the DMS module, is left unhandled.
		return false;
	}

	private DmsManager() {
		// The dialog cache receives this instance, so it is created exactly once, together with
		// the singleton.
		this.viewFactory = new DialogCache(this);

	}

	public final DialogCache getViewFactory() {
		return viewFactory;
	}

	/**
	 * The DMS module name is filled in only when none is set, so a caller's own module name is
	 * kept. The request is then queued through ClientDataCache.
	 */
	public final void sendMessage(Message message) {
		if (message.getModuleName() == null) {
			message.setModuleName("DMS");
		}
		ClientDataCache.getInstance().submitRequest(message);

	}

	/**
	 * Returns null for every id and type.
	 */
	public final Object invokeByName(String id, int type) {
		Object obj = null;

		return obj;

	}

	public final Object invokeById(Long id, int type) {
		Object obj = null;

		return obj;

	}

	/**
	 * Builds the table model for a view title, trimmed before matching. The two report titles also
	 * name the top component and give a DocumentReportView. The upcoming-expiry title sets the
	 * dialog title and gives an UpcomingExpiryView. Any other title gives null. These are the
	 * titles handleMessage assigns to new views.
	 */
	public final ReportTableModel createReport(String fileName,AsuiReportPanelTopComponent documentLinkFactory) {
		if (fileName.trim().equals("Document Report")) {
			documentLinkFactory.getTopComponent().setName("Document Report");
			documentLinkFactory.getTopComponent().setToolTipText("This is a Document Report");
			return new DocumentReportView(getInstance(), documentLinkFactory);
		} else if (fileName.trim().equals("Expiry Document")) {
			documentLinkFactory.getTopComponent().setName("Expiry Document");
			documentLinkFactory.getTopComponent().setToolTipText("This is a Expiry Document");
			return new DocumentReportView(getInstance(), documentLinkFactory);
		} else if (fileName.trim().equals("Upcoming Expiry Documents")) {
			documentLinkFactory.getDialog().setTitle(
					"Upcoming Expiry Documents : www.vendor.example");
			return new UpcomingExpiryView(getInstance(), documentLinkFactory);			
		} else {
			return null;
		}
	}

	/**
	 * Reads the category cache in ClientDataCache, not typesByName. Document replies use it to get
	 * a category's folder name.
	 */
	public final CategoryMessage getTypeByName(String name){
		return (CategoryMessage)ClientDataCache.getInstance().getCategoriesByName().get(name);
	};
	public final CategoryMessage getTypeById(long id){
		return (CategoryMessage)ClientDataCache.getInstance().getCategoriesById().get(id);
	};		
	public final DmsInfoMessage getDmsInfo(){
		return dmsInfo;
	}

	/**
	 * Catalog lookups go straight to the shared client cache; nothing is held in this class.
	 */
	public final static CatalogMessage findMessageById(long id){
		return (CatalogMessage)ClientDataCache.getInstance().getCatalogById().get(id);
	}

	public final static CatalogMessage findMessageByName(String name){
		return (CatalogMessage)ClientDataCache.getInstance().getCatalogByName().get(name);
	}

	/**
	 * Created on the first call, so callers never get null. It is a raw Vector of owners in
	 * arrival order that handleMessage appends to.
	 */
	public final Vector getOwners() {
		if(owners == null)owners = new Vector<OwnerMessage>(); 
		return owners;
	}

	public final Hashtable<Long, OwnerMessage> getOwnersById() {
		if(ownersById == null)ownersById = new Hashtable<Long, OwnerMessage>(); 
		return ownersById;
	}

	public final Hashtable<String, OwnerMessage> getOwnersByName() {
		if(ownersByName == null)ownersByName = new Hashtable<String, OwnerMessage>(); 
		return ownersByName;
	}

	
	/**
	 * Same lazy creation as the owner getters. The list is also passed to nothing here, while
	 * getOwners feeds createFolderTree.
	 */
	public final Vector getTypes() {
		if(types == null)types = new Vector<TypeMessage>(); 
		return types;
	}

	public final Hashtable<Long, TypeMessage> getTypesById() {
		if(typesById == null)typesById = new Hashtable<Long, TypeMessage>(); 
		return typesById;
	}
	
	public final Hashtable<String, TypeMessage> getTypesByName() {
		if(typesByName == null)typesByName = new Hashtable<String, TypeMessage>(); 
		return typesByName;
	}


	/** A new document type from the type dialog: sent as every DMS request (sendMessage). */
	public final void addType(Message type) {
		sendMessage(type);
	}
}
