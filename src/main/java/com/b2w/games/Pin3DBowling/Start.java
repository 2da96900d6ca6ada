/*
 * Runs the bowling game as a full-screen Android Activity. onCreate starts loading an interstitial
 * ad, inflates the game layout, builds a GameRenderer and attaches it to the VortexView, then adds
 * a banner ad. Arrow keys reach the renderer through renderer.root.change. The back key moves
 * between numbered screens in M.GameScreen or opens an exit dialog. onPause saves renderer state
 * to the preferences file "X" through Pause, and onResume reads it back through Resume, so the
 * keys written and the keys read must stay in step.
 */
package com.b2w.games.Pin3DBowling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Start extends Activity{
	GameRenderer renderer = null;
	/**
	 * Holds the most recently created Start so getContext can hand out a Context without an
	 * Activity reference; it is null until the first onCreate and is never cleared afterwards.
	 */
	private static Context CONTEXT;
	 AdView adView;
	 String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	 public  InterstitialAd interstitial;
	 public String MY_AD_UNIT_ID1="ca-app-pub-0000000000000000/1111111111";

	/**
	 * Adds a banner AdView to the addgame LinearLayout, which findViewById can only find after
	 * setContentView, so onCreate calls this last. onPause, onResume and onDestroy all use adView
	 * and rely on this call having run.
	 */
	void callAdds() {
		// Create the adView
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(MY_AD_UNIT_ID);

			// Add the AdView to the view hierarchy.
			LinearLayout layout = findViewById(R.id.addgame);

			layout.addView(adView);
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad.
			adView.loadAd(adRequest);
	}

	
	/**
	 * Starts loading an interstitial and shows it from onAdLoaded through displayInterstitial, so
	 * it appears as soon as loading finishes, not at a chosen point in the game.
	 */
	public void calladd1()
    {
   	 interstitial =new InterstitialAd(this);
    	  interstitial.setAdUnitId(MY_AD_UNIT_ID1);
      	 AdRequest adRequest = new AdRequest.Builder().build();
      	 System.out.println("loading ad..............................");
      	 interstitial.loadAd(adRequest);
      	 System.out.println("interstialAd is running in system");
      	interstitial.setAdListener(new AdListener(){

					@Override
					public void onAdLoaded() {
						displayInterstitial();
					}
      		
  	});
    }	
	public void displayInterstitial() {
		// Showing is skipped when the ad is not loaded yet, so a call at any other time does
		// nothing.
		if(interstitial.isLoaded()){
			System.out.println("display inter ad........................................................................");
			interstitial.show();
		}
	  }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// CONTEXT and the starting screen 0 are set before anything else, so code reached during
		// the rest of onCreate sees them.
		CONTEXT = this;
		M.GameScreen = 0;
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		calladd1();
		setContentView(R.layout.game);

		WindowManager mWinMgr = (WindowManager) getSystemService(WINDOW_SERVICE);
		// The display size is stored before the renderer is built.
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();
		
		// The renderer must exist before onResume, because Resume writes straight into its fields;
		// onCreate always runs before onResume, so this holds.
		renderer = new GameRenderer(this);
		// create vortex view
		VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(renderer);
		glSurface.showRenderer(renderer);
		
		callAdds();
		
		
	}

	public static Context getContext() {
		return CONTEXT;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent s) {

		// An arrow key stores its own key code in renderer.root.change while it is held, and
		// onKeyUp sets it back to 0, so the field holds the direction being pressed or 0.
		switch (keyCode) {

		case KeyEvent.KEYCODE_DPAD_UP:
			renderer.root.change = KeyEvent.KEYCODE_DPAD_UP;
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
			renderer.root.change = KeyEvent.KEYCODE_DPAD_LEFT;

			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			renderer.root.change = KeyEvent.KEYCODE_DPAD_RIGHT;

			break;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			renderer.root.change = KeyEvent.KEYCODE_DPAD_DOWN;

			break;

		}

		// Back key moves between game screens or asks to exit
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back walks the screen numbers: 0 to 2 open the exit dialog, 3 goes to 7, 4, 7 and 8
			// go to 2, and 5, 6, 9 and 10 go to 3. For example, back on screen 9 gives 3, and a
			// second press gives 7. Any other value is left unchanged.
			switch (M.GameScreen) {
			case 0:
			case 1:
			case 2:
				Exit();
				break;

			case 3:
				M.GameScreen = 7;

				break;

			case 4:
			case 7:
			case 8:
				M.GameScreen = 2;
				break;

			case 5:
			case 6:
			case 9:
			case 10:
				M.GameScreen = 3;
				break;

			}
			// Back never reaches super, either here or in onKeyUp, so the Activity's own back
			// handling, which would finish it, does not run.
			return false;
		}
		return super.onKeyDown(keyCode, s);

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent s) {

		// Any key release clears the direction, even a key that never set it.
		renderer.root.change = 0;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return false;
		}
		return super.onKeyUp(keyCode, s);
	}

	@Override
	public void onPause() {
		// State is saved first, then gameResume is zeroed and the banner is paused.
		Pause();
		renderer.gameResume = 0;
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		// Saved state is loaded into the renderer before super.onResume and before the banner
		// resumes.
		renderer.gameResume = 0;
		Resume();
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		M.stop(CONTEXT);
		renderer.destry();
		adView.destroy();
		super.onDestroy();
	}

	void Pause() {

		// A game paused on screen 3 is saved as screen 7, the same step the back key takes from 3,
		// so it comes back on 7 rather than straight into 3.
		if (M.GameScreen == 3)
			M.GameScreen = 7;
		M.isResume = false;
		M.loopStop();

		// Every key written here must match the key Resume reads; a key with no match falls back
		// to the default that Resume supplies.
		SharedPreferences sp = getSharedPreferences("X", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("screen", M.GameScreen);
		editor.putInt("mScore", renderer.mScore);
		// Array slots use their index as a key suffix, for example mBScore[2] is stored as "BS2",
		// so the array lengths decide which keys exist.
		for (int i = 0; i < renderer.mBScore.length; i++) {
			editor.putInt("BS" + i, renderer.mBScore[i]);
		}
		// Ball values are cast to float because SharedPreferences has no double type, so any wider
		// value loses precision on the round trip.
		editor.putFloat("mBallx", (float) renderer.mBall.x);
		editor.putFloat("mBally", (float) renderer.mBall.y);
		editor.putFloat("mBallvx", (float) renderer.mBall.vx);
		editor.putFloat("mBallvy", (float) renderer.mBall.vy);
		editor.putBoolean("mBallisDown", renderer.mBall.isDown);
		editor.putBoolean("mBalltuch", renderer.mBall.tuch);
		editor.putBoolean("mBalltuch2", renderer.mBall.tuch2);
		editor.putBoolean("mBallballset", renderer.mBall.ballset);
		for (int i = 0; i < renderer.mGuli.length; i++) {
			editor.putFloat("mGulix" + i, renderer.mGuli[i].x);
			editor.putFloat("mGuliy" + i, renderer.mGuli[i].y);
			editor.putFloat("mGulivx" + i, renderer.mGuli[i].vx);
			editor.putFloat("mGulivy" + i, renderer.mGuli[i].vy);
			editor.putInt("mGuliisTuch" + i, renderer.mGuli[i].isTuch);
			editor.putInt("mGuliisStop" + i, renderer.mGuli[i].isStop);
			editor.putInt("mGuliisGoback" + i, renderer.mGuli[i].isGoback);
			editor.putInt("mGulicount" + i, renderer.mGuli[i].count);
			editor.putInt("mGuliBallNo" + i, renderer.mGuli[i].BallNo);
		}
		for (int i = 0; i < renderer.mAnimation.length; i++) {
			editor.putFloat("mAnimationx" + i, renderer.mAnimation[i].x);
			editor.putFloat("mAnimationy" + i, renderer.mAnimation[i].y);
			editor.putFloat("mAnimationvx" + i, renderer.mAnimation[i].vx);
			editor.putFloat("mAnimationvy" + i, renderer.mAnimation[i].vy);
			editor.putInt("mAnimationImg" + i, renderer.mAnimation[i].Img);
			editor.putFloat("mAnimationscal" + i, renderer.mAnimation[i].scal);
		}
		editor.putFloat("mSettingx", renderer.mSetting.x);
		editor.putFloat("mSettingy", renderer.mSetting.y);
		editor.putFloat("mSettingvx", renderer.mSetting.vx);
		editor.putFloat("mSettingvy", renderer.mSetting.vy);
		editor.putInt("mSettingImg", renderer.mSetting.Img);
		editor.putFloat("mSettingscal", renderer.mSetting.scal);

		editor.putFloat("mHengarx", renderer.mHengar.x);
		editor.putFloat("mHengary", renderer.mHengar.y);
		editor.putFloat("mHengarvx", renderer.mHengar.vx);
		editor.putFloat("mHengarvy", renderer.mHengar.vy);
		editor.putInt("mHengarImg", renderer.mHengar.Img);
		editor.putFloat("mHengarscal", renderer.mHengar.scal);
		editor.putInt("rootcount", renderer.root.count);
		editor.putBoolean("rootisPDown", renderer.root.isPDown);
		editor.putFloat("rootpx", renderer.root.px);
		editor.putFloat("rootpy", renderer.root.py);
		editor.putBoolean("rootStrick", renderer.root.Strick);
		editor.putInt("rootthrough", renderer.root.through);
		editor.putInt("rootblast", renderer.root.blast);
		editor.putInt("rootblast1", renderer.root.blast1);
		editor.putBoolean("rootspare", renderer.root.spare);
		// commit writes to storage before returning, and its boolean result is ignored.
		editor.commit();

	}

	void Resume() {
		M.isResume = true;

		SharedPreferences sp = getSharedPreferences("X", MODE_PRIVATE);

		// Screen defaults to 0 when nothing was saved, unlike most fields here, which default to
		// their current value so that a missing key leaves them unchanged.
		M.GameScreen = sp.getInt("screen", 0);
		renderer.mScore = sp.getInt("mScore", renderer.mScore);
		for (int i = 0; i < renderer.mBScore.length; i++) {

			// A missing BS key gives -1 rather than the current value, so on a first run with no
			// saved data every slot becomes -1.
			renderer.mBScore[i] = sp.getInt("BS" + i, -1);
		}

		renderer.mBall.x = sp.getFloat("mBallx", (float) renderer.mBall.x);
		renderer.mBall.y = sp.getFloat("mBally", (float) renderer.mBall.y);
		renderer.mBall.vx = sp.getFloat("mBallvx", (float) renderer.mBall.vx);
		renderer.mBall.vy = sp.getFloat("mBallvy", (float) renderer.mBall.vy);
		renderer.mBall.isDown = sp.getBoolean("mBallisDown",
				renderer.mBall.isDown);
		renderer.mBall.tuch = sp.getBoolean("mBalltuch",
				renderer.mBall.tuch);
		renderer.mBall.tuch2 = sp.getBoolean("mBalltuch2",
				renderer.mBall.tuch2);
		renderer.mBall.ballset = sp.getBoolean("mBallballset",
				renderer.mBall.ballset);
		for (int i = 0; i < renderer.mGuli.length; i++) {
			renderer.mGuli[i].x = sp.getFloat("mGulix" + i,
					renderer.mGuli[i].x);
			renderer.mGuli[i].y = sp.getFloat("mGuliy" + i,
					renderer.mGuli[i].y);
			renderer.mGuli[i].vx = sp.getFloat("mGulivx" + i,
					renderer.mGuli[i].vx);
			renderer.mGuli[i].vy = sp.getFloat("mGulivy" + i,
					renderer.mGuli[i].vy);
			renderer.mGuli[i].isTuch = sp.getInt("mGuliisTuch" + i,
					renderer.mGuli[i].isTuch);
			renderer.mGuli[i].isStop = sp.getInt("mGuliisStop" + i,
					renderer.mGuli[i].isStop);
			renderer.mGuli[i].isGoback = sp.getInt("mGuliisGoback" + i,
					renderer.mGuli[i].isGoback);
			renderer.mGuli[i].count = sp.getInt("mGulicount" + i,
					renderer.mGuli[i].count);
			renderer.mGuli[i].BallNo = sp.getInt("mGuliBallNo" + i,
					renderer.mGuli[i].BallNo);
		}
		for (int i = 0; i < renderer.mAnimation.length; i++) {
			renderer.mAnimation[i].x = sp.getFloat("mAnimationx" + i,
					renderer.mAnimation[i].x);
			renderer.mAnimation[i].y = sp.getFloat("mAnimationy" + i,
					renderer.mAnimation[i].y);
			renderer.mAnimation[i].vx = sp.getFloat("mAnimationvx" + i,
					renderer.mAnimation[i].vx);
			renderer.mAnimation[i].vy = sp.getFloat("mAnimationvy" + i,
					renderer.mAnimation[i].vy);
			renderer.mAnimation[i].Img = sp.getInt("mAnimationImg" + i,
					renderer.mAnimation[i].Img);
			renderer.mAnimation[i].scal = sp.getFloat("mAnimationscal" + i,
					renderer.mAnimation[i].scal);

		}
		renderer.mSetting.x = sp.getFloat("mSettingx", renderer.mSetting.x);
		renderer.mSetting.y = sp.getFloat("mSettingy", renderer.mSetting.y);
		renderer.mSetting.vx = sp
				.getFloat("mSettingvx", renderer.mSetting.vx);
		renderer.mSetting.vy = sp
				.getFloat("mSettingvy", renderer.mSetting.vy);
		renderer.mSetting.Img = sp.getInt("mSettingImg",
				renderer.mSetting.Img);
		renderer.mSetting.scal = sp.getFloat("mSettingscal",
				renderer.mSetting.scal);

		renderer.mHengar.x = sp.getFloat("mHengarx", renderer.mHengar.x);
		renderer.mHengar.y = sp.getFloat("mHengary", renderer.mHengar.y);
		renderer.mHengar.vx = sp.getFloat("mHengarvx", renderer.mHengar.vx);
		renderer.mHengar.vy = sp.getFloat("mHengarvy", renderer.mHengar.vy);
		renderer.mHengar.Img = sp.getInt("mHengarImg",
				renderer.mHengar.Img);
		renderer.mHengar.scal = sp.getFloat("mHengarscal",
				renderer.mHengar.scal);

		renderer.root.count = sp.getInt("rootcount",
				renderer.root.count);
		renderer.root.isPDown = sp.getBoolean("rootisPDown",
				renderer.root.isPDown);
		renderer.root.px = sp.getFloat("rootpx", renderer.root.px);
		renderer.root.py = sp.getFloat("rootpy", renderer.root.py);
		renderer.root.Strick = sp.getBoolean("rootStrick",
				renderer.root.Strick);
		renderer.root.through = sp.getInt("rootthrough",
						renderer.root.through);
		renderer.root.blast = sp.getInt("rootblast",
				renderer.root.blast);
		renderer.root.blast1 = sp.getInt("rootblast1",
				renderer.root.blast1);
		renderer.root.spare = sp.getBoolean("rootspare",
				renderer.root.spare);

	}

	void Exit() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Do you want to Exit?")

				.setPositiveButton("Now", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Finishing calls onPause, so Pause saves this screen 0 and the zeroed
						// root.count, and the next Resume starts from screen 0.
						M.GameScreen = 0;

						renderer.root.count = 0;

						Start.this.finish();

					}
				})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					// Later does nothing; the dialog closes and the game stays on its current
					// screen.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}
}
