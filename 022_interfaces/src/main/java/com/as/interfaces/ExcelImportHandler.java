package com.as.interfaces;

public interface ExcelImportHandler {
}
