package com.selnetro.client.society;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.ChargeType;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.SocietyEventMessage;
import com.as.common.messages.SocietyInitResponse;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

public class SocietyMessageHandlerTest {

    private final SocietyMessageHandler handler = SocietyMessageHandler.getInstance();

    @Test
    public void initResponseCachesMastersUnderTrimmedNames() throws Exception {
        RelationMessage relation = new RelationMessage();
        relation.setId(3L);
        relation.setName(" Spouse ");
        ChargeType charge = new ChargeType();
        charge.setName("Water ");
        SocietyInitResponse init = new SocietyInitResponse();
        init.setModuleName("SOC");
        // the server fills these lists; the client only reads them
        serverSets(init, "relationInfo", relation);
        serverSets(init, "chargeInfo", charge);

        assertTrue(handler.handleMessage(init));
        assertSame(relation, handler.relationsByName.get("Spouse"));
        assertSame(charge, handler.getChargeByName("Water"));
    }

    @Test
    public void messagesOfOtherModulesAreLeftToThem() {
        SocietyEventMessage event = new SocietyEventMessage();
        event.setModuleName("PMNY");

        assertFalse(handler.handleMessage(event));
    }

    private static void serverSets(Object message, String list, Object item) throws Exception {
        Field field = message.getClass().getDeclaredField(list);
        field.setAccessible(true);
        field.set(message, new Vector<>(java.util.Collections.singletonList(item)));
    }
}
