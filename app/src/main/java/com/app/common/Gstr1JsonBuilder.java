/*
 * Turns a batch of sales, purchase and note records into GSTR-1 style JSON maps, then saves them
 * to a file, returns them for printing, or posts them over HTTP. prepareReturn buckets the
 * invoices by getOldName into the shared invoicesByType map and then calls buildReturn.
 * buildReturn merges each invoice's items by rate and groups them per section ("b2b", "b2cl",
 * "cdnr", "cdnur", "b2cs", "nil") through the builder helpers. generateHsnReturn summarises items
 * per ho_id and rate, and with null data it reads the same invoicesByType map, so it relies on an
 * earlier prepareReturn call. The results carry the ids of the processed invoices, split by supply
 * type S, P and J.
 */
package com.app.common;

import com.gst.common.messages.CreateTypeMessage;
import com.gst.common.messages.Invoice;
import com.gst.common.messages.ReturnData;
import com.gst.common.messages.SaveRequest;

import com.app.lib.utility.JsonConverter;
import com.as.client.asui.common.ClientUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Holds one lazily created instance per JVM, together with the session whose code is sent as the
 * username header on posts.
 */
public final class Gstr1JsonBuilder {

	private static Gstr1JsonBuilder instance;

	private CreateTypeMessage session = null;

	/**
	 * Invoices keyed by getOldName. prepareReturn rebuilds it on each call, and allInvoices reads
	 * it for the HSN return.
	 */
	private Map<String, Vector> invoicesByType = null;

	private Gstr1JsonBuilder(CreateTypeMessage session) {
		this.session = session;
	}

	/**
	 * Only the first call's session is kept. Later calls return that same instance and ignore
	 * their argument.
	 */
	public static Gstr1JsonBuilder getInstance(CreateTypeMessage session) {
		if (null == instance) {
			instance = new Gstr1JsonBuilder(session);
		}
		return instance;
	}

