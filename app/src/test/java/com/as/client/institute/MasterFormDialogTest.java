/*
 * Two checks on the singleton MasterFormDialog. In Section form, a SectionMessage (id 2, name "B")
 * handed to the handler as a 728 reply must add exactly one row, placed last. In Quota form, the
 * quotas held by the handler must be listed, "General" first.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.QuotaMessage;
import com.as.common.messages.SectionMessage;

import org.junit.Test;

/** A section the server reports saved (728) is listed by the open Section master. */
public class MasterFormDialogTest {

    @Test
    public void savedSectionIsListedInTheSectionMaster() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        MasterFormDialog dialog = MasterFormDialog.getInstance();
        try {
            dialog.setFormType("Section");
            // The row count is taken first because the shared dialog may already list sections, so
            // only the increase of one is checked.
            int before = dialog.rows.size();
            SectionMessage section = new SectionMessage();
            // SectionMessage's id is private and is set reflectively.
            java.lang.reflect.Field id = SectionMessage.class.getDeclaredField("id");
            id.setAccessible(true);
            id.set(section, 2L);
            section.setName("B");
            section.setModuleName("INS");
            section.setResponse_id(728);

            handler.handleMessage(section);

            assertEquals(before + 1, dialog.rows.size());
            assertEquals("B", ((SectionMessage) dialog.rows.lastElement()).getName());
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void quotaMasterListsTheLoginQuotas() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        QuotaMessage general = new QuotaMessage();
        general.setName("General");
        // the quotas the login's institute data leaves with the handler (InstituteDataMessage quotas)
        com.as.report.PrintTestSupport.set(handler, "quotas", new java.util.Vector<>(java.util.Collections.singletonList(general)));
        MasterFormDialog dialog = MasterFormDialog.getInstance();
        try {
            dialog.setFormType("Quota");
            // firstElement throws NoSuchElementException if the Quota form lists no rows.
            assertEquals("General", ((QuotaMessage) dialog.rows.firstElement()).getName());
        } finally {
            dialog.dispose();
        }
    }
}
