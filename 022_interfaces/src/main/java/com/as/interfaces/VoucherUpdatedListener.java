package com.as.interfaces;

public interface VoucherUpdatedListener {
}
