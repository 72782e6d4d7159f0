/*
 * Hosts a SocietyBillPanel inside a scroll pane as a NetBeans window-system component kept as one
 * shared instance. getInstance creates it lazily with SocietyMessageHandler's instance.
 * findInstance prefers the component the window manager has registered under the preferred ID and
 * falls back to getInstance with a logged warning. Serialization writes a proxy that resolves back
 * to the shared instance.
 */
package com.selnetro.client.society;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

final class GeneratedBillsWindow extends TopComponent {
   /**
    * Created in the constructor with this window as its owner, so panel and window are paired one
    * to one.
    */
   SocietyBillPanel panel = null;
   private JScrollPane scrollPane;
   private static GeneratedBillsWindow instance;

   private GeneratedBillsWindow(SocietyMessageHandler clientArg0) {
      this.panel = new SocietyBillPanel(clientArg0, this);
      GeneratedBillsWindow window = this;
      this.scrollPane = new JScrollPane();
      GroupLayout layout = new GroupLayout(window);
      window.setLayout(layout);
      // The scroll pane prefers 400 by 300 pixels and may grow without limit in both directions.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(window.scrollPane, -1, 400, 32767));
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(window.scrollPane, -1, 300, 32767));
      this.scrollPane.setViewportView(this.panel);
      this.setName("Soc_Generated_Bills");
      this.setToolTipText("Soc_Generated_Bills");
   }

   /**
    * synchronized stops two threads from each building a window on the first call.
    */
   public static synchronized GeneratedBillsWindow getInstance() {
      if(instance == null) {
         instance = new GeneratedBillsWindow(SocietyMessageHandler.getInstance());
      }

      return instance;
   }

   public static synchronized GeneratedBillsWindow findInstance() {
      TopComponent component = WindowManager.getDefault().findTopComponent("Soc_Generated_BillsTopComponent");
      if(component == null) {
         // Level 16 is ErrorManager.WARNING; falling back to getInstance means a missing
         // registration still yields a usable window.
         ErrorManager.getDefault().log(16, "Cannot find Soc_Generated_Bills component. It will not be located properly in the window system.");
         return getInstance();
      } else if(component instanceof GeneratedBillsWindow) {
         return (GeneratedBillsWindow)component;
      } else {
         ErrorManager.getDefault().log(16, "There seem to be multiple components with the \'Soc_Generated_BillsTopComponent\' ID. That is a potential source of errors and unexpected behavior.");
         return getInstance();
      }
   }

   public final int getPersistenceType() {
      // 2 is PERSISTENCE_ONLY_OPENED: the window system saves this component only while it is
      // open.
      return 2;
   }

   public final void componentOpened() {
   }

   public final void componentClosed() {
   }

   public final Object writeReplace() {
      return new GeneratedBillsWindowSerialProxy();
   }

   protected final String preferredID() {
      return "Soc_Generated_BillsTopComponent";
   }
}
