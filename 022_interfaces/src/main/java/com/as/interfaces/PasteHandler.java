package com.as.interfaces;

public interface PasteHandler {
}
