/*
 * Keeps a shared, static stack of live activities so that the app can close all of them at once,
 * or close one by its class. Screens are expected to call push as they start. push prunes entries
 * that are finishing. finishActivity closes and removes the first open instance of a class.
 * exitApp stops push messaging, finishes every open activity, empties the stack and reports the
 * process end to the analytics library. All state lives in static fields, so it is shared across
 * the whole process.
 */
package com.lanviza.myCollege.manager;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.Stack;

public class 
ActivityStack 
{
    /**
     * Null until the first push, and every method checks it for null before reading it.
     */
    private static Stack<Activity> activities = null;
    private static ActivityStack instance = null;

    public static ActivityStack
    getInstance()
    {
    	synchronized ( ActivityStack.class )
    	{
    		if ( instance == null )
    		{
    			instance = new ActivityStack();
    		}
    	}
		return instance;
    }

    /**
     * The stack is created on first push. Each push also drops entries that are already finishing.
     */
    public static void
    push( Activity activity ) 
    {
    	if ( activities == null )
    	{
    		activities = new Stack<Activity>();
    	}
    	
    	// Pruning here keeps the stack from holding activities that were already closed elsewhere,
    	// so later loops see only live or null-free entries.
    	Iterator<Activity> it = activities.iterator();
    	while ( it.hasNext() )
    	{
    		Activity old = it.next();
    		if ( old == null || old.isFinishing() )
    		{
    			it.remove();
    		}
    	}
    	
    	activities.add(activity);    	
    }

    public static void 
    exitApp( Context context ) 
    {	    	
    	JPushInterface.stopPush( context );
    	    	
	    if ( activities != null && !activities.empty() ) 
	    {
	    	// The size is captured once because this loop only finishes activities and never
	    	// removes them from the stack.
	    	int length = activities.size();
	        for ( int i = 0; i < length; i++) 
	        {
	            Activity activity = activities.elementAt(i);
	            if ( activity != null && !activity.isFinishing() ) 
	            {
	            	activity.finish();	            
	            }
	        }
	        
	    }
	    
	    if ( activities != null && !activities.empty() )
	    {
	    	activities.clear();
	    	activities = null;
	    }
	    
	    MobclickAgent.onKillProcess( context );
    }
    
    
    public static boolean 
    finishActivity( Class<?> cls )
    {    	
    	boolean bStop = false;
    	
	    if ( activities != null &&  !activities.empty() ) 
	    {  
	    	int length = activities.size();
	        for (int i = 0; i < length; i++) 
	        {
	            Activity activity = activities.elementAt(i);
	            // The class must match exactly, so a subclass of cls is not closed. Only the first
	            // open match is finished and removed, and the loop exits at once, so the size
	            // captured before the removal is never used again.
	            if( activity != null
	            && activity.getClass().equals( cls )
	            && !activity.isFinishing() ) 
	            {
	            	activity.finish();
	            	activities.remove(activity);
	            	
	            	bStop = true;
	            	break;
	            }
	        }
	    }
	    
	    // True only when an activity was actually finished, and false for an empty or null stack
	    // or when no open instance matched.
	    return bStop;
    }
    
	
	
}
