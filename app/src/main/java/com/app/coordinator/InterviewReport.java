package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Interview Report: the vendor interviews, as the server lists them.
 */
public final class InterviewReport extends CoordinatorReport {

    public InterviewReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Interview Report", "Company", "Date", "Interviewer", "Result");
    }

    /** Add asks the server for the companies to open the interview entry with. */
    @Override
    public void getAddBtnAction() {
        // The company list comes back as the GET_ALL_COMPANY reply, which opens InterviewDialog with it.
        com.as.common.messages.ServiceMessage request = new com.as.common.messages.ServiceMessage();
        request.setAction("GET_ALL_COMPANY");
        handler.sendMessage(request);
    }
}
