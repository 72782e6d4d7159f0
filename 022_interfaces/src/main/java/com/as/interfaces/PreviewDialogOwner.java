package com.as.interfaces;

public interface PreviewDialogOwner {
}
