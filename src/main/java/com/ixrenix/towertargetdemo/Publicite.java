/*
 * A layout that holds one banner ad at the bottom right, using padding of screen width minus 320
 * and height minus 50. After each load the banner is shown for 40 s, hidden for 30 s and then
 * reloaded, so the cycle repeats through onAdLoaded. A failed load is retried after 5 s.
 */
package com.ixrenix.towertargetdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Publicite extends LinearLayout {

	AdView pub;
	AdRequest req;
	int tpsDisplay = 40*1000;
	int tpsPause = 30*1000;
	int tpsErreur = 5*1000;

	public Publicite(final TowerTarget tt)
	{
		super(tt);
		pub = new AdView(tt);
		pub.setAdSize(AdSize.BANNER);
		pub.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		pub.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded()
			{
				// The wait runs on a worker thread, so showing, hiding and reloading are all
				// posted back to the UI thread.
				setVisible(true);
				(new Thread() {
					public void run()
					{
						try
						{
							Thread.sleep(tpsDisplay);
						}
						catch (Exception e)
						{
						}
						setVisible(false);
						try
						{
							Thread.sleep(tpsPause);
						}
						catch (Exception e)
						{
						}
						tt.runOnUiThread(
							new Runnable() {
								public void run()
								{
									pub.loadAd(req);
								}
							}
						);
					}
				}).start();
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				(new Thread() {
					public void run()
					{
						try
						{
							Thread.sleep(tpsErreur);
						}
						catch (Exception e)
						{
						}
						tt.runOnUiThread(
							new Runnable() {
								public void run()
								{
									pub.loadAd(req);
								}
							}
						);
					}
				}).start();
			}
		});
		// The listener reads req when it reloads, so req must be built before the first loadAd.
		req = new AdRequest.Builder()
			.build();

		pub.setBackgroundColor(Color.BLACK);
		pub.loadAd(req);
		setPadding(tt.dsp.getWidth()-320,tt.dsp.getHeight()-50,0,0);
		addView(pub);
		// Kept hidden until the first ad has loaded.
		setVisibility(View.INVISIBLE);

	}

	public void setVisible(boolean b)
	{
		if (b)
		{
			((TowerTarget)getContext()).runOnUiThread(new Runnable() {
				public void run()
				{
					setVisibility(View.VISIBLE);
				}
			});
		}
		else
		{
			((TowerTarget)getContext()).runOnUiThread(new Runnable() {
				public void run()
				{
					setVisibility(View.INVISIBLE);
				}
			});
		}
	}
}
