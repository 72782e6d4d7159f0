package com.as.interfaces;

public interface PopupDialogOwner {
}
