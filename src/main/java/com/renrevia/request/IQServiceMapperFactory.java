/*
 * Keeps one process-wide IQServiceImplMapper. getInstance creates it on first call by loading and
 * instantiating a fixed class name. setMapper and reset replace or clear it. All three synchronize
 * on the class, so creation and swaps never interleave.
 */
package com.renrevia.request;

public class IQServiceMapperFactory
{
	private static IQServiceImplMapper _instance = null;

	public static synchronized IQServiceImplMapper getInstance()
	{
		if (_instance == null)
		{
			Class mapperClass = null;

			try
			{
				IQServiceImplMapper mapper = null;

				System.out.println("Getting mapper");
				if (mapper == null)
				{
					mapperClass = Class.forName("com.renrevia.infraconfig.mapper.IQServiceImplMapper");
					System.out.println("Found mapper = " + mapperClass);
					
					// _instance is assigned only after instantiation succeeds, so a reflective
					// failure leaves it null and the next call tries again.
					_instance = (IQServiceImplMapper) mapperClass.newInstance();
					System.out.println("Mapper Instance = " + _instance);
				}
				else
				{
					_instance = mapper;
				}

			}
			catch (ClassNotFoundException e)
			{
				throw new RuntimeException(e);
			}
			catch (InstantiationException e)
			{
				throw new RuntimeException(e);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}

		}
		return _instance;
	}

	public static synchronized void setMapper( IQServiceImplMapper mapper )
	{
		_instance = mapper;
	}
	
	public static synchronized void reset()
	{
		// Clearing the mapper makes the next getInstance call build a new one from the fixed class
		// name.
		_instance = null;
	}
}
