package com.as.finance;

import com.as.interfaces.ResponseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Receives server response messages and applies each outcome to the shared client caches, showing
 * dialogs only for responses flagged as coming from this client's own request.
 */
public final class AppContext implements ResponseListener {
	
	private DialogFactory dialogFactory;
	private Hashtable hashTask;
	/**
	 * A SET response with code 1168 updates a cached relation in place or appends it, and 1169
	 * only reports failure; for DELETE, 1168 removes the cached entry by id. Any other key or code
	 * is ignored.
	 */
	private void handleRateRelation(com.as.common.messages.RateRelation r) {
        if (r.getMsg_key().equals("SET_RATE_RELATION")) {

            if (r.getResponse_id() == 1168) {
                boolean flag = false;
                for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
                        .size(); i++) {
                    com.as.common.messages.RateRelation r1 = (com.as.common.messages.RateRelation) com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
                            .elementAt(i);

                    // A cached relation matches on base value, target value and relation type
                    // together, not on id. The two values are compared through different parsers,
                    // so changing one comparison can change which entries count as equal.
                    if (com.as.client.asui.common.ValueFormatter.compare(r1.getBaseValue(), r
									.getBaseValue()) == 0
                            && com.as.client.asui.common.ClientDataCache.getInstance().getMenuState()
									.compareValues(r1.getTargetValue(), r.getTargetValue()) == 0
                            && r1.getRelationType() == r.getRelationType()) {

                        // Only the rate is copied onto the cached object, so other fields of the
                        // incoming relation are dropped when a match exists.
                        r1.setRate(r.getRate());
                        flag = true;

                        // Stops at the first match, so if the cache already holds two matching
                        // entries only the earlier one gets the new rate.
                        break;
                    }
                }

                if (!flag) {
                    // The incoming relation itself is cached when nothing matched, so later
                    // responses mutate this same object.
                    com.as.client.asui.common.AppCache2.getInstance().getRateRelations().add(r);
                }

                // Every client applies the cache change above; only the client that sent the
                // request sees the dialog.
                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Rate Relation " + ((flag) ? "Updated" : "Added") + " Successfully");

                }

                return;
            } else if (r.getResponse_id() == 1169) {
                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Rate Relation Failed");

                }

