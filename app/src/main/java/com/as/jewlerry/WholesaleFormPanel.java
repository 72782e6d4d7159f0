/*
 * Provides a Swing panel for entering a wholesale jewellery issue or receipt for one customer,
 * hosted in a NetBeans TopComponent. The panel is its own table model for the item grid and
 * receives item rows through addItems and server replies through handleMessage. Choosing a
 * customer sends an AllocationSummaryRequest. In RECEIPT mode the reply lists earlier issues,
 * which fill the invoice lookup; in other modes it carries the customer's balance, which is shown
 * and kept in balanceMessage. Submit checks the inputs, checks an ISSUE against the party's gold
 * and credit limits using that stored balance, then sends one WholesaleMessage and disables
 * itself. The form type set through setFormType decides which request a customer selection sends
 * and which message submit builds.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.Message;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.SaleItem;
import com.as.common.messages.WholesaleMessage;
import com.as.interfaces.SaleCallback;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class WholesaleFormPanel extends JPanel implements ReportTableModel, SaleCallback{
    
    /**
     * Holds the SaleItem rows behind the table; row N of the grid is items.elementAt(N). The same
     * Vector is given to itemTable and to the outgoing message, so it is emptied in place by
     * clearForm rather than replaced.
     */
    Vector items = null;
    JewelMessageHandler controller;
    /**
     * Comes from the controller; it parses edited cell text into decimals and formats balances,
     * days and slip numbers.
     */
    ValueFormatter amountFormatter;
    TopComponent window = null;
    /**
     * Compared against "ISSUE" and "RECEIPT"; a null value matches neither test.
     */
    String formType;
    /**
     * Creates new form WholeSaleDialog
     */
    public WholesaleFormPanel(JewelMessageHandler controller, TopComponent window) {
        this.controller = controller;
        this.window = window;
        amountFormatter = controller.getFormatter();
        // Must run first, because every statement below uses the components it creates.
        initComponents();
        
        customerField.setItems(CompletionUiManager.getInstance().getDefaultList());
        itemField.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        // Registers this panel as the table's model, so the grid reads headers, classes and cell
        // values through getColumnNames, getcolumnClass, getValueAt and setValueAt.
        itemTable.setHandler((ReportTableModel)this);
        items = new Vector();
        // Clears the placeholder text that initComponents puts on the balance label.
        balanceLabel.setText("");
        // Binds the table to the shared Vector; each later change to items is followed by setData
        // and, in most places, refresh, so the grid shows it.
        itemTable.setData(items);
        
        //Capture Ctrl+S to invoke the submit action
        KeyStroke key = KeyStroke.getKeyStroke('S',KeyEvent.CTRL_MASK);
        SubmitKeyAction psac = new SubmitKeyAction();
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work while any component in the window has focus,
        // not only the button.
        submitButton.registerKeyboardAction(psac,key,JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        //Capture Ctrl+W to invoke the Cancel action
        KeyStroke ckey = KeyStroke.getKeyStroke('W',KeyEvent.CTRL_MASK);
        CancelKeyAction sac = new CancelKeyAction();
        // Ctrl+W is bound the same way and goes through the same confirmation as the Cancel
        // button.
        cancelButton.registerKeyboardAction(sac,ckey,JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * An issue does not refer to an earlier invoice, so ISSUE hides the invoice label and lookup.
     * The border title is rebuilt from the type and replaces the title set in initComponents.
     */
    public final void setFormType(String frmType) {
        this.formType = frmType;
        if(this.formType != null && this.formType.equals("ISSUE")) {
            invoiceLabel.setVisible(false);
            invoiceField.setVisible(false);
        }
        formPanel.setBorder(JewelMessageHandler.createTitledBorder("Whole Sale Form for " + formType));
    }
	
    public final void setSlipNo(String session) {
        // The parameter named session is written into the slip number field unchanged.
        slipNoField.setText(session );
    }
	
    public final void setSubmitEnabled(boolean bl) {
        // Lets the owner turn submitting back on after a send, since submitButtonActionPerformed
        // disables the button once it sends.
        submitButton.setEnabled(bl);
    }
	/**
	 * Latest LED_JEWEL_BAL reply for the selected customer. customerFieldActionPerformed sets it
	 * to null before each balance request, so a null here means the current customer's balance has
	 * not arrived yet.
	 */
	AllocationSummaryRequest balanceMessage = null;
    /**
     * Server replies reach this method. Only AllocationSummaryRequest messages are handled, and
     * they are routed by request type; any other message or type is ignored.
     */
    public void handleMessage(Message m) {
      if(m instanceof AllocationSummaryRequest) {
		AllocationSummaryRequest rec = (AllocationSummaryRequest)m;
          if(rec.getRequestType()!= null && rec.getRequestType().equals("JEWEL_WHOLESALE_ISSUE")) {
            Vector arRex = rec.getRecords();
            String invNo = null;
            ArrayList invStringVector = new ArrayList();
            // Each earlier issue becomes one lookup entry of the form "{ date # issueNo # slipNo #
            // issueId }". Submit later splits this text on '#', so the order of the four values
            // must stay in step with that parsing.
            for(int i = 0; i < arRex.size(); i++) {
              WholesaleMessage jrm = (WholesaleMessage)arRex.elementAt(i);
              invNo = "{ " + jrm.getIssueDate() + " # " + jrm.getIssueNo() + " # " + jrm.getSlipNo() + " # " + jrm.getIssueId() + " }";
              invStringVector.add(invNo);
            }
            invoiceField.setItems(invStringVector);
            // Receipt mode shows no balance, so any earlier balance text is cleared.
            balanceLabel.setText("");
          } else if(rec.getRequestType() != null && rec.getRequestType().equals("LED_JEWEL_BAL")) {
            // Limits come from the LedgerAccount selected in the lookup. When nothing is selected
            // or the account has no limit, the label shows only the two balances.
            LedgerAccount pr = (LedgerAccount)(customerField.getSelectedItem());
            controller.getPartyByName(customerField.getValue().trim());
            // Kept for the limit checks in submit. The amount balance is carried in the getOldName
            // field, both here and in those checks.
            balanceMessage = rec;
            // The HTML wrapper lets the label show bold values. Gold values are formatted with 3
            // decimals, and the credit limit goes through AdcNumberFormatter.
            balanceLabel.setText("<html>" +
                    "Gold Bal: <b>" + amountFormatter.format(3,rec.getGoldBalance())
                            + "</b>  Amount Bal: <b>" + amountFormatter.toDecimal(rec.getOldName())
                            + (pr!= null && pr.getLimit()!= null
                    ? "</b>  Gold Limit: <b>" + amountFormatter.format(3, pr.getLimit().getGoldLimit()) + " </b> Credit Limit: <b>"
                              + AdcNumberFormatter.getDefault().setAmount(pr.getLimit().getCreditLimit()) : "")
                            + "</html>");
          }
      }
    }
    
    /**
     * Parses text in the yyyy-MM-dd pattern. On a parse failure it prints the stack trace and
     * returns null. A new SimpleDateFormat is built on each call because that class keeps parsing
     * state and is not safe to share between threads.
     */
    static java.util.Date parseDate(String strDate) {
        String DATE_FORMAT_NOW = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        java.util.Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException ex) {
                ex.printStackTrace();
            return null;
        }
        return date;
    }
    
    /**
     * Every column except the item name (column 1) gets a total row entry, including the serial
     * number column.
     */
    public boolean showTotalForColumn(int col) {
        if(col == 1) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Reports every column as editable. setValueAt has no branch for columns 0 and 1, so edits to
     * the serial number or item name are dropped.
     */
    public boolean isCellEditable(int row, int col) {
        switch(col) {
            default:return true;
        }
    }
    
    /**
     * Must match the 17 headers in getColumnNames, the 17 classes in getcolumnClass and the cases
     * 0–16 in getValueAt.
     */
    public int getVisibleColumnCount() {
        return 17;
    }
    
    public String[] getColumnNames() {
        String[] columnNames = new String[] {
                "Sr no.",
                "Item Name",
                "D/ Wt.",
                "D/Rate",
                "D/Amt",
                "Col Stone",
                "Stone Rate",
                "C/Stone Amt",
                "G Wt",
                "Net Wt",
                "purity (In %age)",
                "lab Rate",
                "Lab Amt",
                "Extra Charges",
                "HM Charges",
                "Amount",
                "Fine Wt"
            };
        return columnNames;
    }
    
    /**
     * col must be within 0–16, otherwise the array index throws. Column 0 reports a serial number
     * renderer class instead of a data type.
     */
    public Class getcolumnClass(int col) {
        Class[] classes = new Class[] {
                com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,
                String.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class,
                BigDecimal.class
            };
        return classes[col];
    }
    
    public Object getValueAt(int row, int col) {
        SaleItem vm = (SaleItem)items.elementAt(row);
        switch(col) {
            // Serial numbers are 1-based: row 0 shows 1.
            case 0: return row + 1;
            // The name is looked up in the controller's product map by item id. An id of 0 or
            // less, such as a row with no item chosen, shows an empty name.
            case 1: return vm.getItemId() > 0L? ((ItemRecord)controller.getProductsById().get(vm.getItemId())).getName(): "";
            case 2:
                return vm.getDiamondWeight();
            case 3:
                return vm.getDiamondRate();
            case 4:
                return vm.getDiamondAmount();
            case 5:
                return vm.getStoneWeight();
            case 6:
                return vm.getStoneRate();
            case 7:
                return vm.getStoneAmount();
            case 8:
                return vm.getGrossWeight();
            case 9:
                return vm.getNetWeight();
            case 10:
                return vm.getPurity();
            case 11:
                return vm.getLabourRate();
            case 12:
                return vm.getLabourAmount();
            case 13:
                return vm.getExtraCharges();
            case 14:
                return vm.getHallmarkCharges();
            case 15:
                return vm.getAmount();
            case 16:
                return vm.getFineWeight();
        }
        // Reached only for a column outside 0–16.
        return "";
    }
    
    /**
     * Each editable numeric column follows the same three steps: parse the cell text with
     * amountFormatter.toDecimal and store it on the row, let ItemStore.calculate recompute that
     * row's dependent values, then reset and refresh the table so the recomputed columns show.
     * Columns 0 and 1 have no branch, so nothing changes for them.
     */
    public void setValueAt(Object obj, int row, int col) {
        if(col == 2) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setDiamondWeight(amountFormatter.toDecimal(obj.toString()));
            // Recalculation must follow the store; otherwise amounts that depend on the diamond
            // weight would stay stale in the grid.
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 3) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setDiamondRate(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }  else
        if(col == 4) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setDiamondAmount(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 5) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setStoneWeight(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 6) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setStoneRate(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 7) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setStoneAmount(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 8) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setGrossWeight(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 9) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setNetWeight(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 10) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setPurity(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 11) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setLabourRate(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 12) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setLabourAmount(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 13) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setExtraCharges(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 14) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setHallmarkCharges(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 15) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            // Even an edited total amount is passed through calculate, so values that depend on it
            // are recomputed in the same way.
            vm.setAmount(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }else
        if(col == 16) {
            SaleItem vm = (SaleItem)items.elementAt(row);
            vm.setFineWeight(amountFormatter.toDecimal(obj.toString()));
            ItemStore.getInstance().calculate(vm);
            itemTable.setData(items);
            itemTable.refresh();
        }
    }
    
    /**
     * Empty methods that the ReportTableModel contract requires; this panel needs no behaviour for
     * them.
     */
    public void tableMouseClickedAction(MouseEvent evt) {}
    
    public void setTableAttributes() {
    }
    public void refreshTable() {
    }
    @Override
    public void addItems(Vector transactions, String invNo) {
		if(transactions != null) {
                    items.addAll(transactions);
                    itemTable.setData(items);
                    itemTable.refresh();
		}
    }
    public String getReportTitle() {
        return "Report";
    }
    public String getParentName() {
        return this.getClass().getName();
    }
    
    public void getAddBtnAction() {
    }
    
     /**
      * Resets the form for a new entry. The shared items Vector is emptied in place so the table
      * still points at it. Submit is enabled again, and the invoice lookup is made non-editable.
      */
     public final void clearForm() {
        if(items != null) items.clear();
        customerField.setValue("");
        nameField.setText("");
        daysField.setText("");
        slipNoField.setText("");
        remarksField.setText("");
        itemTable.refresh();
        submitButton.setEnabled(true);
        invoiceField.setValue("");
        invoiceField.setEditable(false);
        itemField.setValue("");
    }

    /**
     * Creates the form's components, their listeners and the layout.
     */
    private void initComponents() {
        formPanel = new JPanel();
        itemTable = new DataTablePanel();
        dateField = new DateField();
        dateLabel = new JLabel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        daysField = new JTextField();
        customerField = new LookupField();
        addButton = new JButton();
        deleteButton = new JButton();
        slipNoField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        remarksField = new JTextField();
        remarksLabel = new JLabel();
        daysLabel = new JLabel();
        slipNoLabel = new JLabel();
        invoiceField = new LookupField();
        invoiceLabel = new JLabel();
        directEntryBox = new JCheckBox();
        itemLabel = new JLabel();
        itemField = new LookupField();
        customerNameLabel = new JLabel();
        balanceLabel = new JLabel();

        // Placeholder border from the resource bundle; setFormType replaces it with a title that
        // names the form type.
        formPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.jPanel1.border.title"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14),
                new Color(0, 0, 204)));

        dateLabel.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.jLabel1.text"));

        nameLabel.setDisplayedMnemonic('H');
        nameLabel.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.jLabel7.text"));

        // Selecting the whole text on focus lets typing replace the old value. The same pattern is
        // used for days, slip number and remarks.
        nameField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                nameFieldFocusGained(evt);
            }
        });

        daysField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                daysField.selectAll();
            }
        });

        // A customer selection starts the server request that fills either the invoice list or the
        // balance line.
        customerField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                customerFieldActionPerformed(evt);
            }
        });

        addButton.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.btnAdd.text"));
        // Add either appends a blank row for the chosen item or opens the entry dialog;
        // directEntryBox decides which.
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        addButton.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
            }
        });

        deleteButton.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.btndelete.text"));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        slipNoField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                slipNoField.selectAll();
            }
        });

        submitButton.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.btnSubmit.text"));
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        remarksField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                remarksField.selectAll();
            }
        });

        remarksLabel.setText("Remarks");

        daysLabel.setText("Days");

        slipNoLabel.setText("Slip No.");

        invoiceField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            }
        });

        invoiceLabel.setText("Invoice No.");

        directEntryBox.setText("Direct entry");

        itemLabel.setDisplayedMnemonic('F');
        itemLabel.setText(NbBundle.getMessage(WholesaleFormPanel.class, "WholeSaleDialog.jLabel2.text"));

        itemField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            }
        });

        customerNameLabel.setText("Customer Name");

        balanceLabel.setBackground(new Color(255, 255, 204));
        balanceLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
        balanceLabel.setForeground(new Color(0, 0, 153));
        // Placeholder text only; the constructor clears it straight after initComponents.
        balanceLabel.setText("jLabel2");
        balanceLabel.setOpaque(true);

        // Lays out date, customer, name and item on the left and invoice, slip, days and the add
        // and delete controls on the right. Below them come the stretching item table, the balance
        // line, and a bottom row with remarks, Submit and Cancel.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(itemLabel)
                .addComponent(nameLabel)).addGap(6, 6, 6)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                .addComponent(itemField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(customerNameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(customerField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 128, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(formPanelLayout.createSequentialGroup().addComponent(directEntryBox).addGap(18, 18, 18)
                .addComponent(addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(daysLabel)
                .addGroup(GroupLayout.Alignment.TRAILING,
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(invoiceLabel)
                .addComponent(slipNoLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(daysField, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                .addComponent(slipNoField, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                .addComponent(invoiceField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 170,
                GroupLayout.PREFERRED_SIZE)))))
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createSequentialGroup().addComponent(remarksLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(remarksField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap())
                .addComponent(balanceLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                formPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(invoiceLabel)
                .addComponent(invoiceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(slipNoField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addComponent(slipNoLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(daysField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addComponent(daysLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addButton)
                .addComponent(deleteButton).addComponent(directEntryBox))
                .addComponent(itemLabel, GroupLayout.Alignment.LEADING)))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(dateLabel)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(customerNameLabel)
                .addComponent(customerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nameLabel)
                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(balanceLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(submitButton).addComponent(cancelButton))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(remarksLabel)
                .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))).addContainerGap()));

        // The outer layout makes formPanel fill the whole panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addGap(0, 0, 0)
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    /**
     * Checks run in this order: customer chosen, invoice chosen for RECEIPT, a valid date, then a
     * slip number. The first failure shows a message and stops. An invalid date returns without a
     * message and without sending anything.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        if (customerField.getValue().isEmpty()) {
            MessageDialogs.showMessage(window, "please Select Customer First");
            customerField.textField.selectAll();
            customerField.requestFocus();
            return;
        }
        if (formType != null && formType.equals("RECEIPT") && invoiceField.getValue().isEmpty()) {
            MessageDialogs.showMessage(window, "please Select Invoice First");
            invoiceField.textField.selectAll();
            invoiceField.requestFocus();
            return;
        }
        if (amountFormatter.isValidDate(dateField.getDate())) {
            if (slipNoField.getText().trim().isEmpty()) {
                MessageDialogs.showMessage(window, "please Fill Slip No. First");
                return;
            }
            WholesaleMessage msg = new WholesaleMessage();
            // The party is looked up by the lookup's text as typed; its id is written into the
            // message.
            LedgerAccount party = controller.getPartyByName(customerField.getValue());
            msg.setPartyId(party.getId());
            msg.setName(nameField.getText());
            // Days and slip numbers go through parseSignedInt, so they are sent as integers.
            msg.setDays(amountFormatter.parseSignedInt(daysField.getText()));
            msg.setDate(ClientUtils.convertDate(dateField.getDate()));
            // The message carries the same Vector the table shows, so it holds all rows currently
            // in the grid.
            msg.setItems(items);
            if (formType != null && formType.equals("ISSUE")) {
                // Totals over all rows feed the limit checks. For example, fine weights 1.500 and
                // 2.250 give 3.750, and amounts 1000 and 500 give 1500.
                BigDecimal totalFineWeight = BigDecimal.ZERO;
                BigDecimal totalAmount = BigDecimal.ZERO;
                for (int i = 0; i < items.size(); i++) {
                    SaleItem item = (SaleItem) items.elementAt(i);
                    totalFineWeight = totalFineWeight.add(ValueFormatter.toDecimal(item.getFineWeight()));
                    totalAmount = totalAmount.add(ValueFormatter.toDecimal(item.getAmount()));
                }
                // the new issue must keep the party's balance within its limits
                if (party.getLimit() != null) {
                // If either limit is on, a loaded balance is required; without it the checks below
                // could not be computed.
                if ((party.getLimit().isGoldLimitEnabled() || party.getLimit().isCreditLimitEnabled()) && balanceMessage == null) {
                    MessageDialogs.showMessage(window, "Balance not loaded yet, please select Customer again");
                    return;
                }
                // The check compares the gold limit with the stored gold balance plus this issue's
                // fine weight. For example, with a limit of 100, a balance of 95 and an issue of
                // 6, the sum of 101 is over the limit and submit stops. A sum equal to the limit
                // passes.
                if (party.getLimit().isGoldLimitEnabled() && ValueFormatter.compare(party.getLimit().getGoldLimit(),
                        ValueFormatter.toDecimal(balanceMessage.getGoldBalance()).add(totalFineWeight)) == -1) {
                    MessageDialogs.showError(window, "Gold Limit Exceeds.");
                    return;
                }
                // The same test for money: the credit limit is compared with the amount balance,
                // parsed from getOldName, plus this issue's total amount.
                if (party.getLimit().isCreditLimitEnabled() && ValueFormatter.compare(party.getLimit().getCreditLimit(),
                        ValueFormatter.parseDecimal(balanceMessage.getOldName()).add(totalAmount)) == -1) {
                    MessageDialogs.showError(window, "Credit Limit Exceeds.");
                    return;
                }
                }
                // The fine weight total is written in AdcNumberFormatter form. The key and type
                // "I" mark the message as an issue, and only this path copies the slip field into
                // the message.
                msg.setFineWeight(AdcNumberFormatter.getDefault().setAmount(totalFineWeight));
                msg.setMsg_key("ADD_WHOLESALE_ISSUE");
                msg.setType("I");
                msg.setSlipNo(amountFormatter.parseSignedInt(slipNoField.getText()));
            } else {
                // invoice entries have the form "{ date # number # slip # id }"
                String invoice = invoiceField.getValue();
                // The invoice text is split into its date, number, slip and id parts. For "{ D #
                // 12 # 7 # 345 }", parts[0] is "{ D ", parts[2] is " 7 " and parts[3] is " 345 }".
                // The braces are then removed and the spaces trimmed where the parts are used.
                String[] parts = invoice.split("#");
                msg.setIssueId((long) amountFormatter.parseSignedInt(parts[3].replace("}", "").trim()));
                // The issue date goes through parseDate in the yyyy-MM-dd pattern and then through
                // ClientUtils.convertDate.
                msg.setIssueDate(ClientUtils.convertDate(parseDate(parts[0].replace("{", "").trim())));
                msg.setIssueSlipNo(amountFormatter.parseSignedInt(parts[2]));
                msg.setMsg_key("ADD_WHOLESALE_RECEIPT");
                msg.setType("R");
            }
            // Once the message is sent, the button stays disabled until setSubmitEnabled(true) or
            // clearForm turns it back on.
            controller.sendMessage(msg);
            setSubmitEnabled(false);
        }
    }

    void nameFieldFocusGained(FocusEvent evt) {
        nameField.selectAll();
    }

    /**
     * Runs on each customer selection. An unknown name shows a message and sends nothing. Either
     * way the balance line is cleared first, so text from the previous customer is not left
     * showing.
     */
    void customerFieldActionPerformed(ActionEvent evt) {
        LedgerAccount party = controller.getPartyByName(customerField.getValue().trim());
        if (party == null) {
            MessageDialogs.showMessage(window, "please select Customer First");
            return;
        }
        balanceLabel.setText("");
        // In receipt mode only the list of earlier issues is requested, and balanceMessage is left
        // as it is.
        if (formType != null && formType.equals("RECEIPT")) {
            AllocationSummaryRequest query = new AllocationSummaryRequest();
            query.setPartyId(party.getId());
            query.setRequestType("JEWEL_WHOLESALE_ISSUE");
            query.setModuleName("JEWEL");
            controller.sendMessage(query);
            return;
        }
        // Cleared before the request, so submit's limit checks wait for this customer's reply
        // instead of using the previous one.
        balanceMessage = null;
        AllocationSummaryRequest query = new AllocationSummaryRequest();
        query.setPartyId(party.getId());
        query.setRequestType("LED_JEWEL_BAL");
        query.setModuleName("JEWEL");
        controller.sendMessage(query);
    }

    void addButtonActionPerformed(ActionEvent evt) {
        // Direct entry adds a row that holds only the item id; its weights, rates and amounts are
        // then typed into the grid, where setValueAt recalculates them.
        if (directEntryBox.isSelected()) {
            if (itemField.getValue().isEmpty()) {
                MessageDialogs.showMessage(window, "Please Select Item First");
                itemField.requestFocus();
                return;
            }
            SaleItem item = new SaleItem();
            // The item must match a name in the controller's product map, trimmed; otherwise a
            // message is shown and no row is added.
            ItemRecord record = controller.getProductsByName().get(itemField.getValue().trim());
            if (record == null) {
                MessageDialogs.showMessage(window, "Please Select a valid Item");
                itemField.requestFocus();
                return;
            }
            item.setItemId(record.getId());
            items.add(item);
            itemTable.setData(items);
            return;
        }
        if (items != null) {
            // Otherwise the entry dialog opens with this panel passed in and the current item text
            // preselected, centred on screen.
            WholeSaleEntryDialog dialog = new WholeSaleEntryDialog(controller, this);
            dialog.selectItem(itemField.getValue());
            dialog.setLocation(ClientUtils.getCenterLocation(dialog.getSize()));
            dialog.setVisible(true);
        }
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        if (evt.getSource() == deleteButton) {
            try {
                // Uses the selected row as the index into items, because the grid shows items in
                // Vector order. With no selection, nothing happens.
                if (itemTable.getSelectedRow() != -1) {
                    if (items != null && items.size() > 0) {
                        items.remove(itemTable.getSelectedRow());
                    }
                    itemTable.setData(items);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showMessage(this, "The Delete operation cannot be performed");
            }
        }
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        int option = MessageDialogs.showConfirm(window, "Do you want to close this Form ", "cancel");
        // Option 0 of the confirmation is taken as agreement; the form is cleared before the
        // window closes.
        if (option == 0) {
            clearForm();
            window.close();
        }
    }

    /**
     * Sends Ctrl+S through the same handler as the button, so the shortcut goes through the same
     * checks.
     */
    private class SubmitKeyAction implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            submitButtonActionPerformed(evt);
        }
    }

    /**
     * Sends Ctrl+W through the same confirmation as the Cancel button.
     */
    private class CancelKeyAction implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            cancelButtonActionPerformed(evt);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    JButton cancelButton;
    /**
     * Decides which path addButtonActionPerformed takes: a blank row for the typed item, or the
     * entry dialog.
     */
    JCheckBox directEntryBox;
    LookupField customerField;
    JTextField daysField;
    DateField dateField;
    JTextField nameField;
    DataTablePanel itemTable;
    private JButton addButton;
    private JLabel customerNameLabel;
    JButton deleteButton;
    private JTextField remarksField;
    private JLabel daysLabel;
    private JLabel slipNoLabel;
    private JLabel invoiceLabel;
    private JLabel dateLabel;
    private JLabel remarksLabel;
    private JPanel formPanel;
    JButton submitButton;
    /**
     * Required by submit in both modes, but written into the message only for an ISSUE.
     */
    JTextField slipNoField;
    JLabel balanceLabel;
    private JLabel nameLabel;
    private JLabel itemLabel;
    /**
     * Holds the "{ date # issueNo # slipNo # issueId }" entries from the last
     * JEWEL_WHOLESALE_ISSUE reply; hidden for ISSUE forms.
     */
    LookupField invoiceField;
    LookupField itemField;
    // End of variables declaration//GEN-END:variables
    
}
