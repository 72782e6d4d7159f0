package com.as.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.DepartmentRecord;
import com.as.common.FinancialYear;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OrderSlipMessage;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A worker the login sends (OrderSlipMessage PRD 158, DataService) lands in the worker map by name (Pool Money's
 * group members) and its ledger, filed by name, answers getId() with the worker's ledger id (banker lookups by name).
 */
public class WorkerLedgerIdTest {

    @Test
    public void aWorkerFromTheLoginIsFiledWithItsLedgerId() throws Exception {
        ClientDataCache cache = company("Acme Traders", null);
        FinancialYear year = new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), null, false);
        set(cache, "financialYear", year);
        cache.getDepartmentsById().put(1L, new DepartmentRecord());
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setModuleName("PRD");
        worker.setResponse_id(158);
        set(worker, "workerId", 1L);
        set(worker, "name", "Anil Patil");
        set(worker, "groupId", 1L);
        set(worker, "ledgerId", 113L);
        set(worker, "openingBalance", BigDecimal.ZERO);

        DataService.getInstance().handleMessage(worker);

        assertNotNull("the worker map holds it by name", cache.getWorkerMap().get("Anil Patil"));
        assertEquals(113, cache.getLedgerAccountsByName().get("Anil Patil").getId());
    }
}
