package com.as.interfaces;

public interface DateDialogOwner {
}
