package com.as.interfaces;

public interface RenameDialogContract {
}
