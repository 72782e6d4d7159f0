package com.as.interfaces;

/**
 * Callbacks of the weightage listener.
 */
public interface WeightageListener {

    void onWeightageSaved();

    void onWeightageFailed();
}
