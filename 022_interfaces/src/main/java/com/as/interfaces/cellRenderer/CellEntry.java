package com.as.interfaces.cellRenderer;

public interface CellEntry {
}
