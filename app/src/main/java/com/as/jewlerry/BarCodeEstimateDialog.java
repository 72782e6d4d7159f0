/*
 * Reads a barcode typed as a prefix, a dollar sign and a number. On Enter in the text field it
 * turns this into an AllocationSummaryRequest of report type JEWEL_BAR, sends it through the
 * shared JewelMessageHandler and then disposes the dialog. The constructor parents the dialog to
 * the handler's frame and builds the widgets, and all the request logic sits in the field's action
 * listener.
 */
package com.as.jewlerry;

/**
 * Keeps the handler so the action listener can send the request later.
 */
public class BarCodeEstimateDialog extends javax.swing.JDialog { JewelMessageHandler context;  public BarCodeEstimateDialog(JewelMessageHandler context) { super(context.getFrame( ) ); this.context = context;                  initComponents();
 }

 /**
  * Builds the panel with a bold 14-point Tahoma title in dark blue, and the title, label and field
  * texts come from the package resource bundle. DISPOSE_ON_CLOSE means closing the window disposes
  * it, which fires windowClosed so WindowRegistry forgets this dialog.
  */
 private javax.swing.JLabel barCodeLabel;  javax.swing.JTextField barCodeField;  private javax.swing.JPanel contentPanel;  private void initComponents() { this.contentPanel = new javax.swing.JPanel( ); this.barCodeLabel = new javax.swing.JLabel( );                                                         this.barCodeField = new javax.swing.JTextField(); this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE); contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(BarCodeEstimateDialog.class, "BarCodeEstimateDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14) , new java.awt.Color(0, 0, 153))); this.barCodeLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeEstimateDialog.class, "BarCodeEstimateDialog.jLabel1.text"));
 this.barCodeField.setText(org.openide.util.NbBundle.getMessage(BarCodeEstimateDialog.class, "BarCodeEstimateDialog.txtBarCode.text"));
 // Without a dollar sign, indexOf gives -1, so the whole text is parsed and the prefix defaults to
 // P. With one, the text before it becomes the prefix: AB$42 gives prefix AB and number 42, while
 // 42 alone gives prefix P and 42. Empty text, letters or values beyond int range throw
 // NumberFormatException and show the error. A number of zero or below does nothing and leaves the
 // dialog open. Module JEWEL is set only when the request has none.
 this.barCodeField.addActionListener(new java.awt.event.ActionListener() { public final void actionPerformed(java.awt.event.ActionEvent evt) { System.out.println( "Barcode ---->" + BarCodeEstimateDialog.this.barCodeField.getText( ) ); try { String billNo = BarCodeEstimateDialog.this.barCodeField.getText( );  System.out.println( billNo.substring( billNo.indexOf( "$" ) + 1 ) ); long num;  if ( ( num = Integer.parseInt( billNo.substring( billNo.indexOf( "$" ) + 1 ).trim( ) ) ) > 0 ) { com.as.common.messages.AllocationSummaryRequest r;  r = new com.as.common.messages.AllocationSummaryRequest( ); r.setReportType("JEWEL_BAR"); if ( billNo.contains( "$" ) ) { r.setBarcodePrefix( billNo.substring( 0, billNo.indexOf( "$" ) ) ); } else { r.setBarcodePrefix( "P" ); } r.setBarcodeNumber(num); com.as.common.Message message = r; if ( message.getModuleName( ) == null ) { message.setModuleName( "JEWEL" ); } BarCodeEstimateDialog.this.context.sendMessage( message ); BarCodeEstimateDialog.this.dispose( ); } } catch (java.lang.NumberFormatException nfe) { System.out.println( nfe ); com.as.client.asui.common.MessageDialogs.showError( BarCodeEstimateDialog.this , "Enter numeric values Please." ); } }


 });
 // Places the label and a field of fixed 199-pixel preferred width on one baseline row, then pack
 // sizes the dialog to the panel's preferred size.
 javax.swing.GroupLayout jPanel1Layout;  jPanel1Layout = new javax.swing.GroupLayout( contentPanel ); contentPanel.setLayout( jPanel1Layout ); jPanel1Layout.setHorizontalGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING ).addGroup( jPanel1Layout.createSequentialGroup().addContainerGap().addComponent( barCodeLabel ).addPreferredGap( javax.swing.LayoutStyle.ComponentPlacement.RELATED ).addComponent( barCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 199, javax.swing.GroupLayout.PREFERRED_SIZE ).addContainerGap( javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) ) ); jPanel1Layout.setVerticalGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING ).addGroup( jPanel1Layout.createSequentialGroup().addContainerGap().addGroup( jPanel1Layout.createParallelGroup( javax.swing.GroupLayout.Alignment.BASELINE ).addComponent( barCodeLabel ).addComponent( barCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE ) ).addContainerGap( 19, Short.MAX_VALUE ) ) ); javax.swing.GroupLayout layout;  layout = new javax.swing.GroupLayout( this.getContentPane( ) ); getContentPane().setLayout( layout ); layout.setHorizontalGroup( layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING ).addComponent( contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE ) ); layout.setVerticalGroup( layout.createParallelGroup( javax.swing.GroupLayout.Alignment.LEADING ).addComponent( contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE ) ); pack();
 }

}
