/*
 * Holds the data for one in-app purchase request: the product SKU, the request code and a payload
 * string, set through the constructors or setters.
 */
package torroZo.game.lite.BlewTD.billing;

public class BlewPurchase {
	private String _SKU;

	public String get_SKU() {
		return _SKU;
	}

	public void set_SKU(String _SKU) {
		this._SKU = _SKU;
	}

	public int get_requestCode() {
		return _requestCode;
	}

	public void set_requestCode(int _requestCode) {
		this._requestCode = _requestCode;
	}

	public String get_payloadCode() {
		return _payloadCode;
	}

	public void set_payloadCode(String _payloadCode) {
		this._payloadCode = _payloadCode;
	}

	private int _requestCode;

	private String _payloadCode;

	public BlewPurchase() {
	}

	public BlewPurchase(String sKU, int requestCode, String payloadCode) {
		super();
		set_SKU(sKU);
		set_requestCode(requestCode);
		set_payloadCode(payloadCode);
	}

	/**
	 * Uses -1 as the request code when none is supplied.
	 */
	public BlewPurchase(String sKU, String payloadCode) {
		super();
		set_SKU(sKU);
		set_requestCode(-1);
		set_payloadCode(payloadCode);
	}


}
