/*
 * OpenGL ES renderer for the bowling game that loads every image asset into SimplePlane textures
 * and holds the game state: ten pins (Guli), the ball, star particles and score arrays. The
 * constructor runs init, which loads textures, builds the objects, calls reset and reads the saved
 * high score from SharedPreferences. After that, the GL thread calls onSurfaceCreated and
 * onSurfaceChanged to set up state, then onDrawFrame repeatedly; each frame clears the buffers,
 * draws through root and sleeps to hold roughly 30 frames per second. With identity projection and
 * modelview, positions are in normalized device coordinates from -1 to 1.
 */
package com.b2w.games.Pin3DBowling;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer{
	SimplePlane mTex_Logo,mTex_Splash,mTex_Strike,
	mTex_Spare,mTex_Gutter,mTex_Select,mTex_Star[],
	mTex_Hanger[],mTex_Font[],mTex_Go[],mTex_Guli;
	 final float y = 0.28f;
	long startTime;
	SimplePlane mTex_bowl[][];
	SimplePlane mTex_Transprent;
	SimplePlane mTex_Floor[][];
	SimplePlane mTex_Start[];
	SimplePlane mTex_ScoreBord,mTex_back,mTex_ScoreBord1,mTex_GTuch[][];
	SimplePlane mTex_HighScore,mTex_Option,mTex_About,
	mTex_Help,mTex_Babout,mImg_Soundoff,
	mImg_Soundon,mImg_Bscore,mTex_BHelp;
	SimplePlane mTex_Back[], mTex_Ballshadow, mTex_pin;
	SimplePlane mTex_Pause[];
	/**
	 * mBScore uses -1 for an empty slot (see reset); destry compares mScore against mHScore.
	 */
	int mBScore[],mScore;Random mRand = new Random();
	Animation mSetting, mHengar, mAnimation[];
	Ball mBall; int strick[];Start mStart = null;
	Context mContext;Guli mGuli[];
   /**
    * resumeCounter grows by one on every drawn frame.
    */
   int resumeCounter = 0, mHScore=0;int mSel=0,gameResume=0;
   int mMenuSel;
	final Group root;
	/**
	 * The context must be a Start, or the cast below throws ClassCastException; init runs before
	 * root is built, so every texture and object already exists when Group receives this renderer.
	 */
	public GameRenderer(Context context){
	 mContext = context;
	 mStart = (Start) mContext;
	 init();
	 root = new Group(this);
	}
	
	void init(){
		gameResume = 0;M.loadSound(mContext);
		mTex_Logo = add("logo.jpg");
		mTex_Splash = add("splash.jpg");
		mTex_Select = add("select.png");
		mTex_Strike = add("strike.png");
		mTex_Spare = add("spare.png");
		mTex_Gutter = add("gutter.png");
		mTex_HighScore = add("highscore.png");
		mTex_Star = new SimplePlane[7];
		for(int i=0;i<mTex_Star.length;i++) mTex_Star[i] = add("star"+i+".png");
		mTex_ScoreBord = add("score_Board.png");
		mTex_back = add("backg.png");
		mTex_ScoreBord1 = add("scoreee.png");
		mTex_Floor = new SimplePlane[2][2];
		mTex_Floor[0][0] = add("track2.png");
		mTex_Floor[0][1] = add("track.png");
		mTex_Transprent = add("pin/shadow.png");
		mImg_Soundoff= add("sound_off_buttn.png");
		mImg_Soundon= add("sound_on_buttn.png");
		mImg_Bscore= add("score_butttn.png");
		mTex_Babout= add("aboutus-Buttn.png");
		mTex_About= add("about.png");
		mTex_BHelp= add("help_buttn.png");
		mTex_Help= add("help.png");
		mTex_Option= add("options.png");
		mTex_Hanger = new SimplePlane[2];
		mTex_Hanger[0] = add("hanger.png");
		mTex_Hanger[1] = add("hangershadow.png");
		mTex_Go = new SimplePlane[2];
		mTex_Go[0] = add("go0.png");
		mTex_Go[1] = add("go1.png");
		mTex_Start = new SimplePlane[2];
		mTex_Start[0] = add("start0.png");
		mTex_Start[1] = add("start1.png");
		mTex_pin = add("pinboardcolor.png");
		mTex_Ballshadow = add("shadow.png");
		mTex_bowl = new SimplePlane[1][];
		mTex_bowl[0] = new SimplePlane[12];
		// cut the ball strip into equal frames
		Bitmap b = LoadImgfromAsset("ball/stripe.png");
		for(int i=0;i<mTex_bowl[0].length;i++ ){
		// Frame i starts at width*i/12 and is width/12 wide; for a 1200-pixel strip, frame 3
		// covers pixels 300 to 399.
		Bitmap frame = Bitmap.createBitmap(b, b.getWidth()*i/mTex_bowl[0].length,0,b.getWidth()/mTex_bowl[0].length,b.getHeight(),null,true);
		mTex_bowl[0][i] = addBitmap(frame);}b.recycle();
		mTex_Guli = add("pin/0.png");
		mTex_Back = new SimplePlane[2];
		mTex_Back[0] = add("back.png");
		mTex_Back[1] = add("back1.png");
		mTex_Pause = new SimplePlane[2];
		mTex_Pause[0] = add("pause.png");
		mTex_Pause[1] = add("pause1.png");
		font();
		mGuli = new Guli[10];
		for(int i=0; i<mGuli.length;i++)
			mGuli[i] = new Guli();
		mBall = new Ball();	   
		// Sixteen rows of five frames each: rows 2, 4 … 14 are horizontal mirrors of the letter
		// loaded in the row just before them, while rows 0 and 15 have no mirrored partner.
		mTex_GTuch = new SimplePlane[16][5];
		for(int i=0;i<mTex_GTuch.length; i++) for(int j=0;j<mTex_GTuch[i].length; j++){
			if(i==0)  mTex_GTuch[i][j]=add("pin/a"+j+".png");
			if(i==1)  mTex_GTuch[i][j]=add("pin/b"+j+".png");
			if(i==2)  mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/b"+j+".png"));
			if(i==3)  mTex_GTuch[i][j]=add("pin/c"+j+".png");
			if(i==4)  mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/c"+j+".png"));
			if(i==5)  mTex_GTuch[i][j]=add("pin/d"+j+".png");
			if(i==6)  mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/d"+j+".png"));
			if(i==7)  mTex_GTuch[i][j]=add("pin/e"+j+".png");
			if(i==8)  mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/e"+j+".png"));
			if(i==9)  mTex_GTuch[i][j]=add("pin/f"+j+".png");	
			if(i==10) mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/f"+j+".png"));
			if(i==11) mTex_GTuch[i][j]=add("pin/g"+j+".png");	
			if(i==12) mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/g"+j+".png"));
			if(i==13) mTex_GTuch[i][j]=add("pin/h"+j+".png");	
			if(i==14) mTex_GTuch[i][j]=addBitmap(LoadnFlip("pin/h"+j+".png"));
			if(i==15) mTex_GTuch[i][j]=add("pin/i"+j+".png");	
		}
		mAnimation = new Animation[50];
		for(int i=0;i<mAnimation.length;i++)
			mAnimation[i] = new Animation();
		mSetting = new Animation();
		mHengar = new Animation();
		mBScore = new int[35];
		strick = new int[15];
		for(int i=0;i<strick.length;i++)strick[i]=0;
		// reset must come after mGuli, mBall, mBScore, strick, mSetting and mHengar are created,
		// since it writes to all of them.
		reset();
		SharedPreferences prefs = mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		// Falls back to the current mHScore (0 at this point) when preference file "X" has no
		// saved value.
		mHScore = prefs.getInt("mHScore", mHScore);
		M.GameScreen=0;
	}
	
	/**
	 * Clears the scores, puts the ten pins back in their triangle, stops the ball at (0, -0.8) and
	 * starts mHengar at y = 3 moving down 0.1 per update.
	 */
	void reset(){
		for(int i=0;i<mBScore.length;i++) mBScore[i]=-1;
		for(int i=0;i<strick.length;i++) strick[i]=0;
		for(int i=0;i<mGuli.length;i++){
			// Rows of 4, 3, 2 and 1 pins, 0.1 apart in x, with each row shifted 0.05 right and
			// 0.015 lower; the single last pin sits at (0, 0.28).
			if(i<4)		mGuli[i].set(-0.15f+(i+0)*0.1f,0.325f,0f,0f);
			else if(i<7)mGuli[i].set(-0.1f+(i-4)*0.1f,0.31f,0f,0f);
			else if(i<9)mGuli[i].set(-0.05f+(i-7)*0.1f,0.295f,0f,0f);
			else 		mGuli[i].set((-0f+(i-9)*0.1f),0.28f,0f,0f);
		}
		mBall.set(0,-0.8f,0f,0f);
		mSetting.set(0.9f,0.33f,0,0,0);
		mHengar.set(0,3,0,-0.1f,0);
	}
	
	void font(){
		mTex_Font = new SimplePlane[13];
		Bitmap b = LoadImgfromAsset("font.png");
		for(int i=0;i<mTex_Font.length;i++ ){
		// Slices font.png into 13 equal glyphs: indexes 0 to 9 are digits, and drawNumber uses 10
		// to 12 for its special block values.
		mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()*i/mTex_Font.length,0,b.getWidth()/mTex_Font.length,b.getHeight(),null,true));}
	}
	
	/**
	 * Every particle starts from the same point; vx is ±[0.005, 0.05), while vy is either +[0.005,
	 * 0.05) or -[0.001, 0.01), so upward motion is stronger. The image index is 0 to 6, matching
	 * the seven star textures.
	 */
	public void starReset(float x, float y){
		for(int i=0;i<mAnimation.length;i++)
			mAnimation[i].set(x,y,mRand.nextBoolean()?sr(0.005f, 0.050f):-sr(0.005f, 0.05f),
				           mRand.nextBoolean()?sr(0.005f, 0.050f):-sr(0.001f, 0.01f),Math.abs(mRand.nextInt()%7));
	}
	
	public float sr(float s, float e){
		float n = (mRand.nextFloat());
		// Returns s plus nextFloat modulo the span, a value in [s, e); for s = 0.005, e = 0.05 and
		// n = 0.1, 0.1 % 0.045 = 0.01, which gives 0.015.
		return (n%(e-s))+s;
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0, 0, 0, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		// Discards fragments whose alpha is exactly 0, so transparent parts of the textures do not
		// write depth and do not hide what lies behind them.
		gl.glAlphaFunc(GL10.GL_GREATER, 0);
	}

	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		root.draw(gl);
		resumeCounter++;
		// cap the frame rate at about 30 fps
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		startTime = System.currentTimeMillis();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Both matrices are identity, so drawing coordinates map straight to the viewport from -1
		// to 1.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	SimplePlane add(String ID){
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try{
			// Plane size is the bitmap size relative to a 480x800 screen, so a 240x400 image gives
			// 0.5 by 0.5. If the asset is missing, b is null, the exception is swallowed and null
			// is returned.
			SP = new SimplePlane(1f, 1f,b.getWidth()/480f,b.getHeight()/800f);
			b = TwoPower(b);
		SP.loadBitmap(b);
		}catch(Exception e){}
		return SP; 
	}
	
	SimplePlane add32(String ID){
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try{
			// The plane size here is fixed and does not depend on the bitmap's dimensions.
			SP = new SimplePlane(1f, 1f,0.067f,0.067f);
			b = TwoPower(b);
		SP.loadBitmap(b);
		}catch(Exception e){}
		return SP; 
	} 
	
	SimplePlane add64(String ID){
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try{
			SP = new SimplePlane(1f, 1f,0.13f,0.13f);
			b = TwoPower(b);
		SP.loadBitmap(b);
		}catch(Exception e){}
		return SP; 
	}
	
	SimplePlane add8(String ID){
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try{
			SP = new SimplePlane(1f, 1f,0.0167f,0.0167f);
			b = TwoPower(b);
		SP.loadBitmap(b);
		}catch(Exception e){}
		return SP; 
	}
	
	SimplePlane addBitmap(Bitmap b){
		SimplePlane SP = null;
		try{
		SP = new SimplePlane(1f, 1f,b.getWidth()/480f,b.getHeight()/800f);
		b = TwoPower(b);
		SP.loadBitmap(b);
	   }catch(Exception e){}
		return SP; 
	}
	
	 Bitmap LoadImgfromAsset(String ID){
		   Bitmap bitmap = null;
		   // try-with-resources closes the stream; a missing or unreadable asset leaves bitmap
		   // null.
		   try (InputStream in = mContext.getAssets().open(ID)) {
			    bitmap = BitmapFactory.decodeStream(in);
		   } catch (Exception e) {
		   }
		   return bitmap;
	 }
	
	 Bitmap FlipHorizontal(Bitmap bitmapOrg){
		// create new matrix object 
		Matrix matrix = new Matrix(); 
		// setup horizontal flipping 
        matrix.postScale(-1, 1);
		// rotate the Bitmap 
		matrix.postRotate(0);
		// recreate the new Bitmap 
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
		return resizedBitmap ;
	 }
	 
	 Bitmap LoadnFlip(String ID){
		    Bitmap bitmap=null;
		   try (InputStream in = mContext.getAssets().open(ID)) {
			    bitmap=FlipHorizontal(BitmapFactory.decodeStream(in));
		   } catch (Exception e) {
		   }
		   return bitmap;
	 }
	 
	 Bitmap PTImg(Bitmap bitmapOrg){
		    float scaleWidth = 1;
			float scaleHeight = 1;
			// create new matrix object
			Matrix matrix = new Matrix();
			// resize the Bitmap
			matrix.postScale(scaleWidth, scaleHeight);
			// rotate the Bitmap 
				matrix.postRotate(90);
			// recreate the new Bitmap
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
			return resizedBitmap ;
	}
	 
	 Bitmap TwoPower(Bitmap bitmapOrg){
			// Returns the bitmap unchanged, so textures keep their original dimensions.
			return bitmapOrg;
	 }
	 
		// rounds x up to the next power of two
		int PT(int x){
			// The shifts copy the highest set bit into every lower bit; for x = 5, res goes 4 → 6
			// → 7 and the result is 8, while x = 8 stays 8.
			int res=x-1;
		    for(int i=1;i<32;i<<=1)
		        res = res | res>>i;
		   return (res+1);
		}
		
		void drawNumber(GL10 gl,int no,float x,float y,boolean block) {
			float dx = mTex_Font[0].width();
			String strs = ""+no;
			// In block mode, 10, 0 and 11 each draw one special glyph (10, 11 and 12) instead of
			// digits; any other value falls through to digit-by-digit drawing.
			if(block){
			if(no == 10) mTex_Font[10].drawPos(gl,x,y);
			else if(no== 0)mTex_Font[11].drawPos(gl,x,y);
			else   if(no==11)mTex_Font[12].drawPos(gl,x,y);
            else
			for(int i=0;i<strs.length();i++){
				// Subtracting 48 turns an ASCII digit into its glyph index; the '-' of a negative
				// number becomes -3 and is skipped by the range check, so 27 draws '2' at x and
				// '7' at x+dx.
				int no1=(strs.charAt(i)-48);
				if(no1>=0&&no1<mTex_Font.length)mTex_Font[no1].drawPos(gl,x+(i*dx),y);
		     }
			}
			else {
				for(int i=0;i<strs.length();i++){
					int no1=(strs.charAt(i)-48);
							if(no1>=0&&no1<mTex_Font.length)mTex_Font[no1].drawPos(gl,x+(i*dx),y);
							}
			}
		}
		
	/**
	 * Uses the same triangle layout as reset but relative to y, with the back row at y+0.045 and
	 * the last pin at y; y = 0.28 reproduces the reset positions.
	 */
	void guliSet(float y,int i){
			if(i<4)		mGuli[i].set(-0.15f+(i+0)*0.1f,y+0.045f,0f,0f);
			else if(i<7)mGuli[i].set(-0.1f+(i-4)*0.1f,y+0.03f,0f,0f);
			else if(i<9)mGuli[i].set(-0.05f+(i-7)*0.1f,y+0.015f,0f,0f);
			else 		mGuli[i].set(-0f+(i-9)*0.1f,y+0.000f,0f,0f);
	}
	
	 void destry() {
		   // Writes mHScore to score.dat through M when mScore has reached or passed it, then
		   // recycles each font glyph and ignores any exception this throws.
		   if (mHScore <= mScore)  M.WriteSettings(mContext,"score.dat", ""+ mHScore);
		   try{
		        for(int i=0;i<mTex_Font.length;i++) mTex_Font[i].recycle();
		        
		   } catch (Exception e) {}
		}
	 
	 private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// msg.what is passed directly as the visibility value for the Start activity's
				// adView.
				mStart.adView.setVisibility(msg.what);
			}
		};
}
