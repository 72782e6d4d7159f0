package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.InvoiceRequest;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a saved invoice message (the sale as entered) into the InvoiceRequest the sale invoice
 * prints read: every property the request has under the same name and type is copied from the
 * message.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static InvoiceRequest createRequest(Message message) {
        InvoiceRequest request = new InvoiceRequest();
        if (message == null) {
            return request;
        }
        try {
            Map<String, Method> getters = new HashMap<String, Method>();
            BeanInfo from = Introspector.getBeanInfo(message.getClass(), Message.class);
            for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
                if (pd.getReadMethod() != null) {
                    getters.put(pd.getName(), pd.getReadMethod());
                }
            }
            BeanInfo to = Introspector.getBeanInfo(InvoiceRequest.class, Message.class);
            for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
                Method getter = getters.get(pd.getName());
                Method setter = pd.getWriteMethod();
                if (getter != null && setter != null
                        && wrap(setter.getParameterTypes()[0]).isAssignableFrom(wrap(getter.getReturnType()))) {
                    Object value = getter.invoke(message);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(request, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setModuleName(message.getModuleName());
        return request;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
    }
}
