/*
 * Loads a native library and, when the class loads, starts a worker thread that calls
 * nativeOneClick roughly every 10 ms until stopThread clears mRun. Each instance wraps a native
 * context created by nativeSetup and queried through getRate and getDuration. The native tick and
 * every instance call synchronize on the same mMutex, so none of them run concurrently. Both
 * release and finalize call nativeRelease.
 */
package com.cyviria.ppcore;

public class UrlTest {
	
	public static final int URL_TYPE_TS = 5;
	public static final int URL_TYPE_M3U8 = 8;
	public static final int URL_TYPE_FLV = 9;
	public static final int URL_TYPE_FY = 10;
    
    /**
     * Checked by the worker on each pass. stopThread clears it to end the loop.
     */
    private static boolean mRun;
    private static Thread mThread;
    /**
     * Used only as the shared lock object for the tick loop and the instance calls.
     */
    private static byte[] mMutex = new byte[1];
    // Handle used by the native library
    private long mNativeContext;
    
    private static native void nativeInit();
    private static native void nativeStopThread();
    private static native void nativeStartThread();
    private static native void nativeOneClick();

    private native boolean nativeSetup(int type, String url);
    private native void nativeRelease();
    private native int nativeGetRate();
    private native int nativeGetDuration();
    
    static
    {
    	System.loadLibrary("UrlTest");
    	UrlTest.nativeInit();
    	UrlTest.startThread();
    }
    
    public static void startThread()
    {
    	// Makes a repeated call a no-op while the worker is already running.
    	if(mRun)
    	{
    		System.out.println("PPCore Running");
    		return;
    	}
    	mRun = true;
    	System.out.println("PPCore Init");
    	UrlTest.nativeStartThread();
        mThread = new Thread()
        {
    		public void run()
    		{
    			System.out.println("PPCore Enter");
    			while(mRun)
    			{
    				synchronized(mMutex)
    				{
    					UrlTest.nativeOneClick();
    				}
    				try 
    				{
    					// The sleep happens outside the lock, so instance calls can acquire mMutex
    					// between ticks.
    					this.sleep(10);
    				} 
    				catch (InterruptedException e) 
    				{
    					e.printStackTrace();
    				}
    			}
    			// The worker itself calls the native stop once the loop exits.
    			UrlTest.nativeStopThread();
    			System.out.println("PPCore Exit");
    		}
    	};
    	mThread.setName("PPCore");
		mThread.start();
    }
    
    public static void stopThread()
    {
    	if(!mRun)
    	{
    		System.out.println("PPCore Not Running");
    		return;
    	}
    	System.out.println("PPCore Quiting");
		mRun = false;
		try 
		{
			// Blocks until the worker finishes its current tick and the native stop.
			mThread.join();
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		if(mThread.isAlive()) System.out.println("PPCore Still Running");
		mThread = null;
    }
    
    public UrlTest(int type, String url)
    {
    	synchronized(mMutex)
    	{
    		this.nativeSetup(type, url);
    	}
    }
    
    @Override
    public void finalize()
    {
    	synchronized(mMutex)
    	{
    		// Runs under the same lock as release, so it cannot overlap a tick.
    		this.nativeRelease();
    	}
    }
    
    public int getRate()
    {
    	synchronized(mMutex)
    	{
    		// Holds the lock while reading, so the value is never read in the middle of a tick.
    		return this.nativeGetRate();
    	}
    }
    
    public void release()
    {
    	synchronized(mMutex)
    	{
    		this.nativeRelease();
    	}
    }
    
    public int getDuration()
    {
    	synchronized(mMutex)
    	{
    		return this.nativeGetDuration();
    	}
    }
}
