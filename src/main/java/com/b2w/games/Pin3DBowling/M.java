package com.b2w.games.Pin3DBowling;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.FileOutputStream;

/**
 * Shared game state (screen, screen size, ball and lane choice, sound switch) and the sound
 * effects. Effects play only while setValue (sound on) is true.
 */
public class M {
	public static int GameScreen = 0;
	public static int ScreenWidth = 480;
	public static int ScreenHieght = 800;
	public static int ballNo = 0;
	public static int Background = 0;
	public static boolean setValue = true;
	public static boolean isResume = false;

	static SoundPool mSoundPool;
	static int mSound[] = new int[4];
	static int mRes[] = {R.drawable.thrw, R.drawable.collision, R.drawable.gutter, R.drawable.strike};
	/** Stream of the gutter roll, the longest effect, which loopStop cuts short. */
	static int mLoopStream;

	public static void loadSound(Context context) {
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < mRes.length; i++)
			mSound[i] = mSoundPool.load(context, mRes[i], 1);
	}

	static int play(int res) {
		if (!setValue || mSoundPool == null)
			return 0;
		for (int i = 0; i < mRes.length; i++)
			if (mRes[i] == res)
				return mSoundPool.play(mSound[i], 1, 1, 0, 0, 1);
		return 0;
	}

	public static void sound1(Context context, int res) {
		play(res);
	}

	public static void sound2(Context context, int res) {
		play(res);
	}

	public static void sound3Play(Context context, int res) {
		mLoopStream = play(res);
	}

	public static void sound4(Context context, int res) {
		play(res);
	}

	public static void loopStop() {
		if (mSoundPool != null && mLoopStream != 0)
			mSoundPool.stop(mLoopStream);
		mLoopStream = 0;
	}

	public static void stop(Context context) {
		loopStop();
		if (mSoundPool != null)
			mSoundPool.release();
		mSoundPool = null;
	}

	/** Writes text to the app's private file, replacing what it held. */
	public static void WriteSettings(Context context, String file, String text) {
		try {
			FileOutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE);
			out.write(text.getBytes());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
