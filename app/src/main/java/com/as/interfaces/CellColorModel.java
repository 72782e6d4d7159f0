package com.as.interfaces;

/**
 * The cell colours of a table (implemented by 005 JobItemRelationPanel, which hands itself to its
 * table and to its highlight renderer as the colour source).
 */
public interface CellColorModel extends CellColorProvider {
}
