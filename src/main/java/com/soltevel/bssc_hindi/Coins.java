/*
 * Tracks a coin balance in the static CoinCount and lets the user claim an ad-free upgrade once
 * the balance reaches MaxCoins. The COIN_FILE private file holds either the count as text or the
 * COIN_UPGRADE marker. readCoins loads it into the static fields, addCoins saves the new total,
 * and the activity shows the balance and the upgrade button.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Coins extends Activity {

  static public String LOG_TAG = "Coins";
  /**
   * 200 is the starting balance when nothing is stored. MaxCoins is the threshold for the upgrade.
   */
  static public Integer CoinCount = 200;
  static public Integer MaxCoins = 600;
  static public Boolean freeUpgrade = false;
  static public String COIN_FILE = "COINS";
  static public String COIN_UPGRADE = "COIN_UPGRADE";

  /**
   * onCreate : Called by the framework when the activity is first created.
   *
   * @param savedInstanceState
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coins);
    final Button bUpgrade = (Button) findViewById(R.id.bFreeUpgrade);
    TextView tC = (TextView) findViewById(R.id.tCoins);
    final TextView tRem = (TextView) findViewById(R.id.tRemaining);
    tC.setText(Integer.toString(Coins.CoinCount));
    // Example: with 450 coins, tMore is 150 and the button stays unwired. At 600 or more, tMore is
    // zero or less and the upgrade can be claimed.
    Integer tMore = MaxCoins - Coins.CoinCount;
    if (tMore <= 0) {
      bUpgrade.setClickable(true);  //  re-click available
      bUpgrade.setEnabled(true);
      tRem.setText("Upgrade and enjoy app with \nNO ads during the Quiz !");
      bUpgrade.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          bUpgrade.setText("Upgraded");
          freeUpgrade = true;
          // Overwrites the stored count with the marker, so readCoins later reports the upgrade
          // instead of a number.
          Utils.savePrivateFile(getApplicationContext(), COIN_FILE, COIN_UPGRADE);
          tRem.setText("App upgraded. If you uninstall, you lose the benefits");
          Toast.makeText(getApplicationContext(), "No more Ads during your quiz ! \nLearn fast ! thanks", Toast.LENGTH_LONG).show();
          bUpgrade.setClickable(false);
        }
      });
    } else
      tRem.setText("More coins needed to unlock : " + Integer.toString(tMore));
    return;
  }

  public static String readCoins(Context act) {
    String tmpC = Utils.readPrivateFile(act, COIN_FILE);
    // Stored text of two characters or fewer, such as "50", is ignored, and the current CoinCount
    // is returned.
    if (tmpC == null || tmpC.length() <= 2) return String.valueOf(CoinCount);
    else {  // some coin left
      tmpC = tmpC.trim();
      if(tmpC.equals(COIN_UPGRADE))  {
        freeUpgrade = true;
        return tmpC;
      }

      try {
        // Only raises the balance. For example, "350" over 200 sets CoinCount to 350, while "150"
        // leaves 200. A non-numeric value changes nothing and is still returned.
        if (Integer.valueOf(tmpC) > CoinCount)
          CoinCount = Integer.valueOf(tmpC);
      } catch (NumberFormatException nfe) {
      }
      Log.v(LOG_TAG, "readCoins: " + tmpC);
      return tmpC;
    }//   >2

  } // END readCoins

  /**
   * Saving the new total replaces whatever the file held, including the COIN_UPGRADE marker.
   */
  public static void addCoins(Context act,  Integer coins)
  {
    CoinCount = CoinCount + coins;
    Utils.savePrivateFile(act, COIN_FILE, String.valueOf(CoinCount));
    return;
  }
}
