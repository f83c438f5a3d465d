/*
 * Turns a parsed request into a RequestMethodWrapper that names the target class, method and
 * output type and carries each parameter as a value paired with its class. Both
 * assembleMethodWrapper overloads copy the same fields, one from a reader and one from the reader
 * inside a request/response wrapper. Each parameter goes through deserializeParam, which resolves
 * declared class names with getRequestClass. The builder keeps no state between calls.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;

import java.util.List;

import org.apache.commons.lang.StringUtils;

@CodeRevision("$Id:$")
public class MethodWrapperBuilder
{

    /**
     * Parameters are appended in list order, so index i of the wrapper's value list and class list
     * both describe the i-th request parameter. A null or empty list leaves both lists empty.
     */
    public RequestMethodWrapper assembleMethodWrapper(final IQRequestReader reader)
    {
        RequestMethodWrapper methodWrapper = new RequestMethodWrapper();
        methodWrapper.setClassForMethod(reader.getMethodClass());
        methodWrapper.setMethodToCall(reader.getRequestMethod());
        methodWrapper.setOutputType(reader.getResponseType());
        //populate array with params from reader
        List<IQRequestParam> paramValues = reader.getParams();
        //evaluate whether method has params
        if (paramValues != null && paramValues.size() > 0)
        {
            for (int i = 0; i < paramValues.size(); i++)
            {
                //turn the IQRequestParam into an IQParamClassWrapper
                methodWrapper.addParamAndClass(deserializeParam(paramValues.get(i)));
            }
        }

        return methodWrapper;
    }


    /**
     * Follows the same steps as the reader overload, but fetches the reader from the wrapper on
     * each access.
     */
    public RequestMethodWrapper assembleMethodWrapper(final IQRequestResponseWrapper wrapper)
    {
        RequestMethodWrapper methodWrapper = new RequestMethodWrapper();
        methodWrapper.setClassForMethod(wrapper.getRequestReader().getMethodClass());
        methodWrapper.setMethodToCall(wrapper.getRequestReader().getRequestMethod());
        methodWrapper.setOutputType(wrapper.getRequestReader().getResponseType());
        //populate array with params from reader
        List<IQRequestParam> paramValues = wrapper.getRequestReader().getParams();
        //evaluate whether method has params
        if (paramValues != null && paramValues.size() > 0)
        {
            for (int i = 0; i < paramValues.size(); i++)
            {
                //turn the IQRequestParam into an IQParamClassWrapper
                methodWrapper.addParamAndClass(deserializeParam(paramValues.get(i)));
            }
        }

        return methodWrapper;
    }

    /**
     * Picks the value and class by format. No format gives the raw string with String.class. Xml
     * uses XML deserialization, and json or object use JSON deserialization against the declared
     * class. When isNull is set the value stays null, but the class is still recorded.
     */
    public IQParamClassWrapper deserializeParam(IQRequestParam param)
    {
        IQParamClassWrapper wrapper = new IQParamClassWrapper();
        Object val = null;
        if (param.getParamFormat() != null)  //were formatting the request parameter if the format is set on the param
        {
            // This check comes before the try block, so this IllegalArgumentException reaches the
            // caller unwrapped.
            if (StringUtils.isEmpty(param.getParamClass()))
            {
                throw new IllegalArgumentException("can't deserialize object because no param class was specified. Param = " + param);
            }
            try
            {
                // The class is resolved before the isNull test, so an unknown class name fails
                // even for a null value.
                Class requestParamClass = getRequestClass(param);
                // Format names match case-insensitively, so "XML" or "Xml" also take this branch.
                if (param.getParamFormat().equalsIgnoreCase(RequestParamFormatTypes.xml.name()))
                {
                    val = null;
                    //The value Class is determined by the given param in the xml request
                    if (!param.getIsNull())
                    {
                        val = IQSerializeUtilities.xmlDeserializeObject(param.getParamValue());
                        // For an array result the runtime array class replaces the declared class.
                        // For example, a param declared as java.lang.String that deserializes to a
                        // String[] records String[].class.
                        if (val != null && val.getClass().isArray())
                        {
                           requestParamClass = val.getClass();
                        }
                    }
                    wrapper.setValueAndClass(val, requestParamClass);
                }
                else if (param.getParamFormat().equalsIgnoreCase(RequestParamFormatTypes.json.name()) || param.getParamFormat().equalsIgnoreCase(RequestParamFormatTypes.object.name()))
                {
                    val = null;
                    if (!param.getIsNull())
                    {
                        val = IQSerializeUtilities.jsonDeserializeObject(requestParamClass, param);
                        if (val != null && val.getClass().isArray())
                        {
                           requestParamClass = val.getClass();
                        }
                    }
                    wrapper.setValueAndClass(val, requestParamClass);
                }
                else
                {
                    throw new IllegalArgumentException("Parameter format not supported");
                }
            }
            catch (Throwable e)
            {
                // Every failure inside the try, including ClassNotFoundException, deserialization
                // errors and the unsupported-format error, surfaces as a RuntimeException with the
                // original as its cause.
                throw new RuntimeException(e);
            }
        }
        else
        {
            val = null;
            if (!param.getIsNull())
            {
                val = param.getParamValue();
            }

            wrapper.setValueAndClass(val, String.class);
        }
        return wrapper;
    }

    /**
     * Rejects a null param, then resolves the param's class name through the shared lookup
     * utility.
     */
    public Class getRequestClass(IQRequestParam param) throws ClassNotFoundException
    {
        Class result = null;

        if(param == null)
        {
            throw new IllegalArgumentException("IQJavaAgentImpl.getRequestClass() - No IQRequestParam passed in");
        }
        String className = param.getParamClass();
        result = IQSerializeUtilities.getClassForName(className);

        return result;
    }
}
