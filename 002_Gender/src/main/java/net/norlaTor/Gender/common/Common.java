/*
 * Holds preInit, onInit and postInit hooks, each of which does nothing here.
 */
package net.norlaTor.Gender.common;

public class Common
{
  
  public void preInit()
  {
  }
  
  public void onInit() { }
  public void postInit() { }
}
