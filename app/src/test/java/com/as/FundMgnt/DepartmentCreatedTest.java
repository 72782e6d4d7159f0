package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DepartmentMessage;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The server's answer to a department entered on the fund's Department Master (CREATE_DEPARTMENT,
 * result code 137, a top department: parent id 0) puts it in the session's department list, which
 * Fund Management > Controls > Departments Report lists with its manager (runs under a display).
 */
public class DepartmentCreatedTest {

    @Test(timeout = 60000)
    public void createdDepartmentIsListed() throws Exception {
        login();
        DepartmentMessage reply = new DepartmentMessage();
        reply.setModuleName("FUND");
        reply.setMsg_key("CREATE_DEPARTMENT");
        reply.setDepartmentName("Irrigation");
        reply.setManagerName("R. Mehta");
        set(reply, "departmentId", 2L);
        set(reply, "parentId", 0L);
        set(reply, "resultCode", 137);
        reply.setOriginalClient(false);

        Object[] name = new Object[2];
        EventQueue.invokeAndWait(() -> {
            ClientDataCache.getInstance().dispatchMessage(reply);
            DepartmentsReport report = new DepartmentsReport(FundMessageHandler.getInstance(), new AsuiReportPanelTopComponent());
            name[0] = report.getValueAt(0, 1);
            name[1] = report.getValueAt(0, 2);
        });
        assertEquals("Irrigation", name[0]);
        // its Manager, copied by the handler as the department's head (FundMessageHandler:1382)
        assertEquals("R. Mehta", name[1]);
    }

    /** A session with the fund module started and no department (DepartmentsReportModifyTest too). */
    static void login() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        ClientDataCache.getInstance().getDepartments().clear();
    }

    /** A value the server sets on its reply. */
    private static void set(DepartmentMessage message, String name, Object value) throws ReflectiveOperationException {
        Field f = DepartmentMessage.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(message, value);
    }
}
