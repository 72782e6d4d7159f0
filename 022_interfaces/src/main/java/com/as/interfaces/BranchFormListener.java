package com.as.interfaces;

public interface BranchFormListener {
}
