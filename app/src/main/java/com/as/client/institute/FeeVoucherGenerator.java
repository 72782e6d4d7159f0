package com.as.client.institute;

import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.GeneratedFeeRecord;

import java.util.Vector;

/** Asks the server for the receipt voucher of one generated fee record. */
final class FeeVoucherGenerator {

	private static FeeVoucherGenerator instance;

	private GeneratedFeeRecord feeRecord;

	private FeeVoucherGenerator() {
	}

	static synchronized FeeVoucherGenerator getInstance() {
		if (instance == null) {
			instance = new FeeVoucherGenerator();
		}
		return instance;
	}

	void setFeeRecord(GeneratedFeeRecord feeRecord) {
		this.feeRecord = feeRecord;
	}

	/** Sends the record set last as an institute request with the given command. */
	void generate(String command) {
		Vector<Object> records = new Vector<Object>();
		records.add(this.feeRecord);
		FeeMonthMessage request = new FeeMonthMessage();
		request.setRecords(records);
		request.setModuleName("INS");
		request.setCommand(command);
		InstituteHandler.getInstance().sendRequest(request);
	}
}
