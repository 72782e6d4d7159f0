package com.as.common.messages;

/**
 * CatalogMessage: a document's product as the DMS reads it (DmsManager.findMessageById/ByName over
 * ClientDataCache.getCatalogById/ByName, the report's "Product"): the company's items (Item), by id and by name.
 */
public interface CatalogMessage
{
	Object getName();
}
