/*
 * A mutable holder for an event state, a start time and an interrupted flag, with no
 * synchronization; unset fields keep the defaults null, 0 and false.
 */
package com.renrevia.infra;

public class ThreadEventStatus
{
  String eventState;
  long startTime;
  boolean interrupted = false;
  
  public void setEventState(String state)
  {
      eventState = state;
  }
  
  public String getEventState()
  {
      return eventState;
  }
  
  public void setStartTime(long time)
  {
      startTime = time;
  }
  
  public long getStartTime()
  {
      return startTime;
  }
  
  public boolean isInterrupted()
  {
      return interrupted;
  }
  
  public void setInterrupted(boolean flag)
  {
      interrupted = flag;
  }
}
