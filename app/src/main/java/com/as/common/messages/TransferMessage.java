/*
 * Carries the composition of an item back to its caller: a name, a master code, an id and a Vector
 * of composition items, each read through its getter.
 */
package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply with the composition of an item. */
public class TransferMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * A raw Vector, so callers cast its elements.
     */
    private java.util.Vector compositionItems;

    public java.util.Vector getCompositionItems() {
        return compositionItems;
    }
    private String compositionName;

    public String getCompositionName() {
        return compositionName;
    }
    private String masterCode;

    public String getMasterCode() {
        return masterCode;
    }
    private long sis_id;

    public long getSis_id() {
        return sis_id;
    }
}
