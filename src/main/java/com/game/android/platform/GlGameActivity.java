/*
 * Hosts the game and acts as the renderer of its own GLSurfaceView, and links game code to ads,
 * billing, sharing, games services, toasts and URLs. The GL thread draws frames in onDrawFrame,
 * while UI-thread lifecycle callbacks pass pause and finish to it through the state field guarded
 * by stateLock. onPause sets Paused or Finished and blocks until the GL thread has paused or
 * disposed the current screen and set Idle. onSurfaceCreated picks the start component on the
 * first run and sets Running. Many platform calls start a short-lived thread; those shown post a
 * runnable to the UI thread with runOnUiThread.
 */
package com.game.android.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import bolts.AppLinks;

import com.android.vending.billing.util.IabHelper;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.game.android.framework.Audio;
import com.game.android.framework.Component;
import com.game.android.framework.FileIO;
import com.game.android.framework.GameCallbacks;
import com.game.android.framework.Input;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.u;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.k;

import de.renrevel.nomatch.Assets;
import de.renrevel.nomatch.Billing;
import de.renrevel.nomatch.Board;
import de.renrevel.nomatch.R;
import de.renrevel.nomatch.Settings;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GlGameActivity extends Activity implements GLSurfaceView.Renderer, GameCallbacks {
	/**
	 * Rendered by this activity as its Renderer; paused and resumed together with the activity.
	 */
	GLSurfaceView glView;
	GlGraphics glGraphics;
	FileIO fileIO;
	Audio audio;
	Input input;
	/**
	 * Updated and drawn each frame on the GL thread; replaced by setScreen and chosen first in
	 * onSurfaceCreated.
	 */
	Component currentScreen;
	/**
	 * Acquired in onResume and released in onPause.
	 */
	PowerManager.WakeLock wakeLock;
	/**
	 * Receives the URL messages sent by OpenUrlRunnable.
	 */
	Handler handler;
	/**
	 * Null after onDestroy; purchaseItem, queryInventory and onActivityResult check for null
	 * before using it.
	 */
	IabHelper billingHelper;
	com.google.a.a.a.a_2 gamesClient;
	CallbackManager facebookManager;
	ShareDialog shareDialog;
	AdView adView;

	final String logTag = "GLGame";

	/**
	 * Only requestResolveError and savedGamesRequest get their own branches in onActivityResult;
	 * the other codes go to the billing, games and Facebook handlers like any other request.
	 */
	final int requestResolveError = 1001;
	final int leaderboardRequest = 5001;
	final int achievementsRequest = 6001;
	final int savedGamesRequest = 9009;

	/**
	 * Handshake between the UI and GL threads: Initialized until the first surface, Running while
	 * drawing, Paused or Finished set by onPause, Idle once the GL thread has acted. It is read
	 * and written only while holding stateLock.
	 */
	GameState state = GameState.Initialized;
	Object stateLock = new Object();
	/**
	 * Time of the previous frame; reset in onSurfaceCreated so the first delta after a resume does
	 * not include the paused time.
	 */
	long lastFrameNanos = System.nanoTime();

	private void showErrorDialog(int errorCode) {
		Thread thread = new ErrorDialogThread(this, this, errorCode);
		thread.start();
	}

	/**
	 * Returns true only when Play Services report SUCCESS. A recoverable error shows the
	 * resolution dialog from a background thread; any other error shows a message and finishes the
	 * activity.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				showErrorDialog(resultCode);
			} else {
				showErrorMessage("This device is not supported.");
				finish();
			}

			return false;
		}

		return true;
	}

	@Override
	public Input getInput() {
		return input;
	}

	/**
	 * A null screen throws. The old screen is always paused, then disposed unless the new screen
	 * names it as previous, so a child screen can return to a still-live parent.
	 */
	@Override
	public void setScreen(Component screen) {
		if (screen == null) throw new IllegalArgumentException("Screen must not be null");

		this.currentScreen.pause();

		if (screen.previous != this.currentScreen)
			this.currentScreen.dispose();

		// The new screen is resumed and updated once with a zero delta before it becomes current
		// and is drawn by onDrawFrame.
		screen.resume();
		screen.update(0);
		currentScreen = screen;
	}

	@Override
	public void shareScore(Board board) {
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			// Uses German digit grouping when the language is "de" and US grouping otherwise, so
			// 1234567 becomes 1.234.567 or 1,234,567. The image URL gets the raw, unformatted
			// score.
			String score = "de".equals(Settings.language) ? NumberFormat.getNumberInstance(Locale.GERMANY).format(board.score) : NumberFormat.getNumberInstance(Locale.US).format(board.score);
			ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse("https://fb.me/APP_LINK_ID"))
				.setImageUrl(Uri.parse("http://game.example/share/image.php?value=" + board.score + "&lang=" + Settings.language))
				.setContentTitle(getString(R.string.share_title).replace("#SCORE#", "" + score))
				.setContentDescription(getString(R.string.share_text))
				.build();
			shareDialog.show(content);
		} else {
			showToast(getString(R.string.share_failure), false);
		}
	}

	@Override
	public void setLanguage(String language) {
		// The locale is applied first so that the Assets.loadAll call below runs under the new
		// locale; the language setting is saved only after that.
		Settings.applyLocale(this, language);

		// reload assets for the new language
		Assets.loadAll(this);

		Settings.language = language;
		Settings.saveSettings();
	}

	/**
	 * Does nothing when billing is unavailable. Otherwise the request goes to a PurchaseThread,
	 * which posts a PurchaseRunnable to the UI thread.
	 */
	public void purchaseItem(String sku, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener, String extraData) {
		if (billingHelper != null) {
			Thread thread = new PurchaseThread(this, this, sku, requestCode, listener, extraData);
			thread.start();
		}
	}

	@Override
	public void submitScore(String leaderboardId, long score) {
		Thread thread = new SubmitScoreThread(this, leaderboardId, score);
		thread.start();
	}

	public void showToast(String toastText, boolean shortToast) {
		Thread thread = new ToastThread(this, this, toastText, shortToast);
		thread.start();
	}

	/**
	 * When billingHelper is null the call is dropped and the listener is passed nowhere.
	 */
	public void queryInventory(boolean querySkuDetails, List<String> moreSkus, IabHelper.QueryInventoryFinishedListener listener) {
		if (billingHelper != null) {
			Thread thread = new InventoryQueryThread(this, querySkuDetails, moreSkus, listener);
			thread.start();
		}
	}

	/**
	 * Returns true when Billing.adsRemoved is set or a cached ad was shown. Returns false when
	 * nothing was shown; a fetch for that location is then requested.
	 */
	@Override
	public boolean showInterstitial(String location) {
		if (Billing.adsRemoved) return true;

		// Get a cached interstitial, if it exists.
		if (Chartboost.hasInterstitial(location)) {
			Chartboost.showInterstitial(location);
			return true;
		} else {
			// No interstitial was found, trigger a request for a new interstitial
			Chartboost.cacheInterstitial(location);
			return false;
		}
	}

	@Override
	public String getLanguage() {
		return Settings.language;
	}

	@Override
	public void openUrl(String url) {
		Thread thread = new UrlOpenThread(this, url);
		thread.start();
	}

	@Override
	public void reloadGameServices() {
		Thread th = new ReloadThread(this);
		th.start();
	}

	@Override
	public void unlockAchievement(String id) {
		Thread thread = new AchievementUnlockThread(this, id);
		thread.start();
	}

	@Override
	public boolean isSignedIn() {
		return gamesClient.c();
	}

	public void showErrorMessage(String errorMessage) {
		Thread thread = new ErrorMessageThread(this, this, errorMessage);
		thread.start();
	}

	@Override
	public void showLeaderboards() {
		Thread thread = new LeaderboardsThread(this);
		thread.start();
	}

	@Override
	public void showAchievements() {
		Thread thread = new AchievementsThread(this);
		thread.start();
	}

	@Override
	public void downloadSaveData() {
		// The pending result for the snapshot named "NoMatch-Save0" is handed to
		// SaveDataDownloadCallback.
		u<k> pendingResult = c_2.s.a(
			gamesClient.b(),
			"NoMatch-Save0",
			false
		);

		pendingResult.setResultCallback(new SaveDataDownloadCallback(this));
	}

	@Override
	public void uploadSaveData() {
		String saveData = Settings.serializeStats();
		// getBytes encodes with the platform default charset (UTF-8 on Android), so the reader
		// must decode with the same charset.
		byte[] bytes = saveData.getBytes();
		new SaveSnapshotTask(this, bytes).execute();
	}

	public GlGraphics getGlGraphics() {
		return glGraphics;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(logTag, "requestCode: " + requestCode + "; resultCode: " + resultCode);

		// RESULT_CANCELED from the Play Services error dialog ends the activity.
		// This request is never forwarded to the other handlers.
		if (requestCode == requestResolveError) {
			if (resultCode == RESULT_CANCELED) {
				showErrorMessage("Google Play Services must be installed.");
				finish();
			}
		} else {
			// A saved-games pick with RESULT_OK and extras loads the chosen snapshot by its unique
			// name. Missing metadata, or any result other than RESULT_OK, parses null stats.
			// RESULT_OK with null data does neither.
			if (requestCode == savedGamesRequest) {
				if (resultCode == RESULT_OK) {
					if (data != null) {
						Bundle extras = data.getExtras();
						SnapshotMetadata snapshotMetadata = c_2.s.a(extras);

						if (snapshotMetadata == null) {
							showToast(getString(R.string.saved_games_select_failure), false);
							Settings.parseStats(null);
						} else {
							String currentSaveName = snapshotMetadata.getUniqueName();

							u<k> pendingResult = c_2.s.a(
								gamesClient.b(),
								currentSaveName,
								false
							);

							pendingResult.setResultCallback(new SnapshotLoadCallback(this));
						}
					}
				} else {
					Settings.parseStats(null);
				}
			}

			// Every request except requestResolveError, savedGamesRequest included, goes to
			// billing first. Only when billing is absent or does not consume the result do the
			// superclass, games client and Facebook callback manager see it.
			if (billingHelper == null) {
				super.onActivityResult(requestCode, resultCode, data);
				gamesClient.a(requestCode, resultCode, data);
				facebookManager.onActivityResult(requestCode, resultCode, data);
			}
			else if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
				gamesClient.a(requestCode, resultCode, data);
				facebookManager.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Back reaches the default handling only when Chartboost does not consume it.
	 */
	@Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it.
        if (Chartboost.onBackPressed())
            return;
        else
        	super.onBackPressed();
    }

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// Must come before setContentView, which is called further down; Android rejects window
		// features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		glView = new GLSurfaceView(this);
		// setRenderer starts the GL thread, which then calls onSurfaceCreated and onDrawFrame on
		// this activity.
		glView.setRenderer(this);

		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
	    adView.setAdSize(AdSize.BANNER);

		// The banner spans the full width at the top edge, layered over the full-screen GL view,
		// and starts invisible.
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(glView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(adView,params);
		setContentView(layout);
		adView.setVisibility(View.INVISIBLE);

		glGraphics = new GlGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView, 1, 1);
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);

		// Acquired in onResume and released in onPause, not here.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, logTag);

		Chartboost.startWithAppId(this, getResources().getString(R.string.appId), getResources().getString(R.string.appSignature));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setAutoCacheAds(true);
		Chartboost.setShouldRequestInterstitialsInFirstSession(true);
		Chartboost.setActivityCallbacks(true);
		Chartboost.setDelegate(new ChartboostListener(this));
		Chartboost.onCreate(this);
		// Fetches the "Game Over" interstitial ahead of time so showInterstitial can find it
		// cached.
		Chartboost.cacheInterstitial("Game Over");

		// initialize facebook SDK
		FacebookSdk.sdkInitialize(this.getApplicationContext());

		// App Links
		Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
		if (targetUrl != null) {
			Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
		}

		// get facebook manager
		facebookManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		// handler for urls
		handler = new UrlOpenHandler(this);

		// billing
		String base64EncodedPublicKey = getResources().getString(R.string.base64EncodedPublicKey);
		billingHelper = new IabHelper(this, base64EncodedPublicKey);
		// Setup finishes asynchronously, and BillingSetupListener receives the outcome.
		billingHelper.startSetup(new BillingSetupListener(this, this));

		// Google Play Services
		gamesClient = new com.google.a.a.a.a_2(this, 11);
		SignInCallbacks clientSignInCallbacks = new SignInCallbacks(this);
		gamesClient.b(false);
		gamesClient.a(clientSignInCallbacks);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Chartboost.onDestroy(this);

		if (adView != null) {
			adView.destroy();
		}

		if (billingHelper != null) {
			billingHelper.dispose();
			// Setting the field to null makes purchaseItem, queryInventory and onActivityResult
			// treat billing as unavailable from now on.
			billingHelper = null;
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GameState tempState;

		// The state is copied under the lock, so the frame works on one value without holding the
		// lock while the screen updates.
		synchronized (stateLock) {
			tempState = this.state;
		}
		if (tempState == GameState.Running) {
			// Seconds since the previous frame; for example, 16,666,667 ns elapsed gives about
			// 0.0167 s.
			float deltaTime = (System.nanoTime()-lastFrameNanos) / 1000000000.0f;
			lastFrameNanos = System.nanoTime();

			currentScreen.update(deltaTime);

          	currentScreen.present(deltaTime);
		}
		// Paused and Finished are handled here on the GL thread, where the GL context is current.
		// Setting Idle and calling notifyAll releases onPause, which is waiting on stateLock.
		if (tempState == GameState.Paused) {
			currentScreen.pause();
			synchronized (stateLock) {
				state = GameState.Idle;
				stateLock.notifyAll();
			}
		}
		if (tempState == GameState.Finished) {
			// When finishing, the screen is both paused and disposed.
			currentScreen.pause();
			currentScreen.dispose();
			synchronized (stateLock) {
				state = GameState.Idle;
				stateLock.notifyAll();
			}
		}
	}

	@Override
	public void onPause() {
		// Blocks the UI thread until the GL thread has acted on the new state. The loop retries
		// the wait after an interrupt and leaves after the first wake-up.
		synchronized (stateLock) {
			if (isFinishing()) state = GameState.Finished;
			else state = GameState.Paused;

			while (true) {
				try {
					stateLock.wait();
					break;
				} catch (InterruptedException ignored) {}
			}
		}
		wakeLock.release();
		// Called only after the handshake, because a paused GL thread would no longer run
		// onDrawFrame to set Idle.
		glView.onPause();
		super.onPause();
		Chartboost.onPause(this);
		// Logs 'app deactivate' App Event.
		AppEventsLogger.deactivateApp(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(this);

		if (checkPlayServices()) {
		}

		// By default GLSurfaceView recreates its EGL context here, so onSurfaceCreated runs again
		// and sets Running.
		glView.onResume();
		wakeLock.acquire();
		// Logs 'install' and 'app activate' App Events.
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		gamesClient.a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);
		gamesClient.d();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig conf) {
		// Runs on the GL thread each time the surface is created. Only the first call, while the
		// state is still Initialized, fetches the start component; later calls resume the existing
		// screen.
		glGraphics.setGl(gl);

		synchronized (stateLock) {
			if (state == GameState.Initialized) {
				currentScreen = getStartComponent();
			}
			state = GameState.Running;
			currentScreen.resume();
			lastFrameNanos = System.nanoTime();
		}
	}
}
