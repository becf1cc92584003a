/*
 * Single activity that hosts every screen in a MyVue slot and tracks which one is shown in mode.
 * Mode is -1 when quitting, 0 for home or buy, 1 for levels, 2 for a game and 3 for options. Each
 * show method adds its screen, shows it, removes the slot the previous mode used, then updates
 * mode; back navigation and pause read mode to decide where to go.
 */
package com.ixrenix.towertargetdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class TowerTarget extends Activity {

	TTDisplay dsp;
	Publicite pub;
	MyVue vue;

	/**
	 * Must be updated after any removeScreen call, since each show method decides which slot to
	 * remove from the old value.
	 */
	int mode = 0;

	String theme = "";
	
	int cptCheat = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Options is loaded first, and the Resources holder is filled before any screen is built,
		// because screens such as Target decode drawables through Tools.
		Options.getInstance().init(this);
		Options.getInstance().loadLevel();

		SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		sm.registerListener(Sensor.getInstance(), SensorManager.SENSOR_ACCELEROMETER);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Tools.getInstance().setResource(getResources());

		// Window features have to be requested before setContentView is called below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		dsp = new TTDisplay(wm.getDefaultDisplay());

		Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		Options.getInstance().setVib(vib);

		vue = new MyVue(this);
		pub = new Publicite(this);

		RelativeLayout tout = new RelativeLayout(this);
		tout.addView(vue);
		tout.addView(pub, RelativeLayout.LayoutParams.FILL_PARENT);

		setContentView(tout);

		showHomeScreen();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(Sensor.getInstance());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing from levels, a game or options keeps the activity alive; only home, buy or a
		// quit already under way finishes it.
		if (mode<=0) {
			quitter();
		}
		
	}

	public void quitter() {
		this.mode = -1;
		// Stops the view's loop before finish so no further frames run.
		vue.move.setRun(false);
		finish();
	}

	public void showBuyScreen() {
		Acheter buy = new Acheter(this, dsp);
		vue.addScreen(0, buy);
		vue.showScreen(0);
		mode = 0;
	}

	public void showMarket() {
		String url = "market://search?q=pname:com.ixrenix.towertarget";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	public void showHomeScreen() {
		Home home = new Home(this, dsp);
		vue.addScreen(0, home);
		vue.showScreen(0);

		// Clears whichever slot the previous screen occupied: 1 when coming back from levels, 3
		// when coming from options.
		if (mode == 1) {
			vue.removeScreen(1);
		}
		if (mode == 3) {
			vue.removeScreen(3);
		}
		mode = 0;
	}

	public void showOptions() {
		Option opt = new Option(this, dsp);
		vue.addScreen(3, opt);
		vue.showScreen(3);

		if (mode == 0) {
			vue.removeScreen(0);
		}

		mode = 3;
	}

	public void showLevels(String theme) {
		this.theme = theme;
		Level level = new Level(this, dsp, theme);
		vue.addScreen(0, level);
		vue.showScreen(0);

		if (mode == 2) {
			vue.removeScreen(2);
		}
		
		mode = 1;
	}

	public String getHelpStatus(String theme, String nbre) {
		String message = "";

		// Only levels 1, 4 and 5 of world1 get help text; any other theme or level gets an empty
		// string. nbre is parsed only for world1, so a non-numeric value throws there and nowhere
		// else.
		if (theme.equals("world1")) {
			if (Integer.parseInt(nbre) == 1) {
				message = getString(R.string.help1);
			} else if (Integer.parseInt(nbre) == 4) {
				message = getString(R.string.help2);
			} else if (Integer.parseInt(nbre) == 5) {
				message = getString(R.string.help3);
			}
		}

		return message;
	}

	public void startTheGame(String theme, String nbre) {

		Game game = new Game(this, dsp, theme, nbre, getHelpStatus(theme, nbre));
		vue.addScreen(2, game);
		vue.showScreen(2);

		if (mode == 1) {
			vue.removeScreen(1);
		}

		mode = 2;
	}

	@Override
	public void onBackPressed() {
		// The checks run from lowest to highest mode, and each show method changes mode. From a
		// game, showLevels sets mode 1 after that check has already run, so one press goes back
		// one screen and never two.
		if (mode != -1) {
			Options.getInstance().play(Options.SON_CLIC);
			if (this.mode == 0) {
				quitter();
			}

			if (this.mode == 1) {
				showHomeScreen();
			}

			if (mode == 2) {
				showLevels(theme);
			}
			if (mode == 3) {
				showHomeScreen();
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Counts menu presses made in a row on the home mode, and any press elsewhere resets the
		// count. The seventh press turns cheat mode on with a vibration, and any other press turns
		// it off, vibrating only if it was on. Returning false keeps the menu from showing.
		if (mode == 0) {
			cptCheat ++;
		}
		else {
			cptCheat = 0;
		}
		if (cptCheat==7) {
			Options.getInstance().vibre();
			Options.getInstance().setCheatMode(true);
		}
		else {
			if (Options.getInstance().isCheatMode()) {
				Options.getInstance().vibre();
			}
			Options.getInstance().setCheatMode(false);
		}
		
		
		return false;
	}
}
