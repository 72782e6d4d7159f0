/*
 * Deserialization replaces this object with Jewel_RepairIssueTopComponent.getDefault().
 */
package com.as.jewlerry;

import java.io.Serializable;

final class SingletonResolver implements Serializable {
    public final Object readResolve() {
        return Jewel_RepairIssueTopComponent.getDefault();
    }
}
