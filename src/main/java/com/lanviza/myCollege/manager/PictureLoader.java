/*
 * Loads and shows images through the Universal Image Loader singleton. loadBitmap turns a relative
 * name into a full URL and asks getCachedPath for the disk-cache copy. readBounds and decodeScaled
 * then decode it to the width stored in preferences. It never downloads, so an image not yet
 * cached gives null. displayImage instead hands the URL to the library with one of three
 * placeholder sets chosen by an int code. The remaining methods pause, resume or clear the
 * library's work.
 */
package com.lanviza.myCollege.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Pair;
import android.widget.ImageView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PictureLoader {
    private  static PictureLoader instance=null;
    public static PictureLoader getInstance()
    {
    	 // Double-checked creation: the unlocked check skips the lock once the instance exists,
    	 // and the second check stops two threads from both creating one.
    	 if(instance==null)
         {
             synchronized (PictureLoader.class)
             {
                 if(instance==null)
                 {
                	 instance=new PictureLoader();
                 }
             }
         }

         return instance;
    }
    public static Bitmap loadBitmap(Context context,String file)
    {
    	// Blank names return null before any preference or cache lookup.
    	if( CommonUtils.isBlank(file) )
		{
			return null;
		}

		// The width target defaults to 720 pixels. A stored widthPixels value in app_preferences
		// overrides it when a context is given.
		int maxWidth = 720;
		if( context != null )
		{
			SharedPreferences settings = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
			maxWidth = settings.getInt("widthPixels", 720);
		}
    	
		// relative paths are resolved against the image host
		if( !file.contains( "http://" )
		 && !file.contains( "https://" )
		 && !file.contains( "HTTP://" ) 
		 && !file.contains( "file://" ) )
		{
			file = "http://images.example/" + file;
		}
		
	  	String imgFile="";

    	// getCachedPath repeats the same prefixing, but the name is already absolute by then, so
    	// it is left unchanged.
    	imgFile=getCachedPath(file);

		if( !CommonUtils.isBlank( imgFile ) )
		{
			return decodeScaled( imgFile, maxWidth );
		}
	    
		return null;
    }
    private static Bitmap decodeScaled( String imagePath, int maxWidth )
    {
    	// Only the image header is read here, to size the sample before the full decode.
    	final Pair<Integer, Integer> sizes = readBounds(imagePath);
    	
    	int w = sizes.first;
    	int h = sizes.second;
    	
    	int targetWidth = w;
    	int scale = 1;
    	// double the sample size until the decoded width fits
		while (targetWidth / scale > maxWidth)
		{
		    scale *= 2;
		}
		
        // For a 3000-pixel-wide file and a maxWidth of 720, the scale goes 1, 2, 4, 8 and stops
        // when 3000/8 = 375 fits, so inSampleSize is 8.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;

        InputStream inputStream = null;
        
        try 
        {
            final File file = new File( imagePath );
            inputStream = new FileInputStream( file );      
            
            final Bitmap source = BitmapFactory.decodeStream( inputStream, null, options );        
            if ( source != null ) 
            {

            	w = source.getWidth();
            	h = source.getHeight();
            	
            	// The decoded bitmap is then resized to exactly maxWidth, keeping its aspect ratio
            	// by using one factor for both axes. The 375-wide example is scaled by 1.92 to
            	// 720, so narrower images are enlarged.
            	float scaleWidth = ( ( float )maxWidth ) / w;

                Matrix matrix = new Matrix();
                matrix.postScale( scaleWidth, scaleWidth );
                
                Bitmap result = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
                return result;
            }
        } 
        catch ( FileNotFoundException e ) 
        {
            e.printStackTrace();            
        } 
        finally 
        {
            // The stream is closed on every path, including the successful return from inside the
            // try.
            if ( inputStream != null )
            {
                try 
                {
                	inputStream.close();
                }
                catch ( IOException e )
                {
                    e.printStackTrace();
                }
            }
            
            System.gc();
        }

        return null;

    }
    
    
    /**
     * Returns the path of the library's disk-cache file for the URL. It returns null when the name
     * is blank, when the library has no disk cache, or when the file has not been downloaded yet.
     * It never starts a download.
     */
    public static String getCachedPath( String file )
    {
    	String cachedPath = null;
    	
		if( CommonUtils.isBlank( file) )
		{
			return cachedPath;
		}

		if( !file.contains( "http://" ) 
		 && !file.contains( "HTTP://") 
		 && !file.contains( "https://" )
		 && !file.contains( "file://" ) )
		{
			file = "http://images.example/" + file;				
		}

		final ImageLoader imageLoader = ImageLoader.getInstance();
		final DiskCache diskCache = imageLoader.getDiskCache();
		if ( diskCache != null )
		{
			// The URL is the cache key, so it must be prefixed the same way displayImage prefixes
			// it before the library downloads it.
			final File cacheFile = diskCache.get( file );
			
	    	if( cacheFile.exists() )
	    	{
	    		cachedPath = cacheFile.getPath();    		
	    	}
		}
    	    	
		return cachedPath;
    }
    
    
	/**
	 * A blank URL is passed through unprefixed, which the library treats as empty and answers with
	 * the empty-URI placeholder. Codes 1, 2 and 3 choose the placeholder set, and any other code
	 * shows nothing and starts no load.
	 */
	public static void 
	displayImage( ImageView imageView, String imgUrl, int drawble ) 
	{
		if( !CommonUtils.isBlank( imgUrl )
		 && !imgUrl.contains( "http://" )
		 && !imgUrl.contains( "https://" )
		 && !imgUrl.contains( "HTTP://" ) 
		 && !imgUrl.contains( "file://" ) )
		{
			imgUrl = "http://images.example/" + imgUrl;				
		}
    	
        final ImageLoader imageLoader = ImageLoader.getInstance();        
        
        switch( drawble )
        {        	
        case 1:
        {
        	// Code 1 shows one image while loading and a different one for empty or failed URLs.
        	// All three cases cache in memory and on disk, honor EXIF rotation, subsample by a
        	// whole-number factor and use RGB_565, which takes two bytes per pixel instead of
        	// four.
        	DisplayImageOptions options = new DisplayImageOptions.Builder()
        			                     .showImageOnLoading( R.drawable.talklist_defaultpic_pic )
        	                             .showImageForEmptyUri( R.drawable.talklist_defaultvideos_pic )
        	                             .showImageOnFail( R.drawable.talklist_defaultvideos_pic )
        	                             .cacheInMemory( true )
        	                             .cacheOnDisk( true )
        	                             .considerExifParams( true )
        	                             .imageScaleType( ImageScaleType.IN_SAMPLE_INT )
        	                             .bitmapConfig( Bitmap.Config.RGB_565 )
        	                             .displayer( new SimpleBitmapDisplayer() )
        	                             .build();
        	
        	imageLoader.displayImage( imgUrl, imageView, options );        	
        	break;
        }        	        	
        case 2:
        {
        	// Code 2 uses one generic picture for the loading, empty and failed states.
        	DisplayImageOptions options = new DisplayImageOptions.Builder()
        			                     .showImageOnLoading( R.drawable.default_picture )
             	                         .showImageForEmptyUri( R.drawable.default_picture )
             	                         .showImageOnFail( R.drawable.default_picture )
            	                         .cacheInMemory( true )
            	                         .cacheOnDisk( true )
            	                         .considerExifParams( true )
            	                         .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            	                         .bitmapConfig( Bitmap.Config.RGB_565 )
            	                         .displayer( new SimpleBitmapDisplayer() )
            	                         .build();
        	
        	imageLoader.displayImage( imgUrl, imageView, options );
        	break;
        }
        case 3:
        {
        	// Code 3 uses the avatar placeholder for all three states.
        	DisplayImageOptions options = new DisplayImageOptions.Builder()
        			                     .showImageOnLoading( R.drawable.default_avatar )
         	                             .showImageForEmptyUri( R.drawable.default_avatar )
         	                             .showImageOnFail( R.drawable.default_avatar )
        	                             .cacheInMemory( true )
        	                             .cacheOnDisk( true )
        	                             .considerExifParams( true )
        	                             .imageScaleType( ImageScaleType.IN_SAMPLE_INT )
        	                             .bitmapConfig( Bitmap.Config.RGB_565 )
        	                             .displayer( new SimpleBitmapDisplayer() )
        	                             .build();
        	
        	imageLoader.displayImage( imgUrl, imageView, options );                    	
        	break;
        }
        }
    }
	
	
	/**
	 * Decodes only the image header, so no pixel memory is allocated, and outWidth and outHeight
	 * carry the size. Returns null when the file cannot be opened.
	 */
	private static Pair<Integer, Integer> readBounds(String imagePath)
    {
        InputStream inputStream = null;
        try 
        {
            final File file = new File( imagePath );
            inputStream = new FileInputStream( file );

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream( inputStream, null, options );
            
            return new Pair<Integer, Integer>( options.outWidth, options.outHeight );

        } 
        catch ( FileNotFoundException e )
        {
            e.printStackTrace();
        } 
        finally 
        {
            if ( inputStream != null )
            {
                try 
                {
                    inputStream.close();
                }
                catch ( IOException e )
                {
                    e.printStackTrace();
                }
            }
            
            System.gc();
        }

        return null;

    }


	/**
	 * Frees decoded bitmaps held in the library's memory cache, and leaves the disk cache as it
	 * is.
	 */
	public static void clearMemoryCache() 
	{
		final ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.clearMemoryCache();
		
		System.gc();
	}
	
	
	/**
	 * Pairs with pauseLoading: while paused, the library holds its queued loads, for example
	 * during a fast list scroll, and resume lets them continue.
	 */
	public static void
	resumeLoading()
	{
		final ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.resume();
	}
	
	
	public static void
	pauseLoading()
	{
		final ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.pause();
	}
}
