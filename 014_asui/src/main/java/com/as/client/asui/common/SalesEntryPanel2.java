package com.as.client.asui.common;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * A Swing panel for sales entry; like any Swing component, it should be built and changed only on
 * the event dispatch thread.
 */
public class SalesEntryPanel2 extends JPanel implements com.as.interfaces.UiFiles.TableDataSource,com.as.interfaces.AdjustableVoucher,com.as.interfaces.ByListener,com.as.interfaces.Closeable,com.as.interfaces.Printable{

	long itemId;
	/**
	 * Long fields default to 0, so a zero id or amount here can mean either "never set" or a real
	 * zero.
	 */
	long balance;
	private long amountDue;
	private long discountAmount2;
	private long discountId;
	private long batchId2;
	private int pendingIndex;
	private String lastReference;
	long orderId;
	long accountId;
	String account;
	/**
	 * Starts false. This is separate from the editable field below, and the two are not kept in
	 * step by anything in this class.
	 */
	boolean editable2=false;
	/**
	 * Final fields: every constructor must assign saleContext, amountFormatter and formatter
	 * exactly once, or the class will not compile.
	 */
	final AppContext saleContext;
	final NumberUtil amountFormatter;
	/**
	 * Starts null, so any code that reads it must handle the case where no component has been
	 * attached.
	 */
	SalesTopComponent salesComponent=null;
	/**
	 * Starts false, so a freshly built panel counts as having no unsaved changes.
	 */
	private boolean dirty=false;
	private String customerName;
	private long customerId2;
	private Date orderDate;
	private String invoiceType;
	private long productId;
	private String challanNumber;
	String barcode;
	long adjustmentBatchId;
	long agentCode;
	private long lotSize;
	private String batchNote;
	private String address;
	private String description;
	private String customerTag;
	private Invoice currentSale;
	private String billNo;
	private String deliveryTerms;
	/**
	 * BigDecimal fields default to null, not zero. Adding to or comparing one before it is
	 * assigned throws NullPointerException.
	 */
	private BigDecimal cgstAmount;
	private BigDecimal pendingTotal;
	private BigDecimal grandTotal;
	private BigDecimal discountTotal;
	private BigDecimal discountTotal2;
	private BigDecimal exciseAmount;
	private String deliveryAddress;
	private String orderNo;
	private long masterId;
	private long carrierId;
	private long invoiceId;
	String itemCode;
	BigDecimal lineAmount;
	/**
	 * Raw Vectors hold untyped elements, so each read needs a cast that is checked only at run
	 * time. Vector methods are synchronized, but iterating still needs external locking if other
	 * threads change the list.
	 */
	private Vector itemRows;
	String ledgerKey;
	private boolean editable;
	private  long customerId;
	private Vector pendingLines;
	Vector billItems;
	Vector itemList;
	BigDecimal discountAmount;
	BigDecimal creditUsed;
	private final FieldValidator formatter;
	long batchId;
	Vector history;
	private BigDecimal margin;
	private String lookupKey;
	
	
	private javax.swing.JButton newButton;
	LookupField accountField;
	LookupField agentField;
	LookupField batchField;
	LookupField bookField;
	LookupField contactField;
	JComboBox paymentCombo;
	LookupField accountSelector;
	LookupField bookField2;
	LookupField shelfField;
	JComboBox currencyCombo;

	LookupField batchPicker;
	JButton addButton;
	private javax.swing.JButton adjustmentsButton;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton cancelButton2;
	private javax.swing.JButton clearButton;
	private javax.swing.JButton closeButton;
	private javax.swing.JButton closeButton2;
	private javax.swing.JCheckBox discountInclusiveBox;
	JCheckBox checkOrderBox;
	JCheckBox backorderBox;
	LookupField invoiceTypeField;
	JComboBox deliveryModeCombo;
	private javax.swing.JLabel bookLabel;
	private javax.swing.JLabel dateLabel;
	private javax.swing.JLabel dateLabel2;
	private javax.swing.JLabel contactLabel;
	private javax.swing.JLabel quantityLabel;
	private javax.swing.JLabel priceLabel;
	private javax.swing.JLabel amountLabel;
	private javax.swing.JLabel remarksLabel;
	private javax.swing.JLabel discountLabel;
	private javax.swing.JLabel deliveryModeLabel;
	private javax.swing.JLabel grVehicleLabel;
	private javax.swing.JLabel aValueLabel;
	private javax.swing.JLabel destinationLabel;
	private javax.swing.JLabel deliveryTermsLabel;
	private javax.swing.JLabel carrierLabel;
	private javax.swing.JLabel casesLabel;
	private javax.swing.JLabel grossWeightLabel;
	private javax.swing.JLabel netWeightLabel;
	private javax.swing.JLabel postedLabel;
	private javax.swing.JLabel sequenceLabel;
	private javax.swing.JLabel creditLabel;
	private javax.swing.JLabel discountLabel2;
	private javax.swing.JLabel batchLabel;
	private javax.swing.JLabel amountLabel2;
	private javax.swing.JLabel barcodeLabel;
	private javax.swing.JLabel agentLabel;
	private javax.swing.JLabel exciseLabel;
	private javax.swing.JLabel accountLabel;
	private javax.swing.JLabel invTypeLabel;
	private javax.swing.JLabel boyLabel;
	private javax.swing.JLabel referenceLabel;
	private javax.swing.JLabel boyLabelShort;
	private javax.swing.JLabel itemLabel;
	private javax.swing.JLabel batchLabel2;
	private javax.swing.JLabel orderNoLabel;
	private javax.swing.JLabel challanLabel;
	private javax.swing.JLabel creditDaysLabel;
	private javax.swing.JLabel descriptionLabel;
	JPanel detailPanel;
	private javax.swing.JLabel bNoLabel;
	private javax.swing.JLabel footerLabel;
	ItemTable itemTable;
	JTextField bNoField;
	private javax.swing.JTextField adjustmentsField;
	JTextField autoSaleField;
	JTextField barCodeText;
	JTextField quantityField2;
	JTextField narrationField;
	JTextField amountField;
	JTextField amountField2;
	JTextField creditDaysField;
	JTextField batchField2;
	private javax.swing.JTextField addressField;
	DateChooser dateChooser;
	JTextField addressField2;
	LookupField batchPicker2;
	JTextField batchNoteField;
	JTextField quantityField;
	JTextField rateField;
	JTextField aValueField;
	JTextField itemTotalField;
	JTextField deliveryTermsField;
	JTextField barcodeInput;
	JTextField cgstField;
	JTextField batchField3;
	JTextField closingStockField;
	JTextField boyField;
	private javax.swing.JTextField agentNameField;

	JTextField batchQtyField;
	private JSpinner bNoSpinner;
	JTextField grossField;
	JTextField keyField;
	JTextField docNoField;
	
}
