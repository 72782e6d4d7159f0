package com.as.common.utils;

/**
 * A registered object that AppHelper.saveAll asks to write itself out.
 */
public interface Persistable {

    void writeObject();

    /** Loads a draft written by writeObject back into the window. */
    void readObject(Object obj);
}
