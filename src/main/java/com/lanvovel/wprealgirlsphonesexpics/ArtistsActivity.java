/*
 * Shows a list of entries read from a bundled property-list resource, each with a thumbnail, and
 * opens a gallery of raw image resources when an entry is tapped. onCreate adds a header image and
 * the adapter, which parses the plist into the static plistConfig and sizes the static mThumbnails
 * array to the MainList entry count. A background thread then fills that array, from a matching
 * raw resource when one exists and otherwise by HTTP download. When the thread ends, the UI thread
 * dismisses the progress dialog, redraws the list and, if any thumbnail is still null, shows a
 * dialog whose only button closes the activity. Plist entries are keyed one-based as
 * "MainList.N.Field", while list positions are zero-based.
 */
package com.lanvovel.wprealgirlsphonesexpics;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ArtistsActivity extends ListActivity {
    /**
     * These statics are shared by the static adapter and the activity, so each newly created
     * activity overwrites them.
     */
    protected static LayoutInflater  mInflater;
    protected static Context         mContext = null;
    /**
     * One slot per MainList entry, indexed by zero-based position; null means not loaded yet or
     * the load failed.
     */
    protected static Bitmap[]        mThumbnails;
    ImageView     mHeaderView;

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
		mContext = this;
		
		mHeaderView = new ImageView(this);
		mHeaderView.setImageResource(R.drawable.header);
		// The header takes list position 0, which is why onListItemClick subtracts one before
		// indexing the plist.
		getListView().addHeaderView(mHeaderView);
		getListView().setBackgroundColor(Color.TRANSPARENT);
        // The adapter constructor sets plistConfig and mThumbnails, so it must run before the
        // download thread starts at the end of this method.
        setListAdapter(new EfficientAdapter(this));
		getListView().setBackgroundColor(Color.TRANSPARENT);

		mLoadingProgress = new ProgressDialog(this);
		mLoadingProgress.setMessage("Please wait, loading ...");
		mLoadingProgress.setIndeterminate(true);
		mLoadingProgress.show();
		
			
		mDownloadingThread = new Thread() {
			public void run () {
				ArtistsActivity.this.downloadAllTumbnails();
				
				runOnUiThread(new Runnable() {
					public void run() {
						mLoadingProgress.dismiss();
						getListView().invalidateViews();
						// Despite its name, this tests only whether every thumbnail slot was
						// filled, so a failed download or a bad image leads to the same dialog.
						if ( checkInternetConnection() == false )
						{
							AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
							alert.setCancelable(false);
							alert.setMessage("Unable to connect internet!");
							alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
								public void onClick(DialogInterface dialog, int which) {
									ArtistsActivity.this.finish();
								}
							});
							alert.create();
							alert.show();
						}
					}
				});
			}
		};
		mDownloadingThread.start();
		
		String packageName = getApplicationContext().getPackageName();
		String strTitle = getResources().getString(R.string.app_name);
		boolean bAmazon = getResources().getBoolean(R.bool.app_is_amazon_app_store);
		AppRater.app_launched(this, strTitle, packageName, bAmazon);
    }


    /**
     * Returns 0 when no raw resource has that name; callers pass the name without its extension.
     */
    protected static int str2rawID(Context context, String name) {
    	return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
    
    private static class EfficientAdapter extends BaseAdapter {
        static class ViewHolder {
            TextView text;
            TextView textNetworkRequire;
            ImageView icon;
        }

        public EfficientAdapter(Context context) {
        	mInflater = LayoutInflater.from(context);
        	InputStream plistStream = context.getResources().openRawResource(R.raw.vid_hooterswash_menu);
			// plistConfig must be set before the next line, because getRealCount reads it.
			plistConfig = new XMLPropertyListConfiguration(plistStream);
            mThumbnails = new Bitmap[getRealCount()];
        }

        public int getCount() {
            return getRealCount();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_icon_text, null);

                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.textNetworkRequire = (TextView)convertView.findViewById(R.id.text_networkrequire);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            // Plist keys are one-based, so list position 0 reads "MainList.1.Name".
            Object orderName = plistConfig.getConfigurationObject(String.format("MainList.%d.Name", position + 1));
            String orderThumb = (String) plistConfig.getConfigurationObject(String.format("MainList.%d.ThumbURL", position + 1));
            String lowerString = makeExactResFileName(orderThumb);
            int nMatchedPos = lowerString.lastIndexOf(".png", lowerString.length());
            str2rawID(mContext, lowerString.substring(0, nMatchedPos));
            Bitmap bitmap = mThumbnails[position];

            holder.text.setText((String)orderName);
            String strSecondLineText = (String) plistConfig.getConfigurationObject(String.format("MainList.%d.SecondLineText", position + 1));
            // Any non-empty SecondLineText shows the fixed label "network required"; its actual
            // content is never displayed.
            if ( strSecondLineText.length() != 0 )
            	holder.textNetworkRequire.setText("network required");
            else
            	holder.textNetworkRequire.setText("");

            if ( bitmap != null )
            	holder.icon.setImageBitmap(bitmap);

            return convertView;
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	// Skip the header view
    	position -= 1; 
    	// A tap on the header gives -1 here and is ignored.
    	if ( position >= 0 ) {
	    	ArrayList<String> strImageFiles = (ArrayList<String>)plistConfig.getConfigurationObject(String.format("MainList.%d.image-files", position + 1));
	    	ArrayList<Integer> ids = new ArrayList<Integer>(1);
	    	for (int k=0; k<strImageFiles.size(); k++) {
	    		String s = strImageFiles.get(k);
	    		s = makeExactResFileName(s);
	    		
	    		// Tries ".png" first and then ".jpg", and the extension is cut off before lookup;
	    		// for example "Photo (1).jpg" becomes "photo_1.jpg" and is looked up as "photo_1".
	    		int nMatchedPos = s.lastIndexOf(".png", s.length());
	    		if ( nMatchedPos < 0 )
	    			nMatchedPos = s.lastIndexOf(".jpg", s.length());
	    		
	    		int nImageId = str2rawID(mContext, s.substring(0, nMatchedPos));
	    		
	    		// Deliberately crash when an image resource is missing
	    		if ( nImageId == 0 ) {
	    			String sss = null;
	    			sss.replace("", "");
	    		}
	    		
	    		ids.add(nImageId);
	    	}
	    	
	    	// The gallery receives resource IDs in the same order as the plist's image-files list.
	    	Intent intent = new Intent(this, GalleryActivity.class);
	    	intent.putIntegerArrayListExtra(GalleryActivity.IMAGE_PARAM, ids);
	    	this.startActivity(intent);
    	}
    }


    /**
     * Returns null on a malformed URL or an IOException, and also when BitmapFactory cannot decode
     * the stream; the connection is always disconnected in the finally block.
     */
    static Bitmap downloadImageFile(String fileUrl) {
    	URL myFileUrl = null;          
    	
		try {
			myFileUrl= new URL(fileUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		try {
            conn = (HttpURLConnection)myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect(); 
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if ( conn != null )
				conn.disconnect();
		}       
        
        return bitmap;
    }
    
    /**
     * Runs on the background thread. For each entry, the raw resource named after the ThumbURL
     * (with ".png" removed) is used if it exists; an ID of 0 makes it download the URL itself
     * instead. Only empty slots are filled, so slots that are already loaded are skipped.
     */
    void downloadAllTumbnails() {
    	int count = getRealCount();
        for ( int position=0; position<count; position++ ) {
	        String orderThumb = (String) plistConfig.getConfigurationObject(String.format("MainList.%d.ThumbURL", position + 1));
	        String lowerString = makeExactResFileName(orderThumb);
			int nMatchedPos = lowerString.lastIndexOf(".png", lowerString.length());
			int nThumbImageId = str2rawID(mContext, lowerString.substring(0, nMatchedPos));
	        Bitmap bitmap = mThumbnails[position];
	        if ( bitmap == null ) {
	        	if ( nThumbImageId == 0 )
	        		bitmap = downloadImageFile(orderThumb);
	        	else
	        		bitmap = BitmapFactory.decodeResource(mContext.getResources(), nThumbImageId);
	        	
	        	mThumbnails[position] = bitmap;
	        }
        }
    }
    
    private static final int IO_BUFFER_SIZE = 40000;    

    protected static XMLPropertyListConfiguration plistConfig;
    ProgressDialog      mLoadingProgress = null;
    private Thread      mDownloadingThread;
    
    static public String makeExactResFileName(String name) {
		// Maps a file name toward Android's resource-name rules. For example, "Girl (2)-A.png"
		// becomes "girl (2)-a.png", then "girl(2)-a.png", then "girl_2)-a.png", then
		// "girl_2-a.png", and finally "girl_2_a.png".
		return name.toLowerCase().replace(" ", "").replace("(", "_").replace(")", "").replace("-", "_");
    }

    public static int getRealCount() {
        // Entries are then addressed as 1 through the dictionary's size, so the count is only
        // correct if the keys run in sequence.
        HashMap<String, Object> mainListDic = (HashMap<String, Object>)plistConfig.getConfigurationObject("MainList");
        return mainListDic.size();
    }
    
    /**
     * Returns false as soon as any slot is null. It returns true when all slots are filled, and
     * also when there are no entries.
     */
    boolean checkInternetConnection() {
    	int count = getRealCount();
        for ( int position=0; position<count; position++ ) {
	        if ( mThumbnails[position] == null )
	        	return false;
        }
        
        return true;
    }
}
