package com.as.common.branch;

/**
 * BranchDetails: a branch's details as the branch outstanding report reads them (BranchSaleController
 * getBranchIds): the ";"-separated ids of the account groups whose accounts are the branch's. They are the
 * branch's configuration (BranchConfig, its ledger groups), which BranchRegistry keeps by branch id.
 */
public interface BranchDetails
{
	String getAccountGroupIds();
}