                return;
            }

        } else if (r.getMsg_key().equals("DELETE_RATE_RELATION")) {

            if (r.getResponse_id() == 1168) {

                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showMessage(
						com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Rate Relation Deleted Successfully");

                }

                // The cache is cleared on every client, whether or not the dialog was shown.
                for (int k = 0; k < com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
						.size(); k++) {

                    com.as.common.messages.RateRelation tmpRateRelation = (com.as.common.messages.RateRelation) com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
						.elementAt(k);

                    if (tmpRateRelation.getId() == r.getId()) {

                        // Removal is by index and the loop breaks at once, so the shifted indexes
                        // after removal are never read.
                        com.as.client.asui.common.AppCache2.getInstance().getRateRelations().remove(k);

                        break;
                    }
                }

                return;
            } else if (r.getResponse_id() == 1169) {

                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showError(
						com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Rate Relation Deletion Failed");

                }

                return;

            }
        }
    }

    private void handlePassbook(final com.as.common.messages.PassbookResponse r) {
        // Each branch checks the key for null before equals, so a response with no key falls
        // through and does nothing.
        if (r.getMsg_key() != null && r.getMsg_key().equals("GET_PASSBOOK")) {

			PassbookDialog passbookDialog = PassbookDialog.getInstance(this);

            passbookDialog.showPassbook(r);

            return;
        } else if (r.getMsg_key() != null && r.getMsg_key().equals("SET_MOBILE_PASSBOOK")) {

            // Code 1152 replaces any cached entry with the same id, 1153 reports failure and 1154
            // warns of a duplicate; failures leave the cache alone.
            switch (r.getResponse_id()) {
				case 1152:
					// Removing by id before adding keeps at most one cached entry per id, so a
					// resubmitted access record replaces the old one instead of being listed
					// twice.
					com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks()
							.removeIf(passbookResponse -> {
								if (passbookResponse.getId() == r.getId()) {
									return true;
								}
								return false;
							});
					com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks().add(r);
					if (r.isOriginalClient()) {

						com.as.client.asui.common.MessageDialogs.showMessage(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(),
										"Mobile Access Submission Success");

						PassbookDialog passbookDialog = PassbookDialog.getInstance(this);

						// Only the requesting client closes its passbook dialog; other clients
						// keep theirs open.
						passbookDialog.dispose();
					}
					return;
				case 1153:
					if (r.isOriginalClient()) {
						String msg = (r.getFailMessage() != null) ? r
							.getFailMessage() : "Mobile Access Submission Failed";

						com.as.client.asui.common.MessageDialogs.showError(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(), msg);
					}
					return;
				case 1154:
					if (r.isOriginalClient()) {
						String msg = (r.getFailMessage() != null) ? r
							.getFailMessage()
								: "Mobile Access Configuation Duplicated";

						com.as.client.asui.common.MessageDialogs.showWarning(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(), msg);
					}
					break;
	 		}
            return;
        } else if (r.getMsg_key() != null && r.getMsg_key().equals("DELETE_MOBILE_PASSBOOK")) {

            // These deletion dialogs are shown on every client, because this branch never checks
            // isOriginalClient.
            if (r.getResponse_id() == 1152) {
                com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks().removeIf(passbookResponse -> {
					if (passbookResponse.getId() == r.getId()) {
						return true;
					}
                    return false;
                });
                com.as.client.asui.common.MessageDialogs.showMessage(
                        com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
						"Mobile Access Deleted Successfully");
                return;
            }else if (r.getResponse_id() == 1153) {
				String msg = (r.getFailMessage() != null) ? r
					.getFailMessage() : "Mobile Access Cannot be deleted";

				com.as.client.asui.common.MessageDialogs.showError(
						com.as.client.asui.common.ClientDataCache.getInstance()
						.getFrame(), msg);
                return;
            }

        }
    }

    private void handleOfflineWorking(com.as.common.messages.OfflineWorking s) {
        // Code 1150 is success and 1151 is failure; any other code changes nothing.
        if (s.getResponse_id() == 1150) {
            if (s.isOriginalClient()) {

                // Each registered designation listener is notified with a new empty Designation
                // object, not the record that was saved.
                Enumeration TeacherFrames = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
                while (TeacherFrames.hasMoreElements()) {
					com.as.interfaces.DesignationListener designationFrame = (com.as.interfaces.DesignationListener) TeacherFrames
						.nextElement();

                    designationFrame.designationEnterSuccessfully(new com.as.common.messages.Designation());
                }

            }

            for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings()
					.size(); i++) {
                com.as.common.messages.OfflineWorking s1 = (com.as.common.messages.OfflineWorking) com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings()
						.elementAt(i);
                if (s1.getId() == s.getId()) {
                    // Removes at most the first cached entry with the same id, then the incoming
                    // record is appended, so an update moves the record to the end of the list.
                    com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings().remove(i);
                    break;
                }
            }

            com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings().add(s);

        } else if (s.getResponse_id() == 1151) {
            if (s.isOriginalClient()) {
                String msg = (s.getFailMessage() != null) ? s.getFailMessage()
						: "Offline Working Submission Failed";

                com.as.client.asui.common.MessageDialogs.showError(
                        com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
            }
        }
    }

    private void handleSupportExecutive(com.as.common.messages.SupportExecutive r) {
        // Only ADD_PAY_CUSTOMER and UPDATE_PERSON_IMG return early; ADD_JOB_REQUIRE and any other
        // key fall through to the response-code switch below.
        if (r.getMsg_key() != null && r.getMsg_key().equals("ADD_PAY_CUSTOMER")) {

			com.as.services.PayCustomerService payCustomerService = com.as.services.PayCustomerService.getInstance();

			payCustomerService.addPayCustomer(r);

			return;

        } else if (r.getMsg_key() != null
                && r.getMsg_key().equals("UPDATE_PERSON_IMG")) {

            // The cached picture, index and map are updated only on the requesting client, so
            // other clients keep the old picture.
            if (r.isOriginalClient()) {
                if (r.getResponse_id() == 772) {

                    // The executive is looked up by person id and dereferenced without a null
                    // check, so it must already be cached.
                    com.as.common.messages.SupportExecutive supportexecutive = com.as.client.asui.common.AppCache2.getInstance().getSupportExecutive(r.getPersonId());

                    supportexecutive.setPicture(r.getPicture());

                    // Both the index and the map are refreshed under the same person id so the two
                    // lookups stay consistent.
                    com.as.client.asui.common.AppCache2.getInstance().getSupportExecutiveIndex().update(supportexecutive.getPersonId(), supportexecutive.getName(), supportexecutive);

                    com.as.client.asui.common.AppCache2.getInstance().getSupportExecutiveMap().put(supportexecutive.getPersonId(), supportexecutive);

                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"Student Picture Attach Successfully");

                    return;

                } else {
                    String msg = "Student Picture Attach failed \n";

                    msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";

                    com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
                }
            }
            return;
        } else if (r.getMsg_key() != null
                && r.getMsg_key().equals("ADD_JOB_REQUIRE")) {
            if (r.isOriginalClient()) {

				JobRequireDialog jobRequireDialog = JobRequireDialog.getInstance(this);

                // Controls are re-enabled on both outcomes, but the dialog is only closed on
                // success (563) so the user can correct and resubmit after a failure.
                if (jobRequireDialog != null) {
                    if (r.getResponse_id() == 563) {

                        com.as.client.asui.common.MessageDialogs.showMessage(
                                com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Job Requirement added successfully");

                        jobRequireDialog.setControlsEnabled(true);
						jobRequireDialog.dispose();

                    } else {
                        String msg = "Job Requirement failed \n";

                        msg += (r.getFailMessage() != null) ? r.getFailMessage()
								: "";

                        com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);

                        jobRequireDialog.setControlsEnabled(true);
					}
                }
            }
        }
        // Codes 811 to 813 handle admin info; this switch also runs after an ADD_JOB_REQUIRE
        // response and acts on it if its code falls in that range.
        switch (r.getResponse_id()) {
			case 811:
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"admin info added successfully");
				}

				// Success updates the admin info handler on every client, while the dialog is
				// shown only on the requesting client.
				AdminInfoHandler handler = AdminInfoHandler.getInstance();
				handler.addAdminInfo(r);
				handler.refresh();
				return;
			case 812:
				if(r.isOriginalClient()) {
					String msg = "admin info added failed \n";
					msg += r.getFailMessage() != null ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;
			case 813:
				if(r.isOriginalClient()) {
					String msg = "admin info Duplicate added failed \n";
					msg += r.getFailMessage() != null ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;
			default:
				return;
        }
    }

    private void handleCity(com.as.common.messages.CityRecord r) {

        // Codes 606 and 609 change cached city data on every client; 607, 608 and 610 only affect
        // the requesting client's dialogs.
        switch (r.getResponse_id()) {
			case 606: {
				CityDialog cityDialog = null;
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Created Successfully");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
				// A new city goes into the city table and the account lookup list is reloaded from
				// the cities, so the picker shows the new entry.
				com.as.client.asui.common.ClientDataCache.getInstance().getCityTable()
						.addEntry(r.getCityId(), r.getCityName(), r);
				com.as.client.asui.common.AccountLookup.getInstance().getCityList().setItems(
						com.as.client.asui.common.ClientDataCache.getInstance().getCities());
				return;
			}
			case 607: {
				if (r.isOriginalClient()) {
					String msg = "City creation Falied \n";
					msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;

			}
			case 608: {
				if (r.isOriginalClient()) {
					String msg = "City can't be Created Duplicate \n ";
					msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
					CityDialog cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
				return;
			}
			case 609: {
				CityDialog cityDialog = null;
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Modify Successfully");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}

				// Removing by element inside an index loop shifts the next element into slot k,
				// which is then skipped; the modified record is appended after the loop.
				for (int k = 0; k < com.as.client.asui.common.ClientDataCache.getInstance().getCities().size(); k++) {
					com.as.common.messages.CityRecord tmpCityRecord = (com.as.common.messages.CityRecord) com.as.client.asui.common.ClientDataCache
							.getInstance().getCities().elementAt(k);
					if (tmpCityRecord.getCityId() == r.getCityId()) {
						com.as.client.asui.common.ClientDataCache.getInstance()
								.getCities().removeElement(tmpCityRecord);
					}
				}
				com.as.client.asui.common.ClientDataCache.getInstance().getCities()
						.addElement(r);
				return;
			}
			// A 610 response shows a message and refreshes the dialog but changes no cached data.
			case 610: {
				if (r.isOriginalClient()) {
					CityDialog cityDialog = null;
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Can't be modify");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
			}

		}
    }

    private void handleAlternatePart(com.as.common.messages.AlternatePart r) {
        // Deletion success requires code 496 together with the deletion flag, and code 497 is only
        // acted on with the duplicate flag set.
        if (r.getResponse_id() == 496
                && r.isDeletionRequest()) {
            com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Delete Successfully.");
            for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().size(); i++) {
                com.as.common.messages.AlternatePart aPart = (com.as.common.messages.AlternatePart) com.as.client.asui.common.ClientDataCache.getInstance()
						.getAlternateParts().elementAt(i);
                // A part is matched on both part number and alternate part number; a null part
                // number is skipped, while a null alternate part number on a cached entry would
                // throw.
                if (aPart.getPartNo() != null
                        && aPart.getPartNo().equals(r.getPartNo())
                        && aPart.getAlternatePartNo().equals(r.getAlternatePartNo())) {
                    com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().removeElement(aPart);
                }
            }
        } else if (r.getResponse_id() == 497
                && r.isDuplicateRequest()) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
						"Alternate Part Delete Failed.");
                return;
            }
        } else if (r.getResponse_id() == 490) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Entered Successfully.");
            }
            com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().add(r);
        } else if (r.getResponse_id() == 489) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Entered Failed.");
                return;
            }
        } else if (r.getResponse_id() == 491) {
            if (r.isOriginalClient()) {
                String msg = "Alternate Part Can't be Dublicate. \n";
                msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
                com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                        msg);
                return;
            }
        }
        // Reached after every success branch and also after failures from other clients, since the
        // returns sit inside the isOriginalClient checks; the dialog is closed in each of these
        // cases.
        AlternatePartDialog altP = dialogFactory.getOrderEntryWindow(true);
        altP.dispose();
    }

    private void handleBankDetail(com.as.common.messages.BankDetail r) {
        // The operation name is trimmed before comparing, so surrounding whitespace from the
        // server still matches.
        if (r.getOperation() != null
                && r.getOperation().trim().equals("Add_Bank_Detail")) {

            if (r.getResponseCode() == 916L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"New Bank Entered Successfully.");
                }

                BankDialog bkDialog;

                // When a default bank arrives, every cached bank for that person loses its default
                // flag before the new one is added, so at most one stays default.
                if (r.isDefault()) {
                    long personId = r.getPersonId();
                    // This list is read before the map check and used only in the else branch,
                    // where the person's key is known to exist.
                    Vector bankDetailList = com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(personId);

                    // A person with no cached entry gets a new list holding just this record.
                    if (com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap() == null
                            || !com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().containsKey(r.getPersonId())) {
                        Vector newBankDetailList = new Vector();
                        newBankDetailList.add(r);
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().put(r.getPersonId(), newBankDetailList);
                    } else {
                        // the new default bank replaces any earlier default
                        for (com.as.common.messages.BankDetail bankDetail : (Vector<com.as.common.messages.BankDetail>)bankDetailList) {
                            bankDetail.setDefault(false);
                        }
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(r.getPersonId()).add(r);
                    }
                    bkDialog = dialogFactory.getMainFrame(true);
					bkDialog.setOperation(r.getOperation());
					bkDialog.addBankDetail(r);
                } else {
                    if (com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap() == null
                            || !com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().containsKey(r.getPersonId())) {

                        Vector bankDetailList = new Vector();
                        bankDetailList.add(r);
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().put(r.getPersonId(), bankDetailList);

                    } else {

                        long personId = r.getPersonId();
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(personId).add(r);

                    }
                    bkDialog = dialogFactory.getMainFrame(true);
					bkDialog.setOperation(r.getOperation());
					bkDialog.addBankDetail(r);
                }

            } else if (r.getResponseCode() == 917L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showAlert(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"New Bank Entered Failed.");
                }
            }
        } else if (r.getOperation() != null
                && r.getOperation().trim().equals("Default_Bank_Detail")) {

            if (r.getResponseCode() == 916L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Bank Set Default Successfully.");
                }
                    // Resets the default flag across the person's whole cached list, setting it
                    // only on the matching bank id, so exactly one entry ends up default if that
                    // id is cached.
                    Vector bankDetailList = com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(r.getPersonId());

                    if (bankDetailList != null && !bankDetailList.isEmpty()) {
                        for (com.as.common.messages.BankDetail bankDetail : (Vector<com.as.common.messages.BankDetail>)bankDetailList) {
                            if (bankDetail.getBankId() == r.getBankId()) {
                                bankDetail.setDefault(true);
                            } else {
                                bankDetail.setDefault(false);
                            }
                        }
                    }

            } else if (r.getResponseCode() == 917L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showAlert(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"Set Default Failed.");
                }
            }
        }
    }

}
