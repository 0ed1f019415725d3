/*
 * Collects a username and registers it with the device's Android ID through a SOAP call made off
 * the UI thread, then reports the outcome. The button click shows a progress dialog and starts
 * run() on a new thread. run() leaves the response in _result and posts an empty message to
 * handler, which dismisses the dialog and then either shows an error toast or saves the username
 * and hands it back to the caller. _result and _username are the state shared between the worker
 * thread and the handler.
 */
package torroZo.game.lite.BlewTD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import torroZo.game.lite.BlewTD.service.AuthenticationResponse;
import torroZo.game.lite.BlewTD.service.DataService;
import torroZo.game.lite.BlewTD.service.SoapAuthenticationService;

public class BlewRegistration extends Activity implements Runnable {

	private ProgressDialog _progressDialog;
	private AuthenticationResponse _result;
	private String _username;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.blewregistration);  
		
		Button registerBtn = (Button)findViewById(R.id.button1);
		registerBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is indeterminate and not cancelable, so it stays up until
				// handleMessage dismisses it.
				_progressDialog = ProgressDialog.show(BlewRegistration.this, "BlewTD", "Registering...", true, false);
                Thread thread = new Thread(BlewRegistration.this);
                thread.start();
			}
		});
	}
	
	public void onBackPressed(){
		this.finish();
	}
	   
	public void run(){
    	// ANDROID_ID identifies the device to the registration service alongside the typed name.
    	String phoneId = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    	TextView registerTxt = (TextView)findViewById(R.id.editText1);
		_username = registerTxt.getText().toString();
		
    	try{
    		_result = SoapAuthenticationService.registerUser("https://", _username, phoneId);
    	}catch(Exception ex){
    		ex.printStackTrace();
    		// A null result marks a failed call, which the handler reports as
    		// registration_server_error rather than a service message.
    		_result = null;
    	}
    	handler.sendEmptyMessage(0);
    }
	 
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the activity and can touch the dialog and views.
	 */
	private Handler handler = new Handler() {
     	@Override
         public void handleMessage(Message msg) {
     		_progressDialog.dismiss();
     		if(_result == null){
	    		Toast toast = Toast.makeText(getApplicationContext(), R.string.registration_server_error , Toast.LENGTH_LONG);
	    		toast.show();
     		}else if(!"".equals(_result.get_errorMessage())){
     			Toast toast = Toast.makeText(getApplicationContext(), _result.get_errorMessage().toString(), Toast.LENGTH_LONG);
	    		toast.show();
     		}else{
	    		//Store the username
	    		DataService.saveUsername(_username, getApplicationContext());
	    		
	    		Toast toast = Toast.makeText(getApplicationContext(), R.string.registration_ok, Toast.LENGTH_LONG);
	    		toast.show();
			    
	    		Intent returnIntent = new Intent();
	    		returnIntent.putExtra("username",_username);
	    		// BlewTD.onActivityResult reads this "username" extra when the result is RESULT_OK
	    		// for request code 1.
	    		setResult(RESULT_OK,returnIntent);
				
	    		finish();
     		}
         }
     };
     
}
