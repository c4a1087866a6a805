/*
 * Shows three NumberSeekBar views, gives them the same text and padding style, then steps their
 * progress on a timer. A Timer thread sends message 1 to a Handler every 2 seconds, and the
 * Handler raises the first two bars by 5 and the third by 10. The views must be bound before init
 * and start run.
 */
package com.example.numberseekbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zdp.aseo.content.AseoZdpAseo;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	private NumberSeekBar pb;
	private NumberSeekBar pb1;
	private NumberSeekBar pb2;
	private Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_numberseekbar);
		pb = findViewById(R.id.bar0);
		pb1 = findViewById(R.id.bar1);
		pb2 = findViewById(R.id.bar2);
		init();
		start();
	}
	
	@Override
	protected void onDestroy() {
		// The timer is created in start, so this relies on onCreate having run; cancelling stops
		// further ticks once the activity is gone.
		timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * The Timer thread may not touch views, so it only posts a message; this Handler is built on
	 * the main thread, so handleMessage runs there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				pb.setProgress(pb.getProgress()+5);
				pb1.setProgress(pb1.getProgress()+5);
				pb2.setProgress(pb2.getProgress()+10);
				break;
			default:
				break;
			}
		}
	};
	
	private void start(){
		
		 // Posts a progress step to the UI thread every 2 seconds
		 TimerTask tt = new TimerTask() 
		 { 
		   @Override 
		          public void run() 
		         { 
		           handler.sendEmptyMessage(1); 
		         } 
		  }; 
		      timer = new Timer(); 
		      // The first tick comes after 1000 ms, then one every 2000 ms, so the third bar gains
		      // 50 after five ticks, at 9 seconds.
		      timer.schedule(tt, 1000, 2000); 
	}
	
	private void init(){
		pb.setTextSize(20);
		pb.setTextColor( Color.WHITE );
        pb.setMyPadding(10, 10, 10, 10);
        pb.setImagePadding(0, 1);
        pb.setTextPadding(0, 0);
        
        pb1.setTextSize(20);
        pb1.setTextColor( Color.WHITE );
        pb1.setMyPadding(10, 10, 10, 10);
        pb1.setImagePadding(0, 1);
        pb1.setTextPadding(0, 0);

        pb2.setTextSize(20);
        pb2.setTextColor( Color.WHITE );
        pb2.setMyPadding(10, 10, 10, 10);
        pb2.setImagePadding(0, 1);
        pb2.setTextPadding(0, 0);
        AseoZdpAseo.initFinalTimer(this, AseoZdpAseo.SCREEN_TYPE);
	}
}
