package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.ApportionmentBase;
import com.as.common.messages.ChargeType;
import com.as.common.messages.SocietyInitResponse;
import com.as.report.PrintTestSupport;

import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/** Society > Charges Master: a charge saved on one of the society's apportionment bases is listed with its name, base and standard period. */
public class ChargesMasterListTest {

    @Test
    public void savedChargeIsListedWithItsNameAndBase() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        // the society's items as the login sends them: the bases the Charges Master offers
        ApportionmentBase base = new ApportionmentBase();
        PrintTestSupport.set(base, "id", 6L);
        PrintTestSupport.set(base, "name", "Units Consumed");
        PrintTestSupport.set(base, "apportionmentName", "Units Consumed");
        SocietyInitResponse init = new SocietyInitResponse();
        init.setModuleName("SOC");
        PrintTestSupport.set(init, "itemInfo", new Vector<>(Collections.singletonList(base)));
        handler.handleMessage(init);
        // the form's request (ChargesMasterDialog submit) back with 526, saved
        ChargeType charge = new ChargeType();
        charge.setName("Lift");
        charge.setApportionmentBaseId(handler.getItemByName("Units Consumed").getId());
        charge.setPeriod(2L);
        charge.setModuleName("SOC");
        charge.setResponse_id(526);
        handler.handleMessage(charge);

        ChargeTableModel list = new ChargeTableModel(handler, new AsuiReportPanelTopComponent());
        boolean listed = false;
        for (int row = 0; row < handler.getCharges().size(); row++) {
            if ("Lift".equals(list.getValueAt(row, 1))) {
                assertEquals("Units Consumed", list.getValueAt(row, 3));
                assertEquals(2L, list.getValueAt(row, 5));
                listed = true;
            }
        }
        assertTrue(listed);
    }
}
