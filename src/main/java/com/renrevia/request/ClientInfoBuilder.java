/*
 * Copies what a servlet request carries into a new ClientInfo: the remote address, session id,
 * selected headers, raw cookie header, this machine's address, and maps of cookies, headers,
 * parameters and attributes. Cookie and parameter maps are set only when the request has entries,
 * and the header map only when the container exposes header names. Attributes are added to the map
 * the ClientInfo already holds. The only checked failure is the local host lookup, which is passed
 * on to the caller.
 */
package com.renrevia.request;

import com.renrevia.search.ClientInfo;
import com.renrevia.search.IQCookie;
import com.renrevia.search.impl.ClientInfoImpl;
import com.renrevia.search.impl.IQCookieImpl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;

public class ClientInfoBuilder {
	
	
	public static ClientInfo buildClientInfo(HttpServletRequest request) throws UnknownHostException{
        
        // getSession() with no argument creates a session when none exists, so a session id is
        // available for setExtSessionId.
        HttpSession session = request.getSession();
        
        ClientInfo info = new ClientInfoImpl();
        
        info.setAddress (request.getRemoteAddr()     );
        info.setExtSessionId(session.getId()                   );
        info.setHost (request.getHeader("host")         );
        info.setReferrer (request.getHeader("referer")      );
        // Stores the whole Cookie header as one string, alongside the parsed cookies built below.
        info.setCookies (request.getHeader("cookie")      );
        
        try {
            // Both the processor and the agent address get this machine's address, not the
            // client's.
            info.setProcessorAddress(InetAddress.getLocalHost().getHostAddress());
            info.setAgentAddress(InetAddress.getLocalHost().getHostAddress());
        } catch (UnknownHostException ex) {
            throw ex;
        }
        
                
        if (request.getCookies() != null && request.getCookies().length > 0) {
            Map<String, IQCookie> cookieMap = new HashMap<String, IQCookie>();
            Cookie cookies[] = request.getCookies();
            for (int i = 0; i < cookies.length; i ++) {
                Cookie cookie = cookies[i];
                IQCookie iqcookie = new IQCookieImpl(cookie);
                // Keyed by cookie name, so when two cookies share a name the later one in the
                // array wins.
                cookieMap.put (iqcookie.getName(), iqcookie);
            }
            info.setIQCookieMap (cookieMap);
        }

            if (request.getHeaderNames() != null) {
                Enumeration<String> headerNames = request.getHeaderNames();
                Map<String, String> requestHeaderMap = new HashMap<String, String>();
                while (headerNames.hasMoreElements()) {
                    String header = headerNames.nextElement();
                    // getHeader returns only the first value of a repeated header, so later values
                    // of that header are dropped.
                    requestHeaderMap.put (header, request.getHeader(header));
                }
                info.setRequestHeaderMap(requestHeaderMap);
            }

            if (request.getParameterMap() != null &&
                    !request.getParameterMap().isEmpty()) {
                Map<String, String> requestParameterMap = new HashMap<String, String>();
                Enumeration<String> parameterNames = request.getParameterNames();
                while (parameterNames.hasMoreElements()) {
                    String name = parameterNames.nextElement();
                    // The requestXml parameter is left out of the map.
                    if (!name.equals("requestXml")) {
                        String value[] = request.getParameterValues(name);
                        if (value != null && value.length == 1) {
                            requestParameterMap.put(name, value[0]);
                        }
                        else {
                            // TODO: select a joiner based on value type
                            String join = StringUtils.join(value, ",");
                            requestParameterMap.put(name, join);
                        }
                    }
                }
                info.setRequestParameterMap(requestParameterMap);
            }           

            if (request.getAttributeNames() != null) {

                Enumeration<String> attributeNames = request.getAttributeNames();
                // Writes into the map ClientInfo already holds instead of setting a new one, so
                // getRequestAttributeMap must return a non-null, mutable map.
                Map<String, String> requestAttributeMap = info.getRequestAttributeMap();
                while (attributeNames.hasMoreElements()) {
                    String key = attributeNames.nextElement();
                    Object att = request.getAttribute(key);
                    // Only String and Number attributes are kept.
                    if (att instanceof String || att instanceof Number) {
                        // A Number is stored as its toString text; for example, Integer 5 becomes
                        // "5".
                        requestAttributeMap.put(key, request.getAttribute(key).toString());
                    }
                }
            }

        return info;
	}
	
}
