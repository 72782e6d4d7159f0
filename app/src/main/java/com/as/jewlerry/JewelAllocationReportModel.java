/*
 * Table model for an allocation report panel, whose rows arrive as StockEntry objects inside an
 * AllocationSummaryRequest handed to onMessage. onMessage must run before printing, refreshing or
 * reading cells, because those use the stored request. getValueAt turns each entry into eleven
 * display columns by looking up products, groups and parties through the JewelMessageHandler.
 * Clicking the Select column flips an entry's duplicate-request flag and mirrors the flagged rows
 * into the table selection, and printSelectedReport prints the selected rows.
 */
package com.as.jewlerry;

import com.as.interfaces.UiFiles.ReportTableModel;


/**
 * Registers itself as the panel's table model and takes the value formatter from the handler; the
 * added mouse listener does nothing on release.
 */
public final class JewelAllocationReportModel implements ReportTableModel { private JewelMessageHandler context;  private String reportTitle;  private java.util.Vector rows;  private com.as.client.asui.common.AsuiReportPanelTopComponent v;  private com.as.client.asui.common.ValueFormatter amountCalculator;  private com.as.common.messages.AllocationSummaryRequest request;  public JewelAllocationReportModel(JewelMessageHandler p, com.as.client.asui.common.AsuiReportPanelTopComponent v) { this.context = p; this.v = v; rows = new java.util.Vector( );  this.v.getTablePanel().setTableModel(this);  amountCalculator = p.getFormatter(); v.getTablePanel().getTable().addMouseListener(new java.awt.event.MouseAdapter() { public final void mouseReleased(java.awt.event.MouseEvent evt) { }

 });
 }

 /**
  * Only type 0, the single entry offered by getComboBoxModel, prints. The item-wise report gets
  * the panel's selected rows and the last request, which is null before any onMessage.
  */
 public final void printSelectedReport(int type) { if (type == 0) { java.util.Vector selected;  com.as.jewelprint.ItemWiseAllocationReport ap;  ap = new com.as.jewelprint.ItemWiseAllocationReport( selected = v.getTablePanel().getSelectedRows( ) , request); ap.print( );
 }
 }

 public final void onToggle(Boolean flag) {
 }

 public final void onRefresh() {
 }

 public final javax.swing.ComboBoxModel getComboBoxModel() { return new javax.swing.DefaultComboBoxModel( new String[ ] { "Item Allocation Detail" } );
 }

 /**
  * Replaces all rows with the request's entries, skipping any whose allocation item product has
  * category id 21, and stores a formatted amount on each kept entry. The title is Stock Detail
  * Report only when the trimmed report type is JEWEL_STOCK_REPORT, otherwise Balance Summary, and
  * it also goes onto the view's border.
  */
 @SuppressWarnings("unchecked") public final void onMessage(com.as.common.Message m) { if (m instanceof com.as.common.messages.AllocationSummaryRequest) { com.as.common.messages.AllocationSummaryRequest temp;  com.as.common.StockEntry s;  temp = ( ( com.as.common.messages.AllocationSummaryRequest )m ); this.request = temp; if (this.rows != null) { this.rows.clear( );  } if (temp.getReportType( ) != null && temp.getReportType( ).trim( ).equals( "JEWEL_STOCK_REPORT" )) { this.reportTitle = "Stock Detail Report"; } else { reportTitle = "Balance Summary"; } v.setBorder(com.as.jewlerry.JewelMessageHandler.createTitledBorder(this.reportTitle)); for (int counter = 0; counter < temp.getEntries( ).size( ); counter = counter + 1) { s = ( ( com.as.common.StockEntry )temp.getEntries( ).elementAt( counter ) ); if (this.context.getProductById( s.getAllocationItemId( ) ).getCategoryId( ) != 21) { java.math.BigDecimal tamount;  tamount = s.getAmount( ); s.setFormattedAmount( adcnumberformatter.AdcNumberFormatter.getDefault( ).setAmount( tamount ) ); rows.add( s ); } } v.getTablePanel().setRows( rows ); }
 }

 /**
  * Columns 0, 3 and 6 are S.No, Quantity and Pcs.
  */
 public final boolean showTotalForColumn(int cIndex) { return ( cIndex == 0 || cIndex == 3 || cIndex == 6 );
 }

 public final String[] getColumnNames() { return new String[ ] { "S.No" , "Alloc. Item" , "Group Name" , "Quantity" , "Flexible" , "Item" , "Pcs" , "Barcode" , "Supplier Name" , "Pur Date" , "Select" };
 }

 public final boolean isCellEditable(int row, int col) { return false;
 }

 public final int getVisibleColumnCount() { return 11;
 }

 /**
  * The index must be 0 to 10, or the array access throws; column 0 names a renderer class rather
  * than a value type.
  */
 public final Class getcolumnClass(int col) { Class[] col_class = { com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class , String.class , String.class , java.math.BigDecimal.class , String.class , String.class , java.math.BigDecimal.class , String.class , String.class , java.sql.Date.class , Boolean.class }; return col_class[ col ];
 }

