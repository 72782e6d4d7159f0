/*
 * Turns barcode configurations and the item, batch and config data held by ClientDataCache into
 * printable barcode text, and parses scanned text back into a LookupResult. Outgoing text starts
 * with a config id, prefixed with "0" when the secondary id is used; parseEntry sees that zero and
 * switches its lookups to secondary ids and lookup ids. Numeric values may be masked by
 * maskBarcodeValue and unmasked by stripBarcodeMask, both driven by the company settings mode. The
 * same singleton also maps code numbers to display names, computes rates per calc mode, applies
 * config rate rules to invoice lines, fills Swing preview fields, and builds TOTP and UPI payment
 * URIs. Its only own state is the lazily created instance and the print format list, which is
 * built once on first use.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

import com.as.common.BarcodeItem;
import com.as.common.InvoiceLine;
import com.as.common.PrintFormat;
import com.as.common.RateLine;
import com.as.common.SaleItem;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Item;
import com.as.common.messages.NamedEntry;
import com.as.common.messages.PurchaseLine;
import com.as.common.utils.LookupResult;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.IconFactory;

import org.krysalis.barcode4j.impl.code128.Code128;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;

// ===============================================
// BARCODE SYSTEM
// ===============================================
public final class ItemLookupHelper {
	
	/**
	 * Null until the first getPrintFormats call, which fills it; the same Vector is then returned
	 * and searched by getFormatIdByName and getFormatNameById.
	 */
	private Vector<PrintFormat> printFormats = null;
	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static ItemLookupHelper instance;
	/**
	 * 36 letters and digits that maskBarcodeValue draws its padding characters from.
	 */
	private static String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	
	public static ItemLookupHelper getInstance() {
		if(instance == null) {
			instance = new ItemLookupHelper();
		}
		return instance;
	}
	
	/**
	 * Builds "<config id> <value>", where the value is the line's item code for type 8 configs and
	 * its link id for every other type; for example, id 12, type 8 and item code A1 give "12 A1".
	 */
	public final String describeMessageItem(BarCodeConfigMessage msg , PurchaseLine line) {
		StringBuilder txt  = new StringBuilder();
		txt.append(msg.getId()).append(" ").append(msg.getType()==8 ? line.getItemCode() : line.getLinkId());
		return txt.toString();
	}
	
	/** Same as formatRateText: the barcode text of a barcode item (BarcodePrinter's labels). */
	public final String describeMessageItem(BarCodeConfigMessage msg, BarcodeItem item) {
		return formatRateText(msg, item);
	}

	/**
	 * Builds "0<secondary id> <value>" for a barcode item. It first needs the item's batch and
	 * cached item, both with positive lookup ids, and a config with a positive secondary id;
	 * otherwise it shows an error dialog and returns an empty string. The value depends on the
	 * config type: 1 uses the item code, 6 the batch code, 4 and 9 the masked batch lookup id, 5
	 * the masked item lookup id, and any other type the masked barcode number. Example: secondary
	 * id 7, type 5, item lookup id 345, mode not 1 gives "07 345".
	 */
	public final String formatRateText(BarCodeConfigMessage originalCfgMsg, BarcodeItem bcode) {
		RateLine br		= ItemLookupHelper.findBatch(bcode.getItemId(), bcode.getCategoryId(), bcode.getStyleId());
		Item biDetail	= ClientDataCache.getInstance().getItemsById().get(bcode.getItemId());
		String token1 	= "";
		String lookupValue  = "";
		
		if (!(br != null && br.getLookupId() > 0 && biDetail != null && biDetail.getLookupId() > 0
				&& originalCfgMsg.getSecondaryId() > 0)) {
			MessageDialogs.showError(null, "Item data not correct . Please Restart your Application.");
			return "";
		}
		
		// The leading "0" is what parseEntry reads as the zero-prefix flag, so it matches this id
		// against secondary ids and the value against lookup ids.
		token1 = "0" + (originalCfgMsg.getSecondaryId() > 0 ? originalCfgMsg.getSecondaryId() : originalCfgMsg.getId());
		
		if(originalCfgMsg.getType() == 1) {
			lookupValue = biDetail.getItemCode();
		}else if(originalCfgMsg.getType() == 6) {
			lookupValue = br.getCode();
		}else if(originalCfgMsg.getType() == 4 || originalCfgMsg.getType() == 9) {
			lookupValue = maskBarcodeValue(br.getLookupId() > 0 ? br.getLookupId() : br.getRateId());
		}else if(originalCfgMsg.getType() == 5) {
			lookupValue = maskBarcodeValue(biDetail.getLookupId() > 0 ? biDetail.getLookupId() : biDetail.getItemId());
		}else {
			lookupValue = maskBarcodeValue(bcode.getBarcodeNumber());
		}
		
		token1 = token1 + " " + lookupValue;

		return token1;
	}
	
	public static String spacer() {
		return " ";
	}
	
	/**
	 * True only for type 9 configs; parseEntry reads the last token of such a code as a row count
	 * and skips the MRP confirmation for them.
	 */
	public static boolean isQtyType(BarCodeConfigMessage msg) {
		boolean isQty = false;
		if(msg.getType() == 9) {
			isQty = true;
		}
		return isQty;
	}
	
	/**
	 * When the company settings mode is 1, the decimal digits are wrapped in pseudo-random
	 * padding. The padding comes from a Random seeded with the input, so the same number always
	 * gives the same text. Eight characters are drawn; characters 1 to 4 go in front and 5 to 7
	 * behind, and character 0 is dropped. For 345 that gives four characters, "345", then three
	 * characters, ten in all. In any other mode the plain digits come back.
	 */
	public static String maskBarcodeValue(long input) {
		long code = ClientDataCache.getInstance().getCompanyInfo().getSettings().getMode();
		String originalCode = String.valueOf(input);
		String message = originalCode;
		
		Random rand = null;
		
		if(code == 1) {
			StringBuilder text = new StringBuilder("");
			rand = new Random(input);
			for (int i = 0; i < 8; i++) {
				// nextDouble lies in [0, 1), so the product lies in [0, 36) and the cast always
				// gives a valid index from 0 to 35.
				text.append(charset.charAt( (int) (charset.length() * rand.nextDouble()) ));
			}
				originalCode = text.toString();
				message = originalCode.substring(1, 5) + input + originalCode.substring(5, 8);
		}
		return message;
	}
	
	/**
	 * Reverses maskBarcodeValue: in mode 1 it drops the first 4 and last 3 characters, leaving the
	 * original digits. A text shorter than 7 characters throws StringIndexOutOfBoundsException,
	 * which parseEntry catches and turns into a null result.
	 */
	private static String stripBarcodeMask(String maskedCode) {
		long code = ClientDataCache.getInstance().getCompanyInfo().getSettings().getMode();
		String input = maskedCode;
		String message = input;
		
		if(code == 1) {
			message = input.substring(4, input.length()-3);
		}
		return message;
	}
	
	
	/**
	 * Sorts a type number into one of three groups: 2 for any number in the long list, 3 for 29,
	 * 48, 64 and 66, and 1 for everything else. For example, 7 gives 2, 29 gives 3 and 1 gives 1.
	 */
	public final int typeCategory(int selectedType) {
		if (!(selectedType == 7 || selectedType == 9 || selectedType == 10 || selectedType == 11 || selectedType == 12 || selectedType == 13 || selectedType == 14 || selectedType == 15 || selectedType == 19 || selectedType == 20 || selectedType == 21 || selectedType == 23 || selectedType == 24 || selectedType == 25 || selectedType == 27 || selectedType == 28 || selectedType == 32 || selectedType == 34 || selectedType == 35 || selectedType == 36 || selectedType == 38 || selectedType == 40 || selectedType == 41 || selectedType == 42 || selectedType == 43 || selectedType == 45 || selectedType == 47 || selectedType == 49 || selectedType == 50 || selectedType == 51 || selectedType == 52 || selectedType == 53 || selectedType == 58 || selectedType == 62 || selectedType == 63 || selectedType == 65 || selectedType == 68 || selectedType == 70 || selectedType == 71 || selectedType == 74 || selectedType == 76 || selectedType == 81 || selectedType == 95 || selectedType == 96 || selectedType == 101 || selectedType == 108 || selectedType == 109 || selectedType == 119 || selectedType == 120 || selectedType == 128 || selectedType == 138)) {
			return (selectedType == 29 || selectedType == 48 || selectedType == 64 || selectedType == 66)
							? 3 : 1;
		}else
		{
			return 2;
		}

	}
	
	/**
	 * Scans the list from the front and returns the id of the first format whose name equals the
	 * given text exactly, case included. A null name or no match returns 0, which is not an id in
	 * the list.
	 */
	public final int getFormatIdByName(String formatName) {
		int formatId = 0;
		
		if(formatName!=null) {
			Vector<PrintFormat> printFormats = getPrintFormats();
			Iterator<PrintFormat> iter = printFormats.iterator();
			PrintFormat printFormat;
			
			while(iter.hasNext()) {
				printFormat = iter.next();
				
				if(printFormat.getName().equals(formatName)) {
					formatId = printFormat.getId();
					break;
				}
			}
		}
		
		return formatId;
	}
	
	/**
	 * Inverse of getFormatIdByName: returns the name of the first format with the given id. An id
	 * of 0 returns an empty string without scanning, and so does an unknown id.
	 */
	public final String getFormatNameById(int formatId) {
		String formatName = "";
		
		if(formatId!=0) {
			Vector<PrintFormat> printFormats = getPrintFormats();
			Iterator<PrintFormat> iter = printFormats.iterator();
			PrintFormat printFormat;
			
			while(iter.hasNext()) {
				printFormat = iter.next();
				
				if(printFormat.getId()==formatId) {
					formatName = printFormat.getName();
					break;
				}
			}
		}
		
		return formatName;
	}
	
	/**
	 * Builds the list once: ids -1 and -2 first, then 1 through 146 in ascending order. Later
	 * calls return the same Vector without rebuilding it, so anything a caller adds or removes
	 * stays for all users.
	 */
	public final Vector<PrintFormat> getPrintFormats(){
		
		if(printFormats == null) {
			printFormats = new Vector<PrintFormat>();
			printFormats.add(new PrintFormat("Custom Print", "", -1));
			printFormats.add(new PrintFormat("Custom File", "", -2));
			printFormats.add(new PrintFormat("Format-1", "58*30 mm", 1));
			printFormats.add(new PrintFormat("Jewel-2", "102*12 mm", 2));
			printFormats.add(new PrintFormat("Format-3", "50*25 mm", 3));
			printFormats.add(new PrintFormat("Format-4", "58*30 mm", 4));
			printFormats.add(new PrintFormat("Jewel-1", "102*15 mm", 5));
			printFormats.add(new PrintFormat("Retail-1", "50*25 mm", 6));
			printFormats.add(new PrintFormat("Retail-2 (2)", "108*25 mm", 7));
			printFormats.add(new PrintFormat("Format-5", "58*31 mm", 8));
			printFormats.add(new PrintFormat("Retail-3 (2)", "108*25 mm", 9));
			printFormats.add(new PrintFormat("Retail-4 (2)", "108*25 mm", 10));
			printFormats.add(new PrintFormat("Retail-5 (2)", "108*25 mm", 11));
			printFormats.add(new PrintFormat("Retail-6 (2)", "108*25 mm", 12));
			printFormats.add(new PrintFormat("Retail-70*40(2)", "86*76 mm", 13));
			printFormats.add(new PrintFormat("Retail-7 (2)", "102*30 mm", 14));
			printFormats.add(new PrintFormat("Retail-8 (2)", "108*25 mm", 15));
			printFormats.add(new PrintFormat("Retail-35*85", "81*38 mm", 16));
			printFormats.add(new PrintFormat("Retail-50*75", "80*50 mm", 17));
			printFormats.add(new PrintFormat("Retail-9 (2)", "106*25 mm", 18));
			printFormats.add(new PrintFormat("Retail-10 (2)", "100*25 mm", 19));
			printFormats.add(new PrintFormat("Retail-11 (2)", "108*25 mm", 20));
			printFormats.add(new PrintFormat("Retail-12 (2)", "82*25 mm", 21));
			printFormats.add(new PrintFormat("Retail-50*75 (2)", "100*30 mm", 22));
			printFormats.add(new PrintFormat("Retail-100*38 (2)", "100*40 mm", 23));
			printFormats.add(new PrintFormat("Retail-13 (2)", "100*25 mm", 24));
			printFormats.add(new PrintFormat("Retail-14 (2)", "100*25 mm", 25));
			printFormats.add(new PrintFormat("Retail-9 Single", "50*25 mm", 26));
			printFormats.add(new PrintFormat("Retail-15 (2)", "108*25 mm", 27));
			printFormats.add(new PrintFormat("Retail-16 (2)", "108*25 mm", 28));
			printFormats.add(new PrintFormat("Retail- 32/70", "100*70 mm", 29));
			printFormats.add(new PrintFormat("Retail- 17 (2)", "100*25 mm", 30));
			printFormats.add(new PrintFormat("Retail- 15 (2) Single", "50*25 mm", 31));
			printFormats.add(new PrintFormat("Retail- 38*50 (2)", "82*50 mm", 32));
			printFormats.add(new PrintFormat("Retail- 18 (2) Single", "50*25 mm", 33));
			printFormats.add(new PrintFormat("Retail- 19 (2)", "108*25 mm", 34));
			printFormats.add(new PrintFormat("Retail- 20 (2)", "100*25 mm", 35));
			printFormats.add(new PrintFormat("Retail- 21 (2)", "100*25 mm", 36));
			printFormats.add(new PrintFormat("Retail-9*2 Single Date", "50*25 mm", 37));
			printFormats.add(new PrintFormat("Retail-15 (2) With Out MRP", "108*25 mm", 38));
			printFormats.add(new PrintFormat("Retail-102*50 (2)", "53*52 mm", 39));
			printFormats.add(new PrintFormat("Retail-100*38 cc", "100*32 mm", 40));
			printFormats.add(new PrintFormat("Retail- 22 (2)", "108*25 mm", 41));
			printFormats.add(new PrintFormat("Retail-100*38 (2) unit", "100*40 mm", 42));
			printFormats.add(new PrintFormat("Retail-100*38 (2) Horizontal", "100*35 mm", 43));
			printFormats.add(new PrintFormat("Our Price Single Format", "50*25 mm", 44));
			printFormats.add(new PrintFormat("Retail- 23 (2)", "100*25 mm", 45));
			printFormats.add(new PrintFormat("Our Price Format", "50*25 mm", 46));
			printFormats.add(new PrintFormat("Retail- 24 (2)", "100*25 mm", 47));
			printFormats.add(new PrintFormat("Retail- 32/70 Desc", "100*70 mm", 48));
			printFormats.add(new PrintFormat("Retail- 25 (2)", "100*25 mm", 49));
			printFormats.add(new PrintFormat("Retail- 26 (2)", "100*25 mm", 50));
			printFormats.add(new PrintFormat("50*30*2", "100*30 mm", 51));
			printFormats.add(new PrintFormat("Retail- 27 (2)", "100*25 mm", 52));
			printFormats.add(new PrintFormat("Set 50*38*2 Vertical", "100*38*2 mm", 53));
			printFormats.add(new PrintFormat("Retail 25*33 (3)", "33*25 mm", 54));
			printFormats.add(new PrintFormat("Retail-35*85 with MRP", "81*38 mm", 55));
			printFormats.add(new PrintFormat("Retail-102*50 (2) with Date", "53*52 mm", 56));
			printFormats.add(new PrintFormat("Retail-35*75", "35*75 mm", 57));
			printFormats.add(new PrintFormat("Retail-100*38 (2) Art No", "100*40 mm", 58));
			printFormats.add(new PrintFormat("Retail-13 (2) Single", "50*25 mm", 59));
			printFormats.add(new PrintFormat("Retail-25*75", "25*75 mm", 60));
			printFormats.add(new PrintFormat("Retail- 28 Single", "50*25 mm", 61));
			printFormats.add(new PrintFormat("Retail- 29 (2)", "108*25 mm", 62));
			printFormats.add(new PrintFormat("Retail-30 (2)", "100*25 mm", 63));
			printFormats.add(new PrintFormat("Retail- 32/70 With Qty", "100*70 mm", 64));
			printFormats.add(new PrintFormat("50*30*2 Big Type", "100*30 mm", 65));
			printFormats.add(new PrintFormat("Retail- 32/70 Remarks", "100*70 mm", 66));
			printFormats.add(new PrintFormat("Retail- 31 Single", "50*25 mm", 67));
			printFormats.add(new PrintFormat("Retail-100*38 With Config Name", "100*32 mm", 68));
			printFormats.add(new PrintFormat("Retail-13 (2) MRP Single", "50*25 mm", 69));
			printFormats.add(new PrintFormat("Retail-33 (2)", "100*25 mm", 70));
			printFormats.add(new PrintFormat("Retail-34 (2)", "100*25 mm", 71));
			printFormats.add(new PrintFormat("Retail- 23 (2) Single", "50*25 mm", 72));
			printFormats.add(new PrintFormat("Retail- 35 Single", "50*25 mm", 73));
			printFormats.add(new PrintFormat("Retail- 36 (2)", "50*25 mm", 74));
			printFormats.add(new PrintFormat("Retail-35*75 Art No.", "35*75 mm", 75));
			printFormats.add(new PrintFormat("Retail-37 (2)", "50*75 mm", 76));
			printFormats.add(new PrintFormat("Retail-38 Single", "40*60 mm", 77));
			printFormats.add(new PrintFormat("Retail- 35/70 Remarks Single", "35*70 mm", 78));
			printFormats.add(new PrintFormat("Retail- 39 (2) Single", "50*25 mm", 79));
			printFormats.add(new PrintFormat("Retail- 35*70 Big Item", "35*70 mm", 80));
			printFormats.add(new PrintFormat("Retail- 75*50 (2)", "100*75 mm", 81));
			printFormats.add(new PrintFormat("Retail-38*75 Type Remarks", "38*75 mm", 82));
			printFormats.add(new PrintFormat("Retail-40*70", "40*70 mm", 83));
			printFormats.add(new PrintFormat("Retail- 35*70 Big Item Type Style", "35*70 mm", 84));
			printFormats.add(new PrintFormat("Retail- 35 (2)", "100*25 mm", 85));
			printFormats.add(new PrintFormat("Retail-100*38 cc Single", "50*32 mm", 86));
			printFormats.add(new PrintFormat("Retail-40 Single", "50*25 mm", 87));
			printFormats.add(new PrintFormat("Retail-50*38 Single", "50*38 mm", 88));
			printFormats.add(new PrintFormat("Retail-35*60 Single", "60*35 mm", 89));
			printFormats.add(new PrintFormat("Retail-50*38 Single With Config Name", "50*38 mm", 90));
			printFormats.add(new PrintFormat("Retail-100*65 Single", "100*65 mm", 91));
			printFormats.add(new PrintFormat("Retail- 23 (2) Single Company Name", "50*25 mm", 92));
			printFormats.add(new PrintFormat("Retail- 41 Single", "35*70 mm", 93));
			printFormats.add(new PrintFormat("Retail-35*75 Art No.(Lot)", "35*75 mm", 94));
			printFormats.add(new PrintFormat("Retail-35*70 Big Remarks", "35*75 mm", 95));
			printFormats.add(new PrintFormat("Retail-40*70 Remarks", "40*70 mm", 96));
			printFormats.add(new PrintFormat("Retail-50*38 with Remarks", "50*38 mm", 97));
			printFormats.add(new PrintFormat("Retail-33 Single", "50*25 mm", 98));
			printFormats.add(new PrintFormat("Retail- 23 (2) Single Simple", "50*25 mm", 99));
			printFormats.add(new PrintFormat("Retail-38 (2) Single", "60*40 mm", 100));
			printFormats.add(new PrintFormat("Set 50*38*2 Art No", "100*38*2 mm", 101));
			printFormats.add(new PrintFormat("Retail 30*30*3", "90*30*3 mm", 102));
			printFormats.add(new PrintFormat("Retail-42 (2) Single", "38*50 mm", 103));
			printFormats.add(new PrintFormat("Retail-43 Single", "40*70 mm", 104));
			printFormats.add(new PrintFormat("Retail-44 Single", "50*75 mm", 105));
			printFormats.add(new PrintFormat("Retail-45 Single", "30*60 mm", 106));
			printFormats.add(new PrintFormat("Retail-46 Single", "38*50 mm", 107));
			printFormats.add(new PrintFormat("Set_Art", "100*38*2 mm", 108));
			printFormats.add(new PrintFormat("50*30 typereamark", "100*30 mm", 109));
			printFormats.add(new PrintFormat("Retail-70 Single", "40*70 mm", 110));
			printFormats.add(new PrintFormat("Retail-42 (3) Single", "38*50 mm", 111));
			printFormats.add(new PrintFormat("Retail-42 (4)Single", "38*50 mm", 112));
			printFormats.add(new PrintFormat("Retail-35*75 Item Description", "35*75 mm", 113));
			printFormats.add(new PrintFormat("Retail-50*38(2) Remark", "76*50", 114));
			printFormats.add(new PrintFormat("Retail-42 (2) TypeRemark", "38*50 mm", 115));
			printFormats.add(new PrintFormat("Retail-47 Single", "40*70 mm", 116));
			printFormats.add(new PrintFormat("Retail-42 4 Single", "38*50 mm", 117));
			printFormats.add(new PrintFormat("Retail- 36 Single", "50*25 mm", 118));
			printFormats.add(new PrintFormat("Retail-50*38(2) ITS_CompInfo", "50*38 mm", 119));
			printFormats.add(new PrintFormat("Retail-40*70 Item Desc", "40*70 mm", 120));
			printFormats.add(new PrintFormat("Retail-29", "25*50 mm", 121));
			printFormats.add(new PrintFormat("Retail-50*50", "25*50 mm", 122));
			printFormats.add(new PrintFormat("Barcode 35 Single Remarks", "25*50 mm", 123));
			printFormats.add(new PrintFormat("Set 50*38(2)", "50*38 mm", 124));
			printFormats.add(new PrintFormat("Barcode 38*70 WithoutTitle", "70*38 mm", 125));
			printFormats.add(new PrintFormat("Barcode 35*70 Item Type", "70*35 mm", 126));
			printFormats.add(new PrintFormat("Retail-47 Single Config", "40*70 mm", 127));
			printFormats.add(new PrintFormat("Barcode 75*50 Double", "75*50 mm", 128));
			printFormats.add(new PrintFormat("Set 50*38(2) Item Desc", "50*38 mm", 129));
			printFormats.add(new PrintFormat("Retail-42_5", "38*50 mm", 130));
			printFormats.add(new PrintFormat("Retail-8 (2) Supplier", "108*25 mm", 131));
			printFormats.add(new PrintFormat("Retail- 36 Single Art", "50*25 mm", 132));
			printFormats.add(new PrintFormat("Set 50*38(2) Config", "50*38 mm", 133));
			printFormats.add(new PrintFormat("Retail- 24 Single", "100*25 mm", 134));
			printFormats.add(new PrintFormat("Barcode 75*50 Single", "75*50 mm", 135));
			printFormats.add(new PrintFormat("Barcode 60*40 Single", "75*50 mm", 136));
			printFormats.add(new PrintFormat("Retail-70 Single Remarks", "40*70 mm", 137));
			printFormats.add(new PrintFormat("Barcode 45*60(2)", "45*60 mm", 138));
			printFormats.add(new PrintFormat("Barcode 35*70 Horizontal", "35*70 mm", 139));
			printFormats.add(new PrintFormat("Barcode 100*75 Single", "100*75 mm", 140));
			printFormats.add(new PrintFormat("Barcode 45*55(2)", "45*55 mm", 141));
			printFormats.add(new PrintFormat("Retail- 35 Single 40*75", "40*75 mm", 142));
			printFormats.add(new PrintFormat("Retail- 40*100 Single Remarks", "40*100 mm", 143));
			printFormats.add(new PrintFormat("Retail- 45*75 Single Remarks", "45*75 mm", 144));
			printFormats.add(new PrintFormat("Retail- 50*65 Single Remarks", "50*65 mm", 145));
			printFormats.add(new PrintFormat("Retail- 50*60 Single Remarks", "50*60 mm", 146));		
		}
		return printFormats;
	}
	
	/**
	 * Only "CODE 128", in any letter case, maps to 1; null and every other name map to 0.
	 */
	public static int barcodeTypeId(String barcodeTypeName) {
		int typeId = 0;
		if(barcodeTypeName!=null) {
			if(barcodeTypeName.equalsIgnoreCase("CODE 128")) {
				typeId = 1;
			}
		}
		return typeId;
	}
	
	/**
	 * Inverse of barcodeTypeId: 1 gives "CODE 128", and any other id gives an empty string.
	 */
	public static String barcodeTypeName(int barcodeTypeId) {
		String btid = "";
		if(barcodeTypeId==1) {
			btid = "CODE 128";
		}
		return btid;
	}
	
	/**
	 * An index that is negative or past the end falls back to entry 0, so callers always get a
	 * name unless the paper size list is empty, in which case get(0) throws.
	 */
	public static String getOptionByIndex(int index) {
		
		int size = DropdownOptions.getInstance().getPaperSizeNames().size();
		String name = DropdownOptions.getInstance().getPaperSizeNames().get(index < 0 || index >= size ? 0 : index);
		return name;
	}
	
	/**
	 * Returns -1 when the name is not in the paper size list, following List.indexOf.
	 */
	public static int indexOfOption(String optionName) {
		
		int index = DropdownOptions.getInstance().getPaperSizeNames().indexOf(optionName);
		return index;
	}
	
	/**
	 * Short labels for codes 1 to 9, using the same numbering as voucherTypeName (1 Item Master
	 * Manual gives "ITEM M", 9 Item Type Style Qty gives "ITS Q"). Any other code gives an empty
	 * string.
	 */
	public static String getItemTypeLabel(int typeCode) {
		
		String label = "";
		
		switch(typeCode) {
			case 1:
				label = "ITEM M";
				break;
			case 2:
				label = "PUR";
				break;
			case 3:
				label = "PRD";
				break;
			case 4:
				label = "ITS";
				break;
			case 5:
				label = "ITEM";
				break;
			case 6:
				label = "ITS M";
				break;
			case 7:
				label = "SET";
				break;
			case 8:
				label = "SET M";
				break;
			case 9:
				label = "ITS Q";
				break;
		}
		
		return label;
	}
	
	
	/**
	 * Case-insensitive exact match on the rate type name. Note the codes: "Group Tax Relation"
	 * maps to 5 and "Batch Rate + Group Tax Relation" to 6. Null or unknown text gives 0, which
	 * rateTypeName turns back into an empty string.
	 */
	public static int rateTypeCode(String batchMode) {
		int typeId = 0;
		
		if(batchMode != null) {
			if(batchMode.equalsIgnoreCase("Actual Rate")) {
				typeId = 1;
			} else if(batchMode.equalsIgnoreCase("MRP")) {
				typeId = 2;
			} else if(batchMode.equalsIgnoreCase("MRP + Profit")) {
				typeId = 3;
			} else if(batchMode.equalsIgnoreCase("Purchase + Profit")) {
				typeId = 4;
			} else if(batchMode.equalsIgnoreCase("Batch Rate + Group Tax Relation")) {
				typeId = 6;
			} else if(batchMode.equalsIgnoreCase("Group Tax Relation")) {
				typeId = 5;
			}
		}
		
		return typeId;
	}
	
	/**
	 * Inverse of rateTypeCode for codes 1 to 6; any other code gives an empty string.
	 */
	public static String rateTypeName(int batchModeCode) {
		String batchMode = "";
		
		switch(batchModeCode) {
			case 1:
				batchMode = "Actual Rate";
				break;
			case 2:
				batchMode = "MRP";
				break;
			case 3:
				batchMode = "MRP + Profit";
				break;
			case 4:
				batchMode = "Purchase + Profit";
				break;
			case 5:
				batchMode = "Group Tax Relation";
				break;
			case 6:
				batchMode = "Batch Rate + Group Tax Relation";
				break;
		}
		return batchMode;
	}
	
	
	/**
	 * Case-insensitive exact match of the voucher type name to codes 1 to 9, the inverse of
	 * voucherTypeName. Null or unknown names give 0.
	 */
	public static int voucherTypeCode(String voucherType) {
		int typeCode = 0;
		
		if(voucherType != null) {
			if(voucherType.equalsIgnoreCase("Item Master")) {
				typeCode = 5;
			}else if(voucherType.equalsIgnoreCase("Purchase")) {
				typeCode = 2;
			}else if(voucherType.equalsIgnoreCase("Production")) {
				typeCode = 3;
			}else if(voucherType.equalsIgnoreCase("Item Type Style")) {
				typeCode = 4;
			}else if(voucherType.equalsIgnoreCase("Item Master Manual")) {
				typeCode = 1;
			}else if(voucherType.equalsIgnoreCase("Item Type Style Manual")) {
				typeCode = 6;
			}else if(voucherType.equalsIgnoreCase("Set Master")) {
				typeCode = 7;
			}else if(voucherType.equalsIgnoreCase("Set Master Manual")) {
				typeCode = 8;
			}else if(voucherType.equalsIgnoreCase("Item Type Style Qty")) {
				typeCode = 9;
			}
		}
		
		return typeCode;
	}
	
	/**
	 * Codes 1 to 9 map back to the names voucherTypeCode accepts; anything else gives an empty
	 * string.
	 */
	public static String voucherTypeName(int typeCode) {
		String voucherType = "";
		
		switch(typeCode) {
			case 1:
				voucherType = "Item Master Manual";
				break;
			case 2:
				voucherType = "Purchase";
				break;
			case 3:
				voucherType = "Production";
				break;
			case 4:
				voucherType = "Item Type Style";
				break;
			case 5:
				voucherType = "Item Master";
				break;
			case 6:
				voucherType = "Item Type Style Manual";
				break;
			case 7:
				voucherType = "Set Master";
				break;
			case 8:
				voucherType = "Set Master Manual";
				break;
			case 9:
				voucherType = "Item Type Style Qty";
				break;
		}
		
		return voucherType;
	}
	
	
	/**
	 * Unlike the other name-to-code methods, this switch matches case-sensitively. Unknown text,
	 * null and "User Defined" all give 0.
	 */
	public static int batchCriteriaCode(String criteriaName) {
		int criteriaCode = 0;
		
		if (criteriaName != null) {
			switch(criteriaName) {
			case "User Defined":
				criteriaCode=0;
				break;
			case "Batch Qty":
				criteriaCode=1;
				break;
			case "Batch Balance Qty":
				criteriaCode=2;
				break;
			}
		
			
		}
		
		return criteriaCode;
	}
	
	/**
	 * Inverse of batchCriteriaCode for 0 to 2; other codes give an empty string.
	 */
	public static String batchCriteriaName(int code) {
		String criteriaName = "";
		
		switch(code) {
		case 0:
			criteriaName = "User Defined";
			break;
		case 1:
			criteriaName = "Batch Qty";
			break;
		case 2:
			criteriaName = "Batch Balance Qty";
			break;
		}
		
		return criteriaName;
	}
	
	/**
	 * Picks the rate source by the config's calc mode. Mode 1 formats the scanned MRP. Modes 2, 5
	 * and 6 format BillCalculator's amount for the item, category and style. Mode 3 adds a
	 * percentage to that amount. Mode 4 adds the percentage to the scanned MRP. Any other mode
	 * returns zero.
	 */
	public static BigDecimal calculateRate(BarCodeConfigMessage configMsg, long itemId, long category, long style, BigDecimal scannedMrp) {
		
		BigDecimal rate=BigDecimal.ZERO;
		switch(configMsg.getCalcMode()){
			case 1:
				ClientDataCache.getInstance();
				rate = AdcNumberFormatter.getDefault().setAmount(scannedMrp);
				break;
			case 2:
				ClientDataCache.getInstance();
				BigDecimal detailRate = BillCalculator.getInstance().getAmount(itemId,category,style);
				
				rate=AdcNumberFormatter.getDefault().setAmount(detailRate);
				break;
			// Example: amount 200 and percentage 15 add 30 (rounded half up to whole units),
			// giving 230. A positive rounding rate then adds roundToStep's adjustment. Option type
			// 29 rounds half up to 0 decimals through the menu state; other option types go
			// through the number formatter.
			case 3:
				//getting Rate from batch
				BigDecimal batchRate = BillCalculator.getInstance().getAmount(itemId,category,style);
				ClientDataCache.getInstance();
				//configMsg.getRateId() contains percentage
				batchRate=batchRate.add(batchRate.multiply(BigDecimal.valueOf(configMsg.getRateId())
						.divide(new BigDecimal(100))).setScale(0,RoundingMode.HALF_UP));
				//configMsg.getRate() contains rounding rate
				if(configMsg.getRate()>0) {
					batchRate=batchRate.add(BillCalculator.getInstance().roundToStep(configMsg.getRate(), batchRate));
				}
				if(configMsg.getOptionType() == 29){
					rate = ClientDataCache.getInstance().getMenuState().scaleHalfUp(0, batchRate);
				}else {
					ClientDataCache.getInstance();
					rate = AdcNumberFormatter.getDefault().setAmount(batchRate);
				}
				break;
			// Example: MRP 99.50 and percentage 10 add 9.95 (rounded half up to 2 places), giving
			// 109.45, plus any roundToStep adjustment. This value is returned without the
			// formatter; toSaleItemWithRate and applyRate format it afterwards.
			case 4:
				ClientDataCache.getInstance();
				BigDecimal r2 = scannedMrp.add(scannedMrp.multiply(BigDecimal.valueOf(configMsg.getRateId()))
													.divide(new BigDecimal(100),2,RoundingMode.HALF_UP));
				if(configMsg.getRate()>0) {
					r2=r2.add(BillCalculator.getInstance().roundToStep(configMsg.getRate(), r2));
				}
				rate =  r2;		
				break;
			case 5:
			case 6:
				ClientDataCache.getInstance();
				BigDecimal d = BillCalculator.getInstance().getAmount(itemId,category,style);
				rate=AdcNumberFormatter.getDefault().setAmount(d);
				break;
		}
		
		return rate;
	}
	
	/**
	 * Returns the first cached config whose code, trimmed, equals the trimmed name ignoring case.
	 * Null, empty text, or no match returns null; configs with a null code are skipped.
	 */
	public static BarCodeConfigMessage findItemByName(String itemName) {
		if (itemName != null) {
			if (itemName.isEmpty()) {
				return null;
			}
			Vector<BarCodeConfigMessage> vector = ClientDataCache.getInstance().getConfigMessages();
			Iterator<BarCodeConfigMessage> iterator = vector.iterator();
			while (iterator.hasNext()) {
				BarCodeConfigMessage source2 = iterator.next();
				BarCodeConfigMessage it = source2;
				if (it.getCode() == null || !it.getCode().trim().equalsIgnoreCase(itemName.trim())) 
					continue;
				return it;
			}
			return null;
		}
		return null;
	}
	
	/** A serial barcode gives every unit its own code (the config's tracking id option). */
	public static boolean isSerialBarcode(BarCodeConfigMessage config) {
		return config != null && config.isTrackingId();
	}

	/** PurchaseTopComponent's name for findItemById (a rate line's barcode config id). */
	public static BarCodeConfigMessage getBarcodeConfig(long configId, boolean isZeroPrefix) {
		return findItemById(configId, isZeroPrefix);
	}

	/**
	 * With isZeroPrefix the id is compared with each config's secondary id, otherwise with its
	 * primary id; the first match is returned. Ids of zero or less return null without scanning.
	 */
	public static BarCodeConfigMessage findItemById(long itemId,boolean isZeroPrefix) {
		if (itemId > 0L) {
			Vector<BarCodeConfigMessage> vector = ClientDataCache.getInstance().getConfigMessages();
			Iterator<BarCodeConfigMessage> iter = vector.iterator();
			while (iter.hasNext()) {
				BarCodeConfigMessage cfgMsg = iter.next();
				if(isZeroPrefix) {
					if (cfgMsg.getSecondaryId() != itemId) 
						continue;
					return cfgMsg;
				}else
				{
					if (cfgMsg.getId() != itemId) 
						continue;
					return cfgMsg;
				}
				
			}
			return null;
		}
		return null;
	}
	
	
	/**
	 * Turns scanned or typed text into a LookupResult. Text with neither "#" nor a space is an
	 * item code. Space-separated text is "<config id> <value> ...", read according to the config
	 * type. Text with "#" is "<config id> # <kind> $ <values>". Returns null when lookup is
	 * disabled, the text is blank or nothing matches. Any exception, such as a non-numeric token,
	 * a missing token or an unmatched batch, is caught: the method shows an error when
	 * showMessages is set and returns null.
	 */
	public final LookupResult parseEntry(String query, boolean showMessages) {
		
		try {
			LookupResult response = null;
			
			// A leading zero, as written by formatRateText and formatBarcodeValue, makes later
			// lookups match secondary ids and lookup ids instead of primary ids.
			boolean isZeroPrefix = query.startsWith("0") ? true:false;
			
				if(ClientDataCache.getInstance().isLookupEnabled()) {
					if ((query != null) && (!query.trim().isEmpty())) {
						
						//plain item code
						if(!query.contains("#") && !query.contains(" ")) {
							// A plain code resolves to kind "O" with category and style 0 and the
							// item's formatted price. An unknown code returns null without any
							// message.
							Item item = findProductByName(query);
							response = new LookupResult();
							if(item!=null) {
								response.setKind("O");
								response.setItemKey(item.getItemId());
								response.setCategoryId(0);
								response.setStyleId(0);
								ClientDataCache.getInstance();
								BigDecimal amount=item.getPrice();
								amount = AdcNumberFormatter.getDefault().setAmount(amount);
								response.setAmount(amount);
								return response;
							}
							return null;
						}
						
						if(!query.contains("#")) {
							if(!query.contains("#") && query.contains(" ")) {
								BarCodeConfigMessage cfgMsg = null;
								String []items=null;
								// Splits on single spaces, so "07 345" gives ["07", "345"].
								// Doubled spaces produce empty tokens that fail parseLong and end
								// in the catch.
								items = query.split(query.contains(" ") ? " " : "-");
								// parseLong drops the leading zero: "07" becomes 7 and is matched
								// against secondary ids because the flag is set.
								cfgMsg = findItemById(Long.parseLong(items[0].trim()),isZeroPrefix);
								if(cfgMsg!=null) {
									response = new LookupResult();
									response.setConfig(cfgMsg);
									
									//For PURCHASE
									if(cfgMsg.getType()==2) {
										response.setKind("P");
										long pkNumber = Long.parseLong(stripBarcodeMask(items[1].trim()));
										response.setBatchId(pkNumber);
									}else	if(cfgMsg.getType()==3) {//For Production
										response.setKind("R");
										long pkNumber = Long.parseLong(stripBarcodeMask(items[1].trim()));
										response.setBatchId(pkNumber);
									}else
										if(cfgMsg.getType()==1) {//For Item Code
											Item item = findProductByName(items[1].trim());
											if(item!=null) {
												response.setKind("O");
												response.setItemKey(item.getItemId());
												response.setCategoryId(0);
												response.setStyleId(0);
												ClientDataCache.getInstance();
												BigDecimal amount=item.getPrice();
												amount = AdcNumberFormatter.getDefault().setAmount(amount);
												response.setAmount(amount);
											}else {
												response = null;
											}
									}else
										if(cfgMsg.getType()==8) {
											String name=items[1].trim();
											Vector<NamedEntry> vector = ClientDataCache.getInstance().getDfList();
											Iterator<NamedEntry> iterator = vector.iterator();
											NamedEntry object = null;
											while (iterator.hasNext()) {
												NamedEntry item = iterator.next();
												if (item.getName() == null || item.getName().trim().isEmpty() || !item.getName().equalsIgnoreCase(name)) continue;
												object = item;
												break;
											}
											if(object!=null) {
												response.setNameRecord(object);
											}else {
												response = null;
											}
											
									}else
										if(cfgMsg.getType()==7) {
											long nameId=Long.parseLong(items[1].trim());
											Vector<NamedEntry> vector = ClientDataCache.getInstance().getDfList();
											Iterator<NamedEntry> iterator = vector.iterator();
											NamedEntry object = null;
											while (iterator.hasNext()) {
												NamedEntry item = iterator.next();
												if (item.getId() != nameId) 
													continue;
												object = item;
												break;
											}
											if(object!=null) {
												response.setNameRecord(object);
											}else {
												response = null;
											}
									}else
										if(cfgMsg.getType()==5) {
											Item obj = null;
											
											long val = Long.parseLong(stripBarcodeMask(items[1].trim()));
											
											
											if(isZeroPrefix) {
												for (int item = 0; item < ClientDataCache.getInstance().getVoucherItems().size(); item++) {
													Item candidate = ClientDataCache.getInstance().getVoucherItems().get(item);
													if (candidate.getLookupId() == val) {
														obj = candidate;
														break;
													}
												}
											}else {
												obj = ClientDataCache.getInstance().getItemsById().get(val);
											}
											
											if(obj!=null) {
												response.setKind("O");
												response.setItemKey(obj.getItemId());
												response.setCategoryId(0);
												response.setStyleId(0);
												ClientDataCache.getInstance();
												BigDecimal amount=obj.getPrice();
												amount = AdcNumberFormatter.getDefault().setAmount(amount);
												response.setAmount(amount);
											}else {
												response = null;
											}
										}else
											if(cfgMsg.getType()==6) {
												String code=items[1].trim();
												RateLine br = null;
												search:
												for (int item = 0; item < ClientDataCache.getInstance().getVoucherItems().size(); item++) {
													Item obj = ClientDataCache.getInstance().getVoucherItems().get(item);
													for (int batch = 0; batch < obj.getBatches().size(); batch++) {
														RateLine candidate = obj.getBatches().get(batch);
														if (candidate.getCode() != null && candidate.getCode().equalsIgnoreCase(code)) {
															br = candidate;
															break search;
														}
													}
												}
												// an unknown code fails here and is reported by the catch below
												Item obj = ClientDataCache.getInstance().getItemsById().get(br.getItemId());
												response.setItemKey(br.getItemId());
												response.setCategoryId(br.getCategoryId());
												response.setStyleId(br.getStyleId());
												if(br.getMrp().doubleValue()>0) {
													ClientDataCache.getInstance();
													BigDecimal amount=br.getMrp();
													amount = AdcNumberFormatter.getDefault().setAmount(amount);
													response.setAmount(amount);
												}else {
													ClientDataCache.getInstance();
													BigDecimal amount=obj.getPrice();
													amount = AdcNumberFormatter.getDefault().setAmount(amount);
													response.setAmount(amount);
												}
												//quantity from the config
												if(cfgMsg.getRateMode()==0) {
													response.setQty(cfgMsg.getFixedValue());
												}
										
										}else{
											// Types 4, 9 and any unlisted type carry a masked
											// batch id, which findBatchById resolves by lookup id
											// when zero-prefixed. Quantity starts at 1, and the
											// fixed-value rule below may replace it.
											RateLine br = findBatchById(Long.parseLong(stripBarcodeMask(items[1].trim())),isZeroPrefix);
											Item obj = ClientDataCache.getInstance().getItemsById().get(br.getItemId());
											response.setQty(BigDecimal.ONE);
											response.setItemKey(br.getItemId());
											response.setCategoryId(br.getCategoryId());
											response.setStyleId(br.getStyleId());
											
											if(br.getMrp().doubleValue() > 0) {
												// The last token is read as the MRP printed on the
												// label. It is compared with the batch MRP only when
												// the config asks for confirmation, the type is not 9
												// and both values are positive.
												String[] arr = query.split(query.contains(" ") ? " " : "-");
												ValueFormatter instance1 = ClientDataCache.getInstance().getMenuState();
												BigDecimal scannedRate=ValueFormatter.parseDecimal(arr[arr.length - 1]);
												scannedRate = AdcNumberFormatter.getDefault().setAmount(scannedRate);
												if(cfgMsg.isConfirmMrp() && cfgMsg.getType()!=9 && arr != null && br.getMrp().doubleValue() > 0 && scannedRate.doubleValue()>0 && br.getMrp().compareTo(scannedRate)!=0) {
													
													// The dialog result picks the amount. 0 keeps the
													// batch MRP. 1 asks for a rate and uses it. 2 shows
													// the item description and parses the same text
													// again, so the question repeats until 0 or 1 is
													// chosen. Any other result leaves the amount unset.
													int n = MessageDialogs.confirmWithStyle((Component) null,"Do You Want To Continue With This MRP", "Information");
													if (n == 0) {
														if(br.getMrp().doubleValue() > 0) {
															ClientDataCache.getInstance();
															BigDecimal amount=br.getMrp();
															amount = AdcNumberFormatter.getDefault().setAmount(amount);
															response.setAmount(amount);
														}
													}else if (n == 1) {
														String input = MessageDialogs.promptInput(null, "Enter Rate","");
														ValueFormatter instance2 = ClientDataCache.getInstance().getMenuState();
														BigDecimal newInpuBigDecimal=ValueFormatter.parseDecimal(input);
														BigDecimal amount=newInpuBigDecimal;
														amount = AdcNumberFormatter.getDefault().setAmount(amount);
														response.setAmount(amount);
													}else if (n == 2) {
														System.out.println("Do Nothing");
														String otherInfo=ClientDataCache.getInstance().getMenuState().itemDescription(response.getItemKey(), response.getCategoryId(), response.getStyleId());
														MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), otherInfo);
														response = parseEntry(query,true);
														return response;
													}
												}else {
													ClientDataCache.getInstance();
													BigDecimal amount=br.getMrp();
													amount = AdcNumberFormatter.getDefault().setAmount(amount);
													response.setAmount(amount);
												}
											}else {
												ClientDataCache.getInstance();
												BigDecimal amount=obj.getPrice();
												amount = AdcNumberFormatter.getDefault().setAmount(amount);
												response.setAmount(amount);
											}
											// For type 9 the last token is a row count. It is read
											// as a decimal, formatted and truncated by intValue;
											// for example, "07 12 5" gives 5 rows.
											if(cfgMsg.getType()==9) {
												String[] arr = query.split(query.contains(" ") ? " " : "-");
												int itemRows = AdcNumberFormatter.getDefault().setAmount(ClientDataCache.getInstance().getMenuState().parseDecimal(arr[arr.length-1])).intValue();
												response.setRows(itemRows);
											}
									}
									//quantity from the config
											if(cfgMsg.getRateMode()==0) {
												response.setQty(cfgMsg.getFixedValue());
									}
								}
							}
							return response;
						}
						
					// Example: "12 # P $ 5 3 4 120.00" gives config 12 and kind "P". In row mode
					// the batch id is 5; otherwise the item is 5, category 3 and style 4. The
					// amount is the last token, 120.00. The id and kind must be bounded by " # "
					// and " $ " with their spaces, or substring throws and the catch returns null.
					if(query.contains("#")){
						//format: <config id> # <kind> $ <values>, the last value being the rate
						BarCodeConfigMessage configMsg=findItemById(Long.parseLong(query.substring(0, query.indexOf(" # "))),isZeroPrefix);
						if(configMsg!=null) {
							response = new LookupResult();
							response.setConfig(configMsg);
							
							//VoucherType
							String voucherType = query.substring(query.indexOf(" # ") + 3, query.indexOf(" $ ")).trim();			
							response.setKind(voucherType);
							
							String barcodeDesc = query.substring(query.indexOf(" $ ") + 3);
							String[] arr = barcodeDesc.split(query.contains(" ") ? " " : " - ");
							if(configMsg.isRowMode()) {
								response.setBatchId(Long.parseLong(arr[0].trim()));
							}else {
								response.setItemKey(Long.parseLong(arr[0].trim()));
								response.setCategoryId(Long.parseLong(arr[1].trim()));
								response.setStyleId(Long.parseLong(arr[2].trim()));
							}
							if(configMsg.getRateMode()==0) {
								response.setQty(configMsg.getFixedValue());
							}
							ValueFormatter instance2 = ClientDataCache.getInstance().getMenuState();
							BigDecimal newInpuBigDecimal=ValueFormatter.parseDecimal(arr[arr.length - 1]);
							BigDecimal amount=newInpuBigDecimal;
							amount = AdcNumberFormatter.getDefault().setAmount(amount);
							response.setAmount(amount);
							
						}
						
						return response;
					}
				}
			}				
		} catch (Exception u) {
			if(showMessages) {
				MessageDialogs.showError(null, "Enter valid values please.");
			}
		}
		return null;
	}
	
	/**
	 * Returns the first voucher item whose code equals the name ignoring case. Blank codes are
	 * skipped, and a null name matches nothing, so null is returned.
	 */
	public static Item findProductByName(String itemName) {
		Vector<Item> vector = ClientDataCache.getInstance().getVoucherItems();
		Iterator<Item> iterator = vector.iterator();
		while (iterator.hasNext()) {
			Item it = iterator.next();
			if (it.getItemCode() == null || it.getItemCode().trim().isEmpty() || !it.getItemCode().equalsIgnoreCase(itemName))
				continue;
			return it;
		}
		return null;
	}
	
	/**
	 * With a zero prefix only lookup ids are compared, and the first hit returns. Without it, a
	 * rate id hit returns at once, while a lookup id hit is only remembered: a later lookup id hit
	 * replaces it, so the last one scanned is returned. No match gives null.
	 */
	public static RateLine findBatchById(long barcode,boolean isZeroPrefix) {
		// a rate id match wins at once; a lookup id match is kept as fallback
		RateLine m=null;
		for (int i = 0; i < ClientDataCache.getInstance().getVoucherItems().size(); i++) {
			Item obj = ClientDataCache.getInstance().getVoucherItems().get(i);
			for (int br2 = 0; br2 < obj.getBatches().size(); br2++) {
				RateLine br1 = obj.getBatches().get(br2);
				if(isZeroPrefix) {
					if (br1.getLookupId() == barcode) {
						return br1;
					}
				}else {
					if (br1.getRateId() == barcode) {
						return br1;
					}
					if (br1.getLookupId() == barcode) {
						m = br1;
					}
				}
				
			}
		}
		return m;
	}
	
	/**
	 * Scans only the batches of the cached item and returns the first one whose item, category and
	 * style all match; otherwise null.
	 */
	public static RateLine findBatch(long itemId, long category, long style) {

		Item obj = ClientDataCache.getInstance().getItemsById().get(itemId);
		Vector<RateLine> itemBatches = obj.getBatches();
		
		Iterator<RateLine> iter = itemBatches.iterator();
		RateLine bi = null;
		while (iter.hasNext()) {
			Object source = iter.next();
			bi = (RateLine)source;
			if(bi.getItemId()==itemId && bi.getCategoryId()==category && bi.getStyleId()==style) {
				return bi;
			}
		}
		return null;
	}
	
	/**
	 * Converts a purchase line to a sale item using the rules of config "code", looked up by
	 * primary id. Rate mode 0 raises the line rate to the fixed value when compareAmounts gives -1
	 * for the min rate against it. Rate mode 2 sets the rate to the line's type id. Calc modes 4
	 * and 6 then recompute the amount and clear discount and tax before recalculating; a failure
	 * there returns null. An unknown code leaves cfgMsg null, so the first test throws to the
	 * caller.
	 */
	public final SaleItem toSaleItemWithRate(long code, InvoiceLine line, String source) {
		
		BarCodeConfigMessage cfgMsg = findItemById(code,false);
		ClientDataCache.getInstance();
		if(cfgMsg.getRateMode()==0 && ValueFormatter.compareAmounts(line.getMinRate(),cfgMsg.getFixedValue())==-1){
			line.setRate(cfgMsg.getFixedValue());
		}else if(cfgMsg.getRateMode()==2){
			line.setRate(BigDecimal.valueOf(line.getTypeId()));
		}
		SaleItem i = null;
		i = EntityConverter.toSaleItemFromPurchase(line, source, false);
		if(cfgMsg.getCalcMode()==4){
			try{
				BigDecimal r2 = calculateRate(cfgMsg, line.getItemId(), line.getCategoryId(), line.getStyleId(), line.getAmount());
				r2 = AdcNumberFormatter.getDefault().setAmount(r2);
				i.setAmount(r2);
				i.setDiscount(BigDecimal.ZERO);
				i.setTaxAmount(BigDecimal.ZERO);
				BillCalculator.getInstance().recalculateLine(i,0);
			}catch(Exception e) {
				return null;
			}
		}else if(cfgMsg.getCalcMode()==6){
			try{
				// Calc mode 6 looks up the fee for the line's ledger, item, category and style,
				// and derives the amount with tax from the line amount.
				Fee sp = BillCalculator.getInstance().findCachedMessage(ClientDataCache.getInstance().getLedgerAccountsById().get(line.getLedgerId()), ClientDataCache.getInstance().getItemsById().get(line.getItemId()), line.getCategoryId(), line.getStyleId(),2);
				i.setAmount(BillCalculator.getInstance().calculateAmountWithTax(sp, line.getAmount()));
				i.setDiscount(BigDecimal.ZERO);
				i.setTaxAmount(BigDecimal.ZERO);
				BillCalculator.getInstance().recalculateLine(i,0);
			}catch(Exception e) {
				return null;
			}
		}
		return i;
	}
	
	/**
	 * Applies the same rate-mode rules as toSaleItemWithRate to the line in place and returns it.
	 * The order matters: when auto calculation is on, the amount is first replaced by
	 * BillCalculator's amount, and calc mode 4 then adds its percentage to that value rather than
	 * to the original amount. A failure in mode 4 returns null.
	 */
	public final InvoiceLine applyRate(long code, InvoiceLine item) {
		
		BarCodeConfigMessage cfgMsg = findItemById(code,false);
		ClientDataCache.getInstance();
		if(cfgMsg.getRateMode()==0 && ValueFormatter.compareAmounts(item.getMinRate(),cfgMsg.getFixedValue())==-1){
			item.setRate(cfgMsg.getFixedValue());
		}else if(cfgMsg.getRateMode()==2) {
			item.setRate(BigDecimal.valueOf(item.getTypeId()));
		}
		
		if(ClientDataCache.getInstance().getCompanyInfo().isAutoCalcEnabled()){
			BigDecimal itemRate = BillCalculator.getInstance().getAmount(item.getItemId(),item.getCategoryId(),item.getStyleId());
			itemRate = AdcNumberFormatter.getDefault().setAmount(itemRate);	
			item.setAmount(itemRate);
		}
		
		if(cfgMsg.getCalcMode()==4){
			try{
				BigDecimal r2 = calculateRate(cfgMsg, item.getItemId(), item.getCategoryId(), item.getStyleId(), item.getAmount());
				r2 = AdcNumberFormatter.getDefault().setAmount(r2);	
				item.setAmount(r2);
				item.setDiscount(BigDecimal.ZERO);
				item.setTaxAmount(BigDecimal.ZERO);
				BillCalculator.getInstance().calculateAmounts(item);
			}catch(Exception e) {
				return null;
			}
		}
		
		return item;
	}
	
	/**
	 * Previews scanned text in the given fields. Empty text does nothing, and text without "#",
	 * "-" or a space is cleared. Set configs (type 8) show an error. Types 1, 4, 5, 6 and 7 fill
	 * name, category, style, rate and quantity 1 from the cached item when it is found. Every
	 * other type sends an entries request instead. The field is cleared on the way out in every
	 * case that gets past the first check.
	 */
	public static void showItemPreview(JTextField ti,JTextField itemName,LookupField category,LookupField style,JTextField rate,JTextField qty,JLabel label,int itemCheck,String itemType) {
		ClientDataCache pos = ClientDataCache.getInstance();
		if(ti.getText() == null || !(ti.getText().trim().length() > 0))
			return;
		
		if(!(ti.getText().contains("#")||ti.getText().contains("-")||ti.getText().contains(" "))) {
			ti.setText("");
			return;
		}
		ItemLookupHelper helper = ItemLookupHelper.getInstance();
		LookupResult response= helper.parseEntry(ti.getText(),true);
		
		if(response != null && response.getConfig() != null) {
			// Set codes cannot be previewed. The fixed first line and the config's fail message are shown.
			if(response.getConfig().getType()==8 || response.getConfig().getType()==8) {
				String string = "Set Cannot be verified here.\n";
				
				string = "Set Cannot be verified here.\n".concat(response.getConfig().getFailMessage()!=null ? response.getConfig().getFailMessage() : "");
				MessageDialogs.showError(null, string);
				return;
			}else
				if(response.getConfig().getType()==1||response.getConfig().getType()==6||response.getConfig().getType()==5||response.getConfig().getType()==7 || response.getConfig().getType()==8 || response.getConfig().getType()==4) {
					Item item = (Item)pos.getItemsById().get(response.getItemKey());
					if(item!=null) {
						
						itemName.setText(item.getName());
						category.setSelectedText(pos.getLinesById().get(response.getCategoryId()).getName());
						style.setSelectedText(pos.getGroupsById().get(response.getStyleId()).getName());
						rate.setText(item.getUnitValue().toString());
						qty.setText("1");
						// itemCheck picks which image is shown: 0 the item's, 1 its category's, 2
						// its style's; any other value shows an error dialog.
						if(itemCheck == 0) {
							String imagePath=item.getImagePath();
							if(imagePath != null) {
								// Relative paths are joined to the image directory with a
								// backslash. Paths that already contain the directory, or start
								// with "http", are used as they are.
								if(!(imagePath.contains(AppHelper.getInstance().getImageDir()))
										&& !(imagePath.startsWith("http"))) {
									imagePath = AppHelper.getInstance().getImageDir() +"\\"+imagePath;
								}
								ImageIcon icon = new ImageIcon(imagePath);
								icon = IconFactory.scaleIcon(icon, 150,150);
								label.setIcon(icon);
							}else
							{
								label.setText("No Image Available.");
							}
							
						}else if(itemCheck == 1) {
							String imagePath = pos.getLinesById().get(response.getCategoryId()).getImagePath();
							if(imagePath != null) {
								if(!(imagePath.contains(AppHelper.getInstance().getImageDir()))
										&& !(imagePath.startsWith("http"))) {
									imagePath = AppHelper.getInstance().getImageDir() +"\\"+imagePath;
								}
								ImageIcon icon = new ImageIcon(imagePath);
								icon = IconFactory.scaleIcon(icon, 150,150);
								label.setIcon(icon);
							}else
							{
								label.setText("No Image Available.");
							}
						}else if(itemCheck == 2) {
							String imagePath = pos.getGroupsById().get(response.getStyleId()).getImagePath();
							if(imagePath != null) {
								if(!(imagePath.contains(AppHelper.getInstance().getImageDir()))
										&& !(imagePath.startsWith("http"))) {
									imagePath = AppHelper.getInstance().getImageDir() +"\\"+imagePath;
								}
								ImageIcon icon = new ImageIcon(imagePath);
								icon = IconFactory.scaleIcon(icon, 150,150);
								label.setIcon(icon);
							}else
							{
								label.setText("No Image Available.");
							}
							
						}else
						{
							MessageDialogs.showError(rate, "Select one check box");
						}
						
					}
				}else {
					// Types that cannot be previewed here are sent as an EntriesMessage request.
					// The kind defaults to "P" when the parse left none, and the text field is
					// cleared and refocused.
					EntriesMessage message = new EntriesMessage();
					message.setSource(itemType);
					if(response.getKind() != null)
						message.setKind(response.getKind());
					else
						message.setKind("P");
					message.setItemId(response.getItemId());
					message.setRate(response.getRate());
					message.setConfigId(response.getConfig().getId());
					pos.sendRequest(message,true);
					
					ti.requestFocus();
					ti.setText("");
					return;
				}
		}
		ti.setText("");
		ti.setText("");
	}
	
	/**
	 * Copies a batch's item, category, style, rate id, MRP and purchase rate into a new
	 * BarcodeItem for label printing.
	 */
	public static BarcodeItem toItemDetail(RateLine b) {
		BarcodeItem i = new BarcodeItem();
		i.setItemId(b.getItemId());
		i.setCategoryId(b.getCategoryId());
		i.setStyleId(b.getStyleId());
		i.setRateId(b.getRateId());
		i.setMrp(b.getMrp());
		i.setPurchaseRate(b.getPurchaseRate());
		return i;
	}
	
	// ===============================================
	// QR CODE / UPI
	// ===============================================
	public static String buildTotpUri(String secret, String name) {
		if (null == name || name.isEmpty()) {
			name = "ledgerbook";
		}
		StringBuilder input1 = new StringBuilder("otpauth://totp/");
		input1.append(name);
		input1.append("?secret=");
		input1.append(secret);
		input1.append("&issuer=lgb");
		input1.append("&digits=6");
		input1.append("&period=30");
		return input1.toString();
	}
	
	/**
	 * With prefix 7 and item 345 this gives "07 345", the same zero-prefixed shape that parseEntry
	 * reads as a secondary-id code.
	 */
	public static String formatBarcodeValue(long item) {
		return "0" + ClientDataCache.getInstance().getCompanyInfo().getPrefix() + " " + item;
	}

	/**
	 * Creates a bitmap canvas provider at 150 dpi with antialiasing off and orientation 0, and
	 * returns its buffered image.
	 */
	public static BufferedImage createBarcodeImage() {
		BufferedImage test = null;
		org.krysalis.barcode4j.impl.code128.Code128 code128 = new Code128();
		BitmapCanvasProvider bitmap;
		bitmap = new BitmapCanvasProvider(150, 12 , false, 0);
		test = bitmap.getBufferedImage();
		return test;
	}
	
	public static String buildUpiPaymentUrl(String totalAmount) {
		StringBuilder finalUrl = new StringBuilder();
		String vpa = "example.merchant@okhdfcbank";
		String upiId = "Example%20Traders&aid=YOUR_UPI_AID";
		String mobileNum="9000000000";
		String payeeCategory = "02";
		String referenceUrl  = "00";
		String referenceNoteOfTxn= "Onlinepayment";
		
		if(ClientDataCache.getInstance().getCompanyInfo().isUpiEnabled()) {
			vpa = mobileNum+"@upi";
			upiId = "EXAMPLE%20TRADERS&am="+totalAmount+"&cu=INR&mode="+payeeCategory+"&purpose="+referenceUrl+"&tn="+referenceNoteOfTxn;
		}
		finalUrl.append("upi://pay?pa=");
		finalUrl.append(vpa);
		finalUrl.append("&pn=");
		finalUrl.append(upiId);
		return finalUrl.toString();
	}
}
