package com.as.interfaces;

public interface SearchCallback {
    /** The text entered in the search dialog for the given search key (what is being searched). */
    void search(String searchKey, String text);
}
