package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ResponseCollector;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.gstMessages.FiledReturn;
import com.as.common.gstMessages.Gstr2SummaryData;
import com.as.common.gstMessages.ReturnTrackStatus;
import com.as.common.messages.AddressDetails;
import com.as.common.messages.CityRecord;
import com.app.common.GstResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.utils.StringUtils;
import com.as.interfaces.WaitDialog;
import com.app.lib.utility.JsonConverter;
import com.as.services.AddressDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.JOptionPane;
import org.openide.util.Exceptions;

public final class AppContext implements ResponseListener {

    private WindowRegistry windowManager;
    private Hashtable entries;

    /**
     * Routes one GST reply by its action name; a reply with a null action, or an action not listed
     * here, is ignored. Most branches treat status "1" as success and any other status, including
     * null, as failure.
     */
    private void handleGstResponse(GstResponse response) {
        DeliveryDialogController otpenter = null;
        if (response.getAction() != null && response.getAction().equals("genToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                // When a token is generated, the shared delivery dialog switches to OTP entry,
                // using this reply.
                otpenter = DeliveryDialogController.getInstance();
                otpenter.setResponse(response);
                otpenter.configureForMode("OTP_ENTER");
            } else {
                // Dialogs appear only on the client that issued the request, so other clients
                // receiving the same reply stay silent.
                if (response.isOriginalClient()) {
                    String msg = "Token Generation Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("authToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Authentication Successfully.");
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "Authentication Failed " + "\n";
                    // The error code comes directly before the fail message on the line after the
                    // heading. A null fail message adds nothing.
                    msg = msg + response.getErrorCode() + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                    // After a failed authentication the OTP entry dialog is shown again so the
                    // user can retry.
                    otpenter = DeliveryDialogController.getInstance();
                    otpenter.setResponse(response);
                    otpenter.configureForMode("OTP_ENTER");
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("savegstr")) {

            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "GSTR1 return Successfully");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GSTR1 return Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + " " + response.getFailMessage();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("refreshToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                // A refreshed token is stored under "eaf" as a one-element vector holding the
                // whole reply. A failed refresh stores nothing and shows no message.
                Vector vElment = new Vector();
                vElment.add(response);
                ClientDataCache.getInstance().put("eaf", vElment);
            }
        } else if (response.getAction() != null && response.getAction().equals("viewAndTrack")) {
            // Status "0" shows the reply's old-name text as the message. Other statuses, apart
            // from "1", show nothing.
            if (response.getStatus() != null && response.getStatus().equals("0")) {
                MessageDialogs.showInfo(null, response.getOldName());
            } else if (response.getStatus() != null && response.getStatus().equals("1")) {
                try {
                   ReturnTrackStatus gstr1 = null;
                    gstr1 = (ReturnTrackStatus) JsonConverter.getInstance().fromJson(response.getData(), ReturnTrackStatus.class);
                    System.out.println(gstr1.getFiledList().length + "");
                    // The full filed list is stored before the summary is built, so it is kept
                    // even if building the message fails.
                    ClientDataCache.getInstance().put("trackstatus", gstr1.getFiledList());
                    FiledReturn lastGstr1 = null, lastGstr3b = null;
                    // Keeps one entry per return type, GSTR1 and GSTR3B. The first one seen is
                    // kept until a later entry's filing date compares as exactly 1 against it.
                    for (FiledReturn gstrFiler : gstr1.getFiledList()) {
                        if (gstrFiler.getReturnType().equals("GSTR1")) {
                            if (lastGstr1 == null) {
                                lastGstr1 = gstrFiler;
                            } else if (gstrFiler.getFillingDate().compareTo(lastGstr1.getFillingDate()) == 1) {
                                lastGstr1 = gstrFiler;
                            }
                        }

                        if (gstrFiler.getReturnType().equals("GSTR3B")) {
                            if (lastGstr3b == null) {
                                lastGstr3b = gstrFiler;
                            } else if (gstrFiler.getFillingDate().compareTo(lastGstr3b.getFillingDate()) == 1) {
                                lastGstr3b = gstrFiler;
                            }
                        }
                    }
                    // A return type with no entry is shown as "Not Filed".
                    String msgfil = "<html> Last Filled Returns <br>"
                            + " GSTR1 : " + (lastGstr1 == null ? "Not Filed" : lastGstr1.toString())
                            + "<br> GSTR3 : " + (lastGstr3b == null ? "Not Filed" : lastGstr3b.toString()) + "</html>";
                    MessageDialogs.showInfo(null, msgfil);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("savegstr1")) {

            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    String msg = "GSTR1 upload Successfully";
                    // The return status text travels in the old-name field and is appended only
                    // when present.
                    if (response.getOldName() != null) {
                        msg = msg + "\n" + "Return Status: " + "\n" + response.getOldName();
                    }
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg);
                    Vector finalInvList = null;

                    // Element 1 of the stored "delRequestsecele" vector holds three vectors. A
                    // follow-up request is sent only when at least one of them has entries.
                    if (ClientDataCache.getInstance().get("delRequestsecele") != null) {
                        finalInvList = (Vector) ClientDataCache.getInstance().get("delRequestsecele").elementAt(1);
                        if (finalInvList != null && finalInvList.size() > 0) {

                            if (((Vector) finalInvList.elementAt(0)).size() > 0 || ((Vector) finalInvList.elementAt(1)).size() > 0 || ((Vector) finalInvList.elementAt(2)).size() > 0) {
                                ResponseMessage delRequest = new ResponseMessage();
                                // The timestamp is taken at send time, not from the reply.
                                delRequest.setTimestamp(System.currentTimeMillis());
                                delRequest.setData(finalInvList);
                                delRequest.setAction("SET_R1_UPLOAD_RES");
                                delRequest.setModuleName("FIN");
                                sendRequest(delRequest);
                            }
                            // The stored entry is removed once the list is non-empty, whether or
                            // not a request was sent, so the same upload result is not reported
                            // twice. An empty list leaves the entry in place.
                            ClientDataCache.getInstance().remove("delRequestsecele");
                        }
                    }
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "GSTR1 upload Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + " " + response.getFailMessage();
                    }
                    if (response.getOldName() != null) {
                        msg = msg + "\n" + " Return Status: " + "\n" + response.getOldName();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }

        } else if (response.getAction() != null && response.getAction().equals("stp")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                   // The taxpayer details arrive as JSON in the flag message, not in the data
                   // field.
                   Map<String, Object> stp = JsonConverter.getInstance().toMap(response.getFlagMessage());
                    StringBuilder gstnumInfo = new StringBuilder();
                    gstnumInfo.append("Gstin: " + StringUtils.toText(stp.get("gstin"))).append("\n");
                    gstnumInfo.append("Trade Name : " + StringUtils.toText(stp.get("tradeNam"))).append("\n");
                    gstnumInfo.append("Legal Name : " + StringUtils.toText(stp.get("lgnm"))).append("\n");
                    gstnumInfo.append("State Jurisdiction Code : " + StringUtils.toText(stp.get("stj"))).append("\n");
                    gstnumInfo.append("Building : " + StringUtils.toText(stp.get("bnm"))).append("\n");
                    gstnumInfo.append("Address : " + StringUtils.toText(stp.get("stj"))).append("\n");
                    gstnumInfo.append("Location : " + StringUtils.toText(stp.get("loc"))).append("\n");
                    gstnumInfo.append("Status : " + StringUtils.toText(stp.get("sts"))).append("\n");
                    gstnumInfo.append("Nature of Business Activity : " + StringUtils.toText(stp.get("nba"))).append("\n");
                    gstnumInfo.append("Filling Frequency : " + StringUtils.toText(stp.get("filingFreq"))).append("\n");
                    gstnumInfo.append("Last Updated : " + StringUtils.toText(stp.get("lastUpdated"))).append("\n");
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), gstnumInfo.toString());
                    if (response.isDirectPrintRequest()) {
                        AddressDetails address = new AddressDetails();
                        LedgerAccount ledger = null;
                        // The lookup result is assigned inside the condition so the same ledger
                        // can be reused below. Without a ledger, the address starts as a new empty
                        // object.
                        if ((ledger = getMessageById(response.getAccountId())) != null) {
                            // The ledger's address is deep-copied, so the portal values are
                            // applied to the copy and reach the ledger only if the user confirms
                            // below.
                            address = (AddressDetails) WindowPlacement.deepCopy(ledger.getAddress());
                        }
                        Map<String, Object> addrdetails = null;
                        // The portal address is read from the nested "pradr" then "addr" maps.
                        addrdetails = (Map<String, Object>) (Object) ((Map<String, Object>) stp.get("pradr")).get("addr");
                        if (addrdetails != null) {
                            // City, state and country are filled only when the district matches a
                            // known city record. Otherwise they keep whatever the copied address
                            // held.
                            if (addrdetails.get("dst") != null) {
                                String districtnm = String.valueOf(addrdetails.get("dst"));
                                CityRecord cityRecord = ClientDataCache.getInstance().findCityByDistrict(districtnm);
                                if (cityRecord != null) {
                                    address.setCity(cityRecord.getCityName());
                                    address.setState(cityRecord.getStateName());
                                    address.setCountry(cityRecord.getCountryName());
                                }
                            }
                            // Address parts present in the reply are joined with line breaks, and
                            // missing parts are skipped. For example, bno "12", st "Main Rd" and
                            // no loc give "12\nMain Rd".
                            String add = addrdetails.get("bno") != null ? String.valueOf(addrdetails.get("bno")) : "";
                            add = add + (addrdetails.get("st") != null ? "\n" + String.valueOf(addrdetails.get("st")) : "");
                            add = add + (addrdetails.get("loc") != null ? "\n" + String.valueOf(addrdetails.get("loc")) : "");
                            address.setAddressLines(add);
                            // The pincode is changed only when the portal supplies one.
                            if (addrdetails.get("pncd") != null) {
                                address.setPincode(String.valueOf(addrdetails.get("pncd")));
                            }
                            // For an existing ledger the user must confirm before its address is
                            // replaced and the address dialog opens. With no ledger, the address
                            // goes into the ledger window, but only if one is already open.
                            if (ledger != null) {
                                int ans = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), " Do you want to update Address from GST Portal?", "Information");
                                if (ans == JOptionPane.YES_OPTION) {
                                    ledger.setAddress(address);
                                    AddressDialog new_serviceDialog = windowManager.getServiceClient(true);
                                    new_serviceDialog.loadLedger(ledger);
                                    new_serviceDialog.setVisible(true);
                                    new_serviceDialog.setTitle("Address Dialog: www.ledger-suite.example");
                                    new_serviceDialog.setLocation(WindowPlacement.centerLocation(new_serviceDialog.getSize()));
                                    new_serviceDialog.setLedgerName(ledger.getLedgerName());
                                    new_serviceDialog.setResizable(false);
                                }
                            } else {
                                LedgerAccountDialog ledgerdialog = null;
                                // The false argument is passed so an existing window is fetched.
                                // Nothing happens if none is returned.
                                ledgerdialog = windowManager.getLedgerWindow(false);
                                if (ledgerdialog != null) {
                                    ledgerdialog.loadAddress(address, "", "", "");
                                }
                            }
                        }
                    }
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && (response.getAction().equals("getgstr2summary") || response.getAction().equals("getGst2A_B2B"))) {
            System.out.println("resp = "+response.getAction());
            ResponseCollector validateRep = null;
            // Both "getgstr2summary" and "getGst2A_B2B" replies feed the same collector keyed
            // "GSTR2B", so the report opens only once the collector reports every expected part as
            // arrived.
            validateRep = ResponseCollector.forKey("GSTR2B");
            // Every reply is marked received before the isOriginalClient check, so replies meant
            // for another client still count toward completion here, even though only the original
            // client stores data or errors.
            validateRep.markReceived();
            if (response.isOriginalClient()) {
                if (response.getStatus() != null && response.getStatus().equals("1")) {
                    // A success reply with null or empty data is recorded as an error carrying the
                    // fail message, so it shows up in the error summary rather than as an empty
                    // report.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        validateRep.addResponse(response);
                    } else {
                        Exception noDataEx = new Exception(response.getFailMessage());
                        validateRep.addError(noDataEx);
                    }
                } else {
                    Exception failureExc = new Exception(response.getFailMessage());
                    validateRep.addError(failureExc);
                }


                // Once complete, the collected replies are merged, any errors are listed, and the
                // report window is opened. The collector is then reset.
                if (validateRep.isComplete()) {

                    Gstr2SummaryData ViewerData = null;
                    WaitDialog wait = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
                    String json ;
                    for (int i = 0; i < validateRep.getResponses().size(); i++) {
                        json = ((GstResponse) validateRep.getResponses().get(i)).getData();
                        try {
                            // The first collected reply sets the shared JSON and builds the
                            // summary object. It also clears the panel's cached data so suppliers
                            // from an earlier fetch are not mixed in. Every reply, the first
                            // included, then adds its own supplier block.
                            if (i == 0) {
                                Gstr2SummaryData.setJson(json);
                                Map<Object, Object> obj = JsonConverter.getInstance().toMap(json);
                                // Only the "data" node is converted back to JSON and parsed, so
                                // the summary class sees the inner payload rather than the
                                // wrapper.
                                String bdata = JsonConverter.getInstance().toJson(obj.get("data"));
                                ViewerData = (Gstr2SummaryData) JsonConverter.getInstance().fromJson(bdata, Gstr2SummaryData.class);
                                Gstr2ReconciliationPanel.cachedData = null;
                            }

                            Map<Object, Object> obj = JsonConverter.getInstance().toMap(json);
                            String bdata = JsonConverter.getInstance().toJson(obj.get("data"));
                            ViewerData.setSupplierInfo(bdata);
                            Gstr2ReconciliationPanel.addSupplierInfo(bdata);
                            wait.advance();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    ClientDataCache.getInstance().put("GSTR2SupplierInfo", ViewerData);
                    if (WindowPlacement.hasElements(validateRep.getErrors())) {
                        StringBuilder bui = new StringBuilder("Following errors occured while fetching data :\n");
                        ArrayList<Exception> faileds = validateRep.getErrors();
                        // The wait dialog advances once per error as well as once per parsed
                        // reply, so its count covers both.
                        for (int i = 0; i < faileds.size(); i++) {
                            wait.advance();
                        }
                        // Errors that are null or have no message add no line, so the warning can
                        // show only its heading.
                        faileds.stream().filter((ex) -> (ex != null && ex.getMessage() != null)).forEach((ex) -> {
                            bui.append(ex.getMessage()).append("\n");
                        });
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), bui.toString());
                    }


                    // An open report window is reused when found by its type name. Otherwise a new
                    // one is created and given that type, and then opened and focused with this
                    // reply.
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_2ValidationReport");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_2ValidationReport");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);
                    // Reset so the next summary request starts counting from an empty collector.
                    validateRep.reset();

                }
            }

        } else if (response.getAction() != null && response.getAction().equals("getgstr1summary")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    // Here the report opens only on the original client, and only when there is
                    // data. Otherwise that client is told there is nothing to show.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_1ValidationReport");
                        if (ui == null) {
                            ui = new AsuiReportPanelTopComponent();
                            ui.setReportType("GSTR_1ValidationReport");
                        }
                        ui.open();
                        ui.setResponse(response);
                        ui.requestActive();
                        ui.setVisible(true);

                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && (response.getAction().equals("getgstr1b2b") || response.getAction().equals("getgstr2b2b"))) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                // On success these report branches do not check isOriginalClient, so every client
                // that receives the reply opens the report or shows the no-data notice.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2B Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2B Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    // The failure message starts empty, so the warning shows only the fail
                    // message, or nothing if it is null.
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1cdnr")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_CDNR Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_CDNR Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    com.as.client.asui.common.MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1b2cl")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2CL Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2CL Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1b2cs")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2CS Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2CS Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    com.as.client.asui.common.MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1hsn")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_1HSNReport");
                        if (ui == null) {
                            ui = new AsuiReportPanelTopComponent();
                            ui.setReportType("GSTR_1HSNReport");
                        }
                        ui.open();
                        ui.setResponse(response);
                        ui.requestActive();
                        ui.setVisible(true);

                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        }
    }
}
