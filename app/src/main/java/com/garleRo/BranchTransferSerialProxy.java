/*
 * Serialized in place of the branch transfer window; deserializing it yields the shared instance.
 */
package com.garleRo;

import java.io.Serializable;

final class BranchTransferSerialProxy implements Serializable {
  public final Object readResolve() {
    return BranchTransferTopComponent.getDefault();
  }
}
