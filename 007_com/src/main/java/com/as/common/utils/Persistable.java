package com.as.common.utils;

/**
 * A registered object that AppHelper.saveAll asks to write itself out.
 */
public interface Persistable {

    void writeObject();
}
