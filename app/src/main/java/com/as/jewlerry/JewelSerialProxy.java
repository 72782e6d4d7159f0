package com.as.jewlerry;

import java.io.Serializable;

final class JewelSerialProxy implements Serializable {

    // Deserializes to the shared top component instance.
    public final Object readResolve() {
        Jewel_ApprovelSlipTopComponent re = Jewel_ApprovelSlipTopComponent.getDefault();
        return re;
    }

}
