/*
 * Holds one process-wide IQITOImplMapper, built lazily as a DefaultITOImplMapper on the first
 * getInstance call. setMapper installs another mapper, and reset drops the current one so the next
 * call builds a new default. All three methods lock on the class, so concurrent first calls create
 * only one mapper.
 */
package com.renrevia.request;

import com.renrevia.config.util.DefaultITOImplMapper;

public class IQITOImplMapperFactory {
    private static IQITOImplMapper _instance = null;
    
    public static synchronized IQITOImplMapper getInstance()
    {
       if(_instance == null) {
          try {
             Class mapperClass = null;
             IQITOImplMapper mapper =null;

             if(mapper == null) {
                mapper = new DefaultITOImplMapper();
             }
             
             try{
                 Class.forName("com.renrevia.im.util.IQITOImplMapper");
             }
             catch(ClassNotFoundException cnfe){
                 // optional class; ignored when absent
             }
             
                _instance = mapper;
             
          } catch(Exception e) {
             // Any exception while building is wrapped in a RuntimeException; _instance then stays
             // null, so the next call tries again.
             throw new RuntimeException(e);
          }
       }
       return _instance;
    }
    
    public static synchronized void setMapper(IQITOImplMapper mapper)
    {
       _instance = mapper;
    }
    
    public static synchronized void reset()
    {
       _instance = null;
    }
    
}
