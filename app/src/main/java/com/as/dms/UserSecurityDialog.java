/*
 * Builds the user security form: a titled panel of labels, four list buttons, five LookupField
 * inputs, and submit and cancel buttons, laid out with GroupLayout and packed to a fixed preferred
 * size. The constructor wires the doc list, submit and cancel buttons and two keystrokes to
 * listener classes in this package, each of which holds only the dialog as state. For this reason
 * popupMenu and docListButton are package-private, so those listeners can reach them. The dialog
 * is closed through dispose, either from the window's close control or from the cancel listeners
 * after confirmation, and DialogCache then drops its reference. Four of the lookup fields are
 * filled with the same three access choices from getAccessOptions.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

public class UserSecurityDialog extends JDialog {
   /**
    * One popup is shared by the file menu listeners: FileMenuListener clears and refills it on
    * every docListButton press, PopupShowListener reshows it, and FileSelectListener reads its
    * items by index.
    */
   JPopupMenu popupMenu = new JPopupMenu();
   private JButton acGroupButton;
   private JButton cancelButton;
   /**
    * Package-private so FileMenuListener can use it as the popup's invoker; the menu appears 5
    * pixels right of and 5 pixels below its top-left corner.
    */
   JButton docListButton;
   private JButton docOwnerListButton;
   private JButton productGroupListButton;
   private JButton submitButton;
   private LookupField jLabel5Field;
   private LookupField jLabel3Field;
   private LookupField jLabel9Field;
   /**
    * jLabel1Field spans the top row, and unlike the other four lookup fields it is given no items
    * in the constructor.
    */
   private LookupField jLabel1Field;
   private LookupField jLabel7Field;
   private JLabel jLabel1Label;
   private JLabel jLabel2Label;
   private JLabel jLabel3Label;
   private JLabel jLabel4Label;
   private JLabel jLabel5Label;
   private JLabel jLabel6Label;
   private JLabel jLabel7Label;
   private JLabel jLabel8Label;
   private JLabel jLabel9Label;
   private JPanel contentPanel;

   /**
    * Creates every component, sets its text and listeners, builds the panel and content pane
    * layouts, and packs; only then does it bind the keystrokes, set the title and fill the lookup
    * fields.
    */
   public UserSecurityDialog(DmsManager manager) {
      // The application frame from ClientDataCache becomes the owner, so the dialog stays in front
      // of that frame and is hidden along with it.
      super(ClientDataCache.getInstance().getFrame());
      // Every component is created before any is configured, because the layout groups below refer
      // to all of them and GroupLayout rejects a null component.
      this.contentPanel = new JPanel();
      this.jLabel1Label = new JLabel();
      this.jLabel2Label = new JLabel();
      this.docListButton = new JButton();
      this.jLabel3Label = new JLabel();
      this.jLabel3Field = new LookupField();
      this.jLabel4Label = new JLabel();
      this.docOwnerListButton = new JButton();
      this.jLabel5Label = new JLabel();
      this.jLabel5Field = new LookupField();
      this.jLabel6Label = new JLabel();
      this.acGroupButton = new JButton();
      this.jLabel7Field = new LookupField();
      this.jLabel7Label = new JLabel();
      this.jLabel8Label = new JLabel();
      this.productGroupListButton = new JButton();
      this.jLabel9Label = new JLabel();
      this.jLabel9Field = new LookupField();
      this.submitButton = new JButton();
      this.cancelButton = new JButton();
      this.jLabel1Field = new LookupField();
      //======== this ========
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      //======== contentPanel ========
      {
         // The border title text comes from the bundle and is drawn bold (style 1) at 14 points in
         // dark blue, using the default justification and position (0, 0).
         this.contentPanel.setBorder(BorderFactory.createTitledBorder(null,
               NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jPanel1.border.title"), 0, 0,
               new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

         //---- jLabel1Label ----
         this.jLabel1Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel1.text"));

         //---- jLabel2Label ----
         this.jLabel2Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel2.text"));

         //---- docListButton ----
         this.docListButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnDocList.text"));
         // Each press goes to FileMenuListener, which rebuilds popupMenu and shows it against this
         // button.
         this.docListButton.addActionListener(new FileMenuListener(this));

         //---- jLabel3Label ----
         this.jLabel3Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel3.text"));

         //---- jLabel4Label ----
         this.jLabel4Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel4.text"));

         //---- docOwnerListButton ----
         this.docOwnerListButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnDocOwnerList.text"));

         //---- jLabel5Label ----
         this.jLabel5Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel5.text"));

         //---- jLabel6Label ----
         this.jLabel6Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel6.text"));

         //---- acGroupButton ----
         this.acGroupButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnAcGroup.text"));

         //---- jLabel7Label ----
         this.jLabel7Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel7.text"));

         //---- jLabel8Label ----
         this.jLabel8Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel8.text"));

         //---- productGroupListButton ----
         this.productGroupListButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnProductGroupList.text"));

         //---- jLabel9Label ----
         this.jLabel9Label.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.jLabel9.text"));

         //---- submitButton ----
         this.submitButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnSubmit.text"));
         // Clicks go to SubmitActionListener, while Ctrl+S is bound separately to
         // SaveShortcutListener further down.
         this.submitButton.addActionListener(new SubmitActionListener(this));

         //---- cancelButton ----
         this.cancelButton.setText(NbBundle.getMessage(UserSecurityDialog.class, "UserSecurityDialog.btnCancel.text"));
         // A click asks for confirmation through CancelActionListener before disposing, and Ctrl+W
         // reaches the same prompt through CancelShortcutListener2.
         this.cancelButton.addActionListener(new CancelActionListener(this));
         // The layout is created for contentPanel and installed on it; GroupLayout adds each
         // component placed in its groups to the panel, so no add calls are needed.
         GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
         this.contentPanel.setLayout(contentPanelLayout);
         // Horizontally, a leading column holds labels 1, 2, 4, 6 and 8. It is followed by a block
         // whose left column holds the four list buttons and whose right part holds the
         // label/field pairs 3, 5, 7 and 9, plus submit and cancel after a 23-pixel gap.
         // jLabel1Field sits in parallel with that whole block, and since the group is
         // non-resizable (false) and the field's maximum is Short.MAX_VALUE, it stretches to the
         // block's full width. The button group works the same way, so all four buttons take the
         // width of the widest button.
         contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(contentPanelLayout.createSequentialGroup()
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(this.jLabel1Label)
                     .addComponent(this.jLabel2Label)
                     .addComponent(this.jLabel4Label)
                     .addComponent(this.jLabel6Label)
                     .addComponent(this.jLabel8Label))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                     .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(this.productGroupListButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                           .addComponent(this.acGroupButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                           .addComponent(this.docOwnerListButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                           .addComponent(this.docListButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                           .addGroup(contentPanelLayout.createSequentialGroup()
                              .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                 .addComponent(this.jLabel7Label)
                                 .addComponent(this.jLabel9Label))
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                 .addComponent(this.jLabel9Field, 0, 113, Short.MAX_VALUE)
                                 .addComponent(this.jLabel7Field, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)))
                           .addGroup(contentPanelLayout.createSequentialGroup()
                              .addGap(23, 23, 23)
                              .addComponent(this.submitButton)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(this.cancelButton))
                           .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                              .addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                                 .addComponent(this.jLabel5Label)
                                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                 .addComponent(this.jLabel5Field, 0, 0, Short.MAX_VALUE))
                              .addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                                 .addComponent(this.jLabel3Label)
                                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                 .addComponent(this.jLabel3Field, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)))))
                  .addComponent(this.jLabel1Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
         );
         // Gives fields 3, 5, 7 and 9 one shared width, the largest of their preferred widths. The
         // groups above request 113, 0, 105 and 113 for them, so each gets 113.
         contentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {this.jLabel5Field, this.jLabel3Field, this.jLabel9Field, this.jLabel7Field});
         // Vertically the rows run top to bottom. First come field 1 and its label; then label 2,
         // docListButton, label 3 and field 3, centred; then the same for rows 4/5. Next, label 6
         // and acGroupButton share a baseline beside centred label 7 and field 7; then label 8,
         // productGroupListButton and label 9 share a baseline beside field 9. Last come cancel
         // and submit on one baseline. Rows are separated by UNRELATED gaps, and the top gap, with
         // a preferred size of 12 and no upper bound, takes any extra height.
         contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(contentPanelLayout.createSequentialGroup()
                  .addContainerGap(12, Short.MAX_VALUE)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(this.jLabel1Label, GroupLayout.Alignment.TRAILING)
                     .addComponent(this.jLabel1Field, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                     .addComponent(this.jLabel2Label)
                     .addComponent(this.docListButton)
                     .addComponent(this.jLabel3Label)
                     .addComponent(this.jLabel3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                     .addComponent(this.jLabel4Label)
                     .addComponent(this.docOwnerListButton)
                     .addComponent(this.jLabel5Label)
                     .addComponent(this.jLabel5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.jLabel6Label)
                        .addComponent(this.acGroupButton))
                     .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(this.jLabel7Label)
                        .addComponent(this.jLabel7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.jLabel8Label)
                        .addComponent(this.productGroupListButton)
                        .addComponent(this.jLabel9Label))
                     .addComponent(this.jLabel9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                  .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(this.cancelButton)
                     .addComponent(this.submitButton))
                  )
         );
         // The same link applied to height, so the four access fields share the tallest of their
         // preferred heights.
         contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {this.jLabel5Field, this.jLabel3Field, this.jLabel9Field, this.jLabel7Field});
      }

      // contentPanel is added with its minimum and maximum equal to its preferred size on both
      // axes, so it keeps its packed size however the dialog is resized.
      GroupLayout layout = new GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(this.contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      // pack() runs after both layouts are set, so the dialog is sized to contentPanel's preferred
      // size plus the window insets.
      pack();

      // Per KeyEvent and InputEvent, key code 83 with modifier 2 is Ctrl+S. Condition 2 is
      // WHEN_IN_FOCUSED_WINDOW, so the stroke works wherever focus lies inside the dialog.
      KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(83, 2);
      SaveShortcutListener saveShortcut = new SaveShortcutListener(this);
      this.submitButton.registerKeyboardAction(saveShortcut, saveKeyStroke, 2);
      // Key code 87 with modifier 2 is Ctrl+W, bound the same way on cancelButton to the handler
      // that confirms and then disposes.
      KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(87, 2);
      CancelShortcutListener2 cancelShortcut = new CancelShortcutListener2(this);
      this.cancelButton.registerKeyboardAction(cancelShortcut, cancelKeyStroke, 2);
      this.setTitle("User Security :www.bookkeeper.example");
      // Each call to getAccessOptions builds a new list, so no two of the four fields share one
      // list object.
      this.jLabel3Field.setItems(getAccessOptions());
      this.jLabel5Field.setItems(getAccessOptions());
      this.jLabel7Field.setItems(getAccessOptions());
      this.jLabel9Field.setItems(getAccessOptions());
   }

   /**
    * Returns a new raw ArrayList holding Read, Write and Read/Write in that order; a change made
    * to it by one caller affects no other field.
    */
   private static ArrayList getAccessOptions() {
      ArrayList list;
      (list = new ArrayList()).add("Read");
      list.add("Write");
      list.add("Read/Write");
      return list;
   }
}
