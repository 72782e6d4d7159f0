package com.as.interfaces;

public interface CellColorModel {
}
