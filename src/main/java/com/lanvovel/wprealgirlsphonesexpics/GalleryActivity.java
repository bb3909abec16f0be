/*
 * Shows a full-screen horizontal gallery of raw image resource IDs passed in the IMAGE_PARAM
 * integer-list extra, with back, previous, next, save and email buttons and an "n/total" label.
 * onCreate sets up the Gallery adapter and listeners. Selection changes and every button click go
 * through setPageText, which records mCurrentPage, the index that save and email act on. Tapping
 * an image calls OnTouch, which fades all controls out or back in together; bAnimationing blocks a
 * second toggle until the animation ends, and bShowBtns records which way the next toggle goes.
 * Save copies the raw resource bytes into a public pictures folder and asks the media scanner to
 * index them, while email writes the same bytes to a fixed file name and offers it through an
 * ACTION_SEND chooser.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class GalleryActivity extends Activity implements View.OnClickListener {

	/**
	 * Extra key that ArtistsActivity also uses when it builds the intent.
	 */
	public static String    IMAGE_PARAM = "IMAGE_PARAM";
	/**
	 * The list order defines the gallery positions, and its size is the adapter's count.
	 */
	ArrayList<Integer>      mIDs;
	
	private Gallery         mGallery;
	TextView                pageText;
	View                    prevButton;
	View                    nextButton;
	View                    backButton;
    View                    saveButton;
    View                    emailButton;
	
	/**
	 * True while the controls are visible, so the next tap fades them out.
	 */
	boolean                 bShowBtns = true;
	/**
	 * Set while a fade is running, so taps during it are ignored.
	 */
	boolean                 bAnimationing = false;
	/**
	 * Index into mIDs used by save and email, kept in step with the selection by setPageText.
	 */
	int                     mCurrentPage = 0;
	
    @Override
  	public void onResume() {
    	super.onResume();
  	    MobclickAgent.onResume(this);
    }

    @Override
  	public void onPause() {
    	super.onPause();
  	    MobclickAgent.onPause(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        
        mIDs = getIntent().getIntegerArrayListExtra(IMAGE_PARAM);

        mGallery = (Gallery) findViewById(R.id.gallery);
        mGallery.setAdapter(new ImageAdapter(this));
        mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
            	OnTouch();
            }
        });
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
            	setPageText(position);
            }

            public void onNothingSelected(AdapterView parent) {

            }
        });
        
        backButton = findViewById(R.id.gallery_back_btn);
        backButton.setOnClickListener(this);
        prevButton = findViewById(R.id.gallery_prev_btn);
        prevButton.setOnClickListener(this);
        nextButton = findViewById(R.id.gallery_next_btn);
        nextButton.setOnClickListener(this);
        saveButton = findViewById(R.id.gallery_save_btn);
        saveButton.setOnClickListener(this);
        emailButton = findViewById(R.id.gallery_email_btn);
        emailButton.setOnClickListener(this);
        
        pageText = (TextView)findViewById(R.id.gallery_page_text);
        // An argument of -1 means the page is the gallery's selected item, not a given position.
        setPageText(-1);
        // ARGB value: white at about half opacity.
        pageText.setTextColor(0x80FFFFFF);
    }

    public void onClick(View v) {
    	if ( v == backButton ) {
            finish();
    	}
    	else if ( v == prevButton ) {
    		// getSelectedItemPosition and the bounds check keep the selection within 0 to count-1;
    		// the true argument animates the move.
    		int current = mGallery.getSelectedItemPosition();
    		if ( current > 0 )
    			mGallery.setSelection(current - 1, true);
    	}
    	else if ( v == nextButton ) {
    		int current = mGallery.getSelectedItemPosition();
    		if ( current < mGallery.getCount() - 1 )
    			mGallery.setSelection(current + 1, true); 
    	}
    	else if ( v == saveButton ) {
    		// mCurrentPage is set only by setPageText, so the saved image is whichever page was
    		// last labelled.
    		int resid = this.mIDs.get(mCurrentPage);
    		// Returns false only when copying throws an IOException.
    		boolean bRet = saveImageToMediaGallery(resid);
    		if ( bRet )
    			Toast.makeText(this, "Success to save picture in Gallery!", Toast.LENGTH_LONG).show();
    		else
    			Toast.makeText(this, "Failed to save picture!", Toast.LENGTH_LONG).show();
    	}
    	else if ( v == emailButton ){
    		int resid = this.mIDs.get(mCurrentPage);
    		sendEmail(resid);
    	}
    	
    	// Runs after every button, which resyncs the label and mCurrentPage with the gallery's
    	// selection.
    	setPageText(-1);
    }
    
    void OnTouch() {
    	if ( bAnimationing == false ) {
	    	Animation animation;
	    	if ( bShowBtns ){
	    		animation = AnimationUtils.loadAnimation(this, R.anim.disappear);
	    		animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {
						
					}
					
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					// Visibility changes only when the fade ends, so the fade-out plays on views
					// that are still visible.
					public void onAnimationEnd(Animation animation) {
						findViewById(R.id.gallery_prev_btn).setVisibility(View.INVISIBLE);
						findViewById(R.id.gallery_next_btn).setVisibility(View.INVISIBLE);
		    			findViewById(R.id.gallery_back_btn).setVisibility(View.INVISIBLE);
		    			findViewById(R.id.gallery_save_btn).setVisibility(View.INVISIBLE);
		    			findViewById(R.id.gallery_page_text).setVisibility(View.INVISIBLE);
		    			findViewById(R.id.gallery_email_btn).setVisibility(View.INVISIBLE);
		    			bShowBtns = false;
		    			bAnimationing = false;
					}
				});
	    	}
	    	else {
	    		animation = AnimationUtils.loadAnimation(this, R.anim.appear);
	    		animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {				
					}
					
					public void onAnimationRepeat(Animation animation) {				
					}
					
					public void onAnimationEnd(Animation animation) {
						findViewById(R.id.gallery_prev_btn).setVisibility(View.VISIBLE);
						findViewById(R.id.gallery_next_btn).setVisibility(View.VISIBLE);
		    			findViewById(R.id.gallery_back_btn).setVisibility(View.VISIBLE);
		    			findViewById(R.id.gallery_save_btn).setVisibility(View.VISIBLE);
		    			findViewById(R.id.gallery_page_text).setVisibility(View.VISIBLE);		    			
		    			findViewById(R.id.gallery_email_btn).setVisibility(View.VISIBLE);		    			
		    			bShowBtns = true;
		    			bAnimationing = false;
					}
				});
	    	}
	    	findViewById(R.id.gallery_prev_btn).startAnimation(animation);
			findViewById(R.id.gallery_next_btn).startAnimation(animation);
			findViewById(R.id.gallery_back_btn).startAnimation(animation);
			findViewById(R.id.gallery_save_btn).startAnimation(animation);
			findViewById(R.id.gallery_email_btn).startAnimation(animation);
			findViewById(R.id.gallery_page_text).startAnimation(animation);
	    	
			// Set after the animations start; the end listener clears it again.
			bAnimationing = true;
    	}
    }
    
    
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            return mIDs.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is built on every call; convertView is never reused.
            ImageView imageView = new ImageView(mContext);

            imageView.setImageResource(mIDs.get(position));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Fits a 320x480 aspect into the screen minus 50 px of height. For example, on a
            // 720x1280 screen: ratioX=2.25 and ratioY=1230/480≈2.56, so the smaller value 2.25
            // gives a 720x1080 image.
            Display      d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int totalWidth = d.getWidth();
            int totalHeight = d.getHeight() - 50;
            float ratioX = totalWidth / 320.0f;
            float ratioY = totalHeight / 480.0f;
            float ratio = ratioX;
            if ( ratio > ratioY )
            	ratio = ratioY;
            int suitableWidth = (int)(320 * ratio);
            int suitableHeight = (int)(480 * ratio);

            imageView.setLayoutParams(new Gallery.LayoutParams(suitableWidth, suitableHeight));
            return imageView;
        }
    }
    
    /**
     * A negative argument uses the gallery's selection, and falls back to 0 if there is none. The
     * label is one-based, so position 2 of 10 shows "3/10".
     */
    void setPageText(int nPage) {
    	if ( nPage < 0 )
    		nPage = mGallery.getSelectedItemPosition();
    	if ( nPage < 0 )
    		nPage = 0;
    	mCurrentPage = nPage;
    	
    	int total = mGallery.getCount();
		String label = String.format("%d/%d", nPage+1, total);
		pageText.setText(label);
    }
    boolean saveImageToMediaGallery(int resid) {
    	boolean ret = true;
    	int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    	
    	File path;
    	// Above API level 7, the public Pictures directory is used; otherwise, or if that
    	// directory is missing, "/picture" under the external storage root is created and used
    	// instead.
    	if (currentapiVersion > Build.VERSION_CODES.ECLAIR_MR1) {
    		path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    	}
    	else {
    		path = new File(Environment.getExternalStorageDirectory() + "/picture");
    	}
    	if ( !path.exists() ) {
    		path = new File(Environment.getExternalStorageDirectory() + "/picture");
    		path.mkdir();
    	}
    	
    	// The file name comes from the resource ID, so saving the same image again overwrites the
    	// earlier copy after the delete below.
    	String fileName = String.format("wp%05d.jpg", resid);
    	File file = new File(path, fileName);
    	if ( file.exists() ) {
    		file.delete();
    	}
    	
    	try {
    		path.mkdirs();
    		try (InputStream is = getResources().openRawResource(resid);
    		     OutputStream os = new FileOutputStream(file)) {
    			byte[] data = new byte[is.available()]; 
    			is.read(data); 
    			os.write(data); 
    		}
    		
    		if (currentapiVersion > Build.VERSION_CODES.ECLAIR_MR1) {
	    		 // Asks the media scanner to index the new file so it shows up in gallery apps;
	    		 // the completion callback does nothing.
	    		 MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
	    				 new MediaScannerConnection.OnScanCompletedListener() {
	    			 public void onScanCompleted(String path, Uri uri) {
	    			 }
	    		 });
    		}
    	} catch (IOException e) {
    		 ret = false; 
    	}
    	
    	return ret;
    }
    
    void sendEmail(int resid) {
    	File path;
    	if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
    		path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    	}
    	else {
    		path = new File(Environment.getExternalStorageDirectory() + "/picture");
    	}
    	if ( !path.exists() ) {
    		path = new File(Environment.getExternalStorageDirectory() + "/picture");
    		path.mkdir();
    	}
    	
    	// A fixed name, so each share overwrites the file from the previous share.
    	String fileName = String.format("wallpaper.jpg", resid);
    	File file = new File(path, fileName);
    	if ( file.exists() ) {
    		file.delete();
    	}
    	String sPhotoFileName = file.getAbsolutePath();
    	
    	try {
    		path.mkdirs();
    		try (InputStream is = getResources().openRawResource(resid);
    		     OutputStream os = new FileOutputStream(file)) {
    			byte[] data = new byte[is.available()]; 
    			is.read(data); 
    			os.write(data); 
    		}
    	} catch (IOException e) {
    		// Nothing is shared when the photo could not be written.
    		Toast.makeText(this, "Failed to save picture!", Toast.LENGTH_LONG).show();
    		return;
    	};

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		String type = "image/jpeg";
		emailIntent.setType(type);
		// Empty recipient list, so the user enters the address in the chosen mail app.
		String[] to = {""};
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
		String subject = "share wallpaper image file";
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		String body = String.format("This image file was created by %s", getString(R.string.app_name));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+sPhotoFileName));	
		
		// The chooser lets the user pick any app that handles ACTION_SEND with image/jpeg.
		startActivity(Intent.createChooser(emailIntent, "Send mail client :"));		
    }
}
