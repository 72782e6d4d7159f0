package com.as.interfaces;

public interface AccountCreationListener {
}
