package com.as.dismantle;

import com.as.common.messages.ReportMessage;

/** The sale's accessories: searched by name in the accessory report, the chosen ones are added to the sale. */
public final class AuxiliaryDialog extends ItemPickDialog {

    public AuxiliaryDialog(InvoicePanel panel) {
        super(panel, "Add Accessory", "Accessory");
    }

    void search(String text) {
        ReportMessage request = new ReportMessage();
        request.setCommand("Accessories");
        request.setMessageKey(text);
        AppContext.getInstance().send(request);
    }

    /** The accessory report's reply: its rows are listed. */
    public final void showReport(ReportMessage message) {
        showRows(message.getRows());
    }
}
