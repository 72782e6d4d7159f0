package com.as.interfaces;

/** A list window that loads its rows again on request (the institute student list). */
public interface ReloadHandler {

    void reloadData();
}
