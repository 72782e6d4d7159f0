/*
 * Checks how AppContext.handleMessage routes replies. A 621 reply files a mixed data list into the
 * unit map and the ledger lookup by id. An alive ping of code 2002 moves the last ping time
 * forward. A reply of another module is declined with false. The serverSets helper writes private
 * fields anywhere in a class hierarchy, so the messages can be filled field by field.
 */
package com.as.finance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Currency;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage2;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/** The finance part joins the program: its Installer registers the context under module 5001, which takes the FIN replies. */
public class FinanceContextTest {

    /**
     * getDeclaredField sees only the fields of one class, so the loop climbs the superclasses. The
     * first class that declares the name wins, so a subclass field hiding one of the same name is
     * the one set. If no class declares it, NoSuchFieldException is thrown with the field name.
     */
    static void serverSets(Object target, String field, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared in a superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    @Test
    public void theCompanyMasterListsOfReply621ReachTheLookups() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        serverSets(branch, "name", "Acme Traders");
        serverSets(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        serverSets(cache, "mode", "A");
        // the parts the explorer tree asks for after the reply, as the program starts them
        new com.as.crm.Installer().restored();
        new Installer().restored();
        ModuleHandler finance = cache.getWindow(5001);
        assertSame(AppContext.getInstance(), finance);

        // One list holds both kinds. The Currency must land in the unit map under id 31 and the
        // LedgerAccount in the ledger map under 77, as the same instances.
        Currency box = new Currency();
        serverSets(box, "id", 31L);
        serverSets(box, "name", "Box");
        LedgerAccount party = new LedgerAccount();
        party.setId(77L);
        party.setName("Gamma Traders");
        Vector data = new Vector();
        data.add(box);
        data.add(party);
        ResponseMessage2 reply = new ResponseMessage2();
        reply.setModuleName("FIN");
        reply.setResponse_id(621);
        serverSets(reply, "dataList", data);

        assertTrue(finance.handleMessage(reply));
        assertSame(box, cache.getUnitMap().get(31L));
        assertSame(party, cache.getLedgerAccountsById().get(77L));
    }

    @Test
    public void eachAlivePingKeepsTheSessionRecentForAReconnect() throws Exception {
        AppContext context = AppContext.getInstance();
        // The starting ping time is twenty minutes in the past, so a time the handler records now
        // falls after it.
        Date firstPing = new Date(System.currentTimeMillis() - 20 * 60 * 1000L);
        serverSets(context, "lastPingTime", firstPing);
        ResponseMessage2 ping = new ResponseMessage2();
        ping.setModuleName("FIN");
        serverSets(ping, "messageCode", 2002);
        serverSets(ping, "alive", true);

        assertTrue(context.handleMessage(ping));
        Field lastPing = AppContext.class.getDeclaredField("lastPingTime");
        lastPing.setAccessible(true);
        assertTrue(((Date) lastPing.get(context)).after(firstPing));
    }

    @Test
    public void repliesOfOtherModulesAreLeftToTheirHandlers() {
        ResponseMessage2 reply = new ResponseMessage2();
        reply.setModuleName("PRD");
        reply.setResponse_id(621);
        // No setup is needed here: module name PRD makes the context return false, even with the
        // response id 621 that the FIN test handles.
        assertFalse(AppContext.getInstance().handleMessage(reply));
    }
}
