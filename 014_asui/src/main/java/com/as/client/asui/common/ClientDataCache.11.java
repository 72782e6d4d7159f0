package com.as.client.asui.common;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.openide.windows.TopComponent;

import com.as.common.SchemeRef;
import com.as.common.messages.Account;
import com.as.common.messages.AccountRecord;
import com.as.common.messages.Adjustment;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ProductEntry;
import com.as.common.messages.Shelf;
import com.as.common.messages.UserRecord;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.ResultListener;
import com.as.interfaces.cellRenderer.CellRenderer;
import com.as.mail.utils.MailUtil;

public class ClientDataCache implements ConnectionListener, ConnectionListener2 {

	private BranchInfo session;
	private long currentId = 0;
	private int retryCount = 0;
	private int counterB = 0;
	private boolean active = true;
	private boolean dirty = false;
	private ArrayList<String> branchNames = null;
	private ArrayList<String> names = null;
	private Hashtable<String, Account> accountsByCode = null;
	private Hashtable<String, SchemeRef> schemeRefsByName = null;
	private Hashtable<Long, SchemeRef> itemsById = null;
	public Hashtable<String, Item> itemsByName = null;
	private Hashtable<String, Item> itemsByCode = null;
	public Hashtable<Long, com.as.common.ItemStyle> itemStylesById = null;
	private Hashtable<String, ItemGroup> itemGroupsByName = null;
	private Hashtable<Long, Form> formsById = null;
	private Hashtable<String, AccountRecord> accountRecordsByName = null;
	private Hashtable<Long, Long> idMap2 = null;
	private Hashtable<String, TopComponent> topComponents;
	private Hashtable objectCache;
	private Hashtable attributes;
	private Hashtable<String, CellRenderer> renderers;
	private Hashtable<Integer, ItemEntry> itemEntriesById;
	private Hashtable<String, Shelf> shelvesByName;
	private Hashtable<Long, Shelf> shelvesById;
	private Hashtable<Long, Adjustment> tableA, tableB;

	private Frame frame;

	@SuppressWarnings("unchecked")
	public final ArrayList<String> getNames() {
		// Built lazily from the product entries on first call; an empty or null entry list leaves
		// an empty list cached until the next reset.
		if (names == null) {
			names = new ArrayList<String>();
			if (getProductEntries() != null && getProductEntries().size() > 0) {
				for (int i = 0; getProductEntries().size() > i; i++) {
					ProductEntry productEntry = getProductEntries().elementAt(i);
					names.add(productEntry.getName());
				}
			}

		}
		// The cache itself is never returned, so a caller's edits to the list cannot change the
		// cached names; they are rebuilt only after names is set back to null.
		return ((ArrayList<String>) names.clone());
	}

