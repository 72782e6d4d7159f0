/*
 * Marker interface with no methods; EasyHttpHandler takes its type argument as the result type.
 */
package com.teltevik;

public interface ResponseCallback<T> {
}
