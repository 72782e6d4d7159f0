package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AccountLookup;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BusyIndicator;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.common.DataRecord;
import com.as.common.StyleRecord;
import com.as.common.TypeRecord;
import com.as.common.messages.BundledResponse;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ResponseBundle;
import com.as.common.messages.StyleCreateResponse;
import com.as.common.messages.StyleDeleteResponse;
import com.as.common.messages.TypeDeleteResponse;
import com.as.interfaces.ClientEventListener;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class AppContext implements ResponseListener{

	private Hashtable entries;
	private void handleTypeDeleted(TypeDeleteResponse typedeleted) {

		// Any response id other than 148 is treated as a failure and only notifies the type
		// listeners.
		if (typedeleted.getResponse_id() == 148) {

			// The list is flagged as changed before the cached records are removed.
			ClientDataCache.getInstance().markListChanged("typesList");
			for (int i = 0; i < ClientDataCache.getInstance().getTypes().size(); i++) {
				TypeRecord c = (TypeRecord) ClientDataCache.getInstance().getTypes()
						.elementAt(i);
				if (c.getId() == typedeleted.getTypeId()) {
					// A matching record is removed from the list and from both lookup maps so they
					// stay consistent.
					ClientDataCache.getInstance().getTypes().remove(i);
					ClientDataCache.getInstance().getTypesById().remove(c.getId());
					ClientDataCache.getInstance().getTypesByName().remove(c.getName());
				}
			}
			(AccountLookup.getInstance()).TypeDeletedSuccessfully(typedeleted);
			Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.TypeDeletedSuccessfully(typedeleted);
				}
			
		} else {
			
			Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.TypeDeletedfailed(typedeleted);
				}
			
		}
	}
	private void handleStyleDeleted(StyleDeleteResponse stylE) {

		// Any response id other than 151 is treated as a failure, and the cached styles are left
		// untouched.
		if (stylE.getResponse_id() == 151) {
			ClientDataCache.getInstance().markListChanged("stylesList");
			for (int i = 0; i < ClientDataCache.getInstance().getStyles().size(); i++) {
				StyleRecord o = (StyleRecord) ClientDataCache.getInstance().getStyles().elementAt(i);
				if (o.getId() == stylE.getStyleId()) {
					ClientDataCache.getInstance().getStyles().remove(i);
					ClientDataCache.getInstance().getStylesById().remove(o.getId());
					ClientDataCache.getInstance().getStylesByName().remove(o.getName());
				}
			}
			
			(AccountLookup.getInstance()).StyleDeletedSuccessfully(stylE);
		
				Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.StyleDeletedSuccessfully(stylE);
				}
			
		}else
			
				{
					Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
					while (e.hasMoreElements()) {
						ClientEventListener s = (ClientEventListener) e.nextElement();
						s.StyleDeletedfailed(stylE);
					}
		}

	}
	private void handleStyleCreated(StyleCreateResponse stylecreate) {
		// Any status other than 150 is reported to the style listeners as a failure, and no cache
		// change is made.
		if (stylecreate.getStatusCode() == 150L) {

			ClientDataCache.getInstance().markListChanged("stylesList");

			// "M" marks a modification: the old entry is dropped before the new one is added
			if (stylecreate.getMode() != null && stylecreate.getMode().trim().equals("M")) {
				for (int i = 0; i < ClientDataCache.getInstance().getStyles().size(); i++) {
					StyleRecord o = (StyleRecord) ClientDataCache.getInstance().getStyles().elementAt(i);
					if (o.getId() == stylecreate.getStyleId()) {
						ClientDataCache.getInstance().getStyles().remove(i);
						ClientDataCache.getInstance().getStylesById().remove(o.getId());
						ClientDataCache.getInstance().getStylesByName().remove(o.getName());
					}
				}
			}

			// The new record is always marked active with status "A" and is added to the list and
			// to both lookup maps, so all three stay in step.
			StyleRecord s = new StyleRecord();
			s.setId(stylecreate.getStyleId());
			s.setName(stylecreate.getStyleName());
			s.setDetail(stylecreate.getPrimaryDetail());
			s.setDetail(stylecreate.getSecondaryDetail());
			if (stylecreate.getOptionalDetail() != null) {
				s.setOptionalDetail(stylecreate.getOptionalDetail());
			}
			s.setStatus("A");
			ClientDataCache.getInstance().getStyles().addElement(s);
			ClientDataCache.getInstance().getStylesById().put(s.getId(), s);
			ClientDataCache.getInstance().getStylesByName().put(s.getName(), s);
			
				Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener l = (ClientEventListener) e.nextElement();
					l.StyleCreatedSuccessfully(stylecreate);
					
					
				}
				// This runs only after every style listener has been notified; if no busy
				// indicator is found, the step is skipped.
				BusyIndicator p = ClientDataCache.getInstance().getBusyHost().findBusyIndicator(false);
				if(p!=null){
					p.setActive(true);
				}
			
		}else{
			Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
			while (e.hasMoreElements()) {
				ClientEventListener l = (ClientEventListener) e.nextElement();
				l.StyleCreatedFailed(stylecreate);
			}
		}
	}
	
	private void handleVoucherDateChange(
			com.as.common.messages.PrintRequest printRequest) {

		if (printRequest.getAction() != null
				&& (printRequest.getAction().equals("ChangeVoucDate") || printRequest
						.getAction().equals("ChangeVoucDatePanel"))) {
			Vector v = null;
			// Only the four voucher types J, P, R and C map to a stored list; any other type
			// leaves v null, so the entries loop is skipped but the dialog or report still
			// follows.
			switch (printRequest.getVoucherType().trim()) {
			case "J":
				v = ClientDataCache.getInstance()
						.getEntries("Journal_entries");
				break;
			case "P":
				v = ClientDataCache.getInstance()
						.getEntries("payment_entries");
				break;
			case "R":
				v = ClientDataCache.getInstance()
						.getEntries("receipt_entries");
				break;
			case "C":
				v = ClientDataCache.getInstance()
						.getEntries("contra_entries");
				break;
			}

			// Any response id other than 603 or 604 is silently ignored, even for a date-change
			// action.
			if (printRequest.getResponse_id() == 603) {
				if (v != null) {
					for (int j = 0; j < v.size(); j++) {
						DataRecord d = (DataRecord) v
								.elementAt(j);
						if (d.getVoucherId() == printRequest.getVoucherId()) {
							d.setDate((Date) printRequest
									.getNewDate());
							d.setEntryNumber(printRequest.getEntryNumber());
							d.setEntryReference(printRequest.getEntryReference());
						}
					}
				}
				// Only the plain "ChangeVoucDate" action opens the Day Book report; the panel
				// variant stays where it is and shows a confirmation dialog instead.
				if (!printRequest.getAction().equals("ChangeVoucDatePanel")) {
					AsuiReportPanelTopComponent a = (AsuiReportPanelTopComponent) ClientDataCache
							.getInstance().getComponent("Day Book");
					// The report component is reused if one titled "Day Book" already exists; a
					// new one is created only when none is found.
					if (a == null) {
						a = new AsuiReportPanelTopComponent();
						a.setReportType("Day Book");

					}
					a.open();
					a.setDisplayName("clientDayBookChangeVoucDate");
					a.setResponse(printRequest);

					a.requestActive();
					a.setVisible(true);
				} else {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
							"Date Change Sucess");
				}

			}

			else if (printRequest.getResponse_id() == 604) {
				String s = "";
				s += "Change date failed \n";
				// A null fail message adds nothing, so the dialog then shows only the first line.
				s += printRequest.getFailMessage() != null ? printRequest
						.getFailMessage() : "";
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s);
			}
		}

	}
	
	
	/**
	 * A null bundle, a null message list or an empty message list is a no-op; otherwise messages
	 * are handled one by one in list order.
	 */
	private void handleMessageList(ResponseBundle msgListWrapper) {
		int i = 0;
		if (msgListWrapper != null && msgListWrapper.getMessages() != null && !msgListWrapper.getMessages().isEmpty()) {
			for (i = 0; i < msgListWrapper.getMessages().size(); i++) {
				handleBundledResponse((BundledResponse) msgListWrapper.getMessages().elementAt(i));
			}
		}
	}
	
}
