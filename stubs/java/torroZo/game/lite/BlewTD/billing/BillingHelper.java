// Stand-in for the in-app billing helper (Google Play billing), which cannot be had here: a plain
// replacement that starts no payment and answers every purchase unpaid. Only a test's own call to
// setAnswerPaid(true) makes it answer paid.
package torroZo.game.lite.BlewTD.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingHelper {

	private static boolean _answerPaid = false;

	/** The request code of the purchase launched last, null before any. */
	private Integer _launchedRequestCode;

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(boolean paid, BlewPurchase purchase);
	}

	public BillingHelper(Context context) {
	}

	/**
	 * Answers at once: unpaid, unless a test called setAnswerPaid(true).
	 */
	public void launchPurchaseFlow(Activity activity, BlewPurchase purchase, OnPurchaseFinishedListener listener) {
		_launchedRequestCode = purchase.get_requestCode();
		listener.onPurchaseFinished(_answerPaid, purchase);
	}

	/**
	 * True when the result belongs to the purchase this helper launched; it has already answered.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return _launchedRequestCode != null && _launchedRequestCode == requestCode;
	}

	public void dispose() {
		_launchedRequestCode = null;
	}

	/** Only for tests. */
	public static void setAnswerPaid(boolean paid) {
		_answerPaid = paid;
	}
}
