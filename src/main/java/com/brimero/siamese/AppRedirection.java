/*
 * Greets the user in a dialog that names the app. The dialog has one button, which opens the
 * system live-wallpaper chooser, shows a reminder toast and closes this activity.
 */
package com.brimero.siamese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 *  Redirection to actual Live Wallpaper from installed .apk file
 */

public class AppRedirection extends Activity {
	  String appName;
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	// reading static App name
	    appName = this.getString(R.string.app_name);

		// Because setCancelable(false) blocks back-press dismissal, the Continue button is the
		// only way past the dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Thank you for installing '" + appName + "' live wallpaper! \n\n" +
				"Select '" + appName + "' from the following screen to use it.")
		       .setTitle(appName)
		       .setIcon(R.drawable.icon)
		       .setCancelable(false)
		       .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			   @Override
			   public void onClick(DialogInterface dialog, int id) {
		            	Intent intent = new Intent();
			            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			            startActivity(intent);   
						// The toast uses the application context rather than this activity, so it
						// can stay on screen after finish() on the next line closes the activity.
						Toast.makeText(getApplicationContext(), "Please select '" 
									+ appName +"'!", Toast.LENGTH_LONG).show(); 
			            // Finishing after launching the chooser removes this activity from the
			            // back stack, so leaving the chooser does not return to the dialog.
			            finish();
		           }
			    });
		   
		   AlertDialog alert = alertDialog.create();
		   
		   alert.show();
	  }	  

	    /**
	     * This override only delegates to the superclass and adds no cleanup.
	     */
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	    }

}