	/**
	 * POSTs the JSON to a path built from apiIndex and api, then reads the whole reply into the
	 * response body. On HTTP 200 success means the parsed reply's "status" equals "1". On any
	 * other code success is false and the error stream is read instead. IOExceptions become a
	 * fresh unsuccessful response that carries the exception message.
	 */
	private synchronized GstResponse sendRequest(String json, String apiIndex, String api, String gstin) {

		URL url = null;
		HttpURLConnection con = null;
		GstResponse response = new GstResponse();
		try {
			// Without a session there is no username for the header, so a blank response is
			// returned and nothing is sent.
			if (null == session) {
				System.out.println("GST Configurations not available.");
				return response;
			}

			url = new URL("https://api.filegstnow.com/aspapi".concat("/" + apiIndex).concat("/" + api));
			con = (HttpURLConnection) url.openConnection();

			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "application/json");
			con.setRequestProperty("token", "YOUR_TOKEN");
			con.setRequestProperty("asp_clientid", "YOUR_CLIENT_ID");
			con.setRequestProperty("asp_clientsecret", "YOUR_CLIENT_SECRET");
			con.setRequestProperty("gstin", gstin);
			con.setRequestProperty("username", session.getCode());

			// The timing covers only opening the output stream and writing the body. It does not
			// include waiting for the reply.
			long time = System.currentTimeMillis();
			OutputStream os = con.getOutputStream();
			// getBytes() with no argument encodes with the platform default charset.
			os.write(json.getBytes());
			os.close();
			System.out.println("Time Taken for GST Request - { " + api + " }" + (System.currentTimeMillis() - time));

			BufferedReader br = null;
			StringBuilder sbuilder = new StringBuilder("");
			if (con.getResponseCode() == 200) {
				br = new BufferedReader(new InputStreamReader(con.getInputStream()));
				String output = null;
				// readLine drops line breaks, so a multi-line reply is stored joined into one
				// line.
				while ((output = br.readLine()) != null) {
					sbuilder.append(output);
				}

				HashMap map = (HashMap) JsonConverter.getInstance().parseJson(sbuilder.toString());
				response.setSuccess(((String) map.get("status")).equals("1"));
			} else {
				response.setSuccess(false);
				br = new BufferedReader(new InputStreamReader(con.getErrorStream()));
				String output = null;
				while ((output = br.readLine()) != null) {
					sbuilder.append(output);
				}
			}
			// getResponseCode is read again here. The connection caches the code, so this is the
			// same value tested above.
			response.setResponseCode(con.getResponseCode());
			response.setResponseBody(sbuilder.toString());
			br.close();

			System.out.println(
					response.isSuccess() + " \n Respo Id: " + response.getResponseBody() + "\n Message: " + response.getMessage());

		} catch (IOException ex) {

			ex.printStackTrace();
			response = new GstResponse();
			response.setSuccess(false);
			response.setMessage(ex.getMessage());
		} finally {
			// Disconnecting in finally frees the connection on success and on IOException alike.
			if (null != con) {
				con.disconnect();
			}
		}
		return response;
	}

	/**
	 * Each element of sales must be an Invoice. Invoices with equal getOldName share one bucket in
	 * input order, so for example two "b2b" invoices and one "nil" give two buckets of sizes 2 and
	 * 1.
	 */
	public final ReturnData prepareReturn(Vector sales, String fp, String gstin, BigDecimal gt, BigDecimal curr_gt, boolean printStatus) {
		if (invoicesByType == null) {
			invoicesByType = new HashMap<String, Vector>();
		}
		// Clearing the map keeps buckets from an earlier call from leaking into this return.
		invoicesByType.clear();
		for (int i = 0; i < sales.size(); i++) {

			Invoice invoice = (Invoice) sales.elementAt(i);
			Vector vrs = invoicesByType.get(invoice.getOldName());

			if (vrs == null) {
				vrs = new Vector();
			}
			vrs.add(invoice);
			invoicesByType.put(invoice.getOldName(), vrs);
		}
		return buildReturn(fp, gstin, gt, curr_gt, printStatus);

	}

	/**
	 * Builds the top-level map (gstin, fp, gt, cur_gt plus one entry per section found) and turns
	 * it into JSON. In print mode it hands the JSON back. Otherwise it posts the JSON and collects
	 * ids on success. The result vector holds sIds, pIds and jIds in that order.
	 */
	private ReturnData buildReturn(String fp, String gstin, BigDecimal gt, BigDecimal curr_gt, boolean printStatus) {
		Vector sIds = new Vector();
		Vector pIds = new Vector();
		Vector jIds = new Vector();
		ReturnData returnData = new ReturnData();
		GstResponse response = new GstResponse();

		Map map = new HashMap();
		try {
			map.put("gstin", gstin);
			map.put("fp", fp);
			map.put("gt", gt);
			map.put("cur_gt", curr_gt);

			// Sections whose bucket is absent are left out of the map entirely.
			if (invoicesByType.get("b2b") != null) {

				// mergeItemsByRate replaces each invoice's item list in place, so the invoices
				// held in invoicesByType now carry merged items.
				Vector mergedByItems = mergeItemsByRate(invoicesByType.get("b2b"));
				HashMap groupedByPartyGst = groupByGstin(mergedByItems);

				map.put("b2b", buildB2bInvoices(groupedByPartyGst));

			}
			if (invoicesByType.get("b2cl") != null) {
				ArrayList<Map<String, Object>> b2clBlock = new ArrayList<Map<String, Object>>();

				// Merge items
				Vector b2ClsByItems = mergeItemsByRate(invoicesByType.get("b2cl"));

				// Invoices are first grouped by getGroupKey and then regrouped by place-of-supply
				// state code. Only the state grouping decides the output, so each state code
				// yields one b2cl block.
				Vector b2CLgroups = groupInvoicesByKey(b2ClsByItems);

				HashMap<String, Vector> b2clByPos = new HashMap<String, Vector>();
				for (int g = 0; g < b2CLgroups.size(); g++) {
					for (Object obj : (Vector) b2CLgroups.elementAt(g)) {
						String pos = ((Invoice) obj).getPlaceOfSupply().getStateCode();
						Vector posInvoices = b2clByPos.get(pos);
						if (null == posInvoices) {
							posInvoices = new Vector();
							b2clByPos.put(pos, posInvoices);
						}
						posInvoices.add(obj);
					}
				}
				for (Vector posInvoices : b2clByPos.values()) {
					Vector posGroups = new Vector();
					posGroups.add(posInvoices);
					// Each call gets a single group holding one state's invoices, which is why the
					// block's "pos" matches every invoice in it.
					b2clBlock.add(buildB2cl(posGroups));
				}

				map.put("b2cl", b2clBlock);

			}
			if (invoicesByType.get("cdnr") != null) {

				Vector mergedByItems = mergeItemsByRate(invoicesByType.get("cdnr"));
				HashMap groupedByPartyGst = groupByGstin(mergedByItems);

				map.put("cdnr", buildCreditNotes(groupedByPartyGst));

			}
			if (invoicesByType.get("cdnur") != null) {
				Vector mergeItems = mergeItemsByRate(invoicesByType.get("cdnur"));
				map.put("cdnur", buildCdnur(mergeItems));

			}
			if (invoicesByType.get("b2cs") != null) {
				map.put("b2cs", buildB2cs(invoicesByType.get("b2cs")));

			}
			if (invoicesByType.get("exp") != null) {

				// Export invoices get no entry in the map. The user only sees a confirm dialog.
				JOptionPane.showConfirmDialog(null, "Export data need to be handled");
			}
			if (invoicesByType.get("nil") != null) {
				map.put("nil", buildNilSupplies(invoicesByType.get("nil")));
			}

			String json = JsonConverter.getInstance().toJson(map);
			System.out.println(json);

			// The limit is 2097152 bytes, the 2 MB in the message, counted in the default charset.
			// When it is exceeded the returned ReturnData has no results.
			long size = json.getBytes().length;
			if (size > 2097152) {
				JOptionPane.showMessageDialog(null, "Data size more than 2mb.");
				return returnData;
			}
			SaveRequest saverequest = null;
			// In print mode nothing is posted. The results are the SaveRequest followed by a
			// vector of the three id vectors.
			if (printStatus) {
				returnData.setPrintRequest(true);
				saverequest = new SaveRequest();
				saverequest.setJsonData(json);
				saverequest.setFinancialPeriod(fp);
				saverequest.setAction("savegstr1");
				Vector results = new Vector();
				results.add(saverequest);
				writeJsonFile(json);
				// response here is still the blank one created at the start of the method, because
				// no request has been made on this path.
				if (response.isSuccess()) {
					java.util.Iterator it = invoicesByType.entrySet().iterator();

					while (it.hasNext()) {
						Map.Entry pair = (Map.Entry) it.next();
						String key = (String) pair.getKey();
						Vector types = (Vector) pair.getValue();
						for (int z = 0; z < types.size(); z++) {
							Invoice invoice = (Invoice) types.elementAt(z);
							if (invoice.getSupplyType().equals("S")) {
								sIds.add(invoice.getId());
							} else if (invoice.getSupplyType().equals("P")) {
								pIds.add(invoice.getId());
							} else if (invoice.getSupplyType().equals("J")) {
								jIds.add(invoice.getId());
							}
						}

					}
				}
				// The id vectors are added even when empty, so the caller can always read three
				// lists at index 1.
				Vector invIds = new Vector();
				invIds.add(sIds);
				invIds.add(pIds);
				invIds.add(jIds);
				results.add(invIds);
				returnData.setResults(results);
				return returnData;
			}

			// Non-print mode posts to the v0.2 endpoint and then writes the file. Invoice ids are
			// collected only when the post succeeds.
			response = sendRequest(json, "v0.2", "jsondata", gstin);
			// A non-null return from writeJsonFile means the write did not throw.
			boolean written = null != writeJsonFile(json);
			// For example, a successful post with invoices of supply types S, S and J gives sIds
			// with two ids, an empty pIds and jIds with one id. Types other than S, P and J are
			// not collected.
			if (response.isSuccess()) {
				if (written) {
					JOptionPane.showMessageDialog(null, "json File write success");
				}

				java.util.Iterator it = invoicesByType.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry pair = (Map.Entry) it.next();
					String key = (String) pair.getKey();
					Vector types = (Vector) pair.getValue();
					for (int z = 0; z < types.size(); z++) {
						Invoice invoice = (Invoice) types.elementAt(z);
						if (invoice.getSupplyType().equals("S")) {
							sIds.add(invoice.getId());
						} else if (invoice.getSupplyType().equals("P")) {
							pIds.add(invoice.getId());
						} else if (invoice.getSupplyType().equals("J")) {
							jIds.add(invoice.getId());
						}
					}

				}

			}

		} catch (Exception ex) {
			// Any exception in building or posting ends up here. The id vectors collected so far
			// are still returned below.
			ex.printStackTrace();
			response = new GstResponse();
			response.setMessage(ex.getMessage());
		}
		// This also runs when the post fails. The three id vectors are then empty.
		Vector results = new Vector();
		results.add(sIds);
		results.add(pIds);
		results.add(jIds);
		returnData.setResults(results);
		return returnData;

	}

	/**
	 * Overwrites filename.json under the netbeans.user directory, in UTF-8. On a write error null
	 * is returned. Otherwise the writer returned is already closed.
	 */
	private static Writer writeJsonFile(String data) {
		// writer stays null if the stream cannot be opened. close() then throws inside finally,
		// and that is swallowed.
		Writer writer = null;
		try {
			// "netbeans.user" is read from the system properties. If it is unset the path starts
			// with "null/".
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/filename.json"), "utf-8"));
			writer.write(data);

		} catch (IOException ex) {
			// The return in catch still runs the finally block, so the writer is closed before
			// null is returned.
			return null;
		} finally {
			try {
				writer.close();
			} catch (Exception ex) {
				/* ignore */
			}
		}
		// The caller only tests this for null, because the writer is already closed.
		return writer;
	}

	/**
	 * Builds a map with gstin, fp, gt, cur_gt and an "hsn" block summarised per ho_id and rate.
	 * With printStatus false it writes fileHsn.json and returns null. With printStatus true it
	 * returns a SaveRequest inside a ReturnData marked as a print request.
	 */
	public final ReturnData generateHsnReturn(String fp, String gstin, BigDecimal gt, BigDecimal curr_gt, Vector data, boolean printStatus) {
		GstResponse response = null;
		Vector results = new Vector();
		ReturnData returnData = new ReturnData();
		Map map = new HashMap();
		try {
			map.put("gstin", gstin);
			map.put("fp", fp);
			map.put("gt", gt);
			map.put("cur_gt", curr_gt);
			Vector aggData;
			if (null != data) {
				aggData = aggregateHsn(data);
				map.put("hsn", buildHsnData(aggData));
			} else {
				// Null data means every invoice bucketed by the last prepareReturn call, across
				// all sections, is summarised.
				aggData = aggregateHsn(allInvoices());
				map.put("hsn", buildHsnData(aggData));
			}

			String json = JsonConverter.getInstance().toJson(map);
			System.out.println(json);
			Writer writer = null;
			// This branch returns before any posting, so the file holds only the JSON and the
			// caller receives null instead of a ReturnData.
			if (!(printStatus)) {
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/fileHsn.json"), "utf-8"));
				writer.write(json);
				writer.close();
				JOptionPane.showMessageDialog(null, "json File write success");

				return null;
			}

			try {

				// writeJsonFile also overwrites filename.json with the HSN JSON here, in addition
				// to returning it to the caller.
				if (printStatus) {
					SaveRequest saverequest = new SaveRequest();
					saverequest.setJsonData(json);
					saverequest.setFinancialPeriod(fp);
					saverequest.setAction("savegstr1");
					results.add(saverequest);
					writeJsonFile(json);
					returnData.setResults(results);
					returnData.setPrintRequest(true);
					return returnData;

				}

				response = sendRequest(json, "v2.2", "jsondata", gstin);
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/fileHsn.json"), "utf-8"));
				writer.write(json + response.getData());
			} catch (IOException ex) {
			} finally {
				try {
					writer.close();
				} catch (Exception ex) {
					/* ignore */
				}
			}

		} catch (Exception ex) {
			// An exception leaves the results with a single GstResponse that holds the message,
			// and no SaveRequest.
			response = new GstResponse();
			response.setMessage(ex.getMessage());
		}
		results.add(response);
		returnData.setResults(results);
		return returnData;
	}

	/**
	 * Adds up the items of every nil invoice into at most two totals, one keyed "INTER" and one
	 * "INTRA", depending on whether each invoice is interstate. Each total becomes one row whose
	 * nil_amt is the summed taxable value.
	 */
	private HashMap<String, Object> buildNilSupplies(Vector<Invoice> b2cls) {
		ArrayList<Map> invoiceList = new ArrayList<Map>();
		HashMap<String, InvoiceItem> groupByRate = new HashMap<String, InvoiceItem>();

		for (Invoice invoice : b2cls) {
			for (int i = 0; i < invoice.getItems().size(); i++) {
				InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);
				String key = invoice.isInterState() ? "INTER" : "INTRA";
				InvoiceItem existing = groupByRate.get(key);
				if (existing == null) {
					// A copy of the first item for INTER or INTRA is the running total, and its
					// party GSTIN is set to the invoice's. Later items only add amounts.
					existing = ClientUtils.cloneObject(item);
					// Setting the GSTIN on the copy means the B2B or B2C label below depends only
					// on the first invoice in each INTER or INTRA group.
					existing.setPartyGstin(invoice.getPartyGstin());
					groupByRate.put(key, existing);
				} else {
					existing.setTaxableValue(nullToZero(existing.getTaxableValue()).add(nullToZero(item.getTaxableValue())));
					existing.setIgst(nullToZero(existing.getIgst()).add(nullToZero(item.getIgst())));
					existing.setCgst(nullToZero(existing.getCgst()).add(nullToZero(item.getCgst())));
					existing.setSgst(nullToZero(existing.getSgst()).add(nullToZero(item.getSgst())));
					groupByRate.put(key, existing);
				}
			}
		}

		for (Map.Entry<String, InvoiceItem> pairs : groupByRate.entrySet()) {
			String key = pairs.getKey();
			InvoiceItem item = pairs.getValue();
			Map<String, Object> invoice = new HashMap<String, Object>();

			// The label joins the key and the party kind. For example, an intra-state first
			// invoice with a null party GSTIN gives "INTRAB2C".
			invoice.put("sply_ty", item.getPartyGstin() == null ? (key + "B2C") : key + "B2B");
			// Only nil amounts are reported. The exempt and non-GST amounts are always written as
			// 0.
			invoice.put("expt_amt", 0);
			invoice.put("nil_amt", item.getTaxableValue());
			invoice.put("ngsup_amt", 0);
			invoiceList.add(invoice);
		}

		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("inv", invoiceList);
		return result;
	}

	/**
	 * Emits one entry per party GSTIN, with "ctin" set to the map key and "inv" listing that
	 * party's invoices with their items. A positive IGST writes iamt. Zero or negative IGST writes
	 * camt and samt instead.
	 */
	private static ArrayList buildB2bInvoices(HashMap<String, Vector> invoicesByGstNumber) {

		ArrayList<Map<String, Object>> resultSet = new ArrayList<Map<String, Object>>();

		for (Map.Entry<String, Vector> pairs : invoicesByGstNumber.entrySet()) {
			Map<String, Object> results = new HashMap<String, Object>();
			results.put("ctin", pairs.getKey());
			Vector listInvoices = pairs.getValue();
			ArrayList<Map<String, Object>> invoiceJson = new ArrayList<Map<String, Object>>();
			for (Invoice invoice : (Vector<Invoice>) listInvoices) {

				Map<String, Object> invObj = new HashMap<String, Object>();
				invObj.put("inum", invoice.getInvoiceNumber());
				// The date is formatted by JsonConverter. The invoice number, value and state code
				// are written as they are.
				invObj.put("idt", JsonConverter.getInstance().formatDate(invoice.getInvoiceDate()));
				invObj.put("val", invoice.getInvoiceValue());
				invObj.put("pos", invoice.getPlaceOfSupply().getStateCode());
				invObj.put("rchrg", "N");
				invObj.put("etin", "");
				invObj.put("inv_typ", "R");

				ArrayList invItems = new ArrayList();
				for (int i = 0; i < invoice.getItems().size(); i++) {
					InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);

					Map<String, Object> items = new HashMap<String, Object>();
					// Item numbers are 1-based positions in the merged item list, whose order
					// follows HashMap iteration over rates.
					items.put("num", (i + 1));

					Map<String, Object> itemDetails = new HashMap<String, Object>();
					itemDetails.put("rt", item.getRate());
					itemDetails.put("txval", item.getTaxableValue());
					if (BigDecimal.ZERO.compareTo(item.getIgst()) < 0) {
						itemDetails.put("iamt", item.getIgst());
					} else {
						itemDetails.put("camt", item.getCgst());
						itemDetails.put("samt", item.getSgst());
					}
					itemDetails.put("csamt", 0);
					items.put("itm_det", itemDetails);
					invItems.add(items);
				}

				invObj.put("itms", invItems);
				invoiceJson.add(invObj);
			}

			results.put("inv", invoiceJson);
			resultSet.add(results);
		}
		return resultSet;
	}

	/**
	 * Returns one Vector per distinct getGroupKey. The order of the groups follows HashMap
	 * iteration, not input order.
	 */
	private static Vector groupInvoicesByKey(Vector sales) {
		Vector results = new Vector();
		HashMap<String, Vector> invoiceSet = new HashMap<String, Vector>();

		for (int i = 0; i < sales.size(); i++) {
			Invoice invoice = (Invoice) sales.elementAt(i);
			Vector invoicesList = invoiceSet.get(invoice.getGroupKey());
			if (null == invoicesList) {
				invoicesList = new Vector();
			}
			invoicesList.add(invoice);
			invoiceSet.put(invoice.getGroupKey(), invoicesList);
		}

		for (Map.Entry<String, Vector> pairs : invoiceSet.entrySet()) {
			results.add(pairs.getValue());
		}
		return results;
	}

	/**
	 * A null party GSTIN is allowed as a HashMap key, so such invoices form their own group, and
	 * its ctin is written as null.
	 */
	private static HashMap<String, Vector> groupByGstin(Vector sales) {
		HashMap<String, Vector> b2bGstn = new HashMap<String, Vector>();
		for (int i = 0; i < sales.size(); i++) {
			Invoice invoice = (Invoice) sales.elementAt(i);
			Vector invoicesList = b2bGstn.get(invoice.getPartyGstin());

			if (null == invoicesList) {
				invoicesList = new Vector();
			}
			invoicesList.add(invoice);
			b2bGstn.put(invoice.getPartyGstin(), invoicesList);
		}
		return b2bGstn;
	}

	/**
	 * For each invoice, items with an equal rate (by BigDecimal.equals, so 18 and 18.00 differ)
	 * are folded into the first such item. The invoice's item list is replaced in place. For
	 * example, items at 18/100, 18/50 and 5/20 become 18/150 and 5/20.
	 */
	private Vector mergeItemsByRate(Vector sales) {
		Vector mergeList = new Vector();
		for (int i = 0; i < sales.size(); i++) {
			Invoice invoice = (Invoice) sales.elementAt(i);
			// The map is fresh per invoice, so items are never merged across invoices.
			HashMap<BigDecimal, InvoiceItem> mergeByItems = new HashMap<BigDecimal, InvoiceItem>();

			for (int k = 0; k < invoice.getItems().size(); k++) {

				InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(k);

				BigDecimal itemRate = item.getRate();
				InvoiceItem existing = mergeByItems.get(itemRate);
				if (existing == null) {
					// The first item itself is the accumulator, so its amounts are changed. Unlike
					// buildB2cs, no copy is made.
					existing = item;
					mergeByItems.put(itemRate, existing);
				} else {
					// Null amounts count as zero, so a merged item always ends with non-null
					// taxable value, IGST, CGST and SGST.
					existing.setTaxableValue(nullToZero(existing.getTaxableValue()).add(nullToZero(item.getTaxableValue())));
					existing.setIgst(nullToZero(existing.getIgst()).add(nullToZero(item.getIgst())));
					existing.setCgst(nullToZero(existing.getCgst()).add(nullToZero(item.getCgst())));
					existing.setSgst(nullToZero(existing.getSgst()).add(nullToZero(item.getSgst())));
					mergeByItems.put(itemRate, existing);
				}
			}
			Vector updateditems = new Vector();
			for (Map.Entry<BigDecimal, InvoiceItem> pairs : mergeByItems.entrySet()) {
				updateditems.add(pairs.getValue());
			}
			// The new list is built in HashMap order, so the original order of the items is not
			// kept.
			invoice.setItems(updateditems);
			mergeList.add(invoice);
		}
		return mergeList;
	}

	/**
	 * Concatenates every bucket of invoicesByType. It throws if prepareReturn has never run,
	 * because the map is still null.
	 */
	private Vector allInvoices() {

		Vector results = new Vector();
		for (Map.Entry<String, Vector> pairs : invoicesByType.entrySet()) {
			Vector invoices = pairs.getValue();
			results.addAll(invoices);
		}
		return results;
	}

	/**
	 * Builds one HsnSummary per ho_id and rate. Items with ho_id zero or below are skipped.
	 * Description, HSN code and UQC come from the first item in each group, and the amounts are
	 * summed over the group.
	 */
	private Vector aggregateHsn(Vector data) {
		Vector hsnSummaries = new Vector();
		HashMap<String, HsnSummary> aggHsn = new HashMap<String, HsnSummary>();
		for (Object object : data) {
			Invoice invoice = (Invoice) object;
			for (int i = 0; i < invoice.getItems().size(); i++) {
				InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);

				if (item.getHo_id() > 0) {
					// Rows are grouped by ho_id plus the rate without trailing zeros, so 5.5 and 5
					// stay apart. For example, ho_id 12 with rate 18.00 gives "12#18".
					String hsnKey = item.getHo_id() + "#" + nullToZero(item.getRate()).stripTrailingZeros().toPlainString();
					HsnSummary existing = aggHsn.get(hsnKey);
					if (existing == null) {
						existing = new HsnSummary();
						existing.setRate("" + nullToZero(item.getRate()).stripTrailingZeros().toPlainString());

						// The quantity comes from the item's cess value. It is forced to zero for
						// codes starting with "99".
						BigDecimal qty = item.getHsnOrSacCode().startsWith("99") ? BigDecimal.ZERO : nullToZero(item.getCess());

						existing.setQuantity(qty);
						// existing is brand new here, so its null fields count as zero and each
						// total starts at the item's own value.
						existing.setTaxableValue(nullToZero(existing.getTaxableValue()).add(nullToZero(item.getTaxableValue())));

						existing.setIgst((null == existing.getIgst() ? BigDecimal.ZERO : existing.getIgst()).add(nullToZero(item.getIgst())));
						existing.setCgst((null == existing.getCgst() ? BigDecimal.ZERO : existing.getCgst()).add(nullToZero(item.getCgst())));
						existing.setSgst((null == existing.getSgst() ? BigDecimal.ZERO : existing.getSgst()).add(nullToZero(item.getSgst())));
						existing.setHsnCode(item.getHsnOrSacCode());
						// Codes starting with "99" get UQC "NA". All others use the item's unit
						// quantity code.
						existing.setUqc(item.getHsnOrSacCode().startsWith("99") ? "NA" : item.getUnitQuantityCode());
						existing.setDescription(item.getDescription());
						// Total value is taxable value plus IGST, SGST and CGST. For example 100 +
						// 0 + 9 + 9 = 118.
						existing.setTotalValue(
								nullToZero(existing.getTotalValue()).add(nullToZero(item.getTaxableValue()).add(nullToZero(item.getIgst()).add(nullToZero(item.getSgst())))
										.add(nullToZero(item.getCgst()))));
						aggHsn.put(hsnKey, existing);
					} else {
						existing.setTaxableValue(nullToZero(existing.getTaxableValue()).add(nullToZero(item.getTaxableValue())));
						// The conditional binds looser than ||, so a null cess or a "99" code adds
						// zero, and any other code adds the cess.
						existing.setQuantity(nullToZero(existing.getQuantity()).add(item.getCess() == null || item.getHsnOrSacCode().startsWith("99") ? BigDecimal.ZERO : item.getCess()));
						existing.setIgst(nullToZero(existing.getIgst()).add(nullToZero(item.getIgst())));
						existing.setCgst(nullToZero(existing.getCgst()).add(nullToZero(item.getCgst())));
						existing.setSgst(nullToZero(existing.getSgst()).add(nullToZero(item.getSgst())));
						existing.setTotalValue(nullToZero(existing.getTotalValue()).add(nullToZero(item.getTaxableValue()).add(nullToZero(item.getIgst()).add(nullToZero(item.getSgst())))
								.add(nullToZero(item.getCgst()))));
						aggHsn.put(hsnKey, existing);
					}
				}
			}
		}
		for (Map.Entry<String, HsnSummary> pairs : aggHsn.entrySet()) {
			hsnSummaries.add(pairs.getValue());
		}
		return hsnSummaries;
	}

	/**
	 * Lets the summing code treat missing amounts as zero without changing the stored value.
	 */
	private static BigDecimal nullToZero(BigDecimal value) {
		return (null == value) ? BigDecimal.ZERO : value;
	}

	/**
	 * Flattens every group in dataList into one "inv" list. The block's "pos" is the state code of
	 * the last invoice seen, or "" when there are none.
	 */
	private static Map<String, Object> buildB2cl(Vector dataList) {
		String posCode = "";
		ArrayList b2cl = new ArrayList();

		for (int i = 0; i < dataList.size(); i++) {
			Vector invoices = (Vector) dataList.elementAt(i);
			for (Object obj : invoices) {
				Invoice invoice = (Invoice) obj;
				Map<String, Object> invObj = new HashMap<String, Object>();

				invObj.put("inum", invoice.getInvoiceNumber());
				invObj.put("idt", JsonConverter.getInstance().formatDate(invoice.getInvoiceDate()));
				invObj.put("val", invoice.getInvoiceValue());
				posCode = invoice.getPlaceOfSupply().getStateCode();
				invObj.put("etin", "");
				// The same diff_percent constant is written on b2cl invoices, b2cs rows and cdnur
				// notes.
				invObj.put("diff_percent", 0.65);
				ArrayList itmsList = new ArrayList();
				for (int j = 0; j < invoice.getItems().size(); j++) {
					InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(j);

					Map<String, Object> itmHeader = new HashMap<String, Object>();
					itmHeader.put("num", (j + 1));

					Map<String, Object> itm_det = new HashMap<String, Object>();
					itm_det.put("rt", item.getRate());
					itm_det.put("txval", item.getTaxableValue());
					if (BigDecimal.ZERO.compareTo(item.getIgst()) < 0) {
						itm_det.put("iamt", item.getIgst());
					} else {
						itm_det.put("camt", item.getCgst());
						itm_det.put("samt", item.getSgst());
					}
					itm_det.put("csamt", 0);

					itmHeader.put("itm_det", itm_det);
					itmsList.add(itmHeader);
				}
				invObj.put("itms", itmsList);
				b2cl.add(invObj);
			}

		}
		// With the groups built in buildReturn every invoice shares one state code, so the block's
		// pos matches each invoice.
		Map<String, Object> b2clPart = new HashMap<String, Object>();
		b2clPart.put("pos", posCode);
		b2clPart.put("inv", b2cl);
		return b2clPart;
	}

	/**
	 * Sums the items of all b2cs invoices per rate, INTER or INTRA kind, and state code. Each sum
	 * becomes one row.
	 */
	private ArrayList buildB2cs(Vector b2css) {
		ArrayList b2csList = new ArrayList();
		HashMap<String, InvoiceItem> groupByRate = new HashMap<String, InvoiceItem>();

		for (Object obj : b2css) {

			Invoice invoice = (Invoice) obj;

			for (int i = 0; i < invoice.getItems().size(); i++) {
				InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);
				// Stamping the state code on the item means the stored copy carries it and can be
				// read back as "pos" below.
				item.setPlaceOfSupply(invoice.getPlaceOfSupply().getStateCode());
				// The key joins rate, supply kind and state code with "#", for example "18#INTRA#"
				// plus the state code. The kind after the first "#" is read back out as sply_ty
				// below, so no part may contain "#".
				String key = item.getRate() + "#" + (invoice.isInterState() ? "INTER" : "INTRA") + "#" + item.getPlaceOfSupply();
				InvoiceItem existing = groupByRate.get(key);
				if (existing == null) {
					// A copy of the first item for each rate and state kind is stored and later
					// items are added onto it, so the invoice's own items keep their amounts.
					groupByRate.put(key, ClientUtils.cloneObject(item));
				} else {
					existing.setTaxableValue(nullToZero(existing.getTaxableValue()).add(nullToZero(item.getTaxableValue())));
					existing.setIgst(nullToZero(existing.getIgst()).add(nullToZero(item.getIgst())));
					existing.setCgst(nullToZero(existing.getCgst()).add(nullToZero(item.getCgst())));
					existing.setSgst(nullToZero(existing.getSgst()).add(nullToZero(item.getSgst())));
					groupByRate.put(key, existing);
				}
			}
		}

		// Rows follow HashMap order, so the output order can change between runs.
		for (Map.Entry<String, InvoiceItem> pairs : groupByRate.entrySet()) {
			String key = pairs.getKey();
			InvoiceItem item = pairs.getValue();
			Map<String, Object> b2c = new HashMap<String, Object>();

			// split("#")[1] reads back the INTER or INTRA part of the key.
			b2c.put("sply_ty", key.split("#")[1]);
			b2c.put("rt", item.getRate());
			b2c.put("typ", "OE");
			b2c.put("etin", "");
			// This is the state code of the first invoice item that opened the group. Only items
			// from the same state with the same rate and kind are folded into it.
			b2c.put("pos", item.getPlaceOfSupply());
			b2c.put("txval", item.getTaxableValue());
			b2c.put("diff_percent", 0.65);
			// A positive summed IGST writes iamt. Otherwise the CGST and SGST sums are written.
			if (BigDecimal.ZERO.compareTo(item.getIgst()) < 0) {
				b2c.put("iamt", item.getIgst());
			} else {
				b2c.put("camt", item.getCgst());
				b2c.put("samt", item.getSgst());
			}
			b2c.put("csamt", 0);
			b2csList.add(b2c);
		}
		return b2csList;
	}

	/**
	 * Emits one entry per party GSTIN holding its credit notes under "nt". The invoice number and
	 * date are reused as the note number and date, and every note is typed "C".
	 */
	private static ArrayList buildCreditNotes(HashMap<String, Vector> invoicesByGstNumber) {
		ArrayList results = new ArrayList();

		for (Map.Entry<String, Vector> pairs : invoicesByGstNumber.entrySet()) {
			Map<String, Object> cdnStertaigh = new HashMap<String, Object>();
			cdnStertaigh.put("ctin", pairs.getKey());
			Vector listInvoices = pairs.getValue();
			ArrayList<Map<String, Object>> invoiceJson = new ArrayList<Map<String, Object>>();
			for (Invoice invoice : (Vector<Invoice>) listInvoices) {

				Map<String, Object> invObj = new HashMap<String, Object>();
				invObj.put("ntty", "C");
				invObj.put("nt_num", invoice.getInvoiceNumber());
				invObj.put("nt_dt", JsonConverter.getInstance().formatDate(invoice.getInvoiceDate()));
				invObj.put("pos", invoice.getPlaceOfSupply().getStateCode());
				invObj.put("rchrg", "N");
				invObj.put("inv_typ", "R");
				// Amounts are written as absolute values, so a note stored with negative amounts,
				// such as -118, is reported as 118.
				invObj.put("val", invoice.getInvoiceValue().abs());

				ArrayList itemsList = new ArrayList();
				for (int i = 0; i < invoice.getItems().size(); i++) {
					InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);

					Map<String, Object> items = new HashMap<String, Object>();
					items.put("num", (i + 1));

					Map<String, Object> itemList = new HashMap<String, Object>();
					itemList.put("rt", item.getRate());
					itemList.put("txval", item.getTaxableValue().abs());
					// The test ignores the sign, so a credit note with negative IGST still writes
					// iamt.
					if (item.getIgst().signum() != 0) {
						itemList.put("iamt", item.getIgst().abs());
					} else {
						itemList.put("camt", item.getCgst().abs());
						itemList.put("samt", item.getSgst().abs());
					}
					itemList.put("csamt", 0);

					items.put("itm_det", itemList);
					itemsList.add(items);
				}
				invObj.put("itms", itemsList);

				invoiceJson.add(invObj);
			}
			cdnStertaigh.put("nt", invoiceJson);
			results.add(cdnStertaigh);
		}
		return results;
	}

	/**
	 * Emits one unregistered credit-note row per invoice, with the note number taken from
	 * getNoteNumber and items numbered from 1.
	 */
	private static ArrayList buildCdnur(Vector cdnurs) {
		ArrayList results = new ArrayList();
		for (Object obj : cdnurs) {
			Invoice invoice = (Invoice) obj;
			Map<String, Object> cdnurPart = new HashMap<String, Object>();
			cdnurPart.put("typ", "B2CL");
			cdnurPart.put("ntty", "C");
			cdnurPart.put("nt_num", invoice.getNoteNumber());
			// The note date is read from the place-of-supply object and is not run through
			// formatDate as the other sections do.
			cdnurPart.put("nt_dt", invoice.getPlaceOfSupply().getDate());
			cdnurPart.put("pos", invoice.getPlaceOfSupply().getStateCode());
			// As in buildCreditNotes, values are written as absolute amounts, and any non-zero
			// IGST selects iamt.
			cdnurPart.put("val", invoice.getInvoiceValue().abs());
			cdnurPart.put("diff_percent", 0.65);
			invoice.getPartyGstin();

			ArrayList itmsPart = new ArrayList();

			for (int i = 0; i < invoice.getItems().size(); i++) {
				InvoiceItem item = (InvoiceItem) invoice.getItems().elementAt(i);
				Map<String, Object> itms = new HashMap<String, Object>();
				itms.put("num", (i + 1));
				Map<String, Object> itm_det = new HashMap<String, Object>();
				itm_det.put("rt", item.getRate());
				itm_det.put("txval", item.getTaxableValue().abs());
				if (item.getIgst().signum() != 0) {
					itm_det.put("iamt", item.getIgst().abs());
				} else {
					itm_det.put("camt", item.getCgst().abs());
					itm_det.put("samt", item.getSgst().abs());
				}
				itm_det.put("csamt", 0);
				itms.put("itm_det", itm_det);
				itmsPart.add(itms);
			}
			cdnurPart.put("itms", itmsPart);
			results.add(cdnurPart);
		}
		return results;
	}

	/**
	 * Wraps the HSN summaries as rows under "data", numbered from 1 in the vector's order. That
	 * order comes from HashMap iteration in aggregateHsn.
	 */
	private static HashMap<String, Object> buildHsnData(Vector data) {

		ArrayList results = new ArrayList();
		for (int i = 0; i < data.size(); i++) {
			HsnSummary hNSData = (HsnSummary) data.elementAt(i);
			Map<String, Object> hsn = new HashMap<String, Object>();
			hsn.put("num", (i + 1));
			hsn.put("hsn_sc", hNSData.getHsnCode());
			hsn.put("desc", hNSData.getDescription());
			hsn.put("uqc", hNSData.getUqc());
			hsn.put("qty", hNSData.getQuantity());
			hsn.put("val", hNSData.getTotalValue());
			hsn.put("txval", hNSData.getTaxableValue());
			hsn.put("iamt", hNSData.getIgst());
			hsn.put("camt", hNSData.getCgst());
			hsn.put("samt", hNSData.getSgst());
			// Cess is written as the string "0.00", while the other amounts stay BigDecimal
			// values.
			hsn.put("csamt", "0.00");
			hsn.put("rt", hNSData.getRate());
			results.add(hsn);
		}

		HashMap<String, Object> filteredHsn = new HashMap<String, Object>();
		filteredHsn.put("data", results);
		return filteredHsn;
	}

}
