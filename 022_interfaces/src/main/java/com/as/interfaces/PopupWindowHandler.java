package com.as.interfaces;

public interface PopupWindowHandler {
}
