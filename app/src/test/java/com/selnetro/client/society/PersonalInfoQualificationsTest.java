/*
 * Feeds a FIN QUALIFICATION_DETAIL reply holding one Graduate qualification into the finance
 * AppContext. It checks that the reply is accepted and that the name then appears in AppCache2's
 * qualification store.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Qualification;
import com.as.finance.AppContext;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import org.junit.Test;

/** Society > Personal Information: the qualifications the login's QUALIFICATION_DETAIL reply carries are the ones its form offers. */
public class PersonalInfoQualificationsTest {

    @Test
    public void loginQualificationsAreOffered() throws Exception {
        // Headless mode lets this run without a display, since nothing here opens a window.
        System.setProperty("java.awt.headless", "true");
        ClientDataCache.getInstance().configure(new BranchInfo());
        Qualification graduate = new Qualification();
        PrintTestSupport.set(graduate, "id", 2L);
        PrintTestSupport.set(graduate, "code", "Graduate");
        PrintTestSupport.set(graduate, "name", "Graduate");
        Vector data = new Vector();
        data.add(graduate);
        AttribRelRequest reply = new AttribRelRequest();
        reply.setCommand("QUALIFICATION_DETAIL");
        reply.setModuleName("FIN");
        // The reply's data vector is written into its field through the test support helper rather
        // than a setter.
        PrintTestSupport.set(reply, "data", data);

        assertTrue(AppContext.getInstance().handleMessage(reply));

        assertTrue(AppCache2.getInstance().getQualificationStore().getNames().contains("Graduate"));
    }
}
