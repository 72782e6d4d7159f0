package com.as.interfaces;

public interface ChoiceCallback {
    /** The option picked in the choice dialog. */
    void onChoice(Object choice);
}
