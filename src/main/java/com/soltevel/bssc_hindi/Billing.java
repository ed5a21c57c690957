/*
 * Runs Google Play Billing purchases for a one-time "premium" item and a monthly subscription, and
 * restores ownership. onCreate wires the buttons and listeners and starts a BillingClient kept in
 * a static field. The buttons call launchBillingFlow, which looks up the SKU details and then
 * opens the Play purchase screen. Results arrive in purchasesUpdatedListener and pass to the
 * static handlePurchase, which acknowledges each purchase and, through checkSKUConfigurePremium,
 * sets Options.mIsPremium. getPurchaseDetails lets other code query past purchases with its own
 * client. The static billingClient, ackPurchaseResponseListener and thisContext are shared between
 * these paths.
 */
package com.soltevel.bssc_hindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class Billing extends Activity {

  /**
   * checkSKUConfigurePremium writes the premium file through this context. It is set by onCreate
   * and by getPurchaseDetails.
   */
  static public Context thisContext;
  static public String LOG_TAG = "Billing";

  private PurchasesUpdatedListener purchasesUpdatedListener;
  /**
   * These are static so the static handlePurchase can acknowledge through the client and listener
   * made in onCreate.
   */
  public static AcknowledgePurchaseResponseListener ackPurchaseResponseListener;
  public static BillingClient billingClient;

  public static String SKU_ONE_TIME_PURCHASE = "premium";
  public static String SKU_MONTHLY_RENEWAL = "monthly_sana";
  public static String SKU_BIT_PURCHASE = "bit";
  ImageView bTop;
  Button bHelp, bPro, bSubscribe;
  TextView labelPro, labelSubscribe;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.payscreen);

    bTop = (ImageView) findViewById(R.id.bTop);

    bHelp = (Button) findViewById(R.id.bHelp);
    bPro = (Button) findViewById(R.id.bPremium);
    bSubscribe = (Button) findViewById(R.id.bSubscribe);
    labelPro = (TextView) findViewById(R.id.tSubscribetPRO);
    labelSubscribe = (TextView) findViewById(R.id.tSubscribeMonthly);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      String mode = extras.getString("mode");
      // matches() takes a regex, but these literals contain no special characters, so each matches
      // only that exact word. Any other mode, or none, shows both purchase options.
      if (mode != null && mode.matches("monthly")) {  // request for monthly subscription
        labelPro.setVisibility(View.GONE);
        bPro.setVisibility(View.GONE);
      } else if (mode != null && mode.matches("once")) {
        labelSubscribe.setVisibility(View.GONE);
        bSubscribe.setVisibility(View.GONE);
      }
    }
    bHelp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", "support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
            "Activation of " + getResources().getString(R.string.app_name));
        try {
          startActivity(Intent.createChooser(emailIntent, "Send email .."));
        } catch (ActivityNotFoundException anfe) {
          Toast.makeText(Billing.this, "Email app not found, write to us at contact@mail.example", Toast.LENGTH_SHORT).show();
        }
      }
    });

    bPro.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchBillingFlow(SKU_ONE_TIME_PURCHASE);
      }
    });

    bSubscribe.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchBillingFlow(SKU_MONTHLY_RENEWAL);
      }
    });

    // The top image leaves the billing screen for manual key activation.
    bTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Billing.this.finish();
        Intent activatePremium = new Intent(Billing.this, ActivateKey.class);
        startActivity(activatePremium);
      }
    });

    // SET UP PURCHASE listener
    purchasesUpdatedListener = new PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only an OK result with a non-null list grants anything. Every other code is logged and
        // ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
          Log.v(LOG_TAG, "onPurchaseUpdated OK : " + billingResult);
          for (Purchase purchase : purchases) {
            handlePurchase(purchase);
          }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
          // Handle an error caused by a user cancelling the purchase flow.
          Log.v(LOG_TAG, "onPurchaseUpdated USER_CANCELLED : " + billingResult);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
          Log.v(LOG_TAG, "onPurchaseUpdated ITEM OWNED ALREADY");
          // TODO - Restore purchase - Consume the purchase
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
          // Billing not available on device
          Log.v(LOG_TAG, "onPurchaseUpdated BILLING UNAVAIALBLE");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
          // Requested item not available
          Log.v(LOG_TAG, "onPurchaseUpdated ITEM UNAVAIALBLE");
        } else {
          // Handle any other error codes.
          Log.v(LOG_TAG, "onPurchaseUpdated ERROR UNKNOWN");
        }
      }
    };

    // SET up Ack Purchase Response listener
    ackPurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
      @Override
      public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          Log.v(LOG_TAG, "ackPurchaseResponseListener - Billing ACKNOWLEDGED");
        } else {
          // Handle error
          Log.v(LOG_TAG, "onAckPurchaseResponse : " + billingResult);
          // TODO
        }
      }
    };

    //  START Billing CLIENT
    billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
          // Error connecting to  Billing Service
          Log.v(LOG_TAG, "onBilling Setup Finished .. Errors, returning");
          return;
        }
        Log.v(LOG_TAG, "onBilling Setup Finished .. ready to launch Billing flow");
        // The BillingClient is ready.
      }

      @Override
      public void onBillingServiceDisconnected() {
        Log.v(LOG_TAG, "onBilling Service Disconnected .. TODO: Restart the connection on next request");
        // Try to restart the connection on the next request to
        // Google Play by calling the startConnection() method.
      }
    });

    thisContext = this;

  }  // END onCREATE

  /**
   * Takes two asynchronous steps: it queries the SKU's details, and only when they arrive does it
   * start the Play purchase UI. The outcome then comes back through purchasesUpdatedListener, not
   * through this method.
   */
  private void launchBillingFlow(String SKU) {
    Log.v(LOG_TAG, "launchBillingFlow : Initiated");
    List<String> skuList = new ArrayList<> ();
    skuList.add(SKU);
    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

    // Compares by reference. Callers in this class pass the static fields themselves, so
    // SKU_ONE_TIME_PURCHASE is queried as INAPP and SKU_MONTHLY_RENEWAL as SUBS.
    if(SKU== SKU_BIT_PURCHASE || SKU==SKU_ONE_TIME_PURCHASE)
      params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
   else
     params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
      @Override
      public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Process the result.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
          Log.v(LOG_TAG, "launchBillingFlow : onSkuDetailsResponse : " + billingResult);
          // Only one SKU was requested, so the first entry is the item to buy.
          BillingFlowParams flowParams = BillingFlowParams.newBuilder()
              .setSkuDetails(skuDetailsList.get(0))
              .build();
          Log.v(LOG_TAG, "launchBillingFlow : About to initiate launchBillingFlow");
          BillingResult responseCode = billingClient.launchBillingFlow(Billing.this, flowParams);
          Log.v(LOG_TAG, "launchBillingFlow : responseCode : " + responseCode.getResponseCode());
        } else {  // Empty skuDetailsList
          Log.e(LOG_TAG, "launchBillingFlow : skuDetailsList is empty !");
          // An empty or null list means Play returned no item for this SKU and type, and the user
          // is told it was not found.
          Toast.makeText(Billing.this, "Purchase Item not found", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * Grants premium only for purchases in the PURCHASED state. Pending and unknown states return
   * before any acknowledgement. An unacknowledged purchase is acknowledged asynchronously, and the
   * result is only logged.
   */
  public static void handlePurchase(Purchase purchase) {
    if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
      // Handle pending transactions.
      Log.v(LOG_TAG, "handlePurchase - PENDING PURCHASE");
      return;
    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
      Log.v(LOG_TAG, "handlePurchase - UNSPECIFIED STATE ERR1");
      return;
    } else if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
      Log.v(LOG_TAG, "handlePurchase - UNSPECIFIED STATE ERR2");
      return;
    }

    // Found PURCHASE
    Log.v(LOG_TAG, "handlePurchase - PURCHASED");
    // ACKNOWLEDGE in authorizedState
    if (purchase.isAcknowledged() == false) {
      AcknowledgePurchaseParams acknowledgePurchaseParams =
          AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(purchase.getPurchaseToken())
              .build();
      Log.v(LOG_TAG, "handlePurchase - Billing client Acknowledging purchase");
      billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResponseListener);
    }

    // Only the first two SKUs of a purchase are checked. Any further ones are ignored.
    ArrayList<String> aL = (ArrayList<String>) purchase.getSkus();
    if (aL.size() == 0) {  // nothing there
      Log.i(LOG_TAG, "handlePurchase - NOTHING PURCHASED (aL=0)");
    } else if (aL.size() >= 1) {  // something is purchased
      String SKU = aL.get(0).toString();
      checkSKUConfigurePremium(SKU);
    }

    if(aL.size()>=2) {
      String SKU = aL.get(1).toString();
      checkSKUConfigurePremium(SKU);
    }

  } // END handlePurchase()

  /**
   * Matching against the SKU fields is exact, because they contain no regex characters. Only the
   * one-time purchase is written to the premium file, so it survives restarts through
   * ActivateKey.checkPremiumFile. The subscription sets only the in-memory flag, which a purchase
   * query has to set again.
   */
  public static void checkSKUConfigurePremium(String SKU) {
    Log.i(LOG_TAG, "checkSKUConfigurePremium : SKU=" + SKU);

    if (SKU.matches(SKU_ONE_TIME_PURCHASE))
    {
      Options.mIsPremium = true;
      Utils.savePrivateFile(thisContext, ActivateKey.premiumFile, "PREMIUM");
    }
    else
    if (SKU.matches(SKU_MONTHLY_RENEWAL))
    {
      Options.mIsPremium = true;
      //  NO need to consume this one. So, it becomes available only on renewal.
    }

  }//   END checkSKUConfigurePremium

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Ends the connection only when it is ready. Otherwise the static client is left as it is.
    if (billingClient != null && billingClient.isReady()) {
      billingClient.endConnection();
      billingClient = null;
    }
  }

  /**
   * Consuming lets the same item be bought again. The response is only logged, and code 0 is
   * BillingResponseCode.OK.
   */
  static public void consumePurchase(Purchase purchase)
  {
    // Consume if Purchase is desired again .. To be used on restore
    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
    final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
      @Override
      public void onConsumeResponse(BillingResult result, String purchaseToken) {
        if (result.getResponseCode() == 0) {
          Log.v(LOG_TAG, "handlePurchase - CONSUMED");
        }
      }
    };

    Log.v(LOG_TAG, "handlePurchase - BillingResult OK, Consuming in async");
    billingClient.consumeAsync(consumeParams, consumeListener);
  }

  /**
   * Builds a separate client with a no-op update listener, because results here come through
   * purRespListener and not a purchase flow. Once connected, it queries one-time and subscription
   * purchases, and each owned purchase goes through handlePurchase, like a new one.
   */
  static public void getPurchaseDetails(Context from)
  {

    PurchasesUpdatedListener dummyListener = new PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
      }
    }; // END Dummy Listener

    final PurchasesResponseListener purRespListener = new PurchasesResponseListener() {
      @Override
      public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          // No purchases is the usual case for a user who has never bought anything, so the method
          // returns without changing state.
          if (purchases == null || purchases.size() == 0) {
            Log.v(LOG_TAG, "onQueryPurchasesResponse : Null Purchases " + billingResult);
            return;
          }
          Log.v(LOG_TAG, "onQueryPurchasesResponse OK : " + billingResult);
          for (Purchase purchase : purchases) {
            handlePurchase(purchase);
          }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
          // Handle an error caused by a user cancelling the purchase flow.
          Log.v(LOG_TAG, "onQueryPurchasesResponse USER_CANCELLED : " + billingResult);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
          Log.v(LOG_TAG, "onQueryPurchasesResponse ITEM OWNED ALREADY");
          // TODO - Restore purchase - Consume the purchase
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
          // Billing not available on device
          Log.v(LOG_TAG, "onQueryPurchasesResponse BILLING UNAVAIALBLE");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
          // Requested item not available
          Log.v(LOG_TAG, "onQueryPurchasesResponse ITEM UNAVAIALBLE");
        } else {
          // Handle any other error codes.
          Log.v(LOG_TAG, "onPurchaseUpdated  UNKNOWN STATE");
        }
      }
    };

    final BillingClient bClient = BillingClient.newBuilder(from).setListener( dummyListener).enablePendingPurchases().build();

    bClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          // Query INAPP purchases
          bClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, purRespListener);
          // Query SUBS purchases
          bClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, purRespListener);
        }
      }

      @Override
      public void onBillingServiceDisconnected() {
      }
    });
      // Assigned before the connection callback, so the file writes in checkSKUConfigurePremium
      // use the caller's context.
      thisContext=from;

  } // END getPurchaseDetails

}
