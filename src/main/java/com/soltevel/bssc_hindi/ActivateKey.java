/*
 * Handles offline unlocking by activation key: a three-digit device ID, stored in a private file
 * or newly generated, is shown to the user, who sends it to support and types back an eight-digit
 * code. activateViaKey checks the input's form, and activateViaCode compares selected digits of
 * the code against the device ID and the APP_CODE string resource. A match writes the marker
 * "PREMIUM" to premiumFile. checkPremiumFile, which Billing's one-time purchase also writes to,
 * later reads that marker and sets Options.mIsPremium.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class ActivateKey extends Activity {




  /**
   * onCreate : Called by the framework when the activity is first created.
   *
   * @param savedInstanceState
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.payscreen);

    // The payscreen layout is shared with Billing, so the purchase buttons are found here only so
    // they can be hidden.
    bKeyGo = (Button) findViewById(R.id.bKeyGo);
    bHelp = (Button) findViewById(R.id.bHelp);
    bPro = (Button) findViewById(R.id.bPremium);
    bSubscribe = (Button) findViewById(R.id.bSubscribe);
    eCode = (EditText) findViewById(R.id.eActivationCode);
    final LinearLayout lKey = (LinearLayout) findViewById(R.id.lKey);
    lKey.setVisibility(View.VISIBLE);
    TextView tTag = (TextView) findViewById(R.id.tID);
    // Reads the stored ID, or creates and saves one on first use, so the ID shown is the one the
    // code is later checked against.
    tTag.setText("ID:" + retrieveThreeDigitID());
    bPro.setVisibility(View.GONE);
    bSubscribe.setVisibility(View.GONE);

    bHelp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
            "Activation of " + getResources().getString(R.string.app_name) + " ");
        startActivity(Intent.createChooser(emailIntent, "Send email .."));
      }
    });

    bKeyGo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (activateViaKey() == true) {
          Toast.makeText(ActivateKey.this, "App upgraded to PRO on your device, restart the app once", Toast.LENGTH_SHORT).show();
          ActivateKey.this.finish();
        } else
          Toast.makeText(ActivateKey.this, "Invalid activation code, CHECK", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private boolean activateViaKey() {
    // If the code field is hidden, the check fails without reading it.
    if (eCode.getVisibility() != View.VISIBLE) return false;
    String key = eCode.getText().toString();
    String fileCode = retrieveThreeDigitID();
    // A key must be exactly eight characters. An ID shorter than three characters cannot supply
    // the three digits compared below.
    if (key.isEmpty() || key.length() != 8 || fileCode.length() < 3) {
      Log.v(LOG_TAG, "activateViaKey: key = " + key + ", fileCode=" + fileCode);
      return false;
    }

    Integer keyValue = 0;
    try {
      // Non-numeric input such as "12ab5678" throws here and counts as invalid.
      keyValue = Integer.valueOf(key);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return activateViaCode(fileCode, keyValue);

  }

  /**
   * Checks six of the eight key digits against the device ID and the app code. Digits 2 and 8 are
   * not checked. Example, with ID 357 and app code 482: d1=3 (ID hundreds), d3=4 (app hundreds),
   * d4=9-5=4, d5=2 (app ones), d6=9-7=2, d7=9-8=1, so 30442210 passes.
   */
  private boolean activateViaCode(String fileCode, int keyValue) {
    boolean validBool = true;
    // A non-numeric APP_CODE resource throws NumberFormatException here, since it is not caught.
    int APP_CODE_int = Integer.parseInt(getResources().getString(R.string.APP_CODE));
    int[] APP_CODE = new int[]{0, 0, 0};
    APP_CODE[0] = (APP_CODE_int / 100) % 10;
    APP_CODE[1] = (APP_CODE_int / 10) % 10;
    APP_CODE[2] = APP_CODE_int % 10;


    int fid = 0;
    try {
      fid = Integer.parseInt(fileCode.trim());
    } catch (NumberFormatException nfe) {
      return false;
    }
    int[] fid3 = new int[]{0, 0, 0};
    fid3[0] = (fid / 100) % 10;
    fid3[1] = (fid / 10) % 10;
    fid3[2] = fid % 10;
    int pKeyValue = keyValue;

    int[] fKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // fKey[0] and fKey[9] are never set. Slots 1 to 8 hold the key's digits from most to least
    // significant.
    fKey[1] = (pKeyValue / 10000000) % 10;
    fKey[2] = (pKeyValue / (1000000)) % 10;
    fKey[3] = (pKeyValue / (100000)) % 10;
    fKey[4] = (pKeyValue / (10000)) % 10;
    fKey[5] = (pKeyValue / (1000)) % 10;
    fKey[6] = (pKeyValue / (100)) % 10;
    fKey[7] = (pKeyValue / (10)) % 10;
    fKey[8] = pKeyValue % 10;

    if (fKey[1] != fid3[0]) validBool = false;
    if (fKey[3] != APP_CODE[0]) validBool = false;
    if (fKey[4] != (9 - fid3[1])) validBool = false;  // Reverse
    if (fKey[5] != APP_CODE[2]) validBool = false;
    if (fKey[6] != (9 - fid3[2])) validBool = false; // reverse
    if (fKey[7] != (9 - APP_CODE[1])) validBool = false;

    if (!validBool)
      Toast.makeText(getApplicationContext(), "Invalid activation code", Toast.LENGTH_SHORT).show();
    else {
      Toast.makeText(getApplicationContext(), "Activation successful, configuring .. ", Toast.LENGTH_SHORT).show();
      // Persists the unlock. checkPremiumFile finds this marker on later runs.
      Utils.savePrivateFile(ActivateKey.this, premiumFile, "PREMIUM");
    }
    return validBool;
  }


  /**
   * The ID lives in the PathCode private file. Content shorter than three characters causes a new
   * ID to be created and saved over it.
   */
  private String retrieveThreeDigitID() {
    String fid;
    String fidCandidate = Utils.readPrivateFile(this, PathCode);
    if (fidCandidate.length() < 3) {
      Random random = new Random();
      // nextInt(899) gives 0 to 898, so the ID is always between 101 and 999 and has three digits.
      int randomInt = random.nextInt(899) + 101;
      fid = String.valueOf(randomInt);
      Utils.savePrivateFile(this, PathCode, String.valueOf(randomInt));
    } else
      fid = fidCandidate.trim();
    return fid;
  }

  /**
   * Sets the global premium flag if the file contains "PREMIUM". The flag stays unchanged when the
   * marker is absent.
   */
  public static boolean checkPremiumFile(Context ctx) {
    String premiumFileData = Utils.readPrivateFile(ctx, premiumFile);
    if (premiumFileData == null) return false;
    if (premiumFileData.contains("PREMIUM")) {
      Options.mIsPremium = true;
      Log.v(LOG_TAG, "checkPremiumFile = TRUE");
      return true;
    } else return false;
  }


  Button bPro, bSubscribe, bHelp, bKeyGo;
  EditText eCode;


  public static String LOG_TAG = "ActivateKey";
  String PathCode = "_codeap.dat";
  public static String premiumFile = "Premium.dat";

}
