/*
 * Keeps at most one instance of each dialog kind in package-private fields. Each getter builds its
 * dialog on the first call, attaches a matching close listener, and returns the cached object on
 * later calls. Each listener nulls its field in windowClosed, which Swing fires after dispose, so
 * only a disposed dialog is rebuilt. A dialog that is merely hidden stays cached and comes back
 * exactly as it was left.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MasterDialog;
import com.as.client.asui.commonUI.ModifyDialog;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.interfaces.DialogHandler;
import com.as.interfaces.ModifyDialogHandler;
import com.as.interfaces.PersonnelFormHandler;
import com.as.interfaces.SelectionController;

// Creates each dialog on first request and forgets it again once it is closed.
public final class WindowRegistry {
   /**
    * Used only by getDateDialog; the other handler-built dialogs take
    * SocietyMessageHandler.getInstance(), and the rest take a callback from the caller.
    */
   private SocietyMessageHandler client = null;
   /**
    * The fields are package-private so each close listener can set its own field back to null.
    */
   PersonalInfoView recordDialog = null;
   OccupationMasterDialog occupationMasterDialog = null;
   ApartmentMasterDialog apartmentMasterDialog = null;
   GuildDialog guildDialog = null;
   PersonalInfoDialog personalInfoDialog = null;
   RelationMasterDialog relationMasterDialog = null;
   VehicleCreationDialog vehicleCreationDialog = null;
   ChargesMasterDialog chargesMasterDialog = null;
   /**
    * Holds the ConsumptionChartMasterDialog built by getGuildPanel; GuildPanelCloseListener clears
    * it.
    */
   ConsumptionChartMasterDialog guildPanel = null;
   ParkingMasterDialog parkingMasterDialog = null;
   /**
    * These fields have no explicit initializer, but Java defaults object fields to null, so the
    * getters' null checks still hold on the first call.
    */
   PeriodSelectionDialog settingsDialog;
   GeneratePenaltyDialog generatePenaltyDialog;
   ModifyDialog listDialog;
   DateRangeDialog dateDialog = null;
   MasterDialog entryDialog;

   public WindowRegistry(SocietyMessageHandler clientArg0) {
      this.client = clientArg0;
   }

   /**
    * The callback is used only when the dialog is built; while the dialog stays cached, a
    * different callback passed later is ignored and the first one stays wired.
    */
   public final MasterDialog getEntryDialog(DialogHandler callback) {
      if(this.entryDialog == null) {
         this.entryDialog = new MasterDialog(callback);
         this.entryDialog.addWindowListener(new EntryDialogCloseListener(this));
      }

      return this.entryDialog;
   }

   /**
    * The listener is attached once, at creation, so a reused dialog never collects duplicate close
    * listeners.
    */
   public final GeneratePenaltyDialog getGeneratePenaltyDialog(boolean boolArg0) {
      if(this.generatePenaltyDialog == null) {
         this.generatePenaltyDialog = new GeneratePenaltyDialog(SocietyMessageHandler.getInstance());
         this.generatePenaltyDialog.addWindowListener(new GeneratePenaltyCloseListener(this));
      }

      return this.generatePenaltyDialog;
   }

   public final OccupationMasterDialog getOccupationMasterDialog(boolean boolArg0) {
      if(this.occupationMasterDialog == null) {
         this.occupationMasterDialog = new OccupationMasterDialog(SocietyMessageHandler.getInstance());
         this.occupationMasterDialog.addWindowListener(new OccupationMasterCloseListener(this));
      }

      return this.occupationMasterDialog;
   }

   /**
    * A reused date dialog keeps the mode, entry and dates from its last use until it is disposed,
    * so callers set them again each time.
    */
   public final DateRangeDialog getDateDialog(boolean boolArg0) {
      if(this.dateDialog == null) {
         this.dateDialog = new DateRangeDialog(this.client);
         this.dateDialog.addWindowListener(new DateDialogCloseListener(this));
      }

      return this.dateDialog;
   }

   /**
    * Same first-call-only use of the callback as getEntryDialog.
    */
   public final ModifyDialog getListDialog(ModifyDialogHandler callback) {
      if(this.listDialog == null) {
         this.listDialog = new ModifyDialog(callback);
         this.listDialog.addWindowListener(new ListDialogCloseListener(this));
      }

      return this.listDialog;
   }

   /**
    * Same rule: the handler counts only when the PersonalInfoView is first created.
    */
   public final PersonalInfoView getRecordDialog(PersonnelFormHandler callback) {
      if(this.recordDialog == null) {
         this.recordDialog = new PersonalInfoView(callback);
         this.recordDialog.addWindowListener(new RecordDialogCloseListener(this));
      }

      return this.recordDialog;
   }

   /**
    * For example, open the dialog, dispose it, then ask again: the listener has nulled the field,
    * so a second ApartmentMasterDialog is built with a fresh listener.
    */
   public final ApartmentMasterDialog getApartmentMasterDialog(boolean boolArg0) {
      if(this.apartmentMasterDialog == null) {
         this.apartmentMasterDialog = new ApartmentMasterDialog(SocietyMessageHandler.getInstance());
         this.apartmentMasterDialog.addWindowListener(new ApartmentMasterCloseListener(this));
      }

      return this.apartmentMasterDialog;
   }

   public final GuildDialog getGuildDialog(boolean boolArg0) {
      if(this.guildDialog == null) {
         this.guildDialog = new GuildDialog(SocietyMessageHandler.getInstance());
         this.guildDialog.addWindowListener(new GuildDialogCloseListener(this));
      }

      return this.guildDialog;
   }

   public final PersonalInfoDialog getPersonalInfoDialog(boolean boolArg0) {
      if(this.personalInfoDialog == null) {
         this.personalInfoDialog = new PersonalInfoDialog(SocietyMessageHandler.getInstance());
         this.personalInfoDialog.addWindowListener(new PersonalInfoCloseListener(this));
      }

      return this.personalInfoDialog;
   }

   public final RelationMasterDialog getRelationMasterDialog(boolean boolArg0) {
      if(this.relationMasterDialog == null) {
         this.relationMasterDialog = new RelationMasterDialog(SocietyMessageHandler.getInstance());
         this.relationMasterDialog.addWindowListener(new RelationMasterCloseListener(this));
      }

      return this.relationMasterDialog;
   }

   public final VehicleCreationDialog getVehicleCreationDialog(boolean boolArg0) {
      if(this.vehicleCreationDialog == null) {
         this.vehicleCreationDialog = new VehicleCreationDialog(SocietyMessageHandler.getInstance());
         this.vehicleCreationDialog.addWindowListener(new VehicleCreationCloseListener(this));
      }

      return this.vehicleCreationDialog;
   }

   public final ChargesMasterDialog getChargesMasterDialog(boolean boolArg0) {
      if(this.chargesMasterDialog == null) {
         this.chargesMasterDialog = new ChargesMasterDialog(SocietyMessageHandler.getInstance());
         this.chargesMasterDialog.addWindowListener(new ChargesMasterCloseListener(this));
      }

      return this.chargesMasterDialog;
   }

   /**
    * The result is stored in guildPanel, the field that GuildPanelCloseListener clears.
    */
   public final ConsumptionChartMasterDialog getGuildPanel(boolean boolArg0) {
      if(this.guildPanel == null) {
         this.guildPanel = new ConsumptionChartMasterDialog(SocietyMessageHandler.getInstance());
         this.guildPanel.addWindowListener(new GuildPanelCloseListener(this));
      }

      return this.guildPanel;
   }

   public final ParkingMasterDialog getParkingMasterDialog(boolean boolArg0) {
      if(this.parkingMasterDialog == null) {
         this.parkingMasterDialog = new ParkingMasterDialog(SocietyMessageHandler.getInstance());
         this.parkingMasterDialog.addWindowListener(new ParkingMasterCloseListener(this));
      }

      return this.parkingMasterDialog;
   }

   /**
    * The controller counts only when the PeriodSelectionDialog is created; later calls return the
    * cached dialog unchanged.
    */
   public final PeriodSelectionDialog getSettingsDialog(SelectionController callback) {
      if(this.settingsDialog == null) {
         this.settingsDialog = new PeriodSelectionDialog(callback);
         this.settingsDialog.addWindowListener(new SettingsDialogCloseListener(this));
      }

      return this.settingsDialog;
   }
}
