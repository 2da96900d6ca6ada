/*
 * Runs a bowling game drawn with OpenGL ES. draw() and TouchEvent() both branch on the shared
 * screen number M.GameScreen, and most touch handlers only turn a tap on a button area into a new
 * screen number. On the play screens, DrawGamePlay draws the lane and then calls gameLogic once
 * per frame unless the screen is 7, so play advances in step with rendering. HandleGame starts a
 * throw by setting the ball's velocity and incrementing through; gameLogic moves the ball and pins
 * and calls ballreset when the ball is finished, which records the pins knocked down and fills the
 * frame scores in mGR.mBScore. The sweeper mGR.mHengar then steps through numbered phases that
 * clear and rack the pins and reset the ball, and after the last ball it saves the high score and
 * switches to screen 4.
 */
package com.b2w.games.Pin3DBowling;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {

	float cx,cy;
	
	/**
	 * Scale of the strike, spare or gutter popup: set to 0.1 when one of them starts, and grown by
	 * 0.05 per frame in DrawGamePlay until it reaches at least 1.
	 */
	float pupcunt;
	float px,py;
	public Group(GameRenderer _GameRenderer) {
		mGR = _GameRenderer;
	}
	/**
	 * Moves cx or cy by 0.01 in the direction of the d-pad key code held in change; any other code
	 * leaves both as they are.
	 */
	void setting(){
		switch(change){
		case KeyEvent.KEYCODE_DPAD_UP:
			this.cy += 0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			this.cy -= 0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			this.cx -= 0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			this.cx += 0.01f;
			break;
		}
	}
	GameRenderer mGR = null;
	/**
	 * Frame counter shared by the logo timer, gameLogic, the ball's roll frame and the spare
	 * popup; ballreset sets it to 0 on a spare so the popup shows for 50 frames.
	 */
	int count = 0;
	int Scount = 0;
	/**
	 * Each particle is drawn only while its scale is positive, but every particle moves by its
	 * velocity and loses 0.02 of scale on each call, so one at scale 1 vanishes after about 50
	 * calls.
	 */
	void DrawAnimation(GL10 gl){
		for (int i = 0; i < mGR.mAnimation.length; i++) {
			if (mGR.mAnimation[i].scal > 0) {
				// Img is taken modulo the number of star textures, so any index picks a valid
				// texture.
				mGR.mTex_Star[mGR. mAnimation[i].Img
						% mGR.mTex_Star.length].drawScal(gl,
						mGR.mAnimation[i].scal, mGR.mAnimation[i].x,
						mGR.mAnimation[i].y);
			}
			mGR.mAnimation[i].x += mGR.mAnimation[i].vx;
			mGR.mAnimation[i].y += mGR.mAnimation[i].vy;
			mGR.mAnimation[i].scal -= 0.02;
		}
	}

	@Override
	public void draw(GL10 gl) {
		// Unlisted screen numbers draw nothing; every play-related screen goes through
		// DrawGamePlay, which draws the lane and then that screen's own panel.
		switch (M.GameScreen) {
		case 0:
			DrawLogo(gl);
			// count starts at 0, so the logo stays for 51 frames; the switch happens on the frame
			// drawn with count 50.
			if (count >= 50) {
				M.GameScreen = 2;
			}
			count++;
			break;
		case 2:
			DrawStart(gl);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
			DrawGamePlay(gl);
			break;
		}
	}

	public boolean TouchEvent(MotionEvent event) {
		// Screens 5 and 9 share one handler and screen 10 has none, so touches there are ignored;
		// the event is always reported as consumed.
		switch (M.GameScreen) {
		case 2:
			HandleStart(event);
			break;
		case 3:
			HandleGame(event);
			break;
		case 4:
			HandleGameOver(event);
			break;
		case 5:
		case 9:
			HandleAbout(event);
			break;
		case 6:
			HandleHelp(event);
			break;
		case 7:
			HandlePause(event);
			break;
		}
		return true;
	}

	public void DrawLogo(GL10 gl) {
		mGR.mTex_Logo.draw(gl);

	}

	public void DrawStart(GL10 gl) {
		mGR.mTex_Splash.draw(gl);
		// The plain button is drawn first, and while mSel is 3 its highlighted frame is drawn over
		// it.
		mGR.mTex_Go[0].drawPos(gl, .85, -.92);
	
		DrawAnimation(gl);
		switch (mGR.mSel) {
		case 3:
			mGR.mTex_Go[1].drawPos(gl, .85f, -.92f);
			break;
		}
	}

	/**
	 * Each handler follows one pattern: remember the old selection, clear it, hit-test the touch
	 * against button areas, restart the star burst only when the selection changes, and act on the
	 * selection when the finger lifts.
	 */
	boolean HandleStart(MotionEvent event) {
		ScoreSbumit=false;
		int last = mGR.mSel;
		mGR.mSel = 0;
		// Select ->gaming
		if (CircRectsOverlap(.85,-.92 ,
				mGR.mTex_Select.width(), mGR.mTex_Select.Height(),
				screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.01f)) {
			mGR.mSel = 3;
			if (last != mGR.mSel)
				mGR.starReset(.85f, -.92f);
		}
		// Selection is end.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			
			case 3:
				
				// The game is reset before it enters screen 7, so a new game opens with the start
				// overlay showing and gameLogic halted until that overlay is tapped.
				gamereset();
				M.ballNo = 0;
				M.Background = 0;
				M.GameScreen = 7;
				break;
			}
			if (mGR.mSel != 0) {
				mGR.mSel = 0;

			}
		}
		return true;
	}

	/**
	 * On screens 5 and 9, releasing on the bottom-right button (mSel 10) returns to play screen 3.
	 */
	boolean HandleAbout(MotionEvent event){
		int last = mGR.mSel;
		mGR.mSel = 0;
		if (CircRectsOverlap(.85f,-.92f ,
				mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4,
				screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.01f)) {
			mGR.mSel = 10;
			if (last != mGR.mSel)
				mGR.starReset(.85f, -.92f);
		}
		
		if (M.GameScreen == 7) {
			if (CircRectsOverlap(-.85f, -.92f, mGR.mTex_Select.width()/4,
					mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.01f)) {
				mGR.mSel = 11;
				if (last != mGR.mSel)
					mGR.starReset(-.85f, -.92f);
					
			}
			if (CircRectsOverlap(0f, -.5f, mGR.mTex_Select.width()/4,
					mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.01f)) {
				mGR.mSel = 11;
				if (last != mGR.mSel)
					mGR.starReset(0f, -.5f);
					
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			case 10:
			case 11:
				M.GameScreen = 3;
				break;
			}
			if (mGR.mSel != 0) {
				mGR.mSel = 0;

			}
		}
		return true;
	}
	
	/**
	 * Uses the same back-button logic as HandleAbout, for screen 6.
	 */
	boolean HandleHelp(MotionEvent event){
		int last = mGR.mSel;
		mGR.mSel = 0;
		if (CircRectsOverlap(.85f,-.92f ,
				mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4,
				screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.01f)) {
			mGR.mSel = 10;
			if (last != mGR.mSel)
				mGR.starReset(.85f, -.92f);
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			case 10:
				M.GameScreen = 3;
				break;
			}
			if (mGR.mSel != 0) {
				mGR.mSel = 0;

			}
		}
		return true;
	}
	
	/**
	 * The start button at (0, -.5) is tested with a 0.1 margin, wider than the 0.01 used
	 * elsewhere; releasing on it (mSel 21) resumes play on screen 3.
	 */
	boolean HandlePause(MotionEvent event){
		int last = mGR.mSel;
		mGR.mSel = 0;

		if (M.GameScreen == 7) {
			if (CircRectsOverlap(0f, -.5f, mGR.mTex_Select.width(),
					mGR.mTex_Select.Height(), screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.1f)) {
				mGR.mSel = 21;
				if (last != mGR.mSel)
					mGR.starReset(0f, -.5f);
					
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			case 10:
			case 21:
				M.GameScreen = 3;
				break;
			
			}
			
			if (mGR.mSel != 0) {
				mGR.mSel = 0;

			}
		}
		
		return true;
	}
	
	/**
	 * This back button uses half the select texture size for its box instead of a quarter, and it
	 * returns to start screen 2.
	 */
	boolean HandleGameOver(MotionEvent event){
		int last = mGR.mSel;
		mGR.mSel = 0;
		if (CircRectsOverlap(.85f, -.92f, mGR.mTex_Select.width()/2,
				mGR.mTex_Select.Height()/2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.01f)) {
			mGR.mSel = 13;
			if (last != mGR.mSel)
				mGR.starReset(.85f, -.92f);
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			
			case 13:
				M.GameScreen = 2;
				break;
			}
			if (mGR.mSel != 0) {
				mGR.mSel = 0;

			}
		}
		return true;
	}
	
	/**
	 * Works in two stages: first the six play-screen buttons through the shared selection pattern,
	 * where later tests win if areas overlap, then aiming and throwing the ball.
	 */
	boolean HandleGame(MotionEvent event) {
		int last = mGR.mSel;
		mGR.mSel = 0;
		if (CircRectsOverlap(-.834f, -.22f, mGR.mTex_Select.width()/4,
				mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.01f)) {
			mGR.mSel = 3;
			if (last != mGR.mSel) {
				mGR.starReset(-.834f, -.22f);
			}
		}
		if (CircRectsOverlap(-.894f, -.44f, mGR.mTex_Select.width()/4,
				mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.01f)) {
			mGR.mSel = 4;
			if (last != mGR.mSel) {
				mGR.starReset(-.894f, -.44f);
			}
		}
		if (CircRectsOverlap(.839f, -.22f, mGR.mTex_Select.width()/4,
				mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.01f)) {
			mGR.mSel = 5;
			if (last != mGR.mSel) {
				mGR.starReset(.839f, -.22f);
			}
		}	
		// This button gets a larger box, a third of the select size, and a 0.02 margin.
		if (CircRectsOverlap(.894f, -.44f, mGR.mTex_Select.width()/3,
				mGR.mTex_Select.Height()/3, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.02f)) {
			mGR.mSel = 6;
			if (last != mGR.mSel) {
				mGR.starReset(.894f, -.44f);
			}
		}
		if (CircRectsOverlap(-.85f, -.92f, mGR.mTex_Select.width()/4,
				mGR.mTex_Select.Height()/4, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.01f)) {
			mGR.mSel = 14;
			if (last != mGR.mSel)
				mGR.starReset(-.85f, -.92f);
		
		}
		
		if (CircRectsOverlap(.85f,-.92f ,
				mGR.mTex_Select.width()/4, mGR.mTex_Select.Height()/4,
				screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.01f)) {
			mGR.mSel = 15;
			if (last != mGR.mSel)
				mGR.starReset(.85f, -.92f);
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGR.mSel) {
			case 3:
				M.GameScreen = 9;
				break;
			case 4:
				M.GameScreen = 6;
				break;
			case 5:
				// Flips the flag that DrawGamePlay reads to draw the sound-off icon.
				M.setValue = !M.setValue;
				break;
			case 6:
				M.GameScreen = 5;
				break;
			case 14:
				M.GameScreen = 7;
				break;
			case 15:
				M.GameScreen = 2;
				break;
			}
			// When a button was under the released finger the method returns here, so lifting on a
			// button never throws the ball.
			if (mGR.mSel != 0) {
				mGR.mSel = 0;
				return true;
			}
			mGR.mSel = 0;
		}


		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Ball Set
			if (mGR.mBall.x < -.68f)
				mGR.mBall.x = -.65f;
			
			if (mGR.mBall.x > .68f)
				mGR.mBall.x = .65f;
			// collide records that this press began on the ball; only then can a drag move it or a
			// release throw it, and the 0.05 margin accepts presses just outside it.
			mGR.mBall.collide = false;
			if (CircRectsOverlap(mGR.mBall.x, mGR.mBall.y, mGR.mTex_bowl[0][0]
					.width() / 2, mGR.mTex_bowl[0][0].Height() / 2, screen2worldX(event
					.getX()), screen2worldY(event.getY()), .05f)) {
				mGR.mBall.collide = true;
			}
			// The ball becomes throwable only while it sits between -.95 and -.75; this holds for
			// the -.8 that the end of the sweeper cycle passes to mBall.set, but not for the -1.4
			// that ballreset passes.
			if (mGR.mBall.y < -.75 &&  mGR.mBall.y > -.95)
				mGR.mBall.ballset = false;

		
			break;
		case MotionEvent.ACTION_UP:
			if (mGR.mBall.ballset == false && mGR.mBall.collide ) {
				// The release must be at least 0.2 above the ball, so a short or downward swipe
				// does nothing.
				if (mGR.mBall.y < screen2worldY(event.getY() )- .2f) {
					// GetAngle gives degrees clockwise from straight up, and 22 degrees per unit
					// of ball x are taken off, which turns an off-centre ball back toward the
					// middle; the velocity has length 0.04. Example: ball (0, -.8), release (.2,
					// -.2): atan(.2/.6) ≈ 18.4°, so vx ≈ .0126 and vy ≈ .038.
					double ang = GetAngle(screen2worldX(event.getX()),
							screen2worldY(event.getY()), mGR.mBall.x, mGR.mBall.y);
					ang = Math.toRadians(ang - mGR.mBall.x*22);
					mGR.mBall.vy = Math.cos(ang) * .04;
					mGR.mBall.vx = Math.sin(ang) * .04;
					
					
					mGR.mHengar.y = 1f;
					
					// A throw more than 45 degrees from straight up is cancelled by zeroing the
					// velocity; otherwise the ball is locked, the ball number through advances and
					// the throw sound plays.
					if( Math.abs(mGR.mBall.vx) > Math.abs(mGR.mBall.vy) ){
						mGR.mBall.vx = mGR.mBall.vy = 0;
					}else{
						mGR.mBall.ballset = true;
						through++;
						M.sound1(mGR.mContext, R.drawable.thrw);
					}
				}
				
			}
			break;
		case MotionEvent.ACTION_MOVE:

			// While the ball is held, dragging low on the screen (below -.6) slides it to the
			// finger's x, and the checks below snap it back to ±.65 once it passes ±.69.
			if (mGR.mBall.ballset == false&& mGR.mBall.collide) {
				if (screen2worldY(event.getY()) < -.6f 
						&& mGR.mBall.x > -.70f  && mGR.mBall.x < .70f) {
					mGR.mBall.x = screen2worldX(event.getX());

				}
				
				if (mGR.mBall.x < -.69f)
					mGR.mBall.x = -.65f;
				
				if (mGR.mBall.x > .69f)
					mGR.mBall.x = .65f;
			}

			break;

		}

		return true;
	}

	/**
	 * Box test: true when (centerX, centerY) lies within CRDX + radius of CRX horizontally and
	 * within CRDY + radius of CRY vertically, with square corners. Example: box (.85, -.92),
	 * extents .1 and .05, radius .01 accepts (.95, -.87).
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		return (Math.abs(centerX - CRX) <= (CRDX + radius))
				&& (Math.abs(centerY - CRY) <= (CRDY + radius));
	}

	/**
	 * Maps pixel x in 0..ScreenWidth to -1..1; with width 480, pixel 360 gives 2*(.75-.5) = .5.
	 */
	float screen2worldX(float screenX) {
		return 2 * (screenX / M.ScreenWidth - 0.5f);
	}

	/**
	 * Negated because screen y grows downward: with height 800, pixel 200 gives .5 and pixel 800
	 * gives -1.
	 */
	float screen2worldY(float screenY) {
		return 2 * (screenY / M.ScreenHieght - 0.5f) * -1;
	}

	/**
	 * Draws the decimal digits left to right, spaced by the width of glyph 0; a character outside
	 * the font range, such as a minus sign, is skipped but still takes up its slot.
	 */
	void drawNumber(GL10 gl, int no, float x, float y) {
		float dx = mGR.mTex_Font[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - '0';
			if (k >= 0 && k < mGR.mTex_Font.length) {
				mGR.mTex_Font[k].drawPos(gl, i * dx + x, y);
			}
		}
	}

	/**
	 * Set when a strike or spare late in the game earns extra balls; the game-over check then
	 * waits for ball 21.
	 */
	boolean bonus = false;
	/**
	 * The counters here go back to zero so that the next throw becomes ball 1; mGR.reset() handles
	 * the renderer's objects.
	 */
	void gamereset(){
		mGR.reset();
		isPDown = false;
		bonus = false;
		Strick = false;
		through = 0;
		blast1 = 0;
		blast = 0;
		spare = false;
	}
	
	/**
	 * Called from gameLogic when the ball is finished. through was already incremented at the
	 * throw, so slot through - 1 (0 to 20) gets this ball's pins; frame totals go in slots 21 to
	 * 30, then the sweeper restarts and blast is cleared.
	 */
	void ballreset(){
		mGR.mBall.set(0, -1.4f, 0, 0);
		mGR.mBall.ballset = true;
	
		mGR.mBScore[through - 1] = blast;// ball score
		
		
		// A spare is possible only on the second ball of a frame, when through is even and this
		// ball plus the one before it, which was not a strike, knock down 10 pins. The value 11
		// stored in that ball's slot marks the spare.
		if (through % 2 == 0 && blast1 + blast == 10 && blast1 != 10) {
			spare = true;
			pupcunt = .1f;
			count = 0;
			mGR.mBScore[through - 1] = 11; // spare
											// score
		}
		// Kept as the previous ball's count for the next spare check and for the strike test on
		// ball 20.
		blast1 = blast;
		
		
		// && binds tighter than ||, so this branch runs at the end of a frame with no strike or
		// bonus pending, and at ball 21 unless a tenth-frame spare waits for it (the else branch).
		if (Strick == false  && bonus == false
				&& through % 2 == 0 || through==21 && spare == false) {
			// Each non-zero entry of mGR.strick is the frame-total slot of a strike still waiting
			// for its following balls, and 0 ends the list. Every consecutive strike adds 10 to c,
			// and three or more in a row give 30. Two in a row (c 20) take only the ball after them.
			int i = 0;
			while (i < mGR.strick.length) {
				int c = 0;
				if (mGR.strick[i] == 0) {
					break;
				}
				int j = i;
				while (j < mGR.strick.length) {

					if (mGR.strick[j] != 0) {
						c = c + 10;
						j++;
						continue;
					}

					int d = 0;// previous score
					// d starts from the previous frame's running total, which exists only past
					// slot 21. Example: strikes in frames 1 and 2, then 3 and 4 pins: slot 21 gets
					// 20 + 3 = 23 and slot 22 gets 10 + 23 + 3 + 4 = 40.
					if (mGR.mBScore[mGR.strick[i] - 1] > 0 && mGR.strick[i] > 21) {
						d += mGR.mBScore[mGR.strick[i] - 1];
					}
					if (c > 29) {
						mGR.mBScore[mGR.strick[i]] = d + 30;
					} else {

						if (mGR.mBScore[through - 2] > 0) {
							d += mGR.mBScore[through - 2];
						}
						mGR.mBScore[mGR.strick[i]] = c + d + (c == 20 ? 0 : blast);
					}
					break;
				}
				i++;
			}

			// The pending list is emptied after this pass, so a strike is scored only once.
			i = 0;
			while (i < mGR.strick.length) {
				mGR.strick[i] = 0;
				i++;
			}
			// An open frame's total is both balls plus the total in the slot before it; slot 21
			// has none before it. Example: 9 in frame 1, then 3 and 4 gives slot 22 = 4 + 3 + 9 =
			// 16. A spare leaves its slot for the next ball.
			if (through % 2 == 0 ) {
				int d = 0;// previous score
				if (spare == false) {
					if (through / 2 + 20 > 21) {
						d = mGR.mBScore[through / 2 + 19];
					}
					mGR.mBScore[through / 2 + 20] = blast
							+ mGR.mBScore[through - 2] + d;
				}
			}
		} else {
			// The ball after a spare completes that frame. Example: previous total 9, a spare,
			// then 7 pins gives 7 + 9 + 10 = 26.
			if (through %2== 1 && spare) {
				spare = false;
				int d = 0;
				if (mGR.mBScore[through / 2 + 19] > 0) {
					d += mGR.mBScore[through / 2 + 19];
				}
				mGR.mBScore[through / 2 + 20] = blast + d + 10;
			}
			
		}
		
		// A spare on ball 20 earns ball 21, once the strikes before it are resolved above.
		if (through > 19 && spare) {
			bonus = true;
		}

		// Slot 30 holds the final total, capped at 300.
		if (mGR.mBScore[30] > 300) {
			mGR.mBScore[30] = 300;
		}

		// Restarts the sweeper cycle, which gameLogic steps through by mHengar.Img.
		mGR.mHengar.set(0, .9f, 0, -.02f, 1);
		blast = 0;
		
		// A strike on the first ball of frames 1 to 9 skips that frame's second ball, so the next
		// throw moves through on to the next odd number.
		if(through%2==1 && Strick && through<19){
			through++;
		}
	}
	
	void gameLogic(){
		count++;
		// Past .3 the ball has reached the pit: its speed is dropped, it then loses .01 of vy per
		// frame, and once it is below .2 the ball ends.
		if(mGR.mBall.y>.3 && mGR.mBall.isDown==false){
			mGR.mBall.isDown = true;
			mGR.mBall.vy=0;
		}
		if(mGR.mBall.isDown){
			mGR.mBall.vy-=.01f;
			if(mGR.mBall.y<.2f){
				ballreset();
			}
		}else{
			if(mGR.mBall.vy>0.01f&&mGR.mBall.tuch2==true){
			}
		}
		
		if(mGR.mBall.y>.5 || mGR.mBall.y<-1.5 || mGR.mBall.x>1.3f|| mGR.mBall.x<-1.3f){
			ballreset();
		}
		
		
		int i=0;
		while(i<mGR.mGuli.length){
			// A pin is hit when the ball centre reaches the pin's box padded by an eighth of the
			// ball width, while the pin stands, the ball is out of the gutter and still moving up
			// the lane.
			if(CircRectsOverlap(
			mGR.mGuli[i].x, 
			mGR.mGuli[i].y, 
			mGR.mTex_Guli.width()/2, 
			mGR.mTex_Guli.Height()/2, 
			mGR.mBall.x, 
			mGR.mBall.y, 
			mGR.mTex_bowl[0][0].width()/8) 
			&&mGR.mGuli[i].isTuch==0 && mGR.mBall.tuch==false && mGR.mBall.vy>0){
				M.sound2(mGR.mContext, R.drawable.collision);
				if(mGR.mRand.nextBoolean()){
					mGR.mGuli[i].vy = .01f;
					mGR.mGuli[i].isGoback = 1;
				}
				// count (0 to 9) limits how long the pin drifts, BallNo picks a random animation
				// row, and vx sends the pin away from the ball's side at up to .05.
				mGR.mGuli[i].count = Math.abs(mGR.mRand.nextInt()%10); 
				mGR.mGuli[i].isTuch = 1;
				mGR.mGuli[i].BallNo = Math.abs(mGR.mRand.nextInt()%mGR.mTex_GTuch.length);
				if(mGR.mBall.x>mGR.mGuli[i].x){
					mGR.mGuli[i].vx = mGR.mRand.nextFloat()*.05f ;
				}else{
					mGR.mGuli[i].vx = -mGR.mRand.nextFloat()*.05f ;
				}
				blast++;
				// Any pin hit with the ball within .01 of the lane centre counts as a strike, and
				// every standing pin falls.
				if(mGR.mBall.x>-.01f && mGR.mBall.x<.01f ){
					M.sound4(mGR.mContext, R.drawable.strike);
					// Strick logic
					int k = 0;
					while (k < mGR.strick.length) {
						// A strike is recorded only on a frame's first ball (odd through), or on
						// ball 20 right after a strike on ball 19. The first free entry of
						// mGR.strick gets the frame-total slot: ball 1 gives 21, and balls 19 and
						// 20 give 30.
						if (through % 2 != 1 && ( blast1 != 10 || through != 20)) {
							break;
						}
						if (mGR.strick[k] != 0) {
							k++;
							continue;
						}
						if (through > 18) {
							bonus = true;
						}
						Strick = true;
						pupcunt = .1f;
						mGR.strick[k] = through / 2 + 21;
						if (through % 2 == 0) {
							mGR.strick[k] = through / 2 + 20;
						}
						break;
					}
					k = 0;
					while (k < mGR.mGuli.length) {
						if (mGR.mGuli[k].isTuch == 0) {
							blast++;
							if (mGR.mRand.nextBoolean()) {
								mGR.mGuli[k].vy = .01f;
								mGR.mGuli[k].isGoback = 1;
							}
							mGR.mGuli[k].count = Math.abs(
									mGR.mRand.nextInt() % 4 + 1);
							mGR.mGuli[k].isTuch = 1;
							mGR.mGuli[k].BallNo = Math.abs(mGR.mRand.nextInt()
									% mGR.mTex_GTuch.length);
							if (mGR.mBall.x > mGR.mGuli[k].x) {
								mGR.mGuli[k].vx = mGR.mRand.nextFloat() * .05f;
							} else {
								mGR.mGuli[k].vx = -mGR.mRand.nextFloat() * .05f;
							}
						}
						k++;
					}
				}
			}
			// The sweeper phase also moves pins. In phase 2 standing pins move with it until y .7
			// ends the phase. In phase 4 fallen pins that are not going back are marked 20 and
			// move with it. In phase 5 every fallen pin goes back. In phase 6 standing pins follow
			// it until .25.
			if(mGR.mHengar.Img==2 && mGR.mGuli[i].isTuch==0){
				if(mGR.mGuli[i].y<0.7){
					mGR.mGuli[i].y -= mGR.mHengar.vy;
				}else{
					mGR.mHengar.Img = 3;
				}
			}
			if(mGR.mHengar.Img==6 &&mGR.mGuli[i].isTuch==0){
				if(mGR.mGuli[i].y>.25f){
					mGR.mGuli[i].y += mGR.mHengar.vy ;
				}else{
					// End of phase 6: the ball is reset through mBall.set and standing pins are
					// placed at .28. After ball 20 without extra balls, or after ball 21, the
					// final score is stored, written to preferences file X if it beats the high
					// score, and screen 4 is shown.
					mGR.mHengar.Img = 7;
					mGR.mBall.set(0, -.8f, 0, 0);
					for(int k=0; k<mGR.mGuli.length ;k++){
						if(mGR.mGuli[k].isTuch==0){
							mGR.guliSet(.28f, k);
						}
					}
					// game finished: save high score and show game over
					if ((through == 20 && bonus == false) || through == 21) {
						SharedPreferences mSharedPreferences = mGR.mContext
								.getSharedPreferences("X", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = mSharedPreferences.edit();
						mGR.mScore = mGR.mBScore[30];
						if (mGR.mHScore < mGR.mBScore[30]) {
							mGR.mHScore = mGR.mBScore[30];
							editor.putInt("mHScore", mGR.mHScore);
							editor.commit();
						}
						M.GameScreen = 4;
					}	
					
				}
			}
			if(mGR.mHengar.Img==4 && mGR.mGuli[i].isTuch!=0 && mGR.mGuli[i].isGoback ==0){
				mGR.mGuli[i].isTuch = 20;
				if(mGR.mGuli[i].y>.2f){
					mGR.mGuli[i].y -= mGR.mHengar.vy ;
				}else{
					mGR.mHengar.Img = 5;
				}
			}
			if(mGR.mHengar.Img==5 && mGR.mGuli[i].isTuch!=0){
				mGR.mGuli[i].isGoback = 1;
				mGR.mGuli[i].y += mGR.mHengar.vy ;
			}
			
			// isTuch counts up to 5 every other frame and picks the texture column, and vy loses
			// .002 per frame; a pin marked 20 or more is moved to y -11, off screen.
			if(mGR.mGuli[i].isTuch>0){
				if(mGR.mGuli[i].isTuch<20){
					if(mGR.mGuli[i].isTuch<5 && count%2==0)
						mGR.mGuli[i].isTuch++;
					if(mGR.mGuli[i].y>.25f && (mGR.mGuli[i].isTuch<mGR.mGuli[i].count) 
							|| mGR.mGuli[i].isGoback ==1){
						mGR.mGuli[i].y += mGR.mGuli[i].vy;
					}
					// Sideways drift stops and isStop is set once the pin leaves x ±.2 or isTuch
					// reaches its count.
					if(mGR.mGuli[i].x>-.2f && mGR.mGuli[i].x<.2f &&
							(mGR.mGuli[i].isTuch<mGR.mGuli[i].count)){
						mGR.mGuli[i].x += mGR.mGuli[i].vx;
					}else{
						mGR.mGuli[i].isStop = 1;
					}
					mGR.mGuli[i].vy-=.002f;
				}else{
					mGR.mGuli[i].y = -11;
				}
			}
			i++;
		}
		// Phases 1, 3 and 6 add vy while y stays above a floor (.45, .35, or the pins reaching
		// .25), and phases 2, 4, 5 and 7 subtract it until y passes .8. The order is 1 to 7 and
		// then 0, which is idle.
		if(mGR.mHengar.Img==2){// UP -----------------------
			mGR.mHengar.y -= mGR.mHengar.vy;
			if(mGR.mHengar.y>.8){
				mGR.mHengar.Img = 3;
			}
		}
		
		if(mGR.mHengar.Img==4 || mGR.mHengar.Img==5 || mGR.mHengar.Img==7){
			mGR.mHengar.y -= mGR.mHengar.vy;
			if(mGR.mHengar.y>.8){
				if(mGR.mHengar.Img==7){
					mGR.mHengar.Img = 0;
				}else{
					if(mGR.mHengar.Img==4){
						mGR.mHengar.Img=5;
					}else{
						mGR.mHengar.Img = 6;
						// After a frame's second ball or a strike, every pin is put back at .7 for
						// a fresh rack; after an open first ball the standing pins stay. Clearing
						// Strick here also ends the strike popup.
						if (through % 2 == 0|| Strick) {
							for(int n=0;n<mGR.mGuli.length;n++){
								mGR.guliSet(.7f,n);
							}
						}
						Strick = false;
					}
				}
			}
		}
		
		if(mGR.mHengar.Img==1){
			if(mGR.mHengar.y>.45){
				mGR.mHengar.y += mGR.mHengar.vy;
			}else{
				mGR.mHengar.Img = 2;
			}
		}
		if(mGR.mHengar.Img==3){
			if(mGR.mHengar.y>.35){
				mGR.mHengar.y += mGR.mHengar.vy;
			}else{
				mGR.mHengar.Img = 4;
			}
		}
		if(mGR.mHengar.Img==6){
			mGR.mHengar.y += mGR.mHengar.vy;
		}
		
		// The left gutter edge is the line through (-1, -.9) and (-.3, .2). The first time the
		// ball comes within .1 of it, the ball is pushed up and right. If that happens below .25,
		// the ball is in the gutter: its pin hits stop counting, it is drawn behind the front lane
		// layer, and the gutter popup shows.
		if (LineCircleIntersection(-1, -.9f, -.3, .2f, mGR.mBall.x,
				mGR.mBall.y, .1f) &&  mGR.mBall.tuch2==false) {
			mGR.mBall.tuch2 = true;
			mGR.mBall.vx=.016f;
			mGR.mBall.vy=.028f;
			if(mGR.mBall.y<.25f){
				mGR.mBall.tuch = true;
				pupcunt = .1f;
				M.sound3Play(mGR.mContext, R.drawable.gutter);
			}
		}
		
		// Mirror image of the left edge, pushing the ball left.
		if (LineCircleIntersection(1, -.9f,.3, .2f, mGR.mBall.x, mGR.mBall.y, .1f) && mGR.mBall.tuch2==false ) {
			mGR.mBall.tuch2 = true;
			mGR.mBall.vx=-.016f;
			mGR.mBall.vy=.028f;
			if(mGR.mBall.y<.25f){
				mGR.mBall.tuch = true;
				pupcunt = .1f;
				M.sound3Play(mGR.mContext, R.drawable.gutter);
			}
			
		}
		
		mGR.mBall.x+=mGR.mBall.vx;
		mGR.mBall.y+=mGR.mBall.vy;
	}
	
	public int change = 0;
	/**
	 * True from a strike until the sweeper enters phase 6; while set, it shows the strike popup
	 * and holds back the frame's scoring in ballreset.
	 */
	boolean Strick = false;
	/**
	 * 1-based number of the ball in play, incremented when a throw starts; 21 is the last ball.
	 */
	int through = 0;
	/**
	 * Pins knocked down by the current ball; blast1 holds the previous ball's count.
	 */
	int blast = 0;
	int blast1 = 0;
	boolean spare=false;
	int bannerCunt=0;
	boolean ScoreSbumit = false;
	
	/**
	 * A message sent to this handler calls mGR.mStart.Exit() on the thread that created the
	 * handler.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			mGR.mStart.Exit();
		};
	};
	
	Boolean isPDown = false;
	void DrawGamePlay(GL10 gl) {
		// The ball shrinks as it moves up the lane: y -.8 gives scale .9, and y .3 gives .35.
		double scal = Math.abs(-1 + mGR.mBall.y) / 2.0;
		// ---------- /drawing guli animation ----------
		int i=0;
		while (i<mGR.mGuli.length) {
			// Fallen pins that are moving downward are drawn before the floor layers, so the floor
			// covers them.
			if (mGR.mGuli[i].isTuch > 0 && mGR.mGuli[i].vy < 0) {
				//draw animation in background
				mGR.mTex_GTuch[mGR.mGuli[i].BallNo % mGR.mTex_GTuch.length][(mGR.mGuli[i].isTuch - 1) 
				                                                             % 5].drawPos(gl, mGR.mGuli[i].x, mGR.mGuli[i].y);
			}
		
			i++;
		}
		// ---------- //drawing guli animation ----------

		// ---BOWL shadow in background---------
		if (mGR.mBall.vy < 0) {
			// A ball falling into the pit (vy below 0) is likewise drawn under the floor.
			mGR.mTex_Ballshadow.drawScal(gl, scal,mGR.mBall.x, mGR.mBall.y);
			mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal,mGR.mBall.x, mGR.mBall.y);
		}
		
		// ---drawing background ---------
		mGR.mTex_Floor[M.Background][0].drawPos(gl, 0, -0);
		
		if (mGR.mBall.tuch) {
			mGR.mTex_Ballshadow.drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y);

			mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y);
		}
		
		// ---drawing end background  and foreground----------
		mGR.mTex_Floor[M.Background][1].drawPos(gl, 0, -0);
		i=0;
		while(i<mGR.mGuli.length){
			// Each frame, outside pause, moves fallen pins still on the lane to their next
			// animation row.
			if(mGR.mGuli[i].isTuch>0 && mGR.mGuli[i].isGoback ==0 && mGR.mGuli[i].vy<=0 &&
					mGR.mGuli[i].isStop ==0 && M.GameScreen!=7){
				mGR.mGuli[i].BallNo+=1;
			}
			i++;
		}
		
		
		i=0;
		// drawing guli  ------
		while(i<mGR.mGuli.length){
			if(mGR.mGuli[i].isTuch>0){
				if(mGR.mGuli[i].isGoback ==0 && mGR.mGuli[i].vy<=0){
					mGR.mTex_GTuch[mGR.mGuli[i].BallNo%mGR.mTex_GTuch.length][(mGR.mGuli[i].isTuch-1)%5]
							.drawPos(gl, mGR.mGuli[i].x, mGR.mGuli[i].y);
				}
			}else{
				mGR.mTex_Guli.drawPos(gl, mGR.mGuli[i].x, mGR.mGuli[i].y);
			}
			i++;
		}
		// drawing guli  end------


		mGR.mTex_Hanger[0].drawPos(gl, mGR.mHengar.x, mGR.mHengar.y);
		mGR.mTex_ScoreBord1.drawPos(gl, 0, .769f);// title
		mGR.mTex_ScoreBord.drawPos(gl, .755f, .45f);//score board
		mGR.mImg_Soundon.drawPos(gl, .839f, -.22f);// sound on
		mGR.mImg_Bscore.drawPos(gl, .894f, -.44f);
		mGR.mTex_Babout.drawPos(gl, -.834f, -.22f);// about.png
		mGR.mTex_BHelp.drawPos(gl, -.894f, -.44f);

		// standing pins on the score board
		float pinX = -0.08f;
		float pinY = -.00f;
		i = 0;
		// Miniature rack on the score board: each standing pin is drawn at its place in a 4-3-2-1
		// triangle.
		while(i<mGR.mGuli.length){
			if (mGR.mGuli[i].isTuch == 0) {
				switch(i){
				case 0:
					mGR.mTex_pin.drawPos(gl, 0.68999994f+pinX, 0.5169999999999999+pinY);
					break;
				case 1:
					mGR.mTex_pin.drawPos(gl, 0.78999996f+pinX, 0.5169999999999999+pinY);
					break;
				case 2:
					mGR.mTex_pin.drawPos(gl, 0.89f+pinX, 0.51699996f+pinY);
					break;
				case 3:
					mGR.mTex_pin.drawPos(gl, 0.99f+pinX, 0.51699996f+pinY);
					break;
				case 4:
					mGR.mTex_pin.drawPos(gl, 0.73999995f+pinX, .482f+pinY);
					break;
				case 5:
					mGR.mTex_pin.drawPos(gl, 0.84f+pinX, .482f+pinY);
					break;
				case 6:
					mGR.mTex_pin.drawPos(gl, 0.94f+pinX, .482f+pinY);
					break;
				case 7:
					mGR.mTex_pin.drawPos(gl, 0.78999996f+pinX, .453f+pinY);
					break;
				case 8:
					mGR.mTex_pin.drawPos(gl, 0.89f+pinX, .453f+pinY);
					break;
				case 9:
					mGR.mTex_pin.drawPos(gl, 0.84f+pinX, 0.42399997f+pinY);
					break;
				}
			}
			i++;
		}
		
		// A ball in play and out of the gutter is drawn on top, with its roll frame chosen by
		// count while it moves.
		if(mGR.mBall.vy>=0 && mGR.mBall.tuch==false){
			mGR.mTex_Ballshadow.drawScal(gl, scal, mGR.mBall.x, mGR.mBall.y- .13*scal);
			
			//bowl with animation
			if(mGR.mBall.vy!=0){
				mGR.mTex_bowl[M.ballNo][count % mGR.mTex_bowl[0].length].drawScal(gl, scal, mGR.mBall.x,
						 mGR.mBall.y);
			}else{
				mGR.mTex_bowl[M.ballNo][0].drawScal(gl, scal, mGR.mBall.x,
						 mGR.mBall.y);
			}
		}

		// score
		float newY = .25f;
		 i=0;
		// Slots 0 to 19 are the first twenty balls in two rows, slot 20 is ball 21, and slots 21
		// to 30 are the frame totals in two rows of five; only entries of 0 or more are drawn.
		// Example: slot 26 (i = 5) sits at x 5*.4 - 2.81 = -.81.
		while(i<10){
			if(mGR.mBScore[i]>=0){
				mGR.drawNumber(gl, mGR.mBScore[i],   i*.2f + -.94f, .47f+newY, true);
	
			}
			if(mGR.mBScore[i+10]>=0){
				if(i<8){
					mGR.drawNumber(gl, mGR.mBScore[i+10], i*.20f +-.93f, .37f+newY, true);
				}else{
					mGR.drawNumber(gl, mGR.mBScore[i+10], i*.14f+ -.46f, .37f+newY, true);
				}
	
			}
			if(mGR.mBScore[i+21]>=0){
				if(i<5)
				mGR.drawNumber(gl, mGR.mBScore[i+21], i*.4f+ -.84f, .42f+newY, false);
				if(i>=5)
				mGR.drawNumber(gl, mGR.mBScore[i+21], i*.4f+ -2.81f, .325f+newY, false);
			}
			i++;
		}
		if(mGR.mBScore[20]>=0){
			mGR.drawNumber(gl, mGR.mBScore[20], .92f, .19f+newY, true);
			
		}		

		if (M.setValue == false) {
			mGR.mImg_Soundoff.drawPos(gl, .839f, -.22f);
		}
		
		//draw if strike
		if(Strick){
			if(pupcunt<1){
				pupcunt+=.05f;
			}
			mGR.mTex_Strike.drawScal(gl, pupcunt, 0, 0);
		}
		//draw if spare
		if(spare && count<50){
			if(pupcunt<1){
				pupcunt+=.05f;
			}
			mGR.mTex_Spare.drawScal(gl, pupcunt, 0, 0);
		}
		//draw if ball drop into gutter
		if(mGR.mBall.tuch){
			if(pupcunt<1){
				pupcunt+=.05f;
			}
			mGR.mTex_Gutter.drawScal(gl, pupcunt, 0, 0);
		}
	
		// Screen 7 overlays the start button; screen 3 shows pause and back, highlighted by mSel
		// 14 and 15.
		if (M.GameScreen == 7) {
			mGR.mTex_Start[0].drawPos(gl, 0, -.5);
			if (mGR.mSel == 21)
				mGR.mTex_Start[1].drawPos(gl, 0, -.5f);
		} else {
			if (M.GameScreen == 3) {
				mGR.mTex_Pause[0].drawPos(gl, -.85f, -.92f);
				mGR.mTex_Back[0].drawPos(gl, .85f, -.92f);
				switch (mGR.mSel) {
				case 14:
					mGR.mTex_Pause[1].drawPos(gl, -.85f, -.92f);
					break;
				case 15:
					mGR.mTex_Back[1].drawPos(gl, .85f, -.92f);
					break;
				}
			}
		}
		if (M.GameScreen == 9) {
			mGR.mTex_About.drawPos(gl, 0, -1 + mGR.mTex_About.Height() / 2);
			mGR.mTex_Back[0].drawPos(gl, .85f, -.92f);
			if (mGR.mSel == 10)
				mGR.mTex_Back[1].drawPos(gl, .85f, -.92f);
		}
		if (M.GameScreen == 6) {
			mGR.mTex_Help.drawPos(gl, 0, -1f + mGR.mTex_Help.Height() / 2);
			mGR.mTex_Back[0].drawPos(gl, .85f, -.92f);
			if (mGR.mSel == 10)
				mGR.mTex_Back[1].drawPos(gl, .85f, -.92f);
		}
		
		// Centres the final score by shifting it left in proportion to its digit count.
		if (M.GameScreen == 4) {
			float d = ("" + mGR.mBScore[30]).length()
					* mGR.mTex_Font[0].width() / 2;
			mGR.mTex_Option.drawPos(gl, 0, -1 + mGR.mTex_Option.Height() / 2);
			mGR.drawNumber(gl, mGR.mBScore[30], 0 - d/2, -.80f, false);
			mGR.mTex_Back[0].drawPos(gl, .85f, -.92f);
			if (mGR.mSel == 13)
				mGR.mTex_Back[1].drawPos(gl, .85f, -.92f);
		}
		if (M.GameScreen == 5) {
			float d = ("" + mGR.mHScore).length() * mGR.mTex_Font[0].width() / 2;
			mGR.mTex_HighScore.drawPos(gl, 0, -1 + mGR.mTex_Option.Height() / 2);
			mGR.drawNumber(gl, mGR.mHScore, 0 - d/2, -.65f, false);
			mGR.mTex_Back[0].drawPos(gl, .85f, -.92f);
			if (mGR.mSel == 10)
				mGR.mTex_Back[1].drawPos(gl, .85f, -.92f);
		}
		// Stars are drawn over every panel, and gameLogic runs after drawing: screen 7 freezes
		// play while still showing it, but screens 4, 5, 6 and 9 keep play moving underneath.
		DrawAnimation(gl);

		if(M.GameScreen!=7){
			gameLogic();
		}
	}
	
	
	/**
	 * Tells whether the circle comes closer than R to the infinite line through A and B: dd is the
	 * cross product of AB and CA, so |dd| / |AB| is the perpendicular distance. The segment's ends
	 * are not checked: A (0,0), B (1,0), C (5, .05) gives .05, which is true for R .1.
	 */
	boolean LineCircleIntersection(double Ax, double Ay, double Bx, double By,
			double Cx, double Cy, double R) {// bowl collision with dyn line
		double LAB, Dy, dd;
		LAB = Math.sqrt((Bx - Ax) * (Bx - Ax) + (By - Ay) * (By - Ay));

		// distance of the circle centre from the line
		dd = (Bx - Ax) * (Ay - Cy) - (By - Ay) * (Ax - Cx);
		Dy = Math.abs(dd / LAB);

		if (Dy < R) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Returns the direction from start to (x1, y1) in degrees clockwise from straight up: up 0,
	 * right 90, down 180, left 270. Each quadrant adds its base angle to an atan that is 0 on its
	 * first axis. Example: offset (-1, 1) gives atan(1) + 270 = 315, and equal points give 0.
	 */
	public double GetAngle(double x1, double y1,
			double start_x, double start_y) {
		double angle = 0.0;
		double calc = 0.0;
		double diff_x ,diff_y ,Q0= 0,Q1= 0,Q2= 0,Q3= 0;

		if (x1 > start_x) {
			Q1 = 1;
			Q2 = 0;
		} else {
			Q1 = 0;
			Q2 = 1;
		}

		if (y1 > start_y) {
			Q3 = 1;
			Q0 = 0;
		} else {
			Q3 = 0;
			Q0 = 1;
		}

		if (Q1 == 1 && Q3 == 1) {
			diff_x = x1 - start_x;
			diff_y = start_y - y1;
			if (diff_x < 0)
				diff_x *= -1;
			if (diff_y < 0)
				diff_y *= -1;
			if (diff_y != 0) {
				calc = diff_x / diff_y;
				angle = Math.atan(calc);
				angle = Math.toDegrees(angle);
			}
		}
		if (Q2 == 1 && Q3 == 1) {
			diff_y = start_y - y1;
			diff_x = start_x - x1;
			if (diff_x < 0)
				diff_x *= -1;
			if (diff_y < 0)
				diff_y *= -1;
			if (diff_x != 0) {
				calc = diff_y / diff_x;
				angle = Math.atan(calc);
				angle = Math.toDegrees(angle) + 270;
			}
		}
		if (Q2 == 1 && Q0 == 1) {
			diff_y = y1 - start_y;
			diff_x = start_x - x1;
			if (diff_x < 0)
				diff_x *= -1;
			if (diff_y < 0)
				diff_y *= -1;
			if (diff_y != 0) {
				calc = diff_x / diff_y;
				angle = Math.atan(calc);
				angle = Math.toDegrees(angle) + 180;
			}
		}
		if (Q1 == 1 && Q0 == 1) {
			diff_x = x1 - start_x;
			diff_y = y1 - start_y;
			if (diff_y < 0)
				diff_y *= -1;
			if (diff_x < 0)
				diff_x *= -1;
			if (diff_x != 0) {
				calc = diff_y / diff_x;
				angle = Math.atan(calc);
				angle = Math.toDegrees(angle) + 90;
			}
		}
		return angle;
	}
}
