package com.as.interfaces;

public interface OcrDataListener {
}
