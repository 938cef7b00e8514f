/*
 * Records in two static flags whether the core start and the patch were called; once set, no
 * method here clears either flag.
 */
package net.norlaTor.Gender.coremod;

public class CoreWatcher 
{
	private static boolean coreWasStarted = false;
	private static boolean patchWasCalled = false;
	
	public static void recordCoreWasCalled()
	{
		coreWasStarted = true;
	}
	
	public static void recordPatchWasCalled()
	{
		patchWasCalled = true;
	}
	
	public static boolean wasCoreCalled()
	{
		return coreWasStarted;
	}
	
	public static boolean wasPatchCalled()
	{
		return patchWasCalled;
	}
}
