package com.renrevia.connector;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.request.IQAgent;
import com.renrevia.request.IQAgentFactory;
import com.renrevia.request.IQRequestParam;
import com.renrevia.request.IQRequestReader;
import com.renrevia.request.IQRequestResponseWrapper;
import com.renrevia.request.IQServiceMapperFactory;
import com.renrevia.request.MethodWrapperBuilder;
import com.renrevia.request.RequestMethodWrapper;
import com.renrevia.request.ServiceRequestProcessor;
import com.renrevia.search.ClientInfo;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.impl.serialize.RequestInfoSerializer;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseITOImpl;
import com.renrevia.util.ito.IQSerializable;
import com.renrevia.util.ito.IQSerializeUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang.time.DateFormatUtils;

/**
 * The Test Request Processor is used by the service test harness to test the client libraries. The service
 * implementation is looked up, but its methods are not actually called. A boolean response tells whether the
 * request passed the test.
 */
@CodeRevision("$Id:$")
public class IQTestRequestProcessor
{

	private static final String PARENT_OUTPUT_PATH = ".";
	private static final String OUTPUT_PATH = "./ServiceTestResults";
	private static final String CLIENT_TYPE_KEY = "CLIENT_TYPE";

	public String processRequest(String requesInfoXml, String requestXML)
	{
		String result = null;

		// ArrayList to hold all output until request is complete. The
		// output is then appended to the file of the method class.
		List<String> output = new ArrayList<String>();
		output.add("######### start request");
		output.add("REQUEST XML = " + requestXML);

		String methodClass = null;
		String clientType = "TYPE_UNKNOWN";
		String outputPath = OUTPUT_PATH + clientType;

		// set the request status, assume everything fails
		boolean status = false;

		try
		{
			ArchExecution.assureContext();

			System.out.println("TEST REQUEST PROCESSOR");
			System.out.println("requesInfoXml =" + requesInfoXml);
			System.out.println("requestXML =" + requestXML);

			RequestInfo requestInfo = null;
			if (requesInfoXml != null && requesInfoXml.trim().length() > 0)
				requestInfo = RequestInfoSerializer.fromXml(requesInfoXml);

			// get the output path based on the client type
			ClientInfo clientInfo = null;
			if (requestInfo != null)
				clientInfo = requestInfo.getClientInfo();
			if (clientInfo != null)
			{

				// get the client type
				Map<String, String> requestParameterMap = clientInfo.getRequestParameterMap();
				String tempClientType = requestParameterMap.get(CLIENT_TYPE_KEY);
				String candidatePath = outputPath;
				if (tempClientType != null)
				{
					candidatePath = PARENT_OUTPUT_PATH + "/ServiceTestResults_" + tempClientType;
				}

				// get the test type
				String testType = requestParameterMap.get("TEST_TYPE");
				if (testType != null)
					candidatePath += "/" + testType;

				// the output folder must stay below the parent output folder
				if (!isInsideFolder(new File(PARENT_OUTPUT_PATH), new File(candidatePath)))
					throw new IllegalArgumentException("Invalid output path: " + candidatePath);

				if (tempClientType != null)
					clientType = tempClientType;
				outputPath = candidatePath;
			}

			if (requestXML != null && requestXML.trim().length() > 0)
			{
				IQRequestReader reader = new IQRequestReader(requestXML);
				reader.setRequestInfo(requestInfo);
				System.out.println("Request Reader = " + reader);
				methodClass = reader.getMethodClass();
				String requestMethod = reader.getRequestMethod();

				output.add("Request Method = " + methodClass + "." + requestMethod);

				// A call to the AuthenticationService archives the old
				// tests and clears out the old results folder to generate
				// a fresh report.
				boolean isConnectionService = false;
				boolean testITOService = false;
				if (methodClass.equals("ClientLibraryTestService"))
				{
					testITOService = true;
				}

				if (methodClass.equals("AuthenticationService"))
				{
					isConnectionService = true;
					// create a date for the time the request was made
					Date today = new Date();
					String formattedToday = DateFormatUtils.format(today, "yyyy_MM_dd_HH_mm_ss");

					// get the folder to archive
					File parentFolder = new File(outputPath);

					// if the parent folder exists, archive it first before
					// continuing
					if (parentFolder.exists())
					{
						// create the archived folder name
						File archiveFolder = parentFolder.getParentFile();
						if (!archiveFolder.getName().startsWith("ServiceTestResults"))
							archiveFolder = parentFolder;
						String newfolderName = "./TestArchive/" + formattedToday + "/" + archiveFolder.getName();

						// create the archive folder
						File newLocation = new File(newfolderName);
						newLocation.mkdirs();

						// copy the results folder of the old outputPath into the archive folder
						FileUtils.copyDirectory(archiveFolder, newLocation);

						// delete the archived folder
						if (archiveFolder.getName().startsWith("ServiceTestResults_"))
						{
							FileUtils.deleteDirectory(archiveFolder);
						}
					}

				}

				// If the service supplied is not valid, then do nothing and
				// return to the calling service that the service is invalid.
				if (!testITOService && !ServiceRequestProcessor.validateRequest(reader))
				{
					output.add("SERVICE METHOD IS NOT VALID = " + requestMethod);
					IQResponseITO<Boolean> iqResponse = new IQResponseITOImpl<Boolean>();
					iqResponse.setObjectResult(status);
					result = iqResponse.toXml();
				}
				else
				{

					IQAgent agent = IQAgentFactory.getAgentInstance();
					IQRequestResponseWrapper wrapper = new IQRequestResponseWrapper(reader);
					agent.setRequestAndResponse(wrapper);

					// validate the request parameters
					if (agent.validateParameters())
					{
						// Instantiate a RequestMethodWrapper object from the
						// request element in the XML. This will use reflection
						// and get information about the method to call.
						MethodWrapperBuilder methodWrapperBuilder = new MethodWrapperBuilder();
						RequestMethodWrapper methodWrapper = methodWrapperBuilder.assembleMethodWrapper(wrapper.getRequestReader());

						// log of request input
						List<Class> parameterClasses = methodWrapper.getParameterClasses();
						int paramIndex = 0;
						for (Class nextClass : parameterClasses)
						{
							Object value = methodWrapper.getParameters().get(paramIndex);
							String serializedValue = IQSerializeUtilities.xmlSerializeObject(value);
							output.add("Param @[" + paramIndex++ + "] = " + nextClass.getName() + " Object{ " + serializedValue + "}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						}

						if (testITOService)
						{

							// get the ITO class key and the ITO
							String itoClassKey = (String) methodWrapper.getParameters().get(0);
							IQSerializable ito = (IQSerializable) methodWrapper.getParameters().get(1);

							output.add("ITO CLASS = " + itoClassKey);

							// get the value of the key and the ITO to output as
							// log, then return a success or a failure
							String xmlValue = reader.getParams().get(1).getParamValue();
							output.add("-------------------- Start In  -----------------------------");
							output.add("xml In  = " + xmlValue);
							output.add("-------------------- End In    -----------------------------");

							// serialize the ITO back to xml and compare it
							// with the input xml
							result = ito.toXml();
							output.add("-------------------- Start out -----------------------------");
							output.add("xml Out = " + result);
							output.add("-------------------- End out   -----------------------------");
							if (xmlValue == null || result == null)
								status = false;
							else
							{
								if (xmlValue.equals(result))
									status = true;
							}

						}
						else
						{

							// get the implementation class name
							Class objectClass = IQServiceMapperFactory.getInstance().implClassForService(methodWrapper.getClassForMethod());

							// instantiate the object
							objectClass.newInstance();

							IQResponseITO<Boolean> iqResponse = null;

							// match the method to an actual method in the
							// client class without invoking it
							Method serviceMethod = MethodUtils.getMatchingAccessibleMethod(objectClass, methodWrapper.getMethodToCall(), methodWrapper.getTypeArray());
							if (serviceMethod != null)
							{
								System.out.println("***\n\nFOUND SERVICE METHOD = " + serviceMethod.getName());
								output.add("FOUND SERVICE METHOD = " + serviceMethod.getName());
								status = true;
							}
							else
							{
								System.out.println("####\n\nSERVICE METHOD NOT FOUND = " + methodWrapper.getMethodToCall());
								output.add("SERVICE METHOD NOT FOUND= " + methodWrapper.getMethodToCall());
							}

							// create an ito and set the status to the result
							iqResponse = new IQResponseITOImpl<Boolean>();
							iqResponse.setObjectResult(status);
							result = iqResponse.toXml();
						}

					}
					else
					{
						output.add("PARAMETERS ARE NOT VALID = " + requestMethod);
						IQResponseITO<Boolean> iqResponse = new IQResponseITOImpl<Boolean>();
						iqResponse.setObjectResult(status);
						result = iqResponse.toXml();
					}
				}

				System.out.println("RESPONSE = " + result);
			}
		}
		catch (Throwable e)
		{
			// report the failure as a false response
			e.printStackTrace();
			output.add("EXCEPTION OCCURRED = " + ExceptionUtils.getStackTrace(e));
			IQResponseITO<Boolean> iqResponse = new IQResponseITOImpl<Boolean>();
			iqResponse.setObjectResult(false);
			result = iqResponse.toXml();
		}
		finally
		{

			String passString = "TEST PASS = " + status;

			// if the request failed, then add a random
			// number to help determine which request
			// failed
			if (!status)
				passString += " [" + Math.random() + "]";

			output.add(passString);
			output.add("######### end request ");

			try
			{
				appendLines(outputPath, output, methodClass, null);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			ArchExecution.resetContext();
		}

		return result;
	}

	public static void appendLines(String outputPath, Collection lines, String className, String lineEnding) throws IOException
	{
		// create the folder to hold all read output
		File parentFolder = new File(outputPath);
		if (!parentFolder.exists())
			parentFolder.mkdirs();

		File serviceFile = new File(parentFolder, className + "_method_call.txt");
		if (!isInsideFolder(parentFolder, serviceFile))
			throw new IOException("Invalid output file: " + serviceFile.getPath());
		String contents = null;

		if (serviceFile.exists())
			contents = FileUtils.readFileToString(serviceFile);

		OutputStream out = new FileOutputStream(serviceFile);
		try
		{
			if (contents != null)
				out.write(contents.getBytes());
			if (lines == null)
			{
				return;
			}

			if (lineEnding == null)
			{
				lineEnding = IOUtils.LINE_SEPARATOR;
			}
			for (final Iterator it = lines.iterator(); it.hasNext();)
			{
				final Object line = it.next();
				if (line != null)
				{
					out.write(line.toString().getBytes());
				}
				out.write(lineEnding.getBytes());
			}
		}
		finally
		{
			IOUtils.closeQuietly(out);
		}
	}

	private static boolean isInsideFolder(File baseFolder, File target) throws IOException
	{
		String basePath = baseFolder.getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		return target.getCanonicalPath().startsWith(basePath);
	}

}
