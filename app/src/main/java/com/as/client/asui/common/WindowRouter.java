/*
 * Maps an integer window code to a call that opens a screen. Most codes fetch a window object from
 * the shared ClientDataCache by a numeric id and call invokeByName with either the caller's
 * caption or a fixed name, plus a second number. Codes 3, 4 and 41 instead get a dialog or form
 * from the cache's main handler, centre it on screen and show it. The cache is captured once when
 * the router is built, and getInstance lazily creates one shared router.
 */
package com.as.client.asui.common;

import com.as.client.asui.commonUI.FormWindow;

public final class WindowRouter {

	/**
	 * Stays null until the first getInstance call creates the shared router.
	 */
	private static WindowRouter instance = null;

	/**
	 * Fetched once in the constructor, so every openWindow call on this router goes through the
	 * same cache object.
	 */
	private final ClientDataCache context;

	public WindowRouter() {
		context = ClientDataCache.getInstance();
	}

	/**
	 * Builds the router on first use, and later calls return that same object, so its context is
	 * whatever ClientDataCache.getInstance returned at that first call.
	 */
	public static WindowRouter getInstance() {

		if (instance == null) {
			instance = new WindowRouter();
		}

		return instance;
	}

	/**
	 * Codes without a case, such as 0 or 19, match nothing, and the method returns without opening
	 * anything because there is no default branch. Many codes forward the caption, but some ignore
	 * it and pass a fixed name.
	 */
	public final void openWindow(final int windowCode, final String caption) {
		
		switch (windowCode) {
			case 1: {//Groups
				// Code 1 sends the caption with 74 to window 5001. Codes 5 and 11 to 16 reuse 74
				// on that same window but pass fixed names instead of the caption.
				this.context.getWindow(5001).invokeByName(caption, 74);
				break;
			}

			case 2: {//Items
				this.context.getWindow(5001).invokeByName(caption, 65);
				break;
			}

			case 3: {// TypeStyleMaster			
				TypeStyleMasterDialog typeStyleMasterDialog;
				// Cases 3 and 4 fetch the same dialog from the main handler and differ only in the
				// mode string. The mode and the centred position are set before setVisible, so the
				// dialog is configured when it appears.
				typeStyleMasterDialog = context.getMainHandler().getTypeStyleMasterDialog(true);
				typeStyleMasterDialog.setMode("TypeMaster");
				typeStyleMasterDialog.setLocation(ClientUtils.centerInScreen(typeStyleMasterDialog.getSize()));
				typeStyleMasterDialog.setVisible(true);				
				break;
			}
			
			case 4: {// TypeStyleMaster
				TypeStyleMasterDialog typeStyleMasterDialog;
				typeStyleMasterDialog = context.getMainHandler().getTypeStyleMasterDialog(true);
				typeStyleMasterDialog.setMode("StyleMaster");
				typeStyleMasterDialog.setLocation(ClientUtils.centerInScreen(typeStyleMasterDialog.getSize()));
				typeStyleMasterDialog.setVisible(true);				
				break;
			}
			
			case 5: {// AutoNumber
				// Passes the fixed name MOH, not the caption, with the same 74 used by code 1.
				this.context.getWindow(5001).invokeByName("MOH", 74);
				break;
			}
			
			case 6: {//Areas
				this.context.getWindow(5001).invokeByName(caption, 75);
				break;
			}

			case 7: {//VOUCHER ANALYSIS
				this.context.getWindow(5001).invokeByName(caption, 77);
				break;
			}

			case 8: {// Stores
				this.context.getWindow(5001).invokeByName(caption, 78);
				break;
			}
			
			case 9: {//Financial Reports
				this.context.getWindow(5001).invokeByName(caption, 79);
				break;
			}
			
			case 10: {//Special Heads
				this.context.getWindow(5001).invokeByName(caption, 80);
				break;
			}

			case 11: {//Customers
				// Codes 11 to 16 each pass a fixed name with 74 on window 5001, so only the name
				// differs between them.
				this.context.getWindow(5001).invokeByName("Customers", 74);
				break;
			}

			case 12: {//Suppliers
				this.context.getWindow(5001).invokeByName("Suppliers", 74);
				break;
			}
			case 13: {//Cash_Only
				this.context.getWindow(5001).invokeByName("Cash_Only", 74);
				break;
			}

			case 14: {//Bank_Only
				this.context.getWindow(5001).invokeByName("Bank_Only", 74);
				break;
			}

			case 15: {//Bank_Cash
				this.context.getWindow(5001).invokeByName("Bank_Cash", 74);
				break;
			}

			case 16: {//Journal
				this.context.getWindow(5001).invokeByName("Journal", 74);
				break;
			}
			
			case 17: {//Repeat Voucher
				this.context.getWindow(5001).invokeByName(caption, 84);
				break;
			}
			
			case 18: {
				// Codes 18, 20 and 21 use window 5002, and their second argument differs from the
				// code itself (86, 88, 89).
				this.context.getWindow(5002).invokeByName(caption, 86);
				break;
			}

			case 20: {
				this.context.getWindow(5002).invokeByName(caption, 88);
				break;
			}

			case 21: {
				this.context.getWindow(5002).invokeByName(caption, 89);
				break;
			}

			case 22: {// PRODUCTION_NORMAL
				// From here, many cases pass their own code as the second argument; for example,
				// code 22 sends 22 to window 5008. Earlier cases used mapped numbers such as 74 or
				// 84 instead.
				this.context.getWindow(5008).invokeByName(caption, 22);
				break;
			}

			case 23: {// PRODUCTION_CUT
				this.context.getWindow(5008).invokeByName(caption, 23);
				break;
			}

			case 24: {// PRODUCTION_BATCH
				this.context.getWindow(5008).invokeByName(caption, 24);
				break;
			}

			case 25: {// PRODUCTION_BULK
				this.context.getWindow(5008).invokeByName(caption, 25);
				break;
			}

			case 26: {// Users
				// Code 26 differs from the surrounding production cases: it goes to window 5001
				// with 90 rather than its own code.
				this.context.getWindow(5001).invokeByName(caption, 90);
				break;
			}

			case 27: {// PRODUCTION_APPARELS
				this.context.getWindow(5008).invokeByName(caption, 27);
				break;
			}

			case 28: {// PRODUCTION_OTHERS
				this.context.getWindow(5008).invokeByName(caption, 28);
				break;
			}

			case 29: {// Vouchers Only
				this.context.getWindow(5001).invokeByName(caption, 91);
				break;
			}

			case 30: {// Opening Balance
				this.context.getWindow(5001).invokeByName(caption, 30);
				break;
			}

			case 31: {// ServiceRequestMS
				this.context.getWindow(5008).invokeByName(caption, 31);
				break;
			}

			case 32: {// RequestMS_Search
				this.context.getWindow(5021).invokeByName(caption, 32);
				break;
			}
		
			case 33: {// ProgressMS_Search
				this.context.getWindow(5021).invokeByName(caption, 33);
				break;
			}
			case 34: {// ALSalesMSINV Search
				this.context.getWindow(5005).invokeByName(caption, 34);
				break;

			}	
			case 35: {// ALSalesMSREP Search
				this.context.getWindow(5005).invokeByName(caption, 35);
				break;
			}

			case 36: {// ALPurchaseMSINV Search
				this.context.getWindow(5005).invokeByName(caption, 36);
				break;
			}

			case 37: {// ALPurchaseMSREP Search
				this.context.getWindow(5005).invokeByName(caption, 37);
				break;
			}

			case 38: {// KM MASTER
				this.context.getWindow(5008).invokeByName(caption, 38);
				break;
			}

			case 39: {// CustomerItemPrioity
				this.context.getWindow(5001).invokeByName(caption, 39);
				break;
			}
                       
			case 40: {// ALPurchaseMS
				this.context.getWindow(5021).invokeByName(caption, 40);
				break;
			}
                        case 41: {
				FormWindow formWindow;
				// Code 41 opens a FormWindow taken from the main handler instead of using the
				// cache's window lookup, and centres it before showing it.
				formWindow = context.getMainHandler().getFormWindow(true);
				formWindow.setLocation(ClientUtils.centerInScreen(formWindow.getSize()));
				formWindow.setVisible(true);
				break;
			}		
			case 42: {// Service Request Archive
				this.context.getWindow(5021).invokeByName(caption, 42);
				break;

			}	
			case 43: {
				this.context.getWindow(5027).invokeByName(caption, 43);
				break;

			}	
			case 44: {
				this.context.getWindow(5011).invokeByName(caption, 44);
				break;
			}
			case 45: {//Dayly Expense Report
				this.context.getWindow(5001).invokeByName(caption, 45);
				break;
			}
			case 46: {//DASHBOOARD
				// Code 46 maps to 98 rather than to its own number.
				this.context.getWindow(5001).invokeByName(caption, 98);
				break;
			}
			case 47: {//Configrations
				this.context.getWindow(5006).invokeByName(caption, 47);
				break;
			}
			case 48: {//Patient
				// Codes 48 to 51 target window 5027 with fixed names, so the caption argument is
				// unused for them.
				this.context.getWindow(5027).invokeByName("Patient", 48);
				break;
			}	
			case 49: {//Death
				this.context.getWindow(5027).invokeByName("DIE", 49);
				break;
			}	
			case 50: {//bodyParts
				this.context.getWindow(5027).invokeByName("BODYPART", 50);
				break;
			}
			case 51: {//Medicines
				this.context.getWindow(5027).invokeByName("MEDICINES", 51);
				break;
			}
			case 52: {// sales invoice
				// Codes 52 to 57 all go to window 5029, passing the caption and their own code.
				this.context.getWindow(5029).invokeByName(caption, 52);
				break;
			}
			case 53: {// Return Sales
				this.context.getWindow(5029).invokeByName(caption, 53);
				break;
			}
                        case 54: {// Insurance
				this.context.getWindow(5029).invokeByName(caption, 54);
				break;
			}
                        case 55: {// Company
				this.context.getWindow(5029).invokeByName(caption, 55);
				break;
			}
                        case 56: {
				this.context.getWindow(5029).invokeByName(caption, 56);
				break;
			}
                        case 57: {
				this.context.getWindow(5029).invokeByName(caption, 57);
				break;
			}
                        
			case 58: {// AgentWin
				this.context.getWindow(5021).invokeByName(caption, 58);
				break;
			}                      
			
			case 59: {// Groups Without Link
				this.context.getWindow(5001).invokeByName(caption, 59);
				break;
			}
			
			case 60: {
				this.context.getWindow(5001).invokeByName(caption, 60);
				break;
			}
			
			case 61: {// recId
				this.context.getWindow(5001).invokeByName(caption, 61);
				break;
			}
			
			case 62: {// FOR_ASSET
				// Code 62 passes the fixed name FOR_ASSET to window 5003, while code 63 on the
				// same window forwards the caption.
				this.context.getWindow(5003).invokeByName("FOR_ASSET", 62);
				break;
			}

			case 63: {// PRODUCTION_NORMAL_N
				this.context.getWindow(5003).invokeByName(caption, 63);
				break;
			}
		}
	}

}
