package com.selnetro.client.society;

import java.io.Serializable;

final class GenerateBillSerialProxy implements Serializable {
    public final Object readResolve() {
        return GenerateBillWindow.getInstance();
    }
}
