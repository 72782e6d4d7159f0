package com.as.interfaces;

public interface ClientTaxMasterListener {
}
