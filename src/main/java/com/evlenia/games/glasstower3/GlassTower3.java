/*
 * Hosts a cocos2d-x game in an Android activity and connects its native code to leaderboard,
 * dashboard and banner-ad features. Static helpers wrap each request in a Message with a numeric
 * code and send it to one shared Handler that onCreate builds. That handler then opens OpenFeint
 * screens, submits a score, or shows or hides the ad view. onCreate sets up OpenFeint, passes the
 * activity to native init, inflates the layout and wires the GL and ad views, and pause and resume
 * are forwarded to the GL view.
 */
package com.evlenia.games.glasstower3;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GlassTower3 extends Cocos2dxActivity{
    static final String gameName = "GlassTower3";
    static final String gameKey = "YOUR_GAME_KEY";
    static final String gameSecret = "YOUR_GAME_SECRET";
    static final String gameID = "YOUR_GAME_ID";
    static final String leaderboardScoresID = "1164927";

    /**
     * Message codes for the shared handler; they must stay distinct because handleMessage picks
     * its action by matching msg.what against them.
     */
    protected static final int showLeaderBoardsHandler = 257;
    protected static final int showDashBoardsHandler = 259;
    protected static final int submitScoresHandler = 260;

    protected static final int showADHandler = 264;
    protected static final int hideADHandler = 265;
    /**
     * Shared by every static helper and assigned only in onCreate, so the helpers can send
     * messages only after onCreate has run.
     */
    private static Handler OFHandler;

    private static void showLeaderBoards()
    {
        Message message = new Message();
        message.what = showLeaderBoardsHandler;
        OFHandler.sendMessage(message);
    }

    private static void showDashBoards()
    {
        Message message = new Message();
        message.what = showDashBoardsHandler;
        OFHandler.sendMessage(message);
    }

    /**
     * The score is carried in arg1, so it is limited to int range and reaches Score unchanged.
     */
    private static void submitScores(int scores) 
    {
        Message message = new Message();
        message.what = submitScoresHandler;
        message.arg1 = scores;
        OFHandler.sendMessage(message);
    }

    private static void showAD() 
    {
        Message message = new Message();
        message.what = showADHandler;
        OFHandler.sendMessage(message);
    }

    private static void hideAD() 

    {
        Message message = new Message();
        message.what = hideADHandler;
        OFHandler.sendMessage(message);
    }

    private Cocos2dxGLSurfaceView mGLView;
    private AdView mAdView;
    /**
     * Runs once when the class is initialised, so these libraries are loaded before init or any
     * other native method can be called.
     */
    static 
    {
        System.loadLibrary("box2d");
        System.loadLibrary("cocos2d");
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("game_logic");
        System.loadLibrary("game");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setPackageName(getApplication().getPackageName());

        {
            // Options passed to OpenFeintSettings, including a fixed portrait orientation.
            Map<String, Object> options = new HashMap<String, Object>();
            options.put(
                "SettingCloudStorageCompressionStrategy",
                "CloudStorageCompressionStrategyDefault");
            options.put(
                "RequestedOrientation",
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID, options);

            OpenFeint.initialize(this, settings, new OpenFeintDelegate() {});
        }

        // The activity is wrapped in a WeakReference, so native code that keeps this reference
        // does not by itself keep the activity alive.
        init(new WeakReference<Context>(this));


        // Runs OpenFeint and ad requests posted from the static native callbacks on the UI thread
        OFHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case showLeaderBoardsHandler:
                    Dashboard.openLeaderboards(); 
                    break;
                    case showDashBoardsHandler:
                    Dashboard.open();
                    break;
                    case submitScoresHandler:
                    {
                        // Submission reports back through a callback, which only sets RESULT_OK or
                        // RESULT_CANCELED as the activity result; newHighScore and the failure
                        // text are not used further.
                        new Score(msg.arg1).submitTo(new Leaderboard(leaderboardScoresID), new Score.SubmitToCB() {
                            @Override
                            public void onSuccess(boolean newHighScore) {
                                setResult(Activity.RESULT_OK);
                            }
                            @Override
                            public void onFailure(String exceptionMessage) {
                                setResult(Activity.RESULT_CANCELED);
                            }
                        });

                        break;
                    }
                    case showADHandler:
                    // Looks the ad view up by id again before changing its visibility, instead of
                    // relying on the value already in the field.
                    mAdView = findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    break;
                    case hideADHandler:
                    mAdView = findViewById(R.id.adView);
                    mAdView.setVisibility(View.GONE);
                    break;
                    default:
                    break;
                } 
                // Handled cases still pass the message on to the base Handler afterwards.
                super.handleMessage(msg);
            }
        };

        // The layout must be set before these lookups, because findViewById can only find views
        // from game_demo once it is inflated.
        setContentView(R.layout.game_demo);
        
        mGLView = findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField(findViewById(R.id.textField));

        mAdView = findViewById(R.id.adView);
        // The ad is requested at startup but hidden at once, so it becomes visible only when a
        // showAD message arrives.
        mAdView.loadAd(new AdRequest());
 
 		mAdView.setVisibility(View.GONE);

    // Example: heightPixels 320 is below 480, so ADLayout keeps its other parameters but its
    // height becomes 320; at 480 or more the layout keeps its declared size.
    int screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // On short screens, limit the ad layout to the screen height
        if(screenHeight < 480)
        {
            RelativeLayout adLayout = findViewById(R.id.ADLayout);
            FrameLayout.LayoutParams adLayoutparams  = new FrameLayout.LayoutParams(adLayout.getLayoutParams());
            adLayoutparams.height = screenHeight;
            adLayout.setLayoutParams(adLayoutparams);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The GL view is told of the pause so its rendering stops along with the activity;
        // onResume below restarts it the same way.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }

    private native void init(Object reference);
}
