package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Utility methods for working with Node objects
 */
@CodeRevision("$Id: NodeUtils.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeUtils
{
  /**
   * Appends the list of Node objects to the parent Node specified.
   */
  public static void addChildren(Node parentNode, List childrenNodes)
  {
    // A null or empty list does nothing. Every element must be a Node, or the cast throws
    // ClassCastException.
    if(childrenNodes!= null && !childrenNodes.isEmpty())
    {
      int size = childrenNodes.size();
      for(int i=0; i<size; i++)
      {
        Node child = (Node)childrenNodes.get(i);
        parentNode.addChild(child);
      }
    }
  }
  
  /**
   * Generates an XML string representation of the Date object passed in as an
   * argument.
   * 
   * @param d The Date that is to be represented
   * @return An XML string representation of the Date object
   */
  public static final String generateDateXML(Date d)
  {
    // Fields are read in the JVM's default time zone.
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    
    int date = cal.get(Calendar.DATE);
    // MONTH counts from zero, so March gives 2.
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);
    // HOUR_OF_DAY is the 24-hour field (0 to 23), so 14:05 gives hour 14 and 02:05 gives
    // hour 2.
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    int second = cal.get(Calendar.SECOND);
    int millisecond = cal.get(Calendar.MILLISECOND);
    
    StringBuffer sb = new StringBuffer();
    // Fixed field order with no whitespace between elements.
    sb.append("<timestamp>");
    sb.append("<date>").append(String.valueOf(date)).append("</date>");
    sb.append("<month>").append(String.valueOf(month)).append("</month>");
    sb.append("<year>").append(String.valueOf(year)).append("</year>");
    sb.append("<hour>").append(String.valueOf(hour)).append("</hour>");
    sb.append("<minute>").append(String.valueOf(minute)).append("</minute>");
    sb.append("<second>").append(String.valueOf(second)).append("</second>");
    sb.append("<millisecond>").append(String.valueOf(millisecond))
      .append("</millisecond>");
    sb.append("</timestamp>");
    return sb.toString();
  }

  /**
   * Generates a Node representation of the Date object passed in as an
   * argument.
   * 
   * @param d The Date that is to be represented
   * @return A Node representation of the Date object
   */
  public static final Node generateDateNode(Date d)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    
    // Seven children in the same order as generateDateXML.
    List children = new ArrayList(7);
    
    int date = cal.get(Calendar.DATE);
    Node dateElement = new Node("date");
    dateElement.setText(String.valueOf(date));
    children.add(dateElement);
    
    int month = cal.get(Calendar.MONTH);
    Node monthElement = new Node("month");
    monthElement.setText(String.valueOf(month));
    children.add(monthElement);
    
    int year = cal.get(Calendar.YEAR);
    Node yearElement = new Node("year");
    yearElement.setText(String.valueOf(year));
    children.add(yearElement);

    int hour = cal.get(Calendar.HOUR_OF_DAY);
    Node hourElement = new Node("hour");
    hourElement.setText(String.valueOf(hour));
    children.add(hourElement);
    
    int minute = cal.get(Calendar.MINUTE);
    Node minuteElement = new Node("minute");
    minuteElement.setText(String.valueOf(minute));
    children.add(minuteElement);

    int second = cal.get(Calendar.SECOND);
    Node secondElement = new Node("second");
    secondElement.setText(String.valueOf(second));
    children.add(secondElement);
    
    int millisecond = cal.get(Calendar.MILLISECOND);
    Node millisElement = new Node("millisecond");
    millisElement.setText(String.valueOf(millisecond));
    children.add(millisElement);
    
    // The wrapper node gets an empty attribute map; its children list is the one built here.
    return new Node("timestamp", children);
  }
}
