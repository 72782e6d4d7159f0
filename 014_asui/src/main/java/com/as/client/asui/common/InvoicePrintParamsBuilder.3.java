package com.as.client.asui.common;

import com.as.common.Adjustment;
import com.as.common.SaleItem;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class InvoicePrintParamsBuilder {

	private Vector items;
	private Hashtable<Long, Adjustment> itemCache = null;
	NumberUtil calculator;
	private ClientDataCache context = null;

	private Invoice invoice = null;
	private int countA = 0;
	private int countB = 0;

	private Hashtable<String, SaleItem> groupedLines = null;

	// lines on the last, partly filled page
	private int copyCount;
	// number of pages
	private int pageHeight;

	// Works out the lines per page for the print format and pads the line list
	// with blank items so that the last page is full; returns null on error.
	private Vector buildLines(int type, boolean groupParts, DocumentOptions option) {
		try {
			// The default of 17 applies when type is zero or negative, and to any positive type
			// that no branch below matches, unless the document is ungrouped.
			int normalLineCount = 17;
			if (type > 0) {
				if (type == 156) {
					normalLineCount = 3;
				} else if (type == 13) {
					normalLineCount = 4;
				} else if (type == 160 || type == 239) {
					normalLineCount = 5;
				} else if (type == 4 || type == 253 || type == 203) {
					normalLineCount = 6;
				} else if (type == 9 || type == 38) {
					normalLineCount = 7;
				} else if (type == 27 || type == 225) {
					normalLineCount = 9;
				} else if (type == 212) {
					normalLineCount = 10;
				} else if (type == 77 || type == 201 || type == 270 || type == 117) {
					normalLineCount = 11;
				} else if (type == 12 || type == 44 || type == 266 || type == 247 || type == 94 || type == 260
						|| type == 30 || type == 215 || type == 217 || type == 232 || type == 267 || type == 166) {
					normalLineCount = 12;
				} else if (type == 110 || type == 178 || type == 123 || type == 165 || type == 258) {
					normalLineCount = 13;
				} else if (type == 15 || type == 154 || type == 183 || type == 224) {
					normalLineCount = 14;
				} else if (type == 131) {
					normalLineCount = 15;
				} else if (type == 1088 || type == 209 || type == 7) {
					normalLineCount = 16;
				} else if (type == 164 || type == 175) {
					normalLineCount = 17;
				} else if (type == 174 || type == 218) {
					normalLineCount = 18;
				} else if (type == 24 || type == 120) {
					normalLineCount = 19;
				} else if (type == 211) {
					normalLineCount = 20;
				} else if (type == 66 || type == 216) {
					normalLineCount = 21;
				} else if (type == 19 && items.size() > 30) {
					normalLineCount = 38;
				} else if (type == 2 || type == 152 || type == 169 || type == 157 || type == 204 || type == 187
						|| type == 167 || type == 251 || type == 256 || type == 6) {
					normalLineCount = 22;
				} else if (type == 1 || type == 194 || type == 230) {
					normalLineCount = 23;
				} else if (type == 5 || type == 1077 || type == 125 || type == 185 || type == 173 || type == 214
						|| type == 127 || type == 248 || type == 108) {
					normalLineCount = 24;
				} else if (type == 29 || type == 25 || type == 1078 || type == 259 || type == 237 || type == 227
						|| type == 26 || type == 235 || type == 46 || type == 207) {

					normalLineCount = 25;
				} else if (type == 70 || type == 198 || type == 213 || type == 254 || type == 269 || type == 191) {
					normalLineCount = 26;
				} else if (type == 28 || type == 205 || type == 228 || type == 229) {
					normalLineCount = 27;
				} else if (type == 14 || type == 36 || type == 55 || type == 140 || type == 262 || type == 57
						|| type == 111 || type == 255 || type == 181 || type == 113 || type == 171 || type == 134
						|| type == 35 || type == 240 || type == 137 || type == 115 || type == 148 || type == 163
						|| type == 261 || type == 158) {
					normalLineCount = 28;
				} else if (type == 48) {
					normalLineCount = 29;
				} else if (type == 103) {
					normalLineCount = 30;
				} else if (type == 41 || type == 3 || type == 72 || type == 62 || type == 93 || type == 107) {
					normalLineCount = 31;
				} else if (type == 92) {
					normalLineCount = 32;
				} else if (type == 231 || type == 197 || type == 195 || type == 241 || type == 189) {
					normalLineCount = 33;
				} else if (type == 52 || type == 58) {
					normalLineCount = 34;
				} else if (type == 40) {
					normalLineCount = 35;
				} else if (type == 206) {
					normalLineCount = 37;
				} else if (type == 8 || type == 49 || type == 18 || type == 67 || type == 11
						|| type == 19 || type == 162 || type == 257 || type == 234 || type == 34 || type == 53
						|| type == 193 || type == 54 || type == 60 || type == 59 || type == 51 || type == 16
						|| type == 136 || type == 71 || type == 177 || type == 17 || type == 20 || type == 21
						|| type == 10 || type == 37 || type == 50 || type == 35 || type == 254 || type == 258
						|| type == 261 || type == 240 || type == 269 || type == 42 || type == 43 || type == 61
						|| type == 64 || type == 75 || type == 210 || type == 68 || type == 161 || type == 233
						|| type == 69 || type == 79 || type == 86 || type == 1078 || type == 259
						|| type == 237 || type == 227
						|| type == 90 || type == 95 || type == 98 || type == 100 || type == 226 || type == 101
						|| type == 102 || type == 103 || type == 104 || type == 106 || type == 109 || type == 112
						|| type == 129 || type == 196 || type == 151 || type == 31 || type == 137 || type == 168
						|| type == 122) {
					// For these types a page holds the whole list, either the grouped lines or the
					// raw items, so everything prints on a single page. The excluded types always
					// use the raw item count, even when grouping is asked for.
					if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
							&& type != 177 && type != 60 && type != 237
							&& type != 1078 && type != 259 && type != 227
							&& type != 226 && type != 86
							&& type != 106) {
						// An empty list gives zero here. The later % and / then throw
						// ArithmeticException, which ends in the error box and a null result.
						normalLineCount = groupedLines.size();
					} else {
						normalLineCount = items.size();
					}
				} else if (type == 32 || type == 45 || option.isUngrouped()) {
					normalLineCount = items.size();
				}
			}

			Vector selectItems = new Vector();

			// The excluded types match the ones left out above, so grouping is decided the same
			// way in both places. Types 75 and 210 are the exception: they count as grouped here
			// but not in the override further down.
			if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
					&& type != 177 && type != 60 && type != 226
					&& type != 1078 && type != 259 && type != 237 && type != 227
					&& type != 86 && type != 106) {
				if (type == 46 || type == 256) {
					Enumeration elements = groupedLines.elements();
					SaleItem item;
					int UniqueRates;
					while (elements.hasMoreElements()) {
						item = (SaleItem) elements.nextElement();
						selectItems.add(item);
					}

					// Each distinct group takes two extra printed lines besides its items. For
					// example, 3 groups and 10 items give 3 * 2 + 10 = 16 lines to lay out.
					UniqueRates = countDistinctGroups(selectItems, type);
					UniqueRates = UniqueRates << 1;
					pageHeight = (UniqueRates + selectItems.size()) / normalLineCount;
					copyCount = (UniqueRates + selectItems.size()) % normalLineCount;
				} else {
					// countA is a field and keeps its value between calls, so type 100 must clear
					// it before it is added to the grouped count.
					if (type == 100) {
						countA = 0;
					}
					copyCount = (groupedLines.size() + countA) % normalLineCount;
					pageHeight = (groupedLines.size() + countA) / normalLineCount;

					Enumeration elements = groupedLines.elements();
					SaleItem item;

					while (elements.hasMoreElements()) {
						item = (SaleItem) elements.nextElement();
						selectItems.add(item);
					}
				}
				// Types 46 and 256 are ordered by rate and then group, to match the two heading
				// lines per group counted above.
				if (type == 46 || type == 256) {
					Collections.sort(selectItems, new RateThenGroupComparator(this));
				} else {
					if ((type == 19 || type == 234 || type == 162 || type == 257) && option.isSortByCode()) {
						Collections.sort(selectItems, new CodeThenRateComparator(this));
					} else {
						Collections.sort(selectItems, new OrderComparator(this));
					}
				}
			} else {
				if (type == 4 || type == 77 || type == 209 || type == 205 || type == 194 || type == 230
						|| type == 13 || type == 25 || type == 94 || type == 26 || type == 16 || type == 136
						|| type == 71 || type == 177 || type == 17 || type == 37 || type == 185 || type == 162
						|| type == 257 || type == 234 || type == 34 || type == 53 || type == 193 || type == 54
						|| type == 60 || type == 59 || type == 11 || type == 40 || type == 44 || type == 266
						|| type == 247 || type == 260 || type == 173 || type == 214 || type == 38 || type == 215
						|| type == 217 || type == 52 || type == 58 || type == 75 || type == 210 || type == 79
						|| type == 86 || type == 1078 || type == 259 || type == 237 || type == 227 || type == 90
						|| type == 95 || type == 69 || type == 98 || type == 100 || type == 226 || type == 102
						|| type == 103 || type == 106 || type == 109 || type == 10 || type == 92 || type == 129
						|| type == 196 || type == 174 || type == 175 || type == 203 || type == 18 || type == 151
						|| type == 211 || type == 157 || type == 218 || type == 216 || type == 75 || type == 210
						|| type == 204 || type == 270 || type == 189 || type == 195 || type == 197 || type == 235
						|| type == 231 || type == 229 || type == 206 || type == 241 || type == 187 || type == 122
						|| type == 166) {

					// For these types only the item lines are counted, with no group or heading
					// lines.
					copyCount = items.size() % normalLineCount;
					pageHeight = items.size() / normalLineCount;
					// selectItems is the items field itself, not a copy, so promoteBlankLines
					// below reorders the field in place.
					selectItems = items;
				} else {
					selectItems = items;
					if (type == 46 || type == 256 || type == 50 || type == 70 || type == 66) {
						int groupCount = countDistinctGroups(selectItems, type);

						// When countB is 12, only the remainder counts 11 lines; the page count
						// still adds the full 12.
						copyCount = (groupCount + selectItems.size() + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (groupCount + selectItems.size() + countB) / normalLineCount;
					} else if (type == 48) {
						int countTemps = countDistinctGroups(selectItems, type);
						countTemps = countTemps << 1;

						copyCount = (countTemps + selectItems.size()) % normalLineCount;
						pageHeight = (countTemps + selectItems.size()) / normalLineCount;
					} else if (type == 140 || type == 148
							|| type == 262) {
						// Six fixed lines are reserved on top of the items for these formats.
						copyCount = (selectItems.size() + 6 + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (selectItems.size() + 6 + (countB == 12 ? 11 : countB)) / normalLineCount;

					} else if (type == 163) {
						copyCount = (selectItems.size() + 6) % normalLineCount;
						pageHeight = (selectItems.size() + 6) / normalLineCount;

					} else if (type == 19) {
						// Type 19 adds one line per distinct code to the item lines.
						int i = selectItems.size() + countDistinctCodes(selectItems);
						copyCount = i % normalLineCount;
						pageHeight = i / normalLineCount;

					} else {
						copyCount = (selectItems.size() + (countB == 12 ? 11 : countB)) % normalLineCount;
						pageHeight = (selectItems.size() + countB) / normalLineCount;

					}
				}
			}
			// For these types, everything worked out above is thrown away. The counts are
			// recomputed from the bare grouped or item count, with no extra lines.
			if (type == 6 || type == 9 || type == 15 || type == 28 || type == 1 || type == 164 || type == 14
					|| type == 55 || type == 41 || type == 62 || type == 57 || type == 72 || type == 3
					|| type == 36 || type == 7 || type == 5
					|| type == 1077 || type == 1088 || type == 93
					|| type == 38 || type == 107 || type == 108 || type == 111 || type == 255
					|| type == 224 || type == 181 || type == 110
					|| type == 232 || type == 178 || type == 165 || type == 113 || type == 191 || type == 198
					|| type == 171 || type == 134 || type == 117 || type == 154 || type == 183
					|| type == 115 || type == 120 || type == 127
					|| type == 267 || type == 248
					|| type == 131 || type == 40 || type == 174 || type == 175
					|| type == 203 || type == 162 || type == 257 || type == 234
					|| type == 123 || type == 53 || type == 193 || type == 185 || type == 158) {
				// Unlike the check above, types 75 and 210 are excluded here, but 60 and the other
				// grouped exclusions are not.
				if (groupParts && !option.isUngrouped() && type != 16 && type != 136 && type != 71
						&& type != 177 && type != 75 && type != 210) {
					copyCount = groupedLines.size() % normalLineCount;
					pageHeight = groupedLines.size() / normalLineCount;
				} else {
					copyCount = items.size() % normalLineCount;
					pageHeight = items.size() / normalLineCount;
				}
			}
			Vector promoteItemsWithoutCode = promoteBlankLines(selectItems);
			if (type == 171) {
				int l = items.size();
				if (groupParts) {
					l = groupedLines.size();
				}
				// Type 171 fits 27 lines on the first page and 47 on each later page. With 30
				// lines, the remainder is 3 and (30 + 27) / 47 = 1, which becomes 2 pages after
				// padding.
				copyCount = l > 27 ? (l - 27) % 47
						: l % 27;
				pageHeight = l > 27 ? (l + 27) / 47 : l / 27;
				if (copyCount > 0) {
					int newVar = l > 27 ? 47 : 27;
					pageHeight++;
					// Blank SaleItems fill the last page up to its capacity. With 30 lines, 44
					// blanks are added, giving 74 in total.
					while (copyCount < newVar) {
						promoteItemsWithoutCode.add(new SaleItem());
						copyCount++;
					}
					// Once the padded list runs past the first page, the counts are taken again
					// from its size. With 74 lines, 74 % 47 = 27 and 74 / 47 = 1; because 27 lines
					// are still left over, that makes 2 pages.
					if (promoteItemsWithoutCode.size() > 27) {
						copyCount = promoteItemsWithoutCode.size() % 47;
						pageHeight = promoteItemsWithoutCode.size() / 47;
						if (copyCount >= 27) {
							pageHeight++;
						}
					}
				}
			} else {
				// Blanks are added only when the last page is partly filled, and they bring it to
				// normalLineCount. For example, 30 lines at 22 per page give 1 full page and 8
				// left over, so 14 blanks are added and the result is 2 pages.
				if (copyCount > 0) {
					pageHeight++;
					while (copyCount < normalLineCount) {
						promoteItemsWithoutCode.add(new SaleItem());
						copyCount++;
					}
				}
			}
			return promoteItemsWithoutCode;
		} catch (Exception e) {
			e.printStackTrace();
			MessageBox.showError(context.getFrame(), "Error in setting lines of printing format.");
		}
		return null;
	}

	private Vector promoteBlankLines(Vector vector) {
		Vector blankGroupFirst = new Vector();
		SaleItem si = null;
		for (int i = 0; i < vector.size(); i++) {
			si = (SaleItem) vector.elementAt(i);
			// Lines with item id 0, or whose item is in category 21, are pulled out in their
			// original order. The item must be present in the context's id map, or the cast and
			// call fail.
			if (si.getItemId() == 0 || ((Item) context.getItemsById().get(si.getItemId())).getCategoryId() == 21L) {
				blankGroupFirst.add(si);
				vector.remove(i);
				// Stepping back after the removal keeps the next element from being skipped.
				i--;
			}
		}
		// The remaining lines are placed first, so the pulled-out lines always end up after them,
		// in their original order. The input vector is left holding only the remaining lines.
		blankGroupFirst.addAll(0, vector);
		return blankGroupFirst;
	}

	/**
	 * With billing type "Y", a positive ad hoc debit note amount wins unless the caller asks to
	 * leave it out. Type "A" uses the balance or part billing amount, and anything else, including
	 * null, uses the total billable price.
	 */
	private long selectTotal(boolean exclDebitNoteAdHocAmt) {
		if (invoice.getBillingType() != null) {
			if (invoice.getBillingType().equals("Y")) {
				if (invoice.getDebitNoteAdHocAmount() > 0 && !exclDebitNoteAdHocAmt) {
					return invoice.getDebitNoteAdHocAmount();
				} 
				return invoice.getTotalBillablePrice();
			} else if (invoice.getBillingType().equals("A")) {
				return invoice.getBalanceOrPartBillingAmount();
			} 
			return invoice.getTotalBillablePrice();
		} 
		return invoice.getTotalBillablePrice();
	}

	/**
	 * This is the counterpart of selectTotal: for type "A" the two amounts swap roles.
	 */
	private long selectBalance() {
		if (invoice.getBillingType() != null && invoice.getBillingType().equals("A")) {
			return invoice.getTotalBillablePrice();
		} 
		return invoice.getBalanceOrPartBillingAmount();
	}

	private String buildDescription(DocumentOptions options, boolean forPreprintedStationary) {
		String customer = null;
		String[] custData = null;
		if (invoice.getCustomerText() != null) {
			custData = invoice.getCustomerText().split("<br>");
		}

		// Reading custData[0] needs customer text to be present whenever the ad hoc amount is
		// positive.
		if (isMarkedYes(invoice) && !options.isAlwaysShowAddress()) {
			if (invoice.getDebitNoteAdHocAmount() > 0) {
				customer = custData[0].toString()
						+ "<br>"
						+ DocumentPrintHelper.getInstance().getAddressTextWithOption(options,
								invoice.getDebitNoteAdHocAmount(), invoice.getPartyId(), invoice.getAddressId(),
								forPreprintedStationary);
			} else if (invoice.getCustomerText() != null) {
				customer = invoice.getCustomerText();
			} else {
				// This placeholder is used when there is no customer text.
				customer = " Cash ";
			}
		} else {
			customer = DocumentPrintHelper.getInstance().getAddressTextWithOption(options, selectTotal(false),
					invoice.getPartyId(), invoice.getAddressId(), forPreprintedStationary);
		}

		// Any "</HTML>" already in the text is stripped and a single one is appended, so the
		// result ends with exactly one. Format 111 never shows the book-to line.
		return (customer
				+ (options.getPrintFormat() == 111 ? ""
						: options.isShowBookTo() && invoice.getBooking().getBookTo() != null ? "<br>{ Book to: "
								+ invoice.getBooking().getBookTo() + " }" : ""))
				.replace("</HTML>", "") + "</HTML>";
	}
}