 /**
  * A negative row yields an empty string, and a column outside 0 to 10 yields null. Column 0 is
  * the 1-based serial, so model row 0 shows 1. Column 6 shows 1 for every row of a stock report,
  * otherwise the entry's pieces converted for its item. Column 7 rebuilds prefix, dollar sign and
  * masked number, the shape the barcode dialog parses.
  */
 public final Object getValueAt(int rowIndex, int col) { com.as.common.StockEntry item;  if (rowIndex < 0 && rowIndex < rows.size( )) { return "";
 } item = ( ( com.as.common.StockEntry )rows.elementAt( rowIndex ) ); switch(col) { case 0:  return ( new Integer( rowIndex + 1 ) ); case 3:  return amountCalculator.convertQuantity( context.getStockStatus( item.getAllocationItemId( ) ) , item.getQuantity( ) ); case 10:  return item.isDuplicateRequest(); case 2:  if (item.getItemId( ) > 0) { if (context.getProductById( item.getItemId( ) ).getGroupId( ) > 0) { return this.context.getGroupsById( ).get( context.getProductById( item.getItemId( ) ).getGroupId( ) ).getGroupName( ); } else { return "";
 } } else { return "";
 } case 4:  if (item.isFlexible( )) { return "true";
 } else { return "false";
 } case 1:  if (item.getAllocationItemId( ) > 0) { return ( context.getProductById( item.getAllocationItemId( ) ).getName( ) ); } else { return "";
 } case 6:  if (this.request.getReportType( ) != null && this.request.getReportType( ).trim( ).equals( "JEWEL_STOCK_REPORT" )) { return java.math.BigDecimal.ONE; } else { return amountCalculator.convertQuantity( item.getItemId( ) , com.as.client.asui.common.ValueFormatter.toDecimal( item.getPieces( ) ) ); } case 5:  if (item.getItemId( ) > 0) { return context.getProductById( item.getItemId( ) ).getName( ); } else { return "";
 } case 9:  return item.getPurchaseDate( ); case 8:  if (item.getSupplierId( ) > 0) { return ( context.getPartyById( item.getSupplierId( ) ) ).getName( ); } else { return "";
 } case 7:  StringBuilder build;  build = new StringBuilder( ); { build.append( item.getBarcodePrefix( ) ).append( "$" ); } com.as.client.asui.common.ItemLookupHelper.getInstance( ); build.append( com.as.client.asui.common.ItemLookupHelper.maskBarcodeValue( item.getBarcodeNumber( ) ) ); return build.toString( );
 } return null;
 }

 /**
  * Only clicks in column 10 act. The view row is converted to a model index before the flag is
  * toggled. The selection is then cleared and rebuilt from each flagged row, converting it back to
  * a view index and skipping rows the view hides (index -1), so after a click the selection
  * matches the flagged rows.
  */
 public final void tableMouseClickedAction(java.awt.event.MouseEvent e) { if (v.getTablePanel().getTable().columnAtPoint( e.getPoint( ) ) == 10) { int viewRow = v.getTablePanel().getTable().rowAtPoint( e.getPoint( ) ); int row = v.getTablePanel().getTable().convertRowIndexToModel( viewRow );  com.as.common.StockEntry s;  s = ( ( com.as.common.StockEntry )rows.elementAt( row ) ); s.setDuplicateRequest( !s.isDuplicateRequest( ) ); this.v.getTablePanel().getTable().clearSelection( ); com.as.common.StockEntry itm;  for (int i = 0; i < this.v.getTablePanel().getRows( ).size( ); ++i) { itm = ( ( com.as.common.StockEntry )this.v.getTablePanel().getRows( ).elementAt( i ) ); if (itm.isDuplicateRequest( )) { int vi = this.v.getTablePanel().getTable().convertRowIndexToView( i ); if (vi >= 0) { this.v.getTablePanel().getTable().getSelectionModel().addSelectionInterval( vi, vi ); } } }
 }
 }

 /**
  * Nothing is stored, since isCellEditable returns false for every cell.
  */
 public final void setValueAt(Object obj, int row, int col) {
 }

 /**
  * Column 9 holds the purchase date.
  */
 public final void setTableAttributes() { this.v.getTablePanel().setColumnRenderer(9, new com.as.interfaces.cellRenderer.DateCellRenderer());
 }

 /**
  * Resends a copy of the last request, so onMessage must have run first. Summary is copied
  * only when it is true.
  */
 public final void refreshTable() { com.as.common.messages.AllocationSummaryRequest r;  r = new com.as.common.messages.AllocationSummaryRequest( ); r.setFromDate( request.getFromDate() ); r.setToDate( request.getToDate() ); r.setCategory( request.getCategory() ); r.setReportType( request.getReportType() ); if (request.isSummary( )) { r.setSummary( request.isSummary( ) ); } context.sendMessage( r );
 }

 /**
  * Null until the first onMessage.
  */
 public final String getReportTitle() { return this.reportTitle;
 }

 public final String getParentName() { return this.getClass( ).getName( );
 }

 public final void getAddBtnAction() {
 }

}
