package com.as.common.messages;

/**
 * CategoryMessage: a document's account as the DMS reads it (DmsManager.getTypeById/getTypeByName over
 * ClientDataCache.getCategoriesById/ByName, the report's "Ac Name"; 005 DataService.getCategory likewise): the
 * company's ledger accounts (LedgerAccount), by id and by name.
 */
public interface CategoryMessage
{
	String getName();

	/** The folder of the account's documents under the owner's type folder (DmsService.buildDocumentPath). */
	String getFolderName();
}
