/*
 * Builds the Coordinator module's menu tree and turns a chosen report leaf into a server request.
 * createNode adds two branches of report leaves only for role types 0 and 3. onNodeAction maps the
 * leaf code first to a company action, sent as a CoordinatorMessage subtype, and otherwise to a
 * service action, sent as a ReportRequest. Both are tagged with module name CORD and go out
 * through CoordinatorMessageHandler. hasReport uses the same two maps, so a code counts as a
 * report exactly when one of them names an action.
 */
package com.app.coordinator;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.Message;
import com.as.common.messages.CoordinatorMessage;
import com.as.common.messages.ListRequest;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.ServiceMessage;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

/**
 * Builds the Coordinator module's menu tree. Each report leaf asks the server for its data; the
 * reply reaches CoordinatorMessageHandler, which opens the report window.
 */
public final class CoordinatorMenu implements ModuleMenuProvider {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CoordinatorMenu instance;

    public static CoordinatorMenu getInstance() {
        if (instance == null) {
            instance = new CoordinatorMenu();
        }
        return instance;
    }

    @Override
    public MenuNode createNode(String access, DefaultTreeModel treeModel, int roleType) {
        MenuNode root = new MenuNode("Coordinator Module");
        root.setNodeType(5020L);
        root.setParentCode(5020);
        // Any other role type gets the bare root with no report branches; role 0 sees the leaves
        // but disabled, and only role 3 gets them enabled.
        if (roleType == 0 || roleType == 3) {
            boolean enabled = roleType == 3;
            MenuNode companies = new MenuNode("Company Reports");
            companies.setNodeType(85L);
            String[] companyReports = {"Companies", "Professionals", "Logged in Users", "Open DB Connection",
                "SMS Balance Report", "User Info", "System Messages", "Pending Reports", "Invoice Payments",
                "Emails Report", "Mobiles Report"};
            ReportMenuBuilder.getInstance().addReportLeaves(companies, companyReports, enabled, 5020);
            root.add(companies);
            MenuNode services = new MenuNode("Service Reports");
            services.setNodeType(85L);
            String[] serviceReports = {"Caller Contact Report", "Tax Calendar", "Invalid Mobile Numbers",
                "Break In Company Report", "GST Configurations", "Demo Company Report", "Other Integration Report",
                "Job Requirement Report", "Feedback Report"};
            ReportMenuBuilder.getInstance().addReportLeaves(services, serviceReports, enabled, 5020);
            root.add(services);
        }
        return root;
    }

    /**
     * Sends the request of the chosen report leaf under the name its report model reads (the handler
     * takes them as CoordinatorMessage and ServiceMessage); codes of no coordinator report do nothing.
     */
    @Override
    public void onNodeAction(MenuNode node) {
        // Company actions are checked first, so a code present in both maps would go out as a
        // company report; the two code sets shown here do not overlap.
        String companyAction = companyAction(node.getNodeCode());
        if (companyAction != null) {
            CoordinatorMessage request = companyRequest(companyAction);
            request.setAction(companyAction);
            send(request);
            return;
        }
        String serviceAction = serviceAction(node.getNodeCode());
        if (serviceAction != null) {
            ServiceMessage request = new ReportRequest();
            request.setAction(serviceAction);
            send(request);
        }
    }

    private void send(Message request) {
        // Every request is stamped with module name CORD before it reaches the handler.
        request.setModuleName("CORD");
        CoordinatorMessageHandler.getInstance().sendMessage(request);
    }

    /** The CoordinatorMessage of a company report action, as its report model reads the reply. */
    static CoordinatorMessage companyRequest(String action) {
        // Example: GROUP_INFO (code 362) is sent as a RequestMessage, USER_INFO (code 378) as a
        // ListRequest, and every other company action as a ReportMessage.
        switch (action) {
            case "GROUP_INFO": return new RequestMessage();
            case "USER_INFO": return new ListRequest();
            default: return new ReportMessage();
        }
    }

    /** The CoordinatorMessage action whose reply fills the report of a leaf code. */
    static String companyAction(long code) {
        // Example: code 465 is in neither map, so onNodeAction sends nothing for it and hasReport
        // returns false.
        switch ((int) code) {
            case 362: return "GROUP_INFO";
            case 363: return "PROFESSIONALS_INFO";
            case 365: return "LOGGED_IN_USERS";
            case 366: return "OPEN_DB_CONNECTIONS";
            case 367: return "SMS_BAL_REPORT";
            case 378: return "USER_INFO";
            case 412: return "System_Messages";
            case 462: return "PENDING_INVOICES";
            case 464: return "INVOICE_PAYMENTS";
            case 543: return "EMAIL_INFO";
            case 544: return "MOBILE_INFO";
            default: return null;
        }
    }

    /** The ServiceMessage action whose reply fills the report of a leaf code. */
    static String serviceAction(long code) {
        // Service codes are not in numeric order; each maps to one ServiceMessage action that
        // onNodeAction places on a ReportRequest.
        switch ((int) code) {
            case 704: return "CALLER_CONTACT";
            case 734: return "GET_TAX_CALENDAR";
            case 541: return "GET_INVALID_MOB";
            case 613: return "GET_BREAKIN";
            case 547: return "GET_GST_CONFIG_DETAILS";
            case 589: return "GET_DEMO_COMPANY_REP";
            case 649: return "GET_OTHER_INTE";
            case 638: return "GET_JOB_REQUIRE_ALL";
            case 512: return "GET_FEEDBACK";
            default: return null;
        }
    }

    @Override
    public boolean hasReport(int code) {
        // A new report must get a case in companyAction or serviceAction both to be sent on click
        // and to be reported here.
        return companyAction(code) != null || serviceAction(code) != null;
    }
}
