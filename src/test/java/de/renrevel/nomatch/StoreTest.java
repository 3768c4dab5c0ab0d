/*
 * Checks the store scene and the purchase listener against IabHelper's canned answers. An unpaid
 * purchase shows nothing, and an owned ads removal reports a billing error. After a relaunch, or
 * after a paid purchase, Billing.adsRemoved is set and the store draws the second panel.
 */
package de.renrevel.nomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.game.android.framework.gl.SpriteBatcher;
import com.game.android.framework.gl.TextureRegion;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends Launch
{
	/**
	 * IabHelper answers an unowned sku with response 1, and the game stays silent. Once
	 * ads_removal is granted it answers 7, which appears as an error dialog. adsRemoved stays
	 * false until the relaunch sets it.
	 */
	@Test
	public void buyingUnpaidLeavesTheAdsSilentlyAndAnOwnedAdsRemovalSwitchesThePanel()
	{
		GameScreen game = launch();
		play.tap(400, 1820);
		assertTrue(drawn((StoreScene) play.screen()).contains(Assets.shopPanel1));
		play.tap(540, 1185);
		// Settling on a condition that never holds gives a late dialog every chance to appear
		// before the check.
		settle(() -> false);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		IabHelper.grant("ads_removal");
		play.tap(540, 1185);
		settle(() -> !ShadowDialog.getShownDialogs().isEmpty());
		assertEquals("Error: Error purchasing: IabResult: Item already owned: ads_removal (response 7)",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertFalse(Billing.adsRemoved);
		play.tap(100, 1820);
		assertSame(game, play.screen());

		relaunch();
		assertTrue(Billing.adsRemoved);
		play.tap(400, 1820);
		List<TextureRegion> regions = drawn((StoreScene) play.screen());
		assertTrue(regions.contains(Assets.shopPanel2));
		assertFalse(regions.contains(Assets.shopPanel1));
	}

	/**
	 * A result carrying "User canceled." must not raise a dialog. queryInventoryAsync answers
	 * before it returns, so adsRemoved can be checked right after the call.
	 */
	@Test
	public void aPurchaseTheStoreCancelsStaysSilentAndAPaidOneRemovesTheAds()
	{
		play = new Play();
		PurchaseListener listener = new PurchaseListener(play.activity);
		listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled."), null);
		settle(() -> !ShadowDialog.getShownDialogs().isEmpty());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		IabHelper.grant("ads_removal");
		new IabHelper(play.activity, "").queryInventoryAsync(false, null,
				(result, inventory) -> listener.onIabPurchaseFinished(new IabResult(0, "Success."), inventory.getPurchase("ads_removal")));
		assertTrue(Billing.adsRemoved);
	}

	/**
	 * Swaps in a batcher that records each region drawn, then runs three frames so that the scene
	 * draws with it.
	 */
	List<TextureRegion> drawn(StoreScene store)
	{
		List<TextureRegion> regions = new CopyOnWriteArrayList<>();
		store.spriteBatch = new SpriteBatcher(play.activity.getGlGraphics(), 1000)
		{
			@Override
			public void drawSprite(float x, float y, float width, float height, TextureRegion region)
			{
				regions.add(region);
				super.drawSprite(x, y, width, height, region);
			}
		};
		play.advance(3 * Play.FRAME_MILLIS);
		return regions;
	}
}
