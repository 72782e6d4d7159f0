package com.as.interfaces;

public interface GeneralResponseListener {
}
