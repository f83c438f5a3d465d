/*
 * Adapts InstanceService for Geronimo. The static block builds the GBean metadata once, at class
 * load, and exposes the InstanceServiceMBean operations. The no-argument constructor takes the
 * Application from the current ArchExecution context.
 */
package com.renrevia.infra.bean;

import com.renrevia.infra.ArchExecution;

import org.apache.geronimo.gbean.GBeanInfo;
import org.apache.geronimo.gbean.GBeanInfoBuilder;

public class InstanceServiceGBean extends InstanceService
{
	
	// Generate the bean info for geronimo
	public static final GBeanInfo GBEAN_INFO;
	static 
	{
		GBeanInfoBuilder infoFactory =
			GBeanInfoBuilder.createStatic("InstanceServiceGBean", InstanceServiceGBean.class);
  
		infoFactory.addInterface(InstanceServiceMBean.class);
		
		GBEAN_INFO = infoFactory.getBeanInfo();
	}
	
	public static GBeanInfo getGBeanInfo()
	{
		return GBEAN_INFO;
	}
	
	public InstanceServiceGBean() 
	{
		super(ArchExecution.context().getApplication());
	}
	

}
