package com.as.common.messages;

import java.math.BigDecimal;

/**
 * TestCatalogItem: an entry of the lab's test catalogue as the clinic reads it. (my) The first commit's
 * LabResultReportPanel casts the company's item map entries to it (AppContext.getItemMap().get(itemId)): the
 * catalogue's entries are the company's items, so Item implements it.
 */
public interface TestCatalogItem
{
	String getUnit();

	String getName();

	BigDecimal getPrice();

	Object getCategory();

	long getId();

	long getGroupId();
}
