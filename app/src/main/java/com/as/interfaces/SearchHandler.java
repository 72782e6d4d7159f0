package com.as.interfaces;

/** A list window whose filters run a search on request (the institute student list). */
public interface SearchHandler {

    void executeSearch();
}