	/**
	 * Response 749 stores the entry; only the client that sent the request shows a dialog and
	 * notifies the result listeners. Response 750 shows an error only to that client and leaves
	 * the cache unchanged.
	 */
	private void handleChargeResponse(ProductEntry productEntry) {
		if (productEntry.getResponse_id() == 749) {
			if (productEntry.isModifyRequest() == true) {
				// Every entry with the same id is removed before the new one is added, so the list
				// and both lookup tables hold one entry per id. The list shrinks during the loop,
				// so an element that moves into a removed slot is skipped.
				for (int j = 0; j < getProductEntries().size(); j++) {
					ProductEntry pe = getProductEntries().elementAt(j);
					if (productEntry.getId() == pe.getId()) {
						getProductEntries().removeElement(pe);
						getProductEntriesById().remove(pe.getId());
						getProductEntriesByName().remove(pe.getName());
					}
				}
				getProductEntries().add(productEntry);
				getProductEntriesById().put(productEntry.getId(), productEntry);
				getProductEntriesByName().put(productEntry.getName(), productEntry);
			} else {
				getProductEntriesById().put(productEntry.getId(), productEntry);
				getProductEntriesByName().put(productEntry.getName(), productEntry);
				getProductEntries().add(productEntry);
			}
			// Clearing the cached names makes the next getNames call rebuild them with the entry
			// just added or replaced.
			names = null;
			if (productEntry.isOriginalClient()) {
				if (productEntry.isModifyRequest()) {

					MessageDialogs.showSuccess(ClientDataCache.getInstance().frame,
							"Charge/Concession modified successfully!");

				} else {

					MessageDialogs.showSuccess(frame, "Charge/Concession created successfully!");

				}
				Enumeration elements = getResultListeners().elements();

				while (elements.hasMoreElements()) {

					ResultListener nextElement = (ResultListener) elements.nextElement();
					nextElement.onSuccess();

				}
			} else if (productEntry.getResponse_id() == 751) {

				if (productEntry.isOriginalClient()) {
					MessageDialogs.showFailure(frame, "Charge/Concession creation failed");
				}

				Enumeration elements = getResultListeners().elements();

				while (elements.hasMoreElements()) {

					ResultListener nextElement = (ResultListener) elements.nextElement();
					nextElement.onFailure();

				}

			}
		} // if response id 750 is true, then duplicate charge/consession not allowed
		// A fail message may be null, in which case the error shows only the fixed text.
		if (productEntry.getResponse_id() == 750) {
			if (productEntry.isOriginalClient()) {
				if (productEntry.isModifyRequest()) {

					MessageDialogs.showError(ClientDataCache.getInstance().frame,
							"Charge/Concession Duplicate not Allowed! \n"
									+ (productEntry.getFailMessage() != null ? productEntry.getFailMessage() : ""));
				} else {

					MessageDialogs.showError(frame,
							"Charge/Concession Duplicate not Allowed.! \n"
									+ (productEntry.getFailMessage() != null ? productEntry.getFailMessage() : ""));
				}
			}
		}
	}

	public final void addRenderer(String propertyName, CellRenderer cellRenderer) {
		getRenderers().put(propertyName, cellRenderer);
	}

	public final void removeRenderer(String propertyName) {
		getRenderers().remove(propertyName);

		// Dropping the empty table lets getRenderers create a new one on the next call.
		if (getRenderers().isEmpty()) {
			renderers = null;
		}
	}

	public final Hashtable<String, CellRenderer> getRenderers() {
		if (renderers == null) {
			renderers = new Hashtable<String, CellRenderer>();
		}

		return (renderers);
	}

	public final Hashtable<Long, Long> getIdMap2() {
		if (idMap2 == null) {
			idMap2 = new Hashtable<Long, Long>();
		}

		return (idMap2);
	}

	public final int getMode() {
		return (retryCount);
	}

	public final void setMode(int mode) {
		retryCount = mode;
	}

	public final int getDecimalPlaces() {
		return (counterB);
	}

	public final void setDecimalPlaces(int decimalPlaces) {
		// The warning is shown but does not block the change; the new value is still stored.
		if (session.getDecimalPlaces() > 2 && decimalPlaces > 0)
			MessageDialogs.showError(frame,
					"Change Company Decimal places = 2 from " + session.getDecimalPlaces() + "" + "for Einvoice proper generation.");
		this.counterB = decimalPlaces;
	}

	public final void setIdMap(Hashtable<Long, Long> idMap2) {
		this.idMap2 = idMap2;

	}

	public static String getUserName2(long userId) {

		// A user id with no match gives a new empty UserRecord, so the result is whatever name
		// that record holds rather than an exception.
		UserRecord userRecord = (UserRecord) AppCache.getInstance().getUserList().stream().filter(user -> {
			if (user.getUserId() == userId) {
				return true;
			}
			return false;
		}).findFirst().orElse(new UserRecord());

		return userRecord.getUserName();

	}

	public static void sendMail(String data) {
		MailUtil.getInstance().send(data);
	}

	/**
	 * Only configs whose status is -1 (pending) get their report compiled and saved; the rest are
	 * left as they are.
	 */
	public static void processPending() {

		BarcodeReportManager barcodeReportManager = BarcodeReportManager.getInstance();
		Vector<BarCodeConfigMessage> configs = ClientDataCache.getInstance().getBarCodeConfigs();
		for (BarCodeConfigMessage barCodeConfigMessage : configs) {
			if (barCodeConfigMessage.getStatus() == -1) {
				// pending

				barcodeReportManager.compileAndSaveReport(barCodeConfigMessage);

			}
		}

	}

}
