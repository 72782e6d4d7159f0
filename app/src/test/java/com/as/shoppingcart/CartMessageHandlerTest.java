/*
 * Checks how the cart's singleton message handler treats replies by module. A "CART" reply
 * carrying a payment gateway list is consumed: handleMessage returns true, and each gateway ends
 * up in the client cache under its gateway id. A reply for another module returns false, which
 * leaves it to that module's handler.
 */
package com.as.shoppingcart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.DataResponse;
import com.as.common.messages.cart.PaymentGatewayMessage;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class CartMessageHandlerTest {

    /**
     * The handler is a singleton, so both tests use the same instance and share the same client
     * cache.
     */
    private final CartMessageHandler handler = CartMessageHandler.getInstance();

    @Test
    public void gatewayListReplyFillsTheClientCacheById() throws Exception {
        PaymentGatewayMessage gateway = new PaymentGatewayMessage();
        gateway.setGatewayId(41L);
        DataResponse reply = new DataResponse();
        reply.setModuleName("CART");
        // the server fills the reply; the client only reads it
        serverSets(reply, "requestKey", "GET_PAYMENT_GATEWAY");
        // The data list puts a plain string before the gateway. The reply is still handled, and
        // the gateway is stored under its id 41.
        serverSets(reply, "data", Arrays.asList("not a gateway", gateway));

        assertTrue(handler.handleMessage(reply));
        // assertSame requires the cached object to be the very gateway in the reply, not a copy.
        assertSame(gateway, ClientDataCache.getInstance().getPaymentGateways().get(41L));
    }

    @Test
    public void messagesOfOtherModulesAreLeftToThem() {
        DataResponse reply = new DataResponse();
        reply.setModuleName("REST");

        // Only the module name is set on this reply. A "REST" reply is reported as not handled by
        // returning false.
        assertFalse(handler.handleMessage(reply));
    }

    private static void serverSets(Object message, String name, Object value) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(message, value);
    }
}
