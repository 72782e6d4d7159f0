package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.common.Message;
import com.as.common.messages.PersonalInfo;
import com.as.common.messages.VisitorMessage;
import com.selnetro.client.society.SocietyMessageHandler;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * Society > Reports > Personal Information > Add, Save (PersonnelInfoForm.save: VisitorMessage HOTEL):
 * the stand-in keeps the person and answers it back with 563, which SocietyMessageHandler takes: the person is in the
 * society list the Personal Information list shows (as its PersonalInfo row) and in the visitor store by its UID,
 * where Edit Details opens it (before: no answer, never listed).
 */
public class PersonalInformationStandInTest {

    @Test(timeout = 60000)
    public void savedPersonIsAnsweredAndListed() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        VisitorMessage person = new VisitorMessage(); // as PersonnelInfoForm.save sends a new person
        person.setUid("S-001");
        person.setName("Kavita Joshi");
        person.setPinNo("400001");
        person.setModuleName("HOTEL");
        List<Message> replies = server.answer(person);
        assertEquals(1, replies.size());
        assertEquals(563, replies.get(0).getResponse_id());

        assertTrue(SocietyMessageHandler.getInstance().handleMessage(replies.get(0)));

        PersonalInfo row = (PersonalInfo) SocietyMessageHandler.getSocietyList().lastElement();
        assertEquals("Kavita Joshi", row.getName());
        assertEquals("400001", row.getPinCode());
        assertEquals("S-001", ((VisitorMessage) AppCache2.getInstance().getVisitorStore().get("S-001")).getUid());
    }
}
